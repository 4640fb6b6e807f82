/* Stand-in for the host's expression language: an enumeration type definition. */
package org.fortiss.af3.expression.model.definitions;

import org.fortiss.tooling.kernel.model.ModelElement;

/**
 * The definition of an enumeration: a call of one of its members has this defined type.
 */
public class Enumeration extends ModelElement {
	/** The name of the enumeration. */
	private String	name;
	/** The names of its members, separated by spaces. */
	private String	members;

	/** Returns the name. */
	public String getName() {
		return name;
	}

	/** Sets the name. */
	public void setName(String name) {
		this.name = name;
	}

	/** Returns the names of the members, separated by spaces. */
	public String getMembers() {
		return members;
	}

	/** Sets the names of the members, separated by spaces. */
	public void setMembers(String members) {
		this.members = members;
	}
}
