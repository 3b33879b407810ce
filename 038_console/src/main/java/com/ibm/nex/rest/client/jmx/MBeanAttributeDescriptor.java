package com.ibm.nex.rest.client.jmx;

/**
 * An MBean attribute as the HTTP JMX resource describes it. The value is the
 * text the resource sent (a <code>String</code>), a <code>String[]</code> for
 * an array, or <code>null</code> when no value was sent.
 */
public class MBeanAttributeDescriptor {

	private String name;

	private String type;

	private Object value;

	public MBeanAttributeDescriptor(String name, String type, Object value) {
		this.name = name;
		this.type = type;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	/**
	 * Test the type before casting. An array value is never null, though it may be empty.
	 */
	public Object getValue() {
		return value;
	}
}
