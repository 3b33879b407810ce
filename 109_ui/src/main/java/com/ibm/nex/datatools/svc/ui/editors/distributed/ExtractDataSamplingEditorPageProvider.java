package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorDetailsPage;
import com.ibm.nex.datatools.svc.ui.editors.DefaultTargetPolicyEditorPageProvider;

/**
 * This is the UI service extension point provider for Data sampling details page.
 * 
 */

public class ExtractDataSamplingEditorPageProvider extends
		DefaultTargetPolicyEditorPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	@Override
	public PolicyEditorDetailsPage createDetailsPage() {
		return new ExtractDataSamplingDetailsPage();
	}
}
