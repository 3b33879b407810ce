/*
 * Starts the designer's service manager on an execution directory left by an earlier session and
 * checks how it reads and closes those records. An OSGi framework found through ServiceLoader is
 * started, a workspace service that does nothing is registered, and the bundle activator is
 * started on that context before the manager is built. The manager gets a launch provider and a
 * job service whose methods return null, so no earlier execution is being followed. After init()
 * the executions are listed by start time and the unfinished one has been closed as an orphan.
 */
package com.ibm.nex.designer.console.mgr.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.designer.console.mgr.Activator;
import com.ibm.nex.designer.console.mgr.ServiceExecution;
import com.ibm.nex.designer.console.svc.WorkspaceService;
import com.ibm.nex.jes.service.JobService;
import com.ibm.nex.launch.component.LaunchProvider;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Starts the designer's service manager in an OSGi framework on an execution directory left by an
 * earlier session, with no launch provider or job service monitoring anything any more.
 */
public class DefaultServiceManagerTest {

	/**
	 * Every method of the proxy returns null; for a method with a primitive return type the proxy
	 * would throw NullPointerException instead, so it suits only callers that touch object or void
	 * methods.
	 */
	private static <T> T none(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(DefaultServiceManagerTest.class.getClassLoader(),
				new Class<?>[] { type }, (proxy, method, args) -> null));
	}

	/**
	 * Writes one subdirectory per execution id holding an execution.properties file, one
	 * "key=value" line per argument, in ISO-8859-1, the encoding Properties uses for byte streams.
	 */
	private static void record(File directory, String id, String... properties) throws Exception {
		File executionDirectory = new File(directory, id);
		executionDirectory.mkdir();
		Files.write(new File(executionDirectory, "execution.properties").toPath(), Arrays.asList(properties),
				StandardCharsets.ISO_8859_1);
	}

	@Test
	public void restartClosesRunningExecutionsAsOrphansAndListsAllByStartTime() throws Exception {
		Map<String, String> configuration = new HashMap<String, String>();
		configuration.put("org.osgi.framework.storage", Files.createTempDirectory("mgr-osgi").toString());
		// The storage directory is new and is cleaned on first init, so no bundle state from an
		// earlier run is reused.
		configuration.put("org.osgi.framework.storage.clean", "onFirstInit");
		// Takes the first FrameworkFactory on the class path, so an OSGi implementation must be
		// present there.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(configuration);
		framework.start();
		BundleContext context = framework.getBundleContext();
		context.registerService(WorkspaceService.class.getName(), none(WorkspaceService.class), null);
		// The workspace service is registered before the activator starts, so it is already there
		// for the activator.
		new Activator().start(context);

		File directory = Files.createTempDirectory("executions").toFile();
		// run2 is written first but starts later (2000 against 1000), so the expected order
		// depends on start time, not on writing order.
		record(directory, "run2", "serviceName=Extract customers", "startTime=2000", "hasEnded=false");
		record(directory, "run1", "serviceName=Load customers", "startTime=1000", "hasEnded=true", "returnCode=0",
				"endTime=1500");
		// A log file next to the properties, expected back in the execution's log data under its
		// file name.
		Files.write(new File(directory, "run1/extract.log").toPath(), "12 rows".getBytes(StandardCharsets.UTF_8));

		DefaultServiceManager manager = new DefaultServiceManager();
		manager.setDirectory(directory);
		manager.setPr0cmndLaunchProvider(none(LaunchProvider.class));
		manager.setJobService(none(JobService.class));
		try {
			// init() reads the execution directory, so the directory and both services must be set
			// before it.
			manager.init();

			List<ServiceExecution> executions = manager.getExecutions();
			// run1 comes first because its start time of 1000 is the lower; it ended normally with
			// return code 0.
			assertEquals("run1", executions.get(0).getId());
			assertFalse(executions.get(0).isOrphan());
			assertEquals(0, executions.get(0).getReturnCode());
			assertEquals("12 rows", executions.get(0).getLogFileData().get("extract.log"));
			ServiceExecution orphan = executions.get(1);
			assertEquals("Extract customers", orphan.getServiceName());
			// run2 was written as not ended; with no provider or job service to report on it,
			// init() marks it ended and an orphan.
			assertTrue(orphan.isHasEnded());
			assertTrue(orphan.isOrphan());
			// The closed record keeps the return code of a run that never reported one.
			assertEquals(-1, orphan.getReturnCode());
		} finally {
			// The manager is destroyed before the framework stops, and the wait for the stop is
			// bounded at 10000 milliseconds.
			manager.destroy();
			framework.stop();
			framework.waitForStop(10000);
		}
	}
}
