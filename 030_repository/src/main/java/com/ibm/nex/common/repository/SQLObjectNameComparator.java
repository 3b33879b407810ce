/*
 * Orders SQL model objects by name, as getSchemas uses it for sorting; a null object or a null
 * name is rejected with IllegalArgumentException instead of being ordered.
 */
package com.ibm.nex.common.repository;

import java.util.Comparator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class SQLObjectNameComparator implements Comparator<SQLObject> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public SQLObjectNameComparator() {
		super();
	}

	public int compare(SQLObject object1, SQLObject object2) {
		if (object1 == null) {
			throw new IllegalArgumentException("object1 cannot be null."); //$NON-NLS-1$
		}

		if (object1.getName() == null) {
			throw new IllegalArgumentException("object1 must have a name."); //$NON-NLS-1$
		}

		if (object2 == null) {
			throw new IllegalArgumentException("object2 cannot be null."); //$NON-NLS-1$
		}

		if (object2.getName() == null) {
			throw new IllegalArgumentException("object2 must have a name."); //$NON-NLS-1$
		}

		// Plain case-sensitive String order, so "B" sorts before "a" and "SALES" before "Sales".
		return object1.getName().compareTo(object2.getName());
	}
}
