package com.ibm.db.models.logical;

public interface InversionEntry extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
