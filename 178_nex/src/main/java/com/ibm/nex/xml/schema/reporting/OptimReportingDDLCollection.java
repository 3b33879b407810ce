/*
 * Holds one DDL statement with an integer status; both are set together by the only constructor,
 * can be replaced later through setters, and are listed by the inherited printMe.
 */
package com.ibm.nex.xml.schema.reporting;

public class OptimReportingDDLCollection extends OptimReportingDebuggable {
	
	public static final String COPYRIGHT="© Copyright Example Company 2013";
	
	private String ddlStatement;
	private int ddlStatus;
	
	public OptimReportingDDLCollection(String ddlStatement, int ddlStatus){
		this.ddlStatement = ddlStatement;
		this.ddlStatus = ddlStatus;
	}
	
	public int getDdlStatus() {
		return ddlStatus;
	}
	public void setDdlStatus(int ddlStatus) {
		this.ddlStatus = ddlStatus;
	}
	public String getDdlStatement() {
		return ddlStatement;
	}
	public void setDdlStatement(String ddlStatement) {
		this.ddlStatement = ddlStatement;
	}
	

}
