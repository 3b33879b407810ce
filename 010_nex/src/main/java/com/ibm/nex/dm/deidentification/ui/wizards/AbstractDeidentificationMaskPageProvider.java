/*
 * Supplies the wizard pages for character scramble and swap masking policies and turns the values
 * entered on them into property bindings. getPolicyBindPages builds at most one page, chosen by
 * policy id. OnBindWizardFinish then reads that first page's value map, binds each named input or
 * output property, and adds the finished binding to the wizard context. Subclasses can replace the
 * page choice and keep the finish step.
 */
package com.ibm.nex.dm.deidentification.ui.wizards;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.editors.wizards.AbstractPolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.policy.PropertyType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class AbstractDeidentificationMaskPageProvider extends
		AbstractPolicyBindPageProvider {
	/**
	 * Variable with Copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";

	@Override
	public boolean OnBindWizardFinish() throws CoreException {
		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
		// The new binding gets the current number of source policy bindings in the access plan. It
		// is created before the page check, so with no pages it is left unused and false is
		// returned.
		PolicyBinding policyBinding = super.createPolicyBinding(policyBindWizardContext.getAccessPlan().getSourcePolicyBindings().size(),
				policyBindWizardContext);
		Policy policy = policyBinding.getPolicy();
		
		List<PolicyBindPage> pages = getPages();
		if (pages.isEmpty())
			return false;
		
		PolicyBindPage page = pages.get(0);
		// Only the first page is read, and only if it is a GenericPolicyWizardPage; otherwise the
		// binding is still added, with its properties left unbound.
		if (page instanceof GenericPolicyWizardPage){
			GenericPolicyWizardPage wizardPage = (GenericPolicyWizardPage)page;
			Map<PropertyReference,String> valueMap = wizardPage.getValueMap();
			
			Set<PropertyReference> propertyReferences = valueMap.keySet();
			for (PropertyReference propertyReference : propertyReferences) {
				// Input properties are searched first, so a name present in both lists binds the
				// input one. A name found in neither aborts the whole finish with CoreException,
				// and no binding is added.
				PolicyProperty property = PolicyModelHelper.getInputProperty(policy, propertyReference.getReference());
				if (property == null)
					property = PolicyModelHelper.getOutputProperty(policy, propertyReference.getReference());
				
				if (property == null)
					throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui", "Unable to locate property " + propertyReference.getReference()));
				
				PropertyType propertyType = property.getPropertyType();
				// Type value 1 binds the entered text as a record path, and 0 binds it as a
				// literal with the text passed twice; any other type leaves the property's binding
				// unchanged.
				if (propertyType.getValue() == 1) {
					property.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, valueMap.get(propertyReference)));
				}else if (propertyType.getValue() == 0){
					property.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, valueMap.get(propertyReference), valueMap.get(propertyReference)));
				}
			}
		}
		
		policyBindWizardContext.addPolicyBinding(policyBinding, true);
		return true;
	}

	@Override
	public List<PolicyBindPage> getPolicyBindPages() {
		// A null policy id, or a list from getPages that already holds pages, is returned as is.
		// An unrecognised id leaves the list empty.
		List<PolicyBindPage> pages = getPages();
		String policyId = getPolicyId();
		if (policyId == null)
			return pages;
		
		if (!pages.isEmpty())
			return pages;
		
		PolicyBindPage page;
		
		// Each known policy id maps to exactly one page id, and every page is created with the
		// same second argument, 1.
		if (policyId.equals("com.ibm.nex.core.models.policy.repeatableScrambleCharactersPolicy")){
			page = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.scrambleMaskOptions", 1);
			pages.add(page);
		} else if (policyId.equals("com.ibm.nex.core.models.policy.repeatableScrambleCharactersByRegularExpressionPolicy")){
			page = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.scrambleMaskRegexOptions", 1);
			pages.add(page);
		} else if (policyId.equals("com.ibm.nex.core.models.policy.scrambleCharactersPolicy")) {
			page = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.languageSelectionOnlyPage", 1);
			pages.add(page);
		} else if (policyId.equals("com.ibm.nex.core.models.policy.scrambleCharactersByRegularExpressionPolicy")) {
			page = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.languageAndRegexPage", 1);
			pages.add(page);
		} else if (policyId.equals("com.ibm.nex.core.models.policy.swapCharactersByRegularExpressionPolicy")) {
			page = createPolicyWizardPage("com.ibm.nex.datatools.policy.ui.regexOnlyPage", 1);
			pages.add(page);
		}
		return pages;
	}

}
