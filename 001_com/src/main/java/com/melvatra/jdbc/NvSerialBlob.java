/*
 * Copies a Blob's whole content into a byte array when constructed, then serves length, getBytes,
 * getBinaryStream and both position searches from that copy alone, never reading the source again.
 * Positions are one-based throughout. Writing methods change nothing and return 0 or null, while
 * free and the ranged stream getter throw a NOT_SUPPORTED SQLException.
 */
package com.melvatra.jdbc;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.sql.Blob;
import java.sql.SQLException;

public class NvSerialBlob implements Blob, Serializable, Cloneable{
	private byte [] m_buffer;
	private long m_length;
	
	public NvSerialBlob(Blob blob) throws SQLException{
		m_length = blob.length();
		// The array is sized once from the source length cast to int, and no later method resizes
		// it.
		m_buffer = new byte[(int)m_length];
		BufferedInputStream bStream = new BufferedInputStream(blob.getBinaryStream());
		int nRead = 0;
		int nDone = 0;
		try{
			// Each read asks only for the space still left, so a stream that delivers in chunks
			// fills the buffer in order; for an empty blob the requested length is 0, read returns
			// 0 and the loop ends at once.
			do{
				nRead = bStream.read(m_buffer, nDone, (int)(m_length - nDone));
				nDone += nRead;
			} while(nRead > 0);
		}
		catch(IOException e){
			throw new SQLException("SerialBlob: " + e.getMessage());
		}
	}
	
	public InputStream getBinaryStream() throws SQLException {
		// Every call gets a fresh stream positioned at the first byte of the shared buffer.
		return new ByteArrayInputStream(m_buffer);
	}

	public byte[] getBytes(long pos, int length) throws SQLException {
		// Positions are one-based here: pos 1 with length 4 copies the first four bytes.
		if(pos < 1  || length > m_length || (pos - 1 + length) > m_length)
			throw new SQLException(ErrorMessage.getErrorMessage("INVALID_ARGUMENTS"));
		byte [] bytes = new byte[length];
		System.arraycopy(m_buffer, (int)(pos - 1), bytes, 0, length);
		return bytes;
	}

	public long length() throws SQLException {
		return m_length;
	}

	public long position(Blob pattern, long start) throws SQLException {
		// The pattern blob is read from position 1, matching the one-based positions of getBytes.
		return position(pattern.getBytes(1, (int)pattern.length()), start);
	}

	/**
	 * Search tries each start in turn: with buffer bytes abcab, pattern ab and start 3, the
	 * attempt at index 2 fails on c, the next at index 3 matches both bytes and returns 4.
	 */
	public long position(byte[] pattern, long start) throws SQLException {
		if((start < 0) || (start > m_length) || (start - 1 + pattern.length) > m_length)
			throw new SQLException(ErrorMessage.getErrorMessage("INVALID_ARGUMENTS"));
	    int i = (int)start - 1;
	    long nLength = pattern.length;
	    if (start >= 0 && start <= m_length)
	    {
	        for (;i + nLength <= m_length;)
	        {
	            int j = 0;
                long n = i + 1;
	            for (;;)
	            {
	                if (pattern[j++] != m_buffer[i++])
	                {
	                    // resume one position after the start of this attempt
	                    i = (int)n;
	                    break;
	                }
	                if (j == nLength)
	                    return n;
	            }
	        }

	    }
	    return -1;
	}

	public int setBytes(long pos, byte[] bytes) throws SQLException {
		// writing is not supported
		return 0;
	}

	public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException {
		// writing is not supported
		return 0;
	}

	public OutputStream setBinaryStream(long pos) throws SQLException {
		// writing is not supported
		return null;
	}

	public void truncate(long len) throws SQLException {
		// writing is not supported
	}

    public void free() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"free()"}, "S1C00");
    }

    public java.io.InputStream getBinaryStream(long a0, long a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getBinaryStream()"}, "S1C00");
    }
}
