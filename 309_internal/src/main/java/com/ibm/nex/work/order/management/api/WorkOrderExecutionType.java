package com.ibm.nex.work.order.management.api;

/**
 * What a run of a work order executed; the execution type is the text stored with the run.
 */
public enum WorkOrderExecutionType {

	/**
	 * The strings, not the constant names, are what runs store; changing one changes the stored
	 * text.
	 */
	SOA_SERVICE("Service Instance"), //$NON-NLS-1$

	SOA_SERVICE_SET("Service Set Instance"); //$NON-NLS-1$

	private final String executionType;

	private WorkOrderExecutionType(String executionType) {
		this.executionType = executionType;
	}

	public String getExecutionType() {
		return executionType;
	}
}
