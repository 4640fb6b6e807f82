package test.org.fortiss.af3.table;

import static junit.framework.Assert.assertNotNull;

import org.fortiss.af3.component.model.Component;
import org.fortiss.af3.component.utils.ComponentArchitectureUtils;
import org.fortiss.af3.project.model.FileProject;
import org.fortiss.af3.project.utils.ProjectUtils;
import org.fortiss.af3.table.AF3TableActivator;
import org.junit.Before;
import org.junit.Test;

/**
 * Test the model for transition table based description.
 * 
 */
public class TransitionTableTestModel {
	/** top component. */
	private Component	topComponent;
	/** a component with simplified table model of mode transition. */
	private Component	simplifiedComponent;
	/** a component with advanced table model of mode transition. */
	private Component	advancedComponent;

	/**
	 * Load the project and get the specific components.
	 */
	@Before
	public void setup() {
		// load AF3 project
		FileProject project = ProjectUtils.loadProjectFromPlugin(AF3TableActivator.PLUGIN_ID,
				"test-data/ModeTransitionTableTestProject.af3_23", true);
		// This test uses a separate project file, reloaded before every test.
		topComponent = ComponentArchitectureUtils.findFirstComponentArchitecture(project).getTopComponent();

		// get component with simplified table model of mode transition
		simplifiedComponent = topComponent.findSubComponent("SimplifiedTableSpecificationTestComponent");
		// get component with advanced table model of mode transition
		advancedComponent = topComponent.findSubComponent("AdvancedTableSpecificationTestComponent");
	}

	/** test of top component. */
	@Test
	public void topComponentTest() {
		// Setup has already used the architecture, so this assertion only catches a null top
		// component.
		assertNotNull(topComponent);
	}

	/** test of simplfied table model of mode transition. */
	@Test
	public void simplifiedTableSpeciTest() {
		assertNotNull(simplifiedComponent);
	}

	/** test of advanced table model of mode transition. */
	@Test
	public void advancedTableSpeciTest() {
		assertNotNull(advancedComponent);
	}
}
