/*
 * JPA entity for a versioned item of the repository, mapped to table CONTENT. The version is
 * stored as three integer columns, and the bytes live in ContentDetail rows that point back
 * through their content field and load in sequence order.
 */
package com.ibm.nex.rr.component.pojo;

import com.ibm.nex.core.util.Version;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

/**
 * A versioned piece of content of the repository; its bytes are kept in blocks, the details,
 * in sequence order.
 */
@Entity
@Table(name = "CONTENT")
public class Content implements Serializable, IdentifiedObject, NamedObject {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CONTENT_ID")
	private String id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "DESCRIPTION", length = 1024)
	private String description;

	@Column(name = "CONTENT_TYPE")
	private String contentType;

	@Column(name = "CHARSET_NAME")
	private String charsetName;

	@Column(name = "VERSION_MAJOR")
	private int versionMajor;

	@Column(name = "VERSION_MINOR")
	private int versionMinor;

	@Column(name = "VERSION_PATCH")
	private int versionPatch;

	/**
	 * Loaded lazily; persisting or removing a Content cascades to its details, so deleting it
	 * removes its blocks as well.
	 */
	@OneToMany(cascade = { CascadeType.PERSIST, CascadeType.REMOVE }, mappedBy = "content", targetEntity = ContentDetail.class, fetch = FetchType.LAZY)
	@OrderBy("sequence")
	private List<ContentDetail> details = new ArrayList<ContentDetail>();

	public Content() {
		super();
	}

	/**
	 * The version must not be null, since its three parts are read at once into the separate
	 * columns.
	 */
	public Content(String id, String name, String description, String contentType, String charsetName, Version version) {
		super();
		this.id = id;
		this.name = name;
		this.description = description;
		this.contentType = contentType;
		this.charsetName = charsetName;
		this.versionMajor = version.getMajor();
		this.versionMinor = version.getMinor();
		this.versionPatch = version.getPatch();
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the live list. Because the relationship is mapped by ContentDetail's content field,
	 * a detail added here is stored as linked only if that field also points to this content.
	 */
	public List<ContentDetail> getDetails() {
		return details;
	}
}
