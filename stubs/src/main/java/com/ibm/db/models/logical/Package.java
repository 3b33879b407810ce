package com.ibm.db.models.logical;

public interface Package extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
