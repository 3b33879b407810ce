/*
 * Maps one row of the OPTIM_SERVICESET table, which holds a named, versioned service set with a
 * description, folder, stop-on-failure flag and object state. The three named queries fetch rows
 * by name and version, by ID, or all rows, and the constants let callers refer to each query by
 * name. Most setters go through setAttributeValue from the base class and pass the field name as a
 * string, so those strings must match the field names exactly. The stop-on-failure flag is kept as
 * a one-letter text column and is converted to and from Boolean by its accessors.
 */
package com.ibm.nex.manager.serviceset.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The entity mapping to the OPTIM_SERVICESET table.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "ServiceSetData")
@Table(name = "OPTIM_SERVICESET")
@NamedQueries({ 
	// The SQL has a ${schema} placeholder plus parameter placeholders named after the columns they
	// match, so this query needs NAME and SERVICESET_VERSION and the by-ID query needs ID.
	@NamedQuery(name = ServiceSetData.SERVICESET_BY_NAME_VERSION, sql = "SELECT * FROM ${schema}.OPTIM_SERVICESET WHERE NAME =  ${NAME} AND SERVICESET_VERSION =  ${SERVICESET_VERSION}"),
	@NamedQuery(name = ServiceSetData.SERVICESET_ALL, sql = "SELECT * FROM ${schema}.OPTIM_SERVICESET"),
	@NamedQuery(name = ServiceSetData.SERVICESET_BY_ID, sql = "SELECT * FROM ${schema}.OPTIM_SERVICESET WHERE ID=${ID}")})
public class ServiceSetData extends AbstractIdAuditEntity {
  public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

  // queries
  public static final String SERVICESET_BY_NAME_VERSION = "findServiceSetByNameVersion";
  public static final String SERVICESET_ALL = "findAllServiceSets";
  public static final String SERVICESET_BY_ID = "findAllServiceSetsById";


  // Not nullable, so every saved row needs a name; setName assigns this field directly instead of
  // calling setAttributeValue.
  @Attribute(nullable = false)
  @Column(name = "NAME")
  private String name;
  
  @Attribute
  @Column(name="SERVICESET_VERSION")
  private String servicesetVersion;
  
  @Attribute(nullable = true)
  @Column(name = "DESCRIPTION", trim = true)
  private String description;

  @Attribute
  @Column(name="FOLDER_ID")
  private String folderId;

  // stored as "t" or "f"
  @Attribute
  @Column(name = "IS_STOP_ON_FAILURE")
  private String isStopOnFailure = "f";

  @Attribute
  @Column(name="OBJECT_STATE")
  private String objectState;

/**
 * @return the name
 */
public String getName() {
	return name;
}

/**
 * @param name the name to set
 */
public void setName(String name) {
	this.name = name;
}

/**
 * @return the servicesetVersion
 */
public String getServicesetVersion() {
	return servicesetVersion;
}

/**
 * @param servicesetVersion the servicesetVersion to set
 */
public void setServicesetVersion(String servicesetVersion) {
	setAttributeValue("servicesetVersion",servicesetVersion);
}

/**
 * @return the description
 */
public String getDescription() {
	return description;
}

/**
 * @param description the description to set
 */
public void setDescription(String description) {
	setAttributeValue("description",description);
}  

public String getFolderId() {
	return folderId;
}

public void setFolderId(String folderId) {
	setAttributeValue("folderId",folderId);
}

/**
 * @return the isStopOnFailure
 */
public Boolean getIsStopOnFailure() {
	// Decodes the stored letter: null gives null, "t" gives true, and "f" or any other text gives
	// false, so "T" reads as false because equals is case sensitive.
	if (isStopOnFailure == null)
		return null;
	else if (isStopOnFailure.equals("t"))
		return true;
	else if (isStopOnFailure.equals("f"))
		return false;
	else
		return false;
}

/**
 * @param isStopOnFailure the isStopOnFailure to set
 */
public void setIsStopOnFailure(Boolean isStopOnFailure) {
	// Checked first because the if below unboxes the Boolean and would throw a
	// NullPointerException on null; null is stored unchanged instead.
	if (isStopOnFailure == null) {
		setAttributeValue("isStopOnFailure", null);
		return;
	}
	if (isStopOnFailure)
		setAttributeValue("isStopOnFailure", "t");
	else
		setAttributeValue("isStopOnFailure", "f");
}

public String getObjectState() {
	return objectState;
}

public void setObjectState(String objectState) {
	setAttributeValue("objectState",objectState);
}  



}
