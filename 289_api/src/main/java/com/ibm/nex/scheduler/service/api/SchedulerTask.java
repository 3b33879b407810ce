package com.ibm.nex.scheduler.service.api;

/**
 * The base of the tasks that a {@link Schedule} runs.
 */
public abstract class SchedulerTask {

	private SchedulerTaskType schedulerTaskType;

	/**
	 * Leaves the task type null, to be set later through the setter.
	 */
	protected SchedulerTask() {
	}

	protected SchedulerTask(SchedulerTaskType schedulerTaskType) {
		this.schedulerTaskType = schedulerTaskType;
	}

	public SchedulerTaskType getSchedulerTaskType() {
		return schedulerTaskType;
	}

	public void setSchedulerTaskType(SchedulerTaskType schedulerTaskType) {
		this.schedulerTaskType = schedulerTaskType;
	}
}
