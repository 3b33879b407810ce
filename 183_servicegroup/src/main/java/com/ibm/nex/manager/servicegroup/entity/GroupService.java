/*
 * Link row in OPTIM_GROUP_SERVICE that pairs one group id with one service id, both declared
 * non-nullable. The group id is a foreign key to OPTIM_GROUPS.ID, but the service id references no
 * table. Its named queries fetch the row for an exact pair, all rows for a group, or all rows for
 * a service.
 */
package com.ibm.nex.manager.servicegroup.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * The <code>GroupService</code> class represents a service group service entity
 */
@Entity(name = "GroupService")
@Table(name = "OPTIM_GROUP_SERVICE")
@NamedQueries({
		@NamedQuery(name = "findRowByGroupService", 
				sql = "SELECT * FROM ${schema}.OPTIM_GROUP_SERVICE"
						+ " WHERE GROUP_ID=${GROUP_ID} AND SERVICE_ID=${SERVICE_ID}"),
		@NamedQuery(name = "findServicesByGroup", 
				sql = "SELECT * FROM ${schema}.OPTIM_GROUP_SERVICE"
						+ " WHERE GROUP_ID=${GROUP_ID}"),
		@NamedQuery(name="findServicesByServiceId",
				sql = "SELECT * FROM ${schema}.OPTIM_GROUP_SERVICE WHERE SERVICE_ID=${SERVICE_ID}") })
public class GroupService extends AbstractIdAuditEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	@Attribute(nullable=false)
	@Column(name = "GROUP_ID")
	@ForeignKey(referencedTableName = "OPTIM_GROUPS", referencedColumnName = "ID")
	private String groupId;

	// Because this is not a foreign key, a link can outlive its service; readers drop such ids
	// when the Service lookup comes back null.
	@Attribute(nullable=false)
	@Column(name = "SERVICE_ID")
	private String serviceId;

	public GroupService() {

	}

	public GroupService(String groupId, String serviceId) {
		setGroupId(groupId);
		setServiceId(serviceId);
	}

	public String getGroupId() {
		return groupId;
	}

	// Goes through setAttributeValue under the field name, like every setter in these entities.
	public void setGroupId(String groupId) {
		this.setAttributeValue("groupId", groupId);
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.setAttributeValue("serviceId", serviceId);
	}

}
