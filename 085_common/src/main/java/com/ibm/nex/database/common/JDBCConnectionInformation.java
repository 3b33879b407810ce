/*
 * Holds a JDBC URL, user name, password and an insertion-ordered map of extra properties for one
 * ConnectionInformation. The typed getters and add methods read and write fixed keys of that map,
 * and add skips null values, so a missing value never overwrites one already stored. getUrl fills
 * ${name} place holders in the stored URL from the same map, so those properties must be set
 * before the resolved URL is read. Equality compares all four values, while the hash uses the URL
 * alone.
 */
package com.ibm.nex.database.common;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The JDBC part of a {@link ConnectionInformation}: the URL, the credentials and the additional
 * properties (connection profile host, port, database, default schema, driver and jar list), the
 * latter kept under the names the connection profile gives them.
 */
public class JDBCConnectionInformation {

	private static final String HOST = "host";
	private static final String CONNECTION_PROFILE_ID = "connectionProfileId";
	private static final String DATABASE_NAME = "org.eclipse.datatools.connectivity.db.databaseName";
	private static final String DATABASE_SERVER = "server.name";
	private static final String DEFAULT_SCHEMA = "org.eclipse.datatools.connectivity.db.defaultSchema";
	private static final String DRIVER_CLASS = "org.eclipse.datatools.connectivity.db.driverClass";
	private static final String DRIVER_DEFINITION_NAME = "driverDefinitionName";
	private static final String DRIVER_TEMPLATE_ID = "driverTemplateId";
	private static final String JAR_LIST = "jarList";
	private static final String PORT_NUMBER = "port.number";
	private static final String JAR_MANIFEST_ENTRIES = "jarManifestEntries";
	private static final String ADDITIONAL_TEMPLATE_VERSIONS = "additionalTemplateVersions";
	private static final String ADDITIONAL_DIRECTORY_VERSIONS = "additionalDirectoryVersions";

	/** A place holder in a URL: ${name}, replaced by the additional property of that name. */
	private static final Pattern PLACE_HOLDER = Pattern.compile("\\$\\{([^}]+)\\}");

	/**
	 * Marked transient, so serializers that honour the keyword skip this back reference.
	 */
	private transient ConnectionInformation connectionInformation;

	private String url;

	private String userName;

	private String password;

	/**
	 * LinkedHashMap keeps properties in the order they were added, and toString follows that
	 * order.
	 */
	private Map<String, String> additionalProperties = new LinkedHashMap<String, String>();

	public JDBCConnectionInformation(ConnectionInformation connectionInformation) {
		this.connectionInformation = connectionInformation;
	}

	public JDBCConnectionInformation(ConnectionInformation connectionInformation, String url, String userName,
			String password, Map<String, String> additionalProperties) {
		this(connectionInformation);
		this.url = url;
		this.userName = userName;
		this.password = password;
		// The given map is copied entry by entry, so later changes to the caller's map don't reach
		// this object; a null map leaves it empty.
		if (additionalProperties != null) {
			this.additionalProperties.putAll(additionalProperties);
		}
	}

	public ConnectionInformation getConnectionInformation() {
		return connectionInformation;
	}

	/**
	 * Returns the URL with its ${name} place holders filled from the additional properties.
	 */
	public String getUrl() {
		return getUrl(true);
	}

	/**
	 * Returns the URL; with <code>resolve</code> false, as it is stored, place holders and all.
	 */
	public String getUrl(boolean resolve) {
		// When resolve is false or the URL is null, no matching is done, so a null URL comes back
		// as null.
		if (!resolve || url == null) {
			return url;
		}
		Matcher matcher = PLACE_HOLDER.matcher(url);
		StringBuffer buffer = new StringBuffer();
		while (matcher.find()) {
			String value = getAdditionalProperties().get(matcher.group(1));
			// quoteReplacement keeps dollar signs or backslashes in a value from being read as
			// group references.
			matcher.appendReplacement(buffer, Matcher.quoteReplacement(value != null ? value : matcher.group()));
		}
		// appendTail copies the text after the last match, or the whole URL when there is no
		// match.
		matcher.appendTail(buffer);
		return buffer.toString();
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Map<String, String> getAdditionalProperties() {
		// Recreates the map when setAdditionalProperties was given null, so every getter and add
		// method works on a non-null map.
		if (additionalProperties == null) {
			additionalProperties = new LinkedHashMap<String, String>();
		}
		return additionalProperties;
	}

	public void setAdditionalProperties(Map<String, String> additionalProperties) {
		// Keeps the caller's map itself rather than a copy, unlike the full constructor, so
		// changes made on either side are shared.
		this.additionalProperties = additionalProperties;
	}

	private void add(String name, String value) {
		// A null value is dropped and any earlier value for the key stays in place; empty strings
		// are stored.
		if (value != null) {
			getAdditionalProperties().put(name, value);
		}
	}

	public String getConnectionProfileHost() {
		return getAdditionalProperties().get(HOST);
	}

	public void addConnectionProfileHost(String host) {
		add(HOST, host);
	}

	public String getConnectionProfileId() {
		return getAdditionalProperties().get(CONNECTION_PROFILE_ID);
	}

	public void addConnectionProfileId(String connectionProfileId) {
		add(CONNECTION_PROFILE_ID, connectionProfileId);
	}

	public String getDatabaseName() {
		return getAdditionalProperties().get(DATABASE_NAME);
	}

	public void addDatabaseName(String databaseName) {
		add(DATABASE_NAME, databaseName);
	}

	public String getDatabaseServer() {
		return getAdditionalProperties().get(DATABASE_SERVER);
	}

	public void addDatabaseServer(String databaseServer) {
		add(DATABASE_SERVER, databaseServer);
	}

	public String getDefaultSchema() {
		return getAdditionalProperties().get(DEFAULT_SCHEMA);
	}

	public void addDefaultSchema(String defaultSchema) {
		add(DEFAULT_SCHEMA, defaultSchema);
	}

	public String getDriverClass() {
		return getAdditionalProperties().get(DRIVER_CLASS);
	}

	public void addDriverClass(String driverClass) {
		add(DRIVER_CLASS, driverClass);
	}

	public String getDriverDefinitionName() {
		return getAdditionalProperties().get(DRIVER_DEFINITION_NAME);
	}

	public void addDriverDefinitionName(String driverDefinitionName) {
		add(DRIVER_DEFINITION_NAME, driverDefinitionName);
	}

	public String getDriverTemplateId() {
		return getAdditionalProperties().get(DRIVER_TEMPLATE_ID);
	}

	public void addDriverTemplateId(String driverTemplateId) {
		add(DRIVER_TEMPLATE_ID, driverTemplateId);
	}

	public String getJarList() {
		return getAdditionalProperties().get(JAR_LIST);
	}

	public void addJarList(String jarList) {
		add(JAR_LIST, jarList);
	}

	public String getPortNumber() {
		return getAdditionalProperties().get(PORT_NUMBER);
	}

	public void addPortNumber(String portNumber) {
		add(PORT_NUMBER, portNumber);
	}

	/**
	 * These last three keys can only be set through the constructor's map, setAdditionalProperties
	 * or the map that getAdditionalProperties returns.
	 */
	public String getJarManifestEntries() {
		return getAdditionalProperties().get(JAR_MANIFEST_ENTRIES);
	}

	public String getAdditionalTemplateVersions() {
		return getAdditionalProperties().get(ADDITIONAL_TEMPLATE_VERSIONS);
	}

	public String getAdditionalDirectoryVersions() {
		return getAdditionalProperties().get(ADDITIONAL_DIRECTORY_VERSIONS);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof JDBCConnectionInformation)) {
			return false;
		}
		JDBCConnectionInformation other = (JDBCConnectionInformation) obj;
		// connectionInformation is left out, so objects with the same values but different owners
		// are equal; the map comparison ignores insertion order.
		return same(url, other.url) && same(userName, other.userName) && same(password, other.password)
				&& getAdditionalProperties().equals(other.getAdditionalProperties());
	}

	@Override
	public int hashCode() {
		// Equal objects have equal stored URLs, so a hash taken from the unresolved URL alone
		// agrees with equals.
		return url == null ? 0 : url.hashCode();
	}

	private static boolean same(Object a, Object b) {
		// Two nulls match, while a null and a non-null value don't.
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public String toString() {
		// Prints the unresolved URL and then each additional property, one per line, without the
		// user name or password.
		StringBuffer buffer = new StringBuffer(String.format("URL:%s\n", url));
		for (Map.Entry<String, String> entry : getAdditionalProperties().entrySet()) {
			buffer.append(String.format("%s:%s\n", entry.getKey(), entry.getValue()));
		}
		return buffer.toString();
	}

}
