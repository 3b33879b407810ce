/*
 * Copies a Clob's whole content into a char array when constructed, then serves length,
 * getSubString, getCharacterStream and both position searches from that copy without reading the
 * source again. Positions are one-based. The ASCII stream getter, free and the ranged reader
 * getter throw SQLException, while writing methods change nothing and return 0 or null.
 */
package com.melvatra.jdbc;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

public class NvSerialClob implements Clob, Serializable, Cloneable {
	private char [] m_buffer;
	private long m_length;
	
	public NvSerialClob(Clob clob) throws SQLException{
		m_length = clob.length();
		// Sized once from the source length cast to int.
		m_buffer = new char[(int)m_length];
		BufferedReader bReader = new BufferedReader(clob.getCharacterStream());
		int nRead = 0;
		int nDone = 0;
		try{
			// Reads repeat until one returns no characters, each request limited to the space
			// still free; an empty clob requests 0 characters and stops after one read.
			do{
				nRead = bReader.read(m_buffer, nDone, (int)(m_length - nDone));
				nDone += nRead;
			} while(nRead > 0);
		}
		catch(IOException e){
			throw new SQLException("SerialClob: " + e.getMessage());
		}
	}
	
	public InputStream getAsciiStream() throws SQLException {
		throw new SQLException(ErrorMessage.getErrorMessage("OPERATION_NOT_SUPPORTED"));
	}

	public Reader getCharacterStream() throws SQLException {
		// A new reader over the same buffer on each call, always starting at the first character.
		return new CharArrayReader(m_buffer);
	}

	public String getSubString(long pos, int length) throws SQLException {
		// Positions are one-based here: pos 1 with length 4 returns the first four characters.
		if(pos < 1  || length > m_length || (pos - 1 + length) > m_length)
			throw new SQLException(ErrorMessage.getErrorMessage("INVALID_ARGUMENTS"));
		// The String is built from a copy of the chosen range, so callers cannot alter the buffer
		// through it.
		return new String(m_buffer, (int)pos - 1, length);
	}

	public long length() throws SQLException {
		return m_length;
	}

	public long position(String pattern, long start) throws SQLException {
		if((start < 0) || (start > m_length) || (start - 1 + pattern.length()) > m_length)
			throw new SQLException(ErrorMessage.getErrorMessage("INVALID_ARGUMENTS"));
	    int i = (int)start - 1;
	    char [] pattChars = pattern.toCharArray(); 
	    long nLength = pattChars.length;
	    if (start >= 0 && start <= m_length)
	    {
	        // An attempt begins only while the pattern fits between i and the end of the buffer;
	        // with buffer xyxyz, pattern xyz and start 1, attempts at index 0 and 1 fail and the
	        // one at index 2 matches, returning 3.
	        for (;i + nLength <= m_length;)
	        {
	            int j = 0;
                long n = i + 1;
	            for (;;)
	            {
	                if (pattChars[j++] != m_buffer[i++])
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
	    // -1 means no attempt matched from start onward.
	    return -1;
	}

	public long position(Clob pattern, long start) throws SQLException {
		// The pattern clob is read from position 1 in full, matching the one-based positions of
		// getSubString.
		return position(pattern.getSubString(1, (int)pattern.length()), start);
	}

	public int setString(long pos, String str) throws SQLException {
		// writing is not supported
		return 0;
	}

	public int setString(long pos, String str, int offset, int len) throws SQLException {
		// writing is not supported
		return 0;
	}

	public OutputStream setAsciiStream(long pos) throws SQLException {
		// writing is not supported
		return null;
	}

	public Writer setCharacterStream(long pos) throws SQLException {
		// writing is not supported
		return null;
	}

	public void truncate(long len) throws SQLException {
		// writing is not supported
	}

    public void free() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"free()"}, "S1C00");
    }

    public java.io.Reader getCharacterStream(long a0, long a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getCharacterStream()"}, "S1C00");
    }
}
