/*
 * Checks that AuditType lookup by literal matches only the exact upper-case literal and gives null
 * for any other spelling or for null. It also checks that every audit type maps to ADLER32 in
 * auditChecksumMap.
 */
package com.ibm.nex.core.entity.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AuditTypeTest {

	@Test
	public void lookupByLiteralIsExactAndCaseSensitive() {
		assertSame(AuditType.PROCESS_REPORT_XML, AuditType.get("PROCESS_REPORT_XML"));
		assertNull(AuditType.get("run.log"));
		assertNull(AuditType.get(null));
		// the service instance manager upper-cases an artifact name before asking
		assertTrue(AuditType.isAuditType("process_report".toUpperCase()));
		assertFalse(AuditType.isAuditType("process_report"));
	}

	@Test
	public void everyAuditTypeHasAChecksumType() {
		for (AuditType type : AuditType.values()) {
			// Each key is fetched through get with the type's own literal, so the map is read with
			// whatever that lookup returns.
			assertEquals(ChecksumType.ADLER32, AuditType.auditChecksumMap.get(AuditType.get(type.getLiteral())));
		}
	}
}
