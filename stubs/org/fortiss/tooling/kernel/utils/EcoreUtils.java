/* Stand-in for the host's kernel: utilities over model elements. */
package org.fortiss.tooling.kernel.utils;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * Utilities over model elements.
 */
public class EcoreUtils {
	/** Returns the children of the parent that have the given type, in order. */
	public static <T> List<T> getChildrenWithType(EObject parent, Class<T> type) {
		return parent.eContents().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}
}
