package com.ibm.nex.manager.visualization.helpers;

import com.ibm.nex.manager.visualization.OperationalReportData;
import com.ibm.nex.manager.visualization.beans.ServiceDataItem;
import com.ibm.nex.manager.visualization.beans.ServiceStatistics;
import com.ibm.nex.manager.visualization.beans.ServiceTrends;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Turns operational-view query rows (column name to string value) into ServiceDataItem lists for
 * the statistics and trend charts. All methods are static; the row maps must carry the columns
 * named by the matching VisualizationQueryBuilder query.
 */
public class VisualizationHelper {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2017  \ufffd Copyright Sample Vendor\ufffd Co. 2017"; //$NON-NLS-1$

	/**
	 * Adds the statistics items built from the query results to the given statistics object.
	 * For the serviceStatus filter the results are summarized into ended, failed and running counts,
	 * otherwise the counts are summed per request type or server.
	 * @param statisticsResults
	 * @param filterType
	 * @param statistics
	 */
	public static void processResultsetForServerStatistics(List<Map<String, String>> statisticsResults, OperationalReportData.FilterType filterType, ServiceStatistics statistics) {
		// Keys are case-insensitive, so "Local" and "local" rows, or request types differing only
		// in case, add into one item.
		Map<String, ServiceDataItem> sdiMap = new TreeMap<String, ServiceDataItem>(String.CASE_INSENSITIVE_ORDER);
		int completedCount = 0;
		int runningCount = 0;
		int failedCount = 0;
		String type;
		int rc;
		int count;
		String hasEnded;
		ServiceDataItem item;

		if (statisticsResults != null) {
			for (Map<String, String> resultMap : statisticsResults) {
				if (filterType == OperationalReportData.FilterType.serviceStatus) {
					// A null or non-numeric RETURN_CODE or COUNT throws NumberFormatException and
					// stops the whole call, leaving statistics unchanged.
					rc = Integer.parseInt(resultMap.get("RETURN_CODE"));
					hasEnded = resultMap.get("HAS_ENDED");
					count = Integer.parseInt(resultMap.get("COUNT"));
					// Only "f" or "F" counts as running; any other HAS_ENDED value is treated as
					// ended and classified by return code.
					if (hasEnded.equalsIgnoreCase("f")) {
						//a job is running
						runningCount += count;
					} else {
						// Return codes 0 and 2 through 8 count as ended; 1, negative codes and
						// codes above 8 count as failed. For example rc 4 is ended, rc 1 is
						// failed.
						if ((rc > 1 && rc <= 8) || rc == 0 ) {
							//a job has ended
							completedCount += count;
						} else {
							failedCount += count;
						}
					}
					// Status rows only feed the three counters; sdiMap stays empty, so the keyed
					// loop below adds nothing for this filter.
					continue;
				}

				// Filter types other than serviceType and server leave the type empty, so all
				// their rows add into a single "" item.
				type = "";
				if (filterType == OperationalReportData.FilterType.serviceType) {
					type = resultMap.get("REQUEST_TYPE");
				} else if (filterType == OperationalReportData.FilterType.server) {
					type = resultMap.get("PROXY_URL");
					// Blank, missing, "(Local)" and "local" proxy URLs all mean the local server
					// and share one "local" item.
					if (type == null || type.trim().isEmpty() || type.equalsIgnoreCase("(Local)") || type.equalsIgnoreCase("local")) {//$NON-NLS-1$
						type = "local";
					}
				}
				count = Integer.parseInt(resultMap.get("COUNT"));
				if (sdiMap.containsKey(type)) {
					item = sdiMap.get(type);
					item.setCount(item.getCount() + count);
				} else {
					item = new ServiceDataItem();
					item.setType(type);
					item.setCount(count);
					sdiMap.put(type, item);
				}
			}
		}

		// The TreeMap is already ordered case-insensitively; copying its keys into a sorted set
		// gives the same order.
		SortedSet<String> keys = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER); 
		keys.addAll(sdiMap.keySet());
		for (String key : keys) {
			statistics.getServiceDataItem().add(sdiMap.get(key));
		}
		
		// Only non-zero totals get an item, in the fixed order ended, failed, running; an empty
		// result adds nothing.
		if (filterType == OperationalReportData.FilterType.serviceStatus) {
			//summarize the completed, running, and failed job counts
			if (completedCount > 0) {
				ServiceDataItem completedJobs = new ServiceDataItem();
				completedJobs.setType("ended");
				completedJobs.setCount(completedCount);
				statistics.getServiceDataItem().add(completedJobs);
			}
			if (failedCount > 0) {
				ServiceDataItem failedJobs = new ServiceDataItem();
				failedJobs.setType("failed");
				failedJobs.setCount(failedCount);
				statistics.getServiceDataItem().add(failedJobs);
			}
			if (runningCount > 0) {
				ServiceDataItem runningJobs = new ServiceDataItem();
				runningJobs.setType("running");
				runningJobs.setCount(runningCount);
				statistics.getServiceDataItem().add(runningJobs);
			}
		}
	}

	/**
	 * This method fills the ServiceTrends with the data items built from the results of a trend query.
	 * @param statisticsResults Result set from the query.
	 * @param statistics ServiceTrends object to store the data items and the date range
	 * @param filterType Indicates the filter type
	 * @param unit Indicates the column holding the time interval
	 * @param unitValue Multiplier converting a time interval into the date range values
	 * @param startDate Start of the date range, 0 to use the lowest time found
	 * @param endDate End of the date range, Long.MAX_VALUE to use the highest time found
	 */
	public static void processResultsetForServiceTrends(List<Map<String, String>> statisticsResults, ServiceTrends statistics, OperationalReportData.FilterType filterType,
			String unit, long unitValue, long startDate, long endDate) {
		// lowest and highest start at the opposite extremes so the first row sets both; with no
		// rows they stay there and are multiplied below.
		long time;
		long lowest = Long.MAX_VALUE;
		long highest = Long.MIN_VALUE;
		String type;
		String column = "";//this string variable is used to store the column that should be used to grab the data from the resultset
		int rc;
		int count;
		long elapsed;
		ServiceDataItem sdi;

		// Build a map of unique types (by application folder, origin or server) so that we can fill it with the same time intervals for the reports
		// The first level is keyed by the lower-case type, the second level by the time
		Map<String, Map<Long, ServiceDataItem>> types = new HashMap<String, Map<Long, ServiceDataItem>>();
		Map<Long, ServiceDataItem> hash;

		// determine the type of information needed based on the FilterType
		if (filterType == OperationalReportData.FilterType.serviceType) {
			column = "REQUEST_TYPE";
		} else if (filterType == OperationalReportData.FilterType.application) {
			column = "FOLDER_PATH";
		} else if (filterType == OperationalReportData.FilterType.origin) {
			column = "ORIGIN";
		} else if (filterType == OperationalReportData.FilterType.server) {
			column = "PROXY_URL";
		}

		if (statisticsResults != null) {
	        for (Map<String, String> resultMap : statisticsResults) {
				// Every row must carry a numeric value in the unit column, or parsing throws.
				time = Long.parseLong(resultMap.get(unit));
				if (time > highest) {
					highest = time;
				}
				if (time < lowest) {
					lowest = time;
				}
				sdi = new ServiceDataItem();
				sdi.setTime(time);

				if (filterType == OperationalReportData.FilterType.serviceStatus) {
					rc = Integer.parseInt(resultMap.get("RETURN_CODE"));
					count = Integer.parseInt(resultMap.get("COUNT"));
					// Rows with return code -2 get no type and so are left out when
					// post-processed. Unlike the statistics method, no running bucket exists
					// here because the trend query selects only ended jobs.
					if (rc != -2) {
						if ((rc > 1 && rc <= 8) || rc == 0 ) {
							//a job has ended
							sdi.setType("ended");
						} else {
							//a job has failed
							sdi.setType("failed");
						}
					}
					sdi.setCount(count);
					statistics.getServiceDataItem().add(sdi);
					continue;
				} else if (filterType == OperationalReportData.FilterType.elapsedTime) {
					type = resultMap.get("REQUEST_TYPE");//the elapsed time is grouped by request type
					// Integer division truncates to whole seconds, for example a SUM of 2999 ms
					// gives 2.
					elapsed = Integer.parseInt(resultMap.get("SUM")) / 1000;//since the elapsed time is in milliseconds and we are down to second level, we need to scale the value
					sdi.setCount(elapsed);
					sdi.setType(type);
					statistics.getServiceDataItem().add(sdi);
					continue;
				} else if (filterType == OperationalReportData.FilterType.serviceType) {
					// Status, elapsed-time and serviceType rows go straight into the result
					// unmerged; duplicates at one time are left as separate items.
					type = resultMap.get(column);
					sdi.setCount(Integer.parseInt(resultMap.get("COUNT")));
					sdi.setType(type);
					statistics.getServiceDataItem().add(sdi);
					continue;
				}

				type = resultMap.get(column);
				if (type == null) {
					type = "";
				}
				type = type.trim();
				// Blank, "(Local)" and "local" values are folded into "local", the same as in the
				// statistics method.
				if (type.isEmpty() || type.equalsIgnoreCase("(Local)") || type.equalsIgnoreCase("local")) {
					type = "local";
				}
				sdi.setType(type);
				count = Integer.parseInt(resultMap.get("COUNT"));
				//if not a new job type, append back to the original map
				if (types.containsKey(type.toLowerCase())) {
					hash = types.get(type.toLowerCase());
					// add to the existing hashmap
					if (hash.containsKey(time)) {
						// update the total if it already exists
						ServiceDataItem dataItem = hash.get(time);
						dataItem.setCount(dataItem.getCount() + count);
					} else {
						// Add it to the hash
						sdi.setCount(count);
						hash.put(time, sdi);
					}
				} else {
					// Add a new job type
					sdi.setCount(count);
					// Create a new second-level map for the type
					hash = new HashMap<Long, ServiceDataItem>();
					hash.put(time, sdi);
					types.put(sdi.getType().toLowerCase(), hash);
				}
			}

			// The server, application and origin filters write the merged items collected in
			// types to statistics.
			if (filterType == OperationalReportData.FilterType.server || filterType == OperationalReportData.FilterType.application
					|| filterType == OperationalReportData.FilterType.origin) {
				for (String type1 : types.keySet()) {
					hash = types.get(type1);
					statistics.getServiceDataItem().addAll(hash.values());
				}
			}
		}


		// Intervals become date-range values; for example interval 20 with unitValue 3600000 gives
		// 72000000000. With no rows these products overflow.
		lowest *= unitValue;
		highest *= unitValue;

		// 0 and Long.MAX_VALUE are sentinels asking for the range found in the data.
		if (startDate == 0) {
			startDate = lowest;
		}

		if (endDate == Long.MAX_VALUE) {
			endDate = highest;
		}

		statistics.setStartDate(Long.toString(startDate));
		statistics.setEndDate(Long.toString(endDate));
	}

	/**
	 * - make sure there are data points at startDate so that the rendering is okay on the UI
	 * - pad missing data points with 0 counts and give every type the same time data points
	 * @param trends
	 * @param filterType
	 * @param unit
	 */
	public static synchronized void postProcessServiceTrend(ServiceTrends trends, OperationalReportData.FilterType filterType, long unit) {
		if (trends.getServiceDataItem().size() == 0) {
			return;
		}

		Map<String, List<ServiceDataItem>> trendsByType = new TreeMap<String, List<ServiceDataItem>>(String.CASE_INSENSITIVE_ORDER);
		for (ServiceDataItem sdi : trends.getServiceDataItem()) {
			// Case-insensitive grouping puts differently cased types in one list, keyed by the
			// first spelling seen.
			if (sdi.getType() == null) {
				continue;
			}
			if (trendsByType.containsKey(sdi.getType())) {
				trendsByType.get(sdi.getType()).add(sdi);
			} else {
				List<ServiceDataItem> trend = new ArrayList<ServiceDataItem>();
				trend.add(sdi);
				trendsByType.put(sdi.getType(), trend);
			}
		}

		if (filterType == OperationalReportData.FilterType.serviceStatus) {
			// add up the counts for the same timestamps
			for (List<ServiceDataItem> trend : trendsByType.values()) {
				// Status rows for different return codes can share a time and type; they are
				// merged here so each time has a single point.
				HashMap<Long, ServiceDataItem> sdiMap = new HashMap<Long, ServiceDataItem>();
				long newCount;
				for (ServiceDataItem sdi : trend) {
					if (sdiMap.containsKey(sdi.getTime())) {
						ServiceDataItem current = sdiMap.get(sdi.getTime());
						newCount = current.getCount() + sdi.getCount();
						current.setCount(newCount);
					} else {
						sdiMap.put(sdi.getTime(), sdi);
					}
				}
				trend.clear();
				trend.addAll(sdiMap.values());
			}
		}


		trends.getServiceDataItem().clear();//clean up


		List<String> types = new ArrayList<String>();
		types.addAll(trendsByType.keySet());

		// For status only ended, failed and total are drawn; a type absent from the map, such as
		// total here, is skipped below.
		if (filterType == OperationalReportData.FilterType.serviceStatus) {
			types.clear();
			types.add("ended");
			types.add("failed");
			types.add("total");
		}
		else {
			Collections.sort(types);
		}
		long startInterval;
		ServiceDataItem first;
		List<ServiceDataItem> trend;
		//use time to account for different type, so that we can get the same time data points for each type in the end
		Map<String, Map<Long, ServiceDataItem>> statusTimeMapList = new HashMap<String, Map<Long, ServiceDataItem>>();

		long time, currentTime, nextTime;
		ServiceDataItem current;
		ServiceDataItem next;
		Set<Long> timeSet = new HashSet<Long>();
		for (String type : types) {
			// process each type, and pad 0 count for any missing data points
			trend = trendsByType.get(type);
			if (trend == null || trend.size() == 0) {
				continue;
			}

			Collections.sort(trend);

			// make sure that the 1st list of point start at startTime
			first = trend.get(0);
			// The start date is divided by unit, the inverse of the scaling at the end of this
			// method, to compare in interval units.
			startInterval = Long.parseLong(trends.getStartDate())/unit;
			if (first.getTime() > (startInterval)) {
				ServiceDataItem startSDI = new ServiceDataItem();
				startSDI.setType(type);
				startSDI.setTime(startInterval);
				startSDI.setCount(0);

				trend.add(0,startSDI);
			}

			// linear search for instances where there is missing data
			// Anything more than 2 intervals apart warrants a 0 count for the missing point
			List<ServiceDataItem> missingDataPoints = new ArrayList<ServiceDataItem>();

			for (int i = 0; i < trend.size() - 1; i++) {
				current = trend.get(i);
				next = trend.get(i + 1);

				currentTime = current.getTime();
				nextTime = next.getTime();

				// A gap of more than two intervals gets zero points just after the earlier and
				// just before the later point, so the line drops to zero instead of joining across
				// the gap. For example times 5 and 10 add 6 and 9.
				if (nextTime - currentTime > 2) {
					ServiceDataItem sdi1 = new ServiceDataItem();
					sdi1.setType(type);
					sdi1.setCount(0);
					sdi1.setTime(currentTime + 1);

					ServiceDataItem sdi2 = new ServiceDataItem();
					sdi2.setType(type);
					sdi2.setCount(0);
					sdi2.setTime(nextTime - 1);

					missingDataPoints.add(sdi1);
					missingDataPoints.add(sdi2);
				}
			}

			// convert everything into the same unit
			trend.addAll(missingDataPoints);
			Map<Long, ServiceDataItem> myMap = new HashMap<Long, ServiceDataItem>();
			long timeInMillisec;
			for (ServiceDataItem sdi : trend) {
				// Every point is scaled back to the date-range unit, including the padding, so
				// each list must only be scaled once.
				timeInMillisec = sdi.getTime() * unit;
				sdi.setTime(timeInMillisec);
				timeSet.add(timeInMillisec);
				myMap.put(timeInMillisec, sdi);
			}

			statusTimeMapList.put(type, myMap);
		}
		Map<Long, ServiceDataItem> value;
		SortedSet<String> keys = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER); 
		keys.addAll(statusTimeMapList.keySet());
		for (String serviceType : keys) {
			value = statusTimeMapList.get(serviceType);

			// Each type gets a zero point at any time another type has, so all series share the
			// same x values.
			for (Long l : timeSet) {
				time = l.longValue();
				if (!value.containsKey(time)) {
					ServiceDataItem sdi = new ServiceDataItem();
					sdi.setType(serviceType);
					sdi.setCount(0L);
					sdi.setTime(time);

					value.put(time, sdi);
				}
			}
			trends.getServiceDataItem().addAll(value.values());
		}
	}

	@SuppressWarnings("unused")
	private void addTotalTrend(ServiceTrends trends) {
		Collections.sort(trends.getServiceDataItem());

		HashMap<Long, ServiceDataItem> total = new HashMap<Long, ServiceDataItem>();

		for (ServiceDataItem sdi : trends.getServiceDataItem()) {
			if (total.containsKey(sdi.getTime())) {
				ServiceDataItem current = total.get(sdi.getTime());
				current.setCount(current.getCount() + sdi.getCount());
			} else {
				ServiceDataItem newItem = new ServiceDataItem();
				newItem.setType("total");
				newItem.setCount(sdi.getCount());
				newItem.setTime(sdi.getTime());

				total.put(newItem.getTime(), newItem);
			}
		}
		trends.getServiceDataItem().addAll(total.values());
	}
}
