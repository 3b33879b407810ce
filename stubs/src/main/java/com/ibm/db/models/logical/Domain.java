package com.ibm.db.models.logical;

public interface Domain extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
