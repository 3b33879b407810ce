package com.ibm.nex.work.order.management.api.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A work flow: the set of states and transitions a work order moves through.
 */
@Entity(name = "WorkFlow")
@Table(name = "OPTIM_WO_WORKFLOWS")
public class WorkFlow extends AbstractAuditEntity {

	/**
	 * ID alone is the key. States and transitions refer to it through their WF_ID.
	 */
	@Attribute(nullable = false)
	@Column(name = "ID")
	@PrimaryKey
	private int id;

	/**
	 * Trimmed on read.
	 */
	@Attribute(nullable = false)
	@Column(name = "NAME", trim = true)
	private String name;
}
