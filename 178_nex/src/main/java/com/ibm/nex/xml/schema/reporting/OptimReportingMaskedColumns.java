/*
 * Describes one masked column and the index of its policy. The numeric fields are int, but every
 * accessor except those for policyIndex uses Integer, converting on each get and set.
 */
package com.ibm.nex.xml.schema.reporting;

public class OptimReportingMaskedColumns extends OptimReportingDebuggable {

	public static final String COPYRIGHT="© Copyright Example Company 2013";
	
	private int policyIndex;
	private String dataType;
	private int keySequence;
	private int length;
	private String columnName;
	/**
	 * The only field that can stay null, shown by printMe as "<null>"; the int fields default to
	 * 0.
	 */
	private Boolean nullable;
	private int ordinal;
	private int precision;
	private int scale;
	public int getPolicyIndex() {
		return policyIndex;
	}
	public void setPolicyIndex(int policyIndex) {
		this.policyIndex = policyIndex;
	}
	public String getDataType() {
		return dataType;
	}
	/**
	 * Boxes the int field, so printMe shows the type as Integer, as in "keySequence  (Integer) :
	 * 0" for an unset value.
	 */
	public Integer getKeySequence() {
		return keySequence;
	}
	public Integer getLength() {
		return length;
	}
	public String getColumnName() {
		return columnName;
	}
	public Boolean getNullable() {
		return nullable;
	}
	public Integer getOrdinal() {
		return ordinal;
	}
	public Integer getPrecision() {
		return precision;
	}
	public Integer getScale() {
		return scale;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	/**
	 * Unboxes into an int field, so passing null throws NullPointerException.
	 */
	public void setKeySequence(Integer keySequence) {
		this.keySequence = keySequence;
	}
	public void setLength(Integer length) {
		this.length = length;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	public void setNullable(Boolean nullable) {
		this.nullable = nullable;
	}
	public void setOrdinal(Integer ordinal) {
		this.ordinal = ordinal;
	}
	public void setPrecision(Integer precision) {
		this.precision = precision;
	}
	public void setScale(Integer scale) {
		this.scale = scale;
	}

}
