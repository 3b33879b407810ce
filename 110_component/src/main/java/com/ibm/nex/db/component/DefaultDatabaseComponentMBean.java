/*
 * Management interface whose single read-only attribute is an array of provider names.
 */
package com.ibm.nex.db.component;

public interface DefaultDatabaseComponentMBean {

	String[] getProviderNames();
	
}
