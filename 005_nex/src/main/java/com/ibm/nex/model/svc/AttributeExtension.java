/*
 * Extends an SQL model object with an identity flag, an SQL data type and an overridable flag.
 */
package com.ibm.nex.model.svc;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The model object AttributeExtension of the svc model.
 */
public interface AttributeExtension extends SQLObject, ObjectExtension {

	/**
	 * Typed Boolean, not boolean, so it can be null; unboxing a null result throws
	 * NullPointerException.
	 */
	Boolean getIdentity();

	void setIdentity(Boolean value);

	SQLDataType getSqlDataType();

	void setSqlDataType(SQLDataType value);

	Boolean getOverridable();

	void setOverridable(Boolean value);

}
