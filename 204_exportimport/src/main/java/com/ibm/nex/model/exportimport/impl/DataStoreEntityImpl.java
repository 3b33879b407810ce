package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.DataStoreEntity;
import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.MapType;
import com.ibm.nex.model.exportimport.SchemaEntity;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Store Entity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getGroup <em>Group</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getRegistryProperty <em>Registry Property</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getSchemas <em>Schemas</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getConnectionString <em>Connection String</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getDatabaseCharset <em>Database Charset</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getDatabaseName <em>Database Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getDatabaseVersion <em>Database Version</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getDriverClass <em>Driver Class</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getDriverDefinitionId <em>Driver Definition Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getDriverDefinitionName <em>Driver Definition Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getDriverDefinitionServerName <em>Driver Definition Server Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getDriverDefinitionType <em>Driver Definition Type</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getDriverDefinitionVersion <em>Driver Definition Version</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getDriverJarUuids <em>Driver Jar Uuids</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getDriverJars <em>Driver Jars</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getEncryptedPassword <em>Encrypted Password</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getFileDataStoreId <em>File Data Store Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#isIsDirectory <em>Is Directory</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getProfileProviderId <em>Profile Provider Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getUrl <em>Url</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getUserName <em>User Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.exportimport.impl.DataStoreEntityImpl#getVendor <em>Vendor</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DataStoreEntityImpl extends DataStoreCommonEntityImpl implements DataStoreEntity {
	/**
	 * The cached value of the '{@link #getGroup() <em>Group</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGroup()
	 * @generated
	 * @ordered
	 */
	protected FeatureMap group;

	/**
	 * The default value of the '{@link #getConnectionString() <em>Connection String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionString()
	 * @generated
	 * @ordered
	 */
	protected static final String CONNECTION_STRING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionString() <em>Connection String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionString()
	 * @generated
	 * @ordered
	 */
	protected String connectionString = CONNECTION_STRING_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseCharset() <em>Database Charset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabaseCharset()
	 * @generated
	 * @ordered
	 */
	protected static final String DATABASE_CHARSET_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDatabaseCharset() <em>Database Charset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabaseCharset()
	 * @generated
	 * @ordered
	 */
	protected String databaseCharset = DATABASE_CHARSET_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseName() <em>Database Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabaseName()
	 * @generated
	 * @ordered
	 */
	protected static final String DATABASE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDatabaseName() <em>Database Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabaseName()
	 * @generated
	 * @ordered
	 */
	protected String databaseName = DATABASE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseVersion() <em>Database Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabaseVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String DATABASE_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDatabaseVersion() <em>Database Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabaseVersion()
	 * @generated
	 * @ordered
	 */
	protected String databaseVersion = DATABASE_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDriverClass() <em>Driver Class</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverClass()
	 * @generated
	 * @ordered
	 */
	protected static final String DRIVER_CLASS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDriverClass() <em>Driver Class</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverClass()
	 * @generated
	 * @ordered
	 */
	protected String driverClass = DRIVER_CLASS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDriverDefinitionId() <em>Driver Definition Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverDefinitionId()
	 * @generated
	 * @ordered
	 */
	protected static final String DRIVER_DEFINITION_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDriverDefinitionId() <em>Driver Definition Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverDefinitionId()
	 * @generated
	 * @ordered
	 */
	protected String driverDefinitionId = DRIVER_DEFINITION_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getDriverDefinitionName() <em>Driver Definition Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverDefinitionName()
	 * @generated
	 * @ordered
	 */
	protected static final String DRIVER_DEFINITION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDriverDefinitionName() <em>Driver Definition Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverDefinitionName()
	 * @generated
	 * @ordered
	 */
	protected String driverDefinitionName = DRIVER_DEFINITION_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDriverDefinitionServerName() <em>Driver Definition Server Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverDefinitionServerName()
	 * @generated
	 * @ordered
	 */
	protected static final String DRIVER_DEFINITION_SERVER_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDriverDefinitionServerName() <em>Driver Definition Server Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverDefinitionServerName()
	 * @generated
	 * @ordered
	 */
	protected String driverDefinitionServerName = DRIVER_DEFINITION_SERVER_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDriverDefinitionType() <em>Driver Definition Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverDefinitionType()
	 * @generated
	 * @ordered
	 */
	protected static final String DRIVER_DEFINITION_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDriverDefinitionType() <em>Driver Definition Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverDefinitionType()
	 * @generated
	 * @ordered
	 */
	protected String driverDefinitionType = DRIVER_DEFINITION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDriverDefinitionVersion() <em>Driver Definition Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverDefinitionVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String DRIVER_DEFINITION_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDriverDefinitionVersion() <em>Driver Definition Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverDefinitionVersion()
	 * @generated
	 * @ordered
	 */
	protected String driverDefinitionVersion = DRIVER_DEFINITION_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDriverJarUuids() <em>Driver Jar Uuids</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverJarUuids()
	 * @generated
	 * @ordered
	 */
	protected static final String DRIVER_JAR_UUIDS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDriverJarUuids() <em>Driver Jar Uuids</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverJarUuids()
	 * @generated
	 * @ordered
	 */
	protected String driverJarUuids = DRIVER_JAR_UUIDS_EDEFAULT;

	/**
	 * The default value of the '{@link #getDriverJars() <em>Driver Jars</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverJars()
	 * @generated
	 * @ordered
	 */
	protected static final String DRIVER_JARS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDriverJars() <em>Driver Jars</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDriverJars()
	 * @generated
	 * @ordered
	 */
	protected String driverJars = DRIVER_JARS_EDEFAULT;

	/**
	 * The default value of the '{@link #getEncryptedPassword() <em>Encrypted Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEncryptedPassword()
	 * @generated
	 * @ordered
	 */
	protected static final String ENCRYPTED_PASSWORD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEncryptedPassword() <em>Encrypted Password</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEncryptedPassword()
	 * @generated
	 * @ordered
	 */
	protected String encryptedPassword = ENCRYPTED_PASSWORD_EDEFAULT;

	/**
	 * The default value of the '{@link #getFileDataStoreId() <em>File Data Store Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFileDataStoreId()
	 * @generated
	 * @ordered
	 */
	protected static final String FILE_DATA_STORE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFileDataStoreId() <em>File Data Store Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFileDataStoreId()
	 * @generated
	 * @ordered
	 */
	protected String fileDataStoreId = FILE_DATA_STORE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsDirectory() <em>Is Directory</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsDirectory()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_DIRECTORY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsDirectory() <em>Is Directory</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsDirectory()
	 * @generated
	 * @ordered
	 */
	protected boolean isDirectory = IS_DIRECTORY_EDEFAULT;

	/**
	 * This is true if the Is Directory attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean isDirectoryESet;

	/**
	 * The default value of the '{@link #getProfileProviderId() <em>Profile Provider Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProfileProviderId()
	 * @generated
	 * @ordered
	 */
	protected static final String PROFILE_PROVIDER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProfileProviderId() <em>Profile Provider Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProfileProviderId()
	 * @generated
	 * @ordered
	 */
	protected String profileProviderId = PROFILE_PROVIDER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getUrl() <em>Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl()
	 * @generated
	 * @ordered
	 */
	protected static final String URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUrl() <em>Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl()
	 * @generated
	 * @ordered
	 */
	protected String url = URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserName() <em>User Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserName()
	 * @generated
	 * @ordered
	 */
	protected static final String USER_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUserName() <em>User Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserName()
	 * @generated
	 * @ordered
	 */
	protected String userName = USER_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getVendor() <em>Vendor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVendor()
	 * @generated
	 * @ordered
	 */
	protected static final String VENDOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVendor() <em>Vendor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVendor()
	 * @generated
	 * @ordered
	 */
	protected String vendor = VENDOR_EDEFAULT;

	protected DataStoreEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ExportimportPackage.Literals.DATA_STORE_ENTITY;
	}

	public FeatureMap getGroup() {
		if (group == null) {
			group = new BasicFeatureMap(this, ExportimportPackage.DATA_STORE_ENTITY__GROUP);
		}
		return group;
	}

	public EList<MapType> getRegistryProperty() {
		return getGroup().list(ExportimportPackage.Literals.DATA_STORE_ENTITY__REGISTRY_PROPERTY);
	}

	public EList<SchemaEntity> getSchemas() {
		return getGroup().list(ExportimportPackage.Literals.DATA_STORE_ENTITY__SCHEMAS);
	}

	public String getConnectionString() {
		return connectionString;
	}

	public void setConnectionString(String newConnectionString) {
		String oldConnectionString = connectionString;
		connectionString = newConnectionString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__CONNECTION_STRING, oldConnectionString, connectionString));
	}

	public String getDatabaseCharset() {
		return databaseCharset;
	}

	public void setDatabaseCharset(String newDatabaseCharset) {
		String oldDatabaseCharset = databaseCharset;
		databaseCharset = newDatabaseCharset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__DATABASE_CHARSET, oldDatabaseCharset, databaseCharset));
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String newDatabaseName) {
		String oldDatabaseName = databaseName;
		databaseName = newDatabaseName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__DATABASE_NAME, oldDatabaseName, databaseName));
	}

	public String getDatabaseVersion() {
		return databaseVersion;
	}

	public void setDatabaseVersion(String newDatabaseVersion) {
		String oldDatabaseVersion = databaseVersion;
		databaseVersion = newDatabaseVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__DATABASE_VERSION, oldDatabaseVersion, databaseVersion));
	}

	public String getDriverClass() {
		return driverClass;
	}

	public void setDriverClass(String newDriverClass) {
		String oldDriverClass = driverClass;
		driverClass = newDriverClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__DRIVER_CLASS, oldDriverClass, driverClass));
	}

	public String getDriverDefinitionId() {
		return driverDefinitionId;
	}

	public void setDriverDefinitionId(String newDriverDefinitionId) {
		String oldDriverDefinitionId = driverDefinitionId;
		driverDefinitionId = newDriverDefinitionId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_ID, oldDriverDefinitionId, driverDefinitionId));
	}

	public String getDriverDefinitionName() {
		return driverDefinitionName;
	}

	public void setDriverDefinitionName(String newDriverDefinitionName) {
		String oldDriverDefinitionName = driverDefinitionName;
		driverDefinitionName = newDriverDefinitionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_NAME, oldDriverDefinitionName, driverDefinitionName));
	}

	public String getDriverDefinitionServerName() {
		return driverDefinitionServerName;
	}

	public void setDriverDefinitionServerName(String newDriverDefinitionServerName) {
		String oldDriverDefinitionServerName = driverDefinitionServerName;
		driverDefinitionServerName = newDriverDefinitionServerName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_SERVER_NAME, oldDriverDefinitionServerName, driverDefinitionServerName));
	}

	public String getDriverDefinitionType() {
		return driverDefinitionType;
	}

	public void setDriverDefinitionType(String newDriverDefinitionType) {
		String oldDriverDefinitionType = driverDefinitionType;
		driverDefinitionType = newDriverDefinitionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_TYPE, oldDriverDefinitionType, driverDefinitionType));
	}

	public String getDriverDefinitionVersion() {
		return driverDefinitionVersion;
	}

	public void setDriverDefinitionVersion(String newDriverDefinitionVersion) {
		String oldDriverDefinitionVersion = driverDefinitionVersion;
		driverDefinitionVersion = newDriverDefinitionVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_VERSION, oldDriverDefinitionVersion, driverDefinitionVersion));
	}

	public String getDriverJarUuids() {
		return driverJarUuids;
	}

	public void setDriverJarUuids(String newDriverJarUuids) {
		String oldDriverJarUuids = driverJarUuids;
		driverJarUuids = newDriverJarUuids;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__DRIVER_JAR_UUIDS, oldDriverJarUuids, driverJarUuids));
	}

	public String getDriverJars() {
		return driverJars;
	}

	public void setDriverJars(String newDriverJars) {
		String oldDriverJars = driverJars;
		driverJars = newDriverJars;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__DRIVER_JARS, oldDriverJars, driverJars));
	}

	public String getEncryptedPassword() {
		return encryptedPassword;
	}

	public void setEncryptedPassword(String newEncryptedPassword) {
		String oldEncryptedPassword = encryptedPassword;
		encryptedPassword = newEncryptedPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__ENCRYPTED_PASSWORD, oldEncryptedPassword, encryptedPassword));
	}

	public String getFileDataStoreId() {
		return fileDataStoreId;
	}

	public void setFileDataStoreId(String newFileDataStoreId) {
		String oldFileDataStoreId = fileDataStoreId;
		fileDataStoreId = newFileDataStoreId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__FILE_DATA_STORE_ID, oldFileDataStoreId, fileDataStoreId));
	}

	public boolean isIsDirectory() {
		return isDirectory;
	}

	public void setIsDirectory(boolean newIsDirectory) {
		boolean oldIsDirectory = isDirectory;
		isDirectory = newIsDirectory;
		boolean oldIsDirectoryESet = isDirectoryESet;
		isDirectoryESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__IS_DIRECTORY, oldIsDirectory, isDirectory, !oldIsDirectoryESet));
	}

	public void unsetIsDirectory() {
		boolean oldIsDirectory = isDirectory;
		boolean oldIsDirectoryESet = isDirectoryESet;
		isDirectory = IS_DIRECTORY_EDEFAULT;
		isDirectoryESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ExportimportPackage.DATA_STORE_ENTITY__IS_DIRECTORY, oldIsDirectory, IS_DIRECTORY_EDEFAULT, oldIsDirectoryESet));
	}

	public boolean isSetIsDirectory() {
		return isDirectoryESet;
	}

	public String getProfileProviderId() {
		return profileProviderId;
	}

	public void setProfileProviderId(String newProfileProviderId) {
		String oldProfileProviderId = profileProviderId;
		profileProviderId = newProfileProviderId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__PROFILE_PROVIDER_ID, oldProfileProviderId, profileProviderId));
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String newUrl) {
		String oldUrl = url;
		url = newUrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__URL, oldUrl, url));
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String newUserName) {
		String oldUserName = userName;
		userName = newUserName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__USER_NAME, oldUserName, userName));
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String newVendor) {
		String oldVendor = vendor;
		vendor = newVendor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExportimportPackage.DATA_STORE_ENTITY__VENDOR, oldVendor, vendor));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ExportimportPackage.DATA_STORE_ENTITY__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case ExportimportPackage.DATA_STORE_ENTITY__REGISTRY_PROPERTY:
				return ((InternalEList<?>)getRegistryProperty()).basicRemove(otherEnd, msgs);
			case ExportimportPackage.DATA_STORE_ENTITY__SCHEMAS:
				return ((InternalEList<?>)getSchemas()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ExportimportPackage.DATA_STORE_ENTITY__GROUP:
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case ExportimportPackage.DATA_STORE_ENTITY__REGISTRY_PROPERTY:
				return getRegistryProperty();
			case ExportimportPackage.DATA_STORE_ENTITY__SCHEMAS:
				return getSchemas();
			case ExportimportPackage.DATA_STORE_ENTITY__CONNECTION_STRING:
				return getConnectionString();
			case ExportimportPackage.DATA_STORE_ENTITY__DATABASE_CHARSET:
				return getDatabaseCharset();
			case ExportimportPackage.DATA_STORE_ENTITY__DATABASE_NAME:
				return getDatabaseName();
			case ExportimportPackage.DATA_STORE_ENTITY__DATABASE_VERSION:
				return getDatabaseVersion();
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_CLASS:
				return getDriverClass();
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_ID:
				return getDriverDefinitionId();
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_NAME:
				return getDriverDefinitionName();
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_SERVER_NAME:
				return getDriverDefinitionServerName();
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_TYPE:
				return getDriverDefinitionType();
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_VERSION:
				return getDriverDefinitionVersion();
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_JAR_UUIDS:
				return getDriverJarUuids();
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_JARS:
				return getDriverJars();
			case ExportimportPackage.DATA_STORE_ENTITY__ENCRYPTED_PASSWORD:
				return getEncryptedPassword();
			case ExportimportPackage.DATA_STORE_ENTITY__FILE_DATA_STORE_ID:
				return getFileDataStoreId();
			case ExportimportPackage.DATA_STORE_ENTITY__IS_DIRECTORY:
				return isIsDirectory();
			case ExportimportPackage.DATA_STORE_ENTITY__PROFILE_PROVIDER_ID:
				return getProfileProviderId();
			case ExportimportPackage.DATA_STORE_ENTITY__URL:
				return getUrl();
			case ExportimportPackage.DATA_STORE_ENTITY__USER_NAME:
				return getUserName();
			case ExportimportPackage.DATA_STORE_ENTITY__VENDOR:
				return getVendor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ExportimportPackage.DATA_STORE_ENTITY__GROUP:
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__REGISTRY_PROPERTY:
				getRegistryProperty().clear();
				getRegistryProperty().addAll((Collection<? extends MapType>)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__SCHEMAS:
				getSchemas().clear();
				getSchemas().addAll((Collection<? extends SchemaEntity>)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__CONNECTION_STRING:
				setConnectionString((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DATABASE_CHARSET:
				setDatabaseCharset((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DATABASE_NAME:
				setDatabaseName((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DATABASE_VERSION:
				setDatabaseVersion((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_CLASS:
				setDriverClass((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_ID:
				setDriverDefinitionId((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_NAME:
				setDriverDefinitionName((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_SERVER_NAME:
				setDriverDefinitionServerName((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_TYPE:
				setDriverDefinitionType((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_VERSION:
				setDriverDefinitionVersion((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_JAR_UUIDS:
				setDriverJarUuids((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_JARS:
				setDriverJars((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__ENCRYPTED_PASSWORD:
				setEncryptedPassword((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__FILE_DATA_STORE_ID:
				setFileDataStoreId((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__IS_DIRECTORY:
				setIsDirectory((Boolean)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__PROFILE_PROVIDER_ID:
				setProfileProviderId((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__URL:
				setUrl((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__USER_NAME:
				setUserName((String)newValue);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__VENDOR:
				setVendor((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ExportimportPackage.DATA_STORE_ENTITY__GROUP:
				getGroup().clear();
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__REGISTRY_PROPERTY:
				getRegistryProperty().clear();
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__SCHEMAS:
				getSchemas().clear();
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__CONNECTION_STRING:
				setConnectionString(CONNECTION_STRING_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DATABASE_CHARSET:
				setDatabaseCharset(DATABASE_CHARSET_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DATABASE_NAME:
				setDatabaseName(DATABASE_NAME_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DATABASE_VERSION:
				setDatabaseVersion(DATABASE_VERSION_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_CLASS:
				setDriverClass(DRIVER_CLASS_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_ID:
				setDriverDefinitionId(DRIVER_DEFINITION_ID_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_NAME:
				setDriverDefinitionName(DRIVER_DEFINITION_NAME_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_SERVER_NAME:
				setDriverDefinitionServerName(DRIVER_DEFINITION_SERVER_NAME_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_TYPE:
				setDriverDefinitionType(DRIVER_DEFINITION_TYPE_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_VERSION:
				setDriverDefinitionVersion(DRIVER_DEFINITION_VERSION_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_JAR_UUIDS:
				setDriverJarUuids(DRIVER_JAR_UUIDS_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_JARS:
				setDriverJars(DRIVER_JARS_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__ENCRYPTED_PASSWORD:
				setEncryptedPassword(ENCRYPTED_PASSWORD_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__FILE_DATA_STORE_ID:
				setFileDataStoreId(FILE_DATA_STORE_ID_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__IS_DIRECTORY:
				unsetIsDirectory();
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__PROFILE_PROVIDER_ID:
				setProfileProviderId(PROFILE_PROVIDER_ID_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__URL:
				setUrl(URL_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__USER_NAME:
				setUserName(USER_NAME_EDEFAULT);
				return;
			case ExportimportPackage.DATA_STORE_ENTITY__VENDOR:
				setVendor(VENDOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ExportimportPackage.DATA_STORE_ENTITY__GROUP:
				return group != null && !group.isEmpty();
			case ExportimportPackage.DATA_STORE_ENTITY__REGISTRY_PROPERTY:
				return !getRegistryProperty().isEmpty();
			case ExportimportPackage.DATA_STORE_ENTITY__SCHEMAS:
				return !getSchemas().isEmpty();
			case ExportimportPackage.DATA_STORE_ENTITY__CONNECTION_STRING:
				return CONNECTION_STRING_EDEFAULT == null ? connectionString != null : !CONNECTION_STRING_EDEFAULT.equals(connectionString);
			case ExportimportPackage.DATA_STORE_ENTITY__DATABASE_CHARSET:
				return DATABASE_CHARSET_EDEFAULT == null ? databaseCharset != null : !DATABASE_CHARSET_EDEFAULT.equals(databaseCharset);
			case ExportimportPackage.DATA_STORE_ENTITY__DATABASE_NAME:
				return DATABASE_NAME_EDEFAULT == null ? databaseName != null : !DATABASE_NAME_EDEFAULT.equals(databaseName);
			case ExportimportPackage.DATA_STORE_ENTITY__DATABASE_VERSION:
				return DATABASE_VERSION_EDEFAULT == null ? databaseVersion != null : !DATABASE_VERSION_EDEFAULT.equals(databaseVersion);
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_CLASS:
				return DRIVER_CLASS_EDEFAULT == null ? driverClass != null : !DRIVER_CLASS_EDEFAULT.equals(driverClass);
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_ID:
				return DRIVER_DEFINITION_ID_EDEFAULT == null ? driverDefinitionId != null : !DRIVER_DEFINITION_ID_EDEFAULT.equals(driverDefinitionId);
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_NAME:
				return DRIVER_DEFINITION_NAME_EDEFAULT == null ? driverDefinitionName != null : !DRIVER_DEFINITION_NAME_EDEFAULT.equals(driverDefinitionName);
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_SERVER_NAME:
				return DRIVER_DEFINITION_SERVER_NAME_EDEFAULT == null ? driverDefinitionServerName != null : !DRIVER_DEFINITION_SERVER_NAME_EDEFAULT.equals(driverDefinitionServerName);
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_TYPE:
				return DRIVER_DEFINITION_TYPE_EDEFAULT == null ? driverDefinitionType != null : !DRIVER_DEFINITION_TYPE_EDEFAULT.equals(driverDefinitionType);
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_DEFINITION_VERSION:
				return DRIVER_DEFINITION_VERSION_EDEFAULT == null ? driverDefinitionVersion != null : !DRIVER_DEFINITION_VERSION_EDEFAULT.equals(driverDefinitionVersion);
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_JAR_UUIDS:
				return DRIVER_JAR_UUIDS_EDEFAULT == null ? driverJarUuids != null : !DRIVER_JAR_UUIDS_EDEFAULT.equals(driverJarUuids);
			case ExportimportPackage.DATA_STORE_ENTITY__DRIVER_JARS:
				return DRIVER_JARS_EDEFAULT == null ? driverJars != null : !DRIVER_JARS_EDEFAULT.equals(driverJars);
			case ExportimportPackage.DATA_STORE_ENTITY__ENCRYPTED_PASSWORD:
				return ENCRYPTED_PASSWORD_EDEFAULT == null ? encryptedPassword != null : !ENCRYPTED_PASSWORD_EDEFAULT.equals(encryptedPassword);
			case ExportimportPackage.DATA_STORE_ENTITY__FILE_DATA_STORE_ID:
				return FILE_DATA_STORE_ID_EDEFAULT == null ? fileDataStoreId != null : !FILE_DATA_STORE_ID_EDEFAULT.equals(fileDataStoreId);
			case ExportimportPackage.DATA_STORE_ENTITY__IS_DIRECTORY:
				return isSetIsDirectory();
			case ExportimportPackage.DATA_STORE_ENTITY__PROFILE_PROVIDER_ID:
				return PROFILE_PROVIDER_ID_EDEFAULT == null ? profileProviderId != null : !PROFILE_PROVIDER_ID_EDEFAULT.equals(profileProviderId);
			case ExportimportPackage.DATA_STORE_ENTITY__URL:
				return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
			case ExportimportPackage.DATA_STORE_ENTITY__USER_NAME:
				return USER_NAME_EDEFAULT == null ? userName != null : !USER_NAME_EDEFAULT.equals(userName);
			case ExportimportPackage.DATA_STORE_ENTITY__VENDOR:
				return VENDOR_EDEFAULT == null ? vendor != null : !VENDOR_EDEFAULT.equals(vendor);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (group: ");
		result.append(group);
		result.append(", connectionString: ");
		result.append(connectionString);
		result.append(", databaseCharset: ");
		result.append(databaseCharset);
		result.append(", databaseName: ");
		result.append(databaseName);
		result.append(", databaseVersion: ");
		result.append(databaseVersion);
		result.append(", driverClass: ");
		result.append(driverClass);
		result.append(", driverDefinitionId: ");
		result.append(driverDefinitionId);
		result.append(", driverDefinitionName: ");
		result.append(driverDefinitionName);
		result.append(", driverDefinitionServerName: ");
		result.append(driverDefinitionServerName);
		result.append(", driverDefinitionType: ");
		result.append(driverDefinitionType);
		result.append(", driverDefinitionVersion: ");
		result.append(driverDefinitionVersion);
		result.append(", driverJarUuids: ");
		result.append(driverJarUuids);
		result.append(", driverJars: ");
		result.append(driverJars);
		result.append(", encryptedPassword: ");
		result.append(encryptedPassword);
		result.append(", fileDataStoreId: ");
		result.append(fileDataStoreId);
		result.append(", isDirectory: ");
		if (isDirectoryESet) result.append(isDirectory); else result.append("<unset>");
		result.append(", profileProviderId: ");
		result.append(profileProviderId);
		result.append(", url: ");
		result.append(url);
		result.append(", userName: ");
		result.append(userName);
		result.append(", vendor: ");
		result.append(vendor);
		result.append(')');
		return result.toString();
	}

} //DataStoreEntityImpl
