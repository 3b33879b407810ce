package com.ibm.db.models.logical;

public interface EntityConstraintPhysicalOption extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
