/*
 * Collects error, warning and info messages in three separate lists that start empty. Callers add
 * single messages or whole lists, and the has methods report whether a list is non-empty. The
 * getters return the live lists, so anything added or removed through them changes what the has
 * methods report.
 */
package com.ibm.nex.xml.schema;

import com.ibm.nex.xml.schema.reporting.OptimReportingDebuggable;

import java.util.ArrayList;
import java.util.List;

public class ContextMessages extends OptimReportingDebuggable {
	public static final String COPYRIGHT = "© Copyright Acme Holdings 2007, 2008, 2009, 2012";

	private List<String> errorMessages = new ArrayList<String>();
	private List<String> warnMessages = new ArrayList<String>();
	private List<String> infoMessages = new ArrayList<String>();
	
	public boolean hasErrors() {
		if(errorMessages.size() > 0 ) {
			return true;
		}
		
		return false;
	}
	
	public boolean hasWarnings() {
		if(warnMessages.size() > 0) {
			return true;
		}
		
		return false;
	}
	
	public boolean hasInformations() {
		if(infoMessages.size() > 0) {
			return true;
		}
		
		return false;
	}
		
	public List<String> getErrorMessages() {
		return errorMessages;
	}

	public List<String> getWarningMessages() {
		return warnMessages;
	}


	public List<String> getInfoMessages() {
		return infoMessages;
	}

	/**
	 * Appends the given list's elements to the existing ones without removing duplicates; a null
	 * list throws NullPointerException.
	 */
	public void addErrorMessages(List<String> errorMessages) {
		this.errorMessages.addAll(errorMessages);
	}

	public void addWarnMessages(List<String> warnMessages) {
		this.warnMessages.addAll(warnMessages);
	}

	public void addInfoMessages(List<String> infoMessages) {
		this.infoMessages.addAll(infoMessages);
	}
	
	public void addErrorMessage(String error) {
		errorMessages.add(error);
	}

	public void addWarnMessage(String warning) {
		warnMessages.add(warning);
	}

	public void addInfoMessage(String info) {
		infoMessages.add(info);
	}
}
