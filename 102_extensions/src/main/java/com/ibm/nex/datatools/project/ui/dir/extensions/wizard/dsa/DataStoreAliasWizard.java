/*
 * Collects the settings for a data store alias through four pages that share one property context.
 * On finish it first runs an external configuration step for the private directory, then writes a
 * data store entity with its policy binding. performFinish reads the directory name and server
 * from DesignDirectoryPlugin and the credentials from the current directory connection; a missing
 * value ends finish with false. If launchPr0cnfg succeeds, updateDataStorePolicyBindingFromContext
 * finds the entity by the "optimDataSourceName" property, then updates or creates it and stores it
 * with updateInsert. The protected hooks let a subclass change the title, the pages' editability
 * and the launch step.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard for creating / editing a data store alias (DSA).
 */
public class DataStoreAliasWizard extends AbstractPropertyContextWizard implements INewWizard {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * The page fields stay null until addPages runs.
	 */
	protected NativeConnectionPage nativeConnectionPage;

	protected JDBCConnectionPage jdbcConnectionPage;
	
	protected CharacterSetPage characterSetPage;
	
	protected StoredProceduresPage storedProceduresPage;
	
	/**
	 * The progress monitor is enabled so the pages or the finish step can report progress in the
	 * wizard dialog.
	 */
	public DataStoreAliasWizard() {
		super();
		setWindowTitle(getWizardTitleString());		
		setNeedsProgressMonitor(true);
        setDefaultPageImageDescriptor(OptimDirectoryUIPlugin.getImageDescriptor("icons/wizard/dbAliasWizard.gif")); //$NON-NLS-1$
	}
	
	/**
	 * A subclass can override this to give the window a different title.
	 */
	protected String getWizardTitleString() {
		return Messages.DataStoreAliasWizard_NewDataStoreAlias;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
	 */
	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		// Pages appear in the order they are added: native connection, JDBC connection, character
		// set, then stored procedures.
		nativeConnectionPage = new NativeConnectionPage("nativeConnectionPage", //$NON-NLS-1$
				Messages.DataStoreAliasWizard_NativeConnectionProperties, null);
		nativeConnectionPage.setDescription(Messages.DataStoreAliasWizard_EnterNativeConnectionProperties);
		addPage(nativeConnectionPage);
		
		jdbcConnectionPage = new JDBCConnectionPage("jdbcConnectionPage", //$NON-NLS-1$
				Messages.DataStoreAliasWizard_JdbcConnectionProperties, null);
		jdbcConnectionPage.setDescription(Messages.DataStoreAliasWizard_EnterJdbcConnectionProperties);
		addPage(jdbcConnectionPage);
		
		characterSetPage = new CharacterSetPage("characterSetPage",
				Messages.DataStoreAliasWizard_CharacterSet, null);
		characterSetPage.setDescription(Messages.DataStoreAliasWizard_EnterCharacterSet);
		addPage(characterSetPage);
		
		storedProceduresPage = new StoredProceduresPage("storedProceduresPage",
				Messages.DataStoreAliasWizard_RunTimeStoredProcedures, null);
		storedProceduresPage.setDescription(Messages.DataStoreAliasWizard_EnterStoredProcedures);
		addPage(storedProceduresPage);
	}
	
	/**
	 * This class returns true; because the method is protected, a subclass can return false.
	 */
	protected boolean isCreatingDBAlias() {
		return true;
	}
	
	protected boolean isDsaNameEditable() {
		return true;
	}
	
	protected boolean isEveryNativePropertyEditable() {
		return true;
	}
	
	/**
	 * Returning false keeps the wizard open, as JFace does. Each early return below leaves both
	 * the directory and the alias unchanged.
	 */
	@Override
	public boolean performFinish() {
		
		String podName = DesignDirectoryPlugin.getDefault().getPrivateOptimDirectoryName();
		String podServerName = DesignDirectoryPlugin.getDefault().getOptimRepositoryServer();
		String podUserName = null;
		String podPassword = null;
		if ((podName == null) || podName.isEmpty() || (podServerName == null) || podServerName.isEmpty()) {
			return false; // nothing to do
		}
			
		DirectoryConnection directoryConnection = OptimDirectoryUIPlugin.getDefault().getDirectoryConnection();
		if (directoryConnection == null)  {
			return false;
		}
		
		podUserName = directoryConnection.getUserName();
		podPassword = directoryConnection.getPassword();
		String hostName = directoryConnection.getHost();
		String serverName = directoryConnection.getServer();
		// The port is turned into its decimal text so it can go into the formatted server string.
		String port = String.valueOf(directoryConnection.getPort());
		String serverNameFormat = "%s|%s|%s|%s";
		// The value has four fields joined by "|": server, a fixed token, host, port. For example,
		// server "S1", host "h" and port 1234 give "S1|olsoctcp|h|1234". This value, not
		// podServerName, goes to launchPr0cnfg; podServerName is only checked for presence.
		String formattedPodServerName = String.format(serverNameFormat, 
				serverName, "olsoctcp", hostName, port); //$NON-NLS-1$
		if (podServerName.isEmpty()) {
			return false;
		}
		
		if ((podUserName == null) || podUserName.isEmpty()) {
			return false;
		}
		
		if ((podPassword == null) || podPassword.isEmpty()) {
			return false;
		}
		
		// The external step must succeed before anything is written to the directory, so a failed
		// launch leaves the stored entity as it was.
		boolean success = launchPr0cnfg(podName, formattedPodServerName, podUserName, podPassword);
		if (!success) {
			MessageDialog.openError(getShell(),
					Messages.DataStoreAliasWizard_Pr0cnfgFailureTitle, Messages.DataStoreAliasWizard_Pr0cnfgFailureMessage
				);
			return false;
		}	
		// The finish result is the result of storing the entity.
		return updateDataStorePolicyBindingFromContext();
	}
	
	
	/**
	 * Copies the alias name ("" if the property is missing) into the entity's policy binding; a
	 * null entity is skipped.
	 */
	protected void updatePolicyBindingDBAliasName(DatastoreModelEntity datastoreModelEntity)  {
		if (datastoreModelEntity != null)  {
			String dbAliasName = getSafeStringProperty((PropertyContext)getContext(), "optimDataSourceName"); //$NON-NLS-1$
			datastoreModelEntity.setDbAliasNameToPolicyBinding(dbAliasName);
		}
	}
	
	/**
	 * Follows one of three paths. An existing entity with an unchanged vendor has its profile
	 * refreshed from the context. An existing entity with a changed vendor gets a new profile. A
	 * missing entity is created and then read back. Checked failures are logged, and the method
	 * returns false.
	 */
	private boolean updateDataStorePolicyBindingFromContext() {
		try {
			
			DirectoryConnection directoryConnection = 
				OptimDirectoryUIPlugin.getDefault().getDirectoryConnection();
			if (directoryConnection == null) {
				return false;
			}
			
			PersistenceManager persistenceManager =  
				OptimDirectoryUIPlugin.getDefault().getPersistenceManagerRegistry().getPersistenceManager(directoryConnection.getName());
			if (persistenceManager == null) {
				return false;
			}

			// An empty alias name makes the lookup return null, so control moves on to the
			// creation path.
			DatastoreModelEntity datastoreModelEntity = getDatastoreModelEntity();
			if (datastoreModelEntity != null 
					&&  !WizardConnection.vendorIsChanged((PropertyContext)context, datastoreModelEntity)) {
				
				// try to retrieve connection profile from model then translate
				// it to a policy binding
				try {
					// The profile is fetched or created before it is filled, so the fill works on
					// a profile the entity already holds. A CoreException here switches to a
					// profile built only from the context.
					datastoreModelEntity.getOrCreateConnectionProfile();
					WizardConnection.fillConnectionProfileFromPropertyContext(
							(PropertyContext)getContext(), datastoreModelEntity);
					
					datastoreModelEntity.updatePolicyBindingFromConnectionProfile();
					
				} catch (CoreException e1) {
					
					// If there is a problem retrieving the connection profile
					// create a new one based solely on the property context
					IConnectionProfile connectionProfile = 
						WizardConnection.createConnectionProfileFromContext((PropertyContext)getContext());
					// If the fallback profile is null the binding is not refreshed, but the alias
					// name is still set and updateInsert still runs.
					if (connectionProfile != null) {
						datastoreModelEntity.setConnectionProfile(connectionProfile);
						datastoreModelEntity.updatePolicyBindingFromConnectionProfile();
					}
				}
				
				updatePolicyBindingDBAliasName(datastoreModelEntity);
				// In this path, as in the path below, the result of updateInsert is returned.
				return datastoreModelEntity.updateInsert();
			}
			
			// Reached when no entity exists or the vendor changed; in both cases the profile is
			// built from the context.
			IConnectionProfile connectionProfile = 
				WizardConnection.createConnectionProfileFromContext((PropertyContext)getContext());
			if (connectionProfile == null) {
				return false;
			}

			if (datastoreModelEntity == null) {
				// The new store is created from a binding derived from the profile, then read back
				// by name. Later steps therefore work on the stored entity.
				PolicyBinding pb = DatastorePolicyBindingFactory.createDataStorePolicyBinding(connectionProfile);		
				DatastoreModelEntity.createDataStore(persistenceManager, pb);
				
				datastoreModelEntity = getDatastoreModelEntity();
				if (datastoreModelEntity != null) {
					WizardConnection.fillConnectionProfileFromPropertyContext(
							(PropertyContext)getContext(), datastoreModelEntity);
					datastoreModelEntity.updatePolicyBindingFromConnectionProfile();
				}

			} else {
				// On a vendor change the whole profile is replaced instead of filled, so no
				// settings from the old vendor remain.
				datastoreModelEntity.setConnectionProfile(connectionProfile);
				datastoreModelEntity.updatePolicyBindingFromConnectionProfile();
			}
			
			if (datastoreModelEntity != null) {
				String descriptionText = ((PropertyContext)context).getStringProperty("description"); //$NON-NLS-1$
				datastoreModelEntity.setDescription(descriptionText);
				
				updatePolicyBindingDBAliasName(datastoreModelEntity);
				return datastoreModelEntity.updateInsert();
			}
			// Reached only when the entity just created could not be read back; the method reports
			// success without writing it again.
			return true;
			
		} catch (NoSuchDirectoryConnectionException e) {
			
			// Every checked failure is logged to the plug-in log and returns false, so the wizard
			// stays open.
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(
					Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
					"Directory connection not found", e)); //$NON-NLS-1$
			return false;
			
		} catch (CoreException e) {
			
			// A CoreException already carries a status, so it is logged as it is.
			OptimDirectoryUIPlugin.getDefault().getLog().log(e.getStatus());
			return false;
			
		} catch (IOException e) {
			
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(
					Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
					"I/O error while injecting datastore policy binding", e)); //$NON-NLS-1$
			return false;
			
		} catch (SQLException e) {
			
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(
					Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
					"SQL error while injecting datastore policy binding", e)); //$NON-NLS-1$
			return false;
		}
	}
	
	/**
	 * Returns true only if an entity with this name exists and its binding holds a non-empty alias
	 * name. An entity whose binding has no alias name counts as not existing.
	 */
	public boolean isExsitingDatastoreModelEntity(String dataStoreAliasName) {
		DatastoreModelEntity datastoreModelEntity = getDatastoreModelEntity(dataStoreAliasName); 
		if (datastoreModelEntity != null) {
			String dbaName = datastoreModelEntity.getDbAliasNameFromPolicyBinding();
			if ((dbaName != null) && !dbaName.isEmpty()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * getSafeStringProperty gives "" instead of null, which the overload below needs.
	 */
	private DatastoreModelEntity getDatastoreModelEntity() {
		return getDatastoreModelEntity(getSafeStringProperty((PropertyContext)getContext(), 
				"optimDataSourceName")); //$NON-NLS-1$
	}
	
	/**
	 * The name must not be null, because isEmpty is called on it. An empty name returns null
	 * without touching the directory. The lookup is limited to DataStoreType.RDB_JDBC, and errors
	 * are logged and return null, so a caller can't tell a missing entity from a failed lookup.
	 */
	private DatastoreModelEntity getDatastoreModelEntity(String dataStoreAliasName) {
		if (!dataStoreAliasName.isEmpty()) {
			DirectoryConnection directoryConnection = 
				OptimDirectoryUIPlugin.getDefault().getDirectoryConnection();
			if (directoryConnection != null) {
				try {
					PersistenceManager persistenceManager = OptimDirectoryUIPlugin.getDefault().
										getPersistenceManagerRegistry().getPersistenceManager(directoryConnection.getName());
					
					if (persistenceManager == null) {
						return null;
					}
					
					return DatastoreModelEntity.getDataStoreModelEntity(persistenceManager, 
								dataStoreAliasName, DataStoreType.RDB_JDBC);
	
				} catch (NoSuchDirectoryConnectionException e) {
					
					OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(
							Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
							"Directory connection not found", e)); //$NON-NLS-1$
				} catch (IOException e) {
				
					OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(
							Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
							"I/O error while retrieving the persistence manager", e)); //$NON-NLS-1$
				} catch (SQLException e) {
				
					OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(
							Status.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
							"SQL error while retrieving data store model entity", e)); //$NON-NLS-1$
				}
			}
		}
		return null;
	}

	/**
	 * If the helper cannot build a processing context, this returns false, and performFinish shows
	 * its error dialog.
	 */
	protected boolean launchPr0cnfg(String podName, String podServerName, String podUserName, String podPassword) {
		Pr0cnfgProcessingContext context = 
				Pr0cnfgProcessingContextHelper.createPr0cnfgProcessingContext(
						(PropertyContext)getContext(), podName, podServerName, podUserName, podPassword);
		if (context == null) {
			return false;
		}
		return PrivateOptimDirectoryHelper.launchPr0cnfgDBAlias(context);
	}
	
	/**
	 * Never returns null: a null context or a missing property gives "".
	 */
	private String getSafeStringProperty(PropertyContext propertyContext, String propertyName) {
		if (propertyContext != null) {
			String propertyValue = propertyContext.getStringProperty(propertyName);
			if (propertyValue != null) {
				return propertyValue;
			}
		}
		return ""; //$NON-NLS-1$
	}
}
