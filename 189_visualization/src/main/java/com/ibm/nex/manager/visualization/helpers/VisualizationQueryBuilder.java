/*
 * Builds SQL text for the operational reports over ${schema}.OPTIM_OPERATIONAL_VIEW, leaving
 * ${...} placeholders such as START_TIME, END_TIME, PROXY_URL, ORIGIN and REQUEST_TYPE for the
 * caller to fill in. Each public builder joins the shared time clause, a server predicate from
 * getServerPredicate and the fixed request-type list, then picks the selected and grouped columns
 * from the filter type. A filter type that a builder does not handle raises
 * IllegalArgumentException.
 */
package com.ibm.nex.manager.visualization.helpers;

import com.ibm.nex.manager.common.ServiceInstanceRequestTypes;
import com.ibm.nex.manager.visualization.OperationalReportData;

public class VisualizationQueryBuilder implements ServiceInstanceRequestTypes {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2020  \ufffd Copyright Sample Vendor\ufffd Co. 2020"; //$NON-NLS-1$
	/**
	 * Appended after the other predicates, so it starts with its own "and"; it keeps only rows
	 * whose REQUEST_TYPE is one of these eight class names.
	 */
	private static String requestTypeFilterQuery =
			" and REQUEST_TYPE IN ('"
					+ "com.ibm.nex.model.oim.distributed.ArchiveRequest" + "'," + "'" + "com.ibm.nex.model.oim.distributed.CompareRequest" + "'," + "'"
					+ "com.ibm.nex.model.oim.distributed.ConvertRequest" + "'," + "'" + "com.ibm.nex.model.oim.distributed.DeleteRequest" + "'," + "'"
					+ "com.ibm.nex.model.oim.distributed.ExtractRequest" + "'," + "'" + "com.ibm.nex.model.oim.distributed.InsertRequest" + "'," + "'"
					+ "com.ibm.nex.model.oim.distributed.LoadRequest" + "'," + "'" + "com.ibm.nex.model.oim.distributed.RestoreRequest" + "') ";
	/**
	 * Placed directly after WHERE or "and", so it has no leading connector, while every predicate
	 * added after it starts with AND.
	 */
	private static String timeQuery = " START_TIME > 9999999999 AND START_TIME >= ${START_TIME} AND END_TIME <= ${END_TIME} ";

	/**
	 * GROUP BY repeats the selected columns, so the query returns one count per distinct value
	 * combination; for serviceStatus that is one row per RETURN_CODE and HAS_ENDED pair.
	 */
	public static synchronized String getServerStatisticsQuery(
			long startDate,
			long endDate,
			OperationalReportData.FilterType filterType,
			String server,
			boolean isOracleOptimDir)
	{
		String columns = "";
		String additionalPredicate = getServerPredicate(server, isOracleOptimDir);
		additionalPredicate += requestTypeFilterQuery;
		if (filterType == OperationalReportData.FilterType.serviceStatus) {
			columns = "RETURN_CODE, HAS_ENDED";
		} else if (filterType == OperationalReportData.FilterType.serviceType) {
			columns = "REQUEST_TYPE";
		} else if (filterType == OperationalReportData.FilterType.server) {
			columns = "PROXY_URL";
		} else {
			throw new IllegalArgumentException("Unsupported filter type: " + filterType.toString());
		}

		return "SELECT " + columns
				+ ", COUNT(*) AS COUNT FROM ${schema}.OPTIM_OPERATIONAL_VIEW WHERE "
				+ timeQuery + additionalPredicate 
				+ " GROUP BY " + columns;
	}

	public static String getServerPredicate(
			String server,
			boolean isOracleOptimDir) {
		String serverPredicate = "";
		// A null server adds no predicate at all; a blank server matches local rows: a null URL,
		// the ${PROXY_URL} value, '(Local)' or 'local' in any case.
		if (server != null) {
			if (server.trim().isEmpty()) {
				// an empty server matches the local server
				serverPredicate = " AND ( ";
				// Oracle stores an empty string as NULL, so TRIM turns a blank PROXY_URL into null
				// and the null test catches it too.
				if (isOracleOptimDir) {
					serverPredicate += "TRIM (PROXY_URL) is null OR";
				} else {
					serverPredicate += "PROXY_URL is null OR";
				}
				serverPredicate += " PROXY_URL = ${PROXY_URL} OR PROXY_URL ='(Local)' OR UPPER(PROXY_URL) = 'LOCAL')";
			} else {
				// The split needs a comma followed by a space: "a, b" gives two servers, but "a,b"
				// stays one.
				String[] serverList = server.split(", ");
				if (serverList.length == 1) {
					// One server is compared case-insensitively through UPPER on both sides.
					serverPredicate += " AND UPPER(PROXY_URL) = UPPER(${PROXY_URL})";
				} else if (serverList.length > 1) {
					serverPredicate += " AND PROXY_URL IN (";
					// Each server gets a numbered placeholder, so "a, b, c" yields PROXY_URL IN
					// (${PROXY_URL_0}, ${PROXY_URL_1}, ${PROXY_URL_2}); this list is compared
					// without UPPER.
					for (int i=0; i < serverList.length; i++) {
						if (i == 0) {
							serverPredicate += "${PROXY_URL_" + i + "}" ;
						} else {
							serverPredicate += ", ${PROXY_URL_" + i + "}";
						}
					}
					serverPredicate += ")";
				}
			}
		}
		return serverPredicate;
	}

	public static synchronized String getServerTrendQuery(OperationalReportData.FilterType filterType, String groupByUnitColumn, String origin, String server, boolean isOracleOptimDir) {
		String third_column;
		String columns;
		String originPre = null;
		String serverPre = null;
		String additionalPredicate = "";
		if (origin != null)
			originPre = "origin = ${ORIGIN}";
		if (server != null) 
			serverPre = getServerPredicate(server, isOracleOptimDir);

		// The origin predicate needs its own "AND " prefix, while getServerPredicate already
		// starts with AND.
		if (origin != null)
			additionalPredicate += "AND " + originPre;
		if (server != null)
			additionalPredicate += serverPre;
		additionalPredicate += requestTypeFilterQuery;

		// The time-unit column comes first in the select and group list and is the ORDER BY key,
		// so rows return in ascending interval order.
		columns = groupByUnitColumn + ", ";
		third_column = "count(*) AS COUNT";

		if (filterType == OperationalReportData.FilterType.serviceType) {
			columns += "REQUEST_TYPE";
		} else if (filterType == OperationalReportData.FilterType.serviceStatus) {
			columns += "RETURN_CODE";
		} else if (filterType == OperationalReportData.FilterType.elapsedTime) {
			columns += "REQUEST_TYPE";//the durations are summed per request type
			// For elapsedTime the query sums DURATION per request type and interval instead of
			// counting rows.
			third_column = "SUM(DURATION) AS SUM";
		} else if (filterType == OperationalReportData.FilterType.application) {
			columns += "FOLDER_PATH";
		} else if (filterType == OperationalReportData.FilterType.origin) {
			columns += "ORIGIN";
		} else if (filterType == OperationalReportData.FilterType.server) {
			columns += "PROXY_URL";
		} else {
			throw new IllegalArgumentException("Unsupported filter type: " + filterType.toString());
		}
		// The trend query keeps only ended jobs and accepts either case of the flag.
		String has_ended_lowercase = "t";
		String has_ended_uppercase = "T";
		String query =  "SELECT " + columns + ", " + third_column 
				+ " FROM ${schema}.OPTIM_OPERATIONAL_VIEW where (has_ended = '"
				+ has_ended_lowercase + "' or has_ended = '" + has_ended_uppercase + "') and "
				+ timeQuery + additionalPredicate
				+ " GROUP BY " + columns + " ORDER BY " + groupByUnitColumn + " ASC";



		return query;
	}

	public static synchronized String getServiceStatisticsDetailsQuery(
			OperationalReportData.FilterType filterType,
			String server,
			String filterValue,
			boolean isOracleOptimDir)
	{
		String columns = "ID, SERVICE_NAME, REQUEST_TYPE, START_TIME, END_TIME, HAS_ENDED, RETURN_CODE, PROXY_URL, EXECUTED_BY, ORIGIN, FOLDER_PATH";
		String additionalPredicate = "";

		// No filter and no server, return all in the time frame
		if (server == null && filterValue == null) {
			// With neither a server nor a filter value, every row in the time window that passes
			// the request-type list is returned, newest first.
			return "SELECT " + columns + " FROM ${schema}.OPTIM_OPERATIONAL_VIEW WHERE "
					+ timeQuery
					+ requestTypeFilterQuery
					+ " ORDER BY START_TIME DESC";
		} 
		if (server != null) 
			additionalPredicate = getServerPredicate(server, isOracleOptimDir);

		boolean addRequestTypeFilter = true;
		if (filterValue != null) {
			if (filterType == OperationalReportData.FilterType.serviceStatus) {//the value is ended, failed or running
				// An unrecognised status value adds no status predicate, so the query then matches
				// every status.
				if (filterValue.equalsIgnoreCase("ended")) {
					//NOTE: There could be a couple return code that could indicate success but for now it is hard-coded to be 0, 4 and 8
					additionalPredicate += " AND UPPER(HAS_ENDED)=UPPER('T') AND RETURN_CODE IN (0, 4, 8)";
				} else if (filterValue.equalsIgnoreCase("failed")) {
					additionalPredicate += " AND UPPER(HAS_ENDED)=UPPER('T') AND RETURN_CODE NOT IN (0, 4, 8)";
				} else if (filterValue.equalsIgnoreCase("running")) {
					additionalPredicate += " AND UPPER(HAS_ENDED)=UPPER('F')";
				}
			} else if (filterType == OperationalReportData.FilterType.serviceType || filterType == OperationalReportData.FilterType.elapsedTime) {
				// An exact REQUEST_TYPE placeholder takes the place of the fixed request-type
				// list, so that list is not appended.
				addRequestTypeFilter = false;
				additionalPredicate += " AND REQUEST_TYPE = ${REQUEST_TYPE}";
			} else if (filterType == OperationalReportData.FilterType.server) {
				// The filter value goes through the same server rules and is added after any
				// server predicate, so a row must satisfy both.
				additionalPredicate += getServerPredicate(filterValue, isOracleOptimDir);
			} else {
				throw new IllegalArgumentException("Unsupported filter type: " + filterType.toString());
			}
		}
		if (addRequestTypeFilter) {
			additionalPredicate += requestTypeFilterQuery;
		}
		return "SELECT " + columns + " FROM ${schema}.OPTIM_OPERATIONAL_VIEW WHERE "
				+ timeQuery
				+ additionalPredicate
				+ "  ORDER BY START_TIME DESC";
	}
}
