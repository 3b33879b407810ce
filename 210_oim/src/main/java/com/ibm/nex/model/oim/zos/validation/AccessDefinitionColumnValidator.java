/*
 * Declares boolean checks for one column of a z/OS access definition, plus validate() for the
 * column as a whole. The checks cover its display, heading, sort, edit access, predicate and
 * archive index settings, and each takes a single enum, String or int value.
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.AscendingDescendingChoice;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.ArchiveIndexType;
import com.ibm.nex.model.oim.zos.EditAccess;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AccessDefinitionColumnValidator {

	boolean validate();

	boolean validateDisplay(YesNoChoice display);

	boolean validateHeadingDisplay(NameLabelChoice headingDisplay);

	boolean validateHeadingPosition(LeftCenterRightChoice headingPosition);

	boolean validateSortLevel(int sortLevel);

	boolean validateSortOrder(AscendingDescendingChoice sortOrder);

	boolean validateAccess(EditAccess access);

	boolean validatePredicate(String predicate);

	boolean validateArchiveIndexType(ArchiveIndexType archiveIndexType);

	boolean validateArchiveDateFormat(String archiveDateFormat);

	boolean validateArchiveDate(String archiveDate);

	/**
	 * The archive pivot year and the archive years, months, weeks and days are separate ints, each
	 * checked by its own method.
	 */
	boolean validateArchivePivotYear(int archivePivotYear);

	boolean validateArchiveYears(int archiveYears);

	boolean validateArchiveMonths(int archiveMonths);

	boolean validateArchiveWeeks(int archiveWeeks);

	boolean validateArchiveDays(int archiveDays);

}
