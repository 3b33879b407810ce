package com.ibm.nex.datatools.models.u.wizards;

import java.util.List;

import org.eclipse.core.resources.IFile;

/**
 * Bean class to hold OPTIM Model information.
 */

public class OptimModelSelectorEntity {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/** The logical model file. */
	private IFile logicalModelFile;
	
	/** The schema names. */
	private List<String> schemaNames;

	/**
	 * Simple constructor that creates the wizard entity.
	 * 
	 * @param logicalModelFile the logical model file
	 * @param schemas the schemas
	 */
	public OptimModelSelectorEntity(IFile logicalModelFile, List<String> schemas) {
		this.logicalModelFile = logicalModelFile;
		this.schemaNames = schemas;
	}

	/**
	 * Gets the logical model file.
	 * 
	 * @return Returns the logicalModelFile.
	 */
	public IFile getLogicalModelFile() {
		return logicalModelFile;
	}

	/**
	 * Sets the logical model file.
	 * 
	 * @param logicalModelFile The logicalModelFile to set.
	 */
	public void setLogicalModelFile(IFile logicalModelFile) {
		this.logicalModelFile = logicalModelFile;
	}

	/**
	 * Gets the schema names.
	 * 
	 * @return the schema names
	 */
	public List<String> getSchemaNames() {
		return schemaNames;
	}

	/**
	 * Sets the schema names.
	 * 
	 * @param schemaNames
	 *            the new schema names
	 */
	public void setSchemaNames(List<String> schemaNames) {
		this.schemaNames = schemaNames;
	}

	/**
	 * Gets the schema names string.
	 * 
	 * @return the schema names string
	 */
	public String getSchemaNamesString() {
		// Produces a comma separated list without spaces, for example ["A","B","C"] gives "A,B,C";
		// an empty list gives an empty string, and a null list throws.
		StringBuffer schmas = new StringBuffer();
		for (int i = 0; i < schemaNames.size(); i++) {
			if (i > 0) {
				schmas.append("," + schemaNames.get(i)); //$NON-NLS-1$
			} else {
				schmas.append(schemaNames.get(i));
			}
		}
		return schmas.toString();

	}
}
