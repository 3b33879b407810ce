package com.ibm.nex.manager.visualization.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for serviceStatistics complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="serviceStatistics">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ibm.com/optim/xsd/optrpt/11.3}serviceDataItem" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="startDate" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="endDate" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="filterType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceStatistics", namespace = "http://www.ibm.com/optim/xsd/optrpt/11.3", propOrder = {
    "serviceDataItem"
})
@XmlRootElement(name = "serviceStatistics")
public class ServiceStatistics {

    // Because it is a list with no setter, callers fill it through the live list returned by the
    // getter.
    @XmlElement(required = true)
    protected List<ServiceDataItem> serviceDataItem;
    // The start date, end date and filter type go out as XML attributes; unset, they are null and
    // are left out of the output.
    @XmlAttribute
    protected String startDate;
    // Stored as a string; this class does not check its format.
    @XmlAttribute
    protected String endDate;
    // Holds the filter as text, not as the FilterType enum.
    @XmlAttribute
    protected String filterType;

    /**
     * Gets the value of the serviceDataItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the serviceDataItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getServiceDataItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ServiceDataItem }
     * 
     * 
     */
    public List<ServiceDataItem> getServiceDataItem() {
        // Created lazily, so a freshly made object has a null list until the first call to this
        // getter.
        if (serviceDataItem == null) {
            serviceDataItem = new ArrayList<ServiceDataItem>();
        }
        // Returns the live list; sorting it or adding to it changes what is serialised.
        return this.serviceDataItem;
    }

    /**
     * Gets the value of the startDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStartDate(String value) {
        // Kept exactly as given, with no parsing or checks.
        this.startDate = value;
    }

    /**
     * Gets the value of the endDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndDate(String value) {
        // Kept as given; nothing here checks that the end comes after the start.
        this.endDate = value;
    }

    /**
     * Gets the value of the filterType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilterType() {
        return filterType;
    }

    /**
     * Sets the value of the filterType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilterType(String value) {
        // No check is made against the FilterType constants.
        this.filterType = value;
    }

}
