package com.ibm.nex.rest.client.servicegroup.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.w3.org/2005/Atom}link" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.ibm.com/optim/xsd/services/2.2.3}serviceGroup" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "link", "serviceGroup" })
@XmlRootElement(name = "serviceGroups")
public class ServiceGroups {

    // Links stay in the Atom namespace even though the package default namespace is different;
    // removing this would move them into the services namespace.
    @XmlElement(namespace = "http://www.w3.org/2005/Atom")
    protected List<LinkType> link;
    // Repeats the package default namespace, so changing the package namespace leaves service
    // groups where they are.
    @XmlElement(namespace = "http://www.ibm.com/optim/xsd/services/2.2.3")
    protected List<ServiceGroup> serviceGroup;

    /**
     * Gets the value of the link property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE>
     * method for the link property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getLink().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link LinkType }
     * 
     * 
     */
    public List<LinkType> getLink() {
        // The list is created lazily, so the getter never returns null; an empty list marshals no
        // elements.
        if (link == null) {
            link = new ArrayList<LinkType>();
        }
        return this.link;
    }

    /**
     * Gets the value of the serviceGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE>
     * method for the serviceGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getServiceGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ServiceGroup }
     * 
     * 
     */
    public List<ServiceGroup> getServiceGroup() {
        // Callers add through this live list because no setter exists; this lazy creation is not
        // synchronized, so concurrent first calls can each create a separate list.
        if (serviceGroup == null) {
            serviceGroup = new ArrayList<ServiceGroup>();
        }
        return this.serviceGroup;
    }

}
