/*
 * JAXB binding of the serviceGroup root element: a group's name, version, type and stop-on-failure
 * flag, followed by a serviceDetails wrapper whose nested class holds the repeated serviceDetail
 * entries. With field access, JAXB reads and writes the fields directly, in propOrder sequence, so
 * the accessors serve Java callers only.
 */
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
 * Java class for anonymous complex type: a service group and its service
 * details.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "name", "version", "type", "stopOnFailure", "serviceDetails"
})
@XmlRootElement(name = "serviceGroup")
public class ServiceGroup {

    // Only name is marked required; when the other elements are absent, the strings stay null and
    // stopOnFailure stays false.
    @XmlElement(required = true)
    protected String name;
    protected String version;
    protected String type;
    protected boolean stopOnFailure;
    // The wrapper is null when the XML omits it, so check it before calling getServiceDetail.
    protected ServiceGroup.ServiceDetails serviceDetails;

    public String getName() {
    	return name;
    }

    public void setName(String name) {
    	this.name = name;
    }

    public String getVersion() {
    	return version;
    }

    public void setVersion(String version) {
    	this.version = version;
    }

    public String getType() {
    	return type;
    }

    public void setType(String type) {
    	this.type = type;
    }

    public boolean isStopOnFailure() {
    	return stopOnFailure;
    }

    public void setStopOnFailure(boolean stopOnFailure) {
    	this.stopOnFailure = stopOnFailure;
    }

    public ServiceGroup.ServiceDetails getServiceDetails() {
    	return serviceDetails;
    }

    public void setServiceDetails(ServiceGroup.ServiceDetails serviceDetails) {
    	this.serviceDetails = serviceDetails;
    }

    /**
     * <p>
     * Java class for anonymous complex type: the details of the services of
     * the group.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "serviceDetail"
    })
    public static class ServiceDetails {

        protected List<ServiceDetail> serviceDetail;

        /**
         * Gets the value of the serviceDetail property: the live list.
         */
        public List<ServiceDetail> getServiceDetail() {
            // Created lazily so this getter never returns null; with no setter, callers add
            // entries to the returned list itself.
            if (serviceDetail == null) {
                serviceDetail = new ArrayList<ServiceDetail>();
            }
            return this.serviceDetail;
        }

    }

}
