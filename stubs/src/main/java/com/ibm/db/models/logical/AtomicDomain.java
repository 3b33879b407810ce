package com.ibm.db.models.logical;

public interface AtomicDomain extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
