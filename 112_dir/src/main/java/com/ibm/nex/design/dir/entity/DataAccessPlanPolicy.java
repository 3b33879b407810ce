/*
 * Holds one policy attached to a data access plan in dd_dap_policies. Each row records the plan
 * id, the policy's external id and its type, and the entity's content is the policy itself as a
 * PolicyBinding. DataAccessPlanPolicy_DAPId_PolicyId_Query binds plan id then external id to find
 * a single row. DataAccessPlanPolicy_DAPIdQuery lists every policy of one plan.
 */
package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.model.policy.PolicyBinding;

@Entity(name = "DataAccessPlanPolicy")
@Table(name = "dd_dap_policies")
@NamedQueries({
		@NamedQuery(name = DataAccessPlanPolicy.DataAccessPlanPolicy_CountQuery, sql = "select count(*) from "
				+ "dd_dap_policies"),
		@NamedQuery(name = DataAccessPlanPolicy.DataAccessPlanPolicy_DAPId_PolicyId_Query, sql = "select * from "
				+ "dd_dap_policies"
				+ " where dap_id = ? and policy_ext_id = ?"),
		@NamedQuery(name = DataAccessPlanPolicy.DataAccessPlanPolicy_DAPIdQuery, sql = "select * from "
				+ "dd_dap_policies"
				+ " where dap_id = ?") }) 
public class DataAccessPlanPolicy
		extends
		AbstractDesignDirectoryContentEntity<PolicyBinding> {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	public static final String DataAccessPlanPolicy_CountQuery = "getCount";
	public static final String DataAccessPlanPolicy_DAPId_PolicyId_Query = "getDAPPolicyWithDapAndPolicyId";
	public static final String DataAccessPlanPolicy_DAPIdQuery = "getDAPPoliciesWithDapId";
	// Must name an existing id in dd_data_access_plans. DAPPolicyEntity rows refer to this table
	// through their policy_id column.
	@Attribute(nullable = false)
	@Column(name = "dap_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_data_access_plans")
	private String dapId;

	// Forms the lookup pair used by DataAccessPlanPolicy_DAPId_PolicyId_Query together with
	// dap_id.
	@Attribute(nullable = false)
	@Column(name = "policy_ext_id", trim = true)
	private String policyExtId;

	@Attribute(nullable = false)
	@Column(name = "policy_type", trim = true)
	private String policyType;


	public String getDapId() {
		return dapId;
	}

	public void setDapId(String dapId) {
		this.dapId = dapId;
	}	

	public String getPolicyExtId() {
		return policyExtId;
	}

	public void setPolicyExtId(String policyExtId) {
		this.policyExtId = policyExtId;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	// Content is always typed as PolicyBinding, whatever value policyType holds.
	@Override
	public Class getPersistenceContentType() {
		return PolicyBinding.class;
	}


}
