package com.melvatra.navapi;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;

/**
 * Presents a character Reader as a byte stream. ASCII mode gives one byte per char, and chars that
 * ASCII cannot map become '?'. Otherwise each char becomes two big-endian UTF-16 bytes.
 * m_iPendingByte holds the second byte of a char that did not fit, or -1 when there is none.
 */
public class BlobReaderInputStream extends InputStream {
    private Reader m_reader;
    private boolean m_isAsciiStream;
    int m_iPendingByte = -1;
    
    public BlobReaderInputStream(Reader reader, boolean isAsciiStream) {
        m_reader = reader;
        m_isAsciiStream = isAsciiStream;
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

            if (!m_isAsciiStream) {
                return readUnicode(b, off, len);
            }
            
            // At most len chars are read, since ASCII yields one byte per char.
            char[] cBuf = new char[len];
            int iCharsRead = m_reader.read(cBuf);
            if (iCharsRead <= 0) {
                return iCharsRead;
            }
            
            byte[] bBuf = new String(cBuf, 0, iCharsRead).getBytes("ASCII");
            int iBytesToRead = min(bBuf.length, len); 
            System.arraycopy(bBuf, 0, b, off, iBytesToRead);
            return iBytesToRead; 
    }
    
    private int readUnicode(byte[] b, int off, int len) throws IOException {
        int iBytesRead = 0;
        
        // If we have a byte pending from the previous Read perform it.
        if (m_iPendingByte != -1) {
            b[off] = (byte) m_iPendingByte;
            off++;
            len--;
            iBytesRead++;
            m_iPendingByte = -1;
            if (len == 0) {
                // We haven't read from the reader, but here we are reading
                // from user's buffer. This is why we shouldn't return -1 if
                // reader reached its end, because not all of user's buffer
                // is filled.
                return iBytesRead;
            }
        }
        
        // temmporary buffer (+1 in case we have an odd number of characters
        // and we need to store one char in the next iteration). 
        char[] cBuf = new char[(len / 2) + ((len % 2 == 1) ? 1 : 0)];
            
        // Asks for at most ceil(len/2) chars. For example, len 5 reads up to 3 chars, which is 6
        // bytes; the sixth byte is kept pending.
        int iCharsRead = m_reader.read(cBuf);
        if (iCharsRead <= 0) {
            // If a pending byte was already copied, its count is returned instead of the reader's
            // -1, so that byte is not lost at end of stream.
            return (iBytesRead > 0 ? iBytesRead : iCharsRead);
        }        
        
        byte[] bBuf = new byte[iCharsRead * 2];
        for (int i = 0; i < iCharsRead; i++) {
            bBuf[2 * i] = (byte) (cBuf[i] >> 8);
            bBuf[2 * i + 1] = (byte) cBuf[i];
        }

        // If the reader returned an odd number of characters the we will not be able fill
        // the user's buffer. In this case return as many bytes as we have.
        int iBytesToRead = min(bBuf.length, len);
        System.arraycopy(bBuf, 0, b, off, iBytesToRead);   
        if (bBuf.length > iBytesToRead) {
            // there is one more byte from this character that we haven't
            // been able to fit in user's buffer.
            m_iPendingByte = bBuf[bBuf.length - 1] & 0xFF; // get a Java byte from C-like byte
        }
        return iBytesToRead + iBytesRead; 
    }

    public int read() throws IOException {
        if (!m_isAsciiStream) {
            return readUnicode();
        }
        
        int iChar = m_reader.read();
        if (iChar == -1) {
            return iChar;
        }
        byte[] bytes = String.valueOf((char)iChar).getBytes("ASCII");
        return bytes[0];
    }
    
    private int readUnicode() throws IOException {
        if (m_iPendingByte != -1) {
            int iByte = m_iPendingByte;
            m_iPendingByte = -1;
            return iByte;
        }
        
        int iChar = m_reader.read();
        if (iChar == -1) {
            return iChar;
        }
        

        // The second byte is kept for the next call. For example, 'A' returns 0x00 now and 0x41
        // next.
        m_iPendingByte = iChar & 0xFF;
        return (iChar >> 8) & 0xFF;
    }

    public int available() throws IOException {
        // Always reports 0, so callers must read until -1.
        return 0;
    }

    public void close() throws IOException {
        m_reader.close();
    }

    public boolean markSupported() {
        return false;
    }
    /**
     * write and seek do nothing.
     */
    public long write(byte[] buf, long bufLen, long arg) throws SQLException {
        return 0;
    }
    public void seek(long arg1, int arg2) throws SQLException {
    }
      private final int min(int a, int b) {
        return (a < b) ?  a : b;
    }   
}
