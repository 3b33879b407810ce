package com.ibm.nex.mod.reporting;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ModRuntimeOptsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ModRuntimeOptsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}inputFileInfo"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}metaDataInfo"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModRuntimeOptsType", namespace = "http://www.ibm.com/optim/audit/v1.0.0", propOrder = {
    "inputFileInfo",
    "metaDataInfo"
})
public class ModRuntimeOptsType {

    /** The input file info. */
    @XmlElement(required = true)
    protected ModFileDataType inputFileInfo;
    
    /** The meta data info. */
    @XmlElement(required = true)
    protected ModFileDataType metaDataInfo;

    /**
     * Gets the value of the inputFileInfo property.
     * 
     * @return
     *     possible object is
     *     {@link ModFileDataType }
     *     
     */
    public ModFileDataType getInputFileInfo() {
        // Uses the same type as metaDataInfo: a filename plus row contents.
        return inputFileInfo;
    }

    /**
     * Sets the value of the inputFileInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModFileDataType }
     *     
     */
    public void setInputFileInfo(ModFileDataType value) {
        // Null leaves the required inputFileInfo element out.
        this.inputFileInfo = value;
    }

    /**
     * Gets the value of the metaDataInfo property.
     * 
     * @return
     *     possible object is
     *     {@link ModFileDataType }
     *     
     */
    public ModFileDataType getMetaDataInfo() {
        // May be null if never set.
        return metaDataInfo;
    }

    /**
     * Sets the value of the metaDataInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModFileDataType }
     *     
     */
    public void setMetaDataInfo(ModFileDataType value) {
        // Null leaves the required metaDataInfo element out.
        this.metaDataInfo = value;
    }

}
