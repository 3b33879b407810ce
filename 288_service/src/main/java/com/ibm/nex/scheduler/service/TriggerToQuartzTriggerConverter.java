package com.ibm.nex.scheduler.service;

import com.ibm.nex.scheduler.service.api.SimpleTrigger;

import java.text.ParseException;
import java.util.Date;

import org.quartz.CronTrigger;
import org.quartz.Trigger;

/**
 * Converts scheduler service triggers to Quartz {@linkplain Trigger} objects
 */
public class TriggerToQuartzTriggerConverter {
    
    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

    /**
     * Converts the provided scheduler service trigger to a Quartz {@linkplain Trigger}
     * 
     * @param trigger the scheduler service trigger
     * @return the Quartz {@linkplain Trigger}
     * @throws IllegalArgumentException if the cron expression of a cron trigger is invalid
     */
    public Trigger triggerToQuartzTrigger(com.ibm.nex.scheduler.service.api.Trigger trigger) {

        // A start date of 0 means the epoch, not "now".
        Date startDate = new Date(trigger.getStartDate());
        Date endDate = new Date(trigger.getEndDate());

        if (trigger instanceof SimpleTrigger) {
            org.quartz.SimpleTrigger quartzTrigger = new org.quartz.SimpleTrigger();
            // reschedule to the next fire time with the remaining repeat count
            quartzTrigger.setMisfireInstruction(4);
            quartzTrigger.setStartTime(startDate);
            // An end date of 0 means the trigger has no end time.
            if (endDate.getTime() != 0) {
                quartzTrigger.setEndTime(endDate);
            } else {
                quartzTrigger.setEndTime(null);
            }

            quartzTrigger.setRepeatCount(((SimpleTrigger) trigger).getRepeatCount());
            quartzTrigger.setRepeatInterval(((SimpleTrigger) trigger).getRepeatInterval());
            return quartzTrigger;

        } else {
            CronTrigger quartzTrigger = new CronTrigger();
            quartzTrigger.setStartTime(startDate);
            // Missed cron firings are skipped and the trigger waits for the next scheduled time.
            quartzTrigger.setMisfireInstruction(CronTrigger.MISFIRE_INSTRUCTION_DO_NOTHING);
            if (endDate.getTime() != 0) {
                quartzTrigger.setEndTime(endDate);
            } else {
                quartzTrigger.setEndTime(null);
            }

            try {
                // Any trigger that is not a SimpleTrigger is cast to CronTrigger; another subtype
                // would fail with ClassCastException.
                quartzTrigger.setCronExpression(((com.ibm.nex.scheduler.service.api.CronTrigger) trigger).getCronExpression());
                return quartzTrigger;
            } catch (ParseException e) {
                throw new IllegalArgumentException(String.format("Invalid cron expression parameter.  %s", e.getMessage())); //$NON-NLS-1$
            }
        }
    }
}
