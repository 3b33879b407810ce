package com.ibm.db.models.logical;

public interface PrivacyData extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
