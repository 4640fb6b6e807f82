/* Stand-in for the host's expression language: a type, equal to another of the same name. */
package org.fortiss.af3.expression.model.types;

/**
 * A type of the expression language, built-in or defined, equal to another of the same name.
 * 
 * @param name
 *            the name of the type
 */
public record Type(String name) {
	// equal by name
}
