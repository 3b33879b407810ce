/*
 * Declares checks for a file attachment: validate for the whole object, plus per-setting checks on
 * strings, YesNoChoice switches and string lists.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>File Attachment</b></em>'.
 *
 */
public interface FileAttachmentValidator {
	public boolean validate();
	public boolean validatePrefix(String prefix);
	public boolean validateTrigger(String trigger);
	public boolean validateStop(YesNoChoice stop);
	public boolean validateDeleteFile(YesNoChoice deleteFile);
	public boolean validateIncludeDefaultPaths(YesNoChoice includeDefaultPaths);
	/**
	 * Name parts and search paths are EMF lists of strings, so each check receives the whole list
	 * at once, including an empty one.
	 */
	public boolean validateNameParts(EList<String> nameParts);
	public boolean validateSearchPaths(EList<String> searchPaths);

}
