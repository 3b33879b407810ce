package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapEditorConstants;

/**
 * Classifies data type names by checking them against the category lists in
 * ColumnMapEditorConstants.
 */
public class ColumnMapDataTypeValidator {
	
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; 

	/**
	 * Determine if a data type is a supported interval data type
	 * 
	 * @param dataType
	 * @return
	 */
	public static boolean isIntervalDataType(String dataType) {
		return isSupportedDataType(dataType,
				ColumnMapEditorConstants.SUPPORTED_INTERVAL_DATA_TYPES);
	}

	/**
	 * Determine if a data type is a supported date time data type
	 * 
	 * @param dataType
	 * @return
	 */
	public static boolean isDateTimeDataType(String dataType) {
		return isSupportedDataType(dataType,
				ColumnMapEditorConstants.SUPPORTED_DATETIME_DATA_TYPES);
	}

	/**
	 * Determine if a data type is a supported time data type
	 * 
	 * @param dataType
	 * @return
	 */
	public static boolean isTimeDataType(String dataType) {
		return isSupportedDataType(dataType,
				ColumnMapEditorConstants.SUPPORTED_TIME_DATA_TYPES);
	}

	/**
	 * Determine if a data type is a supported date data type
	 * 
	 * @param dataType
	 * @return
	 */
	public static boolean isDateDataType(String dataType) {
		return isSupportedDataType(dataType,
				ColumnMapEditorConstants.SUPPORTED_DATE_DATA_TYPES);
	}

	/**
	 * Determine if a data type is a supported boolean data type
	 * 
	 * @param dataType
	 * @return
	 */
	public static boolean isBooleanDataType(String dataType) {
		return isSupportedDataType(dataType,
				ColumnMapEditorConstants.SUPPORTED_BOOLEAN_DATA_TYPES);
	}

	/**
	 * Determine if a data type is a supported binary data type
	 * 
	 * @param dataType
	 * @return
	 */
	public static boolean isBinaryDataType(String dataType) {
		return isSupportedDataType(dataType,
				ColumnMapEditorConstants.SUPPORTED_BINARY_DATA_TYPES);
	}

	/**
	 * Determine if a data type is a supported numeric data type
	 * 
	 * @param dataType
	 * @return
	 */
	public static boolean isNumericDataType(String dataType) {
		return isSupportedDataType(dataType,
				ColumnMapEditorConstants.SUPPORTED_NUMERIC_DATA_TYPES);
	}

	/**
	 * Determine if a data type is a supported character data type
	 * 
	 * @param dataType
	 * @return
	 */
	public static boolean isCharacterDataType(String dataType) {
		return isSupportedDataType(dataType,
				ColumnMapEditorConstants.SUPPORTED_CHARACTER_DATA_TYPES);
	}

	/**
	 * Determine if a data type is a supported data type
	 * 
	 * @param dataType
	 * @param supportedDataTypes
	 * @return
	 */
	private static boolean isSupportedDataType(String dataType,
			String[] supportedDataTypes) {
		// Null or empty types belong to no category.
		if (dataType == null || dataType.isEmpty()) {
			return false;
		}
		for (String supportedDataType : supportedDataTypes) {
			// Prefix matching lets parameterized types count, e.g. "DECIMAL(10,2)" matches a
			// "DECIMAL" entry. This prefix check is case-sensitive, while the whole-name check is
			// not.
			if (dataType.equalsIgnoreCase(supportedDataType)
					|| dataType.startsWith(supportedDataType)) {
				return true;
			}
		}

		return false;
	}
}
