package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.ois.common.DBAliasCredential;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * <p>
 * The context of import operations: the input file, the target project and .oim file with its
 * resource, and the credentials of the DB aliases being imported.
 * </p>
 */
public class ImportContext extends AbstractImportExportContext {

	/**
	 * The project and the project name are set separately; nothing here keeps them in step.
	 */
	private File inputFile;

	private IProject project;

	private String projectName;

	private IFile file;

	private Resource resource;

	/**
	 * Both overwrite choices are false until a page sets them.
	 */
	private boolean overwriteDefinitions;

	private boolean overwriteOutputFile;

	/**
	 * Created once and never replaced, since there is no setter; every page shares this one list.
	 */
	private List<DBAliasCredential> dbAliasCredentials = new ArrayList<DBAliasCredential>();

	public File getInputFile() {
		return inputFile;
	}

	public void setInputFile(File inputFile) {
		this.inputFile = inputFile;
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public IFile getFile() {
		return file;
	}

	public void setFile(IFile file) {
		this.file = file;
	}

	public Resource getResource() {
		return resource;
	}

	public void setResource(Resource resource) {
		this.resource = resource;
	}

	public boolean isOverwriteDefinitions() {
		return overwriteDefinitions;
	}

	public void setOverwriteDefinitions(boolean overwriteDefinitions) {
		this.overwriteDefinitions = overwriteDefinitions;
	}

	public boolean isOverwriteOutputFile() {
		return overwriteOutputFile;
	}

	public void setOverwriteOutputFile(boolean overwriteOutputFile) {
		this.overwriteOutputFile = overwriteOutputFile;
	}

	/**
	 * Returns the live list; the pages fill and read it in place.
	 */
	public List<DBAliasCredential> getDbAliasCredentials() {
		return dbAliasCredentials;
	}
}
