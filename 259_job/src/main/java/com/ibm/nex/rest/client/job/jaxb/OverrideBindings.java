package com.ibm.nex.rest.client.job.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type: the override bindings a job is started with, each one
 * the serialized policy model.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "overrideBinding"
})
@XmlRootElement(name = "overrideBindings")
public class OverrideBindings {

    // Each entry is one whole serialized policy model, written as one overrideBinding element.
    protected List<String> overrideBinding;

    /**
     * Gets the value of the overrideBinding property: the live list.
     */
    public List<String> getOverrideBinding() {
        // Created lazily so callers never get null. It is returned live, because bindings are
        // added through it.
        if (overrideBinding == null) {
            overrideBinding = new ArrayList<String>();
        }
        return this.overrideBinding;
    }

}
