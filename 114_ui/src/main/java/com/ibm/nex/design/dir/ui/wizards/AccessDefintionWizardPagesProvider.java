/*
 * Supplies the pages of a wizard that defines an access definition (data access plan) and then
 * builds and stores that plan from the values the pages leave in a shared PropertyContext.
 * getPages creates the pages once and hands each one the same context. propertyChange listens on
 * that context and switches pages between skipped and shown as the service type and the
 * named-definition choices change. parseContextProperties copies the chosen datastore, start table
 * and table lists out of the context into fields and lookup maps, and the operation from
 * getModelCreationAndSaveOperation reads those fields. For database sources it builds and saves a
 * logical model before the plan, so the model's relationships can be added to the plan; for file
 * sources it builds the plan from the file's entities.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.logical.ConnectionBasedLogicalModelBuilder;
import com.ibm.nex.core.models.logical.OptimLDMBuilderFactory;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.oim.DefaultDataAccessPlanBuilder;
import com.ibm.nex.core.ui.properties.BaseContextPage;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.FileDatastore;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.Relationship;
import com.ibm.nex.design.dir.model.entity.DataAccessPlanModelEntity;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.entity.RawTable;
import com.ibm.nex.design.dir.model.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ServiceTypeDescriptor;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.properties.FileDataStoreProperty;
import com.ibm.nex.design.dir.ui.properties.RawTableProperty;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelPersistenceManager;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.DataStoreType;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * An access definition wizard pages provider
 * 
 */
public class AccessDefintionWizardPagesProvider implements
		IPropertyChangeListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/**
	 * Filled once by getPages and kept for the provider's lifetime; propertyChange walks this list
	 * to set skip flags, so it does nothing until getPages has run.
	 */
	private List<BaseContextPage> pages = new ArrayList<BaseContextPage>();
	private AccessDefinitionNamePage namePage;
	private RelatedReferenceSelectionPage relatedOrReferencePage;
	private ReferenceTablesSelectionPage startTableSelectionPage;
	private RelatedTablesSelectionPage relatedTablesSelectionPage;
	private AccessDefinitionSelectionPage accessDefinitionSelectionPage;
	private DatastoreAliasSelectionPage sourceDataSourcePage;

	private boolean includeAccessDefinitionSelection;
	private PersistenceManager persistenceManager;
	private PropertyContext context;
	/**
	 * Maps a DB alias name to its connection profile; it holds at most the one alias read by
	 * parseContextProperties, and createModel builds no model while it is empty.
	 */
	private Map<String, IConnectionProfile> odsConnectionMap = new HashMap<String, IConnectionProfile>();
	/**
	 * Maps a DB alias name to the distinct schema names of the selected tables under that alias,
	 * e.g. "DB1" -> ["S1", "S2"].
	 */
	private Map<String, List<String>> dbAliasToSchemaMap = new HashMap<String, List<String>>();
	/**
	 * Keyed by "alias.schema" rather than by schema alone, so equal schema names under two aliases
	 * stay apart, e.g. "DB1.S1" -> ["T1", "T2"].
	 */
	private Map<String, List<String>> schemaToTableMap = new HashMap<String, List<String>>();
	/**
	 * Maps each entity's three-part name to the entity; filled by createFileDataAccessPlan and
	 * handed to the stored plan model on the file path.
	 */
	private Map<String, OptimEntity> pathToEntityMap = new HashMap<String, OptimEntity>();

	private DatastoreModelEntity selectedDatastore;
	/**
	 * Written by saveModel and read by createDataAccessPlan, so on the database path the model has
	 * to be saved before the plan is built for these relationships to reach the plan.
	 */
	private List<Relationship> addedRelationships;
	private List<RawTable> selectedRawTables = new ArrayList<RawTable>();
	private RawTable startTable;
	private String tablesType;
	private String name;
	private String description;
	private String folderId;
	/**
	 * True when the plan is neither an existing named definition nor a new named one; execute then
	 * stores it without importing it. It stays false when the selection pages are not included.
	 */
	private boolean localAP;

	/**
	 * @param includeAccessDefinitionSelection
	 *            whether the access definition selection and name pages are added
	 */
	public AccessDefintionWizardPagesProvider(
			boolean includeAccessDefinitionSelection) {
		// The flag decides both whether getPages adds the selection and name pages and whether
		// parseContextProperties computes localAP.
		this.includeAccessDefinitionSelection = includeAccessDefinitionSelection;
	}

	/**
	 * @return the pages
	 */
	public List<BaseContextPage> getPages() {
		// Pages are created only on the first call; later calls return the same list, so the skip
		// flags set on them persist across calls.
		if (pages.isEmpty()) {
			// The selection and name pages start out skipped; the service-type and createNamedAD
			// events in propertyChange are what can show them.
			if (includeAccessDefinitionSelection) {
				accessDefinitionSelectionPage = new AccessDefinitionSelectionPage(
						"AccessDefinitonSelectionPage",
						Messages.AccessDefinitionSelectionPage_Title,
						Messages.AccessDefinitionSelectionPage_Descritpion_ForService,
						true);
				// Each page gets the persistence manager and context as they are at this moment,
				// so setPersistenceManager and setContext have to be called before the first
				// getPages call for the pages to receive them.
				accessDefinitionSelectionPage
						.setPersistenceManager(persistenceManager);
				accessDefinitionSelectionPage.setSkip(true);
				accessDefinitionSelectionPage.setContext(getContext());
				pages.add(accessDefinitionSelectionPage);

				namePage = new AccessDefinitionNamePage(
						"AccessDefinitionNamePage");
				namePage.setContext(getContext());
				namePage.setSkip(true);
				namePage.setPersistenceManager(persistenceManager);
				pages.add(namePage);
			}

			// The remaining pages are always added, in this order: datastore alias, start table,
			// related-or-reference choice, related tables.
			sourceDataSourcePage = new DatastoreAliasSelectionPage(
					"DataSourceSelectionPage");
			sourceDataSourcePage.setMessage(Messages.DatastoreAliasSelectionPage_message);
			sourceDataSourcePage.setContext(getContext());
			sourceDataSourcePage.setPersistenceManager(this.getPersistenceManager());
			pages.add(sourceDataSourcePage);

			startTableSelectionPage = new ReferenceTablesSelectionPage(
					"ReferenceTablesSelectionPage", false, true);
			startTableSelectionPage
					.setTitle(Messages.NewAccessDefinitionWizard_StartTablePage_Title);
			startTableSelectionPage
					.setMessage(Messages.NewAccessDefinitionWizard_StartTablePage_Message);
			startTableSelectionPage.setContext(getContext());
			// The chosen start table is stored under this property name, which
			// parseContextProperties reads back as the start table.
			startTableSelectionPage.setTableSelectionPropertyName("START_RELATED_TABLE");
			startTableSelectionPage.setReferenceTableText(Messages.AccessDefinitionRelatedOrReferencePage_StartTableName);
						
			pages.add(startTableSelectionPage);

			relatedOrReferencePage = new RelatedReferenceSelectionPage(
					"RelatedReferenceSelectionPage");
			relatedOrReferencePage.setReferenceButtonText(Messages.AccessDefinitionRelatedOrReferencePage_ReferenceRadioButton);
			relatedOrReferencePage.setContext(getContext());
			pages.add(relatedOrReferencePage);
			
			relatedTablesSelectionPage = new RelatedTablesSelectionPage(
					"relatedTablesSelectionPage", false);
			relatedTablesSelectionPage.setContext(getContext());
			pages.add(relatedTablesSelectionPage);
		}

		return pages;
	}

	public void setContext(PropertyContext context) {
		// Moves the listener from the old context to the new one, so only events from the current
		// context reach propertyChange; passing null simply detaches it.
		if (this.getContext() != null) {
			this.getContext().removePropertyChangeListener(this);
		}
		this.context = context;
		if (this.getContext() != null) {
			this.getContext().addPropertyChangeListener(this);
		}
	}

	/**
	 * @return the context
	 */
	public PropertyContext getContext() {
		return context;
	}

	/**
	 * @return the persistenceManager
	 */
	public PersistenceManager getPersistenceManager() {
		return persistenceManager;
	}

	/**
	 * @param persistenceManager
	 *            the persistenceManager to set
	 */
	public void setPersistenceManager(PersistenceManager persistenceManager) {
		this.persistenceManager = persistenceManager;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse
	 * .jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Three context properties are handled: the service type, whether an existing named
		// definition is used, and whether a new named definition is created.
		if (event.getProperty().equals(
				"com.ibm.nex.datatools.svc.ui.svcTypeDescriptor")) {
			ServiceTypeDescriptor newServiceType = (ServiceTypeDescriptor) event
					.getNewValue();
			if (newServiceType != null) {
				// Pages stay skipped unless the new service type has a page provider that reports
				// an access-definition-based service; the same flag is stored as "isFile", which
				// later decides between the file and database paths in execute.
				boolean skip = true;
				if (newServiceType.getWizardPageProvider() != null
						&& newServiceType.getWizardPageProvider()
								.isAccessDefintionBasedService()) {
					skip = false;
				}
				if (context != null) {
					context.addBooleanProperty("isFile",
							skip);
				}

				// Every skippable page in the list gets the same flag, including the selection and
				// name pages, which the later events can switch again.
				for (BaseContextPage page : this.pages) {
					if (page instanceof SkippableWizardPage) {
						((SkippableWizardPage) page).setSkip(skip);
					}
				}
			}
		}
		else if(event.getProperty().equals("com.ibm.nex.datatools.svc.ui.useNamedAD")){
			// Reads the value from the context rather than from the event, so the context has to
			// hold it when the event fires.
			boolean useNamedAP = getContext().getBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedAD");
			
			if (sourceDataSourcePage != null) {
				sourceDataSourcePage.setSkip(useNamedAP);	
			}
			
			if (relatedOrReferencePage != null) {
				relatedOrReferencePage.setSkip(useNamedAP);
			}
			
			if(relatedTablesSelectionPage != null){
				// When no named definition is used, the related-tables page follows
				// ADD_TABLES_TYPE: "RELATED" shows it, null or "REFERENCE" skips it, and any other
				// value leaves its flag unchanged.
				if(!useNamedAP){
					String value = getContext().getStringProperty("ADD_TABLES_TYPE");
					if(value != null && value.equals("RELATED")){
						relatedTablesSelectionPage.setSkip(false);
					}
					else if(value == null || value.equals("REFERENCE")){
						relatedTablesSelectionPage.setSkip(true);
					}
				}
				else{
					relatedTablesSelectionPage.setSkip(useNamedAP);
				}
			}
			
			if (startTableSelectionPage != null) {
				startTableSelectionPage.setSkip(useNamedAP);
			}
		}
		else if (event.getProperty().equals("com.ibm.nex.datatools.svc.ui.createNamedAD")){
			// The event value is unboxed directly, so this branch expects a non-null Boolean.
			boolean isNamed = (Boolean)event.getNewValue();
			// Calling getPages here builds the pages if they do not exist yet; the local list
			// shadows the field but is the same list.
			List<BaseContextPage> pages = getPages();
			for (BaseContextPage page : pages) {
				if (page instanceof SkippableWizardPage) {	
					// Only the name page reacts: it is shown when a new named definition is being
					// created and skipped otherwise.
					if ( page instanceof AccessDefinitionNamePage) {
						((SkippableWizardPage) page).setSkip(!isNamed);
					}
				}
			}

		}
			
	}
	
	/**
	 * Fills the fields and maps that the model creation operation reads: name, description,
	 * folder, start table, table type, the selected tables and the alias, schema and table maps.
	 */
	public void parseContextProperties(){
		// Get information about the access definition
		if (getContext() != null) {
			PropertyContext context = getContext();

			// Clear old values
			odsConnectionMap.clear();
			dbAliasToSchemaMap.clear();
			schemaToTableMap.clear();
			
			DatastoreModelEntityProperty datastoreProperty = (DatastoreModelEntityProperty) this.getContext().getProperty(
					"Datastore model");
			String dbAliasName = context.getStringProperty("DBALIAS_NAME");
			name = context
					.getStringProperty("AccessDefintionName");
			description = context
					.getStringProperty("AccessDefinitionDescription");
			folderId = context
					.getStringProperty("SELECTED_FOLDER_ID");

			if (includeAccessDefinitionSelection) {
				boolean useNamedAP = this.getContext().getBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedAD");
				boolean createNamedAP = this.getContext().getBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedAD");
				
				// Example: useNamedAD false and createNamedAD false give a local plan; either one
				// true gives a non-local plan.
				localAP = !useNamedAP && !createNamedAP;
			}
			
			// Without a datastore or alias the method stops here with the maps left empty, so
			// createModel returns null and no logical model is built; name, description and folder
			// are already set.
			if (datastoreProperty == null || dbAliasName == null) 
				return;

			selectedDatastore = (DatastoreModelEntity) datastoreProperty.getValue();
			
			odsConnectionMap.put(dbAliasName,
					selectedDatastore.getConnectionProfile());
			
			tablesType = context.getStringProperty("ADD_TABLES_TYPE");
			
			startTable = (RawTable) ((RawTableProperty) this.getContext().getProperty(
					"START_RELATED_TABLE")).getValue();
			
			if (selectedRawTables != null && !selectedRawTables.isEmpty()) {
				selectedRawTables = new ArrayList<RawTable>();
			}

			// The table type picks which context list supplies the selected tables: the reference
			// list for "REFERENCE", the related list for anything else.
			if (tablesType.equals("REFERENCE")) {
				selectedRawTables = context.getListProperty("REFERENCE_TABLE_LIST");
			}
			else {
				selectedRawTables = context.getListProperty("RELATED_TABLE_LIST");
			}
			
			if (selectedRawTables != null) {
				// Example: a table with alias DB1, schema S1 and table T1 adds "S1" under "DB1"
				// and "T1" under "DB1.S1"; a second table in the same schema only adds its table
				// name.
				for (RawTable rawTable : selectedRawTables) {
					dbAliasName = rawTable.getDbaliasName();
					String schemaName = rawTable.getSchemaName();
					String tableName = rawTable.getTableName();
					// Tables missing an alias, schema or table name are left out of both maps.
					if (dbAliasName == null || !(schemaName != null & tableName != null)) {
						continue;
					}

					List<String> schemasList = dbAliasToSchemaMap.containsKey(dbAliasName) ? dbAliasToSchemaMap.get(dbAliasName) : new ArrayList<String>();
					if (!schemasList.contains(schemaName)) {
						schemasList.add(schemaName);
						dbAliasToSchemaMap.put(dbAliasName, schemasList);					
					}
					schemaName = String.format("%s.%s", dbAliasName, schemaName);
					List<String> tablesList = schemaToTableMap.containsKey(schemaName) ? schemaToTableMap.get(schemaName) : new ArrayList<String>();
					if (!tablesList.contains(tableName)) {
						tablesList.add(tableName);
						schemaToTableMap.put(schemaName, tablesList);					
					}		
				}
			}
			
			// The start table is added to the maps separately because it is not taken from the
			// selected list; its table name is appended without a presence check, unlike its
			// schema.
			if (startTable != null) {
				String schemaName =  String.format("%s.%s", startTable.getDbaliasName(), startTable.getSchemaName());
				List<String> tablesList = schemaToTableMap.containsKey(schemaName) ? schemaToTableMap.get(schemaName) : new ArrayList<String>();
				tablesList.add(startTable.getTableName());				
				schemaToTableMap.put(schemaName, tablesList);	
				
				// The start table's schema is added to its alias's schema list when it is not
				// already present.
				List<String> schemaList = dbAliasToSchemaMap.containsKey(startTable.getDbaliasName()) ? dbAliasToSchemaMap.get(startTable.getDbaliasName()) : new ArrayList<String>();
				if(!schemaList.contains(startTable.getSchemaName())){
					schemaList.add(startTable.getSchemaName());
					dbAliasToSchemaMap.put(startTable.getDbaliasName(), schemaList);
				}
			}
		}
	}

	/**
	 * Runs the model, save and plan steps inside a workspace operation; failures are logged and
	 * recorded in operationStatus rather than thrown, so callers learn of them only through
	 * getOperationStatus.
	 */
	private class ModelCreationAndSaveOperation extends WorkspaceModifyOperation {

		private IStatus operationStatus = Status.OK_STATUS;
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.ui.actions.WorkspaceModifyOperation#execute(org.eclipse.core
		 * .runtime.IProgressMonitor)
		 */
		@Override
		protected void execute(IProgressMonitor monitor)
				throws CoreException, InvocationTargetException,
				InterruptedException {

			try {
				// "isFile" is the flag set by the service-type event: true skips the logical model
				// entirely and builds the plan from file entities.
				boolean isFile = context.getBooleanProperty("isFile");
				
				com.ibm.db.models.logical.Package rootPackage = null;
				
				if(!isFile){
					rootPackage = createModel(monitor);
					
					if (rootPackage != null) {
						// Saving comes before building the plan because saveModel collects the
						// relationships that createDataAccessPlan copies into the plan.
						saveModel(monitor, rootPackage);
					}
				}

				DataAccessPlan dap = isFile ? createFileDataAccessPlan(monitor) : createDataAccessPlan(monitor);
				DataAccessPlanModelEntity dapModel = DataAccessPlanModelEntity
						.getDataAccessPlanModelEntity(persistenceManager,
								dap.getName(), folderId);

				// The plan is wrapped as a design-directory entity in the chosen folder; the
				// database path attaches the logical model and the file path attaches the
				// path-to-entity map before the entity is inserted.
				dapModel = DataAccessPlanModelEntity.createDataAccessPlanModel(
						dap, persistenceManager, folderId, null, localAP, isFile);

				if (dapModel != null) {
					if(!isFile){
						dapModel.setRootPackage(rootPackage);
					}
					else{
						dapModel.setEntitiesMap(pathToEntityMap);
					}
					
					dapModel.insert();
					
					// The new entity's id is published in the context so other wizard parts can
					// find the stored plan.
					context.addStringProperty(
							"com.ibm.nex.datatools.svc.ui.dapId",
							dapModel.getDesignDirectoryEntityId());

					// Local plans stop after the insert; only named plans are fetched again by
					// name and folder and imported.
					if(localAP)
						return;
					
					//import
					dapModel = DataAccessPlanModelEntity
							.getDataAccessPlanModelEntity(persistenceManager,
									dap.getName(), folderId);
					
					if (dapModel != null) {
						int result = ModelPersistenceManager
								.importModelEntity(monitor, dapModel);
						// An import result at or above the importer's error code undoes the insert
						// by deleting the entity, shows an error dialog and marks the operation as
						// failed.
						if (result >= OIMRootObjectImporter.EXIT_ERROR) {
							//Delete created AP entity and show the corresponding error message
							dapModel.delete();
						
							String message = MessageFormat.format(Messages.DesignDirectoryUI_podImportErrordMessage, 
									new String[]{dap.getName()});						
							MessageDialog.openError(Display.getDefault().getActiveShell(),
									Messages.CommonMessage_InternalErrorTitle, message);
							this.operationStatus = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", message);
						}
					}
				} else {
					String message = MessageFormat.format(
							Messages.AccessDefinitionCreateError,
							new String[] { dap.getName() });
					// A missing plan model is raised as an exception, which the catch below also
					// logs and turns into an error status.
					IllegalStateException e = new IllegalStateException(message);
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
							message, e);
					throw e;
				}


			} catch (Exception e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
						e.getMessage(), e);
				// Every failure ends here, so the operation itself completes normally and the
				// status carries the error.
				this.operationStatus = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}

		}

		private com.ibm.db.models.logical.Package createModel(IProgressMonitor monitor) {
			com.ibm.db.models.logical.Package rootPackage = null;
			
			OptimLDMBuilderFactory builderFactory = new OptimLDMBuilderFactory();
			ConnectionBasedLogicalModelBuilder connectionBasedLdmBuilder = builderFactory
					.createConnectionBasedBuilder();

			Map<String, IConnectionProfile> odsConnectionMap = getODSConnectionMap();
			// With an empty connection map, which happens when parseContextProperties returned
			// early, no model is built and null is returned.
			if (odsConnectionMap.size() > 0) {
				connectionBasedLdmBuilder.setName("DEFAULT");
				connectionBasedLdmBuilder.setODSConnectionMap(odsConnectionMap);
				connectionBasedLdmBuilder
						.setDBAliasToSchemaNamesMap(dbAliasToSchemaMap);
				connectionBasedLdmBuilder
						.setSchemaToTableNamesMap(schemaToTableMap);
				// No reconcile or access definition relationships are supplied, so the builder
				// works only from the connection, schema and table maps.
				connectionBasedLdmBuilder.setReconcileRelationships(null);
				connectionBasedLdmBuilder
						.setAccessDefinitionRelationships(null);
				connectionBasedLdmBuilder.getBuildContext().setProgressMonitor(
						monitor);

				rootPackage = (com.ibm.db.models.logical.Package) connectionBasedLdmBuilder
						.build();
			}			
			return rootPackage;
		}
		
		private void saveModel(IProgressMonitor monitor, com.ibm.db.models.logical.Package rootPackage){
			if (addedRelationships != null) {
				// Relationships from an earlier run are dropped first, so a run that saves nothing
				// leaves an empty list for createDataAccessPlan rather than stale entries.
				addedRelationships.clear();
			}
			if (selectedDatastore != null && rootPackage != null) {
				List<com.ibm.db.models.logical.Package> childern = rootPackage
						.getChildren();
				// If single database file
				Datastore datastore = (Datastore) (Object) selectedDatastore
						.getDesignDirectoryEntity();
				// For a file-type datastore the packages of interest sit one level lower, under
				// the first child, so the search descends into it.
				if (childern.size() > 0
						&& datastore
								.getType()
								.equalsIgnoreCase(
										DataStoreType.FILE
												.getName())) {
					childern = childern.get(0).getChildren();
				}
				for (com.ibm.db.models.logical.Package child : childern) {
					// Only the child package whose name matches the selected datastore is saved;
					// it is set on the entity just for the update and then cleared.
					if (child.getName().equals(
							selectedDatastore
									.getDesignDirectoryEntity()
									.getName())) {
						try {
							selectedDatastore
									.setDataStoreModel(child);
							selectedDatastore
									.updateInsertModelContent();
							selectedDatastore
									.setDataStoreModel(null);
						} catch (SQLException e) {
							DesignDirectoryUI
									.getDefault()
									.log("com.ibm.nex.design.dir.ui",
											e.getMessage(),
											e);
						} catch (IOException e) {
							DesignDirectoryUI
									.getDefault()
									.log("com.ibm.nex.design.dir.ui",
											e.getMessage(),
											e);
						} catch (CoreException e) {
							DesignDirectoryUI
									.getDefault()
									.log("com.ibm.nex.design.dir.ui",
											e.getMessage(),
											e);
						}
					}
				}
				
				
				// The collected relationships are new or existing ones, then Optim relationships,
				// then generic ones found in the same root package, all kept in one list.
				addedRelationships = DatastoreModelEntity
						.addOrCreateRelationships(
								DesignDirectoryUI.getDefault()
								.getModelPeristenceManager().getPersistenceManager(),
								rootPackage);
				
				
				addedRelationships.addAll(DatastoreModelEntity
						.findAllOptimRelationships(
								DesignDirectoryUI.getDefault()
								.getModelPeristenceManager().getPersistenceManager(),
								rootPackage));
				
				addedRelationships.addAll(DatastoreModelEntity
						.findAllGenericRelationships(
								DesignDirectoryUI.getDefault()
								.getModelPeristenceManager().getPersistenceManager(),
								rootPackage));
				
			}
			
		}

		private DataAccessPlan createFileDataAccessPlan(IProgressMonitor monitor){
			DataAccessPlan dap = null;
			
			// Returns null when no file datastore property is set, when the file's datastores have
			// no entities, or when building fails; the error is only logged.
			FileDataStoreProperty filedataStoreProperty = (FileDataStoreProperty) context.getProperty("File data store");
			if(filedataStoreProperty != null){
				FileDatastore fileDatastore = (FileDatastore)filedataStoreProperty.getValue();
				PolicyBinding fileDatastoreBinding = (PolicyBinding)fileDatastore.getPersistenceContent();
				
				DefaultDataAccessPlanBuilder dataAccessPlanBuilder;
				try {
					// The map is rebuilt from scratch so it holds only the entities of this plan.
					pathToEntityMap.clear();
					List<Datastore> datastores = DatastoreModelEntity.getDataStoresForFile(persistenceManager, fileDatastore.getId());
					List<OptimEntity> entities = new ArrayList<OptimEntity>();
					for (Datastore datastore : datastores) {
						DatastoreModelEntity datastoreModel = DatastoreModelEntity.getDataStoreModelEntityForFile(persistenceManager, datastore.getName(), fileDatastore.getId());
						if(datastoreModel != null){
							entities.addAll(datastoreModel.getAllOptimEntities());
						}
					}
					if(entities.size() > 0){
						dataAccessPlanBuilder = new DefaultDataAccessPlanBuilder();
						dataAccessPlanBuilder.setName(name);
						dataAccessPlanBuilder.setFile(true);
						
						//start table
						String startTablePath = DatastoreModelEntity.getOptimEntityThreePartName(persistenceManager, entities.get(0));
						// The first entity becomes the start table and every other entity becomes
						// a reference table; e.g. entities [E1, E2, E3] give start E1 and
						// references [E2, E3].
						dataAccessPlanBuilder.setStartTable(startTablePath);
						pathToEntityMap.put(startTablePath, entities.get(0));
						
						//all other tables are reference
						if(entities.size() > 1){
							List<String> tablePathList = new ArrayList<String>();
							for (int i = 1; i < entities.size(); i++) {
								String referenceTablePath = DatastoreModelEntity.getOptimEntityThreePartName(persistenceManager, entities.get(i));
								tablePathList.add(referenceTablePath);
								pathToEntityMap.put(referenceTablePath, entities.get(i));
							}
							dataAccessPlanBuilder.setReferenceTables(tablePathList);
						}
						
						dap = (DataAccessPlan) dataAccessPlanBuilder.build();
						// The file datastore's policy binding is added as the plan's source
						// binding.
						dap.getSourcePolicyBindings().add(fileDatastoreBinding);
						dap.setName(name);
					}
				} catch (Exception e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
							e.getMessage(), e);
				}
			}
			
			return dap;
		}

		private DataAccessPlan createDataAccessPlan(IProgressMonitor monitor) {
			DataAccessPlan dap = null;

			DefaultDataAccessPlanBuilder dataAccessPlanBuilder;
			try {
				dataAccessPlanBuilder = new DefaultDataAccessPlanBuilder();
				dataAccessPlanBuilder.setName(name);
				dataAccessPlanBuilder.setDescription(description);
				// A missing start table makes this call throw; the catch below logs it and the
				// method returns null.
				String startTablePath = startTable.getThreePartName();
				dataAccessPlanBuilder
						.setStartTable(startTablePath);
				
				// The start table is removed from the list so it is not also named as a reference
				// or related table.
				List<String> tablePathList = getSelectedTablePaths(startTablePath);
				
				// The same path list is passed as reference tables for "REFERENCE" and as related
				// tables for any other type.
				if (tablesType.equals("REFERENCE")) {
					dataAccessPlanBuilder
							.setReferenceTables(tablePathList);
				} else {
					dataAccessPlanBuilder
							.setRelatedTables(tablePathList);
				}

				// Copy over any previously created relationships
				List<String> relationshipsList = new ArrayList<String>();
				List<AccessDefinitionRelationship> newRelationships = new ArrayList<AccessDefinitionRelationship>();

				if (addedRelationships != null) {
					for (Relationship relationship : addedRelationships) {
						if (relationship != null) {
							String relationshipName = relationship
									.getName();
							// Relationship names, not ids, are passed to the builder as
							// relationship paths.
							relationshipsList.add(relationshipName);
						}
					}
				
				if (selectedDatastore.getModelEntity() != null) {
					// The vendor of the datastore's policy is the default relationship type for
					// relationships that are neither logical nor generic.
					String vendor = DatastorePolicyBindingFactory
							.getVendor(((PolicyBinding) selectedDatastore.getModelEntity()).getPolicy());
						for (Relationship relationship : addedRelationships) {
							try {
								String accessDefintionType = vendor;
								// Each relationship's stored content supplies its parent and child
								// table names.
								com.ibm.nex.model.oim.distributed.Relationship sqlRelationship = (com.ibm.nex.model.oim.distributed.Relationship) persistenceManager
										.getContentObjectWithId(
												relationship
														.getId(),
												com.ibm.nex.model.oim.distributed.Relationship.class);
								String parentTableName = sqlRelationship.getParentTableName();
								String childTableName = sqlRelationship.getChildTableName();
								DormantInitialSelectedChoice selectChoice = DormantInitialSelectedChoice.SELECTED;
								// For reference tables the relationships start dormant; for
								// related tables they start selected.
								if(tablesType.equals("REFERENCE")){
									selectChoice = DormantInitialSelectedChoice.DORMANT;
								}
								// Logical relationships get type "PST" and generic ones
								// "PST_GENERIC", overriding the vendor.
								if(relationship.getRelationshipType() != null && 
										relationship.getRelationshipType() == OptimRelationshipType.LOGICAL.getValue()){
									accessDefintionType = "PST";
								}
								else if(relationship.getRelationshipType() != null && 
										relationship.getRelationshipType() == OptimRelationshipType.GENERIC.getValue()){
									accessDefintionType = "PST_GENERIC";
								}
								
								AccessDefinitionRelationship newRelationship = RelationshipModelEntity.createDefaulAccessDefinitionRelationship(relationship.getName(), 
										parentTableName, childTableName, accessDefintionType, selectChoice);
									 if(newRelationship != null){
                                         newRelationships.add(newRelationship);
									 }
							   } catch (SQLException e) {
									// A relationship whose content cannot be read is logged and
									// left out, and the loop continues with the next.
									DesignDirectoryUI.getDefault().log("Can't get relationship '" + relationship.getName()+ "' content.", e);
							   }
						}
					}
					
				} 
				
				dataAccessPlanBuilder
						.setRelationships(newRelationships);
				dataAccessPlanBuilder.setRelationshipPaths(relationshipsList);

				dap = (DataAccessPlan) dataAccessPlanBuilder.build();
				dap.setName(name);
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
						e.getMessage(), e);
			}

			return dap;
		}
		
		/**
		 * Gathers the three-part names of the selected tables without duplicates and without the
		 * start table; e.g. selected A.S.T1, A.S.T1, A.S.T2 with start A.S.T2 give [A.S.T1]. The
		 * HashSet does not keep the selection order.
		 */
		private List<String> getSelectedTablePaths(String startTablePath){
			List<String> pathList = new ArrayList<String>();
			Set<String> pathset = new HashSet<String>();
			if (selectedRawTables != null) {
				for(RawTable relatedItem : selectedRawTables){
					if(!relatedItem.getThreePartName().equals(startTablePath)){
						pathset.add(relatedItem.getThreePartName());
					}
				}
			}
			pathList.addAll(pathset);
			return pathList;
		}
		
		public IStatus getOperationStatus(){
			return this.operationStatus;
		}
		
	}

	/**
	 * @return the odsConnectionMap
	 */
	private Map<String, IConnectionProfile> getODSConnectionMap() {
		return odsConnectionMap;
	}

	/**
	 * @return the selectedRawTables
	 */
	public List<RawTable> getSelectedRawTables() {
		return selectedRawTables;
	}

	/**
	 * @param selectedRawTables the selectedRawTables to set
	 */
	public void setSelectedRawTables(List<RawTable> selectedRawTables) {
		this.selectedRawTables = selectedRawTables;
	}
	

	/**
	 * @return the modelCreationAndSaveOperation
	 */
	public IRunnableWithProgress getModelCreationAndSaveOperation() {
		// A new operation is created on each call, each with its own OK status, and it reads the
		// provider's current fields when it runs.
		return new ModelCreationAndSaveOperation();
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Displays an error message in a dialog
	 * 
	 * @param errorMessage
	 *            the error message to display
	 */
	public void displayErrorDialog(final String errorMessage) {
		// The dialog is opened later on the UI thread, so this can be called from a non-UI thread;
		// a null message opens nothing.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (errorMessage != null) {
					MessageDialog.openError(Display.getDefault()
							.getActiveShell(), Messages.CommonMessage_ErrorTitle,
							errorMessage);
				}
			}
		});
}

}
