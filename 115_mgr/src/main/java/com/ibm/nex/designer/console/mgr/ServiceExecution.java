package com.ibm.nex.designer.console.mgr;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One run of a service the service manager started: the request, when it started and ended, how
 * it ended and its log files. Executions sort by start time, then by id.
 */
public class ServiceExecution implements Comparable<ServiceExecution> {

	private String id;

	private String serviceName;

	private String productPlatform;

	private String type;

	private long startTime;

	private long endTime;

	private String request;

	private String response;

	private boolean hasEnded;

	private boolean orphan;

	private String jobName;

	private boolean jclError;

	private String abendCode;

	private int returnCode = -1;

	private ArrayList<String> logFileNameList;

	private HashMap<String, String> logFileData;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getProductPlatform() {
		return productPlatform;
	}

	public void setProductPlatform(String productPlatform) {
		this.productPlatform = productPlatform;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public boolean isHasEnded() {
		return hasEnded;
	}

	public void setHasEnded(boolean hasEnded) {
		this.hasEnded = hasEnded;
	}

	public boolean isOrphan() {
		return orphan;
	}

	public void setOrphan(boolean orphan) {
		this.orphan = orphan;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public boolean isJclError() {
		return jclError;
	}

	public void setJclError(boolean jclError) {
		this.jclError = jclError;
	}

	public String getAbendCode() {
		return abendCode;
	}

	public void setAbendCode(String abendCode) {
		this.abendCode = abendCode;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public ArrayList<String> getLogFileNameList() {
		return logFileNameList;
	}

	public void setLogFileNameList(ArrayList<String> logFileNameList) {
		this.logFileNameList = logFileNameList;
	}

	public HashMap<String, String> getLogFileData() {
		return logFileData;
	}

	public void setLogFileData(HashMap<String, String> logFileData) {
		this.logFileData = logFileData;
	}

	public int compareTo(ServiceExecution other) {
		int result = Long.compare(startTime, other.startTime);
		if (result != 0) {
			return result;
		}
		return String.valueOf(id).compareTo(String.valueOf(other.id));
	}
}
