/*
 * Field-backed implementation of AddJavaScriptWizardContext that also extends PropertyContext, so
 * AddJavaScriptWizard can hand the same object to its name page as both types. Getters return the
 * fields as stored, except the two list getters, which create and keep an empty ArrayList when
 * their field is null. That lets callers such as AddJavaScriptWizard.addPages iterate the lists
 * without a null check. Lists passed to setters are kept by reference, so later changes made by
 * the caller show through here.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.properties.PropertyContext;

import java.util.ArrayList;
import java.util.List;

/**
 * This class stores the current context of the wizard
 * 
 */
public class AddJavaScriptWizardContextImpl extends PropertyContext implements AddJavaScriptWizardContext {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private String projectName;
	private List<Entity> updateEntities;
	private List<String> existingAttributes;
	private Attribute selectedAttribute;
	private String fileName;
	/**
	 * The name page combines this with the selected attribute's name to propose a file name such
	 * as "Cust_Email.js".
	 */
	private String serviceName;
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizardContext#getExistingAttributePaths()
	 */
	public List<String> getExistingAttributePaths() {
		// A setter given null resets the list, and the next call here creates a fresh empty one.
		if (existingAttributes == null) {
			existingAttributes = new ArrayList<String>();
		}
		return existingAttributes;
	}
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizardContext#getProjectName()
	 */
	public String getProjectName() {
		return projectName;
	}
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizardContext#getSelectedAttribute()
	 */
	public Attribute getSelectedAttribute() {
		return selectedAttribute;
	}
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizardContext#getUpdateEntities()
	 */
	public List<Entity> getUpdateEntities() {
		// Example: before setUpdateEntities is called, this returns an empty list, so the
		// attribute page gets a root with no entities.
		if (updateEntities == null) {
			updateEntities = new ArrayList<Entity>();
		}
		return updateEntities;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizardContext#setExistingAttributes(java.util.List)
	 */	
	public void setExistingAttributes(List<String> existingAttributes) {
		this.existingAttributes = existingAttributes;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizardContext#setProjectName(java.lang.String)
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizardContext#setSelectedAttribute(com.ibm.db.models.logical.Attribute)
	 */
	public void setSelectedAttribute(Attribute attribute) {
		// Stays null until an attribute is set; the name page and performFinish both check for
		// null before using it.
		selectedAttribute = attribute;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizardContext#setUpdateEntities(java.util.List)
	 */
	public void setUpdateEntities(List<Entity> updateEntities) {
		this.updateEntities = updateEntities;
	}
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizardContext#getJavaScriptFileName()
	 */
	public String getJavaScriptFileName() {
		return fileName;
	}
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizardContext#setJavaScriptFileName(java.lang.String)
	 */
	public void setJavaScriptFileName(String fileName) {
		// The name page sets this only for a name that passed all its checks, with .js appended,
		// and performFinish creates the file under this name.
		this.fileName = fileName;
	}
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizardContext#getServiceName()
	 */
	public String getServiceName() {
		return serviceName;
	}
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.AddJavaScriptWizardContext#setServiceName(java.lang.String)
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}	
}
