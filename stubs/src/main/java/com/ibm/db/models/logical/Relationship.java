package com.ibm.db.models.logical;

public interface Relationship extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
