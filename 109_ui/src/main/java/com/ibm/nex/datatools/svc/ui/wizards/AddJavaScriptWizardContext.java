/*
 * Contract for the shared state of the add-JavaScript wizard: project name, service name, entities
 * offered for selection, existing attribute paths, chosen attribute and target file name, each
 * with a getter and a setter.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import java.util.List;

public interface AddJavaScriptWizardContext {
	
	static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	String getProjectName();			
	/**
	 * Paired with setExistingAttributes, which takes the same list of strings.
	 */
	List<String> getExistingAttributePaths();			
	List<Entity> getUpdateEntities();			
	Attribute getSelectedAttribute();			
	String getJavaScriptFileName();		
	String getServiceName();
	
	void setProjectName(String projectName);
	void setUpdateEntities(List<Entity> updateEntities);
	void setExistingAttributes(List<String> existingAttributes);		
	void setSelectedAttribute(Attribute selectedAttribute);
	void setJavaScriptFileName(String fileName);	
	void setServiceName(String serviceName);
}
