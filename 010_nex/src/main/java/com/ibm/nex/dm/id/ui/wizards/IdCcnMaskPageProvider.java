/*
 * Supplies the ID and credit card number masking bind pages and, when the bind wizard finishes,
 * turns the entered values into a new policy binding. createPolicyWizardPage builds an
 * IDMaskingGenericPolicyWizardPage from a registered page descriptor, and getPolicyBindPages
 * returns the provider's page list unchanged. OnBindWizardFinish creates the binding and binds
 * each value from the first page to the matching policy property, using the descriptor default
 * when a value is empty. It then marks the random mask operation if the context asks for it and
 * adds the binding to the wizard context.
 */
package com.ibm.nex.dm.id.ui.wizards;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.DefaultPolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyWizardPageDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.policy.PropertyType;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 *          Provides customized pages for ID and CCN Masking
 */
public class IdCcnMaskPageProvider extends DefaultPolicyBindPageProvider {
	
    public final static String COPYRIGHT = "\ufffd Copyright Sample Software Ltd. 2008, 2009";    //$NON-NLS-1$
	
	public static final String AUTOGEN_SSN_POLICY_ID = "com.ibm.nex.core.models.policy.idSSN"; //$NON-NLS-1$
    public static final String AUTOGEN_NIDMASK_PAGE_ID = "com.ibm.nex.datatools.policy.ui.nidMaskOptionsPage"; //$NON-NLS-1$
    public static final String AUTOGEN_NIDMASK_SEED_PAGE_ID = "com.ibm.nex.datatools.policy.ui.nidMaskOptionsPageWithSeed";//$NON-NLS-1$
    public static final String AUTOGEN_CCNMASK_PAGE_ID = "com.ibm.nex.datatools.policy.ui.ccnMaskOptionsPage";//$NON-NLS-1$
    public static final String AUTOGEN_CCNMASK_SEEDPAGE_ID = "com.ibm.nex.datatools.policy.ui.ccnMaskOptionsPageWithSeed";//$NON-NLS-1$

    public static final String[] CCN_POLICY_IDS = {
            "com.ibm.nex.core.models.policy.ccnGeneric", //$NON-NLS-1$
            "com.ibm.nex.core.models.policy.ccnAmex", //$NON-NLS-1$
            "com.ibm.nex.core.models.policy.ccnDiscover", //$NON-NLS-1$
            "com.ibm.nex.core.models.policy.ccnDinersClub", //$NON-NLS-1$
            "com.ibm.nex.core.models.policy.ccnJCB", //$NON-NLS-1$
            "com.ibm.nex.core.models.policy.ccnMasterCard",//$NON-NLS-1$
            "com.ibm.nex.core.models.policy.ccnVisa", //$NON-NLS-1$
    };

    /**
     * Filled once from CCN_POLICY_IDS by the static block below when the class loads, so any
     * repeated id in the array would appear only once here.
     */
    private static HashSet<String> CCN_POLICY_ID_SET = new HashSet<String>();
    static {
        for (String id : CCN_POLICY_IDS) {
            CCN_POLICY_ID_SET.add(id);
        }
    }

    public IdCcnMaskPageProvider() {
        super();
        // Both constructors set the pages flag; only the second also passes a policy id to the
        // superclass.
        setHasPages(true);
    }

    public IdCcnMaskPageProvider(String policyId) {
        super(policyId);
        setHasPages(true);
    }

	
	@Override
	public PolicyBindPage createPolicyWizardPage(
			String wizardPageExtensionId, int pageNumber) {
		
	    PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
        PolicyWizardPageDescriptor policyWizardPage = 
            policyUIInfo.getPolicyWizardPage(wizardPageExtensionId);
        // An extension id with no registered descriptor is treated as a setup error and stops page
        // creation, rather than yielding a null page.
        if (policyWizardPage == null) {
            throw new IllegalStateException("No page registered for ID " + wizardPageExtensionId);  //$NON-NLS-1$
        }
        String title = policyWizardPage.getTitle();
        // The page name comes from the page number and the title from the descriptor; no title
        // image is supplied.
        GenericPolicyWizardPage page =
            new IDMaskingGenericPolicyWizardPage(wizardPageExtensionId, getPageName(pageNumber), title, null);
        page.setMessage(policyWizardPage.getMessage());
        return page;
	}

	@Override
	public List<PolicyBindPage> getPolicyBindPages() {
		return getPages();
	}
	
	@Override
	public boolean OnBindWizardFinish() throws CoreException {
		
	    DataAccessPlanUIPlugin plugin = DataAccessPlanUIPlugin.getDefault();
	    PolicyUIInfo policyUIInfo = plugin.getPolicyUIInfo();
	    
	    PolicyBindWizardContext policyBindWizardContext = this.getPolicyBindWizardContext();
	    // The count of source bindings already in the access plan is passed as the first argument,
	    // so with three existing bindings the call receives 3.
	    PolicyBinding policyBinding = super.createPolicyBinding(policyBindWizardContext.getAccessPlan()
				.getSourcePolicyBindings().size(), policyBindWizardContext);
		Policy policy = policyBinding.getPolicy();
		
		// With no pages there are no entered values, so the binding is registered as created and
		// the wizard may finish.
		if (getPages().isEmpty()) {
		    // no pages, so there is no property to set
	        policyBindWizardContext.addPolicyBinding(policyBinding, true);
	        return true;
		}
		
		// Values on any later pages are not read here.
		PolicyBindPage page = getPages().get(0); // only the first page is read
		
		if(page instanceof GenericPolicyWizardPage) {
			GenericPolicyWizardPage wizardPage = (GenericPolicyWizardPage) page;
			Map<PropertyReference, String> valueMap = wizardPage.getValueMap();
			
			Set<PropertyReference> propertyReferences = valueMap.keySet();
			for(PropertyReference propertyReference : propertyReferences) {
	
				// locate policy binding property based on propRefId
				PolicyProperty property = PolicyModelHelper
						.getInputProperty(policy, propertyReference.getReference());
	
				// A reference is looked up among input properties first, then among output
				// properties; if neither has it, the CoreException below ends the finish before
				// the binding is added to the context.
				if (property == null) {
					// try output
					property = PolicyModelHelper.getOutputProperty(policy,
							propertyReference.getReference());
				}
	
				if (property == null) {
					// bogus policy?
					throw new CoreException(new Status(IStatus.ERROR,
							"com.ibm.nex.datatools.policy.ui", //$NON-NLS-1$
							"Unable to locate property " + propertyReference.getReference())); //$NON-NLS-1$
				}
	
				PropertyType propertyType = property.getPropertyType();
				String propertyValue = valueMap.get(propertyReference);
				// A type value of 1 binds the text as a record path and 0 binds it as a literal,
				// passing the text twice; any other type value leaves the property unbound.
				if(propertyValue != null && propertyValue.length() > 0) {					
					if (propertyType.getValue() == 1) {
						property.setBinding(PolicyModelHelper.createPropertyBinding(
								PropertyBindingType.RECORD_PATH, propertyValue));
					} else if(propertyType.getValue()  == 0) {
						property.setBinding(PolicyModelHelper.createPropertyBinding(
								PropertyBindingType.LITERAL, propertyValue, propertyValue));
					}
				} else {
					// A null or empty entry falls back to the descriptor's default value, and when
					// that default is also empty the property keeps its existing binding.
					String defaultValue = policyUIInfo.getPolicyPropertyDescriptor(propertyReference).getDefaultPropertyValue();					
					if(defaultValue != null && !defaultValue.isEmpty()) {
						if (propertyType.getValue() == 1) {
							property.setBinding(PolicyModelHelper.createPropertyBinding(
									PropertyBindingType.RECORD_PATH, defaultValue));
						} else if(propertyType.getValue()  == 0) {
							property.setBinding(PolicyModelHelper.createPropertyBinding(
									PropertyBindingType.LITERAL, defaultValue, defaultValue));
						}
					}
				}
			}
		}	
		
		//If random data option was selected, we need to set isRandomDataMaskOperation = true
		if(policyBindWizardContext.isRandomMaskPolicy()) {
		    // This runs after the page values are bound, so a page value for the same property
		    // would be replaced by the literal "true".
		    PolicyProperty randomOperationProperty =
		        PolicyModelHelper.getInputProperty(policy,
		                "com.ibm.nex.models.policy.isRandomDataMaskOperationProperty"); //$NON-NLS-1$
		    randomOperationProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "true", "true")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// The binding is added only after every property has been bound, and the method returns
		// true on this path.
		policyBindWizardContext.addPolicyBinding(policyBinding, true);

		return true;
	}
}
