/*
 * Maps a row of the OPTIM_ACL table whose directory content is raw bytes kept in
 * OPTIM_CONFIG_CONTENT. The getAcls named query selects every row. Only defaultAclId is a mapped
 * column. The two ACL text fields are plain fields that DefaultAclDBManager fills from content
 * records after the query and reads back when saving or inserting. JAXB field access means all
 * three fields are serialized directly.
 */
package com.ibm.nex.acl.manager.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.ByteArrayDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * 
 * An entity representing a row in the acl configuration table
 *
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name="Acls")
@Table(name="OPTIM_ACL")
@ContentTable(name="OPTIM_CONFIG_CONTENT")
@NamedQuery(name = "getAcls", sql = "SELECT * FROM ${schema}.OPTIM_ACL")
public class Acls extends
AbstractDirectoryIdContentEntity<ByteArrayDirectoryContent> implements Serializable
{	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

	private static final long serialVersionUID = -3063144391882242210L;

	@Attribute
	@Column(name = "ACL_DEFAULT_ID")
	private String defaultAclId;

	private String defaultAcl;
	private String modifiedAcl;

	public Acls() {
		// Tells the base class that this entity's content is a ByteArrayDirectoryContent.
		super(ByteArrayDirectoryContent.class);
	}

	/**
	 * @param defaultAclId the id
	 */
	public void setDefaultAclId(String defaultAclId) {
		// Unlike the other setters, this goes through the base class's setAttributeValue, keyed by
		// the field name, instead of writing the field directly.
		setAttributeValue("defaultAclId", defaultAclId);
	}

	/**
	 * @return the id
	 */
	public String getDefaultAclId() {
		return defaultAclId;
	}

	/**
	 * @param defaultAcl the default acls
	 */
	public void setDefaultAcls(String defaultAcl) {
		this.defaultAcl = defaultAcl;
	}

	/**
	 * @return the default acls
	 */
	public String getDefaultAcls() {
		return defaultAcl;
	}

	/**
	 * @param modifiedAcl the modified acls
	 */
	public void setModifiedAcls(String modifiedAcl) {
		this.modifiedAcl = modifiedAcl;
	}

	/**
	 * @return the modified acls
	 */
	public String getModifiedAcls() {
		return modifiedAcl;
	}

}
