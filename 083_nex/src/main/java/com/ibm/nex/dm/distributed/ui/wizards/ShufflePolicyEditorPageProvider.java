/*
 * Builds the shuffle editor pages: a multi-attribute page followed by the page registered for the
 * random-shuffle id at index 2, titled with the retry-page message. Each call creates a new
 * multi-attribute page and stores it in the field.
 */
package com.ibm.nex.dm.distributed.ui.wizards;

import com.ibm.nex.datatools.policy.ui.distributed.utils.Messages;
import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.MultiAttributePolicyEditorPage;

import java.util.ArrayList;
import java.util.List;

public class ShufflePolicyEditorPageProvider extends DefaultPolicyEditorPageProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	private MultiAttributePolicyEditorPage multiAttributeSelectorPage;
	public List<PolicyEditorPage> getPolicyBindPages() {		
		List<PolicyEditorPage> pages = new ArrayList<PolicyEditorPage>();		
		multiAttributeSelectorPage = new MultiAttributePolicyEditorPage();
		pages.add(multiAttributeSelectorPage);
		PolicyEditorPage policyWizardPage = createPolicyWizardPage(
				"com.ibm.nex.datatools.policy.ui.distributed.randomShufflePolicyPage", 2, Messages.RandomShuffle_RetryPageTitle); //$NON-NLS-1$
			pages.add(policyWizardPage);
		return pages;
	}
	
	
}
