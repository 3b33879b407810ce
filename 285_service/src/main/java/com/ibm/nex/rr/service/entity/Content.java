package com.ibm.nex.rr.service.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.core.util.Version;

/**
 * An entity that represents a content.
 *
 */
@Entity(name = "Content")
@Table(name = "content")
@NamedQueries({
	// A name can appear once per version, so the name list uses distinct and the version query
	// returns one row per stored version.
	@NamedQuery(
		name = "getAllContentNames",
		sql = "select distinct name from content"),
	@NamedQuery(
		name = "getContentVersionsForName",
		sql = "select version_major, version_minor, version_patch from content where name = ?"),
	@NamedQuery(
		name = "getContentByNameAndVersion",
		sql = "select * from content where name = ? and version_major = ? and version_minor = ? and version_patch = ?"),
	@NamedQuery(
		name = "getContentsByName",
		sql = "select * from content where name = ?")
})
public class Content extends AbstractEntity implements IdentifiedObject, NamedObject {

	public static final String COPYRIGHT = 
			"\ufffd Copyright Example Company 2011";

	// The id is the primary key and must not be null.
	@Attribute(nullable = false)
	@Column(name = "id")
	@PrimaryKey
	private String id;

	// Several rows may share a name; the version fields, not the name, tell them apart.
	@Attribute(nullable = false)
	@Column(name = "name")
	private String name;

	@Attribute
	@Column(name = "description")
	private String description;

	@Attribute
	@Column(name = "content_type")
	private String contentType;

	@Attribute
	@Column(name = "charset_name")
	private String charsetName;

	// The three version columns are stored separately so queries can match a version part by part.
	@Attribute
	@Column(name = "version_major")
	private Integer versionMajor;

	@Attribute
	@Column(name = "version_minor")
	private Integer versionMinor;

	@Attribute
	@Column(name = "version_patch")
	private Integer versionPatch;

	/**
	 * Creates an instance of this class.
	 */
	public Content() {
	}

	/**
	 * Creates an instance of this class.
	 *
	 * @param id the id.
	 */
	public Content(String id) {
		setId(id);
	}

	/**
	 * Creates an instance of this class.
	 *
	 * @param id the id.
	 * @param name the name.
	 * @param description the description.
	 * @param contentType the content type.
	 * @param version the version.
	 * @param charsetName the character set name.
	 */
	public Content(
			String id,
			String name,
			String description,
			String contentType,
			String charsetName,
			Version version) {
		// Every setter call records its value through the attribute map, so the order of these
		// calls does not matter.
		setId(id);
		setName(name);
		setDescription(description);
		setContentType(contentType);
		setCharsetName(charsetName);
		// A null version causes a NullPointerException here, after the earlier attributes have
		// already been set.
		setVersionMajor(version.getMajor());
		setVersionMinor(version.getMinor());
		setVersionPatch(version.getPatch());

	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.service.entity.IdentifiedObject#getId()
	 */
	@Override
	public String getId() {
		return id;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.service.entity.IdentifiedObject#setId(java.lang.String)
	 */
	@Override
	public void setId(String id) {
		setAttributeValue("id", id);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.service.entity.NamedObject#getName()
	 */
	@Override
	public String getName() {
		return name;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.service.entity.NamedObject#setName(java.lang.String)
	 */
	@Override
	public void setName(String name) {
		setAttributeValue("name", name);
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		setAttributeValue("description", description);
	}

	/**
	 * Returns the data type of the content.
	 * 
	 * @return the data content type.
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * Sets the data type of the content.
	 * 
	 * @param contentType the content type.
	 */
	public void setContentType(String contentType) {
		// The key is the field name contentType, not the column name content_type.
		setAttributeValue("contentType", contentType);
	}


	public String getCharsetName() {
		return charsetName;
	}

	public void setCharsetName(String charsetName) {
		// The key is the field name charsetName, not the column name charset_name.
		setAttributeValue("charsetName", charsetName);
	}

	public Integer getVersionMajor() {
		return versionMajor;
	}

	public void setVersionMajor(Integer versionMajor) {
		setAttributeValue("versionMajor", versionMajor);
	}

	public Integer getVersionMinor() {
		return versionMinor;
	}

	public void setVersionMinor(Integer versionMinor) {
		setAttributeValue("versionMinor", versionMinor);
	}

	public Integer getVersionPatch() {
		return versionPatch;
	}

	public void setVersionPatch(Integer versionPatch) {
		setAttributeValue("versionPatch", versionPatch);
	}

}
