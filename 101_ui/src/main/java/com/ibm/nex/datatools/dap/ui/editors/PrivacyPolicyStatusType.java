/*
 * Two states a privacy policy can have: in error or OK.
 */
package com.ibm.nex.datatools.dap.ui.editors;

public enum PrivacyPolicyStatusType {
	
	PRIVACY_POLICY_IN_ERROR, PRIVACY_POLICY_OK;
}
