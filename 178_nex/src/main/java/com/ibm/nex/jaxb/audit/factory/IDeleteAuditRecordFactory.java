package com.ibm.nex.jaxb.audit.factory;

import com.ibm.nex.jaxb.audit.DeleteAuditRecord;

/**
 * A factory of {@link DeleteAuditRecord}s, which carry the value of the object.
 */
public interface IDeleteAuditRecordFactory extends AuditRecordFactory<DeleteAuditRecord> {

	/**
	 * The object value placed on each delete record this factory makes.
	 */
	public String getObjectValue();

	public void setObjectValue(String objectValue);
}
