/*
 * Stand-in for the model extensions of com.ibm.db.models.optim.extensions (data classification
 * and inferred foreign key details on SQL model objects, program agents), which no registry
 * serves. Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.optim.extensions;

import org.eclipse.emf.ecore.EFactory;

public interface ExtensionsFactory extends EFactory {

	ExtensionsFactory eINSTANCE = com.ibm.db.models.optim.extensions.impl.ExtensionsFactoryImpl.init();

	DataClassificationExtension createDataClassificationExtension();

	DataClassification createDataClassification();

	InferredForeignKeyDetails createInferredForeignKeyDetails();

	ProgramAgent createProgramAgent();

	ExtensionsPackage getExtensionsPackage();
}
