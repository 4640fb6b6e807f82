/* Stand-in for the host's expression language: the factory of its types. */
package org.fortiss.af3.expression.utils;

import org.fortiss.af3.expression.model.types.Type;

/**
 * Creates the types of the expression language.
 */
public class ExpressionModelElementFactory {
	/** Returns the boolean type. */
	public static Type boolType() {
		return new Type("bool");
	}

	/** Returns the integer type. */
	public static Type intType() {
		return new Type("int");
	}

	/** Returns the type of decimal numbers. */
	public static Type doubleType() {
		return new Type("double");
	}

	/** Returns the defined type of the given name. */
	public static Type definedType(String name) {
		return new Type(name);
	}
}
