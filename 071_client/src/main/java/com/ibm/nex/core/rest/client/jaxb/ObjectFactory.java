package com.ibm.nex.core.rest.client.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ibm.nex.core.rest.client.jaxb
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.ibm.nex.core.rest.client.jaxb
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Dong }
     * 
     */
    public Dong createDong() {
        // Plain constructor; the new object's doohickey starts as null.
        return new Dong();
    }

    /**
     * Create an instance of {@link Dynamo }
     * 
     */
    public Dynamo createDynamo() {
        // All four fields of the returned instance start as null.
        return new Dynamo();
    }

    /**
     * Create an instance of {@link Ding }
     * 
     */
    public Ding createDing() {
        // Both lists start null and are created on first access through their getters.
        return new Ding();
    }

}
