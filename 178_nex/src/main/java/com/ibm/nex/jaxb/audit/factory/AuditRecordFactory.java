package com.ibm.nex.jaxb.audit.factory;

import com.ibm.nex.jaxb.audit.AuditObjectTypeEnum;
import com.ibm.nex.jaxb.audit.AuditRecord;

import java.util.Map;

/**
 * A factory of one kind of {@link AuditRecord}; the values it holds are copied onto each record it
 * creates.
 */
public interface AuditRecordFactory<T extends AuditRecord> {

	/**
	 * Each call yields a new record carrying the factory's current object id, reference, type and
	 * properties; later setter calls affect only records created afterwards.
	 */
	public T createAuditRecord();

	/**
	 * The class of the records this factory creates.
	 */
	public Class<T> getType();

	public String getObjectId();

	public void setObjectId(String objectId);

	public String getObjectReference();

	public void setObjectReference(String objectReference);

	public AuditObjectTypeEnum getObjectType();

	public void setObjectType(AuditObjectTypeEnum objectType);

	public Map<String, String> getPropertyMap();

	public void setPropertyMap(Map<String, String> propertyMap);
}
