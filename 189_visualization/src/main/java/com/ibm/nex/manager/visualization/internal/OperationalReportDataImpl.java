/*
 * Builds report beans for dashboards by querying three warehouse views: operational requests, data
 * privacy classifications and data consumption. Each query returns rows that are turned into
 * ServiceStatistics, ServiceTrends or privacy-statistics beans. One instance is kept per
 * DatabaseConnection in a static map. Each instance caches PreparedStatements keyed by their SQL
 * text and listens to its connection, so a disconnect or a lost connection closes the cached
 * statements and drops the instance from the map. Trend methods put times into hour, day or week
 * buckets chosen from the date span, then add zero-count points at the start and across gaps. Only
 * the two operational-view methods are synchronized, although all four query methods share the
 * same statement cache.
 */
package com.ibm.nex.manager.visualization.internal;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.manager.common.ManagerRequestContext;
import com.ibm.nex.manager.common.ServiceInstanceRequestTypes;
import com.ibm.nex.manager.visualization.OperationalReportData;
import com.ibm.nex.manager.visualization.ReportDataException;
import com.ibm.nex.manager.visualization.beans.ClassificationStat;
import com.ibm.nex.manager.visualization.beans.DataPrivacyStatistics;
import com.ibm.nex.manager.visualization.beans.DataPrivacyStatisticsByDS;
import com.ibm.nex.manager.visualization.beans.ServiceDataItem;
import com.ibm.nex.manager.visualization.beans.ServiceStatistics;
import com.ibm.nex.manager.visualization.beans.ServiceTrends;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Contains methods to return report information based on data warehouse
 * data.
 */
public class OperationalReportDataImpl extends AbstractLoggable implements OperationalReportData, DatabaseConnectionListener, ServiceInstanceRequestTypes {
	
	/**
	 * Labels used as ServiceDataItem types for request outcomes in the status statistics and
	 * status trends.
	 */
	private static final String STATUS_FAILED = "failed";
	private static final String STATUS_ENDED = "ended";
	private static final String STATUS_RUNNING = "running";
	
	/**
	 * Labels for the four privacy buckets: a policy id present or absent, crossed with a
	 * classification id present or absent.
	 */
	private static final String PRIVACY_STATUS_CLASSIFIED_WITH_POLICY = "classifiedWithPolicy";
	private static final String PRIVACY_STATUS_CLASSIFIED_WITHOUT_POLICY = "classifiedWithoutPolicy";
	private static final String PRIVACY_STATUS_UNCLASSIFIED_WITH_POLICY = "unclassifiedWithPolicy";
	private static final String PRIVACY_STATUS_UNCLASSIFIED_WITHOUT_POLICY = "unclassifiedWithoutPolicy";
	
	/**
	 * {0} is replaced through MessageFormat with the view name, qualified by schema when a schema
	 * is set; the statement takes no bind parameters.
	 */
	private static final String QUERY_CLASSIFICATION_STATISTICS = 
			 "SELECT column_map_policy_id, classification_id, count(*) FROM {0} GROUP BY column_map_policy_id, classification_id";
	
	private static final String QUERY_CLASSIFICATION_STATISTICS_BY_DS = 
				"SELECT data_store_name, column_map_policy_id, classification_id, count(*) FROM {0} GROUP BY data_store_name, column_map_policy_id, classification_id";
	
	/**
	 * Both bind parameters are Timestamps, and the range is inclusive at both ends; ascending
	 * order is not relied on later, because the points are sorted again after grouping.
	 */
	private static final String QUERY_DATA_GROWTH_TRENDS = 
			"SELECT CREATION_DATE, DATA_BYTE_COUNT, ACCESS_DEFINITION, STORAGE_PROFILE FROM {0} " +
			"WHERE CREATION_DATE >= ? AND CREATION_DATE <= ? ORDER BY CREATION_DATE ASC";

	private static final String OPTIM_OPERATIONAL_VIEW = "OPTIM_OPERATIONAL_VIEW";
	private static final String OPTIM_DATA_PRIVACY_VIEW = "OPTIM_DATA_PRIVACY_VIEW";
	private static final String OPTIM_DATA_CONSUMPTION_VIEW = "OPTIM_DATA_CONSUMPTION_VIEW";
	/**
	 * With more than this many matching rows, growth points are summed into hour, day or week
	 * buckets; with this many or fewer they are returned one per row.
	 */
	private static final int DATA_GROWTH_DATA_POINT_LIMIT = 20;

	/**
	 * Type given to every growth row when no filter type is passed, so all rows form a single
	 * series; it is also listed among the status trend types, although no status row ever carries
	 * it.
	 */
	private static final String TOTAL = "total";
	
	/**
	 * Type given to server trend rows whose proxy_url is null or blank after trimming.
	 */
	private static final String LOCAL = "local";

	/**
	 * Return codes from 0 up to but not including this value count as ended; negative codes other
	 * than -2, and codes at or above this value, count as failed.
	 */
	private static final int FAILED_RC = 12;

	/**
	 * Durations in milliseconds; WEEK is 604,800,000, which still fits in an int, while eight
	 * weeks is computed as a long (8L * WEEK) wherever it is used.
	 */
	private static final int MINUTE = 60000;
	private static final int HOUR = 60 * MINUTE;
	private static final int DAY = 24 * HOUR;
	private static final int WEEK = 7 * DAY;


	
	/**
	 * Connection used to prepare every statement; the schema name may come from
	 * getDatabaseConnection instead, which falls back to the request's directory connection when
	 * this field is null.
	 */
	private DatabaseConnection dbConnection;
	
	/**
	 * Keyed by the fully formatted SQL, so each mix of filter type, schema and origin/server
	 * predicates gets its own statement; because statements are reused, every parameter must be
	 * bound again on each call before executing.
	 */
	private HashMap<String, PreparedStatement> statementCache = new HashMap<String, PreparedStatement>();
	
	/**
	 * One instance per connection; entries are added by getInstance and removed by destroyInstance
	 * when the connection reports a disconnect or a lost connection.
	 */
	private static HashMap<DatabaseConnection, OperationalReportData> instances = new HashMap<DatabaseConnection, OperationalReportData>();
	
	/**
	 * Gets an instance of {@link OperationalReportData} for the current {@link com.ibm.nex.manager.common.DirectoryConnection}.
	 *
	 * @return the instance
	 */
	public static OperationalReportData getInstance() {
		return getInstance(ManagerRequestContext.getInstance().getCurrentDirectoryConnection());
	}
	
	/**
	 * Gets an instance of {@link OperationalReportData} by the specified {@link DatabaseConnection}.
	 *
	 * @param conn the conn
	 * @return the instance
	 */
	public static OperationalReportData getInstance(DatabaseConnection conn) {
		// Returns the cached instance when one exists; otherwise the new instance is created,
		// which also registers it as a listener on the connection, and is stored for later calls.
		if (instances.containsKey(conn)) {
			return instances.get(conn);
		}
		
		OperationalReportData ord = new OperationalReportDataImpl(conn);
		instances.put(conn, ord);
		return ord;
	}
	
	
	/**
	 * Registering as a listener here ties the instance's lifetime to the connection's disconnect
	 * and connection-lost events.
	 */
	private OperationalReportDataImpl(DatabaseConnection conn) {
		this.dbConnection = conn;
		conn.addDatabaseConnectionListener(this);
	}
	
	public DatabaseConnection getDatabaseConnection() {
		if (this.dbConnection == null) {
			return ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
		} else {
			return dbConnection;
		}
	}
	
	/**
	 * Only the field changes: statements already in the cache stay prepared on the earlier
	 * connection, and the instances map keeps its old key.
	 */
	public void setDatabaseConnection(DatabaseConnection conn) {
		this.dbConnection = conn;
	}
	
	
	private PreparedStatement getPreparedStatement(String query) throws SQLException {
		// Returns a statement from the cache if one is present; otherwise a new statement is
		// prepared and cached.
		if (statementCache.containsKey(query)) {
			return statementCache.get(query);
		}
		
		// Statements are always prepared on the dbConnection field, not on the connection returned
		// by getDatabaseConnection.
		PreparedStatement stmt = this.dbConnection.getConnection().prepareStatement(query);
		statementCache.put(query, stmt);
		return stmt;
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized ServiceStatistics getServerStatisticsData(long startDate, long endDate, 
			FilterType filterType, String origin, String server) throws ReportDataException {
		
		DatabaseConnection dbConn = getDatabaseConnection();
		String schema = dbConn.getSchemaName();
		
		// A null schema gives the bare view name; otherwise "schema.view".
		String table = (schema == null) ? OPTIM_OPERATIONAL_VIEW : schema + "." + OPTIM_OPERATIONAL_VIEW;
		
		String query = null;
		boolean filterByStatus = false;
		
		// Template slots: {0} is the group-by column list (used twice), {1} the view, {2} the
		// optional origin/server predicates, {3} the request-type restriction. The start time is
		// compared with startDate and the end time with endDate, so only requests lying wholly
		// inside the range are counted.
		query = "select {0}, count(*) from {1} " +
				"where start_time > 9999999999 and start_time >= ? and end_time <= ? {2} {3} group by {0}";
		
		String[] params = new String[4];
		params[1] = table;
		
		String additionalPredicate = "";
		// Predicates are appended with origin first, then server, which is the order in which the
		// bind loop below fills placeholders 3 and 4.
		if (origin != null) {
			additionalPredicate += " and origin = ?";
		}
		if (server != null) {
			additionalPredicate += " and proxy_url = ?";
		}
		
		params[2] = additionalPredicate;
		// Restricts counts to the eight distributed request types listed.
		params[3] = " and (REQUEST_TYPE='com.ibm.nex.model.oim.distributed.ArchiveRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.CompareRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.ConvertRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.DeleteRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.ExtractRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.InsertRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.LoadRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.RestoreRequest')";

		// The status filter groups by two columns, so its rows hold (return_code, has_ended,
		// count); every other filter yields (value, count). elapsedTime has no branch here and is
		// rejected, and a null filterType fails with a NullPointerException when toString is
		// called.
		if (filterType == FilterType.serviceStatus) {
			params[0] = "return_code, has_ended";
			filterByStatus = true;
		} else if (filterType == FilterType.serviceType) {
			params[0] = "request_type";
		} else if (filterType == FilterType.application) {
			params[0] = "folder_path";
		} else if (filterType == FilterType.origin) {
			params[0] = "origin";
		} else if (filterType == FilterType.server) {
			params[0] = "proxy_url";
		} else {
			throw new IllegalArgumentException("Unsupported filter type: " + filterType.toString());
		}
		
		// The format arguments are inserted as text, so the quotes in the request-type list reach
		// the SQL unchanged.
		query = MessageFormat.format(query, (Object[]) params);
			
		ResultSet rs = null;
		
		ServiceStatistics statistics = new ServiceStatistics();
		statistics.setStartDate(Long.toString(startDate));
		statistics.setEndDate(Long.toString(endDate));
		statistics.setFilterType(filterType.toString());
		
		try {
			PreparedStatement stmt = this.getPreparedStatement(query);
			stmt.setLong(1, startDate);
			stmt.setLong(2, endDate);
			
			// Origin takes placeholder 3 when present; server takes 4 after an origin, or 3 when
			// origin is null. For example, origin null and server "x" binds "x" at 3.
			int paramIndex = 3;
			if (origin != null) {
				stmt.setString(paramIndex++, origin);
			}
			if (server != null) {
				stmt.setString(paramIndex, server);
			}
			
			rs = stmt.executeQuery();
			
			int completedCount = 0;
			int runningCount = 0;
			int failedCount = 0;
			
			HashMap<String, ServiceDataItem> sdiMap = new HashMap<String, ServiceDataItem>();
			
			while(rs.next()) {
				
				if (filterByStatus) {
					int rc = rs.getInt(1);
					String hasEnded = rs.getString(2);
					int count = rs.getInt(3);
					
					// Requests with return code -2 are not counted
					if (rc != -2) {
						// has_ended of "f" in either case counts as running whatever the return
						// code. Otherwise return code 4 counts as ended, 12 as failed and -1 as
						// failed; rows with -2 are skipped before this check.
						if (hasEnded.equalsIgnoreCase("f")) {
							runningCount += count;
						} else if (rc >= 0 && rc < FAILED_RC) {
							completedCount += count;
						} else {
							failedCount += count;
						}
					}
					
				} else {
					// Group values are trimmed and nulls become "", so "ABC " and "ABC" merge into
					// one item whose count is the sum of both rows.
					String type = rs.getString(1);
					if (type == null)
						type = "";
					type = type.trim();
					int count = rs.getInt(2);
					
					if (sdiMap.containsKey(type)) {
						ServiceDataItem item = sdiMap.get(type);
						item.setCount(item.getCount() + count);
					} else {
						ServiceDataItem item = new ServiceDataItem();
						item.setType(type);
						item.setCount(count);
						sdiMap.put(type, item);
					}
				}
			}
			
			// Under the status filter sdiMap stays empty, so only the status items follow, in the
			// order failed, ended, running, and each is added only when its count is above zero.
			statistics.getServiceDataItem().addAll(sdiMap.values());
			
			if (filterByStatus) {
				if (failedCount > 0) {
					 ServiceDataItem failedJobs = new ServiceDataItem();
					 failedJobs.setType(STATUS_FAILED);
					 failedJobs.setCount(failedCount);
					 statistics.getServiceDataItem().add(failedJobs);
				}
				
				if (completedCount > 0) {
					 ServiceDataItem completedJobs = new ServiceDataItem();
					 completedJobs.setType(STATUS_ENDED);
					 completedJobs.setCount(completedCount);
					 statistics.getServiceDataItem().add(completedJobs);
				}
				
				if (runningCount > 0) {
					 ServiceDataItem runningJobs = new ServiceDataItem();
					 runningJobs.setType(STATUS_RUNNING);
					 runningJobs.setCount(runningCount);
					 statistics.getServiceDataItem().add(runningJobs);
				}
			}
			
			return statistics;
		} catch (SQLException e) {
			// Both branches wrap the error in ReportDataException; the result set is closed in
			// finally, while the statement stays open in the cache for reuse.
			e.printStackTrace();
			throw new ReportDataException(e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ReportDataException(e);
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized ServiceTrends getServerTrendsData(long startDate, long endDate, 
			FilterType filterType, String origin, String server) throws ReportDataException {
		
		// The span chooses the bucket: under one week gives "hour", under eight weeks gives "day",
		// otherwise "week". For example, a 3-day span uses hour. The unit string is used as the
		// view's bucket column in the query.
		long interval = endDate - startDate;
		String unit = "week";
		long unitValue = WEEK;
		
		if (interval < 0) {
			throw new IllegalArgumentException("End date is before start date.");
		}
		
		if (interval < WEEK) {
			unit = "hour";
			unitValue = HOUR;
		} else if (interval < 8L * WEEK) {
			unit = "day";
			unitValue = DAY;
		}

		// Reads the schema from the dbConnection field directly, unlike getServerStatisticsData,
		// which goes through getDatabaseConnection.
		String schema = dbConnection.getSchemaName();
		
		String table = (schema == null) ? OPTIM_OPERATIONAL_VIEW : schema + "." + OPTIM_OPERATIONAL_VIEW;
		String query = getServerTrendQuery(filterType, table, unit, origin, server);
			
		if (query == null) {
			throw new IllegalArgumentException("Unsupported filter type.");
		}
		
		ResultSet rs = null;
		
		ServiceTrends statistics = new ServiceTrends();
		statistics.setStartDate(Long.toString(startDate));
		statistics.setEndDate(Long.toString(endDate));
		statistics.setFilterType(filterType.toString());
		// Interval is the bucket length in milliseconds, which the caller uses to read the bucket
		// times.
		statistics.setInterval(unitValue);
		
		// Track lowest and highest interval, will be used to interpolate zero data points for start and end date if necessary
		long lowest = Long.MAX_VALUE;
		long highest = Long.MIN_VALUE;
		
		HashMap<String, Object> types = new HashMap<String, Object>();
		
		try {
			PreparedStatement stmt = this.getPreparedStatement(query);
			// Placeholders 1 and 2 match has_ended values 't' and 'T', so only ended requests
			// enter trends; placeholders 3 and 4 bound start_time on both sides.
			stmt.setString(1, "t");
			stmt.setString(2, "T");
			stmt.setLong(3, startDate);
			stmt.setLong(4, endDate);
			
			// Binding order matches the predicate order built in getServerTrendQuery: origin at 5
			// and server at 6, or whichever of the two is present at 5.
			if (server != null && origin != null) {
				stmt.setString(5, origin);
				stmt.setString(6, server);
			} else if (server != null || origin != null) {
				stmt.setString(5, ((server == null) ? origin : server));
			}
			
			rs = stmt.executeQuery();
			
			while(rs.next()) {
				// The first column is a bucket index in units of unitValue; it is multiplied by
				// unitValue only after post-processing.
				long time = rs.getLong(1);
				
				if (time > highest) {
					highest = time;
				}
				
				if (time < lowest) {
					lowest = time;
				}
				
				ServiceDataItem sdi = new ServiceDataItem();
				sdi.setTime(time);
				
				if (filterType == FilterType.serviceStatus) {
					int rc = rs.getInt(2);
					int count = rs.getInt(3);
					
					// Requests with return code -2 get no type
					if (rc != -2) {
						if (rc >= 0 && rc < FAILED_RC) {
							sdi.setType(STATUS_ENDED);
						} else {
							sdi.setType(STATUS_FAILED);
						}
					}
					
					sdi.setCount(count);
					
				} else if (filterType == FilterType.elapsedTime) {
					String type = rs.getString(2);
					// The summed duration is divided by 1000 with integer division, so 5500
					// becomes 5.
					long elapsed = rs.getLong(3) / 1000;
					sdi.setCount(elapsed);
					sdi.setType(type);
					
				} else {
					String type = rs.getString(2);
					if (type == null)
						type = "";
					type = type.trim();
					int count = rs.getInt(3);
					
					sdi.setCount(count);
					
					// A blank proxy_url is reported as the "local" type, but only under the server
					// filter; other filters keep "".
					if (filterType == FilterType.server && type.length() == 0) {
						type = LOCAL;
					}
					sdi.setType(type);
				}
				
				statistics.getServiceDataItem().add(sdi);
				
				// Use this hash map to keep track of what types exist
				types.put(sdi.getType(), sdi);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ReportDataException(e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ReportDataException(e);
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
		// Set the start and end date to the lowest and highest intervals found
		lowest = lowest * unitValue;
		highest = highest * unitValue;
		
		// Use the data range for an open start or end date
		if (startDate == 0) {
			startDate = lowest;
		}
		
		if (endDate == Long.MAX_VALUE) {
			endDate = highest;
		}
		
		statistics.setStartDate(Long.toString(startDate));
		statistics.setEndDate(Long.toString(endDate));
		
		// Fill in zero data points where the trend has gaps
		postProcessServiceTrend(statistics, filterType, unitValue);
		
		return statistics;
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
				newItem.setType(TOTAL);
				newItem.setCount(sdi.getCount());
				newItem.setTime(sdi.getTime());
				total.put(newItem.getTime(), newItem);
			}
		}
		
		trends.getServiceDataItem().addAll(total.values());
	}
	
	/**
	 * Expects item times as bucket indices and the start date already set on trends as a
	 * millisecond string. It groups items by type, merges duplicate times for the status filter,
	 * adds zero points at the start and across gaps, then scales every time to milliseconds. An
	 * empty list is returned unchanged.
	 */
	private void postProcessServiceTrend(ServiceTrends trends, FilterType filterType, long unit) {

		if (trends.getServiceDataItem().size() == 0)
			return;
		
		// Group same types into a list and compute aggregates if necessary
		HashMap<String, List<ServiceDataItem>> trendsByType = new HashMap<String, List<ServiceDataItem>>();
		
		for (ServiceDataItem sdi :  trends.getServiceDataItem()) {
			if (trendsByType.containsKey(sdi.getType())) {
				trendsByType.get(sdi.getType()).add(sdi);
			} else {
				List<ServiceDataItem> trend = new ArrayList<ServiceDataItem>();
				trend.add(sdi);
				trendsByType.put(sdi.getType(), trend);
			}
		}
		
		// Merge data points of the same type that fall into the same time period
		if (filterType == FilterType.serviceStatus) {
			for (List<ServiceDataItem> trend : trendsByType.values()) {
				HashMap<Long, ServiceDataItem> sdiMap = new HashMap<Long, ServiceDataItem>();
				for(ServiceDataItem sdi : trend) {
					if (sdiMap.containsKey(sdi.getTime())) {
						ServiceDataItem current = sdiMap.get(sdi.getTime());
						long newCount = current.getCount() + sdi.getCount();
						current.setCount(newCount);
					} else {
						sdiMap.put(sdi.getTime(), sdi);
					}
				}

				trend.clear();
				trend.addAll(sdiMap.values());
			}
		}
		
		// This is the final service trend, data for each type will be added to this object
		trends.getServiceDataItem().clear();
		
		// This list keeps track of each type discovered
		List<String> types = new ArrayList<String>();
		types.addAll(trendsByType.keySet());
		
		// For the status filter only the ended and failed series are emitted; total has no group
		// here and is skipped, and null-typed items are dropped.
		if (filterType == FilterType.serviceStatus) {
			types.clear();
			types.add(STATUS_ENDED);
			types.add(STATUS_FAILED);
			types.add(TOTAL);
		}
		
		for (String type : types) {
			
			List<ServiceDataItem> trend = trendsByType.get(type);
			if (trend == null || trend.size() == 0)
				continue;
			
			Collections.sort(trend);
			
			// If the first data point is after the start date, need to interpolate a zero value 
			// for the beginning of the trend since there was no data
			ServiceDataItem first = trend.get(0);
			// Converts the millisecond start date to a bucket index by integer division. For
			// example, 90,000,000 ms with a DAY unit gives bucket 1, so a series whose first point
			// is bucket 3 gets a zero point at 1.
			long startInterval = Long.parseLong(trends.getStartDate()) / unit;
			if (first.getTime() > startInterval) {
				ServiceDataItem startSDI = new ServiceDataItem();
				startSDI.setType(type);
				startSDI.setTime(startInterval);
				startSDI.setCount(0);
				trend.add(0, startSDI);
			}
			
			List<ServiceDataItem> missingDataPoints = new ArrayList<ServiceDataItem>();
			
			// Check for missing end points and add them if necessary
			for (int i = 0; i < trend.size() - 1; i++) {
				ServiceDataItem current = trend.get(i);
				ServiceDataItem next = trend.get(i + 1);
				
				long currentTime = current.getTime();
				long nextTime = next.getTime();
				
				
				// A gap of more than two buckets gets zero points just after the current point and
				// just before the next one. For example, times 5 and 9 gain zeros at 6 and 8,
				// while 5 and 7 gain nothing. The zeros are appended after the sorted points, so
				// the final list is not in time order.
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
			
			trend.addAll(missingDataPoints);
			
			trends.getServiceDataItem().addAll(trend);
		}
		
		// Turns bucket indices into milliseconds. For example, index 3 with a DAY unit becomes
		// 259,200,000.
		for(ServiceDataItem sdi : trends.getServiceDataItem()) {
			sdi.setTime(sdi.getTime() * unit);
		}
	}
	
	/**
	 * Slots: {0} is the bucket column, {1} the grouping column, {2} the aggregate, {3} the view,
	 * {4} the origin/server predicates, {5} the request-type restriction. Bind order is the two
	 * has_ended values, the start range, then origin and server. Returns null for filter types
	 * that have no branch, and the caller turns that into IllegalArgumentException.
	 */
	private String getServerTrendQuery(FilterType filterType, String table, String groupByUnitColumn, String origin, String server) {
		String query = "SELECT {0}, {1}, {2} FROM {3} where (has_ended = ? or has_ended = ?) " +
				"and start_time > 9999999999 and start_time >= ? and start_time <= ? {4} {5} GROUP BY {0}, {1} ORDER BY {0} ASC";
				

		String[] params = new String[6];
		params[0] = groupByUnitColumn;
		params[2] = "count(*)";
		params[3] = table;
		params[4] = ""; // additional predicate
		
		String originPre = null;
		String serverPre = null;
		
		params[5] = " AND (REQUEST_TYPE='com.ibm.nex.model.oim.distributed.ArchiveRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.CompareRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.ConvertRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.DeleteRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.ExtractRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.InsertRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.LoadRequest' OR REQUEST_TYPE='com.ibm.nex.model.oim.distributed.RestoreRequest')";
		
		if (origin != null) {
			originPre = "origin = ?";
		}
		
		if (server != null) {
			serverPre = "proxy_url = ?";
		}
		
		if (origin != null && server != null) {
			// Origin comes before server so that the bind order in getServerTrendsData matches.
			params[4] = "AND " + originPre + " AND " + serverPre;
		} else if (origin != null || server != null) {
			params[4] = "AND " + ((originPre == null) ? serverPre : originPre);
		}
		
		if (filterType == FilterType.serviceType) {
			params[1] = "request_type";
		} else if (filterType == FilterType.serviceStatus) {
			params[1] = "return_code";
		} else if (filterType == FilterType.elapsedTime) {
			// elapsedTime groups by request type like serviceType, but sums duration instead of
			// counting rows.
			params[1] = "request_type";
			params[2] = "sum(duration)";
		} else if (filterType == FilterType.application) {
			params[1] = "folder_path";
		} else if (filterType == FilterType.origin) {
			params[1] = "origin";
		} else if (filterType == FilterType.server) {
			params[1] = "proxy_url";
		} else {
			return null;
		}
		
		return MessageFormat.format(query, (Object[]) params);
		
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public DataPrivacyStatistics getDataPrivacyStatistics() throws ReportDataException {
		
		DatabaseConnection dbConn = getDatabaseConnection();
		String schema = dbConn.getSchemaName();
		String view = (schema == null) ? OPTIM_DATA_PRIVACY_VIEW : schema + "." + OPTIM_DATA_PRIVACY_VIEW;
		String query = MessageFormat.format(QUERY_CLASSIFICATION_STATISTICS, view);
		
		DataPrivacyStatistics statistics = new DataPrivacyStatistics();
		
		ResultSet rs = null;
		
		try {
			PreparedStatement stmt = this.getPreparedStatement(query);
			rs = stmt.executeQuery();
			
			ServiceDataItem classifiedWithPolicy = new ServiceDataItem();
			classifiedWithPolicy.setType(PRIVACY_STATUS_CLASSIFIED_WITH_POLICY);
			
			ServiceDataItem classifiedWithoutPolicy = new ServiceDataItem();
			classifiedWithoutPolicy.setType(PRIVACY_STATUS_CLASSIFIED_WITHOUT_POLICY);
			
			ServiceDataItem unclassifiedWithPolicy = new ServiceDataItem();
			unclassifiedWithPolicy.setType(PRIVACY_STATUS_UNCLASSIFIED_WITH_POLICY);
			
			ServiceDataItem unclassifiedWithoutPolicy = new ServiceDataItem();
			unclassifiedWithoutPolicy.setType(PRIVACY_STATUS_UNCLASSIFIED_WITHOUT_POLICY);
			
			while(rs.next()) {
				
				String policy = rs.getString(1);
				String classification = rs.getString(2);
				int count = rs.getInt(3);
				
				// An empty policy or classification id counts as absent. For example, policy "P1"
				// with classification "" adds to unclassifiedWithPolicy.
				policy = (policy != null && policy.isEmpty()) ? null : policy;
				classification = (classification != null && classification.isEmpty()) ? null : classification;
				
				if (policy != null && classification != null) {
					classifiedWithPolicy.setCount(classifiedWithPolicy.getCount() + count);
				} else if (policy != null) {
					unclassifiedWithPolicy.setCount(unclassifiedWithPolicy.getCount() + count);
				} else if (classification != null) {
					classifiedWithoutPolicy.setCount(classifiedWithoutPolicy.getCount() + count);
				} else {
					unclassifiedWithoutPolicy.setCount(unclassifiedWithoutPolicy.getCount() + count);
				}
			}
			
			// All four buckets are added on every call, even with zero counts, in this fixed
			// order.
			statistics.getServiceDataItems().add(classifiedWithoutPolicy);
			statistics.getServiceDataItems().add(unclassifiedWithPolicy);
			statistics.getServiceDataItems().add(unclassifiedWithoutPolicy);
			statistics.getServiceDataItems().add(classifiedWithPolicy);
			
			return statistics;
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ReportDataException(e);
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public DataPrivacyStatisticsByDS getDataPrivacyStatisticsByDataSource() throws ReportDataException {

		DatabaseConnection dbConn = getDatabaseConnection();
		String schema = dbConn.getSchemaName();
		
		String view = (schema == null) ? OPTIM_DATA_PRIVACY_VIEW : schema + "." + OPTIM_DATA_PRIVACY_VIEW;
		String query = MessageFormat.format(QUERY_CLASSIFICATION_STATISTICS_BY_DS, view);
		ResultSet rs = null;
		
		DataPrivacyStatisticsByDS stats = new DataPrivacyStatisticsByDS();
		
		try {
			PreparedStatement stmt = this.getPreparedStatement(query);
			rs = stmt.executeQuery();
			
			// One ClassificationStat per data store name; a null name becomes its own entry with a
			// null name.
			HashMap<String, ClassificationStat> dsMap = new HashMap<String, ClassificationStat>();
			
			while (rs.next()) {
				String ds = rs.getString(1);
				String policy = rs.getString(2);
				String classification = rs.getString(3);
				int count = rs.getInt(4);
				
				ClassificationStat stat = dsMap.get(ds);
				if (stat == null) {
					stat = new ClassificationStat();
					stat.setName(ds);
					dsMap.put(ds, stat);
				}
				
				// The same empty-equals-absent rule and four-way split as
				// getDataPrivacyStatistics, applied per data store.
				policy = (policy != null && policy.isEmpty()) ? null : policy;
				classification = (classification != null && classification.isEmpty()) ? null : classification;
				
				if (policy != null && classification != null) {
					stat.setClassifiedWithPolicy(stat.getClassifiedWithPolicy() + count);
				} else if (policy != null) {
					stat.setUnclassifiedWithPolicy(stat.getUnclassifiedWithPolicy() + count);
				} else if (classification != null) {
					stat.setClassifiedWithoutPolicy(stat.getClassifiedWithoutPolicy() + count);
				} else {
					stat.setUnclassifiedWithoutPolicy(stat.getUnclassifiedWithoutPolicy() + count);
				}
			}
			
			stats.getClassificationStats().addAll(dsMap.values());
			
			return stats;
			
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ReportDataException(e);
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Close failures are ignored so that every cached statement gets a close attempt; the map
	 * entry is removed using the current dbConnection field as key.
	 */
	private void destroyInstance() {
		for (PreparedStatement stmt : this.statementCache.values()) {
			try {
				stmt.close();
			} catch (SQLException e) {
				// swallow
			}
		}
		
		this.statementCache.clear();
		
		instances.remove(dbConnection);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void connectSuccessful(DatabaseConnectionEvent event) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void aboutToBeDisconnected(DatabaseConnectionEvent event) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void disconnectSuccessful(DatabaseConnectionEvent event) {
		 // After teardown the next getInstance call for this connection builds a new instance with
		 // an empty cache.
		 destroyInstance();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void connectionLost(DatabaseConnectionEvent event) {
		// Handled the same way as a normal disconnect.
		destroyInstance();
	}
	
	
	
	/**
	 * A null filterType yields one cumulative series typed total; FilterType.accessDefinition
	 * yields one series per access definition, optionally limited to the given one. Counts are
	 * byte totals, rolled up so that each point holds the total up to its time.
	 */
	@Override
	public ServiceTrends getDataGrowthTrends(long startDate, long endDate, FilterType filterType, String accessDefinition) throws ReportDataException {
		
		if (filterType != null && filterType != FilterType.accessDefinition) {
			throw new IllegalArgumentException("Unsupported filterType value: " + filterType.toString());
		}
		
		if (filterType == null && accessDefinition != null) {
			throw new IllegalArgumentException("The access definition parameter is only valid for FilterType.accessDefinition");
		}
		
		// A negative start is clamped to 0, which also selects the observed-range branch for the
		// reported start and end dates.
		if (startDate < 0) {
			startDate = 0;
		}
		
		long interval = endDate - startDate;
		if (interval < 0) {
			throw new IllegalArgumentException("End date is before start date.");
		}
		// WEEK stays the unit when no aggregation happens, and the zero-point rule at the end
		// still uses it.
		long unitValue = WEEK;
		
		String schema = dbConnection.getSchemaName();
		
		String table = (schema == null) ? OPTIM_DATA_CONSUMPTION_VIEW : schema + "." + OPTIM_DATA_CONSUMPTION_VIEW;
		String query = MessageFormat.format(QUERY_DATA_GROWTH_TRENDS, table);
		
		ResultSet rs = null;
		
		ServiceTrends statistics = new ServiceTrends();
		
		// Values to keep track of lowest and highest times
		long lowestTime = Long.MAX_VALUE;
		long highestTime = Long.MIN_VALUE;
		
		try {
			PreparedStatement stmt = this.getPreparedStatement(query);
			
			Timestamp startTime = new Timestamp(startDate);
			Timestamp endTime = new Timestamp(endDate);
			
			stmt.setTimestamp(1, startTime);
			stmt.setTimestamp(2, endTime);
			
			
			rs = stmt.executeQuery();
			
			HashMap<String, ServiceDataItem> groupMap = new HashMap<String, ServiceDataItem>();
			List<ServiceDataItem> dataPoints = new ArrayList<ServiceDataItem>();
			
			while(rs.next()) {
				
				Timestamp createTime = rs.getTimestamp(1);
				String fileSizeStr = rs.getString(2);
				String adStr = rs.getString(3);
				
				// Access definition filtering happens here, case-insensitively, not in SQL; the
				// low/high times therefore come only from rows that pass.
				if (accessDefinition != null && !accessDefinition.equalsIgnoreCase(adStr)) {
					continue;
				}
				
				long sdiCreateTime = createTime.getTime();
				if (sdiCreateTime > highestTime) {
					highestTime = sdiCreateTime;
				}
				if (sdiCreateTime < lowestTime) {
					lowestTime = sdiCreateTime;
				}
				
				long fileSize = 0;
				// A null or empty byte count counts as 0; a non-numeric value throws
				// NumberFormatException, which the SQLException handler does not catch.
				if (fileSizeStr != null && !fileSizeStr.isEmpty()) {
					fileSize = Long.parseLong(fileSizeStr);
				}
				
				if (filterType == null) {
					adStr = TOTAL;
				}
				
				ServiceDataItem sdi = new ServiceDataItem();
				sdi = new ServiceDataItem();
				sdi.setTime(sdiCreateTime);
				sdi.setType(adStr);
				sdi.setCount(fileSize);
				
				dataPoints.add(sdi);
			}
			
			// Determine the intervals to use if returning data points.
			if (dataPoints.size() > DATA_GROWTH_DATA_POINT_LIMIT) {
				
				// Set the interval unit to determine the aggregates. This is the gap between data points to be combined. 
				interval = highestTime - lowestTime;
				
				if (interval < WEEK) {
					unitValue = HOUR;
				} else if (interval < 8L * WEEK) {
					unitValue = DAY;
				}
				
				for (ServiceDataItem sdi : dataPoints) {
					long intervalTime = (sdi.getTime() / unitValue);
					// The key joins type and bucket index. The first item seen for a key becomes
					// the holder, with its time snapped to the bucket start. For example,
					// 7,300,000 ms with an HOUR unit is bucket 2 and becomes 7,200,000.
					String key = sdi.getType() + intervalTime;
					
					if (groupMap.containsKey(key)) {
						ServiceDataItem groupedSDI = groupMap.get(key);
						groupedSDI.setCount(groupedSDI.getCount() + sdi.getCount());
					} else {
						sdi.setTime(intervalTime * unitValue);
						groupMap.put(key, sdi);
					}
				}

				statistics.getServiceDataItem().addAll(groupMap.values());
				statistics.setInterval(unitValue);
				
			} else {
				statistics.getServiceDataItem().addAll(dataPoints);
				// An interval of 0 marks points returned one per row, without bucketing.
				statistics.setInterval(0);
			}
			
			// Set the start to the lowest time if start was 0, same with end
			if (startDate > 0) {
				statistics.setStartDate(startDate + "");
				statistics.setEndDate(endDate + "");
			} else {
				statistics.setStartDate(lowestTime + "");
				statistics.setEndDate(highestTime + "");
			}
			
			// Concatenation turns a null filterType into the string "null".
			statistics.setFilterType(filterType + "");
			
		} catch (SQLException e) {
			error(e);
			throw new ReportDataException(e);
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					error(e);
				}
			}
		}
		
		HashMap<String, List<ServiceDataItem>> typeMap = new HashMap<String, List<ServiceDataItem>>();
		
		for (ServiceDataItem sdi : statistics.getServiceDataItem()) {
			if (typeMap.containsKey(sdi.getType())) {
				typeMap.get(sdi.getType()).add(sdi);
			} else {
				List<ServiceDataItem> sdiList = new ArrayList<ServiceDataItem>();
				sdiList.add(sdi);
				typeMap.put(sdi.getType(), sdiList);
			}
		}
		
		for (List<ServiceDataItem> sdiList : typeMap.values()) {
			Collections.sort(sdiList);
			
			// Rollup the data 
			if (sdiList.size() >= 2) {
				for (int i = 1; i < sdiList.size(); i++) {
					ServiceDataItem current = sdiList.get(i);
					ServiceDataItem previous = sdiList.get(i - 1);
					current.setCount(current.getCount() + previous.getCount());
				}
			}

			// If the first data point is after the start date, need to interpolate a zero value 
			// for the beginning of the trend since there was no data
			ServiceDataItem firstSDI = sdiList.get(0);
			// The zero point at the start date is appended to the result list, not to sdiList, so
			// it sits after the sorted points.
			long start = Long.parseLong(statistics.getStartDate());
			if (firstSDI.getTime() > start) {
				ServiceDataItem sdi = new ServiceDataItem();
				sdi.setType(firstSDI.getType());
				sdi.setTime(start);
				sdi.setCount(0);
				statistics.getServiceDataItem().add(sdi);
			}
			
			// If the first data point is at least two intervals after the start date,
			// add a zero data point one interval before it
			if ((firstSDI.getTime() - start) / unitValue >= 2) {
				ServiceDataItem sdi = new ServiceDataItem();
				sdi.setType(firstSDI.getType());
				sdi.setTime(firstSDI.getTime() - unitValue);
				sdi.setCount(0);
				statistics.getServiceDataItem().add(sdi);
			}
			
			
		}
		
		return statistics;
	}
}
