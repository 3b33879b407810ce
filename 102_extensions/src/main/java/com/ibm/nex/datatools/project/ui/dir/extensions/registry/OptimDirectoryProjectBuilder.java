/*
 * Finds JDBC datastores in the repository that carry an optimDirectory property and creates an
 * Eclipse project for each one that has no project of the same name yet. perform schedules a
 * user-visible job, which reads the datastores with the persistence manager given through
 * setPersistenceManager and compares their names with ProjectUtility.readDesignerDirectories. For
 * each new datastore it builds a RegistryEntryInfo from the policy binding and passes it to
 * ProjectUtility.createProject. Failures are logged, not reported to the caller.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.registry;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datastore.registry.RegistryEntryInfo;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.ProjectUtility;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataStoreType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EMap;

/**
 * <p>
 * This is responsible for creating Optim directories in Eclipse.
 * </p>
 * 
 */
public class OptimDirectoryProjectBuilder {

	/**
	 * Copyright information.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Read by the job only when it runs, so setPersistenceManager must be called before the
	 * scheduled job starts.
	 */
	private PersistenceManager persistenceManager;

	/**
	 * Constructor.
	 * 
	 */
	public OptimDirectoryProjectBuilder() {
	}

	/**
	 * Check if the repository connection is available.
	 * 
	 * @return true if a connected directory connection exists
	 */
	private static boolean isRepoConnectionAvailable() {
		DirectoryConnection conn = OptimDirectoryUIPlugin.getDefault()
				.getDirectoryConnection();
		if (conn != null && conn.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * The data stores in the datastore explorer will be treated as directories.
	 * 
	 * @return the JDBC data stores that have an Optim directory set
	 */
	public static List<Datastore> readDirectoriesFromRepo(
			PersistenceManager persistenceManager) {
		// Returned as is when the connection is missing or the lookup yields null. If an exception
		// is thrown, it holds the datastores accepted before the failure.
		List<Datastore> dataStoreAliases = new ArrayList<Datastore>();

		if (!isRepoConnectionAvailable()) {
			OptimDirectoryUIPlugin
					.getDefault()
					.getLog()
					.log(new Status(
							IStatus.WARNING,
							"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
							"The repository connection is not available.")); //$NON-NLS-1$
			return dataStoreAliases;
		}
		try {

			List<Datastore> datastores = DatastoreModelEntity
					.getDatastoresByType(persistenceManager, DataStoreType.RDB_JDBC);
			if (datastores == null) {
				return dataStoreAliases;
			}

			for (Datastore datastore : datastores) {

				PolicyBinding policyBinding = datastore
						.getPersistenceContent();

				@SuppressWarnings("unchecked")
				EMap<String, String> propertyMap = PolicyModelHelper
						.getMapPropertyValues(
								policyBinding.getPolicy(),
								"com.ibm.nex.core.models.policy.dataStorePropertyMap");//$NON-NLS-1$

				// A datastore qualifies only if its binding's data store property map holds a
				// non-empty optimDirectory value.
				String directory = propertyMap.get("optimDirectory");//$NON-NLS-1$

				if (directory != null && !directory.isEmpty()) {
					dataStoreAliases.add(datastore);
				}

			}

		} catch (SQLException e) {
			OptimDirectoryUIPlugin.getDefault().getLog()
					.log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "Fail to get directories.", e)); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (CoreException e) {
			OptimDirectoryUIPlugin.getDefault().getLog()
			.log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "Fail to get binding map.", e)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return dataStoreAliases;
	}

	/**
	 * Discover connection profiles and create Eclipse projects for them.
	 * 
	 */
	public void perform() {

		DirectoryJob job = new DirectoryJob(Messages.DesignerStartup_optimDirectoryJob);
		// setUser(true) marks the job as user-initiated so the platform shows its progress.
		// perform returns right after scheduling.
		job.setUser(true);
		job.schedule();

	}

	private class DirectoryJob extends Job {

		/**
		 * @param name the job name
		 */
		public DirectoryJob(String name) {
			super(name);
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {

			discoverDirectories(monitor);
			// OK is returned even when discovery found nothing or logged errors.
			return Status.OK_STATUS;

		}

		/**
		 * The registry entry info's should be generated from the data stores
		 * in the datastore explorer.
		 * 
		 * @param progressMonitor
		 */
		private void discoverDirectories(IProgressMonitor progressMonitor) {

			List<Datastore> directoryDatastores = readDirectoriesFromRepo(persistenceManager);

			// No progress task is started when there is nothing to create.
			if (directoryDatastores == null || directoryDatastores.isEmpty()) {
				return;
			}

			Set<String> designerProjects = ProjectUtility.readDesignerDirectories();

			createDirectories(designerProjects, directoryDatastores, progressMonitor);
		}

	}

	private void createDirectories(Set<String> designerProjects, List<Datastore> directoryDatastores, IProgressMonitor progressMonitor) {

		// one unit of work per data store
		progressMonitor.beginTask(Messages.OptimDirectoryProjectBuilder_optimDirectoryDiscovery,
				directoryDatastores.size());

		for (Datastore datastore : directoryDatastores) {

			progressMonitor.subTask(datastore.getName());

			try {
				// The existence check and the project name use the datastore name, while the names
				// in the registry entry come from the policy binding.
				if (!designerProjects.contains(datastore.getName())) {
					RegistryEntryInfo registryEntryInfo = createRegistryEntryInfo(datastore);
					ProjectUtility.createProject(registryEntryInfo, datastore.getName(), progressMonitor);
				}
			} catch (CoreException e) {

				// A failure for one datastore is logged and the loop moves on, and its unit of
				// work is still counted.
				OptimDirectoryUIPlugin.getDefault().getLog()
						.log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There was an error for creating a connection profile for " + datastore.getName(), e)); //$NON-NLS-1$ //$NON-NLS-2$
			}

			progressMonitor.worked(1);

		}

		progressMonitor.done();
	}

	private RegistryEntryInfo createRegistryEntryInfo(Datastore datastore) throws CoreException {

		PolicyBinding policyBinding = datastore.getPersistenceContent();
		@SuppressWarnings("unchecked")
		EMap<String, String> properties = PolicyModelHelper.getMapPropertyValues(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePropertyMap");//$NON-NLS-1$

		String characterSet = properties.get("database.charset");//$NON-NLS-1$
		String schemaName = properties.get("SP qualifier");//$NON-NLS-1$

		// The binding name becomes the project, directory and profile name alike. Character set
		// and schema come from the property map and are null when those keys are absent, and the
		// directory type is always DISTRIBUTED.
		String dataStoreName = policyBinding.getName();

		RegistryEntryInfo registryEntryInfo = new RegistryEntryInfo();
		registryEntryInfo.setProjectName(dataStoreName);
		registryEntryInfo.setOptimDirectoryName(dataStoreName);
		registryEntryInfo.setProfileName(dataStoreName);
		registryEntryInfo.setSchemaName(schemaName);
		registryEntryInfo.setCharacterSetType(characterSet);
		registryEntryInfo.setDirectoryType("DISTRIBUTED"); //$NON-NLS-1$
		return registryEntryInfo;
	}
	
	public void setPersistenceManager(PersistenceManager persistenceManager) {
		this.persistenceManager = persistenceManager;
	}

}
