/*
 * Prefix and namespace URI that the monitor resource passes to its base class.
 */
package com.ibm.nex.rest.resource.service.monitoring;

public interface ServiceMonitorResourceConstants {

	public static final String PREFIX = "monitor"; //$NON-NLS-1$
	public static final String NAMESPACE_URI = "http://www.ibm.com/optim/xsd/monitor/9.1.0"; //$NON-NLS-1$
}
