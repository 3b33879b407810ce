/*
 * Maps a row of OPTIM_WO_TRANSITIONS: an edge of a work flow from the state STATE_ID to the state
 * NEW_STATE_ID, keyed by ID together with WF_ID. getTransitionsByCurrentState lists the active
 * edges leaving one state, and getAllTransitionsByWFID lists every edge of a flow. The setters
 * pass through setAttributeValue.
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
 * A move of a work flow from one state to another; its id is the input that makes the move.
 */
@Entity(name = "Transition")
@Table(name = "OPTIM_WO_TRANSITIONS")
@NamedQueries({
		// Both queries sort by ascending ID; the first also needs ACTIVE='Y', so inactive
		// transitions out of a state never show up there.
		@NamedQuery(name = "getTransitionsByCurrentState", sql = "SELECT * FROM ${schema}.OPTIM_WO_TRANSITIONS WHERE WF_ID=${WF_ID} AND STATE_ID=${STATE_ID} AND ACTIVE='Y' ORDER BY ID"),
		@NamedQuery(name = "getAllTransitionsByWFID", sql = "SELECT * FROM ${schema}.OPTIM_WO_TRANSITIONS WHERE WF_ID=${WF_ID} ORDER BY ID") })
public class Transition extends AbstractAuditEntity {

	@Attribute(nullable = false)
	@Column(name = "ID")
	@PrimaryKey
	private int id;

	@Attribute(nullable = false)
	@Column(name = "WF_ID")
	@PrimaryKey
	private int workFlowId;

	// The state the transition leaves, as a State ID within the same flow.
	@Attribute(nullable = false)
	@Column(name = "STATE_ID")
	private int stateId;

	// The state the transition leads to, again a State ID within the same flow.
	@Attribute(nullable = false)
	@Column(name = "NEW_STATE_ID")
	private int newStateId;

	@Attribute(nullable = false)
	@Column(name = "TRANSITION", trim = true)
	private String transition;

	@Attribute
	@Column(name = "OWNER")
	private int owner;

	@Attribute
	@Column(name = "ACTIVE", trim = true)
	private String active;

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

	public int getStateId() {
		return stateId;
	}

	public void setStateId(int stateId) {
		setAttributeValue("stateId", stateId);
	}

	public int getNewStateId() {
		return newStateId;
	}

	public void setNewStateId(int newStateId) {
		setAttributeValue("newStateId", newStateId);
	}

	public String getTransition() {
		return transition;
	}

	public void setTransition(String transition) {
		setAttributeValue("transition", transition);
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
}
