/*
 * Maps one audit row per artifact of a service instance to OPTIM_AUDIT_RECORDS, and holds the
 * artifact's bytes as byte-array content in OPTIM_TRANSACTION_CONTENT. Setters pass values through
 * the base class's setAttributeValue. Three named queries find the rows of a service instance,
 * optionally filtered by audit type, or count them.
 */
package com.ibm.nex.core.entity.transaction;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.ByteArrayDirectoryContent;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;

/**
 * An audit record of a service instance: one artifact of the run (process report, options, logs,
 * request, response ...) with its checksum; the artifact's bytes are kept in the transaction
 * content table.
 */
@Entity(name = "OptimAuditRecords")
@Table(name = "OPTIM_AUDIT_RECORDS")
@ContentTable(name = "OPTIM_TRANSACTION_CONTENT")
@NamedQueries({
		// The ${...} placeholders are filled per call. RTRIM on the column lets a stored value
		// with trailing blanks still equal the parameter.
		@NamedQuery(name = "getAuditByServiceInstId", sql = "SELECT * FROM ${schema}.OPTIM_AUDIT_RECORDS WHERE RTRIM(SERVICE_INSTANCE_ID)=${SERVICE_INSTANCE_ID}"),
		@NamedQuery(name = "getAuditByServiceInstIdAudit", sql = "SELECT * FROM ${schema}.OPTIM_AUDIT_RECORDS WHERE RTRIM(SERVICE_INSTANCE_ID)=${SERVICE_INSTANCE_ID} AND RTRIM(AUDIT_TYPE)=${AUDIT_TYPE}"),
		@NamedQuery(name = "getCountAuditByServiceInstId", sql = "SELECT COUNT(*) FROM ${schema}.OPTIM_AUDIT_RECORDS WHERE RTRIM(SERVICE_INSTANCE_ID)=${SERVICE_INSTANCE_ID}") })
@SuppressWarnings("rawtypes")
public class OptimAuditRecords extends AbstractDirectoryIdContentEntity {

	// Marked non-nullable and trimmed, matching the RTRIM used in the queries.
	@Attribute(nullable = false)
	@Column(name = "SERVICE_INSTANCE_ID", trim = true)
	private String serviceInstanceId;

	@Attribute(nullable = false)
	@Column(name = "AUDIT_TYPE", trim = true)
	private String auditType;

	@Attribute
	@Column(name = "AUDIT_SOURCE", trim = true)
	private String auditSource;

	@Attribute
	@Column(name = "OBJECT_REF", trim = true)
	private String objectRef;

	@Attribute
	@Column(name = "OBJECT_TYPE", trim = true)
	private String objectType;

	// A primitive long, so a record whose checksum was never set carries 0.
	@Attribute
	@Column(name = "CHECKSUM")
	private long checksum;

	// Tells the base class to hold the content as a ByteArrayDirectoryContent.
	public OptimAuditRecords() {
		super(ByteArrayDirectoryContent.class);
	}

	public void setServiceInstanceId(String serviceInstanceId) {
		setAttributeValue("serviceInstanceId", serviceInstanceId);
	}

	public String getAuditType() {
		return auditType;
	}

	// The key string must equal the field name, since it is the only link from this setter to the
	// auditType field.
	public void setAuditType(String auditType) {
		setAttributeValue("auditType", auditType);
	}

	public void setAuditSource(String auditSource) {
		setAttributeValue("auditSource", auditSource);
	}

	public void setObjectRef(String objectRef) {
		setAttributeValue("objectRef", objectRef);
	}

	public void setObjectType(String objectType) {
		setAttributeValue("objectType", objectType);
	}

	public void setChecksum(long checksum) {
		setAttributeValue("checksum", checksum);
	}
}
