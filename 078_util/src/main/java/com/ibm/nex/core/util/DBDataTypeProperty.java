/*
 * Holds one column's data type name, vendor, length, scale and Unicode flag, and classifies it
 * into categories. Each isDataTypeCategory method calls getInternalDataType, which asks DBDataType
 * for an integer code for the current vendor and dataType pair, then tests that code against a
 * fixed range or set. Nothing is cached, so changing vendor or dataType through a setter changes
 * the answer of every category check.
 */
package com.ibm.nex.core.util;

public class DBDataTypeProperty implements InternalDBDataTypeConstants {
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2014"; //$NON-NLS-1$

	private String dataType;
	private String vendor;
	private int length;
	private int scale;
	/**
	 * The constructor does not take this flag, so it stays false until setUnicodeDataType is
	 * called; it is still part of equals and hashCode.
	 */
	private boolean isUnicodeDataType = false;
	
	public DBDataTypeProperty(String dataType, int len, int scale, String vendor) {
		this.dataType = dataType;
		this.length = len;
		this.scale = scale;
		this.vendor = vendor;
	}
	
	public String getDataType() {
		return dataType;
	}
	
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	
	public int getLength() {
		return length;
	}
	
	public int getScale() {
		return scale;
	}
	
	public String getVendor() {
		return vendor;
	}
	
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}
	
	public void setLength(int len) {
		this.length = len;
	}
	
	public void setScale(int scale) {
		this.scale = scale;
	}
	
	public boolean isUnicodeDataType() {
		return isUnicodeDataType;
	}
	
	public void setUnicodeDataType(boolean isUnicode) {
		this.isUnicodeDataType = isUnicode;
	}
	
	@Override
	public boolean equals(Object anotherObject) 
	{
		if (anotherObject instanceof DBDataTypeProperty) {
			DBDataTypeProperty anotherObj = (DBDataTypeProperty) anotherObject;
			// A null vendor or null dataType makes two objects unequal, even when both sides are
			// null. hashCode is computed from the same fields, so equal objects share a hash.
			if (vendor != null && vendor.equals(anotherObj.vendor) &&
					dataType != null && dataType.equals(anotherObj.dataType) && 
						length == anotherObj.length &&
							scale == anotherObj.scale && 
							    isUnicodeDataType == anotherObj.isUnicodeDataType)	
		    {
			  return true;	
			} else {
			   return false;
			} 
			
		} else {
			// For null or an object of another class this falls back to Object identity, so the
			// result is false.
			return super.equals(anotherObject);
		}
	}
	
	@Override
	public int hashCode() {
		// Combines the same five fields as equals, with multiplier 31. Example: null vendor, null
		// dataType, length 10, scale 2, not Unicode gives 0, 0, 10, 312, then 9672. Changing any
		// of these fields while the object sits in a hash-based collection changes its hash.
		int result = (vendor == null) ? 0 : vendor.hashCode();
		result = 31 * result + ((dataType == null) ? 0 : dataType.hashCode());
		result = 31 * result + length;
		result = 31 * result + scale;
		result = 31 * result + (isUnicodeDataType ? 1 : 0);
		return result;
	}
	
	
	public int getInternalDataType() {
		// Both vendor and the type name are needed, since different vendors may map the same name
		// to different codes.
		return DBDataType.getInternalDataType(vendor, this.dataType);
	}
	
	// ANY BYTE
	public boolean isDataTypeCategoryAnyByte() {
		int value = getInternalDataType();
		// Inclusive range 1 to 10, so a code of 0 or below is never in this category.
		if (value > 0 && value <= 10) {
		 return true;	
		} else {
		 return false;
		}
	}
	
	// Boolean
	public boolean isDataTypeCategoryBoolean() {
		int value = getInternalDataType();
		if (value == 16) {
		 return true;	
		} else {
		 return false;
		}
	}
	
	// CHAR and VARCHAR
	public boolean isDataTypeCategoryCharAndVarchar() {
		int value = getInternalDataType();
		// Codes 1, 2, 11, 12 and 80 to 83 also pass isDataTypeCategoryFixedByte, so one type can
		// fall in both categories.
		if (value  == 1 ||
			value  == 2 ||
			value  == 3 ||
			value  == 5 ||
			value  == 11 ||
			value  == 12 || 
			value  == 80 ||
			value  == 81 ||
		    value  == 90 ||
		    value  == 91 ||
		    value  == 82 ||
		    value  == 83 ||
		    value  == 92 ||
		    value  == 93 ||
		    value  == 4 ) 
		     {
		     return true;
		} else {
		     return false;
		}
	}
		
	// Date
	public boolean isDataTypeCategoryDate() {
		int value = getInternalDataType();
		if (value == 50 ||
			value == 41 ||
			value == 47) {
		  return true;	
		} else {
		  return false;
		}
	}
	
	// Datetime/Timestamp
	public boolean isDataTypeCategoryDateTime() {
		int value = getInternalDataType();
		if (value == 49 ||
			value == 44 ||
			value == 52 ||
			value == 57 ||
			value == 53 ||
		    value == 54 ||
		    value == 68 ||
		    value == 45 ||
		    value == 51 ||
		  value == 46) {
		  return true;	
		} else {
		  return false;
		}
	}

	
	// Fixed length
	public boolean isDataTypeCategoryFixedByte() {
		int value = getInternalDataType();
		if (value == 1 ||
			value == 2 ||
			value == 11 ||
		    value  == 12 ||
		    value  == 80 ||
		    value  == 81 ||
		    value  == 82 ||
		    value  == 83 ||
		    value  == 7) {
		  return true;	
		} else {
		  return false;
		}
	}

	// Float and Double
	public boolean isDataTypeCategoryFloat() {
		int value = getInternalDataType();
		if (value == 24 ||
			value == 25 
		   ) {
		  return true;	
		} else {
		  return false;
		}
	}


	// Numeric
	public boolean isDataTypeCategoryNumeric() {
		int value = getInternalDataType();
		// Inclusive range 20 to 39 plus 94; codes 24 and 25, which isDataTypeCategoryFloat
		// accepts, also count as numeric here.
		if ((value >= 20 &&
			 value <= 39)  ||
			 value == 94 ) {
			 return true;	
		} else {
			 return false;
		}
	}

	// Time
	public boolean isDataTypeCategoryTime() {
		int value = getInternalDataType();
		if (value == 48 ||
		    value == 67) {
		  return true;	
		} else {
		  return false;
		}
	}

	// Varchar and Binary
	public boolean isDataTypeCategoryVarOrBinary() {
		int value = getInternalDataType();
		// Code 7 also passes isDataTypeCategoryFixedByte, and 7 to 9 lie inside the 1 to 10 range
		// of isDataTypeCategoryAnyByte.
		if (value == 7 ||
			value == 8 ||
			value == 9
			) {
		  return true;	
		} else {
		  return false;
		}
	}

}
