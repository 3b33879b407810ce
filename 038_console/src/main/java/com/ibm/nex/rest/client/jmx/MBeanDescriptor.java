package com.ibm.nex.rest.client.jmx;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An MBean as the HTTP JMX resource describes it: its object name, type and
 * attributes.
 */
public class MBeanDescriptor {

	private String objectName;

	private String type;

	/**
	 * Keeps attributes in document order; a repeated name overwrites the earlier entry.
	 */
	private Map<String, MBeanAttributeDescriptor> attributes = new LinkedHashMap<String, MBeanAttributeDescriptor>();

	public MBeanDescriptor(String objectName, String type) {
		this.objectName = objectName;
		this.type = type;
	}

	/**
	 * Package-private, so only classes of this package, such as the client, add attributes.
	 */
	void addAttribute(MBeanAttributeDescriptor attribute) {
		attributes.put(attribute.getName(), attribute);
	}

	/**
	 * Returns the attribute of the specified name, or <code>null</code> if the
	 * MBean has none or it was filtered out.
	 */
	public MBeanAttributeDescriptor getAttribute(String name) {
		return attributes.get(name);
	}
}
