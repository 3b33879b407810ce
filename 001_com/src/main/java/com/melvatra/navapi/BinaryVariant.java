/*
 * Holds one BINARY or VARBINARY value as a byte array and converts it for the JDBC getters and for
 * the wire format. The setters and readData keep m_width as the byte count and m_size as the
 * encoded size. For VARBINARY the size is four bytes larger, because writeData writes a four-byte
 * length ahead of the bytes and readData reads it back. The text getters work on the hexadecimal
 * form from Utils.getHexadecimal rather than on the raw bytes.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.jdbc.NvSQLWarning;
import com.melvatra.jdbc.Utils;

import java.sql.SQLException;
import java.sql.Types;

public class BinaryVariant extends Variant {

    /**
     * The array passed to setBytes or setObject is stored directly, so changes the caller later
     * makes to it show through.
     */
    Object m_data;

    public BinaryVariant(int union) {
        super(union);
    }


    /**
     * Only stores the three metrics; it neither allocates nor checks m_data.
     */
    public void initilize(int scale, int width, int size) throws SQLException
    {
        m_scale = scale;
        m_width = width;
        m_size = size;
    }

    public String getString() throws SQLException {
        if (isNull()) {
            return null;
        }
        return (Utils.getHexadecimal((byte[]) m_data));
    }

    public byte[] getBytes() throws SQLException {
        if (isNull()) {
            return null;
        }
        return (byte[])m_data;
    };

    public void setBytes(byte [] arg) throws SQLException {
        if (arg == null) {
            throw NvSQLWarning.createSQLException("VAR_NULL_ARG", null, null);
        }
        m_data = arg;
        m_width = ((byte[])m_data).length;
        // For example, a 10-byte array gives width 10 and size 14 as VARBINARY, or width 10 and
        // size 10 as BINARY.
        m_size = (m_id == Types.VARBINARY) ? (m_width + 4) : m_width;
        return;
    }

    public java.io.InputStream getAsciiStream() throws SQLException {
        if (isNull()) {
            return null;
        }

        // The stream carries the ASCII bytes of the hexadecimal text, not the stored bytes.
        String str = getString();
        try {
            byte[] b = str.getBytes("ASCII");
            return new java.io.ByteArrayInputStream(b);
        } catch (java.io.UnsupportedEncodingException e) {
            //The string getBytes() call represents the char as byte without encoding
            String s = (String) m_data;
            byte[] b = s.getBytes();
            java.io.ByteArrayInputStream stream = new java.io.ByteArrayInputStream(b);
            Object[] args = new Object[1];
            args[1] = "ASCII";
            throw NvSQLWarning.createNvSQLWarning(
                    "USING_DEFAULT_ENC", args, null, stream);
        }
    }

    public java.io.InputStream getBinaryStream() throws SQLException {
        if (isNull()) {
            return null;
        }

        return(new java.io.ByteArrayInputStream((byte[])m_data));
    }

    public java.io.InputStream getUnicodeStream() throws SQLException {
        if (isNull()) {
            return null;
        }

        // Same hexadecimal text as getAsciiStream, encoded as UTF-8 instead.
        String str = getString();
        try {
            byte[] b = str.getBytes("UTF8");
            return new java.io.ByteArrayInputStream(b);
        } catch (java.io.UnsupportedEncodingException e) {
            throw NvSQLWarning.createSQLException(
                "VARCONVERT_ERROR",
                getConvertArgs("getUnicodeStream"), null);
        }
    }

    public void setBinaryStream(java.io.InputStream x, int length)
             throws SQLException
    {
        // The buffer and width are sized from length; reads repeat until length bytes arrive or the stream ends.
        m_data = new byte[length];
        try {
            int off = 0;
            while (off < length) {
                int n = x.read((byte[]) m_data, off, length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        } catch (java.io.IOException e) {
            throw new SQLException(e.getMessage(),"",0);
        }
        m_scale = 0;
        m_width = length;
        m_size = (m_id == Types.VARBINARY) ? (m_width + 4) : m_width;
    }


    public Object getObject() throws SQLException {
        if (isNull()) {
            return null;
        }
        return m_data;
    }

    public void setObject(Object arg) throws SQLException
    {
        if(arg == null) {
            throw NvSQLWarning.createSQLException("VAR_NULL_ARG", null, null);
        }

        // A byte[] is stored as given; a String is encoded with m_serverEncoding when that is set,
        // otherwise with the platform default charset; any other type returns without changing the
        // value.
        if (arg instanceof byte[])
        {
            m_data = arg;
            int len = ((byte [])m_data).length;
            if (m_id == Types.VARBINARY) {
                initilize(0,len,len+4);
            } else {
                initilize(0,len,len);
            }
            return;
        }

        //convert to binary if string
        if (arg instanceof String)
        {
           try {
               if(m_serverEncoding != null) {
                   m_data = ((String)arg).getBytes(m_serverEncoding);
               } else {
                   m_data = ((String)arg).getBytes();
               }
               int len = ((byte [])m_data).length;
                if (m_id == Types.VARBINARY) {
                    initilize(0,len,len+4);
                } else {
                    initilize(0,len,len);
                }
            } catch(java.io.UnsupportedEncodingException e) {
                //Should not happen.
            }
        }
    }


   /*
    *  for type stuff
    */

    public int getPrecision() {
        // Precision and display size are both the stored byte count.
        return(m_width);
    }

    public int getDisplaySize() {
        return(m_width);
    }

    public String getTypeName() {
        // Any type id other than VARBINARY or BINARY yields null.
        switch(getTypeId()) {
            case Types.VARBINARY:
                return ("VARBINARY");

            case Types.BINARY:
                return ("BINARY");
        }
        return (null);
    }

    public void readData(DynFile in) throws SQLException {
        // For VARBINARY the width is read from the four-byte prefix first; for BINARY, m_width
        // must already be set, for example by initilize, because it fixes how many bytes are read.
        if (m_id == Types.VARBINARY) {
            m_width = Utils.readIntFromStream(in);
            m_size = m_width + 4;
        }
        m_data = in.dynfGetBytes(m_width);
    }

    public void writeData(DynFile out) throws SQLException {
        if(m_id == Types.VARBINARY) {
            Utils.writeIntToStream(m_width, out);
        }
        // A null value is written as zero bytes.
        out.dynfPutBytes((byte[]) m_data, m_data != null ? ((byte[]) m_data).length : 0);
    }

    public String getClassName() {
        // Returns the JVM name of byte[], which is "[B".
        byte[] b = new byte[0];
        return(b.getClass().getName());
    }
}
