package com.ibm.nex.configuration.manager.entity;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element of the configuration document; child order in XML follows propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "environment",
    "dialog",
    "tab",
    "customTab",
    "dashboardTab"
})
@XmlRootElement(name = "managerConfiguration")
public class ManagerConfiguration {

    @XmlElement(required = true)
    protected Environment environment;
    // Required in the schema, yet an empty list is still marshalled without complaint here.
    @XmlElement(required = true)
    protected List<Dialog> dialog;
    // Holds ManagerConfiguration.Tab, the nested subclass below, not the top-level Tab type.
    @XmlElement(required = true)
    protected List<Tab> tab;
    protected List<CustomTab> customTab;
    // Optional and single-valued; null when the document has no dashboardTab element.
    protected DashboardTab dashboardTab;

    /**
     * Gets the value of the environment property.
     * 
     * @return
     *     possible object is
     *     {@link Environment }
     *     
     */
    public Environment getEnvironment() {
        return environment;
    }

    /**
     * Sets the value of the environment property.
     * 
     * @param value
     *     allowed object is
     *     {@link Environment }
     *     
     */
    public void setEnvironment(Environment value) {
        this.environment = value;
    }

    /**
     * Gets the value of the dialog property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dialog property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDialog().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Dialog }
     * 
     * 
     */
    public List<Dialog> getDialog() {
        // Lazily created so the result is never null; the returned list is the stored one, so
        // edits change this object.
        if (dialog == null) {
            dialog = new ArrayList<Dialog>();
        }
        return this.dialog;
    }

    /**
     * Gets the value of the tab property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tab property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTab().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ManagerConfiguration.Tab }
     * 
     * 
     */
    public List<Tab> getTab() {
        // Same lazy creation; add ManagerConfiguration.Tab instances, since the list is typed to
        // the nested class.
        if (tab == null) {
            tab = new ArrayList<Tab>();
        }
        return this.tab;
    }

    /**
     * Gets the value of the customTab property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the customTab property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCustomTab().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CustomTab }
     * 
     * 
     */
    public List<CustomTab> getCustomTab() {
        // Lazily created; stays empty when the document has no customTab elements.
        if (customTab == null) {
            customTab = new ArrayList<CustomTab>();
        }
        return this.customTab;
    }

    /**
     * Gets the value of the dashboardTab property.
     * 
     * @return
     *     possible object is
     *     {@link DashboardTab }
     *     
     */
    public DashboardTab getDashboardTab() {
        return dashboardTab;
    }

    /**
     * Sets the value of the dashboardTab property.
     * 
     * @param value
     *     allowed object is
     *     {@link DashboardTab }
     *     
     */
    public void setDashboardTab(DashboardTab value) {
        this.dashboardTab = value;
    }


    /**
     * 
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{}Tab">
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Tab
        extends com.ibm.nex.configuration.manager.entity.Tab
    {


    }

}
