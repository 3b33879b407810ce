package com.ibm.nex.scheduler.service.api;

/**
 * The trigger implementation to support CRON expressions.
 *
 */
public class CronTrigger extends Trigger {

	/**
	 * The cron expression is stored here as given; nothing in this class parses or validates it,
	 * so a null or malformed value is only caught where the trigger is scheduled.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * The CRON expression
	 */
	private String cronExpression;
	
	/**
	 * @return CRON expression string
	 */
	public String getCronExpression() {
		return cronExpression;
	}
	
	/**
	 * Sets the {@code CRON} expression string.
	 * 
	 * @param cronExpression CRON expression
	 */
	public void setCronExpression(String cronExpression) {
		this.cronExpression = cronExpression;
	}

}
