package com.ibm.nex.service.instance.management.api.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * Service Instance Options entity
 * 
 */
@Entity(name = "ServiceInstanceOptions")
@Table(name = "mgr_service_instance_options")
@NamedQueries ( { 
    // Both queries bind one parameter, the instance id; since instance_id is the key, the find
    // returns at most one row.
    @NamedQuery ( name=ServiceInstanceOptions.FIND_INSTANCE_OPTIONS_BY_ID, sql="select * from mgr_service_instance_options where instance_id=?"),
    @NamedQuery ( name="deleteInstanceOptionsByInstanceId", sql="delete from mgr_service_instance_options where instance_id=?")
} )
public class ServiceInstanceOptions extends AbstractEntity {

	// Finder names below must match the @NamedQuery names declared on the class.
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";
    /**
     * Finds an Instance Options object by its ID.
     */
    public static final String FIND_INSTANCE_OPTIONS_BY_ID = "findInstanceOptionsById";
    
    
    // The instance id is the sole primary key, so each instance has at most one options row.
    @Attribute(nullable = false)
    @Column(name="instance_id")
    @PrimaryKey
    private String instanceID;
    // Opaque serialized options; required, so clearing options means deleting the row via
    // deleteInstanceOptionsByInstanceId rather than storing null.
    @Attribute(nullable = false)
    @Column(name = "options")
    private byte[] options;
    
    /**
     * Sets the instance ID.
     * @param instanceID The instance ID.
     */
    public void setInstanceID ( String instanceID ) {
        setAttributeValue("instanceID", instanceID);
    }
    
    /**
     * Gets the instance ID.
     * 
     * @return The instance ID.
     */
    public String getInstanceID() {
        return instanceID;
    }
    
    /**
     * Sets the options.
     * 
     * @param options A byte array representing the instance 
     * options.
     */
    public void setOptions ( byte[] options ) {
        setAttributeValue("options", options);
    }
    
    /**
     * Gets the options.
     * 
     * @return A byte array representing the instance 
     * options.
     */
    public byte[] getOptions() {
        return options;
    }
}
