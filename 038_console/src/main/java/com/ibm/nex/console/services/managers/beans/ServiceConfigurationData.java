/*
 * Maps one row of the console's service configuration table through JPA and also carries display
 * values that are never stored. Services and folders form a tree through parentId. The named
 * queries fetch a root, the children of one node, one node by id, nodes by name and version, or
 * every node. Entity identity, equals and hashCode all rest on serviceId alone, so a bean must get
 * its id before it is put in a hash-based collection or compared.
 */
package com.ibm.nex.console.services.managers.beans;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A node of the console's tree of configured services: a folder or a service, with where it is
 * deployed. Folders and services hang under one deployed and one undeployed root (parent 0).
 */
@Entity
@Table(name = "CONSOLE2.SERVICE_CONFIGURATION")
@NamedQueries({
	// The queries are JPQL over the entity's field names, not its column names, so callers must
	// bind parentIdParam, serviceIdParam, nameParam and versionParam by exactly these names. A
	// root differs from other top-level rows because it needs both parentId 0 and isFolder true.
	@NamedQuery(name = "findDeployedRootNode",
			query = "select s from ServiceConfigurationData s where s.parentId = 0 and s.isFolder = true and s.isDeployed = true"),
	@NamedQuery(name = "findUndeployedRootNode",
			query = "select s from ServiceConfigurationData s where s.parentId = 0 and s.isFolder = true and s.isDeployed = false"),
	@NamedQuery(name = "findServiceByParentId",
			query = "select s from ServiceConfigurationData s where s.parentId = :parentIdParam"),
	@NamedQuery(name = "findServiceByServiceId",
			query = "select s from ServiceConfigurationData s where s.serviceId = :serviceIdParam"),
	@NamedQuery(name = "findServiceByNameVersion",
			query = "select s from ServiceConfigurationData s where s.name = :nameParam and s.version = :versionParam"),
	@NamedQuery(name = "findAllConfigedServices",
			query = "select s from ServiceConfigurationData s") })
public class ServiceConfigurationData implements Serializable {

	private static final long serialVersionUID = 1L;

	// The primary key has no generation strategy, so the caller sets it before the entity is
	// persisted.
	@Id
	@Column(name = "SERVICE_ID")
	private int serviceId;

	// Holds the serviceId of the folder above; 0 marks a top-level node, which is what the root
	// queries look for.
	@Column(name = "PARENT_ID")
	private int parentId;

	@Column(name = "NAME")
	private String name;

	@Column(name = "VERSION")
	private String version;

	@Column(name = "DESCRIPTION")
	private String description;

	@Column(name = "IS_FOLDER")
	private boolean isFolder;

	// Chooses which of the two trees the node belongs to, since the two root queries split on this
	// flag.
	@Column(name = "IS_DEPLOYED")
	private boolean isDeployed;

	@Column(name = "IS_AUTOMATIC_PROXY")
	private boolean isAutomaticProxy;

	@Column(name = "REPOSITORY_URI")
	private String repositoryUri;

	@Column(name = "SERVICE_TYPE")
	private String serviceType;

	@Column(name = "SERVICE_STATUS")
	private String serviceStatus;

	@Column(name = "MS_URI")
	private String msUri;

	@Column(name = "PROXY_URI")
	private String proxyUri;

	// shown in the console, not stored
	@Transient
	private String path;

	// After a load from the database, this and the other transient fields hold their Java defaults
	// (false or null) until the console sets them.
	@Transient
	private boolean isProxyOnline;

	@Transient
	private boolean isOverrideError;

	@Transient
	private String serverName;

	@Transient
	private String formattedServer;

	@Transient
	private String requestType;

	public int getServiceId() {
		return serviceId;
	}

	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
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

	public boolean getIsFolder() {
		return isFolder;
	}

	public void setIsFolder(boolean isFolder) {
		this.isFolder = isFolder;
	}

	public boolean getIsDeployed() {
		return isDeployed;
	}

	public void setIsDeployed(boolean isDeployed) {
		this.isDeployed = isDeployed;
	}

	public boolean getIsAutomaticProxy() {
		return isAutomaticProxy;
	}

	public void setIsAutomaticProxy(boolean isAutomaticProxy) {
		this.isAutomaticProxy = isAutomaticProxy;
	}

	public String getRepositoryUri() {
		return repositoryUri;
	}

	public void setRepositoryUri(String repositoryUri) {
		this.repositoryUri = repositoryUri;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceStatus() {
		return serviceStatus;
	}

	public void setServiceStatus(String serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	public String getMsUri() {
		return msUri;
	}

	public void setMsUri(String msUri) {
		this.msUri = msUri;
	}

	public String getProxyUri() {
		return proxyUri;
	}

	public void setProxyUri(String proxyUri) {
		this.proxyUri = proxyUri;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean getIsProxyOnline() {
		return isProxyOnline;
	}

	public void setIsProxyOnline(boolean isProxyOnline) {
		this.isProxyOnline = isProxyOnline;
	}

	public boolean getIsOverrideError() {
		return isOverrideError;
	}

	public void setIsOverrideError(boolean isOverrideError) {
		this.isOverrideError = isOverrideError;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getFormattedServer() {
		return formattedServer;
	}

	public void setFormattedServer(String formattedServer) {
		this.formattedServer = formattedServer;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	@Override
	public int hashCode() {
		// The int id serves directly as the hash, so two beans with the same id hash alike
		// whatever their other fields hold.
		return serviceId;
	}

	@Override
	public boolean equals(Object object) {
		// Equal exactly when the other object is a ServiceConfigurationData with the same
		// serviceId, and instanceof makes null unequal. Two new beans whose ids are both still 0
		// therefore count as equal.
		return object instanceof ServiceConfigurationData && ((ServiceConfigurationData) object).serviceId == serviceId;
	}
}
