/*
 * Maps a row of OPTIM_WO_STATES, keyed by the state ID together with the work flow ID, and
 * declares three queries that read a flow's states. Flags are stored as trimmed strings, and the
 * queries treat 'Y' in ACTIVE as on. Each setter goes through setAttributeValue instead of
 * assigning its field.
 */
package com.ibm.nex.work.order.management.api.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A state of a work flow. A work order starts in the work flow's "new" state, the state with the
 * lowest id; states can be switched off (ACTIVE) and can ask for a notification (NOTIFY).
 */
@Entity(name = "State")
@Table(name = "OPTIM_WO_STATES")
@NamedQueries({
		// getNewState picks, within the given flow, the row whose ID equals the smallest ID of
		// that flow: states 3, 5 and 9 give 3. getActiveStates keeps only ACTIVE='Y' rows and
		// getAllStatesByWFID keeps all rows, both by ascending ID.
		@NamedQuery(name = "getNewState", sql = "SELECT * FROM ${schema}.OPTIM_WO_STATES W WHERE W.WF_ID=${WF_ID} AND W.ID=(SELECT MIN(S.ID) FROM ${schema}.OPTIM_WO_STATES S WHERE S.WF_ID=W.WF_ID)"),
		@NamedQuery(name = "getActiveStates", sql = "SELECT * FROM ${schema}.OPTIM_WO_STATES WHERE WF_ID=${WF_ID} AND ACTIVE='Y' ORDER BY ID"),
		@NamedQuery(name = "getAllStatesByWFID", sql = "SELECT * FROM ${schema}.OPTIM_WO_STATES WHERE WF_ID=${WF_ID} ORDER BY ID") })
public class State extends AbstractAuditEntity {

	@Attribute(nullable = false)
	@Column(name = "ID")
	@PrimaryKey
	private int id;

	// Part of the key, so the same state ID may recur in different flows.
	@Attribute(nullable = false)
	@Column(name = "WF_ID")
	@PrimaryKey
	private int workFlowId;

	@Attribute(nullable = false)
	@Column(name = "STATE", trim = true)
	private String state;

	@Attribute
	@Column(name = "OWNER")
	private int owner;

	// Rows whose ACTIVE is not 'Y', null included, are left out of getActiveStates.
	@Attribute
	@Column(name = "ACTIVE", trim = true)
	private String active;

	@Attribute
	@Column(name = "CONFIGURABLE", trim = true)
	private String configurable;

	@Attribute
	@Column(name = "NOTIFY", trim = true)
	private String notify;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		setAttributeValue("id", id);
	}

	public int getWorkFlowId() {
		return workFlowId;
	}

	public void setWorkFlowId(int workFlowId) {
		setAttributeValue("workFlowId", workFlowId);
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		setAttributeValue("state", state);
	}

	public int getOwner() {
		return owner;
	}

	public void setOwner(int owner) {
		setAttributeValue("owner", owner);
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		setAttributeValue("active", active);
	}

	public String getConfigurable() {
		return configurable;
	}

	public void setConfigurable(String configurable) {
		setAttributeValue("configurable", configurable);
	}

	public String getNotify() {
		return notify;
	}

	public void setNotify(String notify) {
		setAttributeValue("notify", notify);
	}
}
