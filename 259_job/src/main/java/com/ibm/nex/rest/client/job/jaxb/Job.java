/*
 * A JAXB-bound job record that travels as the root element "job" of the job REST resource. Field
 * access is used, so JAXB reads and writes the protected fields directly and emits them as child
 * elements in the propOrder sequence, while the getters and setters serve Java callers only. Log
 * handles are wrapped in the nested LogHandles class, so they marshal as logHandle elements nested
 * inside one logHandles element rather than directly under job.
 */
package com.ibm.nex.rest.client.job.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type: a job with its service statistics
 * (the serialized service response) and log handles.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "id", "processId", "state", "createTime", "startTime", "endTime", "serviceName", "serviceVersion",
    "serviceType", "serviceRequestType", "proxyURL", "managementServerURL", "serviceStatistics", "logHandles"
})
@XmlRootElement(name = "job")
public class Job {

    protected String id;
    protected String processId;
    protected String state;
    // The three times are primitive longs, so they are never null; a job read from XML that lacks
    // one of these elements keeps the default 0.
    protected long createTime;
    protected long startTime;
    protected long endTime;
    protected String serviceName;
    protected String serviceVersion;
    protected String serviceType;
    protected String serviceRequestType;
    protected String proxyURL;
    protected String managementServerURL;
    // Held as one opaque string element; nothing in this class parses or checks its content.
    protected String serviceStatistics;
    // May be null when the XML has no logHandles element; unlike LogHandles.getLogHandle,
    // getLogHandles does not create an empty wrapper.
    protected Job.LogHandles logHandles;

    public String getId() {
    	return id;
    }

    public void setId(String id) {
    	this.id = id;
    }

    public String getProcessId() {
    	return processId;
    }

    public void setProcessId(String processId) {
    	this.processId = processId;
    }

    public String getState() {
    	return state;
    }

    public void setState(String state) {
    	this.state = state;
    }

    public long getCreateTime() {
    	return createTime;
    }

    public void setCreateTime(long createTime) {
    	this.createTime = createTime;
    }

    public long getStartTime() {
    	return startTime;
    }

    public void setStartTime(long startTime) {
    	this.startTime = startTime;
    }

    public long getEndTime() {
    	return endTime;
    }

    public void setEndTime(long endTime) {
    	this.endTime = endTime;
    }

    public String getServiceName() {
    	return serviceName;
    }

    public void setServiceName(String serviceName) {
    	this.serviceName = serviceName;
    }

    public String getServiceVersion() {
    	return serviceVersion;
    }

    public void setServiceVersion(String serviceVersion) {
    	this.serviceVersion = serviceVersion;
    }

    public String getServiceType() {
    	return serviceType;
    }

    public void setServiceType(String serviceType) {
    	this.serviceType = serviceType;
    }

    public String getServiceRequestType() {
    	return serviceRequestType;
    }

    public void setServiceRequestType(String serviceRequestType) {
    	this.serviceRequestType = serviceRequestType;
    }

    public String getProxyURL() {
    	return proxyURL;
    }

    public void setProxyURL(String proxyURL) {
    	this.proxyURL = proxyURL;
    }

    public String getManagementServerURL() {
    	return managementServerURL;
    }

    public void setManagementServerURL(String managementServerURL) {
    	this.managementServerURL = managementServerURL;
    }

    public String getServiceStatistics() {
    	return serviceStatistics;
    }

    public void setServiceStatistics(String serviceStatistics) {
    	this.serviceStatistics = serviceStatistics;
    }

    public Job.LogHandles getLogHandles() {
    	return logHandles;
    }

    // Setting null makes JAXB omit the logHandles element when the job is marshalled.
    public void setLogHandles(Job.LogHandles logHandles) {
    	this.logHandles = logHandles;
    }

    /**
     * <p>
     * Java class for anonymous complex type: the log handles of the job.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "logHandle"
    })
    public static class LogHandles {

        // Filled directly by JAXB on unmarshal; there is no setter, so Java callers change it
        // through the list getLogHandle returns.
        protected List<LogHandle> logHandle;

        /**
         * Gets the value of the logHandle property: the live list.
         */
        public List<LogHandle> getLogHandle() {
            // Created lazily so callers never get null: a wrapper with no logHandle elements
            // yields an empty list, and items added to the returned list are marshalled, since the
            // field itself is returned and not a copy.
            if (logHandle == null) {
                logHandle = new ArrayList<LogHandle>();
            }
            return this.logHandle;
        }

    }

}
