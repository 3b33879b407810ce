package com.ibm.nex.datatools.dap.ui.editors;

/**
 * The PrivacyComplianceStatus is used by the table item.
 *
 */
public enum PrivacyComplianceStatusType {

	/**
	 * Used by PrivacyPoliciesLabelProvider to pick the compliance text and icon for each table
	 * row.
	 */
	COMPLIANT,
	NON_COMPLIANT,
	NOT_APPLICABLE
}
