/*
 * Constant names and codes for JMX messages: XML element and attribute names under one namespace,
 * plus numeric error codes for failed name and MBean queries.
 */
package com.ibm.nex.rest.resource.jmx;

public interface JMXConstants {
	
	public static final String PREFIX = "jmx";
	/**
	 * PREFIX is the short namespace prefix and this URI is the namespace it stands for.
	 */
	public static final String NAMESPACE_URI = "http://www.vendor.example/nex/ws/jmx";
	
	public static final String ELEMENT_AGENT_ID = "agentId";
	public static final String ELEMENT_OBJECT_NAMES = "objectNames";
	public static final String ELEMENT_OBJECT_NAME = "objectName";
	public static final String ELEMENT_ATTRIBUTE_FILTER = "attributeFilter";
	public static final String ELEMENT_ATTRIBUTE_NAME = "attributeName";
	public static final String ELEMENT_VALUE = "value";
	public static final String ELEMENT_ARRAY = "array";
	
	public static final String ELEMENT_MBEAN_ATTRIBUTE = "mbeanAttribute";
	public static final String ELEMENT_MBEANS = "mbeans";
	public static final String ELEMENT_MBEAN = "mbean";
	
	/**
	 * These are XML attribute names, kept separate from the ELEMENT_ names above.
	 */
	public static final String ATTRIBUTE_NAME = "name";
	public static final String ATTRIBUTE_TYPE = "type";
	public static final String ATTRIBUTE_LENGTH = "length";
	
	/*
	 * Error Codes
	 */
	public static final int ERROR_CODE_QUERY_NAMES = 4030;
	/**
	 * The two error codes are consecutive, one for querying object names and one for querying
	 * MBeans.
	 */
	public static final int ERROR_CODE_QUERY_MBEANS = 4031;
	
}
