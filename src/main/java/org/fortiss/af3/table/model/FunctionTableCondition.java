package org.fortiss.af3.table.model;

import org.fortiss.tooling.kernel.model.ModelElement;

/**
 * A condition of a function table: an expression, in a row (vertical) or in a column.
 */
public class FunctionTableCondition extends ModelElement {
	/** The expression. */
	private String	expression;
	/** Whether the condition is vertical. */
	private boolean	vertical;

	/** Returns the expression. */
	public String getExpression() {
		return expression;
	}

	/** Sets the expression. */
	public void setExpression(String expression) {
		this.expression = expression;
	}

	/** Returns whether the condition is vertical. */
	public boolean isVertical() {
		return vertical;
	}

	/** Sets whether the condition is vertical, from {@code true} or {@code false}. */
	public void setVertical(String vertical) {
		this.vertical = Boolean.parseBoolean(vertical);
	}
}
