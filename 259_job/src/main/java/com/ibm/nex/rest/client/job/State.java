/*
 * Lists the states a job can be in and maps a run's end time and return code to a state name.
 */
package com.ibm.nex.rest.client.job;

public enum State {
	
	NEW,
	STARTED,
	START_FAILED,
	STOPPED,
	SERVICE_FAILED,
	ENDED,
	QUEUED;
	
	public static String getState(long startTime, long endTime, int returnCode){
		
		String state = "";
		
		if(endTime == 0){
			state = STARTED.name();
		} else if(returnCode >8 || returnCode == 1 || returnCode < 0){
			state = SERVICE_FAILED.name();
		} else if((returnCode <= 8 && returnCode > 1) || returnCode == 0) {
			state = ENDED.name();
		} 

		return state;
		
	}

}
