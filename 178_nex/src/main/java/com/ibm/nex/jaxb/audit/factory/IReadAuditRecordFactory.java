package com.ibm.nex.jaxb.audit.factory;

import com.ibm.nex.jaxb.audit.ReadAuditRecord;

/**
 * A factory of {@link ReadAuditRecord}s, which carry the value of the object.
 */
public interface IReadAuditRecordFactory extends AuditRecordFactory<ReadAuditRecord> {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010";

	public String getObjectValue();

	public void setObjectValue(String objectValue);
}
