/*
 * Stand-in for the data tools' nature of data design projects (nature id
 * com.ibm.datatools.core.ui.DatabaseDesignNature, which the suite's wizards and explorer content
 * test), which no registry serves. It marks the project; configuring it adds nothing.
 */
package com.ibm.datatools.core.ui;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;

public class DatabaseDesignNature implements IProjectNature {

	public static final String NATURE_ID = "com.ibm.datatools.core.ui.DatabaseDesignNature";

	private IProject project;

	public void configure() {
	}

	public void deconfigure() {
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}
}
