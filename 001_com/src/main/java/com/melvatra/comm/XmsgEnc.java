/*
 * Puts a cipher, chosen by name, between the message layer and a socket's streams. Writes encrypt
 * the whole message and send it. Reads pull raw bytes from the stream into one buffer, decrypt
 * them into a second, and hand out at most the requested count, keeping the rest for later calls.
 */
package com.melvatra.comm;

import com.melvatra.encrypt.EncryptMethod;
import com.melvatra.encrypt.Encryptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

public class XmsgEnc {

	private EncryptMethod m_encDecMethods;
	private DynBuffer m_tmpDynBuffer;
	private DynBuffer m_encDynBuffer;
	private InputStream m_inS;
	private OutputStream m_outS;
	private boolean m_bFirstApi = true;


	public XmsgEnc(String sEncMethod,  InputStream inS, OutputStream outS) throws SQLException
	{
		m_inS = inS;
		m_outS = outS;
		m_encDecMethods = Encryptor.newEncryptMethod(sEncMethod, null,null);
		
		m_tmpDynBuffer = new DynBuffer();
		m_encDynBuffer = new DynBuffer();
		
	
	}
	public boolean setKey(byte[] pKey )
	{
		return m_encDecMethods.setKey(pKey);
		
	}
	public byte[] encDec(byte[] toEncDec, int iLen )
	{
		return m_encDecMethods.encDec(toEncDec, iLen);
	
	}
	// Called by xmsg to send messages to the stream
	public void writeEnc(byte[] pBytesToWrite, int ifromIdx, int iLen) throws IOException {
		byte[] pEnc = m_encDecMethods.encDec(pBytesToWrite, iLen );
		m_outS.write(pEnc,0,pEnc.length);
	}
	

	// Called by xmsg to read messages from the stream
	public int readEnc(byte[] pBytesToFill, int iDestIdx, int iLen) throws IOException {
	   int iRetLen = 0;
		// Decrypted bytes left from an earlier read are served first, without touching the stream;
		// for example, 6000 decrypted bytes with iLen 4000 leave 2000 for the next call.
		if (m_encDynBuffer.getNAvailableBytes() > 0) 
		{
			int iCanGet = 0;
			if (iLen <= m_encDynBuffer.getNAvailableBytes() )
			{
				iCanGet = iLen;
			}
			else
			{
				iCanGet = m_encDynBuffer.getNAvailableBytes();
			}
			iRetLen = m_encDynBuffer.getBytesToBuff(iCanGet, pBytesToFill, iDestIdx);
		} 
		else 
		{
			int iToRead = 0;
			m_encDynBuffer.resetDynBuffer();
			// The raw buffer grows when it can't take iLen more bytes, so the read below always
			// fits.
			if ( iLen > m_tmpDynBuffer.getNBytesToUse() )
			{
				m_tmpDynBuffer.extendDynBufferAlloc(3 * iLen);
			}
			
			int iReadRet = this.m_inS.read(
				m_tmpDynBuffer.getBuffer(), 
				0, 
				iLen);
			if (iReadRet == -1) {
				return -1;
			}
			iToRead = iReadRet;
			m_tmpDynBuffer.extendDynBuffer(iToRead);
			// the first reply may arrive unencrypted
			if (m_bFirstApi) {
				m_bFirstApi = false;
				if ((iToRead > 4)
					&& m_tmpDynBuffer.isNextIntLEEqual(XmsgComm.NV_ISG_CS_MAGIC)) {
					iRetLen = m_tmpDynBuffer.getBytesToBuff(iToRead, pBytesToFill, iDestIdx);
					m_tmpDynBuffer.resetDynBuffer();
					return iRetLen;
				}
			}
			byte[] pDecBuf = m_encDecMethods.encDec(m_tmpDynBuffer.getBuffer(), m_tmpDynBuffer.getNAvailableBytes());
			m_encDynBuffer.appendBytes(pDecBuf);
			m_tmpDynBuffer.resetDynBuffer();
			int iEncBytesAvail = m_encDynBuffer.getNAvailableBytes(); 
			// A return of -1 here means decryption produced nothing, which XmsgComm treats like
			// end of stream.
			if ( iEncBytesAvail> 0)
			{
				if (iLen <= iEncBytesAvail) {
					iEncBytesAvail = iLen;
				}
				iRetLen = m_encDynBuffer.getBytesToBuff(iEncBytesAvail, pBytesToFill, iDestIdx);
			}
			else
			{
				return -1;
			}				
			
		}
		return iRetLen;
	}
	
}
