/*
 * Checks that a new SetIdFactory returns 4, 8, 12 and 16 on successive calls, so ids start at 4
 * and step by 4.
 */
package com.ibm.nex.core.xca.internal;

import junit.framework.TestCase;

public class SetIdFactoryTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2012";

	public void testGetSetId() {
		SetIdFactory setIdFactory = new SetIdFactory();

		assertEquals(4L, setIdFactory.getSetId());
		assertEquals(8L, setIdFactory.getSetId());
		assertEquals(12L, setIdFactory.getSetId());
		assertEquals(16L, setIdFactory.getSetId());
	}
}
