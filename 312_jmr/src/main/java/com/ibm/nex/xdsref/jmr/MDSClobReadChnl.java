package com.ibm.nex.xdsref.jmr;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ReadableByteChannel;

/**
    *
    * Package Private.  The read Channel for a MDSClob object.  
    * A MDSClobReadChnl is instantiated with a state local to its 
    * owner MDSClob.  A single, dedicated native buffer is used for all data
    * buffering to the returned Reader.
    *
    */  
   class MDSClobReadChnl implements Channel, ReadableByteChannel
   {    
    	public static final String COPYRIGHT = "© Copyright Example Corp. 2008, 2009";
    	private MDSClob      owner;
        private ByteBuffer   rBuf;
        private int          selChl;
    	protected boolean    openChl;
    	protected boolean    actvReq;
    	protected boolean    atEod;

    	// Package local constructor
    	protected MDSClobReadChnl(MDSClob owner, int sel, ByteBuffer ntvBuf) {
    		this.owner = owner;
    		this.rBuf = ntvBuf;
    		this.selChl = sel;
    		this.openChl = true;
    		this.actvReq = false;
    		this.atEod = false;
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
    	 * Indicates close to this Channel
    	 * _return_ - void
    	 * @param None
    	 */
    	public void close() throws IllegalArgumentException, IllegalStateException, IOException {
    		if(openChl) {
    			if(actvReq) {
    				resetLob(owner, owner.getNtvDsc(), selChl);
    			}
    			if(selChl == MDSClob.MCLOB_CHL_STD) {
    				owner.state = MDSClob.MCLOB_IDLE;
    			}
    			else {
    				owner.ustate = MDSClob.MCLOB_IDLE;
    			}
    			openChl = false;
    			actvReq = false;
    			atEod = false;
    		}
    		return;
    	}
    	
    	/**
    	 * Performs a read from this Channel into a target ByteBuffer
    	 * _return_ - the number of bytes read or -1 if no data available
    	 * @param Target ByteBuffer
    	 */
    	public int read(ByteBuffer targetBuf) throws IOException {
    		int result = -1;
    		int avail = 0;
    		int want = 0;
            int savedLimit = 0;
            
    		if(!openChl)
    			throw new ClosedChannelException();
    		if(targetBuf == null) {
    			throw new NullPointerException("Target ByteBuffer reference is null");
    		}
    		if(atEod) {
    			return -1;
    		}
    		// When the caller passes its own buffer, data is copied out of rBuf in chunks,
    		// refilling from the native side until the target is full or the data ends.
    		if(targetBuf != rBuf) {
    			int startPos = targetBuf.position();
    			while((want = targetBuf.remaining()) > 0) {
    				if((avail = rBuf.remaining()) < 1) {
    					avail = this.readLob(owner, owner.getNtvDsc(), selChl);
    					// A native return of zero or less is the end of data; atEod keeps later
    					// reads returning -1 without calling native again.
    					if(avail <= 0) {
    						atEod = true;
    			    		avail = -1;
    						break;
    					}
    				    rBuf.limit(avail);
    				    rBuf.rewind();
    				}
    				// When the target has room for all the available bytes, rBuf is drained whole;
    				// otherwise its limit is narrowed so put cannot overflow the target.
    				if(want >= avail) {
    					targetBuf.put(rBuf);
    				}
    				else {
    					// Restrict source ByteBuffer to an amount consistent with the avail
    					// space known to exist in the user Buffer
    			        savedLimit = rBuf.limit();
    					rBuf.limit(rBuf.position() + want);
    	    			targetBuf.put(rBuf);
    	    			rBuf.limit(savedLimit);
    				}
    				// result is the number of bytes added to the target in this call.
    				result = targetBuf.position() - startPos;
    			}
    		}
    		else {
    			result = this.readLob(owner, owner.getNtvDsc(), selChl);
    			if(result > 0) {
    				rBuf.limit(result);
    				rBuf.rewind();
    			}
				else {
					atEod = true;
		    		avail = -1;
				}
    		}
    		actvReq = true;
    		return result;
    	}
    	
    	/**
    	 * Internal read Channel reset that rewinds its ByteBuffer for the next
    	 * read() call sequence
    	 * _return_ - void
    	 * @param None
    	 */
    	protected void reset() throws IllegalStateException, IllegalArgumentException, IOException {
    		int chanState = (selChl == MDSClob.MCLOB_CHL_STD) ? owner.state : owner.ustate;
    		// A closed channel may be reopened only while the owner's state for this selector is
    		// ACTV/MTOR or higher, which getReader sets first.
    		if(!openChl && (chanState < MDSClob.MCLOB_ACTV) )
    			throw new ClosedChannelException();
    		this.resetLob(owner, owner.getNtvDsc(), selChl);
    		rBuf.clear();
			// Position is set to the limit so rBuf reads as empty, and the first read() will fetch
			// from native.
			rBuf.position(rBuf.limit());
    		openChl = true;
    		actvReq = false;
    		atEod = false;
    		return;
    	}

    	// Bridge methods to native level functions using the same case and argument order
    	private native int  readLob(MDSClob clob, int ntvDsc, int chanSel) throws IllegalStateException, IllegalArgumentException, IOException;
        private native void resetLob(MDSClob clob, int ntvDsc, int chanSel) throws IllegalStateException, IllegalArgumentException, IOException;
        
} // end class MDSClobReadChnl
