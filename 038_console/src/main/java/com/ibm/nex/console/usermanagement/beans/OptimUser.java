package com.ibm.nex.console.usermanagement.beans;

import com.ibm.nex.console.groupmanagement.beans.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean carrying a user's name, one flag per role and the groups the user belongs to; the flags map
 * onto the UserRole constants when roles are written.
 */
public class OptimUser  {
	
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2011";
	
	private String name;		// The name of the user
	private boolean admin;		// True means admin role, false means no admin role
	private boolean dba;		// True means dba role, false means no dba role
	private boolean lob;		// True means lob role, false means no lob role
	private boolean designer;	// True means designer role, false means no designer role
	private boolean operator;	// True means operator role, false means no operator role
	private List<Group> groups = new ArrayList<Group>();	// Groups to which the user is a member
	
	public OptimUser() {
		
	}
	 
	/**
	 * The groups list is stored as given, so the caller and this object share it afterwards.
	 */
	public OptimUser(String name, boolean admin, boolean dba, boolean lob, boolean designer, boolean operator, List<Group> groups) {
		this.name		= name;
		this.admin		= admin;
		this.dba 		= dba;
		this.lob 		= lob;
		this.designer 	= designer;
		this.operator	= operator;
		this.groups 	= groups;
	}
	
	public String getName() {
        return this.name;
    }
 
    public void setName(String name) {
        this.name = name;
    }
 
    public boolean getAdmin() {
        return this.admin;
    }
 
    public void setAdmin(boolean admin) {
        this.admin = admin;
    }
 
    public boolean getDba() {
        return this.dba;
    }
 
    public void setDba(boolean dba) {
        this.dba = dba;
    }
    
    public boolean getLob() {
        return this.lob;
    }
 
    public void setLob(boolean lob) {
        this.lob = lob;
    }

    public boolean getDesigner() {
        return this.designer;
    }
 
    public void setDesigner(boolean designer) {
        this.designer = designer;
    }

    public boolean getOperator() {
        return this.operator;
    }
 
    public void setOperator(boolean operator) {
        this.operator = operator;
    }

    public List<Group> getGroups() {
        return this.groups;
    }
 
    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

	public String toString() {
        return getClass().getName() + "[name=" + getName() + "," +
    		" admin=" + getAdmin() + "," +
    		" dba=" + getDba() + "," +
    		" lob=" + getLob() + "," +
    		" designer=" + getDesigner() + "," +
    		" operator=" + getOperator() + "," +
    		" groups=" + getGroups() + "]";
    }
    
    /**
     * Hashes on the name only, matching equals; a user with no name hashes to 0.
     */
    public int hashCode() {
       return (getName() != null ? getName().hashCode() : 0);
    }
 
    /**
     * Two users are equal when their names match, whatever their roles or groups. A null name on
     * this object throws NullPointerException when compared with another OptimUser.
     */
    public boolean equals(Object object) {
        if (this == object)
        	return true;
        if (object instanceof OptimUser) {
        	OptimUser other = (OptimUser)object;
            return getName().equals(other.getName());
        }
        return false;
    }
}
