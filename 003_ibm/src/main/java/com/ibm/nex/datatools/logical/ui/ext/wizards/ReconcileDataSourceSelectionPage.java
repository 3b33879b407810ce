/*
 * Wizard page that lists the wizard context's data sources as tree nodes, each with its schema
 * packages as children. Each data source node is marked available when a DataTools connection
 * profile exists with its policy's name. On becoming visible the page rebuilds the tree, disables
 * the buttons, and marks itself complete only when every data source is available. Selecting a row
 * enables buttons according to availability and fills the property table from the node's
 * connection profile. Button clicks dispatch to edit, replace or test and then revalidate.
 * getNextPage also connects each profile, reopening the profile properties dialog until the
 * connection succeeds or the user cancels.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DataSourceSelectionDialog;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.logical.ui.ext.RelationalDatasourcePackageMap;
import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeNode;
import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeRoot;
import com.ibm.nex.model.policy.PolicyBinding;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.datatools.connectivity.ui.PingJob;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;

public class ReconcileDataSourceSelectionPage extends AbstractReconcileWizardPage implements ISelectionChangedListener, SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";	

	private SelectDataStorePanel panel;
	private TreeViewer availableConnectionsViewer;
	/**
	 * Stays null until onVisible builds it, so validate guards against null.
	 */
	private StartRelatedTableTreeRoot root;
	/**
	 * The same list instance is the properties viewer's input. It is cleared and refilled in place
	 * rather than replaced.
	 */
	private List<ConnectionPropertiesTableItem> connectionProperties = new ArrayList<ConnectionPropertiesTableItem>();
	private TableViewer propertiesViewer;
		
	public ReconcileDataSourceSelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}


	public ReconcileDataSourceSelectionPage(String pageName) {
		super(pageName);
	}
	
	/**
	 * Used by replaceConnection so the policy swap runs through the DataTools command manager.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;


	/**
	 * This page listens both to the tree's selection and to the four panel buttons. Both kinds of
	 * event funnel into the same refresh and validate steps.
	 */
	public void createControl(Composite parent) {
		panel = new SelectDataStorePanel(parent, SWT.NONE);
		
		availableConnectionsViewer = panel.getConnectionTreeViewer();
		availableConnectionsViewer.setContentProvider(new ReconcileDataSourceSelectionContentProvider());
		availableConnectionsViewer.setLabelProvider(new ReconcileDataSourceSelectionLabelProvider());
		// At this point root is usually still null. initializeValues sets the real input when the
		// page becomes visible.
		availableConnectionsViewer.setInput(root);
		availableConnectionsViewer.addSelectionChangedListener(this);

		panel.getNewOrAddDataSource().addSelectionListener(this);
		panel.getEditDataSource().addSelectionListener(this);		
		panel.getDeleteOrReplaceDataSource().addSelectionListener(this);
		panel.getTestDataSource().addSelectionListener(this);
		
		propertiesViewer = panel.getPropertiesTableViewer();
		propertiesViewer.setContentProvider(new ArrayContentProvider());
		propertiesViewer.setLabelProvider(new ConnectionPropertiesLabelProvider());
		propertiesViewer.setInput(connectionProperties);
		setControl(panel);
	}
	

	
	/**
	 * Builds one data source node per package map, in the order the context returns them. A node
	 * is available only if a profile lookup by the policy name succeeds; for example, a policy
	 * named SALES needs a profile named SALES. Relational maps also get one schema child per
	 * package key.
	 */
	private void buildTreeInput() {
		root = new StartRelatedTableTreeRoot();
		List<DatasourcePackageMap<?>> dataSources = getWizardContext().getPackageMaps();
		for (DatasourcePackageMap dataSource : dataSources) {
			ReconcileDataSourceTreeNode dsNode = new ReconcileDataSourceTreeNode(dataSource, ProfileManager.getInstance().getProfileByName(dataSource.getDataSourcePolicy().getName()) != null);
			
			root.addChild(dsNode);
			if (dataSource instanceof RelationalDatasourcePackageMap) {
				RelationalDatasourcePackageMap dsMap = (RelationalDatasourcePackageMap)dataSource;
				Set<com.ibm.db.models.logical.Package> packages = dsMap.getPackageMap().keySet();
				Iterator<com.ibm.db.models.logical.Package> iter = packages.iterator();
				while (iter.hasNext()) {
					com.ibm.db.models.logical.Package elem = iter.next();
					ReconcileSchemaPackageTreeNode schemaNode = new ReconcileSchemaPackageTreeNode(elem);
					dsNode.addChild(schemaNode);
					// Schema nodes get an explicit parent link. Data source nodes are only added
					// to the root.
					schemaNode.setParent(dsNode);
				}
			}
		}		
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// Disable next button
		setPageComplete(false);
		
		// Rebuilding here recomputes availability each time the page is shown, so profiles created
		// elsewhere are picked up.
		initializeValues();
		// Runs after initializeValues, so any buttons the properties refresh enabled are disabled
		// again.
		clearButtons();
		validate();
	}
	
	private void initializeValues () {
		buildTreeInput();
		availableConnectionsViewer.setInput(root);
		availableConnectionsViewer.getTree().setFocus();
		updateConnectionProperties();
	}
	
	/**
	 * Only ever sets the page complete, never incomplete, so callers must reset it first as
	 * onVisible does. A tree with no data sources counts as complete.
	 */
	private void validate() {
		if (root == null) {
			return;
		}
		List<StartRelatedTableTreeNode> dataSources = root.getChildren();
		boolean flag =  true;
		for (StartRelatedTableTreeNode dataSource : dataSources) {
		
			if (dataSource instanceof ReconcileDataSourceTreeNode) {
				if (!((ReconcileDataSourceTreeNode)dataSource).isDatastoreAvailable()) {
					flag = false;
					break;
				}
			}
		}
		if (flag) {
			setPageComplete(true);
		} 
	}


	/**
	 * Returning null keeps the wizard from advancing. Data sources without a profile are skipped.
	 * An exception from isClosed is only logged and does not block the next page.
	 */
	public IWizardPage getNextPage() {
		IWizardPage nextPage = null;
		// The next page is only offered when every data source with a connection profile has an open connection
		List<DatasourcePackageMap<?>> dataSources = getWizardContext().getPackageMaps();
		boolean flag = true;
		for (DatasourcePackageMap<?> dataSource : dataSources) {
			IConnectionProfile connectionProfile = dataSource.getIConnectionProfile();
			if (connectionProfile == null) {
				continue;
			}
			Connection connection = getActiveConnection(connectionProfile);
			try {
				if (connection == null || (connection != null && connection.isClosed())) {
					flag = false;
					break;
				}
			} catch (Exception e) {
				DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext",
						e.getMessage(), e);
			}
		}
		if (flag) {
			nextPage = super.getNextPage();
		} 
		return nextPage;
	}
	
	/**
	 * If the profile is already connected, the raw JDBC connection of its managed
	 * java.sql.Connection is returned. Otherwise it connects synchronously and returns at once if
	 * that works. If not, it loops: show the error, open the profile's property dialog, and
	 * reconnect, until it connects or the user cancels (which returns null).
	 */
	private Connection getActiveConnection(IConnectionProfile connectionProfile) {
		Connection activeConnection = null;
        IManagedConnection connection = null;
        IStatus connectionStatus = null;

        // do a sanity check for already active connection; if
        // active, return it...
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE){
	        connectionStatus = connectionProfile.connectWithoutJob();
	        if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE){
	            return (Connection)connectionProfile.getManagedConnection("java.sql.Connection").getConnection().getRawConnection();
	        }
			while (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
				// Show message the connection could not be created
				new DisplayMessage(getWizard().getWindowTitle(), connectionStatus.getChildren()[0].getException().getLocalizedMessage()).run();
				final PropertyDialogAction propertyDialogAction = new PropertyDialogAction(
						new SameShellProvider(getShell()),
						new SampleWizardSelectionProvider(
								connectionProfile));
				
		        StructuredSelection selection = new StructuredSelection(connectionProfile);
		        propertyDialogAction.selectionChanged(selection);
		        // When the action does not apply to this selection, no dialog opens and the loop
		        // simply reconnects.
		        if (propertyDialogAction.isApplicableForSelection()) {		        
					PreferenceDialog dialog = propertyDialogAction.createDialog();
			        // Opens the dialog directly on the provider's connection properties page when
			        // it names one.
			        String initialPage = ((ConnectionProfileProvider)connectionProfile.getProvider()).getPropertiesPersistenceHook().getConnectionPropertiesPageID();
			        if (initialPage != null)
			            ((IWorkbenchPreferenceContainer)dialog).openPage(initialPage,null);
			        // Cancelling returns null, which makes getNextPage withhold the next page.
			        if (dialog.open() == IDialogConstants.CANCEL_ID) {
			        	return activeConnection;
			        }
		        }
		        connectionStatus = connectionProfile.connectWithoutJob();
		         connection = connectionProfile.getManagedConnection("java.sql.Connection");

			}
			// The managed connection is only fetched inside the retry loop, after a reconnect.
			if (connection != null) {
				activeConnection = (Connection)connection.getConnection().getRawConnection();
			}
		} else {
			activeConnection = (Connection)connectionProfile.getManagedConnection("java.sql.Connection").getConnection().getRawConnection();
		}
		return activeConnection;
	}
	
	/**
	 * Empties the property list and disables all four buttons. updateConnectionProperties
	 * re-enables them from the current selection.
	 */
	private void clearButtons() {
			connectionProperties.clear();
			panel.getNewOrAddDataSource().setEnabled(false);
			panel.getEditDataSource().setEnabled(false);
			panel.getDeleteOrReplaceDataSource().setEnabled(false);
			panel.getTestDataSource().setEnabled(false);
	}

	/**
     * Update connection properties view to show data source information
     */
    public void updateConnectionProperties() {
    	// Both the table rows and the backing list are emptied first, so an empty or schema
    	// selection leaves the table blank.
    	propertiesViewer.getTable().removeAll();
    	connectionProperties.clear();
    	
    	if (getSelectedTreeNode() != null) {
    		ReconcileDataSourceTreeNode selectedConnection = getSelectedTreeNode(); 

    		// An unavailable data store can be added or replaced. An available one can be edited,
    		// replaced or tested.
    		if (!selectedConnection.isDatastoreAvailable()) {
        		panel.getNewOrAddDataSource().setEnabled(true);
        		panel.getDeleteOrReplaceDataSource().setEnabled(true);
    		} else {
        		panel.getEditDataSource().setEnabled(true);
        		panel.getDeleteOrReplaceDataSource().setEnabled(true);
        		panel.getTestDataSource().setEnabled(true);
    		}
    		// Rows are added in display order. A node without a profile shows no properties.
    		if (selectedConnection.getDatasourcePackageMap().getIConnectionProfile() != null) {
	    		IConnectionProfile connectionProfile = selectedConnection.getDatasourcePackageMap().getIConnectionProfile();
		        if (connectionProfile != null) {
		        	connectionProperties.add(new ConnectionPropertiesTableItem(Messages.ReconcileDataSourceSelectionPage_Properties_NAME, connectionProfile.getName()));
		        	connectionProperties.add(new ConnectionPropertiesTableItem(Messages.ReconcileDataSourceSelectionPage_Properties_DESC, connectionProfile.getDescription()));
		        	connectionProperties.add(new ConnectionPropertiesTableItem(Messages.ReconcileDataSourceSelectionPage_Properties_CAT, connectionProfile.getCategory().getName()));
		    		
		        	Properties baseProperties = connectionProfile.getBaseProperties();

		        	// Values are read from the DataTools base properties. A missing key yields a
		        	// null cell.
		        	connectionProperties.add(new ConnectionPropertiesTableItem(ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_database,(String) baseProperties.get("org.eclipse.datatools.connectivity.db.databaseName")));
		        	connectionProperties.add(new ConnectionPropertiesTableItem(ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_jdbcDriverClass, (String) baseProperties.get("org.eclipse.datatools.connectivity.db.driverClass")));
		        	connectionProperties.add(new ConnectionPropertiesTableItem(ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_classLocation,getJarList(connectionProfile)));
		        	connectionProperties.add(new ConnectionPropertiesTableItem(ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_connectionURL,(String) baseProperties.get("org.eclipse.datatools.connectivity.db.URL")));
		        	connectionProperties.add(new ConnectionPropertiesTableItem(ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_userID,(String) baseProperties.get("org.eclipse.datatools.connectivity.db.username")));
		        	
		    		propertiesViewer.setInput(connectionProperties);
		        }   	
    		}
    	}
    }

    /**
     * @param connectionProfile the profile whose driver jars are listed
     * @return the driver jar list, or an empty string if no driver instance is found
     */
    public String getJarList(IConnectionProfile connectionProfile) {
    	
    	// Stays empty when the profile names no driver definition or no driver instance is
    	// registered under that ID.
    	String jarList = "";
        String driverID = connectionProfile.getBaseProperties()
        .getProperty("org.eclipse.datatools.connectivity.driverDefinitionID");
        DriverInstance driverInstance = null;
        if (driverID != null) {
        	driverInstance = DriverManager.getInstance().getDriverInstanceByID(driverID);
	        if (driverInstance != null) {
	        	jarList = driverInstance.getJarList();
	        }
        }
        return jarList;
    }


	/**
	 * Clears first so buttons left enabled by the previous selection do not carry over.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		clearButtons();
		updateConnectionProperties();
	}


	/**
	 * Identifies the clicked button by comparing the event source with each panel button. The page
	 * is revalidated after whichever action ran.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

		Object obj = e.getSource();
    	if (obj.equals(panel.getNewOrAddDataSource())) {    		
    		addConnection();
    	} else if (obj.equals(panel.getEditDataSource())) {
    		editConnection();
        } else if (obj.equals(panel.getDeleteOrReplaceDataSource())) {
        	replaceConnection();
        } else if (obj.equals(panel.getTestDataSource())) {
        	testConnection();
        }
        
        validate();
	}

	private void testConnection() {
		// Reads the first selected tree item directly. The test button is only enabled while a
		// data source node is selected.
		ReconcileDataSourceTreeNode selectedConnection = (ReconcileDataSourceTreeNode)availableConnectionsViewer.getTree().getSelection()[0].getData();
		IConnectionProfile connectionProfile = selectedConnection.getDatasourcePackageMap().getIConnectionProfile();
		// Shows a busy cursor until the ping job has finished.
		BusyIndicator.showWhile(getShell().getDisplay(), createTestConnectionRunnable(connectionProfile));
		 
	}
	
	/**
	 * The ping job is scheduled as soon as the runnable is created. The runnable only waits for it
	 * to finish; an interruption is logged.
	 */
	protected Runnable createTestConnectionRunnable(
			IConnectionProfile profile) {
		final Job pingJob = new PingJob(getShell(), profile);
		pingJob.schedule();
		return new Runnable() {
			public void run() {
				try {
					pingJob.join();
				} catch (InterruptedException e) {
					DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext",
							e.getMessage(), e);
				}
			}
		};
	}	

	/**
	 * On OK with a profile chosen, the repository binding for that profile name is reused, or
	 * created and registered if absent. It then replaces the selected node's data source policy.
	 * With no profile chosen nothing changes.
	 */
	private void replaceConnection() {
		final DataSourceSelectionDialog dialog = new DataSourceSelectionDialog(
				getShell(), "Replace", "Replace", "Replace");
		int ret = dialog.open();
		if (ret == DataSourceSelectionDialog.OK) {

			manager.runCommand(new Runnable() {
				public void run() {
					IConnectionProfile selectedProfile = dialog.getSelectedConnection();
					if (selectedProfile != null) { // Uses existing
						ReconcileDataSourceTreeNode selectedNode = getSelectedTreeNode();
						try {
							OptimDataSourceRepository repository = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
							PolicyBinding binding = repository.findDataSourcePolicyByProfileName(selectedProfile.getName());
							if (binding == null) {
								binding = DatastorePolicyBindingFactory.createDataStorePolicyBinding(selectedProfile);
								repository.addDataSourcePolicy(binding);
							}
							// Copies the old policy's binding order so the replacement takes the
							// same position.
							binding.setBindingOrder(selectedNode.getDatasourcePackageMap().getDataSourcePolicy().getBindingOrder());
							selectedNode.getDatasourcePackageMap().setDataSourcePolicy(binding);
							availableConnectionsViewer.refresh(selectedNode);
							// Reselecting the node fires selectionChanged, which refreshes the
							// buttons and properties.
							availableConnectionsViewer.setSelection(new StructuredSelection(selectedNode));
						} catch (CoreException e1) {
							DataAccessModelUIPlugin.getDefault().log("com.ibm.nex.datatools.logical.ui.ext",
									e1.getMessage(), e1);
						} 
					}
				}
			});
	    } 
	}

	private void addConnection() {
	}


	private void editConnection() {
		EditConnectionAction editAction = new EditConnectionAction(availableConnectionsViewer, getSelectedTreeNode().getDatasourcePackageMap().getIConnectionProfile());
		editAction.run();
		// Rebuilds the tree after the edit so availability and properties reflect the edited
		// profile.
		initializeValues();
	}

	/**
	 * Returns null when nothing is selected or the first selected item is a schema node.
	 */
	public ReconcileDataSourceTreeNode getSelectedTreeNode() {
		ReconcileDataSourceTreeNode selection = null;
		if (availableConnectionsViewer.getTree().getSelectionCount() > 0 
			&& availableConnectionsViewer.getTree().getSelection()[0].getData() instanceof ReconcileDataSourceTreeNode) {
			selection = (ReconcileDataSourceTreeNode)availableConnectionsViewer.getTree().getSelection()[0].getData();
		}
		return selection;
	}


	/**
	 * Delegating means a normal click and a default selection run the same action.
	 */
	public void widgetSelected(SelectionEvent e) {
		widgetDefaultSelected(e);		
	}
	/**
     * Displays message for invalid connections.
     */
    public class DisplayMessage implements Runnable {
    	private String title;
    	private String message;
    	public DisplayMessage(String title, String message) {
    		this.title = title;
    		this.message = message;
    	}

        public void run() {
            MessageDialog.openInformation(getShell(), title, message);
        }
    }

	/**
	 * Mock implementation of the selection provider required for opening the property dialog
	 */
	private class SampleWizardSelectionProvider implements ISelectionProvider {
		private IStructuredSelection selection;
		
		public SampleWizardSelectionProvider(IConnectionProfile connectionProfile) {
			this.selection = new StructuredSelection(connectionProfile);
		}
		
		public void addSelectionChangedListener(
				ISelectionChangedListener listener) {
		}

		public ISelection getSelection() {
			return selection;
		}

		public void removeSelectionChangedListener(
				ISelectionChangedListener listener) {
		}

		public void setSelection(ISelection selection) {
		}
	}

}
