/*
 * Collects error stack traces from JMS messages, along with log file contents, into one shared
 * map. When a job client was given, it also uploads each stack trace to the remote job as UTF-8
 * log data. handleMessage reads the message kind and sends executor and operation kinds to
 * handlers that store the trace and then upload it; other kinds are ignored. Every write to the
 * map locks on the map itself.
 */
package com.ibm.nex.launch.component.executor;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.rest.client.job.HttpJobClient;
import com.ibm.nex.rest.client.job.internal.DefaultLogData;
import com.ibm.nex.rest.client.job.internal.DefaultLogHandle;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

import javax.jms.JMSException;
import javax.jms.Message;

public class ExecutorErrorHandler extends AbstractLoggable implements ExecutorLaunchConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private String jobId;
	private HttpJobClient jobClient;
	/**
	 * Keys are file names for added log files and random UUIDs for stack traces, so traces never
	 * replace each other; a repeated file name overwrites the earlier text.
	 */
	private HashMap<String, String> logFileData = new HashMap<String, String>();

	/**
	 * Constructor.
	 * 
	 * @param jobId
	 *            the job id
	 * @param jobClient
	 *            the job client, or <code>null</code>
	 */
	public ExecutorErrorHandler(String jobId, HttpJobClient jobClient) {
		super();
		this.jobId = jobId;
		this.jobClient = jobClient;
	}

	/**
	 * Constructor.
	 * 
	 * @param jobId
	 *            the job id
	 */
	public ExecutorErrorHandler(String jobId) {
		this(jobId, null);
	}

	public void addLogFileData(String fileName, byte[] logFileData) {
		String string;
		try {
			string = new String(logFileData, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			string = new String(logFileData);
		}
		synchronized (this.logFileData) {
			this.logFileData.put(fileName, string);
		}	
	}
	
	/**
	 * Returns the live map rather than a copy, so entries added later appear in it.
	 */
	public HashMap<String, String> getLogFileData() {
		synchronized (this.logFileData) {
			return this.logFileData;
		}
	}

	/**
	 * Handles an error message.
	 * 
	 * @param message
	 *            the message
	 */
	public void handleMessage(Message message) {

		try {
			String kind = message.getStringProperty(PROPERTY_MESSAGE_KIND);
			if (kind.equals(KIND_EXECUTOR)) {
				handleExecutorKind(message);
			} else if (kind.equals(KIND_OPERATION)) {
				handleOperationKind(message);
			}
		} catch (JMSException e) {
			error("JMS error while handling message.", 
					e);
		} catch (ErrorCodeException e) {
			// The ErrorCodeException comes from the upload in putStackTrace; it is logged and not
			// rethrown.
			error("Error occured adding stack trace data to the remote job.",
					e);
		}
	}
	
	private void handleExecutorKind(Message message)
			throws JMSException, ErrorCodeException {

		String stackTrace = message.getStringProperty(PROPERTY_STACK_TRACE);
		
		if (stackTrace != null) {
			
			String uuid = UUID.randomUUID().toString();
			synchronized (logFileData) {
				// The trace is stored before the upload, so it stays in the map even if the upload
				// fails.
				logFileData.put(uuid, stackTrace);
			}

			// Without a job client, traces are kept only in the local map.
			if (jobClient != null) {
				putStackTrace(uuid, getBytes(stackTrace));
			}
		}
	}

	private void handleOperationKind(Message message)
			throws JMSException, ErrorCodeException {

		String stackTrace = message.getStringProperty(PROPERTY_STACK_TRACE);

		if (stackTrace != null) {

			String uuid = UUID.randomUUID().toString();
			synchronized (logFileData) {
				logFileData.put(uuid, stackTrace);
			}

			if (jobClient != null) {
				putStackTrace(uuid.toString(), getBytes(stackTrace));
			}

		}
	}
	
	private void putStackTrace(String id, byte[] stackTrace)
			throws ErrorCodeException {

		DefaultLogData logData = new DefaultLogData();
		logData.setData(stackTrace);
		logData.setEncoding("UTF-8");

		DefaultLogHandle logHandle = new DefaultLogHandle();
		logHandle.setId(id);
		// The size is the UTF-8 byte count, not the character count; for example, "é" is one
		// character but two bytes.
		logHandle.setSize(stackTrace.length);
		logData.setLogHandle(logHandle);
		jobClient.addLogData(jobId, logData);

	}
	
	private byte[] getBytes(String stackTrace) {
		try {
			return stackTrace.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			return stackTrace.getBytes();
		}
	}

}
