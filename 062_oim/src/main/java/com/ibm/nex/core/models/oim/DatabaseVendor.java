package com.ibm.nex.core.models.oim;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * The database vendors a load request can target, each with the id of its load policy.
 */
public enum DatabaseVendor {

	ORACLE("com.ibm.nex.ois.runtime.policy.oracleLoadPolicy"), //-NLS-1$
	DB2LUW("com.ibm.nex.ois.runtime.policy.db2luwLoadPolicy"), //-NLS-1$
	DB2ZOS("com.ibm.nex.ois.runtime.policy.db2zosLoadPolicy"), //-NLS-1$
	SYBASE("com.ibm.nex.ois.runtime.policy.sybaseLoadPolicy"), //-NLS-1$
	INFORMIX("com.ibm.nex.ois.runtime.policy.informixLoadPolicy"), //-NLS-1$
	SQL_SERVER("com.ibm.nex.ois.runtime.policy.sqlServerLoadPolicy"), //-NLS-1$
	TERADATA("com.ibm.nex.ois.runtime.policy.teradataLoadPolicy"), //-NLS-1$
	NETEZZA("com.ibm.nex.ois.runtime.policy.netezzaLoadPolicy"), //-NLS-1$
	HIVE("com.ibm.nex.ois.runtime.policy.hadoopHiveLoadPolicy"); //-NLS-1$

	private final String loadPolicyId;

	private DatabaseVendor(String loadPolicyId) {
		this.loadPolicyId = loadPolicyId;
	}

	public String getLoadPolicyId() {
		return loadPolicyId;
	}

	/**
	 * The vendor whose load policy the binding holds, or null.
	 */
	public static DatabaseVendor getDbVendor(PolicyBinding policyBinding) {
		// A null binding, a binding without a policy, or a policy whose id is no vendor's load
		// policy id all give null.
		if (policyBinding == null) {
			return null;
		}
		Policy policy = policyBinding.getPolicy();
		if (policy == null) {
			return null;
		}
		for (DatabaseVendor vendor : values()) {
			// The ids are compared exactly, so case matters. A null policy id matches no vendor.
			if (vendor.loadPolicyId.equals(policy.getId())) {
				return vendor;
			}
		}
		return null;
	}
}
