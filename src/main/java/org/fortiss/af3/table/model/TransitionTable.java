package org.fortiss.af3.table.model;

import static org.fortiss.tooling.kernel.utils.EcoreUtils.getChildrenWithType;

import org.fortiss.tooling.kernel.model.ModelElement;

/**
 * A mode-transition table: its input headers, its modes and its rows.
 */
public class TransitionTable extends ModelElement {
	/** Returns the input header at the index. */
	public TablePortExpression getInputHeader(int index) {
		return getChildrenWithType(this, TablePortExpression.class).get(index);
	}
}
