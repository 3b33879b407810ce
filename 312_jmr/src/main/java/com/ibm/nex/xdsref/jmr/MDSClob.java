package com.ibm.nex.xdsref.jmr;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.channels.Channels;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 *
 * A class that represents an MDS LOB column defined as 
 * Clob in a table
 *
 * A MDSClob instance is presumed to be dedicated to its allocated read/write channels
 * for the duration of its existence, but can be re-used to operate on a different LOB row
 * owned by the same column.
 *
 * Option processing selects whether the manipulated data is encoded in the owner's
 * character set or in UTF-16 with the byte ordering used by the owner.
 * <p>
 * 
 * The ByteBuffer objects provided for read/write channel processing are set to the
 * native byte ordering by the constructor in order to avoid large amounts of unnecessary
 * internal byte swapping.
 */
public class MDSClob 
{
    public static final String COPYRIGHT = "© Copyright Example Corp. 2008, 2009";
    
    private MDSRTbl            owner;
    private MDSDiagnostic      mdsDiag;
    private int                ntvDsc;
    
    protected long             length;            // Current length in bytes of MDS LOB object
    protected int              charLength;        // Current length in characters of MDS LOB object
    protected long             updLength;         // Length in bytes of SVA being updated from LOB object
    protected int              updCharLength;         // Length in characters of SVA being updated from LOB object
    private short              colOrd;               // Column ordinal (1 ... n)
    private short              lobOrd;              // LOB ordinal (1 ... m)
    protected int              state;            // Channel state
    protected int              ustate;            // Update Channel state
    private  int               options;          // Column option flags
    private  ByteBuffer        tBuf;             // The ByteBuffer being used with the read/write channels
    private  ByteBuffer        uBuf;             // The ByteBuffer being used for the update write channel
    protected boolean          isMsb;             // Endian byte ordering of system
    private  MDSClobReadChnl   rChnl;          // The read channel for the MDSClob column
    private  MDSClobWriteChnl  wChnl;          // The write channel for the MDSClob column
    private  MDSClobWriteChnl  uChnl;          // The update write channel for the MDSClob column
        
    public static final int MCLOB_INIT = 0;  // Initial state
    public static final int MCLOB_IDLE = 1;  // Available but unused state
    public static final int MCLOB_MTOR = 2;  // MDS buffer to input stream conversion active
    /**
     * MCLOB_ACTV shares the value 2 with MCLOB_MTOR, so the channel reset checks treat an active
     * read the same as an active write request.
     */
    public static final int MCLOB_ACTV = 2;  // A non-purged initial write request is active
    public static final int MCLOB_WTOM = 3;  // Output stream to MDS buffer conversion active
    public static final int MCLOB_CHL_STD=1; // Channel selector flag for standard write
    public static final int MCLOB_CHL_UPD=2; // Channel selector flag for update write
    
    // Package local constructor; write channels are only allocated when the owner table is not of type 1
	protected MDSClob (MDSRTbl owner, ByteBuffer stdBuf, ByteBuffer uBuf, int colopts, short lobOrd, short colOrd) {
		this.owner = owner;
		this.lobOrd = lobOrd;
		this.colOrd = colOrd;
		this.state = MCLOB_INIT;
		this.ustate = MCLOB_INIT;
		this.length = -1;
		this.charLength = -1;
		this.updLength = -1;
		this.updCharLength = -1;
		// Both buffers are switched to native order here so the native layer can fill and drain
		// them without byte swapping; isMsb is derived from the result, not from the caller's
		// setting.
		stdBuf.order(ByteOrder.nativeOrder());
		if(stdBuf.order() == ByteOrder.BIG_ENDIAN)
			isMsb = true;
		this.tBuf = stdBuf;
		this.options = colopts;
		this.rChnl = new MDSClobReadChnl(this, MCLOB_CHL_STD, stdBuf);
        // Owners of type 1 get only a read channel; wChnl, uBuf and uChnl stay null, and every
        // write or update entry point throws IllegalArgumentException on that null.
        if(this.owner.getType() != 1) {
            this.wChnl = new MDSClobWriteChnl(this, MCLOB_CHL_STD, stdBuf);
            // The update buffer is ignored and may be anything when the owner is type 1.
            uBuf.order(ByteOrder.nativeOrder());
            this.uBuf = uBuf;
            this.uChnl = new MDSClobWriteChnl(this, MCLOB_CHL_UPD, uBuf);
        }
	}
    
	 /**
     * Copies Clob data from a column of a ResultSet into this MDSClob instance
     * <i>return</i> - void
     */
    public synchronized void createMDS(ResultSet inRow, int colnum) throws IllegalArgumentException, 
    IllegalStateException, IOException, SQLException, MDSException
    
    { 
        Clob inClob = null;
        Reader inReader = null;
        
        if (wChnl == null) {
        	throw new IllegalArgumentException("MDSClob not writable");
        }
        // Any state above IDLE (read or write open) blocks a new create; the standard read and
        // write channels share tBuf, so only one may run at a time.
        if (state > MCLOB_IDLE) {
        	throw new IllegalStateException("MDSClob busy");
        }
        // Option bit 0x40 selects stream access (getCharacterStream) instead of a Clob; it also
        // picks LONGVARCHAR over CLOB as the null type in createJDBC.
        if((options & 0x40) == 0) {
            inClob = inRow.getClob(colnum);
        	// wasNull must be tested after the get call and before the Clob is used; option bit 1
        	// marks the column as nullable, and without it a null Clob would fail at
        	// getCharacterStream.
        	if (((options & 1) != 0) && inRow.wasNull()) {
                owner.setNull(colOrd);
                return;
            }
        	inReader = inClob.getCharacterStream();    
        }
        else {
            inReader = inRow.getCharacterStream(colnum);
        	if (((options & 1) != 0) && inRow.wasNull()) {
                owner.setNull(colOrd);
                return;
            }
        }
        this.execCreateMDS(inReader);
	    return;
    }
    
    /**
     * Copies Clob data from a java.sql.Clob object into this MDSClob instance
     * <i>return</i> - void
     */
    public synchronized void createMDS(Clob inClob) throws IllegalArgumentException, 
    IllegalStateException, IOException, SQLException, MDSException
    
    { 
        Reader inReader = null;
        
        if (wChnl == null) {
        	throw new IllegalArgumentException("MDSClob not writable");
        }
        if (state > MCLOB_IDLE) {
        	throw new IllegalStateException("MDSClob busy");
        }
        inReader = inClob.getCharacterStream();
        this.execCreateMDS(inReader);
	    return;
    }
    
    /**
     * Copies Clob data from a Reader into this MDSClob instance
     * <i>return</i> - void
     */
    public synchronized void createMDS(Reader inReader) throws IllegalArgumentException, 
    IllegalStateException, IOException, SQLException, MDSException
    
    { 
        if (wChnl == null) {
        	throw new IllegalArgumentException("MDSClob not writable");
        }
        if (state > MCLOB_IDLE) {
        	throw new IllegalStateException("MDSClob busy");
        }
        this.execCreateMDS(inReader);
	    return;
    }
    
    /**
     * Copies Clob data from a source MDSClob instance
     *  to the current instance
     * <i>return</i> - void
     */
    public synchronized void createMDS(MDSClob inMClob) throws IllegalArgumentException, 
    IllegalStateException, IOException, SQLException, MDSException
    
    { 
        Reader inReader = null;
        
        // Reading and writing the same instance would need its state to be both MTOR and WTOM, so
        // self-copy is refused up front.
        if (inMClob == this) {
            throw new IllegalArgumentException("Cannot create MDSClob from itself");
        }
        if (wChnl == null) {
            throw new IllegalArgumentException("MDSClob not writable");
        }
        if (state > MCLOB_IDLE) {
            throw new IllegalStateException("MDSClob busy");
        }
        // getReader sets the source to MTOR and returns null for a null source, which
        // execCreateMDS rejects with IllegalArgumentException.
        inReader = inMClob.getReader();
        this.execCreateMDS(inReader);
        return;
    }
    
    /**
     * Writes this MDSClob to a user Column of a java.sql.PreparedStatement by calling
     * setCharacterStream() of the specified PreparedStatement object
     * <i>return</i> - void
     * @param A PreparedStatement object and its column designator
     * @return void
     */
    public synchronized void createJDBC(PreparedStatement outRow, int colnum) throws IllegalArgumentException,
    IllegalStateException, IOException, SQLException, MDSException
    
    {  
        if (state > MCLOB_IDLE) {
            throw new IllegalStateException("MDSClob busy");
        }
        if(((options & 1) != 0) && (owner.isNull(colOrd))) {
            outRow.setNull(colnum, (options & 0x40) != 0 ? Types.LONGVARCHAR : Types.CLOB);
            return;
        }
        // charLength is the character count recorded by the last create; it is -1 if nothing has
        // been written, which the length argument does not accept.
        outRow.setCharacterStream(colnum, this.getReader(), charLength);
        return;
    }
    
    /**
     * Writes this MDSClob to a java.sql.Clob object by calling setCharacterStream()
     * <i>return</i> - void
     * @param A java.sql.Clob object
     * @return void
     */
    public synchronized void createJDBC(Clob outClob) throws IllegalArgumentException,
    IllegalStateException, IOException, SQLException, MDSException
    
    {   
        Writer w = null;
        Reader r = null;
        
        if (state > MCLOB_IDLE) {
        	throw new IllegalStateException("MDSClob busy");
        }
        if((options & 1) != 0) {
        	if(owner.isNull(colOrd))
        		return;
        }
        try {
            w = outClob.setCharacterStream(1);
            r = this.getReader();
            // The buffer holds half the maximum row length in chars, so one chunk is at most
            // mdsMaxTblRowLen bytes as UTF-16.
            CharBuffer cb = CharBuffer.allocate(MDSInstance.mdsMaxTblRowLen / 2);
            while(r.read(cb) != -1) {
                cb.flip();
                w.append(cb);
                cb.clear();
            }
        }
        finally {
            if( w != null) {
                w.close();
            }
            if( r != null) {
                r.close();
            }
        }
        return;
    }
    
     /**
     * Copies Clob data from a column of a ResultSet and updates the MDSClob instance
     * <i>return</i> - void
     */
    public synchronized void updateMDS(ResultSet inRow, int colnum) throws IllegalArgumentException, 
    IllegalStateException, IOException, SQLException, MDSException
    
    { 
        Clob inClob = null;
        Reader inReader = null;
        
        if (uChnl == null) {
        	throw new IllegalArgumentException("MDSClob not updatable");
        }
        // Updates use their own state (ustate) and buffer, so an update may run while the standard
        // channel is busy.
        if (ustate > MCLOB_IDLE) {
        	throw new IllegalStateException("MDSClob busy");
        }
        if((options & 0x40) == 0) {
            inClob = inRow.getClob(colnum);
        	if (((options & 1) != 0) && inRow.wasNull()) {
                owner.setNull(colOrd);
                return;
            }
        	inReader = inClob.getCharacterStream();    
        }
        else {
            inReader = inRow.getCharacterStream(colnum);
        	if (((options & 1) != 0) && inRow.wasNull()) {
                owner.setNull(colOrd);
                return;
            }
        }
        this.execUpdateMDS(inReader);
	    return;
    }
    
    /**
     * Copies Clob data from a java.sql.Clob object and updates the MDSClob instance
     * <i>return</i> - void
     */
    public synchronized void updateMDS(Clob inClob) throws IllegalArgumentException, 
    IllegalStateException, IOException, SQLException, MDSException
    
    { 
        Reader inReader = null;
        
        if (uChnl == null) {
        	throw new IllegalArgumentException("MDSClob not updatable");
        }
        if (ustate > MCLOB_IDLE) {
        	throw new IllegalStateException("MDSClob busy");
        }
        inReader = inClob.getCharacterStream();
        this.execUpdateMDS(inReader);
	    return;
    }
    
    /**
     * Copies Clob data from a Reader and updates the MDSClob instance
     * <i>return</i> - void
     */
    public synchronized void updateMDS(Reader inReader) throws IllegalArgumentException, 
    IllegalStateException, IOException, SQLException, MDSException
    
    { 
        if (uChnl == null) {
        	throw new IllegalArgumentException("MDSClob not updatable");
        }
        if (ustate > MCLOB_IDLE) {
        	throw new IllegalStateException("MDSClob busy");
        }
        this.execUpdateMDS(inReader);
	    return;
    }
    
    /**
     * Copies Clob data from a source MDSClob instance
     *  to the current instance as an update
     * <i>return</i> - void
     */
    public synchronized void updateMDS(MDSClob inMClob) throws IllegalArgumentException, 
    IllegalStateException, IOException, SQLException, MDSException
    
    { 
        Reader inReader = null;
        
        if (inMClob == this) {
            throw new IllegalArgumentException("Cannot update MDSClob from itself");
        }
        if (uChnl == null) {
            throw new IllegalArgumentException("MDSClob not updatable");
        }
        if (ustate > MCLOB_IDLE) {
            throw new IllegalStateException("MDSClob busy");
        }
        inReader = inMClob.getReader();
        this.execUpdateMDS(inReader);
        return;
    }
    

    /**
     * Returns the MDSClob read Reader, or null for a null column
     * _return_ - a Reader object
     * @param None
     */
    public synchronized Reader getReader() throws IllegalArgumentException, 
    IllegalStateException, IOException, MDSException
    
    {   
        Reader r;
        
        if (state > MCLOB_IDLE) {
        	throw new IllegalStateException("MDSClob busy");
        }
        if((options & 1) != 0) {
        	if(owner.isNull(colOrd))
        		return null;
        }
        // State is set before reset so the read channel's reset sees an active state and reopens a
        // channel closed by an earlier Reader.
        state = MCLOB_MTOR;
        rChnl.reset();
        r = Channels.newReader(rChnl, lobCharSet());
        return r;
    }
    
    /**
     * Returns a MDSClob write Writer
     * _return_ - a Writer object
     * @param None
     */
    public synchronized Writer getWriter() throws IllegalArgumentException, 
    IllegalStateException, IOException, MDSException
    
    {   
        Writer w;
        
        if (wChnl == null) {
        	throw new IllegalArgumentException("MDSClob not writable");
        }
        if (state > MCLOB_IDLE) {
        	throw new IllegalStateException("MDSClob busy");
        }
        // State goes to WTOM before wChnl.reset so a channel closed by an earlier complete or
        // purge can be reopened.
        state = MCLOB_WTOM;
        wChnl.reset();
        w = Channels.newWriter(wChnl, lobCharSet());
        // Lengths restart at 0 here; execCreateMDS accumulates into charLength from this point.
        length = 0L;
        charLength = 0;
        return w;
    }
    
    public synchronized Writer getUpdateWriter() throws IllegalArgumentException, 
    IllegalStateException, IOException, MDSException
    {
    	Writer w;
        
        if (uChnl == null) {
        	throw new IllegalArgumentException("MDSClob not updatable");
        }
        if (ustate > MCLOB_IDLE) {
        	throw new IllegalStateException("MDSClob busy");
        }
        // length of -1 means no create has completed; an update is allowed then only when the
        // column is nullable and currently null.
        if(length == -1) {
        	if(((options & 1) == 0) ||
        	   ((options & 1) != 0) && !(owner.isNull(colOrd)))
        	throw new IllegalStateException("Cannot Update an uninitialized MDSClob");
        }
        ustate = MCLOB_WTOM;
        uChnl.reset();
        w = Channels.newWriter(uChnl, lobCharSet());
        updLength = 0L;
        updCharLength = 0;
        return w;
    }
    
    public synchronized void purge(int chanSel, boolean clearOwner) throws IllegalStateException, IllegalArgumentException, IOException {
    	if(chanSel == MCLOB_CHL_STD) {
    	    if (wChnl == null) {
    	    	throw new IllegalArgumentException("MDSClob not writable");
    	    }
    	    wChnl.purge();
    	}
    	else if(chanSel == MCLOB_CHL_UPD) {
    	    if (uChnl == null) {
    	    	throw new IllegalArgumentException("MDSClob not updatable");
    	    }
    	    uChnl.purge();
    	}
    	else {
    		throw new IllegalArgumentException("invalid Channel selector type");
    	}
    	// clearOwner marks the column null only for nullable columns; otherwise the owner row is
    	// left unchanged.
    	if((clearOwner) && ((options & 1) != 0)) {
    		owner.setNull(colOrd);
    	}
    	return;
    }
    
	public MDSRTbl getOwner() {
		return owner;
	}

	public MDSDiagnostic getMdsDiag() {
		return mdsDiag;
	}

	public short getColOrd() {
		return colOrd;
	}
	
	public short getLobOrd() {
		return lobOrd;
	}
	
	public int getNtvDsc() {
		return ntvDsc;
	}

	public long length() {
		return length;
	}
	
	public int charLength() {
		return charLength;
	}
	
	/**
	 * Not synchronized, unlike the stream methods; the selector picks which count is set, standard
	 * or update.
	 */
	public void setCharLength(int chanSel, int charLen) throws IllegalArgumentException {
    	if(chanSel == MCLOB_CHL_STD) {
    	    if (wChnl == null) {
    	    	throw new IllegalArgumentException("MDSClob not writable");
    	    }
    	    this.charLength = charLen;
    	}
    	else if(chanSel == MCLOB_CHL_UPD) {
    	    if (uChnl == null) {
    	    	throw new IllegalArgumentException("MDSClob not updatable");
    	    }
    	    this.updCharLength = charLen;
    	}
    	else {
    		throw new IllegalArgumentException("invalid Channel selector type");
    	}
		return;
	}
	
	public int getOptions() {
		return options;
	}
	
	protected void setNotNull() {
		if((options & 1) != 0) {
			owner.setNotNull(colOrd);
		}
	}
	private String lobCharSet() {
		String charSet;
		
		// Without option 0x80 the owner's character set is used; with it, UTF-16 in the owner's
		// byte order.
		if((options & 0x80) == 0) {
			charSet = owner.charSet;
		}
		else {
			charSet = (owner.edsUsesUTF16LE() ? "UTF-16LE" : "UTF-16BE");
		}
		return charSet;
	}
	
	private void execCreateMDS(Reader inReader) throws IllegalArgumentException, 
    IllegalStateException, IOException, SQLException, MDSException

    {  
		Writer w = null;
		
		if(inReader == null) {
			throw new IllegalArgumentException("InputStream invalid");
		}
        try {
        	w = this.getWriter();
        	CharBuffer cb = CharBuffer.allocate(MDSInstance.mdsMaxTblRowLen / 2);
        	while(inReader.read(cb) != -1){
        		cb.flip();
        		charLength += cb.limit();
        		w.append(cb);
        		cb.clear();
        	}
        	// Bytes are assumed to be two per char, for example 1000 chars gives length 2000,
        	// whatever charset lobCharSet chose.
        	this.length = charLength * 2;
        	// Closing the Writer flushes through to wChnl.close, which completes the LOB and
        	// returns state to IDLE.
        	w.close();
        	w = null;
        	
        }
        finally {
        	// After a successful close the state is IDLE; any other state means an exception
        	// interrupted the copy, so the partial write is purged.
        	if(state != MCLOB_IDLE) {
        		this.wChnl.purge();
        	}
        	if(w != null) {
        		w.close();
        	}
            if(inReader != null) {
            	inReader.close();
            }
        }
	}
	
	private void execUpdateMDS(Reader inReader) throws IllegalArgumentException, 
    IllegalStateException, IOException, SQLException, MDSException

    {  
		Writer w = null;
		
		if(inReader == null) {
			throw new IllegalArgumentException("InputStream invalid");
		}
        try {
        	w = this.getUpdateWriter();
        	CharBuffer cb = CharBuffer.allocate(MDSInstance.mdsMaxTblRowLen / 2);
        	while(inReader.read(cb) != -1){
        		cb.flip();
        		updCharLength += cb.limit();
        		w.append(cb);
        		cb.clear();
        	}
        	// Update length follows the same rule as create: two bytes per character counted.
        	this.updLength = updCharLength * 2;
        	w.close();
        	w = null;
        	
        }
        finally {
        	if(ustate != MCLOB_IDLE) {
        		this.uChnl.purge();
        	}
        	if(w != null) {
        		w.close();
        	}
            if(inReader != null) {
            	inReader.close();
            }
        }
	}
}
