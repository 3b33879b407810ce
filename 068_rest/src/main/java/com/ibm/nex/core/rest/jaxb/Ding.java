package com.ibm.nex.core.rest.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with a fixed order: all dong elements are marshalled before all dynamo elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "dong",
        "dynamo"
})
@XmlRootElement(name = "ding")
public class Ding {

    // Required in the schema, but the field stays null until the getter or unmarshalling creates
    // the list.
    @XmlElement(required = true)
    protected List<Dong> dong;
    @XmlElement(required = true)
    protected List<Dynamo> dynamo;

	/**
	 * Gets the value of the dong property.
	 * 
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
        // Created lazily, so the getter never returns null and callers add items through the
        // returned list.
        if (dong == null) {
            dong = new ArrayList<Dong>();
        }
        return this.dong;
    }

	/**
	 * Gets the value of the dynamo property.
	 * 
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
        // Same lazy creation as getDong.
        if (dynamo == null) {
            dynamo = new ArrayList<Dynamo>();
        }
        return this.dynamo;
    }

}
