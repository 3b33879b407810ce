package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Mirrors the size and compression fields of ArchiveOutputFile but has no security, device,
 * request, group or autoDelete attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtractOutputFile")
public class ExtractOutputFile
    extends FileBaseType
{

    @XmlAttribute
    protected String createdBy;
    @XmlAttribute
    protected XMLGregorianCalendar creationDate;
    @XmlAttribute(required = true)
    protected String fileGUID;
    @XmlAttribute(required = true)
    protected String description;
    /**
     * Required attribute on a primitive long; unlike the optional sizes below, it can never be
     * absent and reads as zero if left unset.
     */
    @XmlAttribute(required = true)
    protected long dataByteCount;
    /**
     * Optional wrapper types: null means the attribute was absent, which is distinct from a real
     * value of zero.
     */
    @XmlAttribute
    protected Long uncompressedFileSize;
    @XmlAttribute
    protected Long compressionRatio;
    @XmlAttribute
    protected Long totalRecords;
    @XmlAttribute
    protected Integer entityCount;
    @XmlAttribute(required = true)
    protected boolean encrypted;
    @XmlAttribute(required = true)
    protected boolean compressed;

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
