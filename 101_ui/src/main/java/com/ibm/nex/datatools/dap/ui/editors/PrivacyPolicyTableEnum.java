package com.ibm.nex.datatools.dap.ui.editors;

/**
 * Identifiers stored as table column data; ordinals do not match the column indexes.
 */
public enum PrivacyPolicyTableEnum {
	
	POLICY_STATUS, 		// Policy status
	POLICY_NAME, 		// Policy name
	ENTITY,					// Entity
	ATTRIBUTE,				// Attribute
	ENFORCEMENT,			// Policy Enforcement
	COMPLIANT;
}
