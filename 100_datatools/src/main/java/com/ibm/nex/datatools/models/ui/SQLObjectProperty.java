/*
 * A named property whose value is any SQL schema object.
 */
package com.ibm.nex.datatools.models.ui;

import com.ibm.nex.core.ui.properties.AbstractBaseProperty;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class SQLObjectProperty extends AbstractBaseProperty<SQLObject> {

	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$

	public SQLObjectProperty(String propertyName, SQLObject propertyValue) {
		super(propertyName, propertyValue);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Class<SQLObject> getPropertyType() {
		// Reports the general SQLObject class whatever the value's runtime subclass is, for
		// example a table.
		return SQLObject.class;
	}

}
