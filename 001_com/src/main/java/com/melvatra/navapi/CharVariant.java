package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.jdbc.NvSQLWarning;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * This class represents a JDBC data buffer variant implementation.
 * It supports the following JDBC types: jdbcTypes::Char and
 * jdbcTypes::VarChar (jdbcTypes::LongVarChar is not supported).
 *
*/
public class CharVariant extends Variant
{

 /**
  * A boolean switch to control whether VARCHAR data is trimmed
  * of trailing spaces & SQL_NULL_DATA characters (\0).
  * By default the value is false and VARCHAR data is returned as is.
  */
static boolean bAisJdbcTrimStrings = false;
/**
 * A boolean switch to control whether trimmed all spaces  or leave one
 * space in empty fields.
*/
static boolean bAisJdbcTrimLeaveOneSpace = false;
/**
 * A boolean switch to control whether the CHAR & field is padded 
 * with spaces if its shorter then the length.
*/
static boolean bAisJdbcPadChars = false;

static
{
String val;

    try
    {
       val = System.getProperty("com.melvatra.aisJdbcTrimStrings");
       if (val != null && val.equalsIgnoreCase("true"))
           bAisJdbcTrimStrings = true;
    }
    catch (Exception e)
    {
    }

    try
    {
        val = System.getProperty("com.melvatra.aisJdbcTrimLeaveOneSpace");
        if (val != null && val.equalsIgnoreCase("true"))
            bAisJdbcTrimLeaveOneSpace = true;
     }
     catch (Exception e)
     {
     }

    try
    {
        val = System.getProperty("com.melvatra.aisJdbcPadChars");
        if (val != null && val.equalsIgnoreCase("true"))
            bAisJdbcPadChars = true;
    }
    catch (Exception e)
    {
    }
        
}

/** 
 * The actual data is stored as a String.
 */
Object m_data;

/*
 ****************************************
 **** Constructors **********************
 ****************************************
 */

/**
 * Constructor for CharVariant.
 * 
 * @param netId
 *            the JDBC net type id
 * 
 */
public CharVariant(int netId)
{
    super(netId);
    m_data = null;
}

/* Optimization */
public void initilize(int scale, int width, int size)
    throws SQLException
{
    m_scale = scale;
    m_width = width;
    m_size = size;
}
/*
 ****************************************
 **** Methods ***************************
 ****************************************
 */


public byte getByte() throws SQLException
{
    if (isNull())
        return 0;

return Byte.valueOf(trimRight((String) m_data));
}

public short getShort() throws SQLException
{
    if (isNull())
        return 0;

return Short.valueOf(trimRight((String)m_data));
}

public int getInt() throws SQLException
{
    if (isNull())
        return 0;

return Integer.valueOf(trimRight((String)m_data));
}

public long getLong() throws SQLException
{
    if (isNull())
        return 0;

return Long.valueOf(trimRight((String)m_data));
}

public float getFloat() throws SQLException
{
    if (isNull())
        return (float) 0.0d;

return Float.valueOf(trimRight((String)m_data));
}

public double getDouble() throws SQLException
{
    if (isNull())
        return 0.0;

return Double.valueOf(trimRight((String)m_data));
}

public BigDecimal getBigDecimal() throws SQLException
{
    if (isNull())
        return null;

    return new BigDecimal(trimRight((String) m_data));
}

public BigDecimal getBigDecimal(int scale) throws SQLException
{
    if (isNull())
        return null;

    String bds = trimRight((String)m_data);
    return new BigDecimal(bds).setScale(scale);
}

public boolean getBoolean() throws SQLException
{
    if (isNull())
        return false;

    String a = trimRight((String) m_data);
    Boolean b;
    if (a.equals("1"))
        b = Boolean.valueOf("true");
    else
        b = Boolean.valueOf("false");
    return b;
}

public String getString() throws SQLException
{
boolean bTrim = false;

    if (isNull())
        return null;
    
    // By default aisJdbcPadChar is false and CHAR fields are always trimmed.
    // When aisJdbcPadChar is true, CHAR fields are returned in full length
    // padded with spaces. VARCHAR fields are trimmed according to the
    // aisJdbcTrimStrings value.
    if (getTypeId() == java.sql.Types.CHAR)
    {
        if (bAisJdbcPadChars)
            bTrim = false;
        else
            bTrim = true;
    }
    else // VARCHAR
    {
        // For VARCHAR strings, aisJdbcTrimStrings controls whether the string
        // is trimmed of trailing spaces and Ctrl_Chars (\\u0000).
        if (bAisJdbcTrimStrings)
            bTrim = true;
    }

    if (bTrim)
    {
        String s = (String)m_data;
        int len = s.length();
        int origLen = len;
        char ca[] = s.toCharArray();

        while (len > 0 && (ca[len-1] == '\u0020' || ca[len-1] == '\u0000'))
        {
            len--;
        }

        if (bAisJdbcTrimLeaveOneSpace && len == 0)
            return "\u0020";

        if (len < origLen)
            return s.substring(0,len);
        else
            return s;
    }
    else
        return (String) m_data;
}

public void setString(String str) throws SQLException
{
    if (str == null)
    {
        throw NvSQLWarning.createSQLException("VAR_NULL_ARG",null,null);
    }

    m_data = str;

    m_scale = 0;
    m_width = str.length();
    m_size = m_width + 1;
}


public java.sql.Date getDate() throws SQLException
{
    if (isNull())
        return null;
    
    return java.sql.Date.valueOf((String)m_data);
}

public Time getTime() throws SQLException
{
    if (isNull())
        return null;
    return Time.valueOf((String)m_data);
}

public java.sql.Timestamp getTimestamp() throws SQLException
{
    if (isNull())
        return null;

    return Timestamp.valueOf((String) m_data);
}

public InputStream getAsciiStream() throws SQLException
{
    if (isNull())
        return null;


    String s_data = getString();

    try
    {
        byte[] array = s_data.getBytes("ASCII");
        return new ByteArrayInputStream(array);
    }
    catch (UnsupportedEncodingException ex)
    {
        byte[] array = ((String) m_data).getBytes();
        ByteArrayInputStream bais = new ByteArrayInputStream(array);
        Object[] args = new Object[1];
        args[1] = "ASCII";
        throw NvSQLWarning.createNvSQLWarning("USING_DEFAULT_ENC",args,null,bais);
    }
}

public InputStream getUnicodeStream() throws SQLException
{
    if (isNull())
        return null;

    String s_data = getString();

    try
    {
        byte[] array = s_data.getBytes("UTF8");
        return new ByteArrayInputStream(array);
    }
    catch (UnsupportedEncodingException ex)
    {
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", 
             getConvertArgs("getUnicodeStream"), null);
    }
}

public void setAsciiStream(InputStream inputStream, int length)
    throws SQLException
{

int len;
byte[] array = new byte[length];

    try
    {
        len = 0;
        int n;
        while (len < length && (n = inputStream.read(array, len, length - len)) > 0)
            len += n;
    }
    catch (java.io.IOException e)
    {
        throw new SQLException(e.getMessage(), "", 0);
    }

    try
    {
        m_data = new String(array, 0, len, "ASCII");
    }
    catch (UnsupportedEncodingException ex)
    {
        throw NvSQLWarning.createSQLException(ex);
    }

    m_scale = 0;
    m_width = ((String) m_data).length();
    m_size = m_width;

}

public void setUnicodeStream(InputStream inputStream, int length)
    throws SQLException
{

byte[] array = new byte[length];
int len;

    try
    {
        len = 0;
        int n;
        while (len < length && (n = inputStream.read(array, len, length - len)) > 0)
            len += n;
    }
    catch (java.io.IOException e)
    {
        throw new SQLException(e.getMessage(), "", 0);
    }

    try
    {
        m_data = new String(array, 0, len, "UnicodeBig");
    }
    catch (UnsupportedEncodingException ex)
    {
        throw NvSQLWarning.createSQLException(ex);
    }

    m_scale = 0;
    m_width = ((String) m_data).length();
    m_size = m_width + 1;

}

public void setCharacterStream(Reader reader, int length)
    throws SQLException
{

    char[] array = new char[length];
    int len;

    try
    {
        len = 0;
        int n;
        while (len < length && (n = reader.read(array, len, length - len)) > 0)
            len += n;
    }
    catch (java.io.IOException e)
    {
        throw new SQLException(e.getMessage(), "", 0);
    }

    m_data = new String(array, 0, len);
    m_scale = 0;
    m_width = ((String) m_data).length();
    m_size = m_width + 1;

}

public Object getObject() throws SQLException
{
    if (isNull())
        return null;

    return m_data;
}

public void setObject(Object obj) throws SQLException
{

    if (obj == null)
    {
        throw NvSQLWarning.createSQLException("VAR_NULL_ARG",null,null);
    }

    if (obj instanceof String)
    {
        m_data = (String) obj;
    }
    else if ((obj instanceof BigDecimal)
             || (obj instanceof Boolean)
             || (obj instanceof Integer)
             || (obj instanceof Long)
             || (obj instanceof Float)
             || (obj instanceof Double))
    {

        m_data = obj.toString();

    }
    else
    {

        return;

    }

    int len = ((String) m_data).length();

    if (getTypeId() == Types.VARCHAR)
        initilize(0, len, len + 1);
    else
        initilize(0, len, len);

}

public int getPrecision()
{
    return m_width;
}

public int getDisplaySize()
{
    return m_width;
}

public String getTypeName()
{

    switch (getTypeId())
    {
    case Types.CHAR:
        return "CHAR";

    case Types.VARCHAR:
        return "VARCHAR";

    }
    return null;
}

public void readData(DynFile dynf) throws SQLException
{


    switch (getTypeId())
    {
    case Types.CHAR: 
        // net id 28: fixed-length unicode text
        if (m_netId == 28)
            m_data = dynf.dynfGetUnicodeString(m_size);
        else
            m_data = dynf.dynfGetLongString();
        /* If necessary, pad the string with spaces */
        int dl = ((String) m_data).length();
        if (bAisJdbcPadChars && m_size > dl)
        {
        int i;
        byte bs[] = new byte[m_size - dl];
        for (i = 0; i < m_size - dl; i++)
            bs[i] = '\u0020';
        m_data = ((String)m_data).concat(new String(bs));
        }
        break; 
    case Types.VARCHAR: 
        // net id 32: varying-length unicode text
        if (m_netId == 32)
            m_data =  dynf.dynfGetVarUnicodeString4();
        else
            m_data =  dynf.dynfGetLongString();
        break;
    }

}

public void writeAll(DynFile dynf) throws SQLException
{
    int len = 0;
    byte[] data = null;

    dynf.dynfPutPacket((short)-11);
    dynf.dynfPutInt4(Variant.jdbcToNetId(m_id));

    if (!isNull())
    {
        try
		{
			data = ((String) m_data).getBytes("UTF8");
		} catch (UnsupportedEncodingException e)
		{
			throw NvSQLWarning.createSQLException(e);
		}
        len = data.length;
        // Truncate at 64K
        if (len > 65534)
            len = 65534;

    }

    dynf.dynfPutInt4(len);
    dynf.dynfPutInt4(m_scale);
    dynf.dynfPutInt4(len + 1);

    dynf.dynfPutByte(m_indicator); 
    

    if (isNull()) {
        return;
    }

    dynf.dynfPutBlob2(data);
}

public String trimRight(String string)
{
    int len = string.length();
    int st = 0;
    char[] val = string.toCharArray();    /* avoid getfield opcode */

    while ((st < len) && (val[len - 1] <= ' '))
    {
        len--;
    }
    return ((len < string.length())
            ? string.substring(st, len)
            : string);
}

public String getClassName()
{
    return (new String()).getClass().getName();
}

}
