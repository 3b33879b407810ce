package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.logical.ConnectionBasedLogicalModelBuilder;
import com.ibm.nex.core.models.logical.OptimLDMBuilderFactory;
import com.ibm.nex.core.ui.editors.PropertyContextSharedHeaderFormEditorDetailProvider;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditor;
import com.ibm.nex.design.dir.ui.optimdir.OIMRootObjectImporter;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * The access definition editor: the tables and relationships of an access definition of the
 * directory, as the explorer's access definition node opens it. As it opens, its tables are
 * checked against their data stores and the relationships among them are found; new ones make
 * the editor dirty.
 * <p>
 * Saving keeps the tables and relationships of the page in the access definition's policies,
 * stores the model of the tables added that the directory does not hold yet (built from their
 * data store alias, as the table map editor stores the models of its targets), then the access
 * definition with its tables in the directory, and imports a named access definition into the
 * Optim directory (through the command processor).
 */
public class AccessDefinitionEditor extends AbstractDesignDirectoryEditor<AccessDefinitionModelEntity> {

	/**
	 * The id the explorer's nodes open the editor by.
	 */
	public static final String EditorID = "com.ibm.nex.design.dir.ui.dap.editors.AccessDefinitionEditor"; //$NON-NLS-1$

	/**
	 * Built once here and reused; getEditorDetailProvider hands it the current input and context
	 * each time it is asked for it.
	 */
	private AccessDefinitionEditorDetailProvider accessDefinitionProvider;

	private AccessDefinitionEditorPropertyContext propertyContext = new AccessDefinitionEditorPropertyContext();

	public AccessDefinitionEditor() {
		setPropertyContext(propertyContext);
		// Shows the reconcile button of the base editor; createPages fills the reconcile records
		// it reports.
		showReconcileButton = true;
		accessDefinitionProvider = new AccessDefinitionEditorDetailProvider();
	}

	@Override
	public PropertyContextSharedHeaderFormEditorDetailProvider getEditorDetailProvider() {
		// The input and context are set again on every call, so the provider follows whatever
		// input the editor holds now.
		accessDefinitionProvider.setEditorInput(getEditorInput());
		accessDefinitionProvider.setPropertyContext(propertyContext);
		return accessDefinitionProvider;
	}

	/**
	 * Reconciles the access definition with the objects it depends on before the page is built;
	 * a change makes the editor dirty as it opens.
	 */
	@Override
	protected void createPages() {
		AccessDefinitionEditorInput editorInput = (AccessDefinitionEditorInput) getEditorInput();
		AccessDefinitionModelEntity modelEntity = editorInput.getModelEntity();
		try {
			// When the reconcile throws an SQLException, the error is only logged, the records
			// stay unset and this step does not make the editor dirty.
			setReconcileRecords(modelEntity.updateBasedOnDependentObjects());
			if (!reconcileRecords.isEmpty()) {
				editorInput.setDirty(true);
			}
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		// The model entity goes into the editor and the property context before super.createPages,
		// because the page is built from the context.
		setModelEntity(modelEntity);
		propertyContext.setModelEntity(modelEntity);
		accessDefinitionProvider.setEditorInput(editorInput);
		super.createPages();
		// the tables checked against their data stores and the relationships among them found
		accessDefinitionProvider.synchronizePage(null);
	}

	@Override
	public void createDesignDirectoryEntity(IProgressMonitor monitor, AccessDefinitionModelEntity modelEntity)
			throws SQLException, IOException, CoreException {
		// The pages are committed first so that the policies hold the page's tables and
		// relationships when the entity is inserted.
		commitPages(monitor);
		modelEntity.insert();
		importIntoOptimDirectory(monitor, modelEntity);
	}

	@Override
	public void saveDesignDirectoryEntity(IProgressMonitor monitor, AccessDefinitionModelEntity modelEntity)
			throws SQLException, IOException, CoreException {
		List<String> tableNames = commitPages(monitor);
		// All three-part names are passed here, including those of tables whose model commitPages
		// did not store.
		modelEntity.setEntityNamesToUpdate(tableNames);
		// A failed update is raised as an SQLException naming the access definition, so the import
		// below runs only after a successful update.
		if (!modelEntity.updateInsert()) {
			throw new SQLException(MessageFormat.format(Messages.AccessDefinitionEditor_SaveError,
					new Object[] { modelEntity.getDesignDirectoryEntity().getName() }));
		}
		importIntoOptimDirectory(monitor, modelEntity);
	}

	/**
	 * Keeps what the page shows in the policies of the access definition and stores the models of
	 * its tables that the directory does not hold; returns the three-part names of the tables.
	 */
	private List<String> commitPages(IProgressMonitor monitor) {
		// Each page writes its state into the property context before the table list is read back
		// from it.
		for (com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage page : accessDefinitionProvider.getPages()) {
			page.doSave(monitor);
		}
		@SuppressWarnings("unchecked")
		List<StartRelatedTableItem> tables = propertyContext.getListProperty("StartRelatedTableList"); //$NON-NLS-1$
		List<String> tableNames = new ArrayList<String>();
		Map<String, DatabaseConnection> connections = new HashMap<String, DatabaseConnection>();
		Map<String, List<String>> schemas = new HashMap<String, List<String>>();
		Map<String, List<String>> tablesOfSchemas = new HashMap<String, List<String>>();
		if (tables != null) {
			for (StartRelatedTableItem table : tables) {
				tableNames.add(table.getThreePartName());
				DatastoreModelEntity datastore = table.getDatastoreModel();
				// Tables that already have an entity, have no data store or show an error get no
				// model. Their names were already added above, so they are still returned.
				if (table.getEntity() != null || datastore == null || table.hasErrorStatus()) {
					continue;
				}
				String alias = table.getDatastoreName();
				// Only one connection is opened per data store alias, however many tables share
				// that alias.
				if (!connections.containsKey(alias)) {
					connections.put(alias, datastore.getOrCreateConnection());
					schemas.put(alias, new ArrayList<String>());
				}
				// Schema names are kept distinct per alias, in the order they first appear.
				if (!schemas.get(alias).contains(table.getSchemaName())) {
					schemas.get(alias).add(table.getSchemaName());
				}
				// The key joins alias and schema. For example, alias DS1 and schema SALES give
				// "DS1.SALES" -> [ORDERS, ITEMS]. Table names are not deduplicated.
				String schemaKey = String.format("%s.%s", alias, table.getSchemaName()); //$NON-NLS-1$
				if (!tablesOfSchemas.containsKey(schemaKey)) {
					tablesOfSchemas.put(schemaKey, new ArrayList<String>());
				}
				tablesOfSchemas.get(schemaKey).add(table.getName());
			}
		}
		// The builder runs only when at least one table needs a model.
		if (!connections.isEmpty()) {
			saveModels(createModel(monitor, connections, schemas, tablesOfSchemas));
		}
		return tableNames;
	}

	/**
	 * The logical model of the tables, one package per data store alias.
	 */
	private com.ibm.db.models.logical.Package createModel(IProgressMonitor monitor, Map<String, DatabaseConnection> connections,
			Map<String, List<String>> schemas, Map<String, List<String>> tablesOfSchemas) {
		ConnectionBasedLogicalModelBuilder builder = new OptimLDMBuilderFactory().createConnectionBasedBuilder();
		builder.setName("DEFAULT"); //$NON-NLS-1$
		builder.setDirectoryEntityServiceManager(DesignDirectoryPlugin.getDefault().getEntityServiceManager());
		builder.setODSConnectionMap(connections);
		builder.setDBAliasToSchemaNamesMap(schemas);
		builder.setSchemaToTableNamesMap(tablesOfSchemas);
		// The builder is given no relationships to reconcile and no access definition
		// relationships.
		builder.setReconcileRelationships(null);
		builder.setAccessDefinitionRelationships(null);
		builder.getBuildContext().setProgressMonitor(monitor);
		return builder.build();
	}

	/**
	 * Stores the package of each data store alias as the model of the alias.
	 */
	private void saveModels(com.ibm.db.models.logical.Package rootPackage) {
		// When the build returns no package, nothing is stored.
		if (rootPackage == null) {
			return;
		}
		for (Object childPackage : rootPackage.getChildren()) {
			com.ibm.db.models.logical.Package child = (com.ibm.db.models.logical.Package) childPackage;
			// Each child package is named by its alias. An alias the data store cache does not
			// know is skipped.
			DatastoreModelEntity datastore = propertyContext.getDataStoreCacheManager().getDataStoreModelEntity(child.getName());
			if (datastore == null) {
				continue;
			}
			// A failure for one alias is logged and the other aliases are still stored.
			try {
				datastore.setDataStoreModel(child);
				datastore.updateInsertModelContent();
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			} finally {
				// The package is cleared from the cached data store even after a failure, so it
				// does not keep holding it.
				datastore.setDataStoreModel(null);
			}
		}
	}

	/**
	 * Imports a named access definition into the Optim directory, as the new access definition
	 * wizard does: an import the command processor refuses is reported, one that cannot run is
	 * logged.
	 */
	private void importIntoOptimDirectory(IProgressMonitor monitor, AccessDefinitionModelEntity modelEntity) {
		// Local access definitions are never imported into the Optim directory.
		if (modelEntity.isLocal()) {
			return;
		}
		try {
			String directoryName = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getOptimDirectoryName();
			// Without an Optim directory name no import runs. Any exit code at or above EXIT_ERROR
			// is shown to the user, and exceptions are only logged, so the save still succeeds.
			if (directoryName != null
					&& ModelEntityServiceManager.importModelEntity(monitor, modelEntity, directoryName) >= OIMRootObjectImporter.EXIT_ERROR) {
				MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.CommonMessage_InternalErrorTitle,
						MessageFormat.format(Messages.DesignDirectoryUI_podImportErrordMessage,
								new Object[] { modelEntity.getDesignDirectoryEntity().getName() }));
			}
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	public String getHelpID() {
		// This help id differs from EditorID.
		return "com.ibm.nex.design.dir.ui.AccessDefinitionEditor"; //$NON-NLS-1$
	}

	@Override
	public String getEditorID() {
		return EditorID;
	}

	/**
	 * A local access definition is titled after the service it belongs to.
	 */
	@Override
	public String getPartName() {
		// Before createPages sets the entity, the base title is used.
		AccessDefinitionModelEntity modelEntity = propertyContext.getModelEntity();
		if (modelEntity != null && modelEntity.isLocal()) {
			try {
				List<com.ibm.nex.design.dir.optim.entity.Service> services = modelEntity.getReferencedServiceEntities();
				// The first referenced service names the title; with no services the plain local
				// title is used. An SQLException falls through to the base title.
				return services != null && !services.isEmpty() ? MessageFormat.format(Messages.LocalAccessDefinitionWithServiceName,
						new Object[] { services.get(0).getName() }) : Messages.LocalAccessDefinition;
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		return super.getPartName();
	}
}
