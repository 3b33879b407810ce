package com.ibm.nex.core.xca.client;

import com.ibm.nex.core.xca.packet.Packet;

import java.util.List;

/**
 * Interface used to define a response.
 */
public interface XCAClientResponse {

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
	 * Adds a packet to the payload of this response.
	 * 
	 * @param packet
	 *            The packet to add.
	 */
	void addPacket(Packet packet);

	/**
	 * Determines if this response has any packets in its payload.
	 * 
	 * @return <code>true</code> if this response has any packets in its payload.
	 */
	boolean hasPackets();

	/**
	 * Gets the list of packets that make up the payload of this response.
	 * 
	 * @return The list of packets making up the payload.
	 */
	List<Packet> getPackets();

	/**
	 * Gets the reply from the remote peer.
	 * 
	 * @return The reply from the remote peer.
	 */
	Reply getReply();

	/**
	 * Sets the reply from the remote peer.
	 * 
	 * @param reply
	 *            The reply to set.
	 */
	void setReply(Reply reply);

}
