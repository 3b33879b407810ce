package com.ibm.nex.rest.client.scheduler;

/**
 * The task a schedule runs. Subclasses say what it runs.
 */
public abstract class SchedulerTask {

	/**
	 * Null until set; nothing here ties the type to the concrete subclass.
	 */
	private SchedulerTaskType schedulerTaskType;

	public SchedulerTaskType getSchedulerTaskType() {
		return schedulerTaskType;
	}

	public void setSchedulerTaskType(SchedulerTaskType schedulerTaskType) {
		this.schedulerTaskType = schedulerTaskType;
	}

}
