/*
 * JAXB root element proxies, whose field-mapped proxy list is written as repeated proxy elements.
 * The list is created lazily on the first getProxy call, and callers fill it by adding to the
 * returned list.
 */
package com.ibm.nex.bridge.rest.resource.rr.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "proxy" })
@XmlRootElement(name = "proxies")
public class Proxies {

    @XmlElement(required = true)
    protected List<String> proxy;

    public List<String> getProxy() {
        if (proxy == null) {
            proxy = new ArrayList<String>();
        }
        return this.proxy;
    }

}
