package com.ibm.db.models.logical;

public interface AlternateKey extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
