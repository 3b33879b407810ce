/*
 * Queries MBeans over HTTP. queryMBeans builds a GET on the mbeans resource with an optional
 * object name and attribute filter, and sends it through the base client. It turns each mbean
 * element of the answer into an MBeanDescriptor with its attribute descriptors. Any status but
 * 200, or an answer with no document, raises an HttpClientException.
 */
package com.ibm.nex.rest.client.jmx;

import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.management.ObjectName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The default client of the HTTP JMX resource. It asks
 * <code>GET {url}/mbeans?objectName=...&amp;filter=...</code> and reads the
 * <code>mbeans</code> document.
 */
public class DefaultHttpJMXClient extends AbstractHttpClient implements HttpJMXClient {

	/**
	 * @param serverUrl
	 *            the URL of the JMX resource
	 */
	public DefaultHttpJMXClient(String serverUrl) {
		super("jmx", "http://www.vendor.example/nex/ws/jmx", serverUrl);
	}

	@Override
	public List<MBeanDescriptor> queryMBeans(ObjectName objectName, Set<String> filter)
			throws HttpClientException, IOException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath("/mbeans");
		if (objectName != null) {
			request.addParameter("objectName", objectName.toString());
		}
		// An empty set adds no parameter, just like null. Names are joined with commas in the
		// set's iteration order, so {A, B} goes out as A,B or B,A.
		if (filter != null && !filter.isEmpty()) {
			StringBuilder builder = new StringBuilder();
			for (String name : filter) {
				if (builder.length() > 0) {
					builder.append(',');
				}
				builder.append(name);
			}
			request.addParameter("filter", builder.toString());
		}

		get(request, response);

		int status = response.getStatus();
		if (status != 200 || response.getDocument() == null) {
			throw createHttpClientException(response,
					String.format("REST resource request failed (%d)", status));
		}

		Document document = response.getDocument();
		List<MBeanDescriptor> descriptors = new ArrayList<MBeanDescriptor>();

		for (Element mbeanElement : getChildElementsNS(document.getDocumentElement(), "mbean")) {
			MBeanDescriptor descriptor = new MBeanDescriptor(
					getFirstChildElementTextContentNS(mbeanElement, "objectName"),
					mbeanElement.getAttribute("type"));

			for (Element attributeElement : getChildElementsNS(mbeanElement, "mbeanAttribute")) {
				Object value;
				// An attribute with an array child becomes a String[] of its value texts in
				// document order; any other attribute becomes its own text.
				Element arrayElement = getFirstChildElementNS(attributeElement, "array");
				if (arrayElement != null) {
					List<Element> valueElements = getChildElementsNS(arrayElement, "value");
					String[] values = new String[valueElements.size()];
					for (int i = 0; i < values.length; i++) {
						values[i] = valueElements.get(i).getTextContent();
					}
					value = values;
				} else {
					String text = attributeElement.getTextContent();
					// Empty text is taken as no value, so such an attribute gets null rather than
					// an empty string.
					value = text.length() == 0 ? null : text;
				}
				// Attributes are keyed by name, so a repeated attribute name replaces the earlier
				// one.
				descriptor.addAttribute(new MBeanAttributeDescriptor(
						attributeElement.getAttribute("name"),
						attributeElement.getAttribute("type"), value));
			}
			descriptors.add(descriptor);
		}

		return descriptors;
	}
}
