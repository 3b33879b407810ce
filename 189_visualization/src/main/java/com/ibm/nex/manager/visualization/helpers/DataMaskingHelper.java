package com.ibm.nex.manager.visualization.helpers;

import com.ibm.nex.manager.visualization.beans.ClassificationStat;
import com.ibm.nex.manager.visualization.beans.DataPrivacyStatistics;
import com.ibm.nex.manager.visualization.beans.DataPrivacyStatisticsByDS;
import com.ibm.nex.manager.visualization.beans.ServiceDataItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * This class contains helper methods used during the processing of data privacy result sets.
 * 
 *
 */
public class DataMaskingHelper {


	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2017 "
			+ " \ufffd Copyright UNICOM\ufffd Systems, Inc. 2017";

	/**
	 * Get the number of columns with and without policy or classification in total for all stores,
	 * for the data masking chart.
	 * 
	 * @param statisticsResults list of classifications, policies, and columns
	 * @return DataPrivacyStatistics data for policies and classifications
	 */
	public static synchronized DataPrivacyStatistics processDaPrivacyStatisticsResultSet(List<Map <String, String>> statisticsResults) {
        // The result always holds the four items in this fixed order. With null or empty input,
        // all four counts are zero.
        DataPrivacyStatistics statistics = new DataPrivacyStatistics();
		ServiceDataItem classifiedWithPolicy = new ServiceDataItem();
		classifiedWithPolicy.setType("classifiedWithPolicy");
		
		ServiceDataItem classifiedWithoutPolicy = new ServiceDataItem();
		classifiedWithoutPolicy.setType("classifiedWithoutPolicy");
		
		ServiceDataItem unclassifiedWithPolicy = new ServiceDataItem();
		unclassifiedWithPolicy.setType("unclassifiedWithPolicy");
		
		ServiceDataItem unclassifiedWithoutPolicy = new ServiceDataItem();
		unclassifiedWithoutPolicy.setType("unclassifiedWithoutPolicy");
		
		if (statisticsResults != null) {
			for (Map <String, String> resultMap : statisticsResults) {					// For each result in the result set.....
				String policy = resultMap.get("COLUMN_MAP_POLICY_ID");		// Get the Policy, Classification and count of columns with each pairing.
				String classification = resultMap.get("CLASSIFICATION_ID");
				// COUNT must be present and numeric; a null or non-numeric value throws
				// NumberFormatException.
				int count = Integer.parseInt(resultMap.get("COUNT"));
				policy = policy != null && policy.isEmpty() ? null:policy;				// Treat empty text as missing
				classification = classification != null && classification.isEmpty() ? null:classification;
				// A classification without a policy goes to classifiedWithoutPolicy. A policy
				// without a classification goes to unclassifiedWithPolicy.
				if (policy != null && classification != null) {				// Add the count to one of the four types
					classifiedWithPolicy.setCount(classifiedWithPolicy.getCount() + count);
				} else if (policy != null) {
					unclassifiedWithPolicy.setCount(unclassifiedWithPolicy.getCount() + count);
				} else if (classification != null) {
					classifiedWithoutPolicy.setCount(classifiedWithoutPolicy.getCount() + count);
				} else {
					unclassifiedWithoutPolicy.setCount(unclassifiedWithoutPolicy.getCount() + count);
				}
			}
		}
		// Callers can rely on this order: classified with policy, classified without, unclassified
		// with, unclassified without.
		statistics.getServiceDataItems().add(classifiedWithPolicy);					// Add each group size as a row in the statistics output
		statistics.getServiceDataItems().add(classifiedWithoutPolicy);
		statistics.getServiceDataItems().add(unclassifiedWithPolicy);
		statistics.getServiceDataItems().add(unclassifiedWithoutPolicy);
		return statistics;
	}

    /**
     * Put counts of the classifications for each Data Store in a map for display as a chart row for Data Masking.
     * 
     * @param statisticsByDSResults  raw result values from the data source access to the Data Masking table view
     * @return DataPrivacyStatisticsByDS resulting classifications for each data store
     */
	public static synchronized DataPrivacyStatisticsByDS processDataPrivacyStatsByDSResultSet(List<Map <String, String>> statisticsByDSResults) {
	    DataPrivacyStatisticsByDS statistics = new DataPrivacyStatisticsByDS();
	    // Results are grouped by data store name, one ClassificationStat per name. Rows with a
	    // null name share a single entry.
	    HashMap <String, ClassificationStat> dsMap = new HashMap <String, ClassificationStat>();
	    if (statisticsByDSResults != null) {
	    	for (Map <String, String> resultMap : statisticsByDSResults) {					// For each result in the result set.....
	    		String ds = resultMap.get("DATA_STORE_NAME");				// Get the Data Store name, Policy, Classification and count of columns with each pairing.
	    		String policy = resultMap.get("COLUMN_MAP_POLICY_ID");
	    		String classification = resultMap.get("CLASSIFICATION_ID");
	    		// COUNT must be present and numeric; a null or non-numeric value throws
	    		// NumberFormatException.
	    		int count = Integer.parseInt(resultMap.get("COUNT"));
	    		ClassificationStat stat = dsMap.get(ds);						// Put each row based on the Data Store name.
	    		if (stat == null) {
	    			stat = new ClassificationStat();						// Create a new row if the Data Store is not already in the row set.
	    			stat.setName(ds);
	    			dsMap.put(ds,  stat);
	    		}
	    		policy = policy != null && policy.isEmpty() ? null:policy;				// Treat empty text as missing.
	    		classification = classification != null && classification.isEmpty() ? null:classification;
	    		// The four buckets follow the same rules as processDaPrivacyStatisticsResultSet,
	    		// but here they are kept per data store.
	    		if (policy != null && classification != null) {				// Add the count to one of the four types
	    			stat.setClassifiedWithPolicy(stat.getClassifiedWithPolicy() + count);
	    		} else if (policy != null) {
	    			stat.setUnclassifiedWithPolicy(stat.getUnclassifiedWithPolicy() + count);
	    		} else if (classification != null) {
	    			stat.setClassifiedWithoutPolicy(stat.getClassifiedWithoutPolicy() + count);
	    		} else {
	    			stat.setUnclassifiedWithoutPolicy(stat.getUnclassifiedWithoutPolicy() + count);
	    		}
	    	}
	    }
	    // Rows come from HashMap values, so the data stores appear in no set order.
	    statistics.getClassificationStats().addAll(dsMap.values());			// Add the counts for each Data Store as a row in the statistics output
	    return statistics;
	}

}
