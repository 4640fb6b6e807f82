/* Stand-in for the host's component model: an input port. */
package org.fortiss.af3.component.model;

/**
 * An input port of a component.
 */
public class InputPort extends Port {
	// nothing beyond a port
}
