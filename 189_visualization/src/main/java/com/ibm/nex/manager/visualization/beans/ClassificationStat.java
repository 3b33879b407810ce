/*
 * Holds one data store's name and four counts that split its data two ways: classified or
 * unclassified, and with or without a policy. JAXB reads and writes the fields directly, so the
 * XML element names come from the fields and not from the accessor names.
 */
package com.ibm.nex.manager.visualization.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Classification counts for a single data store, split by classified or
 * unclassified data and by whether a policy is applied.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceDataItem")
public class ClassificationStat  {

    /**
     * Serialized as datastoreName, even though setName and getName are its accessors.
     */
    @XmlElement(required = true)
    protected String datastoreName;
    
    /**
     * Each count starts at 0, so a count that is never set still appears in the XML as 0.
     */
    @XmlElement(required = true)
    protected int classifiedWithPolicy = 0;
    
    @XmlElement(required = true)
    protected int classifiedWithoutPolicy = 0;
    
    @XmlElement(required = true)
    protected int unclassifiedWithPolicy = 0;
    
    @XmlElement(required = true)
    protected int unclassifiedWithoutPolicy = 0;
	
    /**
     * This setter and no other member writes datastoreName.
     */
    public void setName(String name) {
		this.datastoreName = name;
	}
    
    public String getName() {
		return datastoreName;
	}


    /**
     * No accessor checks its value, so a negative count is stored as given.
     */
    public void setUnclassifiedWithoutPolicy(int unclassifiedWithoutPolicy) {
		this.unclassifiedWithoutPolicy = unclassifiedWithoutPolicy;
	}
    
    public int getUnclassifiedWithoutPolicy() {
		return unclassifiedWithoutPolicy;
	}
    

    public void setClassifiedWithoutPolicy(int classifiedWithoutPolicy) {
		this.classifiedWithoutPolicy = classifiedWithoutPolicy;
	}
    
    public int getClassifiedWithoutPolicy() {
		return classifiedWithoutPolicy;
	}
    
    public void setUnclassifiedWithPolicy(int unclassifiedWithPolicy) {
		this.unclassifiedWithPolicy = unclassifiedWithPolicy;
	}
    
    public int getUnclassifiedWithPolicy() {
		return unclassifiedWithPolicy;
	}
    
    public void setClassifiedWithPolicy(int classifiedWithPolicy) {
		this.classifiedWithPolicy = classifiedWithPolicy;
	}
    
    public int getClassifiedWithPolicy() {
		return classifiedWithPolicy;
	}
}
