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
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDatabaseType, databaseType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldDatabaseVersion, databaseVersion));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldIdentifierCase, identifierCase));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldCodePage, codePage));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldDelimiterCharacter, delimiterCharacter));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDecimalSeparator, decimalSeparator));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldConnectionString, connectionString));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDatabaseQualifier, databaseQualifier));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldAliasCreatorIDType, aliasCreatorIDType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldAliasCreatorID, aliasCreatorID));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldSynonymCreatorIDType, synonymCreatorIDType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldSynonymCreatorID, synonymCreatorID));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldTriggerCreatorIDType, triggerCreatorIDType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldTriggerCreatorID, triggerCreatorID));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldStoredProcedureQualifier, storedProcedureQualifier));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldNetworkServerName, networkServerName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldDatabaseName, databaseName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldUseDefaultDatabase, useDefaultDatabase));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldDefaultTablespace, defaultTablespace));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldUseDefaultTablespace, useDefaultTablespace));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldTableAllocationPercentage, tableAllocationPercentage));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldIndexAllocationPercentage, indexAllocationPercentage));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldIndexCreatorIDType, indexCreatorIDType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldIndexCreatorID, indexCreatorID));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldIndexTablespaceType, indexTablespaceType));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldIndexTablespace, indexTablespace));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldIsPasswordRequired, isPasswordRequired));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldIsUnicodeDatabase, isUnicodeDatabase));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each case number must match the ID that the matching setter passes to ENotificationImpl.
		// Adding a feature means updating all four switches and the setter together.
		switch (featureID) {
			case 9:
				return getDatabaseType();
			case 10:
				return getDatabaseVersion();
			case 11:
				return getIdentifierCase();
			case 12:
				return getCodePage();
			case 13:
				return getDelimiterCharacter();
			case 14:
				return getDecimalSeparator();
			case 15:
				return getConnectionString();
			case 16:
				return getDatabaseQualifier();
			case 17:
				return getAliasCreatorIDType();
			case 18:
				return getAliasCreatorID();
			case 19:
				return getSynonymCreatorIDType();
			case 20:
				return getSynonymCreatorID();
			case 21:
				return getTriggerCreatorIDType();
			case 22:
				return getTriggerCreatorID();
			case 23:
				return getStoredProcedureQualifier();
			case 24:
				return getNetworkServerName();
			case 25:
				return getDatabaseName();
			case 26:
				return getUseDefaultDatabase();
			case 27:
				return getDefaultTablespace();
			case 28:
				return getUseDefaultTablespace();
			case 29:
				return getTableAllocationPercentage();
			case 30:
				return getIndexAllocationPercentage();
			case 31:
				return getIndexCreatorIDType();
			case 32:
				return getIndexCreatorID();
			case 33:
				return getIndexTablespaceType();
			case 34:
				return getIndexTablespace();
			case 35:
				return getIsPasswordRequired();
			case 36:
				return getIsUnicodeDatabase();
		}
		// Any ID not handled above, including the inherited features below 9, falls through to
		// OIMObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setDatabaseType((DatabaseType)newValue);
				return;
			case 10:
				// Unboxing a null Integer throws NullPointerException, so a null value cannot
				// reset this feature. eUnset(10) is the way to restore the default.
				setDatabaseVersion((Integer)newValue);
				return;
			case 11:
				setIdentifierCase((CaseType)newValue);
				return;
			case 12:
				// Same unboxing rule: null throws rather than resetting the code page.
				setCodePage((Integer)newValue);
				return;
			case 13:
				// Unboxing a null Character throws NullPointerException; use eUnset(13) to restore
				// the quote default.
				setDelimiterCharacter((Character)newValue);
				return;
			case 14:
				// Same unboxing rule as the delimiter character.
				setDecimalSeparator((Character)newValue);
				return;
			case 15:
				setConnectionString((String)newValue);
				return;
			case 16:
				setDatabaseQualifier((String)newValue);
				return;
			case 17:
				setAliasCreatorIDType((DBAliasObjectCreatorIDType)newValue);
				return;
			case 18:
				setAliasCreatorID((String)newValue);
				return;
			case 19:
				setSynonymCreatorIDType((DBAliasObjectCreatorIDType)newValue);
				return;
			case 20:
				setSynonymCreatorID((String)newValue);
				return;
			case 21:
				setTriggerCreatorIDType((DBAliasObjectCreatorIDType)newValue);
				return;
			case 22:
				setTriggerCreatorID((String)newValue);
				return;
			case 23:
				setStoredProcedureQualifier((String)newValue);
				return;
			case 24:
				setNetworkServerName((String)newValue);
				return;
			case 25:
				setDatabaseName((String)newValue);
				return;
			case 26:
				setUseDefaultDatabase((YesNoChoice)newValue);
				return;
			case 27:
				setDefaultTablespace((String)newValue);
				return;
			case 28:
				setUseDefaultTablespace((YesNoChoice)newValue);
				return;
			case 29:
				// Null cannot be unboxed here; eUnset(29) restores 0.
				setTableAllocationPercentage((Integer)newValue);
				return;
			case 30:
				// Null cannot be unboxed here; eUnset(30) restores 0.
				setIndexAllocationPercentage((Integer)newValue);
				return;
			case 31:
				setIndexCreatorIDType((DBAliasTableCreatorIDType)newValue);
				return;
			case 32:
				setIndexCreatorID((String)newValue);
				return;
			case 33:
				setIndexTablespaceType((DBAliasIndexTablespaceType)newValue);
				return;
			case 34:
				setIndexTablespace((String)newValue);
				return;
			case 35:
				setIsPasswordRequired((YesNoChoice)newValue);
				return;
			case 36:
				setIsUnicodeDatabase((YesNoChoice)newValue);
				return;
		}
		// Unknown IDs go to the superclass, which handles the inherited features.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				// For enum attributes this has the same effect as passing null, because the setter
				// maps null to the same NULL literal.
				setDatabaseType(DATABASE_TYPE_EDEFAULT);
				return;
			case 10:
				setDatabaseVersion(DATABASE_VERSION_EDEFAULT);
				return;
			case 11:
				setIdentifierCase(IDENTIFIER_CASE_EDEFAULT);
				return;
			case 12:
				setCodePage(CODE_PAGE_EDEFAULT);
				return;
			case 13:
				setDelimiterCharacter(DELIMITER_CHARACTER_EDEFAULT);
				return;
			case 14:
				setDecimalSeparator(DECIMAL_SEPARATOR_EDEFAULT);
				return;
			case 15:
				setConnectionString(CONNECTION_STRING_EDEFAULT);
				return;
			case 16:
				setDatabaseQualifier(DATABASE_QUALIFIER_EDEFAULT);
				return;
			case 17:
				setAliasCreatorIDType(ALIAS_CREATOR_ID_TYPE_EDEFAULT);
				return;
			case 18:
				setAliasCreatorID(ALIAS_CREATOR_ID_EDEFAULT);
				return;
			case 19:
				setSynonymCreatorIDType(SYNONYM_CREATOR_ID_TYPE_EDEFAULT);
				return;
			case 20:
				setSynonymCreatorID(SYNONYM_CREATOR_ID_EDEFAULT);
				return;
			case 21:
				setTriggerCreatorIDType(TRIGGER_CREATOR_ID_TYPE_EDEFAULT);
				return;
			case 22:
				setTriggerCreatorID(TRIGGER_CREATOR_ID_EDEFAULT);
				return;
			case 23:
				setStoredProcedureQualifier(STORED_PROCEDURE_QUALIFIER_EDEFAULT);
				return;
			case 24:
				setNetworkServerName(NETWORK_SERVER_NAME_EDEFAULT);
				return;
			case 25:
				setDatabaseName(DATABASE_NAME_EDEFAULT);
				return;
			case 26:
				setUseDefaultDatabase(USE_DEFAULT_DATABASE_EDEFAULT);
				return;
			case 27:
				setDefaultTablespace(DEFAULT_TABLESPACE_EDEFAULT);
				return;
			case 28:
				setUseDefaultTablespace(USE_DEFAULT_TABLESPACE_EDEFAULT);
				return;
			case 29:
				setTableAllocationPercentage(TABLE_ALLOCATION_PERCENTAGE_EDEFAULT);
				return;
			case 30:
				setIndexAllocationPercentage(INDEX_ALLOCATION_PERCENTAGE_EDEFAULT);
				return;
			case 31:
				setIndexCreatorIDType(INDEX_CREATOR_ID_TYPE_EDEFAULT);
				return;
			case 32:
				setIndexCreatorID(INDEX_CREATOR_ID_EDEFAULT);
				return;
			case 33:
				setIndexTablespaceType(INDEX_TABLESPACE_TYPE_EDEFAULT);
				return;
			case 34:
				setIndexTablespace(INDEX_TABLESPACE_EDEFAULT);
				return;
			case 35:
				setIsPasswordRequired(IS_PASSWORD_REQUIRED_EDEFAULT);
				return;
			case 36:
				setIsUnicodeDatabase(IS_UNICODE_DATABASE_EDEFAULT);
				return;
		}
		// Unknown IDs go to the superclass.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// Reference comparison works because enum literals are singletons and the setter
				// never stores null.
				return databaseType != DATABASE_TYPE_EDEFAULT;
			case 10:
				return databaseVersion != DATABASE_VERSION_EDEFAULT;
			case 11:
				return identifierCase != IDENTIFIER_CASE_EDEFAULT;
			case 12:
				return codePage != CODE_PAGE_EDEFAULT;
			case 13:
				// The quote character is the default, so a delimiter explicitly set to a quote
				// reports false.
				return delimiterCharacter != DELIMITER_CHARACTER_EDEFAULT;
			case 14:
				return decimalSeparator != DECIMAL_SEPARATOR_EDEFAULT;
			case 15:
				// The default is null, so this is just a null check. The equals branch runs only
				// if the default is changed to a non-null string, and it keeps the test safe when
				// the field holds null.
				return CONNECTION_STRING_EDEFAULT == null ? connectionString != null : !CONNECTION_STRING_EDEFAULT.equals(connectionString);
			case 16:
				return DATABASE_QUALIFIER_EDEFAULT == null ? databaseQualifier != null : !DATABASE_QUALIFIER_EDEFAULT.equals(databaseQualifier);
			case 17:
				return aliasCreatorIDType != ALIAS_CREATOR_ID_TYPE_EDEFAULT;
			case 18:
				return ALIAS_CREATOR_ID_EDEFAULT == null ? aliasCreatorID != null : !ALIAS_CREATOR_ID_EDEFAULT.equals(aliasCreatorID);
			case 19:
				return synonymCreatorIDType != SYNONYM_CREATOR_ID_TYPE_EDEFAULT;
			case 20:
				return SYNONYM_CREATOR_ID_EDEFAULT == null ? synonymCreatorID != null : !SYNONYM_CREATOR_ID_EDEFAULT.equals(synonymCreatorID);
			case 21:
				return triggerCreatorIDType != TRIGGER_CREATOR_ID_TYPE_EDEFAULT;
			case 22:
				return TRIGGER_CREATOR_ID_EDEFAULT == null ? triggerCreatorID != null : !TRIGGER_CREATOR_ID_EDEFAULT.equals(triggerCreatorID);
			case 23:
				return STORED_PROCEDURE_QUALIFIER_EDEFAULT == null ? storedProcedureQualifier != null : !STORED_PROCEDURE_QUALIFIER_EDEFAULT.equals(storedProcedureQualifier);
			case 24:
				return NETWORK_SERVER_NAME_EDEFAULT == null ? networkServerName != null : !NETWORK_SERVER_NAME_EDEFAULT.equals(networkServerName);
			case 25:
				return DATABASE_NAME_EDEFAULT == null ? databaseName != null : !DATABASE_NAME_EDEFAULT.equals(databaseName);
			case 26:
				return useDefaultDatabase != USE_DEFAULT_DATABASE_EDEFAULT;
			case 27:
				return DEFAULT_TABLESPACE_EDEFAULT == null ? defaultTablespace != null : !DEFAULT_TABLESPACE_EDEFAULT.equals(defaultTablespace);
			case 28:
				return useDefaultTablespace != USE_DEFAULT_TABLESPACE_EDEFAULT;
			case 29:
				// Because 0 is the default, a percentage of 0 is indistinguishable from one never
				// set.
				return tableAllocationPercentage != TABLE_ALLOCATION_PERCENTAGE_EDEFAULT;
			case 30:
				return indexAllocationPercentage != INDEX_ALLOCATION_PERCENTAGE_EDEFAULT;
			case 31:
				return indexCreatorIDType != INDEX_CREATOR_ID_TYPE_EDEFAULT;
			case 32:
				return INDEX_CREATOR_ID_EDEFAULT == null ? indexCreatorID != null : !INDEX_CREATOR_ID_EDEFAULT.equals(indexCreatorID);
			case 33:
				return indexTablespaceType != INDEX_TABLESPACE_TYPE_EDEFAULT;
			case 34:
				return INDEX_TABLESPACE_EDEFAULT == null ? indexTablespace != null : !INDEX_TABLESPACE_EDEFAULT.equals(indexTablespace);
			case 35:
				return isPasswordRequired != IS_PASSWORD_REQUIRED_EDEFAULT;
			case 36:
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
