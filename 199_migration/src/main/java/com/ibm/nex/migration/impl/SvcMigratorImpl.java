/*
 * Migrates a selected set of old service model objects into a new saved Service resource.
 * createLogicalModel scans the selection by EClass name and stores the service name, diagnostics
 * settings, commit frequency and update type in fields. For a select operation with a context, it
 * runs DamMigratorImpl on the source and sink data access models to produce source and target
 * logical models. It then links the service to each data access plan, builds the map, update and
 * optional diagnostics policies, and saves the service inside a data tools command; the fields
 * carry state from the scan to this build step.
 */
package com.ibm.nex.migration.impl;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.DefaultServiceBuilder;
import com.ibm.nex.core.models.svc.ServiceBuilder;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.util.DataAccessModelUIConstant;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIHelper;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.migration.WorkspaceMigratorPlugin;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.UpdatePolicyType;
import com.ibm.nex.model.svc.impl.SvcPackageImpl;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Overrides createLogicalModel to migrate a whole service and updateBindings to append source
 * policy bindings; projectName and resource are inherited fields.
 */
public class SvcMigratorImpl extends ModelMigratorImpl {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Built as zone_group_name.svc from the Service object; the ".svc" suffix is stripped for the
	 * builder and service names but kept for the access plan name and file name.
	 */
	String serviceName;

	/**
	 * Root package of the migrated source logical model, taken from the source DAM migrator.
	 */
	com.ibm.db.models.logical.Package sourceRootPackage;

	/**
	 * Data access plan of the source logical model; its name forms the last segment of the
	 * service's source access plan path.
	 */
	DataAccessPlan sourceDAP;

	/**
	 * Migrator for the source DAM; its plan and root package feed the builder, the auto map and
	 * the target policy stores.
	 */
	DamMigratorImpl sourceDamMigrator;

	/**
	 * Migrator for the sink DAM, or the very same object as sourceDamMigrator when source and sink
	 * reference one DAM.
	 */
	DamMigratorImpl targetDamMigrator;

	/**
	 * Shared command manager through which updateDAP and updateBindings run their model edits.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	/**
	 * Set from the select operation kind: INSERT, UPDATE, or UPDATE_OR_INSERT for the other two
	 * kinds; its string form is the value of every update map entry.
	 */
	UpdatePolicyType updatePolicyType = null;

	/**
	 * Raw recordCommitFrequency attribute, bound as a literal on the update policy.
	 */
	String commitFrequency = null;
	
	/**
	 * Log level from a ServiceRequest; a non-null value makes the service get a diagnostics
	 * policy.
	 */
	String serviceLogLevel = null;
	
	/**
	 * Notification attribute from a ServiceRequest; non-null alone still adds a diagnostics policy
	 * but does not set emitNotifications.
	 */
	String serviceNotifications = null;
	
	/**
	 * Period from a ServiceNotification, bound as the notification interval in seconds.
	 */
	String notificationPeriod = null;
	
	/**
	 * Entity count from a ServiceNotification, bound as the notification interval in entities.
	 */
	String notificationEntityCount = null;

	/**
	 * Migrates the selected service objects: creates the source and target
	 * logical models and builds and saves the new service.
	 */
	@Override
	public Resource createLogicalModel(String packageName,
			EObject[] selectedObjects, String sink, List<String> resources)
			throws CoreException {

		// Splits packageName into the zone and group names that prefix the service name.
		ZoneAndGroupName name = new ZoneAndGroupName(packageName);
		String sourceLDMName = null;
		Resource sourceLDM = null, targetLDM = null;

		// projectName is derived once from the last backslash-separated segment of sink, ignoring
		// one trailing backslash: "C:\ws\Proj\" and "C:\ws\Proj" both give "Proj"; with no
		// backslash the whole sink is used.
		if (projectName == null) {
			if (sink.lastIndexOf("\\") + 1 == sink.length()) { //$NON-NLS-1$
				String tsink = sink.substring(0, sink.length() - 1);
				projectName = tsink.substring(tsink.lastIndexOf('\\') + 1, tsink
						.length());
			} else {
				projectName = sink.substring(sink.lastIndexOf('\\') + 1, sink
						.length());
			}
		}

		List<String> linksList = new ArrayList<String>();

		// Each selected object is dispatched on its EClass name, compared case-insensitively;
		// later matches of the same kind overwrite earlier field values.
		for (int i = 0; i < selectedObjects.length; i++) {
			EObject selectedObject = selectedObjects[i];

			if (selectedObject.eClass().getName().equalsIgnoreCase("Service")) { // set the new service name

				// Example: zone "Z1", group "G1" and service name "Orders" give
				// "Z1_G1_Orders.svc".
				serviceName = name.getZoneName() + "_" + name.getGroupName() + "_"
						+ this.getElementAttribute(selectedObject, "name") + ".svc";
				
			} else if (selectedObject.eClass().getName().equalsIgnoreCase("ServiceRequest")){
				// Both values stay null when the attributes are absent, which keeps the
				// diagnostics policy out.
				serviceLogLevel = this.getElementAttribute(selectedObject, "logLevel");
				serviceNotifications = this.getElementAttribute(selectedObject, "notification");

			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"ServiceReference")) {

			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"Solution")) {

			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"Product")) {

			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"ServiceNotification")) {
				// Either value being set later turns on emitNotifications in the diagnostics
				// policy.
				notificationPeriod = this.getElementAttribute(selectedObject, "period");
				notificationEntityCount = this.getElementAttribute(selectedObject, "entityCount");
			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"ServiceOperationContext")
					|| selectedObject.eClass().getName().equalsIgnoreCase(
							"TransformationContext")) {

				// this is the select replicate; get the source/sink relation
				// to invoke the DAM migrator to the selected nodes...
			} else if (selectedObject.eClass().getName().equalsIgnoreCase(
					"SelectUpdateOperation")
					|| selectedObject.eClass().getName().equalsIgnoreCase(
							"SelectInsertOperation")
					|| selectedObject.eClass().getName().equalsIgnoreCase(
							"SelectTransformOperation")
					|| selectedObject.eClass().getName().equalsIgnoreCase(
							"SelectOperation")) {

				//set the commit frequency value
				this.commitFrequency = this.getElementAttribute(selectedObject, "recordCommitFrequency");
				//set update policy type
				if (selectedObject.eClass().getName().equalsIgnoreCase(
						"SelectInsertOperation"))
					this.updatePolicyType = UpdatePolicyType.INSERT;
				else if (selectedObject.eClass().getName().equalsIgnoreCase(
				"SelectUpdateOperation"))
					this.updatePolicyType = UpdatePolicyType.UPDATE;
				else
					this.updatePolicyType = UpdatePolicyType.UPDATE_OR_INSERT;
				
				// The DAMs are migrated only when the operation has a context; the source data
				// source comes from the operation itself, the sink from the context.
				EObject context = (EObject) this.resolveReference(selectedObject,"context");
				if (context != null) {
					EObject sourceDSM = (EObject) this.resolveReference(selectedObject,"source");
					EObject dataSourceConfiguration = (EObject) this.resolveReference(sourceDSM, "dtpdatasourceconfiguration");
					// These source policy bindings are applied to the new source plan once it
					// exists.
					ArrayList<Resource> resourceArray = getPolicyBindings(sourceDSM);

					EObject sinkDSM = (EObject) this.resolveReference(context,
							"sink");
					// Sink bindings are gathered only when the context names a sink.
					if (sinkDSM != null)
						getPolicyBindings(sinkDSM);

					// The source DAM reference's resource holds the old model whose contents are
					// migrated.
					EObject sourceDamRef = (EObject) this.resolveReference(context, "sourcedam");
					
					// load the source LDM(s)
					Resource damResource = sourceDamRef.eResource();
					// resources lists file paths of models that failed earlier; if the source
					// DAM's file is among them the whole service is skipped, with a warning, and
					// null is returned.
					if (damResource != null) {
						if (resources.contains(damResource.getURI()
								.toFileString())) {
							WorkspaceMigratorPlugin
									.getDefault()
									.logWarning(
											"The model "
													+ damResource.getURI()
															.lastSegment()
													+ " has failed during migration before. "
													+ serviceName
													+ " needs to be skipped for migration.");
							return null;
						}
					}

					EList list = (EList) this.resolveReference(sourceDamRef,
							"policyBindings");

					// buildObjectTree flattens every object of the DAM resource into a list, which
					// becomes the selection handed to the nested DamMigratorImpl.
					ArrayList<EObject> sourceLDMObjects = new ArrayList<EObject>();
					Iterator<EObject> sourceTree = damResource.getAllContents();
					this.buildObjectTree(sourceTree, sourceLDMObjects);

					// Sized to the list so toArray fills this array instead of allocating a new
					// one.
					EObject[] sourceLDMArray = new EObject[sourceLDMObjects
							.size()];

					// migrating data access model for source sql model
					// 2 resources -- ldm and dam
					sourceDamMigrator = new DamMigratorImpl();
					// The nested migrator gets the same package name, sink and failed-resource
					// list, so its output lands in the same project.
					sourceLDM = sourceDamMigrator.createLogicalModel(
							packageName,
							sourceLDMObjects.toArray(sourceLDMArray), sink,
							resources);

					// Thrown outside the later try block, so this CoreException reaches the caller
					// instead of turning into a null result.
					if (sourceLDM == null)
						throw new CoreException(new Status(
								IStatus.ERROR,
								WorkspaceMigratorPlugin.PLUGIN_ID,
								"Error creating source LDM"));

					// Encoded spaces become real spaces, e.g. "My%20Model.ldm" becomes "My
					// Model.ldm", so later path strings match the file name.
					sourceLDM.setURI(URI.createURI(sourceLDM.getURI()
							.toString().replace("%20", " "))); //$NON-NLS-1$
					sourceLDMName = sourceLDM.getURI().lastSegment().replace(
							"%20", " "); //$NON-NLS-1$
					// Stored for updateDAP, the source access plan path and the auto map.
					sourceDAP = sourceDamMigrator.getDataAccessPlan();
					sourceRootPackage = sourceDamMigrator.getRootPackage();

					// Apply the source policy bindings
					applyPolicyBindings(resourceArray, sourceDamMigrator
							.getDataAccessPlan(), sourceDamMigrator
							.getRootPackage());

					// process the sink
					EObject sinkDamRef = (EObject) this.resolveReference(context,"sinkdam");
					
					// The same reference object on both sides means one model serves as source and
					// target: the source migrator and logical model are reused rather than
					// migrating the DAM twice.
					if (sourceDamRef == sinkDamRef) {
						targetDamMigrator = new DamMigratorImpl();
						targetDamMigrator = sourceDamMigrator;
						targetLDM = sourceLDM;
					} else {
						// The sink DAM goes through the same failed-model check, logged as an
						// error, then the same flatten-and-migrate steps as the source.
						damResource = sinkDamRef.eResource();
						if (damResource != null) {
							if (resources.contains(damResource.getURI()
									.toFileString())) {
								WorkspaceMigratorPlugin
										.getDefault()
										.logError(
												"The model "
														+ damResource.getURI()
																.lastSegment()
														+ " has failed during migration. "

														+ serviceName
														+ " needs to be skipped for migration.");
								return null;
							}
						}


						ArrayList<EObject> sinkLDMObjects = new ArrayList<EObject>();
						Iterator<EObject> sinkTree = damResource.getAllContents();
						this.buildObjectTree(sinkTree, sinkLDMObjects);

						EObject[] sinkLDMArray = new EObject[sinkLDMObjects
								.size()];

						targetDamMigrator = new DamMigratorImpl();

						// Produces the target logical model whose entities receive the update
						// policy.
						targetLDM = targetDamMigrator.createLogicalModel(
								packageName, sinkLDMObjects
										.toArray(sinkLDMArray), sink, resources);
						
						// Like the source failure, this propagates to the caller as a
						// CoreException.
						if (targetLDM == null)
							throw new CoreException(new Status(
									IStatus.ERROR,
									WorkspaceMigratorPlugin.PLUGIN_ID,
									"Error creating target LDM"));

						// Same %20-to-space normalization as the source URI.
						targetLDM.setURI(URI.createURI(targetLDM.getURI()
								.toString().replace("%20", " "))); //$NON-NLS-1$
					}
				}

			} else {
				// these are the ones that we can skip for migration
				if (selectedObject.eClass().getName().equalsIgnoreCase(
						"ServiceOperationContext")
						|| selectedObject.eClass().getName().equalsIgnoreCase(
								"TransformationContext")) {

				}
				else if (selectedObject.eClass().getName().equalsIgnoreCase(
						"LinkedEntitymap")) {
					// This is the inner entity level mappings
					EObject leftSchema = (EObject) this.resolveReference(
							selectedObject, "leftSchema"); // "source"
					EObject rightSchema = (EObject) this.resolveReference(
							selectedObject, "rightSchema"); // "target"

				} else if (selectedObject.eClass().getName().equalsIgnoreCase(
						"SourceSinkLink")) {
					// this is the link at the package level
					// needed to form the target update policy
					String rightPath = this.getElementAttribute(
							selectedObject, "rightpath");
					// Each SourceSinkLink adds its right path first and then its left path.
					linksList.add(rightPath);

					String leftPath = this.getElementAttribute(selectedObject,
							"leftpath");
					linksList.add(leftPath);
				}

			}
		}

		// Create Service
		try {
			// Initializes and registers the service EMF package before any service objects are
			// built.
			SvcPackageImpl.init();
			
			// The builder is configured with fixed service and template types, version "1.0", and
			// the source plan before build is called.
			ServiceBuilder serviceBuilder = new DefaultServiceBuilder();
			
			serviceBuilder.setServiceType("com.ibm.nex.datatools.svc.ui.subsetService");
			serviceBuilder.setTemplateType("com.ibm.nex.datatools.svc.ui.edsToEDSTemplate");
			serviceBuilder.setSourceAccessPlan(sourceDamMigrator.getDataAccessPlan());
			// Example: "Z1_G1_Orders.svc" gives the name "Z1_G1_Orders"; a null serviceName fails
			// here and ends in the catch below.
			serviceBuilder.setName(serviceName.substring(0, serviceName
					.lastIndexOf('.')));
			serviceBuilder.setVersion("1.0");
			serviceBuilder.setDescription(serviceName);

			// Example: project "Proj", logical model "My Model.ldm" and plan "Plan1" give "Proj/My
			// Model.ldm/Plan1".
			String serviceSourceAP = this.projectName + '/' + sourceLDMName
					+ '/' + sourceDAP.getName();
			serviceBuilder.setSourceAccessPlanPath(serviceSourceAP.replace("%20", " "));
			
			// update the service name resource and dap

			// Get the service reference from the dap
			// Create an annotation
			NamedReference serviceReference = ServiceModelHelper
					.getServiceReference(sourceDAP);

			// An existing service reference on the plan is reused; otherwise a new one is named
			// after the plan and typed "Service".
			if (serviceReference == null) {
				serviceReference = SvcFactory.eINSTANCE
						.createNamedReference();
				serviceReference.setName(sourceDAP.getName());
				serviceReference.setType(Service.class.getSimpleName());
			}

			// Points the reference at the service file, e.g. "Proj/Z1_G1_Orders.svc", before
			// updateDAP attaches it and saves the logical model.
			serviceReference.getReferences().add(
					projectName + '/' + serviceName);
			updateDAP(sourceDAP, serviceReference, sourceLDM);

			// call update dap for the target
			if (targetLDM != null) {

				// For the target, the reference is looked up on the root package rather than on
				// the plan.
				NamedReference targetSvcReference = ServiceModelHelper
						.getServiceReference(targetDamMigrator.getRootPackage());
				if (targetSvcReference == null) {
					targetSvcReference = SvcFactory.eINSTANCE
						.createNamedReference();

					targetSvcReference
							.setType(Service.class.getSimpleName());
				}

				targetSvcReference.getReferences().add(
						projectName + '/' + serviceName);

				// Attaches the reference to the target plan and saves the target logical model.
				updateDAP(targetDamMigrator.getDataAccessPlan(),
						targetSvcReference, targetLDM);

			}

			// Create an auto map policy
			PolicyBinding selectionBinding = ServiceModelHelper
					.getSelectionPolicy(targetDamMigrator.getDataAccessPlan());
			// The entities chosen by the target plan's selection policy decide which entities
			// receive update map entries.
			List<com.ibm.db.models.logical.Entity> selectedEntities = new ArrayList<com.ibm.db.models.logical.Entity>();
			selectedEntities = ServiceUIHelper
					.getSelectedEntities(selectionBinding);
			// One update map entry per selected entity, valued with updatePolicyType.
			PolicyBinding targetUpdate = createUpdatePolicies(
					selectedEntities, targetLDM);

			// The auto map pairs source and target logical models by project-relative path and
			// their root packages.
			serviceBuilder.setSourceToTargetMapPolicy(PolicyModelHelper
					.createAutoMap(projectName + '/'
							+ sourceLDM.getURI().lastSegment()
							, projectName + '/'
									+ targetLDM.getURI().lastSegment(),
									sourceDamMigrator.getRootPackage(), targetDamMigrator.getRootPackage()));

			// Automap the target update policy
			List<com.ibm.db.models.logical.Entity> targetEntities = new ArrayList<com.ibm.db.models.logical.Entity>();
			// Runs an automatic update policy over the selected entities in the target root
			// package; targetEntities starts empty.
			ServiceUIHelper.createAutoUpdatePolicy(projectName + '/'
					+ targetLDM.getURI().lastSegment(),
					selectedEntities, targetDamMigrator.getRootPackage(),
					updatePolicyType, false, targetEntities);
			// The update binding is named "Default" before the builder takes it.
			targetUpdate.setName("Default");
			serviceBuilder.setTargetUpdatePolicy(targetUpdate);
			
			// The builder's result is cast to Service, and its access plan to ServiceAccessPlan
			// below.
			Service service = (Service) serviceBuilder.build();
			
			ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan)service.getAccessPlan();
			// A diagnostics policy is added only when at least one of the four diagnostics values
			// was found.
			if (serviceLogLevel != null || serviceNotifications != null || notificationPeriod != null || notificationEntityCount != null){
				Policy diagPolicy = PolicyModelHelper.createPolicy("com.ibm.nex.ois.runtime.policy.serviceDiagnosticsPolicy");
				PolicyBinding diagBinding = PolicyFactory.eINSTANCE.createPolicyBinding();
				diagBinding.setPolicy(diagPolicy);
				diagBinding.setName("Service Diagnostic");
				diagBinding.setLabel("Service Diagnostic");
				if (serviceLogLevel != null) {
					PolicyProperty logLevelProperty = PolicyModelHelper.getInputProperty(diagPolicy, "com.ibm.nex.core.models.policy.serviceLogLevel");
					logLevelProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, serviceLogLevel));
				}
				
				// Notifications are switched on only by a period or an entity count, each also
				// bound as its own interval.
				if (notificationPeriod != null || notificationEntityCount != null) {
					PolicyProperty notificationProperty = PolicyModelHelper.getInputProperty(diagPolicy, "com.ibm.nex.core.models.policy.emitNotifications");
					notificationProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "true"));
					if (notificationPeriod != null) {
						PolicyProperty periodProperty = PolicyModelHelper.getInputProperty(diagPolicy, "com.ibm.nex.core.models.policy.notificationsIntervalInSeconds");
						periodProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, notificationPeriod));
					}
					if (notificationEntityCount != null) {
						PolicyProperty entityCountProperty = PolicyModelHelper.getInputProperty(diagPolicy, "com.ibm.nex.core.models.policy.notificationsIntervalInEntities");
						entityCountProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, notificationEntityCount));
					}							
				}
				
				// The diagnostics binding joins the access plan's target policy bindings.
				EList<PolicyBinding> servicePolicies = serviceAccessPlan.getTargetPolicyBindings();
				servicePolicies.add(diagBinding);
			}
			
			
			// The access plan keeps the full name with ".svc", while the service itself gets the
			// stripped name below.
			serviceAccessPlan.setName(serviceName);
			
			// Adds the target root package's policy stores to the service access plan, with the
			// source plan passed alongside.
			ModelUIHelper.updateServiceWithTargetPolicyStores(targetDamMigrator.getRootPackage(), 
					serviceAccessPlan, sourceDamMigrator.getDataAccessPlan());
			
			service.setName(serviceName.substring(0, serviceName.lastIndexOf('.')));
			
			// The saved resource, or whatever the inherited resource field holds, is the method's
			// result.
			return this.saveSQLObject(service, serviceName,
					sink);

		} catch (Exception e) {
			// Any failure while building or saving is printed and reported as a null result.
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Creates and saves the service resource inside a data tools command, then returns the
	 * inherited resource field as it stands once runCommand returns.
	 */
	private Resource saveSQLObject(final Service sqlObject,
			final String serviceName, String targetPath) throws CoreException,
			MalformedURLException {

		DataToolsPlugin.getDefault().getCommandManager().runCommand(
				new Runnable() {

					public void run() {
						try {
							ResourceSet rs = DataToolsPlugin.getDefault()
									.getResourceSet();
					        // The file is project/serviceName, e.g. "Proj/Z1_G1_Orders.svc", in
					        // the shared data tools resource set.
					        resource = rs.createResource(URI.createPlatformResourceURI(
									projectName + "/" + serviceName, 
									DataAccessModelUIConstant.ENCODE_PLATFORM_RESOURCE_URIS)); //$NON-NLS-1$
							resource.getContents().add(sqlObject);
							// EcoreUtils then adds the service to the resource, passing an empty
							// list.
							EcoreUtils.addToResource(sqlObject, resource,
									new ArrayList<EObject>());
							// Saved with default options.
							resource.save(null);
						} catch (Exception e) {
							// Failures are logged, not rethrown, so the caller still receives the
							// resource field.
							DataAccessModelUIPlugin.getDefault().log(
									"com.ibm.nex.datatools.logical.ui.ext", e
											.getMessage(), e);
						}
					}

				});

		return resource;
	}

	/**
	 * Builds an update policy binding whose property map sends each selected entity's model path
	 * to updatePolicyType, plus a literal commit frequency.
	 */
	private PolicyBinding createUpdatePolicies(
			List<com.ibm.db.models.logical.Entity> selectedEntities,
			Resource targetLDM) throws CoreException {
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		Policy policy = PolicyModelHelper
				.createPolicy("com.ibm.nex.ois.runtime.policy.updatePolicy");

		// Without the update policy, no binding is made and null is returned.
		if (policy == null) {
			return null;
		}

		PolicyProperty propertyMap = PolicyModelHelper.getInputProperty(policy,
				"com.ibm.nex.core.models.policy.updatePropertyMap");

		List<Map.Entry<String, String>> links = new ArrayList<Map.Entry<String, String>>();
		ListIterator<Entity> listIt = selectedEntities.listIterator();
		
		while (listIt.hasNext()) {
			Entity entity = listIt.next();
			// Example key: "Proj/Target.ldm/RootPkg/Pkg/Customer", i.e. project, target model,
			// root package, package and entity names.
			links
					.add(ServiceModelHelper.createStringToStringMapEntry(
							projectName
									+ '/'
									+ targetLDM.getURI().lastSegment() // sinkName
									+ "/"
									+ entity.getRootPackage().getName()
									+ "/"
									+ entity.getPackage().getName()
									+ "/"
									+ entity.getName(), updatePolicyType
									.toString()));
		}

		// The map is bound as model paths.
		propertyMap.setBinding(PolicyModelHelper.createMapPropertyBinding(
				PropertyBindingType.MODEL_PATH, links));
		PolicyProperty commitFreq = PolicyModelHelper.getInputProperty(policy,
		"com.ibm.nex.core.models.policy.commitFrequency");
		commitFreq.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, this.commitFrequency));
		
		binding.setPolicy(policy);
		// Binding order 0 places this binding first.
		binding.setBindingOrder(0);

		return binding;
	}

	/**
	 * Builds an update policy from the links list: only its first entry is read, keyed as
	 * project/serviceName/Package1 plus that path with %20 turned into spaces.
	 */
	private PolicyBinding createTargetUpdatePolicy(List<String> linksList)
			throws CoreException {
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		Policy policy = PolicyModelHelper
				.createPolicy("com.ibm.nex.ois.runtime.policy.updatePolicy");

		if (policy == null) {
			return null;
		}

		PolicyProperty propertyMap = PolicyModelHelper.getInputProperty(policy,
				"com.ibm.nex.core.models.policy.updatePropertyMap");

		List<Map.Entry<String, String>> links = new ArrayList<Map.Entry<String, String>>();
		ListIterator<String> listIt = linksList.listIterator();

		if (listIt.hasNext()) {

			String target = listIt.next();
			links.add(ServiceModelHelper.createStringToStringMapEntry(
					(projectName + '/' + this.serviceName + "/Package1"
							+ target).replace("%20", " "),
					updatePolicyType.toString()));

		}

		propertyMap.setBinding(PolicyModelHelper.createMapPropertyBinding(
				PropertyBindingType.MODEL_PATH, links));
		
		binding.setPolicy(policy);
		binding.setBindingOrder(0);

		return binding;

	}

	/**
	 * Attaches the service reference to the plan and saves the logical model, both inside one
	 * command.
	 */
	private void updateDAP(final DataAccessPlan dap,
			final NamedReference serviceReference, final Resource ldm) {
		manager.runCommand(new Runnable() {

			public void run() {
				AnnotationHelper.addObjectExtension(dap, serviceReference);
				try {
					ldm.save(null);
				} catch (IOException e) {
					// A save failure is printed and not passed on; the reference stays attached in
					// memory.
					e.printStackTrace();
				}
			}

		});
	}

	/**
	 * Appends the binding to the plan's source bindings with order one past the current count: two
	 * existing bindings give order 3.
	 */
	@Override
	protected void updateBindings(final DataAccessPlan plan,
			final PolicyBinding binding, Policy policy) {

		manager.runCommand(new Runnable() {

			public void run() {
				int bindingOrder = plan.getSourcePolicyBindings().size();
				binding.setBindingOrder(bindingOrder + 1);

				plan.getSourcePolicyBindings().add(binding);
			}

		});
	}
}
