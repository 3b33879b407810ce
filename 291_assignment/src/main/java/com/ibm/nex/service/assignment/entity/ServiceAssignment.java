/*
 * Maps one row of the OPTIM_SERVICE_ASSIGNMENT table, which links a service id to a proxy URI;
 * SERVICE_ID and ENV_TYPE together are marked as the primary key. The named queries find a row by
 * service id, list rows or count them per proxy URI, each filtered by ENV_TYPE, except
 * findServiceByProxyURI, which matches on PROXY_URI alone. Getters read the fields directly, while
 * setters pass the field name and value to setAttributeValue from AbstractEntity. The
 * automatic-proxy flag is held as a "t"/"f" string column and converted to Boolean in its
 * accessors.
 */
package com.ibm.nex.service.assignment.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

import java.util.Date;

/**
 * Stores the assignment of a service to a proxy
 * for an environment type.
 */
@Entity(name="ServiceAssignment")
@Table(name="OPTIM_SERVICE_ASSIGNMENT")
@NamedQueries( value = { 
		// SERVICE_ID is right-trimmed before it is compared
		@NamedQuery(name = "findServiceByServiceId", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_ASSIGNMENT WHERE RTRIM(SERVICE_ID)= ${SERVICE_ID} AND ENV_TYPE = ${ENV_TYPE}"),
		@NamedQuery(name = "getAllServiceAssignments", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_ASSIGNMENT WHERE ENV_TYPE = ${ENV_TYPE}"),
		@NamedQuery(name = "getServiceCount", sql = "SELECT count(*) FROM ${schema}.OPTIM_SERVICE_ASSIGNMENT WHERE PROXY_URI =${PROXY_URI} and ENV_TYPE = ${ENV_TYPE}"),
		@NamedQuery(name = "findServiceByProxyURI", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_ASSIGNMENT WHERE PROXY_URI = ${PROXY_URI}")})
public class ServiceAssignment extends AbstractEntity{
	 public static final String COPYRIGHT = "\ufffd Copyright Northwind Software 2012"
	 		+ "  \ufffd Copyright Contoso\ufffd Group 2017";
	
	 // Holds the same text as the getAllServiceAssignments named query declared above, so callers
	 // can name that query through this constant.
	 public static final String GET_ALL_SERVICE_ASSIGNMENTS="getAllServiceAssignments";

	/**
	 * The service id
	 */
	@Attribute(nullable = false)
	@Column(name = "SERVICE_ID")
	@PrimaryKey
	private String serviceId ;

	/**
	 * Flag to indicate whether the Service is meant for Automatic proxy.
	 * t - Yes  f - No
	 */
	@Attribute
	@Column(name = "IS_AUTOMATIC_PROXY")
	private String isAutomaticProxy =  "f";
	
	/**
	 * The URI to which the requests of this service needs to be routed
	 */
	@Attribute
	@Column(name = "PROXY_URI")
	private String proxyUri;
	
	/**
	 * The environment type
	 */
	@Attribute(nullable = false)
	@Column(name = "ENV_TYPE")
	@PrimaryKey
	private String envType;

	/**
	 * The version
	 */
	@Attribute(nullable = false)
	@Column(name = "VERSION", version = true)
	private Integer version;
	
	/**
	 * The create time
	 */
	@Attribute(nullable = false)
	@Column(name = "CREATE_TIME", createTime = true)
	private Date createTime;

	/**
	 * The create user
	 */
	@Attribute(nullable = false)
	@Column(name = "CREATE_USER", trim = true, createUser = true)
	private String createUser;

	// Flagged updateTime for the persistence layer and, unlike createTime, declared without
	// nullable = false, so a row that has never been updated may leave it empty.
	@Attribute
	@Column(name = "UPDATE_TIME", updateTime = true )
	private Date updateTime;

	/**
	 * The update user
	 */
	@Attribute
	@Column(name = "UPDATE_USER", trim = true, updateUser = true)
	private String updateUser;
	
	
	public String getServiceId() {
		return serviceId;
	}


	// Sends the value through setAttributeValue under the key "serviceId", the field's own name;
	// every other setter here follows the same pattern with its own field name.
	public void setServiceId(String serviceId) {
		setAttributeValue("serviceId",serviceId);
	}


	// The check is case-sensitive: "t" gives true, "f" gives false and null gives null, while any
	// other stored text, such as "T" or "y", also gives false.
	public Boolean getIsAutomaticProxy() {
		if(isAutomaticProxy==null){
		return null;}
		if(isAutomaticProxy.equals("t"))
			return true;
		if(isAutomaticProxy.equals("f"))
			return false;
		else
			return false;
	}


	// Reverses the getter: null is stored as null, true as "t" and false as "f", so all three
	// states survive a round trip through the column.
	public void setIsAutomaticProxy(Boolean isAutomaticProxy) {
		if(isAutomaticProxy==null){
			setAttributeValue("isAutomaticProxy", null);
		return;}
		// Unboxing cannot throw a NullPointerException here because the null case has already
		// returned.
		if(isAutomaticProxy==true)
			setAttributeValue("isAutomaticProxy", "t");
		else
			setAttributeValue("isAutomaticProxy", "f");
	}


	public String getProxyUri() {
		return proxyUri;
	}


	public void setProxyUri(String proxyUri) {
		setAttributeValue("proxyUri",proxyUri);
	}

	public void setEnvType(String envType) {
		setAttributeValue("envType",envType);
	}
	
	public String getEnvType() {
		return envType;
	}

	// Backed by the VERSION column, which is flagged version = true for the persistence layer.
	public Integer getVersion() {
		return version;
	}


	public void setVersion(Integer version) {
		setAttributeValue("version",version);
	}


	public Date getCreateTime() {
		return createTime;
	}


	// CREATE_TIME is flagged createTime and CREATE_USER createUser, the counterparts of the update
	// columns, and both are declared non-nullable.
	public void setCreateTime(Date createTime) {
		setAttributeValue("createTime",createTime);
	}


	public String getCreateUser() {
		return createUser;
	}


	public void setCreateUser(String createUser) {
		setAttributeValue("createUser",createUser);
	}


	public Date getUpdateTime() {
		return updateTime;
	}


	public void setUpdateTime(Date updateTime) {
		setAttributeValue("updateTime",updateTime);
	}


	public String getUpdateUser() {
		return updateUser;
	}


	public void setUpdateUser(String updateUser) {
		setAttributeValue("updateUser",updateUser);
	}
	

}
