package com.ibm.nex.xml.schema.common;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequestOptionCollection complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestOptionCollection", propOrder = {
    "option"
})
public class RequestOptionCollection
{

    protected List<NameValueEntry> option;

    /**
     * Gets the value of the option property; the live list, created on first access.
     */
    public List<NameValueEntry> getOption() {
        // Created on first read and returned live, so options are added to the returned list. It
        // is never null after a read.
        if (option == null) {
            option = new ArrayList<NameValueEntry>();
        }
        return this.option;
    }

}
