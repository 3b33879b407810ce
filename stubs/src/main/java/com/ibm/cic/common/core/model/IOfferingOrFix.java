/*
 * Stand-in for the installation agent's offering-or-fix model type (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.common.core.model;

public interface IOfferingOrFix {

	IIdentity getIdentity();

	String getName();

	/** A property of the offering's metadata, or null. */
	String getProperty(String key);
}
