/*
 * Tracks one masking run. It holds the launched process and the progress that its process manager
 * reads from the tool's output lines: the current and total work item, the current item's
 * percentage, the report path and the console entries. MaskingService reads these fields to derive
 * overall progress, the return code and the report file names.
 */
package com.ibm.nex.mod.ui.service;

import com.ibm.nex.core.launch.ProcessInstance;

import java.util.ArrayList;
import java.util.List;

public class MaskingServiceContext {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
    
	protected MaskingServiceProcessManager processManager;
	
	protected ProcessInstance processInstance;
	
	protected String report;
	
	/**
	 * This is set together with totalWorkItems from the same output line, and both stay null until
	 * then, so getPercentageComplete returns null. For example, item 2 of 4 at 50% gives (1 + 0.5)
	 * / 4 * 100 = 37.
	 */
	protected Integer currentWorkItem;
	
	protected Integer totalWorkItems;
	
	protected Integer currentWorkItemPercentageComplete;
	
	protected List<MaskingServiceConsoleEntry> consoleEntries;

	/**
	 * Constructor
	 * 
	 * @param processInstance process instance
	 */
	public MaskingServiceContext(ProcessInstance processInstance) {
		init(processInstance);
	}
	
	/**
	 * Initializes the context
	 * 
	 * @param processInstance process instance
	 */
	public void init(ProcessInstance processInstance) {
		this.processInstance = processInstance;
		// This must follow the processInstance assignment, because the manager's constructor reads
		// this context's process instance to get the process.
		this.processManager = new MaskingServiceProcessManager(this);
		this.consoleEntries = new ArrayList<MaskingServiceConsoleEntry>();
		// This is called only after consoleEntries exists, so any entry the manager adds from here
		// on finds a list.
		this.processManager.init();
	}
	
	/**
	 * Destroys the process instance
	 */
	public void destroy() {
		processManager.destroy();
	}
	
	public MaskingServiceProcessManager getProcessManager() {
		return processManager;
	}

	public void setProcessManager(MaskingServiceProcessManager processManager) {
		this.processManager = processManager;
	}

	public ProcessInstance getProcessInstance() {
		return processInstance;
	}

	public void setProcessInstance(ProcessInstance processInstance) {
		this.processInstance = processInstance;
	}
	
	public String getReport() {
		return report;
	}

	public void setReport(String report) {
		this.report = report;
	}

	public Integer getCurrentWorkItem() {
		return currentWorkItem;
	}

	public void setCurrentWorkItem(Integer currentWorkItem) {
		this.currentWorkItem = currentWorkItem;
	}

	public Integer getTotalWorkItems() {
		return totalWorkItems;
	}

	public void setTotalWorkItems(Integer totalWorkItems) {
		this.totalWorkItems = totalWorkItems;
	}

	public Integer getCurrentWorkItemPercentageComplete() {
		return currentWorkItemPercentageComplete;
	}

	public void setCurrentWorkItemPercentageComplete(
			Integer currentWorkItemPercentageComplete) {
		this.currentWorkItemPercentageComplete = currentWorkItemPercentageComplete;
	}

	public List<MaskingServiceConsoleEntry> getConsoleLogEntries() {
		return consoleEntries;
	}
	
	public void addConsoleLogEntry(MaskingServiceConsoleEntry entry) {
		// Writers lock the list itself, so readers iterating getConsoleLogEntries must lock the
		// same list, as MaskingService.main does.
		synchronized(consoleEntries) {
			consoleEntries.add(entry);
		}
	}

}
