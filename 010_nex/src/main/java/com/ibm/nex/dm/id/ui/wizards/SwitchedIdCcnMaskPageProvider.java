package com.ibm.nex.dm.id.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.DefaultPolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyRegexPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.SwitchAttributeSelectorPage;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyWizardPageDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.policy.PropertyType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 *          Provides customized pages for ID and CCN Masking.  Supports configuration
 *          of "switched" policies, where the attribute to mask is selected
 *          through a switch value path.
 */
public class SwitchedIdCcnMaskPageProvider extends DefaultPolicyBindPageProvider {
	
    public final static String COPYRIGHT = "\ufffd Copyright Sample Software Ltd. 2008, 2009";    //$NON-NLS-1$
	
    public static final String AUTOGEN_NIDMASK_PAGE_ID = "com.ibm.nex.datatools.policy.ui.nidMaskOptionsPage"; //$NON-NLS-1$
    public static final String AUTOGEN_NIDMASK_SEED_PAGE_ID = "com.ibm.nex.datatools.policy.ui.nidMaskOptionsPageWithSeed";//$NON-NLS-1$
    public static final String AUTOGEN_CCNMASK_PAGE_ID = "com.ibm.nex.datatools.policy.ui.ccnMaskOptionsPage";//$NON-NLS-1$
    public static final String AUTOGEN_SWITCHED_CCNMASK_SEEDPAGE_ID = "com.ibm.nex.datatools.policy.ui.switchedCcnMaskOptionsPageWithSeed";//$NON-NLS-1$

    // Page that collects switch value path info
    private SwitchAttributeSelectorPage switchPage;

    public SwitchedIdCcnMaskPageProvider() {
        super();
        setHasPages(true);
    }

    public SwitchedIdCcnMaskPageProvider(String policyId) {
        super(policyId);
        setHasPages(true);
    }

	
	@Override
	public PolicyBindPage createPolicyWizardPage(
			String wizardPageExtensionId, int pageNumber) {
		
	    PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
        PolicyWizardPageDescriptor policyWizardPage = 
            policyUIInfo.getPolicyWizardPage(wizardPageExtensionId);
        if (policyWizardPage == null) {
            throw new IllegalStateException("No page registered for ID " + wizardPageExtensionId);  //$NON-NLS-1$
        }
        String title = policyWizardPage.getTitle();
        GenericPolicyWizardPage page =
            new IDMaskingGenericPolicyWizardPage(wizardPageExtensionId, getPageName(pageNumber), title, null);
        page.setMessage(policyWizardPage.getMessage());
        return page;
	}

	@Override
	public List<PolicyBindPage> getPolicyBindPages() {
        // Need to return the "switch item selector" page here, along with
        // the standard ID/CCN Masking page
        
        List<PolicyBindPage> pages = getPages();
        
        // Without a policy id no pages are built and an empty list is returned, which makes finish
        // report false.
        String policyId = this.getPolicyId();
        if (policyId != null) {
            // Pages are built only on the first call, so repeated calls return the same page
            // objects, including the same switch page.
            if (pages.isEmpty()) {
                // Only add the page if this is the first time through the policy page
                // cycle
                // Add the switch item selector page first
                this.switchPage = new SwitchAttributeSelectorPage(
                        "Switch Attribute Selector Page",  //$NON-NLS-1$
                        Messages.SwitchItemSelectorPage_Title, null);
                this.switchPage.setMessage(Messages.SwitchItemSelectorPage_Description);
                
                this.switchPage.setSkip(false);
                // The switch page starts incomplete so the wizard cannot finish until a switch
                // path is chosen.
                this.switchPage.setPageComplete(false);
                pages.add(this.switchPage);
                
                PolicyBindPage page = null;

                // Add the ID or CCN masking policy page as the next page
                if (isCCNMaskingPolicy(policyId)) {
                    // Page number 1 follows the switch page at index 0.
                    page = createPolicyWizardPage(AUTOGEN_CCNMASK_PAGE_ID, 1);
                } else if (isNIDMaskingPolicy(policyId)) {
                    page = createPolicyWizardPage(AUTOGEN_NIDMASK_PAGE_ID, 1);
                }
                
                pages.add(page);
            }
        }
        
        return pages;
	}
	
	@Override
	public boolean OnBindWizardFinish() throws CoreException {
		
	    DataAccessPlanUIPlugin plugin = DataAccessPlanUIPlugin.getDefault();
	    PolicyUIInfo policyUIInfo = plugin.getPolicyUIInfo();
	    
	    PolicyBindWizardContext policyBindWizardContext = this.getPolicyBindWizardContext();
	    PolicyBinding policyBinding = super.createPolicyBinding(policyBindWizardContext.getAccessPlan()
				.getSourcePolicyBindings().size(), policyBindWizardContext);
		Policy policy = policyBinding.getPolicy();
		
		List<PolicyBindPage> pages = getPages();
		
		// Unlike the unswitched provider, finish fails here without adding a binding when there
		// are no pages.
		if (pages.isEmpty()) {
		    // The policy has no pages, nothing to bind
	        return false;
		}
		
		// Pages are processed in list order, so the switch page binds before the masking options
		// page.
		for (PolicyBindPage page : pages) {
		    // Make sure our saved values are propagated into the policy.
		    // The first page is the "switch attribute path selector" page,
		    // and the second page is the "ID/CCN masking options" page
		    if (page == this.switchPage) {
		        // Make sure we've got a value provider class name and switch path item
    	        try {
    	            // The switch path comes from the wizard context value map, not from the switch
    	            // page itself.
    	            String switchValuePath = (String) policyBindWizardContext.getValueMap().get(
    	                    "com.ibm.nex.datatools.policy.ui.editors.wizards.switchValuePathItem"); //$NON-NLS-1$
    	            if (switchValuePath != null) {
    	                PolicyProperty switchPathProperty = 
    	                    PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.switchPathPolicyProperty"); //$NON-NLS-1$
    	                switchPathProperty.setBinding(PolicyModelHelper.createPropertyBinding(
    	                        PropertyBindingType.RECORD_PATH, switchValuePath));
    	                String defaultProviderClassName = this.switchPage.getDefaultProviderClassName();
    	                // The default provider class name is optional; an empty one leaves that
    	                // property unbound.
    	                if ((defaultProviderClassName != null) && !defaultProviderClassName.isEmpty()) {
    	                    PolicyProperty defaultProviderClassNameProperty = 
    	                        PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.defaultProviderClassName"); //$NON-NLS-1$
    	                        defaultProviderClassNameProperty.setBinding(PolicyModelHelper.createPropertyBinding(
    	                                PropertyBindingType.LITERAL, defaultProviderClassName, defaultProviderClassName));
    	                }
    	            } else {
    	                DataAccessPlanUIPlugin.getDefault().log(                
                                "com.ibm.nex.datatools.policy.ui", Messages.SwitchedIdCcnMaskPageProvider_NoSwitchPath); //$NON-NLS-1$
    	                // Missing a switch path aborts finish with only a log entry, so no binding
    	                // is added.
    	                return false;
    	            }
    	        } catch (Exception ex) {
                    // Any exception while binding the switch properties is logged and turns into a
                    // false result rather than propagating.
                    DataAccessPlanUIPlugin.getDefault().log(                
                            "com.ibm.nex.datatools.policy.ui", //$NON-NLS-1$
                            MessageFormat.format(Messages.SwitchedIdCcnMaskPageProvider_ExceptionEncountered, new Object[] {ex.getLocalizedMessage()}));
    	            return false;
    	        }
		    } else if (page instanceof GenericPolicyWizardPage) {
    			GenericPolicyWizardPage wizardPage = (GenericPolicyWizardPage) page;
    			Map<PropertyReference, String> valueMap = wizardPage.getValueMap();
    			
    			Set<PropertyReference> propertyReferences = valueMap.keySet();
    			for(PropertyReference propertyReference : propertyReferences) {
    	
    				// locate policy binding property based on propRefId
    				PolicyProperty property = PolicyModelHelper
    						.getInputProperty(policy, propertyReference.getReference());
    	
    				if (property == null) {
    					// try output
    					property = PolicyModelHelper.getOutputProperty(policy,
    							propertyReference.getReference());
    				}
    	
    				// An unresolvable property throws, unlike switch page failures which return
    				// false.
    				if (property == null) {
    					// bogus policy?
    					throw new CoreException(new Status(IStatus.ERROR,
    							"com.ibm.nex.datatools.policy.ui", //$NON-NLS-1$
    							"Unable to locate property " + propertyReference.getReference())); //$NON-NLS-1$
    				}
    	
    				PropertyType propertyType = property.getPropertyType();
    				String propertyValue = valueMap.get(propertyReference);
    				if(propertyValue != null && propertyValue.length() > 0) {					
    					// Type value 1 binds as a record path and 0 as a literal; other types stay
    					// unbound.
    					if (propertyType.getValue() == 1) {
    						property.setBinding(PolicyModelHelper.createPropertyBinding(
    								PropertyBindingType.RECORD_PATH, propertyValue));
    					} else if(propertyType.getValue()  == 0) {
    						property.setBinding(PolicyModelHelper.createPropertyBinding(
    								PropertyBindingType.LITERAL, propertyValue, propertyValue));
    					}
    				} else {
    					// Empty values fall back to the descriptor default; an empty default
    					// leaves the property unbound.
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
    		} else if(page instanceof PolicyRegexPage) {
                // Set any user-supplied regex values from the management UI
                Map<com.ibm.nex.ois.runtime.Policy, Map<String, String>> changedItemsMap = ((PolicyRegexPage) page).getMapOfChangedItems();
                // Regex entries from all policies are merged into one list; the same item name
                // from two policies appears twice.
                if (!changedItemsMap.isEmpty()) {
                    // create map to hold user-supplied regex's
                    List<Map.Entry<String, String>> propertyMap = new ArrayList<Map.Entry<String, String>>();
                    
                    // map contains one or more policy entries.  Each policy entry
                    // can return a map of changed items, keyed by item name.
                    Set<Map.Entry<com.ibm.nex.ois.runtime.Policy, Map<String, String>>> changedItemsSet = changedItemsMap.entrySet();
                    for (Map.Entry<com.ibm.nex.ois.runtime.Policy, Map<String, String>> changedItem : changedItemsSet) {
                        Map<String, String> changeMap = changedItem.getValue();
                        // The current item's changed regexes will be placed in our property map
                        Set<Map.Entry<String, String>> changedRegexEntrySet = changeMap.entrySet();
                        for (Map.Entry<String, String> changedRegexEntry : changedRegexEntrySet) {
                            propertyMap.add(ServiceModelHelper.createStringToStringMapEntry(
                                    changedRegexEntry.getKey(), changedRegexEntry.getValue()));
                        }
                    }
                    // Bind the collected regexes to the policy property
                    PolicyProperty changedRegexMapProperty = 
                        PolicyModelHelper.getInputProperty(
                                policy, "com.ibm.nex.core.models.policy.userSuppliedRegexesProperty"); //$NON-NLS-1$
                    // The property is bound only when something changed, so an empty map keeps the
                    // policy's own regexes.
                    changedRegexMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(
                            PropertyBindingType.LITERAL, propertyMap));
                }
            }
		}
		
		//If random data option was selected, we need to set isRandomDataMaskOperation = true
		if(policyBindWizardContext.isRandomMaskPolicy()) {
		    PolicyProperty randomOperationProperty =
		        PolicyModelHelper.getInputProperty(policy,
		                "com.ibm.nex.models.policy.isRandomDataMaskOperationProperty"); //$NON-NLS-1$
		    randomOperationProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "true", "true")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// Reached only when every page bound without failure.
		policyBindWizardContext.addPolicyBinding(policyBinding, true);

		return true;
	}


    /*
     * Returns true if the policy param is a CCN Masking policy
     */
    private boolean isCCNMaskingPolicy(String policyId) {
        // Comparison ignores case, and a null id yields false.
        return "com.ibm.nex.core.models.policy.switchedCreditCard".equalsIgnoreCase(policyId); //$NON-NLS-1$
    }

    /*
     * Returns true if the policy param is an ID Masking policy
     */
    private boolean isNIDMaskingPolicy(String policyId) {
        return "com.ibm.nex.core.models.policy.nationalIDSwitchPolicy".equalsIgnoreCase(policyId); //$NON-NLS-1$
    }

}
