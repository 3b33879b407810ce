/*
 * Holds the settings of a directory project for the tree: the project it stands for, fixed at
 * construction, and the profile, schema, directory type, directory name and character set type,
 * which stay null until their setters are called.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.node;

import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.repository.OptimDirectoryType;

import org.eclipse.core.resources.IProject;

/**
 * A directory project, named after its project, with the settings of its
 * <code>.optimdirectory</code> file.
 */
public class OptimDirectoryProjectNode extends AbstractOptimDirectoryNode {

	private IProject project;

	private String profileName;

	private String schemaName;

	private OptimDirectoryType optimDirectoryType;

	private String optimDirectoryName;

	private CharacterSetType characterSetType;

	public OptimDirectoryProjectNode(IProject project, Object parent) {
		// The node's name is the project's name and its display name is null; a null project
		// throws a NullPointerException here.
		super(project.getName(), null, parent);
		this.project = project;
	}

	public IProject getProject() {
		return project;
	}

	public String getProfileName() {
		return profileName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public OptimDirectoryType getOptimDirectoryType() {
		return optimDirectoryType;
	}

	public void setOptimDirectoryType(OptimDirectoryType optimDirectoryType) {
		this.optimDirectoryType = optimDirectoryType;
	}

	public String getOptimDirectoryName() {
		return optimDirectoryName;
	}

	public void setOptimDirectoryName(String optimDirectoryName) {
		this.optimDirectoryName = optimDirectoryName;
	}

	public CharacterSetType getCharacterSetType() {
		return characterSetType;
	}

	public void setCharacterSetType(CharacterSetType characterSetType) {
		this.characterSetType = characterSetType;
	}

}
