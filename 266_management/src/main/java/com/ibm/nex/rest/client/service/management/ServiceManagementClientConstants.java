/*
 * Defines, as interface constants, the XML namespace URI and prefix, the element and attribute
 * names, and the request parameter names for service management messages.
 */
package com.ibm.nex.rest.client.service.management;

/**
 * Element, attribute and parameter names used by the service management client.
 */
public interface ServiceManagementClientConstants {

	String PREFIX = "serviceManagement";
	
	String NAMESPACE_URI = "http://www.ibm.com/nex/ws/serviceManagement";
	
	String ELEMENT_DEPLOYMENT_DESCRIPTOR = "deploymentDescriptor";
	
	String ATTRIBUTE_SERVICE_NAME = "serviceName";
	
	String ATTRIBUTE_SERVICE_VERSION = "serviceVersion";
	
	String ATTRIBUTE_AUTO_PROXY = "autoProxy";
	
	String ELEMENT_PROXIES = "proxies";
	
	String ELEMENT_PROXY = "proxy";
	
	String ATTRIBUTE_PROXY_URL = "url";
	
	String ELEMENT_DEPLOYMENT_STATUS = "deploymentStatus";
	
	String ELEMENT_RUNNABLE_STATUSES = "runnableStatuses";
	
	String ELEMENT_RUNNABLE_STATUS = "runnableStatus";
	
	String ELEMENT_CAPABILITIES = "capabilities";
	
	String ELEMENT_CAPABILITY = "capability";
	
	String ELEMENT_MISSING_CAPABILITIES = "missingCapabilities";
	
	String ELEMENT_REQUIRED_CAPABILITIES = "requiredCapabilities";
	
	/**
	 * Same string as ELEMENT_PROXY; this one names an attribute, so the two are told apart only by
	 * whether they are looked up as element or attribute.
	 */
	String ATTRIBUTE_PROXY_INSTANCE = "proxy";
	
	String ATTRIBUTE_CAPABILITY_ID = "id";
	
	String ATTRIBUTE_RUNNABLE = "runnable";
	
	String ELEMENT_ERROR_MESSAGE = "errorMessage";

	String ATTRIBUTE_ERROR_MESSAGE_TYPE = "errorMessageType";
	
	/**
	 * Parameter names are shorter than the matching attribute names ("name" vs "serviceName"), so
	 * the two sets are not interchangeable.
	 */
	String PARAMETER_SERVICE_NAME = "name";
	
	String PARAMETER_SERVICE_VERSION = "version";
	
	String PARAMETER_SERVICE_OVERRIDE_NAME = "overrideName";
	
	String PARAMETER_SERVICE_PROXIES = "proxies";
	
}
