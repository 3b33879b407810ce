/*
 * Base for vendor-specific alias builders. The PolicyBinding overload unwraps the binding's policy
 * and hands it to the abstract Policy overload, which each subclass implements. getVendorDBAlias
 * maps a load policy id to a new, empty alias object of the matching vendor type from LoadFactory.
 * Subclasses fill that object in.
 */
package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadFactory;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 * The base class for Distributed Vendor-specific Database Alias creators. 
 *
 */
public abstract class AbstractDistributedVendorLoadRequestBuilder implements
		DistributedLoadRequestBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011";

	@Override
	public AbstractLoadDBAlias createDatabaseAliasOptions(
			PolicyBinding policyBinding) throws CoreException {
		Policy policy=policyBinding.getPolicy();
		
		// Subclasses only deal with the Policy; this overload is the entry point used through
		// DistributedLoadRequestBuilder.
		return createDatabaseAliasOptions(policy);
	} // end createDatabaseAliasOptions(.)
	

	
	public abstract AbstractLoadDBAlias createDatabaseAliasOptions(
			Policy policy) throws CoreException;

	/**
	 * policyId must not be null, because equals is called on it. The comparison is exact and
	 * case-sensitive. For example, the db2luw load policy id yields a DB2CS alias and the db2zos
	 * id yields a DB2MF alias.
	 */
	protected AbstractLoadDBAlias getVendorDBAlias(String policyId) {
		if (policyId.equals("com.ibm.nex.ois.runtime.policy.oracleLoadPolicy")) {
 
			return LoadFactory.eINSTANCE.createOracleDBAlias();
		} else if (policyId.equals("com.ibm.nex.ois.runtime.policy.db2luwLoadPolicy")) {

			return LoadFactory.eINSTANCE.createDB2CSDBAlias();
		} else if (policyId.equals("com.ibm.nex.ois.runtime.policy.db2zosLoadPolicy")) {

			return LoadFactory.eINSTANCE.createDB2MFDBAlias();
		} else if (policyId.equals("com.ibm.nex.ois.runtime.policy.sybaseLoadPolicy")) {

			return LoadFactory.eINSTANCE.createSybaseDBAlias();
		} else if (policyId.equals("com.ibm.nex.ois.runtime.policy.informixLoadPolicy")) {

			return LoadFactory.eINSTANCE.createInformixDBAlias();
		} else if (policyId.equals("com.ibm.nex.ois.runtime.policy.sqlServerLoadPolicy")) {
 
			return LoadFactory.eINSTANCE.createSQLServerDBAlias();
		} else if (policyId.equals("com.ibm.nex.ois.runtime.policy.teradataLoadPolicy")) {
 
			return LoadFactory.eINSTANCE.createTeradataDBAlias();
		} else if (policyId.equals("com.ibm.nex.ois.runtime.policy.netezzaLoadPolicy")) {
 
			return LoadFactory.eINSTANCE.createNetezzaDBAlias();
		} else if (policyId.equals("com.ibm.nex.ois.runtime.policy.hadoopHiveLoadPolicy")) {
 
			return LoadFactory.eINSTANCE.createHadoopDBAlias();
		}

		// Any id not listed above yields null, so callers must check the result before using it.
		return null;
	}

}
