package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Combines the flags and archive metadata of ArchiveOutputFile with registration and archive
 * markers, but has none of the size counters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InputFile")
public class InputFile
    extends FileBaseType
{

    /**
     * The field name already starts with "is", so the JAXB accessor names become isIsRegistered
     * and isIsArchive; the attribute names stay isRegistered and isArchive.
     */
    @XmlAttribute(required = true)
    protected boolean isRegistered;
    @XmlAttribute(required = true)
    protected boolean isArchive;
    @XmlAttribute(required = true)
    protected boolean secured;
    @XmlAttribute(required = true)
    protected boolean encrypted;
    @XmlAttribute(required = true)
    protected boolean compressed;
    @XmlAttribute(required = true)
    protected String fileGUID;
    @XmlAttribute(required = true)
    protected String description;
    @XmlAttribute
    protected String primaryWORMDevice;
    @XmlAttribute
    protected String backupDevice;
    @XmlAttribute
    protected String requestName;
    @XmlAttribute
    protected String token;
    /**
     * Nullable; getGroup reports an absent value as the text "(none)".
     */
    @XmlAttribute
    protected String group;
    @XmlAttribute
    protected Boolean autoDelete;

    /**
     * Gets the value of the isRegistered property.
     * 
     */
    public boolean isIsRegistered() {
        return isRegistered;
    }

    /**
     * Sets the value of the isRegistered property.
     * 
     */
    public void setIsRegistered(boolean value) {
        this.isRegistered = value;
    }

    /**
     * Gets the value of the isArchive property.
     * 
     */
    public boolean isIsArchive() {
        return isArchive;
    }

    /**
     * Sets the value of the isArchive property.
     * 
     */
    public void setIsArchive(boolean value) {
        this.isArchive = value;
    }

    /**
     * Gets the value of the secured property.
     * 
     */
    public boolean isSecured() {
        return secured;
    }

    /**
     * Sets the value of the secured property.
     * 
     */
    public void setSecured(boolean value) {
        this.secured = value;
    }

    /**
     * Gets the value of the encrypted property.
     * 
     */
    public boolean isEncrypted() {
        return encrypted;
    }

    /**
     * Sets the value of the encrypted property.
     * 
     */
    public void setEncrypted(boolean value) {
        this.encrypted = value;
    }

    /**
     * Gets the value of the compressed property.
     * 
     */
    public boolean isCompressed() {
        return compressed;
    }

    /**
     * Sets the value of the compressed property.
     * 
     */
    public void setCompressed(boolean value) {
        this.compressed = value;
    }

    /**
     * Gets the value of the fileGUID property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFileGUID() {
        return fileGUID;
    }

    /**
     * Sets the value of the fileGUID property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFileGUID(String value) {
        this.fileGUID = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the primaryWORMDevice property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPrimaryWORMDevice() {
        return primaryWORMDevice;
    }

    /**
     * Sets the value of the primaryWORMDevice property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPrimaryWORMDevice(String value) {
        this.primaryWORMDevice = value;
    }

    /**
     * Gets the value of the backupDevice property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBackupDevice() {
        return backupDevice;
    }

    /**
     * Sets the value of the backupDevice property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setBackupDevice(String value) {
        this.backupDevice = value;
    }

    /**
     * Gets the value of the requestName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRequestName() {
        return requestName;
    }

    /**
     * Sets the value of the requestName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRequestName(String value) {
        this.requestName = value;
    }

    /**
     * Gets the value of the token property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getToken() {
        return token;
    }

    /**
     * Sets the value of the token property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setToken(String value) {
        this.token = value;
    }

    /**
     * Gets the value of the group property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGroup() {
        // Same fallback as ArchiveOutputFile: null is reported as "(none)", so the two classes
        // stay consistent for callers.
        if (group == null) {
            return "(none)";
        } else {
            return group;
        }
    }

    /**
     * Sets the value of the group property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setGroup(String value) {
        this.group = value;
    }

    /**
     * Gets the value of the autoDelete property.
     * 
     */
    public boolean isAutoDelete() {
        // Absent autoDelete is treated as false, matching ArchiveOutputFile.
        if (autoDelete == null) {
            return false;
        } else {
            return autoDelete;
        }
    }

    /**
     * Sets the value of the autoDelete property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setAutoDelete(Boolean value) {
        this.autoDelete = value;
    }

}
