/*
 * Holds one 64-bit integer value as a Variant. It converts the value to and from the other Java
 * numeric, string, boolean and object forms, and moves it to and from a DynFile. The numeric
 * getters read m_data directly, while the object-style getters call isNull() first. The setters
 * only store into m_data.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.jdbc.NvSQLWarning;

import java.math.BigDecimal;
import java.sql.SQLException;

public class LongVariant extends Variant
{
  /**
   * The stored value; getBigDecimal, getBoolean, getString and getObject ask isNull() before
   * reading it.
   */
  long m_data ;
  
  public LongVariant(int type)
  {
    super(type);
  }
  
  public void initilize() throws SQLException 
  {
    // Scale is zero because a long has no fractional digits, and 8 is the byte size of a Java
    // long.
    m_scale = 0 ;
    m_width = 0 ;
    m_size =  8;
  }
  
  /**
   * Narrowing casts keep only the low-order bits, so 300 comes back as the byte 44 and 70000 as
   * the short 4464; no range check or isNull check is made.
   */
  public byte getByte() throws SQLException
  {    
    return (byte)m_data;
  }
  public short getShort() throws SQLException 
  {
    return (short)m_data;
  }
  
  public int getInt() throws SQLException
  {
    return (int)m_data;
  }
  
  public long getLong() throws SQLException
  {
    return m_data ;
  }
  
  /**
   * A float keeps 24 significant bits, so 16777217 comes back as 16777216.0.
   */
  public float getFloat() throws SQLException
  {
    return (float)m_data;
  }
  
  public double getDouble() throws SQLException
  {
    return (double)m_data;
  }
  
  public BigDecimal getBigDecimal() throws SQLException
  {
    if (isNull())
      return null ;    
    // Built straight from the long, so values beyond 2^53 keep every digit;
    // 9007199254740993 stays 9007199254740993.
    return BigDecimal.valueOf(m_data);
  }  
  
  /**
   * setScale is called without a rounding mode. Raising the scale only pads zeros, so 42 with
   * scale 2 gives 42.00, while a negative scale that would drop nonzero digits throws
   * ArithmeticException.
   */
  public BigDecimal getBigDecimal(int scale) throws SQLException
  {
    BigDecimal res = getBigDecimal();    
    if (res != null)
      return res.setScale(scale);
    return res;
  }  
  
  public boolean getBoolean() throws SQLException
  {
    if (isNull())
      return false ;
    
    if (m_data != 0)
      return true ;
    
    return false ;
  }
  
  public String getString() throws SQLException
  {
    if (isNull())
      return null ;
    
    return  String.valueOf(m_data) ;
  }
  
  public Object getObject() throws SQLException
  {
    if (isNull())
      return null ;

    return new Long(m_data) ;
  }

  public void setInt(int data) throws SQLException
  {
    m_data = (long)data ;
  }
  
  public void setByte(byte data) throws SQLException
  {
    m_data = data ;
  }
  
  public void setShort(short data) throws SQLException
  {
    m_data = data ;
  }
  
  public void setLong(long data) throws SQLException
  {
    m_data = data ;
  }
  
  /**
   * Float, Double and BigDecimal are truncated toward zero, so 3.9 becomes 3 and -3.9 becomes -3.
   * A String must parse as a decimal long, or the Long constructor throws NumberFormatException.
   * Any type not listed raises VARCONVERT_ERROR.
   */
  public void setObject(Object data) throws SQLException
  {
    if (data instanceof java.lang.Long) 
    {
      m_data =  ((Long)(data)).longValue() ;
    }
    else if (data instanceof java.lang.Integer)
    {
      m_data =  ((Integer)(data)).longValue() ;
    }
    else if (data instanceof java.lang.String)
    {
      m_data = new Long ((String)(data)).longValue() ;
    }
    else if (data instanceof java.math.BigDecimal)
    {
      m_data = ((BigDecimal)(data)).longValue() ;
    }
    else if (data instanceof java.lang.Boolean)
    {
      if (((Boolean)(data)).booleanValue() == true)
        m_data = 1 ;
      else
        m_data = 0 ;
    }
    else if (data instanceof java.lang.Float)
    {
      m_data = ((java.lang.Float)(data)).longValue() ;
    }
    else if (data instanceof java.lang.Double)
    {
      m_data = ((java.lang.Double)(data)).longValue() ;
    }
    else
    {
      throw NvSQLWarning.createSQLException ("VARCONVERT_ERROR", getConvertArgs("setObject") , null) ;
    }
  }
  
  /**
   * Precision 19 is the digit count of 9223372036854775807; display size 20 adds room for the sign
   * of -9223372036854775808.
   */
  public int getPrecision() 
  {
    return (19);
  }
  
  public int getDisplaySize() 
  {
    return (20);
  }

  public String getTypeName()
    {
        return "BIGINT";
    }


  @Override
  public void readData(DynFile dfile)
    {
      m_data = dfile.dynfGetInt8BE();
    }  
  
    public void writeData(DynFile dfile)
    {
        dfile.dynfPutInt8BE(m_data);
    } 
    
    public String getClassName()
  {
    return  (new Long(0)).getClass().getName();
  }  
}
