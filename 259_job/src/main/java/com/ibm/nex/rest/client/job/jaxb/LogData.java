package com.ibm.nex.rest.client.job.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type: the content of a job log (base64 in XML), its encoding
 * and handle.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "logHandle", "encoding", "data"
})
@XmlRootElement(name = "logData")
public class LogData {

    protected LogHandle logHandle;
    // Kept as plain text; nothing here applies it to the bytes in data.
    protected String encoding;
    // A byte[] maps to base64 in the XML, and JAXB encodes and decodes it, so this holds the raw
    // bytes.
    protected byte[] data;

    public LogHandle getLogHandle() {
    	return logHandle;
    }

    public void setLogHandle(LogHandle logHandle) {
    	this.logHandle = logHandle;
    }

    public String getEncoding() {
    	return encoding;
    }

    public void setEncoding(String encoding) {
    	this.encoding = encoding;
    }

    // Returns the array itself, not a copy.
    public byte[] getData() {
    	return data;
    }

    public void setData(byte[] data) {
    	this.data = data;
    }
}
