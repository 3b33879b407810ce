package com.ibm.nex.mod.reporting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ModProcInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ModProcInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}htmlReportFile"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}dataSourceInfo" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModProcInfoType", namespace = "http://www.ibm.com/optim/audit/v1.0.0", propOrder = {
    "htmlReportFile",
    "dataSourceInfo"
})
public class ModProcInfoType {

    /** The html report file. */
    protected String htmlReportFile;
    
    /** The data source info. */
    protected List<ModProcDataSourceInfoType> dataSourceInfo;

    /**
     * Gets the value of the htmlReportFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHtmlReportFile() {
        // May be null if never set.
        return htmlReportFile;
    }

    /**
     * Sets the value of the htmlReportFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHtmlReportFile(String value) {
        // Null omits the htmlReportFile element.
        this.htmlReportFile = value;
    }

    /**
     * Gets the value of the dataSourceInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dataSourceInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDataSourceInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ModProcDataSourceInfoType }
     * 
     * 
     */
    public List<ModProcDataSourceInfoType> getDataSourceInfo() {
        // Created lazily so callers can always add to it; the schema expects at least one entry.
        if (dataSourceInfo == null) {
            // The same instance is kept for every later call.
            dataSourceInfo = new ArrayList<ModProcDataSourceInfoType>();
        }
        // Live list; edits appear in marshalled output.
        return this.dataSourceInfo;
    }

}
