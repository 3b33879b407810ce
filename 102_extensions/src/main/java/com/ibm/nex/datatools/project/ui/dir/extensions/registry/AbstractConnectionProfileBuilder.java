/*
 * Turns a list of registry connection profiles into repository datastores, one profile at a time.
 * createConnectionProfile walks the list, and for each profile configureConnectionProfile gets the
 * persistence manager of the connected directory. It then either checks an existing JDBC datastore
 * with the same profile name for conflicting settings, or builds a policy binding with downloaded
 * driver jars and stores it as a new datastore. The list is shared with whoever passed it in, and
 * it is emptied after a full pass. initializeProperties and the getProperties hook let subclasses
 * flatten profile properties into a map and add their own entries.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.registry;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.registry.RegistryConnectionProfile;
import com.ibm.nex.datastore.registry.RegistryConnectionProfileHelper;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.WizardConnection;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataStoreType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * <p>
 * This is the abstract implementation of {@link com.ibm.nex.datatools.project.ui.dir.extensions.registry.ConnectionProfileBuilder}.
 * All the builders for different vendors must extend this class.
 * </p>
 *
 */
public abstract class AbstractConnectionProfileBuilder implements
        ConnectionProfileBuilder {

    /**
     * Copyright information.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * Held by reference, not copied, so clearing it in createConnectionProfile also empties the
     * caller's list, such as the one kept by the factory that built this builder.
     */
    private List<RegistryConnectionProfile> registryConnectionProfiles;

    /**
     * Constructor.
     *
     * @param regProfiles RegistryConnectionProfile list.
     */
    public AbstractConnectionProfileBuilder(List<RegistryConnectionProfile> regProfiles) {
        this.registryConnectionProfiles=regProfiles;
    }

    @Override
    public boolean createConnectionProfile() throws CoreException, SQLException, IOException {
        // An unavailable connection is only logged here and the loop still runs. Each profile then
        // returns false from configureConnectionProfile because no persistence manager is found,
        // so a non-empty list gives false.
        if(!isRepoConnectionAvailable()) {
            OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "The repository connection is not available.")); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // &= does not short-circuit, so every profile is still configured after one fails. With
        // three profiles where the second returns false, the third still runs and the result is
        // false. An empty list yields true.
        boolean allSucess=true;
        for(RegistryConnectionProfile regProfile : registryConnectionProfiles) {
            allSucess&=configureConnectionProfile(regProfile);
        }
        // Reached only when no profile throws. After a full pass the profiles are dropped, so a
        // second call does nothing and returns true.
        registryConnectionProfiles.clear();
        return allSucess;
    }

    private boolean isRepoConnectionAvailable() {
        DirectoryConnection conn = OptimDirectoryUIPlugin.getDefault().getDirectoryConnection();
        if (conn != null && conn.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Get PersistenceManager from DirectoryConnection.
     *
     * @return PersistenceManager object.
     */
    private PersistenceManager getPersistenceManager() {
        DirectoryConnection conn = OptimDirectoryUIPlugin.getDefault().getDirectoryConnection();
        if (!isRepoConnectionAvailable()) {
            return null;
        }
        try {
            // The persistence manager is looked up by the directory connection's name. A missing
            // registration or an I/O error is logged and becomes null, which
            // configureConnectionProfile treats as failure.
            return OptimDirectoryUIPlugin.getDefault().getPersistenceManagerRegistry().getPersistenceManager(conn.getName());
        } catch (NoSuchDirectoryConnectionException e) {
            OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There is an error for getting PersistenceManager.", e)); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (IOException e) {
            OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There is an error for getting PersistenceManager.", e)); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return null;
    }

    /**
     * Create a ConnectionProfile and write it to the repository. Also create a
     * datastore if one does not exist for the profile
     *
     * @param registryConnectionProfile
     *            RegistryConnectionProfile
     * @return false if no persistence manager is available, the existing
     *         datastore conflicts or the policy binding can't be created
     * @throws CoreException
     * @throws IOException
     * @throws SQLException
     */
    private boolean configureConnectionProfile(RegistryConnectionProfile registryConnectionProfile) throws CoreException, SQLException, IOException {
        // A null entry throws instead of returning false, which stops createConnectionProfile
        // before the list is cleared.
        if(registryConnectionProfile == null) {
            throw new IllegalArgumentException("'registryConnectionProfile' can not be null."); //$NON-NLS-1$
        }
        PersistenceManager persistenceManager=getPersistenceManager();
        if(persistenceManager==null) {
            return false;
        }
        // Base properties are filled in before the existing datastore is looked up, so both the
        // comparison and the new binding work on the initialized profile.
        RegistryConnectionProfileHelper.initializeBaseProperties(registryConnectionProfile);

        // The lookup is keyed by the profile name together with the RDB_JDBC type.
        DatastoreModelEntity datastoreModelEntity = DatastoreModelEntity.getDataStoreModelEntity(persistenceManager, registryConnectionProfile.getProfileName(), DataStoreType.RDB_JDBC);
        if (datastoreModelEntity != null) {
            // An existing datastore with matching settings is left untouched and counts as
            // success. A mismatch shows an error dialog and counts as failure without changing the
            // repository.
            if (!isSameConnectionProperties(datastoreModelEntity, registryConnectionProfile)) {
                MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.AbstractConnectionProfileBuilder_DirectoryConnectionConflictErrorTitle, Messages.AbstractConnectionProfileBuilder_DirectoryConnectionConflictErrorDescription);
                return false;
            }
        } else {
            PolicyBinding policyBinding = createPolicyBindingFromRegProfile(persistenceManager, registryConnectionProfile);

            if (policyBinding == null) {
                OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There was an error for creating datastore policy binding.")); //$NON-NLS-1$ //$NON-NLS-2$
                return false;
            }

            DatastoreModelEntity.createDataStore(persistenceManager, policyBinding);
            // The new datastore is read back under the binding's name, not the profile name.
            // updateInsert runs only if that lookup finds it, and a failed lookup still returns
            // true.
            datastoreModelEntity = DatastoreModelEntity.getDataStoreModelEntity(persistenceManager, policyBinding.getName(), DataStoreType.RDB_JDBC);

            if (datastoreModelEntity != null) {
                datastoreModelEntity.updateInsert();
            }

        }
        return true;
    }

    /**
     * @param datastoreModelEntity DatastoreModelEntity
     * @param registryConnectionProfile RegistryConnectionProfile
     * @return boolean true if same, false otherwise
     */
    private boolean isSameConnectionProperties(DatastoreModelEntity datastoreModelEntity, RegistryConnectionProfile registryConnectionProfile) {
        if (datastoreModelEntity == null || registryConnectionProfile == null) {
            return false;
        }

        IConnectionProfile iConnectionProfile = datastoreModelEntity.getConnectionProfile();
        if (iConnectionProfile == null) {
            return false;
        }

        Properties properties = iConnectionProfile.getBaseProperties();
        if (properties == null) {
            return false;
        }

        // Each setting of the registry profile is compared only when it is non-null, so a profile
        // that leaves a field unset never conflicts on it. Connection string and vendor must equal
        // the stored base properties ignoring case, so "abc" matches "ABC".
        String connectionString = registryConnectionProfile.getConnectionString();
        if (connectionString != null && !connectionString.equalsIgnoreCase(properties.getProperty("connection.string"))) {
            return false;
        }

        String vendor = registryConnectionProfile.getVendorProfile().getVendorName();
        if (vendor != null && !vendor.equalsIgnoreCase(properties.getProperty("org.eclipse.datatools.connectivity.db.vendor"))) {
            return false;
        }

        // Both versions are normalized through WizardConnection.getValidVendorVersion for the
        // vendor before comparing. If the profile's version does not normalize, the version is not
        // checked. If it does normalize, a stored profile without a version property counts as a
        // conflict.
        String version = registryConnectionProfile.getVendorVersion();
        if (vendor != null && version != null) {
            version = WizardConnection.getValidVendorVersion(version, vendor);
            if (version != null) {
                String versionProperty =  properties.getProperty("org.eclipse.datatools.connectivity.db.version");
                if (versionProperty == null || !version.equalsIgnoreCase(WizardConnection.getValidVendorVersion(versionProperty, vendor))) {
                    return false;
                }
            }
        }

        // The character set check is lenient: a stored profile without database.charset accepts
        // any value. Only two present values that differ, ignoring case, conflict.
        String charsetType = registryConnectionProfile.getCharacterSetType();
        if (charsetType != null) {
            String charsetTypeExisting = properties.getProperty("database.charset");
            if (charsetTypeExisting != null && !charsetType.equalsIgnoreCase(charsetTypeExisting)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Create a policy binding for the given RegistryConnectionProfile
     *
     * @param persistenceManager PersistenceManager
     * @param registryConnectionProfile RegistryConnectionProfile
     * @return PolicyBinding for the connection profile
     * @throws CoreException
     */
    private PolicyBinding createPolicyBindingFromRegProfile(PersistenceManager persistenceManager, RegistryConnectionProfile registryConnectionProfile) throws CoreException {

        // Drivers are fetched for the profile's vendor and version before the binding exists. The
        // returned jar list is attached only when it is non-null and non-empty.
        String jarFiles = DatastoreModelEntity.downloadJDBCDriversForVendorVersion(persistenceManager, registryConnectionProfile.getVendorProfile().getVendorName(), registryConnectionProfile.getVendorVersion());

        IConnectionProfile connectionProfile = RegistryConnectionProfileHelper.createConnectionProfileFromRegProfile(registryConnectionProfile);
        // The registry profile is merged into the new connection profile before the binding is
        // made from it, so the binding carries the merged values.
        RegistryConnectionProfileHelper.mergeRegProfileIntoConnectionProfile(registryConnectionProfile, connectionProfile);
        PolicyBinding policyBinding = DatastorePolicyBindingFactory.createDataStorePolicyBinding(connectionProfile);

        if (jarFiles != null && !jarFiles.isEmpty()) {
            // The same jar list is written under two keys of the binding's data store property
            // map: jarList and the DTP driverJars key.
            EMap<String, String> properties = PolicyModelHelper.getMapPropertyValues(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePropertyMap");
            properties.put("jarList", jarFiles);
            properties.put("org.eclipse.datatools.connectivity.db.driverJars", jarFiles);
        }

        // The directory name is registered as the platform data source alias, with an empty string
        // as the third argument.
        DatastorePolicyBindingFactory.addPlatformDataSourceAlias(policyBinding, registryConnectionProfile.getDirectoryName(), "");

        return policyBinding;
    }

    /**
     * Initialize other properties of connection profile.
     *
     * @param propertyMap
     *            Properties map
     * @param registryConnectionProfile
     *            RegistryConnectionProfile
     */
    protected void initializeProperties(Map<String, String> propertyMap, RegistryConnectionProfile registryConnectionProfile) {
        // Connection properties are copied key by key after the base properties are initialized,
        // and a null value is stored as an empty string. Keys already in propertyMap, such as ones
        // a subclass puts there before calling up, are overwritten by profile properties of the
        // same name.
        RegistryConnectionProfileHelper.initializeBaseProperties(registryConnectionProfile);
        Properties properties = registryConnectionProfile.getConnProperties();
        Set<Object> set = properties.keySet();
        Iterator<Object> iter = set.iterator();
        while (iter.hasNext()) {
            String propertyKey = (String) iter.next();
            String propertyValue = (String) properties.get(propertyKey);
            if (propertyValue == null) {
                propertyValue = "";//$NON-NLS-1$
            }
            propertyMap.put(propertyKey, propertyValue);
        }

        // Additional properties are applied last, so they override profile properties with the
        // same key.
        setAdditionalProperties(propertyMap);

    }

    private void setAdditionalProperties(Map<String, String> propertyMap) {
        Map<String, String> additionalProperties = getProperties();
        if (additionalProperties == null) {
            return;
        }
        Set<String> set = additionalProperties.keySet();
        Iterator<String> iter = set.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            String propertyValue = additionalProperties.get(key);
            // Null or empty additional values are skipped, so the hook never blanks out a value
            // copied from the profile.
            if (propertyValue != null && !propertyValue.isEmpty()) {
                propertyMap.put(key, propertyValue);
            }
        }
    }

    /**
     * Hook for subclasses to supply extra properties. Returning null, as here, adds nothing.
     */
    protected Map<String, String> getProperties() {
        return null;
    }

}
