/*
 * Maps one row of OPTIM_WO_EXEC_INSTANCES, which ties a work order number to an execution id and
 * an execution type, with audit columns inherited from AbstractAuditEntity. The named queries find
 * runs by work order, by work order and execution id, or by execution id alone. Setters hand the
 * value to setAttributeValue under the attribute's name instead of assigning the field, while
 * getters read the field directly.
 */
package com.ibm.nex.work.order.management.api.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A run of a work order: the service instance or service set instance that executed it.
 */
@Entity(name = "WorkOrderExecutionInstance")
@Table(name = "OPTIM_WO_EXEC_INSTANCES")
@NamedQueries({
		// The ${...} placeholders are filled in when the query runs; RTRIM on the stored
		// EXECUTION_ID lets an id match its parameter even if the column value carries trailing
		// blanks.
		@NamedQuery(name = "getWorkOrderExecutionInstanceByWorkOrder", sql = "SELECT * FROM ${schema}.OPTIM_WO_EXEC_INSTANCES WHERE WOID=${WOID}"),
		@NamedQuery(name = "getWorkOrderExecutionInstanceByWOandExecId", sql = "SELECT * FROM ${schema}.OPTIM_WO_EXEC_INSTANCES WHERE WOID=${WOID} AND RTRIM(EXECUTION_ID)=${EXECUTION_ID}"),
		@NamedQuery(name = "getWorkOrderExecutionInstanceByExecutionId", sql = "SELECT * FROM ${schema}.OPTIM_WO_EXEC_INSTANCES WHERE RTRIM(EXECUTION_ID)=${EXECUTION_ID}") })
public class WorkOrderExecutionInstance extends AbstractAuditEntity {

	// woid and executionId are both marked @PrimaryKey, so a row is identified by the pair and one
	// work order can have several runs with distinct execution ids.
	@Attribute(nullable = false)
	@Column(name = "WOID")
	@PrimaryKey
	private int woid;

	@Attribute(nullable = false)
	@Column(name = "EXECUTION_ID", trim = true)
	@PrimaryKey
	private String executionId;

	@Attribute(nullable = false)
	@Column(name = "EXEC_TYPE", trim = true)
	private String execType;

	public int getWoid() {
		return woid;
	}

	public void setWoid(int woid) {
		setAttributeValue("woid", woid);
	}

	public String getExecutionId() {
		return executionId;
	}

	public void setExecutionId(String executionId) {
		setAttributeValue("executionId", executionId);
	}

	public String getExecType() {
		return execType;
	}

	public void setExecType(String execType) {
		setAttributeValue("execType", execType);
	}
}
