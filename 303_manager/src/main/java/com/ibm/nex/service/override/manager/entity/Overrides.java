package com.ibm.nex.service.override.manager.entity;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Overrides class represents a list of override entries
 * for a service, such that individual entries can be looked
 * up by UUID. 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "overrideEntries" })
@XmlRootElement(name = "overrides")
public class Overrides {

    // required=true only affects schema generation; an empty list still marshals as an overrides
    // element with no entries.
    @XmlElement(required = true)
    protected List<OverrideEntry> overrideEntries;

    /**
     * This method retrieves a list of override entries defined for this Overrides. If the list does not yet exist, 
     * then it is created
     * 
     * @return the list of override entries defined for this Overrides
     */
    public List<OverrideEntry> getOverrideEntries() {
        // Created lazily so callers can add entries straight to the returned list; the getter
        // never returns null, even when unmarshalled XML carried no entries.
        if (overrideEntries == null) {
        	overrideEntries = new ArrayList<OverrideEntry>();
        }
        return this.overrideEntries;
    }
    
    /**
     * This method retrieves an override entry with the specified UUID associated
     * with the Overrides
     * 
     * @param uuid
     * @return the matching entry, or null if there is none
     */
    public OverrideEntry getOverrideEntry(String uuid){
    	
    	for(OverrideEntry entry : this.getOverrideEntries()){
    		// Linear scan that returns the first match, so with duplicate UUIDs the later entries
    		// are never found. An entry whose UUID is null throws here, while a null argument
    		// simply matches nothing.
    		if (entry.getUuid().equals(uuid)){
    			return entry;
    		}    			
    	}    		
    	return null;
    }

}
