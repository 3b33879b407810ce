package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.ois.runtime.AbstractDescriptor;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the policies, policy groups and policy categories shown in the
 * policy selectors: the label of the descriptor and, where it has one, its
 * icon.
 */
public class PolicyDescriptorLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {
		// Only non-OIS descriptors supply an icon; every other element gets no image.
		if (element instanceof AbstractNonOISDescriptor) {
			return ((AbstractNonOISDescriptor) element).getIconImage();
		}
		return null;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof AbstractDescriptor) {
			return ((AbstractDescriptor) element).getLabel();
		}
		// Other elements fall back to toString and null to empty text, so the viewer never gets a
		// null label.
		return element == null ? "" : element.toString(); //$NON-NLS-1$
	}
}
