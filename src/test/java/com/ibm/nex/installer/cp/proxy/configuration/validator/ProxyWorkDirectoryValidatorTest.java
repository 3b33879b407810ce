/*
 * Drives the proxy work directory validator through the agent's offering user-data validation, the
 * way the configuration panel would, and checks which directories pass and which message id each
 * refusal carries. The setup registers the validator for the proxy offering and fills in the
 * panel's flags. Each call of validate then sets only the directory key and asks the agent to
 * validate the whole map.
 */
package com.ibm.nex.installer.cp.proxy.configuration.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.cic.agent.core.host.Agent;
import com.ibm.cic.agent.core.host.AgentJob;
import com.ibm.cic.agent.core.host.Context;
import com.ibm.cic.agent.core.host.Offering;
import com.ibm.cic.agent.core.host.Profile;

/**
 * The proxy work directory validator, run by the stand-in agent on the user data of the proxy
 * configuration panel.
 */
public class ProxyWorkDirectoryValidatorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Agent agent;
	private Offering proxy;
	private Map<String, String> panelData;

	@Before
	public void setUp() {
		agent = new Agent();
		proxy = new Offering("com.ibm.nex.proxy", "Proxy", "com.ibm.nex.native.proxy");
		Profile profile = new Profile("Proxy", folder.getRoot().getPath());
		// The validation context is an install job of the proxy offering into a profile rooted in
		// the temporary folder.
		agent.setValidationContext(new Context(agent, new AgentJob(AgentJob.Kind.INSTALL, proxy, profile)));
		// Registered under the same id that the proxy offering above was built with, so validating
		// that offering reaches this validator.
		agent.addValidator("com.ibm.nex.proxy", new ProxyWorkDirectoryValidator());
		// as the panel sends its data when the user asks for validation
		panelData = new HashMap<String, String>();
		panelData.put("user.skipValidation", "false");
		panelData.put("user.showAllPanels", "false");
		panelData.put("user.runClientValidation", "true");
	}

	private IStatus validate(String directory) {
		// Overwrites the directory from any earlier call, because one panelData map is shared by
		// all calls within a test.
		panelData.put("user.proxyWorkDirectory", directory);
		return agent.validateOfferingUserData(proxy, panelData);
	}

	private static String id(IStatus status) {
		// The cast is unchecked, so a status of any other type fails the test with a
		// ClassCastException.
		return ((IMStatuses.IMStatus) status).getMessageId();
	}

	/** A usable work directory passes, and checking a new one leaves nothing behind. */
	@Test
	public void acceptsAUsableDirectory() throws Exception {
		assertTrue(validate(folder.newFolder("work").getPath()).isOK());
		File fresh = new File(folder.getRoot(), "fresh");
		assertTrue(validate(fresh.getPath()).isOK());
		// A directory that did not exist before the check must not be left behind by it.
		assertFalse(fresh.exists());
	}

	@Test
	public void refusesWhatCannotBeAWorkDirectory() throws Exception {
		assertEquals("OIRDIR001", id(validate(" ")));
		// The relative-path case is asserted only where the file separator is '/'.
		if (File.separatorChar == '/') {
			assertEquals("OIUTIL009", id(validate("relative/work")));
		}
		IStatus file = validate(folder.newFile("work.txt").getPath());
		assertEquals(IStatus.ERROR, file.getSeverity());
		assertEquals("OIUTIL005", id(file));
	}

	@Test
	public void skipsWhenThePanelSaysSo() {
		// With skipValidation set to true, even the blank directory that is refused above passes.
		panelData.put("user.skipValidation", "true");
		assertTrue(validate(" ").isOK());
	}
}
