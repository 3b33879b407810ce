/*
 * Prefix and namespace URI that DefaultHttpServiceMonitorClient passes to its base class
 * constructor.
 */
package com.ibm.nex.rest.client.service.monitoring;

public interface ServiceMonitoringConstants {

	static final String PREFIX = "monitor";
    static final String NAMESPACE_URI = "http://www.ibm.com/optim/xsd/monitor/9.1.0";
}
