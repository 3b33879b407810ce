package com.ibm.nex.dispatch.service.executor;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.dispatch.service.AbstractServiceRequestDispatcher;
import com.ibm.nex.dispatch.service.Activator;
import com.ibm.nex.dispatch.service.LaunchProviderAware;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.launch.component.LaunchContext;
import com.ibm.nex.launch.component.LaunchProvider;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceLogLevel;
import com.ibm.nex.model.svc.ServiceRequest;

import java.io.IOException;
import java.util.List;

/**
 * <p>
 * The ExecutorServiceRequestDispatcher class dispatches work to a Java
 * executor component.
 * </p>
 */
public class ExecutorServiceRequestDispatcher extends AbstractServiceRequestDispatcher implements LaunchProviderAware {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	private LaunchProvider launchProvider;

	/**
	 * <p>
	 * Creates and returns instance of type ExecutorServiceRequestDispatcher.
	 * </p>
	 */
	public ExecutorServiceRequestDispatcher() {
		super(true);
	}

	/**
	 * 
	 * @see com.ibm.nex.dispatch.service.LaunchProviderAware#getLaunchProviderType()
	 * 
	 */
	@Override
	public String getLaunchProviderType() {
		return "executor";
	}

	@Override
	public LaunchProvider getLaunchProvider() {
		return launchProvider;
	}

	@Override
	public void setLaunchProvider(LaunchProvider launchProvider) {
		this.launchProvider = launchProvider;
	}

	/**
	 * <p>
	 * Dispatches a request.
	 * </p>
	 * 
	 * @param serviceRequest
	 *            the request to execute.
	 * @throws ErrorCodeException
	 *             if the request could not be dispatched.
	 */
	protected void doDispatch(String jobId, ServiceRequest serviceRequest, List<OverrideValue> values) throws ErrorCodeException {
		
		LaunchContext launchContext = new LaunchContext();

		byte[] requestBytes;
		try {
			String responseURL = serviceRequest.getResponseURL();

			if (responseURL != null) {
				launchContext.setProperty("responseURL", responseURL);
			}
			
			ServiceLogLevel logLevel = serviceRequest.getLogLevel();
			if (logLevel == null) {
				logLevel = ServiceLogLevel.WARNING;
			}
			// Defaults to WARNING when the request sets no level, so the launched executor always
			// receives a "logLevel" property.
			launchContext.setProperty("logLevel", logLevel.getLiteral());

			// Overrides are applied to the request model before it is serialized below, so the
			// executor sees the overridden values; a null or empty list leaves the request
			// unchanged.
			if (values != null && !values.isEmpty()) {
				Activator.getDefault().getOverrideService().applyValues(serviceRequest, values);
			}

			launchContext.setProperty("jobId", jobId);
			// Serialization must follow applyValues; moving it earlier would send the request
			// without overrides.
			requestBytes = EcoreUtils.saveModel(serviceRequest);
			launchContext.setProperty("serviceRequestBytes", requestBytes);

			// Requires setLaunchProvider to have been called first; a null provider fails here
			// with a NullPointerException rather than an ErrorCodeException.
			// The process takes the job id, which doTerminate is later given to kill this launch.
			launchProvider.start(launchContext);
		} catch (IOException e) {
			String message = Activator.getDefault().getMessageManager()
					.getMessage(3112, new String[0]);

			error(message, e);

			throw new ErrorCodeException(3112, Severity.ERROR,
					(String[]) null, message, e);
		} catch (LauncherException e) {
			String message = Activator.getDefault().getMessageManager()
					.getMessage(3113, new String[0]);

			error(message, e);

			throw new ErrorCodeException(3113, Severity.ERROR,
					(String[]) null, message, e);
		}
	}

	/**
	 * <p>
	 * Restarts a request: the executor keeps no state between runs, so the request is
	 * dispatched again.
	 * </p>
	 */
	protected void doRestart(String jobId, ServiceRequest serviceRequest, List<OverrideValue> values) throws ErrorCodeException {
		doDispatch(jobId, serviceRequest, values);
	}

	/**
	 * <p>
	 * Terminates a request.
	 * </p>
	 * 
	 * @param requestID
	 *            the request identifier
	 * 
	 * @throws ErrorCodeException
	 *             if the request could not be terminated.
	 */
	protected void doTerminate(String requestID) throws ErrorCodeException {
		try {
			launchProvider.kill(requestID);
		} catch (LauncherException e) {
			String message = Activator.getDefault().getMessageManager()
					.getMessage(3111, new String[] { requestID });

			// Unlike doDispatch, the cause is not logged here, only attached to neither the log
			// nor the thrown exception.
			error(message);

			throw new ErrorCodeException(3111, Severity.ERROR, requestID, message);
		}
	}
}
