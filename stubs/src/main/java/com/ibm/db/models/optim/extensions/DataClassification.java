package com.ibm.db.models.optim.extensions;

public interface DataClassification extends org.eclipse.emf.ecore.EObject {
}
