/* Stand-in for the host's component model: a port of a component. */
package org.fortiss.af3.component.model;

import org.fortiss.af3.expression.model.types.Type;
import org.fortiss.tooling.kernel.model.ModelElement;

/**
 * A port of a component, with a name and the name of its type.
 */
public abstract class Port extends ModelElement {
	/** The name of the port. */
	private String	name;
	/** The name of the port's type. */
	private String	type;

	/** Returns the name. */
	public String getName() {
		return name;
	}

	/** Sets the name. */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the port's type: types are equal by name, so {@code bool}, {@code int} and
	 * {@code double} are the built-in types and any other name a defined type.
	 */
	public Type getType() {
		return new Type(type);
	}

	/** Sets the name of the type. */
	public void setType(String type) {
		this.type = type;
	}
}
