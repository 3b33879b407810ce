package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datastore.ui.properties.CharacterSetTypeProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgDBAAction;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;
import com.ibm.nex.ois.pr0cmnd.util.StoredProcedureAction;

/**
 * Builds Pr0cnfgProcessingContext objects from the current POD settings and the values of a data
 * source alias.
 */
public class Pr0cnfgProcessingContextHelper {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

    /**
     * Create a Pr0cnfgProcessingContext object using the current POD and a Data
     * Source Alias Profile
     * 
     * @param modelEntity
     * @return
     */
    public static Pr0cnfgProcessingContext createPr0cnfgProcessingContext(
            DatastoreModelEntity modelEntity) {
        // Stays null unless the POD name, repository server, directory connection, user name and
        // password are all present.
        Pr0cnfgProcessingContext pr0cnfgProcessingContext = null;

        String podName = DesignDirectoryPlugin.getDefault()
                .getPrivateOptimDirectoryName();
        String podServerName = DesignDirectoryPlugin.getDefault()
                .getOptimRepositoryServer();

        if (podName != null && podName.isEmpty() == false
                && podServerName != null && podServerName.isEmpty() == false) {

            DirectoryConnection directoryConnection = OptimDirectoryUIPlugin
                    .getDefault().getDirectoryConnection();

            if (directoryConnection != null) {

                String podUserName = directoryConnection.getUserName();
                String podPassword = directoryConnection.getPassword();
                String hostName = directoryConnection.getHost();
                String serverName = directoryConnection.getServer();
                String port = String.valueOf(directoryConnection.getPort());

                // Replaces the repository server value with a pipe-separated connect string; for
                // example server "S1", host "h", port 50000 gives "S1|olsoctcp|h|50000".
                podServerName = String.format("%s|%s|%s|%s", serverName, //$NON-NLS-1$
                        "olsoctcp", hostName, port); //$NON-NLS-1$

                // podServerName cannot be empty here because it always contains the pipe
                // separators; the real checks are the user name and password.
                if (podServerName.isEmpty() == false && podUserName != null
                        && podUserName.isEmpty() == false && podPassword != null
                        && podPassword.isEmpty() == false) {

                    // Adapt Data Source Alias Profile to Pr0cnfgProcessing
                    // Context
                    PropertyContext context = new PropertyContext();
                    // Copies the alias profile of the model entity into the new property context
                    // before it is mapped.
                    WizardConnection.fillPropertyContextFromConnectionProfile(
                            context, modelEntity);
                    pr0cnfgProcessingContext = createPr0cnfgProcessingContext(
                            context, podName, podServerName, podUserName,
                            podPassword);
                }
            }
        }
        return pr0cnfgProcessingContext;
    }

    /**
     * Create a Pr0cnfgProcessingContext object using the current POD and
     * Propertycontext.
     * 
     * @param context
     * @param podName
     * @param podServerName
     * @param podUserName
     * @param podPassword
     * @return
     */
    public static Pr0cnfgProcessingContext createPr0cnfgProcessingContext(
            PropertyContext context, String podName, String podServerName,
            String podUserName, String podPassword) {

        // The POD user name fills both the creator ID and the user ID.
        Pr0cnfgProcessingContext pr0cnfgProcessingContext;
        // Copy POD settings to Pr0cnfgProcessingContext
        // Include the POD password
        //
        pr0cnfgProcessingContext = new Pr0cnfgProcessingContext();

        pr0cnfgProcessingContext.setOptimDirectoryName(podName);
        pr0cnfgProcessingContext.setOptimDirectoryCreatorId(podUserName);
        pr0cnfgProcessingContext.setOptimDirectoryUserId(podUserName);
        pr0cnfgProcessingContext.setOptimDirectoryPassword(podPassword);
        pr0cnfgProcessingContext.setOptimDirectoryConnectString(podServerName);

        // Other Pr0cnfgProcessingContext parameters
        //
        if (context != null) {
            // Name and description
            pr0cnfgProcessingContext
                    .setDbAliasName(getSafeStringProperty(context,
                            "optimDataSourceName")); //$NON-NLS-1$
            pr0cnfgProcessingContext
                    .setDbAliasDescription(getSafeStringProperty(context,
                            "description")); //$NON-NLS-1$
            // DBA Action
            boolean existsSameNameDBAlias = DataStoreAliasHelper
                    .detectPodDbAliasName(context, false);
            // An alias name that already exists in the POD is reused; any other name is created.
            if (existsSameNameDBAlias) {
                pr0cnfgProcessingContext.setDbaAction(Pr0cnfgDBAAction.USE);
            } else {
                pr0cnfgProcessingContext.setDbaAction(Pr0cnfgDBAAction.CREATE);
            }
            // Vendor and version
            String vendorProfileName = getSafeStringProperty(context,
                    "vendor"); //$NON-NLS-1$

            // Set the Vendor Name
            ConnectionPropertyProvider provider = VendorInfoManager.INSTANCE
                    .getConnectionPropertyProvider(vendorProfileName);
            // Vendor lookup uses the profile vendor string, which is "" if the property is
            // undefined.
            VendorName vendorName = provider.getVendorName();
            pr0cnfgProcessingContext.setVendor(vendorName);

            // Map the profile version string to the DBMS version
            String versionText = getSafeStringProperty(context,
                    "version"); //$NON-NLS-1$
            // The version is converted using the vendor profile name, since version strings are
            // vendor-specific.
            pr0cnfgProcessingContext.setVersion(WizardConnection
                    .adjustDBMSVersionString(vendorProfileName, versionText));
            // Character set
            pr0cnfgProcessingContext
                    .setCharacterSetType(getCharacterSetType(context));
            // Accessor
            pr0cnfgProcessingContext
                    .setDbAliasUserId(getSafeStringProperty(context,
                            "userName")); //$NON-NLS-1$
            pr0cnfgProcessingContext
                    .setDbAliasPassword(getSafeStringProperty(context,
                            "password")); //$NON-NLS-1$
            // The alias password is passed along, but the context is marked as not requiring one.
            pr0cnfgProcessingContext.setDbAliasPasswordRequired(false);
            pr0cnfgProcessingContext
                    .setAccountID(getSafeStringProperty(context,
                            "accountID")); //$NON-NLS-1$
            // Native connectivity
            pr0cnfgProcessingContext
                    .setDbAliasConnectString(getSafeStringProperty(context,
                            "connectionString")); //$NON-NLS-1$
            pr0cnfgProcessingContext.setDatabaseName(getSafeStringProperty(
                    context, "database")); //$NON-NLS-1$

            // Stored procedure action
            pr0cnfgProcessingContext
                    .setStoredProcedureAction(getStoredProcedureAction(context));
            // Stored procedure qualifier
            pr0cnfgProcessingContext
                    .setStoredProcedureQualifier(getSafeStringProperty(context,
                            "storedProcedureQualifierProperty")); //$NON-NLS-1$
            // Grant authorization only applies to newly created stored procedures
            if (getStoredProcedureAction(context) == StoredProcedureAction.CREATE_NEW) {
                // The grant authorization ID is set only when the action is CREATE_NEW, which
                // includes the case where no action property exists.
                pr0cnfgProcessingContext
                        .setGrantAuthorizationId(getSafeStringProperty(
                                context,
                                "storedProcedureGrantAuthorizationIDProperty")); //$NON-NLS-1$
            }
            // Read directly, not through getSafeStringProperty, because this property is boolean.
            boolean useSingleCopy = context
                    .getBooleanProperty("storedProcedureUseSingleCopyForAllDatabasesProperty"); //$NON-NLS-1$
            pr0cnfgProcessingContext.setShareStoredProcedures(useSingleCopy);

            // If the POD already has the same Vendor and Version combination
            // registered
            boolean allowSameDbmsSignature = DataStoreAliasHelper
                    .detectPodConnectionProperties(context, true);
            // Set from whether the POD already holds the same vendor and version pair.
            pr0cnfgProcessingContext
                    .setAllowSameDbmsSignature(allowSameDbmsSignature);
        }

        // With a null context only the POD fields are filled; all alias fields stay unset.
        return pr0cnfgProcessingContext;
    }

    /**
     * Get a string property value from a Datastore Alias property context.
     * 
     * @param propertyContext
     * @param propertyName
     * @return string property or an empty string if undefined
     */
    private static String getSafeStringProperty(
            PropertyContext propertyContext, String propertyName) {

        // Returns "" rather than null, whether the context or the property is missing, so setters
        // never get null from here.
        if (propertyContext != null) {

            String propertyValue = propertyContext
                    .getStringProperty(propertyName);

            if (propertyValue != null) {
                return propertyValue;
            }
        }

        // Use empty value
        return ""; //$NON-NLS-1$
    }

    /**
     * Get the character set from a property context. Return the default associated
     * with the vendor if undefined.
     * 
     * @param propertyContext
     * @return CharacterSetType as defined in the property or vendor default
     */
    private static CharacterSetType getCharacterSetType(PropertyContext propertyContext) {

        CharacterSetType charsetType = null;

        if (propertyContext != null) {

            // The cast assumes the character set property, when present, is a
            // CharacterSetTypeProperty.
            CharacterSetTypeProperty property = (CharacterSetTypeProperty) propertyContext.getProperty("dbAliasCharacterSetType"); //$NON-NLS-1$

            if (property != null) {
                charsetType = property.getValue();
            }

            // An explicit character set takes precedence over any vendor default.
            if (charsetType != null) {
                return charsetType;
            }

            // Used only when no character set is stored; the vendor string decides the default.
            int vendorId = WizardConnection.getVendorId(propertyContext
                    .getStringProperty("vendor")); //$NON-NLS-1$

            // Vendor id 21 defaults to a single byte character set
            if (vendorId == 21) {
                // A null context, or any vendor other than 21, falls through to UNICODE.
                return CharacterSetType.SINGLE_BYTE;
            }
        }

        // Default to Unicode if not defined
        return CharacterSetType.UNICODE;
    }

    /**
     * Get stored procedure action
     * 
     * @param propertyContext
     * @return StoredProcedureAction as defined in the property or CREATE_NEW by default
     */
    private static StoredProcedureAction getStoredProcedureAction(
            PropertyContext propertyContext) {

        // Returns CREATE_NEW only when the context or the property is missing.
        if (propertyContext != null) {
            Property property = propertyContext
                    .getProperty("storedProcedureActionProperty"); //$NON-NLS-1$

            if (property != null) {
                StoredProcedureAction actionType = (StoredProcedureAction) property
                        .getValue();

                // A property that exists with a null value returns null, not CREATE_NEW.
                return actionType;
            }
        }

        // Set New as default
        return StoredProcedureAction.CREATE_NEW;
    }
}
