package com.ibm.nex.console.configuration.beans;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomTab complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CustomTab"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="title" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="display" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false" /&gt;
 *         &lt;element name="position" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="url" type="{http://www.w3.org/2001/XMLSchema}anyURI"/&gt;
 *         &lt;element name="className" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="swf" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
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
@XmlType(name = "CustomTab", propOrder = {
    "id",
    "title",
    "display",
    "position",
    "description",
    "url",
    "className",
    "swf",
    "roles"
})
public class CustomTab {

    // Required in the schema, but nothing in this class stops it being null when built in code.
    @XmlElement(required = true)
    protected String id;
    @XmlElement(required = true)
    protected String title;
    // A primitive, so an absent element unmarshals as false, matching the schema default.
    @XmlElement(defaultValue = "false")
    protected boolean display;
    // A BigInteger to match xs:integer, which has no size limit; it can be null if never set.
    @XmlElement(required = true)
    protected BigInteger position;
    // Optional element; null when absent and then omitted on output.
    protected String description;
    // Stored as a plain String; anyURI syntax is not checked here.
    @XmlElement(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String url;
    // Optional; stays null when the element is absent.
    protected String className;
    protected String swf;
    // 0x1f is 31, the schema default, so the five low bits are all set; a field default covers
    // objects built in code.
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
     * Gets the value of the url property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets the value of the url property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUrl(String value) {
        this.url = value;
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
        // A null value is accepted, and the roles element is then left out on output.
        this.roles = value;
    }

}
