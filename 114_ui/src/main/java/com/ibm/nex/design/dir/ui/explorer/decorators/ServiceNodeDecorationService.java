/*
 * Marks services in the explorer tree with overlay icons that show whether they need an upgrade or
 * cannot run. The public decorate passes ServiceNode elements to a private overload. That overload
 * checks in priority order: the upgrade flag, then the element's object state, and only when that
 * state is null or ready-to-run, the service state. Every path adds at most one overlay.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.ServiceState;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

/**
 * A service that decorates an {@link ServiceNode}
 */
@SuppressWarnings("restriction")
public class ServiceNodeDecorationService extends AbstractDecorationService {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2011"; //$NON-NLS-1$

	/**
	 * Adds decorations to the {@link ServiceNode}
	 * 
	 * @param service
	 *            the {@link ServiceNode}
	 * @param decoration
	 *            decoration
	 */
	private void decorate(ServiceNode service, IDecoration decoration) {
		if (service != null
				&& service.getElement() != null) {
			// The upgrade overlay wins over any state overlay, and it is the only one given an
			// explicit corner, bottom right.
			if (service.isUpgradeRequired()) {
				decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
						"icons/small/incoming_change_ovr.gif"), //$NON-NLS-1$
						IDecoration.BOTTOM_RIGHT);
			} else {
				String state = service.getElement().getObjectState();
				// Any object state other than ready-to-run is flagged: missing dependents or
				// properties get a question mark, and every other value gets the error icon.
				if (state != null 
					&& !state.equals(ObjectState.READY_TO_RUN.getLiteral())) {
					if (state.equals(ObjectState.MISSING_DEPENDENT_OBJECT.getLiteral()) 
					|| state.equals(ObjectState.MISSING_PROPERTIES.getLiteral())) {
						decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
								ImageDescription.QUESTION_DECORATOR));
					} else {
						decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
								ImageDescription.ERROR_DECORATE_ICON));
					}
				} else {
					// Unlike the object-state branch, service-state values not listed below, such
					// as an unknown literal, add no overlay.
					state = service.getElement().getServiceState();
					if (state != null 
							&& !state.equals(ServiceState.READY_TO_RUN.getLiteral())) {
						if (state.equals(ServiceState.MISSING_DEPENDENT_OBJECT.getLiteral())) {
							decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
									ImageDescription.QUESTION_DECORATOR));
						} else if (state.equals(ServiceState.INTERNAL_ERROR.getLiteral())
							|| state.equals(ServiceState.DEPENDENT_OBJECT_ERROR.getLiteral())) {
							decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
									ImageDescription.ERROR_DECORATE_ICON));
						} 
					}
				}
			}
		}
	}

	@Override
	public void decorate(Object element, IDecoration decoration) {
		
		// Other element types are left undecorated.
		if (element instanceof ServiceNode) {
			decorate((ServiceNode)element, decoration);
		}
	}
}
