/*
 * Pairs a table name with the name of a table joined to it; both are null after the no-argument
 * constructor, and printMe shows them as "<null>".
 */
package com.ibm.nex.xml.schema.reporting;

public class OptimReportingJoinControl extends OptimReportingDebuggable {
	
	public static final String COPYRIGHT="© Copyright Example Company 2013";

	public static final int TABLE_TYPE = 0;
	public static final int VIEW_TYPE = 1;
	public static final int ALIAS_TYPE = 2;
	public static final int SYNONYM_TYPE = 3;
	
	private String tableName;
	private String joinedTable;

	public OptimReportingJoinControl(){
		
	}
	
	/**
	 * Stores both names as given, with no check for null or for a table joined to itself.
	 */
	public OptimReportingJoinControl(String tableName, String joinedTable) {
		this.tableName = tableName;
		this.joinedTable = joinedTable;
	}
	
	public String getTableName() {
		return tableName;
	}
	
	public String getJoinedTable() {
		return joinedTable;
	}
	
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	public void setJoinedTable(String joinedTable) {
		this.joinedTable = joinedTable;
	}
	


}
