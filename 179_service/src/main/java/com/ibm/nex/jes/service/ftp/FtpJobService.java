/*
 * Builds z/OS batch jobs, submits them over FTP and keeps a monitor for each submitted job until a
 * reaper drops it after a delay. submit first calls createJobInformation to get the job data and
 * JCL. It then works out the request and output dataset names, decrypts the password and connects
 * an FtpBatchClient. It uploads job data when a request dataset is used, saves the service request
 * into a per-job work directory, submits the JCL and registers an FtpJobMonitor under the job id.
 * The reaper built in doInit asks canReap when each monitor may go, and reaped removes it from
 * ProcessMonitorRegistry; public operations call ensureIsInitialized, so init must come first.
 */
package com.ibm.nex.jes.service.ftp;

import com.ibm.nex.core.crypt.Cryptor;
import com.ibm.nex.core.crypt.CryptorFactory;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.io.DirectoryHelper;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.lifecycle.DefaultReaper;
import com.ibm.nex.core.lifecycle.ReapEvent;
import com.ibm.nex.core.lifecycle.ReapHook;
import com.ibm.nex.core.lifecycle.ReapListener;
import com.ibm.nex.core.util.OptimSystemPropertyConstants;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.jes.service.JobDescriptor;
import com.ibm.nex.jes.service.JobInformation;
import com.ibm.nex.jes.service.JobMonitor;
import com.ibm.nex.jes.service.JobService;
import com.ibm.nex.jes.service.JobSubmissionContext;
import com.ibm.nex.model.svc.ZosHostInformation;
import com.ibm.nex.model.svc.ZosServiceRequest;
import com.ibm.nex.ois.batch.BatchHostInformation;
import com.ibm.nex.ois.batch.BatchPlugin;
import com.ibm.nex.ois.batch.InvalidCredentialsException;
import com.ibm.nex.ois.batch.ftp.FtpBatchClient;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.Usage;
import com.ibm.nex.ois.jcl.JCLRequestHelper;
import com.ibm.nex.process.registry.ProcessMonitorRegistry;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.core.runtime.CoreException;

/**
 * One instance is both the reap hook that decides when a monitor expires and the listener that
 * unregisters it, so the reaper and registry cleanup stay in step.
 */
public class FtpJobService extends AbstractLifecycle implements JobService,
		ReapListener<FtpJobMonitor>, ReapHook<FtpJobMonitor> {

	/**
	 * The copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Milliseconds added to the current time the first time canReap sees a monitor: 300000 ms
	 * keeps a monitor for at least five minutes after that first check.
	 */
	private long delay = 300000; // 5 minutes
	/**
	 * Built in doInit and set to null in doDestroy; submit adds every monitor it creates here.
	 */
	private DefaultReaper<FtpJobMonitor> reaper;

	/**
	 * @return the delay
	 */
	public long getDelay() {
		return delay;
	}

	/**
	 * @param delay
	 *            the delay to set
	 */
	public void setDelay(long delay) {
		this.delay = delay;
	}

	@Override
	public JobMonitor getJobMonitor(String id) {
		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'id' is null");
		}

		// Looks up the same id that submit registered and reaped unregisters, so only jobs that
		// are submitted and not yet reaped are expected here.
		return (JobMonitor) ProcessMonitorRegistry.lookupProcessMonitor(id);
	}

	@Override
	public JobInformation createJobInformation(JobSubmissionContext context)
			throws ErrorCodeException {

		ensureIsInitialized();

		if (context == null) {
			throw new IllegalArgumentException("The argument 'context' is null");
		}

		ZosServiceRequest serviceRequest = context.getServiceRequest();

		BatchHostInformation host = createBatchHostInformation(serviceRequest);

		RequestProcessingContext requestProcessingContext = new RequestProcessingContext(
				Usage.EXECUTE);

		requestProcessingContext.setDerivedModel(serviceRequest);

		JCLRequestHelper requestHelper = new JCLRequestHelper(
				requestProcessingContext);

		try {

			String jobData = context.getJobData();

			if (jobData == null) {
				// Job data is generated only when the context supplies none; an explicit value
				// takes precedence.
				jobData = requestHelper.createJobData();
			}

			boolean useRequestDataset = serviceRequest.getHostInformation()
					.isUseRequestDataset();

			// The request dataset option counts as on when either the request dataset flag or the
			// plain dataset flag is set.
			if (!useRequestDataset) {
				useRequestDataset = serviceRequest.getHostInformation()
						.isUseDataset();
			}

			boolean useOutputDataset = serviceRequest.getHostInformation()
					.isUseOutputDataset();

			// Attributes go on the same context the helper was built with, before any JCL is
			// created from it.
			if (useOutputDataset) {
				requestProcessingContext.setAttribute("outputDatasetName",
						host.getOutputDatasetName());
			}

			String jcl = context.getJcl();

			if (jcl == null) {
				// With a request dataset, the JCL is built from the host alone and submit uploads
				// the job data separately; otherwise the job data is passed to the helper with the
				// host.
				if (useRequestDataset) {
					requestProcessingContext.setAttribute("requestDatasetName",
							host.getRequestDatasetName());
					jcl = requestHelper.createRequest(host);					
				}
				else {
					jcl = requestHelper.createRequest(host, jobData);
				}
			}
			
			return new JobInformation(jobData, jcl, useRequestDataset,
					useOutputDataset);

		} catch (CoreException e) {
			// Any CoreException from the helper is logged and surfaced as IOQRT error 4152.
			ErrorCodeException newException = new ErrorCodeException("IOQRT",
					4152);
			error(newException);
			throw newException;
		}

	}

	@Override
	public JobDescriptor submit(JobSubmissionContext context)
			throws ErrorCodeException {
		ensureIsInitialized();

		if (context == null) {
			throw new IllegalArgumentException("The argument 'context' is null");
		}

		// Calling this first means the JCL submitted below honours any JCL or job data given in
		// the context.
		JobInformation jobInformation = createJobInformation(context);

		ZosServiceRequest serviceRequest = context.getServiceRequest();

		ZosHostInformation hostInformation = serviceRequest
				.getHostInformation();

		RequestProcessingContext requestProcessingContext = new RequestProcessingContext(
				Usage.EXECUTE);

		requestProcessingContext.setDerivedModel(serviceRequest);

		try {

			String jobData = jobInformation.getJobData();
			String jcl = jobInformation.getJcl();

			String requestDatasetName = null;

			// Don't consider the dataset option when there is no job data to
			// place in a dataset
			if (!jobData.isEmpty()) {

				boolean useRequestDataset = hostInformation
						.isUseRequestDataset();

				if (!useRequestDataset) {
					useRequestDataset = hostInformation.isUseDataset();
				}

				if (useRequestDataset) {

					// Falls back to the plain dataset name the same way createBatchHostInformation
					// does, so the upload target matches the name the JCL was built with; with no
					// request name and dataset name X, the upload goes to 'X'.
					requestDatasetName = hostInformation
							.getRequestDatasetName();

					if (requestDatasetName == null) {
						requestDatasetName = hostInformation.getDatasetName();
					}

					requestProcessingContext.setAttribute(
							"requestDatasetName", requestDatasetName);
				}

			}

			String outputDatasetName = null;

			boolean useOutputDataset = hostInformation.isUseOutputDataset();

			if (useOutputDataset) {

				outputDatasetName = hostInformation.getOutputDatasetName();

				requestProcessingContext.setAttribute("outputDatasetName",
						outputDatasetName);
			}

			String hostName = hostInformation.getHostName();
			String userName = hostInformation.getUserName();
			String password = hostInformation.getPassword();

			// Any failure while decrypting, including a null password, becomes
			// InvalidCredentialsException and is reported below as error 4153.
			try {
				password = decryptPassword(password);
			} catch (Exception e) {
				throw new InvalidCredentialsException(
						"Password decryption failed", userName, password);
			}

			info("Submitting z/OS job for job ''{0}''...",
					new Object[] { context.getJobId() });

			FtpBatchClient batchClient = new FtpBatchClient(hostName);

			batchClient.init();

			info("Connecting to ''{0}'' for user ''{1}''...", new Object[] { hostName, userName });

			batchClient.connect(userName, password);

			String characterSetName = hostInformation.getCharacterSetName();
			boolean isMBCS = false;

			// isMBCS stays false when no character set is named; the same flag is used for the
			// upload and handed to the monitor.
			if (characterSetName != null) {
				isMBCS = BatchPlugin.getDefault().isMBCS(characterSetName);
			}

			// Non-null only when job data is non-empty, a dataset option is on and a name was
			// found, so empty job data is never uploaded.
			if (requestDatasetName != null) {

				info("Uploading job data to ''{0}''...", new Object[] { hostName });

				ByteArrayInputStream inputStream = new ByteArrayInputStream(
						jobData.getBytes("UTF-8"));

				// The single quotes make z/OS FTP treat the name as fully qualified, e.g. 'A.B.C',
				// rather than prefixing it.
				batchClient.storeFile(new StringBuilder("'")
						.append(requestDatasetName).append("'").toString(),
						inputStream, characterSetName, isMBCS);

				info("Upload of job data complete.", new Object[0]);

			}
			
			context.getJobId();

			// The root comes from the system property, or the platform default when it is unset,
			// and is created if missing.
			File workDirectoryRoot = new File(System.getProperty(
					"com.ibm.optim.rsi.workdir.root",
					OptimSystemPropertyConstants.OPTIM_RSI_WORKDIR_ROOT_DEFAULT));

			if (!workDirectoryRoot.exists()) {
				workDirectoryRoot.mkdirs();
			}

			// Each job gets its own directory named by its job id; svc_request.xml is written
			// there and the directory is handed to the monitor.
			File serviceWorkDirectory = DirectoryHelper.createDirectory(
					context.getJobId(), workDirectoryRoot);
			
			EcoreUtils.saveModel(serviceRequest, new FileOutputStream(new StringBuilder().append(serviceWorkDirectory.getAbsolutePath())
					.append("/").append("svc_request.xml").toString()));

			info("Submitting job...", new Object[0]);

			// Submission happens after the upload, so the job data set is in place before the job
			// starts.
			String zJobId = batchClient.submit(jcl);

			info("z/OS job id is ''{0}''.", new Object[] { zJobId });

			String id = context.getJobId();

			JobDescriptor jobDescriptor = new JobDescriptor(hostName, userName,
					id, zJobId);

			// The monitor receives the already connected batch client and the output dataset
			// details, so the FTP connection is used beyond this method.
			FtpJobMonitor jobMonitor = new FtpJobMonitor(jobDescriptor,
					batchClient, outputDatasetName, characterSetName, isMBCS);
			
			jobMonitor.setWorkingDirectory(serviceWorkDirectory);	
			jobMonitor.setJobId(context.getJobId());
			jobMonitor.setServiceName(context.getServiceRequest().getName());
			jobMonitor.setServiceRequestType(context.getServiceRequest().getType());
			jobMonitor.setServiceType(context.getServiceRequest().getProductPlatform());
			jobMonitor.setRequest(new String(EcoreUtils.saveModel(serviceRequest), "UTF-8"));
			
			// The monitor is initialised before it is given to the reaper and registry, so neither
			// sees it half set up.
			jobMonitor.init();

			reaper.add(jobMonitor);

			ProcessMonitorRegistry.registerProcessMonitor(id, jobMonitor);

			return jobDescriptor;

		} catch (InvalidCredentialsException e) {
			// Credential problems map to IOQRT error 4153 and I/O failures, including upload, save
			// and submit errors, to 4154; each is logged first.
			ErrorCodeException newException = new ErrorCodeException("IOQRT",
					4153);
			error(newException);
			throw newException;
		} catch (IOException e) {
			ErrorCodeException newException = new ErrorCodeException("IOQRT",
					4154);
			error(newException);
			throw newException;
		}

	}

	@Override
	public void aboutToReap(ReapEvent<FtpJobMonitor> event) {
		// nothing yet
	}

	@Override
	public void reaped(ReapEvent<FtpJobMonitor> event) {

		// The descriptor id is the context job id used for registration in submit, so this removes
		// exactly that entry.
		FtpJobMonitor jobMonitor = event.getReapable();

		ProcessMonitorRegistry.unregisterProcessMonitor(jobMonitor
				.getJobDescriptor().getId());
	}

	@Override
	public boolean canReap(FtpJobMonitor reapable) {

		// A stored value of 0 means no deadline yet; the first check at time 1000000 with the
		// default delay stores 1300000 and returns false until the clock reaches it.
		long millis = reapable.getMillis();

		if (millis == 0) {

			millis = System.currentTimeMillis() + delay;

			reapable.setMillis(millis);
		}

		if (System.currentTimeMillis() >= millis) {
			return true;
		}

		return false;
	}

	@Override
	protected void doInit() {
		// The reaper is initialised before this service is attached as its hook and listener.
		reaper = new DefaultReaper<FtpJobMonitor>();
		reaper.init();
		reaper.addReapHook(this);
		reaper.addReapListener(this);
	}

	@Override
	protected void doDestroy() {
		reaper.destroy();
		reaper = null;
	}

	/**
	 * Copies every host field the JCL helper needs, applying the same request-to-plain dataset
	 * name fallback that submit uses.
	 */
	private BatchHostInformation createBatchHostInformation(
			ZosServiceRequest serviceRequest) {

		BatchHostInformation host = new BatchHostInformation();

		host.setHostName(serviceRequest.getHostInformation().getHostName());
		host.setUserName(serviceRequest.getHostInformation().getUserName());
		host.setPassword(serviceRequest.getHostInformation().getPassword());
		host.setJobName(serviceRequest.getHostInformation().getJobName());
		host.setAccountingInformation(serviceRequest.getHostInformation()
				.getAccountingInformation());
		host.setProgrammersName(serviceRequest.getHostInformation()
				.getProgrammersName());
		host.setProgram(serviceRequest.getHostInformation().getProgram());
		host.setJobClass(serviceRequest.getHostInformation().getJobClass());
		host.setMessageClass(serviceRequest.getHostInformation()
				.getMessageClass());
		host.setStatements(serviceRequest.getHostInformation().getStatements());
		host.setMessages(serviceRequest.getHostInformation().getMessages());
		host.setNotify(serviceRequest.getHostInformation().getNotify());
		host.setSiteOptionsLibrary(serviceRequest.getHostInformation()
				.getSiteOptionsLibrary());

		String requestDatasetName = serviceRequest.getHostInformation()
				.getRequestDatasetName();

		if (requestDatasetName == null) {
			requestDatasetName = serviceRequest.getHostInformation()
					.getDatasetName();
		}

		host.setRequestDatasetName(requestDatasetName);
		host.setOutputDatasetName(serviceRequest.getHostInformation()
				.getOutputDatasetName());
		host.setCharacterSetName(serviceRequest.getHostInformation()
				.getCharacterSetName());
		host.setSubSystem(serviceRequest.getHostInformation().getSubSystem());
		host.setPlanName(serviceRequest.getHostInformation().getPlanName());
		host.setSqlId(serviceRequest.getHostInformation().getSqlId());

		host.setStepLibraries(serviceRequest.getHostInformation()
				.getStepLibraries());

		return host;
	}

	private String decryptPassword(String password) throws Exception {

		// The stored password is taken as UTF-8 bytes, decrypted with the factory's password
		// cryptor and decoded back as UTF-8; any exception propagates to submit.
		CryptorFactory factory = CryptorFactory.getInstance();

		Cryptor cryptor = factory.getPasswordCryptor();

		byte decryptedPasswordBytes[] = cryptor.decrypt(password
				.getBytes("UTF-8"));

		return new String(decryptedPasswordBytes, "UTF-8");

	}

}
