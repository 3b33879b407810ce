package com.ibm.db.models.optim.extensions;

public interface InferredForeignKeyDetails extends org.eclipse.emf.ecore.EObject {
}
