package com.ibm.nex.xca.client.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.nex.core.crypt.Base64;
import com.ibm.nex.core.xca.client.XCAClientException;
import com.ibm.nex.xca.capabilities.XCACapabilitiesProviderService;
import com.ibm.nex.xca.client.agent.proto.Agent;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The agent client against a stand-in XES agent on loopback that answers the credentials,
 * status and datastore capabilities packets with payloads of the agent schema.
 */
public class DefaultAgentXCAClientTest {

	private XCAAgentStandIn agent;

	@After
	public void tearDown() throws IOException {
		if (agent != null) {
			// The properties are cleared as well, so a later test does not reuse this agent's host
			// and port.
			agent.serverSocket.close();
		}
		for (String name : new String[] { "host", "port", "username", "password" }) {
			System.clearProperty("com.ibm.nex.test.xes.agent." + name);
		}
	}

	/**
	 * The capabilities provider job: init asks the agent for its status, then the datastore
	 * types come from the 0708 reply; an empty category set goes out as MDS and REL.
	 */
	@Test
	public void capabilitiesProviderListsAgentDatastoreTypes() throws Exception {
		agent = new XCAAgentStandIn(0, Agent.CredRep.Response.OK);
		System.setProperty("com.ibm.nex.test.xes.agent.host", InetAddress.getLoopbackAddress().getHostAddress());
		// The port is read back from the agent's listening socket.
		System.setProperty("com.ibm.nex.test.xes.agent.port", Integer.toString(agent.serverSocket.getLocalPort()));
		System.setProperty("com.ibm.nex.test.xes.agent.username", "tester");
		System.setProperty("com.ibm.nex.test.xes.agent.password", "secret");

		XCACapabilitiesProviderService service = new XCACapabilitiesProviderService();
		service.init();
		List<String> capabilities = service.getCapabilities();

		assertEquals(Arrays.asList("DB2_LUW", "ORACLE"), capabilities);
		// Exactly two requests, in this order: the status request, then the 0708 request.
		assertEquals(Arrays.asList((short) 0x0700, (short) 0x0708), agent.requests);
		// One request carried categories: the empty set sent as MDS and REL, with their flags ORed
		// together.
		assertEquals(Arrays.asList(Category.MDS.getFlag() | Category.REL.getFlag()), agent.categories);
		Agent.CredDef credDef = agent.credentials.get(1);
		assertEquals("tester", credDef.getUserid());
		// The password goes out Base64-encoded from its default-charset bytes.
		assertEquals(Base64.encode("secret".getBytes()), credDef.getEncpwd());
	}

	@Test
	public void refusedCredentialsFailTheRequest() throws Exception {
		agent = new XCAAgentStandIn(0, Agent.CredRep.Response.NOTAUTH);
		// Built directly, without the system properties the provider service test uses.
		DefaultAgentXCAClient client = new DefaultAgentXCAClient(InetAddress.getLoopbackAddress(),
				agent.serverSocket.getLocalPort(), "tester", "wrong");
		try {
			// A NOTAUTH reply must end the request with message id 1422.
			client.getStatus(StatusFormat.BASIC);
			fail("refused credentials must fail the request");
		} catch (XCAClientException e) {
			assertEquals(1422, e.getMessageIdNumber());
		}
	}
}
