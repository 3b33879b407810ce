package com.ibm.nex.workorder.management.controller;

/**
 * A run of a work order: the execution and its type.
 */
public class WorkOrderInstanceBean {

	private String executionId;
	/**
	 * Id of the work order this run belongs to.
	 */
	private int woid;
	private String execType;

	public String getExecutionId() {
		return executionId;
	}

	public void setExecutionId(String executionId) {
		this.executionId = executionId;
	}

	public int getWoid() {
		return woid;
	}

	public void setWoid(int woid) {
		this.woid = woid;
	}

	public String getExecType() {
		return execType;
	}

	public void setExecType(String execType) {
		this.execType = execType;
	}
}
