package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorDetailsPage;
import com.ibm.nex.datatools.svc.ui.editors.DefaultTargetPolicyEditorPageProvider;

/**
 * The page provider for the extract general options policy editor.
 *
 */
public class ExtractGeneralPolicyEditorPageProvider extends
		DefaultTargetPolicyEditorPageProvider {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Org 2010";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datatools.svc.ui.editors.DefaultTargetPolicyEditorPageProvider
	 * #createDetailsPage()
	 */
	@Override
	public PolicyEditorDetailsPage createDetailsPage() {
		// A new details page on each call, so pages share no state.
		return new ExtractGeneralOptionsDetailsPage();
	}
}
