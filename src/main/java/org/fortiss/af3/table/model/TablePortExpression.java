package org.fortiss.af3.table.model;

import org.fortiss.tooling.kernel.model.ModelElement;

/**
 * A header of a table: the port it stands for.
 */
public class TablePortExpression extends ModelElement {
	/** The name of the port. */
	private String	port;

	/** Returns the name of the port. */
	public String getPort() {
		return port;
	}

	/** Sets the name of the port. */
	public void setPort(String port) {
		this.port = port;
	}
}
