package com.ibm.nex.scheduler.service;

/**
 * This is a the list of unique error codes for errors originating in the scheduler service.
 */
public interface SchedulerErrorCodes {
	
	
	// persistence
    /**
     * An attempt to persist a {@code Schedule} failed. Database uninitialized.
     */
    int ERROR_CODE_PERSISTENCE_UNINITIALIZED = 3220;

    /**
     * An attempt to persist a {@code Schedule} failed. Unexpected error.
     */
    int ERROR_CODE_ADD_PROBLEM = 3221;
    
    /**
     * An unexpected exception occurred.
     */
    int ERROR_CODE_UNEXPECTED_EXCEPTION = 4507;
    
    
    // scheduler configuration
    /**
     * Error adding schedule to backend scheduler.
     */
    int ERROR_CODE_ADD_SCHEDULE_TO_SCHEDULER = 3540;
    
    /**
     * Attempt to persist scheduler schedule failed.
     */
    int ERROR_CODE_PERSIST_SCHEDULE = 3541;
    
    /**
	 * Scheduled task type is not supported.
	 */
	int ERROR_CODE_UNSUPPORTED_TASK_TYPE = 3542;
    
    /** 
     * Fetch failure
     */
    int ERROR_CODE_FETCH_SCHEDULE = 3543;
    
    /**
     * Schedule not found in scheduler.
     */
    int ERROR_CODE_SCHEDULE_NOT_FOUND = 3544;
    
    /**
     * An error occurred attempting to query the scheduler.
     */
    int ERROR_CODE_QUERY_SCHEDULE = 3545;
    
    /**
     * Scheduler has reached an invalid state.
     */
    int ERROR_CODE_SCHEDULER_INVALID_STATE = 3546;
    
    /**
     * An error occurred attempting to delete a schedule.
     */
    int ERROR_CODE_DELETE_SCHEDULE = 3547;
    
    /**
     * Schedule has no scheduler task.
     */
    int ERROR_CODE_SCHEDULE_NO_TASK = 3548;
    
    /**
     * Schedule has no trigger.
     */
    int ERROR_CODE_SCHEDULE_NO_TRIGGER = 3549;
    
    
    // initialization
    int ERROR_CODE_INACTIVE_TRANSACTION = 3550;
    
    /**
     * Codes in this block carry no description; each value must stay unique across this interface.
     */
    int ERROR_CODE_NO_ID_SET = 3551;
    
    int ERROR_CODE_ID_NOT_FOUND = 3552;
    
    int ERROR_CODE_UPDATE_UNINITIALIZED_DB = 3553;
    
    int ERROR_CODE_UPDATE_INACTIVE_TRANSACTION = 3554;
    
    // delete
    int ERROR_CODE_DELETE_FAILED = 3555;
    
    
    // validate
    int ERROR_CODE_INVALID_STATE = 3556;
    
    /**
     * Validation codes run 3556 to 3559; a new validation code needs a value not used elsewhere in
     * this interface.
     */
    int ERROR_CODE_INVALID_TRIGGER = 3557;
    
    int ERROR_CODE_INVALID_TASK = 3558;
    
    int ERROR_CODE_INVALID_TASK_TYPE = 3559;
    
    // schedule service
    int ERROR_CODE_INVALID_SERVICE_REQUEST = 3728;

    /**
     * Schedule service codes start at 3728, separate from the 35xx scheduler range.
     */
    int ERROR_CODE_REPO_IO_PROBLEM = 3729;
    
    int ERROR_CODE_SERVICE_REQUEST_PROBLEM = 3730;

}
