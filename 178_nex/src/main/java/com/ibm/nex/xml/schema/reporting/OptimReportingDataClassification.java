/*
 * Describes one column's classification: column, classification and policy names, a table index, a
 * masked percentage and an expression flag. The four-argument constructor fills the names and
 * index, and the rest come only from setters.
 */
package com.ibm.nex.xml.schema.reporting;

public class OptimReportingDataClassification extends OptimReportingDebuggable {

	public static final String COPYRIGHT = "© Copyright Example Company 2013";

	/**
	 * Read through isHasExpr, which printMe turns into "hasExpr" by stripping "is" and lowercasing
	 * the H.
	 */
	private boolean hasExpr;
	private String columnName;
	private String policyName;
	private String dataClassificationName;
	private double percentDataMasked;
	private int tableIndex;

	/**
	 * Leaves every name null and every number zero; printMe shows the nulls as "<null>".
	 */
	public OptimReportingDataClassification() {

	}

	/**
	 * Leaves percentDataMasked at 0.0 and hasExpr false until their setters run.
	 */
	public OptimReportingDataClassification(String columnName, String dataClassificationName, String policyName, int tableIndex) {
		
		this.columnName = columnName;
		this.dataClassificationName = dataClassificationName;
		this.policyName = policyName;
		this.tableIndex = tableIndex;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	public String getDataClassificationName() {
		return dataClassificationName;
	}

	public void setDataClassificationName(String dataClassificationName) {
		this.dataClassificationName = dataClassificationName;
	}

	public int getTableIndex() {
		return tableIndex;
	}

	public void setTableIndex(int tableIndex) {
		this.tableIndex = tableIndex;
	}

	public double getPercentDataMasked() {
		return percentDataMasked;
	}

	public void setPercentDataMasked(double percentDataMasked) {
		this.percentDataMasked = percentDataMasked;
	}

	public boolean isHasExpr() {
		return hasExpr;
	}

	public void setHasExpr(boolean hasExpr) {
		this.hasExpr = hasExpr;
	}

}
