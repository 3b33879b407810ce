package com.ibm.db.models.logical;

public interface EntityConstraint extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
