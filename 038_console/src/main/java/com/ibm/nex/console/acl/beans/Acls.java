/*
 * Maps a row of the mgr_acl table, which holds a key, a default ACL text and a modified ACL text.
 * Its getAcls query reads only the row whose key is 1. The setters do not assign fields; each
 * passes the field's name and the value to the inherited setAttributeValue. The getters read the
 * fields directly.
 */
package com.ibm.nex.console.acl.beans;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * This entity is used to represent a Row of the mgr_acl table
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name="manager_acl")
@Table(name="mgr_acl")
@NamedQuery(name="getAcls", sql="SELECT * FROM mgr_acl where manager_acl_id = 1")
public class Acls extends AbstractEntity implements Serializable{

	/**
	 * Serial Version
	 */
	private static final long serialVersionUID = -3063144391882242210L;

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";
	
	//-------------------- Member (Attributes) ------------------------------------
	
	@Attribute(nullable=false)
	@Column(name="manager_acl_id")
	@PrimaryKey(serial=true)
	private String aclID;
	
	/**
	 * Nullable, unlike the key, and stored in column acl_default.
	 */
	@Attribute
	@Column(name="acl_default")
	private String defaultAcl;

	/**
	 * Stored in column acl_modified of the same row as the default text.
	 */
	@Attribute
	@Column(name="acl_modified")
	private String modifiedAcl;
	
	//-------------------- Constructor --------------------------------------------------------	
	
	public Acls()
	{
	}
	
	//-------------------- Getters & Setters ---------------------------------------------------	
	/* 
	 * 
	 * Default ACLs
	 */
	public void setDefaultAcls(String defaultAcl)
	{
		// The string names the field defaultAcl, not this method's plural name, and the same holds
		// for the other two setters.
		setAttributeValue("defaultAcl", defaultAcl);
	}
	
	public String getDefaultAcls()
	{
		return this.defaultAcl;
	}
	
	/* 
	 * 
	 * Modified ACLs
	 */
	public void setModifiedAcls(String modifiedAcl)
	{
		setAttributeValue("modifiedAcl", modifiedAcl);
	}
	
	public String getModifiedAcls()
	{
		return this.modifiedAcl;
	}
	
	/* 
	 * 
	 * AclID
	 */
	public void setAclID(String aclID)
	{
		// The key goes through setAttributeValue like the other attributes, and its column is
		// declared serial.
		setAttributeValue("aclID", aclID);
	}
	
	public String getAclID()
	{
		return this.aclID;
	}	
	
}
