package com.ibm.db.models.logical;

public interface ForeignKey extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
