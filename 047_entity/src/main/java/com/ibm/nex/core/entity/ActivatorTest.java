/*
 * Checks that this bundle's activators are running: Activator exposes a default instance, and
 * TestActivator can reach a published entity manager factory.
 */
package com.ibm.nex.core.entity;

import junit.framework.TestCase;

/**
 * Tests the {@link Activator} class.
 */
public class ActivatorTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Holdings 2011";

	public void testDefault() {
		assertNotNull(Activator.getDefault());
	}

	public void testEntityManagerFactory() {
		assertNotNull(TestActivator.getDefault().getEntityManagerFactory());
	}
}
