/*
 * Builds an anonymous subclass of the factory for SecurityCreateAuditRecord with the ROLE object
 * type, then checks that the record it creates carries the constructor's "bjones" as its object
 * reference.
 */
package com.ibm.nex.jaxb.audit.factory;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.jaxb.audit.AuditObjectTypeEnum;
import com.ibm.nex.jaxb.audit.SecurityCreateAuditRecord;

import org.junit.Test;

/**
 * Records made by a factory whose type is a Security variant.
 */
public class AbstractAuditRecordFactoryTest {

	@Test
	public void securityTypeGetsASecurityRecord() {
		// The empty braces make an anonymous subclass, which is how the test gets an instance of
		// the factory.
		AbstractAuditRecordFactory<SecurityCreateAuditRecord> factory = new AbstractAuditRecordFactory<SecurityCreateAuditRecord>(
				SecurityCreateAuditRecord.class, "bjones", AuditObjectTypeEnum.ROLE) {
		};
		SecurityCreateAuditRecord record = factory.createAuditRecord();
		assertEquals("bjones", record.getObjectReference());
	}
}
