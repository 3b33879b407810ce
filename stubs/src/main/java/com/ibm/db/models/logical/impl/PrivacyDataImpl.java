/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrivacyData;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

public class PrivacyDataImpl extends SQLObjectImpl implements PrivacyData {

	protected PrivacyDataImpl() {
		super();
		eSetClass(LogicalDataModelPackage.eINSTANCE.getPrivacyData());
	}

	public String getClassification() {
		return (String) eGet(LogicalDataModelPackage.eINSTANCE.getPrivacyData_Classification(), true);
	}

	public void setClassification(String value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getPrivacyData_Classification(), value);
	}

	public String getEnforcement() {
		return (String) eGet(LogicalDataModelPackage.eINSTANCE.getPrivacyData_Enforcement(), true);
	}

	public void setEnforcement(String value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getPrivacyData_Enforcement(), value);
	}

	public String getPolicyId() {
		return (String) eGet(LogicalDataModelPackage.eINSTANCE.getPrivacyData_PolicyId(), true);
	}

	public void setPolicyId(String value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getPrivacyData_PolicyId(), value);
	}
}
