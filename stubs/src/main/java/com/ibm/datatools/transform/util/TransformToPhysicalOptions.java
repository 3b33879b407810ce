/*
 * Stand-in for com.ibm.datatools.transform.util.TransformToPhysicalOptions
 * (the options of the transformation of logical into physical models), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.util;

public class TransformToPhysicalOptions {

	private String physicalNameSeparator = "_";

	private String logicalNameSeparator = " ";

	public void setPhysicalNameSeparator(String value) {
		physicalNameSeparator = value;
	}

	public String getPhysicalNameSeparator() {
		return physicalNameSeparator;
	}

	public void setLogicalNameSeparator(String value) {
		logicalNameSeparator = value;
	}

	public String getLogicalNameSeparator() {
		return logicalNameSeparator;
	}

	/**
	 * Returns the physical name for a logical name: the logical separators become physical
	 * ones.
	 */
	public String toPhysicalName(String logicalName) {
		if (logicalName == null || logicalNameSeparator == null || logicalNameSeparator.isEmpty()) {
			return logicalName;
		}
		return logicalName.replace(logicalNameSeparator, physicalNameSeparator == null ? "" : physicalNameSeparator);
	}
}
