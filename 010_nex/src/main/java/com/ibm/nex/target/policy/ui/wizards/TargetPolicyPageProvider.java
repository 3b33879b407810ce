/*
 * Supplies wizard pages for target policies and creates their bindings when the wizard finishes.
 * Only the service diagnostics policy gets a page: a single generic page built from the
 * SERVICE_DIAGNOSTICS_POLICY_PAGE descriptor, and isHasPages reports true for that policy alone.
 * On finish, a binding is created at the next target binding index. For the diagnostics policy,
 * the values typed on that page, or the descriptor defaults where a value was left empty, are
 * bound to the matching input or output properties before the binding is added to the wizard
 * context. OnBindWizardFinish therefore needs getPolicyBindPages to have built the page first.
 */
package com.ibm.nex.target.policy.ui.wizards;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.AbstractPolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.policy.PropertyType;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Adds appropriate wizard pages for specified policies.
 * 
 */
public class TargetPolicyPageProvider extends AbstractPolicyBindPageProvider
{

    /*
     * Tag identifying the descriptor for the disable constraints pages
     */
    public static final String DISABLE_CONSTRAINTS_POLICY_PAGE = "com.ibm.nex.ois.runtime.policy.disableConstraintsPage"; //$NON-NLS-1$

    /**
     * Descriptor tag used to build the service diagnostics page.
     */
    public static final String SERVICE_DIAGNOSTICS_POLICY_PAGE = "com.ibm.nex.datatools.policy.ui.serviceDiagnosticsPage"; //$NON-NLS-1$

    /**
     * Default constructor.
     */
    public TargetPolicyPageProvider()
    {
        super();
    }

    /**
     * Constructor.
     * 
     * @param policyId
     *            the policy Id
     */
    public TargetPolicyPageProvider(String policyId)
    {
        super(policyId);
    }

    @Override
    public boolean OnBindWizardFinish() throws CoreException
    {
        PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
        // The index is the number of target bindings already on the plan, so with two existing
        // bindings the new one gets 2. The access plan must be a ServiceAccessPlan or the cast
        // throws.
        PolicyBinding policyBinding = super.createPolicyBinding(
                ((ServiceAccessPlan) policyBindWizardContext.getAccessPlan()).getTargetPolicyBindings().size(), policyBindWizardContext);

        // Add values from the Service Diagnostics Page, which stores them in its own fashion
        String policyId = getPolicyId();
        // Unlike isHasPages, this comparison assumes a non-null policy id.
        if (policyId.equals("com.ibm.nex.ois.runtime.policy.serviceDiagnosticsPolicy")) //$NON-NLS-1$
        {
            Policy policy = policyBinding.getPolicy();
            
            PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
            // The diagnostics page is the only page built for this policy, at index 0, and an
            // empty list here throws. A page that is not a GenericPolicyWizardPage contributes no
            // values.
            PolicyBindPage page = getPages().get(0);
            if (page instanceof GenericPolicyWizardPage)
            {
                GenericPolicyWizardPage wizardPage = (GenericPolicyWizardPage) page;
                Map<PropertyReference, String> valueMap = wizardPage.getValueMap();
                Set<PropertyReference> propertyReferences = valueMap.keySet();
                for (PropertyReference propertyReference : propertyReferences)
                {
                    // Each reference is looked up among the input properties first, then among the
                    // output properties.
                    PolicyProperty property = PolicyModelHelper.getInputProperty(policy, propertyReference.getReference());
                    if (property == null)
                    {
                        property = PolicyModelHelper.getOutputProperty(policy, propertyReference.getReference());
                    }
                    if (property == null)
                    {
                        // An unknown reference aborts the finish with an error status, and the
                        // binding is not added to the context.
                        throw new CoreException(
                                new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui", "Unable to locate property " + propertyReference.getReference()) //$NON-NLS-1$ //$NON-NLS-2$
                        );
                    }
                    else
                    {
                        PropertyType propertyType = property.getPropertyType();
                        String propertyValue = valueMap.get(propertyReference);
                        // A non-empty user value wins; a null or empty one falls back to the
                        // descriptor's default value.
                        if (propertyValue != null && propertyValue.length() > 0)
                        {
                            // Property type value 1 binds as a record path with one argument, and
                            // 0 as a literal with the value given twice; any other type value
                            // leaves the property unbound.
                            if (propertyType.getValue() == 1)
                            {
                                property.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, propertyValue));
                            }
                            else if (propertyType.getValue() == 0)
                            {
                                property.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, propertyValue, propertyValue));
                            }
                        }
                        else
                        {
                            String defaultValue = policyUIInfo.getPolicyPropertyDescriptor(propertyReference).getDefaultPropertyValue();
                            // With no default either, the property stays unbound.
                            if (defaultValue != null && !(defaultValue.isEmpty()))
                            {
                                if (propertyType.getValue() == 1)
                                {
                                    property.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, defaultValue));
                                }
                                else if (propertyType.getValue() == 0)
                                {
                                    property.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, defaultValue, defaultValue));
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every policy id reaches this point, so a policy other than diagnostics is added without
        // any values copied from pages.
        policyBindWizardContext.addPolicyBinding(policyBinding, false);
        return true;
    }

    @Override
    public List<PolicyBindPage> getPolicyBindPages()
    {
        List<PolicyBindPage> pages = getPages();
        String policyId = getPolicyId();
        // Pages are built once, on the first call with a policy id and an empty list; policies
        // other than diagnostics get an empty list.
        if (policyId != null && pages.isEmpty())
        {
            if (policyId.equals("com.ibm.nex.ois.runtime.policy.serviceDiagnosticsPolicy")) //$NON-NLS-1$
            {
                PolicyBindPage page = createPolicyWizardPage(SERVICE_DIAGNOSTICS_POLICY_PAGE,
                        1);
                pages.add(page);
            }
            return pages;
        }
        return pages;
    }

    @Override
    public boolean isHasPages()
    {
        String policyId = getPolicyId();
        // Checks for null first, so a provider without a policy id reports no pages.
        if (policyId != null && policyId.equals("com.ibm.nex.ois.runtime.policy.serviceDiagnosticsPolicy")) //$NON-NLS-1$
        {
            return true;
        }
        return false;
    }

}
