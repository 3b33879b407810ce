package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * The {@code ServicePolicyEntity} class is used to model rows in the 
 * {@code dd_service_policy_entities} table.
 *
 */
@Entity(name = "ServicePolicyEntity")
@Table(name = "dd_service_policy_entities")
@NamedQueries({
	// Query names are looked up by string, so renaming one means updating every caller that passes
	// that name.
	@NamedQuery(name = "getCount", 
			sql = "select count(*) from dd_service_policy_entities"),
	@NamedQuery(name = "getServicePolicyEntityWithId", 
			sql = "select * from dd_service_policy_entities where policy_id = ? and entity_id = ?"),
	@NamedQuery(name = "getSVCPolicyEntityForEntityIdCount", 
			sql = "select count(*) from dd_service_policy_entities where entity_id = ?"),
	@NamedQuery(name = "getServicePolicyEntities", 
			sql = "select * from dd_service_policy_entities where policy_id = ?")
})
public class ServicePolicyEntity extends AbstractEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	// Exposes the entity-id count query name so callers can refer to it without repeating the
	// literal.
	public static final String SVCPolicyEntity_IdCountQuery ="getSVCPolicyEntityForEntityIdCount";

	
	// serviceId, policyId and entityId together form the composite primary key, and each must
	// refer to an existing row in its referenced table.
	@Attribute(nullable = false)
	@Column(name = "service_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_services")
	@PrimaryKey
	private String serviceId;
	
	@Attribute(nullable = false)
	@Column(name = "policy_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_service_policies")
	@PrimaryKey
	private String policyId;
	
	
    // A nonzero result from getSVCPolicyEntityForEntityIdCount means this entity id is still used
    // by at least one service policy row.
    @Attribute(nullable = false)
	@Column(name = "entity_id", trim = true)
	@ForeignKey(referencedColumnName = "id", referencedTableName = "dd_entities")
	@PrimaryKey
    private String entityId;
    
    @Attribute(nullable = false)
	@Column(name = "policy_ext_id", trim = true)
    private String policyExtId;
    
    @Attribute(nullable = false)
	@Column(name = "policy_type", trim = true)
    private String policyType;
    

	
	// contentId is the only optional column here; the other five are declared non-nullable.
	@Attribute(nullable = true)
	@Column(name = "content_id", trim = true)
	private String contentId;
	
	
	

	/**
	 * @return the policyId
	 */
	public String getPolicyId() {
		return policyId;
	}

	/**
	 * @param policyId the policyId to set
	 */
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	/**
	 * @return the entityId
	 */
	public String getEntityId() {
		return entityId;
	}

	/**
	 * @param entityId the entityId to set
	 */
	public void setEntityId(String entityId) {
		this.entityId = entityId;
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
	 * @return the serviceId
	 */
	public String getServiceId() {
		return serviceId;
	}

	/**
	 * @param serviceId the serviceId to set
	 */
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * @return the contentId
	 */
	public String getContentId() {
		return contentId;
	}

	/**
	 * @param contentId the contentId to set
	 */
	public void setContentId(String contentId) {
		// Goes through setAttributeValue rather than assigning the field directly; the name passed
		// must match the field name "contentId" exactly.
		this.setAttributeValue("contentId", contentId);
	}

}
