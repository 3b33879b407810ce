package com.ibm.nex.mod.reporting;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ModAppReportType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ModAppReportType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}solution"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}runtime"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}component"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}result"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}processSummary"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}runtimeOptions"/>
 *         &lt;element ref="{http://www.ibm.com/optim/audit/v1.0.0}processDetails"/>
 *       &lt;/sequence>
 *       &lt;attribute name="reportTitle" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="reportOperation" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModAppReportType", namespace = "http://www.ibm.com/optim/audit/v1.0.0", propOrder = {
    "solution",
    "runtime",
    "component",
    "result",
    "processSummary",
    "runtimeOptions",
    "processDetails"
})
public class ModAppReportType {
    
    /** The solution. */
    protected ModSolutionType solution;
    
    /** The runtime. */
    protected ModRuntimeType runtime;
    
    /** The component. */
    protected ModComponentType component;
    
    /** The result. */
    protected ModGlobalDataType result;
    
    /** The process summary. */
    protected ModProcSummaryType processSummary;
    
    /** The runtime options. */
    protected ModRuntimeOptsType runtimeOptions;
    
    /** The process details. */
    protected ModProcInfoType processDetails;
    
    /** The report title. */
    @XmlAttribute
    protected String reportTitle;
    
    /** The report operation. */
    @XmlAttribute
    protected String reportOperation;

    /**
     * Gets the value of the solution property.
     * 
     * @return
     *     possible object is
     *     {@link ModSolutionType }
     *     
     */
    public ModSolutionType getSolution() {
        // May be null when the report has not been filled in yet.
        return solution;
    }

    /**
     * Sets the value of the solution property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModSolutionType }
     *     
     */
    public void setSolution(ModSolutionType value) {
        // Null leaves the schema's required solution element absent from output.
        this.solution = value;
    }

    /**
     * Gets the value of the runtime property.
     * 
     * @return
     *     possible object is
     *     {@link ModRuntimeType }
     *     
     */
    public ModRuntimeType getRuntime() {
        // May be null if never set.
        return runtime;
    }

    /**
     * Sets the value of the runtime property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModRuntimeType }
     *     
     */
    public void setRuntime(ModRuntimeType value) {
        // Null leaves the runtime element absent from output.
        this.runtime = value;
    }

    /**
     * Gets the value of the component property.
     * 
     * @return
     *     possible object is
     *     {@link ModComponentType }
     *     
     */
    public ModComponentType getComponent() {
        // May be null if never set.
        return component;
    }

    /**
     * Sets the value of the component property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModComponentType }
     *     
     */
    public void setComponent(ModComponentType value) {
        // Null leaves the component element absent from output.
        this.component = value;
    }

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link ModGlobalDataType }
     *     
     */
    public ModGlobalDataType getResult() {
        // Holds start and end times, elapsed time, status, user and machine.
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModGlobalDataType }
     *     
     */
    public void setResult(ModGlobalDataType value) {
        // Null leaves the result element absent from output.
        this.result = value;
    }

    /**
     * Gets the value of the processSummary property.
     * 
     * @return
     *     possible object is
     *     {@link ModProcSummaryType }
     *     
     */
    public ModProcSummaryType getProcessSummary() {
        // Written as an element whose counts are all attributes.
        return processSummary;
    }

    /**
     * Sets the value of the processSummary property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModProcSummaryType }
     *     
     */
    public void setProcessSummary(ModProcSummaryType value) {
        // Null leaves the processSummary element absent from output.
        this.processSummary = value;
    }

    /**
     * Gets the value of the runtimeOptions property.
     * 
     * @return
     *     possible object is
     *     {@link ModRuntimeOptsType }
     *     
     */
    public ModRuntimeOptsType getRuntimeOptions() {
        // Holds the input file and metadata file details.
        return runtimeOptions;
    }

    /**
     * Sets the value of the runtimeOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModRuntimeOptsType }
     *     
     */
    public void setRuntimeOptions(ModRuntimeOptsType value) {
        // Null leaves the runtimeOptions element absent from output.
        this.runtimeOptions = value;
    }

    /**
     * Gets the value of the processDetails property.
     * 
     * @return
     *     possible object is
     *     {@link ModProcInfoType }
     *     
     */
    public ModProcInfoType getProcessDetails() {
        // Holds the HTML report file and per-data-source details.
        return processDetails;
    }

    /**
     * Sets the value of the processDetails property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModProcInfoType }
     *     
     */
    public void setProcessDetails(ModProcInfoType value) {
        // Null leaves the processDetails element absent from output.
        this.processDetails = value;
    }

    /**
     * Gets the value of the reportTitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReportTitle() {
        // Marshalled as an XML attribute, not an element.
        return reportTitle;
    }

    /**
     * Sets the value of the reportTitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReportTitle(String value) {
        // A null title leaves the attribute off entirely.
        this.reportTitle = value;
    }

    /**
     * Gets the value of the reportOperation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReportOperation() {
        // Marshalled as an XML attribute, not an element.
        return reportOperation;
    }

    /**
     * Sets the value of the reportOperation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReportOperation(String value) {
        // A null operation leaves the attribute off entirely.
        this.reportOperation = value;
    }

}
