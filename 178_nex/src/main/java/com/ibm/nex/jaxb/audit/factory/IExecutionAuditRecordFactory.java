package com.ibm.nex.jaxb.audit.factory;

import com.ibm.nex.jaxb.audit.ExecutionAuditRecord;
import com.ibm.nex.xml.schema.common.ExecutionStatusType;

/**
 * A factory of {@link ExecutionAuditRecord}s, which carry the status of the execution.
 */
public interface IExecutionAuditRecordFactory extends AuditRecordFactory<ExecutionAuditRecord> {

	/**
	 * The status placed on each execution record; a change applies only to records created
	 * afterwards.
	 */
	public ExecutionStatusType getExecutionStatus();

	public void setExecutionStatus(ExecutionStatusType executionStatus);
}
