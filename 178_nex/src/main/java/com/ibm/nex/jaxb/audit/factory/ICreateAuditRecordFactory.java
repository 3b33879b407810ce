package com.ibm.nex.jaxb.audit.factory;

import com.ibm.nex.jaxb.audit.CreateAuditRecord;

/**
 * A factory of {@link CreateAuditRecord}s, which carry the value of the object.
 */
public interface ICreateAuditRecordFactory extends AuditRecordFactory<CreateAuditRecord> {

	/**
	 * The object value placed on each create record this factory makes.
	 */
	public String getObjectValue();

	public void setObjectValue(String objectValue);
}
