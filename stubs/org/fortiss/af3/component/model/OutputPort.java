/* Stand-in for the host's component model: an output port. */
package org.fortiss.af3.component.model;

/**
 * An output port of a component.
 */
public class OutputPort extends Port {
	// nothing beyond a port
}
