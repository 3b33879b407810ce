/*
 * Holds a map from execution plan type to OperationPlanBuilder and looks up the builder for a
 * given type; the map must be injected through the setter before any lookup.
 */
package com.ibm.nex.execution.plan;

import java.util.Map;

public class OperationPlanBuilderFactory {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private Map<String, OperationPlanBuilder> operationPlanBuilders;

	public Map<String, OperationPlanBuilder> getOperationPlanBuilders() {
		return operationPlanBuilders;
	}

	public void setOperationPlanBuilders(
			Map<String, OperationPlanBuilder> operationPlanBuilders) {
		this.operationPlanBuilders = operationPlanBuilders;
	}
	
	/**
	 * Package-private lookup; throws IllegalArgumentException when no map is set or the type is
	 * null, and returns null for a type the map lacks.
	 */
	OperationPlanBuilder getOperationPlanBuilder(String executionPlanType) {
		if (operationPlanBuilders == null)
			throw new IllegalArgumentException("No map of operation plan builders set on the operation plan builder factory");
		if (executionPlanType == null)
			throw new IllegalArgumentException("Cannot specify 'null' value for execution plan type");
		return operationPlanBuilders.get(executionPlanType);
	}
	

}
