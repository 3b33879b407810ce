package com.ibm.nex.dm.lookup.ui.wizards;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContextImpl;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyRegexPage;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;

/**
 * The switched lookup mask wizard has a regex page, and the regexes the user changes on it are
 * bound into the lookup select policy.
 */
public class SwitchedLookupMaskPageProviderTest {

	private static final String REGEXES = "com.ibm.nex.core.models.policy.userSuppliedRegexesProperty";

	@Test
	public void changedRegexesAreBound() throws Exception {
		SwitchedLookupMaskPageProvider provider = new SwitchedLookupMaskPageProvider();
		List<PolicyBindPage> pages = new ArrayList<PolicyBindPage>();
		provider.addSubclassPages(pages);
		PolicyRegexPage regexPage = null;
		for (PolicyBindPage page : pages) {
			if (page instanceof PolicyRegexPage) {
				regexPage = (PolicyRegexPage) page;
			}
		}
		assertNotNull("no regex page", regexPage);
		// the user changed the regex of one provider of the switch policy from "a" to "b" (the
		// page keys the regexes by the policy descriptor, which the binding does not read)
		com.ibm.nex.ois.runtime.Policy descriptor = null;
		regexMap(regexPage, "origRegexMap").put(descriptor, Collections.singletonMap("provider", "a"));
		regexMap(regexPage, "regexMap").put(descriptor, Collections.singletonMap("provider", "b"));

		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		for (String id : new String[] { "com.ibm.nex.core.models.policy.switchPathPolicyProperty", REGEXES }) {
			PolicyProperty property = PolicyFactory.eINSTANCE.createPolicyProperty();
			property.setId(id);
			policy.getInputProperties().add(property);
		}
		PolicyBindWizardContext context = new PolicyBindWizardContextImpl();
		context.getValueMap().put("com.ibm.nex.datatools.policy.ui.editors.wizards.switchValuePathItem", "A/B/C");

		assertTrue(provider.addAdditionalLookupSelectProperties(policy, context));
		assertNotNull(policy.getInputProperties().get(1).getBinding());
	}

	@SuppressWarnings("unchecked")
	private static Map<Object, Map<String, String>> regexMap(PolicyRegexPage page, String name) throws Exception {
		Field field = PolicyRegexPage.class.getDeclaredField(name);
		field.setAccessible(true);
		return (Map<Object, Map<String, String>>) field.get(page);
	}
}
