/*
 * Turns a service access plan into an execution plan and then into an executor service request.
 * createServiceRequest calls createExecutionPlan, then adds driver jar artifacts, licenses and
 * diagnostics settings. createExecutionPlan deep-copies the source bindings of the referenced data
 * access plan and trims the logical models to the traversed entities. When relationships are
 * ignored, it prunes policies for entities that are not traversed. It then expands lookup policies
 * into chains of sub-policies, inserts runtime data store bindings, and finally rewrites the
 * selection and update policy ids from data store capabilities. The remaining public helpers check
 * compatibility, close editors, build maps and manage data store references for callers elsewhere.
 */
package com.ibm.nex.datatools.svc.ui.util;

import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.datatools.models.ui.DatasourceReferenceTypes;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.LicenseContributorDescriptor;
import com.ibm.nex.core.models.policy.PolicyBindingStatusType;
import com.ibm.nex.core.models.policy.PolicyDomainTypeDescriptor;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.DataStoreCapabilitiesDescriptor;
import com.ibm.nex.core.models.svc.DataStoreDescriptorCache;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.logical.ui.ext.util.TransformUtils;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.TargetInsertUpdateAction;
import com.ibm.nex.datatools.svc.ui.editors.ServiceAccessPlanEditorInput;
import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.JavaType;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.ArtifactType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.DataStore;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.model.svc.ExecutionPlan;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.ServiceLogLevel;
import com.ibm.nex.model.svc.ServiceNotification;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.ois.runtime.PolicyType;
import com.ibm.nex.ois.runtime.PolicyTypeKind;
import com.ibm.nex.ois.runtime.ProductPlatform;
import com.ibm.nex.ois.runtime.ProductVersion;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xml.type.internal.DataValue;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingFactory;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Every member is static, so the class is used as a namespace. Helpers such as getRootPackage,
 * getLogicalModelObject and getDataStorePackages are called unqualified and come from
 * ModelUIHelper. The static repository field is resolved from the data store activator when the
 * class is initialised, so that activator must be available before any method here runs.
 */
public class ServiceModelUIHelper extends ModelUIHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/** The Data source repository internal service. */
	private final static OptimDataSourceRepository repository = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();

	/**
	 * Annotation key read by isNativeService. A service is native only when its value equals TRUE,
	 * ignoring case, and native services get native data store bindings in
	 * getRuntimePolicyBinding.
	 */
	public static final String NATIVE_SERVICE = "OPTIM_NATIVE_SERVICE";

	/**
	 * Platform id compared with Service.getProductPlatform in getTargetDataStorePolicies, and used
	 * by removeIncompatiblePolicies to look up the product versions whose policy maps decide which
	 * privacy policies survive.
	 */
	public static final String SOA_PRODUCT_PLATFORM = "com.ibm.nex.ois.runtime.productplatform.soa";

	public static final String SERVICE_IDENTIFIER = "SERVICE_IDENTIFIER";
	/**
	 * Convert the service plan to a enterprise service request
	 * @param servicePlan
	 * @return
	 * @throws CoreException 
	 */
	public static ExecutorServiceRequest createServiceRequest(ServiceAccessPlan servicePlan) throws CoreException {
		// Delegates with includeArtifacts set to true, so the request lists the JDBC driver jars
		// of every non-native data store found in the plan.
		return createServiceRequest(servicePlan, true);
	}
	
	/**
	 * Convert the service plan to a enterprise service request
	 * @param servicePlan
	 * @param includeArtifacts
	 * @return
	 * @throws CoreException 
	 */
	public static ExecutorServiceRequest createServiceRequest(ServiceAccessPlan servicePlan, boolean includeArtifacts) throws CoreException {
		// Every Throwable, including runtime errors from the model helpers, is logged and rethrown
		// as a CoreException that carries the original as its cause. Callers therefore only ever
		// handle CoreException.
		try {
			ExecutionPlan executionPlan = createExecutionPlan(servicePlan);
			ExecutorServiceRequest serviceRequest = SvcFactory.eINSTANCE.createExecutorServiceRequest();

			// The service name comes from the Service that contains the plan. A plan held by
			// anything else leaves both the service name and the request name unset.
			EObject container = servicePlan.eContainer();
			if (container != null && container instanceof Service){
				serviceRequest.setServiceName(((Service) container).getName());
				serviceRequest.setName(((Service) container).getName());
			}

			// Artifacts are collected before licenses and diagnostics. All three read only the
			// finished execution plan, so their relative order does not change the result.
			if (includeArtifacts){
				updateRequiredArtifacts(executionPlan, serviceRequest);
			}

			// Licenses are derived from the execution plan's source bindings after
			// createExecutionPlan has rewritten, expanded and filtered them. The licenses
			// therefore match the policies that will actually run.
			updateLicenses(executionPlan, serviceRequest);

			updateDiagnosticsPolicy(executionPlan, serviceRequest);

			// The plan is attached last, after every derived field has been filled from it.
			serviceRequest.setExecutionPlan(executionPlan);
			return serviceRequest;

		} catch (Throwable t) {
			ServiceUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.svc.ui", "Error creating service request", t);
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.svc.ui", t
					.getLocalizedMessage(), t));
		}
	}

	/**
	 * @param executionPlan
	 * @param serviceRequest
	 */
	private static void updateDiagnosticsPolicy(ExecutionPlan executionPlan,
			ExecutorServiceRequest serviceRequest) throws CoreException {
		// Only the first diagnostics binding among the target bindings is used; any others are
		// ignored.
		List<PolicyBinding> diagnosticsPolicyList = ServiceModelHelper.getTargetPolicyBindingsByPolicyID(executionPlan, "com.ibm.nex.ois.runtime.policy.serviceDiagnosticsPolicy");

		if (diagnosticsPolicyList.size() > 0){
			PolicyBinding diagnosticsPolicy = diagnosticsPolicyList.get(0);

			//Log level
			String logLevelProperty = PolicyModelHelper.getPropertyValue(diagnosticsPolicy.getPolicy(), "com.ibm.nex.core.models.policy.serviceLogLevel");

			if (logLevelProperty != null){
				// ServiceLogLevel.get looks the enum up by its literal. An unknown literal returns
				// null and leaves the request's default log level in place.
				ServiceLogLevel logLevel = ServiceLogLevel.get(logLevelProperty);
				if (logLevel != null){
					serviceRequest.setLogLevel(logLevel);
				}
			}

			//Notifications
			String emitNotification = PolicyModelHelper.getPropertyValue(diagnosticsPolicy.getPolicy(), "com.ibm.nex.core.models.policy.emitNotifications");
			// Only the exact lowercase string true turns notifications on. Values such as TRUE or
			// yes leave the request without a notification.
			if (emitNotification != null && emitNotification.equals("true")){


				String notificationInterval = PolicyModelHelper.getPropertyValue(diagnosticsPolicy.getPolicy(), "com.ibm.nex.core.models.policy.notificationsIntervalInEntities");
				// A notification is created only when an interval is present. A non-numeric
				// interval such as abc falls back to 100, and 250 is used as 250. A negative value
				// like -5 still parses and is stored unchanged.
				if (notificationInterval != null){
					BigInteger number = null;
					try {
						number = new BigInteger(notificationInterval);
					} catch (NumberFormatException e){
						number = new BigInteger("100");
					}

					ServiceNotification notification = SvcFactory.eINSTANCE.createServiceNotification();
					notification.setEntityCount(number);
					serviceRequest.setNotification(notification);
				}
			}
		}

	}

	/**
	 * @param executionPlan
	 * @param serviceRequest
	 */
	private static void updateLicenses(ExecutionPlan executionPlan,
			ExecutorServiceRequest serviceRequest) throws CoreException {

		// Licenses are added directly into the list returned by the request, and nothing writes
		// them back afterwards. Each source binding contributes the licenses of its policy,
		// skipping duplicates.
		List<PolicyBinding> bindings = executionPlan.getSourcePolicyBindings();
		List<String> existingLicenses = serviceRequest.getRequiredLicenses();

		for (PolicyBinding policyBinding : bindings) {
			updateRequiredLicense(existingLicenses, policyBinding.getPolicy());
		}

		// When no source policy resolved to any license, every license registered for the privacy
		// policy type kind is added. This keeps the request from going out with an empty license
		// list.
		if (existingLicenses.isEmpty()) {
			PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
			List<LicenseContributorDescriptor> contribs = policyInfo.findLicenseByPolicyTypeKind("com.ibm.nex.ois.runtime.policytypekind.privacy");
			for (LicenseContributorDescriptor contrib : contribs) {
				existingLicenses.add(contrib.getId());
			}
		}
	}

	/**
	 * Add required artifacts
	 * @param executionPlan
	 * @param serviceRequest
	 * @throws CoreException 
	 */
	private static void updateRequiredArtifacts(ExecutionPlan executionPlan,ExecutorServiceRequest serviceRequest) throws CoreException {
		// The list holds one DataStore per data store policy binding, with source bindings first
		// and then target bindings. The same store may appear twice, but addRequiredArtifact drops
		// repeated jar URIs.
		List<DataStore> datastores = getDatastores(executionPlan);

		for(DataStore datastore : datastores){
			String dataStoreType = datastore.getType();

			// ODS, native RDB and directory stores need no driver jars, so they add no artifacts.
			if(dataStoreType.equals(DataStoreType.ODS.getLiteral()) ||
					dataStoreType.equals(DataStoreType.RDB_NATIVE.getLiteral()) ||
					dataStoreType.equals(DataStoreType.DIRECTORY.getLiteral())){	
				//  skip this datastore
			}
			else{
				EMap<String,String> props = datastore.getProperties();

				// The driver jar property holds one path or several paths separated by semicolons.
				// A missing or empty value is only logged, so the request is still built without
				// that store's driver.
				String jarList = props.get("org.eclipse.datatools.connectivity.db.driverJars");
				if(jarList == null || jarList.isEmpty()){	
					ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", 
							"Jar list is null or empty for datastore " + datastore.getName() + ". Unable to add artifact dependency to request!!");
				}
				else{

					// Without a semicolon the whole value is one jar. Otherwise it is split, and
					// each piece goes through the same platform-URI and file-URI handling.
					int jarIndex = jarList.indexOf(';');
					if(jarIndex < 0){
						// add in this jar file
						URI jarURI = null;
						// Values beginning with platform:/ are kept as platform URIs. Anything
						// else is treated as a file system path and converted with createFileURI.
						if (isPlatformURI(jarList)){
							jarURI = URI.createURI(jarList);
						}

						// If the file URI cannot be built, the text up to and including jar: is
						// dropped and conversion is tried once more; for example jar:/lib/d.jar
						// becomes /lib/d.jar. The retry sits outside the try, so a second
						// IllegalArgumentException reaches createServiceRequest and is rethrown as
						// a CoreException.
						try {
							if (jarURI == null){
								jarURI = URI.createFileURI(jarList);
							}
							addRequiredArtifact(serviceRequest, jarURI.toString());
						} catch (IllegalArgumentException e) {
//							 eat this exception and try again without "jar:"
							int index = jarList.indexOf("jar:");
							if (index != -1){
								jarList = jarList.substring(index + 4);
							}
							
							jarURI = URI.createFileURI(jarList);
							addRequiredArtifact(serviceRequest, jarURI.toString());
						}
					}
					else {
						// For a value such as a.jar;platform:/plugin/x/b.jar, the first piece
						// becomes a file URI and the second is kept as a platform URI. Each result
						// passes through addRequiredArtifact's duplicate check.
						String [] jars = jarList.split(";");
						for (String jar : jars) {
							URI jarURI = null;
							if (isPlatformURI(jar)){
								jarURI = URI.createURI(jar);
							}
							
							try {
								if (jarURI == null){
									jarURI = URI.createFileURI(jar);
								}
								addRequiredArtifact(serviceRequest, jarURI.toString());
							} catch (IllegalArgumentException e) {
//								 eat this exception and try again without "jar:"
								int index = jar.indexOf("jar:");
								if (index != -1){
									jar = jar.substring(index + 4);
								}
								
								jarURI = URI.createFileURI(jar);
								addRequiredArtifact(serviceRequest, jarURI.toString());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * @param uri
	 * @return
	 */
	private static boolean isPlatformURI(String uri) {

		// The prefix test is case-sensitive. PLATFORM:/x is therefore treated as a file path.
		if (uri.startsWith("platform:/"))
			return true;

		return false;
	}

	/**
	 * @param executionPlan
	 * @return
	 * @throws CoreException 
	 */
	private static List<DataStore> getDatastores(ExecutionPlan executionPlan) throws CoreException {
		// Both source and target bindings are scanned because a data store can be bound on either
		// side. A binding that createDataStoreFromPolicyBinding cannot turn into a DataStore
		// yields null and is skipped.
		List<DataStore> datastores = new ArrayList<DataStore>();

		List<PolicyBinding> bindings = new ArrayList<PolicyBinding>();
		bindings.addAll(executionPlan.getSourcePolicyBindings());
		bindings.addAll(executionPlan.getTargetPolicyBindings());
		for (PolicyBinding binding : bindings) {
			if (binding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")){
				DataStore datastore = ServiceModelHelper.createDataStoreFromPolicyBinding(binding);
				if (datastore != null){
					datastores.add(datastore);
				}
			}
		}

		return datastores;
	}

	/**
	 * Generate a ExecutionPlan from a ServiceAccessPlan <br>
	 * The service plan can have multiple source policy bindings and target policy bindings. <br>
	 * 
	 * @param servicePlan
	 * @return
	 * @throws CoreException
	 */
	public static ExecutionPlan createExecutionPlan(ServiceAccessPlan servicePlan) throws CoreException {
		// The container is cast without a check. Any container other than a Service throws
		// ClassCastException. A plan with no container gives a null service, which isNativeService
		// treats as non-native.
		Service service = (Service) servicePlan.eContainer();
		ExecutionPlan executionPlan = SvcFactory.eINSTANCE.createExecutionPlan();
		// The execution plan keeps the same referenced model paths. The loop below uses them to
		// find which logical models hold the source and target entities.
		List<String> modelPaths = servicePlan.getReferencedModelPaths();
		executionPlan.getReferencedModelPaths().addAll(modelPaths);

		// This selection binding comes from a separate call to getSourcePolicyBindingCopies, so it
		// is not the same object as the selection binding in sourcePolicyBindings. The pruning
		// steps below edit only the latter, while traversal and the ignored-relationship lookup
		// read this one.
		PolicyBinding selectionPolicyBinding = getSelectionPolicyBindingCopy(servicePlan);
		// The traversed list holds reference entities first, then the start entity, then the
		// related entities reached by traversal. Its first element decides which model is treated
		// as the source model.
		List<String> selectedEntities = getTraversedEntities(selectionPolicyBinding);
		PolicyBinding updatePolicyBinding = getTargetUpdatePolicyBindingCopy(servicePlan);

		// The execution plan cannot be built without an update policy, because the target entities
		// and the target data store references are both read from it.
		if (updatePolicyBinding == null) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.svc.ui", "Update policy binding not found!!"));
		}

		// The update policy's property map is keyed by target entity path, and its first path
		// picks the target model in the loop below.
		List<String> updatedEntities = ServiceUIHelper.getUpdatePolicyEntitiesPaths(updatePolicyBinding);

		// Only the first selected path and the first updated path are matched against each model
		// path, so both lists must be non-empty. The first matching model becomes the source. Once
		// the flag is set, the else branch can match a model to the target entities, and a model
		// that matched as source in the same iteration is not also taken as target.
		boolean sourceModelCreated = false;
		for (String modelPath : modelPaths) {
			SQLObject model = ModelUIHelper.getLogicalModelObject(modelPath);
			if (selectedEntities.get(0).startsWith(modelPath) && sourceModelCreated == false) {
				// copyPackage returns null when none of the selected paths lie under the model. In
				// that case nothing is added, the flag stays false, and a later model path can
				// still supply the source package.
				com.ibm.db.models.logical.Package sourcePackage = copyPackage((com.ibm.db.models.logical.Package) model, selectedEntities);
				if (sourcePackage != null){
					// Each copied package gets a creation timestamp in its UDP annotation before
					// it joins the plan's execution models.
					addTimeStampAnnotation(sourcePackage);
					executionPlan.getExecutionModels().add(sourcePackage);
					sourceModelCreated = true;
				}
			} else if (updatedEntities.get(0).startsWith(modelPath)) {
				com.ibm.db.models.logical.Package rootPackage = copyPackage((com.ibm.db.models.logical.Package) model,updatedEntities);
				if (rootPackage != null){
					addTimeStampAnnotation(rootPackage);
					executionPlan.getExecutionModels().add(rootPackage);
				}
			}
		}

		// Copy all of the source policy bindings and 
		//    store the policy bindings in the execution plan
		List<PolicyBinding> sourcePolicyBindings = getSourcePolicyBindingCopies(servicePlan);
		// Runtime data store bindings are inserted right after the selection policy before any
		// pruning happens. The data store references are therefore resolved while every source
		// policy is still present.
		updateSourcePolicyDataSources(service, sourcePolicyBindings);

		List<String> ignoreRels = null;
		// If reading the ignored relationships fails, ignoreRels stays null and all three later
		// pruning steps are skipped. If a later call in this block fails after the list was read,
		// ignoreRels stays set and the target-side pruning still runs.
		try {
			ignoreRels = PolicyModelHelper
			.getListPropertyPaths(selectionPolicyBinding
					.getPolicy(),
					"com.ibm.nex.core.models.policy.ignoredRelationships");

			// With no ignored relationship every related entity is traversed, so there is nothing
			// to prune.
			if (ignoreRels != null && ignoreRels.size() > 0) {
				removeUntraversedEntitiesFromSelectionPolicy(selectedEntities, sourcePolicyBindings);

				// Get the referenced data access plan.
				DataAccessPlan dap = getReferencedDataAccessPlan(servicePlan);
				removeUntraversedEntitySourcePolicyBindings(selectedEntities, dap, sourcePolicyBindings);
			}
		} catch (CoreException e) {
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",
					"ServiceModelUIHelper.createExecutionPlan() : "
							+ e.getMessage());
		}

		// Adjust legacy lookup policies to make them SOA-compatible
		adjustSOALegacyLookupPolicies(sourcePolicyBindings);
		
		// Lookup policies that fit distributed execution are expanded after the legacy groups are
		// adjusted. removeIncompatiblePolicies runs last, so the newly generated sub-bindings are
		// also checked against the known policy versions.
		synthesizeSOALookupPoliciesFromDistributedCompatibleLookupPolicies(sourcePolicyBindings);
		removeIncompatiblePolicies(sourcePolicyBindings, servicePlan.getName());

		// This is the only place the filtered and expanded source bindings join the plan. Later
		// steps only read them, through handleDataStoreExtensions and updateTargetDataSources.
		executionPlan.getSourcePolicyBindings().addAll(sourcePolicyBindings);

		// Copy or auto generate the source to target map and store it in the execution plan
		if (servicePlan.getSourceToTargetMap() == null){
			// An automatic map is built only when the plan has no source-to-target map. More than
			// one source or target package aborts, and an empty list fails at get(0). The map
			// comes from PolicyModelHelper.createAutoMap, not from the createAutoMap method in
			// this class.
			List<com.ibm.db.models.logical.Package> sourceModels = getSelectionPolicyModels(selectionPolicyBinding);
			if (sourceModels.size() > 1){
				String msg = "Source to target map must exist. Auto map is not supported for more than one models.";
				throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.svc.ui", msg));
			}
			
			List<com.ibm.db.models.logical.Package> targetModels = getUpdatePolicyModels(updatePolicyBinding);
			if (targetModels.size() > 1){
				String msg = "Source to target map must exist. Auto map is not supported for more than one models.";
				throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.svc.ui", msg));
			}
			
			String sourceDAMPath = ServiceModelHelper.getDataAccessModelPath(sourceModels.get(0));
			String targetDAMPath = ServiceModelHelper.getDataAccessModelPath(targetModels.get(0));
			executionPlan.setSourceToTargetMap(PolicyModelHelper.createAutoMap(sourceDAMPath,targetDAMPath,
					sourceModels.get(0), targetModels.get(0)));		
		}
		else {
			// An explicit map on the service plan is set on the execution plan directly, not
			// rebuilt.
			executionPlan.setSourceToTargetMap(servicePlan.getSourceToTargetMap());
		}
		
		// The target policy bindings are in the service plan and can be directly used to generate the execution plan.
		if (ignoreRels != null && !ignoreRels.isEmpty()) {
			// This must run after the map is set, because it walks the map to pair source entities
			// with target entities. The updated paths are read again afterwards so that the later
			// pruning sees the reduced update map.
			removeUntraversedEntityFromUpdatePolicy(selectedEntities,executionPlan, updatePolicyBinding);
			updatedEntities = ServiceUIHelper.getUpdatePolicyEntitiesPaths(updatePolicyBinding);
		}

		// This replaces the policy of every JavaScript target binding on the service plan itself.
		// Each file path is swapped for Base64 content before the target bindings are pruned and
		// copied into the execution plan.
		updateJavaScriptPoliciesForExecutionPlan(servicePlan);

		// The target list is the service plan's own list, not a copy. Pruning and data store
		// insertion below change it in place before it is added to the execution plan.
		List<PolicyBinding> targetPolicies = servicePlan.getTargetPolicyBindings();

		if (ignoreRels != null && !ignoreRels.isEmpty()) {
			updateUntraversedEntityTargetPolicyBindings(updatedEntities, targetPolicies);
		}

		// Target data store bindings are added only for update-policy references that no source
		// binding already supplies.
		updateTargetDataSources(service, sourcePolicyBindings, targetPolicies);

		executionPlan.getTargetPolicyBindings().addAll(targetPolicies);

		// after the execution plan is complete, use its information to 
		// update the data store extensions
		handleDataStoreExtensions(executionPlan);
		return executionPlan;
	}
	
	private static void removeIncompatiblePolicies(List<PolicyBinding> sourcePolicies, String serviceName) { 
		// Every product version on the service platform is checked. A privacy policy is kept if at
		// least one version recognises it, directly or through an equivalent id.
		RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
		ProductPlatform soaPlatForm = runtimeInfo.getProductPlatformById(SOA_PRODUCT_PLATFORM);
		List<ProductVersion> versions = runtimeInfo.getProductVersionsForPlatform(soaPlatForm);
		List<PolicyBinding> incompatiblePolicies = new ArrayList<PolicyBinding>();
		for(PolicyBinding binding : sourcePolicies) {
			String policyId = binding.getPolicy().getId();
			boolean found = false;
			// Non-privacy policies are always kept. Only privacy policies are checked against the
			// versions.
			if (PrivacyPolicyHelper.isPrivacyPolicy(binding)) {
				for(ProductVersion version : versions) {
					// A null equivalent means the version has no renamed id for this policy, so
					// the original id is tested as it is.
					String desiredPolicyId = runtimeInfo.getEquivalentPolicyId(PolicyUIInfo.SOA_PRODUCT_VERSION, policyId, version.getId());
					if (desiredPolicyId == null) {
						desiredPolicyId = policyId;
					}
					if (runtimeInfo.getPolicyMapManager().isKnownPolicyId(version.getId(), desiredPolicyId)) {
						found = true;
						break;
					}
				
				}
			} else {
				found = true;
			}
			// Incompatible bindings are collected during the loop and removed afterwards, because
			// removing from the list while iterating it would throw
			// ConcurrentModificationException. Each removal is logged with the binding name, the
			// policy label and the service name.
			if (found == false) {
				incompatiblePolicies.add(binding);
				
				// note that the policy has been removed
				String logMessage =  MessageFormat.format("Policy binding {0} ( Privacy policy : {1}) has been removed from service request \"{2}\" because of incompatibilty.", binding.getName(), binding.getPolicy().getLabel(),serviceName );
							
				// Log warning
				ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",  logMessage);
			}
		}
		if(incompatiblePolicies.size() > 0) {
			sourcePolicies.removeAll(incompatiblePolicies);
		}
	} 

	/**
	 * Remove the related entities paths that have not been traversed.
	 * 
	 * @param selectedEntitiesPaths
	 * @param sourcePolicyBindings
	 */
	private static void removeUntraversedEntitiesFromSelectionPolicy(
			List<String> selectedEntitiesPaths,	List<PolicyBinding> sourcePolicyBindings) {
		// Get the selection policy binding
		for (PolicyBinding sourcePolicyBinding : sourcePolicyBindings) {
			// Every binding whose policy has the selection id is processed. Four properties are
			// filtered down to the traversed entities: the related entities, the attribute
			// operator map, the filter expressions and the custom entity filters.
			Policy sourcePolicy = sourcePolicyBinding.getPolicy();
			if (sourcePolicy.getId().equals(
					"com.ibm.nex.ois.runtime.policy.selectionPolicy")) {
				List<String> relatedEntityPathList = new ArrayList<String>();
				try {
					// If reading the related entities fails, the method returns at once. The
					// operator, filter and custom-filter maps of this binding, and any later
					// selection bindings, are left unfiltered.
					relatedEntityPathList = PolicyModelHelper
							.getListPropertyPaths(sourcePolicy,
									"com.ibm.nex.core.models.policy.relatedEntities");
					Iterator<String> relatedEntityPathIterator = relatedEntityPathList.iterator();
					while (relatedEntityPathIterator.hasNext()) {
						String relatedEntityPath = relatedEntityPathIterator.next();
						if (selectedEntitiesPaths.contains(relatedEntityPath) == false)
							relatedEntityPathIterator.remove();
					}
				} catch (CoreException e) {
					ServiceUIPlugin
							.getDefault()
							.log("com.ibm.nex.datatools.svc.ui",
									"ServiceModelUIHelper.removeUntraversedEntitiesFromSelectionPolicy() : "
											+ e.getMessage());
					return;
				}
				// Set the filtered value of related entities
				PolicyProperty relateEntities = PolicyModelHelper
						.getInputProperty(sourcePolicy,
								"com.ibm.nex.core.models.policy.relatedEntities");
				// The filtered list is written back as a new model-path list binding, which
				// replaces the property's earlier binding.
				relateEntities.setBinding(PolicyModelHelper
						.createListPropertyBinding(
								PropertyBindingType.MODEL_PATH,
								relatedEntityPathList));

				// The attribute operator map is keyed by entity path. A read failure is logged and
				// leaves the map null, which skips this section while the filter steps still run.
				EMap<String, String> attributeOperatorsMapValues = null;
				try {
					attributeOperatorsMapValues = PolicyModelHelper
							.getMapPropertyValues(sourcePolicy,
									"com.ibm.nex.core.models.policy.attributeOperatorMap");
				} catch (CoreException e) {
					ServiceUIPlugin
							.getDefault()
							.log("com.ibm.nex.datatools.svc.ui",
									"ServiceModelUIHelper.removeUntraversedEntitiesFromSelectionPolicy() : "
											+ e.getMessage());
				}

				// removedKeys is shared by the three map sections. It is cleared before each later
				// reuse so that keys from one map are not removed from another.
				List<String> removedKeys = new ArrayList<String>();
				if (attributeOperatorsMapValues != null) {
					Set<String> paths = attributeOperatorsMapValues.keySet();
					if (paths.size() > 0) {
						Iterator<String> pathIterator = paths.iterator();
						while (pathIterator.hasNext()) {
							String entityPath = pathIterator.next();
							if (!selectedEntitiesPaths.contains(entityPath))
								removedKeys.add(entityPath);
						}
						// Remove the "un-traversed" entities
						if (!removedKeys.isEmpty()) {
							for (String key : removedKeys) {
								attributeOperatorsMapValues.removeKey(key);
							}
						}
						// Set the filtered value
						List<Map.Entry<String, String>> valueMap = new ArrayList<Map.Entry<String, String>>();
						// The remaining entries are copied into a plain list, because
						// createMapPropertyBinding takes a list of entries.
						valueMap.addAll(attributeOperatorsMapValues);
						PolicyProperty attributeOperatorMap = PolicyModelHelper
								.getInputProperty(
										sourcePolicy,
										"com.ibm.nex.core.models.policy.attributeOperatorMap");
						attributeOperatorMap
								.setBinding(PolicyModelHelper
										.createMapPropertyBinding(
												PropertyBindingType.MODEL_PATH,
												valueMap));
					}
				}

				try {
					EMap<String, String> attributeFiltersValues = PolicyModelHelper
							.getMapPropertyValues(sourcePolicy,
									"com.ibm.nex.core.models.policy.filterExpressionMap");
					// Filter expressions are keyed by attribute path, and the entity is the part
					// before the last slash. For example, a key ending in /CUSTOMER/NAME keeps the
					// entry only if the path ending in /CUSTOMER was traversed. Keys without a
					// slash are kept.
					Set<String> attriubteFiltersPaths = attributeFiltersValues
							.keySet();
					if (attriubteFiltersPaths.size() > 0) {
						removedKeys.clear();
						Iterator<String> attributeFiltersIterator = attriubteFiltersPaths
								.iterator();
						while (attributeFiltersIterator.hasNext()) {
							String attributePath = attributeFiltersIterator
									.next();
							int index = attributePath.lastIndexOf("/");
							if (index != -1) {
								String entityPath = attributePath.substring(0,
										index);
								if (selectedEntitiesPaths.contains(entityPath) == false) {
									removedKeys.add(attributePath);
								}
							}
						}
						// Keys are removed only after iteration is finished, because removing
						// through the map while iterating its key set would break the iterator.
						if (!removedKeys.isEmpty()) {
							for (String key : removedKeys) {
								attributeFiltersValues.removeKey(key);
							}
						}
						PolicyProperty filterExpressions = PolicyModelHelper
								.getInputProperty(sourcePolicy,
										"com.ibm.nex.core.models.policy.filterExpressionMap");
						List<Map.Entry<String, String>> expressions = new ArrayList<Map.Entry<String, String>>();
						expressions.addAll(attributeFiltersValues);
						filterExpressions.setBinding(PolicyModelHelper
								.createMapPropertyBinding(
										PropertyBindingType.MODEL_PATH,
										expressions));
					}
				} catch (CoreException e) {
					ServiceUIPlugin
							.getDefault()
							.log("com.ibm.nex.datatools.svc.ui",
									"ServiceModelUIHelper.removeUntraversedEntitiesFromSelectionPolicy() : "
											+ e.getMessage());
				}

				try {
					EMap<String, String> customerFiltersMap = PolicyModelHelper
							.getMapPropertyValues(sourcePolicy,
									"com.ibm.nex.core.models.policy.entityCustomFilters");
					// Custom filters are keyed by entity path directly, so no trimming is needed
					// before the traversed check.
					if (customerFiltersMap.keySet().size() > 0) {
						removedKeys.clear();
						Iterator<String> entitiesFiltersIterator = customerFiltersMap
								.keySet().iterator();
						while (entitiesFiltersIterator.hasNext()) {
							String entityPath = entitiesFiltersIterator
									.next();
							if (selectedEntitiesPaths.contains(entityPath) == false)
								removedKeys.add(entityPath);
						}

						if (!removedKeys.isEmpty()) {
							for (String key : removedKeys) {
								customerFiltersMap.removeKey(key);
							}
						}
						PolicyProperty customFilterExpressions = PolicyModelHelper
								.getInputProperty(sourcePolicy,
										"com.ibm.nex.core.models.policy.entityCustomFilters");
						List<Map.Entry<String, String>> expressions = new ArrayList<Map.Entry<String, String>>();
						expressions.addAll(customerFiltersMap);
						customFilterExpressions
								.setBinding(PolicyModelHelper
										.createMapPropertyBinding(
												PropertyBindingType.MODEL_PATH,
												expressions));
					}
				} catch (CoreException e) {
					ServiceUIPlugin
							.getDefault()
							.log("com.ibm.nex.datatools.svc.ui",
									"ServiceModelUIHelper.removeUntraversedEntitiesFromSelectionPolicy() : "
											+ e.getMessage());
				}
				// The same policy object is set again after its properties have been rebound in
				// place.
				sourcePolicyBinding.setPolicy(sourcePolicy);
			}
		}
	}
	
	/**
	 * @param selectedEntities
	 * @param dap
	 * @param policyBindings
	 */
	private static void removeUntraversedEntitySourcePolicyBindings(List<String> selectedEntities, DataAccessPlan dap, List<PolicyBinding> policyBindings) {
		// Bindings to delete are gathered first and removed in one step at the end, so the loop
		// never changes the list it iterates.
		List<PolicyBinding> deletePolicies = new ArrayList<PolicyBinding>();
		
		for (PolicyBinding sourcePolicyBinding : policyBindings) { 
			// getTargetEntityPath returns an attribute path, which is cut back to its entity. A
			// binding with no target path, such as a data store binding, is kept.
			String entityPath = PrivacyPolicyHelper.getTargetEntityPath(dap, sourcePolicyBinding);
			if (entityPath != null){
				int index = entityPath.lastIndexOf("/");
				if (index != -1) {
					entityPath = entityPath.substring(0, index);
				}
				// A binding whose entity was not traversed is deleted. If it is a lookup policy,
				// the sub-bindings named in its composite lookup reference list are deleted as
				// well, matched by binding name. A failure to read that list is logged, and the
				// lookup binding itself is still deleted.
				if (selectedEntities.contains(entityPath) == false){
					deletePolicies.add(sourcePolicyBinding);
					if (PrivacyPolicyHelper.isLookupPolicy(sourcePolicyBinding)) {
						try {
							List<String> referencePolicies = PolicyModelHelper.getListPropertyValues(sourcePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference");
							for (String referencePolicy : referencePolicies) {
								for (PolicyBinding referencePolicyBinding: policyBindings) {
									if (( referencePolicyBinding != null) && referencePolicyBinding.getName().equals(referencePolicy) ){
										deletePolicies.add(referencePolicyBinding);
									}
								}
							}
						} catch (CoreException e) {
							ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getLocalizedMessage(), e);
						}
					}
				}
			}
		}
		if (deletePolicies.isEmpty() == false){
			policyBindings.removeAll(deletePolicies);
		}
	}

	/**
	 * Remove the "not traversed" entities from the update policy.
	 * 
	 * @param selectedEntities
	 * @param executionPlan
	 * @param updatePolicyBinding
	 * @throws CoreException
	 */
	private static void removeUntraversedEntityFromUpdatePolicy(List<String> selectedEntities, ExecutionPlan executionPlan, PolicyBinding updatePolicyBinding) throws CoreException {

		// Get the list targeted entities from the update policy binding
		List<String> updatedEntities = ServiceUIHelper.getUpdatePolicyEntitiesPaths(updatePolicyBinding);
		//Get the map of property entity-attribute that  will be updated by the update policy
		EMap<String, String> updatePolicyPropertyMap = PolicyModelHelper.getMapPropertyValues(updatePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.updatePropertyMap");

		// The execution plan's map must already be set and must be a MappedPolicy, or the cast
		// fails. A map with no input or output resource returns early, leaving the update map
		// unchanged.
		MappedPolicy mappedPolicy = (MappedPolicy) executionPlan.getSourceToTargetMap().getPolicy();		
		MappingRoot mappingRoot = mappedPolicy.getMap().getMappingRoot();
		if ((mappingRoot.getInputs().size() <= 0) || (mappingRoot.getOutputs().size() <= 0))
			return;
		// Only the first input and the first output resource are used. Each resource path is its
		// location, a slash and its root, and the entity part of each mapping path is appended to
		// it below.
		MSLResourceSpecification sourceResource = (MSLResourceSpecification) mappingRoot.getInputs().get(0);
		String sourceResourcePath = new StringBuilder(String.valueOf(sourceResource.getLocation()))
		.append("/").append(sourceResource.getRoot()).toString();
		MSLResourceSpecification targetResource = (MSLResourceSpecification) mappingRoot.getOutputs().get(0);
		String targetResourcePath = new StringBuilder(String.valueOf(targetResource.getLocation()))
		.append("/").append(targetResource.getRoot()).toString();
		List<Mapping> mappings = mappedPolicy.getMap().getNested();

		for (Mapping mapping : mappings) {
			EList<EObject> inputs = mapping.getInputs();
			EList<EObject> outputs = mapping.getOutputs();
			// Inputs and outputs are paired by position, so a mapping must have at least as many
			// outputs as inputs.
			int size = inputs.size();
			for (int i = 0; i < size; i++) {
				MSLPath inputMSLPath = (MSLPath) inputs.get(i);
				MSLPath outputMSLPath = (MSLPath) outputs.get(i);
				String sourceEntityPath = new StringBuilder(sourceResourcePath).append(getEntityPath(inputMSLPath)).toString();
				String targetEntityPath = new StringBuilder(targetResourcePath).append(getEntityPath(outputMSLPath)).toString();

				// When a source entity was not traversed, its mapped target entity is removed from
				// the update map. The loop then moves to the next mapping, so later pairs in the
				// same mapping are not checked.
				if (selectedEntities.contains(sourceEntityPath) == false) {
					if (updatePolicyBinding != null){
						if (updatedEntities.contains(targetEntityPath)) {
							updatePolicyPropertyMap.removeKey(targetEntityPath);
							break;
						}
					}
				}
			}
		}

		// The reduced map is written back as a literal map binding, which replaces the previous
		// binding of the update property map.
		if(updatePolicyBinding != null){
			PolicyProperty propertyMap = PolicyModelHelper.getInputProperty(updatePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.updatePropertyMap");
			List<Map.Entry<String,String>> valueMap = new ArrayList<Map.Entry<String,String>>();
			valueMap.addAll(updatePolicyPropertyMap);
			propertyMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, valueMap));
		}
	}

	/**
	 * Update the untraversed entities disable constraints policy.
	 * 
	 * @param updatedEntities
	 * @param policyBindings
	 */
	private static void updateUntraversedEntityTargetPolicyBindings(
			List<String> updatedEntities,
			List<PolicyBinding> policyBindings) {
		// Only disable-constraints and JavaScript target policies are pruned; every other target
		// binding passes through unchanged.
		for (PolicyBinding targetPolicyBinding : policyBindings) {
			Policy targetPolicy = targetPolicyBinding.getPolicy();
			if (targetPolicy.getId().equals(
					"com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy")) {
				try {
					// The disable-constraints map is keyed by entity path, and an entry survives
					// only if that entity is still in the update policy.
					EMap<String, String> disableConstraintPolicyPropertyMap = PolicyModelHelper
							.getMapPropertyValues(
									targetPolicy,
									"com.ibm.nex.core.models.policy.disableConstraintsPropertyMap");
					// collect the keys first; removing while iterating the key set is not allowed
					List<String> removedKeys = new ArrayList<String>();
					Iterator<String> entityPathIterator = disableConstraintPolicyPropertyMap.keySet().iterator();
					while (entityPathIterator.hasNext()) {
						String entityPath = entityPathIterator.next();
						if (updatedEntities.contains(entityPath) == false) {
							removedKeys.add(entityPath);
						}
					}
					for (String key : removedKeys) {
						disableConstraintPolicyPropertyMap.removeKey(key);
					}
					
					List<Map.Entry<String,String>> links = new ArrayList<Map.Entry<String,String>>();
					links.addAll(disableConstraintPolicyPropertyMap);
					
					PolicyProperty propertyMap = PolicyModelHelper.getInputProperty(targetPolicy, "com.ibm.nex.core.models.policy.disableConstraintsPropertyMap");
					// The same policy is set again before its property is rebound. The new literal
					// binding holds only the surviving entries.
					targetPolicyBinding.setPolicy(targetPolicy);
					propertyMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, links));

				} catch (CoreException e) {
					ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getLocalizedMessage(), e);
				}
			} else if (targetPolicy.getId().equals(
					"com.ibm.nex.ois.runtime.policy.javaScriptPolicy")) {
				try {
					// The JavaScript map is keyed by attribute path. The entity is the part before
					// the last slash, and an entry survives only if that entity is still updated.
					EMap<String, String> scriptPolicyPropertyMap = PolicyModelHelper
							.getMapPropertyValues(
									targetPolicy,
									"com.ibm.nex.core.models.policy.javaScriptPropertyMap");
					// collect the keys first; removing while iterating the key set is not allowed
					List<String> removedKeys = new ArrayList<String>();
					Iterator<String> attributePathIterator = scriptPolicyPropertyMap.keySet().iterator();
					while (attributePathIterator.hasNext()) {
						String attributePath = attributePathIterator.next();
						String entityPath = attributePath;
						int index = entityPath.lastIndexOf("/");
						if (index != -1) {
							entityPath = entityPath.substring(0, index);
						}
						if (updatedEntities.contains(entityPath) == false) {
							removedKeys.add(attributePath);
						}
					}
					for (String key : removedKeys) {
						scriptPolicyPropertyMap.removeKey(key);
					}
					List<Map.Entry<String,String>> links = new ArrayList<Map.Entry<String,String>>();
					links.addAll(scriptPolicyPropertyMap);
					PolicyProperty propertyMap = PolicyModelHelper.getInputProperty(targetPolicy, "com.ibm.nex.core.models.policy.javaScriptPropertyMap");
					targetPolicyBinding.setPolicy(targetPolicy);
					propertyMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, links));

				} catch (CoreException e) {
					ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getLocalizedMessage(), e);
				}
			}
		}
	}

	/**
	 * Gets the entity path
	 * 
	 * @param mslPath
	 * @return
	 */
	private static String getEntityPath(MSLPath mslPath) {
		// skip the leading "/_resourceN" segment
		String pathString = mslPath.getValue().substring(11);
		// The last segment is the attribute, so it is dropped. For example,
		// /_resource1/S/CUST/NAME becomes /S/CUST, which is then appended to a resource path.
		int index = pathString.lastIndexOf("/");
		if (index != -1) {
			pathString = pathString.substring(0, index);
		}
		return pathString;
	}

	/**
	 * Update data stores found in the selection policy
	 * @param executionPlan 
	 * @throws CoreException 
	 */
	private static void handleDataStoreExtensions(ExecutionPlan executionPlan) throws CoreException {
		// Both bindings are read from the finished execution plan. Their policy ids are rewritten
		// in place to the ids that the data store capabilities name.
		PolicyBinding selectionPolicyBinding = ModelUIHelper.getSelectionPolicy(executionPlan.getSourcePolicyBindings());
		PolicyBinding updatePolicyBinding = getTargetUpdatePolicyBinding(executionPlan);
		List<PolicyBinding> sourceDataStores = ServiceModelHelper
				.getDataStorPolicyBindings(executionPlan.getSourcePolicyBindings());
		
		String sourceDataStoreName = null;
		DataStoreCapabilitiesDescriptor sourceDataStoreDescriptor = null;
		// get the source data store capabilities
		for (PolicyBinding datastore : sourceDataStores) {
			String dataStoreType = PolicyModelHelper
					.getPropertyValue(datastore.getPolicy(),
							"com.ibm.nex.core.models.policy.dataStoreType");
			sourceDataStoreDescriptor = DataAccessPlanUIPlugin
					.getDefault()
					.getPolicyUIInfo()
					.getDataStoreCapabilities(dataStoreType);

			if (sourceDataStoreDescriptor != null
					&& sourceDataStoreDescriptor.getSelectionPolicyID() != null) {
				selectionPolicyBinding.getPolicy().setId(
						sourceDataStoreDescriptor.getSelectionPolicyID());
				sourceDataStoreName = PolicyModelHelper
						.getPropertyValue(datastore.getPolicy(),
								"com.ibm.nex.core.models.policy.dataStoreName");
				break;
			}
		}

		List<PolicyBinding> targetDataStores = ServiceModelHelper.getDataStorPolicyBindings(executionPlan.getTargetPolicyBindings());
		// With no target data store binding, the update policy is given the source store's update
		// policy id, but only if it references the same data store name. If no source store
		// matched above, the name is null and nothing changes.
		if (targetDataStores.isEmpty()) {
			// if we found a matching data store for the update policy, use it as the update policy
			// otherwise, we'll use the default

			List<String> references = PolicyModelHelper.getListPropertyValues(updatePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreBindingReference");
			for (String reference : references) {
				if (reference.equals(sourceDataStoreName)) {
					if (sourceDataStoreDescriptor != null) {
						updatePolicyBinding.getPolicy().setId(
								sourceDataStoreDescriptor.getUpdatePolicyID());
					}
					return;
				}
			}
		} else {
			// Otherwise, the first target data store whose capabilities name an update policy id
			// sets that id on the update policy.
			for (PolicyBinding datastore : targetDataStores) {

				String dataStoreType = PolicyModelHelper
						.getPropertyValue(datastore.getPolicy(),
								"com.ibm.nex.core.models.policy.dataStoreType");

				DataStoreCapabilitiesDescriptor descriptor = DataAccessPlanUIPlugin
						.getDefault().getPolicyUIInfo()
						.getDataStoreCapabilities(dataStoreType);

				if (descriptor != null
						&& descriptor.getUpdatePolicyID() != null) {
					updatePolicyBinding.getPolicy().setId(
							descriptor.getUpdatePolicyID());
					break;
				}
			}
		}


	}

	/**
	 * Add time stamp to the package
	 * 
	 * @param thePackage The package.
	 */
	@SuppressWarnings("restriction")
	private static void addTimeStampAnnotation(com.ibm.db.models.logical.Package thePackage) {

		// An existing UDP annotation is reused, or created if absent. The timestamp is the current
		// time in milliseconds, written as a decimal string.
		EAnnotation udpAnnotation = thePackage
				.getEAnnotation("UDP");
		if (udpAnnotation == null) {
			udpAnnotation = thePackage
					.addEAnnotation("UDP");
		}

		AnnotationHelper.addAnnotation(udpAnnotation,
				"ibm.optim.request.Timestamp", String.format("%d",System.currentTimeMillis()));
	}

	/**
	 * Gets the models that the selection policy entity maps to
	 * 
	 * @param selectionPolicyBinding
	 *            The selection policy binding.
	 * @return A collection of logical models
	 * @throws CoreException
	 *             The Exception thrown if the binding is not a selection policy.
	 */
	private static List<com.ibm.db.models.logical.Package> getSelectionPolicyModels(
			PolicyBinding selectionPolicyBinding) throws CoreException {

		List<com.ibm.db.models.logical.Package> models = new ArrayList<com.ibm.db.models.logical.Package>();

		// Only a selection policy binding is accepted. Any other policy id throws.
		if (!selectionPolicyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")) {
			String msg = MessageFormat.format("Policy binding {0} does not represent a selection policy", selectionPolicyBinding.getName());
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.svc.ui", msg));
		}

		// The start entity branch depends on this property lookup.
		PolicyProperty startEntity = PolicyModelHelper.getInputProperty(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.startEntity");
		// The start and related entities count only when a start entity property exists. Reference
		// entities always count, and each path contributes its own root package, so one model can
		// appear several times.
		if (startEntity != null){
			String startEntityPath = PolicyModelHelper.getPropertyPath(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.startEntity");
			models.add(getRootPackage(startEntityPath));
			models.addAll(getRelatedEntitiesModels(selectionPolicyBinding));
		}
		models.addAll(getReferenceEntitiesModels(selectionPolicyBinding));
		return models;
	}

	/**
	 * Gets the related entities models
	 * 
	 * @param selectionPolicyBinding
	 * @return
	 * @throws CoreException
	 */
	private static Collection<? extends com.ibm.db.models.logical.Package> getRelatedEntitiesModels(
			PolicyBinding selectionPolicyBinding) throws CoreException {

		// One root package is added per related entity path, in order, and duplicates are kept.
		List<String> relatedEntities = PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(),"com.ibm.nex.core.models.policy.relatedEntities");
		List<com.ibm.db.models.logical.Package> models = new ArrayList<com.ibm.db.models.logical.Package>(relatedEntities.size());
		for (String related : relatedEntities) {
			models.add(getRootPackage(related));
		}
		return models;
	}

	/**
	 * Gets the reference entities models
	 * 
	 * @param selectionPolicyBinding
	 * @return
	 * @throws CoreException
	 */
	private static Collection<? extends com.ibm.db.models.logical.Package> getReferenceEntitiesModels(
			PolicyBinding selectionPolicyBinding) throws CoreException {

		// One root package is added per reference entity path, in order, and duplicates are kept.
		List<String> references = PolicyModelHelper.getListPropertyPaths(selectionPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.referenceEntities");
		List<com.ibm.db.models.logical.Package> models = new ArrayList<com.ibm.db.models.logical.Package>(references.size());
		for (String reference : references) {
			models.add(getRootPackage(reference));
		}
		return models;
	}

	/**
	 * Gets the models used by the update policy.
	 * 
	 * <b>Note: </b> Only the first updated entity path is used.
	 * 
	 * @param updatePolicyBinding The update policy.
	 * @return The models use by the update policy.
	 * @throws CoreException The exception thrown if the binding is not an update policy.
	 */
	public static List<com.ibm.db.models.logical.Package> getUpdatePolicyModels(PolicyBinding updatePolicyBinding) throws CoreException {

		List<com.ibm.db.models.logical.Package> models = new ArrayList<com.ibm.db.models.logical.Package>();

		// Only an update policy binding is accepted. Any other id throws.
		if (!updatePolicyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.updatePolicy")) {
			String msg = MessageFormat.format("Policy binding {0} does not represent an update policy",updatePolicyBinding.getName());
			throw new CoreException(new Status(IStatus.ERROR,"com.ibm.nex.datatools.svc.ui", msg));
		}

		Policy updatePolicy = updatePolicyBinding.getPolicy();
		EMap<String, String> propertyMap = PolicyModelHelper.getMapPropertyValues(updatePolicy, "com.ibm.nex.core.models.policy.updatePropertyMap");

		// Only the first key in the map's order is resolved, so the result holds at most one
		// package. An empty map gives an empty list.
		Set<String> paths = propertyMap.keySet();
		if (paths.size() > 0 ){
			String path = paths.iterator().next();
			models.add(getRootPackage(path));
		}
		return models;
	}

	/**
	 * Get the copy of the selection policy binding
	 * 
	 * @param servicePlan
	 * @return
	 * @throws CoreException
	 */
	public static PolicyBinding getSelectionPolicyBindingCopy(
			ServiceAccessPlan servicePlan) throws CoreException {
		// Every source binding is copied with EcoreUtil before the first selection binding is
		// picked. Changes to the result never reach the data access plan. No selection binding
		// throws.
		List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindingsByType(getSourcePolicyBindingCopies(servicePlan),"com.ibm.nex.ois.runtime.policy.selectionPolicy");
		if (bindings.isEmpty()) {
			String msg = "The required update policy binding is missing!!";
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.svc.ui", msg));
		}
		return bindings.get(0);
	}
	
	/**
	 * Get the selection policy binding
	 * 
	 * @param servicePlan
	 * @return
	 * @throws CoreException
	 */
	public static PolicyBinding getSelectionPolicyBinding(
			ServiceAccessPlan servicePlan) throws CoreException {
		// This returns the data access plan's own binding, not a copy. It returns null when the
		// plan has no referenced data access plan, and throws when that plan has no selection
		// binding.
		DataAccessPlan dap = getReferencedDataAccessPlan(servicePlan);
		if (dap != null) {
			List<PolicyBinding> bindings = PolicyModelHelper
					.getPolicyBindingsByType(dap.getSourcePolicyBindings(),
							"com.ibm.nex.ois.runtime.policy.selectionPolicy");
			if (bindings.isEmpty()) {
				String msg = "The required update policy binding is missing!!";
				throw new CoreException(new Status(IStatus.ERROR,
						"com.ibm.nex.datatools.svc.ui", msg));
			}
			return bindings.get(0);
		}
		return null;
	}

	/**
	 * Get the target update policy binding copy
	 * 
	 * @param servicePlan
	 * @return
	 * @throws CoreException
	 */
	public static PolicyBinding getTargetUpdatePolicyBindingCopy(
			ServiceAccessPlan servicePlan) throws CoreException {
		// The lookup is the same as in getTargetUpdatePolicyBinding. No EcoreUtil.copy is made
		// here, unlike getSelectionPolicyBindingCopy.
		List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindingsByType(servicePlan.getTargetPolicyBindings(),"com.ibm.nex.ois.runtime.policy.updatePolicy");
		if (bindings.isEmpty()) {
			String msg = "The required update policy binding is missing!!";
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.svc.ui", msg));
		}

		return bindings.get(0);
	}

	/**
	 * Get the target update policy binding
	 * 
	 * @param servicePlan
	 * @return
	 * @throws CoreException
	 */
	public static PolicyBinding getTargetUpdatePolicyBinding(
			ServiceAccessPlan servicePlan) throws CoreException {
		// This returns the first target binding with the update policy id and throws when there is
		// none. createExecutionPlan calls it with ExecutionPlan objects too, since these are
		// service access plans.
		List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindingsByType(servicePlan.getTargetPolicyBindings(),"com.ibm.nex.ois.runtime.policy.updatePolicy");
		if (bindings.isEmpty()) {
			String msg = "The required update policy binding is missing!!";
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.svc.ui", msg));
		}

		return bindings.get(0);
	}

	/**
	 * Validates that a start entity or reference entities have been mapped.
	 * This method assumes that all columns have been mapped.

	 * @param selectionPolicyBinding The selection policy.
	 * 
	 * @return A list of missing required mappings.
	 * 
	 * @throws CoreException The exception thrown if the binding is not a selection policy.
	 */
	public static Map<String, PolicyBindingStatusType> validateSelectionPolicyMappings(PolicyBinding selectionPolicyBinding) throws CoreException {
		// A present start entity counts as a valid mapping and returns an empty map. Otherwise the
		// result of the referenced-entity check is used.
		Map<String, PolicyBindingStatusType> unmapped = new HashMap<String, PolicyBindingStatusType>();
		
		Policy policy = selectionPolicyBinding.getPolicy();
		if (!policy.getId().equals("com.ibm.nex.ois.runtime.policy.selectionPolicy")) {
			String msg = MessageFormat.format("Policy binding {0} does not represent a selection policy",selectionPolicyBinding.getName());
			throw new CoreException(new Status(IStatus.ERROR,"com.ibm.nex.datatools.svc.ui", msg));
		}

		// validate start Entity
		PolicyProperty startEntity = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.startEntity");
		if (startEntity != null){
				return unmapped;
		}
		// no start entity confirm there are reference entities with at least one mapped column
		unmapped = validateReferencedEntities(policy);
		// An empty result from the referenced-entity check means nothing is selected. This is
		// reported as one empty-selection entry with the status VALUE_NOT_SPECIFIED.
		if (unmapped.isEmpty()) {
			unmapped.put(Messages.SVC_Helper_Empty_Selection_Policy, PolicyBindingStatusType.VALUE_NOT_SPECIFIED);
		}
		return unmapped;
	}

	private static Map<String, PolicyBindingStatusType> validateReferencedEntities(Policy policy) throws CoreException {
		return null;
	}

	/**
	 * Get copies of all of the source policy bindings.
	 * 
	 * @param servicePlan
	 * 		The service access plan.
	 * 
	 * @return A list of copy of the source policy bindings.
	 * 
	 * @throws CoreException
	 */
	public static List<PolicyBinding> getSourcePolicyBindingCopies(ServiceAccessPlan servicePlan) throws CoreException {
		// An ExecutionPlan supplies its own source bindings. Any other plan supplies the bindings
		// of its referenced data access plan. Each binding is deep-copied with EcoreUtil, and an
		// unresolvable data access plan gives an empty list.
		List<PolicyBinding> policyBindings = new ArrayList<PolicyBinding>();
		List<PolicyBinding> sourceBindings = null;
		if (servicePlan instanceof ExecutionPlan){
			sourceBindings = ((ExecutionPlan) servicePlan).getSourcePolicyBindings();
		} else {
			DataAccessPlan dap = getReferencedDataAccessPlan(servicePlan);
			if (dap != null){
				sourceBindings =  dap.getSourcePolicyBindings();
			}
		}
		if (sourceBindings != null) {

			for (PolicyBinding sourceBinding : sourceBindings) {
				policyBindings.add(EcoreUtil
						.copy(sourceBinding));
			}
			return policyBindings;
		}

		return policyBindings;
	}

	/**
	 * Get all the data store bindings
	 * 
	 * @param servicePlan
	 * @return
	 * @throws CoreException
	 */
	public static List<PolicyBinding> getSourceDataStoreBindings(
			ServiceAccessPlan servicePlan) throws CoreException {
		// These are the original bindings of the referenced data access plan, not copies, filtered
		// to data store policies. With no data access plan the list is empty.
		DataAccessPlan dap = getReferencedDataAccessPlan(servicePlan);
		List<PolicyBinding> policyBindings = new ArrayList<PolicyBinding>();

		if (dap != null) {

			List<PolicyBinding> sourceBindings = dap.getSourcePolicyBindings();
			for (PolicyBinding sourceBinding : sourceBindings) {
				if (!sourceBinding.getPolicy().getId()
						.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy"))
					continue;
				policyBindings.add(sourceBinding);
			}

			return policyBindings;
		}

		return policyBindings;
	}

	/**
	 * Get the referenced data access plan
	 * 
	 * @param serviceAccessPlan
	 * @return
	 * @throws CoreException
	 */
	public static DataAccessPlan getReferencedDataAccessPlan(
			ServiceAccessPlan serviceAccessPlan) throws CoreException {

		if (serviceAccessPlan == null)
			return null;

		// The path is split at its last slash into a logical model path and a plan name. For
		// example, proj/m.ldm/Plan1 looks up Plan1 in the root package of proj/m.ldm. A path
		// without a slash returns null.
		String dapPath = getReferencedDataAccessPlanPath(serviceAccessPlan);
		if (dapPath != null) {
			int index = dapPath.lastIndexOf("/");
			if (index != -1) {
				String ldmPath = dapPath.substring(0, dapPath.lastIndexOf("/"));
				String dapName = dapPath.substring(index + 1);
				com.ibm.db.models.logical.Package rootPackage = getRootPackage(ldmPath);
				DataAccessPlan dap = ServiceModelHelper.getDataAccessPlan(
						rootPackage, dapName);
				return dap;
			}

		}

		return null;
	}

	/**
	 * Get the referenced data access model path
	 * 
	 * @param serviceAccessPlan
	 * @return
	 * @throws CoreException
	 */
	public static String getReferencedDataAccessPlanPath(
			ServiceAccessPlan serviceAccessPlan) throws CoreException {
		if (serviceAccessPlan == null)
			return null;
		// Only the first entry of the named reference is used, so a reference with no entries
		// throws IndexOutOfBoundsException.
		NamedReference dapReference = ServiceModelHelper.getNamedReference(
				serviceAccessPlan, DataAccessPlan.class);
		if (dapReference != null) {
			return dapReference.getReferences().get(0);
		}
		return null;
	}

	/**
	 * Get a copy of a subset of all of the entity path starting from the model
	 * package passed into the method. The method will only include entities
	 * includes in the selectedEntitiesPath list
	 * 
	 * @param rootPackage
	 *            The root of the package to fetch the entities from
	 * @param selectedEntitiesPaths
	 *            The entities to include in the package copy
	 * @return a copy of a subset of all of the entity paths
	 */
	private static com.ibm.db.models.logical.Package copyPackage(
			com.ibm.db.models.logical.Package rootPackage,
			List<String> selectedEntitiesPaths) {

		com.ibm.db.models.logical.Package newRootPackage = null;
		HashMap<String, com.ibm.db.models.logical.Package> packageMap = new HashMap<String, com.ibm.db.models.logical.Package>();

		// Get the path of the data access model containing the selected package
		String modelPath = ServiceModelHelper
		.getDataAccessModelPath(rootPackage);
		
		// Only entity paths under this root package path are copied. Paths from other models in
		// the same list are ignored.
		String rootPackagePath = new StringBuilder(String.valueOf(modelPath)).append("/")
				.append(rootPackage.getName()).toString();
		HashMap<Entity, Entity> entityMap = new HashMap<Entity, Entity>();
		for (String entityPath : selectedEntitiesPaths) {
			if (entityPath.startsWith(new StringBuilder(String.valueOf(rootPackagePath)).append("/").toString())) {
				Pattern p = Pattern.compile("/");
				// The path after the model path is split into segments. For example, with model
				// path p/m.ldm, the entity p/m.ldm/Root/Sub/CUST gives Root, Sub and CUST. The
				// buffer then grows to Root, Root/Sub and Root/Sub/CUST as each segment is
				// resolved.
				String[] objects = p.split(entityPath.substring(modelPath
						.length() + 1));
				StringBuffer b = new StringBuffer();
				com.ibm.db.models.logical.Package currentPackage = newRootPackage;

				// Build the model package
				for (int i = 0; i < objects.length; i++) {
					b.append(objects[i]);
					String packagePath = new StringBuilder(String.valueOf(modelPath)).append("/").append(b.toString()).toString();
					// Packages already copied are reused by full path. Entities that share
					// ancestors therefore land in a single copy of each package instead of
					// several.
					if (packageMap.containsKey(packagePath)) {
						currentPackage = packageMap.get(packagePath);
					} else {
						SQLObject object = ServiceModelHelper.getSQLObject(rootPackage, b.toString());
						if (object instanceof com.ibm.db.models.logical.Package) {
							com.ibm.db.models.logical.Package copy = TransformUtils
							.copyPackage(
									(com.ibm.db.models.logical.Package) object, false);
							// The first segment is always the root package's own name, so its copy
							// becomes the new root. Later package copies are nested under the
							// package resolved before them.
							if (newRootPackage == null) {
								newRootPackage = copy;
							} else {
								currentPackage.getChildren().add(copy);
							}
							currentPackage = copy;
							packageMap.put(packagePath, currentPackage);
						} else if (object instanceof Entity) {
							// Dependencies are cleared on the original entity, its attributes and
							// its keys before copying, so the copy carries none. This changes the
							// source model object as well.
							removeDependencies(object);
							Entity newEntity = EcoreUtil.copy((Entity) object);
							currentPackage.getContents().add(newEntity);
							// The original-to-copy map lets createRelationship point the copied
							// relationship ends at the copied entities.
							entityMap.put((Entity) object, newEntity);
						}
					}
					// A separator follows every segment, so the next segment's relative path is
					// built correctly. A trailing slash is never passed to getSQLObject.
					b.append("/");
				}
			}
		}

		// Relationships are rebuilt only after every entity has been copied, because each end must
		// point to a copy that already exists.
		createRelationship(selectedEntitiesPaths, entityMap);
		return newRootPackage;
	}

	/**
	 * Copies only the relationship needed
	 * 
	 * @param relationShip
	 * @param entity
	 * @param entitiesPath
	 * @return
	 */
	private static boolean shouldCopyRelationship(Relationship relationShip,Entity entity, List<String> entitiesPath) {

		// One is counted for each end that is this entity or whose entity path is selected. A
		// relationship is copied only when exactly two ends qualify. For example, CUST to ORDERS
		// with ORDERS selected gives 2 and is copied, while ORDERS unselected gives 1.
		List<RelationshipEnd> ends = relationShip.getRelationshipEnds();
		int findTwoEnds = 0;

		for (RelationshipEnd end : ends) {
			Entity endEntity = end.getEntity();
			if (endEntity.equals(entity))
				findTwoEnds++;
			else {
				String endEntityPath = ModelUIHelper.getSQLObjectPath(endEntity);
				if (entitiesPath.contains(endEntityPath))
					findTwoEnds++;
			}
		}
		if (findTwoEnds == 2)
			return true;
		return false;
	}

	/**
	 * Creates a relationship between two entities
	 * 
	 * @param selectedEntitiesPaths
	 *            The full paths of the entities to be mapped to each other
	 * @param entitiesMap
	 *            The map of entities
	 */
	private static void createRelationship(List<String> selectedEntitiesPaths,HashMap<Entity, Entity> entitiesMap) {

		// For each copied entity, every qualifying relationship is copied and its ends are
		// rebuilt. An end whose entity was not copied is dropped.
		Iterator<Entity> entityIterator = entitiesMap.keySet().iterator();
		while (entityIterator.hasNext()) {
			Entity entity = entityIterator.next();
			Entity newEntity = entitiesMap.get(entity);
			List<Relationship> rels = entity.getRelationships();
			for (Relationship rel : rels) {
				if (shouldCopyRelationship(rel, entity, selectedEntitiesPaths)) {
					Relationship newRel = EcoreUtil.copy(rel);
					// The copied ends are cleared and rebuilt from the originals, so that each end
					// refers to a copied entity and not to the source model.
					newRel.getRelationshipEnds().clear();
					List<RelationshipEnd> relationshipEnds = rel.getRelationshipEnds();
					for (RelationshipEnd relationshipEnd : relationshipEnds) {
						RelationshipEnd newEnd = EcoreUtil.copy(relationshipEnd);
						Entity endEntity = entitiesMap.get(relationshipEnd.getEntity());
						if (endEntity != null) {
							newEnd.setEntity(endEntity);
							if (relationshipEnd.getKey() != null) {
								// A key is matched by name on the copied entity, because the
								// original key belongs to the source model.
								Key key = endEntity.findKey(relationshipEnd.getKey().getName());
								newEnd.setKey(key);
							}
							newRel.getRelationshipEnds().add(newEnd);
						}
					}
					// The new relationship is attached to the copied entity and also placed in the
					// contents of that entity's package.
					newEntity.getRelationships().add(newRel);
					newEntity.getPackage().getContents().add(newRel);
				}
			}
		}
	}

	/**
	 * The scripts are captured through the UI as a file and need to be in
	 * Base64 encoded format. This converts the files contents into Base64
	 * encoded String.
	 * 
	 * @param serviceAccessPlan
	 *            The service access plan instance
	 */
	public static void updateJavaScriptPoliciesForExecutionPlan(
			ServiceAccessPlan serviceAccessPlan) {
		// A fresh JavaScript policy replaces each binding's policy. Every map value is read as a
		// script file, encoded as UTF-8 and then as Base64, and stored under the same key. Entries
		// whose file yields null content are dropped.
		List<PolicyBinding> javaScriptPolicieBindings = ServiceModelHelper.getTargetPolicyBindingsByPolicyID(serviceAccessPlan,
				"com.ibm.nex.ois.runtime.policy.javaScriptPolicy");

		if (javaScriptPolicieBindings.size() > 0) {
			for (PolicyBinding javaScriptPolicyBinding : javaScriptPolicieBindings) {
				List<Map.Entry<String,String>> links = new ArrayList<Map.Entry<String,String>>();
				try {
					Policy policy = PolicyModelHelper
							.createPolicy("com.ibm.nex.ois.runtime.policy.javaScriptPolicy");
					EMap<String, String> javaScriptPolicyMap = PolicyModelHelper
							.getMapPropertyValues(
									javaScriptPolicyBinding.getPolicy(),
									"com.ibm.nex.core.models.policy.javaScriptPropertyMap");
					Iterator<Map.Entry<String, String>> mapEntryIterator = javaScriptPolicyMap
							.entrySet().iterator();
					while (mapEntryIterator.hasNext()) {
						Map.Entry<String, String> mapEntry = mapEntryIterator.next();
						String javaScriptFilePath = mapEntry.getValue();
						String javaScriptExpression = ModelUIHelper.getFileContentString(javaScriptFilePath);
						if (javaScriptExpression != null) {
							String encodedString = DataValue.Base64.encode(javaScriptExpression.getBytes("UTF-8"));
							links.add(ServiceModelHelper.createStringToStringMapEntry(mapEntry.getKey(),encodedString));
						}
					}

					PolicyProperty propertyMap = PolicyModelHelper.getInputProperty(policy, "com.ibm.nex.core.models.policy.javaScriptPropertyMap");
					// The map property is typed as a string-to-string entry map so that the
					// literal entries match their declared type.
					BaseJavaType javaType = PolicyFactory.eINSTANCE.createJavaMapType();
					javaType.setValueType(JavaType.ESTRING_TO_STRING_MAP_ENTRY );
					propertyMap.setJavaType(javaType);
					propertyMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, links));
					javaScriptPolicyBinding.setPolicy(policy);

				} catch (Exception e) {
					ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",
							e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Auto generate the map file
	 */
	public static PolicyBinding createAutoMap(String sourceDAMPath, String targetDAMPath, com.ibm.db.models.logical.Package source, com.ibm.db.models.logical.Package target, List<Entity> sourceEntities, List<String> unMappedPathList) throws CoreException{
		// The map file name joins the two paths. For example, src.dam and tgt.dam give
		// src.dam-to-tgt.dam.
		String mapFile = String.format("%s-to-%s", sourceDAMPath,targetDAMPath);
		PolicyBinding mapPolicyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
		MappedPolicy srcToTargetMapPolicy = PolicyFactory.eINSTANCE.createMappedPolicy();
		mapPolicyBinding.setPolicy(srcToTargetMapPolicy);
		mapPolicyBinding.setBindingOrder(1);
		// The design-time policy is used only as a source of property definitions. Its mapFileName
		// and mappedModels properties are added to the MappedPolicy.
		Policy designtimePolicy = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.sourceToTargetMapPolicy");
		
		PolicyProperty mapFileName = PolicyModelHelper.getInputProperty(designtimePolicy, "com.ibm.nex.core.models.policy.mapFileName");
		mapFileName.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, mapFile));
		srcToTargetMapPolicy.getInputProperties().add(mapFileName);
		
		PolicyProperty mapppedModels = PolicyModelHelper.getInputProperty(designtimePolicy, "com.ibm.nex.core.models.policy.mappedModels");
		List<String> modelPaths = new ArrayList<String>(2);
		modelPaths.add(sourceDAMPath);
		modelPaths.add(targetDAMPath);
		mapppedModels.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.MODEL_PATH, modelPaths));
		srcToTargetMapPolicy.getInputProperties().add(mapppedModels);

		MSLMappingRoot mapRoot = MSLFactory.eINSTANCE.createMSLMappingRoot();
		srcToTargetMapPolicy.setMap(mapRoot);
		
		MSLResourceSpecification sourceResource = MSLFactory.eINSTANCE.createMSLResourceSpecification();
		// The source is _resource1 and the target is _resource0. Both names have the same length,
		// which getEntityPath relies on when it strips the prefix from a path.
		String sourceRes = "_resource1";
		sourceResource.setName(sourceRes);
		sourceResource.setLocation(sourceDAMPath);
		sourceResource.setRoot(source.getName());

		MSLResourceSpecification targetResource = MSLFactory.eINSTANCE.createMSLResourceSpecification();
		String targetRes = "_resource0";
		targetResource.setName(targetRes);
		targetResource.setLocation(targetDAMPath);
		targetResource.setRoot(target.getName());
		mapRoot.getInputs().add(sourceResource);
		mapRoot.getOutputs().add(targetResource);

		int pathID = 0;
		
		for (Entity entity: sourceEntities) {
			Entity targetEntity = PolicyModelHelper.getMatchingEntity(target, entity);
			// An entity with no matching target is recorded once in unMappedPathList, if a list is
			// given, and is skipped either way.
			if ((targetEntity == null) && (unMappedPathList != null)){
				String unMappedEntity = ModelUIHelper.getSQLObjectPath(entity);
				if (unMappedPathList.contains(unMappedEntity) == false)
					unMappedPathList.add(unMappedEntity);
				continue;
			} else if (targetEntity == null){
				continue;
			}
			
			String sourcePath = String.format("%s/%s",sourceRes, PolicyModelHelper.getEntityPath(entity));
			String targetPath = String.format("%s/%s",targetRes, PolicyModelHelper.getEntityPath(targetEntity));
			List<Attribute> attrs = entity.getAttributes();
			for (Attribute attr: attrs) {	
				Attribute targetAttr = PolicyModelHelper.getMatchingAttribute(targetEntity, attr);
				// A missing target attribute records the owning entity's path, not the attribute
				// path. The entity's other matching attributes are still mapped.
				if ((targetAttr == null) && (unMappedPathList != null)){
					String unMappedEntity = ModelUIHelper.getSQLObjectPath(entity);
					if (unMappedPathList.contains(unMappedEntity) == false)
						unMappedPathList.add(unMappedEntity);
					continue;
				} else if (targetAttr == null){
					continue;
				}
				
				// Each attribute pair gets its own nested mapping with one input and one output
				// path. For example, the source path /_resource1/<entity>/NAME pairs with the
				// target attribute of the same name.
				Mapping mapping = MappingFactory.eINSTANCE.createMapping();
				MSLPath sourceMSLPath = MSLFactory.eINSTANCE.createMSLPath();
				sourceMSLPath.setName(String.format("_path%s", pathID));
				sourceMSLPath.setValue(String.format("/%s/%s", sourcePath, attr.getName()));
				mapping.getInputs().add(sourceMSLPath);
				MSLPath targetMSLPath = MSLFactory.eINSTANCE.createMSLPath();
				targetMSLPath.setName(String.format("_path%s", pathID));
				targetMSLPath.setValue(String.format("/%s/%s", targetPath, targetAttr.getName()));
				mapping.getOutputs().add(targetMSLPath);
				mapRoot.getNested().add(mapping);
			}
		}
		return mapPolicyBinding;
	}

	/**
	 * Close the serviceAccessPlan editor instance
	 * @param serviceModelPath
	 * @throws PartInitException 
	 */
	public static void closeEditorForServiceAccessPlan(
			String serviceModelPath, boolean save) throws PartInitException {

		// A null path does nothing. Without an active workbench window or page, for example when
		// called off the UI thread, nothing is closed either.
		if (serviceModelPath == null)
			return;

		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow();

		if (workbenchWindow != null) {
			IWorkbenchPage page = workbenchWindow.getActivePage();
			if (page != null) {
				IEditorReference[] editors = page.getEditorReferences();
				if (editors != null) {
					for (IEditorReference editor : editors) {
						// Only editors of the service access plan editor id are considered. Their
						// input must be a ServiceAccessPlanEditorInput to build a path to compare.
						if (editor.getId()
								.equals(
										"com.ibm.nex.datatools.svc.ui.serivceAccessPlanEditor")) {
							IEditorInput editorInput = editor.getEditorInput();
							if (editorInput != null
									&& editorInput instanceof ServiceAccessPlanEditorInput) {
								ServiceAccessPlanEditorInput svcEditorInput = (ServiceAccessPlanEditorInput) editorInput;
								String projectPath = ((ServiceAccessPlanEditorInput) editorInput).getProjectName();
								// The editor path is built as project/model.svc and must equal
								// serviceModelPath exactly. getEditor(true) restores a lazily
								// created editor so that it can be closed, saving first when save
								// is true.
								String path = String.format("%s/%s.svc",projectPath,svcEditorInput.getModel().getName());
								if (path != null && path.equals(serviceModelPath)) {
									page.closeEditor(editor.getEditor(true),save);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Update the license with required license added from the source
	 * @throws CoreException 
	 */
	private static void updateRequiredLicense(List<String> existingLicenses,  Policy policyInUse) throws CoreException {

		// Licenses are looked up by policy id first, then by policy type, then by the type's kind.
		// Each later lookup runs only when the earlier one found nothing.
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		List<LicenseContributorDescriptor> licenses = policyInfo.findLicenseByPolicy(policyInUse.getId());

		if (licenses.isEmpty()) {
			String policyTypeId = getPolicyTypeId(policyInUse);
			if (policyTypeId != null) {
				licenses = policyInfo.findLicenseByPolicyType(policyTypeId);

				if (licenses.isEmpty()) {

					PolicyType policyType = policyInfo.getPolicyTypeById(policyTypeId);
					if (policyType != null) {
						PolicyTypeKind kind = policyType.getPolicyTypeKind();
						if (kind != null) {
							licenses = policyInfo.findLicenseByPolicyTypeKind(kind.getId());
						}
					}
				}
			}
		}

		// Each new license id is appended once. Ids already in the list are skipped, so repeated
		// policies never duplicate a license.
		if (!licenses.isEmpty()) {

			for (LicenseContributorDescriptor license : licenses ) {

				if (licenseExists(existingLicenses, license.getId())){
					continue;
				}

				existingLicenses.add(license.getId());
			}
		}
	}

	/**
	 * Get the policy type id for the policy
	 * 
	 * @param policy
	 * @return
	 */
	private static String getPolicyTypeId(Policy policy) {
		// An explicit type on the policy wins. Otherwise the registry's type for the policy id is
		// used, or null if none is registered.
		if (policy.getType() == null) {
			PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
			PolicyType policyType = policyInfo.getPolicyTypeByPolicyId(policy.getId());
			if (policyType != null) {
				return policyType.getId();
			}
			return null;
		}
		return policy.getType();
	}

	/**
	 * @param existingLicenses
	 * @param licenseId
	 * @return
	 */
	private static boolean licenseExists(List<String> existingLicenses,String licenseId) {

		// This is a linear scan with exact string comparison, which is cheap because request
		// license lists are short.
		for (String license: existingLicenses) {

			if (license.equals(licenseId)){ 				
				return true;
			}
		}

		return false;
	}

	/**
	 * Check to see if the model is applicable for the specified service type.
	 * @param dataStorePackage
	 * @param templateId
	 * @return
	 * @throws CoreException
	 */
	public static boolean isModelApplicableForService(com.ibm.db.models.logical.Package dataStorePackage ,String templateId ) throws CoreException {

		// A package with no data store is treated as applicable. A descriptor is then needed for
		// the store's type.
		DataStore dataStore = ServiceModelHelper.getDataStore(dataStorePackage);
		if (dataStore != null) {
			DataStoreCapabilitiesDescriptor dataStoreCapabilitiesDescriptor = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getDataStoreCapabilities(dataStore.getType());
			// The in-place template requires in-place update support, and the subset template
			// requires subset support. Any other or null template id returns true.
			if (templateId != null && templateId.equals("com.ibm.nex.datatools.svc.ui.inplaceTemplate")){
				if (!dataStoreCapabilitiesDescriptor.isSupportsInPlaceUpdate()){
					return false;
				}
			} else if (templateId != null && templateId.equals("com.ibm.nex.datatools.svc.ui.subsetTemplate")){
				if (!dataStoreCapabilitiesDescriptor.isSupportsSubsetService()){
					return false;
				}
			} 
		}
		return true;
	}

	/**
	 * Determine whether the given source and target models are compatible for use in the map generation wizard
	 * and automatic service plan generation commands.
	 * @param sourceDAMPackage
	 * @param targetDAMPackage
	 * @return
	 * @throws CoreException 
	 */
	public static boolean isSourceAndTargetModelCompatible(com.ibm.db.models.logical.Package sourceDAMPackage, com.ibm.db.models.logical.Package targetDAMPackage) throws CoreException {
		// Both models must have at least one package carrying data store information. The source
		// is checked first, so its name appears in the error when both are empty.
		List<com.ibm.db.models.logical.Package> sourceDataStorePackages = getDataStorePackages(sourceDAMPackage);
		List<com.ibm.db.models.logical.Package> targetDataStorePackages = getDataStorePackages(targetDAMPackage);
		if ( (sourceDataStorePackages.isEmpty()) || (targetDataStorePackages.isEmpty())){
			String coreException = null;
			if (sourceDataStorePackages.isEmpty()){
				coreException =  sourceDAMPackage.getName() + " " + "does not contain any packages with data stores information.";
			} else {
				coreException = 	targetDAMPackage.getName() + " " + "does not contain any packages with data stores information.";
			}
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.svc", coreException, null));
		}
		// Every source store is checked against every target store. Pairs with a missing data
		// store are skipped, and any incompatible pair returns false at once.
		for(com.ibm.db.models.logical.Package sourceDataStorePackage : sourceDataStorePackages) {
			for(com.ibm.db.models.logical.Package targetDataStorePackage : targetDataStorePackages) {
				DataStore sourceDataStore = ServiceModelHelper.getDataStore(sourceDataStorePackage);
				DataStore targetDataStore = ServiceModelHelper.getDataStore(targetDataStorePackage);
				if ((sourceDataStore == null) || (targetDataStore == null)){
					continue; //essentially, we were unable to intuit...
				}
				DataStoreCapabilitiesDescriptor sourceDataStoreCapabilitiesDescriptor = DataStoreDescriptorCache.getInstance().getDataStoreCapabilities(sourceDataStore.getType());
				DataStoreCapabilitiesDescriptor targetDataStoreCapabilitiesDescriptor = DataStoreDescriptorCache.getInstance().getDataStoreCapabilities(targetDataStore.getType());
								
				String sourceType = sourceDataStoreCapabilitiesDescriptor.getDataStoreType();
				String targetType = targetDataStoreCapabilitiesDescriptor.getDataStoreType();
			    
                // check source target support
				if(!(targetDataStoreCapabilitiesDescriptor.isCompatibleAsTarget(targetType)) || (!(sourceDataStoreCapabilitiesDescriptor.isCompatibleAsSource(sourceType))) ) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Return true if the given model supports the given insert/update action, false otherwise
	 * 
	 * @param action
	 * @param targetDAM
	 * @return
	 * @throws CoreException
	 */
	public static boolean isModelSupportInsertUpdateAction(
			TargetInsertUpdateAction action,
			com.ibm.db.models.logical.Package targetDAM) throws CoreException {
	    
		// A null model cannot support any action.
		if(targetDAM == null) {
			return false;
		}
		List<com.ibm.db.models.logical.Package> targetDataStorePackages = ServiceModelHelper.getDataStorePackages(targetDAM);
		if (targetDataStorePackages != null) {
			for(com.ibm.db.models.logical.Package targetDataStorePackage : targetDataStorePackages) {
				
				DataStore targetDataStore = ServiceModelHelper.getDataStore(targetDataStorePackage);
				DataStoreCapabilitiesDescriptor targetDataStoreCapabilitiesDescriptor = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo().getDataStoreCapabilities(targetDataStore.getType());
			    
				// Every data store package must support the requested action. Actions other than
				// insert, update or update-or-insert are accepted without a check.
				if (action == TargetInsertUpdateAction.INSERT){
					if(!targetDataStoreCapabilitiesDescriptor.isSupportsInsert()) {
						return false;
					}
				} else if (action == TargetInsertUpdateAction.UPDATE){
					if(!targetDataStoreCapabilitiesDescriptor.isSupportsUpdate()) {
						return false;
					}
				} else if (action == TargetInsertUpdateAction.UPDATE_OR_INSERT){
					if(!targetDataStoreCapabilitiesDescriptor.isSupportsUpdateOrInsert()) {
						return false;
					}
				}
				
			}
		} else {
			// A null package list throws. An empty list loops zero times and returns true.
			String coreException =  targetDAM.getName() + " " + "does not contain any packages with data stores information.";
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.svc.ui", coreException, null));
		}
		
	    return true;
	}

	/**
	 * @return
	 */
	public static String getJavaScriptFileHeader() {
		// The header is written as a MessageFormat pattern. When formatted, {0} takes the
		// attribute and '''/schema/entity/attribute''' renders as '/schema/entity/attribute'.
		StringBuffer header = new StringBuffer();
		header.append("/**\n");
		header.append(" * The JavaScript in this file is designed to manipulate the\n");
		header.append(" * value for '{0}'.\n");
		header.append(" *\n");
		header.append(" * You may obtain the original value from the source using the getItem API as follows:\n");
		header.append(" *\n");
		header.append(" * record.getItem('''/schema/entity/attribute'''); \n");
		header.append(" *\n");
		header.append(" * Use standard JavaScript non-HTML functions (String, Math, etc.,) to generate a new\n");
		header.append(" * value.\n");
		header.append(" *\n");
		header.append(" * For example, to extract a substring of the first 15 characters, use the following:\n");
		header.append(" *\n");
		header.append(" *  record.getItem('''/schema/entity/attribute''').substr(0,15)\n");
		header.append(" *\n");
		header.append(" * The following example returns a random date in YYYY-MM-DD format, using the Date() method\n");
		header.append(" * to obtain the current date and the setDate() method to add a random number of days\n");
		header.append(" * (from 0 to 365) to the date. The values returned by the getFullYear(), getMonth(), and\n");
		header.append(" * getDate() methods are then concatenated.\n");
		header.append(" *\n");
		header.append(" *  var dob=new Date(); dob.setDate(dob.getDate()+Math.floor(Math.random()*365))\n");
		header.append(" *  dob.getFullYear()+'''-'''+dob.getMonth()+'''-'''+dob.getDate()\n");
		header.append(" *\n");
		header.append(" * Some of the Optim data privacy functions like the Scramble and Date Mask policies or the\n");
		header.append(" * policies that mask credit card numbers and national IDs are also available for use in\n");
		header.append(" * JavaScript. Please consult the Optim Designer online help for more information and examples.\n");
		header.append(" *\n");
		header.append("*/ \n");
		return header.toString();
	}

	/**
	 * Add required artifact.
	 * 
	 * @param serviceRequest
	 * @param jarURL
	 */
	private static void addRequiredArtifact(ExecutorServiceRequest serviceRequest, String jarURL) {

		// A jar URL is added only once, tagged with the JDBC driver jar artifact type. A null
		// request is ignored.
		if (serviceRequest != null && serviceRequest.getRequiredArtifacts().containsValue(jarURL) == false){
			serviceRequest.getRequiredArtifacts().add(ServiceModelHelper.createStringToStringMapEntry(ArtifactType.JDBC_DRIVER_JAR.getLiteral(),jarURL));
		}
	}

	/**
	 * Add the service type as an annotation on the service request.
	 * 
	 * @param serviceRequest
	 * @param serviceType
	 */
	@SuppressWarnings("restriction")
	private static void addServiceTypeAnnotation(ExecutorServiceRequest serviceRequest, String serviceType) {
		// A null or empty service type adds nothing. Otherwise the type is written into the
		// request's UDP annotation, which is created if absent.
		if (serviceType == null || serviceType.isEmpty())
			return;

		EAnnotation udpAnnotation = serviceRequest.getEAnnotation("UDP");
		if (udpAnnotation == null)
			udpAnnotation = serviceRequest.addEAnnotation("UDP");
		AnnotationHelper.addAnnotation(udpAnnotation, "ibm.optim.request.ServiceType",
				serviceType);
	}

	/**
	 * This method is used by the copyPackage method
	 * 
	 * @param sqlObject
	 */
	private static void removeDependencies(SQLObject sqlObject) {
		// This recurses into the attributes and keys of an entity before clearing the object's own
		// dependencies, so nothing in the entity keeps a dependency.
		if (sqlObject != null) {
			if (sqlObject instanceof Entity) {
				List<Attribute> attributes = ((Entity) sqlObject).getAttributes();
				for (Attribute attribute : attributes) {
					removeDependencies(attribute);
				}

				List<Key> keys = ((Entity) sqlObject).getKeys();
				for (Key key : keys) {
					removeDependencies(key);
				}
			}
			sqlObject.getDependencies().clear();
		}
	}

	/**
	 * Gets all the traversed entities based on the generated execution plan relatedEntities list.
	 * 
	 * @param selectionPolicy
	 * @return
	 * @throws CoreException
	 */
	private static List<String> getTraversedEntities(
			PolicyBinding selectionPolicy) throws CoreException {

		// With no binding the result is null. createExecutionPlan never passes null, because
		// getSelectionPolicyBindingCopy throws first.
		if (selectionPolicy == null)
			return null;
		List<String> traversedEntites = new ArrayList<String>();

		List<String> traversedRelationshipPath = new ArrayList<String>();
		List<String> ignoreRelationshipPath = new ArrayList<String>();
		List<String> candidateNodesPath = new ArrayList<String>();
		List<String> traversedRelatedEntitesPath = new ArrayList<String>();

		// The start entity and the related entities are the candidates for traversal. The
		// reference entities go into the result directly, ahead of everything else.
		String startEntityPath = PolicyModelHelper.getPropertyPath(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.startEntity");
		if ((startEntityPath != null) && !startEntityPath.isEmpty()){
			candidateNodesPath.add(startEntityPath);
		}

		List<String> relatedEntityPathList = PolicyModelHelper.getListPropertyPaths(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.relatedEntities");
		if ((relatedEntityPathList != null) && (relatedEntityPathList.size() > 0)) {
			candidateNodesPath.addAll(relatedEntityPathList);
		}

		List<String> referenceEntityPathList = PolicyModelHelper.getListPropertyPaths(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.referenceEntities");
		if ((referenceEntityPathList != null) && (referenceEntityPathList.size() > 0)) {
			traversedEntites.addAll(referenceEntityPathList);
		}

		try {
			// A failure reading ignored relationships is logged and treated as none ignored, so
			// the full relationship graph is walked.
			List<String> ignoreRels = PolicyModelHelper.getListPropertyPaths(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.ignoredRelationships");

			if (ignoreRels != null && ignoreRels.size() > 0) {
				ignoreRelationshipPath.addAll(ignoreRels);
			}
		} catch (CoreException e) {
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",
					"ServiceModelUIHelper.getTraversedEntities() : "
							+ e.getMessage());
		}

		Entity startEntity = (Entity) getLogicalModelObject(startEntityPath);
		if (startEntity != null) {
			// The walk goes both up and down, combining the parent and child flags with a bitwise
			// or. Traversed related entity paths are collected into traversedRelatedEntitesPath.
			DataAccessPlanHelper.populateRelatedEntitiesPath(startEntity,
					traversedRelatedEntitesPath, traversedRelationshipPath,
					candidateNodesPath, ignoreRelationshipPath,
					DataAccessPlanHelper.parent | DataAccessPlanHelper.child);
		}

		// The start entity path follows the reference entities. Related entities are then appended
		// without duplicates, so the order is references, start, related.
		traversedEntites.add(startEntityPath);
		for (String relatedEntityPath : traversedRelatedEntitesPath) {
			if (traversedEntites.contains(relatedEntityPath) == false)
				traversedEntites.add(relatedEntityPath);
		}

		return traversedEntites;
	}
	
	/**
	 * Searches for any instances of distributed compatible lookup policies,
	 * which are single policy bindings, and generates the multiple bindings
	 * required to implement the lookup replacement function in distributed mode.
	 * @param sourcePolicyBindings
	 * @throws CoreException 
	 */
	private static void synthesizeSOALookupPoliciesFromDistributedCompatibleLookupPolicies(List<PolicyBinding> sourcePolicyBindings) throws CoreException {
		// A null or empty list is left untouched.
		if((sourcePolicyBindings == null) || sourcePolicyBindings.isEmpty()) {
			return;
		}

        // remember locations in binding list where policies reside
		int[] dclPolicyBindingIndexArray = new int[sourcePolicyBindings.size()];
		int dclPolicyBindingIndexArrayIndex = 0;
		int dclPolicyBindingIndex = 0;
		for(PolicyBinding sourcePolicyBinding : sourcePolicyBindings) {
			if(isDistributedCompatibleLookupPolicy(sourcePolicyBinding.getPolicy())) {
				dclPolicyBindingIndexArray[dclPolicyBindingIndexArrayIndex++] = dclPolicyBindingIndex;
			}
			++dclPolicyBindingIndex;
		}

		if(dclPolicyBindingIndexArrayIndex == 0) {
			// no change
			return;
		}
		
		// generate the additional policy bindings required
        Map<Integer, List<PolicyBinding>> policyBindingArrayIndexToPolicyBindingsListMap = new TreeMap<Integer, List<PolicyBinding>>();
		// All sub-binding lists are generated before any insertion, so the recorded indices still
		// point at the right bindings while the lists are built.
		for(int index = 0; index < dclPolicyBindingIndexArrayIndex; ++index) {
			int policyBindingIndex = dclPolicyBindingIndexArray[index];
			PolicyBinding policyBinding = sourcePolicyBindings.get(policyBindingIndex);
			Policy dclPolicy = policyBinding.getPolicy();
			List<PolicyBinding> associatedLookupPolicyBindings = null;
			if(isDistributedCompatibleRandomLookupPolicy(dclPolicy)) {
				associatedLookupPolicyBindings = generateRandomLookupPolicyBindings(policyBinding);			    
			} else if(isDistributedCompatibleHashLookupPolicy(dclPolicy)) {
				associatedLookupPolicyBindings = generateHashLookupPolicyBindings(policyBinding);		
			} else if(isDistributedCompatibleGenericLookupPolicy(dclPolicy)) {
				associatedLookupPolicyBindings = generateGenericLookupPolicyBindings(policyBinding);		
			} else {
				// this should not occur...
				throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.svc.ui", "Policy with id " + dclPolicy.getId() + " is not a Distributed-compatible lookup, despite previously passing checks." ));
			}
			// The TreeMap keys the generated list by the original index of the lookup binding it
			// belongs to.
			policyBindingArrayIndexToPolicyBindingsListMap.put(policyBindingIndex, associatedLookupPolicyBindings);
		}
		
		// now, add in the new policy bindings
		int indexOffset = 1;
		for(int index = 0; index < dclPolicyBindingIndexArrayIndex; ++index) {
			int policyBindingIndex = dclPolicyBindingIndexArray[index];
			List<PolicyBinding> lookupPolicyBindings = policyBindingArrayIndexToPolicyBindingsListMap.get(policyBindingIndex);
			// Each list is inserted directly after its lookup binding, and the offset grows by
			// every insertion before it. For example, lookups at 1 and 3 with three sub-bindings
			// each: the first set goes at 2, then the offset becomes 4, so the second set goes at
			// 7, just after the lookup now at 6.
			sourcePolicyBindings.addAll(policyBindingIndex + indexOffset, lookupPolicyBindings);
			indexOffset += lookupPolicyBindings.size();
		}
		
		// finally, recompute binding order for all the policies
		int bindingOrder = 0;
		// Binding orders are renumbered from 0 in list order. This also gives the new sub-bindings
		// the order that createMinimalistPolicyBinding left unset.
		for(PolicyBinding policyBinding : sourcePolicyBindings) {
			policyBinding.setBindingOrder(bindingOrder++);
		}
		
	}

	private static List<PolicyBinding> generateRandomLookupPolicyBindings(PolicyBinding policyBinding) throws CoreException {
		List<PolicyBinding> lookupBindingList = new ArrayList<PolicyBinding>(5);
		String bindingName = policyBinding.getName();
		Policy originalPolicy = policyBinding.getPolicy();
		
        // The first policy target is the attribute that triggers all three sub-policies. A binding
        // without targets throws.
        List<String> targetAttributeList = policyBinding.getPolicyTargets();
        if((targetAttributeList == null) || (targetAttributeList.isEmpty())) { 
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.svc.ui", "Target attribute list for policy binding " + policyBinding.getName() + " is null or empty. Should not occur."));
        }
        
        String actionTriggerAttributePath = targetAttributeList.get(0);
		
		// In this random variant a failure while building the sub-policies is logged, and whatever
		// was added so far is returned. The hash and generic variants let such failures propagate
		// instead.
		try {
			// propagate random seed, if any...
			PolicyBinding randomValueComputationPolicyBinding = generateRandomSubPolicyBinding(
					bindingName, originalPolicy, 
					actionTriggerAttributePath, 
					lookupBindingList);
			
			// add in the new lookup select and lookup replacement policies
			PolicyBinding lookupSelectPolicyBinding = generateLookupSelectSubPolicyBinding(bindingName,
					originalPolicy, 
					actionTriggerAttributePath, 
					lookupBindingList);
			
			PolicyBinding lookupReplacementPolicyBinding = generateLookupReplacementSubPolicyBinding(bindingName, 
					originalPolicy, 
					actionTriggerAttributePath, 
					lookupBindingList);
			
			// add the source list property metadata info to the new composite policy
			PolicyProperty lookupBindingReferences = PolicyModelHelper.getInputProperty(originalPolicy,
							"com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference");
			// The three sub-binding names are written into the original policy's composite lookup
			// reference list. This is the list that removeUntraversedEntitySourcePolicyBindings
			// reads to delete sub-bindings together with their lookup.
			List<String> bindingReferences = new ArrayList<String>(3);
			bindingReferences.add(randomValueComputationPolicyBinding.getName());
			bindingReferences.add(lookupSelectPolicyBinding.getName());
			bindingReferences.add(lookupReplacementPolicyBinding.getName());
			lookupBindingReferences.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL, bindingReferences ));

		} catch (Exception ex) {
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",
					ex.getMessage(), ex);
		}
		return lookupBindingList;
	}

	/**
	 * The first sub-binding computes a hash value, and the select and replacement sub-bindings
	 * follow it. Sub-bindings are appended to the list in that order.
	 */
	private static List<PolicyBinding> generateHashLookupPolicyBindings(PolicyBinding policyBinding) throws CoreException {
		List<PolicyBinding> lookupBindingList = new ArrayList<PolicyBinding>(5);
		String bindingName = policyBinding.getName();
		Policy originalPolicy = policyBinding.getPolicy();
		
        List<String> targetAttributeList = policyBinding.getPolicyTargets();
        if((targetAttributeList == null) || (targetAttributeList.isEmpty())) { 
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.svc.ui", "Target attribute list for policy binding " + policyBinding.getName() + " is null or empty. Should not occur."));
        }
        
        String actionTriggerAttributePath = targetAttributeList.get(0);

		// propagate the hash normalization string
		PolicyBinding hashValueComputationPolicyBinding = generateHashSubPolicyBinding(bindingName, originalPolicy, actionTriggerAttributePath, lookupBindingList);
		
		// add in the new lookup select and lookup replacement policies
		PolicyBinding lookupSelectPolicyBinding = generateLookupSelectSubPolicyBinding(bindingName,originalPolicy, actionTriggerAttributePath, lookupBindingList);
		
		PolicyBinding lookupReplacementPolicyBinding = generateLookupReplacementSubPolicyBinding(bindingName, originalPolicy, actionTriggerAttributePath, lookupBindingList);
		
		// add the source list property metadata info to the new composite policy
		PolicyProperty lookupBindingReferences = PolicyModelHelper.getInputProperty(originalPolicy,"com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference");
		List<String> bindingReferences = new ArrayList<String>(3);
		bindingReferences.add(hashValueComputationPolicyBinding.getName());
		bindingReferences.add(lookupSelectPolicyBinding.getName());
		bindingReferences.add(lookupReplacementPolicyBinding.getName());
		lookupBindingReferences.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL, bindingReferences ));

		return lookupBindingList;
	}

	/**
	 * The first sub-binding extracts the source value for a freeform lookup, and the select and
	 * replacement sub-bindings follow it. Sub-bindings are appended to the list in that order.
	 */
	private static List<PolicyBinding> generateGenericLookupPolicyBindings(PolicyBinding policyBinding) throws CoreException {
		List<PolicyBinding> lookupBindingList = new ArrayList<PolicyBinding>(5);
		String bindingName = policyBinding.getName();
		Policy originalPolicy = policyBinding.getPolicy();

        List<String> targetAttributeList = policyBinding.getPolicyTargets();
        if((targetAttributeList == null) || (targetAttributeList.isEmpty())) { 
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.svc.ui", "Target attribute list for policy binding " + policyBinding.getName() + " is null or empty. Should not occur."));
        }
        
        String actionTriggerAttributePath = targetAttributeList.get(0);

		// extract the source value used for the lookup
		PolicyBinding dataValueExtractorPolicyBinding = generateDataValueExtractorSubPolicyBinding(bindingName, originalPolicy, actionTriggerAttributePath, lookupBindingList);
		
		// add in the new lookup select and lookup replacement policies
		PolicyBinding lookupSelectPolicyBinding = generateLookupSelectSubPolicyBinding(bindingName,originalPolicy, actionTriggerAttributePath, lookupBindingList);
		
		PolicyBinding lookupReplacementPolicyBinding = generateLookupReplacementSubPolicyBinding(bindingName, originalPolicy, actionTriggerAttributePath, lookupBindingList);
		
		// add the source list property metadata info to the new freeform composite policy
		PolicyProperty lookupBindingReferences = PolicyModelHelper.getInputProperty(originalPolicy,"com.ibm.nex.core.models.policy.compositeLookupPolicyBindingReference");
		List<String> bindingReferences = new ArrayList<String>(3);
		bindingReferences.add(dataValueExtractorPolicyBinding.getName());
		bindingReferences.add(lookupSelectPolicyBinding.getName());
		bindingReferences.add(lookupReplacementPolicyBinding.getName());
		lookupBindingReferences.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL, bindingReferences ));

		return lookupBindingList;
	}

	public static PolicyBinding generateRandomSubPolicyBinding(String bindingName,
			Policy originalPolicy, String actionTriggerAttributePath,
			List<PolicyBinding> lookupBindingList) throws CoreException {
		// propagate random seed, if any...
		String randomPolicyBindingName = bindingName + "_randomValueComputation";
		PolicyBinding randomValueComputationPolicyBinding = createMinimalistPolicyBinding(
				randomPolicyBindingName, "com.ibm.nex.core.models.policy.randomValueComputationPolicy");
		Policy indexComputationPolicy = randomValueComputationPolicyBinding.getPolicy();
		PolicyProperty outputEntity = PolicyModelHelper.getOutputProperty(
				indexComputationPolicy, "com.ibm.nex.core.models.policy.computedOutputValueProperty");
		// The computed index is published at bindingName/outputId with an initial value of 1. The
		// select sub-policy builds the same path to read it, so the output property ids must
		// match.
		String indexPropertyPath = bindingName + "/"
				+ outputEntity.getId();
		outputEntity.setBinding(PolicyModelHelper
				.createPropertyBinding(
						PropertyBindingType.PROPERTY_PATH,
						indexPropertyPath, "1"));
		PolicyProperty inputRandomSeed = PolicyModelHelper
				.getInputProperty(
						indexComputationPolicy, "com.ibm.nex.core.models.policy.randomSeed");
		// The random seed of the original policy, possibly null, is copied as a literal onto the
		// computation policy.
		String propertyValue = PolicyModelHelper
				.getPropertyValue(originalPolicy,
						"com.ibm.nex.core.models.policy.randomSeed");
		inputRandomSeed
				.setBinding(PolicyModelHelper
						.createPropertyBinding(
								PropertyBindingType.LITERAL,
								propertyValue, propertyValue));
		PolicyProperty indexComputationActionTriggerAttribute = PolicyModelHelper
				.getInputProperty(indexComputationPolicy, "com.ibm.nex.core.models.policy.lookupActionTriggerTable");
		// The computation is triggered by the same record attribute as the select and replacement
		// sub-policies, which ties the three together for each record.
		indexComputationActionTriggerAttribute.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, actionTriggerAttributePath, actionTriggerAttributePath));
		lookupBindingList.add(randomValueComputationPolicyBinding);
		return randomValueComputationPolicyBinding;
	}
	
	private static PolicyBinding generateHashSubPolicyBinding(String bindingName,
			Policy originalPolicy,
			String actionTriggerAttributePath,
			List<PolicyBinding> lookupBindingList) throws CoreException {
		String hashPolicyBindingName = bindingName + "_hashValueComputation";
		PolicyBinding hashValueComputationPolicyBinding = createMinimalistPolicyBinding(
				hashPolicyBindingName, "com.ibm.nex.core.models.policy.hashValueComputationPolicy");
		Policy indexComputationPolicy = hashValueComputationPolicyBinding.getPolicy();
		PolicyProperty outputEntity = PolicyModelHelper.getOutputProperty(
				indexComputationPolicy, "com.ibm.nex.core.models.policy.computedOutputValueProperty");
		String indexPropertyPath = bindingName + "/"
				+ outputEntity.getId();
		outputEntity.setBinding(PolicyModelHelper
				.createPropertyBinding(
						PropertyBindingType.PROPERTY_PATH,
						indexPropertyPath, "1"));
		PolicyProperty hashPathList = PolicyModelHelper
				.getInputProperty(
						indexComputationPolicy, "com.ibm.nex.core.models.policy.hashPathListProperty");


		// Hash argument paths are read as paths first. When that list is empty, or its first entry
		// is null or empty, they are read as plain values instead.
		List<String> orderedHashValueArgumentPaths =  PolicyModelHelper.getListPropertyPaths(originalPolicy, "com.ibm.nex.core.models.policy.hashPathListProperty");
		if((orderedHashValueArgumentPaths == null) || orderedHashValueArgumentPaths.isEmpty() || (orderedHashValueArgumentPaths.get(0) == null) || orderedHashValueArgumentPaths.get(0).isEmpty()) {
			orderedHashValueArgumentPaths =  PolicyModelHelper.getListPropertyValues(originalPolicy,  "com.ibm.nex.core.models.policy.hashPathListProperty");
		}
		hashPathList.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL, orderedHashValueArgumentPaths, orderedHashValueArgumentPaths ));

		PolicyProperty normalizationList = PolicyModelHelper
				.getInputProperty(
						indexComputationPolicy, "com.ibm.nex.core.models.policy.hashNormalizationStringsProperty");
			String propertyValue = PolicyModelHelper
					.getPropertyValue(originalPolicy,
							"com.ibm.nex.datatools.policy.ui.distributed.trim");
			// A normalization string is set only when a trim option is present.
			// processTrimArgument passes the value through unchanged.
			if((propertyValue != null) && !propertyValue.isEmpty()) {
				// translate the argument to normalization string
				String normalizationValue = processTrimArgument(propertyValue);
				List<String> hashNormalizationStrings = new ArrayList<String>(1);
				hashNormalizationStrings.add(normalizationValue);
				normalizationList.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL, hashNormalizationStrings, hashNormalizationStrings));
			}
		
		PolicyProperty indexComputationActionTriggerAttribute = PolicyModelHelper
				.getInputProperty(indexComputationPolicy, "com.ibm.nex.core.models.policy.lookupActionTriggerTable");
		indexComputationActionTriggerAttribute.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, actionTriggerAttributePath, actionTriggerAttributePath));
		lookupBindingList.add(hashValueComputationPolicyBinding);
		return hashValueComputationPolicyBinding;
	}

	private static PolicyBinding generateDataValueExtractorSubPolicyBinding(String bindingName,
			Policy originalPolicy,
			String actionTriggerAttributePath,
			List<PolicyBinding> lookupBindingList) throws CoreException {
		String dataValueExtractionBindingName = bindingName + "_dataValueExtraction";
		PolicyBinding dataValueExtractionPolicyBinding = createMinimalistPolicyBinding(
				dataValueExtractionBindingName, "com.ibm.nex.core.models.policy.dataValueForLookupExtractorPolicy");
		Policy dataValueExtractionPolicy = dataValueExtractionPolicyBinding.getPolicy();
		PolicyProperty outputEntity = PolicyModelHelper.getOutputProperty(
				dataValueExtractionPolicy, "com.ibm.nex.datatools.policy.ui.distributed.extractedSourceValue");
		// The extracted value is typed as a plain Object, so any source column type can flow into
		// the lookup select.
		BaseJavaType objectType = PolicyFactory.eINSTANCE.createBaseJavaType();
		objectType.setValueType(JavaType.OBJECT);
		outputEntity.setJavaType(objectType);

		String extractedValuePropertyPath = bindingName + "/"
		+ outputEntity.getId();
		outputEntity.setBinding(PolicyModelHelper
				.createPropertyBinding(
						PropertyBindingType.PROPERTY_PATH,
						extractedValuePropertyPath, " ")); // blank initial value
		PolicyProperty valuePath = PolicyModelHelper
				.getInputProperty(
						dataValueExtractionPolicy, "com.ibm.nex.datatools.policy.ui.distributed.sourceAttributePath");
		// The source column of the original policy is bound as a record path, so it is read from
		// each record at run time.
		String propertyValue = PolicyModelHelper
				.getPropertyValue(originalPolicy,
						"com.ibm.nex.datatools.policy.ui.distributed.sourceCol");
		valuePath.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, propertyValue, propertyValue));
		PolicyProperty indexComputationActionTriggerAttribute = PolicyModelHelper
				.getInputProperty(dataValueExtractionPolicy, "com.ibm.nex.core.models.policy.lookupActionTriggerTable");
		indexComputationActionTriggerAttribute.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, actionTriggerAttributePath, actionTriggerAttributePath));
		lookupBindingList.add(dataValueExtractionPolicyBinding);
		return dataValueExtractionPolicyBinding;
	}

	private static PolicyBinding generateLookupSelectSubPolicyBinding(String bindingName,
			Policy originalPolicy, String actionTriggerAttributePath,
			List<PolicyBinding> lookupBindingList) throws CoreException {
		String selectPolicyBindingName = bindingName + "_lookupSelect";
		
        // Generic lookups use the freeform select policy and match on the extracted source value.
        // Random and hash lookups use the index-based select policy.
        boolean isFreeformSelect = isDistributedCompatibleGenericLookupPolicy(originalPolicy);
        
		PolicyBinding lookupSelectPolicyBinding = createMinimalistPolicyBinding(
				selectPolicyBindingName,  isFreeformSelect ? "com.ibm.nex.core.models.policy.freeformMetadatalessLookupSelectPolicy" : "com.ibm.nex.core.models.policy.metadatalessLookupSelectPolicy");
		Policy lookupSelectPolicy = lookupSelectPolicyBinding.getPolicy();

		PolicyProperty selectOutputEntity = PolicyModelHelper.getOutputProperty(
				lookupSelectPolicy, 
				"com.ibm.nex.core.models.policy.domainTypeToValueMapProperty");
		// The select output is a single-entry map whose key and value are both
		// bindingName/outputId. The replacement sub-policy builds the same path to read the
		// selected values.
		String outputMapPropertyPath = bindingName + "/"
				+ selectOutputEntity.getId();	
	    Map<String, String> initialDummyMap = new HashMap<String, String>();
	    initialDummyMap.put(outputMapPropertyPath, outputMapPropertyPath);
	    List<Map.Entry<String,String>> dummyMap = new ArrayList<Map.Entry<String,String>>(initialDummyMap.entrySet());
	    selectOutputEntity.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.PROPERTY_PATH, dummyMap));
	    
		if(isFreeformSelect) {
			// link value computation extracted value property to source value to match input property for freeform selection
			Policy dataValueExtractionPolicy = PolicyModelHelper.createPolicy("com.ibm.nex.core.models.policy.dataValueForLookupExtractorPolicy");
			PolicyProperty outputEntity = PolicyModelHelper.getOutputProperty(
					dataValueExtractionPolicy, "com.ibm.nex.datatools.policy.ui.distributed.extractedSourceValue");
			String extractedValuePropertyPath = bindingName + "/"
					+ outputEntity.getId();

			PolicyProperty inputSearchValue = PolicyModelHelper.getInputProperty(
					lookupSelectPolicy,  "com.ibm.nex.datatools.policy.ui.distributed.sourceValueToMatch");
			inputSearchValue.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH, extractedValuePropertyPath, extractedValuePropertyPath));
			BaseJavaType objectType = PolicyFactory.eINSTANCE.createBaseJavaType();
			objectType.setValueType(JavaType.OBJECT);
			inputSearchValue.setJavaType(objectType);
		} else {
			// link value computation index property to index input property for selection
			Policy indexComputationPolicy = PolicyModelHelper.createPolicy("com.ibm.nex.core.models.policy.randomValueComputationPolicy");
			PolicyProperty outputEntity = PolicyModelHelper.getOutputProperty(
					indexComputationPolicy, "com.ibm.nex.core.models.policy.computedOutputValueProperty");
			String indexPropertyPath = bindingName + "/"
					+ outputEntity.getId();

			PolicyProperty inputIndex = PolicyModelHelper.getInputProperty(
					lookupSelectPolicy,  "com.ibm.nex.core.models.policy.lookupIndexProperty");
			inputIndex.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.PROPERTY_PATH, indexPropertyPath, "1"));
		}
		
		PolicyProperty lookupSelectActionTriggerAttribute = PolicyModelHelper
				.getInputProperty(lookupSelectPolicy, "com.ibm.nex.core.models.policy.lookupActionTriggerTable");
		lookupSelectActionTriggerAttribute.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, actionTriggerAttributePath, actionTriggerAttributePath));

		PolicyProperty policyNameProperty = PolicyModelHelper.getInputProperty(lookupSelectPolicy, "com.ibm.nex.core.models.policy.lookupPolicyNameProperty");
		// The original policy id is passed as the lookup policy name, together with the search
		// column, schema, table and attribute-to-column map copied from it.
		String policyName = originalPolicy.getId();
		policyNameProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, policyName, policyName));
		
		PolicyProperty searchColumnNameProperty = PolicyModelHelper.getInputProperty(lookupSelectPolicy, "com.ibm.nex.datatools.policy.ui.distributed.searchColumn");
		String propertyValue = PolicyModelHelper.getPropertyValue(originalPolicy, "com.ibm.nex.datatools.policy.ui.distributed.searchColumn");
		searchColumnNameProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, propertyValue, propertyValue));
	    
		PolicyProperty lookupTableSchemaNameProperty = PolicyModelHelper.getInputProperty(lookupSelectPolicy, "com.ibm.nex.datatools.policy.ui.distributed.schema");
		propertyValue = PolicyModelHelper.getPropertyValue(originalPolicy, "com.ibm.nex.datatools.policy.ui.distributed.schema");
		lookupTableSchemaNameProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, propertyValue, propertyValue));
	    
		PolicyProperty lookupTableNameProperty = PolicyModelHelper.getInputProperty(lookupSelectPolicy, "com.ibm.nex.datatools.policy.ui.distributed.table");
		propertyValue = PolicyModelHelper.getPropertyValue(originalPolicy, "com.ibm.nex.datatools.policy.ui.distributed.table");
		lookupTableNameProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, propertyValue, propertyValue));
		
		PolicyProperty attributeToColMapProperty = PolicyModelHelper.getInputProperty(lookupSelectPolicy, "com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap");
		EMap<String, String> attributeToColMap = PolicyModelHelper.getMapPropertyValues(originalPolicy, "com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap");
		attributeToColMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, attributeToColMap));

		lookupBindingList.add(lookupSelectPolicyBinding);
		return lookupSelectPolicyBinding;
	}

	private static PolicyBinding generateLookupReplacementSubPolicyBinding(String bindingName,
			Policy originalPolicy, String actionTriggerAttributePath,
			List<PolicyBinding> lookupBindingList) throws CoreException {
		String lookupReplacementBindingName = bindingName + "_lookupReplacement";
		PolicyBinding lookupReplacementPolicyBinding = createMinimalistPolicyBinding(
				lookupReplacementBindingName, "com.ibm.nex.core.models.policy.lookupReplacementPolicy");
		Policy lookupReplacementPolicy = lookupReplacementPolicyBinding.getPolicy();
		// The map path is computed from a template of the index-based select policy even for
		// freeform lookups. This relies on both select policies sharing the same output property
		// id.
		Policy lookupSelectPolicy = PolicyModelHelper.createPolicy("com.ibm.nex.core.models.policy.metadatalessLookupSelectPolicy");
		PolicyProperty lookupSelectOutputEntity = PolicyModelHelper.getOutputProperty(
				lookupSelectPolicy, "com.ibm.nex.core.models.policy.domainTypeToValueMapProperty");
		String outputMapPropertyPath = bindingName + "/"
				+ lookupSelectOutputEntity.getId();	
	    Map<String, String> initialDummyMap = new HashMap<String, String>();
	    initialDummyMap.put(outputMapPropertyPath, outputMapPropertyPath);
	    List<Map.Entry<String, String>> dummyMap = new ArrayList<Map.Entry<String,String>>(initialDummyMap.entrySet());
	    
		PolicyProperty inputDomainTypeToValueMap = PolicyModelHelper.getInputProperty(
				lookupReplacementPolicy,"com.ibm.nex.core.models.policy.lookupDataMapProperty");
		inputDomainTypeToValueMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.PROPERTY_PATH, dummyMap));
		
		// The same attribute-to-column map given to the select sub-policy tells the replacement
		// which attribute receives which lookup column.
		EMap<String, String> attributeToColMap = PolicyModelHelper.getMapPropertyValues(originalPolicy, 
				"com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap" );
		PolicyProperty lookupReplacementMap = PolicyModelHelper.getInputProperty(lookupReplacementPolicy, 
				"com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty");
		lookupReplacementMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, attributeToColMap));
		
		PolicyProperty lookupReplacementActionTriggerAttribute = PolicyModelHelper
				.getInputProperty(lookupReplacementPolicy, "com.ibm.nex.core.models.policy.lookupActionTriggerTable");
		lookupReplacementActionTriggerAttribute.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH, actionTriggerAttributePath, actionTriggerAttributePath));

		// Value preservation options are optional. A read failure is logged as benign, and the
		// property is bound only when the map is non-empty and the policy defines it.
		EMap<String, String> valuePreservationOptionsMap = null;
		try {
			valuePreservationOptionsMap = PolicyModelHelper
			.getMapPropertyValues(
					originalPolicy,
					"com.ibm.nex.core.models.policy.valuePreservationOptions");
		} catch (CoreException e) {
			ServiceUIPlugin
					.getDefault()
					.log("com.ibm.nex.datatools.svc.ui",
							"ServiceModelUIHelper.generateLookupReplacementSubPolicyBinding() -- no binding for value preservation options (benign): "
									+ e.getMessage());
		}
		if((valuePreservationOptionsMap != null) && !valuePreservationOptionsMap.isEmpty()) {
			PolicyProperty preservationOptionsProperty = PolicyModelHelper.getInputProperty(lookupReplacementPolicy, "com.ibm.nex.core.models.policy.valuePreservationOptions");
			if(preservationOptionsProperty != null) {
				// the policy may not have a value preservation options property
				preservationOptionsProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, valuePreservationOptionsMap));
			}
		}
		
		lookupBindingList.add(lookupReplacementPolicyBinding);
		return lookupReplacementPolicyBinding;
	}

	private static boolean isLookupDatastoreBinding(PolicyBinding sourcePolicyBinding) {
		try {
			// The name matches the one obtainLookupDataStorePolicyBinding gives its copies. Either
			// data store policy id qualifies, and a null name, policy or id returns false through
			// the caught NullPointerException.
			if(!sourcePolicyBinding.getName().equals("Lookup Policy Datastore")) {
				return false;
			} else {
				String policyId = sourcePolicyBinding.getPolicy().getId();
				if(policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy") ||
						policyId.equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy")) {
					return true;
				} else {
					return false;
				}
			}
		} catch (NullPointerException npe) {
			return false;
		}
	}

	
	
	/**
	 * Only the generic, hash and random lookup ids are expanded by
	 * synthesizeSOALookupPoliciesFromDistributedCompatibleLookupPolicies.
	 */
	private static boolean isDistributedCompatibleLookupPolicy(Policy policy) {
		if(policy == null) {
			return false;
		}
		String policyId = policy.getId();
		if(policyId == null) {
			return false;
		}
		
		if(policyId.equals("com.ibm.nex.ois.runtime.policy.genericLookup") ||
				policyId.equals("com.ibm.nex.ois.runtime.policy.hashLookup") ||
				policyId.equals("com.ibm.nex.ois.runtime.policy.randomLookup")) {
			return true;
		}
		return false;
	}

	private static boolean isDistributedCompatibleRandomLookupPolicy(Policy policy) {
		return policyMatchesId(policy, "com.ibm.nex.ois.runtime.policy.randomLookup");
	}

	private static boolean isDistributedCompatibleHashLookupPolicy(Policy policy) {
		return policyMatchesId(policy, "com.ibm.nex.ois.runtime.policy.hashLookup");
	}
	
	private static boolean isDistributedCompatibleGenericLookupPolicy(Policy policy) {
		return policyMatchesId(policy, "com.ibm.nex.ois.runtime.policy.genericLookup");
	}
	
	/**
	 * A null policy or id never matches, so callers can pass bindings without a policy.
	 */
	private static boolean policyMatchesId(Policy policy, String testPolicyId) {
		if(policy == null) {
			return false;
		}
		String policyId = policy.getId();
		if(policyId == null) {
			return false;
		}	
		return policyId.equals(testPolicyId);
	}
	
	private static PolicyBinding obtainLookupDataStorePolicyBinding(PolicyBinding dclPolicyBinding) throws CoreException {
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();		
	
		// The lookup binding policy's domain type supplies a ready-made data store binding. Each
		// missing step throws with its own message.
		com.ibm.nex.ois.runtime.Policy policyDescriptor = policyInfo.getPolicyById("com.ibm.nex.core.models.policy.lookupBindingPolicy");
		PolicyDomainTypeDescriptor domainType = policyInfo.getPolicyDomainTypeDescriptor(policyDescriptor );
		if (domainType == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui",
					 "No domain type found for lookup binding policy.  Should be impossible."));	
		}
		// Get the data store policy binding for the binding policy
		PolicyBinding domainTypePolicyBinding = domainType.getDomainPolicyBindingForPolicy("com.ibm.nex.core.models.policy.lookupBindingPolicy");
		if (domainTypePolicyBinding == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui",
					"No domain type policy binding found for lookup binding policy " + "com.ibm.nex.core.models.policy.lookupBindingPolicy" + ".  Should be impossible."));	
		}
		// The registry's binding is copied before it is renamed, so the shared descriptor keeps
		// its name. The new name is what isLookupDatastoreBinding checks for.
		domainTypePolicyBinding = EcoreUtil.copy(domainTypePolicyBinding);
		domainTypePolicyBinding.setName("Lookup Policy Datastore");
		
		Policy domainTypePolicy = domainTypePolicyBinding.getPolicy();
		List<PolicyProperty> inputPropertyList = domainTypePolicy.getInputProperties();
		if ((inputPropertyList == null)||(inputPropertyList.isEmpty())) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui",
					"No lookup data store policy properties found for lookup binding policy.  Should be impossible."));	
		}
		
		return domainTypePolicyBinding;
	}
	
	/**
	 *   Create a vanilla policy binding based on the policy binding name and policy id...
	 * @param bindingName
	 * @param policyId
	 * @return
	 * @throws CoreException 
	 */
	public static PolicyBinding createMinimalistPolicyBinding(String bindingName, String policyId) throws CoreException {
		// The binding gets a freshly created policy for the id, with default properties, and only
		// its name is set.
		PolicyBinding policyBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
		policyBinding.setName(bindingName);
		Policy policy = PolicyModelHelper.createPolicy(policyId);
		policyBinding.setPolicy(policy);
		// leave the binding order blank...
		return policyBinding;
	}
	
	// the trim argument is used unchanged as the normalization string
	private static String processTrimArgument(String propertyValue) {
		return propertyValue;
	}
	
	/**
	 * Gets the source data store policy bindings.
	 * 
	 * @param serviceAccessPlan
	 * @return
	 * @throws CoreException
	 */
	public static List<PolicyBinding> getSourceDataStorePolicies(ServiceAccessPlan serviceAccessPlan) throws CoreException{
		// use the selection policy and its data store policy references
		List<PolicyBinding> sourceDataStorePolicyBindings = new ArrayList<PolicyBinding>();
		// The selection binding comes from the data access plan. A plan with none, including one
		// whose data access plan cannot be found, throws.
		PolicyBinding selectionPolicyBinding = ServiceModelUIHelper.getSelectionPolicyBinding(serviceAccessPlan);
		if(selectionPolicyBinding == null){
			throw new CoreException(new Status(IStatus.ERROR,"com.ibm.nex.core.models.svc", 
					"The data access plan '" + serviceAccessPlan.getName() + "' does not contain any selection policy."));
		}
		
		List<String> bindingReferences = PolicyModelHelper.getListPropertyValues(selectionPolicyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.dataStoreBindingReference");
		if(bindingReferences != null && !bindingReferences.isEmpty()){
			for(String reference : bindingReferences){
				// Each data store reference is resolved through the shared repository. Unknown
				// names are skipped without error here.
				PolicyBinding policyBinding = repository.getDataSourcePolicy(reference);				
				if (policyBinding != null){
					sourceDataStorePolicyBindings.add(policyBinding);
				}
			}
		}
		return sourceDataStorePolicyBindings;
	}
	
	public static List<PolicyBinding> getTargetDataStorePolicies( ServiceAccessPlan servicePlan) throws CoreException{
		// on the SOA platform the target datastore is defined by the update policy;
		// otherwise it comes from the service access plan named references

		List<PolicyBinding> targetDataStorePolicyBindings = new ArrayList<PolicyBinding>();
		List<String> bindingReferences = new ArrayList<String>();
		// A null or non-service platform reads data source names from the plan's named references.
		// The service platform reads them from the update policy's data store references instead.
		String platform = getPlatForm(servicePlan);
		if(platform == null || !platform.equals(SOA_PRODUCT_PLATFORM)){
			List<? extends ObjectExtension> extensions = AnnotationHelper.getObjectExtensionsByType(servicePlan, NamedReference.class);
			for(ObjectExtension extension : extensions){
				if(((NamedReference)extension).getType().equals(DatasourceReferenceTypes.DATASOURCE_NAME_TYPE.name())){
					bindingReferences.addAll(((NamedReference)extension).getReferences());
				}
			}
		} else {
			PolicyBinding updatePolicyBinding = getTargetUpdatePolicyBinding(servicePlan);
			if (updatePolicyBinding == null){
				throw new CoreException(new Status(IStatus.ERROR,"com.ibm.nex.core.models.svc", 
						"Unable to update datastores. The data access plan '" + servicePlan.getName() + "' does not contain any update policy."));
			}
			bindingReferences =  PolicyModelHelper.getListPropertyValues(updatePolicyBinding.getPolicy(),
					"com.ibm.nex.core.models.policy.dataStoreBindingReference");

		}
		if(bindingReferences != null && !bindingReferences.isEmpty()){
			for(String reference : bindingReferences){
				// Unknown references are skipped, so the list can be shorter than the reference
				// list.
				PolicyBinding policyBinding = repository.getDataSourcePolicy(reference);
				if (policyBinding != null){
					targetDataStorePolicyBindings.add(policyBinding);
				}
			}
		}
		
		return targetDataStorePolicyBindings;
	}

	
	public static boolean isNativeService(Service service) {
		if (service == null)
			return false;

		// The annotation value is compared with TRUE ignoring case, so true and True also count. A
		// missing annotation means not native.
		String isNative = AnnotationHelper.getAnnotation(
				service, NATIVE_SERVICE);
		if (isNative != null && (isNative.equalsIgnoreCase("TRUE"))){
			return true;
		}

		return false;
	}
	
	/**
	 * Update the source policy binding datasources.
	 * 
	 * <p>
	 * This method will find the data sources that are required
	 * by each policy and place the runtime policy in the service plan.
	 * 
	 * @param service
	 * @param sourcePolicyBindings
	 * @throws CoreException 
	 */
	private static void updateSourcePolicyDataSources(Service service, List<PolicyBinding> sourcePolicyBindings) throws CoreException {
		// A selection policy is required, because runtime data stores are inserted directly after
		// it.
		PolicyBinding selectionPolicyBinding = ModelUIHelper.getSelectionPolicy(sourcePolicyBindings);
		if (selectionPolicyBinding == null){
			throw new CoreException(new Status(IStatus.ERROR,"com.ibm.nex.core.models.svc", 
					"Unable to update datastores. The service plan does not contain any update policy."));
		}
		int selectionIndex = sourcePolicyBindings.indexOf(selectionPolicyBinding);
		List<PolicyBinding> dataStoreBindings = new ArrayList<PolicyBinding>();

		// there may be more than one data source reference
		for(PolicyBinding policyBindings : sourcePolicyBindings){
			// The data store references of every source binding are resolved into runtime
			// bindings. An unknown reference throws and stops plan creation.
			dataStoreBindings.addAll(getRuntimDatastorePolicyBindings(service, policyBindings));
		}

		// now we sift throught the binding list and add in any data stores in order
		for(PolicyBinding dataStorePolicyBinding : dataStoreBindings){
			// A store already in the list with the same name and policy id is not added again. New
			// stores are inserted one after another behind the selection policy. For example,
			// [Sel, X] plus D1 and D2 gives [Sel, D1, D2, X].
			PolicyBinding match = ServiceModelHelper.findPolicyBinding(sourcePolicyBindings, 
					dataStorePolicyBinding.getName(), 
					dataStorePolicyBinding.getPolicy().getId()); 
			if(match == null){ 
				// insert after the selection policy and any data stores already added
				selectionIndex++;
				sourcePolicyBindings.add(selectionIndex, dataStorePolicyBinding);
			}
		}
		// Binding orders are renumbered after the insertions so they follow the list positions.
		ModelUIHelper.updateBindingOrder(sourcePolicyBindings);
	}
	
	/**
	 * 
	 * @param service
	 * @param sourcePolicyBindings
	 * @param targetPolicyBindings
	 * @throws CoreException
	 */
	private static void updateTargetDataSources(Service service, List<PolicyBinding> sourcePolicyBindings, List<PolicyBinding> targetPolicyBindings) throws CoreException {
		PolicyBinding updatePolicyBinding = ModelUIHelper.getUpdatePolicy(targetPolicyBindings);
		if (updatePolicyBinding == null){
			throw new CoreException(new Status(IStatus.ERROR,"com.ibm.nex.core.models.svc", 
					"Unable to update datastores. The service plan does not contain any update policy."));
		}
		// The insert position comes from the update policy's binding order, not from its position
		// in the list.
		int policyIndex = updatePolicyBinding.getBindingOrder();
		List<String> bindingReferences = PolicyModelHelper.getListPropertyValues(updatePolicyBinding.getPolicy(),
						"com.ibm.nex.core.models.policy.dataStoreBindingReference");
		
		OptimDataSourceRepository dataSourceRepository = 
	          DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
		for(String bindingReference : bindingReferences){
			// check to see if the source policies already contain this reference
			PolicyBinding sourceBinding = ServiceModelHelper.findPolicyBinding(sourcePolicyBindings, 
					bindingReference,
					"com.ibm.nex.ois.runtime.policy.dataStorePolicy"); 
			
			// A data store already bound on the source side is not bound again as a target.
			if (sourceBinding != null){
				// we have a source binding already for this data source, there is no need for a target
				continue;
			}
				

			PolicyBinding targetBinding = ServiceModelHelper.findPolicyBinding(targetPolicyBindings, 
					bindingReference,
					"com.ibm.nex.ois.runtime.policy.dataStorePolicy"); 
			
			if (targetBinding != null){
				// we have a target binding already for this data source
				continue;
			}
			
			// add in the target data stores
			PolicyBinding designerPolicy = dataSourceRepository.getDataSourcePolicy(bindingReference);
			// As on the source side, an unknown datastore name on the target side stops plan
			// creation with an error.
			if (designerPolicy == null){
				String message = com.ibm.icu.text.MessageFormat.format(com.ibm.nex.datatools.models.ui.Messages.ModelUIHelper_ErrorlocatingDatasource, new Object[] {bindingReference});
				throw new CoreException(new Status(IStatus.ERROR,
						"com.ibm.nex.datatools.models.ui", 
						message));
			}
			// Each new store is inserted one slot lower than the previous one. With binding order
			// 3, the first reference goes at 2 and the second at 1, ahead of it. With order 0,
			// every insert goes to the front.
			PolicyBinding dataStorePolicyBinding = getRuntimePolicyBinding(service,designerPolicy);
			if(policyIndex == 0){
				// just insert based on the current index
				targetPolicyBindings.add(policyIndex, dataStorePolicyBinding);
			} else {
				policyIndex--;
				targetPolicyBindings.add(policyIndex, dataStorePolicyBinding);
			}
		}
		// Binding orders are renumbered to match the new list positions.
		ModelUIHelper.updateBindingOrder(targetPolicyBindings);
	}
	
	/**
	 * 
	 * @param service
	 * @param policyBinding
	 * @return
	 * @throws CoreException
	 */
	private static List<PolicyBinding> getRuntimDatastorePolicyBindings(Service service, PolicyBinding policyBinding) throws CoreException{
		List<PolicyBinding> bindings = new ArrayList<PolicyBinding>();
		CoreException missingDatasource = null;
		try {
		PolicyModelHelper.getInputProperty(policyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.dataStoreBindingReference");
		
		List<String> bindingReferences = PolicyModelHelper.getListPropertyValues(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreBindingReference");
			OptimDataSourceRepository dataSourceRepository = 
					DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
			
			for(String bindingReference : bindingReferences){
				// add in the data stores

				PolicyBinding designerPolicy = dataSourceRepository.getDataSourcePolicy(bindingReference);
				// An unknown data source name is remembered and rethrown, so it stops plan
				// creation.
				if (designerPolicy == null){
					String message = com.ibm.icu.text.MessageFormat.format(com.ibm.nex.datatools.models.ui.Messages.ModelUIHelper_ErrorlocatingDatasource, new Object[] {bindingReference});
					missingDatasource = new CoreException(new Status(IStatus.ERROR,
							"com.ibm.nex.datatools.models.ui",
							message));
					throw missingDatasource;
				}
				bindings.add(getRuntimePolicyBinding(service, designerPolicy));
			} 
		} catch (Exception e) {
			// The exception is compared by identity, so only the missing-data-source error
			// escapes. Any other failure is swallowed, and the bindings collected so far are
			// returned.
			if (e == missingDatasource) {
				throw missingDatasource;
			}
			// on any other failure, keep the bindings collected so far
		}
		return bindings;
	}

	
	private static PolicyBinding getRuntimePolicyBinding(Service service,
			PolicyBinding designerPolicy) throws CoreException {
		// Native services get native bindings, except for the lookup data store binding, which
		// always goes through the designer-to-runtime conversion. Native conversion errors are
		// wrapped with an empty message.
		if(isNativeService(service) && !isLookupDatastoreBinding(designerPolicy)) {
			try {
				return DatastorePolicyBindingFactory.createNativePolicyBinding(designerPolicy);
			} catch (Exception e) {
				throw new CoreException(new Status(IStatus.ERROR,
						"com.ibm.nex.datatools.models.ui", "", e));
			}
		} else {
			return DatastorePolicyBindingFactory.convertDesignerDataStorePolicyToRuntime(designerPolicy);
		}
	
	}

	private static void adjustSOALegacyLookupPolicies(List<PolicyBinding> sourcePolicyBindings) throws CoreException {
		if((sourcePolicyBindings != null) && !sourcePolicyBindings.isEmpty()) {
			// Each legacy lookup binding, recognised by its type rather than its id, opens a
			// group. The value computation, select and replacement bindings that follow it join
			// the most recent group. A sub-binding before any lookup, or a second one of the same
			// kind in a group, throws.
			List<LookupPolicyGroup> lookupPolicyGroups = new ArrayList<LookupPolicyGroup >();
			LookupPolicyGroup policyGroup = null;
			for(PolicyBinding sourcePolicyBinding : sourcePolicyBindings) {
				Policy sourcePolicy = sourcePolicyBinding.getPolicy();
				if(isSOALegacyLookupPolicy(sourcePolicy)) {
					policyGroup = new LookupPolicyGroup(sourcePolicyBinding);
					lookupPolicyGroups.add(policyGroup);
				} else if(isSOAValueComputationPolicy(sourcePolicy)) {
					if((policyGroup == null) || (policyGroup.getValueComputationPolicyBinding() != null)) {
						throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.svc.ui", "PolicyGroup is Null or already contains a value computation policy. Impossible."));
					}
					policyGroup.setValueComputationPolicyBinding(sourcePolicyBinding);
				} else if(isSOALookupSelectPolicy(sourcePolicy)) {
					if((policyGroup == null) || (policyGroup.getLookupSelectPolicyBinding() != null)) {
						throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.svc.ui", "PolicyGroup is Null or already contains a lookup selection policy. Impossible."));
					}
					policyGroup.setLookupSelectPolicyBinding(sourcePolicyBinding);
				} else if(isSOALookupReplacementPolicy(sourcePolicy)) {
					if((policyGroup == null) || (policyGroup.getLookupReplacementPolicyBinding() != null)) {
						throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.datatools.svc.ui", "PolicyGroup is Null or already contains a lookup replacement policy. Impossible."));
					}
					policyGroup.setLookupReplacementPolicyBinding(sourcePolicyBinding);
				}
			}
			
			// now fix the lookup replacement policies in the groups...
			for(LookupPolicyGroup lookupPolicyGroup : lookupPolicyGroups) {
				// Each group's replacement sub-policy receives the value preservation options of
				// its parent lookup. These are copied as a literal map when present and non-empty.
				PolicyBinding parentPolicyBinding = lookupPolicyGroup.getParentPolicyBinding();
				PolicyBinding replacementPolicyBinding = lookupPolicyGroup.getLookupReplacementPolicyBinding();
				EMap<String, String> valuePreservationOptionsMap = null;
				try {
					valuePreservationOptionsMap = PolicyModelHelper
					.getMapPropertyValues(
							parentPolicyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.valuePreservationOptions");
				} catch (CoreException e) {
					ServiceUIPlugin
							.getDefault()
							.log("com.ibm.nex.datatools.svc.ui",
									"ServiceModelUIHelper.adjustSOALegacyLookupPolicies() -- no binding for value preservation options (benign): "
											+ e.getMessage());
				}
				if((valuePreservationOptionsMap != null) && !valuePreservationOptionsMap.isEmpty()) {
					PolicyProperty preservationOptionsProperty = PolicyModelHelper.getInputProperty(replacementPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.valuePreservationOptions");
					if(preservationOptionsProperty != null) {
						// the policy may not have a value preservation options property
						preservationOptionsProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, valuePreservationOptionsMap));
					}
				}
			}
			
		}
	}
	
	/**
	 * Give the service plan get the platform id
	 * 
	 * @param servicePlan
	 * @return
	 */
	public static String getPlatForm(ServiceAccessPlan servicePlan) {
		// The platform is read from the Service containing the plan. Without such a container the
		// result is null.
		if (servicePlan != null) {
			EObject object = servicePlan.eContainer();
			if (object instanceof Service){
				return ((Service) object).getProductPlatform();
			}
		}
		return null;
	}
	
    private static boolean isSOALookupReplacementPolicy(Policy sourcePolicy) {
    	if(sourcePolicy == null) { return false; }
    	String policyId = sourcePolicy.getId();
    	if(policyId == null) { return false; }
    	return policyId.equals("com.ibm.nex.core.models.policy.lookupReplacementPolicy");
	}

	private static boolean isSOALookupSelectPolicy(Policy sourcePolicy) {
    	if(sourcePolicy == null) { return false; }
    	String policyId = sourcePolicy.getId();
    	if(policyId == null) { return false; }
        if(policyId.equals("com.ibm.nex.core.models.policy.lookupSelectPolicy") ||
        		policyId.equals("com.ibm.nex.core.models.policy.switchedLookupSelectPolicy")) { return true; }
        return false;
	}

	private static boolean isSOAValueComputationPolicy(Policy sourcePolicy) {
    	if(sourcePolicy == null) { return false; }
    	String policyId = sourcePolicy.getId();
    	if(policyId == null) { return false; }
        if(policyId.equals("com.ibm.nex.core.models.policy.hashValueComputationPolicy") ||
        		policyId.equals("com.ibm.nex.core.models.policy.randomValueComputationPolicy")) 			
        { return true; }
        return false;
	}

	/**
	 * Legacy lookups are identified by policy type, while the sub-policy predicates above match by
	 * policy id.
	 */
	private static boolean isSOALegacyLookupPolicy(Policy policy) {
    	if(policy == null) { return false; }
    	String policyType = policy.getType();
    	if(policyType == null) { return false; }
    	return policyType.equals("com.ibm.nex.core.models.policy.lookupPolicyType");
	}

	/**
	 * Holds one legacy lookup binding and the value computation, select and replacement bindings
	 * found after it, in adjustSOALegacyLookupPolicies.
	 */
	protected static class LookupPolicyGroup {
		PolicyBinding valueComputationPolicyBinding;
		PolicyBinding lookupSelectPolicyBinding;
		PolicyBinding lookupReplacementPolicyBinding;
		PolicyBinding parentPolicyBinding;
		
		LookupPolicyGroup(PolicyBinding parent) {
			this.parentPolicyBinding = parent;
		}
		
		public PolicyBinding getValueComputationPolicyBinding() {
			return valueComputationPolicyBinding;
		}
		public void setValueComputationPolicyBinding(
				PolicyBinding valueComputationPolicyBinding) {
			this.valueComputationPolicyBinding = valueComputationPolicyBinding;
		}
		public PolicyBinding getLookupSelectPolicyBinding() {
			return lookupSelectPolicyBinding;
		}
		public void setLookupSelectPolicyBinding(
				PolicyBinding lookupSelectPolicyBinding) {
			this.lookupSelectPolicyBinding = lookupSelectPolicyBinding;
		}
		public PolicyBinding getLookupReplacementPolicyBinding() {
			return lookupReplacementPolicyBinding;
		}
		public void setLookupReplacementPolicyBinding(
				PolicyBinding lookupReplacementPolicyBinding) {
			this.lookupReplacementPolicyBinding = lookupReplacementPolicyBinding;
		}
		public PolicyBinding getParentPolicyBinding() {
			return parentPolicyBinding;
		}
		public void setParentPolicyBinding(PolicyBinding parentPolicyBinding) {
			this.parentPolicyBinding = parentPolicyBinding;
		}
		
	}
	
	/**
	 * Get a named reference for a data store with a given data store name (SOA).
	 * 
	 * @param svcPlan - the service access plan 
	 * @return
	 */
	public static NamedReference getDataStoreNamedReference(ServiceAccessPlan svcPlan){
		// Only named references of the data source name type are considered, and the first one
		// found is returned, or null.
		List<ObjectExtension> extensions = svcPlan.getExtensions();
		for (ObjectExtension extension : extensions) {
			if (!(extension instanceof NamedReference))
				continue;
			NamedReference ref = (NamedReference) extension;
			if (ref.getType().equals(
					DatasourceReferenceTypes.DATASOURCE_NAME_TYPE.name())) {
				return ref;
			}
		}

		return null;
	}


	/*
	 * Add a named reference extension for a file type data source
	 */
	public static void addFileDataStoreReference(ServiceAccessPlan svcPlan, String fileDataStoreName){

		// A null name is rejected. An existing data source reference gets the name appended,
		// without a duplicate check. Otherwise a new reference, named after this first data store,
		// is created and attached to the plan.
		if(fileDataStoreName == null){
			throw new IllegalArgumentException("Data source name cannot be null for a reference");
		}
		
		NamedReference dataSourceReference = getDataStoreNamedReference(svcPlan);
		if (dataSourceReference == null){
			dataSourceReference = SvcFactory.eINSTANCE.createNamedReference();
			dataSourceReference.setName(fileDataStoreName);
			dataSourceReference.setType(DatasourceReferenceTypes.DATASOURCE_NAME_TYPE.name());
			dataSourceReference.getReferences().add(fileDataStoreName);
			AnnotationHelper.addObjectExtension(svcPlan, dataSourceReference);
		}
		else {
			// have a named reference - just add the reference
			dataSourceReference.getReferences().add(fileDataStoreName);
		}
		
	}
}
