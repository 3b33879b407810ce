package com.ibm.nex.xdsref.jmr;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.WritableByteChannel;

/**
    *
    * Package Private.  The Write Channel for a MDSClob object.  
    * A MDSClobWriteChnl is instantiated with a state local to its 
    * owner MDSClob and uses a dedicated native buffer for data.
    *
    */  
   class MDSClobWriteChnl  implements Channel, WritableByteChannel
   {    
    	public static final String COPYRIGHT = "© Copyright Example Corp. 2008, 2009";
        
        private MDSClob      owner;
        private ByteBuffer   wBuf;
        private int          selChl;
    	protected boolean    openChl;
    	protected boolean    actvReq;

    	// Package local constructor
    	protected MDSClobWriteChnl(MDSClob owner, int sel, ByteBuffer ntvBuf) {
    		this.owner = owner;
    		this.wBuf = ntvBuf;
    		this.selChl = sel;
    		this.openChl = true;
    		this.actvReq = false;
    	}
    	
    	/**
    	 * Indicates whether this Channel is open or closed
    	 * _return_ flag if Channel open or closed
    	 * @param None
    	 */
    	public boolean isOpen() {
    		return openChl;
    	}
    	
    	/**
    	 * Closes this Channel
    	 * _return_ - void
    	 * @param None
    	 */
    	public void close() throws IllegalArgumentException, IllegalStateException, IOException {
    		if(openChl) {
    	    	this.complete();
    		}
    		return;
    	}
    	
    	/**
    	 * Performs a write to this Channel from a source ByteBuffer
    	 * _return_ - the number of bytes written
    	 * @param Source ByteBuffer
    	 */
        public int write(ByteBuffer sourceBuf) throws IOException {
        	int srcLimit = 0;
        	int written = 0;
        	
        	if(!openChl)
        		throw new ClosedChannelException();
        	if(sourceBuf == null) {
            	throw new NullPointerException("Source ByteBuffer reference is null");
            }
    	    // The source's limit is passed to native as the byte count; this assumes the source
    	    // position is 0 when write is called.
    	    srcLimit = sourceBuf.limit();
        	wBuf.clear();
        	wBuf.put(sourceBuf);
        	actvReq = true;         
        	written = this.writeLob(owner, owner.getNtvDsc(), srcLimit, selChl); 
        	// wBuf is advanced by the bytes native reported as taken.
        	srcLimit = written;
        	wBuf.position(srcLimit);
        	return written;
        }
    	
    	/**
    	 * Internal Channel close that completes a write sequence
    	 * _return_ - void
    	 * @param None
    	 */
    	protected void complete() throws IllegalStateException, IllegalArgumentException, IOException {
    		long curLength;
    		if(!openChl)
    			throw new ClosedChannelException();
    		// A complete with no write is allowed only when a length is already recorded (0 after
    		// getWriter), so an empty LOB can still be committed; a length of -1 with no write is
    		// an error.
    		curLength = (selChl == MDSClob.MCLOB_CHL_STD) ? owner.length : owner.updLength;
    		if(!actvReq) {
    			if(curLength < 0)
    				throw new IOException("Write Channel has no active request");
    		}
    		this.setLob(owner, owner.getNtvDsc(), selChl);
        	wBuf.clear();
    		if(selChl == MDSClob.MCLOB_CHL_STD) {
    			owner.state = MDSClob.MCLOB_IDLE;
    		}
    		else {
    			owner.ustate = MDSClob.MCLOB_IDLE;
    		}
    		openChl = false;
    		actvReq = false;
    	    // A completed write always marks a nullable column not null, even for zero length.
    	    owner.setNotNull();
    		return;
    	}
    	
    	/**
    	 * Internal Channel close that discards a write sequence
    	 * _return_ - void
    	 * @param None
    	 */
    	protected void purge() throws IllegalStateException, IllegalArgumentException, IOException {
    		long curLength;
    		if(!openChl)
    			throw new ClosedChannelException();
    		curLength = (selChl == MDSClob.MCLOB_CHL_STD) ? owner.length : owner.updLength;
    		if(!actvReq) {
    			if(curLength < 0)
    				throw new IOException("Write Channel has no active request");
    		}
    		// Native purge runs only when some length was recorded; a zero-length sequence has
    		// nothing to discard.
    		if(curLength > 0) {
    			this.purgeLob(owner, owner.getNtvDsc(), selChl);
    		}
    		wBuf.clear();
    		if(selChl == MDSClob.MCLOB_CHL_STD) {
    			owner.state = MDSClob.MCLOB_IDLE;
    		}
    		else {
    			owner.ustate = MDSClob.MCLOB_IDLE;
    		}
    		openChl = false;
    		actvReq = false;
    		return;
    	}
    	
    	/**
    	 * Internal Channel reset that rewinds its ByteBuffer for the next
    	 * write() call sequence
    	 * _return_ - void
    	 * @param None
    	 */
    	protected void reset() throws IllegalStateException, IllegalArgumentException, IOException {
    		int chanState = (selChl == MDSClob.MCLOB_CHL_STD) ? owner.state : owner.ustate;
    		if(!openChl && (chanState < MDSClob.MCLOB_ACTV) )
    			throw new ClosedChannelException();
    		// An open sequence must be completed or purged first, so data is never silently
    		// dropped by a reset.
    		if(actvReq) {
    			throw new IOException("Write Channel active. Must be purged or completed");
    		}
    		this.resetLob(owner, owner.getNtvDsc(), selChl);
    		wBuf.clear();
			wBuf.position(wBuf.limit());
    		openChl = true;
    		actvReq = false;
    		return;
    	}
    	
        // Bridge methods to native level functions using the same case and argument order
    	private native int  writeLob(MDSClob clob, int ntvDsc, int length, int chanSel) throws IllegalStateException, IllegalArgumentException, IOException;
        private native void setLob(MDSClob clob, int ntvDsc, int chanSel) throws IllegalStateException, IllegalArgumentException, IOException;
        private native void resetLob(MDSClob clob, int ntvDsc, int chanSel) throws IllegalStateException, IllegalArgumentException, IOException;
        private native void purgeLob(MDSClob clob, int ntvDsc, int chanSel) throws IllegalStateException, IllegalArgumentException, IOException;
            
    } // end class MDSClobWriteChnl
