package com.ibm.nex.design.dir.ui.wizard.dsa;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.datastore.ui.properties.CharacterSetTypeProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.WizardConnection;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgDBAAction;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;
import com.ibm.nex.ois.pr0cmnd.util.StoredProcedureAction;

import java.sql.SQLException;

/**
 * Builds the Pr0cnfgProcessingContext objects the design directory hands to pr0cnfg: registering
 * the directory itself, registering a datastore's DB alias and dropping a DB alias.
 */
public class Pr0cnfgProcessingContextHelper {

	/**
	 * Context for registering the Optim directory held in the repository database.
	 */
	public static Pr0cnfgProcessingContext createPr0cnfgDirectoryProcessingContext(String databaseName,
			String connectionString, String creatorId, String userName, String password,
			String vendorProfileName, String version) {
		// Sets the connect string, creator id and database name, but not the directory name.
		Pr0cnfgProcessingContext context = new Pr0cnfgProcessingContext();
		context.setDatabaseName(databaseName);
		context.setOptimDirectoryConnectString(connectionString);
		context.setOptimDirectoryCreatorId(creatorId);
		context.setOptimDirectoryUserId(userName);
		context.setOptimDirectoryPassword(password);
		// A profile name with no pr0cnfg vendor gives a null vendor.
		context.setVendor(getVendorName(vendorProfileName));
		context.setVersion(version);
		return context;
	}

	/**
	 * Context for registering the DB alias of a datastore in the directory of the current
	 * repository connection; null when no directory is connected.
	 */
	public static Pr0cnfgProcessingContext createPr0cnfgProcessingContext(ConnectionInformation connectionInformation) {
		DesignDirectoryUI plugin = DesignDirectoryUI.getDefault();
		DesignDirectoryEntityService entityService = plugin.getModelEntityServiceManager().getEntityService();
		DatabaseConnection directoryConnection = plugin.getDefaultConnection();
		// Each missing piece gives null rather than a partly filled context.
		if (connectionInformation == null || entityService == null || directoryConnection == null
				|| directoryConnection.getConnectionInformation() == null) {
			return null;
		}
		String optimDirectoryName;
		try {
			optimDirectoryName = entityService.getOptimDirectoryName();
		} catch (SQLException e) {
			plugin.logException(e);
			return null;
		}
		// An empty name counts the same as no directory.
		if (optimDirectoryName == null || optimDirectoryName.isEmpty()) {
			return null;
		}
		ConnectionInformation directoryInformation = directoryConnection.getConnectionInformation();
		Pr0cnfgProcessingContext context = new Pr0cnfgProcessingContext();
		context.setOptimDirectoryName(optimDirectoryName);
		// The directory credentials come from the repository connection; the DB alias credentials
		// come from the datastore.
		context.setOptimDirectoryUserId(directoryInformation.getUserName());
		context.setOptimDirectoryPassword(directoryInformation.getPassword());
		context.setDbAliasName(connectionInformation.getDatastoreName());
		context.setVendor(getVendorName(connectionInformation.getVendor()));
		context.setVersion(connectionInformation.getVersion());
		context.setDbAliasUserId(connectionInformation.getUserName());
		context.setDbAliasPassword(connectionInformation.getPassword());
		// The connect string is set only when native connection information exists.
		if (connectionInformation.getNativeConnectionInformation() != null) {
			context.setDbAliasConnectString(connectionInformation.getNativeConnectionInformation().getConnectString());
		}
		return context;
	}

	/**
	 * Context for registering the DB alias that the data store alias wizard's property context
	 * describes in the named Optim directory (reached by the connect string, with the creator id
	 * and credentials given). The alias is used when the directory has one of the same name,
	 * else created.
	 */
	public static Pr0cnfgProcessingContext createPr0cnfgProcessingContext(PropertyContext context, String directoryName,
			String connectionString, String creatorId, String userName, String password) {
		Pr0cnfgProcessingContext processingContext = new Pr0cnfgProcessingContext();
		processingContext.setOptimDirectoryName(directoryName);
		processingContext.setOptimDirectoryConnectString(connectionString);
		processingContext.setOptimDirectoryCreatorId(creatorId);
		processingContext.setOptimDirectoryUserId(userName);
		processingContext.setOptimDirectoryPassword(password);
		// Without a property context, only the directory part is filled.
		if (context == null) {
			return processingContext;
		}
		// getSafeStringProperty turns every missing string property into "".
		processingContext.setDbAliasName(getSafeStringProperty(context, "optimDataSourceName")); //$NON-NLS-1$
		processingContext.setDbAliasDescription(getSafeStringProperty(context, "description")); //$NON-NLS-1$
		processingContext.setDbaAction(DataStoreAliasHelper.detectPodDbAliasName(context, false) ? Pr0cnfgDBAAction.USE
				: Pr0cnfgDBAAction.CREATE);
		String vendorProfileName = getSafeStringProperty(context, "vendor"); //$NON-NLS-1$
		processingContext.setVendor(getVendorName(vendorProfileName));
		// The adjustment uses the raw vendor profile name, not the mapped VendorName.
		processingContext.setVersion(WizardConnection.adjustDBMSVersionString(vendorProfileName,
				getSafeStringProperty(context, "version"))); //$NON-NLS-1$
		processingContext.setCharacterSetType(getCharacterSetType(context));
		processingContext.setDbAliasUserId(getSafeStringProperty(context, "userName")); //$NON-NLS-1$
		processingContext.setDbAliasPassword(getSafeStringProperty(context, "password")); //$NON-NLS-1$
		processingContext.setDbAliasPasswordRequired(context.getBooleanProperty("savePassword")); //$NON-NLS-1$
		processingContext.setAccountID(getSafeStringProperty(context, "accountID")); //$NON-NLS-1$
		processingContext.setDbAliasConnectString(getSafeStringProperty(context, "connectionString")); //$NON-NLS-1$
		processingContext.setDatabaseName(getSafeStringProperty(context, "database")); //$NON-NLS-1$
		// CREATE_NEW applies when the context holds no stored procedure action.
		StoredProcedureAction action = StoredProcedureAction.CREATE_NEW;
		Property<?> actionProperty = context.getProperty("storedProcedureActionProperty"); //$NON-NLS-1$
		if (actionProperty != null) {
			// The property must hold a StoredProcedureAction, or the cast throws. A null value
			// leaves the action null, so no grant id is set.
			action = (StoredProcedureAction) actionProperty.getValue();
		}
		processingContext.setStoredProcedureAction(action);
		processingContext.setStoredProcedureQualifier(getSafeStringProperty(context, "storedProcedureQualifierProperty")); //$NON-NLS-1$
		// The grant authorization id is set only for new stored procedures; for other actions it
		// stays unset.
		if (action == StoredProcedureAction.CREATE_NEW) {
			processingContext.setGrantAuthorizationId(getSafeStringProperty(context,
					"storedProcedureGrantAuthorizationIDProperty")); //$NON-NLS-1$
		}
		processingContext.setShareStoredProcedures(context
				.getBooleanProperty("storedProcedureUseSingleCopyForAllDatabasesProperty")); //$NON-NLS-1$
		processingContext.setAllowSameDbmsSignature(DataStoreAliasHelper.detectPodConnectionProperties(context, true));
		return processingContext;
	}

	private static String getSafeStringProperty(PropertyContext context, String propertyName) {
		String value = context.getStringProperty(propertyName);
		// Turns a missing property into "", so the setters never get null from here.
		return value != null ? value : ""; //$NON-NLS-1$
	}

	/**
	 * The character set of the context; else single byte for vendor id 21, Unicode for the others.
	 */
	private static CharacterSetType getCharacterSetType(PropertyContext context) {
		// The property must be a CharacterSetTypeProperty, or the cast throws.
		CharacterSetTypeProperty property = (CharacterSetTypeProperty) context.getProperty("dbAliasCharacterSetType"); //$NON-NLS-1$
		if (property != null && property.getValue() != null) {
			return property.getValue();
		}
		if (WizardConnection.getVendorId(context.getStringProperty("vendor")) == 21) { //$NON-NLS-1$
			return CharacterSetType.SINGLE_BYTE;
		}
		return CharacterSetType.UNICODE;
	}

	/**
	 * Context for dropping a DB alias from the named Optim directory.
	 */
	public static Pr0cnfgProcessingContext createPr0cnfgProcessingContextForDropDBAlias(String optimDirName,
			String optimDirUserName, String optimDirPassword, String dbaName) {
		Pr0cnfgProcessingContext context = new Pr0cnfgProcessingContext();
		context.setOptimDirectoryName(optimDirName);
		context.setOptimDirectoryUserId(optimDirUserName);
		context.setOptimDirectoryPassword(optimDirPassword);
		context.setDbAliasName(dbaName);
		return context;
	}

	/**
	 * Maps a vendor profile name ("DB2 UDB", "Oracle", ...) to the vendor pr0cnfg knows; null for
	 * vendors it has no name for.
	 */
	private static VendorName getVendorName(String vendorProfileName) {
		// A null or unknown name gives a null profile and so a null vendor.
		VendorProfile profile = VendorProfile.convertVendorProfile(vendorProfileName);
		if (profile == null) {
			return null;
		}
		// Profiles without a case here fall to default and give null.
		switch (profile) {
		case ORACLE:
			return VendorName.ORACLE;
		case DB2UDB:
			return VendorName.DB2LUW;
		case DB2ZOS:
			return VendorName.DB2ZOS;
		case SYBASE:
			return VendorName.SYBASE;
		case INFORMIX:
			return VendorName.INFORMIX;
		case SQL_SERVER:
			return VendorName.SQLSERVER;
		case TERADATA:
			return VendorName.TERADATA;
		case NETEZZA:
			return VendorName.NETEZZA;
		case HIVE:
			return VendorName.HIVE;
		default:
			return null;
		}
	}
}
