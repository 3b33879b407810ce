/*
 * Maps one row of OPTIM_SERVER_REGISTRATIONS to an entity keyed by a string id: the server's name,
 * RSI URL, host, OS, version, four directory paths and an object state. Setters hand values to
 * setAttributeValue by field name while getters read the fields directly, and the two named
 * queries let the manager list all rows or find one by name and URL.
 */
package com.ibm.nex.server.registration.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * The registration of a server: where its RSI answers and the directories it
 * works in.
 */
@Entity(name = "ServerRegistration")
@Table(name = "OPTIM_SERVER_REGISTRATIONS")
@NamedQueries({
	// The ? marks bind in order, SERVER_NAME then RSI_URL; under SQL rules a row whose RSI_URL is
	// null never equals a bound value, so such a row is not found this way.
	@NamedQuery(name = "getAll", sql = "SELECT * FROM ${schema}.OPTIM_SERVER_REGISTRATIONS"),
	@NamedQuery(name = "getByNameAndRsiUrl", sql = "SELECT * FROM ${schema}.OPTIM_SERVER_REGISTRATIONS WHERE SERVER_NAME = ? AND RSI_URL = ?")
})
public class ServerRegistration extends AbstractAuditEntity {

	// Primary key and not nullable; registerServer fills in a random UUID string when it is null,
	// and lookup by id builds an entity with only this field set.
	@Attribute(nullable = false)
	@Column(name = "ID")
	@PrimaryKey
	private String id;

	// Declared not nullable; with rsiUrl it forms the lookup of getByNameAndRsiUrl, though nothing
	// here makes that pair unique.
	@Attribute(nullable = false)
	@Column(name = "SERVER_NAME")
	private String serverName;

	@Attribute
	@Column(name = "RSI_URL")
	private String rsiUrl;

	@Attribute
	@Column(name = "HOST_NAME")
	private String hostName;

	@Attribute
	@Column(name = "OS_NAME")
	private String osName;

	// Integer rather than int, so an unknown version can be null.
	@Attribute
	@Column(name = "VERSION")
	private Integer version;

	@Attribute
	@Column(name = "TEMP_DIRECTORY")
	private String tempDirectory;

	@Attribute
	@Column(name = "DATA_DIRECTORY")
	private String dataDirectory;

	@Attribute
	@Column(name = "ARCHIVE_DIRECTORY")
	private String archiveDirectory;

	@Attribute
	@Column(name = "ARCHIVE_INDEX_DIRECTORY")
	private String archiveIndexDirectory;

	@Attribute
	@Column(name = "OBJECT_STATE")
	private String objectState;

	public String getId() {
		return id;
	}

	// Each setter passes its field's name as a string, so renaming a field means changing that
	// string too.
	public void setId(String id) {
		setAttributeValue("id", id);
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		setAttributeValue("serverName", serverName);
	}

	public String getRsiUrl() {
		return rsiUrl;
	}

	public void setRsiUrl(String rsiUrl) {
		setAttributeValue("rsiUrl", rsiUrl);
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		setAttributeValue("hostName", hostName);
	}

	public String getOsName() {
		return osName;
	}

	public void setOsName(String osName) {
		setAttributeValue("osName", osName);
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		setAttributeValue("version", version);
	}

	public String getTempDirectory() {
		return tempDirectory;
	}

	public void setTempDirectory(String tempDirectory) {
		setAttributeValue("tempDirectory", tempDirectory);
	}

	public String getDataDirectory() {
		return dataDirectory;
	}

	public void setDataDirectory(String dataDirectory) {
		setAttributeValue("dataDirectory", dataDirectory);
	}

	public String getArchiveDirectory() {
		return archiveDirectory;
	}

	public void setArchiveDirectory(String archiveDirectory) {
		setAttributeValue("archiveDirectory", archiveDirectory);
	}

	public String getArchiveIndexDirectory() {
		return archiveIndexDirectory;
	}

	public void setArchiveIndexDirectory(String archiveIndexDirectory) {
		setAttributeValue("archiveIndexDirectory", archiveIndexDirectory);
	}

	public String getObjectState() {
		return objectState;
	}

	public void setObjectState(String objectState) {
		setAttributeValue("objectState", objectState);
	}
}
