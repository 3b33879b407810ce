/*
 * Each call returns a new builder: the metadata-reading DefaultConnectionBasedLogicalModelBuilder
 * or the ObjectNameLogicalModelBuilder.
 */
package com.ibm.nex.core.models.logical;

/**
 * Creates the builders of logical data models.
 */
public class OptimLDMBuilderFactory {

	public ConnectionBasedLogicalModelBuilder createConnectionBasedBuilder() {
		return new DefaultConnectionBasedLogicalModelBuilder();
	}

	public ConnectionLessLogicalModelBuilder createConnectionLessBuilder() {
		return new ObjectNameLogicalModelBuilder();
	}
}
