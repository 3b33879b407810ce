/*
 * Classifies a column data type name into a category (LOB, interval, date-time, time, date,
 * boolean, binary, numeric or character) by checking it against that category's name list in
 * ColumnMapEditorConstants. Each public check passes its own list to one shared private matcher,
 * so every category follows the same matching rules.
 */
package com.ibm.nex.design.dir.model;

import com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapEditorConstants;

/**
 * This class provides validation methods used to enforce data type rules. 
 *
 */
public class ColumnMapDataTypeValidator {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	public static boolean isLobDataType(String dataType) {
		return isSupportedDataType(dataType, ColumnMapEditorConstants.SUPPORTED_LOB_DATA_TYPES);
	}
	
	public static boolean isIntervalDataType(String dataType) {
		return isSupportedDataType(dataType, ColumnMapEditorConstants.SUPPORTED_INTERVAL_DATA_TYPES);
	}
	
	public static boolean isDateTimeDataType(String dataType) {
		return isSupportedDataType(dataType, ColumnMapEditorConstants.SUPPORTED_DATETIME_DATA_TYPES);
	}
	
	public static boolean isTimeDataType(String dataType) {
		return isSupportedDataType(dataType, ColumnMapEditorConstants.SUPPORTED_TIME_DATA_TYPES);
	}
	
	public static boolean isDateDataType(String dataType) {
		return isSupportedDataType(dataType, ColumnMapEditorConstants.SUPPORTED_DATE_DATA_TYPES);
	}
	
	public static boolean isBooleanDataType(String dataType) {
		return isSupportedDataType(dataType, ColumnMapEditorConstants.SUPPORTED_BOOLEAN_DATA_TYPES);
	}
	
	public static boolean isBinaryDataType(String dataType) {
		return isSupportedDataType(dataType, ColumnMapEditorConstants.SUPPORTED_BINARY_DATA_TYPES);
	}
	
	public static boolean isNumericDataType(String dataType) {
		return isSupportedDataType(dataType, ColumnMapEditorConstants.SUPPORTED_NUMERIC_DATA_TYPES);
	}
	
	public static boolean isCharacterDataType(String dataType) {
		return isSupportedDataType(dataType, ColumnMapEditorConstants.SUPPORTED_CHARACTER_DATA_TYPES);
	}
	
	/**
	 * A name matches an entry when the two are equal ignoring case, or when the name starts with
	 * the entry. For example, an entry DECIMAL matches DECIMAL(10,2) as a prefix but not
	 * decimal(10,2), because the prefix test is case-sensitive.
	 */
	private static boolean isSupportedDataType(String dataType, String[] supportedDataTypes) {
		boolean valid = false;
		
		// A null or empty name skips the loop and yields false.
		if (dataType != null && !dataType.isEmpty()) {
			for(String supportedDataType : supportedDataTypes) {
				if (dataType.equalsIgnoreCase(supportedDataType) || dataType.startsWith(supportedDataType)) {
					valid = true;
					// The first match settles the result, so the order of entries in the list does
					// not change the answer.
					break;
				}
			}
		}
		return valid;
	}
}
