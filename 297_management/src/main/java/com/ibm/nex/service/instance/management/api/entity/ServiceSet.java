/*
 * Maps a row of mgr_serviceset_instance: a named set with a version, a stop-on-failure flag, an
 * origin and an executed-by value. Two named queries each take one positional parameter:
 * getServiceSetById matches the primary key, and getServiceSetsByOrigin matches origin and can
 * return several rows. ServicesInSet rows refer to this id through their serviceset_id foreign
 * key. groupStatus sits outside this mapping and lives only on the object.
 */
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
 * ServiceSet Entity
 * 
 */
@Entity(name = "ServiceSet")
@Table(name = "mgr_serviceset_instance")
@NamedQueries( value = { 
        @NamedQuery ( name="getServiceSetById", sql="select * from mgr_serviceset_instance where id = ?" ),
        @NamedQuery ( name="getServiceSetsByOrigin", sql="select * from mgr_serviceset_instance where origin = ?")
} )
public class ServiceSet extends AbstractEntity implements IdentifiedObject {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";
	
    @PrimaryKey
    @Attribute(nullable = false)
    @Column(name="id")
	private String id;
	@Attribute(nullable = false)
	@Column(name="name")
	private String name;
	@Attribute
	@Column(name="version")
	private String version;
	// A new object reads false rather than null until the flag is set.
	@Attribute
	@Column(name="is_stop_on_failure")
	private Boolean isStopOnFailure = new Boolean ( false );
	// Origin and executedBy are trimmed and non-nullable, and origin is the value
	// getServiceSetsByOrigin matches against.
	@Attribute(nullable = false)
	@Column(name="origin", trim=true)
	private String origin;
	@Attribute(nullable = false)
	@Column(name="executed_by", trim=true)
	private String executedBy;
	// Carries no Attribute or Column annotation, so it is not one of the mapped columns, and its
	// setter assigns the field directly instead of going through setAttributeValue.
	private String groupStatus;
	
	
	public ServiceSet() {
		
	}
	
	/**
	 * Create a ServiceSet
	 * @param id
	 */
	public ServiceSet ( String id) {
	    setId ( id );
	}
	
	/**
	 * @return the id
	 */
	@Override
	public String getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	@Override
	public void setId(String id) {
	    setAttributeValue("id", id);
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		setAttributeValue("name", name);
	}
	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}
	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		setAttributeValue("version", version);
	}
	/**
	 * @return the isStopOnFailure
	 */
	public Boolean getIsStopOnFailure() {
		return isStopOnFailure;
	}
	/**
	 * @param isStopOnFailure the isStopOnFailure to set
	 */
	public void setIsStopOnFailure(Boolean isStopOnFailure) {
		setAttributeValue("isStopOnFailure", isStopOnFailure);
	}
	/**
	 * @param origin the origin to set
	 */
	public void setOrigin (String origin) {
        setAttributeValue("origin", origin);
	}
	
	public String getOrigin () {
	    return origin;
	}
	
	 /**
     * @param executedBy the executedBy to set
     */
    public void setExecutedBy (String executedBy) {
        setAttributeValue("executedBy", executedBy);
    }
    
	 /**
     * @return executedBy
     */
	public String getExecutedBy () {
	    return executedBy;
	}
	
	public String getGroupStatus() {
		return groupStatus;
	}

	public void setGroupStatus(String groupStatus) {
		this.groupStatus = groupStatus;
	}
}
