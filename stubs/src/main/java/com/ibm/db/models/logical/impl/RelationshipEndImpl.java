/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.RIActionType;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

public class RelationshipEndImpl extends SQLObjectImpl implements RelationshipEnd {

	protected RelationshipEndImpl() {
		super();
		eSetClass(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd());
	}

	public Relationship getRelationship() {
		return (Relationship) eGet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Relationship(), true);
	}

	public void setRelationship(Relationship value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Relationship(), value);
	}

	public Entity getEntity() {
		return (Entity) eGet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Entity(), true);
	}

	public void setEntity(Entity value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Entity(), value);
	}

	public Key getKey() {
		return (Key) eGet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Key(), true);
	}

	public void setKey(Key value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Key(), value);
	}

	public CardinalityType getCardinality() {
		return (CardinalityType) eGet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Cardinality(), true);
	}

	public void setCardinality(CardinalityType value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Cardinality(), value);
	}

	public String getVerbPhrase() {
		return (String) eGet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_VerbPhrase(), true);
	}

	public void setVerbPhrase(String value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_VerbPhrase(), value);
	}

	public RIActionType getDeleteAction() {
		return (RIActionType) eGet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_DeleteAction(), true);
	}

	public void setDeleteAction(RIActionType value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_DeleteAction(), value);
	}

	public RIActionType getUpdateAction() {
		return (RIActionType) eGet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_UpdateAction(), true);
	}

	public void setUpdateAction(RIActionType value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_UpdateAction(), value);
	}
}
