package com.ibm.nex.jaxb.audit.factory;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.jaxb.audit.AuditObjectTypeEnum;

import org.junit.Test;

/**
 * Read audit records carry the object value of their factory.
 */
public class ReadAuditRecordFactoryTest {

	@Test
	public void recordGetsTheObjectValue() {
		ReadAuditRecordFactory factory = new ReadAuditRecordFactory("CUST", AuditObjectTypeEnum.ROLE, "Allow");
		assertEquals("Allow", factory.createAuditRecord().getObjectValue());
	}
}
