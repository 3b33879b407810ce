/*
 * Maps one row of the console's service group table through JPA, forming a tree of folders and
 * groups through parentId. The group's services are kept in a list that is built in memory only.
 * Equality is Object identity, since neither equals nor hashCode is overridden.
 */
package com.ibm.nex.console.services.managers.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A node of the console's tree of service groups (service sets): a folder or a group, with the
 * services it runs. The root folder has id 1.
 */
@Entity
@Table(name = "CONSOLE2.SERVICE_GROUP_CONFIGURATION")
public class ServiceGroupConfigurationData implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID")
	private int id;

	@Column(name = "PARENT_ID")
	private int parentId;

	@Column(name = "NAME")
	private String name;

	@Column(name = "VERSION")
	private String version;

	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * Stored as a String, unlike the boolean flag of ServiceConfigurationData, so callers compare
	 * its text rather than test it as a boolean.
	 */
	@Column(name = "IS_FOLDER")
	private String isFolder;

	@Column(name = "SERVICE_SET_ID")
	private String serviceSetId;

	@Column(name = "STOP_ON_FAILURE")
	private boolean stopOnFailure;

	// the services of the group, as the service tree shows them
	@Transient
	private List<ServiceConfigurationData> serviceConfigurationData = new ArrayList<ServiceConfigurationData>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIsFolder() {
		return isFolder;
	}

	public void setIsFolder(String isFolder) {
		this.isFolder = isFolder;
	}

	public String getServiceSetId() {
		return serviceSetId;
	}

	public void setServiceSetId(String serviceSetId) {
		this.serviceSetId = serviceSetId;
	}

	public boolean isStopOnFailure() {
		return stopOnFailure;
	}

	public void setStopOnFailure(boolean stopOnFailure) {
		this.stopOnFailure = stopOnFailure;
	}

	/**
	 * Returns the live list, not a copy, so changes made through it change the bean. The list
	 * starts empty, is never null since there is no setter, and is never loaded from the database.
	 */
	public List<ServiceConfigurationData> getServiceConfigurationData() {
		return serviceConfigurationData;
	}

	/**
	 * Appends without checking for duplicates, so adding the same service twice lists it twice.
	 */
	public void addServiceConfigurationData(ServiceConfigurationData data) {
		serviceConfigurationData.add(data);
	}
}
