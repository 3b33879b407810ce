package com.ibm.db.models.logical;

public interface PackageContent extends org.eclipse.datatools.modelbase.sql.schema.SQLObject {
}
