/*
 * Maps one row of the OPTIM_USER_REGISTRY table to a directory entity whose JSON content is
 * optional, exposing a user's id, name, email and active flag. Each named query selects whole rows
 * by one column, using ${schema} and column placeholders, and the public constants repeat the
 * query names so callers can refer to them. The active flag is kept as the string "t" or "f" in
 * the IS_ACTIVE column and turned into a boolean by its accessors.
 */
package com.ibm.nex.dsi.security.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Entity bean for UserRegistry objects
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "UserRegistry")
@Table(name = "OPTIM_USER_REGISTRY")
@ContentTable(name = "OPTIM_CONFIG_CONTENT")
@NamedQueries(
		{
			@NamedQuery(name = "findAllUsers", sql = "SELECT * FROM ${schema}.OPTIM_USER_REGISTRY"),
			@NamedQuery(name = "findUserByUserId", sql = "SELECT * FROM  ${schema}.OPTIM_USER_REGISTRY WHERE USER_ID=${USER_ID}"),
			@NamedQuery(name = "findUserByName", sql = "SELECT * FROM  ${schema}.OPTIM_USER_REGISTRY WHERE USER_NAME=${USER_NAME}"),
			@NamedQuery(name = "findAllActiveUsers", sql = "SELECT * FROM ${schema}.OPTIM_USER_REGISTRY WHERE IS_ACTIVE=${IS_ACTIVE}")
		})
public class UserRegistry extends AbstractDirectoryIdContentEntity<JSONDirectoryContent> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$

    // Each constant must stay equal to the name of one NamedQuery declared on the class, since the
    // two are only linked by matching strings.
    public static final String USER_REGISTRY_GET_ALL_USERS ="findAllUsers";
    public static final String USER_REGISTRY_GET_USER_BY_USERID ="findUserByUserId";
    public static final String USER_REGISTRY_GET_USER_BY_NAME ="findUserByName";
    public static final String USER_REGISTRY_GET_ALL_ACTIVE_USERS ="findAllActiveUsers";

        @Attribute
        @Column(name="USER_ID")
        private String userId;


        @Attribute
        @Column(name="USER_NAME")
        private String userName;

        @Attribute
        @Column(name="USER_EMAIL")
        private String userEmail;

        // Defaults to "f", so a newly built entry reads as inactive until setIsActive(true) is
        // called.
        @Attribute
        @Column(name="IS_ACTIVE")
        private String isActive = "f";

	// Content is marked as not required, so a user row can exist without any JSON directory
	// content.
	public UserRegistry() {
		super(JSONDirectoryContent.class);
		setContentRequired(false);
	}
	
    public String getUserId() {
    	return userId;
    }

    // The id and name setters go through setAttributeValue with the field name instead of
    // assigning the field, so the string passed must match the field name exactly.
    public void setUserId(String value) {
    	setAttributeValue("userId", value);
    }

    public String getUserName() {
    	return userName;
    }

    public void setUserName(String value) {
    	setAttributeValue("userName", value);
    }

    public String getUserEmail() {
    	return userEmail;
    }

    public void setUserEmail(String userEmail) {
    	this.userEmail = userEmail;
    }
    
    /**
     * Maps the stored flag ("t"/"f") to a boolean; any other value counts as inactive.
     */
    public boolean getIsActive() {
    	if(isActive.equalsIgnoreCase("t")) {
    		return true;
    	} else if (isActive.equalsIgnoreCase("f")) {
    		return false;
    	} else {
    		return false;
    	}
    }
    
    // Writes only "t" or "f", the two values that getIsActive maps explicitly.
    public void setIsActive(boolean value) {
    	if(value){
    		setAttributeValue("isActive", "t");
    	}else {
    		setAttributeValue("isActive", "f");
    	}
    }

}
