/*
 * Describes one named relationship between a parent and a child table, with an access type and a
 * key limit for each side; every value is filled through setters after the no-argument
 * constructor.
 */
package com.ibm.nex.xml.schema.reporting;

public class OptimReportingRelationship extends OptimReportingDebuggable {

	public static final String COPYRIGHT="© Copyright Example Company 2013";
	
	/**
	 * Force values run 0 to 3 and access values 4 to 7, so the two sets never share a number.
	 */
	public static final int FORCE_NONE = 0;
	public static final int REL_FORCESCAN = 1;
	public static final int FORCE_KEY = 2;
	public static final int FORCESCAN_SUBQUERY = 3;

	public static final int ACCESS_NONE = 4;
	public static final int ACCESS_KEY = 5;
	public static final int ACCESS_SCAN = 6;
	public static final int ACCESS_SCANSUBQUERY = 7;
	
	/**
	 * Names and access types stay null until set and print as "<null>"; both key limits start at
	 * 0.
	 */
	private String relationshipName;
	private String parentName;
	private String childName;
	private String parentAccessType;
	private int parentKeyLimit = 0;
	private String childAccessType;
	private int childKeyLimit = 0;
	
	public OptimReportingRelationship(){
		
	}
	

	public String getChildAccessType() {
		return childAccessType;
	}
	public int getChildKeyLimit() {
		return childKeyLimit;
	}
	public String getChildName() {
		return childName;
	}
	public String getParentAccessType() {
		return parentAccessType;
	}
	public int getParentKeyLimit() {
		return parentKeyLimit;
	}
	public String getParentName() {
		return parentName;
	}
	public String getRelationshipName() {
		return relationshipName;
	}
	/**
	 * Stores the access type as free text; nothing checks its value.
	 */
	public void setChildAccessType(String childAccessType) {
		this.childAccessType = childAccessType;
	}
	/**
	 * Accepts any int, including negatives.
	 */
	public void setChildKeyLimit(int childKeyLimit) {
		this.childKeyLimit = childKeyLimit;
	}
	public void setChildName(String childName) {
		this.childName = childName;
	}
	public void setParentAccessType(String parentAccessType) {
		this.parentAccessType = parentAccessType;
	}
	public void setParentKeyLimit(int parentKeyLimit) {
		this.parentKeyLimit = parentKeyLimit;
	}
	public void setParentName(String parentName) {
		this.parentName = parentName;
	}
	public void setRelationshipName(String relationshipName) {
		this.relationshipName = relationshipName;
	}

	
}
