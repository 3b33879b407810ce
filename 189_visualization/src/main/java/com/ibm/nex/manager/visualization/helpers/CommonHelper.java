package com.ibm.nex.manager.visualization.helpers;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Turns the rows of the report views into maps the visualization helpers read.
 */
public class CommonHelper {

	private static final String PROXY_URL = "PROXY_URL";

	/**
	 * Reads every row into a map from the upper-case column label (as the queries name them, e.g.
	 * COUNT, PROXY_URL) to the value's text; null values stay null.
	 */
	public static List<Map<String, String>> convertResultSetToMap(ResultSet resultSet) throws SQLException {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		ResultSetMetaData metaData = resultSet.getMetaData();
		int columnCount = metaData.getColumnCount();
		while (resultSet.next()) {
			Map<String, String> row = new HashMap<String, String>();
			for (int column = 1; column <= columnCount; column++) {
				Object value = resultSet.getObject(column);
				// Labels are upper-cased with Locale.ROOT so keys match constants like PROXY_URL
				// under any default locale; values are trimmed, and a repeated label overwrites
				// the earlier value.
				row.put(metaData.getColumnLabel(column).toUpperCase(Locale.ROOT), value != null ? value.toString().trim() : null);
			}
			rows.add(row);
		}
		return rows;
	}

	/**
	 * Shows each row's server by the name the console gave it: a PROXY_URL found in the map of
	 * server URLs to canonical names is replaced by that name; others are left as they are.
	 */
	public static void replaceServerUrlToCanonicalName(List<Map<String, String>> rows, Map<String, String> proxies) {
		// Rows are changed in place; nothing is copied or returned.
		for (Map<String, String> row : rows) {
			String url = row.get(PROXY_URL);
			if (url != null && proxies.containsKey(url)) {
				row.put(PROXY_URL, proxies.get(url));
			}
		}
	}
}
