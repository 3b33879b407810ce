/*
 * Stand-in for org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter
 * (the adapter that keeps the inverse references of the objects of a resource), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;

public class CrossReferenceAdapter extends ECrossReferenceAdapter {

	/**
	 * Stops keeping the inverse references of the target (a resource, a resource set or an
	 * object).
	 */
	@Override
	public void unsetTarget(Notifier target) {
		super.unsetTarget(target);
	}
}
