package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.config.FolderTypeEnum;
import com.ibm.nex.core.ui.properties.BaseContextPage;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.design.dir.model.BaseModelEntityServiceManager;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.explorer.actions.FolderNameValidator;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.ui.wizard.dsa.DataStoreAliasWizard;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.RawSchema;
import com.ibm.nex.design.dir.notification.NotificationType;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.actions.CreateDirectoryPreferenceRunnable;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawSchemaNode;
import com.ibm.nex.design.dir.ui.util.ConnectionInformationProperty;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizard.dsa.DesignDirectoryWizard;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;
import com.ibm.nex.ois.pr0cmnd.util.OptimRegistryQueryManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the wizards and the windows of the command processor that the explorer, its actions and
 * the handlers of the design directory start, and keeps the filters of the explorer's data
 * stores and schemas.
 */
public class WizardCreationHelper {

	/** The filter of a data store that lets every schema and table through. */
	public static final String ALL_DATASTORE_FILTER = "%.%"; //$NON-NLS-1$

	/** The filter of a schema that lets every table through. */
	public static final String ALL_SCHEMA_FILTER = "%"; //$NON-NLS-1$

	/**
	 * Keys are this prefix plus the data store name, so "datastoreFilter." and "DS1" give
	 * "datastoreFilter.DS1", one entry for each data store.
	 */
	private static final String DATASTORE_FILTER_KEY = "datastoreFilter."; //$NON-NLS-1$

	/**
	 * Kept apart from the filter key, so the object type and the "schema.table" filter of one data
	 * store are stored and read separately.
	 */
	private static final String DATASTORE_FILTER_TYPE_KEY = "datastoreFilterType."; //$NON-NLS-1$

	/**
	 * Followed by the "dataStore.schema" name of getSchemaFullName, so schemas of the same name
	 * under different data stores keep separate filters.
	 */
	private static final String SCHEMA_FILTER_KEY = "schemaFilter."; //$NON-NLS-1$

	/**
	 * Only static helpers; no instance is made.
	 */
	private WizardCreationHelper() {
	}

	/**
	 * Returns the "schema.table" filter of a data store, {@link #ALL_DATASTORE_FILTER} if it has none.
	 */
	public static String getDataStoreFilterValue(String dataStoreName) {
		return getFilter(DATASTORE_FILTER_KEY + dataStoreName, ALL_DATASTORE_FILTER);
	}

	/**
	 * Returns the object type (table, view, alias, synonym or all) the data store shows.
	 */
	public static String getDataStoreFilterType(String dataStoreName) {
		return getFilter(DATASTORE_FILTER_TYPE_KEY + dataStoreName, Messages.ReferenceTablesSelectionPanel_allFilter);
	}

	/**
	 * Returns the table filter of a schema named by {@link #getSchemaFullName(RawSchemaNode)},
	 * {@link #ALL_SCHEMA_FILTER} if it has none.
	 */
	public static String getSchemaFilterValue(String schemaFullName) {
		return getFilter(SCHEMA_FILTER_KEY + schemaFullName, ALL_SCHEMA_FILTER);
	}

	/**
	 * Returns "dataStore.schema" for a schema node, <code>null</code> if the node holds no schema.
	 */
	public static String getSchemaFullName(RawSchemaNode schemaNode) {
		RawSchema schema = schemaNode.getElement();
		// Without a schema name there is nothing to key a filter on, so callers get null instead
		// of a name.
		if (schema == null || schema.getSchemaName() == null) {
			return null;
		}
		// For example, data store "DS1" and schema "SALES" give "DS1.SALES".
		return schema.getDbaliasName() + "." + schema.getSchemaName(); //$NON-NLS-1$
	}

	private static String getFilter(String key, String defaultValue) {
		IPreferenceStore store = DesignDirectoryUI.getDefault().getPreferenceStore();
		// An IPreferenceStore returns the empty string for a key that has neither a value nor a
		// default, so an unset entry gives the default below.
		String value = store.getString(key);
		return value == null || value.isEmpty() ? defaultValue : value;
	}

	/**
	 * Tells whether the runtime (its configuration program) is set; if not, says so.
	 */
	public static boolean checkRuntimeService() {
		String executable = DesignDirectoryUI.getDefault().getPr0ConfigExecutable();
		// An empty path counts the same as no path.
		if (executable == null || executable.isEmpty()) {
			openError(Messages.Optim_Runtime_Missing, Messages.Optim_Runtime_Missing_Error);
			return false;
		}
		return true;
	}

	/**
	 * Tells whether the configuration program set in the preferences exists; if not, says why.
	 */
	public static boolean validPr0configExecutable() {
		// Besides being set, the configured program must pass the helper's check; the helper's own
		// message is shown as the reason.
		if (!PrivateOptimDirectoryHelper.isValidPr0ConfigExecutable()) {
			openError(Messages.Optim_Runtime_Missing, PrivateOptimDirectoryHelper.getErrorMessagePr0ConfigExecutable());
			return false;
		}
		return true;
	}

	/**
	 * Tells whether the registry of this computer names a default Optim directory with its
	 * signature; if not, says so.
	 */
	public static boolean checkOptimPSTFileIsValid() {
		// Only whether a signature is present is tested, not its value.
		if (OptimRegistryQueryManager.getInstance().getDefaultDirectorySignature() == null) {
			openError(Messages.Optim_PST_Missing_Title, Messages.Optim_PST_Missing_Error);
			return false;
		}
		return true;
	}

	/**
	 * Tells whether a directory is connected.
	 */
	public static boolean checkDirectoryConnection() {
		// Shows nothing; each caller decides what to tell the user.
		return getOptimDirectoryName() != null;
	}

	/**
	 * Opens the window of the command processor for a new object; when the node class is given,
	 * the explorer's nodes listening for it are told that its objects changed.
	 */
	public static boolean launchPr0cmndUI(IStructuredSelection selection, String launchType, boolean modelessWindow) {
		return launchPr0cmndUI(selection, launchType, modelessWindow, null);
	}

	public static boolean launchPr0cmndUI(IStructuredSelection selection, String launchType, boolean modelessWindow,
			String nodeClassName) {
		// No input name is given, so the command processor opens on a new object.
		boolean launched = launchPr0cmndUI(launchType, null, modelessWindow);
		// Notified only after a successful launch and only when a node class is named; the payload
		// is empty.
		if (launched && nodeClassName != null) {
			DesignDirectoryUI.getDefault().getNotificationCenter().postNotification(null, null,
					NotificationType.ENTITIES_UPDATED, nodeClassName, ""); //$NON-NLS-1$
		}
		return launched;
	}

	/**
	 * Opens the window of the command processor on an object of the directory and refreshes its
	 * node afterwards.
	 */
	public static boolean launchEditPr0cmndUI(String launchType, String name, AbstractDesignDirectoryNode<?> node,
			boolean modelessWindow) {
		boolean launched = launchPr0cmndUI(launchType, name, modelessWindow);
		// Only the parent is refreshed, so the edited object shows again under it; nothing is
		// refreshed after a failed launch or without a node.
		if (launched && node != null) {
			node.refreshParent();
		}
		return launched;
	}

	/**
	 * True only when a directory is connected, the launch succeeds and the output file reports no
	 * error level other than OK.
	 */
	private static boolean launchPr0cmndUI(String launchType, String inputName, boolean modelessWindow) {
		String optimDirectoryName = getOptimDirectoryName();
		// Checked first, so no temporary file is made when no directory is connected.
		if (optimDirectoryName == null) {
			openError(Messages.NewWizardWithNoDirectoryErrorTitle, Messages.NewWizardWithNoDirectoryError);
			return false;
		}
		File outputFile;
		try {
			// The command processor reports its result through this file, read back as a map
			// below; each launch gets its own temporary name.
			outputFile = File.createTempFile("pr0cmnd", ".txt"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);
			return false;
		}
		try {
			if (!PrivateOptimDirectoryHelper.launchPr0cmndUILaunch(optimDirectoryName, launchType, inputName,
					outputFile.getAbsolutePath(), modelessWindow)) {
				// A failed launch returns false without a dialog from this method.
				return false;
			}
			Map<String, String> contents = PrivateOptimDirectoryHelper.getFileContents(outputFile);
			String errorLevel = contents.get(PrivateOptimDirectoryHelper.ERROR_LEVEL_KEY);
			// A missing error level counts as success; only a level other than OK shows the
			// message the command processor wrote.
			if (errorLevel != null && !PrivateOptimDirectoryHelper.ERROR_LEVEL_VALUE_OK.equals(errorLevel)) {
				openError(Messages.Optim_Runtime_Missing, contents.get(PrivateOptimDirectoryHelper.ERROR_MESSAGE_KEY));
				return false;
			}
			return true;
		} finally {
			// Runs on every way out, the early returns and exceptions included, so no temporary
			// file is left behind.
			outputFile.delete();
		}
	}

	/** Runs the configuration program. */
	public static boolean launchConfigure() {
		return PrivateOptimDirectoryHelper.launchPr0cnfg();
	}

	/** Opens the command processor to create a definition in the connected directory. */
	public static boolean launchCreate() {
		return PrivateOptimDirectoryHelper.launchPr0cmndCreate(getOptimDirectoryName());
	}

	/** Opens the command processor to edit a definition of the connected directory. */
	public static boolean launchEdit() {
		return PrivateOptimDirectoryHelper.launchPr0cmndEdit(getOptimDirectoryName(), null);
	}

	/** Opens the command processor to browse a file of the connected directory. */
	public static boolean launchBrowse() {
		return PrivateOptimDirectoryHelper.launchPr0cmndBrowse(getOptimDirectoryName(), null);
	}

	/**
	 * Opens the wizard of a directory for a new access to a directory of the connection manager.
	 */
	public static void newOptimDirectory() {
		openDirectoryWizard(new DesignDirectoryWizard());
	}

	/**
	 * Opens the wizard that chooses another directory of the connection manager as the default
	 * one.
	 */
	public static void switchOptimDirectory() {
		openDirectoryWizard(new DesignDirectoryWizard());
	}

	/**
	 * Opens the wizard that signs on to another connection manager and chooses one of its
	 * directories as the default one.
	 */
	public static void switchOCM() {
		// The pages of the directory wizard are replaced by the connection manager switch pages;
		// status, context and the steps after the dialog stay as for the other directory wizards.
		openDirectoryWizard(new DesignDirectoryWizard() {
			@Override
			public void addPages() {
				for (IWizardPage page : new OCMSwitchWizardPageProvider().getPages()) {
					addPage(page);
				}
			}
		});
	}

	/**
	 * Opens a wizard that chooses a directory; once it is chosen makes it the default directory.
	 */
	private static void openDirectoryWizard(DesignDirectoryWizard wizard) {
		WizardDialog dialog = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
		// Nothing changes unless the dialog ended with OK and the wizard left an OK status; a
		// cancelled or failed wizard keeps the current default directory.
		if (dialog.open() != Window.OK || wizard.getStatus() == null || !wizard.getStatus().isOK()) {
			return;
		}
		PropertyContext context = wizard.getContext();
		ConnectionInformationProperty property = context.getProperty(
				ConnectionInformationProperty.CONNECTIONINFORMATION, ConnectionInformationProperty.class);
		ConnectionInformation connectionInformation = property.getValue();
		// Set before the runnable takes the connection, so it is recorded as a directory and not
		// as another kind of data store.
		connectionInformation.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		CreateDirectoryPreferenceRunnable runnable = new CreateDirectoryPreferenceRunnable();
		runnable.setDirectoryConnection(connectionInformation);
		// The id chosen on the directory selection page names the directory that becomes the
		// default.
		runnable.setConnectionId(context.getStringProperty(OCMDirectorySelectionPage.SELECTED_DIRECTORY_ID));
		runnable.setMessage(wizard.getStatus().getMessage());
		// Runs on the calling thread after the dialog has closed.
		runnable.run();
	}

	/**
	 * Opens the wizard of a new named access definition in the folder of the selected node: the
	 * access definition pages (name, data store alias, start table, related or reference tables)
	 * of {@link AccessDefinitionWizardPagesProvider}; on finish the provider creates the access
	 * definition and saves it to the directory.
	 */
	public static void newAccessDefinition(IStructuredSelection selection) {
		AbstractDesignDirectoryNode<?> node = getSelectedNode(selection);
		DesignDirectoryEntityService entityService = getEntityService(node);
		if (entityService == null) {
			openError(Messages.NewWizardWithNoDirectoryErrorTitle, Messages.NewWizardWithNoDirectoryError);
			return;
		}
		final AccessDefinitionWizardPagesProvider provider = new AccessDefinitionWizardPagesProvider(true);
		provider.setPersistenceManager(entityService);
		final String folderId = getFolderId(node);
		AbstractPropertyContextWizard wizard = new AbstractPropertyContextWizard() {
			@Override
			public void addPages() {
				// Handed over before the pages are made, so the pages and parseContextProperties
				// work on the wizard's own context.
				provider.setContext(getContext());
				// Stored only when the selected node lies in a folder.
				if (folderId != null) {
					getContext().addStringProperty("SELECTED_FOLDER_ID", folderId); //$NON-NLS-1$
				}
				for (BaseContextPage page : provider.getPages()) {
					addPage((IWizardPage) page);
				}
				getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedAD", true); //$NON-NLS-1$
			}

			@Override
			public boolean performFinish() {
				// Reads the pages' values from the context into the provider before its operation
				// is built.
				provider.parseContextProperties();
				// False keeps the wizard open after an error or a cancel.
				return runOperation(getContainer(), provider.getModelCreationAndSaveOperation());
			}
		};
		wizard.setWindowTitle(Messages.NewAccessDefinitionWizard_Title);
		openWizard(wizard, node);
	}

	/**
	 * Opens the wizard of a new named table map in the folder of the selected node: the pages of
	 * {@link TableMapWizardPagesProvider}; on finish the provider creates the table map and saves
	 * it to the directory.
	 */
	public static void newTableMap(IStructuredSelection selection) {
		AbstractDesignDirectoryNode<?> node = getSelectedNode(selection);
		DesignDirectoryEntityService entityService = getEntityService(node);
		if (entityService == null) {
			openError(Messages.NewWizardWithNoDirectoryErrorTitle, Messages.NewWizardWithNoDirectoryError);
			return;
		}
		final TableMapWizardPagesProvider provider = new TableMapWizardPagesProvider(false, true);
		provider.setPersistenceManager(entityService);
		provider.setLocalTableMap(false);
		final String folderId = getFolderId(node);
		AbstractPropertyContextWizard wizard = new AbstractPropertyContextWizard() {
			@Override
			public void addPages() {
				provider.setContext(getContext());
				if (folderId != null) {
					getContext().addStringProperty("SELECTED_FOLDER_ID", folderId); //$NON-NLS-1$
				}
				for (BaseContextPage page : provider.getPages()) {
					addPage((IWizardPage) page);
				}
				getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedTM", true); //$NON-NLS-1$
			}

			@Override
			public boolean performFinish() {
				provider.parseContextProperties();
				return runOperation(getContainer(), provider.getModelCreationAndSaveOperation());
			}
		};
		wizard.setWindowTitle(Messages.TableMapEditorNamePage_Title);
		openWizard(wizard, node);
	}

	/**
	 * Opens the wizard of a new folder under the folder of the selected node; a folder is made
	 * only inside another one.
	 */
	public static void newFolder(IStructuredSelection selection, final StructuredViewer viewer) {
		final AbstractDesignDirectoryNode<?> node = getSelectedNode(selection);
		final DesignDirectoryEntityService entityService = getEntityService(node);
		if (entityService == null) {
			openError(Messages.NewWizardWithNoDirectoryErrorTitle, Messages.NewWizardWithNoDirectoryError);
			return;
		}
		// Folders are made only inside a folder; a selection outside every folder, or none, is
		// refused.
		final FolderNode folderNode = getFolderNode(node);
		if (folderNode == null) {
			openError(Messages.NewFolderErrorTitle, Messages.NewFolderRootFolderErrorMessage);
			return;
		}
		final FolderNamePage namePage = new FolderNamePage("FolderNamePage"); //$NON-NLS-1$
		namePage.setFolderNameValidator(new FolderNameValidator(entityService, folderNode));
		namePage.setEntityService(entityService);
		AbstractPropertyContextWizard wizard = new AbstractPropertyContextWizard() {
			@Override
			public void addPages() {
				addPage(namePage);
			}

			@Override
			public boolean performFinish() {
				String name = getContext().getStringProperty(namePage.getNameProperty());
				String description = getContext().getStringProperty(namePage.getDescriptionProperty());
				try {
					// The new folder is an artifacts folder whose parent is the element of the
					// folder node.
					Folder folder = new BaseModelEntityServiceManager(entityService).createFolder(name, description,
							folderNode.getElement().getId(), FolderTypeEnum.ARTIFACTS);
					// A null folder and an exception both show an error and return false, which
					// keeps the wizard open.
					if (folder == null) {
						openError(Messages.NewFolderErrorTitle, Messages.NewFolderMessage);
						return false;
					}
				} catch (Exception e) {
					DesignDirectoryUI.getDefault().logException(e);
					openError(Messages.NewFolderErrorTitle, e.getMessage());
					return false;
				}
				return true;
			}
		};
		wizard.setWindowTitle(Messages.NewFolderTitle);
		// The viewer refreshes just the parent folder; openWizard has already refreshed the node.
		if (openWizard(wizard, folderNode) && viewer != null) {
			viewer.refresh(folderNode);
		}
	}

	/**
	 * Opens the wizard of a new data store alias of the connected directory.
	 */
	public static void newDatastoreAlias(IStructuredSelection selection, StructuredViewer viewer) {
		AbstractDesignDirectoryNode<?> node = getSelectedNode(selection);
		// The service is only checked here; the wizard is given the workbench and the selection
		// instead.
		if (getEntityService(node) == null) {
			openError(Messages.NewWizardWithNoDirectoryErrorTitle, Messages.NewWizardWithNoDirectoryError);
			return;
		}
		DataStoreAliasWizard wizard = new DataStoreAliasWizard();
		wizard.init(PlatformUI.getWorkbench(), selection);
		if (openWizard(wizard, node) && viewer != null) {
			// The whole viewer is refreshed, since the new alias is not tied to the selected node.
			viewer.refresh();
		}
	}

	/**
	 * Opens the wizard of a new relationship of the directory, {@link NewOptimRelationshipWizard}.
	 */
	public static void newOptimRelationship(IStructuredSelection selection) {
		AbstractDesignDirectoryNode<?> node = getSelectedNode(selection);
		DesignDirectoryEntityService entityService = getEntityService(node);
		if (entityService == null) {
			openError(Messages.NewWizardWithNoDirectoryErrorTitle, Messages.NewWizardWithNoDirectoryError);
			return;
		}
		openWizard(new NewOptimRelationshipWizard(entityService), node);
	}

	/**
	 * Opens the wizard of a new primary key of the directory, {@link NewPrimaryKeyWizard}.
	 */
	public static void newOptimPrimaryKey(IStructuredSelection selection) {
		AbstractDesignDirectoryNode<?> node = getSelectedNode(selection);
		DesignDirectoryEntityService entityService = getEntityService(node);
		if (entityService == null) {
			openError(Messages.NewWizardWithNoDirectoryErrorTitle, Messages.NewWizardWithNoDirectoryError);
			return;
		}
		openWizard(new NewPrimaryKeyWizard(entityService), node);
	}

	/**
	 * Opens the wizard of a new point and shoot list of the table, {@link NewPointAndShootListWizard}.
	 */
	public static void newPointAndShootList(DesignDirectoryEntityService entityService, OptimEntity optimEntity) {
		if (entityService == null) {
			openError(Messages.NewWizardWithNoDirectoryErrorTitle, Messages.NewWizardWithNoDirectoryError);
			return;
		}
		// No node is passed, so nothing in the explorer is refreshed by this call.
		openWizard(new NewPointAndShootListWizard(entityService, optimEntity), null);
	}

	/**
	 * Opens the wizard adding a column map procedure, {@link AddProcedureWizard}: one of the table
	 * of the selected node, if it is a table's, and of the procedures of its folder; the viewer is
	 * refreshed once the wizard finishes.
	 */
	public static void addProcedureWizard(IStructuredSelection selection, StructuredViewer viewer) {
		AbstractDesignDirectoryNode<?> node = getSelectedNode(selection);
		DesignDirectoryEntityService entityService = getEntityService(node);
		if (entityService == null) {
			openError(Messages.NewWizardWithNoDirectoryErrorTitle, Messages.NewWizardWithNoDirectoryError);
			return;
		}
		// Only a table node supplies a source table; any other node, or none, passes null.
		String sourceTableId = node instanceof OptimEntityNode ? ((OptimEntityNode) node).getElement().getId() : null;
		if (openWizard(new AddProcedureWizard(entityService, getFolderId(node), sourceTableId), node) && viewer != null) {
			viewer.refresh();
		}
	}

	private static boolean runOperation(IWizardContainer container, IRunnableWithProgress operation) {
		try {
			// With fork false the operation runs on the UI thread, and with cancelable false the
			// user cannot cancel it.
			container.run(false, false, operation);
			return true;
		} catch (InvocationTargetException e) {
			// InvocationTargetException only wraps what the operation threw, so its cause is
			// logged and shown when there is one.
			DesignDirectoryUI.getDefault().logException(e.getCause() != null ? e.getCause() : e);
			openError(Messages.CommonMessage_ErrorTitle, e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
		} catch (InterruptedException e) {
			// cancelled
		}
		// False keeps the wizard open.
		return false;
	}

	/**
	 * Opens a wizard; once it finishes, refreshes the node it was opened on.
	 */
	private static boolean openWizard(IWizard wizard, AbstractDesignDirectoryNode<?> node) {
		// The dialog is modal, so this blocks until the wizard closes.
		WizardDialog dialog = new WizardDialog(Display.getDefault().getActiveShell(), wizard);
		if (dialog.open() != Window.OK) {
			return false;
		}
		if (node != null) {
			node.refresh();
		}
		return true;
	}

	private static AbstractDesignDirectoryNode<?> getSelectedNode(IStructuredSelection selection) {
		// Only the first element counts; anything that is not a design directory node gives null.
		Object element = selection != null && !selection.isEmpty() ? selection.getFirstElement() : null;
		return element instanceof AbstractDesignDirectoryNode ? (AbstractDesignDirectoryNode<?>) element : null;
	}

	/**
	 * The entity service of the node's directory, else that of the connected directory.
	 */
	private static DesignDirectoryEntityService getEntityService(AbstractDesignDirectoryNode<?> node) {
		// A node's own directory service is used before the one of the connected directory.
		if (node != null && node.getDesignDirecotryEntityService() != null) {
			return node.getDesignDirecotryEntityService();
		}
		// Null here makes every caller show the no-directory error.
		if (getOptimDirectoryName() == null) {
			return null;
		}
		return DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
	}

	/**
	 * The folder node holding the node (the node itself if it is one), <code>null</code> if none.
	 */
	private static FolderNode getFolderNode(Object node) {
		// Walks up the parents; ends at the first folder node, or at a parent that is not a design
		// directory node, null included.
		while (node instanceof AbstractDesignDirectoryNode) {
			if (node instanceof FolderNode) {
				return (FolderNode) node;
			}
			node = ((AbstractDesignDirectoryNode<?>) node).getParent();
		}
		return null;
	}

	private static String getFolderId(AbstractDesignDirectoryNode<?> node) {
		FolderNode folderNode = getFolderNode(node);
		// Null when there is no folder node or it holds no element.
		return folderNode != null && folderNode.getElement() != null ? folderNode.getElement().getId() : null;
	}

	/**
	 * Returns the name of the connected directory, <code>null</code> if none is connected.
	 */
	private static String getOptimDirectoryName() {
		DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
		DatabaseConnection databaseConnection = databaseConnectionManager != null
				? databaseConnectionManager.getDefaultDatabaseConnection() : null;
		// A default connection that exists but is not connected counts as none.
		if (databaseConnection == null || !databaseConnection.isConnected()) {
			return null;
		}
		return databaseConnection.getName();
	}

	private static void openError(String title, String message) {
		MessageDialog.openError(Display.getDefault().getActiveShell(), title, message);
	}
}
