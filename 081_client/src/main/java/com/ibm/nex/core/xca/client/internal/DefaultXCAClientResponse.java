/*
 * Collects what comes back for a client request: a payload type, packets in arrival order and a
 * Reply. There are no defaults, so getPayloadType and getReply return null until their setters
 * run. Each setter and addPacket rejects null with IllegalArgumentException.
 */
package com.ibm.nex.core.xca.client.internal;

import com.ibm.nex.core.xca.client.PayloadType;
import com.ibm.nex.core.xca.client.Reply;
import com.ibm.nex.core.xca.client.XCAClientResponse;
import com.ibm.nex.core.xca.packet.Packet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The default implementation of the <code>XCAClientResponse</code> interface.
 */
public class DefaultXCAClientResponse implements XCAClientResponse {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private PayloadType payloadType;

	/**
	 * getPackets exposes this list only as a read-only view backed by it, so packets added
	 * afterwards remain visible to earlier callers.
	 */
	private List<Packet> packets = new ArrayList<Packet>();

	private Reply reply;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PayloadType getPayloadType() {

		return payloadType;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPayloadType(PayloadType payloadType) {

		if (payloadType == null) {
			throw new IllegalArgumentException("The argument 'payloadType' is null");
		}

		this.payloadType = payloadType;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addPacket(Packet packet) {
		if (packet == null) {
			throw new IllegalArgumentException("The argument 'packet' is null");
		}

		packets.add(packet);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasPackets() {
		return !(packets.isEmpty());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Packet> getPackets() {
		return Collections.unmodifiableList(packets);
	}

	@Override
	public Reply getReply() {
		return reply;
	}

	@Override
	public void setReply(Reply reply) {

		// Refusing null means that once a reply is set, getReply cannot return null again.
		if (reply == null) {
			throw new IllegalArgumentException("The argument 'reply' is null");
		}

		this.reply = reply;
	}

}
