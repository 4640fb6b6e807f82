/* Stand-in for the host's component utilities. */
package org.fortiss.af3.component.utils;

import static org.fortiss.tooling.kernel.utils.EcoreUtils.getChildrenWithType;

import org.fortiss.af3.component.model.ComponentArchitecture;
import org.fortiss.af3.project.model.FileProject;

/**
 * Utilities over component architectures.
 */
public class ComponentArchitectureUtils {
	/** Returns the first component architecture of the project, or {@code null}. */
	public static ComponentArchitecture findFirstComponentArchitecture(FileProject project) {
		return getChildrenWithType(project, ComponentArchitecture.class).stream().findFirst().orElse(null);
	}
}
