/*
 * Groups one masking policy's id and name with the masked columns it covers and separate table and
 * column counts; the counts are set by hand and never derived from the list.
 */
package com.ibm.nex.xml.schema.reporting;

import java.util.ArrayList;
import java.util.List;

public class OptimReportingDataMaskPolicy extends OptimReportingDebuggable {

	public static final String COPYRIGHT="© Copyright Example Company 2013";
	private String dataId;
	private String dataMaskPolicy;
	/**
	 * Starts empty and has no setter, so entries are added through the live list that
	 * getDataMaskedColumns returns.
	 */
	private List<OptimReportingMaskedColumns> dataMaskedColumns = new ArrayList<OptimReportingMaskedColumns>();
	private int numTables;
	private int numColumns;

	public String getDataId() {
		return dataId;
	}

	public String getDataMaskPolicy() {
		return dataMaskPolicy;
	}

	public List<OptimReportingMaskedColumns> getDataMaskedColumns() {
		return dataMaskedColumns;
	}

	public int getNumTables() {
		return numTables;
	}

	public int getNumColumns() {
		return numColumns;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public void setDataMaskPolicy(String dataMaskPolicy) {
		this.dataMaskPolicy = dataMaskPolicy;
	}

	public void setNumTables(int numTables) {
		this.numTables = numTables;
	}

	public void setNumColumns(int numColumns) {
		this.numColumns = numColumns;
	}

}
