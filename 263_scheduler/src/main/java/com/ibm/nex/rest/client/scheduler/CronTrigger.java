package com.ibm.nex.rest.client.scheduler;

/**
 * This class implements a cron trigger used with a scheduling task.
 * 
 *
 */
public class CronTrigger extends Trigger {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	/**
	 * A non-empty expression makes the converter build a cron trigger; when it is null or empty, a
	 * simple trigger is built instead.
	 */
	private String cronExpression;
	
	/**
	 * 
	 * 
	 * @return the cronExpression
	 */
	public String getCronExpression() {
		return cronExpression;
	}

	/**
	 * 
	 * 
	 * @param cronExpression the cronExpression to set
	 */
	public void setCronExpression(String cronExpression) {
		this.cronExpression = cronExpression;
	}

}
