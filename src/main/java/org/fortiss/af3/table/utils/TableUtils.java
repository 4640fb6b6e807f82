package org.fortiss.af3.table.utils;

import static org.fortiss.af3.expression.utils.ExpressionModelElementFactory.boolType;
import static org.fortiss.af3.expression.utils.ExpressionModelElementFactory.doubleType;
import static org.fortiss.af3.expression.utils.ExpressionModelElementFactory.intType;
import static org.fortiss.af3.table.auxiliary.EnumType.FunctionTableType.DOUBLECONDITIONS;
import static org.fortiss.af3.table.auxiliary.EnumType.FunctionTableType.VERTICALCONDITIONS;
import static org.fortiss.tooling.kernel.utils.EcoreUtils.getChildrenWithType;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.fortiss.af3.component.model.Component;
import org.fortiss.af3.expression.language.Compiler;
import org.fortiss.af3.expression.model.terms.IExpressionTerm;
import org.fortiss.af3.expression.model.types.Type;
import org.fortiss.af3.table.auxiliary.EnumType.FunctionTableType;
import org.fortiss.af3.table.model.FunctionTable;
import org.fortiss.af3.table.model.FunctionTableCondition;
import org.fortiss.af3.table.model.TableMode;
import org.fortiss.af3.table.model.TablePortExpression;
import org.fortiss.af3.table.model.TableSpecification;
import org.fortiss.af3.table.model.TransitionTable;
import org.fortiss.af3.table.model.TransitionTableRow;

/**
 * Auxiliary functions for tables: their guards, expressions, types and initial values.
 */
public class TableUtils {
	/** Returns the table specification of the component, or {@code null}. */
	public static TableSpecification getTableSpecification(Component component) {
		return getChildrenWithType(component, TableSpecification.class).stream().findFirst().orElse(null);
	}

	/**
	 * Returns the guards of a function table: its vertical or its horizontal conditions, or for
	 * double conditions each vertical condition joined with each horizontal one, vertical slowest.
	 */
	public static List<IExpressionTerm> getGuardExpressions(FunctionTable table) {
		List<String> guards = new ArrayList<>();
		if (equalsPatternItem(table, DOUBLECONDITIONS)) {
			for (FunctionTableCondition vertical : table.getInputConditionVertical()) {
				for (FunctionTableCondition horizontal : table.getInputConditionHorizontal()) {
					guards.add("(" + vertical.getExpression() + ") && (" + horizontal.getExpression() + ")");
				}
			}
		} else {
			List<FunctionTableCondition> conditions = equalsPatternItem(table, VERTICALCONDITIONS)
					? table.getInputConditionVertical() : table.getInputConditionHorizontal();
			conditions.forEach(condition -> guards.add(condition.getExpression()));
		}
		return guards.stream().map(new Compiler()::compileTerm).collect(Collectors.toList());
	}

	/**
	 * Returns the guards of the rows of a transition table that start in the mode, or of all its
	 * rows for {@code null}.
	 */
	public static List<IExpressionTerm> getGuardExpressions(TransitionTable table, TableMode mode) {
		return getChildrenWithType(table, TransitionTableRow.class).stream()
				.filter(row -> mode == null || mode.getName().equals(row.getSource()))
				.map(row -> createExpressionTerm("true", row.getCondition())).collect(Collectors.toList());
	}

	/** Compiles the comparison of the expression with the value. */
	public static IExpressionTerm createExpressionTerm(String expression, String value) {
		return new Compiler().compileTerm(createExpressionString(expression, value));
	}

	/** Returns the text of the comparison of the name with the value. */
	public static String createExpressionString(String name, String value) {
		return "((" + name + ")==(" + value + "))";
	}

	/** Returns the text of the comparison of the name with the value, to be appended with {@code &&}. */
	public static String appendExpressionString(String name, String value) {
		return " && ((" + name + ") == (" + value + "))";
	}

	/** Drops one leading {@code &&}, and the spaces before it, from the text. */
	public static String tailorExpressionString(String expression) {
		return expression.replaceFirst("^\\s*&&", "");
	}

	/** Returns the type of the condition's expression in the context. */
	public static Type getType(FunctionTableCondition condition, EObject context) {
		return getType(condition.getExpression(), context);
	}

	/** Returns the type of the expression in the context, or {@code null} for an unknown name. */
	public static Type getType(String expression, EObject context) {
		return new Compiler().compileTerm(expression).getType(context);
	}

	/** Returns the type of the header's port in the context. */
	public static Type getExpressionType(TablePortExpression header, EObject context) {
		return getType(header.getPort(), context);
	}

	/** Returns the initial value of the type: {@code false}, {@code 0}, {@code 0.0} or {@code *}. */
	public static String getInitialValueOfType(Type type) {
		return getInitialValue(type, "false", "*");
	}

	/** Returns the initial value of the header: {@code true}, {@code 0}, {@code 0.0} or {@code NoVal}. */
	public static String getExpressionInitialValue(TablePortExpression header) {
		return getInitialValue(getExpressionType(header, header), "true", "NoVal");
	}

	/** Returns the initial value of the type, with the given ones for bool and defined types. */
	private static String getInitialValue(Type type, String boolValue, String definedValue) {
		if (boolType().equals(type)) {
			return boolValue;
		}
		if (intType().equals(type)) {
			return "0";
		}
		return doubleType().equals(type) ? "0.0" : definedValue;
	}

	/** Returns whether the table has the layout. */
	public static boolean equalsPatternItem(FunctionTable table, FunctionTableType type) {
		return table.getPatternItem() == type;
	}
}
