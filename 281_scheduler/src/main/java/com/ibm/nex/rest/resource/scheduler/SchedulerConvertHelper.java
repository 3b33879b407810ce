package com.ibm.nex.rest.resource.scheduler;

import com.ibm.nex.core.models.ExecutionComponent;
import com.ibm.nex.scheduler.service.api.CronTrigger;
import com.ibm.nex.scheduler.service.api.Schedule;
import com.ibm.nex.scheduler.service.api.SchedulerTask;
import com.ibm.nex.scheduler.service.api.SchedulerTaskType;
import com.ibm.nex.scheduler.service.api.ServiceSchedulerTask;
import com.ibm.nex.scheduler.service.api.SimpleTrigger;
import com.ibm.nex.scheduler.service.api.Trigger;

/**
 * Utility class that is used to convert between JAXB and internal Java (Rest API) objects
 * 
 * 
 */
public class SchedulerConvertHelper {

	 public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011"; //$NON-NLS-1$

	 /**
	  * Converts a JAXB scheduler object to a schedule
	 */
	public static Schedule toSchedule(com.ibm.nex.rest.resource.scheduler.jaxb.Schedule jaxbSchedule) {
	  
	  // Converts the REST payload into a service schedule, always with a ServiceSchedulerTask.
	  Schedule schedule = new Schedule();
	  
	  // Set the Id
	  schedule.setId(jaxbSchedule.getId()); 
	  
	  // Only a servicescheduler can be mapped to
	  
	  SchedulerTaskType schedulerTaskType = SchedulerTaskType.valueOf(jaxbSchedule.getSchedulerTaskType());

	  ServiceSchedulerTask serviceSchedulerTask = new ServiceSchedulerTask();
	  
	  // Set the scheduler task type:
	  serviceSchedulerTask.setSchedulerTaskType(schedulerTaskType);
	  
	  // Set the service id:
	  serviceSchedulerTask.setServiceId(jaxbSchedule.getServiceId());
	  
	  // Set the Proxy
	  serviceSchedulerTask.setProxyURL(jaxbSchedule.getProxyURL());
	  
	  // Set origin to the bridge default:
	  
	  serviceSchedulerTask.setOrigin(ExecutionComponent.WEB_SERVICES_BRIDGE.getLiteral());
	  
	  // Set the creator Id:
	  if (jaxbSchedule.getCreatorId() == null || jaxbSchedule.getCreatorId().isEmpty()){
		  // A null or empty creator id falls back to CREATOR_ID_DEFAULT.
		  serviceSchedulerTask.setCreator(SchedulerResourceConstants.CREATOR_ID_DEFAULT);
	  } else {
		  serviceSchedulerTask.setCreator(jaxbSchedule.getCreatorId());
	  }
	  	  
	  SchedulerTask schedulerTask = serviceSchedulerTask;
	  
	  // Add it to the schedule:
	  
	  schedule.setSchedulerTask(schedulerTask);

	  Trigger trigger;
	  
	  // Simple repeat case first:
	  
	  if (jaxbSchedule.getCronExpression() == null || jaxbSchedule.getCronExpression().isEmpty()){
		  SimpleTrigger simpleTrigger = new SimpleTrigger();
		  
		  simpleTrigger.setRepeatCount(jaxbSchedule.getRepeatCount());
		  simpleTrigger.setRepeatInterval(jaxbSchedule.getRepeatInterval());
		  
		  trigger = simpleTrigger;
		  
	  } else {
		  // this is the cron case:
		  CronTrigger cronTrigger = new CronTrigger();

			 cronTrigger.setCronExpression(jaxbSchedule.getCronExpression());
			  
			 trigger = cronTrigger;
	  }
	  
	  
	  // Start and end dates apply to both trigger kinds.
	  trigger.setEndDate(jaxbSchedule.getEndDate());
	  trigger.setStartDate(jaxbSchedule.getStartDate());
	  
	  schedule.setTrigger(trigger);
	  
	  
	  
	  
	  return schedule;
	}
	
	/**
	 * Convert the internal representation of a schedule to a JAXB serializable JAXB Schedule object
	 */
	public static com.ibm.nex.rest.resource.scheduler.jaxb.Schedule toJAXBschedule(Schedule schedule) {
		
		// Converts a stored schedule back to the REST payload. The creator and origin are not
		// copied.
		com.ibm.nex.rest.resource.scheduler.jaxb.Schedule jaxbSchedule = new com.ibm.nex.rest.resource.scheduler.jaxb.Schedule();
		
		// Convert the schedule ID:
		jaxbSchedule.setId(schedule.getId()); 
		
		// Get the scheduler task:
		SchedulerTask task = schedule.getSchedulerTask();
		
		// Throws if the schedule has no task.
		SchedulerTaskType taskType = task.getSchedulerTaskType();
		
		
		// Convert the scheduler task type:
		jaxbSchedule.setSchedulerTaskType(taskType.name());
		
		// Only handle the ServiceSchedulerTask
		ServiceSchedulerTask serviceSchedulerTask = (ServiceSchedulerTask)task;
		
		// Set the service id:
		jaxbSchedule.setServiceId(serviceSchedulerTask.getServiceId());
		
		// Set the Proxy
		
		
		jaxbSchedule.setProxyURL(serviceSchedulerTask.getProxyURL());
	
		// Set the Trigger:
		
		Trigger trigger = schedule.getTrigger();
		
		jaxbSchedule.setEndDate(trigger.getEndDate());
		jaxbSchedule.setStartDate(trigger.getStartDate());
		
		// Handle Simple Trigger:
		if (trigger instanceof SimpleTrigger){
			SimpleTrigger simpleTrigger =  (SimpleTrigger)trigger;
			jaxbSchedule.setRepeatCount(simpleTrigger.getRepeatCount());
			jaxbSchedule.setRepeatInterval(simpleTrigger.getRepeatInterval());
		} else {
			// Handle Cron Trigger:
			CronTrigger cronTrigger = (CronTrigger)trigger;
			jaxbSchedule.setCronExpression(cronTrigger.getCronExpression());
		}
		
		return jaxbSchedule;
	}
	
}
