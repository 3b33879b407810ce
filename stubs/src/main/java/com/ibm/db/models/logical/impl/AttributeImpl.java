/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

public class AttributeImpl extends SQLObjectImpl implements Attribute {

	protected AttributeImpl() {
		super();
		eSetClass(LogicalDataModelPackage.eINSTANCE.getAttribute());
	}

	public Entity getEntity() {
		return (Entity) eGet(LogicalDataModelPackage.eINSTANCE.getAttribute_Entity(), true);
	}

	public void setEntity(Entity value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getAttribute_Entity(), value);
	}

	public String getDataType() {
		return (String) eGet(LogicalDataModelPackage.eINSTANCE.getAttribute_DataType(), true);
	}

	public void setDataType(String value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getAttribute_DataType(), value);
	}

	public String getDefaultValue() {
		return (String) eGet(LogicalDataModelPackage.eINSTANCE.getAttribute_DefaultValue(), true);
	}

	public void setDefaultValue(String value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getAttribute_DefaultValue(), value);
	}

	public boolean isRequired() {
		return (Boolean) eGet(LogicalDataModelPackage.eINSTANCE.getAttribute_Required(), true);
	}

	public void setRequired(boolean value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getAttribute_Required(), value);
	}

	public boolean isDerived() {
		return (Boolean) eGet(LogicalDataModelPackage.eINSTANCE.getAttribute_Derived(), true);
	}

	public void setDerived(boolean value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getAttribute_Derived(), value);
	}

	public String getDerivationExpression() {
		return (String) eGet(LogicalDataModelPackage.eINSTANCE.getAttribute_DerivationExpression(), true);
	}

	public void setDerivationExpression(String value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getAttribute_DerivationExpression(), value);
	}

	public String getAbbreviation() {
		return (String) eGet(LogicalDataModelPackage.eINSTANCE.getAttribute_Abbreviation(), true);
	}

	public void setAbbreviation(String value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getAttribute_Abbreviation(), value);
	}

	public boolean isPartOfPrimaryKey() {
		return isPartOf(PrimaryKey.class);
	}

	public boolean isPartOfAlternateKey() {
		return isPartOf(AlternateKey.class);
	}

	public boolean isPartOfForeignKey() {
		return isPartOf(ForeignKey.class);
	}

	public boolean isPartOfInversionEntry() {
		return isPartOf(InversionEntry.class);
	}

	private boolean isPartOf(Class<?> type) {
		Entity entity = getEntity();
		if (entity == null) {
			return false;
		}
		for (Object key : entity.getKeys()) {
			if (type.isInstance(key) && ((Key) key).getAttributes().contains(this)) {
				return true;
			}
		}
		return false;
	}
}
