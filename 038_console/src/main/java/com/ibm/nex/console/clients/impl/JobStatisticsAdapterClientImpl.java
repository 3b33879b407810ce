package com.ibm.nex.console.clients.impl;

import com.ibm.nex.console.clients.JobStatisticsAdapterClient;
import com.ibm.nex.console.services.managers.beans.JobStatistics;
import com.ibm.nex.console.services.util.DefaultJobStatisticsBuilderFactory;
import com.ibm.nex.console.services.util.JobStatisticsBuilderFactory;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.svc.ServiceRecordCounts;
import com.ibm.nex.rest.client.jmx.DefaultHttpJMXClient;
import com.ibm.nex.rest.client.jmx.HttpJMXClient;
import com.ibm.nex.rest.client.jmx.MBeanAttributeDescriptor;
import com.ibm.nex.rest.client.jmx.MBeanDescriptor;

import java.io.IOException;
import java.util.List;

import javax.management.ObjectName;

/**
 * This class retrieves job statistic information from the back-end service.
 *
 *
 */
public class JobStatisticsAdapterClientImpl implements
		JobStatisticsAdapterClient {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private HttpJMXClient jmxClient;

	/**
	 * Constructor.
	 * 	 
	 * @param proxyUrl
	 */
	public JobStatisticsAdapterClientImpl(String proxyUrl) {
		// One JMX client is created per instance and bound to the proxy URL for all later queries.
		jmxClient = new DefaultHttpJMXClient(proxyUrl);
	}

	/**
	 * If the supplied process ID is found, this method returns job statistics
	 * information; if not, this method returns null.
	 * 
	 * {@inheritDoc}
	 */
	public JobStatistics getJobStatistics(String processId) throws Exception {

		// processId is inserted unescaped into the ObjectName. Characters that are special in
		// ObjectName syntax make the constructor throw MalformedObjectNameException.
		String qualifiedName = String.format(
				"optim:name=ExecutorProcessMonitor,type=Process,id=%s",
				processId);

		ObjectName objectName = new ObjectName(qualifiedName);

		List<MBeanDescriptor> mbeanDescriptors = jmxClient.queryMBeans(
				objectName, null);

		// A null or empty query result means the process is unknown, and null is returned instead
		// of throwing.
		if (mbeanDescriptors == null || mbeanDescriptors.size() == 0) {
			return null;
		}

		// Only the first matching MBean is used. The ObjectName should match at most one process
		// anyway.
		return buildJobStatistics(mbeanDescriptors.get(0));
	}

	/**
	 * Builds a model object from the supplied MBean descriptor.
	 * 
	 * @param mbeanDescriptor
	 * @return JobStatistics
	 * @throws IOException 
	 */
	private JobStatistics buildJobStatistics(MBeanDescriptor mbeanDescriptor) throws IOException {
		
       // This attribute carries the record counts as a serialized model string. If it is absent or
       // its value is null, the method returns null.
       MBeanAttributeDescriptor byteBufferCountDescriptor = mbeanDescriptor.getAttribute("SerializedServiceRecordCounts");
       
       String statsRecordCountString = null;
       
       if (byteBufferCountDescriptor != null) {
    	   
    	   // This cast assumes the attribute value is a String. Any other type throws
    	   // ClassCastException.
    	   statsRecordCountString = (String) byteBufferCountDescriptor.getValue();
       }
       
       if (statsRecordCountString == null) {
    	   return null;
       } else {
    	   // Contextual job statistics string is not null; it holds a serialized ServiceRecordCounts model
    	   
    	   // convert this char string into a UTF-8 byte array before loading the model
    	   ServiceRecordCounts serviceRecordCounts = EcoreUtils.loadModel(statsRecordCountString.getBytes("UTF-8"), ServiceRecordCounts.class );
    	   // A new factory is created on every call, so no builder state is shared between
    	   // requests.
    	   JobStatisticsBuilderFactory jobStatisticsBuilderFactory = new DefaultJobStatisticsBuilderFactory();
    	   return jobStatisticsBuilderFactory.createBuilder().buildJobStatistics(serviceRecordCounts);
       }
	}
}
