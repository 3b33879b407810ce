package com.ibm.nex.datatools.models.u.wizards;

import org.eclipse.core.resources.IFile;

/**
 * Gives wizard pages the logical data model file a wizard works on and the root package read from
 * it.
 */
public interface LogicalModelProvider {

	/**
	 * The file whose root package getLogicalModelRootPackage returns.
	 */
	public IFile getLogicalModelFile();

	public com.ibm.db.models.logical.Package getLogicalModelRootPackage();

	public void setLogicalModelFile(IFile modelFile);
}
