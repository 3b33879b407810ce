/*
 * Declares two operations: building an EMF Resource for a logical model from an array of EObjects
 * under a project path, with warnings added to the caller's list, and retrieving a DataAccessPlan.
 */
package com.ibm.nex.migration;

import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public interface ModelMigrator {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public abstract Resource createLogicalModel(String projectPath,
			EObject[] dataMap, String elementName, List<String> warningMessages)
			throws CoreException;

	/**
	 * get the resulting data access plan
	 * 
	 */
	public abstract DataAccessPlan getDataAccessPlan();
}
