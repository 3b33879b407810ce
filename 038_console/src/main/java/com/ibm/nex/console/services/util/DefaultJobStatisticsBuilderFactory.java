/*
 * Factory whose createBuilder returns a new DefaultJobStatisticsBuilder on every call.
 */
package com.ibm.nex.console.services.util;

public class DefaultJobStatisticsBuilderFactory implements
	JobStatisticsBuilderFactory {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.services.util.JobStatisticsBuilderFactory#createBuilder()
	 */
	@Override
	public JobStatisticsBuilder createBuilder() {
		return new DefaultJobStatisticsBuilder();
	}
}
