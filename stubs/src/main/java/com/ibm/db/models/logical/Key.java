package com.ibm.db.models.logical;

public interface Key extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
