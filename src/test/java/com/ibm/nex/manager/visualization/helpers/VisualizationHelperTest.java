/*
 * Feeds result rows to the service trend builder and checks that rows for the same application and
 * time bucket become a single trend point, whose count is the sum of the rows' counts.
 */
package com.ibm.nex.manager.visualization.helpers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.ibm.nex.manager.visualization.OperationalReportData;
import com.ibm.nex.manager.visualization.beans.ServiceTrends;

public class VisualizationHelperTest {

	/** Rows of one application at one time are merged into a single trend point. */
	@Test
	public void keepsApplicationTrendPoints() {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		// Two rows with the same DAY (5) and folder (Sales), counting 2 and 3, are expected to
		// merge into one point with count 5.
		for (String count : new String[] { "2", "3" }) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("DAY", "5");
			row.put("FOLDER_PATH", "Sales");
			row.put("COUNT", count);
			rows.add(row);
		}
		ServiceTrends trends = new ServiceTrends();
		VisualizationHelper.processResultsetForServiceTrends(rows, trends,
				OperationalReportData.FilterType.application, "DAY", 86400000L, 0, Long.MAX_VALUE);
		assertEquals(1, trends.getServiceDataItem().size());
		assertEquals(5, trends.getServiceDataItem().get(0).getCount());
	}
}
