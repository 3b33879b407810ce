/*
 * Maps one row of CONSOLE2.USER_ROLE as a JPA entity, pairing a user name with a numeric role id.
 * The user name and role id form a composite primary key, which the nested UserRoleId class
 * mirrors. The ADMIN to OPERATOR constants give the role id stored for each role flag of a user.
 */
package com.ibm.nex.console.usermanagement.beans;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity 
@IdClass(UserRole.UserRoleId.class)
@Table(name = "CONSOLE2.USER_ROLE")    
public class UserRole  implements Serializable {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010";
	
	private static final long serialVersionUID = -2110738383390505029L;
	
	/**
	 * Role ids stored in the ROLEID column, 0 through 4. Changing a value would make rows already
	 * stored with that number read as a different role.
	 */
	public static final int ADMIN = 0;
	public static final int DBA = 1;
	public static final int LOB = 2;
	public static final int DESIGNER = 3;
	public static final int OPERATOR = 4;
	
    @Id 
   	@Column(name = "USER_NAME")    
    private String userName;

    @Id
   	@Column(name = "ROLEID")    
    private int roleId;
 
    public UserRole() {
    	
    }
    
    public UserRole(String userName, int roleId) {
        this.userName = userName;
        this.roleId   = roleId;
    }
    
    public String getUserName() {
        return this.userName;
    }
 
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getRoleId() {
        return this.roleId;
    }
 
    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }
    
	public String toString() {
        return getClass().getName() + "[userName=" + getUserName() +
        	   "," + " roleId=" + getRoleId() + "]";
    }
    
    /**
     * Adds the user name hash to the role id, with a null name counting as 0. For example, name
     * "x" (hash 120) with DESIGNER (3) gives 123. Equal entities always get the same sum, though
     * different pairs can collide.
     */
    public int hashCode() {
       return (getUserName() != null ? getUserName().hashCode() : 0)
    		  + getRoleId();
    }
 
    /**
     * Equal when both the user name and the role id match; role ids are compared as ints with ==.
     */
    public boolean equals(Object object) {
        if (this == object)
        	return true;
        if (object instanceof UserRole) {
        	UserRole other = (UserRole)object;
            return getUserName().equals(other.getUserName()) &&
            	   getRoleId() == other.getRoleId();
        }
        return false;
    }
    
    public static class UserRoleId implements Serializable {
		
        private static final long serialVersionUID = -6706462110558885787L;
 
        private String userName;
        private int roleId;
        
        public UserRoleId() {
        	
        }
        
        public UserRoleId(String userName, int roleId) {
        	this.userName = userName;
        	this.roleId	  = roleId;
        }
        
        public String getUserName() {
			return userName;
		}

		public int getRoleId() {
			return roleId;
		}

		public String toString() {
            return getClass().getName() + "[userName=" + getUserName() +
            	   "," + " roleId=" + getRoleId() + "]";
        }
        
        public int hashCode() {
           return (getUserName() != null ? getUserName().hashCode() : 0)
        		  + getRoleId();
        }
     
        public boolean equals(Object object) {
            if (this == object)
            	return true;
            if (object instanceof UserRoleId) {
            	UserRoleId other = (UserRoleId)object;
                return getUserName().equals(other.getUserName()) &&
                	   getRoleId() == other.getRoleId();
            }
            return false;
        }
	}
}
