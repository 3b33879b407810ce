package com.melvatra.comm;

import com.melvatra.adapter.core.acp.AcpSocket;
import com.melvatra.jdbc.ErrorMessage;
import com.melvatra.jdbc.NvSQLReconnectException;
import com.melvatra.jdbc.NvSQLWarning;
import com.melvatra.jdbc.Utils;
import com.melvatra.log.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

/**
 * Client side of the xmsg protocol. Each outgoing message starts with the magic and a sequence
 * number, and each incoming message carries a 14-byte header: magic, sequence, length and a packed
 * module/procedure short. Replies are collected in one growing buffer that may hold more than one
 * message at a time.
 */
public class XmsgComm {

	// xmsgheader definition
	public static final int NV_ISG_CS_MAGIC = 1230194446;

	/**
	 * Four bytes of magic, four of sequence number, four of body length and two of packed
	 * module/proc gives 14 bytes.
	 */
	public static final int XMSG_HEADER_SIZE = 14;

	public final static int COMM_RECEIVE_SIZE = 4000;

	/**
	 * Bit flags for m_encFlags. READ routes receives through XmsgEnc, WRITE routes sends through
	 * it, and 0x3 sets both.
	 */
	public static final int MSG_ENC_READ = 0x1;
	public static final int MSG_ENC_WRITE = 0x2;
	public static final int MSG_ENC_READ_WRITE = 0x3;

	private int m_iSeqNum;
	/**
	 * DynFile used for receiving messages
	 */
	protected DynFile dynfReceiveDef;
	/**
	 * DynFile used for sending messages
	 */
	protected DynFile dynfSendDef;
	/**
	 * represents the most recently created dynfile
	 */
	protected DynFile m_activeDynfile = null;
	/**
	 * This flag is never set in this class.
	 */
	protected boolean m_isServerResponded = false;

	private InputStream inputStream;
	private OutputStream outStream;
	// has more data to consume from dynBuffer
	private int iNbytesToConsume = 0;
	// offset in dynBuffer to read next message
	private int iNextMessageOffset = 0;
	// offset in dynBuffer to header of current message, if more than one in buffer
	private int iStartHeaderMessageOffset = 0;
	/**
	 * Bytes from commBufferLength up to commBufferSize are free. commBufferBytesToUse counts them,
	 * so the invariant is commBufferLength + commBufferBytesToUse == commBufferSize.
	 */
	private byte[] commBuffer;
	private int commBufferSize;
	private int commBufferBytesToUse;
	private int commBufferLength;
	private int iLastError;
	private String lastErrStr;
	/**
	 * -1 means no server message has been seen yet, so the first header accepts any sequence
	 * number.
	 */
	private int iServerSeqNum = -1;
	private int m_objectOffset;
	private XmsgEnc m_XmsgEnc;

	private int m_encFlags = 0;
	protected boolean m_connHasLost = false;
	protected boolean m_readTimedOut = false;
	protected Log m_log = null;
	
	protected boolean m_isDynfileInUse = false;
	public void setLogObject(Log log) {
		m_log = log;
	}

	/**
	 * Extend the commBuffer size by iSize bytes.
	 */
	private void extendCommBufferAlloc(int iSize) {
		// Grows the buffer by iSize and keeps the filled bytes in place, so offsets that point
		// into the buffer stay valid.
		byte[] newCommBuffer = null;
		int iNewSize = commBufferSize + iSize;
		newCommBuffer = new byte[iNewSize];
		// copy relevant data from current buffer to new one
		System.arraycopy(commBuffer, 0, newCommBuffer, 0, commBufferLength);
		// new available space should be only iSize bytes
		commBufferBytesToUse += iSize;
		commBufferSize += iSize;
		commBuffer = newCommBuffer;
	}

	/**
	 * Marks iSize freshly read bytes as filled. It does not allocate.
	 */
	private void extendcommBuffer(int iSize) {
		commBufferLength += iSize;
		commBufferBytesToUse -= iSize;
	}

	private void resetcommBuffer() {
		commBufferBytesToUse = commBufferSize;
		commBufferLength = 0;
	}

	/**
	 * Called once every buffered byte is consumed, or when a proc mismatch discards the rest. The
	 * next read then starts at offset 0.
	 */
	private void xMsgResetGet() {
		resetcommBuffer();
		iNbytesToConsume = 0;
		iNextMessageOffset = 0;
	}

	private void ssrvClientCodepageResult() {

	}

	private void ssrvConnectResult() {

	}

	/**
	 * @param moduleNo
	 * @param procNo
	 * @throws SQLException
	 */
	private void xMsgHandleBatchApis(short moduleNo, short procNo, XMessageHeader messHeader)
		throws SQLException {

		if (moduleNo != 0) {
			int bytesToCopy = messHeader.iMessageLen + XMSG_HEADER_SIZE;
			byte[] bMessage = new byte[bytesToCopy];
			// A header length near the end of the buffer would overrun it, so only the bytes up to
			// commBufferSize are dumped.
			if (iStartHeaderMessageOffset + XMSG_HEADER_SIZE + messHeader.iMessageLen < commBufferSize) {
				System.arraycopy(
					commBuffer, iStartHeaderMessageOffset, bMessage, 0, bytesToCopy);
			} else {
				bytesToCopy = commBufferSize - iStartHeaderMessageOffset;
				System.arraycopy(
					commBuffer, iStartHeaderMessageOffset, bMessage, 0, bytesToCopy);
			}

			String sMessage = Utils.getHexadecimal(bMessage);

			// When the message is not the first in the buffer, up to 256 preceding bytes are also
			// dumped to show what came before it.
			if (iStartHeaderMessageOffset == 0) {
				xMsgThrowEx(
					-30060632,
					"Bad batch result (module), iModuleNo = "
						+ moduleNo
						+ " iProcNo = "
						+ procNo
						+ " bytesToConsume = "
						+ iNbytesToConsume
						+ " nextOffset = "
						+ iNextMessageOffset
						+ " header.iMessageLen = "
						+ messHeader.iMessageLen
						+ " iStartMessageOffset = "
						+ iStartHeaderMessageOffset
						+ " message = "
						+ sMessage);
			} else {
				byte[] bBeforeHeaderMessage = null;
				int bytesBefore = 256;
				int startIdx = 0;
				if (iStartHeaderMessageOffset > 256) {
					// For example, offset 300 dumps bytes 44 to 299. Offset 100 dumps bytes 0 to
					// 99.
					startIdx = iStartHeaderMessageOffset - 256;
				} else {
					bytesBefore = iStartHeaderMessageOffset;
				}
				bBeforeHeaderMessage = new byte[bytesBefore];
				System.arraycopy(commBuffer, startIdx, bBeforeHeaderMessage, 0, bytesBefore);
				
				String sBeforeMessage = Utils.getHexadecimal(bBeforeHeaderMessage);
				xMsgThrowEx(
					-30060632,
					"Bad batch result (module), iModuleNo = "
						+ moduleNo
						+ " iProcNo = "
						+ procNo
						+ " bytesToConsume = "
						+ iNbytesToConsume
						+ " nextOffset = "
						+ iNextMessageOffset
						+ " header.iMessageLen = "
						+ messHeader.iMessageLen
						+ " iStartMessageOffset = "
						+ iStartHeaderMessageOffset
						+ " message = "
						+ sMessage
						+ " bBeforeHeaderMessage = "
						+ sBeforeMessage
				);
			}

			return;
		}

		// With module 0, procedures 1 and 7 are accepted and skipped. Any other pair here is
		// unexpected and throws.
		switch (procNo) {
			case 1 :
				ssrvConnectResult();
				break;

			case 7 :
				ssrvClientCodepageResult();
				break;

			default :
				xMsgThrowEx(
					-30060632,
					"Bad batch result (procedure), iModuleNo = " + moduleNo + " iProcNo = " + procNo);
		}

	}

	protected void xMsgThrowEx(int iReturnCode, String errMsg) throws SQLException {
		Object params[] = new Object[] { new Integer(iReturnCode), errMsg };
		// the message text should be initialized from a generated message file
		throw NvSQLWarning.createSQLException(
			"REMOTE_CALL_FAILED",
			params,
			iReturnCode);
	}

	private void xMsgThrowTimeoutEx(String errMsg) throws SQLException {
		Object params[] = new Object[] { errMsg};
		// the message text should be initialized from a generated message file
		throw NvSQLWarning.createSQLException(
			"SOCKET_TIMEOUT",
			params);
	}

	private void xMsgGetHeader(XMessageHeader messHeader) throws SQLException {

		// The start of this header is remembered so xMsgHandleBatchApis can dump the raw message
		// if it proves unexpected.
		iStartHeaderMessageOffset = iNextMessageOffset;

		if (m_activeDynfile != null) {
			// An active dynfile takes precedence over dynfReceiveDef for decoding, and the same
			// choice must be made for every field below.
			m_activeDynfile.dynfSetRead(
				commBuffer, iNextMessageOffset, XMSG_HEADER_SIZE, 2);
			messHeader.iMagic = m_activeDynfile.dynfGetInt4();
		} else {
			dynfReceiveDef.dynfSetRead(
				commBuffer, iNextMessageOffset, XMSG_HEADER_SIZE, 2);
			messHeader.iMagic = dynfReceiveDef.dynfGetInt4();
		}
		
		// check for magic
		if (XmsgComm.NV_ISG_CS_MAGIC != messHeader.iMagic) {
			  xMsgThrowEx(
				-30060632,
				ErrorMessage.getErrorMessage("MSG_MAGIC_ERROR"));
			return;
		}

		if (m_activeDynfile != null) {
			messHeader.iSeqNum = m_activeDynfile.dynfGetInt4();
		} else {
			messHeader.iSeqNum = dynfReceiveDef.dynfGetInt4();
		}

		// check for sequence number
		if (iServerSeqNum == -1 ) { // first msg from the server
			// The server's numbering is adopted from its first message. After that, each message
			// must carry exactly the next value.
			iServerSeqNum = messHeader.iSeqNum;
		} else if (iServerSeqNum != messHeader.iSeqNum) {
			  xMsgThrowEx(
				-30060632,
				ErrorMessage.getErrorMessage("MSG_SEQ_ERROR"));
			return;
		}
		iServerSeqNum++;

		short shortBuf;
		if (m_activeDynfile != null) {
			messHeader.iMessageLen = m_activeDynfile.dynfGetInt4();
			shortBuf = m_activeDynfile.dynfGetShort(); // module and procNo
		} else {
			messHeader.iMessageLen = dynfReceiveDef.dynfGetInt4();
			shortBuf = dynfReceiveDef.dynfGetShort(); // module and procNo
		}
		if (messHeader.iMessageLen < 0
			|| messHeader.iMessageLen > Integer.MAX_VALUE - XMSG_HEADER_SIZE) {
			xMsgThrowEx(
				-30060632,
				"Bad message length, header.iMessageLen = " + messHeader.iMessageLen);
			return;
		}
		// The top 6 bits hold the module and the low 10 bits the procedure. For example, 0x0807
		// gives module 2, proc 7.
		messHeader.iModuleNo = (short) ((shortBuf >> 10) & 0x3F);
		messHeader.iProcNo = (short) (shortBuf & 0x03FF);

		// Only the header is consumed here. The body is consumed in xMsgGet.
		iNbytesToConsume -= XMSG_HEADER_SIZE;
		iNextMessageOffset += XMSG_HEADER_SIZE;

	}

	private void xMsgGet(short moduleNo, short procNo) throws SQLException, IOException {

		int iNotConsumed = 0;
		XMessageHeader messHeader = new XMessageHeader();
		boolean messHeaderReceived = false;
		int requiredSize = XMSG_HEADER_SIZE; // how much size do we actually need at least to continue 
		                                     // decoding 
		int bytesAvailable; // how much bytes we actually can get from the server. 
		                    // we would normally try to get more than we need since more memory 
		                    // copy is more expensive than single read socket.
		do {
			if (messHeaderReceived == false && iNbytesToConsume >= XMSG_HEADER_SIZE) {
				xMsgGetHeader(messHeader);
				messHeaderReceived = true; // header was retrieved
				if (m_log != null) {
					m_log.logMessage("Got message header from socket. Message length: " + messHeader.iMessageLen);
				}
				// The whole body is already buffered from an earlier read, so no socket read is
				// needed.
				if (iNbytesToConsume >= messHeader.iMessageLen) {
					break;
				}
				requiredSize = messHeader.iMessageLen - iNbytesToConsume;
			}
			// we try to read NNN bytes so we won't need to go again to the socket
			// the buffer grows with the data actually received, at most doubling at a time
			bytesAvailable = Math.max(COMM_RECEIVE_SIZE, Math.min(requiredSize, commBufferSize));
			
			// There must be room for the read at commBufferLength, or the read below would
			// overflow the array.
			if (bytesAvailable > commBufferBytesToUse)
			  extendCommBufferAlloc(bytesAvailable);

			if ((m_encFlags & MSG_ENC_READ) != 0) {
				iNotConsumed = m_XmsgEnc.readEnc(commBuffer, commBufferLength, COMM_RECEIVE_SIZE);
			} else {
				iNotConsumed = inputStream.read(commBuffer, commBufferLength, COMM_RECEIVE_SIZE);
				if (m_log != null) {
					m_log.logMessage("Bytes read from socket: " + iNotConsumed);
				}
			}

			// Stream end is reported with code -30060625, which treatSQLException maps to a lost
			// connection.
			if (iNotConsumed == -1) { // reached the end of the stream
				throw new SQLException(
					ErrorMessage.getErrorMessage("SOCKET_READ_FAIL"),
					"",
					-30060625);
			}
			
			extendcommBuffer(iNotConsumed);
			requiredSize -= iNotConsumed;
			iNbytesToConsume += iNotConsumed;

		} while (messHeaderReceived == false || iNbytesToConsume < messHeader.iMessageLen);
			// read until the header and the whole message body are in the buffer

		if (m_activeDynfile != null) {
			m_activeDynfile.dynfSetRead(
				commBuffer, iNextMessageOffset, messHeader.iMessageLen, 0);
	
			// The packet id written inside the body must match the header's proc. If it does not,
			// all buffered data is dropped before throwing.
			if (m_activeDynfile.dynfGetPacket() != messHeader.iProcNo) {
				xMsgResetGet();
				 xMsgThrowEx(
					-30060632,
					ErrorMessage.getErrorMessage("MSG_PROC_ERROR"));
				return;
			}
		} else {
			dynfReceiveDef.dynfSetRead(
				commBuffer, iNextMessageOffset, messHeader.iMessageLen, 0);
	
			if (dynfReceiveDef.dynfGetPacket() != messHeader.iProcNo) {
				xMsgResetGet();
				 xMsgThrowEx(
					-30060632,
					ErrorMessage.getErrorMessage("MSG_PROC_ERROR"));
				return;
			}
		}

		iNbytesToConsume -= messHeader.iMessageLen;

		// Another message is already buffered after this one, so its offset is kept for the next
		// call.
		if (iNbytesToConsume > 0) {
			iNextMessageOffset += messHeader.iMessageLen;
		} else {
			xMsgResetGet();
		}

		// procedure 1023 carries an error returned by the server
		if (messHeader.iProcNo == 1023) {
			if (m_activeDynfile != null) {
				iLastError = m_activeDynfile.dynfGetInt4();
				lastErrStr = m_activeDynfile.dynfGetLongString();
			} else {
				iLastError = dynfReceiveDef.dynfGetInt4();
				lastErrStr = dynfReceiveDef.dynfGetLongString();
			}
			xMsgThrowEx(iLastError, lastErrStr);
			return;
		}

		// A reply for a different call is handed to the batch handler, which either skips it or
		// throws. The function then recurses to wait for the expected reply.
		if (moduleNo != messHeader.iModuleNo || procNo != messHeader.iProcNo)
		{
			xMsgHandleBatchApis(messHeader.iModuleNo, messHeader.iProcNo, messHeader);
			xMsgGet(moduleNo, procNo);
		}
	}

	private void resetXmsgParams() {
		iNbytesToConsume = 0;
		iNextMessageOffset = 0;
		iLastError = 0;
		lastErrStr = null;
		iServerSeqNum = -1;
	}

	public void xMsgCommInit( InputStream inS, OutputStream outputStream) {
		dynfReceiveDef = new DynFile();
		dynfSendDef = new DynFile();
		// The send sequence starts at a time-derived value between -128 and 127, which also serves
		// as the dynfile key.
		m_iSeqNum = (byte) (System.currentTimeMillis() & 0xffL);
		dynfReceiveDef.setEncryptionKey(m_iSeqNum);
		dynfSendDef.setEncryptionKey(m_iSeqNum);
		// The buffer starts at 12000 bytes and grows on demand.
		commBuffer = new byte[COMM_RECEIVE_SIZE*3];
		// remember the current buffer size and available space for successive extends
		commBufferSize = COMM_RECEIVE_SIZE*3;
		commBufferBytesToUse = COMM_RECEIVE_SIZE*3;
		commBufferLength = 0;
		inputStream = inS;
		outStream = outputStream;
		m_connHasLost = false;
		m_readTimedOut = false;
		resetXmsgParams();
	}
	
	public void xMsgPutBegin(short moduleNoProcNo) {
		dynfSendDef.dynfPutInt4(XmsgComm.NV_ISG_CS_MAGIC);
		// Each sent message uses the next sequence number.
		dynfSendDef.dynfPutInt4(m_iSeqNum++);
		m_objectOffset = dynfSendDef.dynfPutObjectBegin(moduleNoProcNo);
		// Only the low 10 bits, the proc number, are written as the packet id. xMsgGet checks this
		// id against the header's proc.
		dynfSendDef.dynfPutPacket((short) (moduleNoProcNo & 0x03FF));
	}
	
	/**
	 * Prepare the call to be called again during retry.
	 */
	public void xMsgReconnect() throws SQLException {}
	/**
	 * 1026 is sent without reconnecting, even over a lost connection.
	 */
	public void xMsgPrepareCall(short moduleNoProcNo) throws SQLException {
		// reconnect first if the connection was lost, except for call 1026
		if (this.m_connHasLost && (moduleNoProcNo != 1026))
		{
			xMsgReconnect();
		}		
		xMsgPutBegin(moduleNoProcNo);
	}
	
	public void xMsgPutEnd(boolean sendNow) throws IOException {
		// The object is closed even when sending is deferred, so deferred messages pile up in
		// writeBuffer until a later send.
		dynfSendDef.dynfPutObjectEnd(m_objectOffset);
		
		// Send the message over.
		if (!sendNow)
		return;
		try {
			   if ((m_encFlags & MSG_ENC_WRITE) != 0)  {
				  m_XmsgEnc.writeEnc(dynfSendDef.writeBuffer, 0, dynfSendDef.curWriteOffset);
			   } else {
				  outStream.write(dynfSendDef.writeBuffer, 0, dynfSendDef.curWriteOffset);
				  if (m_log != null) {
					  m_log.logMessage("Bytes written to socket: " + dynfSendDef.curWriteOffset);
				  }
			   }
		}
		finally {
		    // The send buffer is cleared even when the write fails, so a failed message is never
		    // resent from here.
		    dynfSendDef.resetDynBuf();
		}
		
	}

	/**
	 * Called where an exception was caught.
	 * 
	 * @throws SQLException
	 */
	void cleanAfterException() throws SQLException {
	}

	/**
	 * Get the server socket connection.
	 * 
	 * @return  The AcpSocket connected to the server.
	 */
	AcpSocket getServerSocket() {
		return null;
	}
	/**
	 * Handle InterruptedIOException caught during call to send or receive.
	 * 
	 * @param ioEx   The throws exception
	 * @throws SQLException
	 */
	private void treatInterruptedIOException (InterruptedIOException ioEx) throws SQLException {
		// A timeout marks the connection lost, so the next prepared call reconnects first.
		m_connHasLost = true;
		m_readTimedOut = true;
		
		// the entire connection is now bad
		try {
		    // The socket may be null here, and any exception from the close is swallowed.
		    getServerSocket().close();
		} catch (Exception e){
			// ignore
		}
		
		cleanAfterException();

		xMsgThrowTimeoutEx(ioEx.getMessage());
	}

	/**
	 * Handle IOException caught during call to send or receive.
	 * 
	 * @param ioEx   The thrown exception
	 * @throws SQLException
	 */	
	private void treatIOException (Exception ioEx) throws SQLException {
		m_connHasLost = true;
		cleanAfterException();
			  
	    throw new NvSQLReconnectException(ioEx.getMessage());
	}

	/**
	 * Handle SQLException caught during call to send or receive.
	 * 
	 * @param ex The thrown exception
	 * @throws SQLException
	 */
	private void treatSQLException (SQLException ex) throws SQLException {
		// Only stream-end errors become reconnect exceptions. Other SQLExceptions are rethrown
		// unchanged.
		if (ex.getErrorCode() == -30060625) {
			treatIOException (ex);
		}
		throw ex;
	}
	
	public void xMsgPerformCall(boolean deferSend, short moduleNoProcNo) throws SQLException {

		try {
			// a deferred call is only buffered and gets no reply here
			xMsgPutEnd(!deferSend);
			if (deferSend) // send it later
			   return;
			// Call 2065 gets no reply and is never read.
			if (moduleNoProcNo != 2065) {
				xMsgGet((short)((moduleNoProcNo >> 10) & 0x3F), 
					 (short)(moduleNoProcNo & 0x03FF));
			}
		}
		catch (InterruptedIOException tmpTimeOut) {
			this.treatInterruptedIOException(tmpTimeOut);
		}
		catch (IOException ioe) {
			this.treatIOException (ioe);
		} 
		catch (SQLException e) {
			this.treatSQLException (e);
		}
	}
	
	public void xMsgPerformSendCall(boolean deferSend, short moduleNoProcNo) throws SQLException {
		try {
			xMsgPutEnd(!deferSend);
			if (deferSend || moduleNoProcNo == 2065) {
				return;
			}
		}
		catch (InterruptedIOException tmpTimeOut) {
			this.treatInterruptedIOException(tmpTimeOut);
		}
		catch (IOException ioe) {
			this.treatIOException (ioe);
		} 
	}

	public void xMsgPerformReceiveCall(boolean deferSend, short moduleNoProcNo)  throws SQLException {
		try {
			if (deferSend) {
				return;
			}
			if (moduleNoProcNo == 2065) {
				return;
			}
			
			xMsgGet((short)((moduleNoProcNo >> 10) & 0x3F), (short)(moduleNoProcNo & 0x03FF));
		}
		catch (InterruptedIOException tmpTimeOut) {
			this.treatInterruptedIOException(tmpTimeOut);
		}
		catch (IOException ioe) {
			this.treatIOException (ioe);
		} 
		catch (SQLException e) {
			this.treatSQLException (e);
		}

	}

	public int xMsgGetLastErr() {
		return iLastError;
	}

	public void errorReport(String errDesc) {
		System.out.println(errDesc + "failed error is" + iLastError);
	}

	public void xMsgSetEncFlags(int iFlags) {
		m_encFlags = iFlags;
	}

	public void xMsgSetEnc(String sEncMethod, String key, int iFlags)
		throws SQLException {
		m_XmsgEnc = new XmsgEnc(sEncMethod, inputStream, outStream);
		try {
		// The key is given as hex text and converted to bytes before use.
		byte[] keyBytes = Utils.hexToByte(key);
		m_XmsgEnc.setKey(keyBytes);
		}
		catch (UnsupportedEncodingException e){
			throw NvSQLWarning.createSQLException(e);
		}
		// Flags are set only after the key is installed, so no read or write uses XmsgEnc before
		// it has a key.
		m_encFlags = iFlags;
	}
	public boolean isReadTimedOutDisconnected() {
		return m_readTimedOut;
	}
	
	public void setReadTimedOutDisconnected(boolean value) {
		m_readTimedOut = value;
	}
}
