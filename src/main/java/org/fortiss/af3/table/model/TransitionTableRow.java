package org.fortiss.af3.table.model;

import org.fortiss.tooling.kernel.model.ModelElement;

/**
 * A row of a transition table: its condition and the name of the mode it starts in.
 */
public class TransitionTableRow extends ModelElement {
	/** The condition. */
	private String	condition;
	/** The name of the source mode. */
	private String	source;

	/** Returns the condition. */
	public String getCondition() {
		return condition;
	}

	/** Sets the condition. */
	public void setCondition(String condition) {
		this.condition = condition;
	}

	/** Returns the name of the source mode. */
	public String getSource() {
		return source;
	}

	/** Sets the name of the source mode. */
	public void setSource(String source) {
		this.source = source;
	}
}
