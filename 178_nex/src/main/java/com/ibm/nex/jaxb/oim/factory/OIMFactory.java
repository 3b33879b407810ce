package com.ibm.nex.jaxb.oim.factory;

import com.ibm.nex.jaxb.factory.AbstractJAXBFactoryWrapper;
import com.ibm.nex.jaxb.oim.OIMObject;
import com.ibm.nex.jaxb.oim.ObjectFactory;

import javax.xml.bind.JAXBElement;

/**
 * A wrapper for the {@link ObjectFactory}
 *
 */
public class OIMFactory extends AbstractJAXBFactoryWrapper<OIMObject> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010";
	/**
	 * Path is resolved relative to however getSchemaFileName callers load resources; it is
	 * returned as is.
	 */
	public static final String OIM_XML_SCHEMA = "oim/oim.xsd"; //$NON-NLS-1$

	public static ObjectFactory instance = new ObjectFactory();

	/**
	 * Gets an instances of a {@link javax.xml.bind.JAXBElement} wrapping an
	 * {@link OIMObject}.
	 * 
	 * @param value
	 *            the {@link OIMObject}
	 * @return a {@link javax.xml.bind.JAXBElement} containing the
	 *         {@link OIMObject}
	 */
	@Override
	public JAXBElement<OIMObject> getRootElement(OIMObject value) {
		// The element name and namespace come from the shared factory's createOIMObject; a null
		// value is passed straight through.
		return instance.createOIMObject(value);
	}

	/**
	 * Get's the file name for the {@link OIMObject} xml schema.
	 * 
	 * @return the file name for the {@link OIMObject} xml schema.
	 */
	@Override
	public String getSchemaFileName() {
		return OIM_XML_SCHEMA;
	}

}
