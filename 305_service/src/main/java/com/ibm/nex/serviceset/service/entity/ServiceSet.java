package com.ibm.nex.serviceset.service.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.rest.client.job.Job;

import java.util.ArrayList;
import java.util.List;

/**
 * One executed service set, stored in mgr_serviceset_instance; its member services live in
 * mgr_service_instances_in_set keyed by this id.
 */
@Entity(name = "ServiceSet")
@Table(name = "mgr_serviceset_instance")
@NamedQueries({ @NamedQuery(name = "getServiceSetById", sql = "select * from mgr_serviceset_instance where id = ?"),
	@NamedQuery(name = "getServiceSetsByOrigin", sql = "select * from mgr_serviceset_instance where origin = ?") })
public class ServiceSet extends AbstractEntity implements IdentifiedObject {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	@Attribute(nullable = false)
	@Column(name = "id")
	@PrimaryKey
	private String id;

	@Attribute(nullable = false)
	@Column(name = "name")
	private String name;

	@Attribute()
	@Column(name = "version")
	private String version;

	@Attribute()
	@Column(name = "is_stop_on_failure")
	private Boolean isStopOnFailure = new Boolean(false);

	@Attribute(nullable = false)
	@Column(name = "origin", trim = true)
	private String origin;

	@Attribute(nullable = false)
	@Column(name = "executed_by", trim = true)
	private String executedBy;

	// Not annotated, so it is never persisted and must be set again after each load.
	private String groupStatus;

	// Not persisted; getJobs and setJobs hand over this same list, so callers share and can change
	// it.
	List<Job> jobs = new ArrayList<Job>();

	public ServiceSet() {
	}

	public ServiceSet(String id) {
		setId(id);
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		// Goes through setAttributeValue, not a direct assignment, so the entity layer sees the
		// change; the key names these setters pass must match the field names.
		setAttributeValue("id", id);
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		setAttributeValue("name", name);
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(String version) {
		setAttributeValue("version", version);
	}

	/**
	 * @return the jobs
	 */
	public List<Job> getJobs() {
		return jobs;
	}

	/**
	 * @param services
	 *            the jobs to set
	 */
	public void setJobs(List<Job> services) {
		// Replaces the list reference outright, and null is kept as given.
		this.jobs = services;
	}

	/**
	 * @param isStopOnFailure
	 *            the isStopOnFailure to set
	 */
	public void setIsStopOnFailure(Boolean isStopOnFailure) {
		setAttributeValue("isStopOnFailure", isStopOnFailure);
	}

	/**
	 * @return the isStopOnFailure
	 */
	public Boolean getIsStopOnFailure() {
		return isStopOnFailure;
	}

	/**
	 * @param origin
	 *            the origin to set
	 */
	public void setOrigin(String origin) {
		setAttributeValue("origin", origin);
	}

	/**
	 * @return the origin
	 */
	public String getOrigin() {
		return origin;
	}

	/**
	 * @param executedBy
	 *            the executedBy to set
	 */
	public void setExecutedBy(String executedBy) {
		setAttributeValue("executedBy", executedBy);
	}

	/**
	 * @return the executedBy
	 */
	public String getExecutedBy() {
		return executedBy;
	}

	/**
	 * @return the group status
	 */
	public String getGroupStatus() {
		return groupStatus;
	}

	/**
	 * @param groupStatus
	 *            the group status to set
	 */
	public void setGroupStatus(String groupStatus) {
		this.groupStatus = groupStatus;
	}
}
