package com.ibm.nex.xml.schema.common;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PropertyMapCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyMapCollection", propOrder = {
    "property"
})
public class PropertyMapCollection
{

    protected List<NameValueEntry> property;

    /**
     * Gets the value of the property property; the live list, created on first access.
     */
    public List<NameValueEntry> getProperty() {
        // Created on first read, so callers never see null. There is no setter; add entries to the
        // returned list.
        if (property == null) {
            property = new ArrayList<NameValueEntry>();
        }
        return this.property;
    }

}
