package com.ibm.nex.manager.visualization.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for the dataPrivacyStatistics complex type, holding a list of
 * {@link ServiceDataItem} entries.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dataPrivacyStatistics")
@XmlRootElement(name = "dataPrivacyStatistics")
public class DataPrivacyStatistics {

    /**
     * Left null until first read or set; serialising through field access before any call omits
     * the element even though it is marked as required.
     */
    @XmlElement(required = true)
    private List<ServiceDataItem> serviceDataItems;

    /**
     * Set the list of service data items
     * @param serviceDataItems the list of service data items to set
     */
    public void setServiceDataItems(List<ServiceDataItem> serviceDataItems) {
		// Stores the caller's list itself, so later changes the caller makes to that list show up
		// in this object.
		this.serviceDataItems = serviceDataItems;
	}
    
    /** 
     * Gets the value of the serviceDataItems property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getServiceDataItems().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ServiceDataItem }
     * 
     * 
     */
    public List<ServiceDataItem> getServiceDataItems() {
        // Creates the list lazily so callers can always add to the result without checking for
        // null.
        if (serviceDataItems == null) {
        	serviceDataItems = new ArrayList<ServiceDataItem>();
        }
        return this.serviceDataItems;
    }

}
