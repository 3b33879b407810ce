/*
 * Contract for turning a ServiceRecordCounts into a JobStatistics bean, implemented by
 * DefaultJobStatisticsBuilder.
 */
package com.ibm.nex.console.services.util;

import com.ibm.nex.console.services.managers.beans.JobStatistics;
import com.ibm.nex.model.svc.ServiceRecordCounts;

/*
 * Builds job statistics
 */
public interface JobStatisticsBuilder {
	public JobStatistics buildJobStatistics(ServiceRecordCounts serviceRecordCounts);
}
