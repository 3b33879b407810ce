package com.ibm.nex.core.xca.client;

import com.ibm.nex.core.xca.packet.Packet;

import java.util.List;

/**
 * Interface used to define a request.
 */
public interface XCAClientRequest {

	/**
	 * Gets how the set is to be processed.
	 * 
	 * @return How the set is to be processed.
	 */
	RequestProcessing getRequestProcessing();

	/**
	 * Sets how the set is to be processed.
	 * 
	 * @param requestProcessing
	 *            How the set is to be processed.
	 */
	void setRequestProcessing(RequestProcessing requestProcessing);

	/**
	 * Gets the payload type.
	 * 
	 * @return The payload type.
	 */
	PayloadType getPayloadType();

	/**
	 * Sets the payload type.
	 * 
	 * @param payloadType
	 *            The payload type.
	 */
	void setPayloadType(PayloadType payloadType);

	/**
	 * Adds a packet to the payload of this request.
	 * 
	 * @param packet
	 *            The packet to add.
	 */
	void addPacket(Packet packet);

	/**
	 * Determines if this request has any packets in its payload.
	 * 
	 * @return <code>true</code> if this request has any packets in its payload.
	 */
	boolean hasPackets();

	/**
	 * Gets the list of packets that make up the payload of this request.
	 * 
	 * @return The list of packets making up the payload.
	 */
	List<Packet> getPackets();

}
