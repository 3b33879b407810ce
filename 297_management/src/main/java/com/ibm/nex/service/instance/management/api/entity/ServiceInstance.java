/*
 * Entity bean for rows of the OPTIM_SERVICE_INSTANCES table. The annotations also declare named
 * SQL queries, which list instances by origin, id, service name, end-time range or a block of ids,
 * and distinct servers or executors per origin. Each persisted setter passes its value to the
 * inherited setAttributeValue under a literal equal to the field name, and each getter reads the
 * field. Boolean flags are held as "t"/"f" strings. Times are held as BigDecimal and exposed as
 * long. Artifacts and restart-retry history are unmapped lists assigned directly.
 */
package com.ibm.nex.service.instance.management.api.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.core.entity.transaction.OptimAuditRecords;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The {@code ServiceInstance} entity bean.
 */
@Entity(name = "ServiceInstance")
@Table(name = "OPTIM_SERVICE_INSTANCES")
@NamedQueries(value = {
		@NamedQuery(name = "findAllServiceInstances", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_INSTANCES ORDER BY START_TIME DESC"),
		@NamedQuery(name = "findAllDistinctServersInMonitoring", sql = "SELECT DISTINCT PROXY_URL, ORIGIN FROM ${schema}.OPTIM_SERVICE_INSTANCES GROUP BY PROXY_URL, ORIGIN"),
		@NamedQuery(name = "findAllDistinctExecutedByInMonitoring", sql = "SELECT DISTINCT EXECUTED_BY, ORIGIN FROM ${schema}.OPTIM_SERVICE_INSTANCES GROUP BY EXECUTED_BY, ORIGIN"),
		@NamedQuery(name = "findServiceInstancesByOrigin", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_INSTANCES WHERE RTRIM(ORIGIN)=${ORIGIN} ORDER BY START_TIME DESC"),
		@NamedQuery(name = "findServiceInstancesById", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_INSTANCES WHERE RTRIM(ID)=${ID}"),
		@NamedQuery(name = "findServiceInstancesByServiceName", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_INSTANCES WHERE UPPER(RTRIM(SERVICE_NAME))=${SERVICE_NAME}"),
		@NamedQuery(name = "findServiceInstancesByServiceNameEndDate", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_INSTANCES WHERE UPPER(RTRIM(SERVICE_NAME))=UPPER(${SERVICE_NAME}) AND END_TIME >= ? AND END_TIME <= ?"),
		@NamedQuery(name = "findServiceInstancesByEndDate", sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_INSTANCES WHERE END_TIME >= ? AND END_TIME <= ?"),
		@NamedQuery(name = "findServiceInstancesByMultipleIDs", sql = "select * from ${schema}.OPTIM_SERVICE_INSTANCES where ID IN (${inblock})")
		})
public class ServiceInstance extends AbstractIdAuditEntity {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Holdings 2012,2013,2014  \ufffd Copyright Widget\ufffd Ltd. 2019";
	// Name of the named query that selects every row whose ID appears in the ${inblock} list, so
	// callers can look it up without repeating the literal.
	public static final String SERVICE_INSTANCE_GET_MULTIPLE_BY_ID = "findServiceInstancesByMultipleIDs";

	// serviceName, serviceVersion, platformType and requestType are the only attributes declared
	// nullable = false.
	@Attribute(nullable = false)
	@Column(name = "SERVICE_NAME", trim = true)
	private String serviceName;

	@Attribute(nullable = false)
	@Column(name = "SERVICE_VERSION", trim = true)
	private String serviceVersion;

	@Attribute(nullable = false)
	@Column(name = "PLATFORM_TYPE", trim = true)
	private String platformType;

	@Attribute(nullable = false)
	@Column(name = "REQUEST_TYPE", trim = true)
	private String requestType;

	// BigDecimal lets a missing value stay null, which getStartTime reports as 0.
	@Attribute
	@Column(name = "START_TIME")
	private BigDecimal startTime;

	@Attribute
	@Column(name = "END_TIME")
	private BigDecimal endTime;

	// Stored as "t" or "f" and defaults to "f". isHasEnded calls equals on it, so it must not be
	// null when read.
	@Attribute
	@Column(name = "HAS_ENDED")
	private String hasEnded = "f";

	// Primitive int, so an instance that never set it reports 0.
	@Attribute
	@Column(name = "RETURN_CODE")
	private int returnCode;

	@Attribute
	@Column(name = "ABEND_CODE")
	private int abendCode;

	@Attribute
	@Column(name = "JES_JOB_NAME", trim = true)
	private String jesJobName;

	@Attribute
	@Column(name = "JCL_ERROR")
	private String jclError = "f";

	// Carries no @Attribute or @Column, so it is not one of the mapped columns; it starts as an
	// empty list.
	private List<OptimAuditRecords> artifacts = new ArrayList<OptimAuditRecords>();

	@Attribute
	@Column(name = "RESTART_RETRY")
	private String restartRetry = "f";

	@Attribute
	@Column(name = "PROXY_URL", trim = true)
	private String proxyUrl;

	@Attribute
	@Column(name = "SERVICE_ID", trim = true)
	private String serviceId;

	@Attribute
	@Column(name = "EXECUTED_BY", trim = true)
	private String executedBy;

	@Attribute
	@Column(name = "ORIGIN", trim = true)
	private String origin;

	@Attribute
	@Column(name = "CONTROL_FILE_PATH", trim = true)
	private String controlFilePath;

	@Attribute
	@Column(name = "FOLDER_PATH", trim = true)
	private String folderPath;

	// Unlike artifacts this starts null and is created on first read by getRestartRetryHistory.
	private List<RestartRetryHistory> restartRetryHistory;

	public ServiceInstance() {
		super();
	}

	// Sets the identifier through the inherited setId after the default initialisation.
	public ServiceInstance(String id) {
		super();
		setId(id);
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		setAttributeValue("serviceName", serviceName);
	}

	public String getServiceVersion() {
		return serviceVersion;
	}

	public void setServiceVersion(String serviceVersion) {
		setAttributeValue("serviceVersion", serviceVersion);
	}

	public String getPlatformType() {
		return platformType;
	}

	public void setPlatformType(String platformType) {
		setAttributeValue("platformType", platformType);
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		setAttributeValue("requestType", requestType);
	}

	// Converts with BigDecimal.longValue, so any fractional part is dropped, for example 1500.7
	// gives 1500; null gives 0L.
	public long getStartTime() {
		if (startTime != null)
			return startTime.longValue();
		else
			return 0L;
	}

	// Wraps the long exactly in a BigDecimal before handing it to setAttributeValue under
	// "startTime".
	public void setStartTime(long startTime) {
		setAttributeValue("startTime", new BigDecimal(startTime));
	}

	// Same conversion as getStartTime: null gives 0L, otherwise the truncated long value.
	public long getEndTime() {
		if (endTime != null)
			return endTime.longValue();
		else
			return 0L;
	}

	public void setEndTime(long endTime) {
		setAttributeValue("endTime", new BigDecimal(endTime));
	}

	// Only "t" yields true; "f" and any other non-null string yield false.
	public boolean isHasEnded() {
		if (hasEnded.equals("t")) {
			return true;
		} else if (hasEnded.equals("f")) {
			return false;
		} else {
			return false;
		}

	}

	// Maps true to "t" and false to "f", the only two values the setter ever stores.
	public void setHasEnded(boolean hasEnded) {

		if (hasEnded == true)
			setAttributeValue("hasEnded", "t");
		else
			setAttributeValue("hasEnded", "f");

	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		setAttributeValue("returnCode", returnCode);
	}

	public int getAbendCode() {
		return abendCode;
	}

	public void setAbendCode(int abendCode) {
		setAttributeValue("abendCode", abendCode);
	}

	public String getJesJobName() {
		return jesJobName;
	}

	public void setJesJobName(String jesJobName) {
		setAttributeValue("jesJobName", jesJobName);
	}

	// Only "t" yields true; "f" and any other non-null string yield false. A null jclError would
	// make equals throw.
	public boolean isJclError() {
		if (jclError.equals("t"))
			return true;
		else if (jclError.equals("f"))
			return false;
		else
			return false;
	}

	// Maps true to "t" and false to "f" under the "jclError" attribute.
	public void setJclError(boolean jclError) {
		if (jclError)
			setAttributeValue("jclError", "t");
		else
			setAttributeValue("jclError", "f");
	}

	/**
	 * Get all the artifacts.
	 * 
	 * @return Optim artifacts.
	 */
	public List<OptimAuditRecords> getArtifacts() {
		// Returns the held list itself, so callers adding to it change this instance's artifacts.
		return artifacts;
	}

	/**
	 * Set all of the artifacts.
	 * 
	 * @param artifacts
	 *            {@link List} of {@link OptimAuditRecords}
	 */
	public void setArtifacts(List<OptimAuditRecords> artifacts) {
		// Stores the given reference as is. Passing null makes getArtifacts return null, since no
		// lazy creation happens here.
		this.artifacts = artifacts;
	}

	// Encodes the flag as "t" for true and "f" for false under "restartRetry".
	public void setRestartRetry(boolean restartRetry) {
		if (restartRetry == true)
			setAttributeValue("restartRetry", "t");
		else
			setAttributeValue("restartRetry", "f");
	}
	
	public boolean isRestartRetry() {
		// Only "t" yields true; "f" and any other non-null string yield false.
		if (restartRetry.equals("t")) {
			return true;
		} else if (restartRetry.equals("f")) {
			return false;
		} else {
			return false;
		}

	}

	public void setProxyUrl(String proxyUrl) {
		setAttributeValue("proxyUrl", proxyUrl);
	}

	public String getProxyUrl() {
		return proxyUrl;
	}

	public void setServiceId(String serviceId) {
		setAttributeValue("serviceId", serviceId);
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setExecutedBy(String executedBy) {
		setAttributeValue("executedBy", executedBy);
	}

	public String getExecutedBy() {
		return executedBy;
	}

	public void setOrigin(String origin) {
		setAttributeValue("origin", origin);
	}

	public String getOrigin() {
		return origin;
	}

	public void setControlFilePath(String controlFilePath) {
		setAttributeValue("controlFilePath", controlFilePath);
	}

	public String getControlFilePath() {
		return controlFilePath;
	}

	public void setFolderPath(String folderPath) {
		setAttributeValue("folderPath", folderPath);
	}

	public String getFolderPath() {
		return folderPath;
	}

	public void setRestartRetryHistory(List<RestartRetryHistory> restartRetryHistory) {
		// Assigns directly without setAttributeValue. A null stored here is replaced by a new
		// empty list on the next get.
		this.restartRetryHistory = restartRetryHistory;
	}

	public List<RestartRetryHistory> getRestartRetryHistory() {
		// Creates the list on first access, so this getter never returns null and later reads
		// share the same list.
		if (this.restartRetryHistory == null) {
			this.restartRetryHistory = new ArrayList<RestartRetryHistory>();
		}
		return this.restartRetryHistory;
	}

}
