package com.ibm.db.models.logical;

public interface RelationshipEnd extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
