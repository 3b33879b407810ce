/*
 * Contract for the state behind a start/related/reference entity tree: schema and entity nodes
 * keyed by path, the tree root, the chosen start node, ignored relationship paths and the data
 * access plan. buildTreeInput fills this state, and the getters then expose it.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeRoot;
import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeSchemaNode;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;

public interface SelectionSectionContext {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	public Map<String, StartRelatedTableTreeSchemaNode> getSchemaMap();
	
	public Map<String, StartRelatedTableTreeEntityNode> getEntityMap();
	
	public StartRelatedTableTreeEntityNode createEntityNode(Entity entity, int type);
	
	/**
	 * Resolves each path against the given package and adds a node of the given type for every
	 * entity found; reading the model may throw CoreException.
	 */
	public void addStartRelatedTableEntities(com.ibm.db.models.logical.Package ldm, List<String> entityPathList, int type) throws CoreException;
	
	public StartRelatedTableTreeRoot getTreeRoot();
	
	public void addEntityNode(String entityPath, StartRelatedTableTreeEntityNode entityNode);
	
	public StartRelatedTableTreeEntityNode getStartEntityNode();
	
	public void setStartEntityNode(StartRelatedTableTreeEntityNode entity);
	
	public void removeEnityNode(String entityPath);
	
	public com.ibm.db.models.logical.Package getRootPackage();
	
	public void buildTreeInput();
	
	public List<String> getIngoreRelationshipsPath();
	
	public DataAccessPlan getDataAccessPlan();
}
