package com.ibm.nex.jes.service.ftp;

import com.ibm.nex.core.lifecycle.AbstractRunnable;
import com.ibm.nex.core.lifecycle.Reapable;
import com.ibm.nex.core.lifecycle.State;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.jes.service.JobDescriptor;
import com.ibm.nex.jes.service.JobMonitor;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.model.svc.ServiceStatus;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.ois.batch.JesJob;
import com.ibm.nex.ois.batch.JesSpoolFile;
import com.ibm.nex.ois.batch.ftp.FtpBatchClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Polls JES over FTP until the job reaches OUTPUT, then writes a service response, collects spool
 * files and the optional output dataset, and records the final status.
 */
public class FtpJobMonitor extends AbstractRunnable implements JobMonitor,
		Reapable {
	/**
	 * The shared copyright statement.
	 */
	public final static String COPYRIGHT = "\ufffd Copyright Example Software 2010";
	
	/**
	 * Stored and returned only; the polling interval in doRun is fixed at 30 seconds and does not
	 * use it.
	 */
	private long millis = 0;
	private JobDescriptor jobDescriptor;
	private long startTime = System.currentTimeMillis();
	private long endTime = 0;
	private FtpBatchClient batchClient;
	private String outputDatasetName;
	private String characterSetName;
	/**
	 * Must be set before the job ends: the response file and every log file are written here.
	 */
	private File workingDirectory;
	private boolean isMBCS;

	private String jobId;
	private String request;
	private String response;
	private HashMap<String, String> logFileData = new HashMap<String, String>();
	private volatile boolean hasEnded = false;
	private boolean jclError = false;
	private String abendCode = null;
	/**
	 * -1 means no result yet; the real code is copied in only when the job ends.
	 */
	private int returnCode = -1;
	private String serviceName;
	private String serviceRequestType;
	private String serviceType;
	private String serviceVersion;

	/**
	 * FtpJobMonitor constructor.
	 * 
	 * @param jobDescriptor
	 *            The job descriptor to use.
	 * @param batchClient
	 *            The FTP batch client used to query JES.
	 * @param outputDatasetName
	 *            The name of the output dataset to retrieve, or null.
	 * @param characterSetName
	 *            The character set used to retrieve the output dataset.
	 * @param isMBCS
	 *            Whether the output dataset uses a multi-byte character set.
	 */
	public FtpJobMonitor(JobDescriptor jobDescriptor, FtpBatchClient batchClient,
			String outputDatasetName, String characterSetName, boolean isMBCS) {
		this.jobDescriptor = jobDescriptor;
		this.batchClient = batchClient;
		this.outputDatasetName = outputDatasetName;
		this.characterSetName = characterSetName;
		this.isMBCS = isMBCS;
	}

	/**
	 * Return the value of millis.
	 * 
	 * @return the value of millis
	 */
	public long getMillis() {
		return millis;
	}

	/**
	 * Set the value of millis.
	 * 
	 * @param millis
	 *            Value to assign to millis.
	 */
	public void setMillis(long millis) {
		this.millis = millis;

	}

	/**
	 * Set the value of jobId.
	 * 
	 * @param jobId
	 *            Value to assign to jobId.
	 */
	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	/**
	 * Set the value of request.
	 * 
	 * @param request
	 *            Value to assign to request.
	 */
	public void setRequest(String request) {
		this.request = request;
	}

	/**
	 * Return the value of jobDescriptor.
	 * 
	 * @return the value of jobDescriptor
	 */
	public JobDescriptor getJobDescriptor() {
		return jobDescriptor;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.jes.service.JobMonitor#getStartTime()
	 */
	public long getStartTime() {
		return startTime;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.jes.service.JobMonitor#getEndTime()
	 */
	public long getEndTime() {
		return endTime;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.jes.service.JobMonitor#getRequest()
	 */
	public String getRequest() {
		return request;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.jes.service.JobMonitor#getResponse()
	 */
	public String getResponse() {
		return response;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.jes.service.JobMonitor#getLogFileData()
	 */
	public HashMap<String, String> getLogFileData() {
		// The lock covers only the read of the reference; callers iterating the returned map are
		// not protected against handleLogData writing to it.
		synchronized (logFileData) {
			return logFileData;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.jes.service.JobMonitor#hasEnded()
	 */
	public boolean hasEnded() {
		return hasEnded;
	}

	@Override
	public boolean isJclError() {
		return jclError;
	}

	@Override
	public String getAbendCode() {
		return abendCode;
	}

	@Override
	public int getReturnCode() {
		return returnCode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.Reapable#canReap()
	 */
	public boolean canReap() {
		// With no descriptor there is nothing to poll, so the monitor may be reaped at once.
		if (jobDescriptor == null) {
			return true;
		}

		return hasEnded();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.Reapable#reaped()
	 */
	public void reaped() {
		// Only destroyed if still initialised, so a monitor in another lifecycle state is left
		// alone.
		if (isInState(State.INITIALIZED)) {
			this.destroy();
		}
	}

	/**
	 * The FtpJobMonitor's main loop. Periodically use the {@link FtpBatchClient}
	 * to query JES about the state of the current job. When the job transitions
	 * from an active to an inactive state get any job output and logs and store
	 * the results.<br>
	 * <br>
	 * If an I/O error occurs, it is logged and polling continues.
	 * 
	 */
	@Override
	protected void doRun() {
		while (isActive()) {
			// Sleeps before the first query, so a result is seen no sooner than 30 seconds after
			// start.
			sleep(30000);
			try {
				info("Looking for z/OS job ''{0}''...",
						new Object[] { jobDescriptor.getJobId() });

				JesJob job = findJob();

				if (job == null) {
					info("z/OS job ''{0}'' not found.",
							new Object[] { jobDescriptor.getJobId() });
				} else {
					String status = job.getStatus();

					// JES reports OUTPUT once the job has finished; any other status means poll
					// again.
					if (!status.equals("OUTPUT")) {
						info("z/OS job ''{0}'' still active.",
								new Object[] { jobDescriptor.getJobId() });
					} else {
						// end of job, so retrieve joblog file
						boolean jclError = job.isJclError();
						String abendCode = job.getAbendCode();
						int returnCode = job.getReturnCode();
						if (jclError) {
							info("z/OS job ''{0}'' for job ''{1}'' has ended with a JCL error.",
									new Object[] { jobDescriptor.getJobId(), jobId });
						} else if (abendCode != null) {
							info("z/OS job ''{0}'' for job ''{1}'' has ended with ABEND ''{2}''.",
									new Object[] { jobDescriptor.getJobId(),
											jobId, abendCode });
						} else {
							info("z/OS job ''{0}'' for job ''{1}'' has ended with return code {2}.",
									new Object[] { jobDescriptor.getJobId(),
											jobId, returnCode });
						}
						
						ServiceResponse serviceResponse = SvcFactory.eINSTANCE.createServiceResponse();
						serviceResponse.setReturnCode(returnCode);
						ServiceStatus serviceStatus = SvcFactory.eINSTANCE.createServiceStatus();
						// Any JCL error, abend or nonzero return code yields Failure; only a clean
						// 0 is Success.
						if (jclError || abendCode != null || returnCode != 0) {
							serviceStatus.setType(SvcFactory.eINSTANCE.createFailure());
						} else {
							serviceStatus.setType(SvcFactory.eINSTANCE.createSuccess());
						}
						serviceResponse.setServiceStatus(serviceStatus);
						
						File serviceResponseFile = new File(workingDirectory,
								"svc_response.xml");
						info("Writing service response file to {0}",
								new Object[] { serviceResponseFile.toString() });
						EcoreUtils.saveModel(serviceResponse,
								new FileOutputStream(serviceResponseFile));

						List<JesSpoolFile> spoolFiles = batchClient
								.getSpoolFiles(job);

						info("Retrieving {0} spool files for z/OS job ''{1}''...",
								spoolFiles.size(), jobDescriptor.getJobId());

						for (JesSpoolFile spoolFile : spoolFiles) {
							// Spool files with a byte count of 0 are skipped without a download.
							if (spoolFile.getByteCount() > 0) {
								ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
								info("Retrieving spool file ''{0}''...",
										new Object[] { spoolFile.getName() });
								batchClient.retrieveSpoolFile(spoolFile,
										outputStream);
								byte[] data = outputStream.toByteArray();
								if (data.length > 0) {
									cleanseLogData(data);
									handleLogData(data, spoolFile.getName()
											+ "." + spoolFile.getDdName());
								} else {
									info("Skipping spool file ''{0}'' as no content was returned from JES.",
											new Object[] { spoolFile.getName() });
								}
							} else {
								info("Skipping spool file ''{0}'' as it appears to be empty.",
										new Object[] { spoolFile.getName() });
							}
						}

						if (outputDatasetName != null) {
							info("Retrieving output dataset ''{0}''...",
									new Object[] { outputDatasetName });

							ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
							// The name is wrapped in single quotes so the host takes it as a fully
							// qualified dataset name rather than one prefixed by the user id.
							boolean success = batchClient.retrieveFile("'"
									+ outputDatasetName + "'", outputStream,
									characterSetName, isMBCS);

							if (success) {
								byte[] data = outputStream.toByteArray();
								if (data.length > 0) {
									// Cleansing works byte by byte, which would corrupt multi-byte
									// characters, so it is skipped for MBCS data.
									if (!isMBCS) {
										cleanseLogData(data);
									}
									handleLogData(data, outputDatasetName);
								} else {
									info("Skipping output dataset ''{0}'' as no content was returned from JES.",
											new Object[] { outputDatasetName });
								}
							} else {
								error("Failed to retrieve output dataset ''{0}''.",
										new Object[] { outputDatasetName });
							}
						}
						// The result fields are published only after all output has been
						// collected, so hasEnded true means logs are complete.
						this.jclError = jclError;
						this.abendCode = abendCode;
						this.returnCode = returnCode;
						endTime = System.currentTimeMillis();
						hasEnded = true;

						// The client is released only on normal completion; after an IOException
						// the loop keeps polling with the same client.
						batchClient.disconnect();
						batchClient.destroy();
						return;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				error("I/O error while communicating with z/OS", new Object[] {});
				error("I/O error:", new Object[] { e });
			}
		}
	}

	/**
	 * Stores the text in memory for getLogFileData and writes the raw bytes to a file of the same
	 * name in the working directory.
	 */
	private void handleLogData(byte[] data, String name) throws IOException {
		synchronized (logFileData) {
			logFileData.put(name,
					new String(data, "UTF-8"));
		}

		// write log data to working directory
		File logDataFile = new File(workingDirectory, name);
		FileOutputStream fileOutputStream = new FileOutputStream(logDataFile);
		try {
			info("Writing log data to file ''{0}''",
					new Object[] { logDataFile.getAbsoluteFile() });
			fileOutputStream.write(data);
		} finally {
			fileOutputStream.close();
		}
	}

	/**
	 * Edits data in place. Every byte below 0x20 except line feed becomes a space; each one
	 * directly after a line feed counts as a bandy line.
	 */
	private void cleanseLogData(byte[] data) {
		byte previous = (byte) 0;
		int bandyLines = 0;
		for (int c = 0; c < data.length; ++c) {
			if (data[c] != (byte) 0x0A) {
				// Java bytes are signed, so values 0x80 and above are negative; they are excluded
				// here and kept as they are.
				if (data[c] >= 0 && data[c] < (byte) 0x20) {
					if (previous == (byte) 0x0A) {/* bandy line(s) */
						++bandyLines;
					}
					data[c] = 0x20; /* convert control chars to space */
				}
			}
			previous = data[c];
		}

		/*
		 * Remove "i" characters at start of lines where we have had bandy lines
		 */
		if (bandyLines > 0) {
			// Starting as if after a line feed lets a 0x69 at the very first byte be blanked too.
			previous = (byte) 0x0A;
			for (int c = 0; c < data.length; ++c) {
				// After any bandy line, every 0x69 that opens a line is blanked, in all lines,
				// e.g. "i JOB" becomes "  JOB".
				if (data[c] == (byte) 0x69 && previous == (byte) 0x0A) {
					data[c] = 0x20;
				}
				previous = data[c];
			}
		}
	}

	/**
	 * Returns the first listed job whose id equals the descriptor's job id, or null when JES does
	 * not list it.
	 */
	private JesJob findJob() throws IOException {
		List<JesJob> jobs = batchClient.getJobs();
		for (JesJob job : jobs) {
			if (job.getId().equals(jobDescriptor.getJobId())) {
				return job;
			}
		}
		return null;
	}

	/**
	 * Set the value of workingDirectory.
	 * 
	 * @param workingDirectory
	 *            Value to assign to workingDirectory.
	 */
	public void setWorkingDirectory(File workingDirectory) {
		this.workingDirectory = workingDirectory;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.jes.service.JobMonitor#getWorkingDirectory()
	 */
	public File getWorkingDirectory() {
		return workingDirectory;
	}

	/**
	 * Return the value of serviceName.
	 * 
	 * @return the value of serviceName
	 */
	@Override
	public String getServiceName() {
		return serviceName;
	}

	/**
	 * Set the value of serviceName.
	 * 
	 * @param serviceName
	 *            Value to assign to serviceName.
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	/**
	 * Return the value of serviceRequestType.
	 * 
	 * @return the value of serviceRequestType
	 */
	@Override
	public String getServiceRequestType() {
		return serviceRequestType;
	}

	/**
	 * Set the value of serviceRequestType.
	 * 
	 * @param serviceRequestType
	 *            Value to assign to serviceRequestType.
	 */
	public void setServiceRequestType(String serviceRequestType) {
		this.serviceRequestType = serviceRequestType;
	}

	/**
	 * Return the value of serviceType.
	 * 
	 * @return the value of serviceType
	 */
	@Override
	public String getServiceType() {
		return serviceType;
	}

	/**
	 * Set the value of serviceType.
	 * 
	 * @param serviceType
	 *            Value to assign to serviceType.
	 */
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * Return the value of serviceVersion.
	 * 
	 * @return the value of serviceVersion
	 */
	@Override
	public String getServiceVersion() {
		return serviceVersion;
	}

	/**
	 * Set the value of serviceVersion.
	 * 
	 * @param serviceVersion
	 *            Value to assign to serviceVersion.
	 */
	public void setServiceVersion(String serviceVersion) {
		this.serviceVersion = serviceVersion;
	}

	public String getJobId() {
		return jobId;
	}

}
