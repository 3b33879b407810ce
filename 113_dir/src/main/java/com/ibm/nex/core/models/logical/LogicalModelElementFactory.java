package com.ibm.nex.core.models.logical;

import java.util.Map;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;

/**
 * Creates the elements of a logical data model.
 */
public class LogicalModelElementFactory {

	/**
	 * All members are static, so there is no instance.
	 */
	private LogicalModelElementFactory() {
	}

	/**
	 * Returns a new entity of the name, without attributes.
	 */
	public static Entity createEntity(String name) {
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		entity.setName(name);
		return entity;
	}

	/**
	 * Returns a new attribute of the name and native data type. A "NULLABLE" entry of the column
	 * meta data ("0" = no nulls) or, where given, the required flag says whether it is required.
	 */
	public static Attribute createAttribute(String name, String nativeDataType, Map<String, String> columnMetaData, Boolean required) {
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attribute.setName(name);
		attribute.setDataType(nativeDataType);
		// A required flag that is given takes precedence over the column meta data.
		if (required != null) {
			attribute.setRequired(required.booleanValue());
		} else if (columnMetaData != null && columnMetaData.get("NULLABLE") != null) { //$NON-NLS-1$
			// Trimmed before comparing, so " 0" marks the attribute required; "1" or any other
			// value leaves it not required.
			attribute.setRequired("0".equals(columnMetaData.get("NULLABLE").trim())); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return attribute;
	}
}
