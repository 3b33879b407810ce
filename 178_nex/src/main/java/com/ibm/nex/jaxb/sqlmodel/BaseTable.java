package com.ibm.nex.jaxb.sqlmodel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BaseTable complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BaseTable">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.eclipse.org/datatools/modelbase/sql/tables}Table">
 *       &lt;sequence>
 *         &lt;element name="constraints" type="{http://www.eclipse.org/datatools/modelbase/sql/constraints}TableConstraint" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="referencingForeignKeys" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseTable", namespace = "http:///org/eclipse/datatools/modelbase/sql/tables.ecore", propOrder = {
        "constraints"
})
@XmlSeeAlso({
        // Lets JAXB bind the concrete table types for this abstract base.
        PersistentTable.class,
        TemporaryTable.class
})
public abstract class BaseTable extends Table {

    // Constraints are nested elements and are written in the order of the list.
    protected List<TableConstraint> constraints;
    // Written as one space-separated attribute, so each key reference must hold no spaces.
    @XmlAttribute(name = "referencingForeignKeys")
    protected List<String> referencingForeignKeys;

    /**
     * Gets the value of the constraints property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the constraints property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConstraints().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TableConstraint }
     * 
     * 
     */
    public List<TableConstraint> getConstraints() {
        if (constraints == null) {
            constraints = new ArrayList<TableConstraint>();
        }
        return this.constraints;
    }

    /**
     * Gets the value of the referencingForeignKeys property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the referencingForeignKeys property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getReferencingForeignKeys().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getReferencingForeignKeys() {
        // Lazily created and live; an empty list is left out of the output.
        if (referencingForeignKeys == null) {
            referencingForeignKeys = new ArrayList<String>();
        }
        return this.referencingForeignKeys;
    }

}
