package org.fortiss.af3.table.model;

import static org.fortiss.tooling.kernel.utils.EcoreUtils.getChildrenWithType;

import org.fortiss.tooling.kernel.model.ModelElement;

/**
 * The table specification of a component: its function tables and transition tables.
 */
public class TableSpecification extends ModelElement {
	/** Returns the first transition table, or {@code null}. */
	public TransitionTable getTransition() {
		return getChildrenWithType(this, TransitionTable.class).stream().findFirst().orElse(null);
	}
}
