/*
 * Extends the lookup mask page flow with switch support. It names its own options page, appends a
 * switch attribute selector page and a regex page through the addSubclassPages hook, and names the
 * switched lookup select policy. When that policy is filled in,
 * addAdditionalLookupSelectProperties reads the switch path and optional default table name from
 * the wizard context's value map and binds them, then binds any regexes the user changed on the
 * regex page. The regex page field set during the page build links the two steps; if the pages
 * were never built, the regex step is skipped.
 */
package com.ibm.nex.dm.lookup.ui.wizards;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.LookupSwitchAttributeSelectorPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyRegexPage;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SwitchedLookupMaskPageProvider extends LookupMaskPageProvider
{
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

    /**
     * Both pages are created by addSubclassPages; policyRegexPage is read again when the lookup
     * select policy gets its properties.
     */
    private LookupSwitchAttributeSelectorPage switchPage = null;
    private PolicyRegexPage policyRegexPage;

    public SwitchedLookupMaskPageProvider()
    {
        super();
    }

    public SwitchedLookupMaskPageProvider(String policyId)
    {
        super(policyId);
    }

    @Override
    protected String getAutogenPageId()
    {
        return "com.ibm.nex.datatools.policy.ui.lookupMaskOptionsPage"; //$NON-NLS-1$
    }

    @Override
    protected void addSubclassPages(List<PolicyBindPage> pages)
    {
        // Add the switch attribute page
        switchPage = new LookupSwitchAttributeSelectorPage("Lookup Switch Attribute Selector Page",Messages.SwitchItemSelectorPage_Title, null); //$NON-NLS-1$
        switchPage.setMessage(Messages.SwitchItemSelectorPage_Description);
        // The switch page is appended before the regex page, so it comes first among the pages
        // added here.
        pages.add(switchPage);
        // Add the regex page, whose changed regexes are bound into the lookup select policy
        policyRegexPage = new PolicyRegexPage("Lookup Switch Regex Page", Messages.SwitchItemRegexPage_Title, null); //$NON-NLS-1$
        policyRegexPage.setMessage(Messages.SwitchItemRegexPage_Description);
        pages.add(policyRegexPage);
    }

    @Override
    protected boolean addAdditionalLookupSelectProperties(Policy policy, PolicyBindWizardContext policyBindWizardContext)
    {
        // Get the switch values
        String switchValuePath = (String) policyBindWizardContext.getValueMap().get("com.ibm.nex.datatools.policy.ui.editors.wizards.switchValuePathItem"); //$NON-NLS-1$
       
        // Without a switch path the problem is logged and false is returned before any property is
        // bound.
        if (switchValuePath == null)
        {
            DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", //$NON-NLS-1$
                    Messages.SwitchedIdCcnMaskPageProvider_NoSwitchPath);
            return false;
        }

        // Add the switch policy property & value
        PolicyProperty switchPathProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.switchPathPolicyProperty"); //$NON-NLS-1$
        // The switch path is bound as a record path, with the same string filling both value
        // arguments.
        switchPathProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, switchValuePath, switchValuePath));

        // Add the default datasource property & value
        String defaultDataSourceName = (String) policyBindWizardContext.getValueMap().get("com.ibm.nex.datatools.policy.ui.editors.wizards.defaultLookupTableNameItem"); //$NON-NLS-1$
        // A null or empty default table name leaves the default data source property unbound.
        if (defaultDataSourceName != null && !defaultDataSourceName.isEmpty())
        {
            PolicyProperty defaultDataSourceProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.defaultDataSource"); //$NON-NLS-1$
            defaultDataSourceProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, defaultDataSourceName, defaultDataSourceName));
        }
        
        // Check for changed regexes
        if (policyRegexPage != null)
        {
            // Entries are keyed by runtime policy, each holding the regexes changed for it; a null
            // or empty map means nothing changed, and no regex property is bound.
            Map<com.ibm.nex.ois.runtime.Policy, Map<String, String>> changedItemsMap = policyRegexPage.getMapOfChangedItems();
            if (changedItemsMap != null && !changedItemsMap.isEmpty())
            {
                // Add the changed regexes to a list of map entries
                List<Map.Entry<String, String>> propertyMap = new ArrayList<Map.Entry<String, String>>();

                Set<Map.Entry<com.ibm.nex.ois.runtime.Policy, Map<String, String>>> changedItemsSet = changedItemsMap
                        .entrySet();
                // Flattens every policy's changes into one list: two policies with one changed
                // regex each give a list of two entries. Entries are appended in the order they
                // are met, so a key changed under two policies appears twice.
                for (Map.Entry<com.ibm.nex.ois.runtime.Policy, Map<String, String>> changedItem : changedItemsSet)
                {
                    Map<String, String> changeMap = changedItem.getValue();
                    Set<Map.Entry<String, String>> changedRegexEntrySet = changeMap.entrySet();
                    for (Map.Entry<String, String> changedRegexEntry : changedRegexEntrySet)
                    {
                        propertyMap.add(ServiceModelHelper.createStringToStringMapEntry(changedRegexEntry.getKey(),
                                changedRegexEntry.getValue()));
                    }
                }
                
                // Set the regexes to a map property
                PolicyProperty changedRegexMapProperty = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.userSuppliedRegexesProperty"); //$NON-NLS-1$
                changedRegexMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(
                        PropertyBindingType.LITERAL, propertyMap));
                // True is returned whether or not regexes were bound; only a missing switch path
                // yields false.
                return true;
            }
        }

        return true;
    }

    @Override
    protected String getLookupSelectPolicyId()
    {
        // Overrides the lookup select policy id with the switched variant.
        return "com.ibm.nex.core.models.policy.switchedLookupSelectPolicy"; //$NON-NLS-1$
    }
}
