/*
 * Manages scheduled service runs by keeping each schedule in two places: a Quartz job with its
 * trigger, and three entity rows (schedule, task, trigger) stored through the inherited entity
 * service. Adding writes to Quartz first and then to the database, and removes the Quartz job
 * again when the insert fails. Updating is a remove followed by an add, and the old schedule is
 * re-added if the add fails. Reads query the database by id, service id, service name, or name and
 * version, and turn each joined row back into a Schedule. Initialization starts a Quartz scheduler
 * and loads the stored schedules into it, and runs again after later successful connects until
 * that has succeeded once.
 */
package com.ibm.nex.scheduler.service.internal;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderServiceException;
import com.ibm.nex.scheduler.service.Activator;
import com.ibm.nex.scheduler.service.SchedulerErrorCodes;
import com.ibm.nex.scheduler.service.SchedulerServiceConstants;
import com.ibm.nex.scheduler.service.ServiceSchedulerTaskToJobDetailConverter;
import com.ibm.nex.scheduler.service.TriggerToQuartzTriggerConverter;
import com.ibm.nex.scheduler.service.api.NoSuchScheduleException;
import com.ibm.nex.scheduler.service.api.Schedule;
import com.ibm.nex.scheduler.service.api.SchedulerException;
import com.ibm.nex.scheduler.service.api.SchedulerService;
import com.ibm.nex.scheduler.service.api.SchedulerTask;
import com.ibm.nex.scheduler.service.api.SchedulerTaskType;
import com.ibm.nex.scheduler.service.api.ServiceSchedulerTask;
import com.ibm.nex.scheduler.service.api.Trigger;
import com.ibm.nex.scheduler.service.api.entity.ScheduleEntity;
import com.ibm.nex.scheduler.service.api.entity.SchedulerTaskEntity;
import com.ibm.nex.scheduler.service.api.entity.TriggerEntity;
import com.ibm.nex.service.assignment.IServiceAssignmentProvider;
import com.ibm.nex.service.execution.management.remote.internal.RemoteServiceExecutionManager;
import com.ibm.nex.service.override.manager.ServiceOverrideDBManager;
import com.ibm.nex.serviceset.service.ServiceSetExecutionService;
import com.ibm.nex.serviceset.service.internal.DefaultServiceSetExecutionService;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerFactory;
import org.quartz.impl.StdSchedulerFactory;

/**
 * <p>
 * The default implementation for the <code>SchedulerService</code>
 * </p>
 */
public class DefaultSchedulerService extends DefaultDirectoryEntityService
		implements SchedulerService, SchedulerServiceConstants, SchedulerErrorCodes {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	/**
	 * Quartz scheduler that holds one job per schedule; doInit fills it from getScheduler(), and
	 * doDestroy shuts it down.
	 */
	private Scheduler scheduler;
	/**
	 * Cached design directory service. The getter overwrites it from the entity service manager
	 * whenever a live connection exists; otherwise it holds whatever the setter last stored.
	 */
	private DefaultDesignDirectoryFolderService designDirectoryFolderService;
	private IServiceAssignmentProvider serviceAssignmentProvider;
	private ServiceOverrideDBManager serviceOverideManager;
	private ServiceSetExecutionService serviceSetExecutionService;
	/**
	 * Holds only what setDBConnection stores; the scheduling methods read getDatabaseConnection()
	 * instead.
	 */
	private DatabaseConnection databaseConnection;
	/**
	 * Becomes true only after doInit has loaded the stored schedules without error, so
	 * connectSuccessful knows whether to run doInit again.
	 */
	private boolean schedulerInitialized;

	/**
	 * Obtains a started Quartz scheduler, then, when a database connection exists, registers every
	 * stored schedule that Quartz does not yet hold. If the schedules cannot be read or
	 * registered, the failure is only logged and schedulerInitialized stays false, so a later
	 * connectSuccessful calls this method again.
	 */
	@Override
	protected void doInit() {
		// the scheduler is not started when running inside an Eclipse product
		if (System.getProperty("eclipse.product") != null) {
			return;
		}
		// getScheduler either returns a started scheduler or throws IllegalStateException, so a
		// scheduler set earlier through setScheduler is replaced here.
		scheduler = getScheduler();

		if (scheduler == null) {
			throw new IllegalStateException("A scheduler has not been set");
		}

		// If a database connection is available, retrieve the schedules and add
		// them to the Quartz Scheduler to prime it with previously defined jobs
		if (getDatabaseConnection() != null) {
			try {
				List<Schedule> schedules = getSchedules();
				for (Schedule schedule : schedules) {
					// Skips jobs Quartz already holds, as on a repeated run after a reconnect. A
					// schedule whose task type is not SOA_SERVICE or SERVICE_GROUP throws from the
					// add, which ends the loop for the remaining schedules.
					if (!isInQuartzScheduler(schedule)) {
						addScheduleToQuartzScheduler(schedule);
					}
				}

				schedulerInitialized = true;
			} catch (com.ibm.nex.scheduler.service.api.SchedulerException e) {
				this.warn("Could not obtain schedules for priming scheduler with possible previously defined scheduled jobs");
			}
		}
	}

	@Override
	protected void doDestroy() {

		try {
			if (scheduler != null) {
				// Passing true makes Quartz wait for running jobs to complete before shutdown
				// returns.
				scheduler.shutdown(true);
			}
		} catch (org.quartz.SchedulerException e) {
			this.warn("Could not shutdown scheduler.");
		}
	}
	
	public void setDBConnection(DatabaseConnection databaseConnection) {
		this.databaseConnection = databaseConnection;
	}
	
	public DatabaseConnection getDBConnection() {
		return databaseConnection;
	}

	/**
	 * @return the designDirectoryFolderService
	 */
	public DefaultDesignDirectoryFolderService getDesignDirectoryFolderService() {
		DatabaseConnection databaseConnection = getDatabaseConnection();

		if (databaseConnection != null && databaseConnection.getConnection() != null) {
			DirectoryEntityServiceManager entityServiceManager = Activator.getDefault().getEntityServiceManager();
			this.designDirectoryFolderService = (DefaultDesignDirectoryFolderService) entityServiceManager.getDirectoryEntityService(databaseConnection,
					DefaultDesignDirectoryFolderService.ID);
		}

		return this.designDirectoryFolderService;
	}

	/**
	 * @param designDirectorFolderService
	 *            the designDirectoryFolderService to set
	 */
	public void setDefaultDesignDirectoryFolderService(DefaultDesignDirectoryFolderService designDirectorFolderService) {
		this.designDirectoryFolderService = designDirectorFolderService;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.scheduler.service.api.SchedulerService#addSchedule(com.ibm
	 * .nex.scheduler.service.api.Schedule)
	 */
	public String addSchedule(Schedule schedule) throws SchedulerException {
		// Validates the schedule, assigns an id when it has none, registers the Quartz job, then
		// inserts the schedule, task and trigger rows. The id returned is also written back into
		// the caller's schedule.
		ensureIsInitialized();
		
		if (schedule == null)
			throw new IllegalArgumentException("The argument 'schedule' is null");

		if (schedule.getSchedulerTask() == null)
			throw new SchedulerException("IOQRT", 3548);

		if (schedule.getTrigger() == null)
			throw new SchedulerException("IOQRT", 3549);

		// The task is cast without a check, so every task passed here must be a
		// ServiceSchedulerTask. Its service id is read up front for use in the error messages.
		ServiceSchedulerTask serviceSchedulerTask = (ServiceSchedulerTask) schedule.getSchedulerTask();
		String serviceId = serviceSchedulerTask.getServiceId();

		try {
			// Only SOA_SERVICE tasks are checked against the design directory; a lookup failure
			// there becomes error 3730, carrying the cause.
			if (schedule.getSchedulerTask().getSchedulerTaskType() == SchedulerTaskType.SOA_SERVICE) {

				if (SchedulerValidationHelper.isValidServiceRequest(getDesignDirectoryFolderService(), serviceId) == false)
					throw new SchedulerException("IOQRT", 3728, serviceId);
			}

		} catch (DesignDirectoryFolderServiceException e1) {
			throw new SchedulerException("IOQRT", 3730, serviceId, e1);
		}

		String scheduleId = schedule.getId();

		// Example: a schedule with an empty id gets a random UUID string here. That same value
		// then names the Quartz job, fills the stored rows and is returned to the caller.
		if (scheduleId == null || scheduleId.isEmpty()) {
			scheduleId = UUID.randomUUID().toString();
			schedule.setId(scheduleId);
		}

		// the job is scheduled before the entities are stored; a failed insert
		// removes the job again
		this.addScheduleToQuartzScheduler(schedule);

		List<AbstractEntity> attributeProviders = new ArrayList();

		// The three entities are inserted in one call: the schedule entity first, then the task
		// and the trigger.
		ScheduleEntity scheduleEntity = SchedulerConvertHelper.toScheduleEntity(schedule);
		SchedulerTaskEntity schedulerTaskEntity = SchedulerConvertHelper.toSchedulerTaskEntity(schedule);
		TriggerEntity triggerEntity = SchedulerConvertHelper.toTriggerEntity(schedule);

		attributeProviders.add(scheduleEntity);
		attributeProviders.add(schedulerTaskEntity);
		attributeProviders.add(triggerEntity);

		try {
			this.insertAbstractEntities(attributeProviders);
		} catch (SQLException e) {
			// Undoes the Quartz registration so the job does not stay scheduled without its rows.
			// A failure during this removal is only logged, and error 3221 is what the caller
			// sees.
			removeScheduleFromQuartzScheduler(schedule);
			throw new SchedulerException("IOQRT", 3221, scheduleId);
		} catch (IOException e) {
			removeScheduleFromQuartzScheduler(schedule);
			throw new SchedulerException("IOQRT", 3221, scheduleId);
		}

		return scheduleId;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.scheduler.service.api.SchedulerService#addSchedule(com.ibm
	 * .nex.scheduler.service.api.SchedulerTask,
	 * com.ibm.nex.scheduler.service.api.Trigger)
	 */
	public Schedule addSchedule(SchedulerTask schedulerTask, Trigger trigger) throws SchedulerException {
		// Builds a Schedule with no id, so the delegate assigns a UUID and the returned object
		// carries it.
		if (schedulerTask == null)
			throw new IllegalArgumentException("The argument 'schedulerTask' is null");

		if (trigger == null)
			throw new IllegalArgumentException("The argument 'trigger' is null");

		Schedule schedule = new Schedule();
		schedule.setSchedulerTask(schedulerTask);
		schedule.setTrigger(trigger);

		addSchedule(schedule);

		return schedule;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.scheduler.service.api.SchedulerService#getSchedule(java.
	 * lang.String)
	 */
	public Schedule getSchedule(String id) throws SchedulerException, NoSuchScheduleException {
		// Loads the one schedule with the given id. Zero rows raise NoSuchScheduleException, and a
		// second row raises error 3546 after closing the result set.
		if (id == null || id.isEmpty())
			throw new IllegalArgumentException("The argument 'id' is null");

		Schedule schedule = new Schedule();

		ResultSet resultSet = null;

		// Locks the shared entity manager around query and iteration, as every read method here
		// does, so concurrent reads do not interleave on it.
		synchronized (this.entityManager) {
			try {
				resultSet = this.executeQuery(ScheduleEntity.class, "getScheduleUsingId", new Object[] { id });

				int rsCount = 0;
				while (resultSet.next()) {
					rsCount++;

					if (rsCount > 1) {
						resultSet.close();
						throw new SchedulerException("IOQRT", 3546);
					}

					ScheduleEntity scheduleEntity = new ScheduleEntity();
					SchedulerTaskEntity schedulerTaskEntity = new SchedulerTaskEntity();
					TriggerEntity triggerEntity = new TriggerEntity();

					// Each joined row carries the columns of all three entities, so the same row
					// populates the schedule, task and trigger entity in turn.
					populateEntity(scheduleEntity, resultSet);
					populateEntity(schedulerTaskEntity, resultSet);
					populateEntity(triggerEntity, resultSet);

					schedule = SchedulerConvertHelper.toSchedule(scheduleEntity, schedulerTaskEntity, triggerEntity);
				}

				// The finally block closes the result set again; under JDBC, closing an already
				// closed result set has no effect.
				resultSet.close();

				// no row at all means the schedule does not exist
				if (rsCount == 0) {
					throw new NoSuchScheduleException("IOQRT", 3544, id);
				}

			} catch (SQLException e) {
				// Only the error code reaches the caller; the SQLException itself is not attached.
				throw new SchedulerException("IOQRT", 3545);
			} finally {
				if (resultSet != null) {
					try {
						resultSet.close();
					} catch (Exception e) {
						throw new SchedulerException("IOQRT", 3545);
					}
				}
			}
		}

		return schedule;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.scheduler.service.api.SchedulerService#
	 * getScheduleUsingServiceId(java.lang.String)
	 */
	public Schedule getScheduleUsingServiceId(String serviceId) throws SchedulerException, NoSuchScheduleException {

		// Requires exactly one schedule for the service: none gives NoSuchScheduleException and
		// more than one gives error 3546.
		List<Schedule> schedules = this.getSchedules(serviceId);
		if (schedules == null || schedules.isEmpty())
			throw new NoSuchScheduleException("IOQRT", 3544, serviceId);
		if (schedules.size() > 1)
			throw new SchedulerException("IOQRT", 3546);

		return schedules.get(0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.scheduler.service.api.SchedulerService#getSchedules()
	 */
	public List<Schedule> getSchedules() throws SchedulerException {

		// Returns every stored schedule, or an empty list when the query yields no rows; doInit
		// uses this to prime Quartz.
		List<Schedule> schedules = new ArrayList<Schedule>();

		ResultSet resultSet = null;

		synchronized (this.entityManager) {
			try {
				resultSet = this.executeQuery(ScheduleEntity.class, "getAllSchedules", new Object[0]);

				while (resultSet.next()) {
					ScheduleEntity scheduleEntity = new ScheduleEntity();
					SchedulerTaskEntity schedulerTaskEntity = new SchedulerTaskEntity();
					TriggerEntity triggerEntity = new TriggerEntity();

					populateEntity(scheduleEntity, resultSet);
					populateEntity(schedulerTaskEntity, resultSet);
					populateEntity(triggerEntity, resultSet);

					Schedule schedule = SchedulerConvertHelper.toSchedule(scheduleEntity, schedulerTaskEntity,
							triggerEntity);
					schedules.add(schedule);
				}
			} catch (SQLException e) {
				throw new SchedulerException("IOQRT", 3545);
			} finally {
				if (resultSet != null) {
					try {
						resultSet.close();
					} catch (Exception e) {
						throw new SchedulerException("IOQRT", 3545);
					}
				}
			}
		}
		return schedules;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.scheduler.service.api.SchedulerService#getSchedules(java
	 * .lang.String)
	 */
	public List<Schedule> getSchedules(String serviceId) throws SchedulerException {
		// A service may have several schedules; all rows matching the service id are returned, or
		// an empty list when there are none.
		if (serviceId == null || serviceId.isEmpty())
			throw new IllegalArgumentException("The argument 'serviceId' is null");

		List<Schedule> schedules = new ArrayList<Schedule>();

		ResultSet resultSet = null;

		synchronized (this.entityManager) {
			try {
				resultSet = this.executeQuery(ScheduleEntity.class, "getScheduleUsingServiceId",
						new Object[] { serviceId });

				while (resultSet.next()) {
					ScheduleEntity scheduleEntity = new ScheduleEntity();
					SchedulerTaskEntity schedulerTaskEntity = new SchedulerTaskEntity();
					TriggerEntity triggerEntity = new TriggerEntity();

					populateEntity(scheduleEntity, resultSet);
					populateEntity(schedulerTaskEntity, resultSet);
					populateEntity(triggerEntity, resultSet);

					Schedule schedule = SchedulerConvertHelper.toSchedule(scheduleEntity, schedulerTaskEntity,
							triggerEntity);
					schedules.add(schedule);
				}
			} catch (SQLException e) {
				throw new SchedulerException("IOQRT", 3545);
			} finally {
				if (resultSet != null) {
					try {
						resultSet.close();
					} catch (Exception e) {
						throw new SchedulerException("IOQRT", 3545);
					}
				}
			}
		}

		return schedules;
	}

	/**
	 * Returns the schedules of the design directory services of the given name, an empty list if
	 * there is none.
	 */
	public List<Schedule> getSchedulesUsingServiceName(String serviceName) throws SchedulerException {
		if (serviceName == null || serviceName.isEmpty())
			throw new IllegalArgumentException("The argument 'serviceName' is null");

		List<Schedule> schedules = new ArrayList<Schedule>();
		try {
			// Several design directory services can share a name; their schedules are concatenated
			// in the order the services come back.
			List<Service> services = getDesignDirectoryFolderService().queryEntities(Service.class,
					Service.SERVICE_GET_BY_NAME, serviceName);
			for (Service service : services) {
				schedules.addAll(getSchedules(service.getId()));
			}
		} catch (SQLException e) {
			// Only the SQLException from the directory lookup is translated here; exceptions from
			// getSchedules pass through unchanged.
			throw new SchedulerException("IOQRT", 3545);
		}

		return schedules;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.scheduler.service.api.SchedulerService#removeSchedule(
	 * java.lang.String)
	 */
	public synchronized void removeSchedule(String scheduleId) throws SchedulerException, NoSuchScheduleException {
		// Synchronized on this service, as updateSchedule is; updateSchedule calls this method
		// while already holding the lock, which Java allows because the lock is reentrant.
		if (scheduleId == null || scheduleId.isEmpty())
			throw new IllegalArgumentException("Schedule id is null");

		// getSchedule throws NoSuchScheduleException for an unknown id rather than returning null,
		// so this lookup also serves as the existence check.
		Schedule schedule = getSchedule(scheduleId);

		if (schedule != null) {
			SchedulerTask schedulerTask = schedule.getSchedulerTask();

			SchedulerTaskType schedulerTaskType = schedulerTask.getSchedulerTaskType();

			if (schedulerTaskType != null
					&& (schedulerTaskType.equals(SchedulerTaskType.SOA_SERVICE) || schedulerTaskType
							.equals(SchedulerTaskType.SERVICE_GROUP))) {

				ServiceSchedulerTaskToJobDetailConverter scheduleTaskConverter = new ServiceSchedulerTaskToJobDetailConverter();
				// The job name and group are derived from the schedule id and task the same way as
				// when the job was added, so deleteJob addresses that job.
				JobDetail jobDetail = scheduleTaskConverter.serviceSchedulerTaskToJobDetail(scheduleId,
						(ServiceSchedulerTask) schedulerTask);

				try {
					scheduler.deleteJob(jobDetail.getName(), jobDetail.getGroup());
				} catch (org.quartz.SchedulerException e) {
					throw new SchedulerException("IOQRT", 3547, scheduleId);
				}

				List<AbstractEntity> attributeProviders = new ArrayList();

				ScheduleEntity scheduleEntity = SchedulerConvertHelper.toScheduleEntity(schedule);
				SchedulerTaskEntity schedulerTaskEntity = SchedulerConvertHelper.toSchedulerTaskEntity(schedule);
				TriggerEntity triggerEntity = SchedulerConvertHelper.toTriggerEntity(schedule);

				// Deletes the task and trigger entities first and the schedule entity last,
				// whereas addSchedule inserts the schedule entity first.
				attributeProviders.add(schedulerTaskEntity);
				attributeProviders.add(triggerEntity);
				attributeProviders.add(scheduleEntity);

				try {
					this.deleteAbstractEntities(attributeProviders);
				} catch (SQLException e) {
					throw new SchedulerException("IOQRT", 3547, scheduleId);
				}

			} else {
				// Only SOA_SERVICE and SERVICE_GROUP tasks get Quartz jobs, so any other type,
				// including null, is rejected with error 3542.
				throw new SchedulerException("IOQRT", 3542, scheduleId);
			}

		} else {
			throw new NoSuchScheduleException("IOQRT", 3544, scheduleId);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.scheduler.service.api.SchedulerService#updateSchedule(
	 * com.ibm.nex.scheduler.service.api.Schedule)
	 */
	public synchronized void updateSchedule(Schedule schedule) throws SchedulerException, NoSuchScheduleException {
		// Replaces a stored schedule under the same id by removing it and adding the new version.
		// It repeats addSchedule's service validation first, so an invalid service is rejected
		// before anything is removed.
		if (schedule == null)
			throw new IllegalArgumentException("The argument 'schedule' is null");

		String id = schedule.getId();

		if (id == null || id.isEmpty())
			throw new IllegalArgumentException("The schedule 'id' is not specified");
		
		ServiceSchedulerTask serviceSchedulerTask = (ServiceSchedulerTask) schedule.getSchedulerTask();
		String serviceId = serviceSchedulerTask.getServiceId();
		
		try {
			if (serviceSchedulerTask.getSchedulerTaskType() == SchedulerTaskType.SOA_SERVICE) {

				if (SchedulerValidationHelper.isValidServiceRequest(getDesignDirectoryFolderService(), serviceId) == false)
					throw new SchedulerException("IOQRT", 3728, serviceId);
			}
		} catch (DesignDirectoryFolderServiceException e) {
			e.printStackTrace();
			throw new SchedulerException("IOQRT", 3730, serviceId, e);
		}

		// remove schedule from Quartz and DB
		// add schedule to Quartz and DB

		this.debug("Handling update request ...");

		SchedulerTask schedulerTask = schedule.getSchedulerTask();

		SchedulerTaskType schedulerTaskType = schedulerTask.getSchedulerTaskType();

		if (schedulerTaskType != null
				&& (schedulerTaskType.equals(SchedulerTaskType.SOA_SERVICE) || schedulerTaskType
						.equals(SchedulerTaskType.SERVICE_GROUP))) {

			ServiceSchedulerTaskToJobDetailConverter scheduleTaskConverter = new ServiceSchedulerTaskToJobDetailConverter();
			JobDetail jobDetail = scheduleTaskConverter.serviceSchedulerTaskToJobDetail(id,
					(ServiceSchedulerTask) schedulerTask);

			TriggerToQuartzTriggerConverter triggerConverter = new TriggerToQuartzTriggerConverter();
			org.quartz.Trigger trigger = triggerConverter.triggerToQuartzTrigger(schedule.getTrigger());
			trigger.setName(jobDetail.getName());
			trigger.setGroup(jobDetail.getGroup());

			try {
				// A Quartz failure here becomes NoSuchScheduleException; an id that is unknown to
				// the database is reported by getSchedule just below.
				scheduler.getJobDetail(jobDetail.getName(), jobDetail.getGroup());
			} catch (org.quartz.SchedulerException e1) {
				e1.printStackTrace();
				throw new NoSuchScheduleException("IOQRT", 3544, id);
			}

			// Reads the stored version first so it can be re-added if adding the replacement
			// fails.
			Schedule oldSchedule = getSchedule(id);
			// remove from scheduler - remove schedule entities from DB
			this.removeSchedule(id);
			// add to scheduler - add schedule entities to DB
			try {
				// addSchedule generates an id only when the id is empty, so the replacement keeps
				// this id and lands on the same job key and rows.
				this.addSchedule(schedule);
			} catch (SchedulerException e) {
				// Restores the previous schedule, then rethrows the original error. If the restore
				// itself throws, that exception replaces the original one.
				this.addSchedule(oldSchedule);
				throw e;
			}

		} else {
			throw new SchedulerException("IOQRT", 3542, id);
		}

	}

	/**
	 * Returns a scheduler
	 * 
	 * @return Scheduler
	 */
	public Scheduler getScheduler() {

		// Creates a new StdSchedulerFactory, which reads Quartz's standard properties, asks it for
		// a scheduler and starts it before returning. Any Quartz failure becomes
		// IllegalStateException.
		SchedulerFactory schedulerFactory = new StdSchedulerFactory();

		try {
			Scheduler scheduler = schedulerFactory.getScheduler();
			scheduler.start();

			return scheduler;
		} catch (org.quartz.SchedulerException e) {
			throw new IllegalStateException("Could not create the scheduler", e);
		}

	}

	/**
	 * Sets the Quartz scheduler
	 * 
	 * @param scheduler
	 *            A Quartz scheduler
	 */
	public void setScheduler(Scheduler scheduler) {
		// doInit assigns getScheduler() to this field, so a value set here is replaced whenever
		// initialization runs, unless the eclipse.product property is set.
		this.scheduler = scheduler;
	}

	/**
	 * Gets an instance of the service execution manager
	 * 
	 * @return RemoteServiceExecutionManager
	 */
	public RemoteServiceExecutionManager getServiceExecutionManager() {
		// Builds a new manager on each call and binds it to the current database connection.
		RemoteServiceExecutionManager serviceExecutionManager = new RemoteServiceExecutionManager();

		serviceExecutionManager.setDatabaseConnection(getDatabaseConnection());

		return serviceExecutionManager;
	}

	/**
	 * Registers one schedule with Quartz. The task becomes a JobDetail carrying the database
	 * connection, and the trigger is converted and given the job's name and group. Unsupported
	 * task types, unusable triggers and Quartz errors all become SchedulerException.
	 */
	private void addScheduleToQuartzScheduler(Schedule schedule) throws SchedulerException {

		SchedulerTask schedulerTask = schedule.getSchedulerTask();
		String scheduleId = schedule.getId();

		SchedulerTaskType schedulerTaskType = schedulerTask.getSchedulerTaskType();

		if (schedulerTaskType != null
				&& (schedulerTaskType.equals(SchedulerTaskType.SOA_SERVICE) || schedulerTaskType
						.equals(SchedulerTaskType.SERVICE_GROUP))) {

			// convert a ServiceSchedulerTask to a JobDetail
			ServiceSchedulerTaskToJobDetailConverter scheduleTaskConverter = new ServiceSchedulerTaskToJobDetailConverter();
			JobDetail jobDetail = scheduleTaskConverter.serviceSchedulerTaskToJobDetail(scheduleId,
					(ServiceSchedulerTask) schedulerTask);

			// add DB connection to this job
			jobDetail.getJobDataMap().put("databaseConnection", getDatabaseConnection());

			org.quartz.Trigger trigger;
			// Convert the Trigger to a quartz trigger
			TriggerToQuartzTriggerConverter triggerConverter = new TriggerToQuartzTriggerConverter();

			try {
				trigger = triggerConverter.triggerToQuartzTrigger(schedule.getTrigger());
				// The trigger shares the job's name and group, so both are addressed by the same
				// key derived from the schedule id and task.
				trigger.setName(jobDetail.getName());
				trigger.setGroup(jobDetail.getGroup());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				throw new SchedulerException("IOQRT", 3540, scheduleId);
			}

			// schedule the job
			try {
				// scheduleJob stores the job together with its trigger and returns the first fire
				// time, which is logged.
				Date nextExecutionDate = scheduler.scheduleJob(jobDetail, trigger);

				this.info("Scheduled job ''{0}'' for execution. Next execution is ''{1}''", scheduleId,
						nextExecutionDate.toString());
			} catch (org.quartz.SchedulerException e) {
				e.printStackTrace();
				throw new SchedulerException("IOQRT", 3540, scheduleId);
			}

		} else {
			throw new SchedulerException("IOQRT", 3542, scheduleId);
		}
	}

	/**
	 * Reports whether Quartz already holds this schedule's job. Tasks that are not a
	 * ServiceSchedulerTask count as absent, and the key comes from the same converter used when
	 * adding.
	 */
	private boolean isInQuartzScheduler(Schedule schedule) throws SchedulerException {
		if (!(schedule.getSchedulerTask() instanceof ServiceSchedulerTask))
			return false;
		ServiceSchedulerTaskToJobDetailConverter scheduleTaskConverter = new ServiceSchedulerTaskToJobDetailConverter();
		JobDetail jobDetail = scheduleTaskConverter.serviceSchedulerTaskToJobDetail(schedule.getId(),
				(ServiceSchedulerTask) schedule.getSchedulerTask());
		try {
			return scheduler.getJobDetail(jobDetail.getName(), jobDetail.getGroup()) != null;
		} catch (org.quartz.SchedulerException e) {
			throw new SchedulerException("IOQRT", 3540, schedule.getId());
		}
	}

	/**
	 * Removes the job during rollback in addSchedule. Quartz errors are logged rather than thrown,
	 * so the caller's own error is the one reported.
	 */
	private void removeScheduleFromQuartzScheduler(Schedule schedule) throws SchedulerException {
		ServiceSchedulerTaskToJobDetailConverter scheduleTaskConverter = new ServiceSchedulerTaskToJobDetailConverter();
		JobDetail jobDetail = scheduleTaskConverter.serviceSchedulerTaskToJobDetail(schedule.getId(),
				(ServiceSchedulerTask) schedule.getSchedulerTask());
		try {
			scheduler.deleteJob(jobDetail.getName(), jobDetail.getGroup());
		} catch (org.quartz.SchedulerException e) {
			this.warn("Could not remove scheduled job from scheduler.");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.scheduler.service.api.SchedulerService#getSchedule(java.
	 * lang.String, java.lang.String)
	 */
	@Deprecated
	public Schedule getSchedule(String serviceName, String serviceVersion) throws SchedulerException,
			NoSuchScheduleException {
		// Applies the same one-match rule as getScheduleUsingServiceId to the name-and-version
		// query; the not-found error carries both values.
		List<Schedule> schedules = this.getSchedules(serviceName, serviceVersion);
		if (schedules == null || schedules.isEmpty())
			throw new NoSuchScheduleException("IOQRT", 3544, new String[] { serviceName,
					serviceVersion });
		if (schedules.size() > 1)
			throw new SchedulerException("IOQRT", 3546);

		return schedules.get(0);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.scheduler.service.api.SchedulerService#getSchedules(java
	 * .lang.String, java.lang.String)
	 */
	@Deprecated
	public List<Schedule> getSchedules(String serviceName, String serviceVersion) throws SchedulerException {
		// Both name and version are required; every schedule matching the pair is returned, or an
		// empty list when there is none.
		if (serviceName == null || serviceName.isEmpty())
			throw new IllegalArgumentException("The argument 'serviceName' is null");

		if (serviceVersion == null || serviceVersion.isEmpty())
			throw new IllegalArgumentException("The argument 'serviceVersion' is null");

		List<Schedule> schedules = new ArrayList<Schedule>();

		ResultSet resultSet = null;

		synchronized (this.entityManager) {
		try {
			resultSet = this.executeQuery(ScheduleEntity.class, "getScheduleUsingNameAndVersion",
					new Object[] { serviceName, serviceVersion });

			while (resultSet.next()) {
				ScheduleEntity scheduleEntity = new ScheduleEntity();
				SchedulerTaskEntity schedulerTaskEntity = new SchedulerTaskEntity();
				TriggerEntity triggerEntity = new TriggerEntity();

				populateEntity(scheduleEntity, resultSet);
				populateEntity(schedulerTaskEntity, resultSet);
				populateEntity(triggerEntity, resultSet);

				Schedule schedule = SchedulerConvertHelper.toSchedule(scheduleEntity, schedulerTaskEntity,
						triggerEntity);
				schedules.add(schedule);
			}

		} catch (SQLException e) {
			throw new SchedulerException("IOQRT", 3545);
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (Exception e) {
					throw new SchedulerException("IOQRT", 3545);
				}
			}
		}
		}

		return schedules;
	}

	/**
	 * Sets the service assignment provider
	 * 
	 * @param serviceAssignmentProvider
	 */
	public void setServiceAssignmentProvider(IServiceAssignmentProvider serviceAssignmentProvider) {
		this.serviceAssignmentProvider = serviceAssignmentProvider;
	}

	/**
	 * Follows the same pattern as the design directory getter. With a live connection, the
	 * provider is fetched again from the entity service manager and cached; otherwise the injected
	 * value, possibly null, is returned.
	 */
	public IServiceAssignmentProvider getServiceAssignmentProvider() {
		DatabaseConnection databaseConnection = getDatabaseConnection();
		if (databaseConnection != null && databaseConnection.getConnection() != null) {
			DirectoryEntityServiceManager entityServiceManager = Activator.getDefault()
					.getEntityServiceManager();

			this.serviceAssignmentProvider = (IServiceAssignmentProvider) entityServiceManager.getDirectoryEntityService(databaseConnection, 
					"com.ibm.nex.service.assignment.ServiceAsignementService");
		}

		return this.serviceAssignmentProvider;
	}

	/**
	 * Sets the service override manager
	 * 
	 * @param serviceOverideManager
	 */
	public void setServiceOverideManager(ServiceOverrideDBManager serviceOverideManager) {
		this.serviceOverideManager = serviceOverideManager;
	}

	/**
	 * With a live connection, the manager is fetched again and cached; otherwise the last stored
	 * value, possibly null, is returned.
	 */
	public ServiceOverrideDBManager getServiceOverideManager() {
		DatabaseConnection databaseConnection = getDatabaseConnection();
		if (databaseConnection != null && databaseConnection.getConnection() != null) {
			DirectoryEntityServiceManager entityServiceManager = Activator.getDefault()
					.getEntityServiceManager();
			
			this.serviceOverideManager = (ServiceOverrideDBManager) entityServiceManager.getDirectoryEntityService(databaseConnection,
					"com.ibm.nex.service.override.manager.ServiceOverrideManager");
		}

		return this.serviceOverideManager;
	}

	/**
	 * Sets the service set execution service
	 * 
	 * @param serviceSetExecutionService
	 *            ServiceSetExecutionService
	 */
	public void setServiceSetExecutionService(ServiceSetExecutionService serviceSetExecutionService) {
		this.serviceSetExecutionService = serviceSetExecutionService;
	}

	/**
	 * Returns the service set execution service
	 * 
	 * @return ServiceSetExecutionService The service set execution service
	 */
	public ServiceSetExecutionService getServiceSetExecutionService() {
		// Falls back to the shared DefaultServiceSetExecutionService instance only when none was
		// injected; the current connection is then pushed to it on every call.
		if (this.serviceSetExecutionService == null)
			this.serviceSetExecutionService = DefaultServiceSetExecutionService.getInstance();

		DatabaseConnection databaseConnection = this.getDatabaseConnection();
		
		// If a database connection is available, then set it on the service
		if (databaseConnection != null && databaseConnection.getConnection() != null)
			this.serviceSetExecutionService.setDatabaseConnection(databaseConnection);

		return this.serviceSetExecutionService;
	}

	/**
	 * Registers the three entity classes that this service inserts, deletes and populates from
	 * query rows.
	 */
	@Override
	protected void registerEntities() throws SQLException {
		this.registerEntity(ScheduleEntity.class);
		this.registerEntity(SchedulerTaskEntity.class);
		this.registerEntity(TriggerEntity.class);
	}
	
	/**
	 * After each successful connect, runs initialization again until loading the stored schedules
	 * has succeeded once. This covers a service that started without a connection or whose earlier
	 * load failed.
	 */
	@Override
	public void connectSuccessful(DatabaseConnectionEvent event) {
		super.connectSuccessful(event);
		
		if (!this.schedulerInitialized)
			this.doInit();
	}
}
