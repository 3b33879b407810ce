/*
 * Maps one row of the CONSOLE2.USER_GROUP table as a JPA entity, linking a user name to a group
 * id. The two columns together form the primary key. The nested UserGroupId class carries the same
 * pair as the composite identity that JPA uses to find and compare rows.
 */
package com.ibm.nex.console.usermanagement.beans;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity 
@IdClass(UserGroup.UserGroupId.class)
@Table(name = "CONSOLE2.USER_GROUP")    
public class UserGroup implements Serializable {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010";
	
	private static final long serialVersionUID = -7327607166678344137L;
 
    /**
     * First half of the composite key; JPA requires UserGroupId to have a field with this same
     * name and type.
     */
    @Id 
   	@Column(name = "USER_NAME")    
    private String userName;
 
    @Id 
    @Column(name = "GROUP_ID")    
    private String groupId;
 
    /**
     * JPA needs this no-argument constructor to build instances when it loads rows.
     */
    public UserGroup() {
    	
    }
    
    public UserGroup(String userName, String groupId) {
        this.userName = userName;
        this.groupId 	= groupId;
    }
    
    public String getUserName() {
        return this.userName;
    }
 
    public void setUserName(String userName) {
        this.userName = userName;
    }
 
    public String getGroupId() {
        return this.groupId;
    }
 
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

	public String toString() {
        return getClass().getName() + "[userName=" + getUserName() + "," +
    		" groupId=" + getGroupId() + "]";
    }
    
    /**
     * Adds the two string hashes, with a null field counting as 0, so entities that equals treats
     * as equal get the same hash. Because the sum ignores order, swapping the two values gives the
     * same hash.
     */
    public int hashCode() {
       return (getUserName() != null ? getUserName().hashCode() : 0) +
    		  (getGroupId() != null ? getGroupId().hashCode() : 0);
    }
 
    /**
     * Equal only when both the user name and the group id match. A UserGroupId holding the same
     * values is not equal, because the type check is for UserGroup.
     */
    public boolean equals(Object object) {
        if (this == object)
        	return true;
        if (object instanceof UserGroup) {
        	UserGroup other = (UserGroup)object;
            return getUserName().equals(other.getUserName()) &&
            	   getGroupId().equals(other.getGroupId());
        }
        return false;
    }
    
    public static class UserGroupId implements Serializable {
		
        private static final long serialVersionUID = -8372829148101031207L;
 
        private String userName;
        private String groupId;
        
        public UserGroupId() {
        	
        }
        
        public UserGroupId(String userName, String groupId) {
        	this.userName 	= userName;
        	this.groupId	= groupId;
        }
        
        public String getUserName() {
			return userName;
		}

		public String getGroupId() {
			return groupId;
		}

		public String toString() {
            return getClass().getName() + "[userName=" + getUserName() + "," +
        		" groupId=" + getGroupId() + "]";
        }
        
        public int hashCode() {
           return (getUserName() != null ? getUserName().hashCode() : 0) +
        		  (getGroupId() != null ? getGroupId().hashCode() : 0);
        }
     
        public boolean equals(Object object) {
            if (this == object)
            	return true;
            if (object instanceof UserGroupId) {
            	UserGroupId other = (UserGroupId)object;
                return getUserName().equals(other.getUserName()) &&
                	   getGroupId().equals(other.getGroupId());
            }
            return false;
        }
	}
}
