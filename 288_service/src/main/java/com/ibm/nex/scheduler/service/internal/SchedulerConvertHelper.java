/*
 * Converts scheduler data between its three stored entities (schedule, scheduler task, trigger)
 * and the single API Schedule object. toSchedule merges the three entities into one Schedule. The
 * reverse methods each build one entity from the same Schedule, and every entity takes the
 * schedule's id so the three can be matched back together.
 */
package com.ibm.nex.scheduler.service.internal;

import com.ibm.nex.scheduler.service.SchedulerServiceConstants;
import com.ibm.nex.scheduler.service.api.CronTrigger;
import com.ibm.nex.scheduler.service.api.Schedule;
import com.ibm.nex.scheduler.service.api.SchedulerTaskType;
import com.ibm.nex.scheduler.service.api.ServiceSchedulerTask;
import com.ibm.nex.scheduler.service.api.SimpleTrigger;
import com.ibm.nex.scheduler.service.api.Trigger;
import com.ibm.nex.scheduler.service.api.entity.ScheduleEntity;
import com.ibm.nex.scheduler.service.api.entity.SchedulerTaskEntity;
import com.ibm.nex.scheduler.service.api.entity.TriggerEntity;

/**
 * 
 * Helper class to convert an entity (PDR) to its associated API object. Or reverse, given an API object convert
 * to a new instance of an entity object
 * 
 *
 */
public class SchedulerConvertHelper implements SchedulerServiceConstants {
	   
       public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
       
       
       /**
        * Builds a new Schedule from the three entities. The task gets its type, service id, proxy
        * URL, creator and origin. The trigger is a CronTrigger or a SimpleTrigger, chosen by the
        * stored trigger type.
        */
       public static Schedule toSchedule (ScheduleEntity scheduleEntity, SchedulerTaskEntity scheduleTaskEntity, TriggerEntity triggerEntity) {
    	   Trigger trigger = null;
    	   Schedule schedule = new Schedule();
    	   
    	   schedule.setId(scheduleEntity.getId());
    	   
    	   ServiceSchedulerTask serviceSchedulerTask = new ServiceSchedulerTask();
    	   String schedulerTaskType = scheduleTaskEntity.getSchedulerTaskType();
    	   // The stored type string is matched to the enum names ignoring case. A string that
    	   // matches neither name leaves the task type unset instead of failing.
    	   if (schedulerTaskType.equalsIgnoreCase(SchedulerTaskType.SERVICE_GROUP.toString())) {
    		   serviceSchedulerTask.setSchedulerTaskType(SchedulerTaskType.SERVICE_GROUP);
    	   } else if (schedulerTaskType.equalsIgnoreCase(SchedulerTaskType.SOA_SERVICE.toString())) {
    		   serviceSchedulerTask.setSchedulerTaskType(SchedulerTaskType.SOA_SERVICE);
    	   }
    	   
    	   serviceSchedulerTask.setServiceId(scheduleTaskEntity.getServiceId());
    	   serviceSchedulerTask.setProxyURL(scheduleTaskEntity.getProxyURL());
    	   serviceSchedulerTask.setCreator(scheduleTaskEntity.getCreator()) ;
    	   serviceSchedulerTask.setOrigin(scheduleTaskEntity.getOrigin());
    	   
    	   schedule.setSchedulerTask(serviceSchedulerTask);
    	   
    	   String triggerType = triggerEntity.getTriggerType();
    	   // Only "CRON" in any case gives a cron trigger. Every other value, including "SIMPLE"
    	   // written by toTriggerEntity, falls to the simple branch.
    	   if(triggerType.equalsIgnoreCase("CRON")) { //$NON-NLS-1$
    		   CronTrigger cronTrigger = new CronTrigger();
    		   cronTrigger.setCronExpression(triggerEntity.getCronExpression());
    		   trigger = cronTrigger;
    	   } else {
    		   SimpleTrigger simpleTrigger = new SimpleTrigger();
    		   simpleTrigger.setRepeatCount(triggerEntity.getRepeatCount());
    		   simpleTrigger.setRepeatInterval(triggerEntity.getRepeatInterval());
    		   trigger = simpleTrigger;
    	   }
    	   // The dates are set after the branch, so both trigger kinds receive them.
    	   trigger.setStartDate(triggerEntity.getStartDate());
    	   trigger.setEndDate(triggerEntity.getEndDate());
    	   schedule.setTrigger(trigger);
    	   
           return schedule;
       }
       
       public static ScheduleEntity toScheduleEntity (Schedule schedule) {
           // Only the id is carried into the schedule entity. Task and trigger details go into
           // their own entities.
           return new ScheduleEntity(schedule.getId());
       }

       public static SchedulerTaskEntity toSchedulerTaskEntity(Schedule schedule) {
    	   String scheduleId = schedule.getId();
    	   // The cast requires the task to be a ServiceSchedulerTask; any other task
    	   // implementation throws ClassCastException here.
    	   ServiceSchedulerTask serviceSchedulerTask = (ServiceSchedulerTask) schedule.getSchedulerTask();
    	   // The enum's toString form is stored, which toSchedule later matches back ignoring
    	   // case.
    	   String schedulerTaskType = schedule.getSchedulerTask().getSchedulerTaskType().toString();
    	   String serviceId = serviceSchedulerTask.getServiceId();
    	   String proxyURL = serviceSchedulerTask.getProxyURL();
    	   SchedulerTaskEntity schedulerTaskEntity = new SchedulerTaskEntity(scheduleId, schedulerTaskType, serviceId, proxyURL );
    	   schedulerTaskEntity.setCreator(serviceSchedulerTask.getCreator());
    	   schedulerTaskEntity.setOrigin(serviceSchedulerTask.getOrigin()) ;
    	   return schedulerTaskEntity;
       }
       
       public static TriggerEntity toTriggerEntity (Schedule schedule) {
    	   TriggerEntity triggerEntity = new TriggerEntity();
    	   Trigger trigger = schedule.getTrigger();
    	   // The trigger entity reuses the schedule id, the same key given to the schedule and
    	   // task entities.
    	   triggerEntity.setId(schedule.getId());
    	   triggerEntity.setStartDate(trigger.getStartDate());
		   triggerEntity.setEndDate(trigger.getEndDate());
		   // A trigger that is neither simple nor cron leaves the type, repeat and cron fields
		   // unset, and only the id and dates are filled.
		   if (trigger instanceof SimpleTrigger) {
			   SimpleTrigger simpleTrigger = (SimpleTrigger) trigger;
			   triggerEntity.setTriggerType("SIMPLE");
			   triggerEntity.setRepeatCount(simpleTrigger.getRepeatCount());
			   triggerEntity.setRepeatInterval(simpleTrigger.getRepeatInterval()); 
		   }  else if (trigger instanceof CronTrigger) {
			   CronTrigger cronTrigger = (CronTrigger) trigger;
			   triggerEntity.setTriggerType("CRON");
			   triggerEntity.setCronExpression(cronTrigger.getCronExpression());
		   }
		   return triggerEntity;
       }


}
