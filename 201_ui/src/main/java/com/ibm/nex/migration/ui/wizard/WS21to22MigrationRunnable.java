package com.ibm.nex.migration.ui.wizard;

import com.ibm.db.models.logical.Package;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.migration.MigrationHelper21To22;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.migration.ui.Messages;
import com.ibm.nex.migration.ui.MigrationUIPlugin;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * This runnable migrates files in 2.1 service project folders to the target
 * directory.
 * 
 */
public class WS21to22MigrationRunnable implements IRunnableWithProgress {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Starts as a warning so that a caller reading the result before run() has finished, or
	 * without it ever running, sees "not run" and not success.
	 */
	private IStatus result = new Status(IStatus.WARNING,
			"com.ibm.nex.migration.ui", 0, Messages
					.getString("MigrationWizard.notRun"), null); //$NON-NLS-1$ //$NON-NLS-2$

	private List<File> sourceProjDirectoryList;

	/**
	 * The directory in which to place the migrated files, which is an 2.2
	 * workspace.
	 */
	private File targetWorkspaceDirectory;

	/**
	 * Forward slashes, as in the "%s/%s" the paths are built with: java.io.File takes them as
	 * separators on every platform, so the folders nest wherever the workspace is.
	 */
	private static final String DATASTORE_PLUGIN_STATE_LOCATION = ".metadata/.plugins/com.ibm.nex.datastore.ui";
	private static final String DATASTORE_MIGRATION_RESOURCE = DATASTORE_PLUGIN_STATE_LOCATION
			+ "/dsmigration";
	/**
	 * Collects data access model paths found while migrating .ldm files; written out once after
	 * every project is done.
	 */
	private List<String> datastoreMigrationList = new ArrayList<String>();
	
	/**
	 * Constructor
	 * 
	 * @param sourceProjDirList
	 *            The source project directories.
	 * @param targetWSDirectory
	 *            The target workspace directory.
	 */
	public WS21to22MigrationRunnable(List<File> sourceProjDirList, File targetWSDirectory) {
		super();

		if (sourceProjDirList == null) {
			throw new IllegalArgumentException(
					"Source project directory list is null"); //$NON-NLS-1$
		}
		this.sourceProjDirectoryList = sourceProjDirList;
		if (targetWSDirectory == null) {
			throw new IllegalArgumentException(
					"Target workspace directory is null"); //$NON-NLS-1$
		}
		this.targetWorkspaceDirectory = targetWSDirectory;
	}

	/**
	 * Returns the result of migration.
	 * 
	 * @return An IStatus with the result of the migration.
	 */
	public IStatus getResult() {
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core
	 * .runtime.IProgressMonitor)
	 */
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		try {
			monitor.beginTask(Messages.getString("MigrationWizard.progressBarBegin"), IProgressMonitor.UNKNOWN); //$NON-NLS-1$

			// For each selected service project folder, do migration
			for (File projDir: sourceProjDirectoryList) {
				// Cancellation is only checked after all projects are migrated, so a cancel
				// request does not stop the copying already under way.
				doMigration(monitor, projDir, targetWorkspaceDirectory);
			}

			// Written before the cancel check, so models migrated before a cancel are still
			// listed.
			saveDatastoreMigrationList();
			
			if (monitor.isCanceled()) {
				this.result = new Status(IStatus.CANCEL, "com.ibm.nex.migration.ui", 0, Messages //$NON-NLS-1$
						.getString("MigrationWizard.migrationCancelled"), null); //$NON-NLS-1$
				monitor.setCanceled(true);
				monitor.done();
			} else {
				this.result = Status.OK_STATUS;
			}
		} catch (Exception e) {
			String message = Messages.getString("MigrationWizard.unknownError"); //$NON-NLS-1$
			String exceptionMsg = e.getLocalizedMessage();
			// Falls back to the generic message when the exception has no usable text.
			if (exceptionMsg != null && exceptionMsg.length() > 0) {
				message = exceptionMsg;
			}
			this.result = new Status(IStatus.ERROR, "com.ibm.nex.migration.ui", //$NON-NLS-1$
					0, message, e);
		}
	}

	/**
	 * Saves the list of DataTools models that are datastores.
	 */
	private void saveDatastoreMigrationList() {
		// Bail out if we have no list
		if (this.datastoreMigrationList.isEmpty()) {
			// With nothing to record, no state folder or file is created in the target workspace.
			return;
		}
		try {
			File stateLocation = new File(String.format("%s/%s",
					this.targetWorkspaceDirectory.getAbsolutePath(),
					DATASTORE_PLUGIN_STATE_LOCATION));
			if (!stateLocation.exists()) {
				stateLocation.mkdirs();
			}
			FileWriter file = new FileWriter(String.format("%s/%s",
					this.targetWorkspaceDirectory.getAbsolutePath(),
					DATASTORE_MIGRATION_RESOURCE));
			BufferedWriter bufferedWriter = new BufferedWriter(file);
			for (String modelPath : this.datastoreMigrationList) {
				// One model path per line, separated by "\n" whatever the platform.
				bufferedWriter.write(modelPath + "\n");
			}
			bufferedWriter.close();
			file.close();
		} catch (IOException e) {
			// The IOException cause is dropped here; only this fixed message reaches the status.
			throw new IllegalStateException(
					"Unable to write to data store migration file");
		}

	}

	/**
	 * Performs the migration as specified by migration source directory and
	 * migration location directory selection.
	 * 
	 * @throws IOException
	 */
	private void doMigration(IProgressMonitor monitor, File source, File targetDirectory) throws IOException {
		// Recursive walk: files are migrated or copied, directories recreated beneath
		// targetDirectory; anything that is neither is skipped.
		if (source.isFile()) {
			String message = MessageFormat
					.format(Messages
							.getString("MigrationWizard.migratingFilesMessage"), new Object[]{source.getAbsolutePath(), targetDirectory.getAbsolutePath()}); //$NON-NLS-1$
			monitor.subTask(message);
			
			String sourceName = source.getName();
			File targetFile = new File(targetDirectory, sourceName);

			// An existing target is never overwritten, so running the migration again leaves files
			// already migrated untouched and only logs them.
			if (targetFile.exists()) {
				MigrationUIPlugin.getDefault().log(String.format("Migration file %s exists.", targetFile.getName()));
				return;
			}

			// The target is created empty before conversion; if conversion then fails, the empty
			// file stays and a later run skips it as existing.
			targetFile.createNewFile();

			if (sourceName.endsWith(".svc")) {
				// Migrate 2.1 Service Project (.svc) to 2.2 svc format.
				try (FileInputStream in = new FileInputStream(source);
						FileOutputStream out = new FileOutputStream(targetFile)) {
					MigrationHelper21To22.migrateService(in, out);
				}
			} else if (sourceName.endsWith(".ldm")) {
				// Migrate 2.1 Optim Logical Model (.ldm) to 2.2 format.
				try (FileInputStream in = new FileInputStream(source);
						FileOutputStream out = new FileOutputStream(targetFile)) {
					MigrationHelper21To22.migrateOptimLogicalModel(in, out);
				}

				// Scan the model for a data source
				Package rootPackage;
				try (FileInputStream in = new FileInputStream(targetFile)) {
					rootPackage = EcoreUtils.loadModel(in, Package.class);
				}
				// The migrated copy, not the 2.1 source, is scanned, so the check sees the 2.2
				// model.
				if (rootPackage != null) {
					// Does this need to be datastore migration?
					if (needDataSourceMigration(rootPackage)) {
						String modelPath = ServiceModelHelper.getDataAccessModelPath(rootPackage);
						// A null or empty path is not added, so the saved list holds only usable
						// entries.
						if (modelPath != null && !modelPath.isEmpty()) {
							this.datastoreMigrationList.add(modelPath);
						}	
					}
				}
			} else {
				// Copy non-service or other application files directly
				try (FileInputStream in = new FileInputStream(source);
						FileOutputStream out = new FileOutputStream(targetFile)) {
					IOUtils.copy(in, out);
				}
			}
		} else if (source.isDirectory()) {
			// Create a new target directory
			File newTargetDirectory = new File(targetDirectory, source.getName());

			if (!newTargetDirectory.exists()) {
				newTargetDirectory.mkdirs();
			}
			File[] children = source.listFiles();
			// listFiles() returns null on an I/O error or missing access; such a directory is
			// created but left empty.
			if (children != null) {
				for (File child : children) {
					doMigration(monitor, child, newTargetDirectory);
				}
			}
		}
	}
	
	/**
	 * Does this application model require migration to a data source model?
	 * 
	 * @param rootPackage The root package for the application model.
	 * 
	 * @return True if a data source model should be created.
	 */
	private boolean needDataSourceMigration(Package rootPackage) {
		
		// Scan the extensions for Policy bindings
		List<SQLObject> extensions = rootPackage.getExtensions();
		PolicyBinding dataStorePolicyBinding = null;
		DataAccessPlan dataAccessPlan = null;
		
		for (SQLObject extension : extensions) {
			
			// Data access plans are remembered while scanning, but only a matching policy binding
			// ends the loop early.
			if (!PolicyBinding.class.isAssignableFrom(extension.getClass())) {
				if (DataAccessPlan.class.isAssignableFrom(extension.getClass())) {
					// We have the access plan
					dataAccessPlan = (DataAccessPlan) extension;
				}
				continue;
			}
			
			PolicyBinding policyBinding = (PolicyBinding) extension;
			String policyId = policyBinding.getPolicy().getId();
			// Either policy id counts as a data store binding; the same pair is checked again on
			// the plan's source bindings.
			if (policyId.equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy") ||
					policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) {
				dataStorePolicyBinding = policyBinding;
				break;
			}
		}
		
		// If we have a data access plan, let's check it
		if (dataStorePolicyBinding == null && dataAccessPlan != null) {
			List<PolicyBinding> bindings = dataAccessPlan.getSourcePolicyBindings();
			for (PolicyBinding binding : bindings) {
				String policyId = binding.getPolicy().getId();
				if (policyId.equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy") ||
						policyId.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")) {
					dataStorePolicyBinding = binding;
					break;
				}
			}
		}
		
		// Check for a likely data store model at the schema level
		if (dataStorePolicyBinding == null) {
			List<SQLObject> children = rootPackage.getChildren();
			for (SQLObject sqlObject : children) {
				if ((sqlObject instanceof Package)) {
					Package schemaPackage = (Package) sqlObject;
					String schemaAnnotation = AnnotationHelper.getAnnotation(sqlObject, "ibm.optim.Schema");
					if (schemaAnnotation != null && !schemaAnnotation.isEmpty()) {
						String url = AnnotationHelper.getAnnotation(schemaPackage, "org.eclipse.datatools.connectivity.db.URL");
						if (url != null && !url.isEmpty()) {
							return true;
						}
					}
				}
			}
		}
		
		// We should have a patten of a data store policy binding
		if (dataStorePolicyBinding != null) {
			return true;
		}
		
		return false;
	}
}
