package com.ibm.nex.core.models.logical;

import java.util.Map;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.AnnotationHelper;

/**
 * The annotations of the attributes of an Optim logical data model, keyed as the columns of the
 * catalog's column result set.
 */
public class OptimLDMAnnotationHelper implements LogicalModelAnnotationHelper {

	/**
	 * COLUMN_NAME is always written. The table, schema and vendor annotations are written only
	 * when given, so a null argument writes nothing for that key.
	 */
	public void addColumnNameAnnotations(Entity entity, Attribute attribute, String vendor, String schemaName) {
		AnnotationHelper.updateAnnotation(attribute, "COLUMN_NAME", attribute.getName()); //$NON-NLS-1$
		if (entity != null) {
			AnnotationHelper.updateAnnotation(attribute, "TABLE_NAME", entity.getName()); //$NON-NLS-1$
		}
		if (schemaName != null) {
			AnnotationHelper.updateAnnotation(attribute, "TABLE_SCHEM", schemaName); //$NON-NLS-1$
		}
		if (vendor != null) {
			AnnotationHelper.updateAnnotation(attribute, "VENDOR", vendor); //$NON-NLS-1$
		}
	}

	public void addMetaDataAnnotations(Attribute attribute, Map<String, String> columnMetaData) {
		if (columnMetaData == null) {
			return;
		}
		// Entries with a null value are skipped, so no annotation is ever updated with null.
		for (Map.Entry<String, String> entry : columnMetaData.entrySet()) {
			if (entry.getValue() != null) {
				AnnotationHelper.updateAnnotation(attribute, entry.getKey(), entry.getValue());
			}
		}
	}
}
