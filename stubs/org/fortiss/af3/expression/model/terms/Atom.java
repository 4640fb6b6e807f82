/* Stand-in for the host's expression language: a literal or a variable. */
package org.fortiss.af3.expression.model.terms;

import static org.fortiss.af3.expression.utils.ExpressionModelElementFactory.boolType;
import static org.fortiss.af3.expression.utils.ExpressionModelElementFactory.doubleType;
import static org.fortiss.af3.expression.utils.ExpressionModelElementFactory.intType;
import static org.fortiss.tooling.kernel.utils.EcoreUtils.getChildrenWithType;

import org.eclipse.emf.ecore.EObject;
import org.fortiss.af3.component.model.Component;
import org.fortiss.af3.component.model.Port;
import org.fortiss.af3.expression.model.types.Type;

/**
 * A literal ({@code true}, {@code false}, an integer or a decimal) or a variable.
 * 
 * @param text
 *            the literal or the name of the variable
 */
public record Atom(String text) implements IExpressionTerm {
	/**
	 * {@inheritDoc} A variable has the type of the port of its name on the nearest component at
	 * or above the context.
	 */
	@Override
	public Type getType(EObject context) {
		if (text.equals("true") || text.equals("false")) {
			return boolType();
		}
		if (text.matches("\\d+")) {
			return intType();
		}
		if (text.matches("\\d+\\.\\d+")) {
			return doubleType();
		}
		EObject component = context;
		while (component != null && !(component instanceof Component)) {
			component = component.eContainer();
		}
		if (component != null) {
			for (Port port : getChildrenWithType(component, Port.class)) {
				if (text.equals(port.getName())) {
					return port.getType();
				}
			}
		}
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		return text;
	}
}
