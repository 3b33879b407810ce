/*
 * Wraps a list of Atom links to the artifacts of a service instance for marshalling.
 */
package com.ibm.nex.bridge.rest.resource.sim.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Atom links to the artifacts of a service instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "link" })
@XmlRootElement(name = "serviceInstanceArtifacts")
public class ServiceInstanceArtifacts {

    // Each link element is written in the Atom namespace, not the package's own.
    @XmlElement(namespace = "http://www.w3.org/2005/Atom")
    protected List<LinkType> link;

    public List<LinkType> getLink() {
        // Created on first call, so callers can add links to the returned list directly.
        if (link == null) {
            link = new ArrayList<LinkType>();
        }
        return this.link;
    }

}
