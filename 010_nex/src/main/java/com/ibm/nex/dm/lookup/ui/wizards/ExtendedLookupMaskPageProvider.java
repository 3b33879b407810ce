/*
 * Supplies the wizard pages for a lookup mask policy: the pages built by LookupMaskPageProvider,
 * with a column mapper page placed first. The list is built once, on the first call that finds a
 * policy id and an empty page list; any other call returns getPages() as it stands. The mapper
 * page is also stored in the wizard context's value map, so code that holds only the context can
 * reach it.
 */
package com.ibm.nex.dm.lookup.ui.wizards;

import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyColumnMapperPage;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.List;

public class ExtendedLookupMaskPageProvider extends LookupMaskPageProvider
{
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

    final public String POLICY_COLUMN_MAPPER = "Policy Column Mapper"; //$NON-NLS-1$

    /**
     * Null until the page build below assigns it.
     */
    private PolicyColumnMapperPage lookupColumnMapper;

    public ExtendedLookupMaskPageProvider()
    {
        super();
    }

    public ExtendedLookupMaskPageProvider(String policyId)
    {
        super(policyId);
    }

    @Override
    public List<PolicyBindPage> getPolicyBindPages()
    {
        List<PolicyBindPage> pages = getPages();
        String policyId = getPolicyId();
        // With no policy id nothing is built and the empty list comes back; a non-empty list skips
        // the build, so the mapper page is not added twice.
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
            // A put on the value map replaces any page stored earlier under the same name.
            getPolicyBindWizardContext().getValueMap().put(PolicyColumnMapperPage.POLICY_COLUMN_MAPPER_PAGE_NAME,
                    lookupColumnMapper);

            // puts lookupColumnMapper at the front.
            pages.add(0, lookupColumnMapper);
            
            return pages;
        }
        return pages;
    }

}
