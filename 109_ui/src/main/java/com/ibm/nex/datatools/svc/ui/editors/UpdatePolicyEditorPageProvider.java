/*
 * Page provider for the update policy. It inherits everything from
 * DefaultTargetPolicyEditorPageProvider except the details page, and each call creates a new
 * TargetPolicyBindingSection.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorDetailsPage;

public class UpdatePolicyEditorPageProvider extends DefaultTargetPolicyEditorPageProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Co. 2010"; //$NON-NLS-1$

	/*
	 *  (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.editors.DefaultTargetPolicyEditorPageProvider#createDetailsPage()
	 */
	@Override
	public PolicyEditorDetailsPage createDetailsPage() {
		return new TargetPolicyBindingSection();
	}
}
