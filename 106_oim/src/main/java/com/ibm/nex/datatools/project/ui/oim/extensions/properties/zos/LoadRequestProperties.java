package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * This <code>LoadRequestProperties</code> interface enumerates the property names defined in a
 * <code>LoadRequest</code> definition.
 */
public interface LoadRequestProperties {
	
	/**
	 * The property name
	 */
	public static final String NAME = "name";
	
	/**
	 * The property name
	 */
	public static final String SOURCE_FILE_NAME = "sourceFileName";

	/**
	 * The property name
	 */
	public static final String CONTROL_FILE_NAME = "controlFileName";

	/**
	 * The property name
	 */
	public static final String LOAD_UTILITY = "loadUtility";

	/**
	 * The property name
	 */
	public static final String PERFORM_LOGGING_DURING_LOAD = "performLoggingDuringLoad";

	/**
	 * The property name
	 */
	public static final String RESET_COPY_PENDING = "resetCopyPending";

	/**
	 * The property name
	 */
	public static final String ENFORCE_REFERENTIAL_INTEGRITY_DURING_LOAD = "enforceReferentialIntegrityDuringLoad";

	/**
	 * The property name
	 */
	public static final String SORT_ROWS_BY_CLUSTER_INDEX = "sortRowsByClusterIndex";

	/**
	 * The property name
	 */
	public static final String AGE_DATE_VALUES = "ageDateValues";

	/**
	 * The property name
	 */
	public static final String DISPLAY_TEMPLATE_ASSIGNMENTS = "displayTemplateAssignments";

	/**
	 * The property name
	 */
	public static final String CREATE_FULL_IMAGE_COPY = "createFullImageCopy";

	/**
	 * The property name
	 */
	public static final String LOCAL_COPY_COUNT = "localCopyCount";

	/**
	 * The property name
	 */
	public static final String REMOTE_COPY_COUNT = "remoteCopyCount";

	/**
	 * The property name
	 */
	public static final String INVOKE_RUNSTATS = "invokeRunstats";

	/**
	 * The property name
	 */
	public static final String RUNSTATS_METHOD = "runstatsMethod";

	/**
	 * The property name
	 */
	public static final String PRODUCE_STATISTICS_REPORT = "produceStatisticsReport";

	/**
	 * The property name
	 */
	public static final String RESTART_OPTION = "restartOption";

	/**
	 * The property name
	 */
	public static final String DATASET_PREFIX = "generatedFileNamePrefix";
	
	/**
	 * The property name
	 */
	public static final String LOADER_PARAMETER_FILE = "fieldSpecificationHeaderFile";

	public static final String GENERATED_FILE_NAME_PREFIX = DATASET_PREFIX;

	public static final String FIELD_SPECIFICATION_HEADER_FILE = LOADER_PARAMETER_FILE;

	/**
	 * The property name
	 */
	public static final String DELETE_ALL_ROWS_IN_TABLESPACE = "deleteAllRowsInTablespace";
	
	/**
	 * The property name
	 */
	public static final String CAN_TABLESPACE_CONTAIN_ROWS = "canTablespaceContainRows";
	
	/**
	 * The property name
	 */
	public static final String REUSE_DICTIONARY = "reuseDictionary";
	
	/**
	 * The property name
	 */
	public static final String FORCE_LOB_DATA_TO_EXTERNAL_PDSE = "forceLOBDataToExternalPDSE";
	
	/**
	 * The property name
	 */
	public static final String JCL_REVIEW_OPTION = "jclReviewOption";

	/**
	 * The property name
	 */
	public static final String PROCESS_REPORT_TYPE = "processReportType";
	
	/**
	 * The property name
	 */
	public static final String DISCARD_ROW_LIMIT = "discardRowLimit";

}
