/*
 * Maps one row of OPTIM_SERVICESET_INSTANCE, which holds a service set's name, version, folder and
 * stop-on-failure flag together with a required origin and EXECUTED_BY value. Three named queries
 * with literal names fetch rows by ID, by name or by origin. Annotated fields are changed through
 * setAttributeValue in their setters. In contrast, jobs and groupStatus have no column mapping and
 * are assigned directly. The stop-on-failure flag uses the same "t"/"f" text encoding as the
 * service set entity.
 */
package com.ibm.nex.manager.serviceset.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.rest.client.job.Job;

import java.util.ArrayList;
import java.util.List;

/**
 * The entity mapping to the OPTIM_SERVICESET_INSTANCE table.
 * 
 * 
 */
@Entity(name = "ServiceSetInstance")
@Table(name = "OPTIM_SERVICESET_INSTANCE")
@NamedQueries({ 
	// These query names are literals, not constants, so callers must repeat the exact strings; the
	// lookups by NAME or ORIGIN may match several rows.
	@NamedQuery(name = "getServiceSetById", sql = "SELECT * FROM  ${schema}.OPTIM_SERVICESET_INSTANCE WHERE ID=${ID}"),
	@NamedQuery(name = "getServiceSetByName", sql = "SELECT * FROM  ${schema}.OPTIM_SERVICESET_INSTANCE WHERE NAME=${NAME}"),
	@NamedQuery(name = "getServiceSetsByOrigin", sql = "SELECT * FROM  ${schema}.OPTIM_SERVICESET_INSTANCE WHERE ORIGIN=${ORIGIN}")}) 
public class ServiceSetInstance extends AbstractIdAuditEntity {
  public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

  @Attribute(nullable = true)
  @Column(name = "FOLDER_ID")
  private String folderId;  
  
  @Attribute(nullable = false)
  @Column(name = "NAME")
  private String name;
  
  @Attribute
  @Column(name = "SERVICESET_VERSION")
  private String servicesetVersion;
  
  // stored as "t" or "f"
  @Attribute
  @Column(name = "IS_STOP_ON_FAILURE")
  private String isStopOnFailure = "f";

  @Attribute(nullable = false)
  @Column(name = "ORIGIN", trim=true)
  private String origin;

  @Attribute(nullable = false)
  @Column(name = "EXECUTED_BY", trim=true)
  private String executedBy;  

  // Has no @Attribute or @Column, so these annotations map it to no table column; it changes only
  // through setGroupStatus.
  private String groupStatus;
  
  // Starts as an empty list, so getJobs returns a non-null list until setJobs is given null;
  // getJobs returns this same list, so a caller's changes show up here.
  List<Job> jobs = new ArrayList<Job>();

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
	setAttributeValue("name",name);
}

public String getFolderId() {
	return folderId;
}

public void setFolderId(String folderId) {
	setAttributeValue("folderId",folderId);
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


public List<Job> getJobs() {
	return jobs;
}

public void setJobs(List<Job> services) {
	// Keeps the caller's list reference itself, so later changes to that list are seen by this
	// instance.
	this.jobs = services;
}

/**
 * @return the isStopOnFailure
 */
public Boolean getIsStopOnFailure() {
	// Same decoding as the service set entity: null stays null, "t" is true, and "f" or any other
	// text is false.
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
	// Checked first because the if below unboxes the Boolean and would throw on null.
	if (isStopOnFailure == null) {
		setAttributeValue("isStopOnFailure", null);
		return;
	}
	if (isStopOnFailure)
		setAttributeValue("isStopOnFailure", "t");
	else
		setAttributeValue("isStopOnFailure", "f");
}

public void setOrigin(String origin) {
	setAttributeValue("origin",origin); 
}    

public String getOrigin() {
	return origin;
}

public void setExecutedBy(String executedBy) {
	setAttributeValue("executedBy",executedBy); 
}

public String getExecutedBy() {
	return executedBy;
}

public String getGroupStatus() {
	return groupStatus;
}

public void setGroupStatus(String groupStatus) {
	this.groupStatus = groupStatus;
}

}
