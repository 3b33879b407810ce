/*
 * Maps a row of OPTIM_WO_NOTIFICATIONS, linking a numbered notification to a work flow and one of
 * that flow's states.
 */
package com.ibm.nex.work.order.management.api.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A notification sent when a work order of a work flow enters a state.
 */
@Entity(name = "Notification")
@Table(name = "OPTIM_WO_NOTIFICATIONS")
public class Notification extends AbstractAuditEntity {

	@Attribute(nullable = false)
	@Column(name = "ID")
	@PrimaryKey
	private int id;

	@Attribute(nullable = false)
	@Column(name = "WF_ID")
	private int workFlowId;

	/**
	 * Together with WF_ID, points at one State, whose key is the pair of ID and WF_ID.
	 */
	@Attribute(nullable = false)
	@Column(name = "STATE_ID")
	private int stateId;
}
