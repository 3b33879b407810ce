/*
 * Maps one row of CONSOLE2.GROUP_SERVICE, which pairs a group id with a service id; the pair
 * together is the row's key. JPA identifies rows through the nested GroupServiceId named in
 * @IdClass, whose fields must match the @Id fields here in name and type. Both classes build the
 * same text form and the same hash from the two values.
 */
package com.ibm.nex.console.groupmanagement.beans;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

/**
 * 
 * JPA class for GROUP_SERVICE table.
 *
 */
@Entity
@Table(name="CONSOLE2.GROUP_SERVICE")
@IdClass(GroupService.GroupServiceId.class)
public class GroupService implements Serializable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";  

	/**
	 * groupId and serviceId together form the composite key; neither one alone identifies a row.
	 */
	@Id
  	@Column(name = "GROUP_ID")
    private String groupId;

	@Id
  	@Column(name = "SERVICE_ID")
  	private int serviceId;
	
	private static final long serialVersionUID = -2405165420628114970L; 
	
    /**
     * JPA needs this no-argument constructor to build instances when it loads rows.
     */
    public GroupService() {
    }
    public GroupService(String groupId, int serviceId) {
        this.groupId = groupId;
        this.serviceId = serviceId;
    }
    
    public String getGroupId() {
        return this.groupId;
    }
 
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
 
    public int getServiceId() {
        return this.serviceId;
    }
 
    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getName()).append("[");
        builder.append("groupId=").append(getGroupId()).append(",");
        builder.append(" serviceId=").append(getServiceId()).append("]");
        return builder.toString();       
    }
 
    @Override
    public int hashCode() {
        // The hash is the group id's hash plus the service id, and a null group id counts as 0.
        // For example, a null group id with service 7 gives 7.
        int hash = 0;
        hash += (getGroupId() != null ? getGroupId().hashCode() : 0);
        hash += getServiceId();
        return hash;
    }
 
    @Override
    public boolean equals(Object object) {
        // This counts as equal only to itself or to a GroupServiceId holding the same group id and
        // service id; any other object is unequal. A null group id here throws
        // NullPointerException.
        if(this == object) {
            return true;
        }
        if (object instanceof GroupServiceId) {
        	GroupServiceId other = (GroupServiceId) object;
        	if (!(getGroupId().equals(other.getGroupId())) || getServiceId() != other.getServiceId()) return false; 
        	return true;
        }
        return false;
    }
    
    public static class GroupServiceId implements Serializable {
		private static final long serialVersionUID = -471983570802668832L;
    	private String groupId;
		private int serviceId;
    	
        public GroupServiceId() {
        }
        public GroupServiceId(String groupId, int serviceId) {
            this.groupId = groupId;
            this.serviceId = serviceId;
        }
        
        public String getGroupId() {
            return this.groupId;
        }
        
        public int getServiceId() {
            return this.serviceId;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(getClass().getName()).append("[");
            builder.append("groupId=").append(getGroupId()).append(",");
            builder.append(" serviceId=").append(getServiceId()).append("]");
            return builder.toString();       
        }
     
        @Override
        public int hashCode() {
            // Same formula as the entity's hashCode, so an entity and a key with equal values hash
            // alike.
            int hash = 0;
            hash += (getGroupId() != null ? getGroupId().hashCode() : 0);
            hash += getServiceId();
            return hash;
        }
     
        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            }
            // Two keys are equal when both the group id and the service id match; a null group id
            // on this key throws NullPointerException.
            if (object instanceof GroupServiceId) {
            	GroupServiceId other = (GroupServiceId) object;
            	if (!(getGroupId().equals(other.getGroupId())) || getServiceId() != other.getServiceId()) return false; 
            	return true;
            }
            return false;
        }

    }
	
}
