package com.ibm.nex.design.dir.ui.util;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.util.DBDataType;
import com.ibm.nex.core.util.DBDataTypeProperty;
import com.ibm.nex.core.util.InternalDBDataTypeConstants;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;

/**
 * Describes the data type of a column of a data store as a {@link DBDataTypeProperty}.
 */
public class DBDataTypeUtilities implements InternalDBDataTypeConstants {

	/**
	 * This class has only static methods and is never instantiated.
	 */
	private DBDataTypeUtilities() {
	}

	/**
	 * Creates the type description of the attribute: its type name, size, decimal digits and the
	 * vendor of the data store. The type counts as Unicode when it is a national (wide) character
	 * type of the vendor.
	 * 
	 * @param datastoreModelEntity the data store of the attribute's table; null when unknown
	 * @param attribute the column
	 */
	public static DBDataTypeProperty createDBDataTypeProperty(DatastoreModelEntity datastoreModelEntity, Attribute attribute) {
		// An unknown data store gives a null vendor, which is passed on as it is.
		String vendor = datastoreModelEntity != null ? datastoreModelEntity.getVendorName() : null;
		int length = DatastoreModelEntity.getAttributeDataTypeSize(attribute);
		int scale = 0;
		String decimalDigits = AnnotationHelper.getAnnotation(attribute, "DECIMAL_DIGITS"); //$NON-NLS-1$
		if (decimalDigits != null && !decimalDigits.isEmpty()) {
			try {
				// A missing or non-numeric DECIMAL_DIGITS gives scale 0: "2" gives 2, "x" gives 0.
				scale = Integer.parseInt(decimalDigits);
			} catch (NumberFormatException e) {
				scale = 0;
			}
		}
		DBDataTypeProperty property = new DBDataTypeProperty(attribute.getDataType(), length, scale, vendor);
		// Only the national and wide character internal types listed below set the Unicode flag;
		// all other types keep the default.
		switch (DBDataType.getInternalDataType(vendor, attribute.getDataType())) {
		case RDB_WIDECHAR:
		case RDB_WIDECHAR_SZ:
		case RDB_WIDECHAR_STR:
		case RDB_NCHAR:
		case RDB_NCHAR_SZ:
		case RDB_NVARCHAR:
		case RDB_NVARCHAR_SZ:
		case RDB_NCLOB:
			property.setUnicodeDataType(true);
			break;
		default:
			break;
		}
		return property;
	}
}
