/*
 * Supplies the details page for the insert process options entry: createDetailsPage returns a new
 * InsertProcessOptionsDetailsPage on each call, and everything else is inherited from
 * DefaultTargetPolicyEditorPageProvider.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorDetailsPage;
import com.ibm.nex.datatools.svc.ui.editors.DefaultTargetPolicyEditorPageProvider;

public class InsertProcessOptionsPageProvider
		extends DefaultTargetPolicyEditorPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	@Override
	public PolicyEditorDetailsPage createDetailsPage() {
		return new InsertProcessOptionsDetailsPage();
	}
}
