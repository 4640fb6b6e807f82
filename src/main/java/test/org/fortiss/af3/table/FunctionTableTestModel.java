package test.org.fortiss.af3.table;

import static junit.framework.Assert.assertNotNull;

import org.fortiss.af3.component.model.Component;
import org.fortiss.af3.component.utils.ComponentArchitectureUtils;
import org.fortiss.af3.project.model.FileProject;
import org.fortiss.af3.project.utils.ProjectUtils;
import org.fortiss.af3.table.AF3TableActivator;
import org.fortiss.af3.table.model.FunctionTable;
import org.fortiss.af3.table.model.TableSpecification;
import org.fortiss.af3.table.utils.TableUtils;
import org.fortiss.tooling.kernel.utils.EcoreUtils;
import org.junit.Before;
import org.junit.Test;

/**
 * Test the model for function table.
 * 
 */
public class FunctionTableTestModel {
	/** top component. */
	private Component		topComponent;
	/** a component with vertical table model. */
	private Component		verticalComp;
	/** a component with horizontal table model. */
	private Component		horizontalComp;
	/** a component with double table model. */
	private Component		doubleCondComp;

	/** the double function table. */
	private FunctionTable	doubleFunctionTable;
	/** the vertical function table. */
	private FunctionTable	verticalFunctionTable;
	/** the horizontal function table. */
	private FunctionTable	horizontalFunctionTable;

	/**
	 * Load the project and get the specific components.
	 */
	@Before
	public void setup() {
		// load AF3 project
		FileProject project = ProjectUtils.loadProjectFromPlugin(AF3TableActivator.PLUGIN_ID,
				"test-data/FunctionTableTestProject.af3_23", true);
		// The project is reloaded before every test, so no test sees model changes made by another
		// test.
		topComponent = ComponentArchitectureUtils.findFirstComponentArchitecture(project).getTopComponent();
		assertNotNull(topComponent);

		// get component with vertical table model
		verticalComp = topComponent.findSubComponentRecursively("VerticalFunctionTableTestComponent");
		// Setup asserts on every table, so a component without a function table fails every test
		// in this class, not only its own test.
		TableSpecification verticalSpec = TableUtils.getTableSpecification(verticalComp);
		// Only the first function table under the specification is used; an empty child list
		// throws here before the null check runs.
		verticalFunctionTable = EcoreUtils.getChildrenWithType(verticalSpec, FunctionTable.class).get(0);
		assertNotNull(verticalFunctionTable);

		// get component with horizontal table model
		horizontalComp = topComponent.findSubComponentRecursively("HorizontalFunctionTableTestComponent");
		TableSpecification horizontalSpec = TableUtils.getTableSpecification(horizontalComp);
		horizontalFunctionTable = EcoreUtils.getChildrenWithType(horizontalSpec, FunctionTable.class).get(0);
		assertNotNull(horizontalFunctionTable);

		// get component with vertical&horizontal table model
		doubleCondComp = topComponent.findSubComponentRecursively("DoubleCondFunctionTableTestComponent");
		TableSpecification doubleSpec = TableUtils.getTableSpecification(doubleCondComp);
		doubleFunctionTable = EcoreUtils.getChildrenWithType(doubleSpec, FunctionTable.class).get(0);
		assertNotNull(doubleFunctionTable);
	}

	/** test of vertical function table. */
	@Test
	public void verticalFunctionTableTest() {
		// Reaching this assertion means setup already found the table, so the test mainly guards
		// the lookup by component name.
		assertNotNull(verticalComp);
	}

	/** test of horizontal function table. */
	@Test
	public void horizontalFunctionTableTest() {
		assertNotNull(horizontalComp);
	}

	/** test of double function table. */
	@Test
	public void doubleCondFunctionTableTest() {
		assertNotNull(doubleCondComp);
	}
}
