/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;
import org.eclipse.emf.common.util.EList;

public class RelationshipImpl extends PackageContentImpl implements Relationship {

	protected RelationshipImpl() {
		super();
		eSetClass(LogicalDataModelPackage.eINSTANCE.getRelationship());
	}

	@SuppressWarnings("unchecked")
	public EList getRelationshipEnds() {
		return (EList) eGet(LogicalDataModelPackage.eINSTANCE.getRelationship_RelationshipEnds(), true);
	}

	public boolean isEnforced() {
		return (Boolean) eGet(LogicalDataModelPackage.eINSTANCE.getRelationship_Enforced(), true);
	}

	public void setEnforced(boolean value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getRelationship_Enforced(), value);
	}

	public boolean isExistenceOptional() {
		return (Boolean) eGet(LogicalDataModelPackage.eINSTANCE.getRelationship_ExistenceOptional(), true);
	}

	public void setExistenceOptional(boolean value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getRelationship_ExistenceOptional(), value);
	}

	public RelationshipType getRelationshipType() {
		return (RelationshipType) eGet(LogicalDataModelPackage.eINSTANCE.getRelationship_RelationshipType(), true);
	}

	public void setRelationshipType(RelationshipType value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getRelationship_RelationshipType(), value);
	}

	public RelationshipEnd getParentEnd() {
		return getRelationshipEnds().size() > 0 ? (RelationshipEnd) getRelationshipEnds().get(0) : null;
	}

	public RelationshipEnd getChildEnd() {
		return getRelationshipEnds().size() > 1 ? (RelationshipEnd) getRelationshipEnds().get(1) : null;
	}
}
