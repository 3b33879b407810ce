package com.ibm.db.models.logical;

public interface Attribute extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
