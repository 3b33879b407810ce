/*
 * Stand-in for the model extensions of com.ibm.db.models.optim.extensions (data classification
 * and inferred foreign key details on SQL model objects, program agents), which no registry
 * serves. Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.optim.extensions.impl;

import com.ibm.db.models.optim.extensions.ExtensionsPackage;
import com.ibm.db.models.optim.extensions.InferredForeignKeyDetails;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

public class InferredForeignKeyDetailsImpl extends SQLObjectImpl implements InferredForeignKeyDetails {

	protected InferredForeignKeyDetailsImpl() {
		super();
		eSetClass(ExtensionsPackage.eINSTANCE.getInferredForeignKeyDetails());
	}

	public SQLObject getSQLObject() {
		return (SQLObject) eGet(SQLSchemaPackage.eINSTANCE.getObjectExtension_SQLObject(), true);
	}

	public void setSQLObject(SQLObject value) {
		eSet(SQLSchemaPackage.eINSTANCE.getObjectExtension_SQLObject(), value);
	}

	/**
	 * Maps the feature ids of the object extension mixin to the ids of this class, as EMF does
	 * for a second supertype.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			return eClass().getFeatureID(SQLSchemaPackage.eINSTANCE.getObjectExtension().getEStructuralFeature(baseFeatureID));
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ObjectExtension.class) {
			return SQLSchemaPackage.eINSTANCE.getObjectExtension().getFeatureID(eClass().getEStructuralFeature(derivedFeatureID));
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}
}
