/*
 * Stand-in for the XCA agent (the server that runs processes on other machines, not rebuilt):
 * listens on the loopback address and answers the credentials, status and datastore
 * capabilities packets with payloads of the agent schema. Started on its own by main: PORT.
 */
package com.ibm.nex.xca.client.agent;

import com.ibm.nex.core.xca.packet.AbstractPayloadPacket;
import com.ibm.nex.core.xca.packet.Packet;
import com.ibm.nex.core.xca.packet.Packet0100;
import com.ibm.nex.core.xca.packet.Packet0120;
import com.ibm.nex.core.xca.packet.Packet0700;
import com.ibm.nex.core.xca.packet.Packet0708;
import com.ibm.nex.core.xca.packet.PacketFactory;
import com.ibm.nex.xca.client.agent.proto.Agent;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reads each request as the client sends it (0100 link packets), answers the payload
 * packets in one 0100 reply and closes the connection. It keeps the credentials, request
 * kinds and capability categories it was sent.
 */
public class XCAAgentStandIn extends Thread {

	final ServerSocket serverSocket;
	final Agent.CredRep.Response credResponse;
	final List<Agent.CredDef> credentials = Collections.synchronizedList(new ArrayList<Agent.CredDef>());
	final List<Short> requests = Collections.synchronizedList(new ArrayList<Short>());
	final List<Integer> categories = Collections.synchronizedList(new ArrayList<Integer>());
	final PacketFactory factory = new PacketFactory();

	/**
	 * @param port the loopback port to listen on, 0 for any free one
	 * @param credResponse the answer to every credentials packet
	 */
	public XCAAgentStandIn(int port, Agent.CredRep.Response credResponse) throws IOException {
		this.credResponse = credResponse;
		serverSocket = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
		setDaemon(true);
		start();
	}

	/** Serves until killed on PORT of the loopback address, accepting any credentials. */
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: XCAAgentStandIn PORT");
			System.exit(2);
		}
		XCAAgentStandIn agent = new XCAAgentStandIn(Integer.parseInt(args[0]), Agent.CredRep.Response.OK);
		System.out.println("XCAAgentStandIn on " + agent.serverSocket.getInetAddress().getHostAddress() + ":"
				+ agent.serverSocket.getLocalPort());
		agent.join();
	}

	@Override
	public void run() {
		try {
			while (true) {
				Socket socket = serverSocket.accept();
				try {
					answer(socket);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					socket.close();
				}
			}
		} catch (IOException e) {
			// server socket closed
		}
	}

	private void answer(Socket socket) throws Exception {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		Packet0100 link;
		do {
			byte[] header = new byte[8];
			in.readFully(header);
			byte[] bytes = Arrays.copyOf(header, factory.getPacketLength(header, 0, 8));
			in.readFully(bytes, 8, bytes.length - 8);
			link = (Packet0100) factory.createPacket(bytes, 0, bytes.length);
			request.write(link.getPayload());
		} while (!link.isOnlyOrLast());

		List<Packet> replies = new ArrayList<Packet>();
		byte[] payload = request.toByteArray();
		for (Packet packet : factory.createPackets(payload, 0, payload.length)) {
			AbstractPayloadPacket reply;
			if (packet.isKind((short) 0x0120)) {
				credentials.add(packet.getPayload(Agent.CredDef.class));
				reply = new Packet0120();
				reply.setPayload(Agent.CredRep.newBuilder().setResponse(credResponse).build());
			} else if (credResponse != Agent.CredRep.Response.OK) {
				break;
			} else if (packet.isKind((short) 0x0700)) {
				requests.add(packet.getId());
				reply = new Packet0700();
				reply.setPayload(Agent.AgentStatRep.newBuilder()
						.setFormat(packet.getPayload(Agent.AgentStatDef.class).getFormat()).setName("AGENT1")
						.setState(Agent.AgentState.ACTIVE).setOsType(Agent.OsType.REDHAT_LINUX)
						.setOsData(Agent.OsData.BIT_64).setMachineName("localhost").build());
			} else {
				requests.add(packet.getId());
				categories.add(packet.getPayload(Agent.EdsCapDef.class).getCategories());
				reply = new Packet0708();
				reply.setPayload(Agent.EdsCapRep.newBuilder().addActvtypes(Agent.EdsCapRep.EdsType.DB2_LUW)
						.addActvtypes(Agent.EdsCapRep.EdsType.ORACLE).build());
			}
			reply.setId(packet.getId());
			reply.makeReply();
			reply.setFormattingTechnique((short) 2);
			replies.add(reply);
		}

		byte[] replyPayload = factory.createPayload(replies);
		Packet0100 answer = new Packet0100();
		answer.setSetId(link.getSetId());
		answer.setElementId(1);
		answer.setServiceFlags(Packet0100.COM_DAT_GPPAKB_SVCFLAG_REPLY_NORM | Packet0100.COM_DAT_GPPAKB_SVCFLAG_OIC);
		answer.setPayloadType(link.getPayloadType());
		answer.setOriginalLength(replyPayload.length);
		answer.setCompressionTechnique(Packet0100.COM_DAT_GPPAKB_COMPTECH_NONE);
		answer.setPayload(replyPayload);
		OutputStream out = socket.getOutputStream();
		out.write(answer.toBytes());
		out.flush();
	}
}
