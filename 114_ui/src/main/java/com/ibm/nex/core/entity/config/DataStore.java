/*
 * Maps one row of OPTIM_DATA_STORES to an entity whose connection information is kept apart as
 * JSON content in OPTIM_CONFIG_CONTENT. The getters read the fields directly, while every setter
 * goes through setAttributeValue. The type can be set as a raw string or as a DataStoreType
 * through its literal, and read back either way. The named queries look rows up by ID, name, type,
 * or name and type together.
 */
package com.ibm.nex.core.entity.config;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A data store (a data store alias or a directory connection) of the directory, stored in
 * OPTIM_DATA_STORES; its connection information is JSON content.
 */
@Entity(name = "DataStore")
@Table(name = "OPTIM_DATA_STORES")
@ContentTable(name = "OPTIM_CONFIG_CONTENT")
@NamedQueries({
	// getCount has no WHERE clause, so it counts data stores of every type, aliases and
	// connections alike.
	@NamedQuery(name = "getCount", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_DATA_STORES"),
	@NamedQuery(name = "DATASTORE_GET_BY_ID", sql = "SELECT * FROM ${schema}.OPTIM_DATA_STORES WHERE ID = ${ID}"),
	@NamedQuery(name = "DATASTORE_GET_BY_NAME", sql = "SELECT * FROM ${schema}.OPTIM_DATA_STORES WHERE NAME = ${NAME}"),
	@NamedQuery(name = "getByNameAndType", sql = "SELECT * FROM ${schema}.OPTIM_DATA_STORES WHERE NAME = ${NAME} AND TYPE = ${TYPE}"),
	@NamedQuery(name = "getByType", sql = "SELECT * FROM ${schema}.OPTIM_DATA_STORES WHERE TYPE = ${TYPE}")
})
public class DataStore extends AbstractDirectoryIdContentEntity<JSONDirectoryContent> {

	// NAME, TYPE and VERSION are the only attributes marked nullable = false. All six string
	// columns carry trim = true.
	@Attribute(nullable = false)
	@Column(name = "NAME", trim = true)
	private String name;

	@Attribute
	@Column(name = "DESCRIPTION", trim = true)
	private String description;

	// Kept as a plain string; the DataStoreType overload of setType stores the enum's literal
	// here.
	@Attribute(nullable = false)
	@Column(name = "TYPE", trim = true)
	private String type;

	@Attribute
	@Column(name = "VENDOR", trim = true)
	private String vendor;

	@Attribute
	@Column(name = "VENDOR_VERSION", trim = true)
	private String vendorVersion;

	@Attribute
	@Column(name = "STATUS", trim = true)
	private String status;

	// Marked as the version column with version = true; being an Integer, it starts as null.
	@Attribute(nullable = false)
	@Column(name = "VERSION", version = true)
	private Integer version;

	public DataStore() {
		// Passes the content class to the superclass, matching the JSONDirectoryContent type
		// argument of the entity.
		super(JSONDirectoryContent.class);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		// The setters never assign a field themselves; each passes setAttributeValue the field's
		// name as a string, so renaming a field means changing that string as well.
		setAttributeValue("name", name);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		setAttributeValue("description", description);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		setAttributeValue("type", type);
	}

	public void setType(DataStoreType type) {
		// A null enum clears the type to null; otherwise its literal is stored, and
		// getDataStoreType later maps that string back through DataStoreType.get.
		setType(type == null ? null : type.getLiteral());
	}

	/**
	 * Returns the type as a data store type, or null when the literal is not one.
	 */
	public DataStoreType getDataStoreType() {
		// A null type returns null without calling DataStoreType.get.
		return type == null ? null : DataStoreType.get(type);
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		setAttributeValue("vendor", vendor);
	}

	public String getVendorVersion() {
		return vendorVersion;
	}

	public void setVendorVersion(String vendorVersion) {
		setAttributeValue("vendorVersion", vendorVersion);
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		setAttributeValue("status", status);
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		setAttributeValue("version", version);
	}

}
