/*
 * Holds the state of one client request: a processing mode that defaults to IMMEDIATE, a payload
 * type, and an ordered list of packets. The setters and addPacket reject null with
 * IllegalArgumentException, so the list never holds nulls and the processing mode is never null.
 * Callers get the packets only through a read-only view.
 */
package com.ibm.nex.core.xca.client.internal;

import com.ibm.nex.core.xca.client.PayloadType;
import com.ibm.nex.core.xca.client.RequestProcessing;
import com.ibm.nex.core.xca.client.XCAClientRequest;
import com.ibm.nex.core.xca.packet.Packet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The default implementation of the <code>XCAClientRequest</code> interface.
 * Note that the state of this component is not thread-safe.
 */
public class DefaultXCAClientRequest implements XCAClientRequest {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Starting at IMMEDIATE means getRequestProcessing returns a usable mode even if the setter is
	 * never called.
	 */
	private RequestProcessing requestProcessing = RequestProcessing.IMMEDIATE;
	
	/**
	 * There is no default, so getPayloadType returns null until setPayloadType is called.
	 */
	private PayloadType payloadType;
	
	/**
	 * Packets keep their insertion order, and adding the same packet twice stores it twice.
	 */
	private List<Packet> packets = new ArrayList<Packet>();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RequestProcessing getRequestProcessing() {
		return requestProcessing;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setRequestProcessing(RequestProcessing requestProcessing) {
		if (requestProcessing == null) {
			throw new IllegalArgumentException("The argument 'requestProcessing' is null");
		}

		this.requestProcessing = requestProcessing;
	}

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
		// The view is backed by the live list, so packets added later show up in it, while write
		// attempts through it throw UnsupportedOperationException.
		return Collections.unmodifiableList(packets);
	}

}
