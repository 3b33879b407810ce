/*
 * Moves one large binary column value between JDBC sources or targets and a pair of buffers
 * exchanged with native methods through read and write channels. The create, update and stream
 * methods first check that the blob is writable or updatable and not busy. They then set state or
 * ustate before resetting a channel, pump bytes through tBuf or uBuf, and count them in length or
 * updLength. The read channel and the standard write channel share tBuf and the state field, so
 * reading and creating cannot run at once, while updates use uBuf, uChnl and ustate on their own.
 * Channel close, complete and purge put the matching state back to idle, and option bit 1 ties
 * null handling to the owning table.
 */
package com.ibm.nex.xdsref.jmr;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.sql.Blob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MDSBlob {

	public static final String COPYRIGHT = 
	"\u00a9 Copyright Example Vendor 2008, 2009";		

	private MDSRTbl owner;
	private MDSDiagnostic mdsDiag;
	/**
	 * Descriptor handed to every native channel call through getNtvDsc.
	 */
	private int ntvDsc;
	/**
	 * Byte count of the standard value; -1 means never set, which getUpdateStream rejects unless
	 * bit 1 is set and the owner reports the column null.
	 */
	protected long length;
	protected long updLength;
	private short colOrd;
	private short lobOrd;
	/**
	 * state guards the channels on tBuf and ustate guards the update channel; any value above
	 * MBLOB_IDLE means busy.
	 */
	protected int state;
	protected int ustate;
	private int options;
	private ByteBuffer tBuf;
	private ByteBuffer uBuf;
	private MDSBlobReadChnl rChnl;
	private MDSBlobWriteChnl wChnl;
	private MDSBlobWriteChnl uChnl;

	public static final int MBLOB_INIT   = 0;
	public static final int MBLOB_IDLE   = 1;
	public static final int MBLOB_JTOM   = 2;
	/**
	 * MBLOB_ACTV shares the value 2 with MBLOB_JTOM; the channels' reset methods let a closed
	 * channel reopen only while the matching state is at or above it.
	 */
	public static final int MBLOB_ACTV   = 2;
	public static final int MBLOB_MTOJ   = 3;
	public static final int MBLOB_OTOM   = 4;
	public static final int MBLOB_MTOI   = 5;
	public static final int MBLOB_CHL_STD = 1;
	public static final int MBLOB_CHL_UPD = 2;

	protected MDSBlob(MDSRTbl owner, ByteBuffer sB, ByteBuffer uB, 
		int colopts, short lobord, short colord) {
		super();

		this.owner = owner;
		this.lobOrd = lobord;
		this.colOrd = colord;
		this.state = MBLOB_INIT;
		this.ustate = MBLOB_INIT;
		length = -1;
		updLength = -1;
/*
 * Use native byte order, as the buffer is shared with native code
 */
		sB.order(ByteOrder.nativeOrder());
		tBuf = sB;
		options = colopts; 
		// The read channel and the standard write channel both take sB as their own buffer, so
		// reads into tBuf and writes from tBuf take their shared-buffer paths without a copy.
		rChnl = new MDSBlobReadChnl(this, MBLOB_CHL_STD, sB);

/*
 * Create Write and Write To Update channels unless the owner is read-only
 */
		if (owner.getType() != 1) {
			wChnl = new MDSBlobWriteChnl(this, MBLOB_CHL_STD, sB);
			uBuf = uB;
			uChnl = new MDSBlobWriteChnl(this, MBLOB_CHL_UPD, uB);
		}

	}

	public synchronized void createMDS(ResultSet inRow, int colnum) 
		throws IllegalArgumentException, IllegalStateException,
		IOException, SQLException, MDSException {

		Blob inBlob = null;
		InputStream inStream = null;

		if (wChnl == null)
			throw (new IllegalArgumentException("MDSBlob not writable"));
		if (state > MBLOB_IDLE)
			throw (new IllegalStateException("MDSBlob busy"));

		// Option bit 0x40 reads the column as a binary stream instead of through a Blob; with bit
		// 1 set, a SQL NULL marks the column null in the owner and loads nothing.
		if ((options & 0x40) == 0) { 
			inBlob = inRow.getBlob(colnum);
			if ((options & 1) != 0) {
				if (inRow.wasNull()) {
					owner.setNull(colOrd);
					return;
				}
			}
			inStream = inBlob.getBinaryStream();
		} else {
			inStream = inRow.getBinaryStream(colnum);
			if ((options & 1) != 0) {
				if (inRow.wasNull()) {
					owner.setNull(colOrd);
					return;
				}
			}
		}
		execCreateMDS(inStream);
	}

	public synchronized void createMDS(Blob inBlob) 
		throws IllegalArgumentException, IllegalStateException,
		IOException, SQLException, MDSException {

		InputStream inStream = null;

		if (wChnl == null)
			throw (new IllegalArgumentException("MDSBlob not writable"));
		if (state > MBLOB_IDLE)
			throw (new IllegalStateException("MDSBlob busy"));
		inStream = inBlob.getBinaryStream();
		execCreateMDS(inStream);
		return;
	}

	public synchronized void createMDS(InputStream inStream) 
		throws IllegalArgumentException, IllegalStateException,
		IOException, SQLException, MDSException {

		if (wChnl == null)
			throw (new IllegalArgumentException("MDSBlob not writable"));
		if (state > MBLOB_IDLE)
			throw (new IllegalStateException("MDSBlob busy"));
		execCreateMDS(inStream);
		return;
	}

	public synchronized void createMDS(MDSBlob inMBlob) 
		throws IllegalArgumentException, IllegalStateException,
		IOException, SQLException, MDSException {

		InputStream inStream = null;

		// Copying from itself is refused: getInputStream would mark this blob busy, and both sides
		// would use tBuf.
		if (inMBlob == this)
			throw (new IllegalArgumentException("Cannot create MDSBlob from itself"));
		if (wChnl == null)
			throw (new IllegalArgumentException("MDSBlob not writable"));
		if (state > MBLOB_IDLE)
			throw (new IllegalStateException("MDSBlob busy"));
		inStream = inMBlob.getInputStream();
		execCreateMDS(inStream);
		return;
	}

	public synchronized void createJDBC(PreparedStatement outRow, int colnum) 
		throws IllegalArgumentException, IllegalStateException, 
		IOException, SQLException, MDSException { 

		if (state > MBLOB_IDLE)
			throw (new IllegalStateException("MDSBlob busy"));

/*
 * Check for null specification
 */
		if ((options & 1) != 0) {
			if (owner.isNull(colOrd)) {
				// The null type follows bit 0x40: LONGVARBINARY for stream columns, BLOB
				// otherwise.
				outRow.setNull(colnum, (((options & 0x40) != 0) ?
					java.sql.Types.LONGVARBINARY : java.sql.Types.BLOB));
				return;
			}
		}
		// getInputStream leaves state at MBLOB_MTOI, so this blob stays busy until the driver
		// closes the stream it was given.
		outRow.setBinaryStream(colnum, getInputStream(), (int)length);
	}

	public synchronized void createJDBC(Blob outBlob) 
		throws IllegalArgumentException, IllegalStateException, 
		IOException, SQLException, MDSException {

		OutputStream outStream = null;
		WritableByteChannel outChnl = null;

		if (state > MBLOB_IDLE)
			throw (new IllegalStateException("MDSBlob busy"));
/*
 * Check for null specification
 */
		if ((options & 1) != 0) {
			if (owner.isNull(colOrd)) {
				return;
			}
		}
/*
 * Write through the Blob's own stream, starting at the first byte
 */
		outStream = outBlob.setBinaryStream(1);
		outChnl = Channels.newChannel(outStream);
		// state must be set before rChnl.reset(), because reset throws on a closed channel while
		// state is below MBLOB_ACTV.
		state = MBLOB_MTOJ;
		rChnl.reset();

		try {

			// Because tBuf is the read channel's own buffer, each read refills it in place from
			// position 0 and returns the native count; the call after the end returns -1.
			while (rChnl.read(tBuf) != -1) {
				tBuf.flip();
				while (tBuf.hasRemaining())
					outChnl.write(tBuf);
				tBuf.clear();
			}
		} 
		finally {
			// Closing the wrapping channel also closes the Blob's stream; closing rChnl returns
			// state to MBLOB_IDLE.
			if (outChnl != null) {
				outChnl.close();
			}
			else if (outStream != null) {
				outStream.close();
			}
			if (state == MBLOB_MTOJ)
				rChnl.close();
		}
		return;
	}

	public synchronized void updateMDS(ResultSet inRow, 
		int colnum) throws IllegalArgumentException, IllegalStateException,
		IOException, SQLException, MDSException {

		Blob inBlob = null;
		InputStream inStream = null;

		if (uChnl == null)
			throw (new IllegalArgumentException("MDSBlob not updatable"));
		if (ustate > MBLOB_IDLE)
			throw (new IllegalStateException("MDSBlob busy"));

		// Same null and 0x40 handling as createMDS(ResultSet), but the bytes go through uBuf and
		// the update channel under ustate.
		if ((options & 0x40) == 0) { 
			inBlob = inRow.getBlob(colnum);
			if ((options & 1) != 0) {
				if (inRow.wasNull()) {
					owner.setNull(colOrd);
					return;
				}
			}
			inStream = inBlob.getBinaryStream();
		} else {
			inStream = inRow.getBinaryStream(colnum);
			if ((options & 1) != 0) {
				if (inRow.wasNull()) {
					owner.setNull(colOrd);
					return;
				}
			}
		}
		execUpdateMDS(inStream);
	}

	public synchronized void updateMDS(Blob inBlob) 
		throws IllegalArgumentException, IllegalStateException,
		IOException, SQLException, MDSException {

		InputStream inStream = null;

		if (uChnl == null)
			throw (new IllegalArgumentException("MDSBlob not updatable"));
		if (ustate > MBLOB_IDLE)
			throw (new IllegalStateException("MDSBlob busy"));
		inStream = inBlob.getBinaryStream();
		execUpdateMDS(inStream);
	}

	public synchronized void updateMDS(InputStream inStream) 
		throws IllegalArgumentException, IllegalStateException,
		IOException, SQLException, MDSException {

		if (uChnl == null)
			throw (new IllegalArgumentException("MDSBlob not updatable"));
		if (ustate > MBLOB_IDLE)
			throw (new IllegalStateException("MDSBlob busy"));
		execUpdateMDS(inStream);
	}

	public synchronized void updateMDS(MDSBlob inMBlob) 
		throws IllegalArgumentException, IllegalStateException,
		IOException, SQLException, MDSException {

		InputStream inStream = null;

		if (inMBlob == this)
			throw (new IllegalArgumentException("Cannot update MDSBlob from itself"));
		if (uChnl == null)
			throw (new IllegalArgumentException("MDSBlob not updatable"));
		if (ustate > MBLOB_IDLE)
			throw (new IllegalStateException("MDSBlob busy"));
		inStream = inMBlob.getInputStream();
		execUpdateMDS(inStream);
		return;
	}

	public synchronized InputStream getInputStream() 
		throws IllegalArgumentException, IllegalStateException,
		IOException, MDSException {

		ReadableByteChannel r;

		if (state > MBLOB_IDLE)
			throw (new IllegalStateException("MDSBlob busy"));
		// For a null column it returns null and leaves state unchanged.
		if ((options & 1) != 0) {
			if (owner.isNull(colOrd))
				return null;
		}
/*
 * Establish requester and reset channel
 */
		state = MBLOB_MTOI;
		rChnl.reset();
		r = rChnl;
		return Channels.newInputStream(r);
	}

	public synchronized OutputStream getOutputStream() 
		throws IllegalArgumentException, IllegalStateException,
		IOException, MDSException {

		WritableByteChannel w;

		if (wChnl == null)
			throw (new IllegalArgumentException("MDSBlob not writable"));
		if (state > MBLOB_IDLE)
			throw (new IllegalStateException("MDSBlob busy"));

		// Set before wChnl.reset() so reset accepts a channel closed by an earlier complete or
		// purge; closing the returned stream calls complete, which returns state to idle and marks
		// the column not null.
		state = MBLOB_OTOM; 
		wChnl.reset();
		w = wChnl;
		OutputStream outputStream = Channels.newOutputStream(w);
		length = 0;
		return outputStream;
	}

	public synchronized OutputStream getUpdateStream() 
		throws IllegalArgumentException, IllegalStateException,
		IOException, MDSException {

		WritableByteChannel w;

		if (uChnl == null)
			throw (new IllegalArgumentException("MDSBlob not Updatable"));
		if (ustate > MBLOB_IDLE)
			throw (new IllegalStateException("MDSBlob busy"));
		// With length -1 and bit 1 set, this passes only when the owner reports the column null;
		// with bit 1 clear, it always throws.
		if (length == -1) {				// MDSBlob never set
			if ((options & 1) != 0) {
				if (!owner.isNull(colOrd))
					throw (new IllegalStateException("Cannot Update an uninitialized MDSBlob"));
			}
			else
				throw (new IllegalStateException("Cannot Update an uninitialized MDSBlob"));
		}

		ustate = MBLOB_OTOM; 
		uChnl.reset();
		w = uChnl;
		OutputStream outputStream = Channels.newOutputStream(w);
		updLength = 0;
		return outputStream;
	}

	public synchronized void purge(int sel, boolean setnull) 
		throws IllegalStateException, IllegalArgumentException, IOException {

		// sel picks MBLOB_CHL_STD or MBLOB_CHL_UPD; the chosen channel must still be open, or its
		// purge throws ClosedChannelException.
		if (sel == MBLOB_CHL_STD) {
			if (wChnl == null)
				throw (new IllegalStateException("MDSBlob not writable"));				
			wChnl.purge();
		}
		else if (sel == MBLOB_CHL_UPD) {
			if (uChnl == null)
				throw (new IllegalStateException("MDSBlob not updatable"));				
			uChnl.purge();
		}
		else
			throw (new IllegalArgumentException("invalid Channel selector type"));
		// setnull marks the column null only when bit 1 is set.
		if (setnull ) {
			if ((options & 1) != 0)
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
		return (length);
	}

	public int getOptions() {
		return (options);
	}

	/**
	 * Called by the write channel's complete, so a stored value clears the owner's null flag.
	 */
	protected void setNotNull() {
		if ((options & 1) != 0)
			owner.setNotNull(colOrd);
	}

	private void execCreateMDS(InputStream inStream)
		throws IllegalArgumentException, IllegalStateException,
		IOException, SQLException, MDSException {

		int wCnt;
		ReadableByteChannel inChnl = null;

		if (inStream == null)
			throw (new IllegalArgumentException("InputStream invalid"));
		try {
			inChnl = Channels.newChannel(inStream);
			// Set before wChnl.reset() because reset refuses a closed channel while state is below
			// MBLOB_ACTV.
			state = MBLOB_JTOM;
			wChnl.reset();
			length = 0;
			// Each block read into tBuf is written until drained, and length sums the counts
			// writeLob accepted. Example: input blocks of 10 and 5 bytes give length 15. An empty
			// input leaves length at 0, which complete still accepts.
			while (inChnl.read(tBuf) != -1) {
				tBuf.flip();
				while (tBuf.hasRemaining()) {
					wCnt = wChnl.write(tBuf);
					length += wCnt;
				}
				tBuf.clear();
			}
			wChnl.complete();
		}
		finally {
			// complete sets state to idle, so this purge runs only when an exception left state at
			// MBLOB_JTOM, discarding the partial value.
			if (state != MBLOB_IDLE)
				wChnl.purge();
			if (inChnl != null) {
				inChnl.close();
			}
		}
		return;
	}

	/**
	 * Mirrors execCreateMDS on uBuf, uChnl and updLength, guarded by ustate rather than state.
	 */
	private void execUpdateMDS(InputStream inStream)
		throws IllegalArgumentException, IllegalStateException,
		IOException, SQLException, MDSException {

		int wCnt;
		ReadableByteChannel inChnl = null;

		if (inStream == null)
			throw (new IllegalArgumentException("InputStream invalid"));
		try {
			inChnl = Channels.newChannel(inStream);
			ustate = MBLOB_JTOM;
			uChnl.reset();
			updLength = 0;
			while (inChnl.read(uBuf) != -1) {
				uBuf.flip();
				while (uBuf.hasRemaining()) {
					wCnt = uChnl.write(uBuf);
					updLength += wCnt;
				}
				uBuf.clear();
			}
			uChnl.complete();
		}
		finally {
			if (ustate != MBLOB_IDLE)
				uChnl.purge();
			if (inChnl != null) {
				inChnl.close();
			}
		}
		return;
	}

}
