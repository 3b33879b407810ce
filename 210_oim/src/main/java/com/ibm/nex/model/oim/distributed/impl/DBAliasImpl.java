package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.CaseType;
import com.ibm.nex.model.oim.distributed.DBAlias;
import com.ibm.nex.model.oim.distributed.DBAliasIndexTablespaceType;
import com.ibm.nex.model.oim.distributed.DBAliasObjectCreatorIDType;
import com.ibm.nex.model.oim.distributed.DBAliasTableCreatorIDType;
import com.ibm.nex.model.oim.distributed.DatabaseType;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB Alias</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getDatabaseType <em>Database Type</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getDatabaseVersion <em>Database Version</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getIdentifierCase <em>Identifier Case</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getCodePage <em>Code Page</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getDelimiterCharacter <em>Delimiter Character</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getDecimalSeparator <em>Decimal Separator</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getConnectionString <em>Connection String</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getDatabaseQualifier <em>Database Qualifier</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getAliasCreatorIDType <em>Alias Creator ID Type</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getAliasCreatorID <em>Alias Creator ID</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getSynonymCreatorIDType <em>Synonym Creator ID Type</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getSynonymCreatorID <em>Synonym Creator ID</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getTriggerCreatorIDType <em>Trigger Creator ID Type</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getTriggerCreatorID <em>Trigger Creator ID</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getStoredProcedureQualifier <em>Stored Procedure Qualifier</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getNetworkServerName <em>Network Server Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getDatabaseName <em>Database Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getUseDefaultDatabase <em>Use Default Database</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getDefaultTablespace <em>Default Tablespace</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getUseDefaultTablespace <em>Use Default Tablespace</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getTableAllocationPercentage <em>Table Allocation Percentage</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getIndexAllocationPercentage <em>Index Allocation Percentage</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getIndexCreatorIDType <em>Index Creator ID Type</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getIndexCreatorID <em>Index Creator ID</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getIndexTablespaceType <em>Index Tablespace Type</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getIndexTablespace <em>Index Tablespace</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getIsPasswordRequired <em>Is Password Required</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.DBAliasImpl#getIsUnicodeDatabase <em>Is Unicode Database</em>}</li>
 * </ul>
 * </p>
 */
public class DBAliasImpl extends OIMObjectImpl implements DBAlias {
	/**
	 * The default value of the '{@link #getDatabaseType() <em>Database Type</em>}' attribute.
	 * @see #getDatabaseType()
	 */
	protected static final DatabaseType DATABASE_TYPE_EDEFAULT = DatabaseType.NULL;

	/**
	 * The cached value of the '{@link #getDatabaseType() <em>Database Type</em>}' attribute.
	 * @see #getDatabaseType()
	 */
	protected DatabaseType databaseType = DATABASE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseVersion() <em>Database Version</em>}' attribute.
	 * @see #getDatabaseVersion()
	 */
	protected static final int DATABASE_VERSION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDatabaseVersion() <em>Database Version</em>}' attribute.
	 * @see #getDatabaseVersion()
	 */
	protected int databaseVersion = DATABASE_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getIdentifierCase() <em>Identifier Case</em>}' attribute.
	 * @see #getIdentifierCase()
	 */
	protected static final CaseType IDENTIFIER_CASE_EDEFAULT = CaseType.NULL;

	/**
	 * The cached value of the '{@link #getIdentifierCase() <em>Identifier Case</em>}' attribute.
	 * @see #getIdentifierCase()
	 */
	protected CaseType identifierCase = IDENTIFIER_CASE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCodePage() <em>Code Page</em>}' attribute.
	 * @see #getCodePage()
	 */
	protected static final int CODE_PAGE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCodePage() <em>Code Page</em>}' attribute.
	 * @see #getCodePage()
	 */
	protected int codePage = CODE_PAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDelimiterCharacter() <em>Delimiter Character</em>}' attribute.
	 * @see #getDelimiterCharacter()
	 */
	protected static final char DELIMITER_CHARACTER_EDEFAULT = '\'';

	/**
	 * The cached value of the '{@link #getDelimiterCharacter() <em>Delimiter Character</em>}' attribute.
	 * @see #getDelimiterCharacter()
	 */
	protected char delimiterCharacter = DELIMITER_CHARACTER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDecimalSeparator() <em>Decimal Separator</em>}' attribute.
	 * @see #getDecimalSeparator()
	 */
	protected static final char DECIMAL_SEPARATOR_EDEFAULT = '\'';

	/**
	 * The cached value of the '{@link #getDecimalSeparator() <em>Decimal Separator</em>}' attribute.
	 * @see #getDecimalSeparator()
	 */
	protected char decimalSeparator = DECIMAL_SEPARATOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getConnectionString() <em>Connection String</em>}' attribute.
	 * @see #getConnectionString()
	 */
	protected static final String CONNECTION_STRING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionString() <em>Connection String</em>}' attribute.
	 * @see #getConnectionString()
	 */
	protected String connectionString = CONNECTION_STRING_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseQualifier() <em>Database Qualifier</em>}' attribute.
	 * @see #getDatabaseQualifier()
	 */
	protected static final String DATABASE_QUALIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDatabaseQualifier() <em>Database Qualifier</em>}' attribute.
	 * @see #getDatabaseQualifier()
	 */
	protected String databaseQualifier = DATABASE_QUALIFIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getAliasCreatorIDType() <em>Alias Creator ID Type</em>}' attribute.
	 * @see #getAliasCreatorIDType()
	 */
	protected static final DBAliasObjectCreatorIDType ALIAS_CREATOR_ID_TYPE_EDEFAULT = DBAliasObjectCreatorIDType.NULL;

	/**
	 * The cached value of the '{@link #getAliasCreatorIDType() <em>Alias Creator ID Type</em>}' attribute.
	 * @see #getAliasCreatorIDType()
	 */
	protected DBAliasObjectCreatorIDType aliasCreatorIDType = ALIAS_CREATOR_ID_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAliasCreatorID() <em>Alias Creator ID</em>}' attribute.
	 * @see #getAliasCreatorID()
	 */
	protected static final String ALIAS_CREATOR_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAliasCreatorID() <em>Alias Creator ID</em>}' attribute.
	 * @see #getAliasCreatorID()
	 */
	protected String aliasCreatorID = ALIAS_CREATOR_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSynonymCreatorIDType() <em>Synonym Creator ID Type</em>}' attribute.
	 * @see #getSynonymCreatorIDType()
	 */
	protected static final DBAliasObjectCreatorIDType SYNONYM_CREATOR_ID_TYPE_EDEFAULT = DBAliasObjectCreatorIDType.NULL;

	/**
	 * The cached value of the '{@link #getSynonymCreatorIDType() <em>Synonym Creator ID Type</em>}' attribute.
	 * @see #getSynonymCreatorIDType()
	 */
	protected DBAliasObjectCreatorIDType synonymCreatorIDType = SYNONYM_CREATOR_ID_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSynonymCreatorID() <em>Synonym Creator ID</em>}' attribute.
	 * @see #getSynonymCreatorID()
	 */
	protected static final String SYNONYM_CREATOR_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSynonymCreatorID() <em>Synonym Creator ID</em>}' attribute.
	 * @see #getSynonymCreatorID()
	 */
	protected String synonymCreatorID = SYNONYM_CREATOR_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getTriggerCreatorIDType() <em>Trigger Creator ID Type</em>}' attribute.
	 * @see #getTriggerCreatorIDType()
	 */
	protected static final DBAliasObjectCreatorIDType TRIGGER_CREATOR_ID_TYPE_EDEFAULT = DBAliasObjectCreatorIDType.NULL;

	/**
	 * The cached value of the '{@link #getTriggerCreatorIDType() <em>Trigger Creator ID Type</em>}' attribute.
	 * @see #getTriggerCreatorIDType()
	 */
	protected DBAliasObjectCreatorIDType triggerCreatorIDType = TRIGGER_CREATOR_ID_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTriggerCreatorID() <em>Trigger Creator ID</em>}' attribute.
	 * @see #getTriggerCreatorID()
	 */
	protected static final String TRIGGER_CREATOR_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTriggerCreatorID() <em>Trigger Creator ID</em>}' attribute.
	 * @see #getTriggerCreatorID()
	 */
	protected String triggerCreatorID = TRIGGER_CREATOR_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getStoredProcedureQualifier() <em>Stored Procedure Qualifier</em>}' attribute.
	 * @see #getStoredProcedureQualifier()
	 */
	protected static final String STORED_PROCEDURE_QUALIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStoredProcedureQualifier() <em>Stored Procedure Qualifier</em>}' attribute.
	 * @see #getStoredProcedureQualifier()
	 */
	protected String storedProcedureQualifier = STORED_PROCEDURE_QUALIFIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getNetworkServerName() <em>Network Server Name</em>}' attribute.
	 * @see #getNetworkServerName()
	 */
	protected static final String NETWORK_SERVER_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNetworkServerName() <em>Network Server Name</em>}' attribute.
	 * @see #getNetworkServerName()
	 */
	protected String networkServerName = NETWORK_SERVER_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseName() <em>Database Name</em>}' attribute.
	 * @see #getDatabaseName()
	 */
	protected static final String DATABASE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDatabaseName() <em>Database Name</em>}' attribute.
	 * @see #getDatabaseName()
	 */
	protected String databaseName = DATABASE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseDefaultDatabase() <em>Use Default Database</em>}' attribute.
	 * @see #getUseDefaultDatabase()
	 */
	protected static final YesNoChoice USE_DEFAULT_DATABASE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseDefaultDatabase() <em>Use Default Database</em>}' attribute.
	 * @see #getUseDefaultDatabase()
	 */
	protected YesNoChoice useDefaultDatabase = USE_DEFAULT_DATABASE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultTablespace() <em>Default Tablespace</em>}' attribute.
	 * @see #getDefaultTablespace()
	 */
	protected static final String DEFAULT_TABLESPACE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultTablespace() <em>Default Tablespace</em>}' attribute.
	 * @see #getDefaultTablespace()
	 */
	protected String defaultTablespace = DEFAULT_TABLESPACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseDefaultTablespace() <em>Use Default Tablespace</em>}' attribute.
	 * @see #getUseDefaultTablespace()
	 */
	protected static final YesNoChoice USE_DEFAULT_TABLESPACE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseDefaultTablespace() <em>Use Default Tablespace</em>}' attribute.
	 * @see #getUseDefaultTablespace()
	 */
	protected YesNoChoice useDefaultTablespace = USE_DEFAULT_TABLESPACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTableAllocationPercentage() <em>Table Allocation Percentage</em>}' attribute.
	 * @see #getTableAllocationPercentage()
	 */
	protected static final int TABLE_ALLOCATION_PERCENTAGE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTableAllocationPercentage() <em>Table Allocation Percentage</em>}' attribute.
	 * @see #getTableAllocationPercentage()
	 */
	protected int tableAllocationPercentage = TABLE_ALLOCATION_PERCENTAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIndexAllocationPercentage() <em>Index Allocation Percentage</em>}' attribute.
	 * @see #getIndexAllocationPercentage()
	 */
	protected static final int INDEX_ALLOCATION_PERCENTAGE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getIndexAllocationPercentage() <em>Index Allocation Percentage</em>}' attribute.
	 * @see #getIndexAllocationPercentage()
	 */
	protected int indexAllocationPercentage = INDEX_ALLOCATION_PERCENTAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIndexCreatorIDType() <em>Index Creator ID Type</em>}' attribute.
	 * @see #getIndexCreatorIDType()
	 */
	protected static final DBAliasTableCreatorIDType INDEX_CREATOR_ID_TYPE_EDEFAULT = DBAliasTableCreatorIDType.NULL;

	/**
	 * The cached value of the '{@link #getIndexCreatorIDType() <em>Index Creator ID Type</em>}' attribute.
	 * @see #getIndexCreatorIDType()
	 */
	protected DBAliasTableCreatorIDType indexCreatorIDType = INDEX_CREATOR_ID_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIndexCreatorID() <em>Index Creator ID</em>}' attribute.
	 * @see #getIndexCreatorID()
	 */
	protected static final String INDEX_CREATOR_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIndexCreatorID() <em>Index Creator ID</em>}' attribute.
	 * @see #getIndexCreatorID()
	 */
	protected String indexCreatorID = INDEX_CREATOR_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getIndexTablespaceType() <em>Index Tablespace Type</em>}' attribute.
	 * @see #getIndexTablespaceType()
	 */
	protected static final DBAliasIndexTablespaceType INDEX_TABLESPACE_TYPE_EDEFAULT = DBAliasIndexTablespaceType.NULL;

	/**
	 * The cached value of the '{@link #getIndexTablespaceType() <em>Index Tablespace Type</em>}' attribute.
	 * @see #getIndexTablespaceType()
	 */
	protected DBAliasIndexTablespaceType indexTablespaceType = INDEX_TABLESPACE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIndexTablespace() <em>Index Tablespace</em>}' attribute.
	 * @see #getIndexTablespace()
	 */
	protected static final String INDEX_TABLESPACE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIndexTablespace() <em>Index Tablespace</em>}' attribute.
	 * @see #getIndexTablespace()
	 */
	protected String indexTablespace = INDEX_TABLESPACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIsPasswordRequired() <em>Is Password Required</em>}' attribute.
	 * @see #getIsPasswordRequired()
	 */
	protected static final YesNoChoice IS_PASSWORD_REQUIRED_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIsPasswordRequired() <em>Is Password Required</em>}' attribute.
	 * @see #getIsPasswordRequired()
	 */
	protected YesNoChoice isPasswordRequired = IS_PASSWORD_REQUIRED_EDEFAULT;

	/**
	 * The default value of the '{@link #getIsUnicodeDatabase() <em>Is Unicode Database</em>}' attribute.
	 * @see #getIsUnicodeDatabase()
	 */
	protected static final YesNoChoice IS_UNICODE_DATABASE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIsUnicodeDatabase() <em>Is Unicode Database</em>}' attribute.
	 * @see #getIsUnicodeDatabase()
	 */
	protected YesNoChoice isUnicodeDatabase = IS_UNICODE_DATABASE_EDEFAULT;

	/**
	 * Protected, so code outside this package and its subclasses cannot construct the object
	 * directly. Every field starts at its EDEFAULT value, which makes eIsSet report false for
	 * every feature of a new instance.
	 */
	protected DBAliasImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getDBAlias();
	}

	@Override
	public DatabaseType getDatabaseType() {
		return databaseType;
	}

	@Override
	public void setDatabaseType(DatabaseType newDatabaseType) {
		DatabaseType oldDatabaseType = databaseType;
		// A null argument is replaced with DatabaseType.NULL, so the field never holds null.
		// eIsSet can then compare by reference and eUnset can go through this setter. The
		// notification reports the replaced literal, not null.
		databaseType = newDatabaseType == null ? DATABASE_TYPE_EDEFAULT : newDatabaseType;
		// Notifications go out only when adapters are attached. One is sent even when the new
		// value equals the old one, so listeners may receive SET events that carry identical old
		// and new values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__DATABASE_TYPE, oldDatabaseType, databaseType));
	}

	@Override
	public int getDatabaseVersion() {
		return databaseVersion;
	}

	@Override
	public void setDatabaseVersion(int newDatabaseVersion) {
		int oldDatabaseVersion = databaseVersion;
		// No range check is made, so any int is stored. Storing 0 makes eIsSet(10) return false,
		// because 0 is the default.
		databaseVersion = newDatabaseVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__DATABASE_VERSION, oldDatabaseVersion, databaseVersion));
	}

	@Override
	public CaseType getIdentifierCase() {
		return identifierCase;
	}

	@Override
	public void setIdentifierCase(CaseType newIdentifierCase) {
		CaseType oldIdentifierCase = identifierCase;
		// As with the database type, null becomes CaseType.NULL, so identifierCase is never null.
		identifierCase = newIdentifierCase == null ? IDENTIFIER_CASE_EDEFAULT : newIdentifierCase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__IDENTIFIER_CASE, oldIdentifierCase, identifierCase));
	}

	@Override
	public int getCodePage() {
		return codePage;
	}

	@Override
	public void setCodePage(int newCodePage) {
		int oldCodePage = codePage;
		// Storing 0 is the same as storing the default, so eIsSet(12) then returns false even
		// after an explicit call.
		codePage = newCodePage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__CODE_PAGE, oldCodePage, codePage));
	}

	@Override
	public char getDelimiterCharacter() {
		return delimiterCharacter;
	}

	@Override
	public void setDelimiterCharacter(char newDelimiterCharacter) {
		char oldDelimiterCharacter = delimiterCharacter;
		// The default is the single quote character. Explicitly setting '\'' leaves eIsSet(13)
		// false, so the attribute counts as unset wherever eIsSet is consulted.
		delimiterCharacter = newDelimiterCharacter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__DELIMITER_CHARACTER, oldDelimiterCharacter, delimiterCharacter));
	}

	@Override
	public char getDecimalSeparator() {
		return decimalSeparator;
	}

	@Override
	public void setDecimalSeparator(char newDecimalSeparator) {
		char oldDecimalSeparator = decimalSeparator;
		// This attribute shares the single-quote default with the delimiter character. Setting the
		// same character as both values is stored without complaint, and a quote here reads as
		// unset in eIsSet(14).
		decimalSeparator = newDecimalSeparator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__DECIMAL_SEPARATOR, oldDecimalSeparator, decimalSeparator));
	}

	@Override
	public String getConnectionString() {
		return connectionString;
	}

	@Override
	public void setConnectionString(String newConnectionString) {
		String oldConnectionString = connectionString;
		// Null is accepted and stored as is. Because the default is null, storing null makes
		// eIsSet(15) false. An empty string, however, counts as set.
		connectionString = newConnectionString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__CONNECTION_STRING, oldConnectionString, connectionString));
	}

	@Override
	public String getDatabaseQualifier() {
		return databaseQualifier;
	}

	@Override
	public void setDatabaseQualifier(String newDatabaseQualifier) {
		String oldDatabaseQualifier = databaseQualifier;
		// Null is stored unchanged and reads as unset. Any non-null value, even an empty string,
		// counts as set.
		databaseQualifier = newDatabaseQualifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__DATABASE_QUALIFIER, oldDatabaseQualifier, databaseQualifier));
	}

	@Override
	public DBAliasObjectCreatorIDType getAliasCreatorIDType() {
		return aliasCreatorIDType;
	}

	@Override
	public void setAliasCreatorIDType(DBAliasObjectCreatorIDType newAliasCreatorIDType) {
		DBAliasObjectCreatorIDType oldAliasCreatorIDType = aliasCreatorIDType;
		// Null is coerced to DBAliasObjectCreatorIDType.NULL. This setter and the synonym and
		// trigger creator type setters share that enum and its default.
		aliasCreatorIDType = newAliasCreatorIDType == null ? ALIAS_CREATOR_ID_TYPE_EDEFAULT : newAliasCreatorIDType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__ALIAS_CREATOR_ID_TYPE, oldAliasCreatorIDType, aliasCreatorIDType));
	}

	@Override
	public String getAliasCreatorID() {
		return aliasCreatorID;
	}

	@Override
	public void setAliasCreatorID(String newAliasCreatorID) {
		String oldAliasCreatorID = aliasCreatorID;
		// Null is stored unchanged. No check ties this value to aliasCreatorIDType; the two
		// attributes are kept independently.
		aliasCreatorID = newAliasCreatorID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__ALIAS_CREATOR_ID, oldAliasCreatorID, aliasCreatorID));
	}

	@Override
	public DBAliasObjectCreatorIDType getSynonymCreatorIDType() {
		return synonymCreatorIDType;
	}

	@Override
	public void setSynonymCreatorIDType(DBAliasObjectCreatorIDType newSynonymCreatorIDType) {
		DBAliasObjectCreatorIDType oldSynonymCreatorIDType = synonymCreatorIDType;
		// Null is coerced to the NULL literal, so synonymCreatorIDType is never null.
		synonymCreatorIDType = newSynonymCreatorIDType == null ? SYNONYM_CREATOR_ID_TYPE_EDEFAULT : newSynonymCreatorIDType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__SYNONYM_CREATOR_ID_TYPE, oldSynonymCreatorIDType, synonymCreatorIDType));
	}

	@Override
	public String getSynonymCreatorID() {
		return synonymCreatorID;
	}

	@Override
	public void setSynonymCreatorID(String newSynonymCreatorID) {
		String oldSynonymCreatorID = synonymCreatorID;
		// Stored without validation and independent of synonymCreatorIDType.
		synonymCreatorID = newSynonymCreatorID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__SYNONYM_CREATOR_ID, oldSynonymCreatorID, synonymCreatorID));
	}

	@Override
	public DBAliasObjectCreatorIDType getTriggerCreatorIDType() {
		return triggerCreatorIDType;
	}

	@Override
	public void setTriggerCreatorIDType(DBAliasObjectCreatorIDType newTriggerCreatorIDType) {
		DBAliasObjectCreatorIDType oldTriggerCreatorIDType = triggerCreatorIDType;
		// Null is coerced to the NULL literal, so triggerCreatorIDType is never null.
		triggerCreatorIDType = newTriggerCreatorIDType == null ? TRIGGER_CREATOR_ID_TYPE_EDEFAULT : newTriggerCreatorIDType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__TRIGGER_CREATOR_ID_TYPE, oldTriggerCreatorIDType, triggerCreatorIDType));
	}

	@Override
	public String getTriggerCreatorID() {
		return triggerCreatorID;
	}

	@Override
	public void setTriggerCreatorID(String newTriggerCreatorID) {
		String oldTriggerCreatorID = triggerCreatorID;
		// Stored without validation and independent of triggerCreatorIDType.
		triggerCreatorID = newTriggerCreatorID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__TRIGGER_CREATOR_ID, oldTriggerCreatorID, triggerCreatorID));
	}

	@Override
	public String getStoredProcedureQualifier() {
		return storedProcedureQualifier;
	}

	@Override
	public void setStoredProcedureQualifier(String newStoredProcedureQualifier) {
		String oldStoredProcedureQualifier = storedProcedureQualifier;
		// Null is stored unchanged and reads as unset in eIsSet(23).
		storedProcedureQualifier = newStoredProcedureQualifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__STORED_PROCEDURE_QUALIFIER, oldStoredProcedureQualifier, storedProcedureQualifier));
	}

	@Override
	public String getNetworkServerName() {
		return networkServerName;
	}

	@Override
	public void setNetworkServerName(String newNetworkServerName) {
		String oldNetworkServerName = networkServerName;
		// Null is stored unchanged and reads as unset in eIsSet(24).
		networkServerName = newNetworkServerName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__NETWORK_SERVER_NAME, oldNetworkServerName, networkServerName));
	}

	@Override
	public String getDatabaseName() {
		return databaseName;
	}

	@Override
	public void setDatabaseName(String newDatabaseName) {
		String oldDatabaseName = databaseName;
		// Null is stored unchanged. No check links this value to useDefaultDatabase.
		databaseName = newDatabaseName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__DATABASE_NAME, oldDatabaseName, databaseName));
	}

	@Override
	public YesNoChoice getUseDefaultDatabase() {
		return useDefaultDatabase;
	}

	@Override
	public void setUseDefaultDatabase(YesNoChoice newUseDefaultDatabase) {
		YesNoChoice oldUseDefaultDatabase = useDefaultDatabase;
		// Null is coerced to YesNoChoice.NULL. That literal is the default, so the attribute has
		// three states: unset, yes and no, and only a non-NULL choice counts as set.
		useDefaultDatabase = newUseDefaultDatabase == null ? USE_DEFAULT_DATABASE_EDEFAULT : newUseDefaultDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__USE_DEFAULT_DATABASE, oldUseDefaultDatabase, useDefaultDatabase));
	}

	@Override
	public String getDefaultTablespace() {
		return defaultTablespace;
	}

	@Override
	public void setDefaultTablespace(String newDefaultTablespace) {
		String oldDefaultTablespace = defaultTablespace;
		// Null is stored unchanged. No check links this value to useDefaultTablespace.
		defaultTablespace = newDefaultTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__DEFAULT_TABLESPACE, oldDefaultTablespace, defaultTablespace));
	}

	@Override
	public YesNoChoice getUseDefaultTablespace() {
		return useDefaultTablespace;
	}

	@Override
	public void setUseDefaultTablespace(YesNoChoice newUseDefaultTablespace) {
		YesNoChoice oldUseDefaultTablespace = useDefaultTablespace;
		// Null is coerced to YesNoChoice.NULL, which eIsSet treats as unset.
		useDefaultTablespace = newUseDefaultTablespace == null ? USE_DEFAULT_TABLESPACE_EDEFAULT : newUseDefaultTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__USE_DEFAULT_TABLESPACE, oldUseDefaultTablespace, useDefaultTablespace));
	}

	@Override
	public int getTableAllocationPercentage() {
		return tableAllocationPercentage;
	}

	@Override
	public void setTableAllocationPercentage(int newTableAllocationPercentage) {
		int oldTableAllocationPercentage = tableAllocationPercentage;
		// The value is not limited to 0 to 100 here; negative values and values above 100 are
		// stored as given. 0 reads as unset.
		tableAllocationPercentage = newTableAllocationPercentage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__TABLE_ALLOCATION_PERCENTAGE, oldTableAllocationPercentage, tableAllocationPercentage));
	}

	@Override
	public int getIndexAllocationPercentage() {
		return indexAllocationPercentage;
	}

	@Override
	public void setIndexAllocationPercentage(int newIndexAllocationPercentage) {
		int oldIndexAllocationPercentage = indexAllocationPercentage;
		// As with the table percentage, no range is enforced, and 0 reads as unset in eIsSet(30).
		indexAllocationPercentage = newIndexAllocationPercentage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__INDEX_ALLOCATION_PERCENTAGE, oldIndexAllocationPercentage, indexAllocationPercentage));
	}

	@Override
	public DBAliasTableCreatorIDType getIndexCreatorIDType() {
		return indexCreatorIDType;
	}

	@Override
	public void setIndexCreatorIDType(DBAliasTableCreatorIDType newIndexCreatorIDType) {
		DBAliasTableCreatorIDType oldIndexCreatorIDType = indexCreatorIDType;
		// The index creator type uses DBAliasTableCreatorIDType, not the object creator enum used
		// by the alias, synonym and trigger creators. Null becomes that enum's NULL literal.
		indexCreatorIDType = newIndexCreatorIDType == null ? INDEX_CREATOR_ID_TYPE_EDEFAULT : newIndexCreatorIDType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__INDEX_CREATOR_ID_TYPE, oldIndexCreatorIDType, indexCreatorIDType));
	}

	@Override
	public String getIndexCreatorID() {
		return indexCreatorID;
	}

	@Override
	public void setIndexCreatorID(String newIndexCreatorID) {
		String oldIndexCreatorID = indexCreatorID;
		// Null is stored unchanged. Nothing ties this value to indexCreatorIDType.
		indexCreatorID = newIndexCreatorID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__INDEX_CREATOR_ID, oldIndexCreatorID, indexCreatorID));
	}

	@Override
	public DBAliasIndexTablespaceType getIndexTablespaceType() {
		return indexTablespaceType;
	}

	@Override
	public void setIndexTablespaceType(DBAliasIndexTablespaceType newIndexTablespaceType) {
		DBAliasIndexTablespaceType oldIndexTablespaceType = indexTablespaceType;
		// Null is coerced to DBAliasIndexTablespaceType.NULL, so indexTablespaceType is never
		// null.
		indexTablespaceType = newIndexTablespaceType == null ? INDEX_TABLESPACE_TYPE_EDEFAULT : newIndexTablespaceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__INDEX_TABLESPACE_TYPE, oldIndexTablespaceType, indexTablespaceType));
	}

	@Override
	public String getIndexTablespace() {
		return indexTablespace;
	}

	@Override
	public void setIndexTablespace(String newIndexTablespace) {
		String oldIndexTablespace = indexTablespace;
		// Null is stored unchanged. Nothing ties this value to indexTablespaceType.
		indexTablespace = newIndexTablespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__INDEX_TABLESPACE, oldIndexTablespace, indexTablespace));
	}

	@Override
	public YesNoChoice getIsPasswordRequired() {
		return isPasswordRequired;
	}

	@Override
	public void setIsPasswordRequired(YesNoChoice newIsPasswordRequired) {
		YesNoChoice oldIsPasswordRequired = isPasswordRequired;
		// Null is coerced to YesNoChoice.NULL, which reads as unset.
		isPasswordRequired = newIsPasswordRequired == null ? IS_PASSWORD_REQUIRED_EDEFAULT : newIsPasswordRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__IS_PASSWORD_REQUIRED, oldIsPasswordRequired, isPasswordRequired));
	}

	@Override
	public YesNoChoice getIsUnicodeDatabase() {
		return isUnicodeDatabase;
	}

	@Override
	public void setIsUnicodeDatabase(YesNoChoice newIsUnicodeDatabase) {
		YesNoChoice oldIsUnicodeDatabase = isUnicodeDatabase;
		// Null is coerced to YesNoChoice.NULL, which reads as unset.
		isUnicodeDatabase = newIsUnicodeDatabase == null ? IS_UNICODE_DATABASE_EDEFAULT : newIsUnicodeDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.DB_ALIAS__IS_UNICODE_DATABASE, oldIsUnicodeDatabase, isUnicodeDatabase));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each case number must match the ID that the matching setter passes to ENotificationImpl.
		// Adding a feature means updating all four switches and the setter together.
		switch (featureID) {
			case DistributedPackage.DB_ALIAS__DATABASE_TYPE:
				return getDatabaseType();
			case DistributedPackage.DB_ALIAS__DATABASE_VERSION:
				return getDatabaseVersion();
			case DistributedPackage.DB_ALIAS__IDENTIFIER_CASE:
				return getIdentifierCase();
			case DistributedPackage.DB_ALIAS__CODE_PAGE:
				return getCodePage();
			case DistributedPackage.DB_ALIAS__DELIMITER_CHARACTER:
				return getDelimiterCharacter();
			case DistributedPackage.DB_ALIAS__DECIMAL_SEPARATOR:
				return getDecimalSeparator();
			case DistributedPackage.DB_ALIAS__CONNECTION_STRING:
				return getConnectionString();
			case DistributedPackage.DB_ALIAS__DATABASE_QUALIFIER:
				return getDatabaseQualifier();
			case DistributedPackage.DB_ALIAS__ALIAS_CREATOR_ID_TYPE:
				return getAliasCreatorIDType();
			case DistributedPackage.DB_ALIAS__ALIAS_CREATOR_ID:
				return getAliasCreatorID();
			case DistributedPackage.DB_ALIAS__SYNONYM_CREATOR_ID_TYPE:
				return getSynonymCreatorIDType();
			case DistributedPackage.DB_ALIAS__SYNONYM_CREATOR_ID:
				return getSynonymCreatorID();
			case DistributedPackage.DB_ALIAS__TRIGGER_CREATOR_ID_TYPE:
				return getTriggerCreatorIDType();
			case DistributedPackage.DB_ALIAS__TRIGGER_CREATOR_ID:
				return getTriggerCreatorID();
			case DistributedPackage.DB_ALIAS__STORED_PROCEDURE_QUALIFIER:
				return getStoredProcedureQualifier();
			case DistributedPackage.DB_ALIAS__NETWORK_SERVER_NAME:
				return getNetworkServerName();
			case DistributedPackage.DB_ALIAS__DATABASE_NAME:
				return getDatabaseName();
			case DistributedPackage.DB_ALIAS__USE_DEFAULT_DATABASE:
				return getUseDefaultDatabase();
			case DistributedPackage.DB_ALIAS__DEFAULT_TABLESPACE:
				return getDefaultTablespace();
			case DistributedPackage.DB_ALIAS__USE_DEFAULT_TABLESPACE:
				return getUseDefaultTablespace();
			case DistributedPackage.DB_ALIAS__TABLE_ALLOCATION_PERCENTAGE:
				return getTableAllocationPercentage();
			case DistributedPackage.DB_ALIAS__INDEX_ALLOCATION_PERCENTAGE:
				return getIndexAllocationPercentage();
			case DistributedPackage.DB_ALIAS__INDEX_CREATOR_ID_TYPE:
				return getIndexCreatorIDType();
			case DistributedPackage.DB_ALIAS__INDEX_CREATOR_ID:
				return getIndexCreatorID();
			case DistributedPackage.DB_ALIAS__INDEX_TABLESPACE_TYPE:
				return getIndexTablespaceType();
			case DistributedPackage.DB_ALIAS__INDEX_TABLESPACE:
				return getIndexTablespace();
			case DistributedPackage.DB_ALIAS__IS_PASSWORD_REQUIRED:
				return getIsPasswordRequired();
			case DistributedPackage.DB_ALIAS__IS_UNICODE_DATABASE:
				return getIsUnicodeDatabase();
		}
		// Any ID not handled above, including the inherited features below 9, falls through to
		// OIMObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.DB_ALIAS__DATABASE_TYPE:
				setDatabaseType((DatabaseType)newValue);
				return;
			case DistributedPackage.DB_ALIAS__DATABASE_VERSION:
				// Unboxing a null Integer throws NullPointerException, so a null value cannot
				// reset this feature. eUnset(10) is the way to restore the default.
				setDatabaseVersion((Integer)newValue);
				return;
			case DistributedPackage.DB_ALIAS__IDENTIFIER_CASE:
				setIdentifierCase((CaseType)newValue);
				return;
			case DistributedPackage.DB_ALIAS__CODE_PAGE:
				// Same unboxing rule: null throws rather than resetting the code page.
				setCodePage((Integer)newValue);
				return;
			case DistributedPackage.DB_ALIAS__DELIMITER_CHARACTER:
				// Unboxing a null Character throws NullPointerException; use eUnset(13) to restore
				// the quote default.
				setDelimiterCharacter((Character)newValue);
				return;
			case DistributedPackage.DB_ALIAS__DECIMAL_SEPARATOR:
				// Same unboxing rule as the delimiter character.
				setDecimalSeparator((Character)newValue);
				return;
			case DistributedPackage.DB_ALIAS__CONNECTION_STRING:
				setConnectionString((String)newValue);
				return;
			case DistributedPackage.DB_ALIAS__DATABASE_QUALIFIER:
				setDatabaseQualifier((String)newValue);
				return;
			case DistributedPackage.DB_ALIAS__ALIAS_CREATOR_ID_TYPE:
				setAliasCreatorIDType((DBAliasObjectCreatorIDType)newValue);
				return;
			case DistributedPackage.DB_ALIAS__ALIAS_CREATOR_ID:
				setAliasCreatorID((String)newValue);
				return;
			case DistributedPackage.DB_ALIAS__SYNONYM_CREATOR_ID_TYPE:
				setSynonymCreatorIDType((DBAliasObjectCreatorIDType)newValue);
				return;
			case DistributedPackage.DB_ALIAS__SYNONYM_CREATOR_ID:
				setSynonymCreatorID((String)newValue);
				return;
			case DistributedPackage.DB_ALIAS__TRIGGER_CREATOR_ID_TYPE:
				setTriggerCreatorIDType((DBAliasObjectCreatorIDType)newValue);
				return;
			case DistributedPackage.DB_ALIAS__TRIGGER_CREATOR_ID:
				setTriggerCreatorID((String)newValue);
				return;
			case DistributedPackage.DB_ALIAS__STORED_PROCEDURE_QUALIFIER:
				setStoredProcedureQualifier((String)newValue);
				return;
			case DistributedPackage.DB_ALIAS__NETWORK_SERVER_NAME:
				setNetworkServerName((String)newValue);
				return;
			case DistributedPackage.DB_ALIAS__DATABASE_NAME:
				setDatabaseName((String)newValue);
				return;
			case DistributedPackage.DB_ALIAS__USE_DEFAULT_DATABASE:
				setUseDefaultDatabase((YesNoChoice)newValue);
				return;
			case DistributedPackage.DB_ALIAS__DEFAULT_TABLESPACE:
				setDefaultTablespace((String)newValue);
				return;
			case DistributedPackage.DB_ALIAS__USE_DEFAULT_TABLESPACE:
				setUseDefaultTablespace((YesNoChoice)newValue);
				return;
			case DistributedPackage.DB_ALIAS__TABLE_ALLOCATION_PERCENTAGE:
				// Null cannot be unboxed here; eUnset(29) restores 0.
				setTableAllocationPercentage((Integer)newValue);
				return;
			case DistributedPackage.DB_ALIAS__INDEX_ALLOCATION_PERCENTAGE:
				// Null cannot be unboxed here; eUnset(30) restores 0.
				setIndexAllocationPercentage((Integer)newValue);
				return;
			case DistributedPackage.DB_ALIAS__INDEX_CREATOR_ID_TYPE:
				setIndexCreatorIDType((DBAliasTableCreatorIDType)newValue);
				return;
			case DistributedPackage.DB_ALIAS__INDEX_CREATOR_ID:
				setIndexCreatorID((String)newValue);
				return;
			case DistributedPackage.DB_ALIAS__INDEX_TABLESPACE_TYPE:
				setIndexTablespaceType((DBAliasIndexTablespaceType)newValue);
				return;
			case DistributedPackage.DB_ALIAS__INDEX_TABLESPACE:
				setIndexTablespace((String)newValue);
				return;
			case DistributedPackage.DB_ALIAS__IS_PASSWORD_REQUIRED:
				setIsPasswordRequired((YesNoChoice)newValue);
				return;
			case DistributedPackage.DB_ALIAS__IS_UNICODE_DATABASE:
				setIsUnicodeDatabase((YesNoChoice)newValue);
				return;
		}
		// Unknown IDs go to the superclass, which handles the inherited features.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.DB_ALIAS__DATABASE_TYPE:
				// For enum attributes this has the same effect as passing null, because the setter
				// maps null to the same NULL literal.
				setDatabaseType(DATABASE_TYPE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__DATABASE_VERSION:
				setDatabaseVersion(DATABASE_VERSION_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__IDENTIFIER_CASE:
				setIdentifierCase(IDENTIFIER_CASE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__CODE_PAGE:
				setCodePage(CODE_PAGE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__DELIMITER_CHARACTER:
				setDelimiterCharacter(DELIMITER_CHARACTER_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__DECIMAL_SEPARATOR:
				setDecimalSeparator(DECIMAL_SEPARATOR_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__CONNECTION_STRING:
				setConnectionString(CONNECTION_STRING_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__DATABASE_QUALIFIER:
				setDatabaseQualifier(DATABASE_QUALIFIER_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__ALIAS_CREATOR_ID_TYPE:
				setAliasCreatorIDType(ALIAS_CREATOR_ID_TYPE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__ALIAS_CREATOR_ID:
				setAliasCreatorID(ALIAS_CREATOR_ID_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__SYNONYM_CREATOR_ID_TYPE:
				setSynonymCreatorIDType(SYNONYM_CREATOR_ID_TYPE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__SYNONYM_CREATOR_ID:
				setSynonymCreatorID(SYNONYM_CREATOR_ID_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__TRIGGER_CREATOR_ID_TYPE:
				setTriggerCreatorIDType(TRIGGER_CREATOR_ID_TYPE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__TRIGGER_CREATOR_ID:
				setTriggerCreatorID(TRIGGER_CREATOR_ID_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__STORED_PROCEDURE_QUALIFIER:
				setStoredProcedureQualifier(STORED_PROCEDURE_QUALIFIER_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__NETWORK_SERVER_NAME:
				setNetworkServerName(NETWORK_SERVER_NAME_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__DATABASE_NAME:
				setDatabaseName(DATABASE_NAME_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__USE_DEFAULT_DATABASE:
				setUseDefaultDatabase(USE_DEFAULT_DATABASE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__DEFAULT_TABLESPACE:
				setDefaultTablespace(DEFAULT_TABLESPACE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__USE_DEFAULT_TABLESPACE:
				setUseDefaultTablespace(USE_DEFAULT_TABLESPACE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__TABLE_ALLOCATION_PERCENTAGE:
				setTableAllocationPercentage(TABLE_ALLOCATION_PERCENTAGE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__INDEX_ALLOCATION_PERCENTAGE:
				setIndexAllocationPercentage(INDEX_ALLOCATION_PERCENTAGE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__INDEX_CREATOR_ID_TYPE:
				setIndexCreatorIDType(INDEX_CREATOR_ID_TYPE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__INDEX_CREATOR_ID:
				setIndexCreatorID(INDEX_CREATOR_ID_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__INDEX_TABLESPACE_TYPE:
				setIndexTablespaceType(INDEX_TABLESPACE_TYPE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__INDEX_TABLESPACE:
				setIndexTablespace(INDEX_TABLESPACE_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__IS_PASSWORD_REQUIRED:
				setIsPasswordRequired(IS_PASSWORD_REQUIRED_EDEFAULT);
				return;
			case DistributedPackage.DB_ALIAS__IS_UNICODE_DATABASE:
				setIsUnicodeDatabase(IS_UNICODE_DATABASE_EDEFAULT);
				return;
		}
		// Unknown IDs go to the superclass.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.DB_ALIAS__DATABASE_TYPE:
				// Reference comparison works because enum literals are singletons and the setter
				// never stores null.
				return databaseType != DATABASE_TYPE_EDEFAULT;
			case DistributedPackage.DB_ALIAS__DATABASE_VERSION:
				return databaseVersion != DATABASE_VERSION_EDEFAULT;
			case DistributedPackage.DB_ALIAS__IDENTIFIER_CASE:
				return identifierCase != IDENTIFIER_CASE_EDEFAULT;
			case DistributedPackage.DB_ALIAS__CODE_PAGE:
				return codePage != CODE_PAGE_EDEFAULT;
			case DistributedPackage.DB_ALIAS__DELIMITER_CHARACTER:
				// The quote character is the default, so a delimiter explicitly set to a quote
				// reports false.
				return delimiterCharacter != DELIMITER_CHARACTER_EDEFAULT;
			case DistributedPackage.DB_ALIAS__DECIMAL_SEPARATOR:
				return decimalSeparator != DECIMAL_SEPARATOR_EDEFAULT;
			case DistributedPackage.DB_ALIAS__CONNECTION_STRING:
				// The default is null, so this is just a null check. The equals branch runs only
				// if the default is changed to a non-null string, and it keeps the test safe when
				// the field holds null.
				return CONNECTION_STRING_EDEFAULT == null ? connectionString != null : !CONNECTION_STRING_EDEFAULT.equals(connectionString);
			case DistributedPackage.DB_ALIAS__DATABASE_QUALIFIER:
				return DATABASE_QUALIFIER_EDEFAULT == null ? databaseQualifier != null : !DATABASE_QUALIFIER_EDEFAULT.equals(databaseQualifier);
			case DistributedPackage.DB_ALIAS__ALIAS_CREATOR_ID_TYPE:
				return aliasCreatorIDType != ALIAS_CREATOR_ID_TYPE_EDEFAULT;
			case DistributedPackage.DB_ALIAS__ALIAS_CREATOR_ID:
				return ALIAS_CREATOR_ID_EDEFAULT == null ? aliasCreatorID != null : !ALIAS_CREATOR_ID_EDEFAULT.equals(aliasCreatorID);
			case DistributedPackage.DB_ALIAS__SYNONYM_CREATOR_ID_TYPE:
				return synonymCreatorIDType != SYNONYM_CREATOR_ID_TYPE_EDEFAULT;
			case DistributedPackage.DB_ALIAS__SYNONYM_CREATOR_ID:
				return SYNONYM_CREATOR_ID_EDEFAULT == null ? synonymCreatorID != null : !SYNONYM_CREATOR_ID_EDEFAULT.equals(synonymCreatorID);
			case DistributedPackage.DB_ALIAS__TRIGGER_CREATOR_ID_TYPE:
				return triggerCreatorIDType != TRIGGER_CREATOR_ID_TYPE_EDEFAULT;
			case DistributedPackage.DB_ALIAS__TRIGGER_CREATOR_ID:
				return TRIGGER_CREATOR_ID_EDEFAULT == null ? triggerCreatorID != null : !TRIGGER_CREATOR_ID_EDEFAULT.equals(triggerCreatorID);
			case DistributedPackage.DB_ALIAS__STORED_PROCEDURE_QUALIFIER:
				return STORED_PROCEDURE_QUALIFIER_EDEFAULT == null ? storedProcedureQualifier != null : !STORED_PROCEDURE_QUALIFIER_EDEFAULT.equals(storedProcedureQualifier);
			case DistributedPackage.DB_ALIAS__NETWORK_SERVER_NAME:
				return NETWORK_SERVER_NAME_EDEFAULT == null ? networkServerName != null : !NETWORK_SERVER_NAME_EDEFAULT.equals(networkServerName);
			case DistributedPackage.DB_ALIAS__DATABASE_NAME:
				return DATABASE_NAME_EDEFAULT == null ? databaseName != null : !DATABASE_NAME_EDEFAULT.equals(databaseName);
			case DistributedPackage.DB_ALIAS__USE_DEFAULT_DATABASE:
				return useDefaultDatabase != USE_DEFAULT_DATABASE_EDEFAULT;
			case DistributedPackage.DB_ALIAS__DEFAULT_TABLESPACE:
				return DEFAULT_TABLESPACE_EDEFAULT == null ? defaultTablespace != null : !DEFAULT_TABLESPACE_EDEFAULT.equals(defaultTablespace);
			case DistributedPackage.DB_ALIAS__USE_DEFAULT_TABLESPACE:
				return useDefaultTablespace != USE_DEFAULT_TABLESPACE_EDEFAULT;
			case DistributedPackage.DB_ALIAS__TABLE_ALLOCATION_PERCENTAGE:
				// Because 0 is the default, a percentage of 0 is indistinguishable from one never
				// set.
				return tableAllocationPercentage != TABLE_ALLOCATION_PERCENTAGE_EDEFAULT;
			case DistributedPackage.DB_ALIAS__INDEX_ALLOCATION_PERCENTAGE:
				return indexAllocationPercentage != INDEX_ALLOCATION_PERCENTAGE_EDEFAULT;
			case DistributedPackage.DB_ALIAS__INDEX_CREATOR_ID_TYPE:
				return indexCreatorIDType != INDEX_CREATOR_ID_TYPE_EDEFAULT;
			case DistributedPackage.DB_ALIAS__INDEX_CREATOR_ID:
				return INDEX_CREATOR_ID_EDEFAULT == null ? indexCreatorID != null : !INDEX_CREATOR_ID_EDEFAULT.equals(indexCreatorID);
			case DistributedPackage.DB_ALIAS__INDEX_TABLESPACE_TYPE:
				return indexTablespaceType != INDEX_TABLESPACE_TYPE_EDEFAULT;
			case DistributedPackage.DB_ALIAS__INDEX_TABLESPACE:
				return INDEX_TABLESPACE_EDEFAULT == null ? indexTablespace != null : !INDEX_TABLESPACE_EDEFAULT.equals(indexTablespace);
			case DistributedPackage.DB_ALIAS__IS_PASSWORD_REQUIRED:
				return isPasswordRequired != IS_PASSWORD_REQUIRED_EDEFAULT;
			case DistributedPackage.DB_ALIAS__IS_UNICODE_DATABASE:
				return isUnicodeDatabase != IS_UNICODE_DATABASE_EDEFAULT;
		}
		// Unknown IDs go to the superclass.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has not been resolved, so its fields are only defaults. Printing them would
		// mislead, and the superclass form shows the proxy URI instead.
		if (eIsProxy()) return super.toString();

		// The output starts with the superclass text, then lists every attribute in declaration
		// order. A null string field prints as "null" and an unset enum prints its NULL literal.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (databaseType: ");
		result.append(databaseType);
		result.append(", databaseVersion: ");
		result.append(databaseVersion);
		result.append(", identifierCase: ");
		result.append(identifierCase);
		result.append(", codePage: ");
		result.append(codePage);
		result.append(", delimiterCharacter: ");
		result.append(delimiterCharacter);
		result.append(", decimalSeparator: ");
		result.append(decimalSeparator);
		result.append(", connectionString: ");
		result.append(connectionString);
		result.append(", databaseQualifier: ");
		result.append(databaseQualifier);
		result.append(", aliasCreatorIDType: ");
		result.append(aliasCreatorIDType);
		result.append(", aliasCreatorID: ");
		result.append(aliasCreatorID);
		result.append(", synonymCreatorIDType: ");
		result.append(synonymCreatorIDType);
		result.append(", synonymCreatorID: ");
		result.append(synonymCreatorID);
		result.append(", triggerCreatorIDType: ");
		result.append(triggerCreatorIDType);
		result.append(", triggerCreatorID: ");
		result.append(triggerCreatorID);
		result.append(", storedProcedureQualifier: ");
		result.append(storedProcedureQualifier);
		result.append(", networkServerName: ");
		result.append(networkServerName);
		result.append(", databaseName: ");
		result.append(databaseName);
		result.append(", useDefaultDatabase: ");
		result.append(useDefaultDatabase);
		result.append(", defaultTablespace: ");
		result.append(defaultTablespace);
		result.append(", useDefaultTablespace: ");
		result.append(useDefaultTablespace);
		result.append(", tableAllocationPercentage: ");
		result.append(tableAllocationPercentage);
		result.append(", indexAllocationPercentage: ");
		result.append(indexAllocationPercentage);
		result.append(", indexCreatorIDType: ");
		result.append(indexCreatorIDType);
		result.append(", indexCreatorID: ");
		result.append(indexCreatorID);
		result.append(", indexTablespaceType: ");
		result.append(indexTablespaceType);
		result.append(", indexTablespace: ");
		result.append(indexTablespace);
		result.append(", isPasswordRequired: ");
		result.append(isPasswordRequired);
		result.append(", isUnicodeDatabase: ");
		result.append(isUnicodeDatabase);
		// The closing parenthesis matches the " (" opened after the superclass text.
		result.append(')');
		return result.toString();
	}

} // DBAliasImpl
