/*
 * Wraps ViewTraceLog entries under serviceSetViewTrace.
 */
package com.ibm.nex.console.job.controller;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The process reports of the runs of a service set.
 */
@XmlRootElement(name = "serviceSetViewTrace")
public class ServiceSetViewTrace {

	private List<ViewTraceLog> viewTraceLog = new ArrayList<ViewTraceLog>();

	/**
	 * JAXB needs this no-argument constructor to create instances while unmarshalling; it starts
	 * with an empty list.
	 */
	public ServiceSetViewTrace() {
	}

	/**
	 * Stores the given list itself rather than a copy, null included.
	 */
	public ServiceSetViewTrace(List<ViewTraceLog> viewTraceLog) {
		this.viewTraceLog = viewTraceLog;
	}

	public List<ViewTraceLog> getViewTraceLog() {
		return viewTraceLog;
	}

	public void setViewTraceLog(List<ViewTraceLog> viewTraceLog) {
		this.viewTraceLog = viewTraceLog;
	}
}
