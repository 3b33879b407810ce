package com.ibm.nex.datatools.project.ui.dir.extensions.explorer.registry;

import com.ibm.nex.datastore.registry.DBAliasInfo;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.ois.repository.OptimDirectoryQueryManager;
import com.ibm.nex.ois.repository.OptimDirectoryRepositoryHelper;
import com.ibm.nex.ois.repository.pojo.distributed.DbAlias2;
import com.ibm.nex.ois.repository.pojo.distributed.DbAlias3;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAEntityManagerFactory;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * This class is responsible for discover DB Aliases from the Optim Directory.
 * 
 * 
 */
public class DirectoryDBAliasDiscoverProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	private OptimDirectoryQueryManager queryManager;

	private OpenJPAEntityManagerFactory entityManagerFactory;

	/**
	 * @param queryManager
	 */
	public DirectoryDBAliasDiscoverProvider(
			OptimDirectoryQueryManager queryManager) {
		this.queryManager = queryManager;
	}
	
	
	/**
	 * Creates a query manager on the given connection profile and schema.
	 * 
	 * @param connectionProfile
	 * @param schemaName
	 */
	public DirectoryDBAliasDiscoverProvider(IConnectionProfile connectionProfile, String schemaName) {
		// Builds its own entity manager, so discovery runs against the given profile and schema
		// instead of a shared query manager.
		entityManagerFactory = OptimDirectoryRepositoryHelper.getSharedInstance()
				.createEntityManagerFactory(connectionProfile, schemaName);
		
		OpenJPAEntityManager entityManager = entityManagerFactory.createEntityManager();
		
		this.queryManager = new OptimDirectoryQueryManager(entityManager);
	}

	/**
	 * Closes the entity manager and its factory made by the connection profile constructor; a
	 * query manager given to the other constructor is left open.
	 */
	public void close() {
		if (entityManagerFactory != null) {
			queryManager.getEntityManager().close();
			entityManagerFactory.close();
			entityManagerFactory = null;
		}
	}

	/**
	 * This method returns a java.util.List of the DB Alias definitions.
	 * 
	 * @return the java.util.List of the DB Alias definitions
	 */
	public List<DBAliasInfo> doDiscover(IProgressMonitor monitor) {
		List<DBAliasInfo> dbAliases = new ArrayList<DBAliasInfo>();
		
		try {
			List<?> dbAliasesObjects;
			// Version 3 directories hold DbAlias3 rows; any other version is read as DbAlias2.
			if(queryManager.getVersion() == 3){
				dbAliasesObjects = queryManager.getAllDbAliases3();
			}
			else{
				dbAliasesObjects = queryManager.getAllDbAliases2();
			}
			if(dbAliasesObjects==null){
				// Returns null instead of an empty list when the query yields nothing, and in that
				// case the monitor is never started.
				return null;
			}
			
			monitor.beginTask(Messages.DefaultDBAliasDiscoveryProvider_dbAliasDiscovery, dbAliasesObjects.size());
				for (Object dbAliasInfo : dbAliasesObjects) {
					DBAliasInfo dbAlias = new DBAliasInfo();
					if (dbAliasInfo instanceof DbAlias3) {
						monitor.subTask(((DbAlias3)dbAliasInfo).getName());	
						// adds the required information from the DBAlias3 instance to the DBAliasInfo instance
						dbAlias.setName(((DbAlias3)dbAliasInfo).getName());
						dbAlias.setQualifier(((DbAlias3)dbAliasInfo).getQualifier());
						dbAlias.setDbmsType(((DbAlias3)dbAliasInfo).getDbmsType());
						dbAlias.setConnectString(((DbAlias3)dbAliasInfo).getConnectString());
					} else {
						monitor.subTask(((DbAlias2)dbAliasInfo).getName());
						// adds the required information from the DBAlias2 instance to the DBAliasInfo instance
						dbAlias.setName(((DbAlias2)dbAliasInfo).getName());
						dbAlias.setDbmsType(((DbAlias2)dbAliasInfo).getDbmsType());
						dbAlias.setQualifier(((DbAlias2)dbAliasInfo).getQualifier());
						dbAlias.setConnectString(((DbAlias2)dbAliasInfo).getConnectString());
					}
					dbAliases.add(dbAlias);
					monitor.worked(1);
				}
				
			monitor.done();
			return dbAliases;
		} catch (Exception e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There was an error for reading DB Alias from the directory.",e)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return dbAliases;
	}
}
