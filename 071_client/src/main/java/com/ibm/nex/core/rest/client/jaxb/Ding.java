package com.ibm.nex.core.rest.client.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ibm.com/nex/xsd/test}dong"/>
 *         &lt;element ref="{http://www.ibm.com/nex/xsd/test}dynamo"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dong",
    "dynamo"
})
@XmlRootElement(name = "ding")
public class Ding {

    // Both lists are marked required, yet a freshly built Ding holds null here until the getter
    // runs; the schema rule is not enforced in Java.
    @XmlElement(required = true)
    protected List<Dong> dong;
    @XmlElement(required = true)
    protected List<Dynamo> dynamo;

    /**
     * Gets the value of the dong property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the dong property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDong().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Dong }
     * 
     * 
     */
    public List<Dong> getDong() {
        // Lazy creation means callers never see null, so an unmarshalled document with no dong
        // elements still yields an empty list.
        if ( dong == null ) {
            dong = new ArrayList<Dong>( );
        }
        // The live list is returned, so adding or removing items changes what this object
        // marshals.
        return this.dong;
    }

    /**
     * Gets the value of the dynamo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the dynamo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDynamo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Dynamo }
     * 
     * 
     */
    public List<Dynamo> getDynamo() {
        // Same lazy rule as getDong: an empty list, never null, once this getter has been called.
        if ( dynamo == null ) {
            dynamo = new ArrayList<Dynamo>( );
        }
        return this.dynamo;
    }

}
