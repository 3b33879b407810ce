package com.ibm.nex.mod.reporting;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ModFileDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ModFileDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="filename" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}filerowcontents"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModFileDataType", namespace = "http://www.ibm.com/optim/audit/v1.0.0", propOrder = {
    "filename",
    "filerowcontents"
})
public class ModFileDataType {

    /** The filename. */
    @XmlElement(required = true)
    protected String filename;
    
    /** The filerowcontents. */
    @XmlElement(required = true)
    protected ModFileRowContentsType filerowcontents;

    /**
     * Gets the value of the filename property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilename() {
        // Marked required; JAXB does not itself reject a null value when marshalling.
        return filename;
    }

    /**
     * Sets the value of the filename property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilename(String value) {
        // Null leaves the required filename element out, producing schema-invalid XML.
        this.filename = value;
    }

    /**
     * Gets the value of the filerowcontents property.
     * 
     * @return
     *     possible object is
     *     {@link ModFileRowContentsType }
     *     
     */
    public ModFileRowContentsType getFilerowcontents() {
        // Holds the file's rows in order.
        return filerowcontents;
    }

    /**
     * Sets the value of the filerowcontents property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModFileRowContentsType }
     *     
     */
    public void setFilerowcontents(ModFileRowContentsType value) {
        // Null leaves the required filerowcontents element out.
        this.filerowcontents = value;
    }

}
