/*
 * Builds the action plans, data access plans and datastore sessions that an operation plan runs
 * with, driven by the execution plan and the source, mapping and target policy bindings held in
 * fields. The setup methods resolve the single source or target datastore binding, prepare its
 * driver jars, apply any override binding registered under the datastore's name, and acquire a
 * session from the session pool into an OperationContext. Metadata setup then describes the
 * logical packages through those sessions, and the source side builds its data access plan through
 * a subclass hook. Each action plan creator clears the shared ActionPlanBuilder, turns policy
 * properties into typed input and output parameters, sets sessions, metadata and ids, and builds.
 * Cycles among the selected entities are only logged, and the disable and enable constraint plans
 * list target entities in update order, reversed for disabling.
 */
package com.ibm.nex.execution.plan;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.common.dap.ServiceAccessPlanHelper;
import com.ibm.nex.common.dap.relational.ConditionalOperator;
import com.ibm.nex.common.dap.relational.DefaultStatementPlanBuilderFactory;
import com.ibm.nex.common.dap.relational.DefaultUniqueConstraintStatementPlan;
import com.ibm.nex.common.dap.relational.DefaultUniqueConstraintStatementPlanBuilder;
import com.ibm.nex.common.dap.relational.Dialect;
import com.ibm.nex.common.dap.relational.ProcessingModel;
import com.ibm.nex.common.dap.relational.StatementBuilderException;
import com.ibm.nex.common.dap.relational.StatementPlan;
import com.ibm.nex.common.dap.relational.StatementPlanBuilder;
import com.ibm.nex.common.dap.relational.StatementPlanBuilderFactory;
import com.ibm.nex.common.dap.relational.StatementType;
import com.ibm.nex.common.dap.relational.util.TableRelationshipNormalizer;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.datastore.component.CommandExecutingSession;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.conversion.Converter;
import com.ibm.nex.datastore.component.conversion.ConverterException;
import com.ibm.nex.datastore.component.conversion.ConverterFactory;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.datastore.mapping.DatastoreMappingComponent;
import com.ibm.nex.datastore.mapping.DatastoreMappingProvider;
import com.ibm.nex.datastore.rdbms.RelationalDatastoreProvider;
import com.ibm.nex.datastore.rdbms.RelationalSession;
import com.ibm.nex.executor.component.Action;
import com.ibm.nex.executor.component.ArtifactManager;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.OperationFactory;
import com.ibm.nex.executor.component.SessionPool;
import com.ibm.nex.executor.component.SessionPoolException;
import com.ibm.nex.executor.component.statistics.StatisticsManager;
import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.JavaListType;
import com.ibm.nex.model.policy.JavaMapType;
import com.ibm.nex.model.policy.JavaType;
import com.ibm.nex.model.policy.ListPropertyBinding;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.policy.OverrideBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.model.svc.DataStore;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.UserCredentials;
import com.ibm.nex.rest.client.rr.Content;
import com.ibm.nex.rest.client.rr.DefaultHttpRepositoryClient;
import com.ibm.nex.rest.client.rr.HttpRepositoryClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.osgi.framework.BundleException;

/**
 * A skeleton implementation of OperationPlanBuilder
 */
public abstract class AbstractOperationPlanBuilder extends AbstractLoggable
		implements OperationPlanBuilder, DataStoreCreator, ExecutionErrorCodes {

	/**
	 * The current copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor Inc. 2008, 2009, 2010, 2011";

	/**
	 * Marker that getBasePath looks for; everything after its first occurrence in a path is kept
	 * as the base path.
	 */
	public static final String PACKAGE_NAME = "Package1";

	/**
	 * Kept in lower case because getBasePath lower-cases the path before searching for this suffix
	 * followed by "/", so the match ignores case.
	 */
	public static final String LOGICAL_MODEL_LC_SUFFIX = ".ldm";

	/**
	 * URL prefixes checked by createDataStore to set the datastore type: this one gives ODS, the
	 * nds prefix gives RDB_NATIVE and the jdbc prefix gives RDB_JDBC; any other URL leaves the
	 * type unset.
	 */
	public static final String MDS_URL_IDENTIFIER = "mds:";

	public static final String NDS_URL_IDENTIFIER = "nds:";

	public static final String JDBC_URL_IDENTIFIER = "jdbc:";

	/**
	 * Same key as the literal used in createDataStore, prepareDrivers and overrideDataStore; when
	 * an override carries this key, the driver class property is dropped from both datastores.
	 */
	public static final String DRIVER_JAR_PROPERTY = "org.eclipse.datatools.connectivity.db.driverJars";

	public static final String DRIVER_CLASSNAME_PROPERTY = "org.eclipse.datatools.connectivity.db.driverClass";

	private ActionPlanBuilderFactory actionPlanBuilderFactory;

	private OperationFactory operationFactory;

	/**
	 * Read by nearly every helper here (filter criteria, entity lookups by path, datastore
	 * policies, update bindings), so it must be set before any setup or create method runs.
	 */
	protected com.ibm.nex.model.svc.ExecutionPlan executionPlan;

	/**
	 * Only getVendor reads the source bindings, and it takes the first datastore policy among
	 * them.
	 */
	protected List<PolicyBinding> sourcePolicyBindings;

	protected List<PolicyBinding> mappingPolicyBindings;

	/**
	 * diagnoseCyclicTables searches these for a disable-constraints binding to decide whether a
	 * cycle can be handled.
	 */
	protected List<PolicyBinding> targetPolicyBindings;

	/**
	 * Keyed by the name of the datastore binding being overridden; applyOverrides looks up
	 * DataStore.getName() here, and a later add with the same key replaces the earlier entry.
	 */
	protected HashMap<String, OverrideBinding> overrideBindings;

	private SessionPool sessionPool;

	private DatastoreMappingComponent datastoreMappingComponent;

	/**
	 * Shared artifact manager: handed to every action plan builder and given the driver jars
	 * downloaded by manageDriverJars.
	 */
	protected ArtifactManager artifactManager = ArtifactManager.getInstance();

	private StatisticsManager statisticsManager;

	/**
	 * The override map is created here so addOverrideBinding works before any other setup; every
	 * other collaborator stays null until its setter is called.
	 */
	protected AbstractOperationPlanBuilder() {
		super();
		this.overrideBindings = new HashMap<String, OverrideBinding>();
	}

	/**
	 * Returns the part of the supplied path that follows the package name. If
	 * no package name is present, returns the part that follows the first
	 * segment after the logical model file, or the supplied path unchanged if
	 * it cannot be shortened.
	 * 
	 * @param suppliedPath
	 * @return
	 */
	public static String getBasePath(String suppliedPath) {
		// Null and empty paths come back unchanged, so callers can pass a missing record path
		// straight through.
		if (suppliedPath == null || suppliedPath.isEmpty())
			return suppliedPath;

		// The search is case-sensitive and finds the first occurrence anywhere in the string, not
		// only a whole path segment.
		int index = suppliedPath.indexOf(PACKAGE_NAME);
		String packagePath;
		// Example without the marker: "/x/m.ldm/s1/s2/E" has ".ldm/" at the model file, so the
		// steps below yield "/s2/E".
		if (index == -1) {
			// no package name: strip everything up to and including the first
			// segment after the logical model file
			String lowerCaseSuppliedPath = suppliedPath.toLowerCase();
			index = lowerCaseSuppliedPath.indexOf(LOGICAL_MODEL_LC_SUFFIX + "/");
			if (index == -1)
				return suppliedPath;

			// After this step the index points at the "/" that directly follows the model file
			// name.
			index = index += LOGICAL_MODEL_LC_SUFFIX.length();
			// packagePath starts with the "/" following the logical model file

			packagePath = suppliedPath.substring(index, suppliedPath.length());

			// For "/s1/s2/E" the split gives ["", "s1", "s2", "E"], four elements, which is the
			// minimum accepted; fewer means the path is returned as supplied.
			String[] packagePathComponents = packagePath.split("/");
			// we should have at least 4 elements
			// 0 - empty
			// 1 - path element
			// 2 - path element
			// 3 - path element ... x - entity name
			if (packagePathComponents.length < 4)
				return suppliedPath;

			// now we find the index of the next "/"
			packagePath = packagePath.substring(1);
			// Dropping the leading "/" first lets this find the end of the first segment; for
			// "s1/s2/E" the index is 2 and the result is "/s2/E".
			index = packagePath.indexOf('/');

			if (index == -1)
				return suppliedPath;

			packagePath = packagePath.substring(index);
			return packagePath;
		} else {
			// Example with the marker: "/lib/m.ldm/Package1/S/E" gives "/S/E", the text right
			// after the marker including its leading "/".
			index = index + PACKAGE_NAME.length();
			packagePath = suppliedPath.substring(index, suppliedPath.length());
			return packagePath;
		}

	}

	public ActionPlanBuilderFactory getActionPlanBuilderFactory() {
		return actionPlanBuilderFactory;
	}

	public DatastoreMappingComponent getDatastoreMappingComponent() {
		return datastoreMappingComponent;
	}

	public com.ibm.nex.model.svc.ExecutionPlan getExecutionPlan() {
		return executionPlan;
	}

	public List<PolicyBinding> getMappingPolicyBindings() {
		return mappingPolicyBindings;
	}

	public OperationFactory getOperationFactory() {
		return operationFactory;
	}

	public SessionPool getSessionPool() {
		return sessionPool;
	}

	public List<PolicyBinding> getSourcePolicyBindings() {
		return sourcePolicyBindings;
	}

	public List<PolicyBinding> getTargetPolicyBindings() {
		return targetPolicyBindings;
	}

	@Override
	public void setActionPlanBuilderFactory(
			ActionPlanBuilderFactory actionPlanBuilderFactory) {
		this.actionPlanBuilderFactory = actionPlanBuilderFactory;
	}

	@Override
	public void setDatastoreMappingComponent(
			DatastoreMappingComponent datastoreMappingComponent) {
		this.datastoreMappingComponent = datastoreMappingComponent;
	}

	@Override
	public void setExecutionPlan(com.ibm.nex.model.svc.ExecutionPlan executionPlan) {
		this.executionPlan = executionPlan;
	}

	@Override
	public void setMappingPolicyBindings(
			List<PolicyBinding> mappingPolicyBindings) {
		this.mappingPolicyBindings = mappingPolicyBindings;
	}

	@Override
	public void setOperationFactory(OperationFactory operationFactory) {
		this.operationFactory = operationFactory;
	}

	@Override
	public void setSessionPool(SessionPool sessionPool) {
		this.sessionPool = sessionPool;
	}

	@Override
	public void setSourcePolicyBindings(
			List<PolicyBinding> sourcePolicyBindings) {
		this.sourcePolicyBindings = sourcePolicyBindings;
	}

	@Override
	public void setTargetPolicyBindings(
			List<PolicyBinding> targetPolicyBindings) {
		this.targetPolicyBindings = targetPolicyBindings;
	}

	public StatisticsManager getStatisticsManager() {
		return statisticsManager;
	}

	@Override
	public void setStatisticsManager(StatisticsManager statisticsManager) {
		this.statisticsManager = statisticsManager;
	}

	/**
	 * The key must equal the name of the datastore built from the binding it overrides, because
	 * applyOverrides matches on DataStore.getName().
	 */
	@Override
	public void addOverrideBinding(String overriddenBinding,
			OverrideBinding overrideBinding) {
		this.overrideBindings.put(overriddenBinding, overrideBinding);
	}

	/**
	 * Each filter entry maps a model path to a value; only paths that resolve to an Attribute add
	 * a criterion for that attribute's entity in the source package, and all other objects are
	 * skipped.
	 */
	protected void addFilterCriteria(com.ibm.db.models.logical.Package sourcePackage,
			StatementPlanBuilder statementPlanBuilder) throws CoreException {
		EMap<String, String> filterCriterias = ServiceAccessPlanHelper
				.getFilterCriteria(executionPlan);

		ConditionalOperator entityOperator = getEntityOperator();

		Map<String, String> attributesMap = getAttributeOperator();

		// The EMap is iterated as a raw iterator and each element is cast to Map.Entry, which is
		// how EMap exposes its entries.
		Iterator iterator = filterCriterias.iterator();

		while (iterator.hasNext()) {
			Map.Entry<String, String> filterCriteriaEntry = (Map.Entry<String, String>) iterator
					.next();
			String path = filterCriteriaEntry.getKey();
			String value = filterCriteriaEntry.getValue();

			SQLObject object = ServiceModelHelper.getObject(executionPlan, path);

			if (object instanceof Attribute) {
				Attribute attribute = (Attribute) object;

				Entity entity = (Entity) attribute.getEntity();

				statementPlanBuilder.addFilterCriteria(sourcePackage.getName(),
						entity.getName(), attribute.getName(), value);

				// The operator is looked up by entity name, not attribute name, so each attribute
				// of the same entity sets the same entity operator again.
				String operator = attributesMap.get(entity.getName());
				ConditionalOperator attributeOperator = getConditionalOperator(operator);
				statementPlanBuilder.setConditionalOperator(
						sourcePackage.getName(), entity.getName(),
						attributeOperator);
			}
		}

		// The package-wide operator is set once after the loop and is null when the execution plan
		// defines none.
		statementPlanBuilder.setConditionalOperator(sourcePackage.getName(),
				entityOperator);

	}
	
	/**
	 * Adds one custom selection text per entity; keys are model paths, and any path that does not
	 * resolve to an Entity is skipped.
	 */
	protected void addEntityCustomFilters(com.ibm.db.models.logical.Package sourcePackage,
			StatementPlanBuilder statementPlanBuilder) throws CoreException {
		EMap<String, String> entityCustomSelectionCriteria = ServiceAccessPlanHelper
				.getEntityCustomFilters(executionPlan);
	
		Set<String> keySet = entityCustomSelectionCriteria.keySet();
		Iterator<String> iterator = keySet.iterator();
	
		while (iterator.hasNext()) {
			String path =  iterator.next();
			String value = entityCustomSelectionCriteria.get(path);
	
			SQLObject object = ServiceModelHelper.getObject(executionPlan, path);
	
			if (object instanceof Entity) {
				Entity entity = (Entity) object;
				
				statementPlanBuilder.addEntityCustomFilterCriteria(sourcePackage.getName(),entity.getName(),value);
			}
		}
	}


	/**
	 * Creates an ActionPlan for a Select Operation, based on the inputs
	 * supplied.
	 * 
	 * @param operationContext
	 * @param actionPlanBuilder
	 * @param dataAccessPlan
	 * @param metadata
	 * @param entityName
	 * @param policy
	 * @return
	 * @throws PlanBuilderException
	 */
	protected ActionPlan createSelectActionPlan(
			OperationContext operationContext,
			ActionPlanBuilder actionPlanBuilder,
			DataAccessPlan dataAccessPlan, Metadata metadata, String entityName,
			Policy policy) throws PlanBuilderException {
		// The builder is shared across plans, so clearing it first keeps parameters and settings
		// from an earlier plan out of this one.
		actionPlanBuilder.clear();

		actionPlanBuilder.setDataAccessPlan(dataAccessPlan);
		actionPlanBuilder.setSourceSession(operationContext.getSourceSession());
		actionPlanBuilder.setSinkSession(operationContext.getSinkSession());
		actionPlanBuilder.setSourceMetadata(metadata);
		actionPlanBuilder.setActionPlanType(ActionPlanType.SOURCE_TYPE);
		actionPlanBuilder.setActionId(policy.getId());
		
		// Unlike the other creators, no policy properties are converted here; the only input
		// parameter is the entity name, and the policy is used only for its id.
		actionPlanBuilder.addInputParameter("com.ibm.nex.select.entity.name", String.class, entityName);

		actionPlanBuilder.setOperationContext(operationContext);

		actionPlanBuilder.setArtifactManager(artifactManager);

		return actionPlanBuilder.build();
	}

	/**
	 * Creates an ActionPlan for an Update Operation, based on the inputs
	 * supplied.
	 * 
	 * @param operationContext
	 * @param actionPlanBuilder
	 * @param updatePolicy
	 * @return
	 */
	protected ActionPlan createUpdateActionPlan(
			OperationContext operationContext,
			ActionPlanBuilder actionPlanBuilder, Policy updatePolicy,
			DataAccessPlan dataAccessPlan, Metadata metadata, String actionType)
			throws PlanBuilderException {
		// Clearing comes before the policy properties are added; in the other order the converted
		// properties would be wiped before build.
		actionPlanBuilder.clear();

		// Converters come from the sink session's provider because an update writes to the target,
		// so values must match the target's types.
		ConverterFactory converterFactory = operationContext.getSinkSession()
				.getProvider().getConverterFactory();

		addPropertiesToActionPlanBuilder(actionPlanBuilder, updatePolicy,
				converterFactory);

		actionPlanBuilder.setDataAccessPlan(dataAccessPlan);
		actionPlanBuilder.setSourceSession(operationContext.getSourceSession());
		actionPlanBuilder.setSinkSession(operationContext.getSinkSession());
		actionPlanBuilder.setSinkMetadata(metadata);
		actionPlanBuilder.setActionPlanType(ActionPlanType.SINK_TYPE);
		actionPlanBuilder.setActionId(updatePolicy.getId());

		actionPlanBuilder.setOperationContext(operationContext);

		actionPlanBuilder.setArtifactManager(artifactManager);

		return actionPlanBuilder.build();
	}

	/**
	 * Disabling runs as a source-side action, before data is moved.
	 */
	protected ActionPlan createDisableConstraintActionPlan(
			OperationContext operationContext,
			ActionPlanBuilder actionPlanBuilder,
			DataAccessPlan dataAccessPlan, Policy policy)
			throws PlanBuilderException, CoreException, StatementBuilderException {

		return createToggleConstraintsActionPlan(operationContext, actionPlanBuilder, dataAccessPlan, policy,
				StatementType.DISABLE_CONSTRAINT, ActionPlanType.SOURCE_TYPE);
	}


	/**
	 * Enabling runs as a sink-side action; both directions share one helper and the same
	 * disable-constraints policy.
	 */
	protected ActionPlan createEnableConstraintActionPlan(
			OperationContext operationContext,
			ActionPlanBuilder actionPlanBuilder,
			DataAccessPlan dataAccessPlan, Policy policy)
			throws PlanBuilderException, CoreException, StatementBuilderException {

		return createToggleConstraintsActionPlan(operationContext, actionPlanBuilder, dataAccessPlan, policy,
				StatementType.ENABLE_CONSTRAINT, ActionPlanType.SINK_TYPE);
	}

	/**
	 * Builds the statement plan that toggles named constraints on the target, plus the ordered
	 * list of target entities they apply to, and passes both with the sink session as input
	 * parameters.
	 */
	private ActionPlan createToggleConstraintsActionPlan(
			OperationContext operationContext,
			ActionPlanBuilder actionPlanBuilder,
			DataAccessPlan dataAccessPlan, Policy policy, StatementType statementType,ActionPlanType actionPlanType)
			throws PlanBuilderException, CoreException, StatementBuilderException {
		// The id check applies to both statement types, so the enable plan must also be built from
		// the disable-constraints policy.
		if (!policy
				.getId()
				.equals("com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy")) {
			throw new PlanBuilderException(
					4773,
					new String[] {
							"com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy",
							policy.getId() },
					"The policy needed to create a disable constraint action is : {0}"
							+ " and id passed was : {1} .");

		}

		// When this map property is absent the block below is skipped, and the plan is still built
		// with an empty entity list and a null statement plan.
		EMap<String, String> propertyMap = PolicyModelHelper
				.getMapPropertyValues(
						policy,
						"com.ibm.nex.core.models.policy.disableConstraintsPropertyMap");
		
		List<String> entityNames = new ArrayList<String>();
		List<String> orderedEntityNames = new ArrayList<String>();
		Map<String, List<String>> entityConstraints = new HashMap<String, List<String>>();
		DefaultUniqueConstraintStatementPlan statementPlan = null;
		if (propertyMap != null) {
			List<PolicyBinding> datastoreBindings = ServiceModelHelper
					.getTargetDataStorePolicies(executionPlan);

			// Exactly one target datastore binding is accepted: none and more than one each throw
			// with their own code.
			if (datastoreBindings == null || datastoreBindings.size() == 0) {
				throw new PlanBuilderException(4760,
						null, "No datastores found for source policy");
			}

			if (datastoreBindings.size() > 1) {
				throw new PlanBuilderException(4761, null,
						"The executor cannot handle more than one target data store at this time");
			}

			PolicyBinding policyBinding = datastoreBindings.get(0);

			DataStore dataStore = ServiceModelHelper
					.createDataStoreFromPolicyBinding(policyBinding);

			String vendor = dataStore.getProperties().get("org.eclipse.datatools.connectivity.db.vendor");

			// The vendor property picks the SQL dialect; a missing or unsupported vendor throws
			// from getDialectForDisableConstraints.
			Dialect dialect = getDialectForDisableConstraints(vendor);

			StatementPlanBuilderFactory statementPlanBuilderFactory = new DefaultStatementPlanBuilderFactory();

			// The cast relies on the factory returning a unique-constraint builder for the enable
			// and disable statement types.
			DefaultUniqueConstraintStatementPlanBuilder statementPlanBuilder = (DefaultUniqueConstraintStatementPlanBuilder) statementPlanBuilderFactory
					.createStatementBuilder(statementType,
							dialect, ProcessingModel.TABLE_BY_TABLE);

			// Schema name and logical model come from the sink package, so setupSinkMetadata must
			// already have set it on the context.
			com.ibm.db.models.logical.Package sinkPackage = operationContext.getSinkDAM();
			statementPlanBuilder.setSchemaName(sinkPackage.getName());
			statementPlanBuilder.setLogicalModel(sinkPackage);

			//setup the statementPlanBuilder

			List<PolicyProperty> properties = policy.getInputProperties();
			// Every input property of this policy is expected to carry a map binding, since each
			// binding is cast to MapPropertyBinding before the null check.
			for (PolicyProperty prop : properties) {
				MapPropertyBinding binding = (MapPropertyBinding) prop
						.getBinding();
				if (binding != null) {
					EMap<String, String> mapBinding = binding.getValueMap();
					Iterator<Map.Entry<String, String>> mapBindingIterator = mapBinding.entrySet().iterator();
					while(mapBindingIterator.hasNext()){
						Map.Entry<String, String> keyValuePair = mapBindingIterator.next();
						List<String> valueList = new ArrayList<String>();
						// Example: key "p/S/ORDERS" with value "FK1:FK2" puts ["FK1", "FK2"] under
						// "ORDERS"; two keys ending in the same last segment overwrite each other.
						String[] values = keyValuePair.getValue().toString().split(":");
						for(int i = 0; i < values.length; i++){
							valueList.add(values[i]);
						}
						String[] key = keyValuePair.getKey().toString().split("/");
						entityConstraints.put(key[key.length-1], valueList);
					}
				}
			}
			statementPlanBuilder.setEntityConstraintsMap(entityConstraints);
			
			statementPlan = (DefaultUniqueConstraintStatementPlan) statementPlanBuilder.build();

			
			// get the list of target entity paths
			Set<String> entityPaths = propertyMap.keySet();

			//get all the entities
			for (String entityPath : entityPaths) {
				Entity entity = (Entity) ServiceModelHelper.getObject(
						getExecutionPlan(), entityPath);
				
				if (entity != null) {
					entityNames.add(entity.getName());
				}

			}

			// Order comes from the update policy's entity list, filtered to entities named in the
			// property map; if the update order is A, B, C and only C and A are named, the list is
			// A, C.
			PolicyBinding updatePolicyBinding = ServiceAccessPlanHelper.getUpdatePolicyBinding(executionPlan);
			List<Entity> targetEntities = ServiceAccessPlanHelper.getAllEntitiesFromUpdatePolicyBinding(updatePolicyBinding, executionPlan);
			for(Entity entityName : targetEntities ){
				String unqualifiedEntityName = getEntityName(entityName);
				if(entityNames.contains(unqualifiedEntityName)){
					orderedEntityNames.add(unqualifiedEntityName);
				}
			}

		}

		// Disabling walks the entities in reverse update order (C, A in the example above);
		// enabling keeps update order.
		if(statementType.equals(StatementType.DISABLE_CONSTRAINT)){
			Collections.reverse(orderedEntityNames);
		}

		actionPlanBuilder.clear();

		actionPlanBuilder.addInputParameter(
				"com.ibm.nex.core.models.policy.entity.list", List.class,
				orderedEntityNames);
		
		actionPlanBuilder
				.addInputParameter(
						"com.ibm.nex.core.models.policy.statement.plan",
						StatementPlan.class, statementPlan);

		// The sink session must be able to execute commands; otherwise this throws after the
		// builder was cleared and partly filled.
		Session session = operationContext.getSinkSession();
		if (session instanceof CommandExecutingSession){
			actionPlanBuilder
					.addInputParameter(
							"com.ibm.nex.core.models.policy.session",
							CommandExecutingSession.class, session);
		}else{
			throw new PlanBuilderException(4775, null,
					"Disable constraints are only supported when the target session is of type CommandExecutingSession.");	
		}


		actionPlanBuilder.setDataAccessPlan(dataAccessPlan);
		actionPlanBuilder.setSourceSession(operationContext.getSourceSession());
		actionPlanBuilder.setSinkSession(operationContext.getSinkSession());
		// Sink metadata comes from the context, not from an argument, so it must have been
		// described before this call.
		actionPlanBuilder.setSinkMetadata(operationContext.getSinkMetadata());
	    actionPlanBuilder.setActionPlanType(actionPlanType);
		actionPlanBuilder.setActionId(policy.getId());

		actionPlanBuilder.setOperationContext(operationContext);

		actionPlanBuilder.setArtifactManager(artifactManager);

		ActionPlan actionPlan = actionPlanBuilder.build();

		// Naming the action after the policy is the only change made to the built plan.
		if (actionPlan != null) {
			Action action = actionPlan.getAction();
			if (action != null) {
				action.setName(policy.getName());
			}
		}

		return actionPlan;

	}

	/**
	 * Defaults to a source-side plan.
	 */
	protected ActionPlan createActionPlan(OperationContext operationContext,
			ActionPlanBuilder actionPlanBuilder,
			DataAccessPlan dataAccessPlan, Metadata metadata, String entityName,
			Policy policy) throws PlanBuilderException {
		return createActionPlan(operationContext, actionPlanBuilder,
				dataAccessPlan, metadata, entityName, policy, ActionPlanType.SOURCE_TYPE);

	}

	protected ActionPlan createActionPlan(OperationContext operationContext,
			ActionPlanBuilder actionPlanBuilder,
			DataAccessPlan dataAccessPlan, Metadata metadata, String entityName,
			Policy policy,ActionPlanType actionPlanType) throws PlanBuilderException {
		// Clear first so parameters from the previous plan built with this shared builder do not
		// leak into this one.
		actionPlanBuilder.clear();

		ConverterFactory converterFactory = null;

		// Converters come from the provider of the side the action runs on: the source session's
		// for SOURCE_TYPE, the sink session's for every other type.
		if (actionPlanType.equals(ActionPlanType.SOURCE_TYPE)) {
			converterFactory = operationContext.getSourceSession()
					.getProvider().getConverterFactory();
		} else {
			converterFactory = operationContext.getSinkSession().getProvider()
					.getConverterFactory();
		}

		addPropertiesToActionPlanBuilder(actionPlanBuilder, policy,
				converterFactory);

		actionPlanBuilder.setDataAccessPlan(dataAccessPlan);
		actionPlanBuilder.setSourceSession(operationContext.getSourceSession());
		actionPlanBuilder.setSinkSession(operationContext.getSinkSession());
		// Source metadata is set even when the plan type is sink-side.
		actionPlanBuilder.setSourceMetadata(metadata);
		actionPlanBuilder.setActionPlanType(actionPlanType);
		actionPlanBuilder.setActionId(policy.getId());
		actionPlanBuilder.setOperationContext(operationContext);
		actionPlanBuilder.setArtifactManager(artifactManager);
		// The class itself implements DataStoreCreator, so this branch always runs and the builder
		// can create datastores through this instance against the current execution plan.
		if (this instanceof DataStoreCreator) {
			actionPlanBuilder
					.setDataStoreCreator((DataStoreCreator) this);
			actionPlanBuilder.setExecutionPlan(executionPlan);
		}

		ActionPlan actionPlan = actionPlanBuilder.build();

		if (actionPlan != null) {
			Action action = actionPlan.getAction();
			if (action != null) {
				action.setName(policy.getName());
			}
		}

		return actionPlan;

	}

	/**
	 * Creates a propagation action plan
	 * 
	 * @param actionPlanType
	 * @param operationContext
	 * @param actionPlanBuilder
	 * @return
	 * @throws PlanBuilderException
	 */
	protected ActionPlan createPropagationActionPlan(
			ActionPlanType actionPlanType, OperationContext operationContext,
			ActionPlanBuilder actionPlanBuilder) throws PlanBuilderException {

		// The builder is not cleared here, so whatever the caller set before (data access plan,
		// sessions, parameters) stays in and is built with the propagation id.
		actionPlanBuilder.setActionPlanType(actionPlanType);
		actionPlanBuilder
				.setActionId("com.ibm.nex.ois.runtime.policy.propagationPolicy");
		actionPlanBuilder.setOperationContext(operationContext);
		actionPlanBuilder.setArtifactManager(artifactManager);
		return actionPlanBuilder.build();
	}

	@Override
	public DataStore createDataStore(String datastoreName, String url,
			String userName, String password,
			EMap<String, String> dataStorePropertyMap) throws CoreException,
			PlanBuilderException {

		// Builds a datastore model object from plain values; merging overrides and acquiring a
		// session happen later, in applyOverrides and setupSource or setupSink.
		DataStore dataStore = SvcFactory.eINSTANCE.createDataStore();

		dataStore.setName(datastoreName);

		// Credentials are attached only when both user name and password are given; the user name
		// is stored as its UTF-8 bytes, the password as its Base64-decoded bytes.
		if (userName != null && password != null) {
			UserCredentials userCredentials = SvcFactory.eINSTANCE
					.createUserCredentials();
			try {
				userCredentials.setUsername(userName.getBytes("UTF-8"));

				// the supplied password is Base64 encoded
				byte[] passwordBytes = new Base64().decode(password
						.getBytes("UTF-8"));
				userCredentials.setPassword(passwordBytes);
			} catch (UnsupportedEncodingException e) {
				throw new PlanBuilderException(
						4507,
						new String[] {
								e.getClass().getCanonicalName(),
								"AbstractOperationPlanBuilder.createDataStore()" },
						"Unexpected exception {0} received by {1}.", e);
			}

			dataStore.setUser(userCredentials);
		}

		// The URL is stored as a property and its prefix chooses the datastore type; without a URL
		// the type stays unset.
		if (url != null) {
			dataStore.getProperties().add(
					ServiceModelHelper.createStringToStringMapEntry(
							"org.eclipse.datatools.connectivity.db.URL", url));

			if (url.startsWith(MDS_URL_IDENTIFIER)) {
				dataStore.setType(DataStoreType.ODS.getLiteral());
			} else if (url.startsWith(NDS_URL_IDENTIFIER)) {
				dataStore.setType(DataStoreType.RDB_NATIVE.getLiteral());
			} else if (url.startsWith(JDBC_URL_IDENTIFIER)) {
				dataStore.setType(DataStoreType.RDB_JDBC.getLiteral());
			}
		}

		// Each listed key is copied only when the property map has a value for it; a null map adds
		// nothing.
		addProperty(dataStore, dataStorePropertyMap, "org.eclipse.datatools.connectivity.db.vendor");
		addProperty(dataStore, dataStorePropertyMap, "org.eclipse.datatools.connectivity.db.version");
		addProperty(dataStore, dataStorePropertyMap, "org.eclipse.datatools.connectivity.db.URL");
		addProperty(dataStore, dataStorePropertyMap, "org.eclipse.datatools.connectivity.db.driverClass");
		addProperty(dataStore, dataStorePropertyMap, "org.eclipse.datatools.connectivity.db.driverJars");
		addProperty(dataStore, dataStorePropertyMap, "org.eclipse.datatools.connectivity.db.driverDefinitionName");
		addProperty(dataStore, dataStorePropertyMap, "org.eclipse.datatools.connectivity.db.driverDefinitionVersion");
		addProperty(dataStore, dataStorePropertyMap,
				"org.eclipse.datatools.connectivity.db.driverDefinitionServerName");
		
		// Drivers are fetched after the properties are copied; prepareDrivers reads the raw
		// property map, not the datastore.
		prepareDrivers(dataStorePropertyMap);
		

		return dataStore;
	}

	/**
	 * Prepares the JDBC drivers named in the datastore properties: when a
	 * repository URL is given, each driver jar is downloaded from the artifact
	 * repository and added to the artifact manager.
	 * 
	 * @param dataStorePropertyMap
	 */
	protected void prepareDrivers(EMap<String, String> dataStorePropertyMap) {
		// Without a repository URL in the map nothing is downloaded; the driver properties are
		// then only copied onto the datastore.
		final String DRIVER_REPOSITORY_POLICY_PROPERTY = "com.ibm.nex.core.models.policy.dataStorePropertyRepositoryURL";
		if (dataStorePropertyMap != null) {
			String repositoryURL = dataStorePropertyMap
					.get(DRIVER_REPOSITORY_POLICY_PROPERTY);
			if (repositoryURL != null) {
				String vendorName = dataStorePropertyMap.get("org.eclipse.datatools.connectivity.db.vendor");
				String driverName = dataStorePropertyMap
						.get("org.eclipse.datatools.connectivity.db.driverDefinitionName");
				String driverJars = dataStorePropertyMap
						.get("org.eclipse.datatools.connectivity.db.driverJars");
				String version = dataStorePropertyMap
						.get("org.eclipse.datatools.connectivity.db.driverDefinitionVersion");
				if (driverJars != null && driverJars.trim().length() > 0) {
					// Example: "a.jar;b.jar" leads to two manageDriverJars calls, one for "a.jar"
					// and one for "b.jar"; split never yields null elements, so each file name
					// gets a call.
					String[] fileNames = driverJars.split(";");
					for (String fileName : fileNames) {
						if (vendorName != null || driverName != null
								|| fileName != null)
							manageDriverJars(repositoryURL, version, vendorName,
									driverName, fileName);
					}
				} else if (vendorName != null || driverName != null
						|| driverJars != null)
					manageDriverJars(repositoryURL, version, vendorName,
							driverName, driverJars);
			}
		}
	}

	/**
	 * Reads the URL, user name, Base64 password and property map from the bound policy's
	 * properties, and names the datastore after the binding.
	 */
	protected DataStore createDataStore(PolicyBinding policyBinding)
			throws CoreException, PlanBuilderException {
		Policy policy = policyBinding.getPolicy();

		String datastoreName = policyBinding.getName();

		String url = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.dataStoreURL");

		String userName = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.dataStoreUserName");

		String password = PolicyModelHelper.getPropertyValue(policy,
				"com.ibm.nex.core.models.policy.dataStorePassword");

		EMap<String, String> dataStorePropertyMap = PolicyModelHelper
				.getMapPropertyValues(policy,
						"com.ibm.nex.core.models.policy.dataStorePropertyMap");

		return createDataStore(datastoreName, url, userName, password,
				dataStorePropertyMap);
	}

	protected DataAccessPlan createDataAccessPlan(com.ibm.db.models.logical.Package sourcePackage,
			StatementType statementType, ProcessingModel processingModel,
			PolicyBinding selectionPolicyBinding, Session session)
			throws StatementBuilderException, CoreException {
		// A selection binding is required; a null one throws before the source package is
		// modified.
		if (selectionPolicyBinding == null) {
			throw new IllegalArgumentException(
					"The selection policy binding cannot be null if a data access plan is to be created at runtime");
		}

		// This changes the source package in memory, and runs first so statement building and
		// table ordering below no longer see the ignored relationships.
		removeIgnoredRelationshipsFromLDM(sourcePackage, selectionPolicyBinding);

		Entity startEntity = ServiceAccessPlanHelper.getStartEntity(
				executionPlan, selectionPolicyBinding);
		List<Entity> relatedEntities = ServiceAccessPlanHelper
				.getRelatedEntities(executionPlan, selectionPolicyBinding);
		List<Entity> referenceEntities = ServiceAccessPlanHelper
				.getReferencedEntities(executionPlan, selectionPolicyBinding);

		DefaultRelationalDataAccessPlan dataAccessPlan = new DefaultRelationalDataAccessPlan();

		StatementPlanBuilder statementPlanBuilder = null;

		// A relational session supplies its provider's statement builder factory; any other
		// session gets the default factory; both use the ANSI dialect.
		if (session instanceof RelationalSession) {
			RelationalDatastoreProvider datastoreProvider = (RelationalDatastoreProvider) session
					.getProvider();

			statementPlanBuilder = datastoreProvider
					.getStatementPlanBuilderFactory().createStatementBuilder(
							statementType, Dialect.ANSI, processingModel);
		} else {

			StatementPlanBuilderFactory statementPlanBuilderFactory = new DefaultStatementPlanBuilderFactory();

			statementPlanBuilder = statementPlanBuilderFactory
					.createStatementBuilder(statementType, Dialect.ANSI,
							processingModel);
		}

		statementPlanBuilder.setSchemaName(sourcePackage.getName());

		statementPlanBuilder.setLogicalModel(sourcePackage);

		addFilterCriteria(sourcePackage, statementPlanBuilder);

		addEntityCustomFilters(sourcePackage, statementPlanBuilder);

		statementPlanBuilder.setReferenceEntities(referenceEntities);
		statementPlanBuilder.setRelatedEntities(relatedEntities);
		// The start entity must exist, since its name is read without a null check.
		statementPlanBuilder.setStartTableName(startEntity.getName());

		StatementPlan statementPlan = statementPlanBuilder.build();

		dataAccessPlan.setStartEntity(DatastoreHelper.createQualifiedName(
				startEntity.getPackage().getName(), startEntity.getName()));
		dataAccessPlan.setRelatedEntities(createQualifiedNames(relatedEntities));
		dataAccessPlan
				.setReferenceEntities(createQualifiedNames(referenceEntities));

		// The statement plan is attached only when it has at least one statement; otherwise the
		// data access plan carries none.
		if (statementPlan.getStatementCount() > 0) {
			dataAccessPlan.setStatementPlan(statementPlan);
		}

		// the related entities are checked for cyclic relationships
		List<Entity> relatedTables = new ArrayList<Entity>();
		if (relatedEntities != null && !relatedEntities.isEmpty()) {
			relatedTables.addAll(relatedEntities);
		}

		// The processing order is computed from the whole source package starting at the start
		// entity, and is stored as qualified names.
		List<String> orderedEntities = createQualifiedNames(TableRelationshipNormalizer
				.orderTables(sourcePackage, startEntity));
		dataAccessPlan.setEntities(orderedEntities);

		if (relatedTables != null && !relatedTables.isEmpty()) {
			// Related and referenced lists are diagnosed in separate calls, so when both are
			// non-empty any cycle is logged once for each.
			diagnoseCyclicTables(startEntity, orderedEntities, relatedTables,
					sourcePackage);
		}

		// the referenced entities are checked for cyclic relationships too
		List<Entity> referencedTables = new ArrayList<Entity>();
		if (referenceEntities != null && !referenceEntities.isEmpty()) {
			referencedTables.addAll(referenceEntities);
		}

		if (referencedTables != null && !referencedTables.isEmpty()) {
			diagnoseCyclicTables(startEntity, orderedEntities, referencedTables,
					sourcePackage);
		}

		return dataAccessPlan;
	}

	/**
	 * Drops every key, on every entity of the package and its subpackages, whose name is on the
	 * binding's ignored-relationship list; relationships are matched by key name only.
	 */
	protected void removeIgnoredRelationshipsFromLDM(com.ibm.db.models.logical.Package sourcePackage,
			PolicyBinding selectionPolicyBinding) throws CoreException {
		List<String> ignoredRelationshipNames = ServiceAccessPlanHelper
				.getIgnoredRelationships(selectionPolicyBinding);

		if (ignoredRelationshipNames == null || ignoredRelationshipNames.isEmpty())
			return;

		List<Entity> sourceEntities = sourcePackage.getEntitiesRecursively();
		Iterator entityIterator = sourceEntities.iterator();
		while (entityIterator.hasNext()) {
			Entity entity = (Entity) entityIterator.next();
			List<Key> keys = entity.getKeys();
			Iterator keyIterator = keys.iterator();
			while (keyIterator.hasNext()) {
				Key key = (Key) keyIterator.next();
				if (ignoredRelationshipNames.contains(key.getName())) {
					// Removing through the iterator avoids a ConcurrentModificationException while
					// the key list is walked.
					keyIterator.remove();
				}
			}
		}

	}

	/**
	 * Subclasses choose the statement type and processing model; setupSourceMetadata calls this
	 * with the described source package and the source session.
	 */
	protected abstract DataAccessPlan createDataAccessPlan(
			com.ibm.db.models.logical.Package sourcePackage, PolicyBinding selectionPolicyBinding,
			Session session) throws PlanBuilderException;

	/**
	 * Only logs: the processing order, a warning per detected cycle and the constraint that should
	 * be disabled; the plan itself is never changed.
	 */
	protected void diagnoseCyclicTables(Entity startEntity,
			List<String> orderedEntities, List<Entity> relatedEntities,
			com.ibm.db.models.logical.Package sourcePackage) throws CoreException {
		// do nothing if no related entities or no one is reference to others
		if (relatedEntities == null || relatedEntities.size() <= 0)
			return;

		// Cycles are detected over every entity in the package, not only the related ones passed
		// in; each cycle is a list of entity names.
		List<List<String>> cyclicEntities = TableRelationshipNormalizer
				.detectCycles(sourcePackage.getEntitiesRecursively());

		if (cyclicEntities != null && cyclicEntities.size() > 0) {
			// log the orderedEntities
			if (orderedEntities != null && !orderedEntities.isEmpty()) {
				info("The following list is the order of the entities which will be processed.");
				int order = 1;
				for (String entity : orderedEntities) {
					info(order++ + ". " + entity);
				}
			}

			warn("There is a cyclic relationship found in the service request.");
			// check if disableConstraint exist and support for the vendor
			List<PolicyBinding> disableConstraintBinding = PolicyModelHelper
					.getPolicyBindingsByType(targetPolicyBindings,
							"com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy");

			// Without a disable-constraints binding among the target bindings a warning code is
			// logged and cycles are still reported; with one, an unsupported source vendor logs an
			// error and stops the report.
			if (disableConstraintBinding == null
					|| disableConstraintBinding.isEmpty()) {
				warn(4501, "",
						new String[] { "" });
			} else {
				String vendor = getVendor();
				if (!isDisableConstraintSupported(vendor)) {
					error(4500,
							"Unsupported vendor {0}",
							new String[] { vendor });
					return;
				}
			}

			for (List cyclicList : cyclicEntities) {
				int size = cyclicList.size();
				if (size < 1)
					continue;
				// The cycle members are joined as "A, B, C" for the warning text.
				StringBuffer buffer = new StringBuffer();
				for (int index = 0; index < size; index++) {
					String entityName = (String) cyclicList.get(index);
					buffer.append(entityName);
					if (index < size - 1)
						buffer.append(", ");
				}

				// Converts cycle names back to entities in processing order; a cycle with none of
				// its members among the passed entities is skipped.
				List<Entity> entities = determineDisableConstraint(startEntity,
						orderedEntities, cyclicList,relatedEntities);

				if (entities == null || entities.isEmpty())
					continue;
				
				CircularEntityInfo circularEntityInfo = null;
				// A one-member cycle is a self-reference, so the same entity is both parent and
				// child in the constraint search.
				if (size == 1) {
					Entity entity = entities.get(0);
					circularEntityInfo = findConstraintEntity(entity, entity);
					if (circularEntityInfo != null){
						warn("Self Referencing table: " + buffer.toString()
								+ " - The constraint (" + circularEntityInfo.getConstraintName() + ") in this entity (" + circularEntityInfo.getEntity().getName()
								+ ") should be disabled.");
					}
				} else {
					if (entities != null && entities.size() > 1) {
						// For longer cycles only the first and last members in processing order
						// are checked for a linking constraint.
						Entity firstEntity = entities.get(0);
						Entity secondEntity = entities.get(entities.size() - 1);
						circularEntityInfo = findConstraintEntity(firstEntity, secondEntity);
						if(circularEntityInfo != null) {
							warn("Cyclic related tables: "
									+ buffer.toString()
									+ " - The constraint (" + circularEntityInfo.getConstraintName() + ") in this entity (" + getEntityName(circularEntityInfo.getEntity())
									+ ") should be disabled.");
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the text after the last "/", or the whole name when there is none, since lastIndexOf
	 * then gives -1 and the substring starts at 0; "S/ORDERS" gives "ORDERS".
	 */
	private String getEntityName(Entity entity) {
		if (entity == null)
			return null;

		return entity.getName().substring(
				entity.getName().lastIndexOf("/") + 1,
				entity.getName().length());
	}

	/**
	 * Same rule as the Entity overload, applied to a qualified name string.
	 */
	private String getEntityName(String qualifiedEntityName) {
		if (qualifiedEntityName == null)
			return null;

		return qualifiedEntityName.substring(
				qualifiedEntityName.lastIndexOf("/") + 1,
				qualifiedEntityName.length());
	}
	
	/**
	 * First looks for a foreign key on the parent whose name equals the relationship linking the
	 * two entities; if none is found the roles are swapped and the child is searched instead.
	 */
	private CircularEntityInfo findConstraintEntity(Entity selfParentEntity,
			Entity selfChildEntity) {

		List<Key> keys = selfParentEntity.getKeys();
		Relationship pcRelationship = getForeignKeyRelationship(
				selfParentEntity, selfChildEntity);
		for (Key key : keys) {
			if (key instanceof ForeignKey) {
				if (pcRelationship != null
						&& pcRelationship.getName().equals(key.getName())) {
					String constraintName = getOriginalName((ForeignKey) key);
					return new CircularEntityInfo(selfParentEntity,constraintName);
				}
			}
		}

		return findConstraintInEntity(selfChildEntity, selfParentEntity);
	}

	/**
	 * One-sided search used by findConstraintEntity: returns the matching foreign key of the
	 * parent, or null when there is none.
	 */
	private CircularEntityInfo findConstraintInEntity(Entity parentEntity,
			Entity childEntity) {
		Relationship pcRelationship = getForeignKeyRelationship(
				parentEntity, childEntity);
		for (Key key : (List<Key>) parentEntity.getKeys()) {
			if (key instanceof ForeignKey && pcRelationship != null
					&& pcRelationship.getName().equals(key.getName())) {
				return new CircularEntityInfo(parentEntity,
						getOriginalName((ForeignKey) key));
			}
		}
		return null;
	}
	
	/**
	 * Checks the entity's own relationships for one whose parent end is the other entity, then its
	 * referencing relationships for one whose child end is it; the first match wins, and entities
	 * are compared by name only.
	 */
	private Relationship getForeignKeyRelationship(
			Entity selfParentEntity, Entity selfChildEntity) {

		Relationship pcRelationship = null;
		List<Relationship> relationships = selfParentEntity
				.getRelationships();
		for (Relationship relationship : relationships) {
			RelationshipEnd parentEnd = (RelationshipEnd) relationship
					.getParentEnd();
			Entity parentEntity = parentEnd.getEntity();
			if (parentEntity.getName().equals(
					selfChildEntity.getName())) {
				pcRelationship = relationship;
				return pcRelationship;
			}
		}

		relationships = selfParentEntity.getReferencingRelationships();
		for (Relationship referencingRelationship : relationships) {
			RelationshipEnd childEnd = (RelationshipEnd) referencingRelationship
					.getChildEnd();
			Entity childEntity = childEnd.getEntity();
			if (childEntity.getName().equals(
					selfChildEntity.getName())) {
				pcRelationship = referencingRelationship;
				break;
			}
		}
		return pcRelationship;
	}
	
	/**
	 * The first annotation carrying the original-name detail supplies the constraint name; without
	 * one, the key's model name is returned.
	 */
	public String getOriginalName(ForeignKey foreignKey) {
		List<EAnnotation> annotations = foreignKey.getEAnnotations();
		String columnName = null;
		for (EAnnotation annotation : annotations) {
			EMap<String, String> details = annotation.getDetails();
			columnName = details.get("ibm.optim.OriginalName");
			if (columnName != null)
				return columnName;
		}
		return foreignKey.getName();
	}

	/**
	 * Walks the qualified processing order, strips each name to its last segment and keeps the
	 * matching related entities, plus the start entity when it is in the cycle, so the result
	 * follows processing order.
	 */
	private List<Entity> determineDisableConstraint(Entity startEntity,
			List<String> orderedEntities, List<String> cyclicEntities,
			List<Entity> relatedEntities) {
		List<Entity> filterOrder = new ArrayList<Entity>();
		for (String orderEntity : orderedEntities) {
			String orderEntityName = orderEntity.substring(orderEntity
					.lastIndexOf("/") + 1, orderEntity.length());
			if (cyclicEntities.contains(orderEntityName)) {

				// Example: order "P/A", "P/B", "P/C" with cycle [C, A] and A, C both related gives
				// [A, C].
				for (Entity relatedEntity : relatedEntities) {
					if (relatedEntity.getName().equals(orderEntityName))
						filterOrder.add(relatedEntity);
				}

			}
			if (cyclicEntities.contains(orderEntityName)
					&& startEntity.getName().equals(orderEntityName))
				filterOrder.add(startEntity);
		}

		return filterOrder;

	}

	/**
	 * Accepts the same three vendors, ignoring case, that getDialectForDisableConstraints maps to
	 * a dialect; null gives false.
	 */
	private boolean isDisableConstraintSupported(String vendor)
			throws CoreException {
		if (vendor != null
				&& (vendor.equalsIgnoreCase("oracle")
						|| vendor.equalsIgnoreCase("informix") || vendor
							.equalsIgnoreCase("sqlserver"))) {
			return true;
		}
		return false;
	}

	/**
	 * Reads the vendor of the first source datastore policy's property map; sourcePolicyBindings
	 * must hold at least one datastore policy.
	 */
	private String getVendor() throws CoreException {
		List<PolicyBinding> policyBindings = PolicyModelHelper
				.getDataStorePolicies(sourcePolicyBindings);
		PolicyBinding policyBinding = policyBindings.get(0);
		Policy policy = policyBinding.getPolicy();
		EMap<String, String> datastoreProperties = PolicyModelHelper
				.getMapPropertyValues(policy,
						"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		return datastoreProperties.get("org.eclipse.datatools.connectivity.db.vendor");
	}

	protected OperationContext createOperationContext(
			DefaultOperationPlan operationPlan) {
		// Links the operation and the context both ways, so later setup steps can reach the plan
		// from the context.
		OperationContext operationContext = new OperationContext();
		operationPlan.getOperation().setOperationContext(operationContext);
		operationContext.setOperationPlan(operationPlan);

		return operationContext;
	}

	protected Map<String, String> getAttributeOperator() throws CoreException {
		return ServiceAccessPlanHelper.getAttributeOperator(executionPlan);
	}

	/**
	 * Pool failures are rethrown as a plan builder error carrying the datastore name.
	 */
	@Override
	public Session getSession(DataStore dataStore, String userName)
			throws PlanBuilderException {
		try {
			return sessionPool.acquire(dataStore, userName);
		} catch (SessionPoolException e) {
			throw new PlanBuilderException(4762,
					new String[] { dataStore.getName() },
					"Error acquiring a session for datastore.", e);
		}
	}

	/**
	 * Needs source and sink metadata on the context; nothing is mapped when the execution plan has
	 * no source-to-target binding or that binding has no policy.
	 */
	protected void setupMapping(OperationContext operationContext) {
		PolicyBinding mappingBinding = executionPlan.getSourceToTargetMap();
		if (mappingBinding != null) {
			MappedPolicy mappedPolicy = (MappedPolicy) mappingBinding
					.getPolicy();

			DatastoreMappingProvider mappingProvider = datastoreMappingComponent
					.getProvider(operationContext.getSourceMetadata(),
							operationContext.getSinkMetadata());
			if (mappedPolicy != null) {
				MSLMappingRoot mappingRoot = mappedPolicy.getMap();
				DatastoreMapping datastoreMapping = mappingProvider
						.getDatastoreMapping(operationContext
								.getSourceMetadata(), operationContext
								.getSinkMetadata(), mappingRoot);
				operationContext.setDatastoreMapping(datastoreMapping);
			}
		}
	}

	protected void setupSink(DataStore dataStore,
			OperationContext operationContext) throws PlanBuilderException {
		UserCredentials user = dataStore.getUser();
		// With no credentials or no user name bytes, an empty user name is used to acquire the
		// session.
		byte[] userNameBytes = user != null ? user.getUsername() : null;
		Session session = getSession(dataStore,
				(userNameBytes != null ? new String(userNameBytes) : ""));

		operationContext.setSinkDataStore(dataStore);
		operationContext.setSinkSession(session);
	}

	protected void setupSinkDatastore(OperationContext operationContext)
			throws CoreException, PlanBuilderException {
		// Order matters: resolve the single target binding, fetch drivers from the original
		// policy's properties, merge any override, and only then acquire the session with the
		// merged datastore.
		List<PolicyBinding> datastoreBindings = ServiceModelHelper
				.getTargetDataStorePolicies(executionPlan);

		if (datastoreBindings == null || datastoreBindings.size() == 0) {
			throw new PlanBuilderException(4760,
					null, "No datastores found for source policy");
		}

		if (datastoreBindings.size() > 1) {
			throw new PlanBuilderException(4761, null,
					"The executor cannot handle more than one target data store at this time");
		}

		PolicyBinding policyBinding = datastoreBindings.get(0);

		DataStore dataStore = ServiceModelHelper
				.createDataStoreFromPolicyBinding(policyBinding);
		
		EMap<String, String> dataStorePropertyMap = PolicyModelHelper
		.getMapPropertyValues(policyBinding
				.getPolicy(),
				"com.ibm.nex.core.models.policy.dataStorePropertyMap");				
		
		prepareDrivers(dataStorePropertyMap);

		DataStore overridesAppliedDataStore = applyOverrides(dataStore);

		setupSink(overridesAppliedDataStore, operationContext);

	}

	protected void setupSinkMetadata(OperationContext operationContext,
			PolicyBinding updatePolicyBinding) throws CoreException,
			DatastoreException {

		// The package comes from the update binding's first entity path, and describing it needs
		// the sink session, so setupSinkDatastore must run first.
		com.ibm.db.models.logical.Package sinkPackage = getUpdatePolicyPackage(updatePolicyBinding);
		operationContext.setSinkDAM(sinkPackage);
		operationContext.setSinkMetadata(operationContext.getSinkSession()
				.describe(sinkPackage));
	}

	protected void setupSource(DataStore dataStore,
			OperationContext operationContext) throws PlanBuilderException {
		UserCredentials user = dataStore.getUser();
		byte[] userNameBytes = user != null ? user.getUsername() : null;
		Session session = getSession(dataStore,
				(userNameBytes != null ? new String(userNameBytes) : ""));

		operationContext.setSourceDataStore(dataStore);
		operationContext.setSourceSession(session);
	}

	protected void setupSourceDatastore(OperationContext operationContext)
			throws CoreException, PlanBuilderException {
		// Same steps as the sink side, with its own error code when more than one source datastore
		// is bound.
		List<PolicyBinding> datastoreBindings = ServiceModelHelper
				.getSourceDataStorePolicies(executionPlan);

		if (datastoreBindings == null || datastoreBindings.size() == 0) {
			throw new PlanBuilderException(4760,
					null, "No datastores found for source policy");
		}

		if (datastoreBindings.size() > 1) {
			throw new PlanBuilderException(4763,
					null,
					"The executor cannot handle more than one source data store at this time");
		}

		PolicyBinding policyBinding = datastoreBindings.get(0);

		DataStore dataStore = ServiceModelHelper
				.createDataStoreFromPolicyBinding(policyBinding);
		
		EMap<String, String> dataStorePropertyMap = PolicyModelHelper
		.getMapPropertyValues(policyBinding
				.getPolicy(),
				"com.ibm.nex.core.models.policy.dataStorePropertyMap");				
		
		prepareDrivers(dataStorePropertyMap);
		
		DataStore overridesAppliedDataStore = applyOverrides(dataStore);

		setupSource(overridesAppliedDataStore, operationContext);

	}

	/**
	 * The override datastore is built from the override binding's policy, which also prepares its
	 * drivers, and is renamed to the overridden binding's name before merging.
	 */
	@Override
	public DataStore applyOverrides(DataStore dataStore)
			throws CoreException, PlanBuilderException {

		if (overrideBindings.containsKey(dataStore.getName())) {
			OverrideBinding overrideBinding = overrideBindings.get(dataStore
					.getName());
			DataStore dataStoreOverride = createDataStore(overrideBinding);
			dataStoreOverride.setName(overrideBinding.getOverriddenBinding());
			return overrideDataStore(dataStore, dataStoreOverride);
		}

		return dataStore;
	}

	/**
	 * Returns the original unchanged when either type is unknown, the override object when the
	 * types differ, and otherwise merges the override into the original and returns the original.
	 */
	private DataStore overrideDataStore(DataStore dataStore,
			DataStore dataStoreOverride) {
		String dataStoreType = dataStore.getType();
		String dataStoreOverrideType = dataStoreOverride.getType();

		if (dataStoreOverrideType == null || dataStoreType == null) {
			return dataStore;
		}

		// a different type replaces the whole data store
		if (!dataStoreOverride.getType().equals(dataStore.getType()))
			return dataStoreOverride;
		// property values are replaced one to one

		EMap<String, String> properties = dataStoreOverride.getProperties();
		Set<String> keys = properties.keySet();
		// When the override brings its own driver jars, the original driver class is removed so it
		// does not stay paired with the new jars.
		if (keys.contains("org.eclipse.datatools.connectivity.db.driverJars")) {
			EMap<String, String> dataStoreProperties = dataStore
					.getProperties();
			dataStoreProperties.remove("org.eclipse.datatools.connectivity.db.driverClass");
			properties.remove("org.eclipse.datatools.connectivity.db.driverClass");
			keys.remove("org.eclipse.datatools.connectivity.db.driverClass");
		}
		// Same-type merge: each override property replaces or adds the original's value; original
		// properties absent from the override are kept.
		for (String key : keys) {
			dataStore.getProperties().put(key, properties.get(key));
		}

		// if we have user information, replace too
		UserCredentials userCredentials = dataStoreOverride.getUser();
		// User name and password are replaced separately, so an override with only a password
		// keeps the original user name.
		if (userCredentials != null) {
			if (dataStore.getUser() == null) {
				dataStore.setUser(SvcFactory.eINSTANCE.createUserCredentials());
			}
			byte[] userName = userCredentials.getUsername();
			if (userName != null)
				dataStore.getUser().setUsername(userName);

			byte[] password = userCredentials.getPassword();
			if (password != null)
				dataStore.getUser().setPassword(password);
		}

		return dataStore;
	}

	protected void setupSourceMetadata(DefaultOperationPlan operationPlan,
			OperationContext operationContext,
			PolicyBinding selectionPolicyBinding) throws CoreException,
			DatastoreException, StatementBuilderException,
			PlanBuilderException {

		// The source package is the package of the selection's start entity; describing it needs
		// the source session, so setupSourceDatastore must run first.
		Entity startEntity = ServiceAccessPlanHelper.getStartEntity(
				executionPlan, selectionPolicyBinding);

		com.ibm.db.models.logical.Package sourcePackage = startEntity.getPackage();
		operationContext.setSourceDAM(sourcePackage);
		operationContext.setSourceMetadata(operationContext.getSourceSession()
				.describe(sourcePackage));

		DataAccessPlan sourceDAP = createDataAccessPlan(sourcePackage,
				selectionPolicyBinding, operationContext.getSourceSession());

		operationPlan.setDataAccessPlan(sourceDAP);
	}

	/**
	 * Turns each bound input property into an input parameter: lists become converted value lists,
	 * maps are copied, and single values are converted to their Java type; properties with no
	 * binding, and empty lists or maps, are skipped.
	 */
	private void addInputProperties(ActionPlanBuilder actionPlanBuilder,
			List<PolicyProperty> properties, ConverterFactory converterFactory)
			throws PlanBuilderException {
		for (PolicyProperty property : properties) {
			PropertyBinding binding = property.getBinding();
			if (binding == null) {
				continue;
			}
			// (1) Handle list properties
			if (binding instanceof ListPropertyBinding) {
				ListPropertyBinding listPropertyBinding = (ListPropertyBinding) binding;
				List<String> values = listPropertyBinding.getValues();
				if (values == null || values.size() <= 0) {
					continue;
				}

				BaseJavaType baseJavaType = property.getJavaType();

				if (!(baseJavaType instanceof JavaListType)) {
					throw new PlanBuilderException(
							4765,
							new String[] { "list" },
							"The java type of a list property binding must be of type list");
				}
				List<Object> convertedValues = new ArrayList<Object>();

				Class<?> clazz = getClassForType(baseJavaType);

				// String elements are copied as they are; any other element type goes through the
				// factory's String-to-type converter, and a failure throws with the property id
				// and type name.
				if (clazz.equals(String.class)) {
					for (String value : values) {
						convertedValues.add(value);
					}
				} else {
					Converter<String, ?> converter = converterFactory
							.getConverter(String.class, clazz);
					for (String value : values) {
						try {
							convertedValues.add(converter.convert(value));
						} catch (ConverterException e) {
							throw new PlanBuilderException(
									4764,
									new String[] {
											property.getId(),
											baseJavaType.getValueType()
													.getName() },
									"Error occured during property conversion for property",
									e);
						}
					}
				}
				String path = null;
				// For a path-bound list the first converted value is used as the path, so it must
				// be a String.
				if (isPropertyPropertyPathType(property)) {
					// assuming that value will have been copied to the path
					path = (String) convertedValues.get(0);
				}

				actionPlanBuilder.addInputParameter(property.getId(),
						List.class, convertedValues, path);
				// (2) Handle map properties
			} else if (binding instanceof MapPropertyBinding) {
				MapPropertyBinding mapPropertyBinding = (MapPropertyBinding) binding;
				EMap<String, String> values = mapPropertyBinding.getValueMap();
				if (values == null || values.size() <= 0) {
					continue;
				}

				BaseJavaType baseJavaType = property.getJavaType();

				String path = null;
				boolean propertyIsPropertyPathType = isPropertyPropertyPathType(property);

				Map<String, String> newValueMap = new HashMap<String, String>();
				// For a path-bound map the first key in iteration order becomes the path.
				for (Map.Entry<String, String> entry : values.entrySet()) {
					newValueMap.put(entry.getKey(), entry.getValue());
					// set the path if we need to
					if (path == null && propertyIsPropertyPathType) {
						path = entry.getKey();
					}
				}

				// The map type check comes after the copy, so a wrongly typed map property still
				// throws before any parameter is added.
				if (!(baseJavaType instanceof JavaMapType)) {
					throw new PlanBuilderException(
							4765,
							new String[] { "map" },
							"The java type of a map property binding must be of type map");
				}
				actionPlanBuilder.addInputParameter(property.getId(),
						Map.class, newValueMap, path);

			} else {
				// (3) Handle singular properties

				boolean propertyIsRecordType = property.getPropertyType()
						.getLiteral().equals("RECORD");

				boolean propertyIsPropertyPathType = isPropertyPropertyPathType(property);

				String value = null;
				String path = ((BaseJavaTypePropertyBinding) binding)
						.getPath();

				// RECORD properties take their value from the binding's path, cut to its base
				// path, e.g. "/lib/m.ldm/Package1/S/E" becomes "/S/E".
				if (propertyIsRecordType) {
					value = path;
				} else {
					value = ((BaseJavaTypePropertyBinding) binding)
							.getValue();
				}
				
				if(value != null && propertyIsRecordType) {
					// ultimately we need remove the package from the path 
					value = getBasePath(value);

				}

				Class<?> clazz = null;
				Object object = null;
				BaseJavaType baseJavaType = property.getJavaType();
				if (baseJavaType == null) {
					// When the property has no Java type, the policy property extension registry
					// is searched by property id.
					baseJavaType = getBaseJavaTypeForProperty(property);
				}

				if (baseJavaType != null) {
					// A path-bound property of map type is passed as a Map parameter with a null
					// value, leaving only the path.
					if (baseJavaType instanceof JavaMapType
							&& propertyIsPropertyPathType) {
						clazz = Map.class;
					} else {
						clazz = getClassForType(baseJavaType);

						if (clazz.equals(String.class)) {
							object = value;
						} else {
							Converter<String, ?> converter = converterFactory
									.getConverter(String.class, clazz);
							try {

								// A missing converter is accepted only for the Object type, where
								// the raw string is passed; any other type without a converter
								// throws.
								if (converter != null) {
									object = converter.convert(value);
								} else if (clazz != Object.class) {
									throw new PlanBuilderException(
											4764,
											new String[] {
													property.getId(),
													baseJavaType.getValueType()
															.getName() },
											"Error occured during property conversion for property");
								} else {
									object = value;
								}
							} catch (ConverterException e) {
								throw new PlanBuilderException(
										4764,
										new String[] {
												property.getId(),
												baseJavaType.getValueType()
														.getName() },
										"Error occured during property conversion for property",
										e);
							}

						}
					}
				} else {
					// No type found anywhere: the value is passed as a String.
					object = value;
					clazz = String.class;
				}

				// The path is passed only for path-bound properties; other bindings pass null.
				actionPlanBuilder.addInputParameter(property.getId(), clazz,
						object, (propertyIsPropertyPathType ? path : null));
			}
		}
	}

	/**
	 * Mirrors addInputProperties for output parameters, but empty lists and maps are still added
	 * (as an empty list or a null map) and a null single value is left null without conversion.
	 */
	private void addOutputProperties(ActionPlanBuilder actionPlanBuilder,
			List<PolicyProperty> properties, ConverterFactory converterFactory)
			throws PlanBuilderException {
		for (PolicyProperty property : properties) {
			PropertyBinding binding = property.getBinding();
			if (binding == null) {
				continue;
			}
			// (1) Handle list properties
			if (binding instanceof ListPropertyBinding) {
				ListPropertyBinding listPropertyBinding = (ListPropertyBinding) binding;
				List<String> values = listPropertyBinding.getValues();

				BaseJavaType baseJavaType = property.getJavaType();

				if (!(baseJavaType instanceof JavaListType)) {
					throw new PlanBuilderException(
							4765,
							new String[] { "list" },
							"The java type of a list property binding must be of type list");
				}

				Class<?> clazz = getClassForType(baseJavaType);

				List<Object> convertedValues = new ArrayList<Object>();
				if (values != null && !values.isEmpty()) {

					if (clazz.equals(String.class)) {
						for (String value : values) {
							convertedValues.add(value);
						}
					} else {
						Converter<String, ?> converter = converterFactory
								.getConverter(String.class, clazz);
						for (String value : values) {
							try {
								convertedValues.add(converter.convert(value));
							} catch (ConverterException e) {
								throw new PlanBuilderException(
										4764,
										new String[] {
												property.getId(),
												baseJavaType.getValueType()
														.getName() },
										"Error occured during property conversion for property",
										e);
							}
						}
					}
				}

				String path = null;
				// The path is taken from the first value only when the list is non-empty, since an
				// empty output list is still added.
				if (isPropertyPropertyPathType(property) && !convertedValues.isEmpty()) {
					// assuming that value will have been copied to the path
					path = (String) convertedValues.get(0);
				}

				actionPlanBuilder.addOutputParameter(property.getId(),
						List.class, convertedValues, path);

			} else if (binding instanceof MapPropertyBinding) {
				// (2) Handle map properties
				MapPropertyBinding mapPropertyBinding = (MapPropertyBinding) binding;
				EMap<String, String> values = mapPropertyBinding.getValueMap();

				BaseJavaType baseJavaType = property.getJavaType();

				if (baseJavaType instanceof JavaMapType) {
					String path = null;
					Map<String, String> newValueMap = null;
					boolean propertyIsPropertyPathType = isPropertyPropertyPathType(property);

					if (values != null && !values.isEmpty()) {
						newValueMap = new HashMap<String, String>();
						for (Map.Entry<String, String> entry : values.entrySet()) {
							newValueMap.put(entry.getKey(), entry.getValue());
							// set the path if we need to
							if (path == null && propertyIsPropertyPathType) {
								path = entry.getKey();
							}
						}
					}
					actionPlanBuilder.addOutputParameter(property.getId(),
							Map.class, newValueMap, path);
				} else {
					throw new PlanBuilderException(
							4765,
							new String[] { "map" },
							"The java type of a map property binding must be of type map");
				}
			} else {
				// (3) Handle singular properties
				boolean propertyIsRecordType = property.getPropertyType()
						.getLiteral().equals("RECORD");
				boolean propertyIsPropertyPathType = isPropertyPropertyPathType(property);

				String value = null;
				String path = ((BaseJavaTypePropertyBinding) binding)
						.getPath();

				if (propertyIsRecordType) {
					value = path;
				} else {
					value = ((BaseJavaTypePropertyBinding) binding)
							.getValue();
				}
				
				if(value != null && propertyIsRecordType) {
					// ultimately we need remove the package from the path 
					value = getBasePath(value);
				}

				BaseJavaType baseJavaType = property.getJavaType();

				if (baseJavaType == null) {
					baseJavaType = getBaseJavaTypeForProperty(property);
				}

				Class<?> clazz = null;
				Object object = null;
				if (baseJavaType != null) {
					if (baseJavaType instanceof JavaMapType
							&& propertyIsPropertyPathType) {
						clazz = Map.class;
					} else {
						clazz = getClassForType(baseJavaType);
						if (value != null) {
							if (clazz.equals(String.class)) {
								object = value;
							} else {
								Converter<String, ?> converter = converterFactory
										.getConverter(String.class, clazz);
								try {

									if (converter != null) {
										object = converter.convert(value);
									} else if (clazz != Object.class) {
										throw new PlanBuilderException(
												4764,
												new String[] {
														property.getId(),
														baseJavaType
																.getValueType()
																.getName() },
												"Error occured during property conversion for property");
									} else {
										object = value;
									}
								} catch (ConverterException e) {
									throw new PlanBuilderException(
											4764,
											new String[] {
													property.getId(),
													baseJavaType.getValueType()
															.getName() },
											"Error occured during property conversion for property",
											e);
								}

							}

						}
					}
				} else {
					clazz = String.class;
					if (value != null) {
						object = value;
					}
				}
				actionPlanBuilder.addOutputParameter(
						property.getId(),
						clazz,
						object,
						(propertyIsPropertyPathType ? path : null));
			}
		}
	}

	/**
	 * Combined input and output variant chosen by the flag: inputs are added only when values
	 * exist, outputs always; list and map parameters carry no path, and a list's parameter class
	 * is its element class.
	 */
	private void addProperties(ActionPlanBuilder actionPlanBuilder,
			List<PolicyProperty> properties, ConverterFactory converterFactory,
			boolean addingInputProperties) throws PlanBuilderException {
		for (PolicyProperty property : properties) {
			PropertyBinding binding = property.getBinding();
			
			if (binding == null) {
				continue;
			}
			// (1) Handle list properties
			if (binding instanceof ListPropertyBinding) {
				ListPropertyBinding listPropertyBinding = (ListPropertyBinding) binding;
				List<String> values = listPropertyBinding.getValues();

				BaseJavaType baseJavaType = property.getJavaType();

				if (!(baseJavaType instanceof JavaListType)) {
					throw new PlanBuilderException(
							4765,
							new String[] { "list" },
							"The java type of a list property binding must be of type list");
				}

				Class<?> clazz = getClassForType(baseJavaType);
				List<Object> convertedValues = null;

				if (values != null && !values.isEmpty()) {
					convertedValues = new ArrayList<Object>();
					if (clazz.equals(String.class)) {
						for (String value : values) {
							convertedValues.add(value);
						}
					} else {
						Converter<String, ?> converter = converterFactory
								.getConverter(String.class, clazz);
						for (String value : values) {
							try {
								convertedValues.add(converter.convert(value));
							} catch (ConverterException e) {
								throw new PlanBuilderException(
										4764,
										new String[] {
												property.getId(),
												baseJavaType.getValueType()
														.getName() },
										"Error occured during property conversion for property",
										e);
							}
						}
					}
				}

				if (addingInputProperties && values != null && !values.isEmpty()) {
					actionPlanBuilder.addInputParameter(property.getId(),
							clazz, convertedValues);
				} else if (!addingInputProperties) {
					actionPlanBuilder.addOutputParameter(property.getId(),
							clazz, convertedValues);
				}

			} else if (binding instanceof MapPropertyBinding) {
				// (2) Handle map properties
				MapPropertyBinding mapPropertyBinding = (MapPropertyBinding) binding;
				EMap<String, String> values = mapPropertyBinding.getValueMap();

				BaseJavaType baseJavaType = property.getJavaType();

				if (baseJavaType instanceof JavaMapType) {
					Map<String, String> newValueMap = null;

					if (values != null && !values.isEmpty()) {
						newValueMap = new HashMap<String, String>();

						for (Map.Entry<String, String> entry : values.entrySet()) {
							newValueMap.put(entry.getKey(), entry.getValue());
						}
					}

					if (addingInputProperties && values != null && !values.isEmpty()) {
						actionPlanBuilder.addInputParameter(property.getId(),
								Map.class, newValueMap);
					} else if (!addingInputProperties) {
						actionPlanBuilder.addOutputParameter(property.getId(),
								Map.class, newValueMap);
					}
				} else {
					throw new PlanBuilderException(
							4765,
							new String[] { "map" },
							"The java type of a map property binding must be of type map");
				}
			} else {
				// (3) Handle singular properties

				boolean propertyIsRecordType = property.getPropertyType()
						.getLiteral().equals("RECORD");

				boolean propertyIsPropertyPathType = isPropertyPropertyPathType(property);

				String value = null;
				String path = ((BaseJavaTypePropertyBinding) binding)
						.getPath();

				if (propertyIsRecordType) {
					value = path;
				} else {
					value = ((BaseJavaTypePropertyBinding) binding)
							.getValue();
				}
				
				if(value != null && propertyIsRecordType) {
					// ultimately we need remove the package from the path 
					value = getBasePath(value);

				}

				BaseJavaType baseJavaType = property.getJavaType();

				if (baseJavaType == null) {
					baseJavaType = getBaseJavaTypeForProperty(property);
				}

				Class<?> clazz = null;
				Object object = null;
				if (baseJavaType != null) {
					if (baseJavaType instanceof JavaMapType
							&& propertyIsPropertyPathType) {
						clazz = Map.class;
					} else {
						clazz = getClassForType(baseJavaType);
						if (value != null) {
							if (clazz.equals(String.class)) {
								object = value;
							} else {
								Converter<String, ?> converter = converterFactory
										.getConverter(String.class, clazz);
								try {
									object = converter.convert(value);
								} catch (ConverterException e) {
									throw new PlanBuilderException(
											4764,
											new String[] {
													property.getId(),
													baseJavaType.getValueType()
															.getName() },
											"Error occured during property conversion for property",
											e);
								}
							}
						}
					}
				} else {
					clazz = String.class;
					if (value != null) {
						object = value;
					}
				}

				// A null object is never added as input, but is still added as an output
				// parameter.
				if (addingInputProperties && object != null) {
					actionPlanBuilder
							.addInputParameter(
									property.getId(),
									clazz,
									object,
									(propertyIsPropertyPathType ? path : null));
				} else if (!addingInputProperties) {
					actionPlanBuilder
							.addOutputParameter(
									property.getId(),
									clazz,
									object,
									(propertyIsPropertyPathType ? path : null));
				}
			}
		}
	}

	private boolean isPropertyPropertyPathType(PolicyProperty property) {
		
		// The binding must be non-null; every caller skips properties with no binding before
		// asking.
		int propertyBindingTypeValue = property.getBinding().getBindingType().getValue();
		// binding type value 2 denotes a path binding
		if(propertyBindingTypeValue == 2) {
			return true;
		}
		return false;
	}

	/**
	 * Searches the policy property extension point for a policyProperty element whose id matches,
	 * ignoring case; the first one with a javaType child gives the type, and null means none was
	 * found.
	 */
	private BaseJavaType getBaseJavaTypeForProperty(PolicyProperty property) {
		IExtensionPoint extensionPoint = PolicyModelHelper
				.getPropertyExtensionPoint();
		IExtension[] extensions = extensionPoint.getExtensions();
		String policyPropertyId = property.getId();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();

			for (IConfigurationElement configurationElement : configurationElements) {

				if (configurationElement.getName().equals("policyProperty")) {
					String propertyId = configurationElement
							.getAttribute("id");

					if (policyPropertyId.equalsIgnoreCase(propertyId)) {

						try {
							IConfigurationElement javaTypeElement = PolicyModelHelper
									.getRequiredChildElement(
											configurationElement, "javaType");

							IConfigurationElement javaType = PolicyModelHelper
									.getFirstChildElement(javaTypeElement);

							// An element without a javaType child does not end the search; later
							// elements may still match.
							if (javaType == null) {
								continue;
							}

							return PolicyModelHelper.getJavaType(javaType);
						} catch (CoreException e) {
							// ignored; the remaining elements are searched
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Keeps input order and qualifies each entity name with its own package name.
	 */
	protected List<String> createQualifiedNames(Collection<Entity> orderedEntities) {
		ArrayList<String> entities = new ArrayList<String>(orderedEntities.size());

		for (Entity entity : orderedEntities) {
			entities.add(DatastoreHelper.createQualifiedName(entity.getPackage()
					.getName(), entity.getName()));
		}

		return entities;
	}

	private Class<?> getClassForType(BaseJavaType baseJavaType) {
		JavaType javaType = baseJavaType.getValueType();

		// Value-type codes 0 to 6 map to String, Boolean, Integer, Long, Double, Date and Object;
		// any other code falls back to String.
		switch (javaType.getValue()) {
		case 0:
			return String.class;
		case 1:
			return Boolean.class;
		case 2:
			return Integer.class;
		case 3:
			return Long.class;
		case 4:
			return Double.class;
		case 5:
			return Date.class;
		case 6:
			return Object.class;
		default:
			return String.class;

		}

	}

	/**
	 * Only the exact text "AND" selects AND; every other value, including "and", selects OR.
	 */
	private ConditionalOperator getConditionalOperator(String operator) {
		if (operator.equals("AND")) {
			return ConditionalOperator.AND;
		} else {
			return ConditionalOperator.OR;
		}
	}

	/**
	 * Returns null when the execution plan defines no entity operator, and that null is passed on
	 * to the statement builder.
	 */
	private ConditionalOperator getEntityOperator() throws CoreException {
		String entityOperator = ServiceAccessPlanHelper
				.getEntityOperator(executionPlan);

		if (entityOperator == null) {
			return null;
		}

		return getConditionalOperator(entityOperator);
	}

	/**
	 * Uses the first key of the update property map in iteration order; the package of that entity
	 * is taken as the sink package.
	 */
	private com.ibm.db.models.logical.Package getUpdatePolicyPackage(PolicyBinding updatePolicyBinding)
			throws CoreException {

		EMap<String, String> propertyMap = PolicyModelHelper
				.getMapPropertyValues(updatePolicyBinding.getPolicy(),
						"com.ibm.nex.core.models.policy.updatePropertyMap");

		Set<String> entityPaths = propertyMap.keySet();

		String entityPath = entityPaths.iterator().next();

		Entity entity = (Entity) ServiceModelHelper.getObject(executionPlan,
				entityPath);

		return entity.getPackage();
	}

	/**
	 * A null map or a missing key adds nothing, so absent properties never appear as null values
	 * on the datastore.
	 */
	private void addProperty(DataStore dataStore,
			EMap<String, String> dataStorePropertyMap, String propertyName) {
		String property = dataStorePropertyMap != null ? dataStorePropertyMap.get(propertyName) : null;
		if (property != null) {
			dataStore.getProperties().add(
					ServiceModelHelper.createStringToStringMapEntry(
							propertyName, property));
		}
	}

	/**
	 * Acquires one driver jar (per vendor, file name, and connector version)
	 * from a given artifact repository. The version specified in the policy
	 * is used as the minimum level expected; if no artifact with the exact
	 * name is found, artifacts with the same vendor and file name are tried.
	 * 
	 * @param repositoryURL
	 * @param version
	 * @param vendorName
	 * @param driverName
	 * @param jarFileName
	 */
	protected void manageDriverJars(String repositoryURL, String version,
			String vendorName, String driverName, String jarFileName) {
		// Downloads one driver jar into a temporary file and registers it: exact version first,
		// then the next newer version, then other artifacts whose names match vendor and file
		// name; failures are only logged.
		File file = null;

		// Example: vendor "v", driver "d" and file "x.jar" give the artifact name "v;d;x.jar".
		String artifactName = createArtifactName(vendorName,
				driverName, jarFileName);

		try {
			file = File.createTempFile("driver", ".jar");
			FileOutputStream fileOutputStream = new FileOutputStream(file);

			// The policy version is normalized to three numeric parts, e.g. "11.2" becomes
			// "11.2.0", before the repository is asked.
			String adjustedVersion = adjustDriverVersionForRepository(version);

			debug("manageDriverJars: file is " + file.getCanonicalPath());

			HttpRepositoryClient repositoryClient = new DefaultHttpRepositoryClient(
					repositoryURL);
			debug("Calling repositoryClient.getContent(" + artifactName
					+ " , " + adjustedVersion + " (" + version + ")" + " , "
					+ fileOutputStream.toString());
			Content content = repositoryClient.getContent(artifactName,
					adjustedVersion, fileOutputStream);
			boolean artifactAdded = false;
			// A null content means the exact version is not in the repository.
			if (content == null) { // try to find a higher version
				artifactAdded = addNewerVersionOfDriver(repositoryClient,
						artifactName, adjustedVersion, version, file,
						fileOutputStream);
			} else { // we did find a matching version, add it to the artifact
						// manager
				URL fileURL = new URL("file", null, file.getAbsolutePath());
				artifactManager.addArtifact(fileURL);
				artifactAdded = true;
			}
			// If we haven't found a driver yet, try searching for artifacts
			// with a different name
			if (!artifactAdded) {
				warn("Did not find a version of driver " + artifactName
						+ " with version newer than " + adjustedVersion
						+ ".  Looking for different names with same vendor and file name.");
				List<String> artifactNames = repositoryClient.getContentNames();
				// The regex keeps vendor and file name and allows any driver name, e.g.
				// "v;.*;x.jar"; the parts are not quoted, so a "." in them matches any character.
				String artifactRegex = createArtifactNameRegex(
						vendorName, driverName, jarFileName);
				Pattern compiledArtifactRegex = Pattern.compile(artifactRegex);
				for (String name : artifactNames) {
					debug("Testing " + name + " against regex "
							+ artifactRegex);
					if (compiledArtifactRegex.matcher(name).matches()) {
						info("Matched artifact " + name + " against regex "
								+ artifactRegex);
						artifactName = name;
						content = repositoryClient.getContent(artifactName,
								adjustedVersion, fileOutputStream);
						if (content == null) { // try to find a higher version
							info("Did not find version " + adjustedVersion
									+ " of driver " + artifactName
									+ ".  Looking for newer version.");
							artifactAdded = addNewerVersionOfDriver(
									repositoryClient, artifactName,
									adjustedVersion, version, file,
									fileOutputStream);

						} else { // we did find a matching version, add it to
									// the artifact manager
							info("Found version " + adjustedVersion
									+ " of driver " + artifactName
									+ ".  Adding artifact.");
							URL fileURL = new URL("file", null,
									file.getAbsolutePath());
							artifactManager.addArtifact(fileURL);
							artifactAdded = true;
						}
						// The search stops at the first candidate name that yields a jar; later
						// matches are not tried.
						if (artifactAdded)
							break;
					}
				}
				if (!artifactAdded) {
					warn("Failed to obtain driver with vendor \"" + vendorName
							+ "\", file \"" + jarFileName
							+ "\", and version equal to or greater than "
							+ version + " from repository " + repositoryURL);
				}
			}
		} catch (Exception e) {
			// Any failure, including a bad repository URL or I/O error, is logged as a warning, so
			// driver preparation never aborts plan building.
			warn("Failed to obtain driver \"" + artifactName + "\", version "
					+ version + " from repository " + repositoryURL);
		} finally {
			if (file != null) {
				file.delete();
			}
		}
	}

	/**
	 * for a given baseVersion this function will select the next higher
	 * versions from a list of versions
	 * 
	 * @param versions
	 *            list where we need to select a version
	 * @param baseVersion
	 *            compare value
	 * @return returns version as in the list satisfying the given criteria
	 */

	private Version findNextNewerVersion(List<Version> versions,
			Version baseVersion) {
		// Returns the smallest version strictly greater than the base, or null if none; for 1.0.0,
		// 2.0.0 and 1.5.0 with base 1.0.0 it picks 1.5.0.
		Version target = null;
		for (Version version : versions) {
			if (version.compareTo(baseVersion) > 0) {
				if (target == null) {
					target = version;
				} else if (version.compareTo(target) < 0) {
					target = version;
				}
			}
		}
		return target;
	}

	/**
	 * Maps the vendor, ignoring case, to a dialect; a null vendor and an unsupported vendor throw
	 * with different codes.
	 */
	private Dialect getDialectForDisableConstraints(String vendor) throws PlanBuilderException {
		if (vendor == null) {
			throw new PlanBuilderException(4766, null,
					"No vendor information was found while preparing the disable constraints plan");
		}

		if(vendor.equalsIgnoreCase("oracle")){
			return Dialect.ORACLE;
		}
	
		if(vendor.equalsIgnoreCase("informix")){
			return Dialect.INFORMIX;
		}
		
		if(vendor.equalsIgnoreCase("sqlserver")){
			return Dialect.SQL_SERVER;
		}
		throw new PlanBuilderException(4767,
				new String[] {vendor},
				"This vendor is not supported for the disable constraints policy.");
	}

	/**
	 * With no policy nothing is added; otherwise inputs are added before outputs, both using the
	 * given converter factory.
	 */
	protected void addPropertiesToActionPlanBuilder(
			ActionPlanBuilder actionPlanBuilder, Policy policy,
			ConverterFactory converterFactory) throws PlanBuilderException {
		
		
		// nothing to add without a policy
		if (policy == null) {
			return;
		}

		List<PolicyProperty> properties = policy.getInputProperties();

		addInputProperties(actionPlanBuilder, properties, converterFactory);

		properties = policy.getOutputProperties();
		addOutputProperties(actionPlanBuilder, properties, converterFactory);

	}

	protected String adjustDriverVersionForRepository(String originalVersion) {
		final String defaultVersion = "1.0.0";
		if (originalVersion == null || originalVersion.isEmpty()) {
			return defaultVersion;
		}
		String[] versionParts = originalVersion.split("\\.");
		if (versionParts == null) {
			return defaultVersion;
		}
		int numParts = versionParts.length;
		if (numParts == 0) {
			return defaultVersion;
		}
		// At most three parts are kept, so a fourth and later part is dropped.
		int limit = numParts <= 3 ? numParts : 3;
		// The first part must be a positive integer without a leading zero; "0.9" therefore falls
		// back to "1.0.0".
		if (!versionParts[0].matches("[1-9][0-9]*")) {
			return defaultVersion;
		}
		for (int index = 1; index < limit; index++)
			if (!versionParts[index].matches("[0-9]+")) {
				limit = index;
				break;
			}
		StringBuilder newerVersion = new StringBuilder();
		int index = 0;
		for (index = 0; index < limit; index++) {
			if (index > 0)
				newerVersion.append(".");
			newerVersion.append(versionParts[index]);
		}
		// pad to three version components
		for (int idx = index; idx < 3; idx++) {
			newerVersion.append(".0");
		}
		return newerVersion.toString();
	}

	private String createArtifactName(String vendorName, String driverName,
			String jarFileName) {
		// Null parts become the text "null", so a missing vendor, driver or file still yields a
		// name such as "null;d;x.jar".
		return new StringBuilder(String.valueOf(vendorName)).append(";").append(driverName)
				.append(";").append(jarFileName).toString();
	}

	private String createArtifactNameRegex(String vendorName, String driverName,
			String jarFileName) {
		// The driver name is replaced by ".*" so any driver name with the same vendor and file
		// matches.
		return new StringBuilder(String.valueOf(vendorName)).append(";.*;").append(jarFileName)
				.toString();
	}

	private boolean addNewerVersionOfDriver(HttpRepositoryClient repositoryClient,
			String artifactName, String adjustedVersion, String originalVersion,
			File outputFile, FileOutputStream fileOutputStream)
			throws HttpClientException, IOException, BundleException {
		// Returns true only when a newer version was found, downloaded into the given stream and
		// added to the artifact manager.
		boolean artifactAdded = false;

		warn(
				"The driver %s of version %s was not found in the repository. It may not have been published",
				artifactName, originalVersion);
		warn("System will try to find a newer version of driver %s",
				artifactName);
		List<Version> versions = repositoryClient
				.getContentVersions(artifactName);
		if (versions != null && versions.size() > 0) {
			// The adjusted version is the lower bound, so a repository holding only that exact
			// version yields no newer one.
			Version nextNewerVersion = findNextNewerVersion(versions,
					new Version(adjustedVersion));
			if (nextNewerVersion == null) {
				warn("There is no driver which is newer than %s",
						originalVersion);
			} else {
				Content content = repositoryClient.getContent(artifactName,
						nextNewerVersion, fileOutputStream);
				if (content != null) {
					URL fileURL = new URL("file", null,
							outputFile.getAbsolutePath());
					artifactManager.addArtifact(fileURL);
					artifactAdded = true;
				} else
					warn("Driver %s of version %s seems to exist but cannot be retrieved",
							artifactName, nextNewerVersion);
			}
		} else
			warn("There are no other versions of driver %s", artifactName);
		return artifactAdded;
	}

	
}
