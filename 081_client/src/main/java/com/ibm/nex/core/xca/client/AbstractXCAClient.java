package com.ibm.nex.core.xca.client;

import com.ibm.nex.core.util.HexUtil;
import com.ibm.nex.core.xca.XCABase;
import com.ibm.nex.core.xca.XCAHelper;
import com.ibm.nex.core.xca.client.internal.DefaultXCAClientRequest;
import com.ibm.nex.core.xca.client.internal.DefaultXCAClientResponse;
import com.ibm.nex.core.xca.packet.Packet;
import com.ibm.nex.core.xca.packet.Packet0100;
import com.ibm.nex.core.xca.packet.PacketFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.List;

/**
 * This class provides a client for the XCA protocol. Instances must not be used
 * by multiple threads.
 */
public abstract class AbstractXCAClient extends XCABase implements
	XCAClientErrorCodes {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

    private InetAddress address;
    private int port;
    private String userName;
    private String password;
    private PacketFactory packetFactory = new PacketFactory();
    /**
     * This value serves twice: as the per-read socket timeout and as the overall deadline for
     * receiving the whole response.
     */
    private int timeout = 5000;
    /**
     * The single buffer is reused for every outgoing packet and every incoming packet, which is
     * one reason an instance must not be shared between threads; it also caps an accepted incoming
     * packet at 32768 bytes.
     */
    private byte[] buffer = new byte[1024 * 32];

    /**
     * Creates a new instance of this class.
     * 
     * @param address
     *            The address of the XCA server.
     * @param port
     *            The port number of the XCA server.
     * @param userName
     *            The string used to identify the user.
     * @param password
     *            The password used to authenticate the user.
     */
    public AbstractXCAClient(InetAddress address, int port, String userName, String password) {
	super();

	this.address = address;
	this.port = port;
	this.userName = userName;
	this.password = password;
    }

    /**
     * Gets the address of the XCA server.
     * 
     * @return The address of the XCA server.
     */
    public InetAddress getAddress() {

	return address;
    }

    /**
     * Gets the port number of the XCA server.
     * 
     * @return The port number of the XCA server.
     */
    public int getPort() {

	return port;
    }

    /**
     * Get the string used to identify the user.
     * 
     * @return The string used to identify the user.
     */
    public String getUserName() {

	return userName;
    }

    /**
     * Get the password used to authenticate the user.
     * 
     * @return The password used to authenticate the user.
     */
    public String getPassword() {

	return password;
    }

    /**
     * Gets the timeout period in milliseconds for receiving a response after
     * sending the request.
     * 
     * @return The timeout period.
     */
    public int getTimeout() {

	return timeout;
    }

    /**
     * Sets the timeout period in milliseconds for receiving a response after
     * sending the request (default is 5 seconds).
     * 
     * @param timeout
     *            The timeout period to set.
     */
    public void setTimeout(int timeout) {

	this.timeout = timeout;
    }

    /**
     * Creates a default request. Subclasses may override this to return a
     * specific type of request.
     * 
     * @return The request.
     */
    protected XCAClientRequest createRequest() {

	return new DefaultXCAClientRequest();
    }

    /**
     * Creates a default response. Subclasses may override this to return a
     * specific type of response.
     * 
     * @return The response.
     */
    protected XCAClientResponse createResponse() {

	return new DefaultXCAClientResponse();
    }

    /**
     * Gets the packet factory being used to read and write packets from/to the
     * socket stream.
     * 
     * @return The packet factory.
     */
    protected PacketFactory getPacketFactory() {

	return packetFactory;
    }

    /**
     * Executes the given request against the XCA server and writes the response
     * to the given response object. This client is blocked until the response
     * is received.
     * 
     * @param request
     *            The request to send. Note that the request must already
     *            contain the packets making up the payload.
     * @param response
     *            A non-<code>null</code> response object that will be populated
     *            by this method.
     * @throws XCAClientException
     *             If a problem occurs.
     * @throws IOException
     *             If the problem is I/O related.
     */
    protected void doRequest(XCAClientRequest request, XCAClientResponse response) throws XCAClientException,
	    IOException {

	// These checks run before a socket is opened, so a bad request never touches the network.
	if (request.getPayloadType() == null) {
	    throw new IllegalStateException("No payload type present on request");
	}

	if (!request.hasPackets()) {
	    throw new IllegalStateException("No packets present on request");
	}

	Socket socket = null;

	try {
	    debug("Establishing connection to {0}:{1}...", address, port);
	    socket = new Socket(address, port);

	    debug("Setting timeout for socket to {0} milliseconds.", timeout);
	    // A socket timeout makes each blocking read return at regular intervals, which lets
	    // readBytes re-check the overall deadline in receiveResponse.
	    socket.setSoTimeout(timeout);

	    OutputStream outputStream = socket.getOutputStream();
	    sendRequest(outputStream, request, response);

	    InputStream inputStream = socket.getInputStream();
	    receiveResponse(inputStream, request, response);
	} catch (XCAClientException e) {
	    throw e;
	} catch (IOException e) {
	    throw e;
	} catch (Throwable t) {
	    throw new XCAClientException("IOQCO", ERROR_CODE_UNEXPECTED_INTERNAL_ERROR, t);
	} finally {
	    // The socket is closed on every path, including when an exception is thrown.
	    if (socket != null) {
		socket.close();
	    }
	}
    }

    private void sendRequest(OutputStream outputStream, XCAClientRequest request, XCAClientResponse response)
	    throws XCAClientException, IOException {

	debug("Sending request...");

	PayloadType payloadType = request.getPayloadType();
	debug("Payload type is ''{0}''.", payloadType);

	byte[] payload = packetFactory.createPayload(request.getPackets());

	if (isDebugEnabled()) {
	    debug("Raw payload is {0} byte(s):", payload.length);
	    HexUtil.dumpData(payload, System.err);
	}

	int payloadOffset = 0;

	Packet0100 packet = new Packet0100();
	RequestProcessing requestProcessing = request.getRequestProcessing();

	boolean lastPayloadChunkSent = false;
	long sequenceId = getSetId();

	// Define the packet header.
	packet.setSetId(sequenceId);
	packet.setPayloadType(getPayloadType(payloadType));
	packet.setOriginalLength(payload.length);
	packet.setCompressionTechnique((short) 1);

	// The payload is split into chunks that fit into a packet together
	// with the packet header.

	int maximumPayloadChunkSize = 32767 - 4 - packet.getPacketLength();
	debug("Maximum chunk length i {0}.", maximumPayloadChunkSize);

	int elementId = 1;

	int chunkSize = 0;
	int remaining = 0;

	// An empty payload still sends exactly one packet, flagged as the only one, with no payload
	// bytes.
	while (!lastPayloadChunkSent) {
	    packet.setTransmissionTime(XCAHelper.getCurrentTime());
	    packet.setElementId(elementId);
	    // The flags are cleared on every pass so that sequencing bits from the previous chunk do
	    // not pile up.
	    packet.setServiceFlags(0);

	    switch (requestProcessing) {
	    case IMMEDIATE:
		packet.addServiceFlags(1);
		break;
	    case DEFER:
		packet.addServiceFlags(2);
		break;
	    case QUEUE:
		packet.addServiceFlags(4);
		break;
	    }

	    remaining = payload.length - payloadOffset;
	    chunkSize = Math.min(maximumPayloadChunkSize, remaining);
	    debug("Chunk number {0} is {1} byte(s).", elementId, chunkSize);

	    // The cast to short is safe only while the chunk size limit above holds; a larger chunk
	    // would wrap around to a negative length.
	    packet.setLength((short) (packet.getPacketLength() + chunkSize));

	    // The position bits mark the first, only, middle or last chunk; the receiver checks the
	    // same four states when it reassembles the set.
	    if (payloadOffset == 0) {
		if (chunkSize < remaining) {
		    debug("Packet sequence is 'FIC'.");
		    packet.addServiceFlags(0x10000000);
		} else {
		    debug("Packet sequence is 'OIC'.");
		    packet.addServiceFlags(0x08000000);
		}
	    } else {
		if (chunkSize < remaining) {
		    debug("Packet sequence is 'MIC'.");
		    packet.addServiceFlags(0x20000000);
		} else {
		    debug("Packet sequence is 'LIC'.");
		    packet.addServiceFlags(0x40000000);
		}
	    }

	    // The header is written first, and the chunk is then copied in right after it at the
	    // header's length.
	    packet.toBytes(buffer, 0, buffer.length);
	    System.arraycopy(payload, payloadOffset, buffer, packet.getPacketLength(), chunkSize);

	    if (isDebugEnabled()) {
		debug("Sending packet...");
		packet.dump(System.err, true);
		HexUtil.dumpData(buffer, 0, packet.getLength(), System.err);
	    }

	    // Write the packet to the output stream.

	    outputStream.write(buffer, 0, packet.getLength());

	    debug("Flushing buffer...");
	    outputStream.flush();

	    elementId++;
	    payloadOffset += chunkSize;
	    // The sequence ends once the offset reaches the payload length; element ids count up from
	    // 1 in sending order.
	    lastPayloadChunkSent = (payloadOffset >= payload.length);
	}

	debug("Request sent.");

    }

    private void receiveResponse(InputStream inputStream, XCAClientRequest request, XCAClientResponse response)
	    throws XCAClientException, IOException {

	debug("Receiving response...");

	long start = System.currentTimeMillis();
	debug("Response processing starts at {0} millis with a timeout of {1} milliseconds.", start, timeout);

	// The deadline is counted from the start of receiving, not from each packet, so a slow stream
	// of many packets can still time out.
	long timeoutAt = start + timeout;
	debug("Response processing will time out at {0} millis.", timeoutAt);

	byte[] responsePayload = null;

	boolean complete = false;
	Packet0100 packet;

	int packetNumber = 0;
	Reply reply;

	while (!complete) {
	    packet = receivePacket(inputStream, timeoutAt);

	    // The reply is read again from each packet, so the response ends up holding the reply of
	    // the last packet received.
	    reply = getReply(packet.getServiceFlags());
	    debug("Reply from remote peer is ''{0}''.", reply);
	    response.setReply(reply);

	    // The payload is present only if the remote peer sent back a
	    // success.

	    if (reply == Reply.NORMAL || reply == Reply.WARNING) {
		PayloadType payloadType = getPayloadType(packet.getPayloadType());
		if (payloadType == null) {
		    throw new XCAClientException("IOQCO", ERROR_CODE_NO_PAYLOAD_TYPE_PRESENT);
		}
		response.setPayloadType(payloadType);

		byte[] payload = packet.getPayload();
		if (payload == null) {
		    throw new XCAClientException("IOQCO", ERROR_CODE_NO_PAYLOAD_PRESENT);
		}

		// Chunks are joined by copying into a new array each time; the result is the concatenation
		// of the payloads in the order they arrived.
		if (responsePayload == null) {
		    responsePayload = payload;
		} else {
		    byte[] temp = new byte[responsePayload.length + payload.length];
		    System.arraycopy(responsePayload, 0, temp, 0, responsePayload.length);
		    System.arraycopy(payload, 0, temp, responsePayload.length, payload.length);
		    responsePayload = temp;
		}
	    }

	    // A first-or-only packet is allowed only at position 0, and a middle packet is never
	    // allowed at position 0.
	    if (packet.isFirstOrOnly() && packetNumber != 0) {
		throw new XCAClientException("IOQCO", ERROR_CODE_INCORRECT_SEQUENCING);
	    }

	    if (packet.isMiddle() && packetNumber == 0) {
		throw new XCAClientException("IOQCO", ERROR_CODE_INCORRECT_SEQUENCING);
	    }

	    if (packet.isOnlyOrLast()) {
		complete = true;
	    }

	    // The deadline is checked only while more packets are still expected, so a finished
	    // sequence is never rejected for running late.
	    if (!complete) {
		complete = (System.currentTimeMillis() > timeoutAt);
		if (complete) {
		    throw new XCAClientException("IOQCO", ERROR_CODE_INCOMPLETE_SEQUENCE);
		}
	    }

	    packetNumber++;
	}

	reply = response.getReply();
	if (reply == Reply.NORMAL || reply == Reply.WARNING) {
	    // The joined payload is parsed into packets only when the reply carries a payload; failure
	    // replies leave the response without packets.
	    List<Packet> payloadPackets = packetFactory.createPackets(responsePayload, 0, responsePayload.length);
	    if (payloadPackets.isEmpty()) {
		throw new XCAClientException("IOQCO", ERROR_CODE_INVALID_LINK_PAYLOAD);
	    }

	    debug("Received {0} payload packet(s)...", payloadPackets.size());

	    Packet currentPacket;
	    for (int i = 0; i < payloadPackets.size(); i++) {
		currentPacket = payloadPackets.get(i);

		if (isDebugEnabled()) {
		    debug("Payload packet {0}:", i + 1);
		    currentPacket.dump(System.err, true);
		}

		response.addPacket(currentPacket);
	    }
	}

	debug("Response received.");
    }

    /**
     * The bits are tested in a fixed order, so when several bits are set, the earliest matching
     * one wins; no known bit at all means FAILED.
     */
    private Reply getReply(int serviceFlags) {

	if ((serviceFlags & 0x00000100) != 0) {
	    return Reply.NORMAL;
	} else if ((serviceFlags & 0x00000200) != 0) {
	    return Reply.ACCEPTED;
	} else if ((serviceFlags & 0x00000400) != 0) {
	    return Reply.AUTHORIZATION;
	} else if ((serviceFlags & 0x00000800) != 0) {
	    return Reply.WARNING;
	} else if ((serviceFlags & 0x00001000) != 0) {
	    return Reply.FAILED;
	} else if ((serviceFlags & 0x00002000) != 0) {
	    return Reply.MESSAGE_BAD;
	} else {
	    return Reply.FAILED;
	}
    }

    /**
     * Payload types go on the wire as the enum ordinal plus 1, so LINK is 1 and MDSMCS is 12.
     */
    private short getPayloadType(PayloadType payloadType) {

	return (short) (payloadType.ordinal() + 1);
    }

    private PayloadType getPayloadType(short payloadType) {

	// Payload types are encoded as ordinal + 1.
	if (payloadType < 1 || payloadType > PayloadType.values().length) {
	    return null;
	}

	return PayloadType.values()[payloadType - 1];
    }

    private Packet0100 receivePacket(InputStream inputStream, long timeoutAt) throws XCAClientException, IOException {

	debug("Receiving packet...");

	// The fixed header is read first because it holds the total packet length, which the rest of
	// the read depends on.
	short minimumRead = 8;
	debug("Need to read {0} byte(s) to get XES LLID packet header...", minimumRead);
	int read = readBytes(inputStream, 0, minimumRead, timeoutAt);
	debug("Got {0} byte(s).", read);

	if (read < minimumRead) {
	    error("Needed {0} byte(s) for a packet header but only got {1}.", minimumRead, read);
	    throw new XCAClientException("IOQCO", ERROR_CODE_FAILED_TO_RECEIVE_BYTES,
		    Integer.toString(minimumRead));
	}

	if (!packetFactory.isValidPacketHeader(buffer, 0, minimumRead)) {
	    if (isErrorEnabled()) {
		error("Received {0} byte(s) but they do not constitue a valid XES LLID packet header:");
		HexUtil.dumpData(buffer, 0, minimumRead, System.err);
	    }

	    throw new XCAClientException("IOQCO", ERROR_CODE_PEER_SENT_INVALID_LLID);
	}

	int packetLength = packetFactory.getPacketLength(buffer, 0, minimumRead);
	debug("XES LLID packet header says packet length is {0}.", packetLength);

	// Lengths shorter than the header, or too big for the shared buffer, are rejected before any
	// more bytes are read into it.
	if (packetLength < minimumRead || packetLength > buffer.length) {
	    if (isErrorEnabled()) {
		error("XES LLID packet header specifies packet length {0} which is outside the range {1} to {2}:",
			packetLength, minimumRead, buffer.length);
		HexUtil.dumpData(buffer, 0, minimumRead, System.err);
	    }

	    throw new XCAClientException("IOQCO", ERROR_CODE_PEER_SENT_INVALID_LLID);
	}

	int remaining = packetLength - minimumRead;
	debug("Need to read {0} byte(s) to complete packet...", remaining);
	read = readBytes(inputStream, minimumRead, remaining, timeoutAt);
	debug("Got {0} byte(s).", read);

	if (read < remaining) {
	    if (isErrorEnabled()) {
		error("Received {0} additional byte(s) but they do not constitue a valid XES packet:");
		HexUtil.dumpData(buffer, 0, minimumRead + read, System.err);
	    }

	    throw new XCAClientException("IOQCO", ERROR_CODE_FAILED_TO_RECEIVE_BYTES, Integer.toString(remaining));
	}

	Packet packet = packetFactory.createPacket(buffer, 0, packetLength);
	if (isDebugEnabled()) {
	    debug("Packet received...");
	    HexUtil.dumpData(buffer, 0, packetLength, System.err);
	    packet.dump(System.err, true);
	}

	// Only packets of kind 256 are accepted, and this check is what makes the cast below to
	// Packet0100 valid.
	if (!packet.isKind((short) 256)) {
	    throw new XCAClientException("IOQCO", ERROR_CODE_PEER_SENT_INCORRECT_PACKET, new String[] {
		    Integer.toString(256), Integer.toString(packet.getId()) });
	}

	return (Packet0100) packet;
    }

    /**
     * Bytes are read into the shared buffer starting at the given offset, and the method returns
     * how many bytes arrived, which may be fewer than asked for on end of stream or at the
     * deadline. Callers must compare the returned count with the amount they requested.
     */
    private int readBytes(InputStream inputStream, int offset, int lengthOfBytesToRead, long timeoutAt)
	    throws IOException {

	int totalBytesRead = 0;

	int amountToRead = lengthOfBytesToRead;

	int lengthJustRead;
	boolean complete = false;

	while (!complete) {
	    try {
		lengthJustRead = inputStream.read(buffer, offset, lengthOfBytesToRead);
		if (lengthJustRead > 0) {
		    totalBytesRead += lengthJustRead;

		    complete = (totalBytesRead == amountToRead);

		    if (!complete) {
			offset += lengthJustRead;
			lengthOfBytesToRead -= lengthJustRead;
		    }
		} else {
		    // A return of 0 or -1 stops the loop at once, so end of stream gives a short count
		    // rather than a wait until the deadline.
		    complete = true;
		}
	    } catch (SocketTimeoutException e) {
		// Keep reading until the overall timeout has passed.
	    }

	    if (!complete) {
		complete = (System.currentTimeMillis() > timeoutAt);
	    }
	}

	return totalBytesRead;
    }

}
