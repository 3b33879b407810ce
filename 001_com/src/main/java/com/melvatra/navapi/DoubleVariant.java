/*
 * Holds a column value as a primitive double and answers every JDBC getter by casting or wrapping
 * it. The numeric getters cast without a NULL check. The BigDecimal, boolean, String and Object
 * getters return null or false when the inherited null test reports NULL. initilize fixes the size
 * at 8 with no scale or width, and readData and writeData move the value to and from a DynFile
 * stream.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.jdbc.NvSQLWarning;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;

public class DoubleVariant extends Variant
{
   double m_data;
   public DoubleVariant(int typeId)
   {
      super(typeId);
   }
   public void initilize()
      throws SQLException    
   {                
		m_scale = 0;
		m_width = 0;
		m_size = 8;
   }
   public byte getByte() throws SQLException
   {
      // Narrowing a double to byte goes through int first, so 300.7 becomes 300 and then its low
      // byte, 44; NaN becomes 0.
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
      return (long)m_data;
   }
   public float getFloat() throws SQLException    
   {
      return (float)m_data;
   }
   public double getDouble() throws SQLException    
   {
      return m_data;
   }
   public void setDouble(double v) throws SQLException
   {
      m_data = v;
   }
   public void setObject(Object v) throws SQLException
   {
      if (v == null)
         throw NvSQLWarning.createSQLException("VAR_NULL_ARG", null, null);
      // A String must parse as a double, or NumberFormatException escapes. Boolean maps to 1.0 or
      // 0.0, and each other listed wrapper converts to double.
      if (v instanceof Integer)
         m_data = ((Integer)v).doubleValue();
      else if (v instanceof String)
         m_data = (new Double((String)v)).doubleValue();
      else if (v instanceof BigDecimal)
         m_data = ((BigDecimal)v).doubleValue();           
      else if (v instanceof Boolean)
      {
         if (((Boolean)v).booleanValue() == true)
            m_data = 1.0;
         else
            m_data = 0.0;            
      }
      else if (v instanceof Long)
         m_data = ((Long)v).doubleValue();
      else if (v instanceof Float)
         m_data = ((Float)v).doubleValue();
      else if (v instanceof Double)
         m_data = ((Double)v).doubleValue();
      else
         throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", getConvertArgs("setObject"), null);                    
      
   }
   public BigDecimal getBigDecimal()
      throws SQLException
   {
      if (isNull())
         return null;
      // new BigDecimal(double) keeps the exact binary value, so 0.1 comes out as
      // 0.1000000000000000055511151231257827021181583404541015625.
      return new BigDecimal(m_data);
   }
   public BigDecimal getBigDecimal(int scale)
      throws SQLException
   {
      if (isNull())
         return null;
      // Digits beyond the requested scale are rounded half up.
      return (new BigDecimal(m_data)).setScale(scale, RoundingMode.HALF_UP);      
   }
   public boolean getBoolean()
      throws SQLException    
   {
      if (isNull())
         return false;
      // Only exactly zero counts as false, so 0.0001 reads as true.
      if (m_data != 0.0)
         return true;
      else
         return false;
   }
   public String getString()
      throws SQLException
   {
      if (isNull())
         return null;
      // String.valueOf switches to exponent form from 10^7 upward, so ten million prints as 1.0E7
      // rather than 10000000.0.
      return String.valueOf(m_data);
   }
   public Object getObject()
      throws SQLException
   {
      if (isNull())
         return null;
      // Returns a fresh boxed Double on each call.
      return new Double(m_data);
   }
   public int getPrecision() 
   { 
		return 15; 
   }
   public int getDisplaySize()
   {
		return 22;
   } 
   public String getTypeName()
   {
		return "DOUBLE";
   }
   public void readData(DynFile dynfile)
   {
    	m_data = dynfile.dynfGetDouble();
   }
   public void writeData(DynFile dynfile)
   {
     	dynfile.dynfPutDouble(m_data);
   }
	public String getClassName()
	{
		// Yields java.lang.Double.
		return (new Double(0.0)).getClass().getName();
	}		
}
