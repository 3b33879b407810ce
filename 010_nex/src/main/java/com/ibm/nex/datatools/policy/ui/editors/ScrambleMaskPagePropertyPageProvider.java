/*
 * Chooses which editor pages to show when a policy is bound, based on the policy id.
 * getPolicyBindPages checks the inherited policy id against five scramble and swap policy ids. On
 * a match it builds one page for the mapped page id, passing 1 and an empty string. Any other id
 * yields an empty list.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import java.util.ArrayList;
import java.util.List;

public class ScrambleMaskPagePropertyPageProvider extends DefaultPolicyEditorPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	@Override
	public List<PolicyEditorPage> getPolicyBindPages() {
		List<PolicyEditorPage> pages = new ArrayList<PolicyEditorPage>();
		// equals is called on this value, so a null policy id throws NullPointerException.
		String policyId = getPolicyId();
		if(policyId.equals("com.ibm.nex.core.models.policy.repeatableScrambleCharactersPolicy")) {
			PolicyEditorPage page = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.scrambleMaskOptions", 1, "");
			pages.add(page);
		} else if(policyId.equals("com.ibm.nex.core.models.policy.repeatableScrambleCharactersByRegularExpressionPolicy")) {
			PolicyEditorPage page = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.scrambleMaskRegexOptions", 1, "");
			pages.add(page);
		} else if(policyId.equals("com.ibm.nex.core.models.policy.scrambleCharactersPolicy")) {
			PolicyEditorPage page = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.languageSelectionOnlyPage", 1, "");
			pages.add(page);
		} else if(policyId.equals("com.ibm.nex.core.models.policy.scrambleCharactersByRegularExpressionPolicy")) {
			PolicyEditorPage page = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.languageAndRegexPage", 1, "");
			pages.add(page);
		} else if(policyId.equals("com.ibm.nex.core.models.policy.swapCharactersByRegularExpressionPolicy")) {
			PolicyEditorPage page = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.regexOnlyPage", 1, "");
			pages.add(page);
		}
		// For an id that matches none of the five, the list is empty rather than null.
		return pages;
	}

}
