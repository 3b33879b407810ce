package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorDetailsPage;
import com.ibm.nex.datatools.svc.ui.editors.DefaultTargetPolicyEditorPageProvider;

/**
 * The page provider for the extract group policy editor.
 * 
 *
 */
public class ExtractGroupEditorPageProvider extends
		DefaultTargetPolicyEditorPageProvider {

	/**
	 * copyright tag.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.editors.DefaultTargetPolicyEditorPageProvider#
	 * createDetailsPage()
	 */
	@Override
	public PolicyEditorDetailsPage createDetailsPage() {
		// Each call returns a new, unconfigured page.
		return new ExtractGroupDetailsPage();
	}

}
