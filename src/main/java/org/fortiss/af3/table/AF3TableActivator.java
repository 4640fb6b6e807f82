package org.fortiss.af3.table;

/**
 * The activator of the table plug-in.
 */
public class AF3TableActivator {
	/** The id of the plug-in. */
	public static final String	PLUGIN_ID	= "org.fortiss.af3.table";
}
