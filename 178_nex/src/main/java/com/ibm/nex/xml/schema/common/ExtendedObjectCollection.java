package com.ibm.nex.xml.schema.common;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExtendedObjectCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtendedObjectCollection", propOrder = {
    "extendedObject"
})
public class ExtendedObjectCollection
{

    protected List<ExtendedObject> extendedObject;

    /**
     * Gets the value of the extendedObject property; the live list, created on first access.
     */
    public List<ExtendedObject> getExtendedObject() {
        // Never returns null; items are added to this live list because no setter exists, and the
        // list's order is the element order written out.
        if (extendedObject == null) {
            extendedObject = new ArrayList<ExtendedObject>();
        }
        return this.extendedObject;
    }

}
