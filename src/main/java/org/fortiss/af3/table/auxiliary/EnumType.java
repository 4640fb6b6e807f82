package org.fortiss.af3.table.auxiliary;

/**
 * The enumerations of the table plug-in.
 */
public class EnumType {
	/** The layouts of a function table: where its conditions stand. */
	public enum FunctionTableType {
		/** Conditions in rows. */
		VERTICALCONDITIONS,
		/** Conditions in columns. */
		HORIZONTALCONDITIONS,
		/** Conditions in rows and in columns. */
		DOUBLECONDITIONS
	}
}
