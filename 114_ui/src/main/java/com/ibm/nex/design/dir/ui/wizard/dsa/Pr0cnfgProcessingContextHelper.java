package com.ibm.nex.design.dir.ui.wizard.dsa;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;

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
		Pr0cnfgProcessingContext context = new Pr0cnfgProcessingContext();
		context.setDatabaseName(databaseName);
		context.setOptimDirectoryConnectString(connectionString);
		context.setOptimDirectoryCreatorId(creatorId);
		context.setOptimDirectoryUserId(userName);
		context.setOptimDirectoryPassword(password);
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
		if (optimDirectoryName == null || optimDirectoryName.isEmpty()) {
			return null;
		}
		ConnectionInformation directoryInformation = directoryConnection.getConnectionInformation();
		Pr0cnfgProcessingContext context = new Pr0cnfgProcessingContext();
		context.setOptimDirectoryName(optimDirectoryName);
		context.setOptimDirectoryUserId(directoryInformation.getUserName());
		context.setOptimDirectoryPassword(directoryInformation.getPassword());
		context.setDbAliasName(connectionInformation.getDatastoreName());
		context.setVendor(getVendorName(connectionInformation.getVendor()));
		context.setVersion(connectionInformation.getVersion());
		context.setDbAliasUserId(connectionInformation.getUserName());
		context.setDbAliasPassword(connectionInformation.getPassword());
		if (connectionInformation.getNativeConnectionInformation() != null) {
			context.setDbAliasConnectString(connectionInformation.getNativeConnectionInformation().getConnectString());
		}
		return context;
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
		VendorProfile profile = VendorProfile.convertVendorProfile(vendorProfileName);
		if (profile == null) {
			return null;
		}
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
