package org.fortiss.af3.table.utils;

import org.fortiss.af3.component.model.Port;
import org.fortiss.af3.table.model.TablePortExpression;

/**
 * Creates the model elements of tables.
 */
public class TableModelElementFactory {
	/** Creates the table header of the port. */
	public static TablePortExpression createTablePortExpression(Port port) {
		TablePortExpression expression = new TablePortExpression();
		expression.setPort(port.getName());
		return expression;
	}
}
