package com.ibm.nex.manager.visualization.helpers;

import com.ibm.nex.manager.visualization.OperationalReportData;
import com.ibm.nex.manager.visualization.beans.ServiceDataItem;
import com.ibm.nex.manager.visualization.beans.ServiceTrends;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * 
 * This class contains helper methods used during the processing of data
 * growth rate snapshot service result sets.
 * 
 *
 */
public class DataGrowthHelper {


	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2017 "
			+ " \ufffd Copyright UNICOM\ufffd Systems, Inc. 2017";

	/**
	 * Returns a query template. The caller fills in the ${schema}, ${START_TIME}, ${END_TIME} and
	 * ${ACCESS_DEFINITION} placeholders. Rows come back oldest first. A null access definition
	 * drops that condition, so every access definition in the date range is returned.
	 */
	public static String getDataGrowthTrendsQuery(String accessDefinition) {
		if (accessDefinition !=null)
				return "SELECT CREATION_DATE, DATA_BYTE_COUNT, ACCESS_DEFINITION, STORAGE_PROFILE "
						+ "FROM ${schema}.OPTIM_DATA_CONSUMPTION_VIEW "
						+ "WHERE CREATION_DATE >= ${START_TIME} AND CREATION_DATE <= ${END_TIME} AND ACCESS_DEFINITION = ${ACCESS_DEFINITION} ORDER BY CREATION_DATE ASC";
		else
            return "SELECT CREATION_DATE, DATA_BYTE_COUNT, ACCESS_DEFINITION, STORAGE_PROFILE "
			+ "FROM ${schema}.OPTIM_DATA_CONSUMPTION_VIEW "
			+ "WHERE CREATION_DATE >= ${START_TIME} AND CREATION_DATE <= ${END_TIME} ORDER BY CREATION_DATE ASC";
	}

	/**
	 * Pass in the list of trends from the Data Consumption query result set and convert it to 
	 * just the needed buckets and types, grouping and filling in missing spots so that each
	 * trend bucket has a value. Fill in any data for trend buckets specified but not found
	 * in the result set.
	 * 
	 * @param datagrowthTrendsResults list of buckets and access definitions
	 * @param startDate requested start date for the date range
	 * @param endDate requested end date for the date range
	 * @param filterType filter used on the trends data
	 * @param accessDefinition requested filter access definition to report on
	 * @return ServiceTrends list of buckets, service types, and counts representing the processed trends data
	 */
	public static synchronized ServiceTrends processDataGrowthTrendsResults(
			List<Map<String, String>> datagrowthTrendsResults, long startDate, long endDate, OperationalReportData.FilterType filterType, String accessDefinition) {
		ServiceTrends statistics = new ServiceTrends();
		// These sentinels stay unchanged when no rows are read. That case later selects the
		// default one-year date range.
		long lowestTime = Long.MAX_VALUE;
		long highestTime = Long.MIN_VALUE;
		HashMap<String, ServiceDataItem> groupMap = new HashMap<String, ServiceDataItem>();
		List <ServiceDataItem> dataPoints  = new ArrayList <ServiceDataItem>();
		
		long totalDataBytes = 0;
		if (datagrowthTrendsResults != null) {
			for (Map<String, String> resultMap : datagrowthTrendsResults) {
				ServiceDataItem sdi;
				// CREATION_DATE must use the JDBC timestamp format yyyy-mm-dd
				// hh:mm:ss[.fffffffff]. Any other text makes valueOf throw
				// IllegalArgumentException.
				Timestamp createTime = Timestamp.valueOf(resultMap
						.get("CREATION_DATE"));
				String fileSizeStr = resultMap.get("DATA_BYTE_COUNT");
				String adStr = resultMap.get("ACCESS_DEFINITION");
				long sdiCreateTime = createTime.getTime();
				if (sdiCreateTime > highestTime) {
					highestTime = sdiCreateTime;
				}
				if (sdiCreateTime < lowestTime) {
					lowestTime = sdiCreateTime;
				}
				// A null or empty byte count counts as zero. Non-numeric text throws
				// NumberFormatException.
				long fileSize = 0;
				if (fileSizeStr != null && !fileSizeStr.isEmpty()) {
					fileSize = Long.parseLong(fileSizeStr);
				}
				if (filterType == null) {
					// For a filter level on the total (instance or sda), leave the result set as the unresolved result set, not grouped
					// into sub-categories.
					adStr = "total";
				}
				sdi = new ServiceDataItem();
				sdi = new ServiceDataItem();
				sdi.setTime(sdiCreateTime);
				sdi.setType(adStr);
				sdi.setCount(fileSize);
				dataPoints.add(sdi);
				// The byte total is summed from the raw rows, before any bucketing.
				totalDataBytes+=fileSize;
            }
		}
		long interval = highestTime - lowestTime;
		// Fifteen or fewer points are passed through ungrouped, with an interval of 0.
		if (dataPoints.size() > 15) {
			long unitValue = getUnitValue(interval);
			// 2592000000 ms is 30 days. For that unit, data is grouped by calendar month instead
			// of fixed-length slices.
			if (unitValue != 2592000000L) { // not 30 days
					for (ServiceDataItem sdi : dataPoints) {
							// Integer division floors each time to the start of its bucket. For
							// example, with a week unit of 604800000, time 1209600001 falls in
							// bucket 2, whose time is 1209600000.
							long intervalTime = sdi.getTime() / unitValue;
							// The key joins type and bucket index, so each type is summed
							// separately.
							String key = sdi.getType() + intervalTime;
							if (groupMap.containsKey(key)) {
									ServiceDataItem groupedSDI = groupMap
											.get(key);
									groupedSDI.setCount(groupedSDI.getCount() + sdi.getCount());
							} else {
									// The first item seen for a key becomes the bucket's
									// accumulator, and later items add to its count.
									sdi.setTime(intervalTime * unitValue); 	// Set the spot in time for the bucket interval and type
									groupMap.put(key, sdi);
							}
					}
					statistics.getServiceDataItem().addAll(groupMap.values());	
					statistics.setInterval(unitValue);
			} else {	// Try months for a special case
				groupDataByMonth(dataPoints, unitValue, groupMap, statistics);
			}
		} else {
			statistics.getServiceDataItem().addAll(dataPoints);	
			statistics.setInterval(0);
		}
		// An explicit start date takes priority, and the end date is used exactly as passed.
		if (startDate > 0) {
			statistics.setStartDate(startDate + "");
			statistics.setEndDate(endDate + "");
		} else if (lowestTime == Long.MAX_VALUE
				&& highestTime == Long.MIN_VALUE) {
			// With no data and no requested range, the range defaults to the last year ending now.
			Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			c.add(Calendar.YEAR, -1);
			long result = c.getTimeInMillis();
			statistics.setStartDate(result + "");
			statistics.setEndDate(System.currentTimeMillis() + "");
		} else {
			statistics.setStartDate(lowestTime + "");
			statistics.setEndDate(highestTime + "");
		}
		// A null filter type is stored as the text "null".
		statistics.setFilterType(filterType + "");
		statistics.setTotalDataBytes(totalDataBytes);

		// The time unit label comes from the raw data span, not from the grouping unit.
		setTimeUnit(statistics, interval);
		splitTrendsByType(statistics);
		return statistics;
	}

	/**
	 * Buckets are calendar months in the JVM default time zone. The key is type + month (0-based)
	 * + year; for example, "total" in April 2017 gives "total32017".
	 */
	private static void groupDataByMonth(List<ServiceDataItem> dataPoints,
			long unitValue, HashMap<String, ServiceDataItem> groupMap,
			ServiceTrends statistics) {
		if (unitValue != 2592000000L) { // not 30 days
				return;
			} else {	// Try months for a special case
				for (ServiceDataItem sdi : dataPoints) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(sdi.getTime());
					int month = calendar.get(Calendar.MONTH);
					int year = calendar.get(Calendar.YEAR);
					String s = month + "" + year;
					String key = sdi.getType() + s;
					if (groupMap.containsKey(key)) {
						ServiceDataItem groupedSDI = groupMap
								.get(key);
						groupedSDI.setCount(groupedSDI.getCount() + sdi.getCount());
						} else {
							// The bucket time moves to midnight on the first day of the month.
							// Calendar.set leaves the milliseconds field untouched, so the first
							// item's milliseconds carry over.
							calendar.set(year, month, 1, 0, 0, 0);
							sdi.setTime(calendar.getTimeInMillis()); 	// Set the spot in time for the bucket interval and type
							groupMap.put(key, sdi);
						}
					}
				statistics.getServiceDataItem().addAll(groupMap.values());	
				statistics.setInterval(unitValue);
				}
	}

	/**
	 * Get the unit value in the data by a standard that the total interval time passed in matches.
	 * 
	 * @param interval time in ms of diference between the highest and lowest trend buckets
	 * @return the millisecond value used to group the data in buckets
	 */
	private static long getUnitValue(long interval) {
		// 2592000000 ms is 30 days and 604800000 ms is one week.
		long unitValue = 2592000000L; // one month
		if (interval < 543432704) {
			unitValue = 3600000L; // one hour
		} else if (interval < 604800000L) {
			unitValue = 86400000L; // one day
		} else if (interval < 2592000000L) { // less than one month use default unit as week
			unitValue = 604800000L; // one week
		}
		return unitValue;
	}

	/**
	 * Set the time unit on the statistics title based on the time between the highest and lowest data point entries.
	 * 
	 * @param statistics values used to create the displayed chart 
	 * @param interval time in milliseconds between the highest and lowest values in the trends data
	 */
	private static void setTimeUnit(ServiceTrends statistics, long interval) {
		// The comparisons are strict, so a span of exactly 30 days is labelled "week".
		if (interval > 2592000000L) {
			statistics.setTimeUnit("month");
		} else if (interval > 604800000L) {
			statistics.setTimeUnit("week");
		} else if (interval > 86400000L) {
			statistics.setTimeUnit("day");
		} else if (interval > 3600000L) {
			statistics.setTimeUnit("hour");
		} else if (interval > 60000L) {
			statistics.setTimeUnit("minute");
		} else {
			statistics.setTimeUnit("second");
		}
	}

	/**
	 * Split the trends info into individual lists by access definition and fill in missing buckets.
	 * Resulting in the information to produce a list of rows for the visual 
	 * representation of the data consumption trends chart.
	 * 
	 * @param statistics to be split
	 */
	private static void splitTrendsByType(ServiceTrends statistics) {
		Map<String, Map<Long, ServiceDataItem>> accessDefinitionMap = new HashMap<String, Map<Long, ServiceDataItem>>();
		TreeSet<Long> timeSet = new TreeSet<Long>();
		convertAccessDefinitionDataIntoMap(statistics, accessDefinitionMap,
				timeSet);

		HashMap<String, List<ServiceDataItem>> typeMap = addMissingDataPoints(
				accessDefinitionMap, timeSet);

		// The list is rebuilt below from typeMap, reusing the same item objects in cumulative
		// form.
		statistics.getServiceDataItem().clear();

		for (List<ServiceDataItem> sdiList : typeMap.values()) {
			// Items are sorted by ServiceDataItem's natural ordering before the counts are
			// accumulated.
			Collections.sort(sdiList);
			if (sdiList.size() >= 2) {
				statistics.getServiceDataItem().add(sdiList.get(0));
				for (int i = 1; i < sdiList.size(); i++) {
					ServiceDataItem current = sdiList.get(i);
					ServiceDataItem previous = sdiList.get(i - 1);
					// This is a running sum: counts 5, 0, 3 become 5, 5, 8. Each point shows total
					// growth up to its time, and the counts are changed in place.
					current.setCount(current.getCount() + previous.getCount());
					statistics.getServiceDataItem().add(current);
				}

			}
			if (sdiList.size() == 1) {
				statistics.getServiceDataItem().add(sdiList.get(0));
			}
			// A zero point is added so each series starts from zero. If the first point is exactly
			// at the start, the zero point goes two days (172800000 ms) earlier so the two times
			// stay distinct. Nothing is added when the first point precedes the start.
			ServiceDataItem firstSDI = sdiList.get(0);
			// The start date is read back from the string set in processDataGrowthTrendsResults.
			long start = Long.parseLong(statistics.getStartDate());
			if (firstSDI.getTime() > start) {
				ServiceDataItem sdi = new ServiceDataItem();
				sdi.setType(firstSDI.getType());
				sdi.setTime(start);
				sdi.setCount(0);
				statistics.getServiceDataItem().add(sdi);
			} else if (firstSDI.getTime() == start) {
				ServiceDataItem sdi = new ServiceDataItem();
				sdi.setType(firstSDI.getType());
				sdi.setTime(start - 172800000L); // Move the time down a couple
													// of days.
				sdi.setCount(0);
				statistics.getServiceDataItem().add(sdi);

			}
		}
	}

	/**
	 * Find missing entries in the data and add them to the output.
	 * 
	 * @param accessDefinitionMap the map by access definition
	 * @param timeSet list of times in ms for the buckets
	 * @return the resulting map by access definition and list of buckets including the missing ones
	 */
	private static HashMap<String, List<ServiceDataItem>> addMissingDataPoints(
			Map<String, Map<Long, ServiceDataItem>> accessDefinitionMap,
			TreeSet<Long> timeSet) {
		HashMap<String, List<ServiceDataItem>> typeMap = new HashMap<String, List<ServiceDataItem>>();
		ServiceDataItem sdi;
		for (Map.Entry<String, Map<Long, ServiceDataItem>> mapElement : accessDefinitionMap
				.entrySet()) {
			String accessDefinition = mapElement.getKey();
			Map<Long, ServiceDataItem> accessDefinitionValues = mapElement
					.getValue();
			// Every type gets an entry, zero-filled, for every time seen in any type, so all
			// series share the same time points.
			for (long time : timeSet) {
				if (!accessDefinitionValues.containsKey(time)) {
					sdi = new ServiceDataItem();
					sdi.setType(accessDefinition);
					sdi.setCount(0);
					sdi.setTime(time);
					accessDefinitionValues.put(time, sdi);
				}
			}
			// HashMap values come in no set order; splitTrendsByType sorts them afterwards.
			List<ServiceDataItem> valuesList = new ArrayList<ServiceDataItem>(
					accessDefinitionValues.values());
			typeMap.put(accessDefinition, valuesList);
		}
		return typeMap;
	}

	/**
	 *  Put the access definition data into a map.
	 *  
	 * @param statistics the current service trends
	 * @param accessDefinitionMap holding the access definitions
	 * @param timeSet TreeSet of the current time amounts
	 */
	private static void convertAccessDefinitionDataIntoMap(
			ServiceTrends statistics,
			Map<String, Map<Long, ServiceDataItem>> accessDefinitionMap,
			TreeSet<Long> timeSet) {
		Map<Long, ServiceDataItem> sdiMap;
		for (ServiceDataItem sdi : statistics.getServiceDataItem()) {
			if (accessDefinitionMap.containsKey(sdi.getType())) {
				sdiMap = accessDefinitionMap.get(sdi.getType());
				// A later item with the same type and time replaces the earlier one.
				sdiMap.put(sdi.getTime(), sdi);
			} else {
				sdiMap = new HashMap<Long, ServiceDataItem>();
				sdiMap.put(sdi.getTime(), sdi);
				accessDefinitionMap.put(sdi.getType(), sdiMap);
			}
			timeSet.add(sdi.getTime());
		}
	}

}
