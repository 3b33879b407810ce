package com.ibm.nex.jaxb.factory;

/**
 * This class is the superclass for all JAXB object factory wrapper objects used to create a JAXBElement
 * instance for the purpose of marshalling the JAXB objects to the appropriate output provider.
 */
public abstract class AbstractJAXBFactoryWrapper<T> implements
        JAXBFactoryWrapper<T> {

    /**
     * The copyright
     */
    public static final String COPYRIGHT =
           "\u00A9 Copyright IBM Corp. 2010";

  
}
