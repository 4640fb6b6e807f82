package test.org.fortiss.af3.table;

import static junit.framework.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;

import java.util.List;

import org.fortiss.af3.component.model.Component;
import org.fortiss.af3.component.utils.ComponentArchitectureUtils;
import org.fortiss.af3.expression.language.Compiler;
import org.fortiss.af3.expression.model.terms.IExpressionTerm;
import org.fortiss.af3.expression.utils.ExpressionModelElementFactory;
import org.fortiss.af3.project.model.FileProject;
import org.fortiss.af3.project.utils.ProjectUtils;
import org.fortiss.af3.table.AF3TableActivator;
import org.fortiss.af3.table.auxiliary.EnumType.FunctionTableType;
import org.fortiss.af3.table.model.FunctionTable;
import org.fortiss.af3.table.model.FunctionTableCondition;
import org.fortiss.af3.table.model.TableMode;
import org.fortiss.af3.table.model.TablePortExpression;
import org.fortiss.af3.table.model.TableSpecification;
import org.fortiss.af3.table.model.TransitionTable;
import org.fortiss.af3.table.utils.TableModelElementFactory;
import org.fortiss.af3.table.utils.TableUtils;
import org.fortiss.tooling.kernel.utils.EcoreUtils;
import org.junit.Before;
import org.junit.Test;

/**
 * Test the auxiliary functions for model table.
 * 
 */
public class TableUtilsTest {
	/** top component. */
	private Component				topComponent;
	/** a component with simplified table model of mode transition. */
	private Component				simplifiedComponent;
	/** a component with advanced table model of mode transition. */
	private Component				advancedComponent;
	/** a component with advanced table model with modes of mode transition. */
	private Component				advancedComponentWithMode;
	/** a component with vertical table model. */
	private Component				verticalComp;
	/** a component with horizontal table model. */
	private Component				horizontalComp;
	/** a component with double table model. */
	private Component				doubleCondComp;

	/** the vertical function table. */
	private FunctionTable			verticalFunctionTable;
	/** the horizontal function table. */
	private FunctionTable			horizontalFunctionTable;
	/** the double function table. */
	private FunctionTable			doubleFunctionTable;

	/** a simplified transitable of a mode component. */
	private TransitionTable			simplifiedTransTable;
	/** a advanced transitable of a mode component. */
	private TransitionTable			advancedTransTable;
	/** a advanced transitable of a mode component with modes. */
	private TransitionTable			advancedTransitableWithMode;

	/**
	 * Load the project and get components for testing.
	 */
	@Before
	public void setUp() throws Exception {
		// load AF3 projects
		FileProject project = ProjectUtils.loadProjectFromPlugin(AF3TableActivator.PLUGIN_ID,
				"test-data/TableUtilsTestProject.af3_23", true);
		// This runs before each test, so every test works on a freshly loaded copy of this
		// project.
		topComponent = ComponentArchitectureUtils.findFirstComponentArchitecture(project).getTopComponent();

		// get component with table mode transition specification and modes
		advancedComponentWithMode = topComponent.findSubComponent("AdvancedTransitableWithMode");

		// get component with vertical table model
		verticalComp = topComponent.findSubComponentRecursively("VerticalFunctionTableTestComponent");
		TableSpecification verticalSpec = TableUtils.getTableSpecification(verticalComp);
		// Only the first function table under each specification is used; an empty child list
		// throws here before the null check.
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

		// get component with advanced table model with modes of mode transition
		advancedTransitableWithMode = EcoreUtils
				.getChildrenWithType(TableUtils.getTableSpecification(advancedComponentWithMode), TransitionTable.class).get(0);
		assertNotNull(advancedTransitableWithMode);

		// get component with simplified table model of mode transition
		simplifiedComponent = topComponent.findSubComponent("SimplifiedTableSpecificationTestComponent");
		// The simplified table is read through getTransition, while the advanced one below is
		// found by scanning the children.
		simplifiedTransTable = TableUtils.getTableSpecification(simplifiedComponent).getTransition();
		assertNotNull(simplifiedTransTable);

		// get component with advanced table model of mode transition
		advancedComponent = topComponent.findSubComponent("AdvancedTableSpecificationTestComponent");
		TableSpecification tranSpecification = TableUtils.getTableSpecification(advancedComponent);
		advancedTransTable = EcoreUtils.getChildrenWithType(tranSpecification, TransitionTable.class).get(0);
		assertNotNull(advancedTransTable);
	}

	/**
	 * Test the function to get the guard conditions of a function table.
	 * 
	 * 
	 */
	@Test
	public void testGetGuardExpressionsFunctionTable() {
		// Six guards come from two x conditions times three y conditions, with x varying slowest:
		// all y cases for x < 0 come before those for x >= 0.
		List<IExpressionTerm> doubleFunRuleExpression = TableUtils.getGuardExpressions(doubleFunctionTable);
		assertEquals("The number of rule expressions of the double function table is 6.", 6, doubleFunRuleExpression.size());
		// Printed terms are compared after trimming, so only leading and trailing whitespace may
		// differ.
		assertEquals("The first generated rule expression is wrong.", "x < 0 && y < 0", doubleFunRuleExpression.get(0).toString().trim());
		assertEquals("The second generated rule expression is wrong.", "x < 0 && y >= 0", doubleFunRuleExpression.get(1).toString().trim());
		assertEquals("The third generated rule expression is wrong.", "x < 0 && y > 0", doubleFunRuleExpression.get(2).toString().trim());
		assertEquals("The fourth generated rule expression is wrong.", "x >= 0 && y < 0", doubleFunRuleExpression.get(3).toString().trim());
		assertEquals("The fiveth generated rule expression is wrong.", "x >= 0 && y >= 0", doubleFunRuleExpression.get(4).toString().trim());
		assertEquals("The sixth generated rule expression is wrong.", "x >= 0 && y > 0", doubleFunRuleExpression.get(5).toString().trim());

		// A single-axis table gives one guard per condition, kept in table order.
		List<IExpressionTerm> verticalFunRuleExpression = TableUtils.getGuardExpressions(verticalFunctionTable);
		assertEquals("The number of rule expressions of the vertical function table is 3.", 3, verticalFunRuleExpression.size());
		assertEquals("The first generated rule expression is wrong.", "x_v > 1", verticalFunRuleExpression.get(0).toString().trim());
		assertEquals("The second generated rule expression is wrong.", "x_v == 1", verticalFunRuleExpression.get(1).toString().trim());
		assertEquals("The third generated rule expression is wrong.", "x_v < 1", verticalFunRuleExpression.get(2).toString().trim());

		List<IExpressionTerm> horizontalFunRuleExpression = TableUtils.getGuardExpressions(horizontalFunctionTable);
		assertEquals("The number of rule expressions of the vertical function table is 3.", 3, horizontalFunRuleExpression.size());
		assertEquals("The first generated rule expression is wrong.", "x_h > 1", horizontalFunRuleExpression.get(0).toString().trim());
		assertEquals("The second generated rule expression is wrong.", "x_h == 1", horizontalFunRuleExpression.get(1).toString().trim());
		assertEquals("The third generated rule expression is wrong.", "x_h < 1", horizontalFunRuleExpression.get(2).toString().trim());
	}

	/**
	 * Test the function to create the expression term.
	 */
	@Test
	public void testCreateExpressionTerm() {
		// The result must equal the compiled term of "(expr)==(value)", so "x+y" and "y" give
		// "(x+y)==(y)"; equality is checked on the term, not on its text.
		IExpressionTerm term = TableUtils.createExpressionTerm("x+y", "y");
		assertEquals("Error in creating expression term", new Compiler().compileTerm("(x+y)==(y)"), term);
		IExpressionTerm term2 = TableUtils.createExpressionTerm("x==false", "true");
		assertEquals("Error in creating expression term", new Compiler().compileTerm("(x==false)==(true)"), term2);
	}

	/**
	 * Test the function to create the expression string.
	 */
	@Test
	public void testCreateExpressionString() {
		// Both operands and the whole comparison are parenthesised with no spaces, giving
		// "((name)==(value))".
		assertEquals("Error in creating expression string", "((name)==(value))", TableUtils.createExpressionString("name", "value"));
	}

	/**
	 * Test the function to append the expression string.
	 */
	@Test
	public void testAppendExpressionString() {
		// Unlike createExpressionString, this prefixes " && " and puts spaces around "==", so the
		// result can be appended after an existing guard.
		assertEquals("Error in appending expression string", " && ((name) == (value))", TableUtils.appendExpressionString("name", "value"));
	}

	/**
	 * Test the function to tailor the expression string.
	 */
	@Test
	public void testTailorExpressionString() {
		// Only a leading "&&" is removed; an unprefixed string and an inner "&&" are left as they
		// are.
		assertEquals("Error in tailoring expression string", "(true==(x==y))", TableUtils.tailorExpressionString("&&(true==(x==y))"));
		assertEquals("Error in tailoring expression string", "(true==(x==y))", TableUtils.tailorExpressionString("(true==(x==y))"));
		assertEquals("Error in tailoring expression string", "(true==(x==y)&&(2==2))", TableUtils.tailorExpressionString("&&(true==(x==y)&&(2==2))"));

		// A single leading "&" is not treated as a conjunction prefix and is kept.
		assertEquals("Error in tailoring expression string", "&(true==(x==y)&&(2==2))", TableUtils.tailorExpressionString("&(true==(x==y)&&(2==2))"));
	}

	/**
	 * Test the function to get the guard conditions of a transition table.
	 */
	@Test
	public void testGetGuardExpressionsTransitionTableTableMode() {
		// A null second argument is accepted; four rows give four guards, and equal guards are
		// kept rather than merged.
		List<IExpressionTerm> advancedExpressionList = TableUtils.getGuardExpressions(advancedTransTable, null);
		assertEquals("The number of rule expressions of the double function table is 2", 4, advancedExpressionList.size());
		// Each guard compares true with the row condition; an equality condition prints in
		// parentheses, as in "true == (x == y)".
		assertEquals("The first generated rule expression is wrong.", "true == x < y", advancedExpressionList.get(0).toString().trim());
		assertEquals("The second generated rule expression is wrong.", "true == x > y", advancedExpressionList.get(1).toString().trim());
		assertEquals("The third generated rule expression is wrong.", "true == (x == y)", advancedExpressionList.get(2).toString().trim());
		assertEquals("The fourth generated rule expression is wrong.", "true == x > y", advancedExpressionList.get(3).toString().trim());

		List<IExpressionTerm> simplifiedExpressionList = TableUtils.getGuardExpressions(simplifiedTransTable, null);
		assertEquals("The number of rule expressions of the double function table is 2", 4, simplifiedExpressionList.size());
		assertEquals("The first generated rule expression is wrong.", "true == x < y", simplifiedExpressionList.get(0).toString().trim());
		assertEquals("The second generated rule expression is wrong.", "true == (x == y)", simplifiedExpressionList.get(1).toString().trim());
		assertEquals("The third generated rule expression is wrong.", "true == x > y", simplifiedExpressionList.get(2).toString().trim());
		assertEquals("The fourth generated rule expression is wrong.", "true == (x == y)", simplifiedExpressionList.get(3).toString().trim());
	}

	/**
	 * Test the function to get the guard conditions of one mode's rows of a transition table.
	 */
	@Test
	public void testGetGuardExpressionsOfMode() {
		// The rows of the two modes alternate; only those starting in the second mode are kept.
		TableMode running = EcoreUtils.getChildrenWithType(advancedTransitableWithMode, TableMode.class).get(1);
		List<IExpressionTerm> guards = TableUtils.getGuardExpressions(advancedTransitableWithMode, running);
		assertEquals(2, guards.size());
		assertEquals("true == count > 10", guards.get(0).toString());
		assertEquals("true == (level <= 0.5 || !enabled)", guards.get(1).toString());
	}

	/**
	 * Test the answers when nothing matches: no table, another layout, an unknown name.
	 */
	@Test
	public void testNoMatch() {
		assertNull(TableUtils.getTableSpecification(topComponent));
		assertFalse(TableUtils.equalsPatternItem(verticalFunctionTable, FunctionTableType.HORIZONTALCONDITIONS));
		assertNull(TableUtils.getType("x_v", simplifiedComponent));
		// an appended comparison, tailored, no longer starts with "&&"
		assertEquals(" ((a) == (b))", TableUtils.tailorExpressionString(TableUtils.appendExpressionString("a", "b")));
	}

	/**
	 * Test the function to get type of a table condition.
	 */
	@Test
	public void testGetTypeFunctionTableConditionEObject() {
		// The three horizontal conditions are typed one by one as double, compare and int, in that
		// order, all resolved against verticalComp.
		List<FunctionTableCondition> horizontalConditions = verticalFunctionTable.getInputConditionHorizontal();
		assertEquals("The function talbe of VerticalFunctionTableTestComponent has three return values", 3, horizontalConditions.size());
		assertEquals("The actual type does not match with expected type", ExpressionModelElementFactory.doubleType(),
				TableUtils.getType(horizontalConditions.get(0), verticalComp));
		assertEquals("The actual type does not match with expected type", ExpressionModelElementFactory.definedType("compare"),
				TableUtils.getType(horizontalConditions.get(1), verticalComp));
		assertEquals("The actual type does not match with expected type", ExpressionModelElementFactory.intType(),
				TableUtils.getType(horizontalConditions.get(2), verticalComp));

		// All three vertical conditions type as bool.
		List<FunctionTableCondition> verticalConditions = verticalFunctionTable.getInputConditionVertical();
		assertEquals("The function talbe of VerticalFunctionTableTestComponent has three vertical conditions", 3, verticalConditions.size());
		assertEquals("The actual type does not match with expected type", ExpressionModelElementFactory.boolType(),
				TableUtils.getType(verticalConditions.get(0), verticalComp));
		assertEquals("The actual type does not match with expected type", ExpressionModelElementFactory.boolType(),
				TableUtils.getType(verticalConditions.get(1), verticalComp));
		assertEquals("The actual type does not match with expected type", ExpressionModelElementFactory.boolType(),
				TableUtils.getType(verticalConditions.get(2), verticalComp));
	}

	/**
	 * Test the function to get type of a expression string.
	 */
	@Test
	public void testGetTypeStringEObject() {
		// Literals type themselves ("13" is int, "13.2" is double); expressions over x and y use
		// simplifiedComponent as context, and function calls take their defined return type.
		String message = "The actual type does not match with expected type";
		// test expressions with bool output
		assertEquals(message, ExpressionModelElementFactory.boolType(), TableUtils.getType("true", topComponent));
		assertEquals(message, ExpressionModelElementFactory.boolType(), TableUtils.getType("false", topComponent));
		assertEquals(message, ExpressionModelElementFactory.boolType(), TableUtils.getType("true==false", topComponent));
		assertEquals(message, ExpressionModelElementFactory.boolType(), TableUtils.getType("x+y>0", simplifiedComponent));
		assertEquals(message, ExpressionModelElementFactory.boolType(), TableUtils.getType("(x*y==100)||2+y==8", simplifiedComponent));
		// test expressions with int output
		assertEquals(message, ExpressionModelElementFactory.intType(), TableUtils.getType("13", topComponent));
		// test expressions with Double output
		assertEquals(message, ExpressionModelElementFactory.doubleType(), TableUtils.getType("13.2", topComponent));
		// test application with user-defined output type
		assertEquals(message, ExpressionModelElementFactory.definedType("compare"), TableUtils.getType("smallerthan1()", topComponent));
		// test asserted expressions with user-defined output type
		assertEquals(message, ExpressionModelElementFactory.definedType("MyEnum"), TableUtils.getType("First()", topComponent));
	}

	/**
	 * test the function to get the nominal value of an expression.
	 */
	@Test
	public void testGetExpressionInitialValue() {
		String message = "The initial value does not match with the type";
		// Header defaults differ from getInitialValueOfType: the bool header gives "true" rather
		// than "false", and the MyEnum and compare headers give "NoVal" rather than "*".
		assertEquals(message, "NoVal", TableUtils.getExpressionInitialValue(advancedTransitableWithMode.getInputHeader(0)));
		assertEquals(message, "0", TableUtils.getExpressionInitialValue(advancedTransitableWithMode.getInputHeader(1)));
		assertEquals(message, "true", TableUtils.getExpressionInitialValue(advancedTransitableWithMode.getInputHeader(2)));
		assertEquals(message, "0.0", TableUtils.getExpressionInitialValue(advancedTransitableWithMode.getInputHeader(3)));
		assertEquals(message, "NoVal", TableUtils.getExpressionInitialValue(advancedTransitableWithMode.getInputHeader(4)));
	}

	/**
	 * test the function to get type of a table expression.
	 */
	@Test
	public void testGetExpressionType() {
		String message = "The actual type does not match with expected type";
		// Headers 0 to 4 are MyEnum, int, bool, double and compare; testGetExpressionInitialValue
		// relies on the same order.
		assertEquals(message, ExpressionModelElementFactory.definedType("MyEnum"),
				TableUtils.getExpressionType(advancedTransitableWithMode.getInputHeader(0), advancedComponentWithMode));
		assertEquals(message, ExpressionModelElementFactory.intType(),
				TableUtils.getExpressionType(advancedTransitableWithMode.getInputHeader(1), advancedComponentWithMode));
		assertEquals(message, ExpressionModelElementFactory.boolType(),
				TableUtils.getExpressionType(advancedTransitableWithMode.getInputHeader(2), advancedComponentWithMode));
		assertEquals(message, ExpressionModelElementFactory.doubleType(),
				TableUtils.getExpressionType(advancedTransitableWithMode.getInputHeader(3), advancedComponentWithMode));
		assertEquals(message, ExpressionModelElementFactory.definedType("compare"),
				TableUtils.getExpressionType(advancedTransitableWithMode.getInputHeader(4), advancedComponentWithMode));

		// Port expressions built fresh from output ports 0 and 1 type as MyEnum and int, in the
		// same way as table headers.
		TablePortExpression output = TableModelElementFactory.createTablePortExpression(advancedComponentWithMode.getOutputPorts().get(0));
		assertEquals(message, ExpressionModelElementFactory.definedType("MyEnum"), TableUtils.getExpressionType(output, advancedComponentWithMode));
		TablePortExpression output2 = TableModelElementFactory.createTablePortExpression(advancedComponentWithMode.getOutputPorts().get(1));
		assertEquals(message, ExpressionModelElementFactory.intType(), TableUtils.getExpressionType(output2, advancedComponentWithMode));
	}

	/**
	 * test the function to get the nominal value of a type.
	 */
	@Test
	public void testGetInitialValueOfType() {
		// Type defaults are "false", "0" and "0.0", and a defined type gives "*".
		assertEquals("false", TableUtils.getInitialValueOfType(ExpressionModelElementFactory.boolType()));
		assertEquals("0", TableUtils.getInitialValueOfType(ExpressionModelElementFactory.intType()));
		assertEquals("0.0", TableUtils.getInitialValueOfType(ExpressionModelElementFactory.doubleType()));
		assertEquals("*", TableUtils.getInitialValueOfType(ExpressionModelElementFactory.definedType("MyEnum")));
	}

	/**
	 * test the function to indect the pattern item in function table.
	 */
	@Test
	public void testEqualsPatternItem() {
		// Each table must be recognised as its own layout: double, vertical or horizontal
		// conditions.
		assertEquals(true, TableUtils.equalsPatternItem(doubleFunctionTable, FunctionTableType.DOUBLECONDITIONS));
		assertEquals(true, TableUtils.equalsPatternItem(verticalFunctionTable, FunctionTableType.VERTICALCONDITIONS));
		assertEquals(true, TableUtils.equalsPatternItem(horizontalFunctionTable, FunctionTableType.HORIZONTALCONDITIONS));
	}
}
