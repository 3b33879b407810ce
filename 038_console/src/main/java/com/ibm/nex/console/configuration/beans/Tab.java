/*
 * JAXB binds this class to the configuration schema's Tab type. Field access means the fields, not
 * the getters, are read and written, and propOrder fixes the element order from id through subtab.
 * Nested tabs in subtab let a tab hold a tree of any depth.
 */
package com.ibm.nex.console.configuration.beans;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A tab of the console: its place, title, the roles that see it and its subtabs (the JAXB
 * binding of the configuration schema's Tab type).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tab", propOrder = {
    "id",
    "title",
    "display",
    "position",
    "description",
    "className",
    "swf",
    "roles",
    "subtab"
})
@XmlSeeAlso({
    // XmlSeeAlso makes any JAXB context that binds Tab also bind ManagerConfiguration.Tab.
    ManagerConfiguration.Tab.class
})
public class Tab {

    @XmlElement(required = true)
    protected String id;
    @XmlElement(required = true)
    protected String title;
    @XmlElement(defaultValue = "false")
    protected boolean display;
    @XmlElement(required = true)
    protected BigInteger position;
    protected String description;
    protected String className;
    protected String swf;
    // A tab whose XML has no roles element keeps the initial value 31. JAXB builds the object
    // through its constructor before filling in only what the XML holds.
    protected Integer roles = 31;
    protected List<Tab> subtab;
 

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean value) {
        this.display = value;
    }

    public BigInteger getPosition() {
        return position;
    }

    public void setPosition(BigInteger value) {
        this.position = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String value) {
        this.className = value;
    }

    public String getSwf() {
        return swf;
    }

    public void setSwf(String value) {
        this.swf = value;
    }

    public Integer getRoles() {
        return roles;
    }

    public void setRoles(Integer value) {
        this.roles = value;
    }

    
    // The list is created lazily and returned live, so callers add subtabs through it. There is no
    // setter, and this getter never returns null.
    public List<Tab> getSubtab() {
        if (subtab == null) {
            subtab = new ArrayList<Tab>();
        }
        return this.subtab;
    }
}
