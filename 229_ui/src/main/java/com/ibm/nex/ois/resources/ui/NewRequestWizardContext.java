/*
 * Holds mutable state that the pages of a request wizard share. Each page writes its choices
 * through the setters, and later pages or the finishing wizard read them back. The class is
 * abstract, and subclasses add the values of one kind of request. It also serves the model
 * wizards' pages as their project name, logical model and data access plan provider, and it keeps
 * the list of plan creation pages so that one call can skip or restore them together.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

/**
 * What the pages of a new request wizard gather in common: the project, the logical data model and
 * its package, the data access plan, the platform, and the name, description, server and creator
 * of the request.
 */
public abstract class NewRequestWizardContext implements ProjectNameProvider, LogicalModelProvider, DataAccessPlanProvider {

	/**
	 * Path text of the project. The project selector page sets it together with selectedProject,
	 * and the two should stay in step.
	 */
	private String projectName;

	private IProject selectedProject;

	private IFile logicalModelFile;

	/**
	 * Backs both getSelectedDAMPackage and getLogicalModelRootPackage, so setting it changes what
	 * both return.
	 */
	private com.ibm.db.models.logical.Package selectedDAMPackage;

	private String dataAccessModelName;

	private DataAccessPlan dataAccessPlan;

	private boolean newDataAccessPlan;

	/**
	 * Starts empty, so skipDAPCreationPages does nothing until setDapCreationPages is called. The
	 * setter stores the caller's list itself, so later changes the caller makes to it are seen
	 * here, and a null list makes skipDAPCreationPages throw NullPointerException.
	 */
	private List<AbstractWizardPage> dapCreationPages = new ArrayList<AbstractWizardPage>();

	/**
	 * Null until a platform is chosen. The platform page reads it to restore its radio buttons and
	 * treats null as no choice.
	 */
	private OSPlatformType platformType;

	private String requestModelName;

	private String description;

	private String distributedRequestName;

	private String distributedRequestDescription;

	private String distributedServerName;

	private String creatorId;

	/**
	 * False by default until a page sets it.
	 */
	private boolean deleteControlFileIfProcessSuccessful;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public IProject getSelectedProject() {
		return selectedProject;
	}

	public void setSelectedProject(IProject selectedProject) {
		this.selectedProject = selectedProject;
	}

	public IFile getLogicalModelFile() {
		return logicalModelFile;
	}

	public void setLogicalModelFile(IFile logicalModelFile) {
		this.logicalModelFile = logicalModelFile;
	}

	/**
	 * The root package of the logical data model is the package the request works on.
	 */
	public com.ibm.db.models.logical.Package getLogicalModelRootPackage() {
		return selectedDAMPackage;
	}

	public com.ibm.db.models.logical.Package getSelectedDAMPackage() {
		return selectedDAMPackage;
	}

	public void setSelectedDAMPackage(com.ibm.db.models.logical.Package selectedDAMPackage) {
		this.selectedDAMPackage = selectedDAMPackage;
	}


	public void setDataAccessModelName(String dataAccessModelName) {
		this.dataAccessModelName = dataAccessModelName;
	}

	public DataAccessPlan getDataAccessPlan() {
		return dataAccessPlan;
	}

	public void setDataAccessPlan(DataAccessPlan dataAccessPlan) {
		this.dataAccessPlan = dataAccessPlan;
	}

	public boolean isNewDataAccessPlan() {
		return newDataAccessPlan;
	}

	public void setNewDataAccessPlan(boolean newDataAccessPlan) {
		this.newDataAccessPlan = newDataAccessPlan;
	}

	public void setDapCreationPages(List<AbstractWizardPage> dapCreationPages) {
		this.dapCreationPages = dapCreationPages;
	}

	/**
	 * Skips, or shows again, the pages that create a new data access plan.
	 */
	public void skipDAPCreationPages(boolean skip) {
		// Applies the same flag to every page in the list, so the pages are always skipped or
		// shown as a group.
		for (AbstractWizardPage page : dapCreationPages) {
			page.setSkip(skip);
		}
	}

	public OSPlatformType getPlatformType() {
		return platformType;
	}

	public void setPlatformType(OSPlatformType platformType) {
		this.platformType = platformType;
	}

	public String getRequestModelName() {
		return requestModelName;
	}

	public void setRequestModelName(String requestModelName) {
		this.requestModelName = requestModelName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}


	public String getDistributedRequestName() {
		return distributedRequestName;
	}

	public void setDistributedRequestName(String distributedRequestName) {
		this.distributedRequestName = distributedRequestName;
	}

	public String getDistributedRequestDescription() {
		return distributedRequestDescription;
	}

	public void setDistributedRequestDescription(String distributedRequestDescription) {
		this.distributedRequestDescription = distributedRequestDescription;
	}

	public String getDistributedServerName() {
		return distributedServerName;
	}

	public void setDistributedServerName(String distributedServerName) {
		this.distributedServerName = distributedServerName;
	}

	public String getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	public boolean getDeleteControlFileIfProcessSuccessful() {
		return deleteControlFileIfProcessSuccessful;
	}

	public void setDeleteControlFileIfProcessSuccessful(boolean deleteControlFileIfProcessSuccessful) {
		this.deleteControlFileIfProcessSuccessful = deleteControlFileIfProcessSuccessful;
	}
}
