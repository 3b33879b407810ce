package com.ibm.nex.rest.client.job.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for the logHandle complex type: the ID and size of a job log.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logHandle", propOrder = {
    "id", "size"
})
public class LogHandle {

    protected String id;
    // A primitive long, so an absent size element reads as 0, and zero can't be told from unset.
    protected long size;

    public String getId() {
    	return id;
    }

    public void setId(String id) {
    	this.id = id;
    }

    public long getSize() {
    	return size;
    }

    public void setSize(long size) {
    	this.size = size;
    }
}
