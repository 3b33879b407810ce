/*
 * Stand-in for the installation agent's installable feature (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.common.core.model;

public interface IFeature {

	IIdentity getIdentity();
}
