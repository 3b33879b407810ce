/*
 * Supplies the wizard pages for a switched lookup mask policy: the pages from
 * SwitchedLookupMaskPageProvider, with a column mapper page placed first. The build runs once, on
 * the first call that finds a policy id and an empty page list; other calls return getPages() as
 * it stands. Besides publishing the mapper page in the wizard context's value map, the build
 * stores the parent path of the selected entity there for other pages to read.
 */
package com.ibm.nex.dm.lookup.ui.wizards;

import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyColumnMapperPage;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.List;

public class ExtendedSwitchedLookupMaskPageProvider extends SwitchedLookupMaskPageProvider
{
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

    final public String POLICY_COLUMN_MAPPER = "Policy Column Mapper"; //$NON-NLS-1$

    private PolicyColumnMapperPage lookupColumnMapper;

    public ExtendedSwitchedLookupMaskPageProvider()
    {
        super();
    }

    public ExtendedSwitchedLookupMaskPageProvider(String policyId)
    {
        super(policyId);
    }

    @Override
    public List<PolicyBindPage> getPolicyBindPages()
    {
        List<PolicyBindPage> pages = getPages();
        String policyId = getPolicyId();
        // A non-empty list skips the build, so the mapper page is never inserted twice.
        if (policyId != null && pages.isEmpty())
        {
            // load the superclass pages
            pages = super.getPolicyBindPages();

            // create the lookupColumnMapper page
            lookupColumnMapper = new PolicyColumnMapperPage(
                    POLICY_COLUMN_MAPPER,
                    Messages.LegacyPrivacyPolicyWizard_mapperPageTitle, null);
            
            lookupColumnMapper.setMessage(Messages.LegacyPrivacyPolicyWizard_mapperPageMessage);
            lookupColumnMapper.setLeftGroupText(Messages.LegacyPrivacyPolicyWizard_mapperLeftGroupPrefix);
            lookupColumnMapper.setRightGroupText(Messages.LegacyPrivacyPolicyWizard_mapperRightGroupPrefix);
            lookupColumnMapper.setMapGroupText(Messages.LegacyPrivacyPolicyWizard_mapperMapGroupText);
            lookupColumnMapper.setPolicyBindWizardContext(getPolicyBindWizardContext());
            getPolicyBindWizardContext().getValueMap().put(PolicyColumnMapperPage.POLICY_COLUMN_MAPPER_PAGE_NAME,
                    lookupColumnMapper);

            // puts lookupColumnMapper at the front.
            pages.add(0, lookupColumnMapper);
            
            // store the path of the parent of the selected entity
            String prefix = getPolicyBindWizardContext().getSelectedEntityPath();
            
            // Cuts off the last segment: "/db/schema/Customer" becomes "/db/schema", and a path
            // without '/' is kept whole. The selected entity path must be non-null here or
            // lastIndexOf throws.
            int lastIndex = prefix.lastIndexOf("/");
            if (lastIndex != -1)
            {
                prefix = prefix.substring(0, lastIndex);
            }
            getPolicyBindWizardContext().getValueMap().put("com.ibm.nex.datatools.policy.ui.editors.wizards.lookupMaskEntityPathPrefix",
                    prefix);

            return pages;
        }
        return pages;
    }

}
