/*
 * Reads a blob value from native methods into caller buffers, one native block at a time held in
 * rBuf, the buffer shared with the owning MDSBlob. reset rewinds the native side and empties rBuf,
 * and read refills rBuf through readLob whenever it runs dry. close resets any started read and
 * returns the owner's state or ustate, chosen by selChl, to idle. atEod stops further native reads
 * until the next reset.
 */
package com.ibm.nex.xdsref.jmr;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ReadableByteChannel;

class MDSBlobReadChnl implements Channel, ReadableByteChannel {

	public static final String COPYRIGHT = 
	"\u00a9 Copyright Example Vendor 2008, 2009";		

	private MDSBlob owner;
	private ByteBuffer rBuf;
	private int selChl;
	protected boolean openChl;
	protected boolean actvReq;
	protected boolean atEod;
 
	protected MDSBlobReadChnl (MDSBlob owner, int sel, ByteBuffer ntvBuf) {
		super();
		this.owner = owner;
		rBuf = ntvBuf;
		selChl = sel;
		openChl = true;
		actvReq = false;
		atEod = false;
	}

	public boolean isOpen() {
		return (openChl);
	}

	public void close() throws IllegalArgumentException, 
		IllegalStateException, IOException {

		if (openChl) {
			if (actvReq)
				resetLob(owner, owner.getNtvDsc(), selChl);
			if (selChl == MDSBlob.MBLOB_CHL_STD) 
				owner.state = MDSBlob.MBLOB_IDLE;
			else
				owner.ustate = MDSBlob.MBLOB_IDLE;
			openChl = false;
			actvReq = false;
			atEod = false;
		}
	} 

	public int read(ByteBuffer tbb) throws IOException { 

		int rCnt = 0;
		int rpos = 0;
		int cCnt = -1;
		int xCnt = 0;
		int tCnt = 0;
		
		if (!openChl)
			throw (new ClosedChannelException());
		if (tbb == null)
			throw (new NullPointerException("Target ByteBuffer reference is null"));
		if (atEod)
			return (-1);

/*	
 *	Copy through the native buffer unless the target buffer is shared with it
 */
		if (tbb != rBuf) {
			int spos = tbb.position();

			// Copy path: fill the target from rBuf, calling readLob whenever rBuf is empty.
			// Example: with 100 bytes of room and 60-byte blocks, all 60 bytes of the first block
			// are copied. A new block is then read, and its first 40 bytes go in through a
			// temporarily lowered limit, so the call returns 100.
			while ((tCnt = tbb.remaining()) > 0) {

				if ((xCnt = rBuf.remaining()) < 1) {
	
					// A count of zero or less ends the data; bytes already copied in this call are
					// still returned, and the next call gives -1.
					if ((xCnt = readLob(owner, owner.getNtvDsc(), selChl)) <= 0) {
						atEod = true;
						xCnt = -1;
						break;
					}
					rBuf.limit(xCnt);
					rBuf.rewind();
				}
				if (tCnt >= xCnt) 
					tbb.put(rBuf);
				else {
					rpos = rBuf.position();
					rCnt = rBuf.limit();
					rBuf.limit(rpos+tCnt);
					tbb.put(rBuf);
					rBuf.limit(rCnt);
				}
				// The copy path returns only the bytes added to the target in this call.
				cCnt = tbb.position() - spos;
			}
		}
		else {
			// Shared path: readLob fills rBuf itself, and its count is returned as is.
			if ((cCnt = readLob(owner, owner.getNtvDsc(), selChl)) > 0) {
				rBuf.limit(cCnt);
				rBuf.rewind();
			}
			else {
				atEod = true;
				xCnt = -1;
			}
		}
		actvReq = true;
		return (cCnt);
	} 

	protected void reset() throws IllegalStateException, 
		IllegalArgumentException, IOException {

		int xstate = (selChl == MDSBlob.MBLOB_CHL_STD)?
			owner.state : owner.ustate;
		// A closed channel may reopen only while the owner's matching state is MBLOB_ACTV or
		// above.
		if (!openChl && xstate < MDSBlob.MBLOB_ACTV)
			throw (new ClosedChannelException());

		resetLob(owner, owner.getNtvDsc(), selChl);
		rBuf.clear();
		// Position at limit makes rBuf look empty, so the first copy-path read fetches a fresh
		// block.
		rBuf.position(rBuf.limit());
		openChl = true;
		actvReq = false;
		atEod = false;
	}

	private native int readLob(MDSBlob owner, int ntvDsc, int selChl) 
		throws IllegalStateException, IllegalArgumentException, IOException;

	private native void resetLob(MDSBlob owner, int ntvDsc, int selChl) 
		throws IllegalStateException, IllegalArgumentException, IOException;

}
