/*
 * Checks a work queue by running a WorkQueueValidator that reports to a caching handler, then
 * keeps the handler's warnings and errors for the getters. Read the getters after validate, since
 * each call discards the previous results.
 */
package com.ibm.nex.mod.cfg.parser;

import com.ibm.nex.mod.workqueue.WorkQueue;
import com.ibm.nex.mod.workqueue.validator.CachingLoggingIssueHandler;
import com.ibm.nex.mod.workqueue.validator.WorkQueueValidationError;
import com.ibm.nex.mod.workqueue.validator.WorkQueueValidationWarning;
import com.ibm.nex.mod.workqueue.validator.WorkQueueValidator;

import java.util.ArrayList;
import java.util.List;

public class IOQMODAValidator {

	/**
	 * Constant defining the class copyright.
	 */
	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2013";
	
	protected List<WorkQueueValidationWarning> warnings;
	protected List<WorkQueueValidationError> errors;

	/**
	 * Default constructor.  Initializes this validator's
	 * <code>warnings</code> and <code>errors</code> lists.
	 */
	public IOQMODAValidator()
	{
		super();
		
		this.warnings = new ArrayList<WorkQueueValidationWarning>();
		this.errors = new ArrayList<WorkQueueValidationError>();
	}

	public List<WorkQueueValidationWarning> getWarnings() {
		return this.warnings;
	}

	public List<WorkQueueValidationError> getErrors() {
		return this.errors;
	}
	
	public boolean validate(WorkQueue workqueue) {
		boolean ret = false;
		
		warnings.clear();
		errors.clear();
		
		CachingLoggingIssueHandler handler = new CachingLoggingIssueHandler();
		WorkQueueValidator validator = new WorkQueueValidator(handler);
		validator.validateWorkQueue(workqueue);
		
		// The handler's lists replace the cleared ones, so lists fetched from the getters before
		// this call keep stale contents.
		warnings = handler.getWarnings();
		errors = handler.getErrors();
		
		// Warnings alone do not fail validation; only an empty error list yields true.
		if(errors.size() == 0) {
			ret = true;
		}
		
		return ret;
	} 
}
