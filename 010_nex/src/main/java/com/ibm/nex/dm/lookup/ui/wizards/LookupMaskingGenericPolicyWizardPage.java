/*
 * Wizard page for lookup masking that hides itself unless a random seed is needed. At construction
 * it inspects its descriptor's property groups once and records whether the page carries at most
 * one property. updateInformation then combines that flag with the wizard context to decide
 * whether the page is skipped.
 */
package com.ibm.nex.dm.lookup.ui.wizards;

import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.utils.PropertyGroup;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;

public class LookupMaskingGenericPolicyWizardPage extends GenericPolicyWizardPage
{
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

    protected boolean hasOnlyRandomSeedProperty = false;

    public LookupMaskingGenericPolicyWizardPage(String pageId, String pageName, String title, ImageDescriptor titleImage)
    {
        super(pageName, title, titleImage);
        setPageId(pageId);
        // Called from the constructor, so an override in a subclass runs before that subclass's
        // own field initializers.
        initializePage();
    }

    /**
     * Determines whether the page holds at most a single property.
     */
    protected void initializePage()
    {
        // No groups, a single null group, or one group with zero or one reference make the flag
        // true; two or more groups, or one group with two or more references, make it false.
        // Example: one group holding references a and b gives false.
        List<PropertyGroup> groups = getPolicyWizardPageDescriptor().getPropertyGroups();
        int groupSize = groups.size();
        if (groupSize == 0)
        {
            hasOnlyRandomSeedProperty = true;
        }
        else if (groupSize > 1)
        {
            hasOnlyRandomSeedProperty = false;
        }
        else
        {
            PropertyGroup group = groups.get(0);
            if (group == null)
            {
                hasOnlyRandomSeedProperty = true;
            }
            else
            {
                List<PropertyReference> propertyReferences = group.getPropertyReferences();
                int refSize = propertyReferences.size();
                if (refSize == 0)
                {
                    hasOnlyRandomSeedProperty = true;
                }
                else if (refSize == 1)
                {
                    hasOnlyRandomSeedProperty = true;
                }
                else
                {
                    hasOnlyRandomSeedProperty = false;
                }
            }
        }
    }

    @Override
    public void updateInformation(PolicyBindWizardContext context)
    {
        // When the flag is false the skip state is left untouched.
        if (hasOnlyRandomSeedProperty)
        {
            // only consider the page if we need to set the random seed
            setSkip(!context.isRandomMaskPolicy());
        }
    }

}
