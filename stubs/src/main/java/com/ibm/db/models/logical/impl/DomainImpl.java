/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrivacyData;

public abstract class DomainImpl extends PackageContentImpl implements Domain {

	protected DomainImpl() {
		super();
		eSetClass(LogicalDataModelPackage.eINSTANCE.getDomain());
	}

	public PrivacyData getPrivacyData() {
		return (PrivacyData) eGet(LogicalDataModelPackage.eINSTANCE.getDomain_PrivacyData(), true);
	}

	public void setPrivacyData(PrivacyData value) {
		eSet(LogicalDataModelPackage.eINSTANCE.getDomain_PrivacyData(), value);
	}
}
