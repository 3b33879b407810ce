package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * The property keys for {@link Column} objects.
 */
public interface ColumnProperties {

	/** The property key for name */
	public static final String NAME = "name"; //$NON-NLS-1$
	
	/** The property key for display */
	public static final String DISPLAY = "display"; //$NON-NLS-1$
	
	/** The property key for heading display */
	public static final String HEADING_DISPLAY = "headingDisplay"; //$NON-NLS-1$
	
	/** The property key for heading position */
	public static final String HEADING_POSITION = "headingPosition"; //$NON-NLS-1$
	
	/** The property key for sort level */
	public static final String SORT_LEVEL = "sortLevel"; //$NON-NLS-1$
	
	/** The property key for the sort order */
	public static final String SORT_ORDER = "sortOrder"; //$NON-NLS-1$
	
	/** The property key for edit access */
	public static final String ACCESS = "access"; //$NON-NLS-1$
	
	/** The property key for the predicate */
	public static final String PREDICATE = "predicate"; //$NON-NLS-1$

	/** The property key for the archive index type */
	public static final String ARCHIVE_INDEX_TYPE = "archiveIndexType"; //$NON-NLS-1$

	/** The property key for the archive date format */
	public static final String ARCHIVE_DATE_FORMAT = "archiveDateFormat"; //$NON-NLS-1$

	/** The property key for the archive date */
	public static final String ARCHIVE_DATE = "archiveDate"; //$NON-NLS-1$

	/** The property key for the archive pivot year */
	public static final String ARCHIVE_PIVOT_YEAR = "archivePivotYear"; //$NON-NLS-1$

	/** The property key for the archive years */
	public static final String ARCHIVE_YEARS = "archiveYears"; //$NON-NLS-1$

	/** The property key for the archive months */
	public static final String ARCHIVE_MONTHS = "archiveMonths"; //$NON-NLS-1$

	/** The property key for the archive weeks */
	public static final String ARCHIVE_WEEKS = "archiveWeeks"; //$NON-NLS-1$

	/** The property key for the archive days */
	public static final String ARCHIVE_DAYS = "archiveDays"; //$NON-NLS-1$

}
