package com.ibm.nex.rest.client.scheduler;

/**
 * This class implements the schedule entity associated with the
 * scheduler service.
 *
 *
 */

public class Schedule {
	
	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Null or empty means addSchedule will generate a UUID id.
	 */
	private String scheduleId;
	/**
	 * Must be non-null for add and update, which reject the schedule otherwise.
	 */
	private Trigger trigger;
	/**
	 * Must be non-null for add and update; the converter also requires a ServiceSchedulerTask.
	 */
	private SchedulerTask schedulerTask;
	
	/**
	 * 
	 * 
	 * @return the scheduleId
	 */
	public String getScheduleId() {
		return scheduleId;
	}

	/**
	 * 
	 * 
	 * @param scheduleId the scheduleId to set
	 */
	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}
	
	/**
	 * 
	 * 
	 * @return the trigger
	 */
	public Trigger getTrigger() {
		return trigger;
	}

	/**
	 * 
	 * 
	 * @param trigger the trigger to set
	 */
	public void setTrigger(Trigger trigger) {
		this.trigger = trigger;
	}

	/**
	 * @return the schedulerTask
	 */
	public SchedulerTask getSchedulerTask() {
		return schedulerTask;
	}

	/**
	 * @param schedulerTask the schedulerTask to set
	 */
	public void setSchedulerTask(SchedulerTask schedulerTask) {
		this.schedulerTask = schedulerTask;
	}

}
