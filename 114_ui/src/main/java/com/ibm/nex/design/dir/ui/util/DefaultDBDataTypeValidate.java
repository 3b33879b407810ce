package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.core.util.DBDataTypeProperty;
import com.ibm.nex.core.util.InternalDBDataTypeConstants;

/**
 * Checks that the data types of the two sides of a relationship predicate can be compared.
 */
public class DefaultDBDataTypeValidate implements InternalDBDataTypeConstants {

	private DBDataTypeProperty parentDataType;

	private DBDataTypeProperty childDataType;

	public DefaultDBDataTypeValidate(DBDataTypeProperty parentDataType, DBDataTypeProperty childDataType) {
		this.parentDataType = parentDataType;
		this.childDataType = childDataType;
	}

	/**
	 * Tells whether the parent and the child data type may be compared in a predicate: both are
	 * of the same internal type, or of the same category (numeric, character, date, time,
	 * date-time, boolean, binary). Large objects and types that are not known are never
	 * comparable, except two unknown types of the same name.
	 */
	public boolean predSemanticCheck() {
		// A missing side is never comparable.
		if (parentDataType == null || childDataType == null) {
			return false;
		}
		int parent = parentDataType.getInternalDataType();
		int child = childDataType.getInternalDataType();
		// This is checked before the equal-type test, so two CLOB columns are not comparable
		// either.
		if (isLob(parent) || isLob(child)) {
			return false;
		}
		// An unsupported type matches only another unsupported type with the same name, compared
		// ignoring case.
		if (parent == RDB_UNSUPPORTED || child == RDB_UNSUPPORTED) {
			return parent == child && parentDataType.getDataType() != null
					&& parentDataType.getDataType().equalsIgnoreCase(childDataType.getDataType());
		}
		if (parent == child) {
			return true;
		}
		// The ODBC date, time and timestamp types count in their category even when the property
		// does not mark them so.
		return (parentDataType.isDataTypeCategoryNumeric() && childDataType.isDataTypeCategoryNumeric())
				|| (parentDataType.isDataTypeCategoryCharAndVarchar() && childDataType.isDataTypeCategoryCharAndVarchar())
				|| (isDate(parentDataType, parent) && isDate(childDataType, child))
				|| (isTime(parentDataType, parent) && isTime(childDataType, child))
				|| (isDateTime(parentDataType, parent) && isDateTime(childDataType, child))
				|| (parentDataType.isDataTypeCategoryBoolean() && childDataType.isDataTypeCategoryBoolean())
				|| (parentDataType.isDataTypeCategoryVarOrBinary() && childDataType.isDataTypeCategoryVarOrBinary());
	}

	private static boolean isLob(int type) {
		return type == RDB_CLOB || type == RDB_BLOB || type == RDB_MBCLOB || type == RDB_NCLOB;
	}

	private static boolean isDate(DBDataTypeProperty property, int type) {
		return property.isDataTypeCategoryDate() || type == RDB_ODBC_DATE;
	}

	private static boolean isTime(DBDataTypeProperty property, int type) {
		return property.isDataTypeCategoryTime() || type == RDB_ODBC_TIME;
	}

	private static boolean isDateTime(DBDataTypeProperty property, int type) {
		return property.isDataTypeCategoryDateTime() || type == RDB_ODBC_TIMESTAMP;
	}
}
