/*
 * Supplies the editor pages for policy binding, built once and cached in pages. When the policy id
 * is the selection policy, three pages are created in order 1 to 3: the entity section, the
 * selection criteria column, and a page titled from the policy's data store binding reference
 * property label. For a null or different id the list stays empty, and the check runs again on
 * each call until it is filled.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

public class SelectionPolicyEditorPageProvider extends DefaultPolicyEditorPageProvider {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Cache of created pages; once filled it is returned as is and never rebuilt.
	 */
	private List<PolicyEditorPage> pages = new ArrayList<PolicyEditorPage>();

	@Override
	public List<PolicyEditorPage> getPolicyBindPages() {
		String policyId = getPolicyId();
		// An already filled list skips creation, so repeated calls get the same page objects.
		if ((policyId != null) && pages.isEmpty()) {

			if ((policyId != null) && policyId.equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")) {
				PolicyEditorPage page1 = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.selectionPolicyPage", 1, Messages.SelectStartRelatedEntitiesPanel_EntitySection); //$NON-NLS-1$   //$NON-NLS-2$

				pages.add(page1);

				PolicyEditorPage page2 = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.selectionPolicyPage2", 2, Messages.EntitySelectionCriteriaSection_SelectionCriteriaColumn); //$NON-NLS-1$ //$NON-NLS-2$

				pages.add(page2);

				// Stays null when the property descriptor is missing or the lookup throws, and
				// page 3 is then created with a null title.
				String pageTitle = null;

				try {
					PolicyPropertyDescriptor propertyDescriptor = CorePolicyPlugin.getDefault().getPolicyInfo().getPolicyPropertyDescriptor("com.ibm.nex.ois.runtime.policy.selectionPolicy", "com.ibm.nex.core.models.policy.dataStoreBindingReference"); //$NON-NLS-1$ //$NON-NLS-2$

					if (propertyDescriptor != null) {
						pageTitle = propertyDescriptor.getLabel();
					}
				} catch (CoreException e) {
					
				}

				PolicyEditorPage page3 = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.selectionPolicyPage3", 3, pageTitle); //$NON-NLS-1$ //$NON-NLS-2$
				pages.add(page3);
			}
			return pages;
		}

		// For a null policy id this is the empty, unfilled list.
		return pages;
	}

}
