package com.ibm.nex.bridge.rest.resource.wom.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for the Atom linkType complex type: a link to a resource.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "linkType", namespace = "http://www.w3.org/2005/Atom")
public class LinkType {

    /**
     * The href is an attribute; the Atom namespace on the class names the XML type only, not this
     * attribute.
     */
    @XmlAttribute
    protected String href;

    /**
     * Gets the value of the href property.
     */
    public String getHref() {
        return href;
    }

    /**
     * Sets the value of the href property.
     */
    public void setHref(String value) {
        this.href = value;
    }

}
