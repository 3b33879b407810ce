package com.ibm.nex.jaxb.audit.factory;

import com.ibm.nex.jaxb.audit.ReadAuditRecord;

/**
 * A factory of {@link ReadAuditRecord}s, which carry the value of the object.
 */
public interface IReadAuditRecordFactory extends AuditRecordFactory<ReadAuditRecord> {

	/**
	 * The object value placed on each read record this factory makes.
	 */
	public String getObjectValue();

	public void setObjectValue(String objectValue);
}
