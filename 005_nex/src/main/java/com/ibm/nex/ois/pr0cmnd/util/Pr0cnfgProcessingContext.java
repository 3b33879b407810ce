package com.ibm.nex.ois.pr0cmnd.util;

import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.common.VendorName;

/**
 * Contains the contextual information that is being passed to the Pr0cnfg
 * application.
 * 
 * 
 */
public class Pr0cnfgProcessingContext {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	/**
	 * Identifies the DB alias that the Pr0cnfg run creates or works on; the description below goes
	 * with it.
	 */
	private String dbAliasName;
	private String dbAliasDescription;

	/**
	 * Chooses which DBA operation the run performs; the fields below only hold its inputs and are
	 * not checked here.
	 */
	private Pr0cnfgDBAAction dbaAction;

	/**
	 * Connection details for the DB alias. All are plain holders: any value, including null, is
	 * stored unchanged.
	 */
	private VendorName vendor;
	private String version;
	private String dbAliasUserId;
	/**
	 * Held as a plain String, so the password stays in memory for as long as this context object
	 * is reachable.
	 */
	private String dbAliasPassword;
	private boolean dbAliasPasswordRequired;
	private String dbAliasConnectString;
	private String databaseName;
	private String accountID;

	/**
	 * Connection and ownership details of the Optim Directory, kept apart from the DB alias
	 * credentials above.
	 */
	private String optimDirectoryName;
	private String optimDirectoryCreatorId;
	private String optimDirectoryUserId;
	private String optimDirectoryPassword;
	private String optimDirectoryConnectString;
	/**
	 * Stays null until set; this class applies no default character set.
	 */
	private CharacterSetType characterSetType;

	/**
	 * Stays null until set, so callers must handle the case where no stored procedure action was
	 * chosen.
	 */
	private StoredProcedureAction storedProcedureAction;
	private String storedProcedureQualifier;
	private String grantAuthorizationId;
	/**
	 * Written out even though false is already the default for a boolean field.
	 */
	private boolean shareStoredProcedures = false;
	private String outputDirectory;
	/**
	 * Defaults to false because it has no initializer.
	 */
	private boolean allowSameDbmsSignature;

	/**
	 * @return the dbAliasName
	 */
	public String getDbAliasName() {
		return dbAliasName;
	}

	/**
	 * @param dbAliasName
	 *            the dbAliasName to set
	 */
	public void setDbAliasName(String dbAliasName) {
		this.dbAliasName = dbAliasName;
	}

	/**
	 * @return the dbAliasDescription
	 */
	public String getDbAliasDescription() {
		return dbAliasDescription;
	}

	/**
	 * @param dbAliasDescription
	 *            the dbAliasDescription to set
	 */
	public void setDbAliasDescription(String dbAliasDescription) {
		this.dbAliasDescription = dbAliasDescription;
	}

	/**
	 * @return the vendor
	 */
	public VendorName getVendor() {
		return vendor;
	}

	/**
	 * @param vendor
	 *            the vendor to set
	 */
	public void setVendor(VendorName vendor) {
		this.vendor = vendor;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return the dbAliasUserId
	 */
	public String getDbAliasUserId() {
		return dbAliasUserId;
	}

	/**
	 * @param dbAliasUserId
	 *            the dbAliasUserId to set
	 */
	public void setDbAliasUserId(String dbAliasUserId) {
		this.dbAliasUserId = dbAliasUserId;
	}

	/**
	 * @return the dbAliasPassword
	 */
	public String getDbAliasPassword() {
		return dbAliasPassword;
	}

	/**
	 * @param dbAliasPassword
	 *            the dbAliasPassword to set
	 */
	public void setDbAliasPassword(String dbAliasPassword) {
		this.dbAliasPassword = dbAliasPassword;
	}

	/**
	 * @return the dbAliasConnectString
	 */
	public String getDbAliasConnectString() {
		return dbAliasConnectString;
	}

	/**
	 * @param dbAliasConnectString
	 *            the dbAliasConnectString to set
	 */
	public void setDbAliasConnectString(String dbAliasConnectString) {
		this.dbAliasConnectString = dbAliasConnectString;
	}

	/**
	 * @return the databaseName
	 */
	public String getDatabaseName() {
		return databaseName;
	}

	/**
	 * @param databaseName
	 *            the databaseName to set
	 */
	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	/**
	 * False unless set with setDbAliasPasswordRequired, whatever dbAliasPassword holds.
	 */
	public boolean isDbAliasPasswordRequired() {
		return dbAliasPasswordRequired;
	}

	public void setDbAliasPasswordRequired(boolean dbAliasPasswordRequired) {
		this.dbAliasPasswordRequired = dbAliasPasswordRequired;
	}

	/**
	 * @return the accountID
	 */
	public String getAccountID() {
		return accountID;
	}

	/**
	 * @param accountID
	 *            the accountID to set
	 */
	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	/**
	 * @return the optimDirectoryName
	 */
	public String getOptimDirectoryName() {
		return optimDirectoryName;
	}

	/**
	 * @param optimDirectoryName
	 *            the optimDirectoryName to set
	 */
	public void setOptimDirectoryName(String optimDirectoryName) {
		this.optimDirectoryName = optimDirectoryName;
	}

	/**
	 * @return the optimDirectoryCreatorId
	 */
	public String getOptimDirectoryCreatorId() {
		return optimDirectoryCreatorId;
	}

	/**
	 * @param optimDirectoryCreatorId
	 *            the optimDirectoryCreatorId to set
	 */
	public void setOptimDirectoryCreatorId(String optimDirectoryCreatorId) {
		this.optimDirectoryCreatorId = optimDirectoryCreatorId;
	}

	/**
	 * @return the optimDirectoryUserId
	 */
	public String getOptimDirectoryUserId() {
		return optimDirectoryUserId;
	}

	/**
	 * @param optimDirectoryUserId
	 *            the optimDirectoryUserId to set
	 */
	public void setOptimDirectoryUserId(String optimDirectoryUserId) {
		this.optimDirectoryUserId = optimDirectoryUserId;
	}

	/**
	 * @return the optimDirectoryPassword
	 */
	public String getOptimDirectoryPassword() {
		return optimDirectoryPassword;
	}

	/**
	 * @param optimDirectoryPassword
	 *            the optimDirectoryPassword to set
	 */
	public void setOptimDirectoryPassword(String optimDirectoryPassword) {
		this.optimDirectoryPassword = optimDirectoryPassword;
	}

	/**
	 * @return the optimDirectoryConnectString
	 */
	public String getOptimDirectoryConnectString() {
		return optimDirectoryConnectString;
	}

	/**
	 * @param optimDirectoryConnectString
	 *            the optimDirectoryConnectString to set
	 */
	public void setOptimDirectoryConnectString(String optimDirectoryConnectString) {
		this.optimDirectoryConnectString = optimDirectoryConnectString;
	}

	/**
	 * @return the characterSetType
	 */
	public CharacterSetType getCharacterSetType() {
		return characterSetType;
	}

	/**
	 * @param characterSetType
	 *            the characterSetType to set
	 */
	public void setCharacterSetType(CharacterSetType characterSetType) {
		this.characterSetType = characterSetType;
	}

	/**
	 * @return the storedProcedureAction
	 */
	public StoredProcedureAction getStoredProcedureAction() {
		return storedProcedureAction;
	}

	/**
	 * @param storedProcedureAction
	 *            the storedProcedureAction to set
	 */
	public void setStoredProcedureAction(StoredProcedureAction storedProcedureAction) {
		this.storedProcedureAction = storedProcedureAction;
	}

	/**
	 * @return the storedProcedureQualifier
	 */
	public String getStoredProcedureQualifier() {
		return storedProcedureQualifier;
	}

	/**
	 * @param storedProcedureQualifier
	 *            the storedProcedureQualifier to set
	 */
	public void setStoredProcedureQualifier(String storedProcedureQualifier) {
		this.storedProcedureQualifier = storedProcedureQualifier;
	}

	/**
	 * @return the grantAuthorizationId
	 */
	public String getGrantAuthorizationId() {
		return grantAuthorizationId;
	}

	/**
	 * @param grantAuthorizationId
	 *            the grantAuthorizationId to set
	 */
	public void setGrantAuthorizationId(String grantAuthorizationId) {
		this.grantAuthorizationId = grantAuthorizationId;
	}

	/**
	 * @return the shareStoredProcedures
	 */
	public boolean isShareStoredProcedures() {
		return shareStoredProcedures;
	}

	/**
	 * @param shareStoredProcedures
	 *            the shareStoredProcedures to set
	 */
	public void setShareStoredProcedures(boolean shareStoredProcedures) {
		this.shareStoredProcedures = shareStoredProcedures;
	}

	/**
	 * @return the outputDirectory
	 */
	public String getOutputDirectory() {
		return outputDirectory;
	}

	/**
	 * @param outputDirectory
	 *            the outputDirectory to set
	 */
	public void setOutputDirectory(String outputDirectory) {
		this.outputDirectory = outputDirectory;
	}

	/**
	 * @return the dbaAction
	 */
	public Pr0cnfgDBAAction getDbaAction() {
		return dbaAction;
	}

	/**
	 * @param dbaAction
	 *            the dbaAction to set
	 */
	public void setDbaAction(Pr0cnfgDBAAction dbaAction) {
		this.dbaAction = dbaAction;
	}

	/**
	 * @return the allowSameDbmsSignature
	 */
	public boolean isAllowSameDbmsSignature() {
		return allowSameDbmsSignature;
	}

	/**
	 * @param allowSameDbmsSignature the allowSameDbmsSignature to set
	 */
	public void setAllowSameDbmsSignature(boolean allowSameDbmsSignature) {
		this.allowSameDbmsSignature = allowSameDbmsSignature;
	}
	
	

}
