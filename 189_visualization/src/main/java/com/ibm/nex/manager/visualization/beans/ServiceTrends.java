/*
 * Carries a trend series for XML: a list of data items as child elements, and the range, filter
 * type, interval, time unit and total bytes as attributes of the serviceTrends root. With FIELD
 * access JAXB binds the fields themselves, so the list and the three set-only values need no
 * further accessors.
 */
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
 * Service counts (or data sizes) over time: one data item per time bucket and type, with the
 * range, the bucket interval and the time unit shown.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceTrends", namespace = "http://www.ibm.com/optim/xsd/optrpt/11.3", propOrder = {
    "serviceDataItem"
})
@XmlRootElement(name = "serviceTrends")
public class ServiceTrends {

    @XmlElement(required = true)
    protected List<ServiceDataItem> serviceDataItem;

    @XmlAttribute
    protected String startDate;

    @XmlAttribute
    protected String endDate;

    @XmlAttribute
    protected String filterType;

    // Boxed Long, so it stays null until setInterval is called; while null, JAXB leaves the
    // attribute out, as it does for totalDataBytes.
    @XmlAttribute
    protected Long interval;

    @XmlAttribute
    protected String timeUnit;

    @XmlAttribute
    protected Long totalDataBytes;

    public List<ServiceDataItem> getServiceDataItem() {
        // Created on first call, so the getter never returns null and callers add items to the
        // returned live list; there is no setter.
        if (serviceDataItem == null) {
            serviceDataItem = new ArrayList<ServiceDataItem>();
        }
        return this.serviceDataItem;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String value) {
        this.startDate = value;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String value) {
        this.endDate = value;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String value) {
        this.filterType = value;
    }

    // The long argument is boxed into the Long field.
    public void setInterval(long value) {
        this.interval = value;
    }

    public void setTimeUnit(String value) {
        this.timeUnit = value;
    }

    public void setTotalDataBytes(long value) {
        this.totalDataBytes = value;
    }
}
