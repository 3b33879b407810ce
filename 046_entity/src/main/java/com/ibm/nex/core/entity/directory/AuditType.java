package com.ibm.nex.core.entity.directory;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * The kinds of artifact an audit record holds, by the literal stored in its AUDIT_TYPE column.
 */
public enum AuditType {

	PROCESS_REPORT("PROCESS_REPORT"),

	PROCESS_REPORT_XML("PROCESS_REPORT_XML"),

	IMPORT_LOG("IMPORT_LOG"),

	EXECUTION_PROPERTIES("EXECUTION_PROPERTIES"),

	JCL("JCL"),

	SERVICE_REQUEST("SERVICE_REQUEST"),

	SERVICE_RESPONSE("SERVICE_RESPONSE"),

	OVERRIDE_FILE("OVERRIDE_FILE"),

	METADATA_XML("METADATA_XML"),

	SERVICE_INSTANCE_OPTIONS("SERVICE_INSTANCE_OPTIONS"),

	OTHER("OTHER");

	/**
	 * The checksum type each audit type's content is checked with; every audit type is checked with Adler-32.
	 */
	public static final Map<AuditType, ChecksumType> auditChecksumMap;

	static {
		// The map is built over values(), so every audit type has an entry and a new constant gets
		// ADLER32 with no other change. The map is read-only.
		Map<AuditType, ChecksumType> map = new EnumMap<AuditType, ChecksumType>(AuditType.class);
		for (AuditType type : values()) {
			map.put(type, ChecksumType.ADLER32);
		}
		auditChecksumMap = Collections.unmodifiableMap(map);
	}

	private final String literal;

	AuditType(String literal) {
		this.literal = literal;
	}

	public String getLiteral() {
		return literal;
	}

	/**
	 * The match is case-sensitive. It returns null for an unknown or null literal.
	 */
	public static AuditType get(String literal) {
		for (AuditType type : values()) {
			if (type.literal.equals(literal)) {
				return type;
			}
		}
		return null;
	}

	public static boolean isAuditType(String literal) {
		return get(literal) != null;
	}

}
