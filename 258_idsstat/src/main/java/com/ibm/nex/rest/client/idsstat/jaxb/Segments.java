package com.ibm.nex.rest.client.idsstat.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type: the shared memory segments of an
 * Informix instance.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "segment"
})
@XmlRootElement(name = "segments")
public class Segments {

    protected List<Segment> segment;

    /**
     * Gets the value of the segment property: the live list.
     */
    public List<Segment> getSegment() {
        // Created lazily so the field stays null when no segment element arrived, yet callers
        // always get a list they can add to.
        if (segment == null) {
            segment = new ArrayList<Segment>();
        }
        // The live list, not a copy: additions and removals change what is marshalled.
        return this.segment;
    }

}
