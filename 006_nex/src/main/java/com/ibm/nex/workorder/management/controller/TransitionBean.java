/*
 * A plain bean describing one transition row with ints and strings. It has no behavior beyond its
 * accessors, and it serves as the element type of the transition list in WorkOrderDetails.
 */
package com.ibm.nex.workorder.management.controller;

/**
 * A transition of the work order flow: from one state to another, and who may take it.
 */
public class TransitionBean {

	/**
	 * The int fields are primitives, so an unset field reads as 0 and cannot be told apart from a
	 * real id of 0.
	 */
	private int id;
	private int newStateId;
	private int owner;
	private int stateId;
	private String transition;
	private int workFlowId;
	/**
	 * Kept as a String rather than a boolean, so its values are stored exactly as they are set.
	 */
	private String active;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getNewStateId() {
		return newStateId;
	}

	public void setNewStateId(int newStateId) {
		this.newStateId = newStateId;
	}

	public int getOwner() {
		return owner;
	}

	public void setOwner(int owner) {
		this.owner = owner;
	}

	public int getStateId() {
		return stateId;
	}

	public void setStateId(int stateId) {
		this.stateId = stateId;
	}

	public String getTransition() {
		return transition;
	}

	public void setTransition(String transition) {
		this.transition = transition;
	}

	public int getWorkFlowId() {
		return workFlowId;
	}

	public void setWorkFlowId(int workFlowId) {
		this.workFlowId = workFlowId;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}
}
