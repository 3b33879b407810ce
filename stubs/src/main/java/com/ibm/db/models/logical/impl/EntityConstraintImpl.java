/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.EntityConstraintPhysicalOption;
import com.ibm.db.models.logical.LanguageType;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

public class EntityConstraintImpl extends SQLObjectImpl implements EntityConstraint {

	protected EntityConstraintImpl() {
		super();
		eSetClass(LogicalDataModelPackage.eINSTANCE.getEntityConstraint());
	}

	public Entity getEntity() {
		return (Entity) eGet(LogicalDataModelPackage.eINSTANCE.getEntityConstraint_Entity(), true);
	}

	public void setEntity(Entity value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getEntityConstraint_Entity(), value);
	}

	public String getExpression() {
		return (String) eGet(LogicalDataModelPackage.eINSTANCE.getEntityConstraint_Expression(), true);
	}

	public void setExpression(String value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getEntityConstraint_Expression(), value);
	}

	public LanguageType getLanguageType() {
		return (LanguageType) eGet(LogicalDataModelPackage.eINSTANCE.getEntityConstraint_LanguageType(), true);
	}

	public void setLanguageType(LanguageType value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getEntityConstraint_LanguageType(), value);
	}

	public EntityConstraintPhysicalOption getPhysicalOption() {
		return (EntityConstraintPhysicalOption) eGet(LogicalDataModelPackage.eINSTANCE.getEntityConstraint_PhysicalOption(), true);
	}

	public void setPhysicalOption(EntityConstraintPhysicalOption value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getEntityConstraint_PhysicalOption(), value);
	}
}
