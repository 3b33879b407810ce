/*
 * Supplies text and icons for the policies tree. The source policies folder gets a message string
 * and a folder image. Binding nodes and bindings get the binding name, plus the policy label in
 * parentheses except for the designer datastore policy, and a shared binding image. Any other
 * element gets null for both.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.ImageDescription;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * <code>PoliciesSectionLabelProvider</code> is a label provider for the
 * policies section
 * 
 * 
 */
public class PoliciesSectionLabelProvider extends LabelProvider implements
		ILabelProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * @param element
	 * @return
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		if (element instanceof SourcePoliciesNode) {
			return Messages.DataAccessPlanEditorPoliciesSection_SourcePolicies;
		} else if (element instanceof PolicyBindingNode
				|| element instanceof PolicyBinding) {
			PolicyBinding binding = null;
			if (element instanceof PolicyBindingNode) {
				binding = ((PolicyBindingNode) element).getPolicyBinidng();
			} else {
				binding = (PolicyBinding) element;
			}
			// Assumes the binding has a policy, since its id is read without a null check.
			if (binding != null
					&& binding
							.getPolicy()
							.getId()
							.equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy")) {
				return binding.getName();
			} else if (binding != null) {

				String text = binding.getName();
				// Example: binding "Mask1" whose policy is labelled "Lookup" shows as "Mask1
				// (Lookup)".
				text = String.format("%s (%s)", text, binding.getPolicy()
						.getLabel());
				return text;
			}
		}
		return null;
	}

	/**
	 * @param elements
	 * @return
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object elements) {
		if (elements instanceof PolicyBindingNode
				|| elements instanceof PolicyBinding) {
			// Nodes and bare bindings share one binding image.
			return DataAccessPlanUIPlugin
					.getImage(ImageDescription.POLICY_BINDING);
		} else if (elements instanceof SourcePoliciesNode) {

			// The folder image comes from the workbench's shared images.
			return PlatformUI.getWorkbench().getSharedImages()
					.getImage("IMG_OBJ_FOLDER");
		}
		return null;
	}

}
