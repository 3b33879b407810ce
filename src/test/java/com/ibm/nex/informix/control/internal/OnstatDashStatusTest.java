/*
 * Checks how OnstatDashOutputParser derives an instance's initialization status from the lines of
 * 'onstat -' output. The tests cover an initialized instance's header line and the message for an
 * instance whose shared memory is not initialized.
 */
package com.ibm.nex.informix.control.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.informix.control.InstanceInitializationStatus;
import com.ibm.nex.informix.control.internal.onstat.OnstatDashOutputParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * How the instance status is read from the output of 'onstat -'.
 */
public class OnstatDashStatusTest {

	/**
	 * Passes the command name, the argument "-", an empty map, zero, the given lines as the first
	 * list and an empty second list. It then returns the status the parser built.
	 */
	private static InstanceInitializationStatus parse(String... lines) {
		OnstatDashOutputParser parser = new OnstatDashOutputParser();
		parser.parse("onstat", new String[] { "-" }, Collections.<String, String> emptyMap(), 0,
				new ArrayList<String>(Arrays.asList(lines)), new ArrayList<String>());
		return parser.getInstanceInitializationStatus();
	}

	@Test
	public void anInitializedInstanceReportsProductStatusUpTimeAndMemory() {
		// The leading empty line is skipped. The header is split at " -- " into product, status,
		// up time without its "Up " prefix, and memory size.
		InstanceInitializationStatus status = parse("", "Database Server Version 11.70.FC4 -- On-Line -- Up 01:02:03 -- 152348 Kbytes");
		assertTrue(status.isInitialized());
		assertEquals("Database Server Version 11.70.FC4", status.getProductName());
		assertEquals("On-Line", status.getStatus());
		assertEquals("01:02:03", status.getUpTime());
		assertEquals("152348 Kbytes", status.getSharedMemorySize());
	}

	@Test
	public void anUninitializedInstanceReportsItsServerName() {
		// The server name is taken from between the quotes, and the fields read from the header
		// stay null.
		InstanceInitializationStatus status = parse("shared memory not initialized for INFORMIXSERVER 'ol_test'");
		assertFalse(status.isInitialized());
		assertEquals("ol_test", status.getInformixServer());
		assertNull(status.getProductName());
	}
}
