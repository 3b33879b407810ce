/*
 * Answers HTTP GET requests by querying a JMX MBean server and returning the result as a
 * namespaced XML document. doGet picks a handler from the first path element: "names" lists the
 * matching object names, and "mbeans" describes each matching MBean with its readable attribute
 * values. Both handlers resolve the server from the request's agent id parameter and take an
 * optional object-name pattern parameter. A malformed pattern gives status 400 and a missing
 * server gives 404. JMX or REST failures set an error code on the response and throw
 * HttpResourceException.
 */
package com.ibm.nex.rest.resource.jmx;

import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.management.JMException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.RuntimeMBeanException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class HttpJMXResource extends AbstractHttpResource implements
		JMXConstants {

	/**
	 * <code>COPYRIGHT</code> field.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Constructor for <code>HttpJMXResource</code>
	 */
	public HttpJMXResource() {
		// Passes the namespace prefix and URI from JMXConstants to the base resource, which uses
		// them when creating documents and elements.
		super(PREFIX, NAMESPACE_URI);
	}

	/**
	 * @see com.ibm.nex.core.rest.resource.AbstractHttpResource#doGet(com.ibm.nex.core.rest.resource.HttpResourceRequest,
	 *      com.ibm.nex.core.rest.resource.HttpResourceResponse)
	 */
	@Override
	protected void doGet(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		debug("JMX Service handling 'GET'...");
		String[] pathElements = getPathElements(request.getResourcePath());
		debug("Resource type is '%s'.", pathElements[0]);

		// "names" is matched ignoring case, but "mbeans" must match exactly, so "NAMES" reaches
		// doQueryNames while "MBEANS" falls to the unsupported branch with code 3000.
		if (pathElements[0].equalsIgnoreCase("names")) {
			doQueryNames(pathElements, request, response);
		} else if (pathElements[0].equals("mbeans")) {
			doQueryMBeans(pathElements, request, response);
		} else {

			// Error details are put on the response before the exception is thrown, so the client
			// still receives them.
			setErrorInformationOnResponse(3000,
					request, response);
			error(3000, "The resource type '%s' is not supported by this service.",
					new String[] {pathElements[0]});

			throw new HttpResourceException(
					3000, pathElements[0]);

		}

	}

	private void doQueryNames(String[] pathElements,
			HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {

		debug("Handling 'GET' for names...");

		// A missing parameter leaves agentId null, and findMBeanServer(null) returns every
		// registered server, so getServer then picks the first one.
		String agentId = getAgentId(request);
		MBeanServer server = getServer(agentId);

		if (server != null) {
			try {

				// The requested id is replaced with the server's own MBeanServerId, so the
				// document reports a real id even when the client gave none.
				agentId = getAgentId(server);
				debug("Working with MBean server ''{0}''.", agentId != null ? agentId
						: "default");

				// A null pattern matches every MBean, and the null query adds no further
				// filtering.
				Set<ObjectName> objectNames = server.queryNames(
						getObjectName(request), null);

				Document document = createDocumentNS(ELEMENT_OBJECT_NAMES);
				Element documentElement = document.getDocumentElement();
				appendElementNS(documentElement, ELEMENT_AGENT_ID, agentId);
				
				for (ObjectName objectName : objectNames) {
					appendElementNS(documentElement, ELEMENT_OBJECT_NAME, objectName.toString());
				}

				response.setDocument(document);

			} catch (MalformedObjectNameException e) {
				warn("Malformed object name provided by client.");
				response.setStatus(400);
				setErrorInformationOnResponse(
						3003, request, response);
			} catch (JMException e) {
				setErrorInformationOnResponse(ERROR_CODE_QUERY_NAMES, request, response);
				throw new HttpResourceException(
						ERROR_CODE_QUERY_NAMES, e);
			} catch (RestException e) {
				setErrorInformationOnResponse(ERROR_CODE_QUERY_NAMES, request, response);
				throw new HttpResourceException(
						ERROR_CODE_QUERY_NAMES, e);
			}
		} else {
			// No document or error code is set here, only status 404.
			warn("MBean server ''{0}'' not found.", agentId != null ? agentId
					: "default");
			response.setStatus(404);
		}

	}

	private void doQueryMBeans(String[] pathElements,
			HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {

		debug("Handling 'GET' for MBeans...");

		String agentId = getAgentId(request);
		MBeanServer server = getServer(agentId);

		if (server != null) {
			try {

				agentId = getAgentId(server);
				debug("Working with MBean server ''{0}''.", agentId != null ? agentId
						: "default");

				
				Set<ObjectInstance> objectInstances = server.queryMBeans(
						getObjectName(request), null);
				
				Document document = createDocumentNS(ELEMENT_MBEANS);
				Element documentElement = document.getDocumentElement();
				appendElementNS(documentElement, ELEMENT_AGENT_ID, agentId);
				
				// With no matches, the document holds only the agent id element.
				if (!objectInstances.isEmpty()) {

					// The filter lists attribute names to exclude. For example,
					// filter=Verbose,Uptime drops those two attributes and keeps all other
					// readable ones.
					Set<String> filter = getFilter(request);

					// The work happens in two passes: first all infos and values are read, then
					// the XML is built. A JMException while reading therefore leaves the method
					// before the document is set on the response.
					Map<ObjectName, MBeanInfo> mbeans = new HashMap<ObjectName, MBeanInfo>();
					Map<ObjectName, Map<String, Object>> values = new HashMap<ObjectName, Map<String, Object>>();

					for (ObjectInstance objectInstance : objectInstances) {

						MBeanInfo mbean = server.getMBeanInfo(objectInstance
								.getObjectName());

						mbeans.put(objectInstance.getObjectName(), mbean);

						Map<String, Object> map = new TreeMap<String, Object>();

						for (MBeanAttributeInfo attribute : mbean
								.getAttributes()) {

							if (attribute.isReadable() && filter.contains(attribute.getName()) == false) {
								try {
									Object value = server.getAttribute(
											objectInstance.getObjectName(),
											attribute.getName());
									map.put(attribute.getName(), value);
								} catch (RuntimeMBeanException e) {
									// An attribute whose getter is unsupported is left out
									if (!(e.getCause() instanceof UnsupportedOperationException)) {
										// Any other getter failure is rethrown.
										// RuntimeMBeanException is a runtime exception, so it is
										// not caught by the catch blocks below and leaves the
										// method.
										throw e;
									}
								}
							}

						}
						
						values.put(objectInstance.getObjectName(), map);

					}

					// Iteration follows the HashMap, so the mbean elements come out in no fixed
					// order. Attributes within each element follow the order of getAttributes.
					for (ObjectName objectName : mbeans.keySet()) {
						MBeanInfo mbean = mbeans.get(objectName);
						Map<String, Object> map = values.get(objectName);
						
						Element mbeanElement = appendElementNS(documentElement, ELEMENT_MBEAN);
						mbeanElement.setAttribute(ATTRIBUTE_TYPE, mbean.getClassName());
						appendElementNS(mbeanElement, ELEMENT_OBJECT_NAME, objectName.toString());
	
						for (MBeanAttributeInfo attribute : mbean.getAttributes()) {

							// Checking containsKey rather than a non-null value means attributes
							// that read as null still get an empty element. Filtered, unreadable
							// and unsupported attributes get no element.
							if (map.containsKey(attribute.getName())) {
								
								Element attributeElement = appendElementNS(mbeanElement, ELEMENT_MBEAN_ATTRIBUTE);

								attributeElement.setAttribute(
										ATTRIBUTE_NAME, attribute.getName());
								attributeElement.setAttribute(
										ATTRIBUTE_TYPE, attribute.getType());

								Object value = map.get(attribute.getName());
								if (value != null) {
									// Arrays, including primitive ones, are read through
									// reflection. For example, long[]{3,5} gives an array element
									// with length "2" and two value children holding "3" and "5".
									// A nested array inside one of these values is written with
									// its toString.
									if (value.getClass().isArray()) {	
										
										Element arrayElement = appendElementNS(attributeElement, ELEMENT_ARRAY);

										// Get the array length...
										int len = Array.getLength(value);
										arrayElement.setAttribute(
												ATTRIBUTE_LENGTH, Integer.toString(len));

										// Add each element...
										for (int j = 0; j < len; j++) {
											Element valueElement = appendElementNS(arrayElement, ELEMENT_VALUE);
											setValue(valueElement, Array.get(value,
													j));
										}
										

									} else {
										setValue(attributeElement, value);
									}
								}

							}

						}

					}

				}

				response.setDocument(document);

			} catch (MalformedObjectNameException e) {
				warn("Malformed object name provided by client.");
				response.setStatus(400);
				setErrorInformationOnResponse(
						3003, request, response);
			} catch (JMException e) {
				setErrorInformationOnResponse(ERROR_CODE_QUERY_MBEANS, request, response);
				throw new HttpResourceException(
						ERROR_CODE_QUERY_MBEANS, e);
			} catch (RestException e) {
				setErrorInformationOnResponse(ERROR_CODE_QUERY_MBEANS, request, response);
				throw new HttpResourceException(
						ERROR_CODE_QUERY_MBEANS, e);
			}
		} else {
			warn("MBean server ''{0}'' not found.", agentId != null ? agentId
					: "default");
			response.setStatus(404);
		}

	}

	/**
	 * A Date is written as epoch milliseconds, for example 1000 for one second after the epoch.
	 * Every other value uses toString, and a null value leaves the element empty.
	 */
	private void setValue(Element element, Object value) {

		if (value == null) {
			return;
		}

		if (value instanceof Date) {
			element.setTextContent(Long.toString(((Date) value).getTime()));
		} else {
			element.setTextContent(value.toString());
		}

	}

	/**
	 * Only the first matching server is used. An empty list returns null, which the callers turn
	 * into a 404.
	 */
	private MBeanServer getServer(String agentId) {

		ArrayList<MBeanServer> servers = MBeanServerFactory
				.findMBeanServer(agentId);
		if (servers.size() > 0) {
			return servers.get(0);
		}

		return null;
	}
	
	/**
	 * Reads the id from the MBeanServerDelegate that every JMX server registers under this
	 * standard name.
	 */
	private String getAgentId(MBeanServer server) throws JMException {

		ObjectName objectName = new ObjectName(
				"JMImplementation:type=MBeanServerDelegate");

		return (String) server.getAttribute(objectName, "MBeanServerId");
	}

	private String getAgentId(HttpResourceRequest request) {
		return request.getParameter(ELEMENT_AGENT_ID);
	}

	/**
	 * An absent parameter returns null, which the queries treat as matching all MBeans.
	 */
	private ObjectName getObjectName(HttpResourceRequest request)
			throws MalformedObjectNameException {

		String value = request.getParameter(ELEMENT_OBJECT_NAME);
		if (value == null) {
			return null;
		}

		return new ObjectName(value);
	}

	/**
	 * Splits the value on commas, trims each token and skips blank ones, so " a, ,b " gives {a,
	 * b}. Without the parameter the set is empty and nothing is excluded.
	 */
	private Set<String> getFilter(HttpResourceRequest request) {

		Set<String> filter = new HashSet<String>();

		String value = request.getParameter("filter");
		if (value != null) {

			StringTokenizer tokenizer = new StringTokenizer(value, ",");
			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken().trim();
				if (token.isEmpty() == false) {
					filter.add(token);
				}
			}

		}

		return filter;
	}

}
