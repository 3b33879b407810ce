package com.ibm.nex.rest.client.jmx;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import javax.management.ObjectName;

/**
 * The client of the HTTP JMX resource.
 */
public interface HttpJMXClient {

	/**
	 * Returns the MBeans matching the specified object name, with the values
	 * of their attributes.
	 * 
	 * @param objectName
	 *            the object name pattern, or <code>null</code> for all MBeans
	 * @param filter
	 *            the names of the attributes to leave out, or <code>null</code>
	 * @return the MBean descriptors
	 */
	List<MBeanDescriptor> queryMBeans(ObjectName objectName, Set<String> filter)
			throws HttpClientException, IOException;
}
