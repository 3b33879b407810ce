/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of
 * entities, attributes, keys and relationships; not served by any registry).
 * Written from the callers in this project: only the members they call.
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
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class EntityImpl extends PackageContentImpl implements Entity {

	protected EntityImpl() {
		super();
		eSetClass(LogicalDataModelPackage.eINSTANCE.getEntity());
	}

	@SuppressWarnings("unchecked")
	public EList<Attribute> getAttributes() {
		return (EList<Attribute>) eGet(LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), true);
	}

	@SuppressWarnings("unchecked")
	public EList<Key> getKeys() {
		return (EList<Key>) eGet(LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), true);
	}

	@SuppressWarnings("unchecked")
	public EList<Relationship> getRelationships() {
		return (EList<Relationship>) eGet(LogicalDataModelPackage.eINSTANCE.getEntity_Relationships(), true);
	}

	@SuppressWarnings("unchecked")
	public EList<EntityConstraint> getConstraints() {
		return (EList<EntityConstraint>) eGet(LogicalDataModelPackage.eINSTANCE.getEntity_Constraints(), true);
	}

	public String getAbbreviation() {
		return (String) eGet(LogicalDataModelPackage.eINSTANCE.getEntity_Abbreviation(), true);
	}

	public void setAbbreviation(String value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getEntity_Abbreviation(), value);
	}

	public PrimaryKey getPrimaryKey() {
		for (Key key : getKeys()) {
			if (key instanceof PrimaryKey) {
				return (PrimaryKey) key;
			}
		}
		return null;
	}

	public EList<AlternateKey> getAlternateKeys() {
		return keysOf(AlternateKey.class);
	}

	public EList<ForeignKey> getForeignKeys() {
		return keysOf(ForeignKey.class);
	}

	public EList<InversionEntry> getInversionEntrys() {
		return keysOf(InversionEntry.class);
	}

	public EList<Relationship> getReferencingRelationships() {
		EList<Relationship> result = new BasicEList<Relationship>();
		Package root = getPackage();
		while (root != null && root.getParent() != null) {
			root = root.getParent();
		}
		if (root == null) {
			return result;
		}
		for (Entity entity : root.getEntitiesRecursively()) {
			for (Relationship relationship : entity.getRelationships()) {
				RelationshipEnd parentEnd = relationship.getParentEnd();
				if (parentEnd != null && parentEnd.getEntity() == this) {
					result.add(relationship);
				}
			}
		}
		return result;
	}

	public Attribute findAttribute(String name) {
		for (Attribute attribute : getAttributes()) {
			if (name == null ? attribute.getName() == null : name.equals(attribute.getName())) {
				return attribute;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private <T extends Key> EList<T> keysOf(Class<T> type) {
		EList<T> result = new BasicEList<T>();
		for (Key key : getKeys()) {
			if (type.isInstance(key)) {
				result.add((T) key);
			}
		}
		return result;
	}
}
