/*
 * Builds and holds the tree model for a data access plan's selection policy: a root with one
 * schema node per package, each holding entity nodes typed start (0), related (1) or reference
 * (2). buildTreeInput resets all state and reads the first selection policy binding of the plan
 * from the editor input. It turns the policy's start, related and reference entity paths into
 * nodes, then applies attribute operators, filter expressions, ignored relationships and custom
 * filters to nodes found through entityMap. createEntityNode keeps schemaMap and the root's
 * children in step. The getters return the live maps, list and root.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeRoot;
import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeSchemaNode;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;
import com.ibm.nex.datatools.policy.ui.editors.EntitySelectionCriteriaEntry;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public class SelectionSectionContextImpl implements SelectionSectionContext {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	/**
	 * Top of the tree; its children are the schema nodes created by createEntityNode.
	 */
	private StartRelatedTableTreeRoot root = new StartRelatedTableTreeRoot();

	/**
	 * Keyed by package object path, so all entities of one package share one schema node.
	 */
	private Map<String, StartRelatedTableTreeSchemaNode> schemaMap = new HashMap<String, StartRelatedTableTreeSchemaNode>();

	/**
	 * Keyed by entity path; the later policy steps find nodes only here, so an entity absent from
	 * this map gets no operator, criteria or custom filter.
	 */
	private Map<String, StartRelatedTableTreeEntityNode> entityMap = new HashMap<String, StartRelatedTableTreeEntityNode>();

	/**
	 * Set by addStartRelatedTableEntities for type 0 or by setStartEntityNode; null until then.
	 */
	private StartRelatedTableTreeEntityNode startEntityNode;
	
	private List<String> ignoreRelationships = new ArrayList<String>();
	
	/**
	 * Resolved from the start entity's model path in buildTreeInput; init does not reset it.
	 */
	private com.ibm.db.models.logical.Package rootPackage;
	
	private DataAccessPlanFormEditorInput editorInput;

	/**
	 * Shared by all instances; finds the entity that contains an attribute when filter expressions
	 * are applied.
	 */
	private static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
	
	/**
	 * The input may be null; buildTreeInput then leaves the tree empty and getDataAccessPlan
	 * returns null.
	 */
	public SelectionSectionContextImpl(DataAccessPlanFormEditorInput input) {
		this.editorInput = input;
	}

	/**
	 * @see com.ibm.nex.datatools.dap.ui.editors.SelectionSectionContext#getEntityMap()
	 */
	public Map<String, StartRelatedTableTreeEntityNode> getEntityMap() {
		return entityMap;
	}

	/**
	 * @see com.ibm.nex.datatools.dap.ui.editors.SelectionSectionContext#getSchemaMap()
	 */
	public Map<String, StartRelatedTableTreeSchemaNode> getSchemaMap() {
		return schemaMap;
	}

	/**
	 * @see com.ibm.nex.datatools.dap.ui.editors.SelectionSectionContext#addStartRelatedTableEntities(com.ibm.db.models.logical.Package,
	 *      java.util.List, int)
	 */
	public void addStartRelatedTableEntities(com.ibm.db.models.logical.Package ldm, List<String> entityPathList, 
			int type) throws CoreException {
		// Paths are handled in list order; with several type-0 paths the last one found becomes
		// the start node, and a repeated path replaces the earlier map entry while both nodes stay
		// in the tree.
		Iterator<String> entityPathIterator = entityPathList.iterator();

		while (entityPathIterator.hasNext()) {
			String entityPath = entityPathIterator.next();
			String entityModelPath = DataAccessPlanHelper.getModelPath(entityPath);

			// Check if the model still available in the workspace
			if (!entityModelPath.equals("")) {
				
				Entity entity = (Entity) ServiceModelHelper.getObject(ldm, entityPath);

				// Paths that resolve to no object are skipped silently, so the map may hold fewer
				// entries than the list.
				if (entity != null) {
					StartRelatedTableTreeEntityNode entityNode = createEntityNode(entity, type);
					if (type == 0)
						this.startEntityNode = entityNode;
					entityMap.put(entityPath, entityNode);
				}
			}
		}
	}

	/**
	 * @see com.ibm.nex.datatools.dap.ui.editors.SelectionSectionContext#createEntityNode(com.ibm.db.models.logical.Entity,
	 *      int)
	 */
	public StartRelatedTableTreeEntityNode createEntityNode(Entity entity, int entityType) {
		// The node is attached under the schema node of its entity's package but not added to
		// entityMap; callers do that themselves.
		StartRelatedTableTreeEntityNode entityNode = new StartRelatedTableTreeEntityNode();

		entityNode.setEntity(entity);
		entityNode.setType(entityType);

		String schemaPath = ModelUIHelper.getPackageObjectPath(entity.getPackage());

		StartRelatedTableTreeSchemaNode schemaNode = schemaMap.get(schemaPath);
		// For the first entity of a package the schema node is created, registered under its path
		// and added to the root once.
		if (schemaNode == null) {
			schemaNode = new StartRelatedTableTreeSchemaNode(entity.getPackage());

			schemaMap.put(schemaPath, schemaNode);
			root.addChild(schemaNode);
		}

		schemaNode.addChild(entityNode);
		entityNode.setParent(schemaNode);
		return entityNode;
	}

	/**
	 * @see com.ibm.nex.datatools.dap.ui.editors.SelectionSectionContext#getTreeRoot()
	 */
	public StartRelatedTableTreeRoot getTreeRoot() {
		return root;
	}

	/**
	 * @see com.ibm.nex.datatools.dap.ui.editors.SelectionSectionContext#addEntityNode(java.lang.String, com.ibm.nex.datatools.dap.ui.editors.StartRelatedTableTreeEntityNode)
	 */
	public synchronized void addEntityNode(String entityPath, StartRelatedTableTreeEntityNode entityNode) {
		// Only the map is updated; the node is not placed in the tree here.
		entityMap.put(entityPath, entityNode);
	}

	/**
	 * @see com.ibm.nex.datatools.dap.ui.editors.SelectionSectionContext#getStartEntityNode()
	 */
	public StartRelatedTableTreeEntityNode getStartEntityNode() {
		return startEntityNode;
	}

	/**
	 * @see com.ibm.nex.datatools.dap.ui.editors.SelectionSectionContext#removeEnityNode(java.lang.String)
	 */
	public synchronized void removeEnityNode(String entityPath) {
		// Only the map entry goes; the node stays under its schema node in the tree.
		entityMap.remove(entityPath);
	}
	
	/*
	 * Clear the status of this context object.
	 */
	private void init() {
		// Collections are cleared in place, so references handed out earlier by the getters see
		// the reset.
		if (schemaMap == null)
			schemaMap = new HashMap<String, StartRelatedTableTreeSchemaNode>();
		else
			schemaMap.clear();
		
		if (entityMap == null)
			entityMap = new HashMap<String, StartRelatedTableTreeEntityNode>();
		else
			entityMap.clear();
		
		if (ignoreRelationships == null)
			ignoreRelationships = new ArrayList<String>();
		else
			ignoreRelationships.clear();
		
		// Only the root's direct children, the schema nodes, are dropped.
		if (root == null)
			root = new StartRelatedTableTreeRoot();
		else
			root.getChildren().clear();
	}
	
	/**
	 * @see com.ibm.nex.datatools.dap.ui.editors.SelectionSectionContext#buildTreeInput()
	 */
	public void buildTreeInput() {
		// Resetting first means a rebuild never keeps nodes from an earlier build, even when the
		// method returns early below.
		init();
		
		if (editorInput != null && editorInput.getAccessPlan() != null) {
			DataAccessPlan plan = editorInput.getAccessPlan();
			EList<PolicyBinding> policyBindings = plan.getSourcePolicyBindings();
			
			// Only bindings of the selection policy type count; when there are several, only the
			// first is used.
			List<PolicyBinding> selectionPolicyBindings = PolicyModelHelper.getPolicyBindindByPolicyTypeId(policyBindings, "com.ibm.nex.ois.runtime.policy.selectionPolicyType");
			
			if(selectionPolicyBindings.size() == 0)
				return;
			
			PolicyBinding selectionPolicyBinding = selectionPolicyBindings.get(0);
			
			try {
				List<String> startEntityPaths;
				
				String startEntityPath = PolicyModelHelper.getPropertyPath(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.startEntity");
				// Without a start entity nothing else is read, so the tree stays empty.
				if(startEntityPath == null || startEntityPath.equals("") || startEntityPath == null)
					return;
				startEntityPaths = new ArrayList<String>();
				startEntityPaths.add(startEntityPath);
				
				// The start entity's model path picks the root package that every related and
				// reference path is resolved against too.
				String rootPackagePath = DataAccessPlanHelper.getModelPath(startEntityPath);
				rootPackage = ModelUIHelper.getRootPackage(rootPackagePath);
				if(rootPackage != null){
					
					// The start entity goes first, so startEntityNode and its schema node exist
					// before related (1) and reference (2) entities are added.
					addStartRelatedTableEntities(rootPackage, startEntityPaths,  0);
					
					List<String> relatedEntityPaths = PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(), 
							"com.ibm.nex.core.models.policy.relatedEntities");

					if(relatedEntityPaths != null && relatedEntityPaths.size() > 0)
						addStartRelatedTableEntities(rootPackage, relatedEntityPaths, 1);
					
					List<String> referencEntityPaths = PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(), 
							"com.ibm.nex.core.models.policy.referenceEntities");

					if (referencEntityPaths != null && referencEntityPaths.size() > 0)
						addStartRelatedTableEntities(rootPackage, referencEntityPaths, 2);

					// These steps must follow the node creation above, since each looks nodes up
					// by path in entityMap.
					addAttributeOperators(selectionPolicyBinding.getPolicy());
					
					addSelectionCriterias(selectionPolicyBinding.getPolicy());
					
					addIgnoreRelationships(selectionPolicyBinding.getPolicy());
					
					addCustomizedCriterias(selectionPolicyBinding.getPolicy());
					
				}
			} catch (CoreException e) {
				// A CoreException from the steps above ends the build where it occurred, keeping
				// the nodes added so far.
				DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui", e.getMessage(), e);
			}
		}
	}
	
	public com.ibm.db.models.logical.Package getRootPackage() {
		return rootPackage;
	}
	
	/*
	 * Get the attribute operators (AND, OR) from the selection policy and set to tree entities.
	 */
	private void addAttributeOperators(Policy selectionPolicy) throws CoreException {
		EMap<String, String> attributeOperatorsMap = PolicyModelHelper.getMapPropertyValues(selectionPolicy, "com.ibm.nex.core.models.policy.attributeOperatorMap");
		
		Set<String> paths = attributeOperatorsMap.keySet();
		
		if (paths.size() > 0) {
			Iterator<String> it = paths.iterator();

			while(it.hasNext()) {
				String path = it.next();
				String value = attributeOperatorsMap.get(path);
				StartRelatedTableTreeEntityNode entityNode = entityMap.get(path);

				if (entityNode != null) {
					// Any value other than "AND" or "OR", including null, leaves the node's
					// setting unchanged.
					if (value != null && value.equals("AND")) {
						entityNode.setAndAttributeOperator(true);
					}
					else if (value != null && value.equals("OR")) {
						entityNode.setAndAttributeOperator(false);
					}
				}
			}
		}
	}

	/*
	 * Get the criterias from the access plan and set to tree entities.
	 */
	private void addSelectionCriterias(Policy selectionPolicy) throws CoreException {
		// Keys here are attribute paths, not entity paths, so each is mapped to its containing
		// entity before the node lookup.
		EMap<String, String> attributeOperatorsMap = PolicyModelHelper.getMapPropertyValues(selectionPolicy, "com.ibm.nex.core.models.policy.filterExpressionMap");
		
		Set<String> paths = attributeOperatorsMap.keySet();
		
		if (paths.size() > 0) {
			Iterator<String> it = paths.iterator();

			while(it.hasNext()) {
				String path = it.next();
				String value = attributeOperatorsMap.get(path);
				
				Attribute attribute = (Attribute)ModelUIHelper.getLogicalModelObject(path);
				EObject entity = containmentService.getContainer(attribute);
				
				// Attributes whose container is not an Entity, or whose entity has no node, are
				// skipped.
				if (entity != null && entity instanceof Entity) {
					String entityPath = ModelUIHelper.getSQLObjectPath((Entity)entity);
					
					StartRelatedTableTreeEntityNode entityNode = entityMap.get(entityPath);
					if (entityNode != null) {
						List<EntitySelectionCriteriaEntry> criteriaList = entityNode.getCriteriaEntry();
						
						// Example: for attribute AGE and value "\"AGE\">5", the quoted name is
						// stripped to ">5" and a space is prefixed, giving " >5"; "\"AGE\" = 5"
						// becomes " = 5" unchanged.
						String nameValue = String.format("\"%s\"", attribute.getName());
						if (value.startsWith(nameValue)) {
							value = value.substring(nameValue.length());
							
							if (!value.startsWith(" "))
								value = new StringBuilder(" ").append(value).toString();
						}
							
						// Each expression becomes a new entry added to the node's existing
						// criteria list.
						EntitySelectionCriteriaEntry criteriaEntry = new EntitySelectionCriteriaEntry(attribute);
						criteriaEntry.setSelectionCriteria(value);
						criteriaList.add(criteriaEntry);
						entityNode.setCriteriaEntry(criteriaList);
					}
				}
			}
		}
	}

	/*
	 * Get the customized criterias from the access plan and set to related tree entities.
	 */
	private void addCustomizedCriterias(Policy selectionPolicy) {
		// Errors reading the property are logged and swallowed, so buildTreeInput carries on.
		try {
			EMap<String, String> entityCustomizedFilters = PolicyModelHelper.getMapPropertyValues(selectionPolicy, "com.ibm.nex.core.models.policy.entityCustomFilters");
			Set<String> paths = entityCustomizedFilters.keySet();

			if (paths.size() > 0) {
				Iterator<String> it = paths.iterator();

				while(it.hasNext()) {
					String path = it.next();
					String value = entityCustomizedFilters.get(path);

					StartRelatedTableTreeEntityNode entityNode = entityMap.get(path);

					if (entityNode != null) {
						// Keys are entity paths; the value replaces the node's custom criteria.
						entityNode.setEntityCriteria(value);
					}
				}
			}
		} catch (CoreException e) {
			DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui", "SelectionSectionContextImpl.addCustomizedCriterias(): " + e.getMessage());
		}
	}
	
	/*
	 * Get the ignored relationships from the access plan and set to the ignoreRelationships
	 */
	private void addIgnoreRelationships(Policy selectionPolicy) {
		try {
			// This local list shadows the field; its paths are appended to the field, which init
			// emptied earlier.
			List<String> ignoreRelationships = PolicyModelHelper.getListPropertyPaths(selectionPolicy, "com.ibm.nex.core.models.policy.ignoredRelationships");
			if (ignoreRelationships != null && !ignoreRelationships.isEmpty()) {
				this.ignoreRelationships.addAll(ignoreRelationships);
			}
		} 
		catch(CoreException e) {
			DAPUIPlugin.getDefault().log("com.ibm.nex.datatools.dap.ui", "SelectionSectionContextImpl.addIgnoreRelationships(): " + e.getMessage());
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.dap.ui.editors.SelectionSectionContext#getIngoreRelationshipsPath()
	 */
	public List<String> getIngoreRelationshipsPath() {
		// The live list is returned, so callers see later rebuilds.
		return this.ignoreRelationships;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.dap.ui.editors.SelectionSectionContext#getDataAccessPlan()
	 */
	public DataAccessPlan getDataAccessPlan() {
		// Read from the editor input on each call, not cached.
		if (this.editorInput != null)
			return this.editorInput.getAccessPlan();
		else
			return null;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.dap.ui.editors.SelectionSectionContext#setStartEntityNode(com.ibm.nex.datatools.dap.ui.editors.StartRelatedTableTreeEntityNode)
	 */
	public void setStartEntityNode(StartRelatedTableTreeEntityNode startEntity) {
		this.startEntityNode = startEntity;
	}	
}
