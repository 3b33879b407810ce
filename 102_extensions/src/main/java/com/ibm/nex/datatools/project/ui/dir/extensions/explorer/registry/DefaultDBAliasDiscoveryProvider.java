/*
 * Configures the DB Aliases of one directory so each gets a registry connection profile, an
 * in-memory policy binding and a persisted datastore. The constructor resolves a persistence
 * manager once, and every datastore lookup and write goes through it. doDiscover reads the
 * registry's alias names. Then, for each alias from the directory, it builds a full or minimal
 * registry profile and caches it. An existing policy binding, from the helper or the datastore
 * model, is refreshed with driver metadata and cached; otherwise a new connection profile and
 * binding are built from the registry profile. Checked failures are logged and not rethrown, and
 * null required arguments raise IllegalArgumentException.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.explorer.registry;

import com.ibm.nex.datastore.DatastorePlugin;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.registry.CachePolicyBindingRegistry;
import com.ibm.nex.datastore.registry.DBAliasInfo;
import com.ibm.nex.datastore.registry.OptimDirectoryDBAliasCacheManager;
import com.ibm.nex.datastore.registry.RegistryConnectionProfile;
import com.ibm.nex.datastore.registry.RegistryConnectionProfileHelper;
import com.ibm.nex.datastore.registry.VendorDriverMetadata;
import com.ibm.nex.datastore.repo.OptimRegistryQueryManager;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataStoreType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * This class defines the default DB Alias discovery behavior.
 * 
 * 
 */
public class DefaultDBAliasDiscoveryProvider implements DBAliasDiscoveryProvider{

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Set once by the constructor and handed to every DatastoreModelEntity call; it stays null
	 * when the lookup failed, and that null is then passed along as is.
	 */
	private PersistenceManager persistenceManager;
	
	/**
	 * The directory name given here fixes which persistence manager this instance uses; the
	 * directoryName passed later to doDiscover is not compared with it.
	 */
	public DefaultDBAliasDiscoveryProvider (String directoryName ){
		persistenceManager = getPersistenceManager(directoryName);
	}
	
	/**
	 * Asks the plugin's persistence manager registry for the named directory. Both checked
	 * failures log an error status and fall through to return null instead of throwing.
	 */
	private PersistenceManager getPersistenceManager( String directoryName) {
		try {
			return OptimDirectoryUIPlugin.getDefault()
					.getPersistenceManagerRegistry()
					.getPersistenceManager(directoryName);
		} catch (NoSuchDirectoryConnectionException e1) {
			OptimDirectoryUIPlugin.getDefault()
					.getLog()
					.log(new Status(
							IStatus.ERROR,
							"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
							"There is an error for getting PersistenceManager.", e1)); //$NON-NLS-1$
		} catch (IOException e1) {
			OptimDirectoryUIPlugin.getDefault()
					.getLog()
					.log(new Status(
							IStatus.ERROR,
							"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
							"There is an error for getting PersistenceManager.", e1)); //$NON-NLS-1$
		}
		return null;
		
	}
	
	/**
	 * Validates both arguments, then walks the map in its iteration order and merges each registry
	 * profile into the same dbAliasConnectionProfile through the public overload.
	 */
	protected void configureDBAlias(Map<String, RegistryConnectionProfile> registryConnectionProfiles,
                                    IConnectionProfile dbAliasConnectionProfile) {
		
		if (registryConnectionProfiles == null) {
			throw new IllegalArgumentException("'registryConnectionProfiles' can not be null."); //$NON-NLS-1$
		}
		
		if (dbAliasConnectionProfile == null) {
			throw new IllegalArgumentException("'dbAliasConnectionProfile' can not be null."); //$NON-NLS-1$
		}
		
		
		Set<String> dbAliasSet = registryConnectionProfiles.keySet();
		
		for (Iterator<String> iterator = dbAliasSet.iterator(); iterator.hasNext();) {
			String dbAlias = iterator.next();	
			
			if (dbAliasConnectionProfile == null) {
				OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "The connectionProfile for '" + dbAlias + "' does not exist.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				continue;
			}
			
			RegistryConnectionProfile registryConnectionProfile = registryConnectionProfiles.get(dbAlias);
			// A key mapped to null is logged and skipped, so one bad entry does not stop the
			// others.
			if (registryConnectionProfile == null) {
				OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "The registryConnectionProfile for '" + dbAlias + "' is null.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				continue;
			}
			
			configureDBAliasConnectionProfile(registryConnectionProfile, dbAliasConnectionProfile);
		}
		
	}

	/**
	 * Only directoryName is required; a null directory list is allowed here and ends the work in
	 * doConfigure.
	 */
	public void doDiscover(String directoryName, List<DBAliasInfo> dbAliasesFromDirectory) {
		if (directoryName == null) {
			throw new IllegalArgumentException("'optimDirectoryName' can not be null."); //$NON-NLS-1$
		}
		
		OptimRegistryQueryManager regQueryManager = OptimRegistryQueryManager.getInstance();
		
		// A null result means the registry has no names for this directory. The list is only used
		// to choose between a full and a minimal registry profile.
		List<String> dbAliasesFromReg = regQueryManager.getDBAliasNames(directoryName);
		// Warns and stops only when both sources are null; an empty list from either source still
		// goes on.
		if(dbAliasesFromReg == null && dbAliasesFromDirectory == null){
			DatastorePlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.datastore", "There is no DB Alias in the directory and the registry.")); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}

		// Calls the private three-argument overload, not the interface's Map-based doConfigure.
		doConfigure(directoryName,dbAliasesFromReg,dbAliasesFromDirectory);
	
	}
	
	/**
	 * Set the DBAlias information into ConnectionProfile and PolicyBinding
	 * @param directoryName
	 * @param dbAliasesFromReg
	 * @param dbAliasesFromDirectory
	 */
	private void doConfigure(String directoryName,List<String> dbAliasesFromReg,List<DBAliasInfo> dbAliasesFromDirectory) {
		if (directoryName == null) {
			throw new IllegalArgumentException("'optimDirectoryName' can not be null."); //$NON-NLS-1$
		}

		// nothing to configure when the directory has no DB Aliases
		if (dbAliasesFromDirectory == null) {
			return;
		}
		
		// Each alias is handled on its own: a null entry or a SQLException is logged, and the loop
		// moves to the next alias.
		for (Iterator<DBAliasInfo> iterator = dbAliasesFromDirectory.iterator(); iterator.hasNext();) {
			
			DBAliasInfo dbAliasInfo = iterator.next();
			
			if (dbAliasInfo == null) {
				DatastorePlugin.getDefault().getLog()
						.log(new Status(IStatus.ERROR, "com.ibm.nex.datastore","DBAlias is null.")); //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}
			//DB Alias info in the directory.
			String dbAliasName = dbAliasInfo.getName();
			String vendor = dbAliasInfo.getDbmsType();
			 
			try
			{
				RegistryConnectionProfile regConnProfile = null;
				
                // Example: with registry names [A, B], directory alias A gets a full profile built
                // from its DBAliasInfo, falling back to a minimal one if the helper returns null,
                // while directory alias C gets a minimal profile straight away.
                if (dbAliasesFromReg!=null && dbAliasesFromReg.contains(dbAliasName)) {

                    //initialize cp and store reg cp to the cache.
                    regConnProfile = RegistryConnectionProfileHelper.
                            createRegistryConnectionProfile(directoryName, dbAliasInfo);

                    if (regConnProfile==null){
                        //create a minimal registry connection profile to
                        //put into the cache.
                        regConnProfile = RegistryConnectionProfileHelper.
                                createMinimalRegistryConnectionProfile(directoryName,vendor,dbAliasName);
                    }
                }
                else {
                    //the DB Alias is not in the registry.
                    regConnProfile = RegistryConnectionProfileHelper.
                            createMinimalRegistryConnectionProfile(directoryName,vendor,dbAliasName);
                }

				// The profile is cached before any policy binding work, so it stays cached even
				// when the later steps fail.
				OptimDirectoryDBAliasCacheManager.addRegistryConnectionProfile(directoryName, regConnProfile);
				//check the dbAlias policy binding in the pdmd model.
				PolicyBinding policyBinding = RegistryConnectionProfileHelper.getRegistryConnectionProfile(directoryName, dbAliasName);
				// When the helper has no binding, the persisted datastore entity found by alias
				// name and RDB_JDBC type is tried as a second source.
				if(policyBinding == null){
					DatastoreModelEntity entity = DatastoreModelEntity.getDataStoreModelEntity(persistenceManager, dbAliasName, DataStoreType.RDB_JDBC);
					if(entity!=null){
						policyBinding = entity.getModelEntity();
					}
					// With no binding from either source, a new connection profile and binding are
					// built from the registry profile.
					if(policyBinding==null){
						if(regConnProfile == null){
							DatastorePlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datastore", "There must be something wrong with initializing registry connection profile.")); //$NON-NLS-1$ //$NON-NLS-2$
							continue;
						}else {
						//no policy binding yet: create one from the registry connection profile.
						configureInitialConnectionProfile(regConnProfile);
						}
					}
					else {
						// For an existing binding, the driver jar and datastore are refreshed
						// first. The binding is then cached under directory.alias, and last the
						// alias name is written into the stored entity's binding and saved.
						configureDBAliasConnectionProfile(policyBinding);
						updatePolicyBindingInMemory(directoryName, dbAliasName, policyBinding);
						configureDbAliasNameToPolicyBinding(dbAliasName );
					}
				}
				else {

					// Same three steps as the model-entity branch, applied to the binding the
					// helper returned.
					configureDBAliasConnectionProfile(policyBinding);
					updatePolicyBindingInMemory(directoryName, dbAliasName, policyBinding);
					configureDbAliasNameToPolicyBinding(dbAliasName );
					
				}
	
			}
			catch(SQLException e)
			{
				// The message carries alias, directory and vendor so the failing alias can be
				// identified; the loop then continues with the next alias.
				OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There was an error for initializing connection profile and injecting policy binding for "+ dbAliasName+ "[in "+directoryName +"], vendor " + vendor, e)); //$NON-NLS-1$ 
				e.printStackTrace();
			}	
		}
	}

	
	
	
	/**
	 * Creates a connection profile from the registry connection profile
	 * and configures the DB Alias with it.
	 * 
	 * @param regConnProfile
	 */
	private void configureInitialConnectionProfile(RegistryConnectionProfile regConnProfile) {
		// Logs and returns instead of throwing, unlike the public methods that reject null
		// arguments.
		if (regConnProfile == null){
			DatastorePlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datastore", "There must be something wrong with initializing registry connection profile.")); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		// Builds a fresh IConnectionProfile from the registry profile; if it is null, the error is
		// logged and no binding is created.
		IConnectionProfile connectionProfile = RegistryConnectionProfileHelper.createConnectionProfileFromRegProfile(regConnProfile);
		IConnectionProfile transientDBAliasConnProfile = connectionProfile;
		if (transientDBAliasConnProfile == null) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions","The transientDBAliasConnProfile is not initialized.")); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		
		// Delegates to the public overload, which merges the profiles and then creates the binding
		// and the datastore.
		configureDBAliasConnectionProfile(regConnProfile, transientDBAliasConnProfile);
		
	}
	/**
	 * Copies the driver jar, updates the policy binding with the driver
	 * metadata and finds or creates the datastore for the policy binding.
	 * @param dbAliasStorePolicyBinding
	 */
	protected void configureDBAliasConnectionProfile(PolicyBinding dbAliasStorePolicyBinding) {
		// Here a null binding is a caller error and throws, while the private helpers only log.
		if (dbAliasStorePolicyBinding == null) {
			throw new IllegalArgumentException("'dbAliasStorePolicyBinding' can not be null."); //$NON-NLS-1$
		}
		

		// The IOException, SQLException and CoreException below are each logged with a status and
		// a stack trace, and none reaches the caller.
		try {
			DriverJarConfigurator jarConfigurator = new DriverJarConfigurator();
			// Driver metadata comes from copying the jar named by this binding. The binding is
			// only updated when metadata comes back, and the datastore step runs either way.
			VendorDriverMetadata driverData = jarConfigurator.copyAndUpdateDriverJar(dbAliasStorePolicyBinding);
			if(driverData!=null) jarConfigurator.updatePolicyBinding(dbAliasStorePolicyBinding, driverData);

			
			// Finds or creates the datastore through the constructor's persistence manager; a null
			// result is only logged.
			Datastore datastore = DatastoreModelEntity.findOrCreateDataStore(persistenceManager, dbAliasStorePolicyBinding);
			
			if (datastore == null) {
				OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There was an error for finding/creating datastore.")); //$NON-NLS-1$ //$NON-NLS-2$

			}
		} catch (IOException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There was an error for reading jar file.", e)); //$NON-NLS-1$ //$NON-NLS-2$
			e.printStackTrace();
		} catch (SQLException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There was an error for writing to datastores or contents table.", e)); //$NON-NLS-1$ //$NON-NLS-2$
			e.printStackTrace();
		} 
		catch (CoreException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There was an error for writing to datastores or contents table.", e)); //$NON-NLS-1$ //$NON-NLS-2$
			e.printStackTrace();
		} 
		
	}

	/**
	 * Reloads the datastore entity for the alias, writes the alias name into its binding and saves
	 * it with updateInsert. A missing entity or binding does nothing, and errors are logged.
	 */
	private void configureDbAliasNameToPolicyBinding(String dbAliasName) {
		PolicyBinding dbAliasStorePolicyBinding = null;
		DatastoreModelEntity entity;
		try {
			entity = DatastoreModelEntity.getDataStoreModelEntity(persistenceManager, dbAliasName, DataStoreType.RDB_JDBC);
			if(entity !=null){
				dbAliasStorePolicyBinding = entity.getModelEntity();
				if (dbAliasStorePolicyBinding != null) {
					DatastorePolicyBindingFactory.setDBAlisasName(dbAliasStorePolicyBinding, dbAliasName);
					entity.updateInsert();
				}
			}
		} catch (CoreException e) {
			// CoreException already carries an IStatus, so that status is logged as it is.
			OptimDirectoryUIPlugin.getDefault().getLog().log(e.getStatus());
		} catch (SQLException e) {
			OptimDirectoryUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
					e.getMessage(), e);
			
		} catch  (IOException e) {
			OptimDirectoryUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
					e.getMessage(), e);
		}

		
		
		
	}

	/**
	 * Order matters: the registry profile is merged into connectionProfile before the binding is
	 * created from it, so the binding is built from the merged properties.
	 */
	public void configureDBAliasConnectionProfile(RegistryConnectionProfile registryConnectionProfile,
                                                  IConnectionProfile connectionProfile) {
		if (registryConnectionProfile == null) {
			throw new IllegalArgumentException("'registryConnectionProfile' can not be null."); //$NON-NLS-1$
		}
		
		if (connectionProfile == null) {
			throw new IllegalArgumentException("'connectionProfile' can not be null."); //$NON-NLS-1$
		}
		
		//Create the new PolicyBinding and Datastore from the IConnectionProfile
		try {
			RegistryConnectionProfileHelper.mergeRegProfileIntoConnectionProfile(registryConnectionProfile,connectionProfile);
			PolicyBinding dbAliasStorePolicyBinding = DatastorePolicyBindingFactory.createDesignerDataStorePolicyBinding(connectionProfile);
			// Records the registry profile's alias on the newly created binding.
			DatastorePolicyBindingFactory.addPlatformDataSourceAlias(dbAliasStorePolicyBinding, "", registryConnectionProfile.getDbAlias()); //$NON-NLS-1$

			// The driver jar is copied only when the profile's base properties are complete;
			// otherwise the binding keeps what the factory gave it.
			if (RegistryConnectionProfileHelper.isConnectionProfileComplete(connectionProfile.getBaseProperties())) {
				DriverJarConfigurator jarConfigurator = new DriverJarConfigurator();
				VendorDriverMetadata driverData = jarConfigurator.copyAndUpdateDriverJar(registryConnectionProfile,connectionProfile);
				if(driverData!=null) jarConfigurator.updatePolicyBinding(dbAliasStorePolicyBinding, driverData);
			}

			if (dbAliasStorePolicyBinding == null) {
				OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There was an error for creating a policy binding with connection profile.")); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				
				// The binding is cached in memory before the datastore is written, so it stays
				// cached even if finding or creating the datastore fails.
				updatePolicyBindingInMemory(registryConnectionProfile.getDirectoryName(),registryConnectionProfile.getDbAlias(), dbAliasStorePolicyBinding);

				Datastore datastore = DatastoreModelEntity.findOrCreateDataStore(persistenceManager, dbAliasStorePolicyBinding);

				if (datastore == null) {
					OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There was an error for finding/creating datastore.")); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}

		} catch (IOException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There was an error for reading jar file.", e)); //$NON-NLS-1$ //$NON-NLS-2$
			e.printStackTrace();
		} catch (SQLException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There was an error for writing to datastores or contents table.", e)); //$NON-NLS-1$ //$NON-NLS-2$
			e.printStackTrace();
		} 
		catch (CoreException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There was an error for writing to datastores or contents table.", e)); //$NON-NLS-1$ //$NON-NLS-2$
			e.printStackTrace();
		} 
		
	}

	private void updatePolicyBindingInMemory(String directoryName,
			String dbAlias,PolicyBinding dbAliasStorePolicyBinding) {
		// The key is the directory and the alias joined by a dot; for example, directory DIR and
		// alias SALES give DIR.SALES.
		String connectionprofileName = directoryName + "." + dbAlias; //$NON-NLS-1$
		CachePolicyBindingRegistry cachePolicyBindingRegistry = DatastorePlugin.getDefault().getConnectionProfileHolderRegistry();
		cachePolicyBindingRegistry.addPolicyBinding(connectionprofileName, dbAliasStorePolicyBinding);
	}

	/**
	 * Interface entry point: directoryName is not used, and the map and profile go straight to
	 * configureDBAlias, which checks them for null.
	 */
	public void doConfigure(String directoryName,Map<String, RegistryConnectionProfile> registryConnectionProfiles,IConnectionProfile dbAliasConnectionProfile) {
		configureDBAlias(registryConnectionProfiles,dbAliasConnectionProfile);
	}
}
