/*
 * Declares checks for a directory map: validate for the whole object, one for the default
 * directory string, and one for the EList of DirectoryMapAssignment entries.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.DirectoryMapAssignment;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>Directory Map</b></em>'.
 *
 */
public interface DirectoryMapValidator {
	public boolean validate();
	public boolean validateDefaultDirectory(String defaultDirectory);
	public boolean validateEntries(EList<DirectoryMapAssignment> entries);

}
