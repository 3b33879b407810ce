/*
 * Declares boolean checks for a z/OS delete request: extract and control file names, table
 * locking, commit frequency, discard row limit, row content comparison, archive delete list
 * review, whether the source is an archive, and the access method list.
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.AccessMethod;

import org.eclipse.emf.common.util.EList;

/**
 * This interface provides methods to perform basic validation.
 */
public interface DeleteRequestValidator {

	boolean validate();

	boolean validateExtractFileName(String extractFileName);

	boolean validateControlFileName(String controlFileName);

	boolean validateLockTables(YesNoChoice lockTables);

	boolean validateCommitFrequency(int commitFrequency);

	boolean validateDiscardRowLimit(int discardRowLimit);

	boolean validateCompareRowContents(YesNoChoice compareRowContents);

	boolean validateReviewArchiveDeleteList(YesNoChoice reviewArchiveDeleteList);

	boolean validateIsSourceFileArchive(YesNoChoice isSourceFileArchive);

	/**
	 * Access methods arrive as an EMF EList of AccessMethod entries.
	 */
	boolean validateAccessMethodList(EList<AccessMethod> accessMethodList);

}
