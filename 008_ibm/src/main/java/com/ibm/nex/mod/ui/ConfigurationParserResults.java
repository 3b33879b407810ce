/*
 * Carries the outcome of loading a work queue. WorkQueueHelper.loadWithResults fills it with the
 * parsed queue, the parser's warnings, and the validator's warnings and errors, so callers can
 * inspect them together.
 */
package com.ibm.nex.mod.ui;

import com.ibm.nex.mod.Warning;
import com.ibm.nex.mod.workqueue.WorkQueue;
import com.ibm.nex.mod.workqueue.validator.WorkQueueValidationError;
import com.ibm.nex.mod.workqueue.validator.WorkQueueValidationWarning;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationParserResults {

	/**
	 * Each list starts empty, so a results object built without the setters reports no warnings or
	 * errors.
	 */
	protected List<Warning> parseWarnings = new ArrayList<Warning>();
	protected List<WorkQueueValidationWarning> postParseWarnings = new ArrayList<WorkQueueValidationWarning>();
	protected List<WorkQueueValidationError> postParseErrors = new ArrayList<WorkQueueValidationError>();
	protected WorkQueue workQueue;
	
	public List<Warning> getParseWarnings() {
		return parseWarnings;
	}
	
	/**
	 * Each setter keeps the list reference it is given in place of the initial empty list, so
	 * passing null makes the matching getter return null.
	 */
	public void setParseWarnings(List<Warning> parseWarnings) {
		this.parseWarnings = parseWarnings;
	}
	
	public List<WorkQueueValidationWarning> getPostParseWarnings() {
		return postParseWarnings;
	}
	public void setPostParseWarnings(List<WorkQueueValidationWarning> postParseWarnings) {
		this.postParseWarnings = postParseWarnings;
	}
	public List<WorkQueueValidationError> getPostParseErrors() {
		return postParseErrors;
	}
	public void setPostParseErrors(List<WorkQueueValidationError> postParseErrors) {
		this.postParseErrors = postParseErrors;
	}
	public WorkQueue getWorkQueue() {
		return workQueue;
	}
	public void setWorkQueue(WorkQueue workQueue) {
		this.workQueue = workQueue;
	}
}
