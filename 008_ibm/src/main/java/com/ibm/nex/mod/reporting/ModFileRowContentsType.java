package com.ibm.nex.mod.reporting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ModFileRowContentsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ModFileRowContentsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="filerowcontent" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModFileRowContentsType", namespace = "http://www.ibm.com/optim/audit/v1.0.0", propOrder = {
    "filerowcontent"
})
public class ModFileRowContentsType {

    /** The filerowcontent. */
    protected List<String> filerowcontent;

    /**
     * Gets the value of the filerowcontent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the filerowcontent property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFilerowcontent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getFilerowcontent() {
        // Created lazily so a freshly constructed or unmarshalled object never hands back null.
        if (filerowcontent == null) {
            // Once created, the same list instance is returned on every later call.
            filerowcontent = new ArrayList<String>();
        }
        // Live list; callers' edits change what is marshalled.
        return this.filerowcontent;
    }

}
