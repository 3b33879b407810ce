package com.ibm.db.models.logical;

public interface LogicalDataModelFactory extends org.eclipse.emf.ecore.EFactory {
 LogicalDataModelFactory eINSTANCE = null;
}
