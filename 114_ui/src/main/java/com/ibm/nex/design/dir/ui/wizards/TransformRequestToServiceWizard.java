/*
 * Turns a request parsed from an OIM request file into a service and stores it through the model
 * entity service manager, together with its datastore models, access definition, table map and
 * global policies. The constructor records the request name, identifier, type, platform and
 * directory in the shared PropertyContext. addPages then has the parser build the alias, schema
 * and table hierarchy and derives the access definition and table map names before it creates the
 * two pages, which share that context. performFinish runs ModelSaveOperation, which reads the
 * service and models from the context, saves them, and writes its own derived entries back into
 * the context. For an extract that runs a convert afterwards, the convert service is saved first,
 * so its id, calendars and currencies can reach the extract save through the context.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.DistributedOIMParser;
import com.ibm.nex.core.models.oim.OIMParser;
import com.ibm.nex.core.models.oim.ZOSOIMParser;
import com.ibm.nex.core.models.oim.util.FileType;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.models.ui.DatasourceReferenceTypes;
import com.ibm.nex.core.properties.MapProperty;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.properties.StringProperty;
import com.ibm.nex.core.properties.StringToListOfStringsMapProperty;
import com.ibm.nex.core.ui.wizard.AbstractWorkbechWizardWithContext;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.datastore.ui.properties.SQLObjectListProperty;
import com.ibm.nex.datastore.ui.properties.SQLObjectProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.DefaultOIMImportExportContextFactory;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.MigrateAndTransformUtility;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.design.dir.ui.properties.OIMParserProperty;
import com.ibm.nex.design.dir.ui.properties.OIMResourceProperty;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.Calendar;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.Currency;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.resource.oim.OIMResource;
import com.ibm.nex.resource.oim.OIMResourceType;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * This wizard provides the capability to create OIM services from SOT
 * requests.
 */
@Deprecated
public class TransformRequestToServiceWizard extends AbstractWorkbechWizardWithContext 
	implements TransformRequestToServiceWizardProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	

	/**
	 * Last page of the wizard; while it is showing, canFinish takes its answer from this page
	 * alone.
	 */
	private ModelCreationPage modelCreationPage;
	/**
	 * Page name under which the data store to schema mapping page is registered.
	 */
	private final static String ODS_MAPPER_PAGE = "ODS Mapper Page";
	/**
	 * Destination table value in a table assignment meaning no destination; such assignments are
	 * left out of the target file model.
	 */
	private final static String NOT_SPECIFIED = "NOT_SPECIFIED";
	private DataStoreSchemaMatchPage odsMapperPage;
	private OIMResource oimResource;
	/**
	 * Set once by initializeParserAndPlatformProperties in the constructor; addPages later asks it
	 * to parse and to hand back the requests, access definitions and table maps.
	 */
	private OIMParser oimParser;
	/**
	 * Directory name given to the constructor; it is also the service identifier whenever the
	 * service name is not of the form identifier.name.
	 */
	private String optimDirectory = null;

	/**
	 * Create a new instance of this wizard.
	 * 
	 * @param serviceName
	 *            name of the service being created.
	 * @param serviceIdentifier
	 *            the identifier of the service being created.
	 * @param requestType
	 *            type of the request being converted to a service.
	 * @param directoryName
	 *            the name of the OPTIM directory to which the services are to
	 *            be written.
	 * @param resourceType
	 *            the resource type (distributed or z/OS) of the request file
	 *            being used by the operation.
	 * 
	 * @param oimParser
	 *            the parser that may be used for this TransformRequestWizard.
	 */
	public TransformRequestToServiceWizard(String serviceName,
			String serviceIdentifier, String requestType,
			String directoryName, OIMResourceType resourceType, OIMParser oimParser) {
		// Runs first so the parser is stored and published before addPages uses it. The platform
		// id it adds comes from the parser's class, and a second value, derived from resourceType,
		// is added under the same key a few lines further down.
		initializeParserAndPlatformProperties(oimParser);
		// getRequestTypeString gives a display word such as Extract for EXTRACT_REQUEST, and null
		// for a type it does not list.
		setWindowTitle(MessageFormat.format(
				Messages.TransformRequestToServiceWizard_Title,
				getRequestTypeString(requestType)));
		setDefaultPageImageDescriptor(DesignDirectoryUI
				.getImageDescriptor("icons/wizard/wiz_transform.png")); //$NON-NLS-1$
		// performFinish runs ModelSaveOperation through the container, which passes it a progress
		// monitor for its subTask and worked calls.
		setNeedsProgressMonitor(true);

		//
		// Add the initial values
		//
		((PropertyContext) getContext()).addBooleanProperty(
				"Is Access Definition",
				isAccessDefinition(requestType));
		((PropertyContext) getContext()).addStringProperty(
				"Original Request Name Property", serviceName);
		((PropertyContext) getContext()).addStringProperty(
				"Original Request Identifier Property", serviceIdentifier);
		((PropertyContext) getContext()).addStringProperty(
				"Request Type Property", requestType);
		((PropertyContext) getContext()).addStringProperty(
				"Platform ID Property", getPlatformType(resourceType));
		((PropertyContext) getContext()).addStringProperty(
				"Optim Directory", optimDirectory = directoryName);
		((PropertyContext) getContext()).addProperty(new OIMResourceProperty(
				oimResource));

	}
	
	/**
	 * Order matters: the parser hierarchy and the derived identifiers and names are put into the
	 * context before any page is created, so they are already present when the pages are built.
	 */
	@Override
	public void addPages() {
		
		// Must run before initializeIdentifierAndDataAccessPlanNames, because
		// parseDsAliasSchemaAndTables is the call that fills the parser's maps.
		initializeDataSourceSchemaHierarchy();
		initializeIdentifierAndDataAccessPlanNames();
		
		// Added first, so the data store mapping step comes before model creation.
		odsMapperPage = new DataStoreSchemaMatchPage(ODS_MAPPER_PAGE, Messages.TransformRequestToServiceWizard_OdsMapperPageTitle, DesignDirectoryUI.getImageDescriptor("icons/wizard/import.gif"));
		odsMapperPage.setMessage(Messages.TransformRequestToServiceWizard_OdsMapperPageMessage);
		addPage(odsMapperPage);
		
		modelCreationPage = new ModelCreationPage("ModelCreationPage", Messages.TransformRequestToServiceWizard_ModelCreationPageTitle);
		modelCreationPage.setDescription(Messages.TransformRequestToServiceWizard_ModelCreationPageDescription);
		// The page gets the same PropertyContext object the wizard and ModelSaveOperation use, so
		// values it stores are what the save reads.
		modelCreationPage.setContext((PropertyContext)getContext());
		addPage(modelCreationPage);
	}
	
	/**
	 * While the model creation page is current, only that page's finish flag counts. On any other
	 * page the inherited rule applies.
	 */
	@Override
	public boolean canFinish() {
		if (getContainer().getCurrentPage() instanceof ModelCreationPage) {
			ModelCreationPage page = (ModelCreationPage) getContainer()
					.getCurrentPage();
			return page.isFinishEnabled();
		}
		return super.canFinish();
	}
	
	/**
	 * Returns false only when an exception escapes the operation. Failures inside doSaveService
	 * are caught and reported there and set the status to CANCEL_STATUS, and the wizard still
	 * closes with true.
	 */
	@Override
	public boolean performFinish() {

		ModelSaveOperation operation = new ModelSaveOperation();

		try {

			// fork is false, so the save runs on the UI thread, and cancelable is false. Running
			// there lets doSaveService and saveDatastoreModels open MessageDialog with getShell()
			// directly.
			getContainer().run(false, false, operation);

		} catch (InvocationTargetException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
					Messages.TransformRequestToServiceWizard_FailureMessage, e);

			MessageDialog.openError(getShell(), Messages.TransformRequestToServiceWizard_Title,
					Messages.TransformRequestToServiceWizard_FailureMessage);
			return false;

		} catch (InterruptedException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
					Messages.TransformRequestToServiceWizard_FailureMessage, e);

			MessageDialog.openError(getShell(), Messages.TransformRequestToServiceWizard_Title,
					Messages.TransformRequestToServiceWizard_FailureMessage);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Reads the alias to connection profile name map from the context under the map property key.
	 * The raw value is cast unchecked to a String-to-String map.
	 */
	public Map<String, String> getDsAliasToConnectionProfileNameMap() {
		MapProperty dsAliasToODSMapProperty = (MapProperty)
				((PropertyContext) getContext()).getProperty(
						"DS Alias to Connection name map",
						MapProperty.class);
		return (Map<String, String>)dsAliasToODSMapProperty.getValue();
	}

	/**
	 * Performs the whole save inside a WorkspaceModifyOperation. Its fields carry state between
	 * the two doSaveService calls of an extract-then-convert run: runConvertAfterExtract is set
	 * once per run, and extractFileName is filled before the convert is saved.
	 */
	private class ModelSaveOperation extends WorkspaceModifyOperation {

		/**
		 * Starts as OK_STATUS and becomes CANCEL_STATUS when a save step catches a failure;
		 * exceptions do not carry that outcome out of doSaveService.
		 */
		private IStatus operationStatus = Status.OK_STATUS;
		/**
		 * Copied from the context in saveServices and read by every later step to decide whether
		 * convert-after-extract handling applies.
		 */
		private boolean runConvertAfterExtract;
		/**
		 * Name of the extract service's target file binding, so the convert step can compare its
		 * source file name against it; stays null outside the extract-then-convert case.
		 */
		private String extractFileName = null;

		@Override
		protected void execute(IProgressMonitor monitor) throws CoreException,
				InvocationTargetException, InterruptedException {
			saveServices(monitor);
		}

		/**
		 * Fails fast if no service is in the context. The exceptions thrown here are not caught
		 * inside this operation, so they reach performFinish.
		 */
		private void saveServices(IProgressMonitor monitor)
				throws CoreException, InvocationTargetException,
				InterruptedException {

			ModelEntityServiceManager modelPersistenceManager = 
					DesignDirectoryUI.getDefault().getModelEntityServiceManager();
			SQLObjectProperty serviceProperty = (SQLObjectProperty) ((PropertyContext) getContext())
					.getProperty("Optim Service", SQLObjectProperty.class);
			Service service = (Service) serviceProperty.getValue();
			
			if ( service == null ) {
				throw new IllegalStateException("Service is null");
			}
			
			String requestType = ((PropertyContext) getContext()).getStringProperty("Request Type Property");
			runConvertAfterExtract = ((PropertyContext) getContext())
					.getBooleanProperty("Is Run Convert After Extract");

			// In the extract-then-convert case the convert is saved before the extract. The
			// convert save publishes its service id and its calendar and currency lists, and the
			// extract save reads them afterwards.
			if ( requestType.equals("EXTRACT_REQUEST")  && runConvertAfterExtract) {
	              //
	              // save the convert service
	              //
				SQLObjectProperty convertServiceProperty = 
						(SQLObjectProperty) ((PropertyContext) getContext())
						.getProperty("Dependent Optim Service", SQLObjectProperty.class);

				if ( convertServiceProperty == null ) {
					throw new IllegalStateException("Convert Service is null");
				} 

				// Recorded before the convert save so that saveDatastoreModels, running for the
				// convert, can see the extract's output file name.
				PolicyBinding fileODSBindingForTarget = getFileODSBinding(service, FileType.TARGET);
				extractFileName = fileODSBindingForTarget.getName();
				Service convertService = (Service) convertServiceProperty
						.getValue();
				// The dependent service always goes through the convert path, whatever the outer
				// request type is.
				doSaveService(modelPersistenceManager, convertService,
						"CONVERT_REQUEST", monitor); 
			}
			
			
			doSaveService(modelPersistenceManager, service, requestType, monitor);
		}

		/**
		 * Steps run in order: datastore models, then data access plan changes, access definition,
		 * table map, global policies, the service, and finally the request import. Any Throwable
		 * is logged and shown in a dialog, the status is set to CANCEL_STATUS, and nothing is
		 * rethrown.
		 */
		private void doSaveService(ModelEntityServiceManager modelPersistenceManager, Service service, String requestType, IProgressMonitor monitor) { 
			try {
				
				// Puts the source and target models into the context under the keys read just
				// below. Without this call those keys would hold whatever an earlier save left
				// there.
				saveDatastoreModels(modelPersistenceManager, service, requestType, monitor);


				SQLObjectProperty sourceModelProperty = (SQLObjectProperty) ((PropertyContext) getContext())
						.getProperty("OPTIM_SOURCE_MODEL", SQLObjectProperty.class);
				SQLObjectProperty targetModelProperty = (SQLObjectProperty) ((PropertyContext) getContext())
						.getProperty("Optim Target Model", SQLObjectProperty.class);

				// A missing property yields a null model rather than an exception.
				Package sourceModel = sourceModelProperty == null ? null : (Package) sourceModelProperty
						.getValue();
				Package targetModel = targetModelProperty == null ? null : (Package) targetModelProperty
						.getValue();

				//
				// Save the access definition/data access plan
				//
				List<DataAccessPlan> extensions = AnnotationHelper
						.getObjectExtensionsByType(service,
								DataAccessPlan.class);
				// Relies on the service carrying at least one DataAccessPlan extension. With none,
				// get(0) throws and the outer catch reports it.
				DataAccessPlan dataAccessPlan = extensions.get(0);
				
				// Convert, insert, load and restore read from a file datastore, so their plan is
				// rewritten to point at that file and a table map is saved as well.
				boolean isSourceFileDatastore = isTableMapBasedService(requestType);
				String sourceFileDatastoreName = null;
				if ( isSourceFileDatastore ) {
					//
					// Update the selection policy data store references
					//
					PolicyBinding sourceFileDatastoreBinding = getFileODSBinding(service,  FileType.SOURCE);
					sourceFileDatastoreName = sourceFileDatastoreBinding.getName();
					// updateDAPPolicies leaves only the selection binding among the source
					// bindings. After the next line the plan's source bindings are exactly the
					// selection binding followed by the source file binding.
					dataAccessPlan = updateDAPPolicies(dataAccessPlan,
							sourceFileDatastoreName);
					dataAccessPlan.getSourcePolicyBindings().add(sourceFileDatastoreBinding);
				} else {
					// Extract, archive and delete plans keep their bindings; their column filters
					// are instead folded into per-table where clauses.
					dataAccessPlan = updateEntityCriteria(dataAccessPlan);
				}

				// Example: a service named ABC.REQ1 gives ABC. A service named REQ1, or A.B.C,
				// gives the directory name.
				String serviceIdentifier = getServiceIdentifier(service,
						optimDirectory);
				OptimAccessDefinition dataAccessPlanEntity = null;

				// With no source model, no access definition entity is created, and the check
				// further down throws "Data Access Plan is missing the required persistence ID".
				if (sourceModel != null) {
					
					monitor.subTask(Messages.TransformRequestToServiceWizard_WriteModelToDesignDirectory);
					monitor.worked(3);

					// parseBoolean turns a missing IS_LOCAL annotation into false, so the last
					// argument passed is then true.
					boolean isLocalDataAccessPlan = Boolean.parseBoolean(AnnotationHelper.getAnnotation(dataAccessPlan, "IS_LOCAL"));
					dataAccessPlanEntity = modelPersistenceManager.saveAccessDefinitionsToRepository(optimDirectory, 
							serviceIdentifier, isSourceFileDatastore, sourceModel, dataAccessPlan, monitor, 
							!isLocalDataAccessPlan);
				}
				
				String tableMapId = null;

				//
				// Save the table map
				//
				if (isSourceFileDatastore) {
					// A table map needs both sides, the file model as source and the RDB model as
					// target. If either is missing the save stops with an exception.
					if (sourceModel != null && targetModel != null) {
						boolean isLocalTableMap = modelPersistenceManager.isLocalTableMap(service);
						tableMapId = modelPersistenceManager.saveTableMapToRepository(optimDirectory,
								serviceIdentifier, service, sourceFileDatastoreName, sourceModel, targetModel,
								!isLocalTableMap);
						
						// A null id means the table map was not persisted. The service save
						// further down takes this id, so the save stops here.
						if (tableMapId == null) {
							throw new IllegalStateException(
									"Table Map is missing the required persistence ID");
						}
					} else {
						throw new IllegalStateException(
								"Table Map is can't be saved because source model or target model is not saved or missing");
					}
				}

				//
				// Save the global policies
				//
				if (dataAccessPlanEntity != null) {

					// A service without an access plan saves nothing past this point and reports
					// no error.
					ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan) service
							.getAccessPlan();

					if (serviceAccessPlan != null) {
		                 String convertServiceId = null;
						// Global policies are taken from the target bindings only. The calendar
						// and currency bindings are gathered into one list so they can be saved in
						// a single loop.
						List<PolicyBinding> policyBindings = serviceAccessPlan
								.getTargetPolicyBindings();
						// save the global policies and collect their calendars and currencies
						List<SQLObject> calendarList = new ArrayList();
						List<SQLObject> currencyList = new ArrayList();
						List<PolicyBinding> globalPolicyList = new ArrayList();
						globalPolicyList
								.addAll(PolicyModelHelper
										.getPolicyBindingByPolicyId(
												policyBindings,
												"com.ibm.nex.core.models.policy.calendarPolicy"));
						globalPolicyList
								.addAll(PolicyModelHelper
										.getPolicyBindingByPolicyId(
												policyBindings,
												"com.ibm.nex.core.models.policy.currencyPolicy"));
						// Each global policy is saved with the flag false. Its Calendar or
						// Currency extensions are collected for the request, and any binding not
						// using the calendar policy id counts as currency, because the list holds
						// only those two kinds.
						for (PolicyBinding policyBinding : globalPolicyList) {
							modelPersistenceManager
									.saveGlobalPolicyToRepository(policyBinding,
											false);
							if (policyBinding
									.getPolicy()
									.getId()
									.equals("com.ibm.nex.core.models.policy.calendarPolicy")) {
								calendarList
										.addAll(AnnotationHelper
												.getObjectExtensionsByType(
														policyBinding,
														Calendar.class));
							} else {
								currencyList
										.addAll(AnnotationHelper
												.getObjectExtensionsByType(
														policyBinding,
														Currency.class));
							}
						}

						//
						// Handle the dependent convert service
						//
						boolean isLocalConvertRequest = false;
						// Only the convert half of an extract-then-convert run reads whether the
						// convert request was local; every other case passes false.
						if(  requestType != null && requestType.equals("CONVERT_REQUEST")  
								&& runConvertAfterExtract) {
							isLocalConvertRequest = ((PropertyContext) getContext())
									.getBooleanProperty("Is Local Convert Request");
						}
						
						// The extract half gets the id the convert save published earlier in this
						// same run, linking the extract service to its convert service.
						if(  requestType != null && requestType.equals("EXTRACT_REQUEST")  
								&& runConvertAfterExtract) {
						   convertServiceId = ((PropertyContext) getContext())
									.getStringProperty("DEPENDENT_CONVERT_SVC_ID");
						}
						
						//
						// Save the service
						//
						com.ibm.nex.design.dir.optim.entity.Service serviceEntity = modelPersistenceManager
								.saveServiceToRepository(optimDirectory, serviceIdentifier, service,
										dataAccessPlanEntity.getId(), tableMapId, isLocalConvertRequest, convertServiceId);
				
						// The convert save publishes its new id and its calendar and currency
						// lists, to be read when the extract is saved next.
						if (serviceEntity != null) {
				            if(  requestType != null && requestType.equals("CONVERT_REQUEST")
				            		&& runConvertAfterExtract) {
				              convertServiceId = serviceEntity.getId();		
				              ((PropertyContext) getContext()).addStringProperty("DEPENDENT_CONVERT_SVC_ID", convertServiceId);
				              ((PropertyContext) getContext()).addProperty(new SQLObjectListProperty("The Calendar List", calendarList));
				              ((PropertyContext) getContext()).addProperty(new SQLObjectListProperty("The Currency List", currencyList));
				              
				            }	
						}
						
						// Get the request
						AbstractDistributedRequest request = modelPersistenceManager.getServiceRequest(serviceEntity);
						
						// The request is looked up from the saved service entity; if none comes
						// back, the import and its error handling are skipped.
						if ( request != null )
						{   
							//
							// Put the global policies into the request
							//
							if(  requestType != null && requestType.equals("EXTRACT_REQUEST") 
									&& runConvertAfterExtract) {
								// The extract uses the calendar and currency lists published by
								// the convert, in place of the ones it collected from its own
								// bindings.
								calendarList = ((PropertyContext) getContext()).getListProperty(
								"The Calendar List");
								currencyList = ((PropertyContext) getContext()).getListProperty(
										"The Currency List");
							}
							
							if (calendarList != null) {
								
						      for (SQLObject calendar: calendarList)
								{
									// Each collected item is attached to the request as an
									// ObjectExtension, the type getObjectExtensionsByType returned
									// it as.
									AnnotationHelper.addObjectExtension(request, (ObjectExtension) calendar);
								}
							}
							
							if( currencyList != null)
							{
								for (SQLObject currency: currencyList) 
								{
									AnnotationHelper.addObjectExtension(request, (ObjectExtension) currency);
								}
							}
					        
				            // The convert of an extract-then-convert pair is not imported on its
				            // own; the import happens when the extract that follows is saved.
				            if( requestType != null && requestType.equals("CONVERT_REQUEST") 
									&& runConvertAfterExtract) {
						        return;
							}
				            
				        	// Builds an import context for the request with the flag true, and
				        	// OIMRootObjectImporter runs it with this operation's monitor.
				        	RequestProcessingContext context = DefaultOIMImportExportContextFactory.getInstance()
									.createImportContext(request, true);

							OIMRootObjectImporter importer = new OIMRootObjectImporter(context);

							importer.run(monitor);
							
							//Need to remove service from Design Directory since it could
							// not import it correctly.
							IStatus processStatus = importer.getStatus();
							// Only ERROR severity undoes the save. The service entity saved above
							// is deleted again, the importer's error log is written if it has
							// text, and the user is shown the request name.
							if ( processStatus.getSeverity() == IStatus.ERROR ) {
								ServiceModelEntity serviceModelEntity = 
										ServiceModelEntity.getServiceModelEntity(modelPersistenceManager.getEntityService(), serviceEntity);
								if ( serviceModelEntity != null ) {
									serviceModelEntity.delete();
								}
								
								String errorLog = importer.getErrorLogBuffer().toString(); 
								if ( errorLog != null && !errorLog.isEmpty() ) {
								   DesignDirectoryUI.getDefault().logErrorMessage(errorLog);
								}
								
								String message = MessageFormat.format(
										Messages.DesignDirectoryUI_podImportErrordMessage, 
										new String[] { request.getName() });
								MessageDialog.openError(
										Display.getDefault().getActiveShell(), 
										Messages.CommonMessage_InternalErrorTitle, 
										message);
							}
						}
					}

				} else {
					// Reached when no source model was present, so no access definition entity
					// exists to attach the service to.
					throw new IllegalStateException(
							"Data Access Plan is missing the required persistence ID");
				}

			} catch (Throwable t) {

				// Every failure in this method, including the exceptions thrown above, ends here.
				// The caller of doSaveService sees the outcome only through operationStatus.
				DesignDirectoryUI.getDefault().logException(
						"Error saving model to repository", t);

				String message = Messages.CommonMessage_InternalError;

				MessageDialog.openError(getShell(),
						Messages.CommonMessage_InternalErrorTitle, message);

				setOperationStatus(Status.CANCEL_STATUS);
			}
		}
		
		/**
		 * True only for convert, insert, load and restore; a null or unlisted type gives false.
		 */
		private boolean isTableMapBasedService(String requestType) {
			boolean isTableMapBassedService = false;
			
			if ( requestType != null ) {
				if ( requestType.equals("CONVERT_REQUEST") ||
						requestType.equals("INSERT_REQUEST") ||
						requestType.equals("LOAD_REQUEST") ||
						requestType.equals("RESTORE_REQUEST") ) {
					isTableMapBassedService = true;
				}
			}
			
			return isTableMapBassedService;
		}
		
		/**
		 * Fixes which side is source and which is target. For extract and archive the RDB model is
		 * the source and a file model built from the plan's tables is the target; for the
		 * table-map types the file model from the context is the source and the RDB model is the
		 * target. Both go into the context under the keys doSaveService reads, and any other type
		 * throws.
		 */
		private void saveDatastoreModels(ModelEntityServiceManager modelPersistenceManager, 
				Service service, 
				String requestType,
				IProgressMonitor monitor) {
			
			if ( service == null ) {
				throw new IllegalStateException("Service is null");
			}
			
			// Save the RDB model
			//
			SQLObjectProperty modelProperty = (SQLObjectProperty) ((PropertyContext) getContext())
					.getProperty("Optim Model", SQLObjectProperty.class);
			// The RDB model property is dereferenced without a null check; its value may still be
			// null, in which case no RDB model is written below.
			Package rdbModel = (Package) modelProperty
					.getValue();
			Package fileDatastoreModel = null;
			PolicyBinding fileDatastoreBinding = null;
			String fileDatastoreName = null;
			// Every model written by populateDesignDirectory here gets the READY_TO_RUN state.
			ObjectState state = ObjectState.READY_TO_RUN;
			
			// Create the file datastore model to be saved
			if ( requestType.equals("EXTRACT_REQUEST") 
					|| requestType.equals("ARCHIVE_REQUEST") ) {
				
				List<DataAccessPlan> extensions = AnnotationHelper
						.getObjectExtensionsByType(service,
								DataAccessPlan.class);
				DataAccessPlan dataAccessPlan = extensions.get(0);
				// For extract and archive the file datastore is the service's target binding.
				fileDatastoreBinding = getFileODSBinding(service, FileType.TARGET);
				fileDatastoreName = fileDatastoreBinding.getName();
								
				try {
					// Returns null when the plan yields no table paths, and a null target model is
					// then put into the context.
					fileDatastoreModel = createAccessDefintionFileDatastoreModel(rdbModel, 
							dataAccessPlan, fileDatastoreName);
					
					if(  runConvertAfterExtract) {
	 					   String convertTargetFileDatastoreName = ((PropertyContext) getContext()).getStringProperty(
	 												"CONVERT_DESTINATION_FILE_NAME");
						    if ( convertTargetFileDatastoreName != null &&
							   !convertTargetFileDatastoreName.equals(fileDatastoreName)) {
							    SQLObjectProperty convertTargetModelProperty = (SQLObjectProperty) ((PropertyContext) getContext())
			    						.getProperty("CONVERT_DESTINATION_MODEL", SQLObjectProperty.class);
							    if (convertTargetModelProperty != null)
							    {
							      com.ibm.db.models.logical.Package nnn = (Package) convertTargetModelProperty
			    						.getValue();
							    }
					     }
					}	
					//
					// Add the RDB and file datastore models to the context
					//
					((PropertyContext) getContext()).addProperty(
							new SQLObjectProperty("OPTIM_SOURCE_MODEL", rdbModel));
					((PropertyContext) getContext()).addProperty(
							new SQLObjectProperty("Optim Target Model", fileDatastoreModel));
					
				} catch (CoreException e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
				
			} else {

				// The table-map file model is read from the context with no null check on the
				// property.
				SQLObjectProperty targetModelProperty = (SQLObjectProperty) ((PropertyContext) getContext())
						.getProperty("TABLEMAP_BASED_FILE_MODEL", SQLObjectProperty.class);
				
				fileDatastoreModel = (Package) targetModelProperty.getValue();
				
				((PropertyContext) getContext()).addProperty(
						new SQLObjectProperty("OPTIM_SOURCE_MODEL", fileDatastoreModel));
				((PropertyContext) getContext()).addProperty(
						new SQLObjectProperty("Optim Target Model", rdbModel));
				
				// Delete and any unknown type fall to the IllegalStateException below. That throw
				// is outside this method's own try block, so doSaveService reports it.
				if (requestType.equals("CONVERT_REQUEST")
						|| requestType.equals("INSERT_REQUEST")
						|| requestType.equals("LOAD_REQUEST")
						|| requestType.equals("RESTORE_REQUEST")) {

					// For the table-map types the file datastore is the source binding, which
					// getFileODSBinding takes from index 0.
					fileDatastoreBinding = getFileODSBinding(service, FileType.SOURCE);
					fileDatastoreName = fileDatastoreBinding.getName();
					
					if (requestType.equals("CONVERT_REQUEST")) {
						
						// Add the fileDatastoreModel if the user provided the file type
						// or use the table map to create the fileDatastoreModel.
						
                        PolicyBinding targetFileDatastoreBinding = getFileODSBinding(service, FileType.TARGET);
				        // Only a convert has a target file binding, at index 1.
				        String targetFileDatastoreName = targetFileDatastoreBinding.getName();
				
						String convertDestinationFileType = 
								((PropertyContext) getContext()).getStringProperty("Convert Destination File Type");

						 com.ibm.db.models.logical.Package convertTargetModel = null;
						
						// A destination type other than FILE gets an empty package and records the
						// file type as an annotation on the target binding. FILE, or no type at
						// all, builds the target model from the table map and the RDB model.
						if (convertDestinationFileType != null
								&& !convertDestinationFileType.equals("FILE")) {
							
							convertTargetModel = LogicalDataModelFactory.eINSTANCE.createPackage();
							
							// Add the file type to the target file binding.
							AnnotationHelper.addAnnotation(targetFileDatastoreBinding, 
									"com.ibm.nex.core.models.policy.convertDestinationFileTypeProperty", 
									convertDestinationFileType);
					
						} else {
							
							TableMap tableMap = modelPersistenceManager
									.getTableMapExtension(service);

							convertTargetModel = createTableMapTargetFileDatastoreModel(rdbModel, tableMap,
								targetFileDatastoreName);
							
						
							if ( runConvertAfterExtract && 
									!((PropertyContext) getContext()).getBooleanProperty("Is Local Convert Request") &&
							          (extractFileName == null || !fileDatastoreName.equals(extractFileName)) &&
							           fileDatastoreName != null) {
								
								targetFileDatastoreName.equals(fileDatastoreName);
								
							}
						}
						
						// Put the convertFileDatastoreModel into the context
						if (runConvertAfterExtract) {
							((PropertyContext) getContext()).addProperty(
									new SQLObjectProperty("CONVERT_DESTINATION_MODEL", convertTargetModel));
							((PropertyContext) getContext()).addStringProperty(
									"CONVERT_DESTINATION_FILE_NAME", targetFileDatastoreName);
						} 
						
					}
				} else {
					throw new IllegalStateException(String.format("Request type '%s' is not handled.", requestType));
				}
			}
			
			// Only the RDB model is written, through populateDesignDirectory. For the file
			// datastore model this method just reports progress.
			try {

				if (rdbModel != null) {

					monitor.subTask(Messages.TransformRequestToServiceWizard_WriteModelToDesignDirectory);
					monitor.worked(3);

					modelPersistenceManager.populateDesignDirectory(
							rdbModel, state);
				}

				if (fileDatastoreModel != null && fileDatastoreBinding != null) {

					monitor.subTask(Messages.TransformRequestToServiceWizard_WriteModelToDesignDirectory);
					monitor.worked(4);
				}

			} catch (Throwable t) {

				DesignDirectoryUI.getDefault().logException(
						"Error saving model to repository", t);

				String message = Messages.CommonMessage_InternalError;

				MessageDialog.openError(getShell(),
						Messages.CommonMessage_InternalErrorTitle, message);

				setOperationStatus(Status.CANCEL_STATUS);
			}
		}
		
		/**
		 * Groups the plan's table paths into two maps that copyFileODSModel uses as filters.
		 * Example: paths splitting into (DB1,S1,T1), (DB1,S1,T2) and (DB1,S2,T3) give DB1 mapped
		 * to [S1,S2], DB1.S1 mapped to [T1,T2] and DB1.S2 mapped to [T3]. Paths that do not split
		 * into three non-empty parts are skipped, and repeats are added once.
		 */
		@SuppressWarnings("unchecked")
		private Package createAccessDefintionFileDatastoreModel(Package originalModel, 
				DataAccessPlan dataAccessPlan, String extractFileName) throws CoreException {
			
			Map<String, List<String> > dbAliasToSchemaMap = new HashMap<String, List<String> >();
			Map<String, List<String> > schemaToTableMap = new HashMap<String, List<String> >();
			
			List<String> tablePaths = AccessDefinitionModelEntity.getEntityPaths(dataAccessPlan, false, 
					false);

			// Null paths return null and no model is built; an empty list still builds a model
			// with no datastores.
			if (tablePaths != null) {

				for (String tablePath : tablePaths) {
					String[] parts = DatabaseObjectNameUtility.split(tablePath);

					if (parts.length == 3) {
						String dbAliasName = parts[0];
						String schemaName = parts[1];
						String tableName = parts[2];
						
						if ( dbAliasName != null && !dbAliasName.isEmpty() &&
							 schemaName != null && !schemaName.isEmpty() &&
							 tableName != null && !tableName.isEmpty() ) {
						
						      List<String> schemasList = dbAliasToSchemaMap.containsKey(dbAliasName) ?
						    		  dbAliasToSchemaMap.get(dbAliasName) : new ArrayList<String>();
						    		  
						      if (!schemasList.contains(schemaName) ) {
						    	  schemasList.add(schemaName);
						    	  dbAliasToSchemaMap.put(dbAliasName, schemasList);
						      }
						      
						      // The key joins alias and schema with a dot, the same form
						      // copyFileODSModel uses when it looks up tables.
						      String DBAliasSchemaName = String.format("%s.%s", dbAliasName, schemaName);
						     List<String> tablesList = schemaToTableMap.containsKey(DBAliasSchemaName) ?
						    		  schemaToTableMap.get(DBAliasSchemaName) : new ArrayList<String>();
						    		  
						      if (!tablesList.contains(tableName) ) {
						    	  tablesList.add(tableName);
						    	  schemaToTableMap.put(DBAliasSchemaName, tablesList);
						      }					      
						}	
					}
				}				
				return copyFileODSModel(originalModel,extractFileName, dbAliasToSchemaMap, schemaToTableMap);
			}
			return null;
		}
			
		/**
		 * Builds the target file model from the destinations of the table assignments. Each
		 * destination is qualified with the default datastore and schema from SourceQualifier2:
		 * two or more parts give both, one part gives only the datastore, and none gives neither.
		 */
		private Package createTableMapTargetFileDatastoreModel(Package originalModel, TableMap tableMap,
				String extractFileName) { 
			
			Map<String, List<String> > dbAliasToSchemaMap = new HashMap<String, List<String> >();
			Map<String, List<String> > schemaToTableMap = new HashMap<String, List<String> >();
			
			String[] qualifierParts = tableMap.getSourceQualifier2() != null? 
					DatabaseObjectNameUtility.split(tableMap.getSourceQualifier2()):
						new String[0];
			
			String targetDefaultDataStore = null;
			String targetDefaultSchema = null;
			
			if (qualifierParts.length >= 2) {
				targetDefaultDataStore = qualifierParts[0];
				targetDefaultSchema = qualifierParts[1];
			} else if (qualifierParts.length == 1) {
				targetDefaultDataStore = qualifierParts[0];
			}

			
			List<TableAssignment> tableAssignments = tableMap.getTableAssignments();

			if (tableAssignments != null) {
				
				for(TableAssignment tableAssignment : tableAssignments) {
					
					String destTable = tableAssignment.getRight();
					
					// Empty destinations and NOT_SPECIFIED entries are not mapped, so they add
					// nothing to the model.
					if (destTable != null && !destTable.isEmpty() &&
						!destTable.equals(NOT_SPECIFIED)) {
						
						// Only results that split into exactly three non-empty parts are used.
						String fullyQualifiedTableName = MigrateAndTransformUtility.constructFullyQualifiedTableName(
								targetDefaultDataStore, targetDefaultSchema, destTable);  
						
						String[] parts = DatabaseObjectNameUtility.split(fullyQualifiedTableName);

						if (parts.length == 3) {
							String dbAliasName = parts[0];
							String schemaName = parts[1];
							String tableName = parts[2];
							
							if ( dbAliasName != null && !dbAliasName.isEmpty() &&
								 schemaName != null && !schemaName.isEmpty() &&
								 tableName != null && !tableName.isEmpty() ) {
							
							      List<String> schemasList = dbAliasToSchemaMap.containsKey(dbAliasName) ?
							    		  dbAliasToSchemaMap.get(dbAliasName) : new ArrayList<String>();
							    		  
							      if (!schemasList.contains(schemaName) ) {
							    	  schemasList.add(schemaName);
							    	  dbAliasToSchemaMap.put(dbAliasName, schemasList);
							      }
							      
							      String DBAliasSchemaName = String.format("%s.%s", dbAliasName, schemaName);
							     List<String> tablesList = schemaToTableMap.containsKey(DBAliasSchemaName) ?
							    		  schemaToTableMap.get(DBAliasSchemaName) : new ArrayList<String>();
							    		  
							      if (!tablesList.contains(tableName) ) {
							    	  tablesList.add(tableName);
							    	  schemaToTableMap.put(DBAliasSchemaName, tablesList);
							      }					      
							}							
						}
					}
				}
			}
			
			return copyFileODSModel(originalModel, extractFileName, dbAliasToSchemaMap, schemaToTableMap);
		}
		/**
		 * Builds a new root named like the original. It holds one package named after the file,
		 * which contains copies of the datastores whose names are keys of dbAliasToSchemaMap.
		 * Copies of the listed schemas are added under each datastore copy, and copies of the
		 * listed entities are added as contents. The original model is not modified.
		 */
		private Package copyFileODSModel(Package originalModel, String extractFileName, 
				Map<String, List<String> > dbAliasToSchemaMap,
				Map<String, List<String> > schemaToTableMap) {
			
			Package targetRootModel = LogicalDataModelFactory.eINSTANCE.createPackage();
			targetRootModel.setName(originalModel.getName());

			//
			// Filter out any unused data stores, schemas, and tables
			//
			Package targetModel = LogicalDataModelFactory.eINSTANCE
					.createPackage();
			targetModel.setName(extractFileName);

			List<Package> datastoreChilds = originalModel.getChildren();
			// Counts only the datastores kept so far, so get(index++) finds the copy just
			// appended.
			int index = 0;

			for (Package datastoreChild : datastoreChilds) {
				String datastoreName = datastoreChild.getName();
				if ( dbAliasToSchemaMap.containsKey(datastoreName) ) {

					// EcoreUtil.copy makes a deep copy, so the datastore copy already carries its
					// own child packages before the selected schemas are added.
					EObject datastoreEObject = EcoreUtil.copy(datastoreChild);
					targetModel.getChildren().add(datastoreEObject);
					List<Package> schemas = datastoreChild.getChildren();
					List<String> schemasList = dbAliasToSchemaMap.get(datastoreName);

					Package targetDatastore = (Package) targetModel
							.getChildren().get(index++);
					
					for (Package schema : schemas) {
						String schemaName = schema.getName();
						if ( schemasList.contains(schemaName) ) {
						
						     int entityIndex = 0;
						     EObject schemaEObject = EcoreUtil.copy(schema);
						     targetDatastore.getChildren().add(schemaEObject);
						     // Entities are read from the original schema, recursively, so
						     // entities in nested packages are matched too.
						     List<com.ibm.db.models.logical.Entity> entities = schema.getEntitiesRecursively();
						     
							String DBAliasSchemaName = String.format("%s.%s", datastoreName, schemaName);
						    // Each schema added to the alias map for an alias also got a table
						    // list under alias.schema in the same pass, so this lookup finds a
						    // list for every schema that passes the check above.
						    List<String> tablesList = schemaToTableMap.get(DBAliasSchemaName);
						    
						     // entityIndex restarts at 0 for each schema, so this always reads the
						     // first child of the datastore copy.
						     Package targetEntityRoot =(Package) targetDatastore.getChildren().get(entityIndex++);
					         List<EObject> childEntities = (List<EObject>) targetEntityRoot.getContents();
						     
							 for (Entity entity : entities) {
							      String tableName = entity.getName();
							      if ( tablesList.contains(tableName) ) {
							            EObject entityEObject = EcoreUtil.copy(entity);
								        childEntities.add(entityEObject);
							      }
							 }
						}
					}
				}
			}

			targetRootModel.getChildren().add(targetModel);
					
			return targetRootModel;
		}
		
		/**
		 * Example: REQ.X gives REQ; a name with no dot or more than one dot gives the directory
		 * name.
		 */
		private String getServiceIdentifier(Service service,
				String optimDirectory) {

			String serviceIdentifier = null;

			String[] nameParts = service.getName().split("\\."); //$NON-NLS-1$

			if (nameParts.length == 2) {
				serviceIdentifier = nameParts[0];
			} else {
				serviceIdentifier = optimDirectory;
			}

			return serviceIdentifier;
		}
		
		/**
		 * Rewrites the plan in place and returns it. It throws CoreException without a selection
		 * policy; otherwise the selection binding becomes the only source binding, and a
		 * NamedReference naming the file datastore is attached as an extension.
		 */
		private DataAccessPlan updateDAPPolicies(DataAccessPlan dataAccessPlan, String fileDatastoreName)
				throws CoreException {

			//
			// Update the selection policy data store references
			//
			PolicyBinding selectionPolicyBinding = getSelectionPolicy(dataAccessPlan
					.getSourcePolicyBindings());

			if (selectionPolicyBinding == null) {
				throw new CoreException(new Status(
						IStatus.ERROR,
						"com.ibm.nex.core.models.svc",
						new StringBuilder(
								"Unable to update datastores. The data access plan '")
								.append(dataAccessPlan.getName())
								.append("' does not contain any selection policy.")
								.toString()));
			}

			// Clearing first drops every other source binding. The caller then appends the file
			// binding, so the list ends as selection, then file.
			dataAccessPlan.getSourcePolicyBindings().clear();
			dataAccessPlan.getSourcePolicyBindings().add(
					selectionPolicyBinding);
			

			NamedReference dataSourceReference = SvcFactory.eINSTANCE
					.createNamedReference();
			dataSourceReference
			.setName(fileDatastoreName);
			// The same string DatasourceReferenceTypes.DATASOURCE_NAME_TYPE.name() gives in the
			// static method below.
			dataSourceReference.setType("DATASOURCE_NAME_TYPE");
			dataSourceReference.getReferences().add(
					fileDatastoreName);

			AnnotationHelper.addObjectExtension(dataAccessPlan,
					dataSourceReference);
	
			return dataAccessPlan;
		}
		
		/**
		 * Builds the same nested root, file package, datastore, schema and entity shape as
		 * copyFileODSModel, but copies every datastore, schema and entity without a filter.
		 */
		@SuppressWarnings("unchecked")
		private Package createFileDatastoreModel(Package datastoreModel, String 
				fileDatastoreName) {
			Package targetRootModel = LogicalDataModelFactory.eINSTANCE
					.createPackage();
			targetRootModel.setName(datastoreModel.getName());

			//
			// Copy all data stores, schemas, and tables
			//
			Package targetModel = LogicalDataModelFactory.eINSTANCE
					.createPackage();
			targetModel.setName(fileDatastoreName);

			List<Package> datastoreChilds = datastoreModel.getChildren();

			for (Package datastoreChild : datastoreChilds) {
					int index = 0;

					EObject datastoreEObject = EcoreUtil.copy(datastoreChild);
					targetModel.getChildren().add(datastoreEObject);
					List<Package> schemas = datastoreChild.getChildren();

					Package targetDatastore = (Package) targetModel.getChildren().get(index++);

					for (Package schema : schemas) {
							int entityIndex = 0;
							EObject schemaEObject = EcoreUtil.copy(schema);
							targetDatastore.getChildren().add(schemaEObject);
							List<com.ibm.db.models.logical.Entity> entities = schema.getEntitiesRecursively();
							Package targetEntityRoot =(Package) targetDatastore.getChildren().get(entityIndex++);
							List<EObject> childEntities = (List<EObject>) targetEntityRoot.getContents();
							for (Entity entity : entities) {
							        EObject entityEObject = EcoreUtil.copy(entity);
								    childEntities.add(entityEObject);
							}
						
					}
			}

			targetRootModel.getChildren().add(targetModel);
			
			return targetRootModel;
		}
		
		/**
		 * Moves each non-empty column filter into the where clause of its table. Example: key
		 * P/COL with value = 5 and no custom filter for P makes P map to COL = 5, and the key's
		 * value becomes empty. A second key P/COL2 with value > 3 then makes P map to COL = 5 AND
		 * COL2 > 3.
		 */
		private DataAccessPlan updateEntityCriteria(DataAccessPlan dataAccessPlan)
				throws CoreException {

			//
			// Update the selection policy
			//
			PolicyBinding selectionPolicyBinding = getSelectionPolicy(dataAccessPlan
					.getSourcePolicyBindings());

			// A plan with no selection policy is returned unchanged rather than raising an error,
			// unlike updateDAPPolicies.
			if (selectionPolicyBinding == null) {
				return dataAccessPlan;
			}
			
			Policy policy = selectionPolicyBinding.getPolicy();

			EMap<String, String> filterExpressionMap = 
					PolicyModelHelper.getMapPropertyValues(policy,
							"com.ibm.nex.core.models.policy.filterExpressionMap");
			
			EMap<String, String> customFiltersMap = 
					PolicyModelHelper.getMapPropertyValues(selectionPolicyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.entityCustomFilters");
			
			
			Set<Map.Entry<String, String>> filterEntries = filterExpressionMap.entrySet();
			
			for (Map.Entry<String, String> filterEntry : filterEntries ) {
				String columnPath = filterEntry.getKey( );
				int index = columnPath.lastIndexOf('/');
				// Only keys containing '/' are rewritten; other entries are left as they are.
				if ( index == -1 ) {
					index = columnPath.lastIndexOf('.');
				} else {
					
					String columnName = columnPath.substring(index+1);
					String tablePath = columnPath.substring(0, index);
					String filterValue = filterEntry.getValue();
					// Values already moved are set to empty, so running this again on the same
					// plan does not append them a second time.
					if  ( !filterValue.isEmpty()) {
						String whereClause = customFiltersMap.get(tablePath);
						if ( whereClause == null ) {
							whereClause = "";
						}
						
						if ( !whereClause.isEmpty() ) {
							whereClause += " AND ";
						}
						whereClause += columnName;
						whereClause += " ";
						whereClause += filterValue;
						customFiltersMap.put(tablePath, whereClause);
						filterExpressionMap.put(columnPath, "");
					}					
				}
			}
		
			return dataAccessPlan;
		}
		
		/**
		 * Bindings come from getFileODSBindings. A service whose type is the ConvertRequest class
		 * name has its source at index 0 and its target at index 1; every other service returns
		 * index 0 whatever fileType asks for. No bindings at all throws IllegalStateException.
		 */
		private PolicyBinding getFileODSBinding(Service service, FileType fileType) {
			
			List<PolicyBinding>fileODSBindings =  MigrateAndTransformUtility.getFileODSBindings(service);

			if (fileODSBindings.size() == 0) {
				throw new IllegalStateException("fileODSBindings can not be empty.");
			}
			
			// The convert service has source and target file bindings.
			// A migrate service has only source file binding.
			if ( ConvertRequest.class.getName().equals(service.getType())) {
				switch (fileType) {
					case SOURCE:
						return fileODSBindings.get(0); // Source file index is 0
					case TARGET:
						return fileODSBindings.get(1); // Target file index is 1
					default:
						throw new IllegalArgumentException("getFileODSBinding has invalid value for fileType.");
						
				}
			} else {
			    // No need to check the file type because there
				// should only be one file type
				return fileODSBindings.get(0);
			}
		}

		public void setOperationStatus(IStatus operationStatus) {
			this.operationStatus = operationStatus;
		}

		public IStatus getOperationStatus() {
			return operationStatus;
		}
	}
	
	/**
	 * Finds the selection binding, or throws CoreException. It then removes the source bindings
	 * named by the policy's current dataStoreBindingReference list and clears that list, sets the
	 * property to a literal list binding holding only fileODSName, and renumbers what is left.
	 */
	public static void addSelectionPolicyDataStoreBindingReferences(
			DataAccessPlan dataAccessPlan, String fileODSName) throws CoreException {

		PolicyBinding selectionPolicyBinding = getSelectionPolicy(dataAccessPlan
				.getSourcePolicyBindings());

		if (selectionPolicyBinding == null) {
			throw new CoreException(new Status(
					IStatus.ERROR,
					"com.ibm.nex.core.models.svc",
					new StringBuilder(
							"Unable to update datastores. The data access plan '")
							.append(dataAccessPlan.getName())
							.append("' does not contain any selection policy.")
							.toString()));
		}

		List<PolicyBinding> dapBindings = dataAccessPlan.getSourcePolicyBindings();
		removeDataStoreBindingReferences(dapBindings, selectionPolicyBinding.getPolicy());

		// This is the same list removeDataStoreBindingReferences just trimmed, so the renumbering
		// sees the bindings that remain.
		List<PolicyBinding> bindings = dataAccessPlan.getSourcePolicyBindings();

		NamedReference dataSourceReference = SvcFactory.eINSTANCE
				.createNamedReference();
		dataSourceReference.setName(fileODSName);
		dataSourceReference.setType(DatasourceReferenceTypes.DATASOURCE_NAME_TYPE.name());
		dataSourceReference.getReferences().add(fileODSName);

		// The NamedReference is used only to hold the one-name reference list handed to the
		// literal binding; it is not attached to the plan.
		PolicyProperty bindingReferenceProperty = PolicyModelHelper
				.getInputProperty(selectionPolicyBinding.getPolicy(),
						"com.ibm.nex.core.models.policy.dataStoreBindingReference");

		bindingReferenceProperty.setBinding(PolicyModelHelper
				.createListPropertyBinding(PropertyBindingType.LITERAL,
						dataSourceReference.getReferences()));
		
		// Closes gaps left by the removed bindings. Example: A, B and C at orders 0, 1 and 2 with
		// B removed leaves A at 0 and C at 1.
		updateBindingOrder(bindings);
	}
	
	/**
	 * For each referenced name, removes the first binding with that name. A null or empty
	 * reference list returns early and leaves the property unchanged.
	 */
	private static void removeDataStoreBindingReferences(List<PolicyBinding> bindings, Policy policy) throws CoreException {

		List<String> bindingReferences = PolicyModelHelper.getListPropertyValues(policy, "com.ibm.nex.core.models.policy.dataStoreBindingReference");
		
		if (bindingReferences == null || bindingReferences.isEmpty()) {
			return;
		}
		
		List<PolicyBinding> removeList = new ArrayList<PolicyBinding>(bindingReferences.size());
		
		for (String reference : bindingReferences) {
			
			for (PolicyBinding binding : bindings) {
				if (reference.equals(binding.getName())) {
					removeList.add(binding);
					// Stops at the first match, so a second binding with the same name stays in
					// the list.
					break;
				}
			}
		}
		
		bindings.removeAll(removeList);
		
		PolicyModelHelper.clearListPropertyBinding(policy,
				"com.ibm.nex.core.models.policy.dataStoreBindingReference");
	}
	
	/**
	 * Numbers bindings from 0 in list order, so their order values match their positions.
	 */
	public static void updateBindingOrder(List<PolicyBinding> bindings) {
		int order = 0;
		
		for (PolicyBinding policyBinding : bindings) {
			policyBinding.setBindingOrder(order++);
		}
	}
	
	/**
	 * Returns the first binding of the selection policy type, or null when there is none. Callers
	 * that must have one turn null into a CoreException.
	 */
	public static PolicyBinding getSelectionPolicy(
			List<PolicyBinding> sourcePolicyBindings) {
		
		List<PolicyBinding> bindings = PolicyModelHelper
				.getPolicyBindindByPolicyTypeId(sourcePolicyBindings,
						"com.ibm.nex.ois.runtime.policy.selectionPolicyType");
		
		if ( bindings.isEmpty() ) {
			return null;
		}
		
		return bindings.get(0);
	}
	
	/**
	 * Creates a temp file named imp….txt and returns its path. If creation fails, it falls back to
	 * the fixed name imp_temp.txt in java.io.tmpdir.
	 */
	protected String getReportFileName() {
		File file;
		try {
			file = File.createTempFile("imp", ".txt");
		} catch (IOException e) {
			File directory = new File(System.getProperty("java.io.tmpdir")); //$NON-NLS-1$
			file = new File(directory, "imp_temp.txt"); //$NON-NLS-1$
		}
		return file.getAbsolutePath();
	}

	/**
	 * A null requestType throws NullPointerException; an unlisted type gives null.
	 */
	private String getRequestTypeString(String requestType) {

		String requestTypeString = null;

		if (requestType.equals("EXTRACT_REQUEST")) {
			requestTypeString = "Extract";
		} else if (requestType.equals("ARCHIVE_REQUEST")) {
			requestTypeString = "Archive";
		} else if (requestType.equals("INSERT_REQUEST")) {
			requestTypeString = "Insert";
		} else if (requestType.equals("DELETE_REQUEST")) {
			requestTypeString = "Delete";
		} else if (requestType.equals("LOAD_REQUEST")) {
			requestTypeString = "Load";
		} else if (requestType.equals("RESTORE_REQUEST")) {
			requestTypeString = "Restore";
		} else if (requestType.equals("CONVERT_REQUEST")) {
			requestTypeString = "Convert";
		}

		return requestTypeString;
	}

	/**
	 * Only extract and archive are access-definition requests. Every other value, unlisted ones
	 * included, gives false.
	 */
	private boolean isAccessDefinition(String requestType) {
		boolean isAccessDefinition = false;
		if (requestType.equals("EXTRACT_REQUEST")
				|| requestType.equals("ARCHIVE_REQUEST")) {
			isAccessDefinition = true;
		} else if (requestType.equals("INSERT_REQUEST")
				|| requestType.equals("LOAD_REQUEST")
				|| requestType.equals("RESTORE_REQUEST")
				|| requestType.equals("CONVERT_REQUEST")) {
			isAccessDefinition = false;
		} else if (requestType.equals("DELETE_REQUEST")) {
			isAccessDefinition = false;
		}

		return isAccessDefinition;
	}


	/**
	 * Gives null for any resource type other than DISTRIBUTED or ZOS.
	 */
	private String getPlatformType(OIMResourceType resourceType) {
		String platformType = null;

		if (resourceType == OIMResourceType.DISTRIBUTED) {
			platformType = "com.ibm.nex.ois.runtime.productplatform.distributed";
		} else if (resourceType == OIMResourceType.ZOS) {
			platformType = "com.ibm.nex.ois.runtime.productplatform.zos";
		}

		return platformType;
	}

	/**
	 * Initializes the parser and adds the platform.ID property using the parser
	 * 
	 * @param parser
	 *            the OimParser that is used by this wizard.
	 */
	private void initializeParserAndPlatformProperties(OIMParser parser) {
		oimParser = parser;
		// Any ZOSOIMParser or subclass marks the platform as z/OS; every other parser counts as
		// distributed.
		if (ZOSOIMParser.class.isAssignableFrom(oimParser.getClass())) {
			((PropertyContext) context).addProperty(new StringProperty("Platform ID Property", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.productplatform.zos")); //$NON-NLS-1$
		} else {
			((PropertyContext) context).addProperty(new StringProperty("Platform ID Property", //$NON-NLS-1$
					"com.ibm.nex.ois.runtime.productplatform.distributed")); //$NON-NLS-1$
		}
		
		((PropertyContext) getContext()).addProperty(
				new OIMParserProperty(oimParser));
	}

	/**
	 * parseDsAliasSchemaAndTables must come first, because the two getters return what it built.
	 * The empty maps created above are replaced by those results.
	 */
	private void initializeDataSourceSchemaHierarchy() {
		Map<String, List<String>> dsAliasToSchemaMap = new HashMap<String, List<String>>();
		Map<String, List<String>> schemaToTableMap = new HashMap<String, List<String>>();
		oimParser.parseDsAliasSchemaAndTables();
		dsAliasToSchemaMap = oimParser.getDsAliasToSchemaMap();
		schemaToTableMap = oimParser.getSchemaToTableMap();
		((PropertyContext) getContext())
				.addProperty(new StringToListOfStringsMapProperty(
						"Datasource Alias To Schema List Map", dsAliasToSchemaMap));
		((PropertyContext) getContext())
				.addProperty(new StringToListOfStringsMapProperty(
						"Fully Qualified Schema Name to Table List Map",
						schemaToTableMap));
	}

	/**
	 * Derives the access definition and table map identifiers and names for distributed requests
	 * only. For z/OS none of these context entries are added here.
	 */
	private void initializeIdentifierAndDataAccessPlanNames() {


		List<Request> requests = oimParser.getRequests();

		
		if (((PropertyContext) getContext()).getStringProperty(
				"Platform ID Property").equals("com.ibm.nex.ois.runtime.productplatform.distributed")) {
			DistributedOIMParser distributedOIMParser = (DistributedOIMParser) oimParser;
			
			// Start with the first request from the parser and look for one
			// matching the request type if it does not match
			
			Request request = requests.get(0);
			String requestIdentifier = ((PropertyContext) getContext()).getStringProperty(
					"Original Request Identifier Property");
			String requestType =  ((PropertyContext) getContext()).getStringProperty(
					"Request Type Property");	
			
			if ( requestType.equals("EXTRACT_REQUEST")) {
				if (!(request instanceof ExtractRequest)) {					
					for ( Request tmpRequest : requests ) {
						if ( tmpRequest instanceof ExtractRequest ) {
							request = tmpRequest;
							break;
						}
					}
				} 
			}  else if ( requestType.equals("RESTORE_REQUEST")) {
				if (!(request instanceof RestoreRequest)) {
					
					for ( Request tmpRequest : requests ) {
						if ( tmpRequest instanceof RestoreRequest ) {
							request = tmpRequest;
							break;
						}
					}
				}
			}
			
			// Extract-type requests get access definition names. A local one keeps the request
			// identifier and is named after the request with (Local); a shared one has a name such
			// as PST.AD1, giving identifier PST and name AD1. A shared name without a dot makes
			// index 1 throw.
			if (request instanceof  AbstractExtractRequest) {
				boolean isLocal = distributedOIMParser
						.isLocalAccessDefinition((AbstractExtractRequest) request);
				AccessDefinition accessDefinition = (AccessDefinition) oimParser
						.getAccessDefinition((AbstractExtractRequest) request);
				((PropertyContext) getContext()).addBooleanProperty(
						"Is Local Access Defintion", isLocal);
				String accessDefinitionIdentifier = requestIdentifier;
				String dataAccessPlanName = null;
				if (isLocal) {
					dataAccessPlanName = String.format("%s %s", //$NON-NLS-1$
							((PropertyContext) getContext()).getStringProperty(
									"Original Request Name Property"), "(Local)"); //$NON-NLS-1$
				} else {
					String[] accessDefinitionName = accessDefinition
							.getName().split("\\."); //$NON-NLS-1$
					accessDefinitionIdentifier = accessDefinitionName[0];
					dataAccessPlanName = accessDefinitionName[1];
				}

				((PropertyContext) getContext()).addStringProperty(
						"Original Access Definition Identifier",
						accessDefinitionIdentifier);
				((PropertyContext) getContext()).addStringProperty(
						"Original Access Definition Name",
						dataAccessPlanName);
				
				// If this is an extract request that also runs a convert request
				// (convert after extract), set up the convert request names as well.
				
				handleRunConvertAfterExtract(distributedOIMParser,request, requests); 

			} else { // Non access definition service
				((PropertyContext) getContext())
						.addStringProperty(
								"Original Access Definition Identifier",
								requestIdentifier);
				
						((PropertyContext) getContext())
						.addStringProperty(
								"Original Access Definition Name",
								String.format("%s %s", //$NON-NLS-1$
										((PropertyContext) getContext())
												.getStringProperty("Original Request Name Property"),
										"(Local)")); //$NON-NLS-1$
				// A delete stores its names under the table map keys: name is the request name, an
				// underscore and the local suffix, with the identifier (Local).
				if (request instanceof DeleteRequest) {
					String identifier = null;
					String dataAccessPlanName = null;

					dataAccessPlanName = String.format("%s_%s", //$NON-NLS-1$
							((PropertyContext) getContext())
									.getStringProperty("Original Request Name Property"),
							Messages.TransformRequestToServiceWizard_LocalObjectSuffix);
				
					identifier = "(Local)"; //$NON-NLS-1$

					((PropertyContext) getContext()).addStringProperty(
							"Original Table Map Name", dataAccessPlanName);
					((PropertyContext) getContext()).addStringProperty(
							"Original Table Map Identifier", identifier);
				} else {
					// For restore, only processor entries with no named request and with a local
					// request are used. Each such entry writes to the same table map keys.
					if ( request instanceof RestoreRequest ) {
	                     List<RestoreRequestProcessorEntry> entries =  ((RestoreRequest)request).getProcessorEntries();
	                     
	                     for( RestoreRequestProcessorEntry entry: entries) {
	                    	 String  namedRequestName = entry.getRequestName();
	                    	 
	                    	 if ( namedRequestName == null || namedRequestName.isEmpty() ) {
	                    		 
	                    		 Request localRequest = entry.getLocalRequest();
	                    		 
	                    		 if ( localRequest != null ) {
	                    			 setTableMapNameAndIdentifier(distributedOIMParser,localRequest,requestIdentifier); 
	                    		 }
	                    	 }
	                     }
					}else {
						   setTableMapNameAndIdentifier(distributedOIMParser,request,requestIdentifier); 
					}
				}

			}
		}

	}
	/**
	 * Acts only on an ExtractRequest whose run-convert flag is YES. An embedded convert counts as
	 * local; otherwise the first ConvertRequest in the parser's list is used and counts as not
	 * local. If neither exists, a message is logged and the convert flags are not added to the
	 * context.
	 */
	private void handleRunConvertAfterExtract(DistributedOIMParser distributedOIMParser,
			Request request, List<Request> requests) {
		
		// If this is an extract request that also runs a convert request
		// (convert after extract), set up the convert request names as well.
		
		if (request instanceof ExtractRequest) {
			 ExtractRequest extractRequest = (ExtractRequest)request;
			 YesNoChoice runConvertAfterExtract = extractRequest.getRunConvertAfterExtract();
			 if (runConvertAfterExtract.equals(YesNoChoice.YES)) {
				 ConvertRequest convertRequest = extractRequest.getLocalConvertRequest();
				 boolean isLocal = true;
                 if ( convertRequest == null)
                 {
					for ( Request tmpRequest : requests ) {
						if ( tmpRequest instanceof ConvertRequest ) {
							isLocal = false;
							convertRequest = (ConvertRequest)tmpRequest;
							break;
						}
					}
                 }
				if ( convertRequest != null) {
					((PropertyContext) getContext()).addBooleanProperty("Is Run Convert After Extract", true);
					((PropertyContext) getContext()).addBooleanProperty("Is Local Convert Request", isLocal);
					String convertRequestName = null;
					
					if(isLocal) {
					 // A local convert is named after the original request with (Local).
					 convertRequestName = String.format("%s %s", //$NON-NLS-1$
							((PropertyContext) getContext()).getStringProperty(
									"Original Request Name Property"), "(Local)"); //$NON-NLS-1$
					} else
					{
					// A shared convert name such as PST.CV1 gives CV1; a name without a dot makes
					// index 1 throw.
					String[] convertRequestNameAndIdentifier = convertRequest
							.getName().split("\\."); //$NON-NLS-1$
					convertRequestName = convertRequestNameAndIdentifier[1];
					
				}	
					// The third argument becomes the table map identifier when the convert's table
					// map is local; these values are stored under the same table map keys the main
					// request uses.
					setTableMapNameAndIdentifier(distributedOIMParser,convertRequest, convertRequestName);

					
				} else {
					String message = MessageFormat.format(
							com.ibm.nex.core.models.oim.Messages.DistributedOIMParser_unableToLocateConvertRequestForExtract,
							new Object[] {extractRequest.getConvertRequestName(),
									extractRequest.getName() });
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message);
				}
			 }
		}
	}
	
	/**
	 * Stores whether the table map is local, plus its identifier and name. A local table map uses
	 * the given identifier and the request name with (Local); a shared one splits a name such as
	 * PST.TM1 into identifier PST and name TM1.
	 */
	private void setTableMapNameAndIdentifier(DistributedOIMParser distributedOIMParser,Request request, String requestIdentifier) {

		boolean isLocal = distributedOIMParser
				.isLocalTableMap((AbstractDistributedRequest) request);
		TableMap tableMap = (TableMap) distributedOIMParser
				.getTableMap((AbstractDistributedRequest) request);

		((PropertyContext) getContext()).addBooleanProperty(
				"Is Local Table Map", isLocal);
		
		String tableMapIdentifier = null;
		String tableMapName = null;
		if (isLocal) {
			tableMapIdentifier = requestIdentifier;
			tableMapName = String.format("%s %s", //$NON-NLS-1$
					((PropertyContext) getContext()).getStringProperty("Original Request Name Property"),  
					"(Local)"); //$NON-NLS-1$
		} else {
			String[] tableMapQualifiedName = tableMap.getName()
					.split("\\."); //$NON-NLS-1$
			tableMapIdentifier = tableMapQualifiedName[0];
			tableMapName = tableMapQualifiedName[1];
		}

		((PropertyContext) getContext()).addStringProperty(
				"Original Table Map Identifier",
				tableMapIdentifier);
		((PropertyContext) getContext()).addStringProperty(
				"Original Table Map Name", tableMapName);
	}

}
