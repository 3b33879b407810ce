/*
 * Stores name/value settings in dd_directory_properties, keyed by name, so each name has at most
 * one value. The getDefaultDirectories query fetches the row for a given name.
 */
package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "DirectoryProperty")
@Table(name = "dd_directory_properties")
@NamedQueries({
        // Binds one parameter, the property name. Because name is the primary key, the query
        // returns at most one row.
        @NamedQuery(name = "getDefaultDirectories", sql = "select * from " + "dd_directory_properties" + " where name = ?")})
public class DirectoryProperty extends AbstractEntity
{

    public static final String            COPYRIGHT                   = "\ufffd Copyright IBM Corp. 2011";

    
    @Attribute(nullable = false)
    @Column(name = "name", trim = true)
    @PrimaryKey
    private String name;
    
    @Attribute(nullable = false)
    @Column(name = "value", trim = true)
    private String value;
    
    
    public String getName() {
    	return name;
    }
	
	// Both setters go through setAttributeValue under the field's name rather than assigning the
	// field.
	public void setName(String name) {
		setAttributeValue("name", name);
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		setAttributeValue("value", value);
	}
}
