/*
 * A JPA entity on CONSOLE2.GROUPS that extends the service-group manager's Group and keeps its own
 * id, name and description as mapped columns. Each setter writes both its own field and the
 * superclass's, so code reading the group as either type sees the same values. The getters read
 * only the local fields.
 */
package com.ibm.nex.console.groupmanagement.beans;

import com.ibm.nex.console.services.managers.beans.ServiceConfigurationData;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

/**
 * A service group as the console stores it (JPA); the same group as the service-group manager
 * sees it, so a user's groups serve both.
 */
@Entity
@Table(name = "CONSOLE2.GROUPS")
@com.ibm.nex.core.entity.Entity(name = "Group")
public class Group extends com.ibm.nex.manager.servicegroup.entity.Group implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ID")
	private String id;

	@Column(name = "NAME")
	private String name;

	@Column(name = "DESCRIPTION")
	private String description;

	/**
	 * Services are joined through CONSOLE2.GROUP_SERVICE and loaded eagerly with the group, so
	 * they are already present when the group is read.
	 */
	@ManyToMany(fetch = FetchType.EAGER)
	@JoinTable(name = "CONSOLE2.GROUP_SERVICE",
			joinColumns = @JoinColumn(name = "GROUP_ID"),
			inverseJoinColumns = @JoinColumn(name = "SERVICE_ID"))
	private Set<ServiceConfigurationData> services = new HashSet<ServiceConfigurationData>();

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
		super.setId(id);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
		super.setName(name);
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
		super.setDescription(description);
	}

	public Set<ServiceConfigurationData> getServices() {
		return services;
	}

	/**
	 * Replaces the set with the very object passed in; there is no copy, and a null argument is
	 * stored as null.
	 */
	public void setServiceConfigData(Set<ServiceConfigurationData> services) {
		this.services = services;
	}

	@Override
	public String toString() {
		return getClass().getName() + "[id=" + id + ", name=" + name + ", description=" + description + "]";
	}
}
