package com.ibm.nex.xca.client.agent;

import com.ibm.nex.core.crypt.Base64;
import com.ibm.nex.core.xca.XCAException;
import com.ibm.nex.core.xca.client.AbstractXCAClient;
import com.ibm.nex.core.xca.client.PayloadType;
import com.ibm.nex.core.xca.client.XCAClientException;
import com.ibm.nex.core.xca.client.XCAClientRequest;
import com.ibm.nex.core.xca.client.XCAClientResponse;
import com.ibm.nex.core.xca.packet.Packet;
import com.ibm.nex.core.xca.packet.Packet0120;
import com.ibm.nex.core.xca.packet.Packet0600;
import com.ibm.nex.core.xca.packet.Packet0700;
import com.ibm.nex.core.xca.packet.Packet0702;
import com.ibm.nex.core.xca.packet.Packet0704;
import com.ibm.nex.core.xca.packet.Packet0706;
import com.ibm.nex.core.xca.packet.Packet0708;
import com.ibm.nex.core.xca.packet.Packet07F0;
import com.ibm.nex.xca.client.agent.proto.Agent;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The <code>AgentXCAClient</code> can be used in applications to instruct an
 * XES agent to perform tasks.
 * 
 */
public class DefaultAgentXCAClient extends AbstractXCAClient implements AgentXCAClient {

	/**
	 * The copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	/**
	 * Creates an instance of <code>AgentXCAClient</code> using the provided host
	 * IP address, port, user name, and password.
	 * 
	 * @param address
	 *            The host IP address; may not be <code>null</code>.
	 * @param port
	 *            The host port.
	 * @param userName
	 *            The user name, may be <code>null</code>.
	 * @param password
	 *            The password, may be <code>null</code>.
	 */
	public DefaultAgentXCAClient(InetAddress address, int port, String userName, String password) {
		super(address, port, userName, password);
	}

	/**
	 * Creates an instance of <code>AgentXCAClient</code> using the provided host
	 * IP address, user name, and password. The default XCA port, 56001, is
	 * assumed.
	 * 
	 * @param address
	 *            The host IP address; may not be <code>null</code>.
	 * @param userName
	 *            The user name, may be <code>null</code>.
	 * @param password
	 *            The password, may be <code>null</code>.
	 */
	public DefaultAgentXCAClient(InetAddress address, String userName, String password) {
		this(address, 56001, userName, password);
	}

	/**
	 * Instructs an XES agent run an optimization request and returns information
	 * about the request.
	 * 
	 * @param optimRequest
	 *            An <code>OptimRequest</code> object defining the optimization
	 *            request; may not be <code>null</code>.
	 * @param optimOverrides
	 *            An optional list of <code>OptimOverride</code> objects defining
	 *            name/value overrides sent with the request; may be
	 *            <code>null</code> or empty.
	 * @return An <code>OptimRequestResult</code> object containing information
	 *         about the request.
	 * @throws XCAClientException
	 *             If the request fails.
	 * @throws IllegalArgumentException
	 *             If the argument is <code>null</code>.
	 */
	@Override
	public OptimRequestResult runOptimRequest(OptimRequest optimRequest, List<OptimOverride> optimOverrides)
			throws XCAClientException {

		// Every public call has the same shape. It validates its input, then builds a request with
		// an optional credentials packet followed by one command packet. It sends the request and
		// reads back 0120 and command reply packets.
		if (optimRequest == null) {
			throw new IllegalArgumentException("The argument 'optimRequest' is null");
		}

		debug("Instructing XES agent at {0}:{1} for to run request named ''{2}'' of type ''{3}''...", new Object[] { getAddress(),
				getPort(), optimRequest.getName(), optimRequest.getType() });

		OptimRequestResult optimRequestResult = null;

		try {
			XCAClientRequest request = createRequest();
			XCAClientResponse response = createResponse();

			// Only the optimization request uses OPTREQ; every other call in this class sends
			// AGTCMD.
			request.setPayloadType(PayloadType.OPTREQ);

			String userName = getUserName();
			String password = getPassword();

			// Credentials are sent only when a user name is set. A null password is still allowed;
			// it just leaves the password field unset.
			if (userName != null) {
				debug("User name specified so including credentials...", new Object[0]);
				Packet packet = createCredDefPacket(userName, password);

				// The credentials packet carries the password, so its contents are not dumped
				if (isDebugEnabled()) {
					debug("Adding credentials payload packet.", new Object[0]);
				}

				// Added before the command packet, so the credentials are the first packet in the
				// request.
				request.addPacket(packet);
			}

			Packet packet = createOptReqDefPacket(optimRequest, optimOverrides);

			if (isDebugEnabled()) {
				debug("Adding payload packet:", new Object[0]);
				packet.dump(System.err, true);
			}

			request.addPacket(packet);

			doRequest(request, response);

			List<Packet> packets = response.getPackets();

			debug("Received {0} payload packets...", new Object[] { packets.size() });

			// Packets are handled in reply order. A 0120 reply that is not OK throws at once, so a
			// later 0600 reply is never read. If several 0600 replies arrive, the last one wins.
			for (int i = 0; i < packets.size(); i++) {
				debug("Handling payload packet {0}...", new Object[] { i + 1 });
				packet = packets.get(i);

				debug("Payload packet is reply: ''{0}''.", new Object[] { packet.isReply() });

				// A packet that is not a reply aborts the whole call, even after a result was
				// already taken from an earlier packet.
				if (!packet.isReply()) {
					throw new XCAClientException("IOQCO", ERROR_CODE_PEER_SENT_DEFINER);
				}

				if (packet.isKind((short) 0x0120)) {
					handleCredRepPacket((Packet0120) packet);
				} else if (packet.isKind((short) 0x0600)) {
					optimRequestResult = handleOptReqRepPacket((Packet0600) packet);
				} else {
					throw new XCAClientException("IOQCO", ERROR_CODE_UNEXPECTED_PAYLOAD_PACKET, Integer.toHexString(packet.getId()));
				}
			}
		} catch (IOException e) {
			throw new XCAClientException("IOQCO", ERROR_CODE_IO_ERROR, e);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// Null when the agent sent no 0600 reply, which includes an empty packet list.
		return optimRequestResult;
	}

	/**
	 * Instructs an XES agent to send information about the agent's status.
	 * 
	 * @param statusFormat
	 *            A <code>StatusFormat</code> constant defining the format for
	 *            status returned by the agent; may not be <code>null</code>.
	 * @return An <code>AgentStatus</code> object containing the agent status.
	 * @throws XCAClientException
	 *             If the request fails.
	 * @throws IllegalArgumentException
	 *             If the argument is <code>null</code>.
	 */
	@Override
	public AgentStatus getStatus(StatusFormat statusFormat) throws XCAClientException {

		// Status is the only call that reads a 0700 reply; the format chosen here decides which
		// optional sections the reply is parsed for.
		if (statusFormat == null) {
			throw new IllegalArgumentException("The argument 'statusForm' is null");
		}

		debug("Querying XES agent at {0}:{1} for status with form ''{2}''...", new Object[] { getAddress(), getPort(), statusFormat });

		AgentStatus agentStatus = null;

		try {
			XCAClientRequest request = createRequest();
			XCAClientResponse response = createResponse();

			request.setPayloadType(PayloadType.AGTCMD);

			String userName = getUserName();
			String password = getPassword();

			if (userName != null) {
				debug("User name specified so including credentials...", new Object[0]);
				Packet packet = createCredDefPacket(userName, password);

				// The credentials packet carries the password, so its contents are not dumped
				if (isDebugEnabled()) {
					debug("Adding credentials payload packet.", new Object[0]);
				}

				request.addPacket(packet);
			}

			Packet packet = createAgentStatDefPacket(statusFormat);

			if (isDebugEnabled()) {
				debug("Adding payload packet:", new Object[0]);
				packet.dump(System.err, true);
			}

			request.addPacket(packet);

			doRequest(request, response);

			List<Packet> packets = response.getPackets();

			debug("Received {0} payload packets...", new Object[] { packets.size() });

			for (int i = 0; i < packets.size(); i++) {
				debug("Handling payload packet {0}...", new Object[] { i + 1 });
				packet = packets.get(i);

				debug("Payload packet is reply: ''{0}''.", new Object[] { packet.isReply() });

				if (!packet.isReply()) {
					throw new XCAClientException("IOQCO", ERROR_CODE_PEER_SENT_DEFINER);
				}

				// Only 0120 and 0700 replies are accepted. Any other kind aborts with its id in
				// hex.
				if (packet.isKind((short) 0x0120)) {
					handleCredRepPacket((Packet0120) packet);
				} else if (packet.isKind((short) 0x0700)) {
					agentStatus = handleAgentStatRepPacket((Packet0700) packet);
				} else {
					throw new XCAClientException("IOQCO", ERROR_CODE_UNEXPECTED_PAYLOAD_PACKET, Integer.toHexString(packet.getId()));
				}
			}
		} catch (IOException e) {
			throw new XCAClientException("IOQCO", ERROR_CODE_IO_ERROR, e);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// Null when no 0700 reply arrived.
		return agentStatus;
	}

	/**
	 * Instructs an XES agent to send information about the agent's
	 * capabilities.
	 * 
	 * @param capabilitiesFormat
	 *            A <code>CapabilitiesFormat</code> enumerator defining the format
	 *            of the agent capabilities information returned; may not be
	 *            <code>null</code>.
	 * @return An <code>AgentCapabilities</code> object containing the agent
	 *         capabilities.
	 * @throws XCAClientException
	 *             If the request fails.
	 * @throws IllegalArgumentException
	 *             If the argument is <code>null</code>.
	 */
	@Override
	public AgentCapabilities getCapabilities(CapabilitiesFormat capabilitiesFormat) throws XCAClientException {

		if (capabilitiesFormat == null) {
			throw new IllegalArgumentException("The argument 'capabilitiesForm' is null");
		}

		debug("Querying XES agent at {0}:{1} for capabilities with form ''{2}''...", new Object[] { getAddress(), getPort(),
				capabilitiesFormat });

		AgentCapabilities agentCapabilities = null;

		try {
			XCAClientRequest request = createRequest();
			XCAClientResponse response = createResponse();

			request.setPayloadType(PayloadType.AGTCMD);

			String userName = getUserName();
			String password = getPassword();

			if (userName != null) {
				debug("User name specified so including credentials...", new Object[0]);
				Packet packet = createCredDefPacket(userName, password);

				// The credentials packet carries the password, so its contents are not dumped
				if (isDebugEnabled()) {
					debug("Adding credentials payload packet.", new Object[0]);
				}

				request.addPacket(packet);
			}

			Packet packet = createAgentCapDefPacket(capabilitiesFormat);

			if (isDebugEnabled()) {
				debug("Adding payload packet:", new Object[0]);
				packet.dump(System.err, true);
			}

			request.addPacket(packet);

			doRequest(request, response);

			List<Packet> packets = response.getPackets();

			debug("Received {0} payload packets...", new Object[] { packets.size() });

			for (int i = 0; i < packets.size(); i++) {
				debug("Handling payload packet {0}...", new Object[] { i + 1 });
				packet = packets.get(i);

				debug("Payload packet is reply: ''{0}''.", new Object[] { packet.isReply() });

				if (!packet.isReply()) {
					throw new XCAClientException("IOQCO", ERROR_CODE_PEER_SENT_DEFINER);
				}

				// Only 0120 and 0702 replies are accepted. Any other kind aborts the call.
				if (packet.isKind((short) 0x0120)) {
					handleCredRepPacket((Packet0120) packet);
				} else if (packet.isKind((short) 0x0702)) {
					agentCapabilities = handleAgentCapRepPacket((Packet0702) packet);
				} else {
					throw new XCAClientException("IOQCO", ERROR_CODE_UNEXPECTED_PAYLOAD_PACKET, Integer.toHexString(packet.getId()));
				}
			}
		} catch (IOException e) {
			throw new XCAClientException("IOQCO", ERROR_CODE_IO_ERROR, e);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// Null when no 0702 reply arrived.
		return agentCapabilities;
	}

	/**
	 * Instructs an XES agent to set one or more of the agent's configuration
	 * options.
	 * 
	 * @param options
	 *            A list of <code>ConfigurationOption</code> objects defining the
	 *            options to modify; may not be <code>null</code> or empty.
	 * @return A <code>ConfigurationResult</code> object providing information
	 *         about the request.
	 * @throws XCAClientException
	 *             If the request fails.
	 * @throws IllegalArgumentException
	 *             If the argument is <code>null</code> or empty.
	 */
	@Override
	public ConfigurationResult configure(List<ConfigurationOption> options) throws XCAClientException {

		if (options == null) {
			throw new IllegalArgumentException("The argument 'options' is null");
		}

		// An empty list is rejected before any request is built, so the agent never receives a
		// 0704 packet with no options.
		if (options.isEmpty()) {
			throw new IllegalArgumentException("The argument 'options' is empty");
		}

		ConfigurationResult configurationResult = null;

		try {
			XCAClientRequest request = createRequest();
			XCAClientResponse response = createResponse();

			request.setPayloadType(PayloadType.AGTCMD);

			String userName = getUserName();
			String password = getPassword();

			if (userName != null) {
				debug("User name specified so including credentials...", new Object[0]);
				Packet packet = createCredDefPacket(userName, password);

				// The credentials packet carries the password, so its contents are not dumped
				if (isDebugEnabled()) {
					debug("Adding credentials payload packet.", new Object[0]);
				}

				request.addPacket(packet);
			}

			Packet packet = createAgentDiagDefPacket(options);

			if (isDebugEnabled()) {
				debug("Adding payload packet:", new Object[0]);
				packet.dump(System.err, true);
			}

			request.addPacket(packet);

			doRequest(request, response);

			List<Packet> packets = response.getPackets();

			debug("Received {0} payload packets...", new Object[] { packets.size() });

			for (int i = 0; i < packets.size(); i++) {
				debug("Handling payload packet {0}...", new Object[] { i + 1 });
				packet = packets.get(i);

				debug("Payload packet is reply: ''{0}''.", new Object[] { packet.isReply() });

				if (!packet.isReply()) {
					throw new XCAClientException("IOQCO", ERROR_CODE_PEER_SENT_DEFINER);
				}

				// Only 0120 and 0704 replies are accepted. Any other kind aborts the call.
				if (packet.isKind((short) 0x0120)) {
					handleCredRepPacket((Packet0120) packet);
				} else if (packet.isKind((short) 0x0704)) {
					configurationResult = handleAgentDiagRepPacket((Packet0704) packet);
				} else {
					throw new XCAClientException("IOQCO", ERROR_CODE_UNEXPECTED_PAYLOAD_PACKET, Integer.toHexString(packet.getId()));
				}
			}
		} catch (IOException e) {
			throw new XCAClientException("IOQCO", ERROR_CODE_IO_ERROR, e);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// Null when no 0704 reply arrived.
		return configurationResult;
	}

	/**
	 * Instructs an XES agent to terminate.
	 * 
	 * @param terminationMode
	 *            A <code>TerminationMode</code> constant defining how to
	 *            terminate the XES agent; may not be <code>null</code>.
	 * @param takeDump
	 *            <code>true</code> to generate an XES agent memory dump during
	 *            termination.
	 * @return An <code>AgentTerminationStatus</code> object containing the XES
	 *         agent termination status.
	 * @throws XCAClientException
	 *             If the request fails.
	 * @throws IllegalArgumentException
	 *             If the argument is <code>null</code>.
	 */
	@Override
	public AgentTerminationStatus terminate(TerminationMode terminationMode, boolean takeDump) throws XCAClientException {

		if (terminationMode == null) {
			throw new IllegalArgumentException("The argument 'terminationMode' is null");
		}

		debug("Terminating XES agent at {0}:{1} with termination mode ''{2}'' and dump ''{3}''...", new Object[] { getAddress(),
				getPort(), terminationMode, takeDump });

		AgentTerminationStatus agentTerminationStatus = null;

		try {
			XCAClientRequest request = createRequest();
			XCAClientResponse response = createResponse();

			request.setPayloadType(PayloadType.AGTCMD);

			String userName = getUserName();
			String password = getPassword();

			if (userName != null) {
				debug("User name specified so including credentials...", new Object[0]);
				Packet packet = createCredDefPacket(userName, password);

				// The credentials packet carries the password, so its contents are not dumped
				if (isDebugEnabled()) {
					debug("Adding credentials payload packet.", new Object[0]);
				}

				request.addPacket(packet);
			}

			Packet packet = createAgentTermDefPacket(terminationMode, takeDump);

			if (isDebugEnabled()) {
				debug("Adding payload packet:", new Object[0]);
				packet.dump(System.err);
			}

			request.addPacket(packet);

			doRequest(request, response);

			List<Packet> packets = response.getPackets();

			debug("Received {0} payload packets...", new Object[] { packets.size() });

			for (int i = 0; i < packets.size(); i++) {
				debug("Handling payload packet {0}...", new Object[] { i + 1 });
				packet = packets.get(i);

				debug("Payload packet is reply: ''{0}''.", new Object[] { packet.isReply() });

				if (!packet.isReply()) {
					throw new XCAClientException("IOQCO", ERROR_CODE_PEER_SENT_DEFINER);
				}

				// Only 0120 and 0706 replies are accepted. Any other kind aborts the call.
				if (packet.isKind((short) 0x0120)) {
					handleCredRepPacket((Packet0120) packet);
				} else if (packet.isKind((short) 0x0706)) {
					agentTerminationStatus = handleAgentTermRepPacket((Packet0706) packet);
				} else {
					throw new XCAClientException("IOQCO", ERROR_CODE_UNEXPECTED_PAYLOAD_PACKET, Integer.toHexString(packet.getId()));
				}
			}
		} catch (IOException e) {
			throw new XCAClientException("IOQCO", ERROR_CODE_IO_ERROR, e);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// Null when no 0706 reply arrived.
		return agentTerminationStatus;
	}

	/**
	 * Queries the datastores associated with this XES agent for capabilities.
	 * 
	 * @param categories
	 *            A <code>Set</code> of <code>Category</code> enumerators
	 *            defining categories of datastores when querying datastore
	 *            capabilities; may not be <code>null</code>. If empty, MDS and
	 *            REL datastore categories are assumed.
	 * @return A <code>DatastoreCapabilities</code> object containing the
	 *         datastore capabilities.
	 * @throws XCAClientException
	 *             If the request fails.
	 * @throws IllegalArgumentException
	 *             If the argument is <code>null</code>.
	 */
	@Override
	public DatastoreCapabilities getDatastoreCapabilities(Set<Category> categories) throws XCAClientException {

		// An empty set passes this check; the packet builder then substitutes the MDS and REL
		// categories.
		if (categories == null) {
			throw new IllegalArgumentException("The argument 'categories' is null");
		}

		debug("Querying XES agent at {0}:{1} for datastore capabilities...", new Object[] { getAddress(), getPort() });

		DatastoreCapabilities datastoreCapabilities = null;

		try {
			XCAClientRequest request = createRequest();
			XCAClientResponse response = createResponse();

			request.setPayloadType(PayloadType.AGTCMD);

			String userName = getUserName();
			String password = getPassword();

			if (userName != null) {
				debug("User name specified so including credentials...", new Object[0]);
				Packet packet = createCredDefPacket(userName, password);

				// The credentials packet carries the password, so its contents are not dumped
				if (isDebugEnabled()) {
					debug("Adding credentials payload packet.", new Object[0]);
				}

				request.addPacket(packet);
			}

			Packet packet = createEdsCapDefPacket(categories);

			if (isDebugEnabled()) {
				debug("Adding payload packet:", new Object[0]);
				packet.dump(System.err, true);
			}

			request.addPacket(packet);

			doRequest(request, response);

			List<Packet> packets = response.getPackets();

			debug("Received {0} payload packets...", new Object[] { packets.size() });

			for (int i = 0; i < packets.size(); i++) {
				debug("Handling payload packet {0}...", new Object[] { i + 1 });
				packet = packets.get(i);

				debug("Payload packet is reply: ''{0}''.", new Object[] { packet.isReply() });

				if (!packet.isReply()) {
					throw new XCAClientException("IOQCO", ERROR_CODE_PEER_SENT_DEFINER);
				}

				// Only 0120 and 0708 replies are accepted. Any other kind aborts the call.
				if (packet.isKind((short) 0x0120)) {
					handleCredRepPacket((Packet0120) packet);
				} else if (packet.isKind((short) 0x0708)) {
					datastoreCapabilities = handleEdsCapRepPacket((Packet0708) packet);
				} else {
					throw new XCAClientException("IOQCO", ERROR_CODE_UNEXPECTED_PAYLOAD_PACKET, Integer.toHexString(packet.getId()));
				}
			}
		} catch (IOException e) {
			throw new XCAClientException("IOQCO", ERROR_CODE_IO_ERROR, e);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// Null when no 0708 reply arrived.
		return datastoreCapabilities;
	}

	/**
	 * Instructs an XES agent to start an Optim server and returns information
	 * about the request.
	 * 
	 * @param name
	 *            A <code>String</code> defining the name of the server to
	 *            start; may not be <code>null</code>.
	 * @param directory
	 *            A <code>String</code> defining the path of the directory in
	 *            which the server executable resides.
	 * @param parameters
	 *            An optional list of <code>String</code> objects defining
	 *            command line parameters to pass to the server executable; may
	 *            be <code>null</code> or empty.
	 * @return A <code>StartServerResult</code> object containing information
	 *         about the request.
	 * @throws XCAClientException
	 *             If the request fails.
	 * @throws IllegalArgumentException
	 *             If the argument is <code>null</code>.
	 */
	@Override
	public StartServerResult startServer(String name, String directory, String[] parameters) throws XCAClientException {

		// Only the name is required; a null directory or parameter array is passed on and handled
		// by the packet builder.
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}

		debug("Starting server {0} at {1}:{2} for datastore capabilities...", new Object[] { name, getAddress(), getPort() });

		StartServerResult startServerResult = null;

		try {
			XCAClientRequest request = createRequest();
			XCAClientResponse response = createResponse();

			request.setPayloadType(PayloadType.AGTCMD);

			String userName = getUserName();
			String password = getPassword();

			if (userName != null) {
				debug("User name specified so including credentials...", new Object[0]);
				Packet packet = createCredDefPacket(userName, password);

				// The credentials packet carries the password, so its contents are not dumped
				if (isDebugEnabled()) {
					debug("Adding credentials payload packet.", new Object[0]);
				}

				request.addPacket(packet);
			}

			Packet packet = createOptSerDefPacket(name, directory, parameters);

			if (isDebugEnabled()) {
				debug("Adding payload packet:", new Object[0]);
				packet.dump(System.err, true);
			}

			request.addPacket(packet);

			doRequest(request, response);

			List<Packet> packets = response.getPackets();

			debug("Received {0} payload packets...", new Object[] { packets.size() });

			for (int i = 0; i < packets.size(); i++) {
				debug("Handling payload packet {0}...", new Object[] { i + 1 });
				packet = packets.get(i);

				debug("Payload packet is reply: ''{0}''.", new Object[] { packet.isReply() });

				if (!packet.isReply()) {
					throw new XCAClientException("IOQCO", ERROR_CODE_PEER_SENT_DEFINER);
				}

				// Only 0120 and 07F0 replies are accepted. Any other kind aborts the call.
				if (packet.isKind((short) 0x0120)) {
					handleCredRepPacket((Packet0120) packet);
				} else if (packet.isKind((short) 0x07F0)) {
					startServerResult = handleOptSerRepPacket((Packet07F0) packet);
				} else {
					throw new XCAClientException("IOQCO", ERROR_CODE_UNEXPECTED_PAYLOAD_PACKET, Integer.toHexString(packet.getId()));
				}
			}
		} catch (IOException e) {
			throw new XCAClientException("IOQCO", ERROR_CODE_IO_ERROR, e);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// Null when no 07F0 reply arrived.
		return startServerResult;
	}
	/**
	 * Creates a <code>0120</code> packet to be sent to the server.
	 * 
	 * @param userName
	 *            A <code>String</code> defining the user name to include in the
	 *            packet; may not be <code>null</code>.
	 * @param password
	 *            A <code>String</code> defining the password for the user name;
	 *            may be <code>null</code>.
	 * @return The <code>0120</code> packet.
	 * @throws XCAClientException
	 *             If the packet cannot be created.
	 */
	private Packet0120 createCredDefPacket(String userName, String password) throws XCAClientException {
		Agent.CredDef.Builder credDefJavaPBBuilder = Agent.CredDef.newBuilder();

		credDefJavaPBBuilder.setEncoding(Agent.CredDef.Encoding.NONE);
		credDefJavaPBBuilder.setProcess(Agent.CredDef.ProcessMode.NATIVE);
		credDefJavaPBBuilder.setUsertype(Agent.CredDef.UseridType.OS);
		// userName must not be null here, because generated protobuf setters throw
		// NullPointerException on null. Every caller checks it before building this packet.
		credDefJavaPBBuilder.setUserid(userName);

		if (password != null) {
			// String.getBytes() uses the platform default charset. A non-ASCII password can
			// therefore produce different Base64 text on JVMs with different defaults.
			credDefJavaPBBuilder.setEncpwd(Base64.encode(password.getBytes()));
		}

		credDefJavaPBBuilder.setLocationType(Agent.CredDef.LocationType.NAME);
		credDefJavaPBBuilder.setLocation("XCA");

		Agent.CredDef credDefJavaPB = credDefJavaPBBuilder.build();

		Packet0120 credDefPacket = new Packet0120();

		try {
			credDefPacket.setPayload(credDefJavaPB);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// Every request packet built in this class uses formatting technique 2.
		credDefPacket.setFormattingTechnique((short) 2);

		return credDefPacket;
	}

	/**
	 * Creates a <code>0600</code> packet to be sent to the server.
	 * 
	 * @param optimRequest
	 *            An <code>OptimRequest</code> object defining the optimization
	 *            request; may not be <code>null</code>.
	 * @param optimOverrides
	 *            An optional list of <code>OptimOverride</code> objects defining
	 *            name/value overrides sent with the request; may be
	 *            <code>null</code> or empty.
	 * @return The <code>0600</code> packet.
	 * @throws XCAClientException
	 *             If the packet cannot be created.
	 */
	private Packet0600 createOptReqDefPacket(OptimRequest optimRequest, List<OptimOverride> optimOverrides) throws XCAClientException {
		Agent.OptReqDef.Builder optReqDefJavaPBBuilder = Agent.OptReqDef.newBuilder();

		optReqDefJavaPBBuilder.setName(optimRequest.getName());
		optReqDefJavaPBBuilder.setType(optimRequest.getType());

		String directory = optimRequest.getDirectory();

		// Optional fields are set only when non-null, since the generated builder setters reject
		// null.
		if (directory != null) {
			optReqDefJavaPBBuilder.setDirectory(directory);
		}

		optReqDefJavaPBBuilder.setQuiet(optimRequest.isQuiet());
		optReqDefJavaPBBuilder.setMonitor(optimRequest.isMonitor());

		// A null or empty list sends no overrides. Each override's name and value must be
		// non-null, or the builder throws NullPointerException, which is not wrapped in
		// XCAClientException.
		if (optimOverrides != null && !optimOverrides.isEmpty()) {
			for (OptimOverride optim : optimOverrides) {
				Agent.OptReqDef.Override.Builder overrideJavaPBBuilder = Agent.OptReqDef.Override.newBuilder();

				overrideJavaPBBuilder.setName(optim.getName());
				overrideJavaPBBuilder.setValue(optim.getValue());

				optReqDefJavaPBBuilder.addOverrides(overrideJavaPBBuilder.build());
			}
		}

		Agent.OptReqDef optReqDefJavaPB = optReqDefJavaPBBuilder.build();

		Packet0600 optReqDefPacket = new Packet0600();

		try {
			optReqDefPacket.setPayload(optReqDefJavaPB);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		optReqDefPacket.setFormattingTechnique((short) 2);

		return optReqDefPacket;
	}

	/**
	 * Creates a <code>0700</code> packet to be sent to the server.
	 * 
	 * @param statusForm
	 *            A <code>StatusFormat</code> defining the agent status format;
	 *            may not be <code>null</code>.
	 * @return The <code>0700</code> packet.
	 * @throws XCAClientException
	 *             If the packet cannot be created.
	 */
	private Packet0700 createAgentStatDefPacket(StatusFormat statusForm) throws XCAClientException {
		Agent.AgentStatDef.Builder agentStatDefJavaPBBuilder = Agent.AgentStatDef.newBuilder();

		// The proto constant is picked by the ordinal of StatusFormat, so both enums must declare
		// their constants in the same order. A StatusFormat with more constants than
		// Agent.AgentStatDef.Form throws ArrayIndexOutOfBoundsException here, and that exception
		// is not wrapped in XCAClientException.
		agentStatDefJavaPBBuilder.setFormat(Agent.AgentStatDef.Form.values()[statusForm.ordinal()]);

		Agent.AgentStatDef agentStatDefJavaPB = agentStatDefJavaPBBuilder.build();

		Packet0700 agentStatDefPacket = new Packet0700();

		try {
			agentStatDefPacket.setPayload(agentStatDefJavaPB);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		agentStatDefPacket.setFormattingTechnique((short) 2);

		return agentStatDefPacket;
	}

	/**
	 * Creates a <code>0702</code> packet to be sent to the server.
	 * 
	 * @param capabilitiesForm
	 *            A <code>CapabilitiesFormat</code> defining the agent
	 *            capabilities format; may not be <code>null</code>.
	 * @return The <code>0702</code> packet.
	 * @throws XCAClientException
	 *             If the packet cannot be created.
	 */
	private Packet0702 createAgentCapDefPacket(CapabilitiesFormat capabilitiesForm) throws XCAClientException {
		Agent.AgentCapDef.Builder agentCapDefJavaPBBuilder = Agent.AgentCapDef.newBuilder();

		// Same ordinal rule as the status packet: CapabilitiesFormat and Agent.AgentCapDef.Form
		// must list their constants in matching order, and the client enum must not have more
		// constants than the proto enum.
		agentCapDefJavaPBBuilder.setFormat(Agent.AgentCapDef.Form.values()[capabilitiesForm.ordinal()]);

		Agent.AgentCapDef agentCapDefJavaPB = agentCapDefJavaPBBuilder.build();

		Packet0702 agentCapDefPacket = new Packet0702();

		try {
			agentCapDefPacket.setPayload(agentCapDefJavaPB);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		agentCapDefPacket.setFormattingTechnique((short) 2);

		return agentCapDefPacket;
	}

	/**
	 * Creates a <code>0704</code> packet to be sent to the server.
	 * 
	 * @param options
	 *            A list of <code>ConfigurationOption</code> objects defining the
	 *            options to modify; may not be <code>null</code> or empty.
	 * @return The <code>0704</code> packet.
	 * @throws XCAClientException
	 *             If the packet cannot be created.
	 */
	private Packet0704 createAgentDiagDefPacket(List<ConfigurationOption> options) throws XCAClientException {
		Agent.AgentDiagDef.Builder agentDiagDefJavaPBBuilder = Agent.AgentDiagDef.newBuilder();

		// Each option becomes one entry, in list order. configure() has already rejected a null or
		// empty list.
		for (ConfigurationOption option : options) {
			Agent.AgentDiagDef.CfgForm.Builder cfgFormBuilder = Agent.AgentDiagDef.CfgForm.newBuilder();

			// Prefix and identifier are sent as enum constant names, so renaming a constant
			// changes what the agent receives. The value is sent as is and must not be null.
			cfgFormBuilder.setPfx(option.getPrefix().name());
			cfgFormBuilder.setIdent(option.getIdentifier().name());
			cfgFormBuilder.setValue(option.getValue());
			cfgFormBuilder.setReset(option.isReset());
			cfgFormBuilder.setInternal(option.isInternal());

			Agent.AgentDiagDef.CfgForm cfgForm = cfgFormBuilder.build();

			agentDiagDefJavaPBBuilder.addOpts(cfgForm);
		}

		Agent.AgentDiagDef agentDiagDefJavaPB = agentDiagDefJavaPBBuilder.build();

		Packet0704 agentDiagDefPacket = new Packet0704();

		try {
			agentDiagDefPacket.setPayload(agentDiagDefJavaPB);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		agentDiagDefPacket.setFormattingTechnique((short) 2);

		return agentDiagDefPacket;
	}

	/**
	 * Creates a <code>0706</code> packet to be sent to the server.
	 * 
	 * @param terminateMode
	 *            A <code>TerminationMode</code> enumerator defining how to
	 *            terminate the XES agent; may not be <code>null</code>.
	 * @param takeDump
	 *            <code>true</code> to generate an XES agent memory dump during
	 *            termination.
	 * @return The <code>0706</code> packet.
	 * @throws XCAClientException
	 *             If the packet cannot be created.
	 */
	private Packet0706 createAgentTermDefPacket(TerminationMode terminateMode, boolean takeDump) throws XCAClientException {
		Agent.AgentTermDef.Builder agentTermDefJavaPBBuilder = Agent.AgentTermDef.newBuilder();

		// TerminationMode is mapped to Agent.AgentTermDef.Mode by ordinal, so reordering either
		// enum sends a different mode to the agent without any error.
		agentTermDefJavaPBBuilder.setFormat(Agent.AgentTermDef.Mode.values()[terminateMode.ordinal()]);
		agentTermDefJavaPBBuilder.setSysdump(takeDump);

		Agent.AgentTermDef agentTermDefJavaPB = agentTermDefJavaPBBuilder.build();

		Packet0706 agentTermDefPacket = new Packet0706();

		try {
			agentTermDefPacket.setPayload(agentTermDefJavaPB);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		agentTermDefPacket.setFormattingTechnique((short) 2);

		return agentTermDefPacket;
	}

	/**
	 * Creates a <code>0708</code> packet to be sent to the server.
	 * 
	 * @param categories
	 *            A <code>Set</code> of <code>Category</code> enumerators
	 *            defining categories of datastores when querying datastore
	 *            capabilities. If empty, MDS and REL datastore categories are
	 *            assumed.
	 * @return The <code>0708</code> packet.
	 * @throws XCAClientException
	 *             If the packet cannot be created.
	 */
	private Packet0708 createEdsCapDefPacket(Set<Category> categories) throws XCAClientException {
		Agent.EdsCapDef.Builder edsCapDefJavaPBBuilder = Agent.EdsCapDef.newBuilder();

		// Each category adds its flag bits by bitwise OR. For example, flags 0x1 and 0x4 give 0x5.
		// A Set holds no duplicates, and OR would ignore a repeated flag anyway.
		int categoryFlags = 0;

		for (Category category : categories) {
			categoryFlags = categoryFlags | category.getFlag();
		}

		// An empty set leaves the mask at 0, which is replaced by MDS plus REL. Categories whose
		// flags are all 0 get the same default.
		if (categoryFlags == 0) {
			categoryFlags = Category.MDS.getFlag() | Category.REL.getFlag();
		}

		edsCapDefJavaPBBuilder.setCategories(categoryFlags);

		Agent.EdsCapDef edsCapDefJavaPB = edsCapDefJavaPBBuilder.build();

		Packet0708 edsCapDefPacket = new Packet0708();

		try {
			edsCapDefPacket.setPayload(edsCapDefJavaPB);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		edsCapDefPacket.setFormattingTechnique((short) 2);

		return edsCapDefPacket;
	}

	/**
	 * Creates a <code>07F0</code> packet to be sent to the server.
	 * 
	 * @param name
	 *            A <code>String</code> defining the name of the server to
	 *            start; may not be <code>null</code>.
	 * @param directory
	 *            A <code>String</code> defining the path of the directory in
	 *            which the server executable resides; may be
	 *            <code>null</code>.
	 * @param parameters
	 *            An optional list of <code>String</code> objects defining
	 *            command line parameters to pass to the server executable; may
	 *            be <code>null</code> or empty.
	 * @return The <code>07F0</code> packet.
	 * @throws XCAClientException
	 *             If the packet cannot be created.
	 */
	private Packet07F0 createOptSerDefPacket(String name, String directory, String[] parameters) throws XCAClientException {
		Agent.OptSerDef.Builder optSerDefJavaPBBuilder = Agent.OptSerDef.newBuilder();

		optSerDefJavaPBBuilder.setName(name);

		// The directory is optional in the packet; null leaves the field unset.
		if (directory != null) {
			optSerDefJavaPBBuilder.setDirectory(directory);
		}

		// A null or empty array sends no parameters. Null entries are dropped rather than sent, so
		// positions shift: {"-a", null, "-b"} sends "-a" and "-b".
		if (parameters != null && parameters.length > 0) {
			for (String parameter : parameters) {
				if (parameter != null) {
					optSerDefJavaPBBuilder.addParameters(parameter);
				}
			}
		}

		Agent.OptSerDef optSerDefJavaPB = optSerDefJavaPBBuilder.build();

		Packet07F0 optSerDefPacket = new Packet07F0();

		try {
			optSerDefPacket.setPayload(optSerDefJavaPB);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		optSerDefPacket.setFormattingTechnique((short) 2);

		return optSerDefPacket;
	}

	/**
	 * Handles a <code>0120 - CREDREP</code> packet.
	 * 
	 * @param packet
	 *            The packet.
	 * @throws XCAClientException
	 *             If the packet cannot be handled.
	 */
	private void handleCredRepPacket(Packet0120 packet) throws XCAClientException {
		Agent.CredRep credRepPB;
		try {
			// A payload that cannot be decoded as CredRep is reported as XCAClientException, the
			// same as a refused credential.
			credRepPB = packet.getPayload(Agent.CredRep.class);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// Only UNKNOWN, NOTAUTH and OTHER throw; OK and any other response value return normally.
		switch (credRepPB.getResponse()) {
		case OK:
			break;
		case UNKNOWN:
			throw new XCAClientException("IOQCO", ERROR_CODE_UNKNOWN_USER_ID);
		case NOTAUTH:
			throw new XCAClientException("IOQCO", ERROR_CODE_NOT_AUTHORIZED);
		case OTHER:
			throw new XCAClientException("IOQCO", ERROR_CODE_OTHER_AUTHORIZATION_PROBLEM);
		}
	}

	/**
	 * Handles a <code>0600</code> packet.
	 * 
	 * @param packet
	 *            The packet to handle.
	 * @return An <code>OptimRequestResult</code> object containing information
	 *         about an optimization request.
	 * @throws XCAClientException
	 *             If the packet cannot be handled.
	 */
	private OptimRequestResult handleOptReqRepPacket(Packet0600 packet) throws XCAClientException {
		Agent.OptReqRep optReqRepPB;

		try {
			optReqRepPB = packet.getPayload(Agent.OptReqRep.class);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// Action is mapped from the reply by ordinal, so it must declare its constants in the same
		// order as the reply's action enum.
		Action action = Action.values()[optReqRepPB.getAction().ordinal()];
		// The id from the reply is returned as the queue id of the optimization request.
		long queueId = optReqRepPB.getId();

		return new OptimRequestResult(action, queueId);
	}

	/**
	 * Handles a <code>0700</code> packet.
	 * 
	 * @param packet
	 *            The packet to handle.
	 * @return An <code>AgentStatus</code> object containing XES agent status
	 *         information.
	 * @throws XCAClientException
	 *             If the packet cannot be handled.
	 */
	private AgentStatus handleAgentStatRepPacket(Packet0700 packet) throws XCAClientException {
		Agent.AgentStatRep agentStatRepPB;

		try {
			agentStatRepPB = packet.getPayload(Agent.AgentStatRep.class);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// Reply enums are mapped back to client enums by ordinal. A proto constant whose ordinal
		// is past the end of the client enum throws ArrayIndexOutOfBoundsException, which the
		// public method does not catch or wrap.
		StatusFormat statusFormat = StatusFormat.values()[agentStatRepPB.getFormat().ordinal()];
		String instanceName = agentStatRepPB.getName();
		// AgentState, OperatingSystem and DataModel follow the same ordinal rule, so each must
		// mirror the declaration order of its reply enum.
		AgentState instanceState = AgentState.values()[agentStatRepPB.getState().ordinal()];
		OperatingSystem operatingSystem = OperatingSystem.values()[agentStatRepPB.getOsType().ordinal()];
		DataModel dataModel = DataModel.values()[agentStatRepPB.getOsData().ordinal()];
		String machineName = agentStatRepPB.getMachineName();
		long startTime = agentStatRepPB.getStartTime();
		AgentStatistics statistics = null;
		AgentDiagnostics diagnostics = null;

		// Statistics are read only for STATISTICS and diagnostics only for DIAGNOSTIC. For any
		// other format both stay null in the returned AgentStatus.
		switch (statusFormat) {
		case STATISTICS:
			int totalOptimRequests = agentStatRepPB.getOptimReqProc();
			int failedOptimRequests = agentStatRepPB.getOptimReqFail();
			int activeOptimRequests = agentStatRepPB.getOptimReqActv();
			int totalXesRequests = agentStatRepPB.getXesReqProc();
			int failedXesRequests = agentStatRepPB.getXesReqFail();
			int activeXesRequests = agentStatRepPB.getXesReqActv();
			int commandsProcessed = agentStatRepPB.getCmdProc();
			statistics = new AgentStatistics(totalOptimRequests, failedOptimRequests, activeOptimRequests, totalXesRequests,
					failedXesRequests, activeXesRequests, commandsProcessed);
			break;
		case DIAGNOSTIC:
			int masterTraceFlags = agentStatRepPB.getMasterTrc();
			int masterMessageFlags = agentStatRepPB.getMasterMsg();
			int totalTracesWritten = agentStatRepPB.getTracePut();
			int exceptionTracesWritten = agentStatRepPB.getEtracePut();
			int totalMessagesWritten = agentStatRepPB.getMsgPut();
			int errorMessagesWritten = agentStatRepPB.getEmsgPut();
			int severeErrorMessagesWritten = agentStatRepPB.getSmsgPut();
			diagnostics = new AgentDiagnostics(masterTraceFlags, masterMessageFlags, totalTracesWritten, exceptionTracesWritten,
					totalMessagesWritten, errorMessagesWritten, severeErrorMessagesWritten);
			break;
		default:
			break;
		}

		return new AgentStatus(statusFormat, instanceName, instanceState, operatingSystem, dataModel, machineName, startTime,
				statistics, diagnostics);
	}

	/**
	 * Handles a <code>0702</code> packet.
	 * 
	 * @param packet
	 *            The packet to handle.
	 * @return An <code>AgentCapabilities</code> object containing XES agent
	 *         capabilities.
	 * @throws XCAClientException
	 *             If the packet cannot be handled.
	 */
	private AgentCapabilities handleAgentCapRepPacket(Packet0702 packet) throws XCAClientException {
		Agent.AgentCapRep agentCapRepPB;

		try {
			agentCapRepPB = packet.getPayload(Agent.AgentCapRep.class);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// CapabilitiesFormat, OperatingSystem and DataModel are mapped by ordinal as in the status
		// reply. The format mapped here decides below whether the extended fields are read.
		CapabilitiesFormat capabilitiesFormat = CapabilitiesFormat.values()[agentCapRepPB.getFormat().ordinal()];
		String insanceName = agentCapRepPB.getName();
		OperatingSystem operatingSystem = OperatingSystem.values()[agentCapRepPB.getOsType().ordinal()];
		DataModel dataModel = DataModel.values()[agentCapRepPB.getOsData().ordinal()];
		String machineName = agentCapRepPB.getMachineName();
		boolean optimRequest = agentCapRepPB.getOptimReqSupp();
		boolean xesRequest = agentCapRepPB.getXesReqSupp();
		boolean optimCommand = agentCapRepPB.getOptCmdSupp();
		boolean xesCommand = agentCapRepPB.getXesCmdSupp();
		boolean mirror = agentCapRepPB.getMirrorSupp();
		boolean xds_mds = agentCapRepPB.getXdsMdsSupp();
		boolean xds_nds = agentCapRepPB.getXdsNdsSupp();

		BasicCapabilities basicCapabilities = new BasicCapabilities(optimRequest, xesRequest, optimCommand, xesCommand,
				mirror, xds_mds, xds_nds);

		ExtendedCapabilities extendedCapabilities = null;

		// Extended fields are read only for EXTENDED, so extendedCapabilities is null otherwise.
		// Basic capabilities are filled for every format.
		if (capabilitiesFormat == CapabilitiesFormat.EXTENDED) {
			String agentVersion = agentCapRepPB.getAgentVer();
			int packetVersion = agentCapRepPB.getPacketVer();
			int credDef = agentCapRepPB.getCredDver();
			int credRep = agentCapRepPB.getCredRver();
			int agtStatDef = agentCapRepPB.getAgtStatDver();
			int agtStatRep = agentCapRepPB.getAgtStatRver();
			int agtCapDef = agentCapRepPB.getAgtCapDver();
			int agtCapRep = agentCapRepPB.getAgtCapRver();
			int agtDiagDef = agentCapRepPB.getAgtDiagDver();
			int agtDiagRep = agentCapRepPB.getAgtDiagRver();
			int agtTermDef = agentCapRepPB.getAgtTermDver();
			int agtTermRep = agentCapRepPB.getAgtTermRver();
			int optStartDef = agentCapRepPB.getOptStrtDver();
			int optStartRep = agentCapRepPB.getOptStrtRver();
			int optReqDef = agentCapRepPB.getOptReqDver();
			int optReqRep = agentCapRepPB.getOptReqRver();
			int xesCpyDef = agentCapRepPB.getXesCpyDver();
			int xesCpyRep = agentCapRepPB.getXesCpyRver();
			int xesTrnDef = agentCapRepPB.getXesTrnDver();
			int xesTrnRep = agentCapRepPB.getXesTrnRver();
			int xesArcDef = agentCapRepPB.getXesArcDver();
			int xesArcRep = agentCapRepPB.getXesArcRver();
			int xesCmpDef = agentCapRepPB.getXesCmpDver();
			int xesCmpRep = agentCapRepPB.getXesCmpRver();
			int xesLodDef = agentCapRepPB.getXesLodDver();
			int xesLodRep = agentCapRepPB.getXesLodRver();

			extendedCapabilities = new ExtendedCapabilities(agentVersion, packetVersion, credDef, credRep, agtStatDef, agtStatRep,
					agtCapDef, agtCapRep, agtDiagDef, agtDiagRep, agtTermDef, agtTermRep, optStartDef, optStartRep, optReqDef,
					optReqRep, xesCpyDef, xesCpyRep, xesTrnDef, xesTrnRep, xesArcDef, xesArcRep, xesCmpDef, xesCmpRep, xesLodDef,
					xesLodRep);
		}

		return new AgentCapabilities(capabilitiesFormat, insanceName, operatingSystem, dataModel, machineName, basicCapabilities,
				extendedCapabilities);
	}

	/**
	 * Handles a <code>0704</code> packet.
	 * 
	 * @param packet
	 *            The packet to handle.
	 * @return A <code>ConfigurationResult</code> object providing information
	 *         about the request.
	 * @throws XCAClientException
	 *             If the packet cannot be handled.
	 */
	private ConfigurationResult handleAgentDiagRepPacket(Packet0704 packet) throws XCAClientException {
		Agent.AgentDiagRep agentDiagRepPB;

		try {
			agentDiagRepPB = packet.getPayload(Agent.AgentDiagRep.class);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// Both counts come from the agent as is. The result below is derived only from them, not
		// from the length of the failure list.
		int optionsProcessed = agentDiagRepPB.getCountproc();
		int optionsFailed = agentDiagRepPB.getCountfail();

		Result result;
		// Zero failures counts as OK even when nothing was processed, because this test runs
		// first. After that, equal counts mean every option failed. For example, 5 processed with
		// 5 failed is ALL_FAILED, and 5 processed with 2 failed is SOME_FAILED.
		if (optionsFailed == 0) {
			result = Result.OK;
		} else if (optionsFailed == optionsProcessed) {
			result = Result.ALL_FAILED;
		} else {
			result = Result.SOME_FAILED;
		}

		List<ConfigurationFailure> failures = new ArrayList<ConfigurationFailure>();
		// Failure details are copied from the reply list as they come; they are not checked
		// against the failed count.
		List<Agent.AgentDiagRep.CfgFail> failedOptions = agentDiagRepPB.getFailedList();

		for (Agent.AgentDiagRep.CfgFail cfgFail : failedOptions) {
			String prefix = cfgFail.getPfx();
			String identifier = cfgFail.getIdent();
			String value = cfgFail.getValue();
			String errorMessage = cfgFail.getErrtext();

			ConfigurationFailure failure = new ConfigurationFailure(prefix, identifier, value, errorMessage);

			failures.add(failure);
		}

		return new ConfigurationResult(result, optionsProcessed, optionsFailed, failures);
	}

	/**
	 * Handles a <code>0706</code> packet.
	 * 
	 * @param packet
	 *            The packet to handle.
	 * @return An <code>AgentTerminationStatus</code> object containing the XES
	 *         agent termination status.
	 * @throws XCAClientException
	 *             If the packet cannot be handled.
	 */
	private AgentTerminationStatus handleAgentTermRepPacket(Packet0706 packet) throws XCAClientException {
		TerminationMode terminationMode = null;
		String instanceName = null;
		AgentState instanceState = null;
		boolean dumpTaken = false;

		Agent.AgentTermRep agentTermRepPB;

		try {
			agentTermRepPB = packet.getPayload(Agent.AgentTermRep.class);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// TerminationMode and AgentState are mapped by ordinal. This is the reverse of the mapping
		// used when the 0706 request was built, so both directions depend on the same enum order.
		terminationMode = TerminationMode.values()[agentTermRepPB.getMode().ordinal()];
		instanceName = agentTermRepPB.getName();
		instanceState = AgentState.values()[agentTermRepPB.getState().ordinal()];
		// Reports whether the agent actually took a dump, which can differ from the takeDump flag
		// that was requested.
		dumpTaken = agentTermRepPB.getDumptaken();

		return new AgentTerminationStatus(terminationMode, instanceName, instanceState, dumpTaken);
	}

	/**
	 * Handles a <code>0708</code> packet.
	 * 
	 * @param packet
	 *            The packet to handle.
	 * @return A <code>DatastoreCapabilities</code> object containing the
	 *         datastore capabilities.
	 * @throws XCAClientException
	 *             If the packet cannot be handled.
	 */
	private DatastoreCapabilities handleEdsCapRepPacket(Packet0708 packet) throws XCAClientException {
		List<DatastoreType> datastoreTypes = new ArrayList<DatastoreType>();

		Agent.EdsCapRep edsCapRepPB;

		try {
			edsCapRepPB = packet.getPayload(Agent.EdsCapRep.class);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		List<Agent.EdsCapRep.EdsType> edsTypes = edsCapRepPB.getActvtypesList();

		for (Agent.EdsCapRep.EdsType edsType : edsTypes) {
			// Each reported type is mapped to DatastoreType by ordinal, in the agent's order. An
			// empty reply list gives an empty result list, not null.
			datastoreTypes.add(DatastoreType.values()[edsType.ordinal()]);
		}

		return new DatastoreCapabilities(datastoreTypes);
	}

	/**
	 * Handles a <code>07F0 - OPTSERREP</code> packet.
	 * 
	 * @param packet
	 *            The packet.
	 * @return A <code>StartServerResult</code> containing information about the
	 *         start request.
	 * @throws XCAClientException
	 *             If the packet cannot be handled.
	 */
	private StartServerResult handleOptSerRepPacket(Packet07F0 packet) throws XCAClientException {
		Agent.OptSerRep optSerRepPB;
		try {
			optSerRepPB = packet.getPayload(Agent.OptSerRep.class);
		} catch (XCAException e) {
			throw new XCAClientException(e);
		}

		// StartState must mirror the reply state enum by ordinal.
		StartState startState = StartState.values()[optSerRepPB.getState().ordinal()];
		String name = optSerRepPB.getName();

		return new StartServerResult(startState, name);
	}
}
