/*
 * Translates schedules in both directions between the client model and the JAXB model sent over
 * REST. The JAXB form is flat: the task type as the enum's name, the service fields, the dates,
 * and either a cron expression or a repeat count and interval. The client form splits these into a
 * SchedulerTask and a Trigger subclass. DefaultHttpSchedulerClient calls toJAXBschedule before
 * each POST and PUT, and toSchedule on each fetched payload.
 */
package com.ibm.nex.rest.client.scheduler.convert;

import com.ibm.nex.rest.client.scheduler.CronTrigger;
import com.ibm.nex.rest.client.scheduler.Schedule;
import com.ibm.nex.rest.client.scheduler.SchedulerTask;
import com.ibm.nex.rest.client.scheduler.SchedulerTaskType;
import com.ibm.nex.rest.client.scheduler.ServiceSchedulerTask;
import com.ibm.nex.rest.client.scheduler.SimpleTrigger;
import com.ibm.nex.rest.client.scheduler.Trigger;

public class SchedulerConvertHelper {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011"; //$NON-NLS-1$
	
	public static Schedule toSchedule(
			com.ibm.nex.rest.client.scheduler.jaxb.Schedule jaxbSchedule) {
		Schedule schedule = new Schedule();
		schedule.setScheduleId(jaxbSchedule.getId());
		
		// valueOf needs the exact constant name that toJAXBschedule writes with name(). An unknown
		// name throws IllegalArgumentException.
		SchedulerTaskType schedulerTaskType = SchedulerTaskType.valueOf(jaxbSchedule.getSchedulerTaskType());
		// Every converted schedule gets a ServiceSchedulerTask, whatever its task type.
		ServiceSchedulerTask serviceSchedulerTask = new ServiceSchedulerTask();
		serviceSchedulerTask.setSchedulerTaskType(schedulerTaskType);
		serviceSchedulerTask.setServiceName(jaxbSchedule.getServiceId());
		serviceSchedulerTask.setProxyURL(jaxbSchedule.getProxyURL());

		SchedulerTask schedulerTask = serviceSchedulerTask;
		schedule.setSchedulerTask(schedulerTask);

		Trigger trigger;
		// A non-empty cron expression selects CronTrigger. A null or "" expression falls back to
		// SimpleTrigger, so a schedule sent with an empty expression comes back as a simple
		// trigger carrying whatever repeat values the payload holds.
		if (jaxbSchedule.getCronExpression() != null && !jaxbSchedule.getCronExpression().isEmpty()) {
			CronTrigger cronTrigger = new CronTrigger();
			cronTrigger.setCronExpression(jaxbSchedule.getCronExpression());
			trigger = cronTrigger;
		} else {
			SimpleTrigger simpleTrigger = new SimpleTrigger();
			simpleTrigger.setRepeatCount(jaxbSchedule.getRepeatCount());
			simpleTrigger.setRepeatInterval(jaxbSchedule.getRepeatInterval());
			trigger = simpleTrigger;
		}

		// Dates are set through the Trigger base class, so both trigger kinds receive them.
		trigger.setEndDate(jaxbSchedule.getEndDate());
		trigger.setStartDate(jaxbSchedule.getStartDate());

		schedule.setTrigger(trigger);
		return schedule;
	}

	public static com.ibm.nex.rest.client.scheduler.jaxb.Schedule toJAXBschedule( 
			Schedule schedule) {
	
		com.ibm.nex.rest.client.scheduler.jaxb.Schedule jaxbSchedule = new com.ibm.nex.rest.client.scheduler.jaxb.Schedule();
		jaxbSchedule.setId(schedule.getScheduleId());
	
		SchedulerTask schedulerTask = schedule.getSchedulerTask();
		// The schedule must already have a task and a trigger, which validateSchedule in the
		// client checks before calling this method.
		SchedulerTaskType schedulerTaskType = schedulerTask.getSchedulerTaskType();
		jaxbSchedule.setSchedulerTaskType(schedulerTaskType.name());
		// The cast assumes the task is a ServiceSchedulerTask, the only kind toSchedule creates.
		ServiceSchedulerTask serviceSchedulerTask = (ServiceSchedulerTask) schedulerTask;
		jaxbSchedule.setServiceId(serviceSchedulerTask.getServiceName());
		jaxbSchedule.setProxyURL(serviceSchedulerTask.getProxyURL());
	
		Trigger trigger = schedule.getTrigger();
		jaxbSchedule.setEndDate(trigger.getEndDate());
		jaxbSchedule.setStartDate(trigger.getStartDate());
	
		// Any Trigger that is not a SimpleTrigger is cast to CronTrigger. Only the fields of the
		// chosen kind are set, so the other kind's JAXB fields stay unset.
		if (trigger instanceof SimpleTrigger) {
			SimpleTrigger simpleTrigger = (SimpleTrigger) trigger;
			jaxbSchedule.setRepeatCount(simpleTrigger.getRepeatCount());
			jaxbSchedule.setRepeatInterval(simpleTrigger.getRepeatInterval());
	
		} else {
			CronTrigger cronTrigger = (CronTrigger) trigger;
			jaxbSchedule.setCronExpression(cronTrigger.getCronExpression());
		}
		return jaxbSchedule;
	}
}
