/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of
 * entities, attributes, keys and relationships; not served by any registry).
 * Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.util.EList;

public class RelationshipImpl extends SQLObjectImpl implements Relationship {

	protected RelationshipImpl() {
		super();
		eSetClass(LogicalDataModelPackage.eINSTANCE.getRelationship());
	}

	public Entity getOwningEntity() {
		return (Entity) eGet(LogicalDataModelPackage.eINSTANCE.getRelationship_OwningEntity(), true);
	}

	public void setOwningEntity(Entity value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getRelationship_OwningEntity(), value);
	}

	@SuppressWarnings("unchecked")
	public EList<RelationshipEnd> getRelationshipEnds() {
		return (EList<RelationshipEnd>) eGet(LogicalDataModelPackage.eINSTANCE.getRelationship_RelationshipEnds(), true);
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
		return getRelationshipEnds().size() > 0 ? getRelationshipEnds().get(0) : null;
	}

	public RelationshipEnd getChildEnd() {
		return getRelationshipEnds().size() > 1 ? getRelationshipEnds().get(1) : null;
	}
}
