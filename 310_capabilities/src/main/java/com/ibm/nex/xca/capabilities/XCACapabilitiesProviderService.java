/*
 * Supplies the list of datastore type names that an XES agent reports, talking to it through an
 * AgentXCAClient. doInit builds a client from system properties unless one was already set through
 * setClient, then asks the agent for its basic status only to log it; doDestroy drops the client.
 * getCapabilities queries the agent on each call and turns communication failures into debug
 * logging and an empty or partial list rather than an exception.
 */
package com.ibm.nex.xca.capabilities;

import com.ibm.nex.capabilities.CapabilitiesProviderService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.xca.client.XCAClientException;
import com.ibm.nex.xca.client.agent.AgentState;
import com.ibm.nex.xca.client.agent.AgentStatus;
import com.ibm.nex.xca.client.agent.AgentXCAClient;
import com.ibm.nex.xca.client.agent.Category;
import com.ibm.nex.xca.client.agent.DatastoreCapabilities;
import com.ibm.nex.xca.client.agent.DatastoreType;
import com.ibm.nex.xca.client.agent.DefaultAgentXCAClient;
import com.ibm.nex.xca.client.agent.StatusFormat;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class XCACapabilitiesProviderService extends AbstractLifecycle implements
		CapabilitiesProviderService {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	/**
	 * Package-visible and settable; when it is non-null at init time it is used as is instead of a
	 * client built from system properties.
	 */
	AgentXCAClient client;
	
	@Override
	public List<String> getCapabilities() throws ErrorCodeException {
		// Created before the agent call so that the caller receives a list even when the agent
		// cannot be reached.
		List<String> capabilities = new ArrayList<String>();
		try {
			// An empty category set is passed as the filter; the result depends on how the agent
			// interprets it.
			DatastoreCapabilities datastoreCapabilities = client.getDatastoreCapabilities(new HashSet<Category>());
			List<DatastoreType> dataStoreTytpes = datastoreCapabilities.getTypes();
			for (DatastoreType datastoreType : dataStoreTytpes) {
				// Each type's name() string is added in the order the agent returned the types.
				capabilities.add(datastoreType.name());
			}
			
		} catch(XCAClientException e) {
			debug("Unable to communicate with local XES agent, the agent may be offline or unavailable");
			debug(e.getLocalizedMessage(), e.getArguments());
		}
		
		return capabilities;
		
	}
	
	public AgentXCAClient getClient() {
		return client;
	}

	public void setClient(AgentXCAClient client) {
		this.client = client;
	}
	
	private AgentXCAClient createAgentXCAClient() {
		String host = System.getProperty("com.ibm.nex.test.xes.agent.host", "localhost");
		
		// A non-numeric property, for example "abc", fails parseInt and falls back to 56001, the
		// same port used when the property is unset.
		String value = System.getProperty("com.ibm.nex.test.xes.agent.port", "56001");
		int port;
		try {
			port = Integer.parseInt(value);
		}catch(NumberFormatException e) {
			port = 56001;
		}
		
		String userName = System.getProperty("com.ibm.nex.test.xes.agent.username", "agentuser");
		String password = System.getProperty("com.ibm.nex.test.xes.agent.password", "PASSWORD_PLACEHOLDER");
		
		InetAddress address;
		try {
			// An unresolvable host ends client creation with an IllegalStateException after the
			// host is logged, so doInit throws as well.
			address = InetAddress.getByName(host);
		} catch (UnknownHostException e) {
			warn("Unable to determine host name, check that the host name ''{0}'' is valid", host);
			throw new IllegalStateException("Unable to determine host for use in establishing connection with local XES Agent");
		}
		
		return new DefaultAgentXCAClient(address, port, userName, password);
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doDestroy()
	 */
	@Override
	protected void doDestroy() {
		client = null;
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doInit()
	 */
	@Override
	protected void doInit() {
		// A client injected through setClient before init is kept; after doDestroy sets it to
		// null, a new one is built here.
		if (client == null) {
			client = createAgentXCAClient();
		}
		
		info("Initializing the XES Agent capabilities provider service");
		AgentStatus agentStatus;
		try {
			// The status request only confirms connectivity for the log; a failure is downgraded
			// to warnings, so initialisation still completes while the agent is offline.
			agentStatus = client.getStatus(StatusFormat.BASIC);
			AgentState agentState = agentStatus.getAgentState();
			info("Established connection with XES Agent, current status is ''{0}''", agentState.name());

		} catch (XCAClientException e) {
			warn("Unable to communicate with local XES agent, the agent may be offline or unavailable");
			warn(e);
		}
	}
	

}
