/*
 * Holds a project name through a getter and a setter.
 */
package com.ibm.nex.datatools.models.u.wizards;

public interface ProjectNameProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";
	public String getProjectName();

	public void setProjectName(String projectName);

}
