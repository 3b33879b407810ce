package com.ibm.db.models.optim.extensions;

public interface ProgramAgent extends org.eclipse.emf.ecore.EObject {
}
