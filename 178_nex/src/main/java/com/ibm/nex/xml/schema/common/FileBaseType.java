package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Abstract root of every file description; all subtypes share the attributes declared here, and
 * XmlSeeAlso registers them for polymorphic binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileBaseType")
@XmlSeeAlso({
    OptimControlFile.class,
    ConvertOutputFile.class,
    OptimIndexFile.class,
    InputFile.class,
    ExtractOutputFile.class,
    ArchiveOutputFile.class,
    OptimCompareFile.class
})
public abstract class FileBaseType {

    // Only serverName is optional; name, hostname and totalSizeInBytes are required by the schema.
    @XmlAttribute
    protected String serverName;
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected String hostname;
    // Primitive long, so an unset size marshals as 0 rather than being omitted.
    @XmlAttribute(required = true)
    protected long totalSizeInBytes;

    /**
     * Gets the value of the serverName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getServerName() {
        return serverName;
    }

    /**
     * Sets the value of the serverName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setServerName(String value) {
        this.serverName = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the hostname property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getHostname() {
        return hostname;
    }

    /**
     * Sets the value of the hostname property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setHostname(String value) {
        this.hostname = value;
    }

    /**
     * Gets the value of the totalSizeInBytes property.
     * 
     */
    public long getTotalSizeInBytes() {
        return totalSizeInBytes;
    }

    /**
     * Sets the value of the totalSizeInBytes property.
     * 
     */
    public void setTotalSizeInBytes(long value) {
        this.totalSizeInBytes = value;
    }

}
