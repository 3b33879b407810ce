/*
 * JAXB mapping of the serviceOutput root element, bound field by field: a required id attribute
 * and a list of link elements whose hrefs point at individual output files.
 */
package com.ibm.nex.rest.client.service.output.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "link"
})
@XmlRootElement(name = "serviceOutput")
public class ServiceOutput {

    // Links are read from the Atom namespace, not the package's default namespace, so a link
    // element in the wrong namespace is not bound.
    @XmlElement(namespace = "http://www.w3.org/2005/Atom", required = true)
    protected List<LinkType> link;
    @XmlAttribute(required = true)
    protected String id;

    public List<LinkType> getLink() {
        // Creates the list on first access, so this never returns null; it returns the live list,
        // and adding to it changes this object.
        if (link == null) {
            link = new ArrayList<LinkType>();
        }
        return this.link;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
