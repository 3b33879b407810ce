/*
 * Editor page provider whose createDetailsPage returns a fresh ExtractPrivacyDetailsPage on each
 * call; everything else comes from DefaultTargetPolicyEditorPageProvider.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorDetailsPage;
import com.ibm.nex.datatools.svc.ui.editors.DefaultTargetPolicyEditorPageProvider;

public class ExtractPrivacylPolicyEditorPageProvider extends DefaultTargetPolicyEditorPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	@Override
	public PolicyEditorDetailsPage createDetailsPage() {
		return new ExtractPrivacyDetailsPage();
	}
}
