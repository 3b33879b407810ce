/*
 * JAXB-bound bean for a dong element in this package's namespace, holding one required doohickey
 * child as a String; field access means JAXB reads and writes the field directly, and the getter
 * and setter are plain pass-throughs.
 */
package com.ibm.nex.core.rest.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "doohickey"
})
@XmlRootElement(name = "dong")
public class Dong {

    @XmlElement(required = true)
    protected String doohickey;

    /**
     * Gets the value of the doohickey property.
     * 
     */
    public String getDoohickey() {
        return doohickey;
    }

    /**
     * Sets the value of the doohickey property.
     * 
     */
    public void setDoohickey(String value) {
        this.doohickey = value;
    }

}
