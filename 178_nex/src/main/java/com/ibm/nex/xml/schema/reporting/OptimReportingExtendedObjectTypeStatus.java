/*
 * Records, for one object type code, how many objects were extracted and how many failed; both
 * counts start at 0 and are replaced, not incremented, by the setters.
 */
package com.ibm.nex.xml.schema.reporting;

public class OptimReportingExtendedObjectTypeStatus extends OptimReportingDebuggable {

	public static final String COPYRIGHT="© Copyright Example Company 2013";
	
	private int type;
	private int extractedCount = 0;
	private int failedCount = 0;
	
	public OptimReportingExtendedObjectTypeStatus() {		
	}
	
	/**
	 * The extracted and failed arguments land in extractedCount and failedCount.
	 */
	public OptimReportingExtendedObjectTypeStatus(int type, int extracted, int failed){
		this.type = type;
		this.extractedCount = extracted;
		this.failedCount = failed;
	}
	
	public int getType() {
		return type;
	}
	public int getExtractedCount() {
		return extractedCount;
	}
	public int getFailedCount() {
		return failedCount;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setExtractedCount(int extractedCount) {
		this.extractedCount = extractedCount;
	}
	public void setFailedCount(int failedCount) {
		this.failedCount = failedCount;
	}

}
