package com.ibm.nex.scheduler.service;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.scheduler.service.api.SchedulerTaskType;
import com.ibm.nex.scheduler.service.api.ServiceSchedulerTask;

import org.quartz.JobDataMap;
import org.quartz.JobDetail;

/**
 * Converts {@linkplain ServiceSchedulerTask} objects to {@linkplain JobDetail} objects
 */
public class ServiceSchedulerTaskToJobDetailConverter extends AbstractLoggable implements SchedulerServiceConstants {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

    /**
     * Converts the provided {@linkplain ServiceSchedulerTask} to a {@linkplain JobDetail} with
     * name equal to the provided schedule id and group equal to the task's service id
     * 
     * @param scheduleId the schedule id
     * @param schedulerTask the {@linkplain ServiceSchedulerTask}
     * @return the {@linkplain JobDetail}
     */
    public JobDetail serviceSchedulerTaskToJobDetail(String scheduleId, ServiceSchedulerTask schedulerTask) {

        JobDataMap jobDataMap = new JobDataMap();

        // set the scheduler task type
        String taskType = null;
        SchedulerTaskType schedulerTaskType = schedulerTask.getSchedulerTaskType();
        // Any task type other than SERVICE_GROUP, including future ones, is mapped to SOA_SERVICE,
        // so the unsupported-type branch in ServiceExecutionJob is never reached from this path.
        if (schedulerTaskType.equals(SchedulerTaskType.SERVICE_GROUP)) {
            taskType = SERVICE_GROUP;
        } else {
            taskType = SOA_SERVICE;
        }
        jobDataMap.put(SCHEDULER_TASK_TYPE, taskType);

        // set the service id
        String serviceId = schedulerTask.getServiceId();
        jobDataMap.put(SERVICE_ID, serviceId);

        // set the proxy URL
        String proxyURL = schedulerTask.getProxyURL();
        // A null proxy URL is stored as is; ServiceExecutionJob then resolves it at run time.
        jobDataMap.put(PROXY_URL, proxyURL);
        
        // These two keys are read back by ServiceExecutionJob as the executing user and the origin
        // component name.
        jobDataMap.put(CREATOR, schedulerTask.getCreator());
        jobDataMap.put(ORIGIN, schedulerTask.getOrigin());

        // build the job detail
        JobDetail jobDetail = new JobDetail();
        // The job is named by the schedule id, so each schedule has one job.
        jobDetail.setName(scheduleId);
        // Jobs are grouped by service id.
        jobDetail.setGroup(serviceId);
        jobDetail.setJobClass(ServiceExecutionJob.class);
        jobDetail.setJobDataMap(jobDataMap);

        return jobDetail;

    }

}
