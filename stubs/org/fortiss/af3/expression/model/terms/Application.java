/* Stand-in for the host's expression language: a call or an operator applied to operands. */
package org.fortiss.af3.expression.model.terms;

import static org.fortiss.af3.expression.utils.ExpressionModelElementFactory.boolType;
import static org.fortiss.af3.expression.utils.ExpressionModelElementFactory.definedType;
import static org.fortiss.af3.expression.utils.ExpressionModelElementFactory.doubleType;
import static org.fortiss.af3.expression.utils.ExpressionModelElementFactory.intType;
import static org.fortiss.tooling.kernel.utils.EcoreUtils.getChildrenWithType;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.fortiss.af3.expression.model.definitions.Enumeration;
import org.fortiss.af3.expression.model.types.Type;

/**
 * A call {@code f(a, b)}, or an operator applied to one or two operands.
 * 
 * @param operator
 *            the name of the called function, or the operator
 * @param arguments
 *            the arguments or operands
 */
public record Application(String operator, List<IExpressionTerm> arguments) implements IExpressionTerm {
	/** The binary operators by precedence, loosest first; all are left-associative. */
	public static final List<List<String>>	BINARY_OPERATORS	= List.of(List.of("||"), List.of("&&"), List.of("==", "!="),
			List.of("<", "<=", ">", ">="), List.of("+", "-"), List.of("*", "/", "%"));

	/** Returns whether this is a call of a function. */
	private boolean isCall() {
		return operator.matches("\\w+");
	}

	/**
	 * Returns the precedence of a term: that of its binary operator, above those a unary
	 * operator's, and above all a call's or an atom's.
	 */
	private static int precedence(IExpressionTerm term) {
		if (!(term instanceof Application application) || application.isCall()) {
			return BINARY_OPERATORS.size() + 1;
		}
		if (application.arguments.size() == 1) {
			return BINARY_OPERATORS.size();
		}
		return IntStream.range(0, BINARY_OPERATORS.size()).filter(i -> BINARY_OPERATORS.get(i).contains(application.operator))
				.findFirst().getAsInt();
	}

	/**
	 * {@inheritDoc} A call has the defined type of the enumeration (under the root of the
	 * context) that lists the called name; comparisons and logic are boolean; arithmetic is
	 * decimal if an operand is, else integer.
	 */
	@Override
	public Type getType(EObject context) {
		if (isCall()) {
			for (Enumeration enumeration : getChildrenWithType(EcoreUtil.getRootContainer(context), Enumeration.class)) {
				if (List.of(enumeration.getMembers().split(" ")).contains(operator)) {
					return definedType(enumeration.getName());
				}
			}
			return null;
		}
		if (!List.of("+", "-", "*", "/", "%").contains(operator)) {
			return boolType();
		}
		return arguments.stream().anyMatch(a -> doubleType().equals(a.getType(context))) ? doubleType() : intType();
	}

	/** Prints the term with single spaces and only the parentheses that precedence needs. */
	@Override
	public String toString() {
		if (isCall()) {
			return operator + arguments.stream().map(String::valueOf).collect(Collectors.joining(", ", "(", ")"));
		}
		int precedence = precedence(this);
		if (arguments.size() == 1) {
			return operator + operand(0, precedence);
		}
		// a right operand of the same precedence needs parentheses: all operators are left-associative
		return operand(0, precedence) + " " + operator + " " + operand(1, precedence + 1);
	}

	/** Prints the operand, in parentheses if its precedence is below the given one. */
	private String operand(int index, int precedence) {
		IExpressionTerm operand = arguments.get(index);
		return precedence(operand) < precedence ? "(" + operand + ")" : operand.toString();
	}
}
