package com.ibm.nex.jaxb.sqlmodel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EModelElement complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="EModelElement">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.eclipse.org/emf/2002/Ecore}eAnnotations" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EModelElement", namespace = "http://www.eclipse.org/emf/2002/Ecore", propOrder = { "eAnnotations" })
@XmlSeeAlso({
        // Root of this type hierarchy; the listed subclasses are needed for JAXB to pick concrete
        // types.
        EFactory.class,
        EAnnotation.class,
        ENamedElement.class
})
public abstract class EModelElement {

    protected List<EAnnotation> eAnnotations;

    /**
     * Gets the value of the eAnnotations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the eAnnotations property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getEAnnotations().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EAnnotation }
     * 
     * 
     */
    public List<EAnnotation> getEAnnotations() {
        // Created on first access so subclasses and callers can always append annotations.
        if (eAnnotations == null) {
            eAnnotations = new ArrayList<EAnnotation>();
        }
        return this.eAnnotations;
    }

}
