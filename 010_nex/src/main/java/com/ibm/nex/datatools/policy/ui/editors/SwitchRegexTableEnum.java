/*
 * Tags that identify the policy and regular-expression table columns.
 */
package com.ibm.nex.datatools.policy.ui.editors;

public enum SwitchRegexTableEnum {
	POLICY,
	REGULAREXPRESSION
}
