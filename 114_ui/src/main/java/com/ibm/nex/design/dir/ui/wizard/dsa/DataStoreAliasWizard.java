/*
 * Collects the connection properties of a data store alias through a series of wizard pages that
 * all read and write one shared property context, then registers the alias when the user finishes.
 * Finishing first needs a connected default directory connection that has a name, a native connect
 * string, a user and a password. It then checks the PR0CNFG executable, runs a background query to
 * confirm that any chosen existing stored procedures are present, and launches PR0CNFG. Only when
 * that launch succeeds is the data store record inserted or updated and a notification posted.
 * Changes to context properties switch the Kerberos and additional-properties pages between
 * skipped and shown.
 */
package com.ibm.nex.design.dir.ui.wizard.dsa;

import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.datastore.service.DefaultDataStoreService;
import com.ibm.nex.core.entity.service.manager.EntityServiceManagerPlugin;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.database.common.NativeConnectionInformation;
import com.ibm.nex.database.connectivity.Activator;
import com.ibm.nex.database.connectivity.DatabaseConnectionFactory;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.CharacterSetPage;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.StoredProceduresPage;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.ConnectionPropertyProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.PersistenceManagerProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.VendorInfoManager;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.WizardConnection;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.notification.NotificationCenter;
import com.ibm.nex.design.dir.notification.NotificationType;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.actions.DatabaseConnectionRunnable;
import com.ibm.nex.design.dir.ui.util.ConnectionInformationProperty;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;
import com.ibm.nex.ois.pr0cmnd.util.OptimRegistryQueryManager;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;
import com.ibm.nex.ois.pr0cmnd.util.StoredProcedureAction;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * The protected hooks (title, creating-alias flag, editability flags and launchPr0cnfg) return
 * fixed values or behaviour here, and a subclass can override them to change the wizard without
 * touching the finish logic.
 */
@SuppressWarnings("nls")
public class DataStoreAliasWizard extends AbstractPropertyContextWizard implements INewWizard, IPropertyChangeListener {
    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010 \ufffd Copyright Sample Software\ufffd Ltd. 2017";

    /**
     * Page references are kept so that performFinish and propertyChange can reach the pages later.
     * All six stay null when addPages takes the error branch because PR0CNFG is already running.
     */
    protected NativeConnectionPage nativeConnectionPage;
    
    protected KerberosPage kerberosPage;
    
    protected JDBCConnectionPage jdbcConnectionPage;
    
    protected CharacterSetPage characterSetPage;
    
    protected AdditionalPropertiesPage additionalPropertiesPage;
    
    protected StoredProceduresPage storedProceduresPage;

    
    
    /** flag indicating that the PR0CNFG executable is currently running */
    private boolean pr0ConfigExecutableRunning;

    /**
     * The wizard listens on the inherited context before any page exists, so that propertyChange
     * can show or skip pages as soon as pages write properties.
     */
    public DataStoreAliasWizard() {
        context.addPropertyChangeListener(this);
        setWindowTitle(getWizardTitleString());
        // A progress monitor is required because performFinish runs the stored-procedure check
        // through getContainer().run with a forked, cancellable operation.
        setNeedsProgressMonitor(true);
        setDefaultPageImageDescriptor(OptimDirectoryUIPlugin.getImageDescriptor("icons/wizard/dbAliasWizard.gif")); //$NON-NLS-1$
    }

    /**
     * Utility function used to return the string used for the title for this wizard
     * @return the wizardTitleString to be used
     */
    protected String getWizardTitleString() {
        return Messages.DataStoreAliasWizard_NewDataStoreAlias;
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        // First make sure that the PR0CNFG executable is not currently running
        if(PrivateOptimDirectoryHelper.isPr0ConfigExecutableRunning()) {
            // init runs before addPages, which reads this flag to choose between the error page
            // and the normal pages. The flag is set only here and never cleared, so the wizard
            // stays in error mode for its whole lifetime.
            pr0ConfigExecutableRunning = true;
        }
    }


    public void addPages() {
        // When the executable is running, only a single error page is added and none of the page
        // fields are assigned.
        if(pr0ConfigExecutableRunning) {
            // put up page indicating that the pr0cnfg executable is running
            ErrorDisplayWizardPage errorDisplayPage = new ErrorDisplayWizardPage(
                    "errorDisplayPage", Messages.DataStoreAliasWizard_ConfigurationErrorTitle, null); //$NON-NLS-1$
            errorDisplayPage.setDescription(Messages.DataStoreAliasWizard_ConfigurationErrorMessage); 
            addPage(errorDisplayPage);
        }
        else {
            // Pages are added in navigation order: native connection, Kerberos, JDBC, additional
            // properties, character set and stored procedures.
            nativeConnectionPage = new NativeConnectionPage(
                    "nativeConnectionPage", Messages.DataStoreAliasWizard_NativeConnectionProperties, null); //$NON-NLS-1$
            nativeConnectionPage
                    .setDescription(Messages.DataStoreAliasWizard_EnterNativeConnectionProperties); 
            addPage(nativeConnectionPage);
            
            kerberosPage = new KerberosPage(
                    "kerberosPage", Messages.DataStoreAliasWizard_Kerboros, null); //$NON-NLS-1$
            kerberosPage
            .setDescription(Messages.DataStoreAliasWizard_EnterKerberosInfo); 
            // Skipped by default. propertyChange clears the skip once the
            // dbAliasKerberosAuthEnabled context property becomes true.
            kerberosPage.setSkip(true);
            addPage(kerberosPage);

            jdbcConnectionPage = new JDBCConnectionPage(
                    "jdbcConnectionPage",Messages.DataStoreAliasWizard_JdbcConnectionProperties, null); //$NON-NLS-1$
            jdbcConnectionPage
                    .setDescription(Messages.DataStoreAliasWizard_EnterJdbcConnectionProperties);
            addPage(jdbcConnectionPage);

            additionalPropertiesPage = new AdditionalPropertiesPage("additionalPropertiesPage", "Additional Properties", null);
            additionalPropertiesPage.setDescription(Messages.DataStoreAliasWizard_EnterAdditionalProperties);
            // Also skipped by default, until the additionalPropertiesPage context property is set
            // true.
            additionalPropertiesPage.setSkip(true);
            addPage(additionalPropertiesPage);

            characterSetPage = new CharacterSetPage(
                    "characterSetPage",Messages.DataStoreAliasWizard_CharacterSet, null); //$NON-NLS-1$
            characterSetPage.setDescription(Messages.DataStoreAliasWizard_EnterCharacterSet);
            addPage(characterSetPage);

            // add more pages to the wizard
            storedProceduresPage = new StoredProceduresPage(
                    "storedProceduresPage", Messages.DataStoreAliasWizard_RunTimeStoredProcedures, null); //$NON-NLS-1$
            storedProceduresPage.setDescription(Messages.DataStoreAliasWizard_EnterStoredProcedures);
            addPage(storedProceduresPage);
        }
    }

    /**
     * Utility function used to determine if this wizard is creating a DB Alias.
     * @return true if creating DB Alias
     */
    protected boolean isCreatingDBAlias() {
        // Fixed to true in this wizard, as are the two editability hooks below. An overriding
        // subclass can return false instead.
        return true;
    }
    
    /**
     * Utility function used to determine if the dsa name is editable.
     * @return true if editable
     */
    protected boolean isDsaNameEditable() {
        return true;
    }
    
    /**
     * Utility function used to determine if all the native properties are editable
     * @return true if editable
     */
    protected boolean isEveryNativePropertyEditable() {
        return true;
    }

    /**
     * Returns true only when every precondition holds, PR0CNFG launches successfully and the data
     * store is then stored. A missing piece of the directory connection (manager, connected
     * default connection, non-empty name, connection information, native information, connect
     * string, user or password) falls through to the final return false with no message, which
     * keeps the wizard open.
     */
    @Override
	public boolean performFinish() {

    	DesignDirectoryPlugin designDirectoryPlugin = DesignDirectoryPlugin.getDefault();
    	// The directory connection used for PR0CNFG comes from the design directory plugin's
    	// connection manager, not from anything entered on the wizard pages.
    	DatabaseConnectionManager databaseConnectionManager = designDirectoryPlugin.getDatabaseConnectionManager();
    	if (databaseConnectionManager != null) {
	    	DatabaseConnection databaseConnection = databaseConnectionManager.getDefaultDatabaseConnection();
	    	if (databaseConnection != null && databaseConnection.isConnected()) {
		    	String optimDirName = databaseConnection.getName();
		        if (optimDirName != null && !optimDirName.isEmpty()) {
		        	ConnectionInformation optimDirConnectionInformation = databaseConnection.getConnectionInformation();
		        	if (optimDirConnectionInformation != null) {
		        		NativeConnectionInformation nativeConnectionInformation =
		        			optimDirConnectionInformation.getNativeConnectionInformation();
		        		if (nativeConnectionInformation != null) {
				        	String connectString = nativeConnectionInformation.getConnectString();		        
				        	String optimDirUserName = optimDirConnectionInformation.getUserName();
				        	String optimDirPassword = optimDirConnectionInformation.getPassword();
				        	// Default qualifier is named creatorId in the pr0cnfg context.
				        	// CreatorId will be a schema for the Optim repository.
				        	String creatorId = optimDirConnectionInformation.getJdbcConnectionInformation().getDefaultSchema();
		
			                if (connectString != null && optimDirUserName != null && optimDirPassword != null) {
			        	        // When the executable is reported invalid but no error message is
			        	        // available, the finish continues. Only a non-null message opens
			        	        // the dialog and blocks it.
			        	        if(!PrivateOptimDirectoryHelper.isValidPr0ConfigExecutable()){
			                        // show the pr0cnfg executable failure
			        	            String message = PrivateOptimDirectoryHelper.getErrorMessagePr0ConfigExecutable();
			        	            if(message != null) {
			        	                MessageDialog.openError(getShell(), Messages.DataStoreAliasWizard_Pr0cnfgFailureTitle, message);
			        	                return false;
			        	            }
			        	        }

			        	        // Make sure the existing stored procedures can be found before finishing
			                    CheckStoredProcedureOperation checkStoredProcedureOperation = new CheckStoredProcedureOperation(getContext());
			                    
			                    // run(true, true, ...) forks the check off the UI thread and
			                    // allows cancelling. Both exception types are only logged, so the
			                    // result flag is still read below.
			                    try {
			                        // Run the check on another Thread
			                        getContainer().run(true, true, checkStoredProcedureOperation);
			                    } catch (InvocationTargetException e) {
			                    	OptimDirectoryUIPlugin.getDefault().logException(e);
			                    } catch (InterruptedException e) {
			                    	OptimDirectoryUIPlugin.getDefault().logException(e);
			                    }
			                    
			                    // The flag is set only when the user chose existing stored
			                    // procedures and the verification query returned no row. In every
			                    // other case the finish goes on.
			                    if (checkStoredProcedureOperation.isInvalidStoredProcedureAction()) {
			                        // this is an invalid selection, so do not proceed with the finish.
			                        // pop up an error dialog and return
			                        
			                        String vendor = getSafeStringProperty(getContext(), "vendor");
			                        if(VendorProfile.DB2UDB.getVendorName().equals(vendor) ||
			                                VendorProfile.DB2ZOS.getVendorName().equals(vendor)) {
			                            MessageDialog.openError(getShell(), Messages.DataStoreAliasWizard_PlansFailureTitle, Messages.DataStoreAliasWizard_PlansFailureMessage);
			                        }
			                        else if(VendorProfile.ORACLE.getVendorName().equals(vendor)) {
			                            MessageDialog.openError(getShell(), Messages.DataStoreAliasWizard_PackagesFailureTitle, Messages.DataStoreAliasWizard_PackagesFailureMessage);
			                        }
			                        else if(VendorProfile.NETEZZA.getVendorName().equals(vendor)) {
			                            MessageDialog.openError(getShell(), Messages.DataStoreAliasWizard_StoredProcedureFailureTitle, 
			                                    Messages.DataStoreAliasWizard_StoredProcedureSchemaFailureMessage);
			                        }
			                        else {
			                            MessageDialog.openError(getShell(), Messages.DataStoreAliasWizard_StoredProcedureFailureTitle, Messages.DataStoreAliasWizard_StoredProcedureFailureMesssage);
			                        }
			                        
			                        return false;
			                    }

			                    // Called only when both the character set and stored procedures
			                    // pages are skipped. It runs before launchPr0cnfg, so any context
			                    // changes it makes are visible to the launch.
			                    if (characterSetPage.shouldSkip() && storedProceduresPage.shouldSkip()) {
			                    	jdbcConnectionPage.onWizardNext();
			                    }
		        	  
			                	// The data store is written only after PR0CNFG has launched
			                	// successfully. If that write fails, creatOrUpdateDatastore
			                	// returns false and the wizard stays open with no further message.
			                	if (launchPr0cnfg(databaseConnection, optimDirName, connectString, creatorId, optimDirUserName, optimDirPassword)) {
			                		return creatOrUpdateDatastore();
			                	} else {
			                        MessageDialog.openError(getShell(),
			                        		Messages.DataStoreAliasWizard_Pr0cnfgFailureTitle,
			                        		Messages.DataStoreAliasWizard_Pr0cnfgFailureMessage);
			                    }
			                }
			            }
		        	}
		        }
	    	}
    	}

    	return false;
    }
    
    /**
     * <code>IRunnableWithProgress</code> implementation which checks that the
     * existing stored procedures selected by the user can be found.
     */
    private class CheckStoredProcedureOperation extends WorkspaceModifyOperation  {
        /*
         * The property context of the wizard
         */
        private  PropertyContext propertyContext;
        
        /**
         * Starts false and is set true only when the verification query returns no row.
         * performFinish reads it after the container run returns.
         */
        private boolean invalidStoredProcedureAction;
        
        public CheckStoredProcedureOperation(PropertyContext propertyContext) {
            this.propertyContext = propertyContext;
        }
        
        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.ui.actions.WorkspaceModifyOperation#execute(org.eclipse.core.runtime.IProgressMonitor)
         */
        protected void execute(IProgressMonitor monitor) throws CoreException,
                InvocationTargetException, InterruptedException {
            // Rejects a missing context before any monitor work begins.
            if (propertyContext == null) {
                throw new IllegalStateException("The propertyContext is null"); 
            }
            String vendor = propertyContext.getStringProperty("vendor");
            if(VendorProfile.DB2UDB.getVendorName().equals(vendor) ||
                    VendorProfile.DB2ZOS.getVendorName().equals(vendor)) {
                // The task is sized at 50 units. Up to 40 of them are reported in steps of 10
                // (query built, connection made, statement created, query finished), and done() at
                // the end completes the rest.
                monitor.beginTask(Messages.DataStoreAliasWizard_SearchingForPlans, 50);
            }
            else if(VendorProfile.ORACLE.getVendorName().equals(vendor)) {
                monitor.beginTask(Messages.DataStoreAliasWizard_SearchingForPackages, 50);
            }
            else {
                monitor.beginTask(Messages.DataStoreAliasWizard_SearchingForStoredProcedures, 50);
            }

            // Only check when the user chose to use existing stored procedures
            Object value;
            // The action property decides whether verification runs. When the property is absent,
            // or its value is anything other than USE_EXISTING, the flag stays false and only
            // monitor.done() follows.
            Property property = getContext().getProperty("storedProcedureActionProperty");
            if(property != null) {
                value = property.getValue();

                if(StoredProcedureAction.USE_EXISTING.equals(value)) {
                    // The connection information chosen on the selection pages supplies both the
                    // vendor used to find the query provider and the target of the test
                    // connection.
                    ConnectionInformationProperty selectionInfoProperty =
                            getContext().
                                    getProperty(ConnectionInformationProperty.CONNECTIONINFORMATION, ConnectionInformationProperty.class);

                    if (selectionInfoProperty != null) {
                        ConnectionInformation selectedConnectionInformation = selectionInfoProperty
                                .getValue();

                        if(selectedConnectionInformation != null) {
                            ConnectionPropertyProvider provider = VendorInfoManager.INSTANCE.getConnectionPropertyProvider(selectedConnectionInformation.getVendor());
                            if(provider != null) {
                                // true when a single copy of the stored procedures is used for all databases
                                boolean useOneCopy = getContext().getBooleanProperty("storedProcedureUseSingleCopyForAllDatabasesProperty");
                                
                                // The provider builds a query for this vendor and version from the
                                // qualifier (empty when unset) and the single-copy choice. A null
                                // or empty query skips the check and leaves the flag false.
                                String sqlStatement = provider.getStoredProcedureQueryString(
                                selectedConnectionInformation.getVersion(), getSafeStringProperty(getContext(), "storedProcedureQualifierProperty"), 
                                useOneCopy);

                                if(sqlStatement != null && !sqlStatement.isEmpty()) {
                                    monitor.worked(10);
                                    DatabaseConnectionFactory connectionFactory = Activator.getDefault().getConnectionFactory();

                                    if(connectionFactory != null) {
                                        Connection con = null;
                                        Statement statement = null;
                                        ResultSet resultSet = null;
                                        
                                        try {
                                            // Opens a separate connection to the target data
                                            // source, not to the directory, and closes it in the
                                            // finally block below.
                                            con = connectionFactory.createConnection(selectedConnectionInformation);
                                            monitor.worked(10);
                                            
                                            if(con != null) {
                                                statement = con.createStatement();
                                                monitor.worked(10);
                                                
                                                if(statement != null) {
                                                    resultSet = statement.executeQuery(sqlStatement);
                                                    
                                                    // Only whether at least one row exists matters. For
                                                    // example, a query for procedures under a qualifier
                                                    // that holds none returns an empty set, and the
                                                    // action is then marked invalid.
                                                    if(resultSet == null || !resultSet.next()) {
                                                        invalidStoredProcedureAction = true;
                                                    }
                                                }
                                            }
                                            
                                            monitor.worked(10);
                                        }
                                        catch(Exception e) {
                                            
                                        } finally {
                                            // Resources close in the reverse order of opening,
                                            // each in its own try, so a failure closing one still
                                            // lets the others close.
                                            if(resultSet != null) {
                                                try {
                                                    resultSet.close();
                                                }
                                                catch(SQLException e) {
                                                    
                                                }
                                                resultSet = null;
                                            }
                                            
                                            if(statement != null) {
                                                try {
                                                    statement.close();
                                                }
                                                catch(SQLException e) {
                                                    
                                                }
                                                statement = null;
                                            }
                                            
                                            if(con != null) {
                                                try {
                                                    con.close();
                                                }
                                                catch(SQLException e) {
                                                    
                                                }
                                                con = null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // done() is reached on every path that does not throw, whether or not verification
            // ran.
            monitor.done();

            return;
        }

        /**
         * @return the invalidStoredProcedureAction
         */
        public boolean isInvalidStoredProcedureAction() {
            return invalidStoredProcedureAction;
        }
    }

    /**
     * Update the DB alias name of the datastore model entity.
     * @param datastoreModelEntity the datastore model entity
     */
    protected void updatePolicyBindingDBAliasName(
    		DatastoreModelEntity datastoreModelEntity) {
            // Copies the optimDataSourceName context value onto the entity, using an empty string
            // when the value is unset. A null entity is ignored.
            if (datastoreModelEntity != null) {
            	String dbAliasName = getSafeStringProperty(
            			getContext(), "optimDataSourceName");
        		datastoreModelEntity.setDbAliasName(dbAliasName);
            }
    }
    
    /**
     * Looks the alias up by name, first as DS_ALIAS and then as DS_ALIAS_AND_DIRECTORY. No match
     * inserts a new DS_ALIAS record, and a match updates the existing record while keeping its
     * type. Returns true after an insert, or after an update the service reports as successful.
     * SQL and IO errors are logged and give false.
     */
    private boolean creatOrUpdateDatastore() {
    	// The service is obtained for the UI plugin's default connection.
    	DataStoreService dataStoreService =
    			DesignDirectoryUI.getDefault()
    				.getEntityServiceManager().getDirectoryEntityService(
    						DesignDirectoryUI.getDefault().getDefaultConnection(),
    						"com.ibm.nex.core.entity.directory.datastoreService",
    						DataStoreService.class);

    	if (dataStoreService != null) { 	
           	
            // final so that the deferred UI runnable below can capture the alias name.
            final String dataStoreAliasName = getSafeStringProperty(
                	getContext(), "optimDataSourceName");

            try {
            	DataStore dataStore =
            			dataStoreService.getDataStoreByTypeAndName(
            					DataStoreType.DS_ALIAS,
            					dataStoreAliasName);
            	if (dataStore == null) {
            		dataStore =
            				dataStoreService.getDataStoreByTypeAndName(
            						DataStoreType.DS_ALIAS_AND_DIRECTORY,
            						dataStoreAliasName);
            	}

            	if (dataStore == null) {
                	// Built fresh from the context, then filled from the same context and overlaid
                	// with the driver choices from the selection page, before the type is fixed to
                	// DS_ALIAS.
                	ConnectionInformation connectionInformation =
                			WizardConnection.createConnectionInformationFromContext(
                					getContext(), dataStoreService);

                    WizardConnection.fillConnectionInformationFromPropertyContext(context, connectionInformation);
                    overrideDriverProperties(connectionInformation);
                    connectionInformation.setDatastoreType(
                    		DataStoreType.DS_ALIAS.getLiteral());

                    // The password is encrypted in place just before the insert. This object is
                    // not used again on the insert path.
                    DatastoreModelEntity.encryptPassword(connectionInformation);
                    dataStoreService.insertDataStore(connectionInformation);

                    // The model entity is read again by name after the insert, to get the stored
                    // entity whose id goes into the ENTITY_INSERTED notification. The entity name
                    // in the notification comes from the class's Entity annotation.
                    DatastoreModelEntity datastoreModelEntity =
                    		DatastoreModelEntity.getDBAliasModelEntity(
                    				DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService(), dataStoreAliasName);
                    if (datastoreModelEntity != null) {
                        NotificationCenter notificationCenter = DesignDirectoryUI.getDefault().getNotificationCenter();
                        DatabaseConnection databaseConnection =
                        		dataStoreService.getDatabaseConnection();
                        dataStore = datastoreModelEntity.getDesignDirectoryEntity();
                        if (databaseConnection != null && notificationCenter != null && dataStore != null) {
                        	notificationCenter.postNotification(
                        			null,
                        			databaseConnection.getName(),
                        			NotificationType.ENTITY_INSERTED,
                        			dataStore.getClass().getAnnotation(Entity.class).name(),
                        			dataStore.getIdAttributeValue());
                        }               	
                    }
                    
                    // Queued on the UI thread so it runs after performFinish returns. It connects
                    // to the new alias only when the entity has all its properties, its registry
                    // entry and its directory entry, and it shows any connection error in a
                    // dialog.
                    Display.getDefault().asyncExec(new Runnable() {

						@Override
						public void run() {
			            	try {
			                    DatastoreModelEntity datastoreModelEntity = DatastoreModelEntity.getDBAliasModelEntity(
			                    		DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService(), dataStoreAliasName);
			        	            if (datastoreModelEntity != null
			        	                    && !datastoreModelEntity.isMissingProperties() && !datastoreModelEntity.isMissingDBAliasRegistry()
			                                && !datastoreModelEntity.isMissingDBAliasInOptimDirectory()) {
			        	            	
			                            DatabaseConnection connection = datastoreModelEntity.getOrCreateConnection();

			                            if (connection != null) {
			                                // We do not usually want to do this as putting up a modal dialog hangs
			                                // the UI while the connections are made.  But it is done here at the interactive
			                                // request of the user who needs to make sure that the database is set up
			                                // correctly.  Note that if the user clicks cancel, the ProgressMonitorDialog
			                                // will cancel out of the database request.
			                                ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(
			                                        Display.getDefault().getActiveShell());
			                                DatabaseConnectionRunnable connectionProfileRunnable = new DatabaseConnectionRunnable(
			                                        connection);

			                                // Forked and cancellable, so a cancel in the progress
			                                // dialog ends the connection attempt. The runnable's
			                                // status is read only after run returns.
			                                progressMonitorDialog.run(true, true, connectionProfileRunnable);

			                                // Only ERROR severity produces a dialog. Warning, OK
			                                // and cancel statuses pass silently.
			                                if(connectionProfileRunnable.getStatus().getSeverity() == IStatus.ERROR) {
			                                    MessageDialog.openError(Display.getDefault().getActiveShell(), 
			                                            Messages.JDBCConnectionPage_ConnectErrorTitle, 
			                                            connectionProfileRunnable.getStatus().getMessage());
			                                	
			                                }
			                            }
			                    }
			            	} catch (SQLException e) {
			                    DesignDirectoryUI.getDefault().log(
			                            "com.ibm.nex.design.dir.ui",
			                            e.getMessage(), e);
			            	} catch (InvocationTargetException e1) {
			                    DesignDirectoryUI.getDefault().log(
			                            "com.ibm.nex.design.dir.ui",
			                            e1.getMessage(), e1);
							} catch (InterruptedException e2) {
			                    DesignDirectoryUI.getDefault().log(
			                            "com.ibm.nex.design.dir.ui",
			                            e2.getMessage(), e2);
							}
						}
                    	
                    });

                    return true;
            	} else {
                	// For an existing record, its stored connection information is overlaid with
                	// the context values and the driver overrides, and the record's original type
                	// is kept.
                	ConnectionInformation connectionInformation =
                			dataStoreService.getConnectionInformation(dataStore);
                	
                	WizardConnection.fillConnectionInformationFromPropertyContext(
                				context, connectionInformation);
                    overrideDriverProperties(connectionInformation);
                    connectionInformation.setDatastoreType(dataStore.getType());

                    DatastoreModelEntity.encryptPassword(connectionInformation);
                    // Only a successful update posts ENTITY_UPDATED and returns true. A false
                    // result falls through to the final return false.
                    if (dataStoreService.updateDataStore(connectionInformation)) {
                        DatastoreModelEntity datastoreModelEntity =
                        		DatastoreModelEntity.getDBAliasModelEntity(
                        				DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService(), dataStoreAliasName); 
                        NotificationCenter notificationCenter = DesignDirectoryUI.getDefault().getNotificationCenter();
                        DatabaseConnection databaseConnection =
                        		dataStoreService.getDatabaseConnection();
                        dataStore = datastoreModelEntity.getDesignDirectoryEntity();
                        if (databaseConnection != null && notificationCenter != null && dataStore != null) {
                        	notificationCenter.postNotification(
                        			null,
                        			databaseConnection.getName(),
                        			NotificationType.ENTITY_UPDATED,
                        			dataStore.getClass().getAnnotation(Entity.class).name(),
                        			dataStore.getIdAttributeValue());
                        }
                        
                        return true;
                    }
            	}

            } catch (SQLException e){
        	    	OptimDirectoryUIPlugin.getDefault().logException(e);
            } catch (IOException e) {
        	    	OptimDirectoryUIPlugin.getDefault().logException(e);
            }    	
    	}
    	
    	return false;
	}
    
    /**
     * Overlays the JDBC URL, driver class and driver definition name chosen on the selection page
     * onto the given connection information. Null or empty selections leave the existing values.
     * For example, a selected URL equal to the current one is left as it is, while a different
     * non-empty URL replaces it.
     */
    private void overrideDriverProperties(ConnectionInformation connectionInformation) {
    	
    	boolean isChanged = false;
    	
    	ConnectionInformationProperty selectionInfoProperty =
                context.
                    getProperty(ConnectionInformationProperty.CONNECTIONINFORMATION, ConnectionInformationProperty.class);

        if(selectionInfoProperty != null && connectionInformation != null) {
			// get the driver url passed from the selection wizard page and override it.
			String selectedConnectionURL = selectionInfoProperty.getValue()
					.getJdbcConnectionInformation().getUrl(false);
			String connectionURL = connectionInformation.getJdbcConnectionInformation().getUrl(false);

			if (selectedConnectionURL != null && !selectedConnectionURL.isEmpty()) {
				if (!selectedConnectionURL.equals(connectionURL)) {
					connectionInformation.getJdbcConnectionInformation().setUrl(selectedConnectionURL);
				}
			}

			// replace the driver class and driver definition name with the ones
			// selected on the wizard pages.
			String selectionDriverClass = selectionInfoProperty.getValue()
					.getJdbcConnectionInformation().getAdditionalProperties()
					.get("org.eclipse.datatools.connectivity.db.driverClass");
			JDBCConnectionInformation jdbcInfo = connectionInformation.getJdbcConnectionInformation();
			if (selectionDriverClass != null && !selectionDriverClass.isEmpty() && jdbcInfo != null) {
				jdbcInfo.addDriverClass(selectionDriverClass);
				isChanged = true;
			}

			String selectionDriverDefinitionName = selectionInfoProperty.getValue()
					.getJdbcConnectionInformation().getAdditionalProperties().get("driverDefinitionName");
			if (selectionDriverDefinitionName != null && !selectionDriverDefinitionName.isEmpty()
					&& jdbcInfo != null) {
				jdbcInfo.addDriverDefinitionName(selectionDriverDefinitionName);
				isChanged = true;
			}

			// The JDBC information is set again only when a driver class or definition name was
			// added. A URL change is written directly into the JDBC object.
			if (isChanged) {
				connectionInformation.setJdbcConnectionInformation(jdbcInfo);
			}
        }

    }
                    
    /**
     * Check to see if the data store alias has a datastore model entity with a DB alias name.
     * @param dataStoreAliasName the name of the data store alias
     * @return true if it exists
     */
    public boolean isExsitingDatastoreModelEntity(String dataStoreAliasName) {
    	// True only when an entity is found and its DB alias name is non-empty. An empty alias
    	// name yields false without any lookup, because getDatastoreModelEntity returns null for
    	// it.
    	DatastoreModelEntity datastoreModelEntity =
    			getDatastoreModelEntity(dataStoreAliasName);
    	if  (datastoreModelEntity != null) {
	        String dbaName = datastoreModelEntity.getDbAliasName();
	        if (dbaName != null && !dbaName.isEmpty()) {
	        	return true;
	        }
    	}
        
    	return false;
    }
    
    
    /** 
     * Return true if this is a Java based data source like Hive
     * @param info  the connection information
     */
    private static boolean isJavaBased(ConnectionInformation info) {
        // Only the HIVE and POSTGRES vendor profiles count as Java based. A null vendor gives
        // false.
        String vendor = info.getVendor();
        if ((vendor == null) || !(vendor.equals(VendorProfile.HIVE.getVendorName()) ||
                                  vendor.equals(VendorProfile.POSTGRES.getVendorName()) )) {
            return false;
        }
        
        return true;
    }
    private static boolean isTestOnly(ConnectionInformation info){
    	return false;
    }
    
    /** 
     * Get the data store model entity by its name
     * @param dataStoreAliasName  data store name
     */
    private DatastoreModelEntity getDatastoreModelEntity(String dataStoreAliasName) {
    	// Prefers the persistence manager stored in the context and falls back to the UI's model
    	// entity service. An empty name, no available manager, or an SQL error (which is logged)
    	// returns null.
    	if (!dataStoreAliasName.isEmpty()) {
	        DesignDirectoryEntityService persistenceManager = null;
	        PersistenceManagerProperty property = (PersistenceManagerProperty) getContext()
	            .getProperty(PersistenceManagerProperty.PERSISTENCEMANAGER);
	        if (property != null) {
	        	persistenceManager = property.getValue();
	        }
	        if (persistenceManager == null) {
	        	persistenceManager =
	        	    	DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
	        }
	
	        if (persistenceManager != null) {
	            try {
	
	            	return DatastoreModelEntity.getDBAliasModelEntity(persistenceManager, dataStoreAliasName);
	            	
	            } catch (SQLException e) {
		        	OptimDirectoryUIPlugin.getDefault().getLog().log(
		        			new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions",
		        					"SQL error while retrieving data store model entity", e)); //$NON-NLS-1$
		        	return null;
	            }
	        }
    	}
    	
    	return null;
    }

    /** Launch Pr0cnfg. 
     * @param directoryName
     * @param connectionString
     * @param creatorId - aka qualifier
     * @param directoryUserName 
     * @param directoryPassword 
     * @return true if pr0cnfg was launched successfully, otherwise false
     */
    protected boolean launchPr0cnfg(DatabaseConnection databaseConnection,
            String directoryName, String connectionString, String creatorId, String directoryUserName, String directoryPassword) {

		// Picks one of two launch paths by the vendor of the selected connection information. For
		// HIVE and POSTGRES, the data store is first saved through the given directory connection
		// and registered from that information. For other vendors, a processing context is built
		// from the wizard context and the directory credentials. Returns false when there is no
		// selection or no processing context can be built.
		DirectoryEntityServiceManager entityServiceManager = EntityServiceManagerPlugin.getDefault()
				.getDirectoryEntityServiceManager();
		DefaultDataStoreService dataStoreService = (DefaultDataStoreService) entityServiceManager.getDirectoryEntityService(
				databaseConnection, "com.ibm.nex.core.entity.directory.datastoreService",
				com.ibm.nex.core.entity.datastore.service.DataStoreService.class);

        ConnectionInformationProperty dsConnectionInformationProperty = getContext()
                .getProperty(ConnectionInformationProperty.CONNECTIONINFORMATION, ConnectionInformationProperty.class);

        ConnectionInformation connectionInformation = null;

        if (dsConnectionInformationProperty != null ) {
            connectionInformation = dsConnectionInformationProperty
                    .getValue();

            if (isJavaBased(connectionInformation)) {
                // The password is stored encrypted, but pr0cnfg and a later finish need it plain.
                String password = connectionInformation.getPassword();
                try {

                    // The directory connect string is stored as the native qualifier before the
                    // record is saved.
                    connectionInformation.getNativeConnectionInformation().setQualifier(connectionString);
                    DatastoreModelEntity.encryptPassword(connectionInformation);
                    // Updates when a record of the same type and name already exists, and inserts
                    // otherwise.
                    if (dataStoreService.getDataStoreByTypeAndName(
                            DataStoreType.get(connectionInformation.getDatastoreType()), 
                            connectionInformation.getDatastoreName() ) != null) {
                        dataStoreService.updateDataStore(connectionInformation);
                    } else 
                        dataStoreService.insertDataStore(connectionInformation);
                    // Restored so that the processing context built next sees the password as it
                    // was before encryption. The catch below restores it too before returning
                    // false, so the selection object is left unchanged on either path.
                    connectionInformation.setPassword(password);
                    if (isTestOnly(connectionInformation)) {
                    	OptimRegistryQueryManager manager = OptimRegistryQueryManager.getInstance();
                    	return manager.addJavaOnlyOptimDBAlias(connectionInformation.getDatastoreName());
                    }
                    final Pr0cnfgProcessingContext context = Pr0cnfgProcessingContextHelper.createPr0cnfgProcessingContext(connectionInformation);
                  
                    if (context == null) 
                    	return false;
                    return (PrivateOptimDirectoryHelper.launchPr0cnfgDBAliasRegistry(context) );
                    
                } catch (Exception ex) {
                    connectionInformation.setPassword(password);
                    return false;
                }
            }
                
            // Non-Java vendors use the directory name, connect string, creator id and credentials
            // that performFinish gathered from the default directory connection.
            final Pr0cnfgProcessingContext context = Pr0cnfgProcessingContextHelper.createPr0cnfgProcessingContext(getContext(), 
            		directoryName, connectionString, creatorId, directoryUserName, directoryPassword);
            
            if (context == null) {
            	return false; 
            }
            
            return PrivateOptimDirectoryHelper.launchPr0cnfgDBAlias(context);
        }
        
        return false;
    }

    /**
     * Utility function used to get a property off of the property context, but ensuring
     * no null is returned.  If the property found is null, the empty string is returned instead.
     * @param propertyContext the propertyContext of the wizard
     * @param propertyName the name of the property to retrieve
     * @return the value of the property found or a blank if not found.
     */
    private String getSafeStringProperty(PropertyContext propertyContext, String propertyName) {
        // Example: an unset optimDataSourceName, or a null context, both give an empty string, so
        // callers can call equals or isEmpty on the result without a null check.
        if(propertyContext != null) {
            String propertyValue = propertyContext.getStringProperty(propertyName);
            if(propertyValue != null) {
                return propertyValue;
            }
        }
        
        return ""; // default return if not found
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Each toggle reads the current boolean from the context rather than the event's value,
        // and a page is skipped when its property is false. Any other property name is ignored.
        String propertyName = event.getProperty();

        if(propertyName.equals("additionalPropertiesPage")) {
            additionalPropertiesPage.setSkip(!getContext().getBooleanProperty("additionalPropertiesPage"));
        }
        else if (propertyName.equals("dbAliasKerberosAuthEnabled")) {
        	kerberosPage.setSkip(!getContext().getBooleanProperty("dbAliasKerberosAuthEnabled"));
        }
    }

}
