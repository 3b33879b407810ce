/*
 * Creates, updates, reads, lists and deletes per-service schedules in the embedded scheduler
 * service for web requests. Each handler first calls getSchedulerService, which finds the
 * scheduler bound to the request's current directory connection and throws when there is no
 * connection. handleAddSchedule turns request parameters into a simple or cron trigger, adds the
 * schedule or updates the existing one, and then returns the result of handleGetSchedule. The read
 * handlers pass each scheduler Schedule through convertToServiceSchedule, which works out the
 * repeat option and interval from the trigger, and wrap the result in a ModelAndView.
 */
package com.ibm.nex.console.scheduler.controller;

import com.ibm.nex.console.clients.EmbeddedActivator;
import com.ibm.nex.console.framework.webmvc.AbstractMultiActionController;
import com.ibm.nex.console.framework.webmvc.ModelAndView;
import com.ibm.nex.console.security.util.AuthenticationInfo;
import com.ibm.nex.console.security.util.SecurityUtil;
import com.ibm.nex.console.services.managers.beans.ServiceInstance;
import com.ibm.nex.console.services.managers.beans.ServiceSchedule;
import com.ibm.nex.console.services.managers.beans.ServiceScheduleResults;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.models.ExecutionComponent;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.manager.common.ManagerRequestContext;
import com.ibm.nex.scheduler.service.api.CronTrigger;
import com.ibm.nex.scheduler.service.api.NoSuchScheduleException;
import com.ibm.nex.scheduler.service.api.Schedule;
import com.ibm.nex.scheduler.service.api.SchedulerTaskType;
import com.ibm.nex.scheduler.service.api.ServiceSchedulerTask;
import com.ibm.nex.scheduler.service.api.SimpleTrigger;
import com.ibm.nex.scheduler.service.internal.DefaultSchedulerService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.runtime.CoreException;

/**
 * Controller for service <-> Scheduler
 */
public class SchedulerController extends AbstractMultiActionController {

	public final static String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";

	/**
	 * Each getSchedulerService call overwrites this field, even with null. The handlers use the
	 * value that call returns, held in a local variable of the same name.
	 */
	private DefaultSchedulerService schedulerService;

	public SchedulerController() throws CoreException {
		super();
	}

	/**
	 * Implementation for retrieving a scheduler service instance.
	 * 
	 */
	public DefaultSchedulerService getSchedulerService() throws ErrorCodeException {

		// Both the context's connection and the connection it wraps must be non-null. Otherwise an
		// ErrorCodeException is thrown and no handler reaches the scheduler.
		DatabaseConnection databaseConnection = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		DefaultSchedulerService service = null;
		if (null != databaseConnection && null != databaseConnection.getConnection()) {

			DirectoryEntityServiceManager entityServiceManager = EmbeddedActivator.getDefault()
					.getEntityServiceManager();
			// The lookup is by service-manager name and may return null. Callers test for null and
			// then skip the scheduler work.
			service = (DefaultSchedulerService) (Object) entityServiceManager.getDirectoryEntityService(
					databaseConnection, "com.ibm.nex.scheduler.service.SchedulerServiceManager");
			if (service != null) {
				// The service is bound to the current connection before it is returned, so it
				// works against this request's directory.
				service.setDBConnection(databaseConnection);
			}
			schedulerService = service;
		} else {
			throw new ErrorCodeException("IOQCO", 1078, "Connection is null");
		}
		return service;
	}

	public void setSchedulerService(DefaultSchedulerService schedulerService) {
		this.schedulerService = schedulerService;
	}

	/**
	 * Controller call to add/update a new scheduler
	 * 
	 * 
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public Object handleAddSchedule(HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Get scheduling related attributes from UI
		String serviceId = request.getParameter("serviceId");
		String startDateString = request.getParameter("startDateTime");
		String endDateString = request.getParameter("endDateTime");
		String repeatOption = request.getParameter("repeatOption");
		String repeatFrequency = request.getParameter("repeatFrequency");
		String scheduleType = request.getParameter("scheduleType");

		// Get user id
		String userId = "";
		// Without authentication info, userId stays the empty string, and that becomes the task
		// creator.
		AuthenticationInfo info = 	SecurityUtil.getAuthenticationInfo(request);
		if (info != null) {
			userId = info.getUsername();
		}

		// Connect to embedded scheduler service
		DefaultSchedulerService schedulerService = getSchedulerService();

		if (schedulerService != null) {

			// try to fetch current schedule for given service id
			Schedule scheduleCurrent = new Schedule();
			// This lookup decides between add and update. When no schedule exists, the exception
			// leaves scheduleCurrent null, which leads to the add path.
			try {
				scheduleCurrent = schedulerService.getScheduleUsingServiceId(serviceId);
			} catch (NoSuchScheduleException e) {
				// ignore exception in case there is no current schedule
				scheduleCurrent = null;
			}

			// Construct new schedule according to UI parameters
			Schedule scheduleNew = new Schedule();
			ServiceSchedule serviceSchedule = new ServiceSchedule();

			ServiceSchedulerTask schedulerTask = null;

			// if schedule is for service group, update schedule type to
			// SERVICE_GROUP
			if (scheduleType != null && scheduleType.equals(SchedulerTaskType.SERVICE_GROUP.toString())) {
				schedulerTask = new ServiceSchedulerTask(SchedulerTaskType.SERVICE_GROUP);
			} else {
				schedulerTask = new ServiceSchedulerTask(SchedulerTaskType.SOA_SERVICE);
			}

			schedulerTask.setCreator(userId);
			schedulerTask.setOrigin(ExecutionComponent.STAND_ALONE_MANAGER.getLiteral());
			schedulerTask.setServiceId(serviceId);

			// Start and end come as epoch-millisecond strings. A missing or non-numeric value
			// throws NumberFormatException before anything is saved.
			long startDate = new Long(startDateString);
			long endDate = new Long(endDateString);

			// A null repeatOption throws here. If it matches none of the four option names, no
			// trigger is set before the schedule is saved.
			if (repeatOption.equals(ServiceSchedule.REPEAT_OPTION.smNoRepeatOption.name())) {

				SimpleTrigger trigger = new SimpleTrigger();
				trigger.setStartDate(startDate);
				trigger.setEndDate(endDate);
				// a repeat count of zero means the schedule is not repeated
				trigger.setRepeatCount(0);
				// convertToServiceSchedule reads an interval of 0 back as the no-repeat option.
				trigger.setRepeatInterval(0);
				scheduleNew.setTrigger(trigger);

			} else if (repeatOption.equals(ServiceSchedule.REPEAT_OPTION.smHourlyOption.name())) {

				SimpleTrigger hourlyTrigger = new SimpleTrigger();
				hourlyTrigger.setStartDate(startDate);
				hourlyTrigger.setEndDate(endDate);

				// repeat interval is in milliseconds. UI provides interval in
				// hours
				long repeatInterval = (long) (new Double(repeatFrequency) * (60 * 60 * 1000));
				hourlyTrigger.setRepeatInterval(repeatInterval);
				// implying infinite repetitions
				hourlyTrigger.setRepeatCount(-1);
				scheduleNew.setTrigger(hourlyTrigger);

			} else if (repeatOption.equals(ServiceSchedule.REPEAT_OPTION.smDailyOption.name())) {

				SimpleTrigger dailySimpleTrigger = new SimpleTrigger();
				dailySimpleTrigger.setStartDate(startDate);
				dailySimpleTrigger.setEndDate(endDate);

				// repeat interval is in milliseconds. UI provides interval in
				// days
				long repeatInterval = new Long(repeatFrequency) * 24 * 60 * 60 * 1000;

				dailySimpleTrigger.setRepeatInterval(repeatInterval);
				dailySimpleTrigger.setRepeatCount(-1);
				scheduleNew.setTrigger(dailySimpleTrigger);

			} else if (repeatOption.equals(ServiceSchedule.REPEAT_OPTION.smMonthlyByDayOption.name())) {

				// The time fields come from the start instant in the default time zone, so each
				// monthly run fires at the same local time of day.
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(startDate);
				int startSecond = calendar.get(Calendar.SECOND);
				int startMinute = calendar.get(Calendar.MINUTE);
				int startHour = calendar.get(Calendar.HOUR_OF_DAY);

				CronTrigger monthlyByDayCronTrigger = new CronTrigger();

				/*
				 * form a CRON expression of the following format
				 * "<second> <minute> <hour> <Day_of_Month> <Month> <Day_of_Week>"
				 * 
				 * In context to this task, current expression is of the format
				 * "<second, minute, hour, day_of_month, *, ?>" wherein
				 * '?'implies remainder of week and '*' implies every month
				 * should be considered
				 */
				String monthlyByDayCronExp = startSecond + " " + startMinute + " " + startHour + " " + repeatFrequency
						+ " * ?";

				// For a start at 09:30:15 and repeatFrequency "15", the expression is "15 30 9 15
				// * ?", which fires on the 15th of every month.
				monthlyByDayCronTrigger.setCronExpression(monthlyByDayCronExp);

				monthlyByDayCronTrigger.setStartDate(startDate);
				monthlyByDayCronTrigger.setEndDate(endDate);

				scheduleNew.setTrigger(monthlyByDayCronTrigger);

			}

			scheduleNew.setSchedulerTask(schedulerTask);

			serviceSchedule.setSchedule(scheduleNew);

			// add a new schedule, or update the existing one for this service
			if (scheduleCurrent == null) {
				schedulerService.addSchedule(scheduleNew);
			} else {
				// Reusing the existing id replaces the service's current schedule instead of
				// adding a second one.
				scheduleNew.setId(scheduleCurrent.getId());
				schedulerService.updateSchedule(scheduleNew);
			}

		}

		// The response is the stored schedule read back by service id, so the caller sees what was
		// saved.
		return handleGetSchedule(request, response);
	}

	public Object handleGetAllSchedules(HttpServletRequest request, HttpServletResponse response) throws Exception {

		ServiceScheduleResults results = new ServiceScheduleResults();

		List<ServiceSchedule> serviceSchedules = new ArrayList<ServiceSchedule>();

		// With no scheduler service, the results object is returned without any schedules set.
		DefaultSchedulerService schedulerService = getSchedulerService();
		if (schedulerService != null) {
			List<Schedule> schedules = schedulerService.getSchedules();
			for (Schedule schedule : schedules) {
				ServiceSchedule serviceSchedule = convertToServiceSchedule(schedule);
				serviceSchedules.add(serviceSchedule);
			}
			results.setSchedules(serviceSchedules);
		}
		ModelAndView modelAndView = new ModelAndView();
		modelAndView.setModel(results);
		// These are the trigger class and the console task bean that convertToServiceSchedule puts
		// into each returned schedule.
		modelAndView.addExtraClass(SimpleTrigger.class);
		modelAndView.addExtraClass(com.ibm.nex.console.services.managers.beans.ServiceSchedulerTask.class);
		return modelAndView;
	}

	/**
	 * Maps a scheduler Schedule to the console bean by working backwards from its trigger to the
	 * UI repeat option and interval. It also changes the given schedule, replacing its task with a
	 * console task bean.
	 */
	private ServiceSchedule convertToServiceSchedule(Schedule schedule) {

		ServiceSchedule serviceSchedule = new ServiceSchedule();

		// The match is on the exact class name, so any trigger that is not exactly SimpleTrigger,
		// subclasses included, is cast to CronTrigger.
		if (schedule.getTrigger().getClass().getName().equals(SimpleTrigger.class.getName())) {

			SimpleTrigger simpleTrigger = (SimpleTrigger) schedule.getTrigger();

			if (simpleTrigger.getRepeatInterval() == 0) {
				serviceSchedule.setRepeatOption(ServiceSchedule.REPEAT_OPTION.smNoRepeatOption.name());
			} else {
				// repeat interval in hours
				double repeatInterval = simpleTrigger.getRepeatInterval() / 3.6E06;

				// Intervals under 24 hours are shown as hourly, in hours, and longer ones as
				// daily, in days. For example, 172,800,000 ms is 48 hours, which gives daily with
				// 2.0. An hourly schedule entered as 24 hours reads back as daily with 1.0.
				if (repeatInterval < 24.0) {
					serviceSchedule.setRepeatOption(ServiceSchedule.REPEAT_OPTION.smHourlyOption.name());
					serviceSchedule.setRepeatInterval(repeatInterval);
				} else {
					serviceSchedule.setRepeatOption(ServiceSchedule.REPEAT_OPTION.smDailyOption.name());
					serviceSchedule.setRepeatInterval(repeatInterval / 24.0);
				}
			}

		} else {

			CronTrigger cronTrigger = (CronTrigger) schedule.getTrigger();
			String cronExp = cronTrigger.getCronExpression();
			serviceSchedule.setRepeatOption(ServiceSchedule.REPEAT_OPTION.smMonthlyByDayOption.name());
			serviceSchedule.setRepeatInterval(getRepeatIntervalForSchedule(cronExp));

		}

		// This cast requires the stored task to be a scheduler ServiceSchedulerTask.
		ServiceSchedulerTask serviceSchedulerTask = (ServiceSchedulerTask) schedule.getSchedulerTask();
		com.ibm.nex.console.services.managers.beans.ServiceSchedulerTask consoleServiceSchedulerTask = new com.ibm.nex.console.services.managers.beans.ServiceSchedulerTask();
		consoleServiceSchedulerTask.setProperties(serviceSchedulerTask.getProperties());
		consoleServiceSchedulerTask.setSchedulerTaskType(serviceSchedulerTask.getSchedulerTaskType());
		consoleServiceSchedulerTask.setServiceId(serviceSchedulerTask.getServiceId());
		// Only properties, task type and service id are copied, so the creator and origin set in
		// handleAddSchedule are not in the returned bean.
		schedule.setSchedulerTask(consoleServiceSchedulerTask);
		serviceSchedule.setSchedule(schedule);

		return serviceSchedule;

	}

	/**
	 * Controller call to retrieve the schedule of a service
	 * 
	 * 
	 * @param request
	 * @param response
	 * @return
	 * @throws Exception
	 */
	public Object handleGetSchedule(HttpServletRequest request, HttpServletResponse response) throws Exception {

		// Get parameters from UI
		String serviceId = request.getParameter("serviceId");

		Schedule schedule = new Schedule();

		try {

			// Connect to embedded scheduler service
			DefaultSchedulerService schedulerService = getSchedulerService();

			ServiceScheduleResults results = new ServiceScheduleResults();

			if (schedulerService != null) {
				// If the service has no schedule, this throws NoSuchScheduleException and the
				// handler returns null.
				schedule = schedulerService.getScheduleUsingServiceId(serviceId);
				ServiceSchedule serviceSchedule = convertToServiceSchedule(schedule);

				List<ServiceSchedule> serviceSchedules = new ArrayList<ServiceSchedule>();

				serviceSchedules.add(serviceSchedule);

				results.setSchedules(serviceSchedules);
			}

			ModelAndView modelAndView = new ModelAndView();
			modelAndView.setModel(results);
			modelAndView.addExtraClass(SimpleTrigger.class);
			modelAndView.addExtraClass(com.ibm.nex.console.services.managers.beans.ServiceSchedulerTask.class);
			return modelAndView;

		} catch (NoSuchScheduleException e) {
			// A missing schedule gives a null response rather than an error. This includes the
			// read-back after handleAddSchedule when no scheduler service was found.
			return null;
		}
	}

	public Object handleDeleteSchedule(HttpServletRequest request, HttpServletResponse response) throws Exception {

		String serviceId = request.getParameter("serviceId");

		Schedule schedule = new Schedule();
		try {
			DefaultSchedulerService schedulerService = getSchedulerService();
			if (schedulerService == null) {
				return null;
			}

			// The schedule is found by service id and removed by its own schedule id. A missing
			// schedule makes the handler return null.
			schedule = schedulerService.getScheduleUsingServiceId(serviceId);
			schedulerService.removeSchedule(schedule.getId());

			ServiceInstance serviceInstance = new ServiceInstance();

			serviceInstance.setServiceId(serviceId);

			// On success the response holds only the service id of the schedule that was removed.
			return serviceInstance;
		} catch (NoSuchScheduleException e) {
			return null;
		}
	}

	/*
	 * returns "Day_of_Month" from cron expression that is in the following
	 * format <second> <minute> <hour> <Day_of_Month> <Month> <Day_of_Week>
	 */
	private int getRepeatIntervalForSchedule(String cronExp) {

		String[] tokens = cronExp.split(" ");
		// Index 3 is the day-of-month field. The expression built in handleAddSchedule uses single
		// spaces, so "15 30 9 15 * ?" gives tokens[3] = "15", which returns 15. A non-numeric
		// field throws NumberFormatException.
		int dayOfMonth = new Integer(tokens[3]);

		return dayOfMonth;
	}

}
