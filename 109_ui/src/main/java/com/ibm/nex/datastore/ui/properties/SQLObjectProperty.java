package com.ibm.nex.datastore.ui.properties;

import com.ibm.nex.core.properties.ObjectProperty;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Named context property holding a model object (a package, entity or data access plan).
 */
public class SQLObjectProperty extends ObjectProperty<SQLObject> {

	/**
	 * The type passed up is always SQLObject, whatever the value's own subclass.
	 */
	public SQLObjectProperty(String name, SQLObject value) {
		super(SQLObject.class, name, value);
	}
}
