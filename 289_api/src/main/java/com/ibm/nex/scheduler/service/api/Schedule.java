package com.ibm.nex.scheduler.service.api;

/**
 * A task with the trigger that says when it runs, under the schedule's id.
 */
public class Schedule {

	/**
	 * The schedule's own id, distinct from the service id that its task runs.
	 */
	private String id;

	private SchedulerTask schedulerTask;

	private Trigger trigger;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public SchedulerTask getSchedulerTask() {
		return schedulerTask;
	}

	public void setSchedulerTask(SchedulerTask schedulerTask) {
		this.schedulerTask = schedulerTask;
	}

	public Trigger getTrigger() {
		return trigger;
	}

	public void setTrigger(Trigger trigger) {
		this.trigger = trigger;
	}
}
