/*
 * Stand-in for the installer runtime's access to installer services (com.zerog.ia.api.pub, not served by any registry):
 * only the members this project calls.
 */
package com.zerog.ia.api.pub;

public interface ServiceAccess {

	/** The service of the given type, or null when the installer has none. */
	Object getService(Class<?> serviceType);
}
