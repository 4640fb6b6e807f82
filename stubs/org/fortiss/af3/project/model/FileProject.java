/* Stand-in for the host's project model: the root of a project file. */
package org.fortiss.af3.project.model;

import org.fortiss.tooling.kernel.model.ModelElement;

/**
 * The root of a project file.
 */
public class FileProject extends ModelElement {
	// nothing beyond its contents
}
