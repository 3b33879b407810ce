package com.ibm.nex.manager.visualization.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ibm.com/optim/xsd/optrpt/11.3}serviceTrends"/>
 *         &lt;element ref="{http://www.ibm.com/optim/xsd/optrpt/11.3}serviceStatistics"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "serviceTrends",
    "serviceStatistics"
})
@XmlRootElement(name = "reportData")
public class ReportData {

    // The order serviceTrends then serviceStatistics is fixed by propOrder, so renaming either
    // field means updating propOrder to match.
    protected ServiceTrends serviceTrends;
    // May be null; the element is then left out of the XML even though the schema sequence lists
    // it.
    protected ServiceStatistics serviceStatistics;

    /**
     * Gets the value of the serviceTrends property.
     * 
     * @return
     *     possible object is
     *     {@link ServiceTrends }
     *     
     */
    public ServiceTrends getServiceTrends() {
        // Returns null unless a value was set or read from XML.
        return serviceTrends;
    }

    /**
     * Sets the value of the serviceTrends property.
     * 
     * @param value
     *     allowed object is
     *     {@link ServiceTrends }
     *     
     */
    public void setServiceTrends(ServiceTrends value) {
        // Stored as given with no copy, so later changes to the passed object show up in the
        // output.
        this.serviceTrends = value;
    }

    /**
     * Gets the value of the serviceStatistics property.
     * 
     * @return
     *     possible object is
     *     {@link ServiceStatistics }
     *     
     */
    public ServiceStatistics getServiceStatistics() {
        // Null unless a value was set or read from XML.
        return serviceStatistics;
    }

    /**
     * Sets the value of the serviceStatistics property.
     * 
     * @param value
     *     allowed object is
     *     {@link ServiceStatistics }
     *     
     */
    public void setServiceStatistics(ServiceStatistics value) {
        // Stored by reference, so null clears the element from the output.
        this.serviceStatistics = value;
    }

}
