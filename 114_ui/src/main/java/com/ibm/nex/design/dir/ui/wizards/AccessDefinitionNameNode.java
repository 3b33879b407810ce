/*
 * Holds the name, description and last-modified text of an access definition for display as a
 * folder tree node, together with the access definition itself when built from one. The entity
 * constructor copies these values once, so later changes to the entity do not show here. The
 * string constructor leaves the access definition null.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;

public class AccessDefinitionNameNode extends FolderAccessDefinitionTableTreeNode {

    public static final String COPYRIGHT = "\u00a9 Copyright Acme Software Co. 2013";

    private String accessDefinitionName;
    private String description;
    private String lastModified;
    private OptimAccessDefinition accessDefinition;
    
    public void setAccessDefintionName(String name) {
        this.accessDefinitionName = name;
    }
    
    public String getAccessDefinitionName() {
        return accessDefinitionName;
    }
    
    /**
     * The argument must not be null, since its getters are called directly.
     */
    public AccessDefinitionNameNode(OptimAccessDefinition accessDefinition) {
    	
    	setAccessDefinition(accessDefinition);
    	
    	this.accessDefinitionName = accessDefinition.getName();
    	
        this.description = accessDefinition.getDescription();
        
        // A missing update time leaves lastModified null; otherwise it holds the timestamp's
        // toString form.
        if(accessDefinition.getUpdateTime()!=null){
        	this.lastModified = accessDefinition.getUpdateTime().toString();
        }
    }
    
    public AccessDefinitionNameNode(String name, String description, String lastModified) {
    	this.accessDefinitionName = name;
    	this.description = description;
    	this.lastModified = lastModified;
    }
    
    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
    
    public String getLastModified() {
        return this.lastModified;
    }
    
    
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }


	public void setAccessDefinition(OptimAccessDefinition accessDefinition) {
		this.accessDefinition = accessDefinition;
	}


	public OptimAccessDefinition getAccessDefinition() {
		return accessDefinition;
	}
    
}
