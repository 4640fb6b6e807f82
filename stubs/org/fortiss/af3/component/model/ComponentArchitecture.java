/* Stand-in for the host's component model: the component architecture of a project. */
package org.fortiss.af3.component.model;

import static org.fortiss.tooling.kernel.utils.EcoreUtils.getChildrenWithType;

import org.fortiss.tooling.kernel.model.ModelElement;

/**
 * The component architecture of a project.
 */
public class ComponentArchitecture extends ModelElement {
	/** Returns the top component: the first component child. */
	public Component getTopComponent() {
		return getChildrenWithType(this, Component.class).get(0);
	}
}
