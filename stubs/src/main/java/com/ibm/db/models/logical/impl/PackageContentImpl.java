/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PackageContent;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

public abstract class PackageContentImpl extends SQLObjectImpl implements PackageContent {

	protected PackageContentImpl() {
		super();
		eSetClass(LogicalDataModelPackage.eINSTANCE.getPackageContent());
	}

	public Package getPackage() {
		return (Package) eGet(LogicalDataModelPackage.eINSTANCE.getPackageContent_Package(), true);
	}

	public void setPackage(Package value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getPackageContent_Package(), value);
	}
}
