/*
 * Converts a ServiceRecordCounts into a JobStatistics bean. buildJobStatistics copies the
 * service-level totals and works out the elapsed time. When any operation counts exist, it uses
 * only the first one. From that operation, buildEntityDetail makes one EntityDetail per entity
 * count and tallies the finished entities, and buildPolicyDetails makes one PolicyDetail per
 * policy count. A null input returns a JobStatistics that has none of its setters called.
 */
package com.ibm.nex.console.services.util;

import com.ibm.nex.console.services.managers.beans.EntityDetail;
import com.ibm.nex.console.services.managers.beans.JobStatistics;
import com.ibm.nex.console.services.managers.beans.PolicyDetail;
import com.ibm.nex.model.svc.EntityRecordCounts;
import com.ibm.nex.model.svc.OperationRecordCounts;
import com.ibm.nex.model.svc.PolicyCounts;
import com.ibm.nex.model.svc.ServiceRecordCounts;

import java.util.ArrayList;
import java.util.List;

public class DefaultJobStatisticsBuilder implements JobStatisticsBuilder {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009, 2011";


	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.console.services.util.JobStatisticsBuilder#buildJobStatistics(com.ibm.nex.model.svc.ServiceRecordCounts)
	 */
	@Override
	public JobStatistics buildJobStatistics(ServiceRecordCounts serviceRecordCounts){

		JobStatistics statistics = new JobStatistics();

		if (serviceRecordCounts!= null){
			// The service read count is what gets reported as the total records processed.
			statistics.setTotalRecordsProcessed(serviceRecordCounts.getReadCount());
			statistics.setTotalDatastoreErrors(serviceRecordCounts.getWriteErrorCount());
			statistics.setTotalRecordsWritten(serviceRecordCounts.getWriteSuccessCount());
			long startTime = serviceRecordCounts.getStartTime();
 			long endTime = serviceRecordCounts.getEndTime();

 			//
 			// If this is an in flight job, then there is no end time yet;
 			// use the current time as the end time
 			//
			if (endTime == 0){
				endTime = System.currentTimeMillis();
			}

			// Only the first operation supplies the fallback start time and the entity details;
			// any later operations are not read.
			if (serviceRecordCounts.getOperationCounts().size()>0){
				OperationRecordCounts operationCounts = serviceRecordCounts.getOperationCounts().get(0);

				// When the service start time is zero, the first operation's start time is used
				// instead.
				if (startTime == 0){
					startTime = operationCounts.getStartTime();
				}
				// Elapsed time is set only when the start is nonzero and earlier than the end. For
				// example, start 1000 with end 0 gives end = now and elapsed = now - 1000. If both
				// start times are 0, elapsed time is left unset.
				if (endTime > startTime){
					if (startTime != 0){
						statistics.setElapsedTime((endTime - startTime));
					}
				}
				buildEntityDetail(operationCounts, statistics);
			}
		}

		return statistics;
	}

	private void buildEntityDetail(OperationRecordCounts operationCounts, JobStatistics statistics) {

		List<EntityDetail> entityDetails = new ArrayList<EntityDetail>();
		long completedEntityCount = 0;

		for (EntityRecordCounts entityCounts : operationCounts.getEntityCounts()){

			EntityDetail detail = new EntityDetail();

			detail.setEntityName(entityCounts.getSourceEntityName());
			detail.setTargetEntityName(entityCounts.getTargetEntityName());
			detail.setStartDate(entityCounts.getStartTime());
			detail.setEndDate(entityCounts.getEndTime());
			detail.setRecordsRead(entityCounts.getReadCount());
			detail.setRecordsWriteFailed(entityCounts.getWriteErrorCount());
			detail.setRecordsWriteSuccess(entityCounts.getWriteSuccessCount());

			//
			// An entity with an end time has completed
			//
			if (entityCounts.getEndTime() > 0){
				completedEntityCount++;
			}

			List<PolicyDetail> policyDetails = buildPolicyDetails(entityCounts);
			detail.setPolicyDetails(policyDetails);

			entityDetails.add(detail);
		}

		statistics.setEntityDetails(entityDetails);
		statistics.setTotalEntitiesComplete(completedEntityCount);

	}

	private List<PolicyDetail> buildPolicyDetails(EntityRecordCounts entityCounts) {

		// With no policy counts, an empty list is returned, so every EntityDetail receives a
		// non-null list.
		if (entityCounts.getPolicyCounts().size() == 0){
			return new ArrayList<PolicyDetail>();
		}

		List<PolicyDetail> policyDetails = new ArrayList<PolicyDetail>();
		for (PolicyCounts policyCounts : entityCounts.getPolicyCounts()){

			PolicyDetail policyDetail = new PolicyDetail();

			policyDetail.setPolicyName(policyCounts.getPolicyName());
			policyDetail.setAppliedFailed(policyCounts.getApplyErrorCount());
			policyDetail.setAppliedSuccessful(policyCounts.getApplySuccessCount());
			policyDetails.add(policyDetail);
		}

		return policyDetails;
	}
}
