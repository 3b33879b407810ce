/*
 * Builds the wizard pages for defining an access definition and switches them on or off as
 * properties in the shared PropertyContext change. It also gathers the user's choices from that
 * context into maps that go from data store alias to schemas to tables. Finally it supplies a
 * runnable that builds a logical model from those maps, finds relationships in database metadata,
 * builds a data access plan and saves it to the design directory. Call setContext and
 * setPersistenceManager before getPages, because the pages copy both when they are created. Call
 * parseContextProperties before running the operation, since the operation reads only the fields
 * and maps it fills.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.AbstractLogicalModelBuilder;
import com.ibm.nex.core.models.logical.ConnectionBasedLogicalModelBuilder;
import com.ibm.nex.core.models.logical.OptimLDMBuilderFactory;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.oim.DefaultDataAccessPlanBuilder;
import com.ibm.nex.core.models.oim.OIMParserContextImpl;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.KeyResultsetWrapper;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.properties.BaseContextPage;
import com.ibm.nex.core.ui.wizard.SkippableWizardPage;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.BaseModelEntityServiceManager;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ServiceTypeDescriptor;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.properties.RawTableProperty;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.repository.ObjectType;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Display;

public class AccessDefinitionWizardPagesProvider implements IPropertyChangeListener {

	/** The copyright. */
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012, 2014"; //$NON-NLS-1$

	/**
	 * Filled once by getPages. propertyChange walks this list directly, so before getPages has run
	 * no page's skip flag is touched.
	 */
	private List<BaseContextPage> pages = new ArrayList<BaseContextPage>();
	private AccessDefinitionNamePage namePage; 
	private RelatedReferenceSelectionPage relatedOrReferencePage;
	private ReferenceTablesSelectionPage startTableSelectionPage;
	private RelatedTablesSelectionPage relatedTablesSelectionPage;
	private AccessDefinitionSelectionPage accessDefinitionSelectionPage;
	private DatastoreAliasSelectionPage sourceDataSourcePage;

	private PropertyContext context;
	private DesignDirectoryEntityService persistenceManager;
	/**
	 * When true, the selection and name pages are added first, and parseContextProperties also
	 * works out localAP.
	 */
	private boolean includeAccessDefinitionSelection;

	/**
	 * Keyed by data store alias name. parseContextProperties fills it and createModel hands it to
	 * the logical model builder; an empty map means no model is built.
	 */
	private Map<String /*odsName */, DatabaseConnection /*databaseConnection */> odsConnectionMap = new HashMap<String, DatabaseConnection>();
	/**
	 * Schema names for each alias, each listed once; passed to the model builder next to the table
	 * map.
	 */
	private Map<String /*odsName */, List<String/*SchemaName */>> dbAliasToSchemaMap = new HashMap<String, List<String>>();
	/**
	 * Keyed "alias.schema", for example "DS1.SCOTT" -> ["EMP", "DEPT"]. saveModel splits the key
	 * back into its two parts, and findTableId builds the same key to test membership.
	 */
	private Map<String /*DsaName + SchemaName */, List<String/*TableName */>> schemaToTableMap = new HashMap<String, List<String>>();
	private Map<String, OptimEntity /*OptimEntity */> pathToEntityMap = new HashMap<String, OptimEntity>();

	/**
	 * Taken from the "Datastore model" property. Its model entity's vendor becomes the default
	 * type of the access definition relationships.
	 */
	private DatastoreModelEntity selectedDatastore;
	/**
	 * Rebuilt by saveModel on each run and read afterwards by createDataAccessPlan.
	 */
	private List<Relationship> addedRelationships;
	private List<RawTable> selectedRawTables = new ArrayList<RawTable>();
	/**
	 * Anchor of the plan; also added to the table maps so relationships to it are found.
	 */
	private RawTable startTable;

	//set by the wizard pages
	private String tablesType;
	private String name;
	private String description;	
	private String folderId;
	/**
	 * True only when the context asks neither to use nor to create a named access definition. When
	 * true, the operation stops after saving and skips the import into the directory.
	 */
	private boolean localAP;


	public AccessDefinitionWizardPagesProvider(boolean includeAccessDefinitionSelection){
		this.includeAccessDefinitionSelection = includeAccessDefinitionSelection;
	}

	/**
	 * @return the pages
	 */
	public List<BaseContextPage> getPages() {
		// Pages are created only while the list is empty, so later calls return the same
		// instances. The order they are added is the wizard's page order.
		if (pages.isEmpty()) {
			if(includeAccessDefinitionSelection){
				accessDefinitionSelectionPage = new AccessDefinitionSelectionPage("AccessDefinitonSelectionPage", //$NON-NLS-1$
						Messages.AccessDefinitionSelectionPage_Title, 
						Messages.AccessDefinitionSelectionPage_Descritpion_ForService, 
						true);
				accessDefinitionSelectionPage.setPersistenceManager(persistenceManager);
				// Both pages start skipped; the service-type change in propertyChange can turn
				// them on.
				accessDefinitionSelectionPage.setSkip(true);
				accessDefinitionSelectionPage.setContext(getContext());
				pages.add(accessDefinitionSelectionPage);
				
				namePage = new AccessDefinitionNamePage("AccessDefinitionNamePage"); //$NON-NLS-1$
				namePage.setContext(getContext());
				namePage.setSkip(true);
				namePage.setEntityService(persistenceManager);
				pages.add(namePage);
			}
			sourceDataSourcePage = new DatastoreAliasSelectionPage("DataSourceSelectionPage"); //$NON-NLS-1$
			sourceDataSourcePage.setMessage(Messages.DatastoreAliasSelectionPage_message); 
			sourceDataSourcePage.setContext(getContext());
			sourceDataSourcePage.setPersistenceManager(getPersistenceManager());
			pages.add(sourceDataSourcePage);

			startTableSelectionPage = new ReferenceTablesSelectionPage("ReferenceTablesSelectionPage", false, true); //$NON-NLS-1$
			startTableSelectionPage.setTitle(Messages.NewAccessDefinitionWizard_StartTablePage_Title); 
			startTableSelectionPage.setMessage(Messages.NewAccessDefinitionWizard_StartTablePage_Message); 
			startTableSelectionPage.setContext(getContext());
			// parseContextProperties reads the chosen start table back from this same property
			// name.
			startTableSelectionPage.setTableSelectionPropertyName("START_RELATED_TABLE"); //$NON-NLS-1$
			startTableSelectionPage.setReferenceTableText(Messages.AccessDefinitionRelatedOrReferencePage_StartTableName); 
			pages.add(startTableSelectionPage);

			relatedOrReferencePage = new RelatedReferenceSelectionPage("RelatedReferenceSelectionPage"); //$NON-NLS-1$
			relatedOrReferencePage.setReferenceButtonText(Messages.AccessDefinitionRelatedOrReferencePage_ReferenceRadioButton); 
			relatedOrReferencePage.setContext(getContext());
			pages.add(relatedOrReferencePage);

			relatedTablesSelectionPage = new RelatedTablesSelectionPage("relatedTablesSelectionPage"); //$NON-NLS-1$
			relatedTablesSelectionPage.setContext(getContext());
			pages.add(relatedTablesSelectionPage);		

		}
		return pages;
	}

	/**
	 * @param context the context to set
	 */
	public void setContext(PropertyContext context) {
		// The listener moves from the old context to the new one, so only the current context
		// drives propertyChange. Passing null just detaches it.
		if (getContext() != null) {
			getContext().removePropertyChangeListener(this);
		}
		this.context = context;
		if (getContext() != null) {
			getContext().addPropertyChangeListener(this);
		}
	}

	/**
	 * @return the context
	 */
	public PropertyContext getContext() {
		return context;
	}

	public DesignDirectoryEntityService getPersistenceManager() {
		return persistenceManager;
	}

	public void setPersistenceManager(
			DesignDirectoryEntityService persistenceManager) {
		this.persistenceManager = persistenceManager;
	}



	/* (non-Javadoc)
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Three context properties are handled: the service type, whether a named access
		// definition is used, and whether one is created.
		if (event.getProperty()
				.equals("com.ibm.nex.datatools.svc.ui.svcTypeDescriptor")) { //$NON-NLS-1$
			ServiceTypeDescriptor newServiceType = (ServiceTypeDescriptor) event
					.getNewValue();
			if(newServiceType != null){
				// Pages stay skipped unless the service's page provider is access-definition
				// based. The same flag is stored as "isFile", which the operation later uses to
				// pick the plan builder. For example, an access-definition based service gives
				// skip=false and isFile=false.
				boolean skip = true;
				if (newServiceType.getWizardPageProvider() != null
						&& newServiceType.getWizardPageProvider()
						.isAccessDefintionBasedService()) {
					skip = false;
				}
				if (context != null) {
					context.addBooleanProperty("isFile", //$NON-NLS-1$
							skip);
				}
				// Only pages already built by getPages are affected.
				for (BaseContextPage page : pages) {
					if (page instanceof SkippableWizardPage) {
						((SkippableWizardPage) page).setSkip(skip);
					}
				}
				accessDefinitionSelectionPage.resetContent();
				sourceDataSourcePage.resetContent();
			}
		} else if (event.getProperty().equals(
				"com.ibm.nex.datatools.svc.ui.useNamedAD")) { //$NON-NLS-1$
			// The value is read from the context rather than from the event, so it is the
			// context's current value.
			boolean useNamedAP = getContext().getBooleanProperty(
					"com.ibm.nex.datatools.svc.ui.useNamedAD"); //$NON-NLS-1$
			if (sourceDataSourcePage != null) {
				sourceDataSourcePage.setSkip(useNamedAP);				
			}		

			if (relatedOrReferencePage != null) {
				relatedOrReferencePage.setSkip(useNamedAP);				
			}
			if (relatedTablesSelectionPage != null) {
				// When no named definition is used, the related tables page follows
				// ADD_TABLES_TYPE: "RELATED" shows it, while null or "REFERENCE" skips it. Any
				// other value leaves its skip state as it was.
				if (!useNamedAP) {
					String value = getContext().getStringProperty(
							"ADD_TABLES_TYPE"); //$NON-NLS-1$
					if (value != null && value.equals("RELATED")) { //$NON-NLS-1$
						relatedTablesSelectionPage.setSkip(false);
					} else if (value == null
							|| (value != null && value.equals("REFERENCE"))) { //$NON-NLS-1$
						relatedTablesSelectionPage.setSkip(true);
					}
				} else {
					relatedTablesSelectionPage.setSkip(useNamedAP);
				}
			}

			if (startTableSelectionPage != null) {
				startTableSelectionPage.setSkip(useNamedAP);
			}
		} else if (event.getProperty().equals(
				"com.ibm.nex.datatools.svc.ui.createNamedAD")) { //$NON-NLS-1$
			// Calls getPages so the pages exist. Only the name page is toggled: it is shown when a
			// named definition is being created.
			boolean isNamed = (Boolean) event.getNewValue();
			List<BaseContextPage> pages = getPages();
			for (BaseContextPage page : pages) {
				if (page instanceof SkippableWizardPage) {
					if (page instanceof AccessDefinitionNamePage) {
						((SkippableWizardPage) page).setSkip(!isNamed);
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the three lookup maps from the context. Name, description and folder are read even
	 * when no data store was chosen. With includeAccessDefinitionSelection true, useNamedAD=false
	 * and createNamedAD=false give localAP=true, while either flag true gives false.
	 */
	public void parseContextProperties() {		
		if (getContext() != null) {
			PropertyContext context = getContext();
			odsConnectionMap.clear();
			dbAliasToSchemaMap.clear();
			schemaToTableMap.clear();
			// get selected datastore from model
			DatastoreModelEntityProperty datastoreProperty = (DatastoreModelEntityProperty) getContext()
					.getProperty("Datastore model"); //$NON-NLS-1$
			// get selected dbAlias from model
			String dbAliasName = context.getStringProperty("DBALIAS_NAME"); //$NON-NLS-1$
			name = context.getStringProperty("AccessDefintionName"); //$NON-NLS-1$
			description= context.getStringProperty("AccessDefinitionDescription"); //$NON-NLS-1$
			folderId = context.getStringProperty("SELECTED_FOLDER_ID"); //$NON-NLS-1$
			if(includeAccessDefinitionSelection){
				boolean useNamedAP = getContext().getBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedAD");//$NON-NLS-1$
				boolean createNamedAP = getContext().getBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedAD");//$NON-NLS-1$
				localAP = !useNamedAP && !createNamedAP;
			}

			// no data store info found in property, can't continue
			if (datastoreProperty == null || dbAliasName == null) {
				return;
			}

			selectedDatastore = datastoreProperty
					.getValue();
			// Seeds the map with the connection of the alias chosen on the data store page.
			odsConnectionMap.put(dbAliasName, selectedDatastore.getOrCreateConnection());

			tablesType = context.getStringProperty("ADD_TABLES_TYPE"); //$NON-NLS-1$

			startTable = ((RawTableProperty) getContext()
					.getProperty("START_RELATED_TABLE")) //$NON-NLS-1$
					.getValue();
			// Drops the previous list before it is replaced, leaving the context's own copy
			// intact.
			if (selectedRawTables != null) {
				if (!selectedRawTables.isEmpty()) {
					selectedRawTables = new ArrayList<RawTable>();
				}
			}

			// get reference list from model
			if (tablesType.equals("REFERENCE")) { //$NON-NLS-1$
				// The list comes from the context property that matches the table type.
				selectedRawTables = context.getListProperty("REFERENCE_TABLE_LIST"); //$NON-NLS-1$
			} else {// get related list from model
				selectedRawTables = context.getListProperty("RELATED_TABLE_LIST"); //$NON-NLS-1$
			}
			// prepare for reconcile
			if (selectedRawTables != null) {
				// Selected tables are expanded to their base tables, and each base table is
				// indexed under its own alias, schema and table name.
				List<RawTable> baseTables = AccessDefinitionUtilities.getBaseTables(selectedRawTables);
				for (RawTable rawTable : baseTables) {
					// find associated DSA
					dbAliasName = rawTable.getDbaliasName();					
					// A connection is fetched only the first time an alias is seen, so each alias
					// keeps one connection.
					if(odsConnectionMap.get(dbAliasName) == null){	
						DatastoreModelEntity datastoreModelEntity = AccessDefinitionUtilities.getDatastoreModelEntity(rawTable);
						odsConnectionMap.put(dbAliasName, datastoreModelEntity.getOrCreateConnection());
					}
					String schemaName = rawTable.getSchemaName();
					String tableName = rawTable.getTableName();
					// Tables with a missing alias, schema or table name are left out of the maps,
					// though their alias may already have a connection.
					if ( (dbAliasName == null) | (schemaName == null) | (tableName == null)) {
						continue;
					}

					// Get-or-create pattern: a new list is stored in the map only when a schema is
					// added to it, so aliases never get empty lists.
					List<String> schemasList = dbAliasToSchemaMap.containsKey(dbAliasName) ? dbAliasToSchemaMap
							.get(dbAliasName) : new ArrayList<String>();

							if (!schemasList.contains(schemaName)) {
								schemasList.add(schemaName);
								dbAliasToSchemaMap.put(dbAliasName, schemasList);
							}

							// From here schemaName holds the composite key, for example "DS1" and
							// "SCOTT" give "DS1.SCOTT".
							schemaName = String.format("%s.%s", dbAliasName, schemaName); //$NON-NLS-1$	
							List<String> tablesList = schemaToTableMap.containsKey(schemaName)? schemaToTableMap
									.get(schemaName): new ArrayList<String>();

									if (!tablesList.contains(tableName)) {
										tablesList.add(tableName);
										schemaToTableMap.put(schemaName, tablesList);
									}
				}
			}

			// The start table's base tables join the table map as well. The start table's own
			// alias and schema, not its base tables', are added to the schema map.
			if (startTable != null) {
				List<RawTable> baseTables = AccessDefinitionUtilities.getBaseTables(startTable);
				for (RawTable baseTable : baseTables) {
					String schemaName = String.format("%s.%s", baseTable.getDbaliasName(), baseTable.getSchemaName()); //$NON-NLS-1$
					List<String> tablesList = schemaToTableMap.containsKey(schemaName) ? schemaToTableMap.get(schemaName) : new ArrayList<String>();
					String tableName = baseTable.getTableName();

					if (!tablesList.contains(tableName)) {
						tablesList.add(tableName);
					}
					schemaToTableMap.put(schemaName, tablesList);
				}
				// need to add start table to dnm datastore list
				List<String> schemaList = dbAliasToSchemaMap.containsKey(startTable.getDbaliasName()) ? dbAliasToSchemaMap
						.get(startTable.getDbaliasName()) : new ArrayList<String>();
				if (!schemaList.contains(startTable.getSchemaName())) {
					schemaList.add(startTable.getSchemaName());
					dbAliasToSchemaMap.put(startTable.getDbaliasName(), schemaList);
				}
			}
		}		
	}

	/**
	 * Tells whether a "schema.table" id names one of the tables selected under the given alias.
	 * For example, odsName "DS1" and tableId "SCOTT.DEPT" give the key "DS1.SCOTT", and the result
	 * is true if that list holds "DEPT". A null alias, or an id that does not split into two
	 * non-empty parts, gives false.
	 */
	private boolean findTableId(String odsName, String tableId) {
		if (odsName != null) {
			String[] nameArray = DatabaseObjectNameUtility.split(tableId);

			if (nameArray == null || nameArray.length != 2
					|| nameArray[0] == null || nameArray[0].isEmpty()
					|| nameArray[1] == null || nameArray[1].isEmpty()) {
				return false;
			}

			String targetKey = String.format("%s.%s", odsName, nameArray[0]); //$NON-NLS-1$
			List<String> targetTables = schemaToTableMap.get(targetKey);

			if (targetTables != null) {
				return targetTables.contains(nameArray[1]);
			}
		}

		return false;
	}

	/**
	 * Runs saveModel, createModel with saveModels, plan creation, saving to the directory and, for
	 * non-local plans, import. Any failure is recorded in operationStatus instead of being thrown,
	 * so callers must check getOperationStatus after the run.
	 */
	private class ModelCreationAndSaveOperation extends AbstractModelCreationAndSaveOperation {

		private IStatus operationStatus = Status.OK_STATUS;


		@Override
		protected void execute(IProgressMonitor monitor) throws CoreException,
		InvocationTargetException, InterruptedException {
			DataAccessPlan dap = null;
			// Notification processing is off for the whole run and is turned back on in finally,
			// even after a failure.
			disableNotificationProcessing();
			try {
				// Must run before the plan is built, because createDataAccessPlan turns
				// addedRelationships into plan relationships.
				saveModel();
				// the model of the tables chosen, stored as the models of their data store aliases
				saveModels(createModel(monitor));
				// Set by propertyChange from the chosen service type.
				boolean isFile = context
						.getBooleanProperty("isFile"); //$NON-NLS-1$
				// generate DAP
				dap = isFile ? createFileDataAccessPlan(monitor) :
					createDataAccessPlan(monitor);
				AccessDefinitionModelEntity dapModel = 
						AccessDefinitionModelEntity.getDataAccessPlanModelEntity(persistenceManager, dap.getName(), folderId);
				// Creates the model entity for the new plan in the chosen folder, passing whether
				// the plan is local and whether it is file based.
				dapModel = AccessDefinitionModelEntity
						.createDataAccessPlanModel(dap, persistenceManager, folderId, 
								null,
								localAP,
								isFile);
				// A null model is logged and rethrown; the enclosing catch logs it again and records
				// it as the operation's status.
				if (dapModel == null) {
					String message = MessageFormat.format(
							Messages.AccessDefinitionCreateError,
							new String[] { dap.getName() });
					IllegalStateException e = new IllegalStateException(
							message);
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", //$NON-NLS-1$
							message, e);
					throw e;
				}

				BaseModelEntityServiceManager targetModelEntityServiceManager = 
						new BaseModelEntityServiceManager(
								persistenceManager);
				// Without a folder with this id, the plan is not saved to the directory and no
				// dapId is published.
				Folder adFolder = persistenceManager.queryEntity(Folder.class,
						"getFolderByID", new Object[] { folderId}); //$NON-NLS-1$

				if (adFolder != null) {		
					// The local flag is added as an annotation before saving, so the stored
					// definition carries it.
					AnnotationHelper.addAnnotation(dap, "IS_LOCAL", Boolean.toString(localAP)); //$NON-NLS-1$
					OptimAccessDefinition adEntity = 
							targetModelEntityServiceManager.saveAccessDefinitionToDirectory(
									new OIMParserContextImpl(), 
									adFolder,
									dap, true, true);					
					if (adEntity != null) {
						// The checksum is refreshed and the new entity id is put into the context
						// under dapId so later steps can find the definition.
						persistenceManager.updateCheckSum(adEntity,
								ObjectType.ACCESS_DEFINITION);
						context.addStringProperty(
								"com.ibm.nex.datatools.svc.ui.dapId", //$NON-NLS-1$
								adEntity.getId());
					}
				}

				if(localAP){
					return;
				}

				// request import-pod
				String directoryName = persistenceManager.getOptimDirectoryName();
				// Looked up again after the save, to get the entity that is now stored for this
				// plan and folder.
				dapModel = AccessDefinitionModelEntity
						.getDataAccessPlanModelEntity(persistenceManager, dap.getName(), folderId);
				if (dapModel != null && directoryName != null) {
					int status = ModelEntityServiceManager.importModelEntity(monitor, dapModel, directoryName);
					// Import results below EXIT_ERROR count as success. Otherwise the model entity
					// is deleted, an error dialog is shown and the status becomes an error.
					if(status < OIMRootObjectImporter.EXIT_ERROR){
						return;
					}					
					dapModel.delete();
					String message = MessageFormat.format(
							Messages.DesignDirectoryUI_podImportErrordMessage,
							new String[] { dap.getName() });
					MessageDialog.openError(Display.getDefault()
							.getActiveShell(),
							Messages.CommonMessage_InternalErrorTitle, message);
					operationStatus = new Status(
							IStatus.ERROR,
							"com.ibm.nex.design.dir.ui", //$NON-NLS-1$
							message);
				}
			} catch (Exception e) {
				// Any exception in the steps above, including the null-model
				// IllegalStateException, ends the run with an error status instead of escaping.
				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
				operationStatus = new Status(
						IStatus.ERROR,
						"com.ibm.nex.design.dir.ui", //$NON-NLS-1$
						e.getMessage(), e);
			} finally {
				enableNotificationProcessing();
			}
		}

		/**
		 * Stores the package of each data store alias of the model as the model of the alias, as
		 * the table map editor stores the models of its target tables.
		 */
		private void saveModels(com.ibm.db.models.logical.Package rootPackage) throws SQLException, IOException, CoreException {
			// A null root, which createModel returns when there are no connections, saves nothing.
			// Each child package is matched to a cached data store by its name. The model is set
			// only for the update and cleared afterwards, so the data store does not keep the
			// package.
			if (rootPackage == null) {
				return;
			}
			for (Object child : rootPackage.getChildren()) {
				com.ibm.db.models.logical.Package childPackage = (com.ibm.db.models.logical.Package) child;
				DatastoreModelEntity datastore = DataStoreCacheManager.getInstance().getDataStoreModelEntity(childPackage.getName());
				if (datastore != null) {
					datastore.setDataStoreModel(childPackage);
					datastore.updateInsertModelContent();
					datastore.setDataStoreModel(null);
				}
			}
		}

		/**
		 * The model is built only when at least one alias connection exists; otherwise null is
		 * returned. The builder gets the alias, schema and table maps but no reconcile or
		 * access-definition relationships.
		 */
		private com.ibm.db.models.logical.Package createModel(IProgressMonitor monitor) {
			com.ibm.db.models.logical.Package rootPackage = null;
			OptimLDMBuilderFactory builderFactory = new OptimLDMBuilderFactory();
			ConnectionBasedLogicalModelBuilder connectionBasedLdmBuilder =  
					builderFactory.createConnectionBasedBuilder();
			Map<String /*odsName */, DatabaseConnection /*databaseConnection */> odsConnectionMap = 
					AccessDefinitionWizardPagesProvider.this.getODSConnectionMap();

			if (odsConnectionMap.size() > 0) {
				connectionBasedLdmBuilder.setName("DEFAULT"); //$NON-NLS-1$
				connectionBasedLdmBuilder.setDirectoryEntityServiceManager(
						DesignDirectoryPlugin.getDefault().getEntityServiceManager());
				connectionBasedLdmBuilder.setODSConnectionMap(odsConnectionMap);
				connectionBasedLdmBuilder.setDBAliasToSchemaNamesMap(dbAliasToSchemaMap);
				connectionBasedLdmBuilder.setSchemaToTableNamesMap(schemaToTableMap);
				connectionBasedLdmBuilder.setReconcileRelationships(null);
				connectionBasedLdmBuilder.setAccessDefinitionRelationships(null);
				connectionBasedLdmBuilder.getBuildContext().setProgressMonitor(monitor);
				rootPackage = connectionBasedLdmBuilder
						.build();            	
			}
			return rootPackage;			
		}

		/**
		 * Pairs the two key column lists by position and turns them into a physical relationship.
		 * For example, exported [A, B] and imported [X, Y] give {A->X, B->Y}, sorted by the
		 * TreeMap. A null pair is skipped but the index still advances, so later pairs stay
		 * aligned. Null lists or lists of different sizes give null.
		 */
		private Relationship findOrCreateRelationship(String foreignKeyname, Map.Entry<String, List<String>> importedEntry, 
				Map.Entry<String, List<String>> exportedEntry, String parentTableId, String childTableId, String childDsaName) {
			List<String> importedKeyColumns = importedEntry.getValue();            
			List<String> exportedKeyColumns = exportedEntry.getValue();
			if(importedKeyColumns != null && exportedKeyColumns != null
					&& importedKeyColumns.size() == exportedKeyColumns.size()){
				Map<String, String> keyMap = new TreeMap<String, String>();/*childKeyColumn, parentKeyColumn */
				int index = 0;
				for (String exportedKeyColumn : exportedKeyColumns) {
					String importedKeyColumn = importedKeyColumns.get(index++);
					if (exportedKeyColumn == null || importedKeyColumn == null) {
						continue;
					}                                    
					keyMap.put(exportedKeyColumn, importedKeyColumn);
				}
				// Both table ids are prefixed with the child's alias, matching findTableId, which
				// looks for the parent under the same alias.
				com.ibm.nex.model.oim.distributed.Relationship optimRelationship = 
						AbstractLogicalModelBuilder.createOptimRelationship(
								foreignKeyname, OptimRelationshipType.PHYSICAL,
								String.format("%s.%s", childDsaName, parentTableId), //$NON-NLS-1$
								String.format("%s.%s", childDsaName, childTableId), //$NON-NLS-1$
								keyMap);               	
				if (optimRelationship != null) {
					try {
						// SQL and IO failures are logged and fall through to return null, so the
						// caller just skips this key.
						return DatastoreModelEntity.findOrCreateRelationship(persistenceManager, 
								optimRelationship);
					} catch (SQLException e) {
						DesignDirectoryUI.getDefault().logException(e);
					} catch (IOException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}
			return null;
		}
		/**
		 * For one child table, reads its foreign keys and keeps those whose parent is also among
		 * the selected tables of the same alias. For each, it looks for the parent's unique
		 * constraint with the same child id and foreign-key name, and finds or creates a stored
		 * relationship from the pair.
		 */
		private List<Relationship> findOrCreateRelationship(
				DatabaseMetaDataQuery databaseMetaDataQuery,
				String childDsaName, 
				String childSchemaName, 
				String childTableName) {

			List<Relationship> listRelationship = new ArrayList<Relationship>();

			Map<String, KeyResultsetWrapper> traversedParentMap = new HashMap<String, KeyResultsetWrapper>();

			// get all parent relationship
			KeyResultsetWrapper importedKeysResultsetWrapper = databaseMetaDataQuery
					.getForeignKeys(childSchemaName, childTableName);

			if (importedKeysResultsetWrapper != null) {
				Map<String, List<String>> importedKeys = importedKeysResultsetWrapper
						.getKeyColumnMap();

				for (Map.Entry<String, List<String>> importedEntry : importedKeys
						.entrySet()) {

					String importedKey = importedEntry.getKey();
					String parentTableId = importedKeysResultsetWrapper
							.getParentTableId(importedKey);
					String childTableId = importedKeysResultsetWrapper
							.getChildTableId(importedKey);
					String importedFKName = importedKeysResultsetWrapper
							.getForeignKeyName(importedKey);

					// Foreign keys to tables outside the selection are ignored.
					if (parentTableId == null || parentTableId.isEmpty()
							|| childTableId == null || childTableId.isEmpty()
							|| !findTableId(childDsaName, parentTableId)) {
						continue;
					}

					String[] parentNameArray = DatabaseObjectNameUtility
							.split(parentTableId);

					if (parentNameArray == null || parentNameArray.length != 2
							|| parentNameArray[0] == null
							|| parentNameArray[0].isEmpty()
							|| parentNameArray[1] == null
							|| parentNameArray[1].isEmpty()) {
						continue;
					}



					// try to get the key from traversed parent tables
					KeyResultsetWrapper exportedKeysResultsetWrapper = null;
					// Caches the parent's key metadata for this call, so several foreign keys to
					// one parent query it once. The customized query is tried before the standard
					// one, and null results are not cached.
					if (traversedParentMap.containsKey(parentTableId)) {
						exportedKeysResultsetWrapper = traversedParentMap
								.get(parentTableId);
					} else {					
						// try to get parent unique key first
						exportedKeysResultsetWrapper = databaseMetaDataQuery
								.customizedGetUniqueConstraints(parentNameArray[0], parentNameArray[1]);
						if (exportedKeysResultsetWrapper == null) {
							exportedKeysResultsetWrapper = databaseMetaDataQuery
									.getUniqueConstraints(parentNameArray[0], parentNameArray[1]);
						}

						if (exportedKeysResultsetWrapper != null) {
							traversedParentMap.put(parentTableId,
									exportedKeysResultsetWrapper);
						}
					}

					if (exportedKeysResultsetWrapper != null) {
						Map<String, List<String>> exportedKeys = exportedKeysResultsetWrapper
								.getKeyColumnMap();

						for (Map.Entry<String, List<String>> exportedEntry : exportedKeys
								.entrySet()) {

							String exportedKey = exportedEntry.getKey();

							// The foreign-key name is looked up with the exported key, so it
							// names this candidate's constraint; a candidate key is used only
							// when the names match.
							String exportedFKName = exportedKeysResultsetWrapper
									.getForeignKeyName(exportedKey);
							if (!childTableId
									.equals(exportedKeysResultsetWrapper
											.getChildTableId(exportedKey))) {
								continue;
							}

							if (!importedFKName.equals(exportedFKName)) {
								continue;
							}

							Relationship relationship = findOrCreateRelationship(
									importedFKName, importedEntry,
									exportedEntry, parentTableId, childTableId,
									childDsaName);

							if (relationship != null) {
								listRelationship.add(relationship);
							}

							// successfully created relationship, try next
							// imported FK, back to outer loop
							break;
						}
					}
				}
			}
			traversedParentMap.clear();
			return listRelationship;
		}

		/**
		 * Collects the relationships for every selected table. First come those found in live
		 * metadata through each alias's cached data store; then the stored optim and generic
		 * relationships for the same table names are appended. Keys that do not split into alias
		 * and schema, or whose data store or metadata query is missing, are skipped.
		 */
		private void saveModel(){

			if(addedRelationships != null){
				addedRelationships.clear();
			}
			else{
				addedRelationships = new ArrayList<Relationship>();
			}

			if (schemaToTableMap != null) {
				List<String> entityNameList = new ArrayList<String>();
				for (Map.Entry<String, List<String>> schemaToTableEntry : schemaToTableMap
						.entrySet()) {
					if (schemaToTableEntry == null) {
						continue;
					}

					String[] childNameArray = DatabaseObjectNameUtility
							.split(schemaToTableEntry.getKey());

					if (childNameArray == null || childNameArray.length != 2
							|| childNameArray[0] == null
							|| childNameArray[0].isEmpty()
							|| childNameArray[1] == null
							|| childNameArray[1].isEmpty()) {
						continue;
					}

					DatastoreModelEntity dataStoreModelEntity = DataStoreCacheManager
							.getInstance(
									).getDataStoreModelEntity(childNameArray[0]);

					if (dataStoreModelEntity == null) {
						continue;
					}

					DatabaseMetaDataQuery databaseMetaDataQuery = dataStoreModelEntity
							.getMetaDataQuery();



					if (databaseMetaDataQuery == null) {
						continue;
					}

					for (String tableName : schemaToTableEntry.getValue()) {
						// Names are built as "alias.schema.table", for example "DS1.SCOTT.EMP",
						// the form the stored relationship lookups use.
						entityNameList.add(String.format("%s.%s", schemaToTableEntry.getKey(), tableName)); //$NON-NLS-1$
						List<Relationship> listRelationship = findOrCreateRelationship(
								databaseMetaDataQuery, childNameArray[0],
								childNameArray[1], tableName);
						if(listRelationship != null){
							addedRelationships.addAll(listRelationship);
						}
					}
				}

				addedRelationships.addAll(DatastoreModelEntity
						.findAllOptimRelationships(persistenceManager, entityNameList));

				addedRelationships.addAll(DatastoreModelEntity
						.findAllGenericRelationships(persistenceManager, entityNameList));
			}
		}

		private DataAccessPlan createFileDataAccessPlan(IProgressMonitor monitor) {
			// TODO File DAP
			return null;
		}

		/**
		 * Builds the plan from the name, description, start table and selected tables. Only the
		 * start table and related tables, not reference tables, count when relationships are
		 * converted. Any exception is logged and null is returned.
		 */
		private DataAccessPlan createDataAccessPlan(IProgressMonitor monitor) {
			DefaultDataAccessPlanBuilder dataAccessPlanBuilder = 
					new DefaultDataAccessPlanBuilder();
			List<String> startRelatedTableNames = new ArrayList<String>();
			try {
				dataAccessPlanBuilder.setName(name);
				dataAccessPlanBuilder.setDescription(description);
				String startTablePath = startTable.getThreePartName();
				dataAccessPlanBuilder.setStartTable(startTablePath);				
				startRelatedTableNames.add(startTablePath);

				List<String> tablePathList = getSelectedTablePaths(startTablePath);
				if (tablesType
						.equals("REFERENCE")) { //$NON-NLS-1$
					dataAccessPlanBuilder.setReferenceTables(tablePathList);

				} else {// related
					dataAccessPlanBuilder.setRelatedTables(tablePathList);
					startRelatedTableNames.addAll(tablePathList);
				}

				List<String> relationshipsList = new ArrayList<String>();
				List<AccessDefinitionRelationship> newRelationships = new ArrayList<AccessDefinitionRelationship>();
				// set default checked or unchecked in relationship edit dialog
				if (addedRelationships != null) {


					// Relationships are converted only when the chosen data store has a model
					// entity; otherwise the plan gets empty relationship lists.
					if (selectedDatastore.getModelEntity() != null) {
						//sort tables further to parent and child and build the relationship accordingly
						//table involved in multiple relationship, building new object causes a no object reference
						Map<String /*FQTableName*/, Set<RawTable>> baseTableToRawTablesMap =
								new HashMap<String, Set<RawTable>>();

						// Maps each base table name to the selected names that resolve to it. For
						// example, if "DS1.S.V" and "DS1.S.T" both resolve to base table
						// "DS1.S.T", that key holds both raw tables.
						for (String tableName : startRelatedTableNames) {
							RawTable rawTable = getRawTableFromThreePartName(tableName);
							for (RawTable baseTable : AccessDefinitionUtilities.getBaseTables(rawTable)) {
								String baseTableName = baseTable.getThreePartName();
								Set<RawTable> rawTableSet = baseTableToRawTablesMap.get(baseTableName);
								if (rawTableSet == null) {
									rawTableSet = new HashSet<RawTable>();
									baseTableToRawTablesMap.put(baseTableName, rawTableSet);
								}
								rawTableSet.add(rawTable);
							}
						}

						for (Relationship relationship : addedRelationships) {
							try {
								String accessDefintionType = selectedDatastore.getModelEntity().getVendor();
								//identify relationship.
								Relationship relEntity = persistenceManager.
										getDesignDirectoryEntityWithId(Relationship.class, relationship.getId());
								String parentTableName = relEntity.getParentId();
								String childTableName = relEntity.getChildId();
								// A non-physical relationship marked as needing a transform is
								// upgraded before it is used.
								if(relationship.getRelationshipType().intValue() != OptimRelationshipType.PHYSICAL.getValue() &&
										relationship.getObjectState().equals(ObjectState.TRANSFORM_NEEDED.getLiteral())){
									AccessDefinitionUtilities.upgradeRelationship(relationship,
											childTableName);
								}
								// determine DORMANT or SELECTED
								DormantInitialSelectedChoice selectChoice = DormantInitialSelectedChoice.SELECTED;
								// Reference plans add their relationships as DORMANT; related
								// plans add them as SELECTED.
								if (tablesType.equals("REFERENCE")) { //$NON-NLS-1$
									selectChoice = DormantInitialSelectedChoice.DORMANT;
								}
								// Logical relationships use type "PST" and generic ones
								// "PST_GENERIC"; physical ones keep the data store vendor.
								if(relationship.getRelationshipType()!=null && 
								   relationship.getRelationshipType().intValue() == OptimRelationshipType.LOGICAL.getValue())
								{
									accessDefintionType = "PST"; //$NON-NLS-1$
								}
								else if(relationship.getRelationshipType()!=null && 
								   relationship.getRelationshipType().intValue() == OptimRelationshipType.GENERIC.getValue())
								{
									accessDefintionType = "PST_GENERIC"; //$NON-NLS-1$
								}

								// determine relationship direction	for the children tables
								if (baseTableToRawTablesMap.get(parentTableName) == null
										|| baseTableToRawTablesMap.get(childTableName) == null) {
									continue;
								}
								// Every pairing of raw tables over the parent and child base
								// tables is tried. Pairs where both sides are selected names
								// become plan relationships, and the contains check drops repeats.
								for ( RawTable parentTable : baseTableToRawTablesMap.get(parentTableName)) {										
									for (RawTable childTable : baseTableToRawTablesMap.get(childTableName)) {
										if(startRelatedTableNames.contains(parentTable.getThreePartName()) && 
												startRelatedTableNames.contains(childTable.getThreePartName())){
											AccessDefinitionRelationship newRelationship = 
													RelationshipModelEntity.createDefaultAccessDefinitionRelationship(
															relationship.getName(), 
															parentTable.getThreePartName(),
															childTable.getThreePartName(),
															accessDefintionType,
															selectChoice);	
											if ( newRelationship != null && !newRelationships.contains(newRelationship)) {
												newRelationships.add(newRelationship);
											}
										}
									}
								}
							} catch (SQLException e) {
								// A failure on one relationship is logged and the loop goes on
								// with the next.
								DesignDirectoryUI
								.getDefault()
								.log("Can't get relationship '" + relationship.getName() + "' content.", e); //$NON-NLS-1$ //$NON-NLS-2$
							}
						}

						// Relationship names become the plan's relationship paths, in the same
						// order as the relationships.
						for (AccessDefinitionRelationship relationship : newRelationships) {
							if (relationship != null) {
								String relationshipName = relationship.getName();
								relationshipsList.add(relationshipName);
							}
						}
					}					
				}

				dataAccessPlanBuilder.setRelationships(newRelationships);
				dataAccessPlanBuilder.setRelationshipPaths(relationshipsList);
				DataAccessPlan dap = dataAccessPlanBuilder.build();
				// The name is set again on the built plan, so it always matches the name read from
				// the context.
				dap.setName(name);
				return dap;
			} catch (Exception e) {				
				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			}
			return null;
		}

		/**
		 * Only names that split into exactly three parts become a RawTable; anything else gives
		 * null.
		 */
		private RawTable getRawTableFromThreePartName(String threePartName){
			if(threePartName != null){
				String[] parts = DatabaseObjectNameUtility.split(threePartName);
				if(parts != null && parts.length == 3){
					return new RawTable(parts[0], parts[1], parts[2]);
				}
			}
			return null;
		}

		/**
		 * Returns the distinct three-part names of the selected tables without the start table.
		 * For example, [A, B, A, START] gives A and B. The order follows the HashSet, not the
		 * selection.
		 */
		private List<String> getSelectedTablePaths(String startTablePath) {
			List<String> pathList = new ArrayList<String>();
			//avoid duplication
			Set<String> pathset = new HashSet<String>();

			if (selectedRawTables != null) {
				for (RawTable relatedItem : selectedRawTables) {
					if(!relatedItem.getThreePartName().equals(startTablePath)){
						pathset.add(relatedItem.getThreePartName());
					}
				}
			}
			pathList.addAll(pathset);
			return pathList;
		}
		/**
		 * OK_STATUS unless a step failed; read it after the runnable has finished.
		 */
		public IStatus getOperationStatus() {
			return operationStatus;
		}	
	}

	/**
	 * Gives the inner operation the alias connection map filled by parseContextProperties.
	 */
	private Map<String, DatabaseConnection> getODSConnectionMap() {
		return odsConnectionMap;
	}

	/**
	 * @return the selectedRawTables
	 */
	public List<RawTable> getSelectedRawTables() {
		return selectedRawTables;
	}

	/**
	 * @param selectedRawTables
	 *            the selectedRawTables to set
	 */
	public void setSelectedRawTables(List<RawTable> selectedRawTables) {
		// Replaced again the next time parseContextProperties runs with a data store and alias
		// set.
		this.selectedRawTables = selectedRawTables;
	}

	/**
	 * Each call returns a new operation with its own status. It reads this provider's fields when
	 * it runs, not when it is created.
	 */
	public IRunnableWithProgress getModelCreationAndSaveOperation() {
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

	public void displayErrorDialog(final String errorMessage) {
		// The dialog is queued on the UI thread and this method returns at once. A null message
		// shows nothing.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				if (errorMessage != null) {
					MessageDialog.openError(Display.getDefault()
							.getActiveShell(),
							Messages.CommonMessage_ErrorTitle, errorMessage);
				}
			}
		});
	}

}
