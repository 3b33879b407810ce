package com.ibm.nex.core.rest.configuration.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The settings of one FMF (file metadata) command run on a remote server: the job id, the
 * source file path, the server name and the Optim directory name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "jobId", "sourceFilePath", "serverName", "optimDirName" })
@XmlRootElement(name = "fmfProperty")
public class FMFProperty {

	// With FIELD access, JAXB binds these fields directly and writes them in propOrder order.
	// Renaming a field therefore means renaming it in propOrder too. All four elements are
	// required.
	@XmlElement(required = true)
	protected String jobId;
	@XmlElement(required = true)
	protected String sourceFilePath;
	@XmlElement(required = true)
	protected String serverName;
	@XmlElement(required = true)
	protected String optimDirName;

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String value) {
		this.jobId = value;
	}

	public String getSourceFilePath() {
		return sourceFilePath;
	}

	public void setSourceFilePath(String value) {
		this.sourceFilePath = value;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String value) {
		this.serverName = value;
	}

	public String getOptimDirName() {
		return optimDirName;
	}

	public void setOptimDirName(String value) {
		this.optimDirName = value;
	}

}
