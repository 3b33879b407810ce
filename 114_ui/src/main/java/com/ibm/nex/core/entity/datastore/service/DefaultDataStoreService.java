package com.ibm.nex.core.entity.datastore.service;

import com.ibm.nex.core.directory.json.DataStoreAlias;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.config.DbAlias2;
import com.ibm.nex.core.entity.config.DbAlias3;
import com.ibm.nex.core.entity.config.JDBCDriver;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.DirectoryContentType;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.internal.ConfigurationContentEntity;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.entity.persistence.NoSuchTableException;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DataStoreProperties;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.design.dir.entity.EntityQueryNames;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The data store service of a directory connection. Data stores are rows of OPTIM_DATA_STORES
 * whose content is the JSON form of their connection information (a data store alias). The
 * templates of the supported vendors and versions are data stores of type TEMPLATE; their JDBC
 * properties give the driver class, driver template and definition, the jar list and the extra
 * versions the template serves. The driver jars are rows of OPTIM_JDBC_DRIVERS whose bytes are
 * kept in the configuration content table under the driver's ID.
 */
public class DefaultDataStoreService extends DefaultDirectoryEntityService implements DataStoreService {

	/** The type of the data stores that are connection templates. */
	private static final String TEMPLATE_TYPE = "TEMPLATE"; //$NON-NLS-1$

	/**
	 * Cache of the templates with their connection information. Null means not read yet. It is
	 * cleared when the entities are registered again and whenever a TEMPLATE data store is
	 * inserted, updated or deleted.
	 */
	private Map<DataStore, ConnectionInformation> templates;

	/**
	 * Set by registerEntities. When true, the data store and driver tables could not be registered
	 * or read.
	 */
	private boolean detectedInvalidDirectory;

	/**
	 * Registers the entities of the service; a directory without the data store and driver tables,
	 * or whose data store table cannot be read, is marked invalid instead of failing the connection.
	 */
	@Override
	protected void registerEntities() throws SQLException {
		super.registerEntities();
		// Cleared first because registering again may point the service at a directory with other
		// templates.
		templates = null;
		try {
			registerEntity(DataStore.class);
			registerEntity(JDBCDriver.class);
			// Reads the table once so that a table that exists but cannot be read marks the
			// directory invalid here, not in a later call.
			queryCount(DataStore.class, "getCount"); //$NON-NLS-1$
			detectedInvalidDirectory = false;
		} catch (SQLException e) {
			error("The data stores of the directory cannot be read: {0}", e.getMessage()); //$NON-NLS-1$
			detectedInvalidDirectory = true;
		} catch (NoSuchTableException e) {
			error("The directory has no data store tables: {0}", e.getMessage()); //$NON-NLS-1$
			detectedInvalidDirectory = true;
		}
	}

	public boolean isDetectedInvalidDirectory() {
		return detectedInvalidDirectory;
	}

	// Data stores

	public DataStore createDataStore(ConnectionInformation connectionInformation) {
		DataStore dataStore = new DataStore();
		// Each data store gets a new random ID. Updates and deletes find it again by name and
		// type, not by ID.
		dataStore.setId(UUID.randomUUID().toString());
		dataStore.setName(connectionInformation.getDatastoreName());
		dataStore.setType(connectionInformation.getDatastoreType());
		dataStore.setDescription(connectionInformation.getDescription());
		dataStore.setVendor(connectionInformation.getVendor());
		dataStore.setVendorVersion(connectionInformation.getVersion());
		return dataStore;
	}

	public JSONDirectoryContent createDataStoreContent(ConnectionInformation connectionInformation) throws IOException {
		String json = JSONHelper.toJson(connectionInformation.convertToDirectoryJSON());
		// The content is the JSON of the connection information as UTF-8 bytes, which
		// getConnectionInformation parses back.
		return new JSONDirectoryContent(json.getBytes("UTF-8")); //$NON-NLS-1$
	}

	public void insertDataStore(ConnectionInformation connectionInformation) throws SQLException, IOException {
		DataStore dataStore = createDataStore(connectionInformation);
		dataStore.setDirectoryContent(createDataStoreContent(connectionInformation));
		insertDirectoryEntity(dataStore);
		// Only template changes affect the cached templates.
		if (TEMPLATE_TYPE.equals(dataStore.getType())) {
			templates = null;
		}
	}

	/**
	 * Replaces the fields and content of the data store of the same name and type; false when there
	 * is none.
	 */
	public boolean updateDataStore(ConnectionInformation connectionInformation) throws SQLException, IOException {
		// Name and type are the lookup key, so an update never changes them, and the ID stays as
		// stored.
		DataStore dataStore = queryEntity(DataStore.class, "getByNameAndType", //$NON-NLS-1$
				connectionInformation.getDatastoreName(), connectionInformation.getDatastoreType());
		if (dataStore == null) {
			return false;
		}
		dataStore.setDescription(connectionInformation.getDescription());
		dataStore.setVendor(connectionInformation.getVendor());
		dataStore.setVendorVersion(connectionInformation.getVersion());
		dataStore.setDirectoryContent(createDataStoreContent(connectionInformation));
		// The cache is cleared before the write, so a failed update still leads to the templates
		// being read again next time.
		if (TEMPLATE_TYPE.equals(dataStore.getType())) {
			templates = null;
		}
		return updateDirectoryEntity(dataStore);
	}

	/**
	 * Deletes the data store of the name and type of the connection information, with its
	 * content, and when deleteDriverJars is true the driver jars of its vendor and version too;
	 * false when there is no such data store.
	 */
	public boolean deleteDataStore(ConnectionInformation connectionInformation, boolean deleteDriverJars) throws SQLException, IOException {
		DataStore dataStore = queryEntity(DataStore.class, "getByNameAndType", //$NON-NLS-1$
				connectionInformation.getDatastoreName(), connectionInformation.getDatastoreType());
		if (dataStore == null) {
			return false;
		}
		boolean deleted = deleteDirectoryEntity(dataStore);
		if (deleteDriverJars) {
			// Driver jars belong to a vendor and version, not to one data store. Deleting them
			// affects every data store of that vendor and version, and it happens even when the
			// data store delete returned false.
			for (JDBCDriver driver : getDriverJars(connectionInformation.getVendor(), connectionInformation.getVersion())) {
				deleteDriverJar(driver);
			}
		}
		if (TEMPLATE_TYPE.equals(dataStore.getType())) {
			templates = null;
		}
		return deleted;
	}

	/**
	 * Returns the connection information the content of the data store holds, reading the content
	 * when the data store has none yet; null when it has no content.
	 */
	public ConnectionInformation getConnectionInformation(DataStore dataStore) throws SQLException, IOException {
		JSONDirectoryContent content = dataStore.getDirectoryContent();
		// Entities read by a query may carry no content yet, so it is read on demand.
		if (content == null || content.getContent() == null) {
			content = queryDirectoryContent(dataStore);
		}
		if (content == null || content.getContent() == null) {
			return null;
		}
		DataStoreAlias dataStoreAlias = JSONHelper.fromJson(new ByteArrayInputStream(content.getContent()), DataStoreAlias.class);
		return new ConnectionInformation(dataStoreAlias);
	}

	public ConnectionInformation getConnectionInformation(String vendor, String version) throws SQLException, IOException {
		// Throws IllegalArgumentException when no template serves the vendor and version.
		// getTemplate turns that into UnsupportedVendorVersionException, and isValidJarVersion
		// treats it as valid.
		return getDataStoreTemplates(false).get(getDataStoreTemplate(vendor, version));
	}

	public DataStore getDataStoreByTypeAndName(DataStoreType dataStoreType, String name) throws SQLException {
		return queryEntity(DataStore.class, "getByNameAndType", name, dataStoreType.getLiteral()); //$NON-NLS-1$
	}

	public DataStore getDataStoreByTypeAndName(DataStoreType[] dataStoreTypes, String name) throws SQLException {
		for (DataStoreType dataStoreType : dataStoreTypes) {
			DataStore dataStore = queryEntity(DataStore.class, "getByNameAndType", name, dataStoreType.getLiteral()); //$NON-NLS-1$
			if (dataStore != null) {
				return dataStore;
			}
		}
		return null;
	}

	public List<DataStore> getDataStoresByType(DataStoreType dataStoreType) throws SQLException, IOException {
		return queryEntities(DataStore.class, "getByType", dataStoreType.getLiteral()); //$NON-NLS-1$
	}

	public List<DataStore> getDataStoresByType(DataStoreType[] dataStoreTypes) throws SQLException, IOException {
		List<DataStore> dataStores = new ArrayList<DataStore>();
		for (DataStoreType dataStoreType : dataStoreTypes) {
			dataStores.addAll(getDataStoresByType(dataStoreType));
		}
		return dataStores;
	}

	/**
	 * Returns the data stores of the types whose content gives complete JDBC connection
	 * information.
	 */
	public List<DataStore> getValidDataStoresByType(DataStoreType[] dataStoreTypes) throws SQLException {
		List<DataStore> dataStores = new ArrayList<DataStore>();
		for (DataStoreType dataStoreType : dataStoreTypes) {
			for (DataStore dataStore : queryEntities(DataStore.class, "getByType", dataStoreType.getLiteral())) { //$NON-NLS-1$
				ConnectionInformation connectionInformation;
				// Unreadable content only drops that data store. A SQLException still ends the
				// whole call.
				try {
					connectionInformation = getConnectionInformation(dataStore);
				} catch (IOException e) {
					// content that cannot be read gives no connection information
					continue;
				}
				if (connectionInformation != null && !connectionInformation.isMissingJDBCProperties()) {
					dataStores.add(dataStore);
				}
			}
		}
		return dataStores;
	}

	public void updateDataStoresWithContent(List<DataStore> dataStores) throws SQLException, IOException {
		for (DataStore dataStore : dataStores) {
			queryDirectoryContent(dataStore);
		}
	}

	/**
	 * Returns the DB aliases of the directory's PSTDBA2 and PSTDBA3 tables by name (a directory
	 * holds those of its own vendor only).
	 */
	public Map<String, Object> getAllPSTDBAInformation() throws SQLException {
		// The PSTDBA2 table must exist. The PSTDBA3 table is optional: without it only the PSTDBA2
		// aliases are returned.
		registerEntity(DbAlias2.class);
		Map<String, Object> aliases = new HashMap<String, Object>();
		for (DbAlias2 dbAlias2 : queryEntities(DbAlias2.class, com.ibm.nex.design.dir.pod.DbAlias2.GET_ALL_DBALIAS2)) {
			aliases.put(dbAlias2.getName(), dbAlias2);
		}
		try {
			registerEntity(DbAlias3.class);
		} catch (NoSuchTableException e) {
			return aliases;
		}
		for (DbAlias3 dbAlias3 : queryEntities(DbAlias3.class, com.ibm.nex.design.dir.pod.DbAlias3.GET_ALL_DBALIAS3)) {
			// A PSTDBA3 alias replaces a PSTDBA2 alias of the same name.
			aliases.put(dbAlias3.getName(), dbAlias3);
		}
		return aliases;
	}

	public boolean isMissingJDBCProperties(ConnectionInformation connectionInformation) {
		return connectionInformation.isMissingJDBCProperties();
	}

	/**
	 * Tells whether the directory lacks a driver jar the jar list of the connection information
	 * names, or holds none for its vendor and version when it names none.
	 */
	public boolean isMissingDriverJars(ConnectionInformation connectionInformation) throws SQLException, IOException {
		List<String> stored = getDriverJarNameList(connectionInformation.getVendor(), connectionInformation.getVersion());
		String jarList = connectionInformation.getJdbcConnectionInformation().getJarList();
		// With no jar list, jars are missing only when the directory holds none for the vendor and
		// version.
		if (jarList == null || jarList.trim().length() == 0) {
			return stored.isEmpty();
		}
		for (String jar : jarList.split(DataStoreProperties.JAR_DELIMITER)) {
			// Compared by bare file name, because stored jars keep only the file name. For example
			// "/opt/lib/a.jar" matches a stored "a.jar". Blank entries between delimiters are
			// skipped.
			if (jar.trim().length() > 0 && !stored.contains(new File(jar.trim()).getName())) {
				return true;
			}
		}
		return false;
	}

	// Templates

	/**
	 * Returns the templates with their connection information, read from the directory the first
	 * time and when refresh is true.
	 */
	public synchronized Map<DataStore, ConnectionInformation> getDataStoreTemplates(boolean refresh) throws SQLException, IOException {
		// Synchronized so that concurrent callers build the cache once. The new map replaces the
		// cache only after every template is read, so a failure keeps the old one. Callers share
		// the returned map. Templates without content are left out, and the query order is kept.
		if (templates == null || refresh) {
			Map<DataStore, ConnectionInformation> map = new LinkedHashMap<DataStore, ConnectionInformation>();
			for (DataStore template : queryEntities(DataStore.class, "getByType", TEMPLATE_TYPE)) { //$NON-NLS-1$
				ConnectionInformation connectionInformation = getConnectionInformation(template);
				if (connectionInformation != null) {
					map.put(template, connectionInformation);
				}
			}
			templates = map;
		}
		return templates;
	}

	/**
	 * Returns the template of the vendor whose own or additional template versions hold the version.
	 * 
	 * @throws IllegalArgumentException when there is no such template
	 */
	public DataStore getDataStoreTemplate(String vendor, String version) throws SQLException, IOException {
		// The first template in query order whose vendor matches (ignoring case) and that serves
		// the version wins. Templates with no vendor never match.
		for (Map.Entry<DataStore, ConnectionInformation> entry : getDataStoreTemplates(false).entrySet()) {
			ConnectionInformation template = entry.getValue();
			if (template.getVendor() != null && template.getVendor().equalsIgnoreCase(vendor)
					&& template.isSupportedTemplateVersion(version)) {
				return entry.getKey();
			}
		}
		throw new IllegalArgumentException(MessageFormat.format("No data store template for vendor {0} version {1}", vendor, version)); //$NON-NLS-1$
	}

	private ConnectionInformation getTemplate(String vendor, String version) throws SQLException, IOException, UnsupportedVendorVersionException {
		try {
			return getConnectionInformation(vendor, version);
		} catch (IllegalArgumentException e) {
			throw new UnsupportedVendorVersionException(e.getMessage(), e);
		}
	}

	/**
	 * Sets the driver properties and template version of the template of the vendor and version on
	 * the connection information.
	 * 
	 * @throws MissingDriverJarException when neither the connection information nor the directory
	 *             has driver jars for it
	 */
	public void updateBasedOnTemplate(ConnectionInformation connectionInformation) throws SQLException, IOException,
			UnsupportedVendorVersionException, MissingDriverJarException {
		String vendor = connectionInformation.getVendor();
		String version = connectionInformation.getVersion();
		ConnectionInformation template = getTemplate(vendor, version);
		JDBCConnectionInformation target = connectionInformation.getJdbcConnectionInformation();
		for (Map.Entry<String, String> property : template.getJdbcConnectionInformation().getAdditionalProperties().entrySet()) {
			// The template's jar list is copied only when the connection names no jars. Every
			// other template property overwrites the connection's property of the same key.
			if (!"jarList".equals(property.getKey()) || target.getJarList() == null || target.getJarList().length() == 0) { //$NON-NLS-1$
				target.getAdditionalProperties().put(property.getKey(), property.getValue());
			}
		}
		connectionInformation.setTemplateVersion(template.getTemplateVersion());
		// This check runs after the properties and template version are set, so they stay set even
		// when the exception is thrown.
		if ((target.getJarList() == null || target.getJarList().length() == 0) && getDriverJarCountInDb(vendor, version) == 0) {
			throw new MissingDriverJarException(MessageFormat.format("No driver jars for vendor {0} version {1}", vendor, version)); //$NON-NLS-1$
		}
	}

	/**
	 * Returns each vendor of the templates with the versions its templates serve.
	 */
	public Map<String, List<String>> getSupportedVendorVersions() throws SQLException, IOException {
		Map<String, List<String>> vendorVersions = new LinkedHashMap<String, List<String>>();
		for (ConnectionInformation template : getDataStoreTemplates(false).values()) {
			// Versions are merged per vendor across templates, without duplicates or nulls, in
			// template order.
			List<String> versions = vendorVersions.get(template.getVendor());
			if (versions == null) {
				versions = new ArrayList<String>();
				vendorVersions.put(template.getVendor(), versions);
			}
			for (String version : template.getSupportedTemplateVersions()) {
				if (version != null && !versions.contains(version)) {
					versions.add(version);
				}
			}
		}
		return vendorVersions;
	}

	public String getDriverTemplateId(String vendor, String version) throws SQLException, IOException, UnsupportedVendorVersionException {
		return getTemplate(vendor, version).getJdbcConnectionInformation().getDriverTemplateId();
	}

	public String getDriverDefinitionName(String vendor, String version) throws SQLException, IOException, UnsupportedVendorVersionException {
		return getTemplate(vendor, version).getJdbcConnectionInformation().getDriverDefinitionName();
	}

	public String getDriverClass(String vendor, String version) throws SQLException, IOException, UnsupportedVendorVersionException {
		return getTemplate(vendor, version).getJdbcConnectionInformation().getDriverClass();
	}

	// Driver jars

	/**
	 * Returns the names of the directory's driver jars of a supported vendor and version, joined
	 * by the jar delimiter; the template's jar list when the directory holds none.
	 */
	public String getDriverJarNamesProperty(String vendor, String version) throws SQLException, IOException, UnsupportedVendorVersionException {
		ConnectionInformation template = getTemplate(vendor, version);
		List<String> names = getDriverJarNameList(vendor, version);
		// With no jars in the directory, the template's jar list is returned unchanged and may be
		// null.
		if (names.isEmpty()) {
			return template.getJdbcConnectionInformation().getJarList();
		}
		StringBuilder builder = new StringBuilder();
		for (String name : names) {
			if (builder.length() > 0) {
				builder.append(DataStoreProperties.JAR_DELIMITER);
			}
			builder.append(name);
		}
		return builder.toString();
	}

	public List<String> getDriverJarNameList(String vendor, String version) throws SQLException, IOException {
		List<String> names = new ArrayList<String>();
		for (JDBCDriver driver : getDriverJars(vendor, version)) {
			names.add(driver.getFile());
		}
		return names;
	}

	public int getDriverJarCountInDb(String vendor, String version) throws SQLException {
		return queryEntities(JDBCDriver.class, EntityQueryNames.JDBCDRIVER_GET_BY_VENDOR_VERSION, vendor, version).size();
	}

	public List<JDBCDriver> getDriverJars(String vendor, String version) throws SQLException, IOException {
		return queryEntities(JDBCDriver.class, EntityQueryNames.JDBCDRIVER_GET_BY_VENDOR_VERSION, vendor, version);
	}

	public JDBCDriver getDriverJar(String vendor, String version, String file) throws SQLException, IOException {
		return queryEntity(JDBCDriver.class, EntityQueryNames.JDBCDRIVER_GET_BY_VENDOR_VERSION_FILE, vendor, version, file);
	}

	/**
	 * Stores the jar files as the driver jars of the vendor and version; a jar of the same file
	 * name is replaced.
	 */
	public void uploadDriverJars(String vendor, String version, List<File> jarFiles) throws SQLException, IOException {
		for (File jarFile : jarFiles) {
			// Each file is checked just before it is stored, so jars earlier in the list are
			// already stored when a later file is missing.
			if (!jarFile.isFile()) {
				throw new IOException("File does not exist for " + jarFile.getAbsolutePath()); //$NON-NLS-1$
			}
			// The file time comes from the disk. The map variant below stores no file time.
			storeDriverJar(vendor, version, jarFile.getName(), Files.readAllBytes(jarFile.toPath()), new Date(jarFile.lastModified()));
		}
	}

	public void uploadDriverJars(String vendor, String version, Map<String, byte[]> jars) throws SQLException, IOException {
		for (Map.Entry<String, byte[]> jar : jars.entrySet()) {
			storeDriverJar(vendor, version, jar.getKey(), jar.getValue(), null);
		}
	}

	private void storeDriverJar(String vendor, String version, String file, byte[] bytes, Date fileTime) throws SQLException, IOException {
		// Looked up by vendor, version and file name, so a jar of the same name has its row
		// updated and its bytes replaced.
		JDBCDriver driver = getDriverJar(vendor, version, file);
		Date now = new Date();
		boolean exists = driver != null;
		if (!exists) {
			driver = new JDBCDriver();
			driver.setId(UUID.randomUUID().toString());
			driver.setVendor(vendor);
			driver.setVendorVersion(version);
			driver.setFile(file);
			driver.setName(file);
			// New jars start READY_TO_RUN with a create time. Existing jars only get an update
			// time.
			driver.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
			driver.setCreateTime(now);
		} else {
			driver.setUpdateTime(now);
		}
		driver.setFileTime(fileTime);
		ConfigurationContentEntity content = new ConfigurationContentEntity();
		// The bytes live in a configuration content row that shares the driver's ID.
		content.setId(driver.getId());
		// A transaction is begun here only when none is open. Inside a caller's transaction, both
		// rows commit or roll back with that transaction.
		synchronized (entityManager) {
			boolean local = !entityManager.isInTransaction();
			if (local) {
				entityManager.beginTransaction();
			}
			try {
				// The query fills the entity from its row when one exists, so the type and new
				// bytes must be set after it.
				boolean hasContent = entityManager.queryEntity(content);
				content.setContentType(DirectoryContentType.BYTE_ARRAY.getLiteral());
				content.setData(bytes);
				if (exists) {
					entityManager.updateEntity(driver);
				} else {
					entityManager.insertEntity(driver);
				}
				if (hasContent) {
					entityManager.updateEntity(content);
				} else {
					entityManager.insertEntity(content);
				}
				if (local) {
					entityManager.commitTransaction();
				}
			} catch (SQLException e) {
				// Only a transaction begun here is rolled back, and only on SQLException.
				if (local && entityManager.isInTransaction()) {
					entityManager.rollbackTransaction();
				}
				throw e;
			}
		}
	}

	private byte[] getDriverJarBytes(JDBCDriver driver) throws SQLException {
		ConfigurationContentEntity content = new ConfigurationContentEntity();
		content.setId(driver.getId());
		synchronized (entityManager) {
			// Null when the driver has no content row.
			return entityManager.queryEntity(content) ? content.getData() : null;
		}
	}

	private void deleteDriverJar(JDBCDriver driver) throws SQLException {
		ConfigurationContentEntity content = new ConfigurationContentEntity();
		content.setId(driver.getId());
		synchronized (entityManager) {
			// The content row goes first, then the driver row, with no transaction of their own.
			if (entityManager.queryEntity(content)) {
				entityManager.deleteEntity(content);
			}
			entityManager.deleteEntity(driver);
		}
	}

	/**
	 * Writes the driver jars of the vendor and version into the destination folder and returns
	 * the files written; jars without content are left out.
	 * 
	 * @throws UnsupportedVendorVersionException when no template supports the vendor and version
	 * @throws MissingDriverJarException when the directory holds no driver jar for them
	 */
	public List<File> downLoadDriverJars(String vendor, String version, File destination) throws SQLException, IOException,
			UnsupportedVendorVersionException, MissingDriverJarException {
		// Called only for its exception when no template supports the vendor and version.
		getTemplate(vendor, version);
		if (getDriverJarCountInDb(vendor, version) == 0) {
			throw new MissingDriverJarException(MessageFormat.format("No driver jars for vendor {0} version {1}", vendor, version)); //$NON-NLS-1$
		}
		return writeDriverJars(vendor, version, destination);
	}

	private List<File> writeDriverJars(String vendor, String version, File destination) throws SQLException, IOException {
		List<File> files = new ArrayList<File>();
		for (Map.Entry<String, byte[]> jar : downLoadDriverJars(vendor, version).entrySet()) {
			// The folder is created at the first jar with content, so nothing is created when
			// there is none.
			if (!destination.isDirectory() && !destination.mkdirs()) {
				throw new IOException("Unable to create the folder " + destination.getAbsolutePath()); //$NON-NLS-1$
			}
			File file = new File(destination, jar.getKey());
			// An existing file of the same name is overwritten.
			OutputStream out = new FileOutputStream(file);
			try {
				out.write(jar.getValue());
			} finally {
				out.close();
			}
			files.add(file);
		}
		return files;
	}

	public Map<String, byte[]> downLoadDriverJars(String vendor, String version) throws SQLException, IOException {
		Map<String, byte[]> jars = new LinkedHashMap<String, byte[]>();
		for (JDBCDriver driver : getDriverJars(vendor, version)) {
			byte[] bytes = getDriverJarBytes(driver);
			// Jars with no or empty content are skipped, so the map can hold fewer jars than
			// getDriverJarCountInDb counts.
			if (bytes != null && bytes.length > 0) {
				jars.put(driver.getFile(), bytes);
			}
		}
		return jars;
	}

	/**
	 * Writes the driver jars of the connection's vendor and version into destination/vendor/version
	 * and sets the paths of the files as the jar list of the connection information.
	 */
	public void downloadDriverJars(ConnectionInformation connectionInformation, File destination) throws SQLException, IOException {
		String vendor = connectionInformation.getVendor();
		String version = connectionInformation.getVersion();
		// Written to destination/vendor/version, for example "out", "DB2" and "11.1" give
		// out/DB2/11.1. No template check or jar count check is made here.
		List<File> files = writeDriverJars(vendor, version, new File(new File(destination, vendor), version));
		// With no jars written, the jar list is left unchanged.
		if (files.isEmpty()) {
			return;
		}
		StringBuilder jarList = new StringBuilder();
		for (File file : files) {
			if (jarList.length() > 0) {
				jarList.append(DataStoreProperties.JAR_DELIMITER);
			}
			jarList.append(file.getAbsolutePath());
		}
		connectionInformation.getJdbcConnectionInformation().addJarList(jarList.toString());
	}

	/**
	 * Checks the jar against the manifest entries the template of the vendor and version names:
	 * each entry is an attribute the jar's manifest must have, given as "name" or as "name=value",
	 * where the attribute's value must begin with the value. True when the template names none.
	 */
	public boolean isValidJarVersion(String jarPath, String vendor, String version) throws IOException {
		ConnectionInformation template;
		try {
			// With no template the jar passes. A SQLException is wrapped because this method only
			// throws IOException.
			template = getConnectionInformation(vendor, version);
		} catch (SQLException e) {
			throw new IOException(e);
		} catch (IllegalArgumentException e) {
			return true;
		}
		List<String> entries = template.getJarManifestEntriesList();
		if (entries.isEmpty()) {
			return true;
		}
		JarFile jarFile = new JarFile(jarPath);
		try {
			Manifest manifest = jarFile.getManifest();
			if (manifest == null) {
				return false;
			}
			Attributes attributes = manifest.getMainAttributes();
			for (String entry : entries) {
				entry = entry.trim();
				if (entry.length() == 0) {
					continue;
				}
				// Split at the first '='. For example "Implementation-Version=4.1" passes a main
				// attribute value of "4.19", while "Main-Class" alone only needs the attribute to
				// exist.
				int separator = entry.indexOf('=');
				String name = separator < 0 ? entry : entry.substring(0, separator).trim();
				String value = attributes.getValue(name);
				if (value == null || (separator >= 0 && !value.trim().startsWith(entry.substring(separator + 1).trim()))) {
					return false;
				}
			}
			return true;
		} finally {
			jarFile.close();
		}
	}

}
