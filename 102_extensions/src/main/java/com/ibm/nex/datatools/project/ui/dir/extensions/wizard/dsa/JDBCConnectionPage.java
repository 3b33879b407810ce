/*
 * Wizard page that collects JDBC connection details (host, port, server, database name, catalog
 * type, driver jar files and additional properties) and writes each edit straight into the shared
 * PropertyContext under string keys such as "hostName", "portNumber", "database", "server",
 * "catalogType", "jarFiles" and "jdbcAdditionalPropertiesList". createControl builds the panel and
 * registers this page as listener on its inputs; prePopulatePage copies values already in the
 * context back into the widgets, and updateControls shows or hides fields according to the context
 * vendor id. Text and combo edits store the value and re-run page validation, where
 * validatePageDetails checks only the visible fields plus the jar list and enables Test Connection
 * only when all pass. Jar entries are matched against JDBC drivers stored in the directory
 * repository, with the outcome cached in two fields until a populate, Add or Edit marks it stale.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datastore.ui.properties.AdditionalPropertiesProperty;
import com.ibm.nex.datastore.ui.properties.JarFileEntry;
import com.ibm.nex.datastore.ui.properties.JarFileListProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.registry.DriverJarConfigurator;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.design.dir.entity.JDBCDriver;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.ois.pr0cmnd.ui.util.ConnectionProfileHelper;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.PingJob;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Generic JDBC connection page, used to set the fields displayed in the
 * JDBCConnectionPanel.
 * 
 */
public class JDBCConnectionPage extends AbstractDataStoreAliasWizardPage
	implements ModifyListener, SelectionListener, ISelectionChangedListener, IPropertyChangeListener {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	/**
	 * Upper bound handed to validateValueLength for the database name; a longer name yields the
	 * DatabaseNameTooLong message.
	 */
	private static final int DATABASE_NAME_LENGTH = 64;
	
	// The connection configuration panel.
	private JDBCConnectionPanel panel;
	/**
	 * Starts true so the first validation queries the repository; populateJarFilesTable and the
	 * Add and Edit handlers set it back to true, while validateJarFiles clears it after each full
	 * check.
	 */
	private boolean jarFileRevalidationRequired = true;
	/**
	 * First jar error from the last full check, or null if every entry matched; returned unchanged
	 * while no revalidation is required.
	 */
	private String jarFilePreviousValidationMessage;

	/**
	 * Constructs a JDBCConnectionPage with the specified pageName, title and
	 * titleImage.
	 * 
	 * @param pageName  The page name
	 * @param title     The page title
	 * @param titleImage	The page title image
	 */
	public JDBCConnectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Constructs a JDBCConnectionPage with the specified pageName.
	 * 
	 * @param pageName  The page name
	 */
	public JDBCConnectionPage(String pageName) {
		super(pageName);
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		// The panel must exist before any listener is attached, because every later line reads
		// widgets from it.
		panel = new JDBCConnectionPanel(parent, SWT.NONE);
		setControl(panel);
		panel.getHostText().addModifyListener(this);
		panel.getPortNumberText().addModifyListener(this);
		panel.getServerText().addModifyListener(this);
		panel.getDatabaseNameText().addModifyListener(this);
		panel.getCatalogCombo().addSelectionListener(this);
		panel.getEditOptioanlPropButton().addSelectionListener(this);
		panel.getTestConnectionButton().addSelectionListener(this);
		panel.getJarFilesTableViewer().setContentProvider(new JarFilesTableViewerContentProvider());
		panel.getJarFilesTableViewer().setLabelProvider(new JarFilesTableViewerLabelProvider(panel.getJarFilesTableViewer()));
		panel.getJarFilesTableViewer().addSelectionChangedListener(this);
		// Add and Edit stay disabled until a jar row is selected; selectionChanged or
		// populateJarFilesTable then enables one of them.
		panel.getAddButton().setEnabled(false);
		panel.getAddButton().addSelectionListener(this);
		panel.getEditButton().setEnabled(false);
		panel.getEditButton().addSelectionListener(this);
		// The context can be absent when the control is built; the listener is only registered
		// when it exists, so the additional-properties button label follows changes made elsewhere
		// in the wizard.
		if (getContext() != null) {
			((PropertyContext)getContext()).addPropertyChangeListener(this);
		}
		// The page starts incomplete until validation has run against real values.
		setPageComplete(false);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.AbstractDataStoreAliasWizardPage#validatePageDetails()
	 */
	@Override
	protected boolean validatePageDetails() {
		// Every visible field is checked even after a failure, so each invalid control is marked
		// rather than only the first.
		boolean isValid = true;
		// the message will be set for the first invalid value. This is a flag to be sure
		// we're not overwriting an existing valid message
		boolean firstInvalidMessage = true;
		// Hidden fields are skipped entirely, so a vendor that hides a control never fails on its
		// empty value.
		if (isHostControlsVisible()) {
			String errorMessage = validateHost();
			firstInvalidMessage = updateValidationResult(panel, panel.getHostText(), errorMessage, firstInvalidMessage);
			if (errorMessage != null) {
				isValid = false;
			}
		}
		if (isPortNumberControlsVisible()) {
			String errorMessage = validatePort();
			firstInvalidMessage = updateValidationResult(panel, panel.getPortNumberText(), errorMessage, firstInvalidMessage);
			if (errorMessage != null) {
				isValid = false;
			}
		}
		if (isDatabaseControlsVisible()) {
			String errorMessage = validateDatabaseName();
			firstInvalidMessage = updateValidationResult(panel, panel.getDatabaseNameText(), errorMessage, firstInvalidMessage);
			if (errorMessage != null) {
				isValid = false;
			}
		}
		if (isServerControlsVisible()) {
			String errorMessage = validateServerName();
			firstInvalidMessage = updateValidationResult(panel, panel.getServerText(), errorMessage, firstInvalidMessage);
			if (errorMessage != null) {
				isValid = false;
			}
		}
		// validate jar files
		String errorMessage = validateJarFiles();
		firstInvalidMessage = updateValidationResult(panel, panel.getJarFilesTableViewer(), errorMessage, firstInvalidMessage);
		if (errorMessage != null) {
			isValid = false;
		}
		
		// if all values are valid, set the page error to null 
		if (firstInvalidMessage) {
			// No check reported an error, so any earlier error text is cleared.
			setMessage(null, DialogPage.NONE);
		}

		// Test Connection is usable only when every visible field and the jar list are valid.
		panel.getTestConnectionButton().setEnabled(isValid);
		return isValid;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.AbstractDataStoreAliasWizardPage#prePopulatePage()
	 */
	@Override
	protected void prePopulatePage() {
		// Each widget is filled only when the context already holds a value; setting the text
		// fires modifyText, which writes the same value back and re-runs validation.
		String hostName = ((PropertyContext)getContext()).getStringProperty("hostName");
		if (hostName != null) {
			panel.getHostText().setText(hostName);
		}
		String portNumber = ((PropertyContext)getContext()).getStringProperty("portNumber");
		if (portNumber!= null) {
			panel.getPortNumberText().setText(portNumber);
		}
		String serverName = ((PropertyContext)getContext()).getStringProperty("server");
		if (serverName!= null) {
			panel.getServerText().setText(serverName);
		}
		String databaseName = ((PropertyContext)getContext()).getStringProperty("database");
		if (databaseName!= null) {
			panel.getDatabaseNameText().setText(databaseName);
		}
		// The catalog combo and jar table are filled every time, whatever the vendor, because
		// their visibility is decided separately in updateControls.
		populateCatalogCombo();
		populateJarFilesTable();
		updateEditOptioanlPropButtonLabel();
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.AbstractDataStoreAliasWizardPage#updateControls()
	 */
	@Override
	protected void updateControls() {
		setControlVisible(panel.getHostLabel(), isHostControlsVisible());
		setControlVisible(panel.getHostText(), isHostControlsVisible());
		setControlVisible(panel.getPortNumberLabel(), isPortNumberControlsVisible());
		setControlVisible(panel.getPortNumberText(), isPortNumberControlsVisible());
		setControlVisible(panel.getServerLabel(), isServerControlsVisible());
		setControlVisible(panel.getServerText(), isServerControlsVisible());
		// The label text is vendor-dependent and is set before visibility so a shown label never
		// carries the wrong caption.
		panel.getDatabaseNameLabel().setText(getVendorSpecificDatabaseLabel());
		setControlVisible(panel.getDatabaseNameLabel(), isDatabaseControlsVisible());
		setControlVisible(panel.getDatabaseNameText(), isDatabaseControlsVisible());
		setControlVisible(panel.getCatalogLabel(), isCatalogControlsVisible());
		setControlVisible(panel.getCatalogCombo(), isCatalogControlsVisible());
		setControlVisible(panel.getEditOptioanlPropButton(), isEditAdditonalPropertiesVisible());
	}

    /**
     * Determines whether to display the "Edit additional properties" button.
     * 
     * @return true, if the button is enabled. false otherwise.
     */
    private boolean isEditAdditonalPropertiesVisible() {
    	// Visibility of the additional-properties button is delegated entirely to WizardConnection
    	// for the context vendor.
    	return WizardConnection.allowJDBCAdditionalProperties(getContextVendor());
	}

	/**
     * Determines whether the host controls are or not enabled.
     * 
     * @return true, if the host controls are enabled. false otherwise.
     */
    private boolean isHostControlsVisible() {
        // Only the default branch exists, so the host controls are visible for every vendor id.
        switch (getContextVendorId()) {
        default:
            return true;
        }
    }

	/**
     * Determines whether the port number controls are or not enabled.
     * 
     * @return true, if the port number controls are enabled. false otherwise.
     */
    private boolean isPortNumberControlsVisible() {
        switch (getContextVendorId()) {
        // Vendor id 23 is the only case that hides the port fields; every other id shows them.
        case 23:
            return false;
        default:
            return true;
        }
    }

	/**
     * Determines whether the server controls are enabled or not.
     * 
     * @return true, if the server controls are enabled. false otherwise.
     */
    private boolean isServerControlsVisible() {
        switch (getContextVendorId()) {
        // The server fields are shown for vendor id 22 only.
        case 22:
        	return true;
        default:
            return false;
        }
    }

	/**
     * Determines whether the database controls are visible or not.
     * 
     * @return true, if the database controls are enabled. false otherwise.
     */
    private boolean isDatabaseControlsVisible() {
        switch (getContextVendorId()) {
        // Ids 17, 18, 19 and 24 share the database field; all other ids hide it and skip its
        // validation.
        case 17:
        case 18:
        case 19:
        case 24:
        	return true;
        default:
            return false;
        }
    }

	/**
     * Determines whether the catalog controls are or not enabled.
     * 
     * @return true, if the catalog controls are enabled. false otherwise.
     */
    private boolean isCatalogControlsVisible() {
        switch (getContextVendorId()) {
        // The catalog combo is shown for vendor id 19 only.
        case 19:
        	return true;
        default:
            return false;
        }
    }

    /**
     * Get the database label for a specific vendor.
     * 
     * @return the vendor specific database name.
     */
    private String getVendorSpecificDatabaseLabel() {
        // Ids 18 and 19 get their own captions; any other id falls through to the generic database
        // caption.
        switch (getContextVendorId()) {
        case 18:
        	return Messages.JDBCConnectionPage_Location;
        case 19:
        	return Messages.JDBCConnectionPage_SID;
        }
        return Messages.JDBCConnectionPage_Database;
    }
    
	/**
	 * Populate the catalog type combo box
	 */
	private void populateCatalogCombo() {
		// The combo is always loaded with the list from ConnectionProfileHelper, even when
		// updateControls keeps it hidden.
		List<String> oracleCatalogTypes = ConnectionProfileHelper.getOracleCatalogTypeList();		
		panel.getCatalogCombo().setItems(oracleCatalogTypes.toArray(new String[0]));
		// Index 0 is the fallback: a null or empty stored catalogType, or one not in the list
		// (indexOf gives -1), selects the first entry.
		int index = 0;
        String catalogType = ((PropertyContext)getContext()).getStringProperty("catalogType");
        if (catalogType != null && !catalogType.isEmpty()) {
    		index = panel.getCatalogCombo().indexOf(catalogType);
    		if (index < 0) {
    			index = 0;
    		}
    	}
        // if the string catalog value is null or empty, leave the default index
		panel.getCatalogCombo().select(index);
	}

	/**
	 * Populate the jar files table
	 */
	@SuppressWarnings("unchecked")
	private void populateJarFilesTable() {
		// When the context has no jar list yet, one is obtained from the vendor's
		// ConnectionPropertyProvider for the stored version and saved back, so the table,
		// validation and Add/Edit all share the same list object.
		List<JarFileEntry> jarFiles = ((PropertyContext)getContext()).getListProperty("jarFiles");
		if (jarFiles == null) {
	        String vendorProfileName = ((PropertyContext)getContext()).getStringProperty("vendor");
	        String versionName = ((PropertyContext)getContext()).getStringProperty("version");
	        ConnectionPropertyProvider provider = VendorInfoManager.INSTANCE.getConnectionPropertyProvider(vendorProfileName);
			jarFiles = provider.getJarFilesList(versionName);
	        ((PropertyContext)getContext()).addProperty(new JarFileListProperty("jarFiles", jarFiles));
		}
        // New input invalidates any cached validation result.
        jarFileRevalidationRequired = true;
		panel.getJarFilesTableViewer().setInput(jarFiles);
		// Rows exist only when the list is non-empty; with no rows both buttons keep their current
		// state.
		if (panel.getJarFilesTableViewer().getTable().getItemCount() > 0) {
			// select the first item
			panel.getJarFilesTableViewer().getTable().select(0);
			// Selecting through the SWT table does not notify the viewer's selection listeners, so
			// the button state from selectionChanged is applied by hand here: a null validation
			// result enables Edit, anything else enables Add.
			Object selectedObject = panel.getJarFilesTableViewer().getElementAt(0);
			if (selectedObject instanceof JarFileEntry && ((JarFileEntry)selectedObject).getValidationResult() == null) {
				panel.getAddButton().setEnabled(false);
				panel.getEditButton().setEnabled(true);
			} else {
				panel.getAddButton().setEnabled(true);
				panel.getEditButton().setEnabled(false);
			}
		}
	}

	/**
     * Validates the Host value from the configuration panel.
     * 
     * @return null, if the Host value is valid. Else, an error message.
     */
    private String validateHost() {
        // Reads the context rather than the widget; modifyText keeps the two in step.
        String hostName = ((PropertyContext)getContext()).getStringProperty("hostName");
        if (!validateRequiredValueExists(hostName)) {
        	// A non-null result, even an empty one, is what marks the field invalid; no message
        	// text is shown for a missing required value.
        	return "";
        }
        return null;
    }

	/**
     * Validates the Port number value from the configuration panel.
     * 
     * @return null, if the Port number is valid. Else, an error message.
     */
    private String validatePort() {
        String portNumber = ((PropertyContext)getContext()).getStringProperty("portNumber");
        if (!validateRequiredValueExists(portNumber)) {
        	return "";
        }
        try {
            // Accepts 0 to 65535 inclusive, since 1<<16 is 65536; for example "8080" passes,
            // "70000" fails the range, and "80a" throws and falls through to the invalid-port
            // message.
            int port = Integer.parseInt(portNumber);
            if (port >= 0 && port < (1<<16)) {
                return null;
            }
        } catch (NumberFormatException ex) {
            // empty intentionally 
        }
        return Messages.JDBCConnectionPage_PortNumberInvalid;
    }
    
	/**
     * Validates the jar files against the drivers stored in the repository.
     * 
     * @return null, if all jar files are valid. Else, the first error message.
     */
    @SuppressWarnings("unchecked")
	private String validateJarFiles() {
        // Skips the repository queries while nothing that affects the jar list has changed since
        // the last full check.
        if (!jarFileRevalidationRequired) {
        	return jarFilePreviousValidationMessage;
        }
        String firstMessage = null;
        List<JarFileEntry> jarFiles = ((PropertyContext)getContext()).getListProperty("jarFiles");
     	if (jarFiles != null) {
            String vendor = getContextVendor();
            String version = getContextVersion();
            // Without both a vendor and a version no lookup is possible, so the result stays null
            // and is cached as valid.
            if (vendor != null && !vendor.isEmpty() && version != null && !version.isEmpty()) {
     		// With no directory connection the repository cannot be reached and the entries keep
     		// their earlier validation results.
     		DirectoryConnection directoryConnection = OptimDirectoryUIPlugin.getDefault().getDirectoryConnection();
        	if (directoryConnection != null) {
        		try {
        			PersistenceManager persistenceManager = OptimDirectoryUIPlugin.getDefault().getPersistenceManagerRegistry().getPersistenceManager(directoryConnection.getName());
        			JDBCDriver jdbcDriver;
        			for (JarFileEntry jarFile : jarFiles) {
    					try {
    						String filePath = jarFile.getLabel();
    						// An entry without a file name is treated as a missing driver rather
    						// than queried.
    						if (filePath == null || filePath.isEmpty()) {
                    			jdbcDriver = null;
    						} else {
    							jdbcDriver = DatastoreModelEntity.getJDBCDriversByVendorVersionFile(persistenceManager, vendor, version, filePath);
    						}
        					// Each entry records its own result, which selectionChanged later
        					// reads to choose between Add and Edit; only the first failure becomes
        					// the returned message.
        					if (jdbcDriver == null) {
        						jarFile.setValidationResult(Messages.JDBCConnectionPage_MissingJar);
        						if (firstMessage == null) {
        							firstMessage = Messages.JDBCConnectionPage_MissingJar;
        						}
        					} else {
        						jarFile.setValidationResult(null);
        					}
    					} catch (SQLException e) {
        					// A query error for one entry is logged and leaves that entry's result
        					// as it was, and the loop continues with the next entry.
        					OptimDirectoryUIPlugin.getDefault().getLog().log(
        							new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There is an error for getting jdbc driver from repository.", e));
    					}
        			}
        		} catch (NoSuchDirectoryConnectionException e) {
        			// Failing to obtain the persistence manager is logged and ends the check for
        			// all entries, which then count as valid.
        			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions",  "There is an error for getting PersistenceManager.", e));
				} catch (IOException e) {
        			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions",  "There is an error for getting PersistenceManager.", e));
				}
        	}
            }
     	}
     	// The outcome is cached even when lookups failed, so the next validation will not retry
     	// until a populate, Add or Edit marks it stale.
     	jarFilePreviousValidationMessage = firstMessage;
     	jarFileRevalidationRequired = false;
        return firstMessage;
    }
    
	/**
     * Validates the database name.
     * 
     * @return null, if the database name is valid. Else, an error message.
     */
    private String validateDatabaseName() {
        // A missing name gives an empty error; a present one is then checked against
        // DATABASE_NAME_LENGTH.
        String databaseName = ((PropertyContext)getContext()).getStringProperty("database");
        if (!validateRequiredValueExists(databaseName)) {
        	return "";
        } 
        if (!validateValueLength(databaseName, DATABASE_NAME_LENGTH)) {
            return Messages.JDBCConnectionPage_DatabaseNameTooLong;
        }
        return null;
    }

	/**
     * Validates the server name.
     * 
     * @return null, if the server name is valid. Else, an error message.
     */
    private String validateServerName() {
        // The server name is only required to be present; no length or format rule applies.
        String serverName = ((PropertyContext)getContext()).getStringProperty("server");
        if (!validateRequiredValueExists(serverName)) {
        	return "";
        } 
        return null;
    }
    
	@Override
	public void modifyText(ModifyEvent e) {
		// Each text widget maps to one context key; the new value is stored before validation so
		// the validators, which read the context, see it.
		if (e.widget == panel.getHostText()) {
			((PropertyContext)getContext()).addStringProperty("hostName", panel.getHostText().getText());
		} else 
		if (e.widget == panel.getPortNumberText()) {
			((PropertyContext)getContext()).addStringProperty("portNumber", panel.getPortNumberText().getText());
		} else
		if (e.widget == panel.getDatabaseNameText()) {
			((PropertyContext)getContext()).addStringProperty("database", panel.getDatabaseNameText().getText());
		} else
		if (e.widget == panel.getServerText()) {
			((PropertyContext)getContext()).addStringProperty("server", panel.getServerText().getText());
		}

		// Validation runs after every keystroke in any of the four text fields.
		validatePage();
	}

	/**
	 * Default selection (such as Enter in a control) is deliberately ignored.
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void widgetSelected(SelectionEvent e) {
		// The combo's visible text is stored as catalogType, matching what populateCatalogCombo
		// looks up on the next pre-population.
		if (e.widget == panel.getCatalogCombo()) {
			((PropertyContext)getContext()).addStringProperty("catalogType", panel.getCatalogCombo().getText());
			validatePage();
		} else
		if (e.widget == panel.getAddButton()) {
			// true means the Add button; the dialog upload happens first, then the table is
			// redrawn and the jar check forced to rerun against the repository.
			handleButtonSelection(true);
			panel.getJarFilesTableViewer().refresh();
	        jarFileRevalidationRequired = true;
			validatePage();
		} else 
		if (e.widget == panel.getEditButton()) {
			handleButtonSelection(false);
			panel.getJarFilesTableViewer().refresh();
	        jarFileRevalidationRequired = true;
			validatePage();
		} else 
		if (e.widget ==  panel.getEditOptioanlPropButton()) {
  		    // Existing additional properties from the context seed the dialog table; if none are
  		    // stored the dialog starts without them.
  		    EditAdditionalPropertiesDialog editParameterDialog= new  EditAdditionalPropertiesDialog(getShell(),
				Messages.JDBCConnectionPage_EditAdditionalPropertiesDlgName,
				Messages.JDBCConnectionPage_EditAdditionalPropertiesDlgTitle,
				Messages.JDBCConnectionPage_EditAdditionalPropertiesDlgMessage);
	        AdditionalPropertiesProperty initialTableEntriesProperty = 
	  		    	(AdditionalPropertiesProperty) ((PropertyContext)getContext()).getProperty("jdbcAdditionalPropertiesList");
	  		if (initialTableEntriesProperty != null) {
				Properties initialTableEntries = initialTableEntriesProperty.getValue();
			    editParameterDialog.setInitialTableEntries(initialTableEntries);
	  		}
		    // Cancel leaves the context untouched; OK replaces the whole property with the
		    // dialog's table entries.
		    if (editParameterDialog.open() == Window.OK) {
		        // ok was pressed
		        Properties additionalProperties = editParameterDialog.getTableEntries();
		        ((PropertyContext)getContext()).addProperty(
		        		new AdditionalPropertiesProperty("jdbcAdditionalPropertiesList", additionalProperties));
		        validatePage();
		    }
		} else 
		if (e.widget == panel.getTestConnectionButton()) { 
			// A null profile means no test is attempted and the page message is left unchanged.
			IConnectionProfile connectionProfile  = WizardConnection.createConnectionProfileFromContext((PropertyContext)getContext());
			if (connectionProfile != null) {
				Throwable t = null;
				// The test connection is closed right after its exception is read; a null
				// connection is turned into an exception so both failure paths share the same
				// reporting.
				IConnection con = PingJob.createTestConnection(connectionProfile);
				if (con != null) {
					t = PingJob.getTestConnectionException(con);
					con.close();
				} else {
					t = new IllegalStateException("The test connection is null"); //$NON-NLS-1$
				}
				if (t == null) {
					setMessage(Messages.JDBCConnectionPage_ConnectionSucceeded, DialogPage.NONE);
				}
				else {
					// Failures are logged in full, and the localized text is shown as a plain page
					// message rather than an error.
					OptimDirectoryUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.dir.extensions", t.getMessage(), t);
					setMessage(t.getLocalizedMessage(), DialogPage.NONE);
				}
			}

		}
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// Only the first selected row decides the button state: a jar with a null validation
		// result enables Edit, a jar with a recorded problem enables Add, and anything else
		// disables both.
		ISelection selection = event.getSelection();
		if (selection instanceof IStructuredSelection) {
			Object[] objects = ((IStructuredSelection) selection).toArray();
			if (objects.length > 0 && objects[0] instanceof JarFileEntry) {
				if (((JarFileEntry)objects[0]).getValidationResult() == null) {
					panel.getAddButton().setEnabled(false);
					panel.getEditButton().setEnabled(true);
				} else {
					panel.getAddButton().setEnabled(true);
					panel.getEditButton().setEnabled(false);
				}
			} else {
				panel.getAddButton().setEnabled(false);
				panel.getEditButton().setEnabled(false);
			}
		} else {
			panel.getAddButton().setEnabled(false);
			panel.getEditButton().setEnabled(false);
		}
	}
	
	/**
	 * Supplies the jar list as the table rows; the viewer input set in populateJarFilesTable is
	 * the context's jar list.
	 */
	private class JarFilesTableViewerContentProvider implements IStructuredContentProvider {

		@SuppressWarnings("unchecked")
		public Object[] getElements(Object inputElement) {
			// The list is cast as String but is really the JarFileEntry list; toArray returns the
			// entries unchanged, so the cast has no effect on the rows.
			if (inputElement instanceof List<?>) {
				return ((List<String>)inputElement).toArray();
			}
			return null;
		}
		
		public void dispose() {
		}
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {	
		}
		
	}

	@SuppressWarnings("unchecked")
	private void handleButtonSelection(boolean addButton) {
		// Silently does nothing without a jar list, without a selected row inside the list's
		// bounds, or when the selected entry has no file name.
		List<JarFileEntry> jarFiles = ((PropertyContext)getContext()).getListProperty("jarFiles");
		if (jarFiles == null) {
			return;
		}
		// The table row index is used directly as a list index, relying on the content provider
		// keeping rows in list order.
		int index = panel.getJarFilesTableViewer().getTable().getSelectionIndex();
		if (index < 0 || index >= jarFiles.size()) {
			return;
		}
		JarFileEntry entry = jarFiles.get(index);
		String jarFileName = entry.getLabel();
		if (jarFileName == null || jarFileName.isEmpty()) {
			return;
		}
		FileDialog dlg = new FileDialog(getShell());
		dlg.setFileName(jarFileName);
		// The filter limits the dialog to the entry's extension; for example "driver.jar" gives
		// the filter "*.jar".
		int suffixIndex = jarFileName.lastIndexOf('.');
		if (suffixIndex >= 0 && suffixIndex < jarFileName.length()) {
			dlg.setFilterExtensions(new String[]{"*" + jarFileName.substring(suffixIndex)});
		}
		String fullPath = dlg.open(); //Full path including file name
		if (fullPath != null) {
			String fullPathName;
			// Only the file name after the last separator is compared; a path ending in a
			// separator is compared whole. For example entry "driver.jar" and pick
			// "/opt/lib/DRIVER.JAR" yield "DRIVER.JAR", which matches because case is ignored.
			suffixIndex = fullPath.lastIndexOf(File.separator);
			if (suffixIndex >= 0 && suffixIndex < fullPath.length() - 1) {
				fullPathName = fullPath.substring(suffixIndex + 1);
			} else {
				fullPathName = fullPath;
			}
			if (jarFileName.equalsIgnoreCase(fullPathName)) {
				// The chosen file must match the expected name and exist before a profile is built
				// with its full path and the driver uploaded.
				if (new File(fullPath).exists()) {
					IConnectionProfile connectionProfile = WizardConnection.createConnectionProfileFromContext((PropertyContext)getContext(), fullPath);
					if (connectionProfile != null) {
						DriverJarConfigurator jarConfigurator = new DriverJarConfigurator();
						jarConfigurator.uploadJDBCDriver(connectionProfile);
						// After a successful upload the buttons swap: Add turns into Edit and vice
						// versa, before the caller refreshes the table and revalidates.
						panel.getAddButton().setEnabled(!addButton);
						panel.getEditButton().setEnabled(addButton);
					}
				} else {
					MessageDialog.openError(getShell(), Messages.JDBCConnectionPage_MissingJarFileTitle, Messages.JDBCConnectionPage_MissingJarFileMessage);
				}
			} else {
				MessageDialog.openError(getShell(), Messages.JDBCConnectionPage_WrongJarFileTitle, Messages.JDBCConnectionPage_WrongJarFileMessage);
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {

		// get the name of the property that changed
		String propertyName = event.getProperty();
		
		// update the label for the additional properties button
		if (propertyName.equals("jdbcAdditionalPropertiesList")) {
			// Only changes to the additional-properties key matter here; every other property
			// change is ignored.
			updateEditOptioanlPropButtonLabel();
		}
	}

	/**
	 * Update the label of the edit additional properties button, based on
	 * the additional properties set during the wizard flow
	 */
	private void updateEditOptioanlPropButtonLabel() {
		// With no stored property the label keeps its current text; an empty or null Properties
		// value selects the "add" label and a non-empty one the "edit" label.
		AdditionalPropertiesProperty additionalPropertiesProperty = (AdditionalPropertiesProperty) ((PropertyContext)getContext()).getProperty("jdbcAdditionalPropertiesList");
		if (additionalPropertiesProperty != null) {
			Properties additionalProperties = additionalPropertiesProperty.getValue();
			if (additionalProperties != null && !additionalProperties.isEmpty()) {
				panel.getEditOptioanlPropButton().setText(Messages.JDBCConnectionPanel_ButtonLabelEditAdditionalProperties);
			} else {
				panel.getEditOptioanlPropButton().setText(Messages.JDBCConnectionPanel_ButtonLabelAddAdditionalProperties);

			}
		}
		
	}
		
}
