package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.core.entity.config.FolderTypeEnum;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerEvent;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.design.dir.model.DirectoryResultsetWrapper;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.model.PstObjColumnDefinition;
import com.ibm.nex.design.dir.model.PstObjColumnEnum;
import com.ibm.nex.design.dir.model.optim.entity.GlobalPolicyModelEntity;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.actions.CreateDirectoryPreferenceRunnable;
import com.ibm.nex.design.dir.ui.explorer.actions.FolderNameValidator;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryVirtualFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.CreateDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.CreateFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.util.ConnectionInformationProperty;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.wizard.dsa.DesignDirectoryWizard;
import com.ibm.nex.design.dir.ui.wizard.dsa.DirectoryExceptionHandler;
import com.ibm.nex.design.dir.ui.wizard.dsa.NewDesignDirectoryWizard;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.repository.ObjectType;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Tree content provider for the design directory explorer. It also listens for connection-manager
 * and per-connection events so the nodes can be refreshed when a connection is created, connects,
 * disconnects or is lost. Node lookups and updates from those callbacks are done while holding the
 * lock on directoryConnectionNodes.
 */
public class DesignDirectoryContentProvider implements ITreeContentProvider, DatabaseConnectionManagerListener, DatabaseConnectionListener, NotificationListener, ISelectionChangedListener {

	/**
	 * These fields are static, so every instance of this provider shares one connection manager
	 * and one transform service. Clearing oimTransformService on any disconnect affects every
	 * instance.
	 */
	private static DatabaseConnectionManager directoryConnectionManager;
	private static OIMTransformService oimTransformService;

	/**
	 * Keyed by connection name, the same name the event callbacks look up. The TreeMap keeps the
	 * nodes in name order.
	 */
	private SortedMap<String, DirectoryConnectionNode> directoryConnectionNodes = new TreeMap<>();
	private TreeViewer treeViewer;

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// Selecting one of the placeholder nodes (create directory, create folder, create OCM)
		// starts that action directly, so a selection works like a click. An empty selection is
		// ignored.
		if (!event.getSelection().isEmpty()) {
			Object selectedObject = ((IStructuredSelection) event.getSelection()).getFirstElement();
			if (selectedObject instanceof CreateDesignDirectoryNode) {
				// Open dialog for new directory
				DesignDirectoryWizard createDirectoryWizard = new DesignDirectoryWizard();
				WizardDialog createDirectorydialog = new WizardDialog(Display.getDefault().getActiveShell(),
						createDirectoryWizard);
				if (createDirectorydialog.open() == Dialog.OK) {
					IStatus status = createDirectoryWizard.getStatus();
					if (status != null && status.isOK()) {
						final ConnectionInformationProperty selectionInfoProperty = (ConnectionInformationProperty) ((PropertyContext) createDirectoryWizard.getContext())
								.getProperty(ConnectionInformationProperty.CONNECTIONINFORMATION,
										ConnectionInformationProperty.class);
						ConnectionInformation selectedConnectionInformation = null;
						if (selectionInfoProperty != null) {
							selectedConnectionInformation = (ConnectionInformation) selectionInfoProperty.getValue();
							// The wizard's connection is tagged as a directory datastore before it
							// is passed on. If the property is absent, the runnable gets a null
							// connection.
							selectedConnectionInformation.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
						}

						final String selectedDirectoryId = ((PropertyContext) createDirectoryWizard.getContext())
								.getStringProperty("selectedDirectoryId");
						// Assemble request to create directory preference node.
						final CreateDirectoryPreferenceRunnable runnable = new CreateDirectoryPreferenceRunnable();
						runnable.setDirectoryConnection(selectedConnectionInformation);
						runnable.setConnectionId(selectedDirectoryId);
						runnable.setMessage(status.getMessage());
						// syncExec blocks until the preference runnable has finished on the UI
						// thread.
						Display.getDefault().syncExec(runnable);
					}
				}
			} else if (selectedObject instanceof CreateFolderNode) {
				// Open the dialog to get a selected folder name, and then
				// validate the name.
				DesignDirectoryEntityService entityService = ((AbstractDesignDirectoryNode) selectedObject)
						.getDesignDirecotryEntityService();
				if (entityService != null) {
					// A CreateFolderNode is expected to sit directly under a
					// DirectoryConnectionNode. Any other parent makes this cast fail.
					DirectoryConnectionNode parent = (DirectoryConnectionNode) ((CreateFolderNode) selectedObject)
							.getParent();
					FolderNameValidator validator = new FolderNameValidator(entityService, parent);
					InputDialog dialog = new InputDialog(Display.getCurrent().getActiveShell(),
							Messages.NewFolderTitle, Messages.NewFolderMessage, "", validator);
					dialog.setBlockOnOpen(true);
					if (dialog.open() == Window.OK) {
						String newFolderName = dialog.getValue();
						// Empty names are handled by the validator. A null value only shows up if
						// the dialog returned no text.
						if (newFolderName != null) {
							ModelEntityServiceManager modelManager = DesignDirectoryUI.getDefault()
									.getModelEntityServiceManager();
							// The shared model manager is pointed at this node's entity service,
							// so the folder is created in the directory the user clicked. The
							// change stays in place after this method returns.
							if (modelManager.getEntityService() != entityService) {
								modelManager.setEntityService(entityService);
							}
							try {
								modelManager.createFolder(newFolderName, "", FolderTypeEnum.ARTIFACTS);
								// Only the parent connection node is refreshed, which is enough to
								// show the new folder.
								treeViewer.refresh(parent);
							} catch (SQLException e) {
								MessageDialog.openError(Display.getCurrent().getActiveShell(),
										Messages.NewFolderErrorTitle, e.getMessage());
							} catch (IOException e) {
								MessageDialog.openError(Display.getCurrent().getActiveShell(),
										Messages.NewFolderErrorTitle, e.getMessage());
							}
						}
					}
				}
			}else if(selectedObject instanceof DefaultOCMNode){
				// The placeholder node is recognised by its display text, so changing
				// Messages.CreateOCMPrompt changes which node opens the wizard.
				if (Messages.CreateOCMPrompt
						.equals(((DefaultOCMNode) selectedObject)
								.getText())) {
					// The wizard opens only if the runtime service check and the pr0config
					// executable check both pass. Otherwise nothing is shown from here.
					if(WizardCreationHelper.checkRuntimeService() && WizardCreationHelper.validPr0configExecutable()){
						NewDesignDirectoryWizard createDirectoryWizard = new NewDesignDirectoryWizard();
						WizardDialog createDirectorydialog = new WizardDialog(Display.getDefault().getActiveShell(),
								createDirectoryWizard){
							@Override
							protected void configureShell(Shell newShell) {
								if(newShell!= null){
									// A fixed size is set before super.configureShell so the
									// wizard opens at 650 by 700 pixels.
									newShell.setSize(650, 700);
								}
								super.configureShell(newShell);
							}
						};
						createDirectorydialog.open();
					}
				}
			} else if (selectedObject instanceof AbstractDesignDirectoryVirtualFolderNode) {
				// Selecting a virtual folder reloads its children from the directory.
				treeViewer.refresh(selectedObject);
			}
		}

	}

	@Override
	public void connectSuccessful(DatabaseConnectionEvent event) {
		DatabaseConnection directoryConnection = event.getDatabaseConnection();

		synchronized (directoryConnectionNodes) {
			// Connections with no directory node of their own are datastores. For those, the
			// datastore node shown under the default directory is refreshed instead.
			DirectoryConnectionNode directoryConnectionNode = directoryConnectionNodes
					.get(directoryConnection.getName());
			if (directoryConnectionNode != null) {

				try {
					DesignDirectoryEntityService entityService = (DesignDirectoryEntityService) DesignDirectoryUI
							.getDefault()
							.getEntityServiceManager()
							.getDirectoryEntityService(directoryConnection,
									"com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService");

					// The connecting flag is cleared before the entity service is compared. This
					// way the node stops showing as connecting even if the lookup below throws.
					directoryConnectionNode.setConnecting(false);

					// The persistence manager is reset and the node rebuilt only when the entity
					// service has changed. A reconnect that returns the same service leaves the
					// tree as it is.
					if (entityService != directoryConnectionNode.getDesignDirecotryEntityService()) {
						DesignDirectoryUI.getDefault().resetDefaultPersistenceManager(directoryConnection);
						directoryConnectionNode.setDesignerDirectoryEntityService(entityService);
						directoryConnectionNode.refresh();
					}
				} catch (Throwable e) {
					DesignDirectoryUI.getDefault().logException(e);
				}

			} else {
				connectionStatusChanged(directoryConnection.getName());
			}
		}
	}

	@Override
	public void aboutToBeDisconnected(DatabaseConnectionEvent event) {
		/* Nothing to do here */
	}

	@Override
	public void disconnectSuccessful(DatabaseConnectionEvent event) {
		synchronized (directoryConnectionNodes) {
			// The cached transform service is dropped on every disconnect, not only the
			// directory's own. getNewColumnMapProcedures looks it up again the next time it is
			// called.
			oimTransformService = null;
			DatabaseConnection directoryConnection = event.getDatabaseConnection();
			DirectoryConnectionNode directoryConnectionNode = directoryConnectionNodes
					.get(directoryConnection.getName());
			if (directoryConnectionNode != null) {
				directoryConnectionNode.setConnecting(false);
				// The cached children are cleared so the next expand reloads them instead of
				// showing stale entries from the closed connection.
				if (directoryConnectionNode.getChildren() != null) {
					directoryConnectionNode.getChildren().clear();
				}
				directoryConnectionNode.refresh();
			} else {
				connectionStatusChanged(directoryConnection.getName());
			}
		}
	}

	private void connectionStatusChanged(String name) {
		if (directoryConnectionManager != null && directoryConnectionManager.getDefaultDatabaseConnection() != null) {
			// This assumes a node exists for the default directory connection. If none has been
			// registered, the lookup result is used without a null check.
			DirectoryConnectionNode directoryConnectionNode = this.getDirectoryConnectionNode(
					directoryConnectionManager.getDefaultDatabaseConnection().getName());
			if (directoryConnectionNode.getDatastoreFolderNode() != null) {
				for (Object child : directoryConnectionNode.getDatastoreFolderNode().getChildren()) {
					if (child instanceof DatastoreNode) {
						DatastoreNode datastoreNode = (DatastoreNode) child;
						// Datastore nodes are matched by connection name, so two datastores with
						// the same name would both be refreshed.
						if(datastoreNode.getElement().getName().equals(name))
						{
							datastoreNode.refresh();
						}
					}
				}
			}

		}
	}

	
	@Override
	public void connectionCreated(DatabaseConnectionManagerEvent event) throws IOException, MissingDriverJarException {
		DatabaseConnection databaseConnection = directoryConnectionManager.getDatabaseConnection(event.getName());
		// A new directory connection reattaches the whole tree. A new datastore connection only
		// gets this provider added as a listener, so its later connects and disconnects refresh
		// the matching datastore node.
		if (databaseConnection.isDirectory()) {
			// A new directory connection was created so lets attach to it
			attachToDefaultDirectoryConnection();
			refresh();
		} else {
			// Add a listener to the datastore to know when connection statuses change
			databaseConnection.addDatabaseConnectionListener(this);
		}
	}

	@Override
	public void connectionAboutToBeRemoved(DatabaseConnectionManagerEvent event) {
		// The node is detached before the connection goes away, while its name can still be looked
		// up.
		detachFromDirectoryConnection(event.getName());
		refresh();
	}

	@Override
	public void connectionRemoved(DatabaseConnectionManagerEvent event) {
		// Nothing to do here
	}

	@Override
	public void connectionLost(DatabaseConnectionEvent event) {
		// Log the loss of a directory connection, then treat it as a disconnect
		if (event.getDatabaseConnection().isDirectory()) {

			DesignDirectoryUI.getDefault().logErrorMessage(
					String.format("The directory connection(%s) is no longer available.",
							event.getDatabaseConnection().getName()));
		}
		// A lost connection goes through the same path as a normal disconnect, so the node is
		// reset the same way. Only directory connections get an extra log entry.
		disconnectSuccessful(event);
	}	

	/**
	 * Creates and inserts a global Lua procedure policy for each SCRIPT object in the directory
	 * whose "id.name" is not in existingProcedureNames and whose DEFINITION1 contains "--LUA". For
	 * example, object 12 named proc gives "12.proc". It returns only the newly created policies.
	 * It returns an empty list if there is no connected default directory or no transform service.
	 */
	private List<GlobalPolicy> getNewColumnMapProcedures(List<String> existingProcedureNames) {
	
		List<GlobalPolicy> newColumnMapProcedures = new ArrayList<GlobalPolicy>();
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		if (directoryConnection != null && directoryConnection.isConnected()) {
			oimTransformService = (OIMTransformService) DesignDirectoryUI
					.getDefault()
					.getEntityServiceManager()
					.getDirectoryEntityService(directoryConnection,
							"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);

			if (oimTransformService == null) {
				return newColumnMapProcedures;
			}
			// The transform source is rebound when it is missing or when it belongs to a different
			// JDBC connection object, such as after a reconnect.
			if (oimTransformService.getTransformSource() == null
					|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
				oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
						directoryConnection.getConnection());
			}
			DesignDirectoryEntityService entityService = (DesignDirectoryEntityService) DesignDirectoryUI
					.getDefault()
					.getEntityServiceManager()
					.getDirectoryEntityService(directoryConnection,
							"com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService");

			try {
				DirectoryResultsetWrapper<PstObjColumnDefinition> resultSet = oimTransformService
						.getSourceStatements().getPSTObjectsForType(ObjectType.SCRIPT);
				Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows().iterator();
				while (resultsIterator.hasNext()) {
					Map<String, String> resultMap = resultsIterator.next();
					String objectId = resultMap.get(PstObjColumnEnum.OBJ_ID.getColumnName());
					String objectName = resultMap.get(PstObjColumnEnum.OBJ_NAME.getColumnName());
					String formattedName = String.format("%s.%s", objectId, objectName);
					String definition1 = resultMap.get(PstObjColumnEnum.DEFINITION1.getColumnName());
					// A row whose DEFINITION1 is null would throw here. That ends the whole loop
					// through the catch below, and policies already inserted are kept.
					if (!existingProcedureNames.contains(formattedName) && definition1.contains("--LUA")) {
						PolicyBinding policyBinding = PolicyModelHelper
								.createDefaultPolicyBinding("com.ibm.nex.core.models.oim.globalLuaProcedurePolicy");
						policyBinding.setName(formattedName);
						policyBinding.setDescription(resultMap.get(PstObjColumnEnum.DESCRIPTION.getColumnName()));
						PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(),
								"com.ibm.nex.core.models.oim.cmProcedureName", formattedName);
						GlobalPolicyModelEntity globalPolicyModelEntity = GlobalPolicyModelEntity
								.createGlobalPolicyModel(policyBinding, entityService, false);
						GlobalPolicy globalPolicy = globalPolicyModelEntity.createNewDesignDirectoryEntity();
						// New policies are marked TRANSFORM_NEEDED before insert so the stored row
						// carries that state.
						globalPolicy.setObjectState(ObjectState.TRANSFORM_NEEDED.getLiteral());
						globalPolicyModelEntity.insert();
						newColumnMapProcedures.add(globalPolicy);
					}
				}
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
			}

		}
		return newColumnMapProcedures;
	}
	

	/**
	 * Connects a directory node off the UI thread. Every error dialog is posted back to the
	 * display with asyncExec.
	 */
	private class ConnectJob extends Job {

		private DirectoryConnectionNode connectionNode;

		public ConnectJob(DirectoryConnectionNode connectionNode) {
			super("Connect");

			this.connectionNode = connectionNode;
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			if (connectionNode != null && connectionNode.getElement() != null) {
				final DatabaseConnection connection = connectionNode.getElement();
				boolean validate = true;

				try {
					// The driver jar list is separated by semicolons. All entries must exist on
					// disk before a connect is tried, and only the first missing jar is reported.
					String jarListString = connection.getConnectionInformation().getJdbcConnectionInformation()
							.getJarList();
					if (jarListString != null) {
						String[] jarFilePathArray = jarListString.split(";");
						if (jarFilePathArray != null && jarFilePathArray.length > 0) {
							for (final String jarFilePath : jarFilePathArray) {
								File jarFile = new File(jarFilePath);
								if (!jarFile.exists()) {
									validate = false;
									final String errorMessage = MessageFormat.format(
											Messages.DirectoryExceptionDialog_Message_JarMissing,
											connection.getConnectionInformation().getDatastoreName());
									final ConnectionInformation connectionInformation = connection
											.getConnectionInformation();

									Display.getDefault().asyncExec(new Runnable() {
										@Override
										public void run() {
											DirectoryExceptionHandler.showException(
													Display.getDefault().getActiveShell(),
													Messages.DirectoryConnection_ErrorTitle, errorMessage,
													new MissingDriverJarException(errorMessage), connectionInformation);
										}
									});
									break;
								}
							}
						}
					}

					if (validate) {
						connection.connect();
					}

				} catch (SQLException e) {
					final SQLException sqlException = e;
					final String errorMessage = MessageFormat.format(Messages.DirectoryExceptionDialog_Message_General,
							connection.getConnectionInformation().getDatastoreName());
					final ConnectionInformation connectionInformation = connection.getConnectionInformation();

					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() {
							DirectoryExceptionHandler.showException(Display.getDefault().getActiveShell(),
									Messages.DirectoryConnection_ErrorTitle, errorMessage, sqlException,
									connectionInformation);
						}
					});

					// A SQL failure returns INFO rather than ERROR. The user already gets the
					// error dialog, and the job framework does not show a second error report.
					return new Status(IStatus.INFO, "com.ibm.nex.design.dir.ui", e.getMessage(), e);
				} catch (Exception e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
			return Status.OK_STATUS;
		}

	}
}
