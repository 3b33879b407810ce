package com.ibm.nex.manager.visualization;

import com.ibm.nex.manager.visualization.beans.DataPrivacyStatistics;
import com.ibm.nex.manager.visualization.beans.DataPrivacyStatisticsByDS;
import com.ibm.nex.manager.visualization.beans.ServiceStatistics;
import com.ibm.nex.manager.visualization.beans.ServiceTrends;

import java.util.List;
import java.util.Map;

/**
 * Provides the contract that must be implemented by a report data provider for 
 * the operational view view.
 */
public interface OperationalReportData {

	final static String COPYRIGHT = "\ufffd Copyright Example Vendor 2017  \ufffd Copyright Sample\ufffd Partner 2017";
	
	/**
	 * Identifier under which the default operational view is known; any code that looks this view
	 * up by string must use exactly this value.
	 */
	public static final String OPERATIONAL_VIEW_ID = "com.ibm.nex.manager.visualization.DefaultOperationalView";
	
	/**
	 * Get the server statistics data represented by a {@link com.ibm.nex.manager.visualization.beans.ServiceStatistics} object.
	 * @param startMilliseconds (MUST BE GMT timezone)
	 * @param endMilliseconds (MUST BE GMT timezone)
	 * @param filterType defines the view the statistics are being gathered for
	 * @param filterValue the value of the filter type to filter the statistics by
	 * @param subFilterValue the value of the sub-filter type to further filter the statistics by
	 * @return a {@link com.ibm.nex.manager.visualization.beans.ServiceStatistics} object
	 * @throws ReportDataException if an error occurs while generating the report
	 */
	public ServiceStatistics getServerStatisticsData(long startMilliseconds, 
			long endMilliseconds, 
			FilterType filterType, 
			String filterValue,
			String subFilterValue,
			Map<String, String> parameters) throws ReportDataException;
	
	/**
	 * Get the server statistics details as a list of maps, one map per entry.
	 * @param startMilliseconds (MUST BE GMT timezone)
	 * @param endMilliseconds (MUST BE GMT timezone)
	 * @param filterType defines the view the statistics are being gathered for
	 * @param filterValue the value of the filter type to filter the statistics by
	 * @param subFilterValue the value of the sub-filter type to further filter the statistics by
	 * @return a list of maps holding the statistics details
	 * @throws ReportDataException if an error occurs while generating the report
	 */
	public List<Map<String, String>> getServerStatisticsDetails(long startMilliseconds, 
			long endMilliseconds, 
			FilterType filterType, 
			String filterValue,
			String subFilterValue) throws ReportDataException;
	
	/**
	 * Get the server trend data represented by a {@link com.ibm.nex.manager.visualization.beans.ServiceTrends} object.
	 * @param startMilliseconds (MUST BE GMT timezone)
	 * @param endMilliseconds (MUST BE GMT timezone)
	 * @param filterType defines the view the statistics are being gathered for
	 * @param filterValue the value of the filter type to filter the statistics by
	 * @param subFilterValue the value of the sub-filter type to further filter the statistics by
	 * @return a {@link com.ibm.nex.manager.visualization.beans.ServiceTrends} object
	 * @throws ReportDataException if an error occurs while generating the report
	 */
	public ServiceTrends getServerTrendsData(long startMilliseconds, 
			long endMilliseconds, 
			FilterType filterType, 
			String filterValue,
			String subFilterValue,
			Map<String, String> parameters) throws ReportDataException;

	/**
	 * Get the data privacy statistics data represented by a {@link com.ibm.nex.manager.visualization.beans.DataPrivacyStatistics} object.
	 * @return a {@link com.ibm.nex.manager.visualization.beans.DataPrivacyStatistics} object
	 * @throws ReportDataException if an error occurs while retrieving statistics about data privacy
	 */
	public DataPrivacyStatistics getDataPrivacyStatistics() throws ReportDataException;
	
	/**
	 * Groups the privacy statistics per data source, one ClassificationStat per store, and fails
	 * with ReportDataException when the data cannot be read.
	 */
	public DataPrivacyStatisticsByDS getDataPrivacyStatisticsByDataSource() throws ReportDataException;
	
	/**
	 * The constant names are used as they stand, in lower camel case; renaming one changes what
	 * name() returns for every caller that stores or compares it as text.
	 */
	public enum FilterType {
		serviceStatus, serviceType, application, elapsedTime, origin, server, accessDefinition
	}

	/**
	 * Unlike the statistics methods, this takes no sub-filter and no parameter map; the start and
	 * end times are in milliseconds, as in the other range queries.
	 */
	public ServiceTrends getDataGrowthTrends(long startTime, long endTime,
			FilterType serviceStatus, String string) throws ReportDataException;
	
	/**
	 * Each map in the returned list is one row of consumption data keyed by column name.
	 */
	public List<Map<String, String>> getDataGrowthConsumptionData() throws ReportDataException;
	public List<String> getDataGrowthAccessDefinition() throws ReportDataException;
	
	/**
	 * Compliance and enforcement data come back in the same row-as-map shape as the consumption
	 * data, so callers read values by key, not by position.
	 */
	public List<Map<String, String>> getComplianceData() throws ReportDataException;
	public List<Map<String, String>> getEnforcementData() throws ReportDataException;
}
