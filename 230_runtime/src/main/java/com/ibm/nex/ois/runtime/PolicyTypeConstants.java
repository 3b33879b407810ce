package com.ibm.nex.ois.runtime;

/**
 * The policy types the ais runtime knows about; 
 *
 */
public class PolicyTypeConstants {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Policies defined in the OIS runtime plug-in with this type are
	 * considered privacy related policies and can be used in policies of kind
	 * <id>com.ibm.nex.ois.runtime.oisPrivacyPolicyKind</id>
	 */
	public static final String OIS_PRIVACY_POLICY_TYPE = "com.ibm.nex.ois.runtime.oisPrivacyPolicyType"; //$NON-NLS-1$
}
