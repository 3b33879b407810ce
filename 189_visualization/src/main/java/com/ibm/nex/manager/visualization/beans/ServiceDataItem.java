package com.ibm.nex.manager.visualization.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for serviceDataItem complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="serviceDataItem">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ibm.com/optim/xsd/optrpt/11.3}type"/>
 *         &lt;element ref="{http://www.ibm.com/optim/xsd/optrpt/11.3}time"/>
 *         &lt;element ref="{http://www.ibm.com/optim/xsd/optrpt/11.3}count"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceDataItem", namespace = "http://www.ibm.com/optim/xsd/optrpt/11.3", propOrder = {
	    "type",
	    "time",
	    "count"
})
public class ServiceDataItem implements Comparable<ServiceDataItem>{

    // Time has no required flag, but as a primitive long it is always written, defaulting to 0.
    @XmlElement(required = true)
    protected String type;
    // Serves as the sort key for items; compareTo orders by this value alone.
    protected long time;
    // Count starts at 0 so an item that is never given a value still reports zero.
    @XmlElement(required = true)
    protected long count = 0L;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the time property.
     * 
     */
    public long getTime() {
        return time;
    }

    /**
     * Sets the value of the time property.
     * 
     */
    public void setTime(long value) {
        this.time = value;
    }

    /**
     * Gets the value of the count property.
     * 
     */
    public long getCount() {
        return count;
    }

    /**
     * Sets the value of the count property.
     * 
     */
    public void setCount(long value) {
        this.count = value;
    }

	// Orders only by time, ascending. Items with equal times compare as 0 even when type or count
	// differ, so a sorted set would keep just one of them.
	@Override
	public int compareTo(ServiceDataItem o) {
		// Uses explicit comparisons rather than subtracting the values, since subtracting two
		// longs and casting to int can overflow and give the wrong sign.
		if (this.time < o.time) {
			return -1;
		} else if (this.time > o.time) {
			return 1;
		} else {
			return 0;
		}
	}

}
