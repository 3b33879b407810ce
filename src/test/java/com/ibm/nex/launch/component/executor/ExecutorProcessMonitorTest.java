package com.ibm.nex.launch.component.executor;

import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.launch.LaunchEvent;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.messaging.jms.LightDirectoryQueue;

import java.io.File;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The monitor of an executor process when the process has ended.
 */
public class ExecutorProcessMonitorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A log directory that is not there leaves no log to keep; the response is still made. */
	@Test
	public void anAbsentLogDirectoryStillGivesTheResponse() throws Exception {
		LightDirectoryQueue receiveQueue = new LightDirectoryQueue("receive");
		receiveQueue.init(folder.newFolder("receive"));
		Process process = new ProcessBuilder("true").start();
		process.waitFor();
		ProcessInstance instance = new ProcessInstance("executor", Collections.singletonList("true"),
				Collections.<String, String> emptyMap(), "1", process, null);
		ExecutorProcessMonitor monitor = new ExecutorProcessMonitor();
		monitor.setProcessInstance(instance);
		monitor.setReceiveQueue(receiveQueue);
		monitor.setJobId("1");
		monitor.setLogDirectory(new File(folder.getRoot(), "logs"));
		monitor.init();
		try {
			// the executor gave no response: the monitor makes a failure response of its own
			monitor.processEnded(new LaunchEvent(this, instance));
			assertTrue(monitor.getResponse(), monitor.getResponse().contains("ServiceResponse"));
		} finally {
			monitor.destroy();
		}
	}
}
