package com.ibm.nex.ois.pr0cmnd.ui.wizard;

import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.OptimDirectoryContentProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryProjectNode;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cnfgRunnable;
import com.ibm.nex.ois.pr0cmnd.ui.util.DatabaseVendorHelper;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;
import com.ibm.nex.ois.pr0cmnd.ui.util.WindowsRegistryManager;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;
import com.ibm.nex.ois.pr0cmnd.util.StoredProcedureAction;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * The wizard that allows a user to create a new DB Alias file.
 */
public class DBAliasWizard extends AbstractWizard implements INewWizard {
	
	public static final String COPYRIGHT = 
        "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	// Context data for this wizard
	private DBAliasWizardContext context = new DBAliasWizardContext();
	
	// The pages for this wizard
	private OptimDirectoryProjectSelectionPage optimDirectoryProjectSelectionPage;
	private ConnectionProfileSelectionPage connectionProfileSelectionPage;
	private DBAliasSpecificationPage dbAliasSpecificationPage;
	private DBAliasConnectionPage dbAliasConnectionPage;
	private DBAliasPackageCharacterSpecificationPage dbAliasPackageCharacterSpecificationPage;
	private DBAliasPackageSpecificationPage dbAliasPackageSpecificationPage;
	private SummaryWizardPage summaryPage;
	
	/**
	 * Constructor
	 */
	public DBAliasWizard() {
		super();
		setWindowTitle(Messages.DBAliasWizard_WizardTitle);
		setDefaultPageImageDescriptor(Pr0cmndUIPlugin.getImageDescriptor("icons/large/dbAliasWizard.gif")); //$NON-NLS-1$
	}

	/**
	 * We do nothing in this method right now.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// No source of selections
	}

	/**
	 * Add the pages for this wizard.
	 */
	public void addPages() {
		// Do we have a connection profile?
		boolean connectionProfileExists = getContext().getConnectionProfile() != null;
		
		// Which description do we use?
		String optimDirectoryPageDescription = null;
		if (connectionProfileExists) {
			optimDirectoryPageDescription = Messages.DBAliasWizard_OptimDirectoryProjectSelectionPageWithConnectionProfileDescription;
		}
		else {
			optimDirectoryPageDescription = Messages.DBAliasWizard_OptimDirectoryProjectSelectionPageDescription;
		}
		
		// Add the OptimDirectory selection page
		optimDirectoryProjectSelectionPage = addPage(
				OptimDirectoryProjectSelectionPage.class, 
				"optimDirectoryProjectSelectionPage", //$NON-NLS-1$
				Messages.DBAliasWizard_OptimDirectoryProjectSelectionPageTitle, 
				optimDirectoryPageDescription);
		
		// We'll skip the directory selection page if an OptimDirectory name
		// has been specified
		String optimDirectoryProjectName = getContext().getOptimDirectoryProjectName();
		// An empty name counts as no name, so the page is still shown in that case.
		optimDirectoryProjectSelectionPage.setSkip(
				optimDirectoryProjectName != null && !optimDirectoryProjectName.isEmpty());
		
		// Do we need to use the connection profile filter?
		optimDirectoryProjectSelectionPage.setUseConnectionProfileFilter(connectionProfileExists);
		
		// Add the connection profile selection page
		connectionProfileSelectionPage = addPage(
				ConnectionProfileSelectionPage.class, 
				"connectionProfileSelectionPage", //$NON-NLS-1$
				Messages.DBAliasWizard_ConnectionProfileSelectionPageTitle,
				Messages.DBAliasWizard_ConnectionProfileSelectionPageDescription);
		
		// Should this page be skipped?
		connectionProfileSelectionPage.setSkip(connectionProfileExists);
				
		// Add the DB Alias specification page
		dbAliasSpecificationPage = addPage(
				DBAliasSpecificationPage.class,
				"dbAliasSpecificationPage", //$NON-NLS-1$
				Messages.DBAliasWizard_DBAliasSpecificationPageTitle,
				Messages.DBAliasWizard_DBAliasSpecificationPageDescription);
		
		// Add the DB Alias connection page
		dbAliasConnectionPage = addPage(
				DBAliasConnectionPage.class,
				"dbAliasConnectionPage", //$NON-NLS-1$
				Messages.DBAliasWizard_DBAliasConnectionPageTitle,
				Messages.DBAliasWizard_DBAliasConnectionPageDescription);
		
		// Add the DB Alias package character specification page
		dbAliasPackageCharacterSpecificationPage = addPage(
				DBAliasPackageCharacterSpecificationPage.class,
				"dbAliasPackageCharacterSpecificationPage", //$NON-NLS-1$
				Messages.DBAliasWizard_DBAliasPackageCharacterSpecificationPageTitle,
				Messages.DBAliasWizard_DBAliasPackageCharacterSpecificationPageDescription);
		
		// Add the DB Alias package specification page
		dbAliasPackageSpecificationPage = addPage(
				DBAliasPackageSpecificationPage.class,
				"dbAliasPackageSpecificationPage", //$NON-NLS-1$
				Messages.DBAliasWizard_DBAliasPackageSpecificationPagePackagesTitle,
				Messages.DBAliasWizard_DBAliasPackageSpecificationPagePackagesDescription);
		
		/**
		 * We will add a convenience summary wizard page.
		 */
		summaryPage = new SummaryWizardPage(
				"summaryPage", //$NON-NLS-1$
				Messages.DBAliasWizard_SummaryTitle,
				null);
		summaryPage.setDescription(Messages.DBAliasWizard_SummaryDescription);
		summaryPage.setSummaryDataSource(this);
		addPage(summaryPage);
	}

	/**
	 * @return the context
	 */
	public DBAliasWizardContext getContext() {
		return context;
	}
	
	/**
	 * This method sets the summary data for this wizard.
	 */
	public List<String[]> getSummaryData() {
		
		// Special handling for the OptimDirectory project page
		boolean skipOptimDirectoryProjectSelectionPage = optimDirectoryProjectSelectionPage.shouldSkip();
		if (skipOptimDirectoryProjectSelectionPage) {
			optimDirectoryProjectSelectionPage.setSkip(false);
		}
		
		// Get the summary data
		List<String[]> summaryData = super.getSummaryData();
		
		// Reset the OptimDirectory project page
		optimDirectoryProjectSelectionPage.setSkip(skipOptimDirectoryProjectSelectionPage);
		
		return summaryData;
	}

	/**
	 * This method runs pr0cnfg to create the DB Alias.
	 */
	public boolean performFinish() {
		// Construct the proccessing context
		Pr0cnfgProcessingContext context = createPr0cnfgProcessingContext();
		// A null context means a registry lookup failed and an error dialog was already shown, so
		// the wizard stays open.
		if(context == null){
			return false;
		}
		
		// Create the runnable that will invoke pr0cnfg.exe
		Pr0cnfgRunnable runnable = new Pr0cnfgRunnable();
		String pr0cnfgExecutable = getExecutable();
		runnable.setExecutable(pr0cnfgExecutable);
		runnable.setContext(context);
		
		try {
			
			// Run pr0cnfg.exe
			runnable.run(new NullProgressMonitor());
			
			// The refresh happens after pr0cnfg has run, and the node property is set on the UI
			// thread through syncExec.
			Job job = new Job("RefreshDBAlias") { //$NON-NLS-1$
				@Override
				protected IStatus run(IProgressMonitor monitor) {
					
					Display.getDefault().syncExec(new Runnable() {
						public void run() { 
							// If this was a create operation then refresh the tree
							OptimDirectoryProjectNode projectNode = getContext().getOptimDirectoryProjectNode();
							if (projectNode != null){
								setProperty(OptimDirectoryContentProvider.NEW_DBALIAS_SELECTEDNODE, projectNode);
							} 
						}
					});
					
					return Status.OK_STATUS;
				}
			};
			job.setUser(true);
			job.schedule();
		}
		catch (InvocationTargetException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			return false;
		}
		catch (InterruptedException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			return false;
		}
		return true;
	}

	/**
	 * Get the pr0cnfg.exe path
	 *
	 * @return The pr0cnfg.exe path
	 */
	private String getExecutable() {
		IPreferencesService preferencesService = Platform.getPreferencesService();
		// Returns null when the "configuration" preference is not set.
		return preferencesService.getString("com.ibm.nex.ois.pr0cmnd.ui", "configuration", null, null); //$NON-NLS-1$ //$NON-NLS-2$
	}	
	
	/**
	 * Create a processing context.
	 * 
	 * @return The processing context
	 */
	private Pr0cnfgProcessingContext createPr0cnfgProcessingContext() {
		Pr0cnfgProcessingContext processingContext = new Pr0cnfgProcessingContext();
		
		// Set the OptimDirectory-related values
		OptimDirectoryProjectNode projectNode = getContext().getOptimDirectoryProjectNode();
		// Assumes the project node is not null, which the selection page's validation requires
		// before the wizard can finish.
		String optimDirectoryConnectString = getConnectionString(projectNode.getOptimDirectoryName());
		if (optimDirectoryConnectString == null) {
			// We do not have a connect string and therefore should stop
			return null;
		}
		processingContext.setOptimDirectoryName(projectNode.getOptimDirectoryName());
		processingContext.setOptimDirectoryCreatorId(projectNode.getSchemaName());
		// Assumes a profile with this name still exists, because the result is used without a null
		// check.
		IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(projectNode.getProfileName());
		Properties properties = connectionProfile.getBaseProperties();
		processingContext.setOptimDirectoryUserId(properties.getProperty("org.eclipse.datatools.connectivity.db.username")); //$NON-NLS-1$
		processingContext.setOptimDirectoryPassword(properties.getProperty("org.eclipse.datatools.connectivity.db.password")); //$NON-NLS-1$
		processingContext.setOptimDirectoryConnectString(optimDirectoryConnectString);
		
		// Set the DB Alias-related values
		processingContext.setDbAliasName(context.getDbAliasName());
		processingContext.setDbAliasDescription(context.getDbAliasDescription());
		processingContext.setVendor(DatabaseVendorHelper.getVendorEnum(context.getVendor()));
		processingContext.setVersion(context.getVersion().getCommandLineValue());
		processingContext.setCharacterSetType(context.getDbAliasCharacterSetType());
		processingContext.setDbAliasUserId(context.getUserId());
		processingContext.setDbAliasPassword(context.getPassword());
		processingContext.setDbAliasConnectString(context.getConnectionString());
		processingContext.setDatabaseName(context.getDatabaseName());
		processingContext.setStoredProcedureAction(context.getStoredProcedureAction());
		// With a shared copy of procedures the qualifier does not apply, so it is left unset.
		if (!context.isUseSingleCopyOfProcedures()) {
			// This parameter makes no sense if we are using a shared copy of procedures
			processingContext.setStoredProcedureQualifier(context.getPackageQualifier());
		}
		// The grant authorization ID only matters when new procedures are being created.
		if (context.getStoredProcedureAction() == StoredProcedureAction.CREATE_NEW) {
			processingContext.setGrantAuthorizationId(context.getGrantAuthorizationId());
		}
		processingContext.setDbAliasPasswordRequired(context.isAlwaysRequirePassword());
		processingContext.setShareStoredProcedures(context.isUseSingleCopyOfProcedures());
		
		return processingContext;
	}

	/**
	 * Get the connection string from the registry for the given Optim directory
	 * name.
	 * 
	 * @return The connection string associated with the Optim directory
	 */
	private String getConnectionString(String optimDirectoryName) {
		WindowsRegistryManager manager = WindowsRegistryManager.getInstance();
		
		// The AllUsers flag decides whether the directory entry is read from the system or the
		// per-user registry hive, and a missing flag stops the wizard.
		String allUsers = manager.readSystemString(
				"SOFTWARE\\Princeton Softech\\Relational Tools", //$NON-NLS-1$
				"AllUsers"); //$NON-NLS-1$
		if (allUsers == null) {
			MessageDialog.openError(
					getShell(),
					Messages.DBAliasWizard_OptimDistributedWindowsRegistryTitle,
					Messages.DBAliasWizard_OptimDistributedWindowsRegistryFlagNotFound);
			return null;
		}
		
		String optimDirectoryKeyName = "SOFTWARE\\Princeton Softech\\Relational Tools\\PSTDirectory"; //$NON-NLS-1$
		String optimDirectoryPortableString = null;
		// Only the exact value "1" selects the system hive, and any other value falls back to the
		// user hive.
		if (allUsers.equals("1")) { //$NON-NLS-1$
			optimDirectoryPortableString = manager.readSystemString(
					optimDirectoryKeyName,
					optimDirectoryName);
		}
		else {
			optimDirectoryPortableString = manager.readUserString(
					optimDirectoryKeyName,
					optimDirectoryName);
		}
		if (optimDirectoryPortableString == null) {
			MessageDialog.openError(
					getShell(),
					Messages.DBAliasWizard_OptimDistributedWindowsRegistryTitle,
					Messages.DBAliasWizard_OptimDistributedWindowsRegistryDirectoryEntryNotFound);
			return null;
		}
		
		// Everything after the first "=" is kept. If there is no "=", indexOf returns -1 and the
		// whole string is kept.
		int equalsPosition =  optimDirectoryPortableString.indexOf("="); //$NON-NLS-1$
		optimDirectoryPortableString = optimDirectoryPortableString.substring(equalsPosition + 1);
		// The connect string is the ninth comma-separated field (index 8). Fewer than nine fields
		// throws ArrayIndexOutOfBoundsException.
		String[] tokens = optimDirectoryPortableString.split(","); //$NON-NLS-1$
		return tokens[8];
	}
	
    /**
     * Builds a page reflectively through its (String, String, ImageDescriptor) constructor, then
     * gives it the description and the shared wizard context.
     */
    private <T extends AbstractDBAliasWizardPage> T addPage(Class<T> clazz, String name, String title, String description) {
		Constructor<T> constructor = null;
		T newPage = null;		
		try {
			constructor = clazz.getConstructor(String.class, String.class, ImageDescriptor.class);
			newPage = constructor.newInstance(name, title, null);
		} catch (SecurityException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		} catch (NoSuchMethodException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		} catch (IllegalArgumentException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		} catch (InstantiationException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		} catch (InvocationTargetException e) {
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
		}
		
		// If reflection failed the exception is only logged and newPage is still null, so this
		// line throws NullPointerException.
		newPage.setDescription(description);
		newPage.setContext(context);		
		addPage(newPage);
		
		return newPage;
    }
}
