/*
 * Per-column settings within an access definition: display and heading options, a sort level and
 * order, edit access, a selection predicate, and archive index and date settings.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.AscendingDescendingChoice;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

public interface AccessDefinitionColumn extends OIMObject
{

	YesNoChoice getDisplay();

	void setDisplay(YesNoChoice value);

	NameLabelChoice getHeadingDisplay();

	void setHeadingDisplay(NameLabelChoice value);

	LeftCenterRightChoice getHeadingPosition();

	void setHeadingPosition(LeftCenterRightChoice value);

	/**
	 * The sort level is a plain int, and this interface places no range on it.
	 */
	int getSortLevel();

	void setSortLevel(int value);

	AscendingDescendingChoice getSortOrder();

	void setSortOrder(AscendingDescendingChoice value);

	EditAccess getAccess();

	void setAccess(EditAccess value);

	String getPredicate();

	void setPredicate(String value);

	ArchiveIndexType getArchiveIndexType();

	void setArchiveIndexType(ArchiveIndexType value);

	String getArchiveDateFormat();

	void setArchiveDateFormat(String value);

	String getArchiveDate();

	void setArchiveDate(String value);

	/**
	 * The archive date settings are a format string, a date string, a pivot year and separate
	 * counts of years, months, weeks and days. The interface does not tie these values to each
	 * other.
	 */
	int getArchivePivotYear();

	void setArchivePivotYear(int value);

	int getArchiveYears();

	void setArchiveYears(int value);

	int getArchiveMonths();

	void setArchiveMonths(int value);

	int getArchiveWeeks();

	void setArchiveWeeks(int value);

	int getArchiveDays();

	void setArchiveDays(int value);
}
