/*
 * Stores link rows that record which registered server holds a policy, one row per policy and
 * server registration pair in OPTIM_POLICY_SERVER_MAP. The named queries read the table both ways:
 * from a policy (by UUID or by policy ID) to the server registration UUIDs, and from a server
 * registration UUID back to policy UUIDs. The string constants feed the annotations, so the
 * entity, table and queries are found under the same names.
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
 * The Entity that maps policies to the server they reside in.
 * 
 *
 */
@Entity(name = ServerPolicyMap.SERVER_POLICYMAP_ENTITY_NAME)
@Table(name = ServerPolicyMap.SERVER_POLICYMAP_TABLE_NAME)
@NamedQueries({
		// Every query returns one column. The ${schema} and ${...} column tokens are placeholders
		// filled by name, so parameter names must match them.
		@NamedQuery(name = ServerPolicyMap.GET_COUNT, sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_POLICY_SERVER_MAP"),
		@NamedQuery(name = ServerPolicyMap.GET_SERVERS_BY_UUID, sql = "SELECT SERVER_REGISTRATION_UUID FROM ${schema}.OPTIM_POLICY_SERVER_MAP WHERE POLICY_UUID = ${POLICY_UUID}"),
		@NamedQuery(name = ServerPolicyMap.GET_SERVERS_BY_POLICYID, sql = "SELECT SERVER_REGISTRATION_UUID FROM ${schema}.OPTIM_POLICY_SERVER_MAP WHERE POLICY_ID = ${POLICY_ID}"),
		@NamedQuery(name = ServerPolicyMap.GET_POLICIES_BY_SERVER_UUID, sql = "SELECT POLICY_UUID FROM ${schema}.OPTIM_POLICY_SERVER_MAP WHERE SERVER_REGISTRATION_UUID = ${SERVER_REGISTRATION_UUID}")
})
public class ServerPolicyMap extends AbstractEntity {

	/**
	 * The copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";

	public static final String SERVER_POLICYMAP_ENTITY_NAME = "ServerPolicyMap";
	public static final String SERVER_POLICYMAP_TABLE_NAME = "OPTIM_POLICY_SERVER_MAP";

	// These constants are the query names used both in the annotations above and by callers;
	// renaming one changes both sides.
	public static final String GET_COUNT = "getCount";
	public static final String GET_SERVERS_BY_UUID = "getServersByUUID";
	public static final String GET_SERVERS_BY_POLICYID = "getServersByPolicyID";
	public static final String GET_POLICIES_BY_SERVER_UUID = "getPoliciesByServerUUID";

	// policyUUID and serverRegistrationUUID are both @PrimaryKey fields, so the pair is the row's
	// identity. One policy can appear once for each server registration.
	@Attribute(nullable = false)
	@Column(name = "POLICY_UUID", trim = true)
	@PrimaryKey
	private String policyUUID;

	// policyID is outside the key, but GET_SERVERS_BY_POLICYID filters on it, so it must be
	// populated for that lookup to match.
	@Attribute(nullable = false)
	@Column(name = "POLICY_ID", trim = true)
	private String policyID;

	@Attribute(nullable = false)
	@Column(name = "SERVER_REGISTRATION_UUID", trim = true)
	@PrimaryKey
	private String serverRegistrationUUID;

	/**
	 * @return the policyUUID
	 */
	public String getPolicyUUID() {
		return policyUUID;
	}

	/**
	 * @param policyUUID
	 *            the policyUUID to set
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
	 * @param policyID
	 *            the policyID to set
	 */
	public void setPolicyID(String policyID) {
		this.policyID = policyID;
	}

	/**
	 * @return the serverRegistrationUUID
	 */
	public String getServerRegistrationUUID() {
		return serverRegistrationUUID;
	}

	/**
	 * @param serverRegistrationUUID
	 *            the serverRegistrationUUID to set
	 */
	public void setServerRegistrationUUID(String serverRegistrationUUID) {
		this.serverRegistrationUUID = serverRegistrationUUID;
	}
}
