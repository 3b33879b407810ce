/*
 * Stand-in for the installation agent's offering/feature identity (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.common.core.model;

public interface IIdentity {

	String getId();
}
