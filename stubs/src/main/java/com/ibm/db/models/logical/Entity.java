package com.ibm.db.models.logical;

public interface Entity extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
