package com.ibm.nex.rest.client.scheduler.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://www.w3.org/2005/Atom}link" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "link" })
@XmlRootElement(name="schedules")
public class Schedules {

    // Each entry is written as an Atom link element, in the Atom namespace rather than the package
    // default namespace.
    @XmlElement(namespace = "http://www.w3.org/2005/Atom", required = true)
    protected List<LinkType> link;

    
    // Returns the live list, not a copy: callers add or remove links through it, which is why
    // there is no setter.
    public List<LinkType> getLink() {
        // Created lazily so callers never get null, even when unmarshalled XML held no link
        // elements.
        if (link == null) {
            link = new ArrayList<LinkType>();
        }
        return this.link;
    }

}
