/*
 * Checks that LongProperty parses "12345" to the Long 12345 and reports Long as its type.
 */
package com.ibm.nex.core.properties;

public class LongPropertyTest extends AbstractPropertyTest {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";

	public LongPropertyTest() {
		super();
		// Nothing to do
	}

	public void testGetLongValue() {
		LongProperty longProperty = new LongProperty("TestPropertyName", "12345");
		// The expected value must be boxed as a Long, since Long.equals rejects an Integer of the
		// same number.
		assertEquals(new Long(12345), longProperty.getValue());
	}

	public void testGetType() {
		LongProperty longProperty = new LongProperty("TestPropertyName", "12345");
		assertEquals(new Long(12345), longProperty.getValue());
		checkGetType(longProperty, Long.class);
	}
	
}
