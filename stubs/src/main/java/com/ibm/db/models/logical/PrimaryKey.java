package com.ibm.db.models.logical;

public interface PrimaryKey extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
