package com.ibm.db.models.logical;

public interface LogicalDataModelPackage extends org.eclipse.emf.ecore.EPackage {
 LogicalDataModelPackage eINSTANCE = null;
}
