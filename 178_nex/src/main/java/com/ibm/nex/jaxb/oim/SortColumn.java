package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SortColumn complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SortColumn", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed")
public class SortColumn
    extends OIMObject
{

    /**
     * order is null when the attribute is omitted. The setter accepts null as well, which removes
     * the attribute on output.
     */
    @XmlAttribute(name = "order")
    protected AscendingDescendingChoice order;

    /**
     * Gets the value of the order property.
     */
    public AscendingDescendingChoice getOrder() {
        return order;
    }

    /**
     * Sets the value of the order property.
     */
    public void setOrder(AscendingDescendingChoice value) {
        this.order = value;
    }

}
