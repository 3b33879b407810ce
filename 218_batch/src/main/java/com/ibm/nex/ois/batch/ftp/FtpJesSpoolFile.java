package com.ibm.nex.ois.batch.ftp;

import com.ibm.nex.ois.batch.JesSpoolFile;

import org.apache.commons.net.ftp.FTPFile;

/**
 * This class defines a JES spool file that is accessible using FTP.
 */
public class FtpJesSpoolFile extends FTPFile implements JesSpoolFile {

	/**
	 * The COPYRIGHT statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";

	/**
	 * Needed because FTPFile is Serializable; changing it breaks deserialization of previously
	 * serialized instances.
	 */
	private static final long serialVersionUID = 951488128850805968L;

	/**
	 * The ID.
	 */
	private int id;

	/**
	 * The step name.
	 */
	private String stepName;

	/**
	 * The proc step.
	 */
	private String procStep;

	/**
	 * The 'C' value.
	 */
	private String c;

	/**
	 * The DD name.
	 */
	private String ddName;

	/**
	 * The byte count.
	 */
	private int byteCount;

	/**
	 * Sets the id.
	 * 
	 * @param id
	 *            The id.
	 */
	public void setId(int id) {

		this.id = id;
	}

	/**
	 * Sets the step name.
	 * 
	 * @param stepName
	 *            The step name.
	 */
	public void setStepName(String stepName) {

		this.stepName = stepName;
	}

	/**
	 * Sets the proc step.
	 * 
	 * @param procStep
	 *            The proc step.
	 */
	public void setProcStep(String procStep) {

		this.procStep = procStep;
	}

	/**
	 * Sets the 'C' value.
	 * 
	 * @param c
	 *            The 'C' value.
	 */
	public void setC(String c) {

		this.c = c;
	}

	/**
	 * Sets the DD name.
	 * 
	 * @param ddName
	 *            The DD name.
	 */
	public void setDdName(String ddName) {

		this.ddName = ddName;
	}

	/**
	 * Sets the byte count.
	 * 
	 * @param byteCount
	 *            The byte count.
	 */
	public void setByteCount(int byteCount) {

		this.byteCount = byteCount;
	}

	/**
	 * Gets the ID.
	 * 
	 * @return The ID.
	 */
	@Override
	public int getId() {

		return this.id;
	}

	/**
	 * Gets the step name.
	 * 
	 * @return The step name.
	 */
	@Override
	public String getStepName() {

		return this.stepName;
	}

	/**
	 * Gets the proc step.
	 * 
	 * @return The proc step.
	 */
	@Override
	public String getProcStep() {

		return this.procStep;
	}

	/**
	 * Gets the 'C' value.
	 * 
	 * @return The 'C' value.
	 */
	@Override
	public String getC() {

		return this.c;
	}

	/**
	 * Gets the DD name.
	 * 
	 * @return The DD name.
	 */
	@Override
	public String getDdName() {

		return this.ddName;
	}

	/**
	 * Gets the byte count.
	 * 
	 * @return The byte count.
	 */
	@Override
	public int getByteCount() {

		return this.byteCount;
	}
}
