package com.ibm.nex.console.configuration.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="environment" type="{http://schemas.example/managerConfiguration}Environment"/&gt;
 *         &lt;element name="dialog" type="{http://schemas.example/managerConfiguration}Dialog" maxOccurs="unbounded"/&gt;
 *         &lt;element name="tab" maxOccurs="unbounded"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;extension base="{http://schemas.example/managerConfiguration}Tab"&gt;
 *               &lt;/extension&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="customTab" type="{http://schemas.example/managerConfiguration}CustomTab" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="dashboardTab" type="{http://schemas.example/managerConfiguration}DashboardTab" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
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

    // Required in the schema, but may still be null on an object built in code.
    @XmlElement(required = true)
    protected Environment environment;
    // Required, but the list is created lazily and may end up empty.
    @XmlElement(required = true)
    protected List<Dialog> dialog;
    // Holds the nested Tab subtype that marshals the anonymous tab element, not the base Tab.
    @XmlElement(required = true)
    protected List<ManagerConfiguration.Tab> tab;
    // Optional and repeatable; the list is created on first access.
    protected List<CustomTab> customTab;
    // Optional single element; null when absent.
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
        // Creates the list lazily so callers get a live, non-null list to edit.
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
    public List<ManagerConfiguration.Tab> getTab() {
        // Creates the list lazily so callers get a live, non-null list to edit.
        if (tab == null) {
            tab = new ArrayList<ManagerConfiguration.Tab>();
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
        // Creates the list lazily so callers get a live, non-null list to edit.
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
     * <p>Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained within
     * this class.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;extension base="{http://schemas.example/managerConfiguration}Tab"&gt;
     *     &lt;/extension&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Tab
        extends com.ibm.nex.console.configuration.beans.Tab
    {


    }

}
