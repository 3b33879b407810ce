/*
 * Holds one JES job's attributes on top of the FTPFile base class, so a job can be passed wherever
 * an FTPFile is taken and also be read through the JesJob interface. Each attribute has a setter
 * that fills it and an overriding getter that returns it unchanged; nothing is derived or checked
 * here.
 */
package com.ibm.nex.ois.batch.ftp;

import com.ibm.nex.ois.batch.JesJob;

import org.apache.commons.net.ftp.FTPFile;

/**
 * A JES job, as one line of the listing the FTP server gives with filetype=JES.
 */
public class FtpJesJobFile extends FTPFile implements JesJob {

	/**
	 * FTPFile is serializable, and a fixed number keeps the serialized form of this subclass
	 * stable when the class is recompiled.
	 */
	private static final long serialVersionUID = -4018427366052513711L;

	/**
	 * Until they are set, the strings read null, jclError reads false and the two counts read 0,
	 * so an unset return code reads the same as a return code of 0.
	 */
	private String id;
	private String owner;
	private String status;
	private String jobClass;
	private boolean jclError;
	private String abendCode;
	private int returnCode;
	private int spoolFileCount;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	@Override
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String getJobClass() {
		return jobClass;
	}

	public void setJobClass(String jobClass) {
		this.jobClass = jobClass;
	}

	@Override
	public boolean isJclError() {
		return jclError;
	}

	public void setJclError(boolean jclError) {
		this.jclError = jclError;
	}

	@Override
	public String getAbendCode() {
		return abendCode;
	}

	public void setAbendCode(String abendCode) {
		this.abendCode = abendCode;
	}

	@Override
	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	@Override
	public int getSpoolFileCount() {
		return spoolFileCount;
	}

	public void setSpoolFileCount(int spoolFileCount) {
		this.spoolFileCount = spoolFileCount;
	}
}
