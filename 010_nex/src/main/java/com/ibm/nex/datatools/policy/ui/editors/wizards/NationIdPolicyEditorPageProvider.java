package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPage;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Policy Editor Page provider for National ID policies.
 * 
 */
public class NationIdPolicyEditorPageProvider extends
		DefaultPolicyEditorPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Returns a list of policy pages provided by this provider.
	 * 
	 * @return List of wizard pages.
	 */
	@Override
	public List<PolicyEditorPage> getPolicyBindPages() {
		String policyId = getPolicyId();
		List<PolicyEditorPage> pages = new ArrayList<PolicyEditorPage>();

		// Every policy handled here gets the seed page as page 1.
		pages.add(createPolicyWizardPage(
				"com.ibm.nex.datatools.policy.ui.nidRadomSeedPage", 1, "")); //$NON-NLS-1$ //$NON-NLS-2$

		// SSN policies and the card-number policies both add their own page 2. No id is in both
		// groups, so at most one page 2 is added.
		if (policyId.equals("com.ibm.nex.core.models.policy.idSSN")) //$NON-NLS-1$
			pages.add(createPolicyWizardPage(
					"com.ibm.nex.datatools.policy.ui.ssnGenerationMethodPage", //$NON-NLS-1$
					2, "")); //$NON-NLS-1$
		// The card-number policy ids all share the same mask options page.
		if (policyId.equals("com.ibm.nex.core.models.policy.ccnGeneric") //$NON-NLS-1$
				|| policyId.equals("com.ibm.nex.core.models.policy.ccnAmex") //$NON-NLS-1$
				|| policyId.equals("com.ibm.nex.core.models.policy.ccnDiscover") //$NON-NLS-1$
				|| policyId
						.equals("com.ibm.nex.core.models.policy.ccnDinersClub") //$NON-NLS-1$
				|| policyId.equals("com.ibm.nex.core.models.policy.ccnJCB") //$NON-NLS-1$
				|| policyId
						.equals("com.ibm.nex.core.models.policy.ccnMasterCard") //$NON-NLS-1$
				|| policyId.equals("com.ibm.nex.core.models.policy.ccnVisa")) //$NON-NLS-1$
			pages.add(createPolicyWizardPage(
					"com.ibm.nex.datatools.policy.ui.ccnMaskOptionsPage", 2, "")); //$NON-NLS-1$ //$NON-NLS-2$

		return pages;
	}
}
