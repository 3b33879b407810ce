/*
 * Reports a service run: application process id, request and status URLs, job name, return code,
 * per-operation statuses, overall service status, a service string and record counts.
 */
package com.ibm.nex.model.svc;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * The model object ServiceResponse of the svc model.
 */
public interface ServiceResponse extends SQLObject {

	String getApplicationProcessID();

	void setApplicationProcessID(String value);

	String getRequestURL();

	void setRequestURL(String value);

	String getStatusURL();

	void setStatusURL(String value);

	String getJobName();

	void setJobName(String value);

	int getReturnCode();

	void setReturnCode(int value);

	EList<ServiceOperationStatus> getOperationsStatus();

	ServiceStatus getServiceStatus();

	void setServiceStatus(ServiceStatus value);

	String getService();

	void setService(String value);

	/**
	 * ServiceRecordCounts holds OperationRecordCounts, which hold EntityRecordCounts, giving
	 * counts at service, operation and entity level.
	 */
	ServiceRecordCounts getServiceCounts();

	void setServiceCounts(ServiceRecordCounts value);

}
