/*
 * Builds an executable action plan for one policy action. Callers first set sessions, metadata, a
 * data access plan, parameters and an operation context on the builder, then call build. build
 * resolves the Action from the policy registry, copies the stored parameters onto it, and adds
 * masking-provider and switch parameters read from Eclipse extension points. It then picks or
 * creates an ActionDescriptor, wires parameter paths through the operation context and calls
 * setUpAction. Lookup select policies get a descriptor backed by a separately created lookup data
 * store, whose connection properties come from the execution plan's "Lookup Policy Datastore"
 * binding, merged with a domain type mapping policy when metadata is used. State is kept in fields
 * between calls until clear resets most of it.
 */
package com.ibm.nex.execution.plan;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.error.Activator;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.DataMaskProviderDescriptor;
import com.ibm.nex.core.models.policy.PolicyActionDescriptor;
import com.ibm.nex.core.models.policy.PolicyDomainTypeDescriptor;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.SwitchedPropertyDescriptor;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.executor.component.Action;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.ArtifactManager;
import com.ibm.nex.executor.component.DefaultActionDescriptor;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;
import com.ibm.nex.executor.component.SessionPool;
import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.svc.DataStore;
import com.ibm.nex.model.svc.UserCredentials;
import com.ibm.nex.ois.runtime.Policy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.emf.common.util.EMap;

/**
 * Logging calls such as error(...) come from AbstractLoggable; the error codes thrown below are
 * written as literals at each throw site.
 */
public class DefaultActionPlanBuilder 
extends AbstractLoggable
implements ActionPlanBuilder, ActionPlanErrorCodes, ExecutionErrorCodes{

	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";
	
	/**
	 * Parameter name under which build passes the masking provider class found by
	 * getProviderClassNameAndContext to the action.
	 */
	protected static final String INPUT_PROVIDER_CLASS_NAME = "com.ibm.nex.core.models.policy.provider.class.name";
	/**
	 * Parameter name under which build passes the provider context found alongside the provider
	 * class.
	 */
	protected static final String DATA_MASK_CONTEXT_PARAM_NAME = "com.ibm.nex.mask.datamaskcontext";
	/**
	 * Parameter name for the rule-based switch map from regular expression to provider class name.
	 */
	protected static final String PROVIDER_CRITERIA_MAP_PARAM_NAME = "com.ibm.nex.core.models.policy.providerCriteriaMap";
	/**
	 * Parameter name for the rule-based switch map from regular expression to provider context
	 * class name.
	 */
	protected static final String ID_PROVIDER_CONTEXT_MAP_PARAM_NAME = "com.ibm.nex.core.models.policy.idProviderContextMapParameter";
	/**
	 * Parameter name for the descriptor of the default lookup data store chosen in the switched
	 * lookup path.
	 */
	protected static final String DEFAULT_DATA_SOURCE_PARAM_NAME = "com.ibm.nex.core.models.policy.defaultDataSourceActionDescriptor";
	
	/**
	 * Value holder returned by getProviderClassNameAndContext; either name may be null when no
	 * usable provider entry was found.
	 */
	protected class ClassNameContextNamePair {
		
		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";
		
		private String className = null;
		private String contextName = null;
		
		public ClassNameContextNamePair(String className, String contextName) {
			this.className = className;
			this.contextName = contextName;
		}
		
		public String getClassName() {
			return className;
		}
		
		public String getContextName() {
			return contextName;
		}
		
	}

	/**
	 * Policy id that drives build: it selects the action from the registry, chooses the lookup or
	 * default descriptor path, and is copied into every descriptor created here. clear does not
	 * reset it.
	 */
	private String actionId;
	
	private ArtifactManager artifactManager;

	private Session sourceSession;

	private Session sinkSession;

	private Metadata sourceMetadata;

	private Metadata sinkMetadata;
	
	private DataAccessPlan dataAccessPlan;
	
	/**
	 * Caller-supplied input values, copied onto the action at the start of the parameter phase of
	 * build. The switched lookup path also reads the default data source name directly from this
	 * map.
	 */
	private Map<Parameter, Object> parameters;
	
	private ActionPlanType actionPlanType;
	/**
	 * No arg constructor
	 */
	public DefaultActionPlanBuilder() {

		// The map is created once here and only emptied by clear, so it is never null and
		// getParameters always returns the same live instance.
		parameters = new HashMap<Parameter,Object>();
	}
	
	/**
	 * Logical model package handed to the default descriptor for non-lookup actions.
	 */
	private com.ibm.db.models.logical.Package sourceDAM;

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#addInputParameter(java.lang.String, java.lang.Class, java.lang.Object)
	 */
	@Override
	public void addInputParameter(String parameterName, Class<?>clazz, Object value) {

		// Delegates with a null path, so the value reaches the action but no wiring entry is
		// registered.
		addInputParameter(parameterName, clazz,value,null);

	}
	
	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#addInputParameter(java.lang.String, java.lang.Class, java.lang.Object, java.lang.String)
	 */
	@Override
	public void addInputParameter(String parameterName, Class<?>clazz, Object value, String propertyPath) {

		Parameter parameter = DefaultParameter.getInstance(parameterName, clazz);

		// HashMap semantics: adding an equal Parameter again replaces the earlier value.
		parameters.put(parameter, value);
		
		if (propertyPath != null) {
			// Only parameters given a path are wired; build registers these with the operation
			// context's ParameterWiringMap for this action.
			inputParameterPathMap.put(parameter, propertyPath);
		}

	}

	/**
	 * Parameter to property path for inputs that build wires through the operation context.
	 */
	private Map<Parameter, String> inputParameterPathMap = new HashMap<Parameter, String>();
	
	/**
	 * Parameter to property path for outputs that build wires through the operation context.
	 */
	private Map<Parameter, String> outputParameterPathMap = new HashMap<Parameter, String>();
	
	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#addOutputParameter(java.lang.String, java.lang.Class, java.lang.Object)
	 */
	@Override
	public void addOutputParameter(String parameterName, Class<?>clazz, Object value) {

		addOutputParameter(parameterName, clazz,value,null);
	}
	
	
	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#addOutputParameter(java.lang.String, java.lang.Class, java.lang.Object, java.lang.String)
	 */
	@Override
	public void addOutputParameter(String parameterName, Class<?>clazz, Object value, String propertyPath) {

		Parameter parameter = DefaultParameter.getInstance(parameterName, clazz);
		
		// An output parameter is recorded only when a property path is given; otherwise this call
		// leaves the builder unchanged.
		if (propertyPath != null) {
			outputParameterPathMap.put(parameter, propertyPath);
		}
	}

	/**
	 * Must be set before build, which reads its ParameterWiringMap without a null check.
	 */
	private OperationContext operationContext = null;

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#build()
	 */
	@Override
	public ActionPlan build() throws PlanBuilderException {

		DefaultActionPlan actionPlan = new DefaultActionPlan();

		// The plan type is checked before any registry or extension point work, so a missing type
		// fails fast with 4784.
		if (actionPlanType == null) {
			throw new PlanBuilderException(4784,
					null,
					"An action plan type must be set");
		}

		actionPlan.setActionPlanType(actionPlanType);

		// The registry is read from the CorePolicyPlugin singleton on each build.
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();

		Action action = null;
		try {
			if (policyInfo == null) {
				// The helper always throws, so each null check in this block ends build, and the
				// lines after it only run with a non-null value.
				logPolicyActionProblemAndThrowPlanBuilderException(
						4780,
						"The CorePolicyPlugin returned a null PolicyInfo object.",
						new String[] { });
			}
			
			List<PolicyActionDescriptor> policyActionDescriptors = policyInfo.getPolicyActionDescriptors(actionId);

			
			if ((policyActionDescriptors == null) || (policyActionDescriptors.isEmpty())){
				logPolicyActionProblemAndThrowPlanBuilderException(
						4781,
						"The policy with ID {0} is not available for the Executor platform. A null or empty list of policy action descriptors was returned for policy ID {0}.",
						new String[] { actionId });
			}
			// Only the first descriptor is used; any further descriptors for the same id are
			// ignored.
			PolicyActionDescriptor policyActionDescriptor = policyActionDescriptors.get(0);
			
			if (policyActionDescriptor == null) {
				logPolicyActionProblemAndThrowPlanBuilderException(
						4782,
						"The policy with ID {0} is not available for the Executor platform. A null policy action descriptor was returned for policy ID {0}.",
						new String[] { actionId });
			}
			action = (Action)policyActionDescriptor.getAction();
			
			if (action == null) {
				logPolicyActionProblemAndThrowPlanBuilderException(
						4783,
						"The policy with ID {0} is not available for the Executor platform. A null action was obtained from the action descriptor associated with policy ID {0}.",
						new String[] { actionId });
			}
		}
		catch (CoreException e1) {
			// Checked registry failures are rethrown as 4507, with the exception class name and
			// this method name as message arguments.
			throw new PlanBuilderException(
					4507, 
					new String [] { e1.getClass().getCanonicalName(), "DefaultActionPlanBuilder.build()" },
					"Unexpected exception {0} received by {1}.",
					e1); 
		}
		actionPlan.setAction(action);
		

		// Caller parameters go onto the action before the switch and lookup steps, because those
		// steps read the lookup policy name back from the action's inputs.
		for(Map.Entry<Parameter, Object> entry : parameters.entrySet()) {
			action.setInputParameter(entry.getKey(), entry.getValue());
		}

		// The lookup scans the data mask provider extensions for a policyRef naming this action
		// id.
		ClassNameContextNamePair classNameContextNamePair = getProviderClassNameAndContext(actionId);
		String className = classNameContextNamePair.getClassName();
		String contextName = classNameContextNamePair.getContextName();
		
		//If a class name was found, add the new parameter value
		if (className != null && className.length() > 0) {
			// Skipped when no matching provider was found or the match carried a
			// switchedPropertyRef, since both leave the class name null.
			action.setInputParameter(
					DefaultParameter.getInstance(INPUT_PROVIDER_CLASS_NAME, String.class), 
					className);
		}

		//If a context name (eg., a character substitution string) was found, add the new parameter value
		if (contextName != null && contextName.length() > 0) {
			action.setInputParameter(
					DefaultParameter.getInstance(DATA_MASK_CONTEXT_PARAM_NAME, String.class), 
					contextName);
		}
		
		// The rule-based branch returns true unless it throws, so in practice this 4785 check
		// fires when the switched lookup branch reports a missing piece.
		if (!populateSwitchParametersFromExtensionPoints(actionId, action)) {
			throw new PlanBuilderException(4785,
					null,
					"Problem configuring switch parameters");
		}
		
		ActionDescriptor actionDescriptor = null;
		// Example: actionId "com.ibm.nex.core.models.policy.metadatalessLookupSelectPolicy" passes
		// both id tests and takes the metadataless branch, while
		// "com.ibm.nex.core.models.policy.lookupSelectPolicy" passes only the first and uses the
		// extension point branch.
		if (isLookupSelectId(actionId)) {
			
			if (isMetadatalessLookupSelectId(actionId)) {
				
				// The descriptor gets a lookup data store session but no metadata, and a null
				// result becomes 4786.
				actionDescriptor = populateLookupDataStoreParametersForMetadatalessLookupSelect(actionId, action);
				if (actionDescriptor == null) {
					throw new PlanBuilderException(4786,
							null,
							"Problem configuring lookup data store parameters");
				}
			}
			else {
				
				// Builds the descriptor from the lookup data store and domain type policy
				// properties, and also sets the domain type to lookup column map on the action.
				actionDescriptor = populateLookupDataStoreParametersFromExtensionPoints(actionId, action);
				
				if (actionDescriptor == null) {
					throw new PlanBuilderException(4786,
							null,
							"Problem configuring lookup data store parameters");
				}
			}
		}
		else {
			// Non-lookup actions run against whatever sessions, metadata, plan and model the
			// caller set; any of these left unset stays null in the descriptor.
			DefaultActionDescriptor defaultActionDescriptor = new DefaultActionDescriptor();
			defaultActionDescriptor.setSourceSession(sourceSession);
			defaultActionDescriptor.setSourceMetadata(sourceMetadata);
			defaultActionDescriptor.setSinkSession(sinkSession);
			defaultActionDescriptor.setSinkMetadata(sinkMetadata);
			defaultActionDescriptor.setDataAccessPlan(dataAccessPlan);
			defaultActionDescriptor.setSourceDAM(sourceDAM);
			defaultActionDescriptor.setActionID(actionId);
			actionDescriptor = defaultActionDescriptor;
		}
		
		ParameterWiringMap parameterWiringMap = operationContext.getParameterWiringMap();

		if (!inputParameterPathMap.isEmpty()) {
			
			// Wiring entries are registered per action, so the same Parameter can be wired
			// differently for other actions in the same operation context.
			for(Map.Entry<Parameter, String> entry : inputParameterPathMap.entrySet()) {
				 parameterWiringMap.addInputParameter(action, entry.getKey(), entry.getValue());
			}
			
		}

		if (!outputParameterPathMap.isEmpty()) {
			
			for(Map.Entry<Parameter, String> entry : outputParameterPathMap.entrySet()) {
				 parameterWiringMap.addOutputParameter(action, entry.getKey(), entry.getValue());
			}
		
		}

		
		try {
			// Inputs are resolved through the wiring map before setUpAction, so wired values are
			// already on the action when it configures itself against the descriptor.
			parameterWiringMap.setActionInputs(action);
			
			// A false return and an ActionException both surface as 4787; only the exception case
			// keeps a cause.
			if (!action.setUpAction(actionDescriptor)) {
				throw new PlanBuilderException(4787, 
						new String[] { actionId },
						"Failed to setup action " 
						+ actionId 
						+ ". setUpAction() returned false." );
			}
		}
		catch (ActionException e) {
			throw new PlanBuilderException(4787, 
					new String[] { actionId },
					"Failed to setup action " + actionId,
					e);
		}

		return actionPlan;

	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#clear()
	 */
	@Override
	public void clear() {

		// Resets the per-plan inputs. actionId, artifactManager, dataStoreCreator and
		// executionPlan keep their values across clear.
		this.sourceSession = null;
		this.sinkSession = null;
		this.sourceMetadata = null;
		this.sinkMetadata = null;
		this.dataAccessPlan = null;
		this.actionPlanType = null;
		this.sourceDAM = null;
		
		// The maps are emptied in place rather than replaced, so references previously returned by
		// getParameters see the cleared state.
		this.parameters.clear();
		this.inputParameterPathMap.clear();
		this.outputParameterPathMap.clear();
		
		this.operationContext = null;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#getActionId()
	 */
	@Override
	public String getActionId() {
		return actionId;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#getActionPlanType()
	 */
	@Override
	public ActionPlanType getActionPlanType() {
		return actionPlanType;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#getArtifactManager()
	 */
	@Override
	public ArtifactManager getArtifactManager() {
		return artifactManager;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#getDataAccessPlan()
	 */
	@Override
	public DataAccessPlan getDataAccessPlan() {
		return dataAccessPlan;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#getOperationContext()
	 */
	@Override
	public OperationContext getOperationContext() {
		return operationContext;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#getParameters()
	 */
	@Override
	public Map<Parameter, Object> getParameters() {

		// Returns the live map, so changes made through it are applied to the action on the next
		// build.
		return parameters;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#getSinkMetadata()
	 */
	@Override
	public Metadata getSinkMetadata() {
		return sinkMetadata;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#getSinkSession()
	 */
	@Override
	public Session getSinkSession() {
		return sinkSession;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#getSourceDAM()
	 */
	@Override
	public com.ibm.db.models.logical.Package getSourceDAM() {
		return sourceDAM;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#getSourceMetadata()
	 */
	@Override
	public Metadata getSourceMetadata() {
		return sourceMetadata;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#getSourceSession()
	 */
	@Override
	public Session getSourceSession() {
		return sourceSession;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#setActionId(java.lang.String)
	 */
	@Override
	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#setActionPlanType(com.ibm.nex.execution.plan.ActionPlanType)
	 */
	@Override
	public void setActionPlanType(ActionPlanType actionPlanType) {
		this.actionPlanType = actionPlanType;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#setArtifactManager(com.ibm.nex.executor.component.ArtifactManager)
	 */
	@Override
	public void setArtifactManager(ArtifactManager artifactManager) {
		this.artifactManager = artifactManager;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#setDataAccessPlan(com.ibm.nex.execution.plan.DataAccessPlan)
	 */
	@Override
	public void setDataAccessPlan(DataAccessPlan dataAccessPlan) {
		this.dataAccessPlan = dataAccessPlan;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#setOperationContext(com.ibm.nex.executor.component.OperationContext)
	 */
	@Override
	public void setOperationContext(OperationContext operationContext) {
		this.operationContext = operationContext;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#setSinkMetadata(com.ibm.nex.datastore.component.Metadata)
	 */
	@Override
	public void setSinkMetadata(Metadata sinkMetadata) {
		this.sinkMetadata = sinkMetadata;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#setSinkSession(com.ibm.nex.datastore.component.Session)
	 */
	@Override
	public void setSinkSession(Session sinkSession) {
		this.sinkSession = sinkSession;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#setSourceDAM(com.ibm.db.models.logical.Package)
	 */
	@Override
	public void setSourceDAM(com.ibm.db.models.logical.Package sourceDAM) {
		this.sourceDAM = sourceDAM;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#setSourceMetadata(com.ibm.nex.datastore.component.Metadata)
	 */
	@Override
	public void setSourceMetadata(Metadata sourceMetadata) {
		this.sourceMetadata = sourceMetadata;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#setSourceSession(com.ibm.nex.datastore.component.Session)
	 */
	@Override
	public void setSourceSession(Session sourceSession) {
		this.sourceSession = sourceSession;
	}
	
	/**
	 * Finds the masking provider class name and context name for the given action id
	 * from the first "dataMaskProvider" element whose "policyRef" refers to it.
	 * @param actionId
	 * @return the class name and context name; both are null if none were found
	 */
	protected ClassNameContextNamePair getProviderClassNameAndContext(String actionId) {
		
		String className = null;
		String contextName = null;
		boolean found = false;
		IExtensionPoint extensionPoint = 
			PolicyModelHelper.getDataMaskProviderExtensionPoint();
		// Scans every extension and configuration element until the first policyRef whose ref
		// equals the action id, then leaves all three loops.
		IExtension[] extensions = extensionPoint.getExtensions();

		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();
			for (IConfigurationElement configurationElement : configurationElements) {
				if (configurationElement.getName().equals(
						"dataMaskProvider")) {
					IConfigurationElement[] policyRefs = configurationElement
							.getChildren("policyRef");
					if (policyRefs != null && policyRefs.length > 0) {
						for (IConfigurationElement policyRef : policyRefs) {
							String policyId = policyRef.getAttribute("ref");
							// The ref is compared case-sensitively, unlike the equalsIgnoreCase
							// checks used to classify action ids.
							if (policyId.equals(actionId)) {
								String switchedPropertyRef = policyRef.getAttribute("switchedPropertyRef");
								// A match with a switchedPropertyRef still ends the search but
								// leaves both names null; switched providers are handled by the
								// switch parameter methods instead.
								if (switchedPropertyRef == null || switchedPropertyRef.isEmpty())
								{
									className = configurationElement.getAttribute("providerClass");
									contextName = configurationElement.getAttribute("providerContext");
								}
								// Setting found makes the two outer checks below break their loops
								// too, so later extensions are never read.
								found = true;
								break;
							}
						}
					}
					if (found)
					{
						break;
					}
				}
			}
			if (found)
			{
				break;
			}
		}
		
		return new ClassNameContextNamePair(className, contextName);
		
	}
	
	
	/**
	 * Extension points provide the data store masking providers for the level 2 policy.
	 * @param actionId
	 * @param action
	 * @return the action descriptor for the lookup data store, or null if it could not be configured
	 */
	protected ActionDescriptor populateLookupDataStoreParametersFromExtensionPoints(String actionId, Action action) throws PlanBuilderException {
		
		// Each early null return here makes build throw 4786.
		if (action == null || actionId == null || actionId.isEmpty())
		{
			return null;
		}
		// Only the plain lookup select id continues; build sends the two metadataless ids to the
		// other lookup method.
		if (!actionId.equalsIgnoreCase("com.ibm.nex.core.models.policy.lookupSelectPolicy"))
		{
			return null;
		}
		
		// Read from the action, so this depends on build having already copied the caller
		// parameters onto it.
		String lookupPolicyId = (String)action.getInputParameterValue("com.ibm.nex.core.models.policy.lookupPolicyNameProperty");
		
		if (lookupPolicyId == null || lookupPolicyId.isEmpty())
		{
			return null;
		}
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		Policy policyDescriptor = policyInfo.getPolicyById(lookupPolicyId);
		PolicyDomainTypeDescriptor domainType = policyInfo.getPolicyDomainTypeDescriptor( policyDescriptor );
		if (domainType == null) {
			return null;
		}
		
		//find the binding defined by the level 2 service design that is bound to the looked up level 1 policy
		PolicyBinding domainTypePolicyBinding = domainType.getDomainPolicyBindingForPolicy(lookupPolicyId);
		if (domainTypePolicyBinding == null)
		{
			return null;
		}
		// The request side of the connection comes from the execution plan's "Lookup Policy
		// Datastore" binding.
		PolicyBinding requestLookupDataStoreBinding = getLookupDataStoreBinding();
		if (requestLookupDataStoreBinding == null)
		{
			return null;
		}
		com.ibm.nex.model.policy.Policy requestLookupDataStorePolicy = requestLookupDataStoreBinding.getPolicy();
		if (requestLookupDataStorePolicy == null)
		{
			return null;
		}
		List<PolicyProperty>requestLookupDataStorePropertyList = requestLookupDataStorePolicy.getInputProperties();
		if (requestLookupDataStorePropertyList == null || requestLookupDataStorePropertyList.isEmpty()) {
			return null;
		}
		com.ibm.nex.model.policy.Policy domainTypePolicy = domainTypePolicyBinding.getPolicy();
		List<PolicyProperty>inputPropertyList = domainTypePolicy.getInputProperties();
		if (inputPropertyList == null || inputPropertyList.isEmpty()) {
			return null;
		}
		
		// Request properties come first and domain type properties second.
		// createActionDescriptorFromPolicyBindingPropertiesCommon keeps the last value seen per
		// id, so if both lists define dataStoreURL, the domain type policy's URL is the one used.
		List<PolicyProperty>mergedPropertyList = new ArrayList<PolicyProperty>(inputPropertyList.size() + requestLookupDataStorePropertyList.size());
		mergedPropertyList.addAll(requestLookupDataStorePropertyList);
		mergedPropertyList.addAll(inputPropertyList);
		
		//create the action descriptor
		ActionDescriptor actionDescriptor = createActionDescriptorFromPolicyBindingProperties(mergedPropertyList, policyInfo);
		
		PolicyProperty tableMapProperty = PolicyModelHelper.getInputProperty(domainTypePolicy,"com.ibm.nex.core.models.policy.domainTypeToLookupTableMapForDatastore");
				
		// The EMap entries are copied into a plain HashMap, so the action receives a java.util.Map
		// filled with the binding's entries at this moment.
		EMap<String,String> tableMap = ((MapPropertyBinding)tableMapProperty.getBinding()).getValueMap();
		Map<String, String>inputMap = new HashMap<String, String>();
		for (Map.Entry<String, String>entry: tableMap.entrySet()) {
			inputMap.put(entry.getKey(), entry.getValue());
		}
		
		action.setInputParameter(
				DefaultParameter.getInstance("com.ibm.nex.core.models.policy.inputDomainTypeToLookupColumnMapProperty", Map.class), inputMap);
		
		return actionDescriptor;
	}

	/**
	 * Metadataless variant: builds the lookup data store descriptor from the "Lookup Policy
	 * Datastore" binding alone, with no domain type policy, no table map and no lookup model. Any
	 * missing piece returns null, which build reports as 4786.
	 */
	protected ActionDescriptor populateLookupDataStoreParametersForMetadatalessLookupSelect(String actionId, Action action) throws PlanBuilderException {
		
		if (action == null || actionId == null || actionId.isEmpty())
		{
			return null;
		}
		// Repeats the id test so the method returns null if called directly with a
		// non-metadataless id.
		if (!isMetadatalessLookupSelectId(actionId))
		{
			return null;
		}
		
		String lookupPolicyId = (String)action.getInputParameterValue("com.ibm.nex.core.models.policy.lookupPolicyNameProperty");
		
		if (lookupPolicyId == null || lookupPolicyId.isEmpty())
		{
			return null;
		}
	
		PolicyBinding requestLookupDataStoreBinding = getLookupDataStoreBinding();
		if (requestLookupDataStoreBinding == null)
		{
			return null;
		}
		com.ibm.nex.model.policy.Policy requestLookupDataStorePolicy = requestLookupDataStoreBinding.getPolicy();
		if (requestLookupDataStorePolicy == null)
		{
			return null;
		}
		List<PolicyProperty>requestLookupDataStorePropertyList = requestLookupDataStorePolicy.getInputProperties();
		if (requestLookupDataStorePropertyList == null || requestLookupDataStorePropertyList.isEmpty()) {
			return null;
		}

		
		//create the action descriptor
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		
		// Passes useMetadata false, so the descriptor has the lookup session but no metadata or
		// model.
		ActionDescriptor actionDescriptor = 
			createActionDescriptorFromPolicyBindingPropertiesForMetadatalessLookupSelect(
					requestLookupDataStorePropertyList, 
					policyInfo);

		return actionDescriptor;
	}

	/**
	 * Extension points provide the data store masking providers for the level 2 policy.
	 * @param policyId
	 * @param action
	 * @return true if the switch parameters were configured
	 */
	protected boolean populateSwitchParametersFromExtensionPoints(String policyId, Action action) throws PlanBuilderException {
		
		// A false return here makes build throw 4785.
		if (action == null || policyId == null || policyId.isEmpty())
		{
			return false;
		}
		
		// Compared case-insensitively; only this one id takes the switched lookup branch, and
		// every other id uses the rule-based branch.
		if (policyId.equalsIgnoreCase("com.ibm.nex.core.models.policy.switchedLookupSelectPolicy"))
		{
			return populateSwitchedLookupDataStoreParametersFromExtensionPoints(policyId, action);
		}
		
		return populateRuleBasedSwitchParametersFromExtensionPoints(policyId, action);
	}
	

	/**
	 * Populates input parameter "com.ibm.nex.core.models.policy.providerCriteriaMap" which is a map of a regular expression to a provider
	 * class name. This parameter is used in the "default branch" of the "switch" in the "Switched Privacy Policy"
	 * 
	 * @param policyId
	 * @param action
	 * @return true
	 */
	protected boolean populateRuleBasedSwitchParametersFromExtensionPoints(String policyId, Action action) {
		try {
			//Map of regular expression to provider class name
			Map<String, String> providerMap = new HashMap<String, String>();
			//Map of regular expression to provider context
			Map<String, String> contextMap = new HashMap<String, String>();
			//Get the policy info from Core Policy plugin via the Policy Info object which
			//reads from extension points
			PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
			List<SwitchedPropertyDescriptor>switchedPropertyDescriptors = policyInfo.getSwitchedProperties(policyId);
			// No switched properties is a valid case: both maps stay empty, no parameter is set,
			// and the method still returns true.
			if (switchedPropertyDescriptors.isEmpty())
			{
				//Please note that this is not an error and we fall through
			}else {
					//get user supplied regular expressions from the request.
					//These override the extension point regular expressions below.
					Map<String,String>userRegexMapFromRequest = 
						getUserRegularExpressionFromRequest(policyInfo,policyId);
					
					
					// Each switched property can contribute several providers, and all of them go
					// into the same two maps.
					for (SwitchedPropertyDescriptor switchedPropertyDescriptor : switchedPropertyDescriptors) {
						List<DataMaskProviderDescriptor>providerDescriptors = switchedPropertyDescriptor.getDataMaskProviders();
						for (DataMaskProviderDescriptor providerDescriptor : providerDescriptors) {
							String providerId = providerDescriptor.getId();
							String regex = providerDescriptor.getRegex();
							//If the regular expression or the provider class name is missing, continue
							String providerClass = providerDescriptor.getProviderClassName();
							// A provider missing either its regex or its class name is skipped
							// silently, with nothing logged.
							if (regex == null || regex.isEmpty()) {
								continue;
							}
							if (providerClass == null || providerClass.isEmpty())
							{
								continue;
							}
							// A request regex replaces the extension regex by provider id; for
							// example, provider "p1" with regex "^A" and a request entry p1 → "^B"
							// is stored under "^B".
							if (providerId != null && userRegexMapFromRequest.containsKey(providerId)) {
								regex = userRegexMapFromRequest.get(providerId);
							}
							
							// Keyed by the final regex, so two providers ending with the same
							// regex leave only the later one's class and context.
							providerMap.put(regex, providerClass);
							
							String contextClassName = providerDescriptor.getProviderContextClassName();
							if (contextClassName != null && !contextClassName.isEmpty()) {
								contextMap.put(regex, contextClassName);
							}
						}
						
					}
			}
			
			//only add the parameter if the providerMap isn't empty
			if (!providerMap.isEmpty())
			{
				// Parameters are set only when non-empty, so actions without rule-based providers
				// never receive these keys.
				action.setInputParameter(DefaultParameter.getInstance(PROVIDER_CRITERIA_MAP_PARAM_NAME, Map.class), providerMap);
			}

			//only add the parameter if the contextMap isn't empty
			if (!contextMap.isEmpty())
			{
				action.setInputParameter(DefaultParameter.getInstance(ID_PROVIDER_CONTEXT_MAP_PARAM_NAME, Map.class), contextMap);
			}

		}
		catch (PlanBuilderException pbe) {
			// This method declares no checked exceptions, so failures reach build as unchecked
			// RuntimeExceptions rather than PlanBuilderException.
			throw new RuntimeException(pbe);
		}
		catch (CoreException ex) {
			throw new RuntimeException(ex);
		}
		return true;
	}
	
	
	/**
	 * Reads the userSuppliedRegexesProperty map from the execution plan binding for policyId,
	 * giving provider id → regex. Returns an empty map when the binding or its policy is missing.
	 */
	private Map<String, String> getUserRegularExpressionFromRequest(
			PolicyInfo policyInfo, String policyId) throws PlanBuilderException, CoreException {
		Map<String, String>regexMapFromRequest = new HashMap<String,String>();
		
		PolicyBinding switchedPrivacyBinding = getPolicyBinding(policyId);
		if (switchedPrivacyBinding == null)
		{
			return regexMapFromRequest;
		}
		com.ibm.nex.model.policy.Policy switchedBindingPolicy = switchedPrivacyBinding.getPolicy();
		if (switchedBindingPolicy == null)
		{
			return regexMapFromRequest;
		}
		try {
			// Entries with a null provider id are skipped; a null regex value is still stored.
			EMap<String, String>regexValues = PolicyModelHelper.getMapPropertyValues(switchedBindingPolicy, 
					"com.ibm.nex.core.models.policy.userSuppliedRegexesProperty");
	
			Set<String> set = regexValues.keySet();
			Iterator<String> it = set.iterator();
			while (it.hasNext())
			{
				String providerId = it.next();
				String regexValue = regexValues.get(providerId);
				
				if (providerId == null)
				{
					continue;
				}
				
				regexMapFromRequest.put(providerId, regexValue);
			}
		}
		catch(Exception e) {
			// Any failure while reading the property ends the scan and returns the entries
			// collected so far, which may be none.
			return regexMapFromRequest;
		}
		
		return regexMapFromRequest;
	}

	/**
	 * Returns null when no execution plan is set. Otherwise, among bindings of type id, returns
	 * the last one whose policy id also equals id, since the loop does not stop at the first
	 * match.
	 */
	private PolicyBinding getPolicyBinding(String id) throws PlanBuilderException {
		if (executionPlan == null )
		{
			return null;
		}
		
		List<PolicyBinding>policyBindings = PolicyModelHelper.getPolicyBindingsByType(executionPlan.getSourcePolicyBindings(), id);
		PolicyBinding foundBinding = null;
		if (policyBindings == null || policyBindings.size() == 0) {
			return null;
		}

		for(PolicyBinding policyBinding : policyBindings)
		{
			if (policyBinding.getPolicy().getId().equals(id)) {
				
				foundBinding =  policyBinding;
			}			
		}
		
		return foundBinding;
	}

	
	/**
	 * Switched lookup: for each data mask provider of the looked-up policy, builds a lookup data
	 * store descriptor keyed by the provider's regex, plus a regex → domain-type-to-column map and
	 * an optional default descriptor. Returns false when a prerequisite is missing; a bad provider
	 * is logged and skipped.
	 */
	protected boolean populateSwitchedLookupDataStoreParametersFromExtensionPoints(String policyId, Action action) throws PlanBuilderException {
		try {
			//map of the regular expression to the action descriptor.
			Map<String,ActionDescriptor>datastoreMap = new HashMap<String, ActionDescriptor>();
			//map of the regular expression to a map of the domain type to the lookup table column
			Map<String, Map<String, String>>regexToMapOfDomainToLookupColumnMap = new HashMap<String, Map<String, String>>();
			
			PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
			String lookupPolicyId = (String)action.getInputParameterValue("com.ibm.nex.core.models.policy.lookupPolicyNameProperty");
			
			if (lookupPolicyId == null || lookupPolicyId.isEmpty())
			{
				return false;
			}
			
			//get the Policy
			Policy lookupPolicy = policyInfo.getPolicyById(lookupPolicyId);
			// A missing policy and a missing domain type are logged before returning false, while
			// the missing request binding checks below return false without logging.
			if (lookupPolicy == null) {
				error("%s.populateSwitchedLookupDataStoreParametersFromExtensionPoints():  regular expression is null or empty for policy: %s", getClass().getCanonicalName(), policyId);
				return false;
			}
			
			PolicyDomainTypeDescriptor domainType = policyInfo.getPolicyDomainTypeDescriptor( lookupPolicy );
			if (domainType == null) {
				error("%s.populateSwitchedLookupDataStoreParametersFromExtensionPoints():  domain type descriptor is null for policy: %s", getClass().getCanonicalName(), policyId);
				return false;
			}
			
			//now find the data store policy binding
			PolicyBinding requestLookupDataStoreBinding = getLookupDataStoreBinding();
			if (requestLookupDataStoreBinding == null)
			{
				return false;
			}
			
			com.ibm.nex.model.policy.Policy requestLookupDataStorePolicy = requestLookupDataStoreBinding.getPolicy();
			if (requestLookupDataStorePolicy == null)
			{
				return false;
			}
			List<PolicyProperty>requestLookupDataStorePropertyList = requestLookupDataStorePolicy.getInputProperties();
			if (requestLookupDataStorePropertyList == null || requestLookupDataStorePropertyList.isEmpty()) {
				return false;
			}


			// These domain package bindings are the candidates matched against each provider's
			// referring policy ids.
			List<PolicyBinding>lookupMappingPolicyBindings = domainType.getDomainPolicyBindingsForDomainPackage();
			if (lookupMappingPolicyBindings == null || lookupMappingPolicyBindings.isEmpty()) {
				//There must be at least one lookup mapping policy binding which is bound to the policy being looked up (Level 1).
				//The lookup mapping policy has the data store for the mapping data.
				error("%s.populateSwitchedLookupDataStoreParametersFromExtensionPoints():  data store binding is null for policy: %s", getClass().getCanonicalName(), policyId);
				return false;
			}


			// Keyed by binding name; if two bindings share a name, the later one replaces the
			// earlier.
			Map<String, PolicyBinding>dataStoreBindingMap = new HashMap<String, PolicyBinding>();
			for (PolicyBinding lookupMappingPolicyBinding : lookupMappingPolicyBindings) {
				//Key on the name of the binding not the policy name.
				//This is because there may be multiple bindings to the same policy type
				//and the regular expression needs to match up to the respective policy binding.
				dataStoreBindingMap.put(lookupMappingPolicyBinding.getName(), lookupMappingPolicyBinding);
			}
			
			// Taken from the builder's own parameter map, under a String-typed parameter, before
			// build copies values to the action; when absent, no default descriptor is set.
			Object ddsObj = parameters.get(DefaultParameter.getInstance("com.ibm.nex.core.models.policy.defaultDataSource",String.class));
			String defaultDatastoreName = (String)ddsObj;
			ActionDescriptor defaultDatastoreActionDescriptor = null;
			//Get the policy info from Core Policy plugin via the Policy Info object which
			//reads from extension points
			List<SwitchedPropertyDescriptor>switchedPropertyDescriptors = policyInfo.getSwitchedProperties(lookupPolicyId);

			
			//get user supplied regular expressions from the request.
			//These regular expressions take precedence over the default set in the extension point.
			Map<String,String>userRegexMapFromRequest = 
				getUserRegularExpressionFromRequest(policyInfo,policyId);

			//for each switched property, we need to process the data masking providers.
			//A switched property can have one to many data masking providers
			for (SwitchedPropertyDescriptor switchedPropertyDescriptor : switchedPropertyDescriptors) {
				List<DataMaskProviderDescriptor>providerDescriptors = switchedPropertyDescriptor.getDataMaskProviders();
				//handle each data masking provider for the switched property
				for (DataMaskProviderDescriptor providerDescriptor : providerDescriptors) {
					
					String regex = providerDescriptor.getRegex();
					String providerId = providerDescriptor.getId();
					// Unlike the rule-based branch, a missing regex is logged here before the
					// provider is skipped.
					if (regex == null || regex.isEmpty()) {
						error("%s.populateSwitchedLookupDataStoreParametersFromExtensionPoints():  regular expression is null or empty for policy: %s", getClass().getCanonicalName(), policyId);
						continue;
					}
					
					if (providerId != null && userRegexMapFromRequest.containsKey(providerId)) {
						regex = userRegexMapFromRequest.get(providerId);
					}

					
					List<String> referringPolicyIds = providerDescriptor.getReferringPolicyIds();
					//get the data masking binding that matches the referring policy.
					//These policies are domain type Mapping policies which are bound to level 2 policies via the 
					//level 2 service binding options.
					//The first matching binding is used.
					PolicyBinding dataStoreBinding = null;
					// Referring ids are matched against binding names, and the first id that names
					// a known binding decides which data store is used.
					for (String referringPolicyId  : referringPolicyIds) {
						if (dataStoreBindingMap.containsKey(referringPolicyId)) {
							dataStoreBinding = dataStoreBindingMap.get(referringPolicyId);
							break;
						}
					}
					//There must be one binding. Precondition: there is one lookup mapping policy binding
					//corresponding to a domain type mapping policy binding (of the service design) defined
					//in the referring policies of the provider.
					//This provider regex is specific to a data masking binding (of the service design) which is
					//bound to a level 2 policy.
					if (dataStoreBinding == null) {
						error("%s.populateSwitchedLookupDataStoreParametersFromExtensionPoints():  cannot find policy binding for provider for for policy: %s", getClass().getCanonicalName(), policyId);
						continue;
					}
					
					//now get the corresponding data store policy
					com.ibm.nex.model.policy.Policy domainTypePolicy = dataStoreBinding.getPolicy();
					
					if (domainTypePolicy == null)
					{
						error("%s.populateSwitchedLookupDataStoreParametersFromExtensionPoints():  policy is null for provider for policy: %s", getClass().getCanonicalName(), policyId);
						continue;
					}
					
					List<PolicyProperty>properties = domainTypePolicy.getInputProperties();
					if (properties == null || properties.isEmpty())
					{
						error("%s.populateSwitchedLookupDataStoreParametersFromExtensionPoints():  properties list is null or empty for provider for policy: %s", getClass().getCanonicalName(), policyId);
						continue;
					}
					
					List<PolicyProperty>mergedPropertyList = new ArrayList<PolicyProperty>(properties.size() + requestLookupDataStorePropertyList.size());
					mergedPropertyList.addAll(requestLookupDataStorePropertyList);
					mergedPropertyList.addAll(properties);
					
					
					// Each surviving provider creates its own data store and session through the
					// data store creator, even when several providers resolve to the same binding.
					ActionDescriptor actionDescriptor = createActionDescriptorFromPolicyBindingProperties(mergedPropertyList, policyInfo);
					// A later provider with the same final regex replaces the earlier descriptor
					// and column map.
					datastoreMap.put(regex,actionDescriptor);
					
					// If several providers resolve to the default binding, the last one's
					// descriptor becomes the default.
					if (defaultDatastoreName != null && !defaultDatastoreName.isEmpty() && defaultDatastoreName.equals(dataStoreBinding.getName()))
					{
						defaultDatastoreActionDescriptor = actionDescriptor;
					}
					
					
					PolicyProperty tableMapProperty = PolicyModelHelper.getInputProperty(domainTypePolicy,"com.ibm.nex.core.models.policy.domainTypeToLookupTableMapForDatastore");
					
					EMap<String, String>tableMap = ((MapPropertyBinding)tableMapProperty.getBinding()).getValueMap();
					Map<String, String>inputMap = new HashMap<String, String>();
					for (Map.Entry<String, String>entry: tableMap.entrySet()) {
						inputMap.put(entry.getKey(), entry.getValue());
					}
					
					regexToMapOfDomainToLookupColumnMap.put(regex, inputMap);


				}
			}
			
			if (!datastoreMap.isEmpty())
			{
				action.setInputParameter(DefaultParameter.getInstance("com.ibm.nex.core.models.policy.dataSourceCriteriaMap", Map.class), datastoreMap);
			}
			
			if (!regexToMapOfDomainToLookupColumnMap.isEmpty())
			{
				action.setInputParameter(DefaultParameter.getInstance("com.ibm.nex.core.models.policy.switchedLookupRegexToMapOfInputDomainTypeToLookupColumnProperty", Map.class), regexToMapOfDomainToLookupColumnMap);
			}
			
			if (defaultDatastoreActionDescriptor != null) {
				action.setInputParameter(DefaultParameter.getInstance(DEFAULT_DATA_SOURCE_PARAM_NAME, ActionDescriptor.class), defaultDatastoreActionDescriptor);
			}
			
			// Returns true even when every provider was skipped and no parameter was set.
			return true;
		}
		catch (CoreException ex) {
			error("%s.populateSwitchedLookupDataStoreParametersFromExtensionPoints():  Exception occurred while examining extension points for regex to provider mapping for policy: %s. Message: %s", getClass().getCanonicalName(), policyId, ex.getMessage());
			// The message is logged before wrapping, because the RuntimeException escapes build
			// unchecked.
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Create an Action Descriptor for the policy property list.
	 * @param inputPropertyList
	 * @param policyInfo
	 * @return the created action descriptor
	 * @throws PlanBuilderException
	 */
	protected ActionDescriptor createActionDescriptorFromPolicyBindingProperties(List<PolicyProperty>inputPropertyList, PolicyInfo policyInfo) throws PlanBuilderException
	{
		return createActionDescriptorFromPolicyBindingPropertiesCommon(inputPropertyList,policyInfo,true);
	}
	
	/**
	 * Create an Action Descriptor for the policy property list.
	 * @param inputPropertyList
	 * @param policyInfo
	 * @param useMetadata whether to load the lookup model and set the metadata
	 * @return the created action descriptor
	 * @throws PlanBuilderException
	 */
	protected ActionDescriptor createActionDescriptorFromPolicyBindingPropertiesCommon(List<PolicyProperty>inputPropertyList, PolicyInfo policyInfo, boolean useMetadata) throws PlanBuilderException {
		
		// A data store creator must be set before any lookup path runs; otherwise every lookup
		// build fails with 4788.
		if (dataStoreCreator == null) {
			throw new PlanBuilderException(4788,null,"The data store creator is not set.");
		}
		
		String dataStoreName = null;
		String dataStoreUrl = null;
		String dataStoreUserName = null;
		String dataStoreEncryptedPassword = null;
		EMap<String,String> datastorePropertiesMap = null;

		String lookupLogicalModelPath = null;
		
		// Property ids are matched case-insensitively. Later properties overwrite earlier ones
		// with the same id, unknown ids are ignored, and values never seen stay null when passed
		// to the creator.
		for (PolicyProperty property  : inputPropertyList) {
			if (property.getId().equalsIgnoreCase("com.ibm.nex.core.models.policy.dataStoreName"))
			{
				dataStoreName = ((BaseJavaTypePropertyBinding)property.getBinding()).getValue();
			}
			else if (property.getId().equalsIgnoreCase("com.ibm.nex.core.models.policy.dataStoreURL"))
			{
				dataStoreUrl = ((BaseJavaTypePropertyBinding)property.getBinding()).getValue();
			}
			else if (property.getId().equalsIgnoreCase("com.ibm.nex.core.models.policy.dataStoreUserName"))
			{
				dataStoreUserName = ((BaseJavaTypePropertyBinding)property.getBinding()).getValue();
				
			}
			else if (property.getId().equalsIgnoreCase("com.ibm.nex.core.models.policy.dataStorePassword"))
			{
				dataStoreEncryptedPassword = ((BaseJavaTypePropertyBinding)property.getBinding()).getValue();
			}
			else if (property.getId().equalsIgnoreCase("com.ibm.nex.core.models.policy.dataStorePropertyMap"))
			{
				datastorePropertiesMap = ((MapPropertyBinding)property.getBinding()).getValueMap();
			}
			else if (property.getId().equalsIgnoreCase("com.ibm.nex.core.models.policy.lookupLogicalModelProperty"))
			{
				lookupLogicalModelPath = ((BaseJavaTypePropertyBinding)property.getBinding()).getValue();
			}
		}
		DefaultActionDescriptor actionDescriptor = new DefaultActionDescriptor();
		try {
			DataStore dataStore = dataStoreCreator.createDataStore(dataStoreName, dataStoreUrl, dataStoreUserName, dataStoreEncryptedPassword, datastorePropertiesMap);
			// Overrides are applied after creation, so they can change the values read from the
			// policy properties.
			dataStoreCreator.applyOverrides(dataStore);
			
			UserCredentials userCreds = dataStore.getUser();
			if (userCreds != null) {
				byte[] userNameBytes = userCreds.getUsername();
				if (userNameBytes != null) {
					// A user name held in the data store's credentials replaces the property
					// value; the bytes are decoded with the platform default charset.
					dataStoreUserName = new String(userNameBytes);
				}
			}


			// The data store is marked as a lookup store before a session is requested for it.
			SessionPool.markAsLookupDataStore(dataStore);
			Session session = dataStoreCreator.getSession(dataStore,dataStoreUserName);

			// Source and sink share one session, and there is no data access plan for lookup
			// reads.
			actionDescriptor.setSourceSession(session);
			actionDescriptor.setSinkSession(session);
			actionDescriptor.setDataAccessPlan(null);
			actionDescriptor.setActionID(actionId);
			
			if (useMetadata) {
				
				com.ibm.db.models.logical.Package lookupPackage = policyInfo.loadLookupModel(lookupLogicalModelPath);
			
				// The logical model loaded from the lookup model path is described by the lookup
				// session, and the resulting metadata serves as both source and sink metadata.
				Metadata metadata = session.describe(lookupPackage);
			
				actionDescriptor.setSourceMetadata(metadata);
				actionDescriptor.setSinkMetadata(metadata);
				actionDescriptor.setSourceDAM(lookupPackage);
			
			}

		}
		catch (CoreException e) {
			// Each of the three checked failures becomes 4507, naming the exception class and this
			// method.
			throw new PlanBuilderException(
					4507, 
					new String [] { e.getClass().getCanonicalName(), "DefaultActionPlanBuilder.createActionDescriptorFromPolicyBindingPropertiesCommon()" },
					"Unexpected exception {0} received by {1}.",
					e); 
		}
		catch (IOException e) {
			throw new PlanBuilderException(
					4507, 
					new String [] { e.getClass().getCanonicalName(), "DefaultActionPlanBuilder.createActionDescriptorFromPolicyBindingPropertiesCommon()" },
					"Unexpected exception {0} received by {1}.",
					e); 
		}
		catch (DatastoreException e) {
			throw new PlanBuilderException(
					4507, 
					new String [] { e.getClass().getCanonicalName(), "DefaultActionPlanBuilder.createActionDescriptorFromPolicyBindingPropertiesCommon()" },
					"Unexpected exception {0} received by {1}.",
					e); 
		}

		return actionDescriptor;
	}

	/**
	 * Create an Action Descriptor for the policy property list for the Metadataless Lookup Select Policy.
	 * Note that metadata and data access plans are not applicable in this scenario.
	 * @param inputPropertyList
	 * @param policyInfo
	 * @return the created action descriptor
	 * @throws PlanBuilderException
	 */
	protected ActionDescriptor createActionDescriptorFromPolicyBindingPropertiesForMetadatalessLookupSelect(List<PolicyProperty>inputPropertyList, PolicyInfo policyInfo) throws PlanBuilderException
	{
		return createActionDescriptorFromPolicyBindingPropertiesCommon(inputPropertyList,policyInfo,false);
	}

	/**
	 * Creates lookup data stores and their sessions; clear does not reset it.
	 */
	private DataStoreCreator dataStoreCreator = null;

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#getDataStoreCreator()
	 */
	@Override
	public DataStoreCreator getDataStoreCreator() {
		return dataStoreCreator;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#setDataStoreCreator(com.ibm.nex.execution.plan.DataStoreCreator)
	 */
	@Override
	public void setDataStoreCreator(DataStoreCreator dataStoreCreator) {
		this.dataStoreCreator = dataStoreCreator;
	}
	
	/**
	 * Supplies the source policy bindings searched by getPolicyBinding and
	 * getLookupDataStoreBinding; clear does not reset it.
	 */
	private com.ibm.nex.model.svc.ExecutionPlan executionPlan = null;
	
	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#getExecutionPlan()
	 */
	@Override
	public com.ibm.nex.model.svc.ExecutionPlan getExecutionPlan() {
		return executionPlan;
	}

	/**
	 * @see com.ibm.nex.execution.plan.ActionPlanBuilder#setExecutionPlan(com.ibm.nex.model.svc.ExecutionPlan)
	 */
	@Override
	public void setExecutionPlan(com.ibm.nex.model.svc.ExecutionPlan executionPlan) {
		this.executionPlan = executionPlan;
	}
	
	private PolicyBinding getLookupDataStoreBinding() throws PlanBuilderException {
		// Reads the execution plan without a null guard, so lookup builds need setExecutionPlan to
		// have been called first.
		List<PolicyBinding> policyBindings = PolicyModelHelper.getPolicyBindingsByType(executionPlan.getSourcePolicyBindings(), "com.ibm.nex.ois.runtime.policy.dataStorePolicy");
		PolicyBinding foundBinding = null;
		if (policyBindings == null || policyBindings.size() == 0) {
			return null;
		}

		for(PolicyBinding policyBinding : policyBindings)
		{
			// The name is matched exactly, and the last matching binding wins because the loop
			// keeps going.
			if (policyBinding.getName().equals("Lookup Policy Datastore")) {
				
				foundBinding =  policyBinding;
			}
				
		}
		
		return foundBinding;
	}
	
	private void logPolicyActionProblemAndThrowPlanBuilderException(int errorCode, String defaultMessage, String[]arguments) 
	throws PlanBuilderException {
		// Logs under the given code, then tries the message manager for a localized text with the
		// same arguments.
		error(errorCode, defaultMessage, arguments );
		
		String ditaMessage = Activator.getDefault().getMessageManager().getMessage(errorCode, arguments);
		if (ditaMessage == null) {
			error(1004, "Error Code %d not known.  Unknown error.",new String [] {String.valueOf(errorCode)});
			// Example: defaultMessage "The policy with ID {0} is not available..." with arguments
			// {actionId} yields the text with the id substituted for both {0} placeholders.
			ditaMessage = MessageFormat.format(defaultMessage, (Object []) arguments);
		}

		// The thrown exception always carries code 1004; the caller's code is used only for
		// logging and the message lookup.
		throw new PlanBuilderException(1004, null, ditaMessage);
	}

	/**
	 * Return true if the action id is that of a lookup select policy.  False otherwise.
	 * @param actionId
	 * @return whether the action id is a lookup select policy id
	 */
	private boolean isLookupSelectId(String actionId) {
		// Case-insensitive match against three ids; for example,
		// "COM.IBM.NEX.CORE.MODELS.POLICY.LOOKUPSELECTPOLICY" counts as a lookup select id.
		if (!actionId.equalsIgnoreCase("com.ibm.nex.core.models.policy.lookupSelectPolicy") &&
			!actionId.equalsIgnoreCase("com.ibm.nex.core.models.policy.metadatalessLookupSelectPolicy") &&
			!actionId.equalsIgnoreCase("com.ibm.nex.core.models.policy.freeformMetadatalessLookupSelectPolicy"))
			{
			return false;
		}
		return true;
	}
	
	/**
	 * Return true if the action id is that of a metadataless lookup select policy.  False otherwise.
	 * @param actionId
	 * @return whether the action id is a metadataless lookup select policy id
	 */
	private boolean isMetadatalessLookupSelectId(String actionId) {
		// Accepts a subset of the ids that isLookupSelectId accepts, so a true result here always
		// implies a true result there.
		if (!actionId.equalsIgnoreCase("com.ibm.nex.core.models.policy.metadatalessLookupSelectPolicy") &&
			!actionId.equalsIgnoreCase("com.ibm.nex.core.models.policy.freeformMetadatalessLookupSelectPolicy"))
			{
			return false;
		}
		return true;
	}
}
