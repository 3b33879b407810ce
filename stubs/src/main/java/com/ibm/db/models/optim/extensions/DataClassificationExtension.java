package com.ibm.db.models.optim.extensions;

public interface DataClassificationExtension extends org.eclipse.emf.ecore.EObject {
}
