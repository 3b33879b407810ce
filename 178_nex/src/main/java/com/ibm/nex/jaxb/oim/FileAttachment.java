package com.ibm.nex.jaxb.oim;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FileAttachment complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileAttachment", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", propOrder = {
    "nameParts",
    "searchPaths"
})
public class FileAttachment
    extends OIMObject
{

    // The five XmlAttribute fields become attributes; only nameParts and searchPaths are elements,
    // which is why propOrder lists just those two.
    @XmlAttribute(name = "prefix")
    protected String prefix;
    @XmlAttribute(name = "trigger")
    protected String trigger;
    @XmlAttribute(name = "stop")
    protected YesNoChoice stop;
    @XmlAttribute(name = "deleteFile")
    protected YesNoChoice deleteFile;
    @XmlAttribute(name = "includeDefaultPaths")
    protected YesNoChoice includeDefaultPaths;
    // Written as repeated elements, all nameParts before any searchPaths as propOrder fixes;
    // reordering propOrder changes the output.
    protected List<String> nameParts;
    protected List<String> searchPaths;

    /**
     * Gets the value of the prefix property.
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Sets the value of the prefix property.
     */
    public void setPrefix(String value) {
        this.prefix = value;
    }

    /**
     * Gets the value of the trigger property.
     */
    public String getTrigger() {
        return trigger;
    }

    /**
     * Sets the value of the trigger property.
     */
    public void setTrigger(String value) {
        this.trigger = value;
    }

    /**
     * Gets the value of the stop property.
     */
    public YesNoChoice getStop() {
        return stop;
    }

    /**
     * Sets the value of the stop property.
     */
    public void setStop(YesNoChoice value) {
        this.stop = value;
    }

    /**
     * Gets the value of the deleteFile property.
     */
    public YesNoChoice getDeleteFile() {
        return deleteFile;
    }

    /**
     * Sets the value of the deleteFile property.
     */
    public void setDeleteFile(YesNoChoice value) {
        this.deleteFile = value;
    }

    /**
     * Gets the value of the includeDefaultPaths property.
     */
    public YesNoChoice getIncludeDefaultPaths() {
        return includeDefaultPaths;
    }

    /**
     * Sets the value of the includeDefaultPaths property.
     */
    public void setIncludeDefaultPaths(YesNoChoice value) {
        this.includeDefaultPaths = value;
    }

    /**
     * Gets the value of the nameParts property; the live list, created on first access.
     */
    public List<String> getNameParts() {
        if (nameParts == null) {
            nameParts = new ArrayList<String>();
        }
        return this.nameParts;
    }

    /**
     * Gets the value of the searchPaths property; the live list, created on first access.
     */
    public List<String> getSearchPaths() {
        if (searchPaths == null) {
            searchPaths = new ArrayList<String>();
        }
        return this.searchPaths;
    }

}
