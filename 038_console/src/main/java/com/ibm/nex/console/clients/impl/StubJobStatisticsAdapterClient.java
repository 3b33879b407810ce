/*
 * Supplies fixed job statistics chosen by process id, using the same ids as the job client
 * fixtures. getJobStatistics throws on a null id and returns null for "222". Otherwise it fills a
 * new JobStatistics whose status, name, return code and service type depend on which id group
 * matches. Every branch uses the same counts and the entity list built by getEntityDetails.
 * Nothing is cached, so each call builds new objects.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.console.clients.JobStatisticsAdapterClient;
import com.ibm.nex.console.services.managers.beans.EntityDetail;
import com.ibm.nex.console.services.managers.beans.JobStatistics;
import com.ibm.nex.console.services.managers.beans.PolicyDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class StubJobStatisticsAdapterClient implements
		JobStatisticsAdapterClient {


	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * The branches work as follows. "12345" and "112233" give an ended distributed job with return
	 * code 0. "6789" gives a running SOA job with return code -1. The three zos ids give an ended
	 * job with return code 0. Any other id gives a running SOA job. Every branch reports one
	 * completed entity, even though the list has three entries.
	 */
	@Override
	public JobStatistics getJobStatistics(
			String processId) throws Exception {
		//
		// test mode to throw an exception for a null process id
		//
		if (null == processId) {
			throw new Exception("ProcessId cannot be null");
		}
		//
		// special test mode if process id is 222 return a null job statistics
		//
		if (processId.equals("222")) {
			return null;
		}
		
		JobStatistics jobStatistics = new JobStatistics();
		// Only the final fallback branch sets a process id, so the known ids leave that field at
		// whatever JobStatistics defaults to.
		if (processId.equals("12345") ||
		    processId.equals("112233")) {
			jobStatistics.setStatus("Ended");
			jobStatistics.setTotalEntitiesComplete(1);
			List<EntityDetail> entityDetails = getEntityDetails();
			jobStatistics.setEntityDetails(entityDetails);
			jobStatistics.setElapsedTime(190000);
			jobStatistics.setTotalRecordsProcessed(450000);
			jobStatistics.setReturnCode(0);
			jobStatistics.setJobName("Dist Job 1");
			jobStatistics.setServiceType("com.ibm.nex.ois.runtime.productplatform.distributed");			
		} else if (processId.equals("6789")) {
			jobStatistics.setStatus("Running");
			jobStatistics.setTotalEntitiesComplete(1);
			List<EntityDetail> entityDetails = getEntityDetails();
			jobStatistics.setEntityDetails(entityDetails);
			jobStatistics.setElapsedTime(190000);
			jobStatistics.setTotalRecordsProcessed(450000);
			jobStatistics.setReturnCode(-1);
			jobStatistics.setJobName("Executor Job 1");
			jobStatistics.setServiceType("com.ibm.nex.ois.runtime.productplatform.soa");
		} else if (processId.equals("445566") ||
			       processId.equals("778800") ||
			       processId.equals("778900")) {
			jobStatistics.setStatus("Ended");
			jobStatistics.setTotalEntitiesComplete(1);
			List<EntityDetail> entityDetails = getEntityDetails();
			jobStatistics.setEntityDetails(entityDetails);
			jobStatistics.setElapsedTime(190000);
			jobStatistics.setTotalRecordsProcessed(450000);
			jobStatistics.setReturnCode(0);
			jobStatistics.setJobName("z/OS Job 1");
			jobStatistics.setServiceType("com.ibm.nex.ois.runtime.productplatform.zos");
		} else {
			// The returned process id is a new random UUID rather than the requested id, so it
			// differs from the request and between calls.
			jobStatistics.setProcessId(UUID.randomUUID().toString());
			jobStatistics.setStatus("Running");
			jobStatistics.setTotalEntitiesComplete(1);
			List<EntityDetail> entityDetails = getEntityDetails();
			jobStatistics.setEntityDetails(entityDetails);
			jobStatistics.setElapsedTime(190000);
			jobStatistics.setTotalRecordsProcessed(450000);
			jobStatistics.setReturnCode(0);
			jobStatistics.setJobName("Job 1");
			jobStatistics.setServiceType("com.ibm.nex.ois.runtime.productplatform.soa");
		}


		return jobStatistics;
	}
	
	/**
	 * Builds three entities: Customer, Address and Invoice. Each entity's start date is the time
	 * of the call, and each has its own policy list. For example, Customer's policies report 5 +
	 * 20 + 70 = 95 successful applications and 5 failures. Counters that are not set keep the
	 * bean's defaults; for instance, Address sets no read count.
	 */
	private List<EntityDetail> getEntityDetails() {
		List<EntityDetail> entityDetails = new ArrayList<EntityDetail>();
		EntityDetail detail1 = new EntityDetail();
		detail1.setEntityName("Customer");
		detail1.setStartDate(new Date().getTime());
		detail1.setRecordsProcessed(100);
		detail1.setRecordsRead(100);
		detail1.setRecordsWriteSuccess(100);
		//
		// mock up some policies to watch applied success/fail
		//
		PolicyDetail policyDetail1 = new PolicyDetail();
		policyDetail1.setPolicyName("Selection Policy");
		policyDetail1.setAppliedSuccessful(5);
		policyDetail1.setAppliedFailed(5);
		detail1.getPolicyDetails().add(policyDetail1);
		PolicyDetail policyDetail2 = new PolicyDetail();
		policyDetail2.setPolicyName("Lookup Policy");
		policyDetail2.setAppliedSuccessful(20);
		detail1.getPolicyDetails().add(policyDetail2);
		PolicyDetail policyDetail3 = new PolicyDetail();
		policyDetail3.setPolicyName("Update Policy");
		policyDetail3.setAppliedSuccessful(70);
		detail1.getPolicyDetails().add(policyDetail3);
		entityDetails.add(detail1);
		EntityDetail detail2 = new EntityDetail();
		detail2.setEntityName("Address");
		detail2.setStartDate(new Date().getTime());
		detail2.setRecordsProcessed(8000000);
		detail2.setRecordsWriteFailed(0);
		detail2.setRecordsWriteSuccess(800000);
		PolicyDetail policyDetail4 = new PolicyDetail();
		policyDetail4.setPolicyName("Selection Policy");
		policyDetail4.setAppliedSuccessful(100000);
		detail2.getPolicyDetails().add(policyDetail4);
		PolicyDetail policyDetail5 = new PolicyDetail();
		policyDetail5.setPolicyName("Update Policy");
		policyDetail5.setAppliedSuccessful(100000);
		policyDetail5.setAppliedFailed(200);
		detail2.getPolicyDetails().add(policyDetail5);
		entityDetails.add(detail2);
		EntityDetail detail3 = new EntityDetail();
		detail3.setEntityName("Invoice");
		detail3.setStartDate(new Date().getTime());
		detail3.setRecordsProcessed(200000);
		detail3.setRecordsWriteSuccess(20000);
		detail3.setRecordsRead(200000);
		detail3.setRecordsWriteFailed(100);
		//
		// mock up some policies to watch applied success/fail
		//
		PolicyDetail policyDetail6 = new PolicyDetail();
		policyDetail6.setPolicyName("Selection Policy");
		policyDetail6.setAppliedSuccessful(100000);
		detail3.getPolicyDetails().add(policyDetail6);
		entityDetails.add(detail3);
		return entityDetails;
	}

}
