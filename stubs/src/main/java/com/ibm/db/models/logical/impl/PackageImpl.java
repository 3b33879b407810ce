/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PackageContent;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class PackageImpl extends SQLObjectImpl implements Package {

	protected PackageImpl() {
		super();
		eSetClass(LogicalDataModelPackage.eINSTANCE.getPackage());
	}

	@SuppressWarnings("unchecked")
	public EList getContents() {
		return (EList) eGet(LogicalDataModelPackage.eINSTANCE.getPackage_Contents(), true);
	}

	@SuppressWarnings("unchecked")
	public EList getChildren() {
		return (EList) eGet(LogicalDataModelPackage.eINSTANCE.getPackage_Children(), true);
	}

	public Package getParent() {
		return (Package) eGet(LogicalDataModelPackage.eINSTANCE.getPackage_Parent(), true);
	}

	public void setParent(Package value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getPackage_Parent(), value);
	}

	public String getTargetNamespace() {
		return (String) eGet(LogicalDataModelPackage.eINSTANCE.getPackage_TargetNamespace(), true);
	}

	public void setTargetNamespace(String value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getPackage_TargetNamespace(), value);
	}

	public EList getEntitiesRecursively() {
		EList entities = new BasicEList();
		for (Object content : getContentsRecursively()) {
			if (content instanceof Entity) {
				entities.add(content);
			}
		}
		return entities;
	}

	public EList getContentsRecursively() {
		EList contents = new BasicEList(getContents());
		for (Object child : getChildren()) {
			contents.addAll(((Package) child).getContentsRecursively());
		}
		return contents;
	}
}
