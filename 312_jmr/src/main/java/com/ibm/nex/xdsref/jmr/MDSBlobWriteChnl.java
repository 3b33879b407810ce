/*
 * Writes a blob value to native methods from wBuf, the buffer shared with the owning MDSBlob, and
 * ends it with complete to store it or purge to discard it. reset reopens the channel once the
 * owner has marked itself busy, and write passes each block to writeLob. complete or purge then
 * closes the channel and returns the owner's state or ustate, chosen by selChl, to idle. actvReq
 * records that writing has begun, and reset refuses to start over while it is set.
 */
package com.ibm.nex.xdsref.jmr;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.WritableByteChannel;

class MDSBlobWriteChnl implements Channel, WritableByteChannel {

	public static final String COPYRIGHT = 
	"\u00a9 Copyright Example Vendor 2008, 2009";		

	private MDSBlob owner;
	private ByteBuffer wBuf;
	private int selChl;
	protected boolean openChl;
	protected boolean actvReq;
 
	protected MDSBlobWriteChnl (MDSBlob owner, int sel, ByteBuffer ntvBuf) {
		super();
		this.owner = owner;
		wBuf = ntvBuf;
		selChl = sel;
		openChl = true;
		actvReq = false;
	}

	public boolean isOpen() {
		return (openChl);
	}

	public void close() throws IllegalArgumentException, 
		IllegalStateException, IOException {

		if (openChl) {
			complete();
		}
	} 

	public int write(ByteBuffer sbb) throws IOException { 

		int iCnt = 0;
		int tCnt = 0;

		if (!openChl)
			throw (new ClosedChannelException());
		if (sbb == null)
			throw (new NullPointerException("Target ByteBuffer reference is null"));

		// For the shared buffer the count sent to the native side is its limit; the shared-buffer
		// loops start each write at position 0. A separate source sends the bytes copied.
		iCnt = sbb.limit();
		int sPos = sbb.position();
		// A separate source is copied whole into wBuf, so its remaining bytes must fit wBuf's
		// capacity, or put throws BufferOverflowException.
		if (sbb != wBuf) {
			wBuf.clear();
			wBuf.put(sbb);
			iCnt = wBuf.position();
			wBuf.position(0);
		}
		actvReq = true;
		tCnt = writeLob(owner, owner.getNtvDsc(), iCnt, selChl);
		iCnt = wBuf.position() + tCnt;
		wBuf.position(iCnt);
		// The source is moved back to just past the accepted bytes: with 50 copied and 30 taken,
		// the other 20 remain for the next write.
		if (sbb != wBuf)
			sbb.position(sPos + tCnt);
		return (tCnt);
	} 

	protected void complete() throws IllegalStateException, 
		IllegalArgumentException, IOException {

		if (!openChl)
			throw (new ClosedChannelException());
		long curlen = (selChl == MDSBlob.MBLOB_CHL_STD)?
			owner.length : owner.updLength;
		// With no write done, a length of 0 or more still passes, so an empty value can be stored;
		// -1 means the value was never started.
		if (!actvReq) {
			if (curlen < 0)
				throw (new IOException("Write Channel has no active request"));
		}

		setLob(owner, owner.getNtvDsc(), selChl);
		wBuf.clear();
		if (selChl == MDSBlob.MBLOB_CHL_STD)
			owner.state = MDSBlob.MBLOB_IDLE;
		else 
			owner.ustate = MDSBlob.MBLOB_IDLE;
		openChl = false;
		actvReq = false;
		owner.setNotNull();
	}

	protected void purge() throws IllegalStateException, 
		IllegalArgumentException, IOException {

		if (!openChl)
			throw (new ClosedChannelException());
		long curlen = (selChl == MDSBlob.MBLOB_CHL_STD)?
			owner.length : owner.updLength;
		if (!actvReq) {
			if (curlen < 0)
				throw (new IOException("Write Channel has no active request"));
		}

		// When nothing was counted, purgeLob is skipped and only the Java-side state is cleared.
		if (curlen > 0)
			purgeLob(owner, owner.getNtvDsc(), selChl);
		wBuf.clear();

		if (selChl == MDSBlob.MBLOB_CHL_STD)
			owner.state = MDSBlob.MBLOB_IDLE;
		else 
			owner.ustate = MDSBlob.MBLOB_IDLE;
		openChl = false;
		actvReq = false;
	}

	protected void reset() throws IllegalStateException, 
		IllegalArgumentException, IOException {

		int xstate = (selChl == MDSBlob.MBLOB_CHL_STD)?
			owner.state : owner.ustate;
		// A closed channel may reopen only while the owner's matching state is MBLOB_ACTV or
		// above, so callers set state first.
		if (!openChl && xstate < MDSBlob.MBLOB_ACTV)
			throw (new ClosedChannelException());

		if (actvReq)
			throw (new IOException(
			"Write Channel active. Must be purged or completed"));

		resetLob(owner, owner.getNtvDsc(), selChl);
		wBuf.clear();
		wBuf.position(wBuf.limit());
		openChl = true;
		actvReq = false;
	}

	private native int writeLob(MDSBlob owner, int ntvDsc, int count, int selChl) 
		throws IllegalStateException, IllegalArgumentException, IOException;

	private native void setLob(MDSBlob owner, int ntvDsc, int selChl) 
		throws IllegalStateException, IllegalArgumentException, IOException;

	private native void resetLob(MDSBlob owner, int ntvDsc, int selChl) 
		throws IllegalStateException, IllegalArgumentException, IOException;

	private native void purgeLob(MDSBlob owner, int ntvDsc, int selChl) 
		throws IllegalStateException, IllegalArgumentException, IOException;

}
