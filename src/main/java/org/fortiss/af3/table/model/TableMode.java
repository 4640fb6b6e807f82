package org.fortiss.af3.table.model;

import org.fortiss.tooling.kernel.model.ModelElement;

/**
 * A mode of a transition table.
 */
public class TableMode extends ModelElement {
	/** The name of the mode. */
	private String	name;

	/** Returns the name. */
	public String getName() {
		return name;
	}

	/** Sets the name. */
	public void setName(String name) {
		this.name = name;
	}
}
