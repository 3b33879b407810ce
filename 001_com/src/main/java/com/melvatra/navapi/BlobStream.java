/*
 * Adapts the cursor's nvIoStreamRead to an InputStream. Both read methods call prepareChunk, which
 * fetches a new chunk through readNextChunk only when m_bNeedMoreBytes is set. That happens at
 * first use and each time m_indexOfNextByte reaches the end of m_buffer. m_bEndOfStream, set by
 * close or at the end of data, makes every later read return -1.
 */
package com.melvatra.navapi;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * Reads a BLOB from the row cursor in chunks of CHUNK_SIZE bytes. A chunk shorter than CHUNK_SIZE
 * marks the last one, and a null or empty chunk ends the stream at once. After either, the cursor
 * is not read again.
 */
public class BlobStream extends InputStream{

    static final int CHUNK_SIZE = 32768;

    private RowCur m_rowCur = null;

    private byte[] m_buffer = null;
    private int m_indexOfNextByte = 0;
    private boolean m_bEndOfStream = false;
    /**
     * Starts true so that the first read fetches the first chunk.
     */
    private boolean m_bNeedMoreBytes = true;
    private boolean m_bLastChunkRead = false;
    
    public BlobStream(RowCur rowCur)
    {
        m_rowCur = rowCur;
    }
    public void destroy() throws SQLException {
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (b == null) {
            throw new NullPointerException();
        }
        else if ((off < 0) || (off > b.length) || (len < 0) ||
                   ((off + len) > b.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }
        else if (len == 0) {
            return 0;
        }
        try {
            int nBytesRead = 0;
            int nBytesAvailableInBuffer;
            int nBytesToCopy;
            // One call can span chunks: asking a fresh stream for 40000 bytes copies 32768 from
            // the first chunk, fetches the next and takes up to 7232 from it; if that chunk holds
            // only 1000 bytes, the call returns 33768.
            while (len > 0 && prepareChunk()) {
                nBytesAvailableInBuffer = m_buffer.length - m_indexOfNextByte;
                nBytesToCopy = min(nBytesAvailableInBuffer, len);
                System.arraycopy(m_buffer, m_indexOfNextByte, b, off, nBytesToCopy);
                nBytesRead += nBytesToCopy;
                len -= nBytesToCopy;
                off += nBytesToCopy;
                
                m_indexOfNextByte += nBytesToCopy;
                if (m_indexOfNextByte >= m_buffer.length) {
                    m_bNeedMoreBytes = true;
                }
            }
            
            // -1 comes back only when no byte was copied, so a short final read still reports its
            // bytes first.
            if (nBytesRead == 0) {
                return -1;
            }
            else {
                return nBytesRead;
            }
        }
        catch (SQLException e) {
            // Only the message is kept; the SQLException's state and code are dropped.
            throw new IOException(e.getMessage());
        }
    }

    public int read() throws IOException {
        try {
            if (!prepareChunk()) {
                return -1;
            }
            
            // Masking keeps the result in 0..255, so a stored 0xFF byte is not mistaken for -1 at
            // end of stream.
            int b = m_buffer[m_indexOfNextByte] & 0xFF;
            m_indexOfNextByte++;
            if (m_indexOfNextByte >= m_buffer.length) {
                m_bNeedMoreBytes = true;
            }
            return b;
        }
        catch (SQLException e) {
            throw new IOException(e.getMessage());
        }
    }

    public int available() throws IOException {
        return 0;
    }

    /**
     * Does not touch the cursor; it only makes later reads return -1.
     */
    public void close() {
        m_bEndOfStream = true;
    }

    public boolean markSupported() {
        return false;
    }

    public long write(byte[] buf, long bufLen, long writtenLen) throws SQLException {
        return 0;
    }

    public void seek(long arg1, int arg2) throws SQLException {

    }
    
    private boolean readNextChunk() throws SQLException 
    {        
        // After a short chunk, the next fetch ends the stream without calling the cursor again.
        if (m_bLastChunkRead) {
            m_bEndOfStream = true;
            return false;
        }
                
        m_buffer = m_rowCur.nvIoStreamRead(CHUNK_SIZE);
        if (m_buffer == null || m_buffer.length == 0) {
            m_bEndOfStream = true;
            return false;
        }
                
        if (m_buffer.length < CHUNK_SIZE) {
            m_bLastChunkRead = true;
        }
        
        m_indexOfNextByte = 0;
        m_bNeedMoreBytes = false;
        return true;        
    }
    
    // Make sure that we have a chunk of buffer to read from
    // and if so return true, otherwise return false.
    private boolean prepareChunk() throws SQLException 
    {
        if (m_bEndOfStream) {
            return false;
        }
        
        if (m_bNeedMoreBytes) {
            if (!readNextChunk()) {
                // eof
                return false;
            }
        }
        
        return true;
    }
    
    private final int min(int a, int b) {
        return (a < b) ?  a : b;
    }

}
