package com.ibm.nex.jaxb.sqlmodel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReferenceConstraint complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReferenceConstraint", namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore")
@XmlSeeAlso({
    // Listing the concrete constraint kinds lets JAXB pick the right subclass when reading the
    // constraints namespace.
    ForeignKey.class,
    UniqueConstraint.class
})
public abstract class ReferenceConstraint
    extends TableConstraint
{

    // Required by the schema, yet nothing enforces it here: the field stays null until first read
    // or until JAXB fills it.
    @XmlAttribute(name = "members", required = true)
    protected List<String> members;

    /**
     * Gets the value of the members property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the members property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMembers().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getMembers() {
        // Created lazily, so callers never see null, and an empty list is what an object with no
        // members returns.
        if (members == null) {
            members = new ArrayList<String>();
        }
        return this.members;
    }

}
