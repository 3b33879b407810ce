/*
 * Builds the plan that reads a graph of related entities from a source datastore and then applies
 * it to a sink, driven by one selection policy binding and one update policy binding. build() runs
 * a fixed sequence. It sets up both sessions and lets native sessions resolve against each other.
 * It then creates the graph-level and per-entity select actions, and finally the update side.
 * Along the way it removes the bindings it has used from the inherited source and target binding
 * lists. The createDataAccessPlan override supplies the select statement plan, the ordered entity
 * names, a key-fetch statement for the start entity, and a metadata graph built by
 * createMetadataGraph with its two helpers.
 */
package com.ibm.nex.execution.plan;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.common.dap.ServiceAccessPlanHelper;
import com.ibm.nex.common.dap.relational.DefaultStatementPlanBuilderFactory;
import com.ibm.nex.common.dap.relational.Dialect;
import com.ibm.nex.common.dap.relational.ProcessingModel;
import com.ibm.nex.common.dap.relational.Statement;
import com.ibm.nex.common.dap.relational.StatementBuilderException;
import com.ibm.nex.common.dap.relational.StatementPlan;
import com.ibm.nex.common.dap.relational.StatementPlanBuilder;
import com.ibm.nex.common.dap.relational.StatementPlanBuilderFactory;
import com.ibm.nex.common.dap.relational.StatementType;
import com.ibm.nex.common.dap.relational.util.TableRelationshipNormalizer;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datastore.component.DataGraph;
import com.ibm.nex.datastore.component.DataLink;
import com.ibm.nex.datastore.component.DataNode;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.DatastoreProvider;
import com.ibm.nex.datastore.component.DefaultDataGraph;
import com.ibm.nex.datastore.component.DefaultDataLink;
import com.ibm.nex.datastore.component.DefaultDataNode;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.nat.NativeSession;
import com.ibm.nex.datastore.rdbms.RelationalDatastoreProvider;
import com.ibm.nex.executor.component.ExecutorException;
import com.ibm.nex.executor.component.Operation;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This {@link PlanBuilder} constructs an {@link DataGraphOperationPlan} to process a data graph.
 */
public class DataGraphOperationPlanBuilder extends EntityProcessingOperationPlanBuilder {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.PlanBuilder#build()
	 */
	@Override
	public OperationPlan build() throws PlanBuilderException {

		// The helper methods below get this plan back from the operation context and cast it to
		// DataGraphOperationPlan, so it must be the object passed to createOperationContext.
		DataGraphOperationPlan operationPlan = new DataGraphOperationPlan();
    	
    	try {
    		// The operation is looked up under a fixed name, and a lookup failure is reported as
    		// error 4771.
    		operationPlan.setOperation(getOperation());
    	} catch (ExecutorException e) {
    		throw new PlanBuilderException(4771,
    				null,
    				"Error occurred trying to get Operation",
    				e);    		
    	}
    	
    	// Exactly one source binding of the selection policy type is allowed: none gives 4769, and
    	// two or more give 4768.
    	List<PolicyBinding> selectionPolicyBindings = PolicyModelHelper.getPolicyBindindByPolicyTypeId(
    			sourcePolicyBindings, "com.ibm.nex.ois.runtime.policy.selectionPolicyType");
    	
    	if (selectionPolicyBindings == null || selectionPolicyBindings.size() == 0) {
    		throw new PlanBuilderException(4769,
    				null,
    				"No selection policy found in request");
    	}
    	if (selectionPolicyBindings.size() > 1) {
    		throw new PlanBuilderException(4768,
    				null,
    				"The executor cannot handle a request with more than one selection policy at this time");
    	}
    	
		try {
	    	OperationContext operationContext = createOperationContext(operationPlan);
	
	    	// Both datastores are set up before resolveNativeSession, which reads the source and
	    	// sink sessions from the context.
	    	setupSourceDatastore(operationContext);
	    	setupSinkDatastore(operationContext);
	    	
	    	resolveNativeSession(operationContext);
	    	
	    	//There is only one selection policy per request.
	    	PolicyBinding selectionPolicyBinding = selectionPolicyBindings.get(0);
	    	
			// This runs before the select actions, which read the data access plan from the
			// operation plan.
			setupSourceMetadata(operationPlan, operationContext, selectionPolicyBinding);
			
	    	// The graph-level select action is stored separately from the per-entity select
	    	// actions that addSelectActions adds next.
	    	addDataGraphSelectAction(operationContext, selectionPolicyBinding);
			
			addSelectActions(operationContext, selectionPolicyBinding);
			
			//Remove the selection policy binding as we need to build
			//remaining actions
			sourcePolicyBindings.remove(selectionPolicyBinding);
			// The selection binding has been removed from the inherited source list itself, so
			// addSourceActions and the propagation step only see the other source bindings, and
			// are skipped when there are none.
			if (sourcePolicyBindings.size() > 0) {

				addSourceActions(operationContext);
				
				addPropagationActions(operationContext, selectionPolicyBinding);
			}
			
			// The update binding is the target binding whose binding order equals the list size
			// minus one. With three target bindings, it is the one with order 2. If several share
			// that order, the last one in the list wins, and if none does, 4770 is thrown.
			PolicyBinding updatePolicyBinding = null;
			//The update policy is the target binding with the last binding order
			for (int i = 0; i < targetPolicyBindings.size(); i++) {
				if (targetPolicyBindings.get(i).getBindingOrder() == (targetPolicyBindings.size() - 1)) {
					updatePolicyBinding = targetPolicyBindings.get(i);
				}
			}
			if (updatePolicyBinding == null) {
	    		throw new PlanBuilderException(4770,
	    				null, "Update policy could not be found");
			}

			// Sink metadata, mapping and constraint toggling are all set up from the update
			// binding before any target action is added.
			setupSinkMetadata(operationContext, updatePolicyBinding);
	
			setupMapping(operationContext);
			
			processToggleConstraints(operationContext);
			
			//Remove the update policy binding as we need to build
			//remaining actions
			targetPolicyBindings.remove(updatePolicyBinding);
			// As with the selection binding, the update binding is taken out of the target list,
			// so addTargetActions only builds the remaining target bindings.
			if (targetPolicyBindings.size() > 0) {
				addTargetActions(operationContext);
			}
			
			addUpdateActions(operationContext, updatePolicyBinding);
			
			// The graph-level sink action is built after the per-entity update actions. It uses
			// the request's own update binding, because addUpdateActions only changes a copy.
			addDataGraphUpdateAction(operationContext, updatePolicyBinding);
			
			setNotificationValuesOnOperationContext(operationContext);
			
			setupStatisticsManager(operationContext);
			
		} catch (PlanBuilderException e) {
			//rethrow the original exception
			throw e;
	    } catch (Exception e) {
	    	// Any other exception is wrapped as 4507, with its class name filling {0}. A
	    	// PlanBuilderException from the steps above passes through unchanged.
	    	throw new PlanBuilderException(4507, 
	    			new String[] {e.getClass().getCanonicalName(), "DefaultActionPlanBuilder.build()"},
	    			"Unexpected exception {0} received by {1}.", e);
	    }		
		
		return operationPlan;
	}
	
	/**
	 * Lets each native session resolve against the other side. The source is resolved first, with
	 * true as the second argument, and then the sink, with false. A native session is handed the
	 * other session only if that one is native too, and null otherwise. Non-native sessions are
	 * left alone. The third argument is true only when the execution plan type is the transform
	 * service type.
	 */
	private void resolveNativeSession(OperationContext operationContext) throws DatastoreException {
		Session sourceSession = operationContext.getSourceSession();
		Session sinkSession = operationContext.getSinkSession();
		boolean isTransformService = "com.ibm.nex.datatools.svc.ui.transformService".equals(executionPlan.getExecutionPlanType());
		
		boolean isSourceNative = sourceSession instanceof NativeSession;
		boolean isSinkNative = sinkSession instanceof NativeSession;

		if (isSourceNative) {
			if (isSinkNative) 
				((NativeSession) sourceSession).resolve((NativeSession) sinkSession, true, isTransformService);
			else
				((NativeSession) sourceSession).resolve(null, true, isTransformService);
		}
		if (isSinkNative) 
			 {
			if (isSourceNative) 
				((NativeSession) sinkSession).resolve((NativeSession) sourceSession, false, isTransformService);
			else
				((NativeSession) sinkSession).resolve(null, false, isTransformService);
		}
	}
	
	/**
	 * Builds the graph-level sink action from the update policy, with no entity metadata or name,
	 * and stores it on the data graph operation plan. The action plan builder is picked by the
	 * policy's id, and ids with no registration get the factory's default builder.
	 */
	private void addDataGraphUpdateAction(OperationContext operationContext, 
			PolicyBinding updatePolicyBinding) throws PlanBuilderException, CoreException {
		
		ActionPlanBuilder actionPlanBuilder = 
			getActionPlanBuilderFactory().createActionPlanBuilder(updatePolicyBinding.getPolicy().getId());
		
		DataGraphOperationPlan operationPlan = (DataGraphOperationPlan)operationContext.getOperationPlan();

		Policy policy = updatePolicyBinding.getPolicy();
		
		ActionPlan actionPlan = createUpdateActionPlan(operationContext, actionPlanBuilder,
				policy, operationPlan.getDataAccessPlan(),
				null, null);
		
		operationPlan.setDataGraphSinkAction(actionPlan);
	}

	/**
	 * Builds the graph-level select action from the selection policy, with null metadata and
	 * entity name, against the plan's data access plan. It is stored apart from the per-entity
	 * actions.
	 */
	private void addDataGraphSelectAction(OperationContext operationContext,
			PolicyBinding selectionPolicyBinding) throws PlanBuilderException {
		
		ActionPlanBuilder actionPlanBuilder = 
			getActionPlanBuilderFactory().createActionPlanBuilder(selectionPolicyBinding.getPolicy().getId());
		
		DataGraphOperationPlan operationPlan = (DataGraphOperationPlan)operationContext.getOperationPlan();

		ActionPlan actionPlan = createSelectActionPlan(operationContext, actionPlanBuilder,
				operationPlan.getDataAccessPlan(),
				null, null, selectionPolicyBinding.getPolicy());
		
		operationPlan.setDataGraphSelectAction(actionPlan);
	}

	/**
	 * Builds one select action per entity referenced by the selection binding, each keyed by its
	 * package-qualified name. The binding is copied and the copy's policy id is replaced by the
	 * runtime selection policy id. This way the builder registered for that id is used, while the
	 * binding in the request keeps its own policy id.
	 */
	@Override
	protected void addSelectActions(OperationContext operationContext,
			PolicyBinding selectionPolicyBinding) throws DatastoreException,
			CoreException, PlanBuilderException {

		// selectionPolicy is modified in here, creating a copy to avoid permanent changes to the request 
		selectionPolicyBinding = EcoreUtil.copy(selectionPolicyBinding);
		Policy policy = selectionPolicyBinding.getPolicy();
		policy.setId("com.ibm.nex.ois.runtime.policy.selectionPolicy");
		
		ActionPlanBuilder actionPlanBuilder = 
			getActionPlanBuilderFactory().createActionPlanBuilder(policy.getId());
		
		DefaultOperationPlan operationPlan = (DefaultOperationPlan)operationContext.getOperationPlan();
		Session session = operationContext.getSourceSession();
		List<Entity> entities = ServiceAccessPlanHelper.getReferencedEntities(executionPlan, selectionPolicyBinding);

		for (Entity entity : entities) {
			// Each entity's metadata is created from the source session.
			Metadata metadata = createEntityMetadata(session, entity);
			ActionPlan actionPlan = createSelectActionPlan(operationContext, actionPlanBuilder,
					operationPlan.getDataAccessPlan(),
					metadata, entity.getName(), policy);
			operationPlan.addActionPlan(DatastoreHelper.createQualifiedName(entity.getPackage().getName(), entity.getName()), actionPlan);
		} 
	}

	/**
	 * Copies the update binding and renames the copy's policy to the runtime update policy id,
	 * then lets the superclass build the per-entity update actions from that copy. The request's
	 * binding stays unchanged for the graph-level sink action built afterwards.
	 */
	@Override
	protected void addUpdateActions(OperationContext operationContext, PolicyBinding updatePolicyBinding) throws CoreException, StatementBuilderException, DatastoreException, PlanBuilderException  {

		// updatePolicy is modified in here, creating a copy to avoid permanent changes to the request 
		updatePolicyBinding = EcoreUtil.copy(updatePolicyBinding);
		Policy policy = updatePolicyBinding.getPolicy();
		policy.setId("com.ibm.nex.ois.runtime.policy.updatePolicy");
		
		super.addUpdateActions(operationContext, updatePolicyBinding);
		
	}

    private Operation getOperation() throws ExecutorException {
    	return getOperationFactory().getOperation("DataGraphProcessingOperation");
	}
	
	/**
	 * A relational provider supplies its own statement plan builder factory. Any other provider
	 * gets a new default factory on each call.
	 */
	private StatementPlanBuilderFactory getStatementPlanBuilderFactory(Session session) {
		DatastoreProvider provider = session.getProvider();
		StatementPlanBuilderFactory statementPlanBuilderFactory = null;
		
		if (provider instanceof RelationalDatastoreProvider) {
			RelationalDatastoreProvider relProvider = (RelationalDatastoreProvider) provider;
			statementPlanBuilderFactory = relProvider.getStatementPlanBuilderFactory();			
		} else {
			statementPlanBuilderFactory = new DefaultStatementPlanBuilderFactory();
		}
		
		return statementPlanBuilderFactory;
	}
	
	/**
	 * Builds the data graph access plan for the source package. A PlanBuilderException is printed
	 * and rethrown, and any other failure, including a missing start entity failing on getName, is
	 * wrapped as 4507.
	 */
	@Override
	protected DataAccessPlan createDataAccessPlan(com.ibm.db.models.logical.Package sourcePackage, PolicyBinding policyBinding, Session session) throws PlanBuilderException{
		DefaultDataGraphAccessPlan dataGraphAccessPlan = new DefaultDataGraphAccessPlan();
		StatementPlanBuilderFactory statementPlanBuilderFactory = getStatementPlanBuilderFactory(session);

    	// The select builder targets the ANSI dialect with table-by-table processing.
    	StatementPlanBuilder statementPlanBuilder = statementPlanBuilderFactory.createStatementBuilder(
    			StatementType.SELECT, Dialect.ANSI,
    			ProcessingModel.TABLE_BY_TABLE_OBJECT);
			
		statementPlanBuilder.setSchemaName(sourcePackage.getName());
	    statementPlanBuilder.setLogicalModel(sourcePackage);

		Entity startEntity = null;
		List<Entity> referenceEntities = null;
		List<Entity> relatedEntities = null;
		List<Entity> relatedTables;    	    	
		
		try {
			// Filter criteria are applied to this builder before it is built, and are applied
			// again to the key-fetch builder further down.
			addFilterCriteria(sourcePackage, statementPlanBuilder);
				
			startEntity = ServiceAccessPlanHelper.getStartEntity(executionPlan, policyBinding);
			relatedEntities = ServiceAccessPlanHelper.getRelatedEntities(executionPlan, policyBinding);
			referenceEntities = ServiceAccessPlanHelper.getReferencedEntities(executionPlan, policyBinding);
			
			statementPlanBuilder.setReferenceEntities
			(referenceEntities);
			statementPlanBuilder.setRelatedEntities
			(relatedEntities);
			statementPlanBuilder.setStartTableName
				(startEntity.getName());

			// The access plan stores qualified names (package plus entity name), while the
			// statement builders are given plain entity names.
			dataGraphAccessPlan.setStartEntity(DatastoreHelper.createQualifiedName(startEntity.getPackage().getName(), startEntity.getName()));
			// The related and referenced lists are fetched again here only to turn them into
			// qualified names for the plan.
			List<Entity> entities = ServiceAccessPlanHelper.getRelatedEntities(executionPlan, policyBinding);
			dataGraphAccessPlan.setRelatedEntities(createQualifiedNames(entities));		
			entities = ServiceAccessPlanHelper.getReferencedEntities(executionPlan, policyBinding);
			dataGraphAccessPlan.setReferenceEntities(createQualifiedNames(entities));
			
			StatementPlan statementPlan = statementPlanBuilder.build();
		    // A statement plan with no statements is rejected with 4789.
		    if (statementPlan.getStatementCount() <= 0) {
		    	throw new PlanBuilderException(4789, null, "The statement plan does not contain any statements.");
		    }
			
			dataGraphAccessPlan.setStatementPlan(statementPlan);
			// The related entities are copied into a fresh list for the cycle diagnosis, so
			// relatedEntities itself is not handed to it.
			relatedTables = new ArrayList<Entity>();
			
			if (relatedEntities != null && !relatedEntities.isEmpty()) {
				relatedTables.addAll(relatedEntities);
			}
			// The entity order is computed by the normalizer from the whole source package and the
			// start entity, not just from the related list.
			List<Entity> orderedEntities = TableRelationshipNormalizer.orderTables
					(sourcePackage, startEntity);			
			List<String> orderedEntityNames = createQualifiedNames(orderedEntities);
			dataGraphAccessPlan.setEntities(orderedEntityNames);

			// Cycle diagnosis runs only when the policy names at least one related entity.
			if (relatedTables != null && !relatedTables.isEmpty()) {
				diagnoseCyclicTables(startEntity, orderedEntityNames, relatedTables, sourcePackage);
			}
						
			//
			// set up the key selection statements
			//
			StatementPlanBuilder keyFetchingStatementPlanBuilder = statementPlanBuilderFactory.createStatementBuilder(StatementType.KEY_FETCH, 
	    			Dialect.ANSI, 
	    			ProcessingModel.TABLE_BY_TABLE_OBJECT);

		    keyFetchingStatementPlanBuilder.setLogicalModel(sourcePackage);
		    keyFetchingStatementPlanBuilder.setStartTableName(startEntity.getName());
		    keyFetchingStatementPlanBuilder.setSchemaName(sourcePackage.getName());
		    keyFetchingStatementPlanBuilder.setLogicalModel(sourcePackage);

			addFilterCriteria(sourcePackage, keyFetchingStatementPlanBuilder);

			// Only the start entity's key-fetch statement is kept from this plan.
			StatementPlan keyStatementPlan = keyFetchingStatementPlanBuilder.build();
			Statement statement = keyStatementPlan.getStatement(startEntity.getName()); 
    		// The key statement is fetched by the start entity's plain name but stored under its
    		// qualified name, which is the name callers must pass to getKeyObtainingStatement.
    		dataGraphAccessPlan.addKeyObtainingStatement(DatastoreHelper.createQualifiedName(startEntity.getPackage().getName(), startEntity.getName()), statement);		
    		
			// The metadata graph covers every entity in the package, not only the ones the policy
			// references.
			DataGraph<Metadata,String> metadataGraph = createMetadataGraph(sourcePackage, session);		
			dataGraphAccessPlan.setMetadataGraph(metadataGraph);
				
		} catch(PlanBuilderException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
	    	throw new PlanBuilderException(4507, 
	    			new String[] {e.getClass().getCanonicalName(), "DefaultActionPlanBuilder.build()"},
	    			"Unexpected exception {0} received by {1}.", e);
	    }	
		return dataGraphAccessPlan;
	}
	
	/**
	 * Builds the graph level by level: entities without foreign keys become roots, then passes add
	 * children whose parents are already in the graph. When a pass adds nothing, one left-over
	 * entity not yet in the graph becomes a root, which breaks the cycle or the missing parent.
	 */
	public DataGraph<Metadata,String> createMetadataGraph(com.ibm.db.models.logical.Package logicalModel, Session session) throws DatastoreException, PlanBuilderException {
		DefaultDataGraph graph = new DefaultDataGraph();
		// Entities are removed from this list as they are placed in the graph, first as roots and
		// then as children.
		List<Entity> tables = logicalModel.getEntitiesRecursively();
		
		// find root nodes in order to build the graph
		List<DataNode<Metadata,String>> rootNodes = findRootNodes(tables, session);
		
		// If no entity lacks foreign keys, there are no roots, and this throws 4772 instead of
		// using the cycle-breaking fallback in addChildNodes.
		if (rootNodes.size() == 0) {
			throw new PlanBuilderException(4772, null, 
				"Logical model is empty or contains circularly related entities.");		
		}
		graph.setRootNodes(rootNodes);
		int beforeSize = 0;

		// Each pass normally shrinks the list, because the fallback in addChildNodes removes one
		// entity whenever a pass places none. The size check stops the loop if a pass removes
		// nothing at all.
		while (tables.size() > 0) {
			beforeSize = tables.size();
			addChildNodes(tables, graph, session);
			if (beforeSize == tables.size()) {
				// no new nodes added - and there are unserviced nodes in the table list 
				// so a missing parent table or circularly related tables were found
				break;
			}
		}

		return graph;
	}
	
	/**
	 * Entities whose foreign key list is null or empty become root nodes named package.entity,
	 * with metadata from the session. They are then removed from the passed list so that later
	 * passes skip them.
	 */
	private List<DataNode<Metadata,String>> findRootNodes(List<Entity> entities, Session session) throws DatastoreException {
		List<DataNode<Metadata,String>> rootNodes = new ArrayList<DataNode<Metadata,String>>();
		List<Entity> added = new ArrayList<Entity>();
		
		// find all the root entities (entities with no foreign keys)
		for (Entity entity : entities) {
			List<ForeignKey> keys = entity.getForeignKeys();
			if (keys != null && keys.size() != 0)
				continue;
			rootNodes.add(new DefaultDataNode(DatastoreHelper.createQualifiedName(entity.getPackage().getName(), entity.getName()), createEntityMetadata(session, entity)));
			added.add(entity);
		}
		
		// now remove the entities that have been added to the root node list
		entities.removeAll(added);

		return rootNodes;
	}
	
	/**
	 * One pass over the remaining entities. For each relationship whose parent is already in the
	 * graph, the child node is found or created and linked to the first matching parent node.
	 * Entities marked as placed are removed from the list only after the loop ends.
	 */
	private void addChildNodes (List<Entity> entities, DataGraph<Metadata,String> dependencyGraph, Session session) throws DatastoreException {
		List<Entity> added = new ArrayList<Entity>();
		
		//  for each table determine if all of the parent tables exist in the graph
		//  if they do, add the table as a child node of that parent, otherwise skip it and 
		//  try again on the next pass.
		for (Entity entity: entities) {
			List<Relationship> relationships = entity.getRelationships();
			// count is the number of relationships whose parent was in the graph. It is checked
			// after each relationship, so with two relationships whose parents are both present,
			// count reaches 2 on the second one and the child is marked. An entity with no
			// relationships is never marked here.
			int count = 0;
			
			for ( Relationship relationship : relationships) {				
				RelationshipEnd childEnd = relationship.getChildEnd();
				Key childKey = childEnd.getKey();
				// Only the first attribute of each key becomes the linkage name, so a
				// multi-attribute key is linked by its first attribute alone.
				String childKeyName = ((Attribute) childKey.getAttributes().get(0)).getName();
				Entity childEntity = childKey.getEntity();
				RelationshipEnd parentEnd = relationship.getParentEnd();
				Key parentKey = parentEnd.getKey();
				String parentKeyName = ((Attribute) parentKey.getAttributes().get(0)).getName();
				Entity parentEntity = parentKey.getEntity();				
				
				// When the parent is not in the graph yet, this relationship is skipped and the
				// entity stays in the list for a later pass.
				List<DataNode<Metadata,String>> parentNodes = dependencyGraph.findNodes(DatastoreHelper.createQualifiedName(parentEntity.getPackage().getName(), parentEntity.getName()));
				
				if ( parentNodes != null && parentNodes.size() > 0 ) {									
					// add the child table as a dependent to the parent
					List<DataNode<Metadata,String>> dependencyNodes = dependencyGraph.findNodes(DatastoreHelper.createQualifiedName(childEntity.getPackage().getName(), childEntity.getName()));
					DataNode<Metadata,String> dependencyNode = null;
					// A child not yet in the graph gets a new node. Otherwise the first node with
					// that name is reused, so several parents share one child node.
					if (dependencyNodes == null || dependencyNodes.size()==0) {
						 dependencyNode = new DefaultDataNode(DatastoreHelper.createQualifiedName(entity.getPackage().getName(), entity.getName()), createEntityMetadata(session, childEntity));
					}  else {
						dependencyNode = dependencyNodes.get(0);
					}
					// link parent and child in both directions, using the first matching parent node,
					// unless an earlier pass already linked them
					DataNode<Metadata,String> parentNode = parentNodes.get(0);
					// linked becomes true when the child already has a link to this same parent
					// node, compared by identity, with the same child and parent key names. This
					// happens when an entity is seen again on a later pass.
					boolean linked = false;
					for (DataLink<Metadata,String> parentLink : dependencyNode.getParents()) {
						linked |= parentLink.getParent() == parentNode && childKeyName.equals(parentLink.getChildLinkage())
								&& parentKeyName.equals(parentLink.getParentLinkage());
					}
					DataLink<Metadata,String> link= new DefaultDataLink();
					link.setChild(dependencyNode);
					link.setParent(parentNode);
					link.setChildLinkage(childKeyName);
					link.setParentLinkage(parentKeyName);
					// Links are added on both ends only when not already present, so repeated
					// passes don't duplicate edges.
					if (!linked) {
						parentNode.addChild(link);
						dependencyNode.addParent(link);
					}
					count ++;
				}
				
				if ( count==relationships.size()) {
					added.add(childEntity);
				}
			}
		}
		// if the subgraph does not add to the graph and there are other nodes that need to be 
		// serviced in the parameter table list then pick one and break the circular dependency:
		// one not yet in the graph becomes a root node
		if (added.isEmpty() && entities.size() > 0  ) {
			// When a pass places nothing, the first remaining entity is forced out. It becomes a
			// new root only if no node with its name exists yet, and it is removed from the list
			// either way, so the next pass has one entity fewer.
			Entity entity = entities.get(0);
			String name = DatastoreHelper.createQualifiedName(entity.getPackage().getName(), entity.getName());
			if (dependencyGraph.findNodes(name).isEmpty()) {
				dependencyGraph.addRootNode(new DefaultDataNode(name, createEntityMetadata(session, entity)));
			}
			added.add(entity);		
		}
		entities.removeAll(added);
	}

}
