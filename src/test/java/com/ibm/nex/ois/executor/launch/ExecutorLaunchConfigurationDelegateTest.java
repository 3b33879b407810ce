/*
 * Runs ExecutorLaunchConfigurationDelegate against proxy implementations of the launch
 * configuration and the launch, with a shell script as the executor that writes each argument it
 * gets on its own line. The launch helper writes the script, runs the delegate, waits for the
 * argument file and returns its lines, so each test checks the command line the delegate built.
 * The tests cover the serialized request reaching the send queue, heap settings read from
 * eclipse.ini, and refusal of an empty executable path.
 */
package com.ibm.nex.ois.executor.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.messaging.jms.LightDirectoryQueue;
import com.ibm.nex.messaging.jms.message.LightTextMessage;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.model.svc.SvcFactory;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IProcess;
import org.junit.Test;

/**
 * Launches the executor through its launch configuration delegate, as the run action's launch
 * does, with a script standing in for the executor program that writes down its arguments.
 */
public class ExecutorLaunchConfigurationDelegateTest {

	private List<String> launch(File directory, Map<String, Object> attributes) throws Exception {
		File executable = new File(directory, "executor");
		File argumentsFile = new File(directory, "arguments.txt");
		// The script writes to a .tmp file and renames it once it is done, so the existence check
		// below only sees a complete file.
		Files.write(executable.toPath(), ("#!/bin/sh\nfor a in \"$@\"; do echo \"$a\"; done > "
				+ argumentsFile.getAbsolutePath() + ".tmp\nmv " + argumentsFile.getAbsolutePath()
				+ ".tmp " + argumentsFile.getAbsolutePath() + "\n").getBytes(StandardCharsets.UTF_8));
		executable.setExecutable(true);
		// putIfAbsent lets a test supply its own executable, as the refusal test does with an
		// empty string, which then stays in place.
		attributes.putIfAbsent("executable", executable.getAbsolutePath());

		// getAttribute answers from the map and falls back to the caller's default, args[1], for a
		// missing key. getName answers executor, and every other method returns null.
		ILaunchConfiguration configuration = (ILaunchConfiguration) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ILaunchConfiguration.class }, (proxy, method, args) -> {
					if (method.getName().equals("getAttribute")) {
						Object value = attributes.get(args[0]);
						return value != null ? value : args[1];
					}
					return method.getName().equals("getName") ? "executor" : null;
				});
		List<IProcess> processes = new ArrayList<IProcess>();
		// Only addProcess and getLaunchConfiguration act, and recording each added process lets
		// the helper check that a process was started.
		ILaunch launch = (ILaunch) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ILaunch.class },
				(proxy, method, args) -> {
					if (method.getName().equals("addProcess")) {
						processes.add((IProcess) args[0]);
					} else if (method.getName().equals("getLaunchConfiguration")) {
						return configuration;
					}
					return null;
				});

		new ExecutorLaunchConfigurationDelegate().launch(configuration, "run", launch, null);

		assertTrue(processes.size() > 0);
		// The script runs in its own process, so this polls up to 100 times at 100 ms, about 10
		// seconds. If the file never appears, readAllLines throws.
		for (int i = 0; i < 100 && !argumentsFile.exists(); i++) {
			Thread.sleep(100);
		}
		return Files.readAllLines(argumentsFile.toPath());
	}

	/**
	 * Serializes a named request with an empty execution plan to a UTF-8 string, which is the
	 * value the request attribute carries.
	 */
	private String request() throws Exception {
		ExecutorServiceRequest request = SvcFactory.eINSTANCE.createExecutorServiceRequest();
		request.setName("Extract customers");
		request.setExecutionPlan(SvcFactory.eINSTANCE.createExecutionPlan());
		return new String(EcoreUtils.saveModel(request), "UTF-8");
	}

	@Test
	public void launchStartsExecutorWithRequestWaitingInItsQueue() throws Exception {
		File directory = Files.createTempDirectory("executor").toFile();
		Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put("request", request());

		List<String> arguments = launch(directory, attributes);

		assertEquals(Arrays.asList("-noSplash", "-application", "com.ibm.nex.executor.application.executor",
				"-receiveQueuePath"), arguments.subList(0, 4));
		// The send queue directory is the argument after -sendQueuePath, and reading it as a queue
		// should yield the request as a text message.
		File sendDirectory = new File(arguments.get(arguments.indexOf("-sendQueuePath") + 1));
		LightDirectoryQueue sendQueue = new LightDirectoryQueue("send");
		sendQueue.init(sendDirectory);
		LightTextMessage message = (LightTextMessage) sendQueue.poll();
		ExecutorServiceRequest sent = (ExecutorServiceRequest) EcoreUtils.loadModel(message.getText().getBytes("UTF-8"));
		assertEquals("Extract customers", sent.getName());
		// the plan the request refers to travels with it
		assertTrue(sent.getExecutionPlan() != null && !sent.getExecutionPlan().eIsProxy());
		// Without an eclipse.ini beside the executable the default heap sizes apply.
		assertTrue(arguments.containsAll(Arrays.asList("-Xms40m", "-Xmx768m")));
		// the launcher hands what follows the one -vmargs to the JVM
		assertEquals(1, java.util.Collections.frequency(arguments, "-vmargs"));
	}

	@Test
	public void heapSizesAndPropertiesComeFromEclipseIniBesideExecutable() throws Exception {
		File directory = Files.createTempDirectory("executor").toFile();
		// The ini gives -Xmx2g and a system property after -vmargs. The assertions expect these to
		// replace the default -Xmx768m, while -Xms40m still applies.
		Files.write(new File(directory, "eclipse.ini").toPath(),
				Arrays.asList("-vmargs", "-Xmx2g", "-Dcom.example.mode=batch"));
		Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put("request", request());

		List<String> arguments = launch(directory, attributes);

		assertTrue(arguments.containsAll(Arrays.asList("-Xms40m", "-Xmx2g", "-Dcom.example.mode=batch")));
		assertTrue(!arguments.contains("-Xmx768m"));
	}

	@Test
	public void launchWithoutExecutableIsRefused() throws Exception {
		Map<String, Object> attributes = new HashMap<String, Object>();
		// An empty executable path must make the delegate throw CoreException, and fail is reached
		// only if it does not.
		attributes.put("executable", "");
		try {
			launch(Files.createTempDirectory("executor").toFile(), attributes);
			fail();
		} catch (CoreException e) {
			assertEquals("Required attribute 'executable' not found", e.getStatus().getMessage());
		}
	}
}
