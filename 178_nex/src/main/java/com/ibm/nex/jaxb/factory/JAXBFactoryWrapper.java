package com.ibm.nex.jaxb.factory;

import javax.xml.bind.JAXBElement;

/**
 * This interface is implemented by the wrappers of the JAXB object factories. A wrapper gives the
 * root element of a document for a value of its root type, and the file name of the schema that
 * describes the document.
 */
public interface JAXBFactoryWrapper<T> {

    /**
     * The copyright
     */
    /**
     * Gets the root element wrapping the given value.
     * 
     * @param value the value of the root element
     * @return the {@link JAXBElement} wrapping the value
     */
    public JAXBElement<T> getRootElement(T value);

    /**
     * Gets the file name of the schema of the document.
     * 
     * @return the schema file name
     */
    public String getSchemaFileName();
}
