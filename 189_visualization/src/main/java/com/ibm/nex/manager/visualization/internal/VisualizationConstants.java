package com.ibm.nex.manager.visualization.internal;

/**
 * Constants used for visualization.
 *
 */
public class VisualizationConstants {
	
	/**
	 * copyright notice
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2017  \ufffd Copyright Sample\ufffd Labs, Ltd. 2017"; //$NON-NLS-1$
	/**
	 * Keys distinguishing an overall count from a local one.
	 */
	public static final String TOTAL = "total"; //$NON-NLS-1$
	public static final String LOCAL = "local"; //$NON-NLS-1$
	/** RC in case of failed operation */
	public static final int FAILED_RC = 12;
	
	// time constants
	public static final int MINUTE = 60 * 1000;
	/**
	 * Durations are in milliseconds: HOUR is 3,600,000 and DAY is 86,400,000, both within int
	 * range.
	 */
	public static final int HOUR = 60 * MINUTE;
	public static final int DAY = 24 * HOUR;
	/**
	 * WEEK is 604,800,000 ms, still below Integer.MAX_VALUE, so it can stay an int.
	 */
	public static final int WEEK = 7 * DAY;
	/**
	 * The cast to long happens before the multiplication, so 30 * 86,400,000 = 2,592,000,000 ms
	 * fits; in int arithmetic it would exceed Integer.MAX_VALUE (2,147,483,647) and wrap to a
	 * negative value.
	 */
	public static final long MONTH = 30 * ((long)DAY);
	
	/** The maximum number of rows */
	public static final int maxNumberOfRows = 1000;
	/**
	 * Lower-case status values; comparisons against them are case-sensitive unless callers
	 * normalize first.
	 */
	public static final String STATUS_FAILED = "failed";
	public static final String STATUS_ENDED = "ended";
	public static final String STATUS_RUNNING = "running";
	
	/** Data Privacy constants */
	public static final String PRIVACY_STATUS_CLASSIFIED_WITH_POLICY = "classifiedWithPolicy"; //$NON-NLS-1$
	/**
	 * The four privacy status values pair classified or unclassified with having or lacking a
	 * policy, so each column falls into exactly one of them.
	 */
	public static final String PRIVACY_STATUS_CLASSIFIED_WITHOUT_POLICY = "classifiedWithoutPolicy"; //$NON-NLS-1$
	public static final String PRIVACY_STATUS_UNCLASSIFIED_WITH_POLICY = "unclassifiedWithPolicy"; //$NON-NLS-1$
	public static final String PRIVACY_STATUS_UNCLASSIFIED_WITHOUT_POLICY = "unclassifiedWithoutPolicy"; //$NON-NLS-1$
	// selected columns
	public static final String dp_columns1 = "DATA_STORE_NAME, DATASTORESCHEMA_NAME, COLUMN_NAME, VENDOR, " + //$NON-NLS-1$
			"CLASSIFICATION_ID, PR.NAME, PR.SERVICE_TYPE, PV.UPDATE_TIME, PV.UPDATE_USER, PR2.POLICY_ID, " + //$NON-NLS-1$
			"PR.TABLE_MAP_NAME, PR.TABLE_MAP_IS_LOCAL, PV.COLUMN_MAP_NAME, PV.COLUMN_MAP_IS_LOCAL"; //$NON-NLS-1$
	/**
	 * Column list of the PR subquery inside QUERY_COMPLIANCE_DATA; the TABLE_MAP_NAME and
	 * TABLE_MAP_IS_LOCAL aliases are what PR.TABLE_MAP_NAME and PR.TABLE_MAP_IS_LOCAL in
	 * dp_columns1 refer to, so renaming one requires renaming the other.
	 */
	public static final String dp_columns2 = "OS.NAME, OS.SERVICE_TYPE, TMA.COLUMN_MAP_ID, " + //$NON-NLS-1$
			"TM.NAME AS TABLE_MAP_NAME, TM.IS_LOCAL AS TABLE_MAP_IS_LOCAL"; //$NON-NLS-1$
			
	// query used to count the classification statistics from OPTIM_DATA_PRIVACY_VIEW table
	public static final String QUERY_CLASSIFICATION_STATISTICS =
			"SELECT column_map_policy_id, classification_id, count(*) FROM ${schema}.OPTIM_DATA_PRIVACY_VIEW GROUP BY column_map_policy_id, classification_id";
	// query used to count the classification statistics from OPTIM_DATA_PRIVACY_VIEW table by data stores
	public static final String QUERY_CLASSIFICATION_STATISTICS_BY_DS =
			"SELECT data_store_name, column_map_policy_id, classification_id, count(*) FROM ${schema}.OPTIM_DATA_PRIVACY_VIEW GROUP BY data_store_name, column_map_policy_id, classification_id";
	// query used to get compliance data including the policies and masking information
	public static final String QUERY_COMPLIANCE_DATA = 
			"SELECT DATA_STORE_NAME, DATASTORESCHEMA_NAME, COLUMN_NAME, VENDOR, CLASSIFICATION_ID, " + //$NON-NLS-1$
					"PR.NAME, PR.SERVICE_TYPE, PV.UPDATE_TIME, PV.UPDATE_USER, PR2.POLICY_ID, " + //$NON-NLS-1$
					"PR.TABLE_MAP_NAME, PR.TABLE_MAP_IS_LOCAL, PV.COLUMN_MAP_NAME, PV.COLUMN_MAP_IS_LOCAL " +
						"FROM ${schema}.OPTIM_DATA_PRIVACY_VIEW PV " + //$NON-NLS-1$
						"LEFT OUTER JOIN " + //$NON-NLS-1$
							"(SELECT OS.NAME, OS.SERVICE_TYPE, TMA.COLUMN_MAP_ID, " +
								"TM.NAME AS TABLE_MAP_NAME, TM.IS_LOCAL AS TABLE_MAP_IS_LOCAL " +
								"from ${schema}.OPTIM_TABLE_MAP_ASSIGNMENTS TMA, ${schema}.OPTIM_SERVICES OS, ${schema}.OPTIM_TABLE_MAPS TM " +
								"where TMA.TABLE_MAP_ID=OS.TABLE_MAP_ID and TM.ID=TMA.TABLE_MAP_ID) PR " + //$NON-NLS-1$
							"ON PV.ID=PR.COLUMN_MAP_ID " +
						" LEFT OUTER JOIN (SELECT OEP.ID, OEP.POLICY_ID from ${schema}.OPTIM_ENTITY_POLICIES OEP, ${schema}.OPTIM_COLUMN_MAP_ASSIGNMENTS CMA where CMA.COLUMN_MAP_POLICY_ID=OEP.ID) PR2 " + //$NON-NLS-1$
						"ON PV.COLUMN_MAP_POLICY_ID=PR2.ID"; //$NON-NLS-1$
	// query used to get masking enforcement info from OPTIM_MASKING_ENFORCEMENT_VIEW
	public static final String QUERY_ENFORCEMENT_VIEW =
			"select * from ${schema}.OPTIM_MASKING_ENFORCEMENT_VIEW ORDER BY END_TIME DESC";
	// query used to get data growth and consumption report from OPTIM_DATA_CONSUMPTION_VIEW
	public static final String QUERY_DATA_GROWTH_CONSUMPTION =
			"select * from ${schema}.OPTIM_DATA_CONSUMPTION_VIEW ORDER BY CREATION_DATE DESC"; //$NON-NLS-1$
	// operational view
	public static final String OPTIM_OPERATIONAL_VIEW = "OPTIM_OPERATIONAL_VIEW"; //$NON-NLS-1$
	/** Data Privacy dash board view */
	public static final String OPTIM_DATA_PRIVACY_VIEW = "OPTIM_DATA_PRIVACY_VIEW"; //$NON-NLS-1$
	/** Data Growth view */
	public static final String OPTIM_DATA_CONSUMPTION_VIEW = "OPTIM_DATA_CONSUMPTION_VIEW"; //$NON-NLS-1$
	
	/** The number of data point to display in data growth chart  */
	public static final int DATA_GROWTH_DATA_POINT_LIMIT = 15;
	
	// Environment types
	public static final String SM_ENV_TYPE = "SM"; //$NON-NLS-1$
	/**
	 * Environment type codes; SM and EM are the only two defined here.
	 */
	public static final String EM_ENV_TYPE = "EM"; //$NON-NLS-1$

}
