package com.ibm.nex.scheduler.service;

/**
 * Constants used by the service layer
 */
public interface SchedulerServiceConstants {
    
    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

    /**
     * The job data key for the service id
     */
    public static final String SERVICE_ID = "serviceId";

    /**
     * The job data key for the scheduler task type
     */
    public static final String SCHEDULER_TASK_TYPE = "schedulerTaskType";

    /**
     * The job data key for the proxy URL
     */
    public static final String PROXY_URL = "proxyURL";

    /**
     * The scheduler task type name for SOA service tasks
     */
    public static final String SOA_SERVICE = "SOA_SERVICE";

    /**
     * The scheduler task type name for ServiceGroup service tasks
     */
    public static final String SERVICE_GROUP = "SERVICE_GROUP";

    /**
     * The trigger type name for SimpleTriggers
     */
    public static final String SIMPLE_TRIGGER = "SIMPLE";

    /**
     * The trigger type name for CronTriggers
     */
    public static final String CRON_TRIGGER = "CRON";

    /**
     * The name of the database for the scheduler by default
     */
    public static final String SCHEDULER_DATABASE_DEFAULT = "optimpod";
    
    /**
     * The scheduler task origin component
     */
    public static final String ORIGIN = "origin";
    
    /**
     * The scheduler task creator
     */
    public static final String CREATOR = "scheduledBy";

    /**
     * The job data key for the database connection
     */
    public static final String DATABASE_CONNECTION = "databaseConnection";

}
