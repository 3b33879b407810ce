package com.ibm.nex.scheduler.service.api;

import java.util.List;

/**
 * The {@code SchedulerService} manages task scheduling. A task is represented by a {@link SchedulerTask} and
 * its schedule by a {@link Trigger}.
 * 
 */
public interface SchedulerService {

	/**
	 * Key under which the scheduler service manager is looked up; it must match the registered
	 * identifier exactly.
	 */
	public static final String SCHEDULER_SERVICE_MANAGER_ID = "com.ibm.nex.scheduler.service.SchedulerServiceManager";
	
	/**
	 * Schedules a new task.
	 * 
	 * @param schedule
	 *            schedule with a service request
	 * @return The unique identifier for the task.
	 * @throws SchedulerException
	 *             schedule error
	 */
	String addSchedule(Schedule schedule) throws SchedulerException;

	/**
	 * Removes a task schedule.
	 * 
	 * @param scheduleId
	 *            The unique identifier of the task.
	 * @throws SchedulerException
	 *             scheduler error
	 * @throws NoSuchScheduleException
	 *             schedule not found
	 */
	void removeSchedule(String scheduleId) throws SchedulerException,
			NoSuchScheduleException;

	/**
	 * Updates a task schedule.
	 * 
	 * @param schedule
	 *            The task schedule to be updated.
	 * @throws SchedulerException
	 *             scheduler error
	 * @throws NoSuchScheduleException
	 *             schedule not found
	 */
	void updateSchedule(Schedule schedule) throws SchedulerException,
			NoSuchScheduleException;

	/**
	 * Obtains schedule details for the provided schedule ID.
	 * 
	 * @param scheduleId
	 *            Identifier for a scheduled task
	 * @return The schedule details.
	 * @throws SchedulerException
	 *             scheduler error
	 * @throws NoSuchScheduleException
	 *             schedule not found
	 */
	Schedule getSchedule(String scheduleId) throws SchedulerException,
			NoSuchScheduleException;

	/**
	 * Obtain the schedule using the ID of the service associated with the
	 * schedule.
	 * 
	 * @param serviceId
	 *            The Id of the service
	 * @return The schedule
	 * @throws SchedulerException
	 *             Scheduler exception
	 * @throws NoSuchScheduleException
	 *             schedule not found
	 */
	Schedule getScheduleUsingServiceId(String serviceId)
			throws SchedulerException, NoSuchScheduleException;

	/**
	 * Obtains schedule details for all schedules in the system.
	 * 
	 * @return A list of schedule details.
	 * @throws SchedulerException
	 *             scheduler error
	 */
	List<Schedule> getSchedules() throws SchedulerException;

	/**
	 * Obtains schedule details for all schedules associated with the provided
	 * group id.
	 * 
	 * @param serviceGroupId
	 *            Identifier for the service group
	 * @return A list of schedule details.
	 * @throws SchedulerException
	 *             scheduler error
	 */
	List<Schedule> getSchedules(String serviceGroupId)
			throws SchedulerException;

	/**
	 * Adds a new task scheduler.
	 * 
	 * @param task {@link SchedulerTask SchedulerTask}
	 * @param trigger {@link Trigger Trigger}
	 * @return The object representing the new task scheduler.
	 * @throws SchedulerException
	 *             scheduler error
	 */
	Schedule addSchedule(SchedulerTask task, Trigger trigger)
			throws SchedulerException;

	/**
	 * Obtains task scheduler for the provided task service ID and task type.
	 * 
	 * @param scheduleId
	 *            Identifier for the scheduled task
	 * @param taskType
	 *            The schedule task type
	 * @return The task scheduler.
	 * @throws SchedulerException
	 *             scheduler error
	 * @throws NoSuchScheduleException
	 *             schedule not found
	 */
	@Deprecated
	Schedule getSchedule(String scheduleId, String taskType)
			throws SchedulerException, NoSuchScheduleException;

	/**
	 * Obtains a list of task schedules associated with the provided task service ID and task type.
	 * 
	 * @param scheduleId
	 *            Identifier for the scheduled task
	 * @param taskType
	 *            The schedule task type
	 * @return The task schedule list.
	 * @throws SchedulerException
	 *             scheduler error
	 */
	@Deprecated
	List<Schedule> getSchedules(String scheduleId, String taskType)
			throws SchedulerException;

}
