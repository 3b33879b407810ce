/*
 * Stand-in for the model extensions of com.ibm.db.models.optim.extensions (data classification
 * and inferred foreign key details on SQL model objects, program agents), which no registry
 * serves. Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.optim.extensions.impl;

import com.ibm.db.models.optim.extensions.DataClassification;
import com.ibm.db.models.optim.extensions.ExtensionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

public class DataClassificationImpl extends SQLObjectImpl implements DataClassification {

	protected DataClassificationImpl() {
		super();
		eSetClass(ExtensionsPackage.eINSTANCE.getDataClassification());
	}

	public String getType() {
		return (String) eGet(ExtensionsPackage.eINSTANCE.getDataClassification_Type(), true);
	}

	public void setType(String value) {
		eSet(ExtensionsPackage.eINSTANCE.getDataClassification_Type(), value);
	}
}
