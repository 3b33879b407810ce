package com.ibm.nex.console.services.util;

/*
 * Creates job statistics builders.
 */
public interface JobStatisticsBuilderFactory {

	/**
	 * Each call yields a builder for statistics building.
	 */
	public JobStatisticsBuilder createBuilder();
}
