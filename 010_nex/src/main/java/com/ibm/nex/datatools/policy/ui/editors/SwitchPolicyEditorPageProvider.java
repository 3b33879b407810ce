/*
 * Builds the ordered editor pages for switch-type policy bindings. The list always starts with a
 * random-seed wizard page. A mask-options page follows only for the switched credit card policy,
 * then comes the switch properties page. A SwitchRegexEditorPage is added last when the current
 * binding is a switched policy.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

public class SwitchPolicyEditorPageProvider extends DefaultPolicyEditorPageProvider {
	
	
	@Override
	public List<PolicyEditorPage> getPolicyBindPages() {
		PolicyBindEditorContext bindingContext = this.getPolicyBindEditorContext();
		
		// The context supplies the current binding node and form toolkit, so it must be set before
		// pages are requested.
		if (bindingContext == null) {
			throw new IllegalStateException("Policy bind editor context must be set");
		}

		
		PolicyBindingNode policyBindingNode = bindingContext.getCurrentBindingNode();
		PolicyBinding policyBinding = policyBindingNode.getPolicyBinidng();
		List <PolicyEditorPage> pages = new ArrayList<PolicyEditorPage>();
		PolicyEditorPage page1 = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.nidRadomSeedPage", 1, "");
		pages.add(page1);
		// The policy id must be non-null here, otherwise equals throws NullPointerException.
		if (this.getPolicyId().equals("com.ibm.nex.core.models.policy.switchedCreditCard")){
			page1 = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.ccnMaskOptionsPage", 2, "");
			pages.add(page1);
		}
		PolicyEditorPage page2 = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.nationalIDCrditCardSwitch", 2,	
				Messages.RulePropertiesMapperPanel_switchPropertiesLabel);
		pages.add(page2);
		if (PrivacyPolicyHelper.isSwitchedPolicy(policyBinding)) {
			// The regex page receives the binding and toolkit directly, but its binding node is
			// not set here.
			PolicyEditorPage page = new SwitchRegexEditorPage(policyBinding, bindingContext.getFormToolkit());		
			pages.add(page);
		}
		return pages;
	
	}


}
