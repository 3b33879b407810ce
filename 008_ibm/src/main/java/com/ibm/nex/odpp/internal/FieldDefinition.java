/*
 * Describes one column through its data type id, length, precision, scale and column name, with
 * conversion and release handled by native toC, toJava and free. The type is kept as an int id and
 * turned back into a DataType on each getDataType call.
 */
package com.ibm.nex.odpp.internal;

import com.ibm.nex.odpp.DataType;

public class FieldDefinition extends Struct {
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";
	
	private int id;
	private int length;
	private int precision;
	private int scale;
	private String columnName;
	
	/**
	 * Leaves every numeric field at zero and columnName null.
	 */
	public FieldDefinition() {
	}
	
	/**
	 * dataType must be non-null, because its id is read at once.
	 */
	public FieldDefinition(DataType dataType, int length, int precision, int scale, String columnName) {
		this.id = dataType.getId();
		this.length = length;
		this.precision = precision;
		this.scale = scale;
		this.columnName = columnName;
	}
		
	public DataType getDataType() {
		return DataType.fromId(id);
	}

	public int getLength() {
		return length;
	}

    public int getPrecision() {
    	return precision;
    }
	
    public int getScale() {
    	return scale;
    }
    
	public String getColumnName() {
		return columnName;
	}
	
    @Override
    public native void toC();
    
    @Override
    public native void toJava();
    
    @Override
    public native void free();
    
	@Override
	public String toString() {
		return getClass().getName()
				+ " ["
				+ "id=" + id
				+ ", length=" + length
				+ ", precision=" + precision
				+ ", scale=" + scale
				+ ", columnName=" + columnName
				+ "]";
	}
}
