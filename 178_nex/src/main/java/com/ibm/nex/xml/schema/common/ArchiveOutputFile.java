package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * JAXB binds each protected field directly as an XML attribute, so renaming a field changes the
 * attribute name in the document unless an explicit name is added to its annotation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArchiveOutputFile")
public class ArchiveOutputFile
    extends FileBaseType
{

    /**
     * Required boolean attributes use primitive fields, so an unmarshalled document missing the
     * attribute leaves them false rather than null.
     */
    @XmlAttribute(required = true)
    protected boolean secured;
    @XmlAttribute
    protected String createdBy;
    @XmlAttribute
    protected XMLGregorianCalendar creationDate;
    @XmlAttribute(required = true)
    protected String fileGUID;
    @XmlAttribute(required = true)
    protected String description;
    @XmlAttribute(required = true)
    protected long dataByteCount;
    /**
     * Optional numeric attributes use wrapper types so that an absent attribute stays null and is
     * not written back as zero on marshalling.
     */
    @XmlAttribute
    protected Long uncompressedFileSize;
    /**
     * Held as a whole Long, so any fractional ratio cannot be represented here.
     */
    @XmlAttribute
    protected Long compressionRatio;
    @XmlAttribute
    protected Long totalRecords;
    @XmlAttribute
    protected Integer entityCount;
    @XmlAttribute
    protected String primaryWORMDevice;
    @XmlAttribute
    protected String backupDevice;
    @XmlAttribute
    protected String requestName;
    @XmlAttribute
    protected String token;
    @XmlAttribute
    protected String group;
    /**
     * Nullable so that marshalling omits the attribute when it was never set; isAutoDelete hides
     * the null from callers.
     */
    @XmlAttribute
    protected Boolean autoDelete;
    @XmlAttribute(required = true)
    protected boolean encrypted;
    @XmlAttribute(required = true)
    protected boolean compressed;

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
     * Gets the value of the createdBy property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Sets the value of the createdBy property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCreatedBy(String value) {
        this.createdBy = value;
    }

    /**
     * Gets the value of the creationDate property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getCreationDate() {
        return creationDate;
    }

    /**
     * Sets the value of the creationDate property.
     * 
     * @param value allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setCreationDate(XMLGregorianCalendar value) {
        this.creationDate = value;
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
     * Gets the value of the dataByteCount property.
     * 
     */
    public long getDataByteCount() {
        return dataByteCount;
    }

    /**
     * Sets the value of the dataByteCount property.
     * 
     */
    public void setDataByteCount(long value) {
        this.dataByteCount = value;
    }

    /**
     * Gets the value of the uncompressedFileSize property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getUncompressedFileSize() {
        return uncompressedFileSize;
    }

    /**
     * Sets the value of the uncompressedFileSize property.
     * 
     * @param value allowed object is {@link Long }
     * 
     */
    public void setUncompressedFileSize(Long value) {
        this.uncompressedFileSize = value;
    }

    /**
     * Gets the value of the compressionRatio property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getCompressionRatio() {
        return compressionRatio;
    }

    /**
     * Sets the value of the compressionRatio property.
     * 
     * @param value allowed object is {@link Long }
     * 
     */
    public void setCompressionRatio(Long value) {
        this.compressionRatio = value;
    }

    /**
     * Gets the value of the totalRecords property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getTotalRecords() {
        return totalRecords;
    }

    /**
     * Sets the value of the totalRecords property.
     * 
     * @param value allowed object is {@link Long }
     * 
     */
    public void setTotalRecords(Long value) {
        this.totalRecords = value;
    }

    /**
     * Gets the value of the entityCount property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getEntityCount() {
        return entityCount;
    }

    /**
     * Sets the value of the entityCount property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setEntityCount(Integer value) {
        this.entityCount = value;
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
        // An absent group reads as the literal text "(none)" rather than null, so callers cannot
        // tell "(none)" set explicitly from no group at all.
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
        // An absent autoDelete attribute reads as false, so callers never need to unbox a null.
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

}
