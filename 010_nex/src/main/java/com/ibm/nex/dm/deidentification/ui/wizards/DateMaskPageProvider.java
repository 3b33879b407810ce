/*
 * Chooses the wizard page for the three date masking policies, each matched by its id, and
 * inherits the finish step that binds the page's values to the policy's properties.
 */
package com.ibm.nex.dm.deidentification.ui.wizards;

import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;

import java.util.List;

public class DateMaskPageProvider extends AbstractDeidentificationMaskPageProvider {
	/**
	 * Variable with Copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";
	
	public static final String RANDOM_DATE_IN_RANGE_POLICY_ID = "com.ibm.nex.core.models.policy.randomDateInRangePolicy";
	public static final String RANDOM_DATE_IN_RANGE_PAGE_ID = "com.ibm.nex.datatools.policy.ui.randomDateInRangeMaskOptions";
	
	public static final String ROUND_DATE_TO_MONTH_POLICY_ID = "com.ibm.nex.core.models.policy.roundDateToMonthPolicy";
	public static final String ROUND_DATE_TO_MONTH_PAGE_ID = "com.ibm.nex.datatools.policy.ui.roundDateToMonthMaskOptions";
	
	public static final String ROUND_DATE_TO_YEAR_POLICY_ID = "com.ibm.nex.core.models.policy.roundDateToYearPolicy";
	public static final String ROUND_DATE_TO_YEAR_PAGE_ID = "com.ibm.nex.datatools.policy.ui.roundDateToYearMaskOptions";
	
	/**
	 * Replaces the inherited page choice entirely, so the scramble and swap policy ids get no page
	 * here. A null id or an already filled list is returned untouched, and any other id leaves the
	 * list empty.
	 */
	@Override
	public List<PolicyBindPage> getPolicyBindPages() {
		List<PolicyBindPage> pages = getPages();
		String policyId = getPolicyId();
		if (policyId == null)
			return pages;
		
		if (!pages.isEmpty())
			return pages;
		
		PolicyBindPage page;
		
		if (policyId.equals(RANDOM_DATE_IN_RANGE_POLICY_ID)){
			page = createPolicyWizardPage(RANDOM_DATE_IN_RANGE_PAGE_ID, 1);
			pages.add(page);
		} else if (policyId.equals(ROUND_DATE_TO_MONTH_POLICY_ID)){
			page = createPolicyWizardPage(ROUND_DATE_TO_MONTH_PAGE_ID, 1);
			pages.add(page);
		} else if (policyId.equals(ROUND_DATE_TO_YEAR_POLICY_ID)){
			page = createPolicyWizardPage(ROUND_DATE_TO_YEAR_PAGE_ID, 1);
			pages.add(page);
		}
		return pages;
	}
}
