/*
 * Maps rows of dd_service_policies, each a policy binding attached to a service, with the binding
 * itself held as the entity's persistence content. Each row refers to its service through
 * service_id and also stores an external policy id and a policy type. The named queries count all
 * rows or fetch rows by service combined with row id, external policy id, or neither.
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

/**
 * The service policy entity class.
 * 
 */
@Entity(name = "ServicePolicy") 
@Table(name = "dd_service_policies")
@NamedQueries(
		{
			// Parameters bind by position: the by-id query takes the service id before the row id,
			// and the ext-id query takes the service id before policy_ext_id.
			@NamedQuery(name=ServicePolicy.SERVICE_POLICY_GET_COUNT, sql = "select count(*) from dd_service_policies"),
			@NamedQuery(name=ServicePolicy.SERVICE_POLICY_GET_BY_ID_AND_SERVICE, sql = "select * from dd_service_policies where service_id = ? and id = ?"),
			@NamedQuery(name=ServicePolicy.SERVICE_POLICY_GET_ALL_POLICIES_IN_SERVICE, sql = "select * from dd_service_policies where service_id = ?"),
			@NamedQuery(name=ServicePolicy.SERVICE_POLICY_GET_POLICIES_BY_SERVICE_AND_POLICY_EXT_ID, sql = "select * from dd_service_policies where service_id = ? and policy_ext_id = ?")
		}
		)
public class ServicePolicy extends AbstractDesignDirectoryContentEntity<PolicyBinding> {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	public static final String SERVICE_POLICY_GET_COUNT = "getCount";
	public static final String SERVICE_POLICY_GET_BY_ID_AND_SERVICE = "getServicePolicyWithId";
	public static final String SERVICE_POLICY_GET_ALL_POLICIES_IN_SERVICE = "getServicePolicies";
	public static final String SERVICE_POLICY_GET_POLICIES_BY_SERVICE_AND_POLICY_EXT_ID = "getServicePoliciesByPolicyExtId";
	
	@Attribute(nullable = false)
	@Column(name = "service_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_services")
	private String serviceId;
	
	// Not a foreign key; combined with service_id it selects rows in
	// SERVICE_POLICY_GET_POLICIES_BY_SERVICE_AND_POLICY_EXT_ID, and more than one row may match.
	@Attribute(nullable = false)
	@Column(name = "policy_ext_id", trim = true)
	private String policyExtId;
	
	@Attribute(nullable = false)
	@Column(name = "policy_type", trim = true)
	private String policyType;

	/**
	 * @return the serviceId
	 */
	public String getServiceId() {
		return serviceId;
	}

	/**
	 * @param serviceId the serviceId to set
	 */
	public void setServiceId(String serviceId) {
		// Unlike the setters in Service, this and the other setters here assign the field
		// directly.
		this.serviceId = serviceId;
	}
	
	
	/**
	 * @return the policyExtId
	 */
	public String getPolicyExtId() {
		return policyExtId;
	}

	/**
	 * @param policyExtId the policyExtId to set
	 */
	public void setPolicyExtId(String policyExtId) {
		this.policyExtId = policyExtId;
	}
	/**
	 * @return the policyType
	 */
	public String getPolicyType() {
		return policyType;
	}

	/**
	 * @param policyType the policyType to set
	 */
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	/**
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public Class getPersistenceContentType() {
		// The content is stored and loaded as a PolicyBinding, which matches the entity's generic
		// type.
		return PolicyBinding.class;
	}


}
