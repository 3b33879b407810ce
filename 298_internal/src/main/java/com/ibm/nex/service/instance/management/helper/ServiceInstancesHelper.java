package com.ibm.nex.service.instance.management.helper;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the parts of the service instance searches and turns their rows into maps. The states
 * follow the job states of the monitoring clients: a run that has not ended is STARTED, one that
 * ended with return code 0 or 2-8 is ENDED, any other return code is SERVICE_FAILED.
 */
public class ServiceInstancesHelper {

	public static final String STOPPED = "STOPPED"; //$NON-NLS-1$

	public static final String QUEUED = "QUEUED"; //$NON-NLS-1$

	/**
	 * Returns the predicate, starting with AND, that selects the instances in the given state, or
	 * an empty string for a state the table does not record.
	 */
	public static String getStatusQuery(String state) {
		// END_TIME 0 marks a run that has not ended. The ended runs split by return code without
		// overlap: 0 and 2-8 are ENDED, while 1, negatives and above 8 are SERVICE_FAILED. For
		// example, 4 is ENDED and 9 is SERVICE_FAILED.
		if ("STARTED".equalsIgnoreCase(state)) { //$NON-NLS-1$
			return " AND END_TIME = 0"; //$NON-NLS-1$
		}
		if ("SERVICE_FAILED".equalsIgnoreCase(state)) { //$NON-NLS-1$
			return " AND END_TIME <> 0 AND (RETURN_CODE > 8 OR RETURN_CODE = 1 OR RETURN_CODE < 0)"; //$NON-NLS-1$
		}
		if ("ENDED".equalsIgnoreCase(state)) { //$NON-NLS-1$
			return " AND END_TIME <> 0 AND ((RETURN_CODE <= 8 AND RETURN_CODE > 1) OR RETURN_CODE = 0)"; //$NON-NLS-1$
		}
		// STOPPED, QUEUED and unknown states add no filter, so the search returns instances in
		// every state.
		return ""; //$NON-NLS-1$
	}

	/**
	 * Returns the predicate, starting with AND, that selects the instances run on one of the given
	 * servers, and adds one parameter per server to the two maps. On Oracle the stored URL is
	 * trimmed before it is compared.
	 */
	public static String getServerPredicate(List<String> proxyList, LinkedHashMap<String, Object> parameterValueMap,
			Map<String, String> parameterColumnMap, boolean isOracle) {
		// Two servers give " AND PROXY_URL IN (${PROXY_URL_0}, ${PROXY_URL_1})".
		StringBuilder builder = new StringBuilder(isOracle ? " AND TRIM(PROXY_URL) IN (" : " AND PROXY_URL IN ("); //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = 0; i < proxyList.size(); i++) {
			// Names are numbered from 0 on each call, so a second call with the same maps
			// overwrites the first call's entries.
			String parameter = new StringBuilder("${PROXY_URL_").append(i).append("}").toString(); //$NON-NLS-1$ //$NON-NLS-2$
			parameterValueMap.put(parameter, proxyList.get(i));
			parameterColumnMap.put(parameter, "${OPTIM_SERVICE_INSTANCES.PROXY_URL}"); //$NON-NLS-1$
			if (i > 0) {
				builder.append(", "); //$NON-NLS-1$
			}
			builder.append(parameter);
		}
		return builder.append(")").toString(); //$NON-NLS-1$
	}

	/**
	 * Reads every row of the result set into a map from column name to value text; null values
	 * stay null.
	 */
	public static List<Map<String, String>> convertResultSetToMap(ResultSet resultSet) throws SQLException {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		ResultSetMetaData metaData = resultSet.getMetaData();
		int columnCount = metaData.getColumnCount();
		while (resultSet.next()) {
			Map<String, String> row = new HashMap<String, String>();
			for (int column = 1; column <= columnCount; column++) {
				Object value = resultSet.getObject(column);
				// Values are trimmed, so padded CHAR columns come back without trailing blanks. A
				// repeated column name keeps only its last value.
				row.put(metaData.getColumnName(column), value != null ? value.toString().trim() : null);
			}
			rows.add(row);
		}
		return rows;
	}
}
