/*
 * Stores link rows that record which directory connection holds a policy. Each row pairs a policy,
 * given by UUID and by policy ID, with one directory connection UUID in
 * OPTIM_POLICY_DIRECTORY_MAP. The named queries read the table in both directions: from a policy
 * (by UUID or by policy ID) to its connection UUIDs, and from a connection UUID back to policy
 * UUIDs. The string constants feed the annotations, so the entity, table and queries are looked up
 * by these same names.
 */
package com.ibm.nex.core.entity.policy;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * The Entity that maps policies to the directory connection they reside in.
 * 
 *
 */
@Entity(name = DirectoryPolicyMap.DIRECTORY_POLICYMAP_ENTITY_NAME)
@Table(name = DirectoryPolicyMap.DIRECTORY_POLICYMAP_TABLE_NAME)
@NamedQueries({
		// Each query returns a single column. ${schema} and the ${...} column tokens are
		// placeholders filled by name, so callers must pass parameters whose names match these
		// tokens exactly.
		@NamedQuery(name = DirectoryPolicyMap.GET_COUNT, sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_POLICY_DIRECTORY_MAP"),
		@NamedQuery(name = DirectoryPolicyMap.GET_DIRECTORIES_BY_UUID, sql = "SELECT DIRECTORY_CONNECTION_UUID FROM ${schema}.OPTIM_POLICY_DIRECTORY_MAP WHERE POLICY_UUID = ${POLICY_UUID}"),
		@NamedQuery(name = DirectoryPolicyMap.GET_DIRECTORIES_BY_POLICYID, sql = "SELECT DIRECTORY_CONNECTION_UUID FROM ${schema}.OPTIM_POLICY_DIRECTORY_MAP WHERE POLICY_ID = ${POLICY_ID}"),
		@NamedQuery(name = DirectoryPolicyMap.GET_POLICIES_BY_DIRECTORY_UUID, sql = "SELECT POLICY_UUID FROM ${schema}.OPTIM_POLICY_DIRECTORY_MAP WHERE DIRECTORY_CONNECTION_UUID = ${DIRECTORY_CONNECTION_UUID}")
})
public class DirectoryPolicyMap extends AbstractEntity {
	/**
	 * The copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";
	
	public static final String DIRECTORY_POLICYMAP_ENTITY_NAME = "DirectoryPolicyMap";
	public static final String DIRECTORY_POLICYMAP_TABLE_NAME = "OPTIM_POLICY_DIRECTORY_MAP";
	
	// These values name the queries declared above. Changing one renames the query for every
	// caller that passes the constant.
	public static final String GET_COUNT = "getCount";
	public static final String GET_DIRECTORIES_BY_UUID = "getDirectoriesByUUID";
	public static final String GET_DIRECTORIES_BY_POLICYID = "getDirectoriesByPolicyID";
	public static final String GET_POLICIES_BY_DIRECTORY_UUID = "getPoliciesByDirectoryUUID";
	
	// policyUUID and directoryConnectionUUID are both marked @PrimaryKey, so together the pair
	// identifies a row. A single policy can therefore appear once for each connection that holds
	// it.
	@Attribute(nullable=false)
	@Column(name="POLICY_UUID", trim=true)
	@PrimaryKey
	private String policyUUID;
	
	// policyID is not part of the key, but GET_DIRECTORIES_BY_POLICYID filters on it, so it must
	// be set for that lookup to find the row.
	@Attribute(nullable=false)
	@Column(name="POLICY_ID", trim=true)
	private String policyID;
	
	@Attribute(nullable=false)
	@Column(name="DIRECTORY_CONNECTION_UUID", trim=true)
	@PrimaryKey
	private String directoryConnectionUUID;

	/**
	 * @return the policyUUID
	 */
	public String getPolicyUUID() {
		return policyUUID;
	}

	/**
	 * @param policyUUID the policyUUID to set
	 */
	public void setPolicyUUID(String policyUUID) {
		this.policyUUID = policyUUID;
	}

	/**
	 * @return the policyID
	 */
	public String getPolicyID() {
		return policyID;
	}

	/**
	 * @param policyID the policyID to set
	 */
	public void setPolicyID(String policyID) {
		this.policyID = policyID;
	}

	/**
	 * @return the directoryConnectionUUID
	 */
	public String getDirectoryConnectionUUID() {
		return directoryConnectionUUID;
	}

	/**
	 * @param directoryConnectionUUID the directoryConnectionUUID to set
	 */
	public void setDirectoryConnectionUUID(String directoryConnectionUUID) {
		this.directoryConnectionUUID = directoryConnectionUUID;
	}	

}
