package com.ibm.nex.core.models.logical;

import java.util.Map;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

/**
 * Writes the annotations that tie the attributes of a logical model to the columns of a data
 * store.
 */
public interface LogicalModelAnnotationHelper {

	/**
	 * Annotates the attribute with the names of its column, its table and schema, and the vendor.
	 */
	public void addColumnNameAnnotations(Entity entity, Attribute attribute, String vendor, String schemaName);

	/**
	 * Annotates the attribute with the column's meta data, one annotation per entry (keys as in
	 * the catalog's column result set: DATA_TYPE, COLUMN_SIZE, DECIMAL_DIGITS, NULLABLE...).
	 */
	public void addMetaDataAnnotations(Attribute attribute, Map<String, String> columnMetaData);
}
