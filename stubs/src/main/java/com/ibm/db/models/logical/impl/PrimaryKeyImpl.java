/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of
 * entities, attributes, keys and relationships; not served by any registry).
 * Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;

public class PrimaryKeyImpl extends AlternateKeyImpl implements PrimaryKey {

	protected PrimaryKeyImpl() {
		super();
		eSetClass(LogicalDataModelPackage.eINSTANCE.getPrimaryKey());
	}
}
