/*
 * Builds an operation plan for serial entity processing from the request's source and target
 * policy bindings. build picks one of two operations based on how many source bindings exist and
 * whether any JavaScript target policy is present. It then resolves the source and sink sessions
 * and adds action plans in a fixed order: select, source, constraint toggle, target, key
 * propagation and update. Each plan is registered under a qualified entity name. The inherited
 * sourcePolicyBindings and targetPolicyBindings lists are shared state: build removes the
 * selection and update bindings from them before later steps iterate them. Diagnostics settings
 * read while adding target actions feed the notification values applied afterwards.
 */
package com.ibm.nex.execution.plan;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.nex.common.dap.ServiceAccessPlanHelper;
import com.ibm.nex.common.dap.relational.ProcessingModel;
import com.ibm.nex.common.dap.relational.StatementBuilderException;
import com.ibm.nex.common.dap.relational.StatementType;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.mds.MdsMetadata;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.datastore.nat.NativeSession;
import com.ibm.nex.executor.component.ExecutorException;
import com.ibm.nex.executor.component.Operation;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.statistics.StatisticsManager;
import com.ibm.nex.model.policy.ListPropertyBinding;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.model.policy.PropertyType;
import com.ibm.nex.propagation.component.PropagationException;
import com.ibm.nex.propagation.component.PropagationPlan;
import com.ibm.nex.propagation.component.PropagationPlanBuilder;
import com.ibm.nex.propagation.component.PropagationPlanInitializer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This builder creates the data access plan and operation plan for the serial
 * entity operations. The data access plan uses the default processing model,
 * which is table by table. A default data access plan is created. Select action
 * plans are added for all entities, followed by source action plans, then
 * target action plans, then the update action plans.
 */
public class EntityProcessingOperationPlanBuilder extends
		AbstractOperationPlanBuilder {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

	/**
	 * Notification frequency in # of entities
	 */
	protected long notificationFrequency = 1000;
	/**
	 * Notification interval in seconds.
	 */
	protected long notificationInterval = -1;

	/**
	 * Service level property that defines logging 
	 */
	protected String logLevel = null;


	/**
	 * The order of steps matters. The operation is chosen while sourcePolicyBindings still holds
	 * the selection binding. Diagnostics settings are read inside addTargetActions, before
	 * setNotificationValuesOnOperationContext uses them. Statistics come last, once the data
	 * access plan lists its entities.
	 */
	@Override
	public OperationPlan build() throws PlanBuilderException {
		DefaultOperationPlan operationPlan = new DefaultOperationPlan();

		try {
			// containsPrivacyPolicies throws when there are no source bindings, so an empty
			// request fails here before any session is set up.
			operationPlan.setOperation(getOperation(containsPrivacyPolicies()));
		} catch (ExecutorException e) {
			throw new PlanBuilderException(4771,
					null,
					"Error occurred trying to get Operation", e);
		}
		

		List<PolicyBinding> selectionPolicyBindings = PolicyModelHelper
				.getPolicyBindindByPolicyTypeId(
						sourcePolicyBindings, 
						"com.ibm.nex.ois.runtime.policy.selectionPolicyType");

		// Exactly one selection binding is accepted: zero raises 4769 and two or more raise 4768.
		if (selectionPolicyBindings == null || selectionPolicyBindings.size() == 0 ) {
			throw new PlanBuilderException(4769,
					null,
					"No selection policy found in request" );
		}
		
		if ( selectionPolicyBindings.size() > 1) {
			throw new PlanBuilderException(4768,
					null,
					"The executor cannot handle a request with more than one selection policy at this time" );
		}
		


		try {
			OperationContext operationContext = createOperationContext(operationPlan);
			
			setupSourceDatastore(operationContext);

			Session sourceSession = operationContext.getSourceSession();

			debug(
					"Source session is " + ((sourceSession != null) ? sourceSession.toString() : "<null>" ), 
					new Object[] {});
			
			setupSinkDatastore(operationContext);

			Session sinkSession = operationContext.getSinkSession();

			debug(
					"Sink session is " + ((sinkSession != null) ? sinkSession.toString() : "<null>" ), 
					new Object[] {});

			// The source session is resolved against the sink only when both are native; a
			// non-native or missing sink is passed as null.
			if (sourceSession instanceof NativeSession) {
				NativeSession nativeSourceSession = (NativeSession) sourceSession;
				NativeSession nativeSinkSession = null;
				
				if ( sinkSession != null ) {
					if (sinkSession instanceof NativeSession) {
						nativeSinkSession = (NativeSession) sinkSession;
					}
				}
				nativeSourceSession.resolve(nativeSinkSession, true, false);
			}
			
			// The sink is then resolved the other way round, with the source as peer and the first
			// flag false; a non-native source is passed as null.
			if ( sinkSession != null )  {
				if (sinkSession instanceof NativeSession) {
					NativeSession nativeSinkSession = (NativeSession) sinkSession;
					NativeSession nativeSourceSession = null;
					if (sourceSession instanceof NativeSession) {
						nativeSourceSession = (NativeSession) sourceSession;
					}
					nativeSinkSession.resolve(nativeSourceSession, false, false);
				}
			}
			
			
			PolicyBinding selectionPolicyBinding = selectionPolicyBindings.get(0);
			
			setupSourceMetadata(operationPlan, operationContext, selectionPolicyBinding);
			addSelectActions(operationContext, selectionPolicyBinding);

			// remove the selection policy from this list so it's not processed again
			sourcePolicyBindings.remove(selectionPolicyBinding);
			
			// Once the selection binding is gone, an empty list means the request had no further
			// source policies and no source actions are added.
			if ( sourcePolicyBindings.size() > 0 ) {
				addSourceActions(operationContext);
			}
			
			// The update binding is removed from targetPolicyBindings only after
			// processToggleConstraints, so that loop still sees it but matches only the
			// disable-constraints policy id.
			PolicyBinding updatePolicyBinding = ServiceAccessPlanHelper.getUpdatePolicyBinding(executionPlan);
		
			setupSinkMetadata(operationContext, updatePolicyBinding);
			
			setupMapping(operationContext);
			
			processToggleConstraints(operationContext);
			
			// remove the update policy from this list so it's not processed again
			targetPolicyBindings.remove(updatePolicyBinding);
			
			if ( targetPolicyBindings.size() > 0 ) {
				addTargetActions(operationContext);
			}
			
			// Propagation runs after the target actions, so any JavaScript target bindings it
			// examines are the ones left after the update binding was removed.
			addPropagationActions(operationContext, selectionPolicyBinding);
			
			addUpdateActions(operationContext, updatePolicyBinding);
			
			// Set notification values on the operation context
			setNotificationValuesOnOperationContext(operationContext);
			
			setupStatisticsManager(operationContext);


		} catch (Exception e) {
			// Every failure in this block, including a PlanBuilderException thrown by a step, is
			// rewrapped as 4507 with the exception class name and this method name as the message
			// arguments.
			throw new PlanBuilderException(
					4507,
					new String[] {  e.getClass().getCanonicalName(), "EntityProcessingOperationPlanBuilder.build()" },
					"Unexpected exception {0} received by {1}.",
					e);
		}

		return operationPlan;
	}

	/**
	 * Adds sink-side action plans for each remaining target binding. JavaScript and service
	 * diagnostics policies are special cases; every other policy gets one plan per entity bound
	 * through its record properties.
	 */
	protected void addTargetActions(OperationContext operationContext)
			throws CoreException, DatastoreException, PlanBuilderException,
			StatementBuilderException {
		ActionPlanBuilderFactory actionPlanBuilderFactory = getActionPlanBuilderFactory();

		DefaultOperationPlan operationPlan = (DefaultOperationPlan) operationContext
				.getOperationPlan();

		Session session = operationContext.getSinkSession();

		for (PolicyBinding policyBinding : targetPolicyBindings) {
			Policy policy = policyBinding.getPolicy();
			String policyId = policy.getId();
			ActionPlanBuilder actionPlanBuilder = actionPlanBuilderFactory
					.createActionPlanBuilder(policyId);
			// javascript is a special case.  We need to register the entities by attribute
			if (policyId.equals("com.ibm.nex.ois.runtime.policy.javaScriptPolicy")) {
				// The map keys are attribute paths. Each resolvable attribute contributes its
				// owning entity once, so keys A.x, A.y and B.z yield two plans, one for A and one
				// for B. Paths that resolve to null are skipped.
				EMap<String, String> propertyMap = PolicyModelHelper.getMapPropertyValues(policy,
						"com.ibm.nex.core.models.policy.javaScriptPropertyMap");
				
				Set<String> attributePaths = propertyMap.keySet();
				
				Set<Entity> referredEntities = new HashSet<Entity>();
				
				for ( String attributePath : attributePaths) {
					Attribute attribute = (Attribute) ServiceModelHelper.getObject(executionPlan, attributePath);
					if ( attribute != null ) {
						Entity entity = attribute.getEntity();
						if ( ! referredEntities.contains(entity) ) {
							Metadata metadata = createEntityMetadata(operationContext.getSinkSession(), entity);				
							ActionPlan actionPlan = createActionPlan(operationContext, actionPlanBuilder,
									operationPlan.getDataAccessPlan(), metadata, entity.getName(), policy,
									ActionPlanType.SINK_TYPE );
							// JavaScript plans are built with SINK_TYPE and keyed by the entity's
							// own package name plus entity name.
							operationPlan.addActionPlan(DatastoreHelper.createQualifiedName(entity.getPackage().getName(), entity.getName()),
									actionPlan);
							referredEntities.add(entity);
						}
					}
				}
				continue;
			}

			if ( policyId.equals("com.ibm.nex.ois.runtime.policy.serviceDiagnosticsPolicy")) {
				// A diagnostics policy produces no action plan; it only updates logLevel and the
				// notification fields.
				setServiceDiagnostics(policy);
				continue;
			}
			
			// Entities come from both input and output properties, with duplicates removed, so an
			// entity bound on both sides gets a single plan here.
			List<Entity> entities = this.getEntityBindings(policy);

			if (entities != null && entities.size() > 0) {
				for (Entity entity : entities) {
					Metadata metadata = createEntityMetadata(session, entity);				
					ActionPlan actionPlan = createActionPlan(operationContext, actionPlanBuilder,
							operationPlan.getDataAccessPlan(), metadata, entity.getName(), policy);
					String qualifiedName = DatastoreHelper.createQualifiedName(entity.getPackage().getName(), entity.getName());
					operationPlan.addActionPlan(qualifiedName, actionPlan);
				}
			}

		}

		operationPlan.getSinkActionPlans();

	}

	/**
	 * For each target binding with the disable-constraints policy id and a non-null property map,
	 * adds a global source plan that disables constraints and a global sink plan that enables them
	 * again. Both plans come from one builder.
	 */
	protected void processToggleConstraints(OperationContext operationContext)
			throws CoreException, PlanBuilderException, StatementBuilderException {
		if (targetPolicyBindings.size() > 0) {
			for (PolicyBinding policyBinding : targetPolicyBindings) {
				Policy policy = policyBinding.getPolicy();
				String policyId = policy.getId();
	
				if (policyId.equals("com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy")) {
					EMap<String, String> propertyMap = PolicyModelHelper.getMapPropertyValues(policy,
							"com.ibm.nex.core.models.policy.disableConstraintsPropertyMap");
					if ( propertyMap != null ) {
						DataAccessPlan dataAccessPlan = operationContext.getOperationPlan().getDataAccessPlan();
						DefaultOperationPlan operationPlan = (DefaultOperationPlan) operationContext.getOperationPlan();
						ActionPlanBuilderFactory actionPlanBuilderFactory = getActionPlanBuilderFactory();
						ActionPlanBuilder actionPlanBuilder = actionPlanBuilderFactory.createActionPlanBuilder(policyId);
						
						ActionPlan actionPlan = createDisableConstraintActionPlan(operationContext, actionPlanBuilder, dataAccessPlan, policy);
						
						operationPlan.addGlobalSourceActionPlan(actionPlan);
						
						actionPlan = createEnableConstraintActionPlan(operationContext, actionPlanBuilder, dataAccessPlan, policy);

						operationPlan.addGlobalSinkActionPlan(actionPlan);
					}
				}
			}
		}
		
	}

	

	/**
	 * Adds one plan per bound entity for each remaining source policy, keyed by package and entity
	 * name. Null policies and the two lookup policy types are skipped, so they get no per-entity
	 * source plan.
	 */
	protected void addSourceActions(OperationContext operationContext)
			throws CoreException, DatastoreException, PlanBuilderException {

		ActionPlanBuilderFactory actionPlanBuilderFactory = getActionPlanBuilderFactory();
	
		DefaultOperationPlan operationPlan = (DefaultOperationPlan) operationContext
				.getOperationPlan();

		Session session = operationContext.getSourceSession();

		for (PolicyBinding policyBinding : sourcePolicyBindings) {

			Policy policy = policyBinding.getPolicy();
			if ( policy != null ) {
				if ( ! policy.getType().equals("com.ibm.nex.core.models.policy.lookupPolicyType" ) &&  ! policy.getType().equals("com.ibm.nex.core.models.policy.databaseLookupPolicyType")) {	
					ActionPlanBuilder actionPlanBuilder = actionPlanBuilderFactory
							.createActionPlanBuilder(policy.getId());
		
					List<Entity> entities = getEntityBindings(policy);
		
					if (entities != null && entities.size() > 0) {
						for (Entity entity : entities) {
							Metadata metadata = createEntityMetadata(session, entity);				
							ActionPlan actionPlan = createActionPlan(operationContext, actionPlanBuilder,
									operationPlan.getDataAccessPlan(), metadata, entity.getName(), policy);
							String qualifiedName = DatastoreHelper.createQualifiedName(entity.getPackage().getName(), entity.getName());
							operationPlan.addActionPlan(qualifiedName, actionPlan);
						}
					}
				}
			}
		}
	}

	/**
	 * Propagation is needed only across more than one entity. The start entity joins the related
	 * ones only when it has outgoing or incoming relationships. For example, one related entity
	 * plus a start entity with no relationships totals one, and the method returns without adding
	 * anything.
	 */
	@SuppressWarnings("unchecked")
	protected void addPropagationActions(OperationContext operationContext, PolicyBinding selectionPolicyBinding)
				throws CoreException, DatastoreException, PlanBuilderException {

		/**
		 * Get all of the entities
		 */
		List<Entity> relatedEntities = ServiceAccessPlanHelper.getRelatedEntities(executionPlan, selectionPolicyBinding);
		if (relatedEntities == null || (relatedEntities != null && relatedEntities.isEmpty())) {
			return;
		}
		List<Entity> allEntities = new ArrayList<Entity>();
		allEntities.addAll(relatedEntities);
		Entity startEntity = ServiceAccessPlanHelper.getStartEntity(executionPlan, selectionPolicyBinding);
		if (startEntity != null && (!startEntity.getRelationships().isEmpty() || !startEntity.getReferencingRelationships().isEmpty())) {
			allEntities.add(startEntity);
		}
		if (allEntities.size() == 1) {
			return;
		}

		lookForPolicies(allEntities, operationContext);

	}

	
	/**
	 * A single propagation builder, carrying the source data access model, is shared by the source
	 * pass and then the target pass.
	 */
	private void lookForPolicies(List<Entity> allEntities, OperationContext operationContext)throws CoreException, DatastoreException, PlanBuilderException {		
		ActionPlanBuilder actionPlanBuilder = getActionPlanBuilderFactory().createActionPlanBuilder("propagation");
		actionPlanBuilder.setSourceDAM(operationContext.getSourceDAM());
		/**
		 * Get the source action entity attributes so that we can process
		 */
		lookForPrivacyPoliciesInSource(actionPlanBuilder, allEntities, operationContext);
		lookForJavascriptPolicyInTarget(actionPlanBuilder, allEntities, operationContext);
		
	}
	
	/**
	 * For each source binding other than the selection and data store policies, builds a
	 * propagation plan from the entities and attributes it touches. Bindings with no entities are
	 * skipped. So are bindings whose map equals one already handled, compared with Map.equals, and
	 * bindings touching no key attribute.
	 */
	@SuppressWarnings("unchecked")
	private void lookForPrivacyPoliciesInSource(ActionPlanBuilder actionPlanBuilder, List<Entity> allEntities, OperationContext operationContext) throws CoreException, DatastoreException, PlanBuilderException {

		List<Map<Entity, List<Attribute>>> checkDuplicates = new ArrayList<Map<Entity, List<Attribute>>>();

		Map<Entity, List<Attribute>> policyEntityAttributes;
		for (PolicyBinding policyBinding : sourcePolicyBindings) {
			if ( ! ( policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")  ||
					 policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy" ) ) ) {

				policyEntityAttributes = ServiceAccessPlanHelper.getPolicyEntities(operationContext.getSourceDAM(), policyBinding);
				if (policyEntityAttributes == null || policyEntityAttributes.isEmpty()) {
					continue;
				}
				if ( checkDuplicates.contains(policyEntityAttributes) ) {
					continue;
				}
				if (!requirePropagation(policyEntityAttributes)) {
					continue;
				}
				checkDuplicates.add(policyEntityAttributes);
				initializePropagationPlan(ActionPlanType.SOURCE_TYPE, allEntities, operationContext, operationContext.getSourceSession(), policyEntityAttributes, actionPlanBuilder);
			}
		}

	}
	
	/**
	 * Only JavaScript target bindings are considered here. Their entity map from the source data
	 * access model is extended with the script's own entities, then passed through the same empty,
	 * duplicate and key checks as on the source side, with SINK_TYPE plans built against the sink
	 * session.
	 */
	@SuppressWarnings("unchecked")
	private void lookForJavascriptPolicyInTarget(ActionPlanBuilder actionPlanBuilder, List<Entity> allEntities, OperationContext operationContext) throws CoreException, DatastoreException, PlanBuilderException {

		List<Map<Entity, List<Attribute>>> checkDuplicates = new ArrayList<Map<Entity, List<Attribute>>>();

		for (PolicyBinding policyBinding : targetPolicyBindings) {
			Map<Entity, List<Attribute>> policyEntityAttributes = ServiceAccessPlanHelper.getPolicyEntities(operationContext.getSourceDAM(), policyBinding);

			Policy policy = policyBinding.getPolicy();
			String policyId = policy.getId();
			
			// We handle javascript differently from the standard propagation
			if (policyId.equals("com.ibm.nex.ois.runtime.policy.javaScriptPolicy")) {
				// A null result from getPolicyEntities skips the JavaScript binding.
				if (policyEntityAttributes == null) {
					continue;
				}
				policyEntityAttributes.putAll(ServiceAccessPlanHelper.getJavascriptPolicyEntities(executionPlan, policyBinding));
			
				if (policyEntityAttributes == null || policyEntityAttributes.isEmpty()) {
					continue;
				}
				if ( checkDuplicates.contains(policyEntityAttributes) ) {
					continue;
				}
				if (!requirePropagation(policyEntityAttributes)) {
					continue;
				}
				checkDuplicates.add(policyEntityAttributes);
				initializePropagationPlan(ActionPlanType.SINK_TYPE, allEntities, operationContext, operationContext.getSinkSession(), policyEntityAttributes, actionPlanBuilder);
			}
		}

	}

	/**
	 * Builds a propagation plan from the source data access model and the entity-to-attribute map,
	 * then sets it up through an initializer. The plan is handed to the action builder as an input
	 * parameter, used to add per-entity plans, and stored on the context, all under the same key.
	 */
	private void initializePropagationPlan(ActionPlanType actionPlanType, List<Entity> allEntities, OperationContext operationContext, Session session, Map<Entity, List<Attribute>> policyEntityAttributes, ActionPlanBuilder actionPlanBuilder) throws DatastoreException, PlanBuilderException {

		/**
		 * Build the key propagation plan
		 */
		PropagationPlanBuilder propagationPlanBuilder = new PropagationPlanBuilder();
		propagationPlanBuilder.setSourceDAM(actionPlanBuilder.getSourceDAM());
		propagationPlanBuilder.setPolicyEntities(policyEntityAttributes);
		PropagationPlan propagationPlan = null;
		try {
			propagationPlan = propagationPlanBuilder.build();
			PropagationPlanInitializer planInitializer = new PropagationPlanInitializer();
			planInitializer.addPlan(propagationPlan);
			planInitializer.setUp();
		} catch (RuntimeException e) {
			// Only unchecked exceptions from building or setting up the propagation plan are
			// wrapped here; the 4507 code and message match those used in build.
			throw new PlanBuilderException(4507,
					new String[] {  e.getClass().getCanonicalName(), "EntityProcessingOperationPlanBuilder.initializePropagationPlan()" },
					"Unexpected exception {0} received by {1}.",
					e);
		}
		actionPlanBuilder.addInputParameter("com.ibm.nex.propagation.keypropagation", PropagationPlan.class, propagationPlan);
		addPropagationActionPlan(actionPlanType, allEntities, actionPlanBuilder, operationContext, session, propagationPlan);
		operationContext.setProperty("com.ibm.nex.propagation.keypropagation", propagationPlan);
		
	}
	
	/**
	 * Returns true as soon as any attribute of any entity is part of a primary or alternate key.
	 * Only key values need to be propagated to related rows, so a policy touching only non-key
	 * columns returns false.
	 */
	private boolean requirePropagation(Map<Entity, List<Attribute>> policyEntityAttributes) {
		Set<Entity> set = policyEntityAttributes.keySet();
		
		Iterator<Entity> iterator = set.iterator();
		
		while (iterator.hasNext()) {
			Entity entity = iterator.next();
			List<Attribute> attributes = policyEntityAttributes.get(entity);
			for (Attribute attribute : attributes) {
				if (attribute.isPartOfPrimaryKey() || attribute.isPartOfAlternateKey()) {
					return true;
				}
			}	
		}
		return false;
	}
	
	/**
	 * Adds a propagation plan for each entity whose simple name appears in the plan's privacy list
	 * or its referenced list. Entities named in neither get no propagation plan.
	 */
	protected void addPropagationActionPlan(ActionPlanType actionPlanType, List<Entity> entities,
			ActionPlanBuilder actionPlanBuilder, OperationContext operationContext,
			Session session, PropagationPlan propagationPlan) throws DatastoreException, PlanBuilderException {

		DefaultOperationPlan operationPlan = (DefaultOperationPlan) operationContext.getOperationPlan();

		List<String> privacyEntities = propagationPlan.getEntityPrivacy();
		List<String> referencedEntities = propagationPlan.getReferencedEntities();
		for (Entity entity : entities) {
			if (privacyEntities.contains(entity.getName()) || referencedEntities.contains(entity.getName())) {
				ActionPlan propagationActionPlan = createPropagationActionPlan(actionPlanType, operationContext, actionPlanBuilder);
				String qualifiedName = getQualifiedName(actionPlanType, entity, operationContext);
				operationPlan.addActionPlan(qualifiedName, propagationActionPlan);
			}
		}

	
	}
	
	/**
	 * Source plans are keyed by the entity's own package name; sink plans by the sink data access
	 * model's name, so the same entity maps to the target's namespace. Any other plan type yields
	 * null.
	 */
	private String getQualifiedName(ActionPlanType actionPlanType, Entity entity, OperationContext operationContext) {
		String qualifiedName = null;
		if (actionPlanType == ActionPlanType.SOURCE_TYPE) {
			qualifiedName = DatastoreHelper.createQualifiedName(entity.getPackage().getName(), entity.getName());
		} 
		else 
		if (actionPlanType == ActionPlanType.SINK_TYPE) {
			qualifiedName = DatastoreHelper.createQualifiedName(operationContext.getSinkDAM().getName(), entity.getName());
		}
		
		return qualifiedName;
	}

	/**
	 * Collects record-bound entities from input properties first, then output properties, keeping
	 * the first occurrence of each.
	 */
	private List<Entity> getEntityBindings(Policy policy) throws CoreException {
		// compute the list of entities
		List<PolicyProperty> properties = policy.getInputProperties();
		List<Entity> entities = new ArrayList<Entity>();
		List<Entity> entityBindings = getEntityBindings(policy, properties);
	
		addAllEntities(entities, entityBindings);
		
		properties = policy.getOutputProperties();
		entityBindings = getEntityBindings(policy, properties);
		addAllEntities(entities, entityBindings);
	
		return entities;
	}
	
	/**
	 * Appends only entities not already present (by equals), preserving order; duplicates within
	 * entityBindings are also dropped.
	 */
	private void addAllEntities(List<Entity> entities, List<Entity> entityBindings) {
		for ( Entity entity : entityBindings) {
			if ( ! entities.contains(entity) ) {
				entities.add(entity);
			}
		}
	}
	
	/**
	 * Only RECORD properties with a binding count. A list binding contributes the entity of every
	 * path in the list, and any other non-map binding contributes the entity of its single path.
	 * Duplicates are kept here and removed by the caller.
	 */
	private List<Entity> getEntityBindings(Policy policy, List<PolicyProperty> properties) throws CoreException {
	
		ArrayList<Entity> entities = new ArrayList<Entity>();
		for (PolicyProperty property : properties) {
			if (property.getPropertyType().equals(PropertyType.RECORD)) {
				PropertyBinding propertyBinding = property.getBinding();
				if (propertyBinding == null) {
					continue;
				}
	
				if (propertyBinding instanceof ListPropertyBinding ) {
					List<String> paths = PolicyModelHelper.getListPropertyPaths(policy, property.getId());
					if ( paths != null && ! paths.isEmpty() ) {
						for (String path : paths ) {
							Attribute attribute = (Attribute) ServiceModelHelper.getObject(executionPlan, path);					
							entities.add(attribute.getEntity());
						}
					}
				}
				else if (propertyBinding instanceof MapPropertyBinding) {
					// A RECORD property bound through a map cannot be turned into entities, so the
					// whole build fails with a CoreException.
					String msg = "Received a RECORD type property with a MAP binding for property " + property.getId() + ".  Don't know what to do.";
					throw new CoreException(new Status(Status.ERROR,
							"com.ibm.nex.core.models.policy",
							msg
							));
			
				}
				else  {
					String path = PolicyModelHelper.getPropertyPath(policy, property.getId());
					if ( path != null && path.length() > 0 ) {
						Attribute attribute = (Attribute) ServiceModelHelper.getObject(executionPlan, path);					
						entities.add(attribute.getEntity());
					}
				}
	
			}
		}
		
		return entities;
		
	}

	/**
	 * Select plans are added first for the start entity, then for related entities, then for
	 * referenced entities. All share one builder created from the selection policy id and are
	 * keyed by package and entity name.
	 */
	protected void addSelectActions(OperationContext operationContext,
			PolicyBinding selectionPolicyBinding) throws DatastoreException,
			CoreException, PlanBuilderException {

		ActionPlanBuilder actionPlanBuilder = getActionPlanBuilderFactory()
				.createActionPlanBuilder(selectionPolicyBinding.getPolicy().getId());

		DefaultOperationPlan operationPlan = (DefaultOperationPlan) operationContext
				.getOperationPlan();

		Session session = operationContext.getSourceSession();
		
		Entity startEntity = ServiceAccessPlanHelper.getStartEntity(executionPlan, selectionPolicyBinding);

		Metadata metadata = createEntityMetadata(session, startEntity);				
		ActionPlan actionPlan = createSelectActionPlan(operationContext, actionPlanBuilder,
				operationPlan.getDataAccessPlan(), metadata, startEntity.getName(), selectionPolicyBinding.getPolicy());
		operationPlan.addActionPlan(
				DatastoreHelper.createQualifiedName(startEntity.getPackage().getName(), startEntity.getName()), 
				actionPlan);

		List<Entity> entities = ServiceAccessPlanHelper.getRelatedEntities(executionPlan, selectionPolicyBinding);
	
		addSelectActions(operationContext, actionPlanBuilder, operationPlan,
				session, entities, selectionPolicyBinding.getPolicy());

		entities = ServiceAccessPlanHelper.getReferencedEntities(executionPlan, selectionPolicyBinding);
	
		addSelectActions(operationContext, actionPlanBuilder, operationPlan,
				session, entities, selectionPolicyBinding.getPolicy() );

	}

	

	/**
	 * Null or empty entity lists add nothing.
	 */
	private void addSelectActions(OperationContext operationContext,
			ActionPlanBuilder actionPlanBuilder,
			DefaultOperationPlan operationPlan, Session session,
			List<Entity> entities, Policy policy) throws DatastoreException,
			PlanBuilderException {
		if (entities != null && entities.size() > 0) {
			for (Entity entity : entities) {
				Metadata metadata = createEntityMetadata(session, entity);				
				ActionPlan actionPlan = createSelectActionPlan(operationContext, actionPlanBuilder,
						operationPlan.getDataAccessPlan(), metadata, entity.getName(), policy);
				operationPlan.addActionPlan(
						DatastoreHelper.createQualifiedName(entity.getPackage().getName(), entity.getName()), 
						actionPlan);
			}
		}
	}

	/**
	 * Each update map key is an entity path and its value is the action type for that entity. A
	 * plan is added per entity, keyed by package and entity name.
	 */
	protected void addUpdateActions(OperationContext operationContext, PolicyBinding updatePolicyBinding) throws CoreException,
			StatementBuilderException, DatastoreException, PlanBuilderException {
		ActionPlanBuilder actionPlanBuilder = getActionPlanBuilderFactory()
				.createActionPlanBuilder(updatePolicyBinding.getPolicy().getId());
	
		DefaultOperationPlan operationPlan = (DefaultOperationPlan) operationContext
				.getOperationPlan();
	
		EMap<String, String> propertyMap = PolicyModelHelper.getMapPropertyValues(updatePolicyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.updatePropertyMap");
	
		Policy updatePolicy = updatePolicyBinding.getPolicy(); 
		Set<String> entityPaths = propertyMap.keySet();
		
		Session sinkSession = operationContext.getSinkSession();
		
		for (String entityPath : entityPaths) {
			Entity entity = (Entity) ServiceModelHelper.getObject(executionPlan, entityPath);
			String actionType = propertyMap.get(entityPath);
			
			Metadata metadata = createEntityMetadata(operationContext.getSinkSession(), entity);				
			
			// For a native sink session the metadata is cast to MdsMetadata so it also carries the
			// action type; other sessions only receive it through createUpdateActionPlan.
			if (sinkSession instanceof NativeSession) {
			
				((MdsMetadata) metadata).setActionType(actionType);
			}
			ActionPlan actionPlan = createUpdateActionPlan(operationContext, actionPlanBuilder, updatePolicy, null, metadata, actionType);
	
		
			operationPlan.addActionPlan(
					DatastoreHelper.createQualifiedName(entity.getPackage().getName(), entity.getName()),
					actionPlan);
			
		}
	}
	

	

	/**
	 * The data access plan always uses SELECT statements with table-by-table processing; both
	 * checked exceptions are reported as 4507.
	 */
	@Override
	protected DataAccessPlan createDataAccessPlan(com.ibm.db.models.logical.Package sourcePackage,
			PolicyBinding selectionPolicyBinding, Session session)
			throws PlanBuilderException {
		try {
			return createDataAccessPlan(sourcePackage,
					StatementType.SELECT,
					ProcessingModel.TABLE_BY_TABLE, 
					selectionPolicyBinding,
					session);
		} catch (StatementBuilderException e) {
			throw new PlanBuilderException(4507,
					new String[] {  e.getClass().getCanonicalName(), "EntityProcessingOperationPlanBuilder.createDataAccessPlan()" },
					"Unexpected exception {0} received by {1}.",
					e);
		} catch (CoreException e) {
			throw new PlanBuilderException(4507,
					new String[] {  e.getClass().getCanonicalName(), "EntityProcessingOperationPlanBuilder.createDataAccessPlan()" },
					"Unexpected exception {0} received by {1}.",
					e);
		}
	}

	/**
	 * Metadata expects a copy of the original entity as it will be changeing the 
	 * package name.  So, this function makes sure to copy everything that will get
	 * changed.
	 * 
	 * @param session
	 * @param entity
	 * @return
	 * @throws DatastoreException
	 */
	protected Metadata createEntityMetadata(Session session, Entity entity)
			throws DatastoreException {
		
		// The copy is placed under a fresh package that has only the original package name, so
		// describing that package does not touch the original entity or its package.
		Entity entityCopy = EcoreUtil.copy(entity);
		
		
		com.ibm.db.models.logical.Package schema = LogicalDataModelFactory.eINSTANCE.createPackage();
		schema.setName(entity.getPackage().getName());
		entityCopy.setPackage(schema);
		return session.describe(schema);
	}
	
	/**
	 * Returns true when the record-processing operation is needed. No source bindings throw 4773.
	 * One binding without JavaScript gives false. With more bindings, true is returned unless a
	 * source data store policy exists and there are exactly two bindings without JavaScript. For
	 * example, selection plus data store gives false, but adding a masking binding (three) gives
	 * true.
	 */
	private boolean containsPrivacyPolicies() throws PlanBuilderException {
		int size = sourcePolicyBindings.size();
		if ( size == 0) {
			throw new PlanBuilderException(4773,
					null,
					"No source policy bindings found" );
		}
		
		boolean containsJavascript = false;
		List<PolicyBinding> jsBindings = PolicyModelHelper.getPolicyBindingsByType(targetPolicyBindings, "com.ibm.nex.ois.runtime.policy.javaScriptPolicy");
		if ( jsBindings != null && jsBindings.size() > 0 ) {
			containsJavascript = true;
		}
		if ( size == 1 && ! containsJavascript) {
			return false;
		}
		if ( size > 1 ) {
			PolicyBinding policyBinding = null;
			try {
				// A CoreException here leaves policyBinding null, which is treated the same as
				// finding no data store policy and yields true.
				List<PolicyBinding> sourceDataStorePolicies = ServiceModelHelper.getSourceDataStorePolicies(executionPlan);
				if (sourceDataStorePolicies != null && sourceDataStorePolicies.size() > 0) {
					policyBinding = sourceDataStorePolicies.get(0);
				}
			} catch (CoreException e) {	
			}
			
			if ( policyBinding == null ) {
				return true;
			}
			
			if ( size == 2 && ! containsJavascript ) {
				return false;
			}
		}

		return true;
	}
	

	/**
	 * Only the boolean decides the name; both names are resolved through the operation factory.
	 */
	private Operation getOperation(boolean containsPrivacyPolicies) throws ExecutorException {
		String operationName = null;
		
		if (containsPrivacyPolicies) {
			operationName = "SerialRecordProcessingOperation";
		}
		else {
			operationName = "SerialEntityProcessingOperation";
		}
		
		return getOperationFactory().getOperation(operationName);
	}
	
	
	/**
	 * Sets the notification values on the operation context. The notification
	 * values were set from the policy.
	 * 
	 * @see #notificationFrequency
	 * @see #notificationInterval
	 * @param operationContext
	 */
	protected void setNotificationValuesOnOperationContext(OperationContext operationContext) {

		// Set notification values on the operation context
		boolean uninitializedFrequency = notificationFrequency <= 0L;
		// Frequency takes precedence. With the defaults of 1000 and -1, the count is set to 1000.
		// With frequency 0 and interval 30, the interval is set to 30000 milliseconds. If both are
		// zero or less, neither is set.
		boolean uninitializedInterval = notificationInterval <= 0L;

		if (uninitializedFrequency && !uninitializedInterval) {
			// The values from the policy were passed in in seconds. In order to
			// set the notification values on the operation context, the
			// interval
			// setter requires milliseconds as input, so the value must be mult
			// by 1000 to achieve this end. The frequency value is not to be
			// touched.
			try {
				long interval = notificationInterval * 1000;
				operationContext.setNotificationInterval(interval);
					
			} catch (RuntimeException ex) {
				error(
						"Failed to set notification interval. Value in seconds was " +notificationInterval +" : Exception message was : " +ex.getMessage(),
						new Object[] {});
			}
		} else if (!uninitializedFrequency) {
			// The interval value is to be ignored and the frequency value has
			// been loaded in the notification frequency variable.
			operationContext.setNotificationCount(notificationFrequency);
		}

	}

	
	/**
	 * Reads service diagnostics settings into fields. Notification values are read only when
	 * emitNotifications is exactly "true". A value that fails to parse is logged and the previous
	 * field value is kept, so "500" sets 500 entities while "abc" leaves 1000.
	 */
	private void setServiceDiagnostics(Policy policy) throws CoreException {

		String logLevelProperty = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.serviceLogLevel");
		if ( logLevelProperty != null && ! logLevelProperty.isEmpty() ) {
			this.logLevel  = logLevelProperty; 
		}
		
		String emitNotification = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.emitNotifications");
		
		if ( emitNotification != null && emitNotification.equals("true") ) {

			String notificationFrequencyAsString = PolicyModelHelper.getPropertyPath(policy, "com.ibm.nex.core.models.policy.notificationsIntervalInEntities");
			if ( notificationFrequencyAsString != null && ! notificationFrequencyAsString.isEmpty() ) {
				try {
					this.notificationFrequency = Long.parseLong(notificationFrequencyAsString);
				}
				catch (Exception ex){
					error("Error occurred setting notificationFrequency to " + notificationFrequencyAsString + ".  Message: " + ex.getMessage(), new Object[] {});
				}
			}
			
			String notificationIntervalAsString = PolicyModelHelper.getPropertyPath(policy, "com.ibm.nex.core.models.policy.notificationsIntervalInSeconds");
			if ( notificationIntervalAsString != null ) {
				try {
					this.notificationInterval = Long.parseLong(notificationIntervalAsString);
				}
				catch (Exception ex){
					error("Error occurred setting notificationInterval to " + notificationIntervalAsString + ".  Message: " + ex.getMessage(), new Object[] {});
				}
			}
		}
		
	}


	/**
	 * With a datastore mapping, target names are built index by index from the source names, so
	 * position i in both lists refers to the same entity. Without a mapping, both lists are the
	 * same list object. The names are registered under the operation's name.
	 */
	protected void setupStatisticsManager(OperationContext operationContext) throws CoreException, DatastoreException {
		List<String> sourceEntityNames = operationContext
		.getOperationPlan().getDataAccessPlan().getEntities();
		
		List<String> targetEntityNames = null;
		
		DatastoreMapping datastoreMapping = operationContext
		.getDatastoreMapping();
		
		if(datastoreMapping!=null) {
			// Create a new list of target entity names.
			targetEntityNames = new ArrayList<String>(
					sourceEntityNames.size());
			
			for(String sourceEntityName : sourceEntityNames) {
				targetEntityNames.add(
						datastoreMapping.getTargetEntity(sourceEntityName));
			}
		}
		else {
			targetEntityNames = sourceEntityNames;
		}
	
		StatisticsManager statisticsManager = getStatisticsManager();
		
		statisticsManager.setEntityNames(operationContext
		.getOperationPlan().getOperation().getName(), sourceEntityNames, targetEntityNames);
		
		operationContext.setStatisticsManager(statisticsManager);
	}
	
}
