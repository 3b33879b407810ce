/*
 * Drives a wizard page that collects JDBC connection details (host, port, server, database name)
 * and the driver jar list for a data store alias, mirroring every field in the shared property
 * context. On each showing, onVisible seeds the context from stored connection information or the
 * selected template and fills the controls. From then on modifyText writes each edit back to the
 * context and calls validatePage, which reaches validatePageDetails here. Jar entries come from
 * the data store service and are checked against the repository by validateJarFiles, which caches
 * its result until jarFileRevalidationRequired is set again; entries can be replaced through a
 * file chooser or a packaged-driver upload. A connection test runs on demand, or when Next is
 * pressed while the test button is enabled: it builds connection information from the context and
 * pings it on a background thread with a timeout.
 */
package com.ibm.nex.design.dir.ui.wizard.dsa;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.config.JDBCDriver;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.properties.ListProperty;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.Activator;
import com.ibm.nex.database.connectivity.DatabaseConnectionFactory;
import com.ibm.nex.datastore.ui.properties.AdditionalPropertiesProperty;
import com.ibm.nex.datastore.ui.properties.JarFileEntry;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.EditAdditionalPropertiesDialog;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.JDBCConnectionPanel;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.JarFilesTableViewerLabelProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.AbstractDataStoreAliasWizardPage;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.PersistenceManagerProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.WizardConnection;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.ConnectionInformationProperty;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.PingJob;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Listens to its own text fields, buttons, jar table selection and the context's property changes.
 * Most listener paths end in validatePage or a button-state update, so the page's validity follows
 * the values held in the context rather than the raw widget text.
 */
public class JDBCConnectionPage extends
AbstractDataStoreAliasWizardPage implements ModifyListener, SelectionListener, ISelectionChangedListener, IPropertyChangeListener  {

    public static final String COPYRIGHT = "\ufffd Copyright Acme Group 2010 \ufffd Copyright Initech\ufffd Software 2017"; //$NON-NLS-1$

    /**
     * Static, so it is shared by all instances; each constructor replaces it with
     * PackagedDriverManager.getInstance(). updateControls, the packaged-jars button handler and
     * updateJDBCDriverVendor read it, so a page must be constructed before any of them run.
     */
    protected static PackagedDriverManager packagedDriverManager = null;;


    /**
     * Owns the widgets; createControl copies its controls into the fields below, while several
     * methods still reach the same controls through the panel getters.
     */
    protected JDBCConnectionPanel panel;
	/**
	 * Set whenever the jar list may have changed (populate, add, edit, packaged upload); while
	 * false, validateJarFiles returns jarFilePreviousValidationMessage without querying the
	 * repository again.
	 */
	protected boolean jarFileRevalidationRequired = true;
	/**
	 * Result of the last full jar check: the first missing-jar message, or null when no checked
	 * entry was missing.
	 */
	protected String jarFilePreviousValidationMessage;


    /**
     * Check box whose selection is mirrored into the boolean context property
     * additionalPropertiesPage; while it is selected the test button stays disabled and
     * directory-conflict mismatches no longer make the page invalid.
     */
    private Button addAdditionalPropertiesButton;

    /** The host text control */
    protected Text hostText;

    /** The portNumber text control */
    protected Text portNumberText;

    /** The server name control */
    protected Text serverText;

    /** The databaseName text control */
    protected Text databaseNameText;


    /** The test connection button */
    protected Button testConnectionButton;

    /** The use Optim jars button */
    protected Button useOptimJarsButton;

    /** The edit button */
    protected Button editButton;

    /** The add/Upload button */
    protected Button addButton;

    /** The jar files table viewer */
    protected TableViewer jarListViewer;


    /** The database name maximum length */
    protected static final int DATABASE_NAME_LENGTH = 64;

    /**
     * Connection information last read from or written to the context; cleared when a different
     * template arrives so that onVisible re-seeds the fields from the context.
     */
    protected ConnectionInformation selectedConnectionInformation;
    /**
     * Compared by reference in onVisible, so a different template object resets the page even if
     * its content is equal.
     */
    protected ConnectionInformation selectedTemplate;
    protected List<JarFileEntry> jarFiles = new ArrayList<JarFileEntry>();

    /**
     * False until onVisible has filled the controls once; it keeps later visits from overwriting
     * the user's edits unless the template changes.
     */
    protected boolean initialized;

    /**
     * Constructor for JDBCConnectionPage.
     * 
     * @param pageName
     * @param title
     * @param titleImage
     */
    public JDBCConnectionPage(String pageName, String title,
            ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
        // Both constructors refresh the shared static manager from its singleton accessor.
        packagedDriverManager = PackagedDriverManager.getInstance();
    }

    /**
     * Constructor for JDBCConnectionPage.
     * 
     * @param pageName
     */
    public JDBCConnectionPage(String pageName) {
        super(pageName);
        packagedDriverManager = PackagedDriverManager.getInstance();
    }
    

    /**
     * Create this page's content and populate the controls
     */
    @Override
    public void createControl(Composite parent) {

        // The panel becomes the page control; the rest of this method only copies its widgets into
        // fields and wires listeners onto them.
        panel = new JDBCConnectionPanel(parent, SWT.NONE);
        setControl(panel);

        hostText = panel.getHostText();
        portNumberText = panel.getPortNumberText();
        serverText = panel.getServerText();
        databaseNameText = panel.getDatabaseNameText();
        testConnectionButton = panel.getTestConnectionButton();
        useOptimJarsButton = panel.getUseOptimJarsButton();
        editButton = panel.getEditButton();
        addButton = panel.getAddButton();
        jarListViewer = panel.getJarFilesTableViewer();

        addAdditionalPropertiesButton = panel.getAddAdditionalPropertiesButton();
        addAdditionalPropertiesButton.addSelectionListener(this);

        // Text fields use modify listeners, so each keystroke is copied into the context and
        // revalidated through modifyText.
        hostText.addModifyListener(this);
        portNumberText.addModifyListener(this);
       
        serverText.addModifyListener(this);
       
        databaseNameText.addModifyListener(this);
       
        testConnectionButton.addSelectionListener(this);
        useOptimJarsButton.addSelectionListener(this);
       
        jarListViewer.setContentProvider(new ArrayContentProvider());
        // The vendor-aware label provider fills column 2 from JarFileEntryWithVendor; the other
        // columns come from the base provider.
        jarListViewer.setLabelProvider(new JarFilesTableViewerWithVendorLabelProvider(jarListViewer));
        jarListViewer.addSelectionChangedListener(this);
        // Upload starts disabled; validateJarFiles and selectionChanged enable it once the first
        // or the selected entry has passed its repository check.
        panel.switchUploadButton (false);

        addButton.addSelectionListener(this);
        editButton.addSelectionListener(this);

        // Without a context the page does not hear vendor, version, database or credential changes
        // made on other pages.
        if (getContext() != null) {
            getContext().addPropertyChangeListener(this);
        }

        // In this class only the test-button handler sets the page complete, after a successful
        // ping.
        setPageComplete(false);
    }

    @Override
    public boolean onWizardNext() {
        // An enabled test button means the visible fields validated and additional properties are
        // off. In that case Next runs the same blocking test and refuses to advance on failure;
        // otherwise it only rebuilds the connection information before delegating.
        if (testConnectionButton != null) {
            if (testConnectionButton.isEnabled()) {
                // test connection
                boolean success = testConnection();
                if (!success) {
                    setPageComplete(false);
                    return false;
                }
            } else {
                // No test here, but the context values are still turned into connection
                // information, merged with the template's driver settings and stored for later
                // pages.
                selectedConnectionInformation = updateSelectionConnectionInformationFromContext();
            }
        }

        return super.onWizardNext();
    }

    @Override
    protected void onVisible() {
        // A template chosen on an earlier page may replace the one this page was filled from; a
        // new object clears selectedConnectionInformation and initialized so the fields are
        // repopulated below.
        ConnectionInformationProperty templateProperty = getContext()
                .getProperty("selectedTemplate",
                        ConnectionInformationProperty.class);
        if (templateProperty != null) {
            ConnectionInformation newTemplate = templateProperty
                    .getValue();
            if (selectedTemplate != newTemplate) {
                // New template so clear old selection information
                selectedTemplate = newTemplate;
                selectedConnectionInformation = null;
                initialized = false;
            }
        }

        if (!initialized) {
            // Pre-populate the page with datastore information from the
            // context...
            if (getContext() != null && selectedConnectionInformation == null) {
                ConnectionInformationProperty selectionInfoProperty = getContext()
                        .getProperty(
                                ConnectionInformationProperty.CONNECTIONINFORMATION,
                                ConnectionInformationProperty.class);
                if (selectionInfoProperty != null) {
                    selectedConnectionInformation = selectionInfoProperty
                            .getValue();
                    if (selectedConnectionInformation != null) {
                        // Each non-null field of the stored JDBC information is copied to the
                        // context string property that the matching text field reads below; a null
                        // field leaves any existing context value in place.
                        String hostName = selectedConnectionInformation
                                .getJdbcConnectionInformation()
                                .getConnectionProfileHost();

                        if (hostName != null) {
                            getContext().addStringProperty(
                                    "hostName", hostName);
                        }

                        String portNumber = selectedConnectionInformation
                                .getJdbcConnectionInformation()
                                .getPortNumber();

                        if (portNumber != null) {
                            getContext()
                                    .addStringProperty("portNumber", portNumber);
                        }

                        String serverName = selectedConnectionInformation
                                .getJdbcConnectionInformation()
                                .getDatabaseServer();

                        if (serverName != null) {
                            getContext().addStringProperty(
                                    "server", serverName);
                        }

                        String databaseName = selectedConnectionInformation
                                .getJdbcConnectionInformation()
                                .getDatabaseName();

                        if (databaseName != null) {
                            getContext()
                                    .addStringProperty("database", databaseName);
                        }

                    }
                }
            }

            // Setting the text fires modifyText, which writes the same value back to the context
            // and validates; a field with no context value keeps its current text.
            String hostName = getContext()
                    .getStringProperty("hostName");

            if (hostName != null) {
                hostText.setText(hostName);
            }

            String portNumber = getContext()
                    .getStringProperty("portNumber");

            // With no context port the template's port is shown, for example a template port
            // "1234" appears when the user has not typed one; modifyText then stores it in the
            // context.
            if (portNumber != null) {
                portNumberText.setText(portNumber);
            } else if (selectedTemplate != null) {
                String portNumberString = selectedTemplate
                        .getJdbcConnectionInformation().getPortNumber();
                if (portNumberString != null) {
                    portNumberText.setText(portNumberString);
                }
            }

            String serverName = getContext()
                    .getStringProperty("server");

            if (serverName != null) {
                serverText.setText(serverName);
            }

            String databaseName = getContext()
                    .getStringProperty("database");

            if (databaseName != null) {
                databaseNameText.setText(databaseName);
            }

            // A non-empty additional-properties list in the context, as loaded from an existing
            // alias, pre-checks the box and records the choice under additionalPropertiesPage.
            if (isAdditionalPropertyPageEnabled()) {
            	addAdditionalPropertiesButton.setSelection(true);

            	getContext().addBooleanProperty(
            			"additionalPropertiesPage",
            			addAdditionalPropertiesButton.getSelection());
            		
            }

    		// Field visibility depends on the vendor id, so it is settled before the jar table is
    		// filled and the page is validated.
    		updateControls();

            populateJarFilesTable();

            // Validate at this point
            validatePage();
        }

        // Set even when the block above was skipped, so only a template change clears it again.
        initialized = true;
    }

    @Override
    protected boolean validatePageDetails() {
        // isValid collects the outcome. firstInvalidMessage is the flag returned by each
        // updateValidationResult call and handed to the next one; if it is still true at the end,
        // the page message is cleared.
        boolean isValid = true;
        boolean firstInvalidMessage = true;

        // Only visible fields are checked, so a vendor id that hides the port (23) never fails on
        // an empty port.
        if (isHostControlsVisible() && hostText != null) {
            String errorMessage = validateHost();
            firstInvalidMessage = updateValidationResult(panel, hostText,
                    errorMessage, firstInvalidMessage);
            if (errorMessage != null) {
                isValid = false;
            }
        }

        if (isPortNumberControlsVisible() && portNumberText != null) {
            String errorMessage = validatePort();
            firstInvalidMessage = updateValidationResult(panel,
                    portNumberText, errorMessage, firstInvalidMessage);
            if (errorMessage != null) {
                isValid = false;
            }
        }


        if (isDatabaseControlsVisible() && databaseNameText != null) {
            String errorMessage = validateDatabaseName();
            firstInvalidMessage = updateValidationResult(panel,
                    databaseNameText, errorMessage, firstInvalidMessage);
            if (errorMessage != null) {
                isValid = false;
            }
        }


        if (isServerControlsVisible() && serverText != null) {
            String errorMessage = validateServerName();
            firstInvalidMessage = updateValidationResult(panel,
                    serverText, errorMessage, firstInvalidMessage);
            if (errorMessage != null) {
                isValid = false;
            }
        }

       

        // The jar table is checked for every vendor; the result comes from the cache unless
        // revalidation was requested.
        String errorMessage = validateJarFiles();
        firstInvalidMessage = updateValidationResult(panel, jarListViewer,
                errorMessage, firstInvalidMessage);
        if (errorMessage != null) {
            isValid = false;
        }

        // Conflict check against the default directory connection. It applies only when that
        // connection is connected and its name equals the context's data source name property;
        // then each visible field must equal the directory's own connection value.
        try {
            DatabaseConnectionManager databaseConnectionManager = DesignDirectoryPlugin
                    .getDefault().getDatabaseConnectionManager();
            DatabaseConnection databaseConnection = databaseConnectionManager
                    .getDefaultDatabaseConnection();

            if (databaseConnection.isConnected()) {
                String optimDirName = databaseConnection.getName();
                if (optimDirName.equals(getContext()
                        .getStringProperty("optimDataSourceName"))) {
                    // Validation for accessing to a name that already exists
                    boolean doesConnectionInformationMatch = true;
                    ConnectionInformation optimDirConnectionInformation = databaseConnection
                            .getConnectionInformation();
                    if (isHostControlsVisible()) {
                        String hostName = getContext()
                                .getStringProperty("hostName");
                        // A null or differing context value flags the field with the conflict
                        // message; for example host "db1" against a directory host "db2" is
                        // flagged.
                        if (hostName == null
                                || !hostName
                                        .equals(optimDirConnectionInformation
                                                .getJdbcConnectionInformation()
                                                .getConnectionProfileHost())) {

                            firstInvalidMessage = updateValidationResult(
                                    panel,
                                    hostText,
                                    Messages.DataStoreAliasWizard_ValidationErrorOptimDirectoryConflict,
                                    firstInvalidMessage);

                            doesConnectionInformationMatch = false;
                        }
                    }

                    if (isPortNumberControlsVisible() && portNumberText != null) {

                        String portNumber = getContext()
                                .getStringProperty("portNumber");
                        if (portNumber == null
                                || !portNumber.equals(optimDirConnectionInformation
                                        .getJdbcConnectionInformation()
                                        .getPortNumber())) {

                            firstInvalidMessage = updateValidationResult(
                                    panel,
                                    portNumberText,
                                    Messages.DataStoreAliasWizard_ValidationErrorOptimDirectoryConflict,
                                    firstInvalidMessage);

                            doesConnectionInformationMatch = false;
                        }
                    }

                    if (isDatabaseControlsVisible() && databaseNameText != null) {
                        String databaseName = getContext()
                                .getStringProperty("database");
                        if (databaseName == null
                                || !databaseName.equals(optimDirConnectionInformation
                                        .getJdbcConnectionInformation()
                                        .getDatabaseName())) {

                            firstInvalidMessage = updateValidationResult(
                                    panel,
                                    databaseNameText,
                                    Messages.DataStoreAliasWizard_ValidationErrorOptimDirectoryConflict,
                                    firstInvalidMessage);

                            doesConnectionInformationMatch = false;
                        }
                    }

                    if (isServerControlsVisible() && serverText != null) {
                        String serverName = getContext()
                                .getStringProperty("server");
                        if (serverName == null
                                || !serverName.equals(optimDirConnectionInformation
                                        .getJdbcConnectionInformation()
                                        .getDatabaseServer())) {

                            firstInvalidMessage = updateValidationResult(
                                    panel,
                                    serverText,
                                    Messages.DataStoreAliasWizard_ValidationErrorOptimDirectoryConflict,
                                    firstInvalidMessage);

                            doesConnectionInformationMatch = false;
                        }
                    }

                   
                    // Mismatches invalidate the page only when the additional-properties box is
                    // clear; with it selected, the conflict messages are still passed to
                    // updateValidationResult but validity is unaffected.
                    if (!doesConnectionInformationMatch && ! addAdditionalPropertiesButton.getSelection() ) {
                        isValid = false;
                    } 
                }
            }
        } catch (NullPointerException e) {
            // Print the trace before rethrowing
            e.printStackTrace();
            throw e;
        }

        // If no messages have been set at this point set the default message
        if (firstInvalidMessage) {
            setMessage(null, IMessageProvider.NONE);
        }

        // The test button follows validity, except that it is forced off while additional
        // properties are selected, which in turn makes onWizardNext skip the test.
        testConnectionButton.setEnabled(addAdditionalPropertiesButton.getSelection() ? false : isValid);

        return isValid;
    }

    /**
     * Copies the four context strings into the text fields, leaving a field untouched when its
     * value is null; unlike onVisible it consults neither the template nor the stored connection
     * information.
     */
    @Override
    protected void prePopulatePage() {

        //pre populate the host name
        String hostName = getContext()
                .getStringProperty("hostName");

        if (hostName != null) {
            panel.getHostText().setText(hostName);
        }


        //pre populate the port number
        String portNumber = getContext()
                .getStringProperty("portNumber");

        if (portNumber != null) {
            panel.getPortNumberText().setText(portNumber);
        }

        //pre populate the server name
        String serverName = getContext()
                .getStringProperty("server");

        if (serverName != null) {
            panel.getServerText().setText(serverName);
        }

        //pre populate the database name
        String databaseName = getContext()
                .getStringProperty("database");

        if (databaseName != null) {
            panel.getDatabaseNameText().setText(databaseName);
        }


        // The jar list is only rebuilt when the context has none; an existing list is just shown
        // again and marked for revalidation.
        populateJarFilesTable();
    }

    @Override
    protected void updateControls() {
        // Each label and field pair uses the same predicate, so the two show and hide together.
        setControlVisible(panel.getHostLabel(), isHostControlsVisible());
        setControlVisible(panel.getHostText(), isHostControlsVisible());
        setControlVisible(panel.getPortNumberLabel(), isPortNumberControlsVisible());
        setControlVisible(panel.getPortNumberText(), isPortNumberControlsVisible());
        setControlVisible(panel.getServerLabel(), isServerControlsVisible());
        setControlVisible(panel.getServerText(), isServerControlsVisible());

        // The caption is set before visibility, so a hidden label already carries the vendor's
        // wording when it is shown later.
        panel.getDatabaseNameLabel().setText(getVendorSpecificDatabaseLabel());
        setControlVisible(panel.getDatabaseNameLabel(), isDatabaseControlsVisible());
        setControlVisible(panel.getDatabaseNameText(), isDatabaseControlsVisible());

        // The packaged-jars button is shown only when the manager defines a packaged driver for
        // the context vendor and version; its enabled state is set separately in
        // updateJDBCDriverVendor.
        setControlVisible(panel.getUseOptimJarsButton(), packagedDriverManager.isPackagedDriverDefined(getContextVendor(), getContextVersion()));
    }




    protected boolean isEditAdditonalPropertiesVisible() {
        // Delegates the vendor rule for JDBC additional properties to WizardConnection.
        return WizardConnection.allowJDBCAdditionalProperties(getContextVendor());
    }

    /**
     * Return if the host controls are visible on this page
     *
     * @return
     */
    protected boolean isHostControlsVisible() {
        // Only a default branch exists, so every vendor id shows and validates the host controls.
        switch (getContextVendorId()) {
            default:
                return true;
        }
    }

    /**
     * Return if the port number controls are visible on this page
     *
     * @return
     */
    protected boolean isPortNumberControlsVisible() {
        switch (getContextVendorId()) {
            // Vendor id 23 is the only id that hides the port; every other id shows it and has it
            // validated.
            case 23:
                return false;
            default:
                // Other databases use a port number
                return true;
        }
    }

    /**
     * Return if the server controls are visible on this page
     *
     * @return
     */
    protected boolean isServerControlsVisible() {
        switch (getContextVendorId()) {
            // Only vendor id 22 shows and validates the server field.
            case 22:
                return true;
            default:
                // Other databases don't use the server controls
                return false;
        }
    }


    /**
     * Return if the database controls are visible on this page
     *
     * @return
     */
    protected boolean isDatabaseControlsVisible() {
        switch (getContextVendorId()) {
            // These six vendor ids show and validate the database field; any other id hides it.
            case 17:
            case 18:
            case 19:
            case 24:
            case 25:
            case 26:
                return true;
            default:
                return false;
        }
    }


    /**
     * Return the database label to be used on the wizard
     *
     * @return
     */
    protected String getVendorSpecificDatabaseLabel() {
        switch (getContextVendorId()) {
            // Ids 18 and 19 get their own captions; the other database ids (17, 24, 25, 26) use
            // the generic database caption.
            case 18:
                // Location
                return Messages.JDBCConnectionPage_Location;
            case 19:
                // SID
                return Messages.JDBCConnectionPage_SID;
            default:
                // Default Database
                return Messages.JDBCConnectionPage_Database;
        }
    }

    protected void populateJarFilesTable() {
        // Read as JarFileEntryWithVendor because this class stores the list through
        // JarFileWithVendorListProperty; validateJarFiles reads the same context list as plain
        // JarFileEntry.
        List<JarFileEntryWithVendor> jarFiles = getContext()
                .getListProperty("jarFiles");

        // If no jars are set, populate the jar list. If they are set, the user
        // is returning to the page after
        // searching for one of the missing jars, so no need to refresh list
        // with default value.
        if (jarFiles == null) {
            String vendorProfileName = getContext()
                    .getStringProperty("vendor");
            String versionName = getContext()
                    .getStringProperty("version");

            DataStoreService datastoreService = DesignDirectoryPlugin
                    .getDefault().getDataStoreService();

            try {
                // Jar names come from the data store service for the vendor and version strings in
                // the context; a null name list yields an empty entry list rather than none.
                List<String> jarFileList = datastoreService.getDriverJarNameList(vendorProfileName, versionName);

                jarFiles = new ArrayList<JarFileEntryWithVendor>();

                if (jarFileList != null) {
                    for (int i = 0, max = jarFileList.size(); i < max; i++) {
                        JarFileEntryWithVendor entry = new JarFileEntryWithVendor(
                                jarFileList.get(i));

                        jarFiles.add(entry);
                    }
                }
            } catch (UnsupportedVendorVersionException e) {
                // A failure is logged and falls through, so an empty list is still stored; because
                // later calls only rebuild on null, the lookup is not retried on later visits.
                OptimDirectoryUIPlugin.getDefault().logException(e);
            } catch (SQLException e) {
                OptimDirectoryUIPlugin.getDefault().logException(e);
            } catch (IOException e) {
                OptimDirectoryUIPlugin.getDefault().logException(e);
            }

            getContext()
                    .addProperty(new JarFileWithVendorListProperty("jarFiles",
                            jarFiles));
            

            // Vendor labels are computed only for a freshly built list; an existing list keeps the
            // labels it already carries.
            updateJDBCDriverVendor();
        }
        
        // Forced on every call so the next validatePage re-checks the possibly new list instead of
        // reusing the cached message.
        jarFileRevalidationRequired = true;
		
		panel.getJarFilesTableViewer().setInput(jarFiles);   
		
		// With at least one row the first is selected and add and edit are enabled; an empty table
		// disables both, since handleButtonSelection works on the selected row.
		if (panel.getJarFilesTableViewer().getTable().getItemCount() > 0) {
    		panel.getJarFilesTableViewer().getTable().select(0);    		
    		panel.getAddButton().setEnabled(true);
			panel.getEditButton().setEnabled(true); 
    	} else {
    		panel.getAddButton().setEnabled(false);
    		panel.getEditButton().setEnabled(false);
    	}
    }

    private String validateHost() {
        String hostName = getContext()
                .getStringProperty("hostName");

        // An empty string still counts as an error because validatePageDetails treats any non-null
        // result as invalid; null means valid.
        if (!validateRequiredValueExists(hostName)) {
            return ""; //$NON-NLS-1$
        }

        return null;
    }
    
    private String validatePort() {
    	String portNumber = getContext().getStringProperty("portNumber");
        if (!validateRequiredValueExists(portNumber)) {
            return ""; //$NON-NLS-1$
        }

        try {
            // Accepts 0 to 65535: "8080" passes, "65536" fails the range, and "80a" throws
            // NumberFormatException; both failures end at the invalid-port message.
            int port = Integer.parseInt(portNumber);
            if (port >= 0 && port < 65536) {
                return null; // valid
            }
        } catch (NumberFormatException e) {
            // invalid
        }
        return Messages.JDBCConnectionPage_PortNumberInvalid;
    }

   

	/**
	 * Validate the jars specified in the table viewer.
	 * 
	 * @return String - if a jar is not found, return an error message or null if valid.
	 */
    protected String validateJarFiles() {
        // If validation has already been performed, and no entries have changed
    	// just return the previous message
    	if (!jarFileRevalidationRequired) {
    		return jarFilePreviousValidationMessage;
    	}

    	// Each entry gets its own validation result, but only the first missing jar's message is
    	// returned and cached.
    	String firstMessage = null;
        List<JarFileEntry> jarFiles = getContext()
                .getListProperty("jarFiles");
        if (jarFiles != null) {

            String vendor = getContextVendor();
            String version = getContextVersion();

            // Without both vendor and version no lookup is made: entries keep their earlier
            // results and null is cached as the message.
            if (vendor != null && !vendor.isEmpty() && version != null && !version.isEmpty()) {
                ModelEntityServiceManager modelServiceManager = DesignDirectoryUI
                        .getDefault().getModelEntityServiceManager();

                // The entity service comes from the model service manager when one is available,
                // otherwise from a PersistenceManagerProperty in the context; with neither, no
                // entry is checked.
                DesignDirectoryEntityService persistenceManager = null;
                if (modelServiceManager != null) {
                    persistenceManager = modelServiceManager.getEntityService();
                }

                if (persistenceManager == null) {

                    PersistenceManagerProperty property = getContext()
                            .getProperty(
                                    PersistenceManagerProperty.PERSISTENCEMANAGER,
                                    PersistenceManagerProperty.class);
                    if (property != null) {
                        persistenceManager = property
                                .getValue();
                    }
                }

                if (persistenceManager != null) {
                    for (JarFileEntry jarFile : jarFiles) {
	        			try {
	    	                String filePath = jarFile.getLabel();
	    	                JDBCDriver jdbcDriver;        
	    	        		// An entry whose label is null or empty gets no repository lookup and
	    	        		// is marked missing.
	    	        		if (filePath != null && !filePath.isEmpty()) {
	    	        			jdbcDriver = DatastoreModelEntity
	    	                            .getJDBCDriversByVendorVersionFile(persistenceManager,
	    	                                    vendor, version, filePath);
	    	        		} else  {
	    	        			jdbcDriver = null;
	    	        		}
	
	
	                        if (jdbcDriver == null) {
	                        	jarFile.setValidationResult(Messages.JDBCConnectionPage_MissingJar);
	                        	if (firstMessage == null) {
	                        		firstMessage = Messages.JDBCConnectionPage_MissingJar;
	                        	}
	                        } else {
	                        	jarFile.setValidationResult(null);
	                        }
	        			} catch (Exception e) {
	        				// A lookup failure is only logged; that entry keeps its previous
	        				// result and does not set firstMessage.
	        				OptimDirectoryUIPlugin.getDefault().getLog().log (
	                                new Status(
	                                	IStatus.ERROR,
	        	                    	"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
	        	                    	"There is an error for getting jdbc driver from repository.", //$NON-NLS-1$
	        	                    	e));
	
						}
					}

               
                }
            } 
        }
        
        // The upload button follows the first row only: enabled when it is a JarFileEntry with no
        // validation result, otherwise disabled, and disabled for an empty table.
        if (panel.getJarFilesTableViewer().getTable().getItemCount() > 0) {
        	panel.getJarFilesTableViewer().getTable().select(0);

        	TableItem item = panel.getJarFilesTableViewer().getTable().getItem(0);
        	if (item.getData() instanceof JarFileEntry && ((JarFileEntry)item.getData()).getValidationResult() == null) {
        		panel.switchUploadButton (true);
        	} else {
        		panel.switchUploadButton (false);
        	}
        } else {
        	panel.switchUploadButton (false);
        }
        
        // Caching both values lets validatePage run on every keystroke without repeating
        // repository lookups until the jar list changes.
        jarFilePreviousValidationMessage = firstMessage;
        jarFileRevalidationRequired = false;
        return firstMessage;
    }

    private String validateDatabaseName() {
        String databaseName = getContext()
                .getStringProperty("database");

        // Empty gives an unworded error; a name longer than DATABASE_NAME_LENGTH (64) characters,
        // as judged by validateValueLength, gives the too-long message.
        if (!validateRequiredValueExists(databaseName)) {
            return ""; //$NON-NLS-1$
        }

        if (!validateValueLength(databaseName, DATABASE_NAME_LENGTH)) {
            return Messages.JDBCConnectionPage_DatabaseNameTooLong;
        }

        return null;
    }


    private String validateServerName() {
        String serverName = getContext()
                .getStringProperty("server");

        // Same rule as the host: only presence is checked.
        if (!validateRequiredValueExists(serverName)) {
            return ""; //$NON-NLS-1$
        }

        return null;
    }

   

    @Override
    public void modifyText(ModifyEvent e) {
        // Each field writes to the same context key that onVisible, prePopulatePage and the
        // validators read, so the value validated is the context copy.
        if (e.widget == hostText) {
            getContext().addStringProperty("hostName",
                    hostText.getText());
        } else if (e.widget == portNumberText) {
            getContext().addStringProperty("portNumber",
                    portNumberText.getText());
        } else if (e.widget == databaseNameText) {
            getContext().addStringProperty("database",
                    databaseNameText.getText());
        } else if (e.widget == serverText) {
            getContext().addStringProperty("server",
                    serverText.getText());
        }

        // Runs on every keystroke; jar checks stay cheap here because of the cached result.
        validatePage();

        return;
    }


    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    @Override
    public void widgetSelected(SelectionEvent e) {
        // Add and edit both open the same file chooser for the selected jar; edit also recomputes
        // vendor labels, which handleButtonSelection itself does after a successful upload.
        if (e.widget == panel.getAddButton()) {
            handleButtonSelection();
            panel.getJarFilesTableViewer().refresh();
            
            // Set after the chooser returns so the following validatePage re-checks the repository
            // for a newly uploaded jar.
            jarFileRevalidationRequired = true;
            validatePage();
        }
        else if (e.widget == panel.getEditButton()) {
            handleButtonSelection();    	    
    	    updateJDBCDriverVendor();
    	    panel.getJarFilesTableViewer().refresh();
    	    jarFileRevalidationRequired = true;
    	    validatePage();
        } 
        else if (e.widget == panel.getEditOptioanlPropButton()) {
            EditAdditionalPropertiesDialog editParameterDialog = new EditAdditionalPropertiesDialog(
                    this.getShell() ,Messages.JDBCConnectionPage_EditAdditionalPropertiesDlgName, Messages.JDBCConnectionPage_EditAdditionalPropertiesDlgTitle, Messages.JDBCConnectionPage_EditAdditionalPropertiesDlgMessage);
            final AdditionalPropertiesProperty initialTableEntriesProperty =(AdditionalPropertiesProperty)this
                    .getContext()
                    .getProperty("jdbcAdditionalPropertiesList");
            // Existing additional properties, if any, seed the dialog's table.
            if (initialTableEntriesProperty != null){
                Properties initialTableEntries = initialTableEntriesProperty.getValue();
                editParameterDialog.setInitialTableEntries(initialTableEntries);
            }
            // 0 is the JFace OK return code; on cancel the context list is left as it was.
            if(editParameterDialog.open() == 0){
                 Properties additionalProperties = editParameterDialog.getTableEntries();
                 this.getContext().addProperty(
                         new AdditionalPropertiesProperty("jdbcAdditionalPropertiesList", additionalProperties));
                 validatePage();
            }
        }
        else if (e.widget == testConnectionButton) {
            // A manual test marks the page complete on success and incomplete on failure.
            boolean success = testConnection();
            setPageComplete(success);
        } else if (e.widget == useOptimJarsButton) {
            // The confirmation text is formatted with the context vendor and version.
            boolean ok = MessageDialog.openConfirm(getShell(), Messages.JDBCConnectionPage_ConfirmRevertJDBCDriverJarsTitle,
                    MessageFormat.format(Messages.JDBCConnectionPage_ConfirmRevertJDBCDriverJarsMessage, new String[] { getContextVendor(),  getContextVersion()} )); 

            if (ok) {
                // ok is reused for the upload result, which picks the status message shown after
                // validation.
                ok = packagedDriverManager.uploadPackagedDriver(getContextVendor(), getContextVersion());
                // The jars are validated again before the status is shown, which validatePage
                // would clear.
                jarFileRevalidationRequired = true;
                validatePage();
                if (ok) {
                    setMessage (Messages.JDBCConnectionPage_RevertJDBCDriverJarsSuccessStatus, IMessageProvider.NONE);
                } else {
                    setMessage (Messages.JDBCConnectionPage_RevertJDBCDriverJarsFailureStatus, IMessageProvider.NONE);       
                }
            }       
            // Vendor labels and the button state are refreshed even when the user cancels.
            updateJDBCDriverVendor ();
            panel.getJarFilesTableViewer().refresh();       
            
        } else if (e.widget == addAdditionalPropertiesButton) {
         

            // The selection is mirrored into the context before revalidation, which then enables
            // or disables the test button to match.
            getContext().addBooleanProperty(
                    "additionalPropertiesPage",
                    addAdditionalPropertiesButton.getSelection());
            
            validatePage();

        }
    }

    /**
     * Retrieve ConnectionInforamtion from context, filling in additional
     * information.
     * 
     * @return
     */
    public ConnectionInformation updateSelectionConnectionInformationFromContext() {

                    
        // Returns null without a context; otherwise the connection information stored in the
        // context, created from context values if absent, after the template's driver settings
        // have been merged in.
        if ( getContext() != null) {
            
            ConnectionInformationProperty selectionInfoProperty = getContext()
                    .getProperty(ConnectionInformationProperty.CONNECTIONINFORMATION, ConnectionInformationProperty.class);

            ConnectionInformationProperty templateInfoProperty = getContext()
                     .getProperty("selectedTemplate", ConnectionInformationProperty.class);

           /*
            * Override "org.eclipse.datatools.connectivity.db.driverClass" and
            * driverDefinitionName, and driverTemplateId with the value from selected template
            */

            if (templateInfoProperty != null && selectionInfoProperty != null) {
                
                // Runs before the stored value is read, so the object returned below already
                // carries the template's URL and driver keys.
                this.overrideDriverProperties(selectionInfoProperty, templateInfoProperty);
            }   
       
            ConnectionInformation selectedConnectionInformation  = null;

            if (selectionInfoProperty != null) {
                selectedConnectionInformation = selectionInfoProperty
                        .getValue();
            }

            // The data store service is looked up for the default directory connection by its
            // service id; if none is found, the stored information is returned unfilled, or null
            // when none is stored.
            DataStoreService dataStoreService = DesignDirectoryUI
                    .getDefault()
                    .getEntityServiceManager()
                    .getDirectoryEntityService(
                            DesignDirectoryUI.getDefault()
                                    .getDefaultConnection(),
                            "com.ibm.nex.core.entity.directory.datastoreService", //$NON-NLS-1$
                            DataStoreService.class);

            if (dataStoreService != null) {
                if (selectedConnectionInformation == null) {

                    // The connection information is not currently set on
                    // the context. Set it.
                    selectedConnectionInformation = WizardConnection
                            .createConnectionInformationFromContext(
                                    getContext(),
                                    dataStoreService);

                    // A newly created object is stored in the context so later calls and pages
                    // reuse it instead of creating another.
                    if (selectedConnectionInformation != null) {
                        getContext()
                                .addProperty(new ConnectionInformationProperty(
                                        ConnectionInformationProperty.CONNECTIONINFORMATION,
                                        selectedConnectionInformation));
                    }
                }
                
                if (selectedConnectionInformation != null) {
                    
                    // Whether found or new, the object is refreshed from the current context
                    // values, so edits made since it was stored are applied.
                    WizardConnection.fillConnectionInformationFromPropertyContext(
                            getContext(),
                            selectedConnectionInformation);
                }
            }

            return selectedConnectionInformation;
        }

        return null;
    }


    /**
     * Copies the template's URL and three driver keys into the context's connection information
     * whenever the template value is non-empty and differs; for example a template driver class
     * "a.B" replaces a stored "a.C" or fills a missing one. Only the three map keys set isChanged,
     * which re-adds the property to the context; the URL is written into the same object in place.
     */
    private void overrideDriverProperties (ConnectionInformationProperty originalConnectionInfo,  ConnectionInformationProperty selectedTemplateConnectionInfo) {
        boolean isChanged = false;
        if(originalConnectionInfo!= null &&  selectedTemplateConnectionInfo != null ) {
            String selectedConnectionURL = selectedTemplateConnectionInfo.getValue().getJdbcConnectionInformation().getUrl(false);
            String originalConnectionURL =originalConnectionInfo.getValue().getJdbcConnectionInformation().getUrl(false);

            if(selectedConnectionURL!= null && !selectedConnectionURL.isEmpty() && ! selectedConnectionURL.equals(originalConnectionURL)) {
                originalConnectionInfo.getValue().getJdbcConnectionInformation().setUrl(selectedConnectionURL);
            }

            // Override the DRIVER_CLASS if the one on selectedTemplateConnectionInfo is not null 

            String key = "org.eclipse.datatools.connectivity.db.driverClass"; //$NON-NLS-1$
            Map<String,String> selectedConnectionInfoAdditionalMap=  selectedTemplateConnectionInfo.getValue().getJdbcConnectionInformation().getAdditionalProperties();
            Map<String,String> originalConnectionInfoAdditionalMap =  originalConnectionInfo.getValue().getJdbcConnectionInformation().getAdditionalProperties();

            String selectedTemplateDriverClass= selectedConnectionInfoAdditionalMap.get(key);
            String originalDriverClass=    originalConnectionInfoAdditionalMap.get(key);
			// An empty or null template value never clears the stored one; only non-empty,
			// differing values are copied.
			if(selectedTemplateDriverClass!=null && !selectedTemplateDriverClass.isEmpty() && !selectedTemplateDriverClass.equals(originalDriverClass) ){
				originalConnectionInfoAdditionalMap.put(key, selectedTemplateDriverClass);
				isChanged = true;
			}


            // Override the DRIVER_DEFINITION_NAME if the one on selectedTemplateConnectionInfo is not null 
            key = "driverDefinitionName"; 
			String selectedTemplateDriverDefinitionName = selectedConnectionInfoAdditionalMap
					.get(key);
			String originalDriverDefinitionName = originalConnectionInfoAdditionalMap
					.get(key);
			if (selectedTemplateDriverDefinitionName != null
					&& !selectedTemplateDriverDefinitionName.isEmpty()
					&& !selectedTemplateDriverDefinitionName
							.equals(originalDriverDefinitionName)) {
				originalConnectionInfoAdditionalMap.put(key,
						selectedTemplateDriverDefinitionName);
				isChanged = true;
			}

            // Override the DRIVER_TEMPLATE_ID if the one on selectedTemplateConnectionInfo is not null 
            key = "driverTemplateId"; 
			String selectedTemplateId = selectedConnectionInfoAdditionalMap
					.get(key);
			String originalDriverTemplateId = originalConnectionInfoAdditionalMap
					.get(key);
			if (selectedTemplateId != null && !selectedTemplateId.isEmpty()
					&& !selectedTemplateId.equals(originalDriverTemplateId)) {
				originalConnectionInfoAdditionalMap.put(key, selectedTemplateId);
				isChanged = true;
			}

      

            if (isChanged) {
                // Re-adding the same property object stores it under its key again, so the context
                // holds the merged values.
                getContext().addProperty(originalConnectionInfo);
            }

        }
    }
    /**
     * Test the connection
     * 
     * @return
     */
    public boolean testConnection() {
        // Rebuilds the connection information from the context first, so the test uses the values
        // currently in the fields.
        this.selectedConnectionInformation = updateSelectionConnectionInformationFromContext();
        DatabaseConnectionFactory connectionFactory = Activator.getDefault()
                .getConnectionFactory();

        if (connectionFactory != null) {
           
            try {
                // Applies the template and manages the driver jar list before the profile is
                // created; a failure in any of these steps is caught below and shown as the page
                // error.
                updateConnectionBasedOnTemplate(selectedConnectionInformation);

                // connectionProfile is got after embedded Jars are downloaded

                IConnectionProfile connectionProfile = connectionFactory
                        .createConnectionProfile(selectedConnectionInformation);
               
                // A null profile fails without setting any message.
                if (connectionProfile == null) {
                    return false;
                }


                // run test connection in background
                TestConnectionOperation operation = new TestConnectionOperation(
                        connectionProfile);
                // run(true, true, …) forks the operation off the UI thread and allows cancelling;
                // the call returns only when the operation has finished.
                getContainer().run(true, true, operation);

                Throwable t = operation.getTestConnectionException();
                // A null exception means the ping succeeded, since only then is
                // testConnectionException left unset.
                if (t == null) {
                    setErrorMessage(null);
                    setMessage(Messages.JDBCConnectionPage_ConnectionSucceeded,
                            IMessageProvider.NONE);
                    return true;
                } else {
                    // The failure is logged with its stack trace and its localized text becomes
                    // the page error; the false result also makes onWizardNext refuse to advance.
                    OptimDirectoryUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.dir.extensions", t.getMessage(), t); //$NON-NLS-1$
                    setErrorMessage(t.getLocalizedMessage());
                    return false;
                }

            } catch (Exception e1) {
                // Exceptions from the template update, profile creation or the run itself,
                // including interruption, are logged and shown in the same way.
                DesignDirectoryUI.getDefault().logException(e1);
                setErrorMessage(e1.getLocalizedMessage());
                return false;
            }
        }

        return false;
    }

    /**
     * Test Connection Operation
     */
    private class TestConnectionOperation extends WorkspaceModifyOperation {
        private IConnectionProfile connectionProfile;
        private Throwable testConnectionException;
        // 15 seconds time out
        long timeoutLimit = 15 * 1000;
        /**
         * Poll interval, subtracted from timeoutLimit on each pass; testConnection builds a new
         * operation for every test, so each starts with the full 15000 ms.
         */
        long sleepDuration = 1000;// 1 second

        public TestConnectionOperation(IConnectionProfile connectionProfile) {
            this.connectionProfile = connectionProfile;
        }

        @Override
        protected void execute(final IProgressMonitor monitor)
                throws CoreException, InvocationTargetException,
                InterruptedException {

            if (connectionProfile != null) {

                // The ping runs on its own thread so the polling loop can give up on a connection
                // attempt that never returns.
                Thread testConnectionThread = new Thread() {

                    @Override
                    public void run() {

                        try {
                            IConnection con = PingJob
                                    .createTestConnection(connectionProfile);

                            if (con != null) {

                                testConnectionException = PingJob
                                        .getTestConnectionException(con);

                                // The test connection is closed once its exception has been read.
                                con.close();
                            } else {
                                testConnectionException = new IllegalStateException("The test connection is null"); //$NON-NLS-1$
                            }
                        } catch (Throwable t) {
                            // Any throwable, including errors raised while loading the driver, is
                            // recorded instead of escaping the thread.
                            testConnectionException = t;
                        }

                    }
                };
                testConnectionThread.start();
                // Starting at 15000 ms, each pass checks the limit, subtracts 1000 and sleeps one
                // second. After 15 passes the limit is 0, so if the thread is still running on the
                // 16th pass it is interrupted and a timeout exception is recorded; a thread that
                // finishes sooner ends the loop at the next state check.
                do {
                    if (timeoutLimit <= 0
                            && testConnectionThread.getState() != Thread.State.TERMINATED) {
                        // The operation returns right after interrupting, without waiting for the
                        // ping thread to stop.
                        testConnectionThread.interrupt();
                        testConnectionException = new Exception(Messages.JDBCConnectionPage_ConnectionTimedOut);
                        return;
                    }
                    timeoutLimit = timeoutLimit - sleepDuration;
                    Thread.sleep(sleepDuration);

                } while (testConnectionThread.getState() != Thread.State.TERMINATED);
            } else {
                throw new IllegalStateException("The connectionProfile is null"); //$NON-NLS-1$                                                            
            }
        }

        public Throwable getTestConnectionException() {
            return testConnectionException;
        }

    }

    /**
     * Update Connection Information based on template
     * 
     * @param connectionInformation
     * @throws MissingDriverJarException
     * @throws UnsupportedVendorVersionException
     * @throws SQLException
     * @throws IOException
     */
    protected void updateConnectionBasedOnTemplate(
            ConnectionInformation connectionInformation)
            throws MissingDriverJarException,
            UnsupportedVendorVersionException, SQLException, IOException {

        DataStoreService datastoreService = DesignDirectoryPlugin.getDefault()
                .getDataStoreService();
        DatabaseConnectionManager connectionManager = DesignDirectoryUI
                .getDefault().getDatabaseConnectionManager();
        // Both services are required; without either an IllegalStateException is thrown, which
        // testConnection catches and shows as the page error.
        if (datastoreService == null || connectionManager == null) {
            throw new IllegalStateException(
                    "Database connection manager is null"); //$NON-NLS-1$
        }
        // The information is first updated from its template and tagged as a data store alias, and
        // only then does the connection manager handle its jar list.
        datastoreService.updateBasedOnTemplate(connectionInformation);
        connectionInformation.setDatastoreType(DataStoreType.DS_ALIAS
                .getLiteral());
        connectionManager.manageJarList(connectionInformation);

    }

    /**
     * Enable the upload button when the selected jar file entry is valid.
     */
    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        // Only the first selected element is checked; an empty selection or a non-jar element
        // leaves the upload button as it was.
        ISelection selection = event.getSelection();

        if (selection instanceof IStructuredSelection) {
            Object[] objects = ((IStructuredSelection) selection).toArray();
            if (objects.length > 0 && objects[0] instanceof JarFileEntry) {
            	if (((JarFileEntry)objects[0]).getValidationResult() == null) {
            		panel.switchUploadButton (true);
            	} else {
            		panel.switchUploadButton (false);
            	}
            }
        }
    }
    
    protected void handleButtonSelection() {

        // Replaces the selected row's jar. The row index is used directly on the context list, so
        // the table must show that list in the same order.
        List<JarFileEntry> jarFiles = getContext()
        		.getListProperty("jarFiles");
        if (jarFiles != null) {
	    	int index = panel.getJarFilesTableViewer().getTable().getSelectionIndex();
	    	// An index outside the list, such as -1 when nothing is selected, does nothing.
	    	if (index >= 0 && index < jarFiles.size()) {
		    	JarFileEntry entry = jarFiles.get(index);
		    	String jarFileName = entry.getLabel();
		    	if (jarFileName != null && ! jarFileName.isEmpty()) {
			        FileDialog dlg = new FileDialog(getShell());
			        dlg.setFileName(jarFileName);
		
			        // The dialog is filtered to the expected jar's extension, for example
			        // "driver.jar" gives the filter "*.jar"; a name without a dot gets no filter.
			        int suffixIndex = jarFileName.lastIndexOf('.');
			        if (suffixIndex >= 0 && suffixIndex < jarFileName.length()) {
			        	dlg.setFilterExtensions(new String[] {"*" + jarFileName.substring(suffixIndex)});
			        }
			        
			        String fullPath = dlg.open();
		
			        if (fullPath != null) {
			        	String fullPathName;
			        	// The chosen path's last segment must equal the expected name ignoring
			        	// case; picking ".../Driver.JAR" for "driver.jar" is accepted, while
			        	// "other.jar" gets the wrong-jar error.
			        	suffixIndex = fullPath.lastIndexOf(File.separator);
		    			if (suffixIndex >= 0 && suffixIndex < fullPath.length() - 1) {
		    				fullPathName = fullPath.substring(suffixIndex + 1);
		    			} else {
		    				fullPathName = fullPath;
		    			}
		    			
		    			if (jarFileName.equalsIgnoreCase(fullPathName)) {
				        	File file = new File(fullPath);										        	
				        	// A chosen file that does not exist gets the missing-jar error instead
				        	// of an upload.
				        	if (file.exists()) {
				        		List<File> jarFileList = new ArrayList<File>();
				        		jarFileList.add(file);
				        					
					            DataStoreService dataStoreService = DesignDirectoryUI.getDefault().getEntityServiceManager().getDirectoryEntityService(DesignDirectoryUI.getDefault().getDefaultConnection(), "com.ibm.nex.core.entity.directory.datastoreService", DataStoreService.class); //$NON-NLS-1$
					            String vendor = getContextVendor();
					            String version = getContextVersion();
					            
								// Without the data store service the chosen file is not uploaded
								// and no message is shown.
								if (dataStoreService != null){
									try{							
										// Jar file version check 
										if(jarFileName.equalsIgnoreCase("ojdbc6.jar") || jarFileName.equalsIgnoreCase("ojdbc8.jar")) 
											dataStoreService.isValidJarVersion(file.getAbsolutePath(), vendor, version);
									} catch (UnsupportedVendorVersionException e) {
										MessageDialog.openError(getShell(), Messages.JDBCConnectionPage_MissingJarFileTitle, e.getMessage());
									} catch (IOException e) {
										DesignDirectoryUI.getDefault().logException(e);
									}
									
									try {
										// The single chosen file is uploaded for the context
										// vendor and version; on success vendor labels are
										// recomputed and upload is enabled, while failures are
										// only logged.
										dataStoreService.uploadDriverJars(vendor, version, jarFileList);
										updateJDBCDriverVendor();
										panel.switchUploadButton (true);
									} catch (UnsupportedVendorVersionException ex) {
										DesignDirectoryUI.getDefault().logException(ex);
									} catch (SQLException ex){
										DesignDirectoryUI.getDefault().logException(ex);
									} catch (IOException ex){
										DesignDirectoryUI.getDefault().logException(ex);
									}								
								}
				        	} else {
				        		MessageDialog.openError(getShell(), Messages.JDBCConnectionPage_MissingJarFileTitle, Messages.JDBCConnectionPage_MissingJarFileMessage);
				        	}
		    			} else {
		    				MessageDialog.openError(getShell(), Messages.JDBCConnectionPage_WrongJarFileTitle, Messages.JDBCConnectionPage_WrongJarFileMessage);
		    			}
			        }		        
		    	}
	    	}
        }
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent event) {
        String propertyName = event.getProperty();
        // Revalidates on vendor, version, database, userName and password changes made through the
        // context; other property names are ignored.
        if(propertyName.equals("vendor")) {
           
            validatePage();
        } else if (propertyName.equals("version")) {           
            validatePage();

        } else if (propertyName.equals("database")) {           
            validatePage();
        } else if (propertyName.equals("userName")) {
           
            validatePage();
        } else if (propertyName.equals("password")) {
            validatePage();
        }

    }

    @Deprecated
    private void updateEditOptioanlPropButtonLabel() {
        // Chooses the add or edit caption by whether the context's additional-properties list is
        // empty; with no such property the caption is left unchanged.
        AdditionalPropertiesProperty additionalPropertiesProperty = (AdditionalPropertiesProperty) getContext()
                .getProperty("jdbcAdditionalPropertiesList");
        if (additionalPropertiesProperty != null) {
            Properties additionalProperties = additionalPropertiesProperty.getValue();

            if (additionalProperties == null || additionalProperties.isEmpty()) {
                panel.getEditOptioanlPropButton().setText(Messages.JDBCConnectionPanel_ButtonLabelAddAdditionalProperties);
            } else {
                panel.getEditOptioanlPropButton().setText(Messages.JDBCConnectionPanel_ButtonLabelEditAdditionalProperties);
            }
        }
    }

    /*
     * Check for conflict with design directory, as in NativeConnectionPage.
     */
    protected boolean validateConflict() {
        // Returns true unconditionally; the directory conflict check itself is made in
        // validatePageDetails.
        return true;
    }

    /**
     * True when the context holds user additional properties (as loaded from an existing alias).
     */
    private boolean isAdditionalPropertyPageEnabled() {
        // An absent property, a null value and an empty Properties all count as not enabled.
        AdditionalPropertiesProperty additionalPropertiesProperty = (AdditionalPropertiesProperty) getContext()
                .getProperty("jdbcAdditionalPropertiesList");
        return additionalPropertiesProperty != null && additionalPropertiesProperty.getValue() != null
                && !additionalPropertiesProperty.getValue().isEmpty();
    }

    /**
     * Labels each jar as packaged or user-supplied by asking the manager about the context vendor,
     * version and jar label, then enables the packaged-jars button only when at least one jar is
     * user-supplied. An empty list leaves allPackaged true and disables the button; a missing list
     * returns before the button is touched.
     */
    private void updateJDBCDriverVendor() {
        List<JarFileEntryWithVendor> jarFiles = getContext()
                .getListProperty("jarFiles");
        boolean allPackaged = true;
        
        if (jarFiles == null) {
            return;
        }

        for (JarFileEntryWithVendor jarFile : jarFiles) {
            if (packagedDriverManager.isDriverUploadedWithPackagedJar(getContextVendor(), getContextVersion(), jarFile.getLabel()) ){
                jarFile.setVendor (Messages.JDBCConnectionPage_VendorColumnIsOptimJDBCDriverJar);
            } else {
                jarFile.setVendor (Messages.JDBCConnectionPage_VendorColumnIsUserJDBCDriverJar);
                allPackaged = false;
            }
        }
        
        useOptimJarsButton.setEnabled(! allPackaged);
    }
    
    /**
     * Adds the vendor caption shown in column 2; it is an empty string until
     * updateJDBCDriverVendor sets it.
     */
    class JarFileEntryWithVendor extends JarFileEntry {
    	private String vendor = "";

		public JarFileEntryWithVendor(String label) {
            super(label);
        }

		public void setVendor (String val) {
			vendor = val;
		}
		
		public String getVendor() {
			return vendor;
		}
    }
    
    class JarFilesTableViewerWithVendorLabelProvider extends JarFilesTableViewerLabelProvider {

        public JarFilesTableViewerWithVendorLabelProvider(TableViewer jarFilesTableViewer) {
            super(jarFilesTableViewer);
        }

        public String getColumnText(Object element, int columnIndex) {
            // Column index 2 is the vendor column; a plain JarFileEntry in that column still goes
            // to the base provider.
            if (columnIndex == 2 && element instanceof JarFileEntryWithVendor) {
                return ((JarFileEntryWithVendor)element).getVendor();
            }
            
            return super.getColumnText (element, columnIndex);
        }
    }
    
    /**
     * Typed wrapper so the vendor-aware entries can be stored under the jarFiles key through
     * addProperty.
     */
    class JarFileWithVendorListProperty extends ListProperty<JarFileEntryWithVendor> {

        /**
         * Construct a new ListProperty
         *
         * @param propertyName The key for the ListProperty
         * @param propertyValue The value of the ListProperty
         */
        public JarFileWithVendorListProperty(String propertyName, List<JarFileEntryWithVendor> propertyValue) {
                super(propertyName, propertyValue);
        }
    }
   
}
