/*
 * Holds the shared names for the configuration REST resource: its resource name, XML namespace,
 * and the two file paths the client requests.
 */
package com.ibm.nex.rest.client.idscfg;

public interface IdsCfgConstants { 

	static final String PREFIX = "configuration";
	static final String NAMESPACE_URI = "http://www.ibm.com/optim/xsd/idscfg/9.1.0";
	static final String IDS_CFG_RESOURCE = "configuration";  
	static final String SQL_HOSTS_PATH = "sqlhosts";
	static final String ONCONFIG_PATH = "onconfig";
}
