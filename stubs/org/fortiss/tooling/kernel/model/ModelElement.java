/* Stand-in for the host's kernel: the base class of all model elements. */
package org.fortiss.tooling.kernel.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;

/**
 * Base of all model elements: its children are its contents, and adding a child sets the
 * child's container.
 */
public abstract class ModelElement extends MinimalEObjectImpl.Container {
	/** The children of this element. */
	private final EList<EObject>	contents	= new EObjectContainmentEList<>(EObject.class, this, 0);

	/** {@inheritDoc} */
	@Override
	public EList<EObject> eContents() {
		return contents;
	}
}
