/*
 * Hands out names from one shared instance, each the current time in milliseconds as a decimal
 * string. It busy-waits until the clock passes the last value, so names strictly increase, even
 * across synchronized concurrent callers.
 */
package com.ibm.nex.core.models.internal;

public class ModuleNameFactory {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private static ModuleNameFactory factory = new ModuleNameFactory();

	public static ModuleNameFactory getDefault() {
		return factory;
	}

	private long millis = System.currentTimeMillis();

	private ModuleNameFactory() {
	}

	public synchronized String getModuleName() {

		long millis;

		// Wait until the clock moves past the last name handed out
		do {
			millis = System.currentTimeMillis();
		} while (millis <= this.millis);

		this.millis = millis;

		return Long.toString(millis);

	}
}
