/*
 * Persistent service-group record mapped to the OPTIM_GROUPS table, with a name and a description
 * column plus two in-memory lists, the group's services and its authorized users, which callers
 * fill from the link tables. Setters for the persisted columns pass the field name to the
 * inherited setAttributeValue rather than assigning the field. The named queries list all groups,
 * fetch one by ID, and find the groups linked to a service through OPTIM_GROUP_SERVICE.
 */
package com.ibm.nex.manager.servicegroup.entity;

import com.ibm.nex.console.usermanagement.beans.OptimUser;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.manager.servicegroup.internal.OptimService;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The <code>Group</code> class represents a service group entity
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "Group")
@Table(name = "OPTIM_GROUPS")
@NamedQueries({
		// The last query binds its service id through a positional ? inside a subquery, while the
		// others use named ${...} placeholders.
		@NamedQuery(name = "findAllGroups", 
				sql = "SELECT * FROM ${schema}.OPTIM_GROUPS"),
		@NamedQuery(name = "findGroupById", 
				sql = "SELECT * FROM  ${schema}.OPTIM_GROUPS WHERE ID=${ID}"),
		@NamedQuery(name = "findAllGroupsContaingService", 
				sql = "SELECT * FROM  ${schema}.OPTIM_GROUPS"
						+ " WHERE ID IN(SELECT GROUP_ID FROM  ${schema}.OPTIM_GROUP_SERVICE WHERE SERVICE_ID = ?)") })
public class Group extends AbstractIdAuditEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	@Attribute
	@Column(name = "NAME")
	private String name;

	@Attribute
	@Column(name = "DESCRIPTION")
	private String description;

	// not persisted
	private List<OptimService> optimServices = new ArrayList<OptimService>();
	
	// Like optimServices, this has no @Attribute or @Column, so it maps to no column; it starts as
	// an empty list, so a newly constructed group returns an empty list rather than null until a
	// setter replaces it.
	public List<OptimUser> authorizedUsers = new ArrayList<OptimUser>();

	public Group() {

	}

	public Group(String name, String description) {
		setName(name);
		setDescription(description);
	}

	// Supplies the id as well, so the object can describe a row that already exists.
	public Group(String id, String name, String description) {
		setId(id);
		setName(name);
		setDescription(description);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.setAttributeValue("name", name);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.setAttributeValue("description", description);
	}

	public List<OptimService> getOptimServices() {
		return optimServices;
	}

	// Stores the caller's list itself rather than a copy, so later changes to that list show
	// through this group.
	public void setOptimServices(List<OptimService> services) {
		this.optimServices = services;
	}

	public List<OptimUser> getAuthorizedUsers() {
		return authorizedUsers;
	}

	public void setAuthorizedUsers(List<OptimUser> authorizedUsers) {
		this.authorizedUsers = authorizedUsers;
	}

}
