/*
 * Holds the values the DB alias wizard pages collect, as a plain bean that the pages read and
 * write through getters and setters. Choosing a connection profile is the one setter with side
 * effects: it also fills the vendor, user id, password and database name from that profile.
 * getOptimDirectoryProjectInfo turns the selected project node into an OptimDirectoryProjectInfo
 * view of it.
 */
package com.ibm.nex.ois.pr0cmnd.ui.wizard;

import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryProjectNode;
import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.pr0cmnd.ui.OptimDirectoryProjectInfo;
import com.ibm.nex.ois.pr0cmnd.ui.util.ConnectionProfileHelper;
import com.ibm.nex.ois.pr0cmnd.util.DatabaseVersion;
import com.ibm.nex.ois.pr0cmnd.util.StoredProcedureAction;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * What the pages of the DB alias wizard gather: the Optim directory project the alias goes into,
 * the alias's name, vendor, version and character set, how to connect to its database, and how
 * its stored procedures are packaged.
 */
public class DBAliasWizardContext {

	/**
	 * Null until a profile is chosen; setConnectionProfile with null also clears it.
	 */
	private IConnectionProfile connectionProfile;

	private String optimDirectoryProjectName;

	private OptimDirectoryProjectNode optimDirectoryProjectNode;

	/**
	 * Kept apart from connectionProfile, which holds the profile the alias itself is built from.
	 */
	private IConnectionProfile optimDirectoryProjectConnectionProfile;

	/**
	 * Starts as an empty string rather than null, as do the other text fields given an initial
	 * value below.
	 */
	private String dbAliasName = ""; //$NON-NLS-1$

	private String dbAliasDescription = ""; //$NON-NLS-1$

	private XDSTypeInCategory vendor;

	private DatabaseVersion version;

	private CharacterSetType dbAliasCharacterSetType;

	private String userId = ""; //$NON-NLS-1$

	private String password = ""; //$NON-NLS-1$

	private boolean alwaysRequirePassword;

	private String connectionString = ""; //$NON-NLS-1$

	private String databaseName = ""; //$NON-NLS-1$

	/**
	 * Unlike the text fields above, this field and the three after it start null.
	 */
	private String serverName;

	private String accountID;

	private String packageQualifier;

	private String grantAuthorizationId;

	/**
	 * Null until a page sets it; no default action is chosen here.
	 */
	private StoredProcedureAction storedProcedureAction;

	private boolean useSingleCopyOfProcedures;

	/**
	 * The connection profile the alias is made from, or null while none is chosen.
	 */
	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	/**
	 * Takes the alias's vendor from the profile, and its user id, password and database name
	 * where the profile has them; the vendor cannot be chosen otherwise.
	 */
	public void setConnectionProfile(IConnectionProfile connectionProfile) {
		this.connectionProfile = connectionProfile;
		// Clearing the profile leaves the vendor, user id, password and database name as the last
		// profile set them.
		if (connectionProfile == null) {
			return;
		}
		// Overwrites any vendor set through setVendor, and stores null when the helper finds no
		// vendor for the profile.
		vendor = ConnectionProfileHelper.getXDSTypeInCategory(connectionProfile);
		Properties properties = connectionProfile.getBaseProperties();
		// Each property falls back to the current field value, so a key missing from the profile
		// keeps that value. For example, with userId already "dba" and no username property,
		// userId stays "dba".
		userId = properties.getProperty("org.eclipse.datatools.connectivity.db.username", userId); //$NON-NLS-1$
		password = properties.getProperty("org.eclipse.datatools.connectivity.db.password", password); //$NON-NLS-1$
		databaseName = properties.getProperty("org.eclipse.datatools.connectivity.db.databaseName", databaseName); //$NON-NLS-1$
	}

	public String getOptimDirectoryProjectName() {
		return optimDirectoryProjectName;
	}

	public void setOptimDirectoryProjectName(String optimDirectoryProjectName) {
		this.optimDirectoryProjectName = optimDirectoryProjectName;
	}

	public OptimDirectoryProjectNode getOptimDirectoryProjectNode() {
		return optimDirectoryProjectNode;
	}

	public void setOptimDirectoryProjectNode(OptimDirectoryProjectNode optimDirectoryProjectNode) {
		this.optimDirectoryProjectNode = optimDirectoryProjectNode;
	}

	/**
	 * The settings of the selected Optim directory project, read from its node; null while no
	 * project is selected.
	 */
	public OptimDirectoryProjectInfo getOptimDirectoryProjectInfo() {
		// The node is copied to a final local for the anonymous class. A returned view stays bound
		// to that node even if setOptimDirectoryProjectNode is called later, and each call builds
		// a new view.
		final OptimDirectoryProjectNode node = optimDirectoryProjectNode;
		if (node == null) {
			return null;
		}
		return new OptimDirectoryProjectInfo() {
			public String getOptimDirectoryName() {
				return node.getOptimDirectoryName();
			}

			public String getSchemaName() {
				return node.getSchemaName();
			}

			public String getProfileName() {
				return node.getProfileName();
			}

			// Each getter asks the node on every call, so later changes to the node show through
			// the view.
			public CharacterSetType getCharacterSetType() {
				return node.getCharacterSetType();
			}

			// getData hands back the node itself, letting callers reach what the view's getters do
			// not expose.
			public Object getData() {
				return node;
			}
		};
	}

	public IConnectionProfile getOptimDirectoryProjectConnectionProfile() {
		return optimDirectoryProjectConnectionProfile;
	}

	public void setOptimDirectoryProjectConnectionProfile(IConnectionProfile optimDirectoryProjectConnectionProfile) {
		this.optimDirectoryProjectConnectionProfile = optimDirectoryProjectConnectionProfile;
	}

	public String getDbAliasName() {
		return dbAliasName;
	}

	public void setDbAliasName(String dbAliasName) {
		this.dbAliasName = dbAliasName;
	}

	public String getDbAliasDescription() {
		return dbAliasDescription;
	}

	public void setDbAliasDescription(String dbAliasDescription) {
		this.dbAliasDescription = dbAliasDescription;
	}

	public XDSTypeInCategory getVendor() {
		return vendor;
	}

	public void setVendor(XDSTypeInCategory vendor) {
		this.vendor = vendor;
	}

	public DatabaseVersion getVersion() {
		return version;
	}

	public void setVersion(DatabaseVersion version) {
		this.version = version;
	}

	public CharacterSetType getDbAliasCharacterSetType() {
		return dbAliasCharacterSetType;
	}

	public void setDbAliasCharacterSetType(CharacterSetType dbAliasCharacterSetType) {
		this.dbAliasCharacterSetType = dbAliasCharacterSetType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isAlwaysRequirePassword() {
		return alwaysRequirePassword;
	}

	public void setAlwaysRequirePassword(boolean alwaysRequirePassword) {
		this.alwaysRequirePassword = alwaysRequirePassword;
	}

	public String getConnectionString() {
		return connectionString;
	}

	public void setConnectionString(String connectionString) {
		this.connectionString = connectionString;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public String getPackageQualifier() {
		return packageQualifier;
	}

	public void setPackageQualifier(String packageQualifier) {
		this.packageQualifier = packageQualifier;
	}

	public String getGrantAuthorizationId() {
		return grantAuthorizationId;
	}

	public void setGrantAuthorizationId(String grantAuthorizationId) {
		this.grantAuthorizationId = grantAuthorizationId;
	}

	public StoredProcedureAction getStoredProcedureAction() {
		return storedProcedureAction;
	}

	public void setStoredProcedureAction(StoredProcedureAction storedProcedureAction) {
		this.storedProcedureAction = storedProcedureAction;
	}

	public boolean isUseSingleCopyOfProcedures() {
		return useSingleCopyOfProcedures;
	}

	public void setUseSingleCopyOfProcedures(boolean useSingleCopyOfProcedures) {
		this.useSingleCopyOfProcedures = useSingleCopyOfProcedures;
	}
}
