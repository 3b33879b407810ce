package com.ibm.nex.notification.component;

/**
 *  <code>Kind</code> The kind of a notification.
 */
public enum Kind
{
	/**
	 * Equality and the hash code of a notification depend on which constant is used.
	 */
	INFORMATION,
	WARNING,
	ERROR
}
