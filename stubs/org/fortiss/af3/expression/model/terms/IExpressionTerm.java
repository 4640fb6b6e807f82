/* Stand-in for the host's expression language: a compiled term. */
package org.fortiss.af3.expression.model.terms;

import org.eclipse.emf.ecore.EObject;
import org.fortiss.af3.expression.model.types.Type;

/**
 * A term of the expression language, equal to another of the same structure.
 */
public interface IExpressionTerm {
	/** Returns the type of the term in the context of the model element, or {@code null}. */
	Type getType(EObject context);
}
