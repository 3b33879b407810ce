/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.RelationshipEnd;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.util.EList;

public abstract class KeyImpl extends SQLObjectImpl implements Key {

	protected KeyImpl() {
		super();
		eSetClass(LogicalDataModelPackage.eINSTANCE.getKey());
	}

	public Entity getEntity() {
		return (Entity) eGet(LogicalDataModelPackage.eINSTANCE.getKey_Entity(), true);
	}

	public void setEntity(Entity value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getKey_Entity(), value);
	}

	@SuppressWarnings("unchecked")
	public EList getAttributes() {
		return (EList) eGet(LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), true);
	}

	@SuppressWarnings("unchecked")
	public EList getRelationshipEnds() {
		return (EList) eGet(LogicalDataModelPackage.eINSTANCE.getKey_RelationshipEnds(), true);
	}

	public String getAbbreviation() {
		return (String) eGet(LogicalDataModelPackage.eINSTANCE.getKey_Abbreviation(), true);
	}

	public void setAbbreviation(String value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getKey_Abbreviation(), value);
	}
}
