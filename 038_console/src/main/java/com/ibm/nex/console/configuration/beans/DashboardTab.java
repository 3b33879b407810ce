package com.ibm.nex.console.configuration.beans;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DashboardTab complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DashboardTab"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="title" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="display" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" /&gt;
 *         &lt;element name="position" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="className" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="swf" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="rows" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="columns" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="panel" type="{http://schemas.example/managerConfiguration}Panel" maxOccurs="unbounded"/&gt;
 *         &lt;element name="roles" type="{http://www.w3.org/2001/XMLSchema}int" default="31" /&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DashboardTab", propOrder = {
    "id",
    "title",
    "display",
    "position",
    "description",
    "className",
    "swf",
    "rows",
    "columns",
    "panel",
    "roles"
})
public class DashboardTab {

    @XmlElement(required = true)
    protected String id;
    @XmlElement(required = true)
    protected String title;
    // A primitive, so an absent element reads as false.
    @XmlElement(defaultValue = "false")
    protected boolean display;
    @XmlElement(required = true)
    protected BigInteger position;
    protected String description;
    protected String className;
    protected String swf;
    // Required in the schema along with columns; this class does not check that either one is
    // positive.
    @XmlElement(required = true)
    protected BigInteger rows;
    @XmlElement(required = true)
    protected BigInteger columns;
    // Required, but the list is created lazily and may be empty, which the schema's single
    // required entry would reject.
    @XmlElement(required = true)
    protected List<Panel> panel;
    // Same default as CustomTab: 31, with the five low bits set.
    protected Integer roles = 0x1f;

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the display property.
     * 
     */
    public boolean isDisplay() {
        return display;
    }

    /**
     * Sets the value of the display property.
     * 
     */
    public void setDisplay(boolean value) {
        this.display = value;
    }

    /**
     * Gets the value of the position property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPosition() {
        return position;
    }

    /**
     * Sets the value of the position property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPosition(BigInteger value) {
        this.position = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the className property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClassName() {
        return className;
    }

    /**
     * Sets the value of the className property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClassName(String value) {
        this.className = value;
    }

    /**
     * Gets the value of the swf property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSwf() {
        return swf;
    }

    /**
     * Sets the value of the swf property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSwf(String value) {
        this.swf = value;
    }

    /**
     * Gets the value of the rows property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getRows() {
        return rows;
    }

    /**
     * Sets the value of the rows property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setRows(BigInteger value) {
        this.rows = value;
    }

    /**
     * Gets the value of the columns property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getColumns() {
        return columns;
    }

    /**
     * Sets the value of the columns property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setColumns(BigInteger value) {
        this.columns = value;
    }

    /**
     * Gets the value of the panel property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the panel property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPanel().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Panel }
     * 
     * 
     */
    public List<Panel> getPanel() {
        // Creates the list on first access, so callers never get null and their additions stay in
        // this object.
        if (panel == null) {
            panel = new ArrayList<Panel>();
        }
        return this.panel;
    }

    /**
     * Gets the value of the roles property.
     * 
     */
    public Integer getRoles() {
        return roles;
    }

    /**
     * Sets the value of the roles property.
     * 
     */
    public void setRoles(Integer value) {
        // A null value is accepted, and roles is then left out on output.
        this.roles = value;
    }

}
