/*
 * Stand-in for the model extensions of com.ibm.db.models.optim.extensions (data classification
 * and inferred foreign key details on SQL model objects, program agents), which no registry
 * serves. Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.optim.extensions.impl;

import com.ibm.db.models.optim.extensions.*;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class ExtensionsFactoryImpl extends EFactoryImpl implements ExtensionsFactory {

	public static ExtensionsFactory init() {
		return (ExtensionsFactory) ExtensionsPackage.eINSTANCE.getEFactoryInstance();
	}

	@Override
	public EObject create(EClass eClass) {
		if (eClass.getEPackage() != getEPackage() || eClass.isAbstract()) {
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
		String name = eClass.getName();
		if (name.equals("DataClassificationExtension")) {
			return createDataClassificationExtension();
		}
		if (name.equals("DataClassification")) {
			return createDataClassification();
		}
		if (name.equals("InferredForeignKeyDetails")) {
			return createInferredForeignKeyDetails();
		}
		if (name.equals("ProgramAgent")) {
			return createProgramAgent();
		}
		throw new IllegalArgumentException("The class '" + name + "' is not a valid classifier");
	}

	public DataClassificationExtension createDataClassificationExtension() {
		return new DataClassificationExtensionImpl();
	}

	public DataClassification createDataClassification() {
		return new DataClassificationImpl();
	}

	public InferredForeignKeyDetails createInferredForeignKeyDetails() {
		return new InferredForeignKeyDetailsImpl();
	}

	public ProgramAgent createProgramAgent() {
		return new ProgramAgentImpl();
	}

	public ExtensionsPackage getExtensionsPackage() {
		return (ExtensionsPackage) getEPackage();
	}
}
