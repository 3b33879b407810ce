/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class EntityImpl extends PackageContentImpl implements Entity {

	protected EntityImpl() {
		super();
		eSetClass(LogicalDataModelPackage.eINSTANCE.getEntity());
	}

	@SuppressWarnings("unchecked")
	public EList getAttributes() {
		return (EList) eGet(LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), true);
	}

	@SuppressWarnings("unchecked")
	public EList getKeys() {
		return (EList) eGet(LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), true);
	}

	@SuppressWarnings("unchecked")
	public EList getRelationships() {
		return (EList) eGet(LogicalDataModelPackage.eINSTANCE.getEntity_Relationships(), true);
	}

	@SuppressWarnings("unchecked")
	public EList getRelationshipEnds() {
		return (EList) eGet(LogicalDataModelPackage.eINSTANCE.getEntity_RelationshipEnds(), true);
	}

	@SuppressWarnings("unchecked")
	public EList getConstraints() {
		return (EList) eGet(LogicalDataModelPackage.eINSTANCE.getEntity_Constraints(), true);
	}

	public String getAbbreviation() {
		return (String) eGet(LogicalDataModelPackage.eINSTANCE.getEntity_Abbreviation(), true);
	}

	public void setAbbreviation(String value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getEntity_Abbreviation(), value);
	}

	public PrimaryKey getPrimaryKey() {
		EList keys = keysOf(PrimaryKey.class);
		return keys.isEmpty() ? null : (PrimaryKey) keys.get(0);
	}

	public EList getAlternateKeys() {
		return keysOf(AlternateKey.class);
	}

	public EList getForeignKeys() {
		return keysOf(ForeignKey.class);
	}

	public EList getInversionEntrys() {
		return keysOf(InversionEntry.class);
	}

	public EList getReferencingRelationships() {
		EList result = new BasicEList();
		for (Object end : getRelationshipEnds()) {
			Relationship relationship = ((RelationshipEnd) end).getRelationship();
			if (relationship != null && relationship.getParentEnd() == end) {
				result.add(relationship);
			}
		}
		return result;
	}

	public Package getRootPackage() {
		Package root = getPackage();
		while (root != null && root.getParent() != null) {
			root = root.getParent();
		}
		return root;
	}

	public Attribute findAttribute(String name) {
		return (Attribute) findNamed(getAttributes(), name);
	}

	public Key findKey(String name) {
		return (Key) findNamed(getKeys(), name);
	}

	private EList keysOf(Class<?> type) {
		EList result = new BasicEList();
		for (Object key : getKeys()) {
			if (type.isInstance(key)) {
				result.add(key);
			}
		}
		return result;
	}

	private static Object findNamed(EList objects, String name) {
		for (Object object : objects) {
			String objectName = ((SQLObject) object).getName();
			if (name == null ? objectName == null : name.equals(objectName)) {
				return object;
			}
		}
		return null;
	}
}
