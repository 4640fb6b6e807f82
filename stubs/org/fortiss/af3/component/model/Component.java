/* Stand-in for the host's component model: a component with ports and sub-components. */
package org.fortiss.af3.component.model;

import static org.fortiss.tooling.kernel.utils.EcoreUtils.getChildrenWithType;

import java.util.List;

import org.fortiss.tooling.kernel.model.ModelElement;

/**
 * A component; its children are its ports, its sub-components and its specifications.
 */
public class Component extends ModelElement {
	/** The name of the component. */
	private String	name;

	/** Returns the name. */
	public String getName() {
		return name;
	}

	/** Sets the name. */
	public void setName(String name) {
		this.name = name;
	}

	/** Returns the direct sub-component of the given name, or {@code null}. */
	public Component findSubComponent(String name) {
		return getChildrenWithType(this, Component.class).stream().filter(c -> name.equals(c.getName())).findFirst()
				.orElse(null);
	}

	/** Returns the sub-component of the given name at any depth, searched depth first, or {@code null}. */
	public Component findSubComponentRecursively(String name) {
		for (Component sub : getChildrenWithType(this, Component.class)) {
			Component found = name.equals(sub.getName()) ? sub : sub.findSubComponentRecursively(name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Returns the output ports. */
	public List<OutputPort> getOutputPorts() {
		return getChildrenWithType(this, OutputPort.class);
	}
}
