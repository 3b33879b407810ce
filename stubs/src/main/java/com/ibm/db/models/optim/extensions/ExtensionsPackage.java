/*
 * Stand-in for the model extensions of com.ibm.db.models.optim.extensions (data classification
 * and inferred foreign key details on SQL model objects, program agents), which no registry
 * serves. Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.optim.extensions;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ExtensionsPackage extends EPackage {

	String eNAME = "extensions";

	String eNS_URI = "http:///com/ibm/db/models/optim/extensions.ecore";

	String eNS_PREFIX = "extensions";

	ExtensionsPackage eINSTANCE = com.ibm.db.models.optim.extensions.impl.ExtensionsPackageImpl.init();

	EClass getDataClassificationExtension();

	EReference getDataClassificationExtension_Details();

	EClass getDataClassification();

	EAttribute getDataClassification_Type();

	EClass getInferredForeignKeyDetails();

	EClass getProgramAgent();

	EAttribute getProgramAgent_Version();

	ExtensionsFactory getExtensionsFactory();
}
