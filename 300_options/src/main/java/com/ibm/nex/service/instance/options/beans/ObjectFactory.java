package com.ibm.nex.service.instance.options.beans;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry that JAXB discovers when the context is built from this package name; without it the
 * package-based JAXBContext cannot find the bean classes.
 */
@XmlRegistry
public class ObjectFactory {
	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.ibm.nex.service.instance.options.beans
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create a new option
	 * 
	 * @return the option
	 */
	public com.ibm.nex.service.instance.options.beans.Option createOption() {
		// Plain constructor call; the returned option has every field unset.
		return new Option();
	}

	/**
	 * Create new instance option
	 * 
	 * @return the instance option
	 */
	public com.ibm.nex.service.instance.options.beans.InstanceOptions createInstanceOptions() {
		// The new instance has a null instanceId and an empty options list on first access.
		return new InstanceOptions();
	}
}
