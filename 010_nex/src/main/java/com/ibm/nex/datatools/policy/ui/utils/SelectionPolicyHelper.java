/*
 * Resolves the entities a selection policy names in a logical model. Each lookup reads a
 * path-valued property of the binding's policy, or a list of such paths, and maps each path to a
 * model object through ServiceModelHelper.getSQLObject, keeping only Entity results. A null
 * binding, a policy of another kind, a CoreException while reading properties, or an empty path
 * yields null or an empty list instead of an error. getAllSelectionEntities joins the three
 * lookups in a fixed order.
 */
package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class SelectionPolicyHelper {
	
	/**
	 * Variable with Copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";
	
	public static Entity getStartEntity(PolicyBinding policyBinding, com.ibm.db.models.logical.Package logicalModelRoot) {		
		if (policyBinding == null){
			return null;
		}
		
		if (!isSelectionPolicy(policyBinding)) {
			return null;
		}
		
		String startEntityPath = null;
		try {
			startEntityPath = PolicyModelHelper.getPropertyPath(policyBinding.getPolicy(),
					"com.ibm.nex.core.models.policy.startEntity");
		} catch (CoreException e) {
			//silent catch
			return null;
		}
		
		if (startEntityPath == null || startEntityPath.isEmpty()) {
			return null;
		}
		
		SQLObject sqlObject = ServiceModelHelper.getSQLObject(logicalModelRoot, startEntityPath);
		// A path may resolve to nothing or to an object that is not an Entity; both cases give
		// null.
		if (sqlObject == null || !(sqlObject instanceof Entity))
			return null;
		
		return (Entity)sqlObject;
	}
	
	public static List<Entity> getRelatedEntities(PolicyBinding policyBinding, com.ibm.db.models.logical.Package logicalModelRoot) {	
		List<Entity> relatedEntities = new ArrayList<>();
		
		if (policyBinding == null)
			return relatedEntities;
		
		if (!isSelectionPolicy(policyBinding)) {
			return relatedEntities;
		}
		
		List<String> relatedEntityPathList = null;
		try {
			relatedEntityPathList = PolicyModelHelper.getListPropertyPaths(policyBinding.getPolicy(),
					"com.ibm.nex.core.models.policy.relatedEntities");
		} catch (CoreException e) {
			//silent catch
			return relatedEntities;
		}
		
		if (relatedEntityPathList == null || relatedEntityPathList.isEmpty())
			return relatedEntities;
		
		// Paths that do not resolve to an Entity are skipped, so the result keeps the order of the
		// resolvable paths and may be shorter than the path list.
		for (String related : relatedEntityPathList) {
			SQLObject sqlObject = ServiceModelHelper.getSQLObject(logicalModelRoot, related);
			if (sqlObject != null && sqlObject instanceof Entity) {
				relatedEntities.add((Entity)sqlObject);
			}
		}			

		return relatedEntities;
	}
	
	public static List<Entity> getReferneceEntities(PolicyBinding policyBinding, com.ibm.db.models.logical.Package logicalModelRoot) {	
		List<Entity> references = new ArrayList<>();
		
		if (policyBinding == null)
			return references;
		
		if (!isSelectionPolicy(policyBinding)) {
			return references;
		}
		
		List<String> referencePaths = null;
		try {
			referencePaths = PolicyModelHelper.getListPropertyPaths(policyBinding.getPolicy(),
					"com.ibm.nex.core.models.policy.referenceEntities");
		} catch (CoreException e) {
			//silent catch
			return references;
		}
		
		if (referencePaths == null || referencePaths.isEmpty())
			return references;
		
		for (String reference : referencePaths) {
			SQLObject sqlObject = ServiceModelHelper.getSQLObject(logicalModelRoot, reference);
			if (sqlObject != null && sqlObject instanceof Entity) {
				references.add((Entity)sqlObject);
			}
		}			

		return references;
	}
	
	/**
	 * The start entity comes first, then the related entities, then the reference entities. An
	 * entity named in more than one property appears more than once, and each part checks the
	 * binding again on its own.
	 */
	public static List<Entity> getAllSelectionEntities(PolicyBinding policyBinding, com.ibm.db.models.logical.Package logicalModelRoot) {	
		List<Entity> allEntities = new ArrayList<>();
		
		Entity startEntity = getStartEntity(policyBinding, logicalModelRoot);
		if (startEntity != null)
			allEntities.add(startEntity);
		
		allEntities.addAll(getRelatedEntities(policyBinding, logicalModelRoot));
		allEntities.addAll(getReferneceEntities(policyBinding, logicalModelRoot));
		
		return allEntities;
	}
	
	/**
	 * Unlike the other methods, this one does not check for null: the binding, its policy and the
	 * policy id must all be non-null.
	 */
	public static boolean isSelectionPolicy(PolicyBinding policyBinding) {
		return (policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.selectionPolicy"));
	}
}
