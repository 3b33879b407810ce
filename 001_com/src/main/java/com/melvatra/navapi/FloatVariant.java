/*
 * Holds a column value as a primitive float and answers every JDBC getter by casting, widening or
 * wrapping it. The numeric getters skip the NULL check. The BigDecimal, boolean, String and Object
 * getters return null or false when the inherited null test reports NULL. initilize fixes the size
 * at 4 with no scale or width, and readData and writeData move the value through a DynFile stream.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.jdbc.NvSQLWarning;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;

public class FloatVariant extends Variant
{
   float m_data;
   public FloatVariant(int typeId)
   {
      super(typeId);
   }
   public void initilize()
      throws SQLException    
   {                
		m_scale = 0;
		m_width = 0;
		m_size = 4;
   }
   public byte getByte() throws SQLException
   {
      // Narrowing goes through int first, so 300.7f becomes 300 and then its low byte, 44.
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
      return m_data;
   }
   public void setFloat(float v) throws SQLException    
   {
      m_data = v;
   }  
   public void setObject(Object v) throws SQLException
   {
      if (v == null)
         throw NvSQLWarning.createSQLException("VAR_NULL_ARG", null, null);
      // A String must parse as a float, or NumberFormatException escapes. Double and large Long
      // values lose precision, so 16777217L is stored as 16777216.0f. Boolean maps to 1 or 0.
      if (v instanceof Integer)
         m_data = ((Integer)v).floatValue();
      else if (v instanceof String)
         m_data = (new Float((String)v)).floatValue();
      else if (v instanceof BigDecimal)
         m_data = ((BigDecimal)v).floatValue();           
      else if (v instanceof Boolean)
      {
         if (((Boolean)v).booleanValue() == true)
            m_data = ((float)1.0);
         else
            m_data = ((float)0.0);            
      }
      else if (v instanceof Long)
         m_data = ((Long)v).floatValue();
      else if (v instanceof Float)
         m_data = ((Float)v).floatValue();
      else if (v instanceof Double)
         m_data = ((Double)v).floatValue();
      else
         throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", getConvertArgs("setObject"), null);                    
      
   }  
   public double getDouble() throws SQLException    
   {
      // Widening keeps the float's binary value, so 0.1f reads back as 0.10000000149011612 rather
      // than 0.1.
      return m_data;
   }

   public BigDecimal 
   getBigDecimal() throws SQLException 
   {
      if (isNull())
         return null;
      // The float is widened to double, and new BigDecimal then keeps the exact binary value, so
      // 0.1f gives 0.100000001490116119384765625.
      return new BigDecimal(m_data);
   }   
   
   public BigDecimal 
   getBigDecimal(int scale) throws SQLException 
   {
      if (isNull())
         return null;
      // Rounds half up at the requested scale, so 2.5f at scale 0 yields 3 and 1.25f at scale 1
      // yields 1.3.
      return (new BigDecimal(m_data)).setScale(scale, RoundingMode.HALF_UP);
   }   
   
   public boolean getBoolean()
      throws SQLException    
   {
      if (isNull())
         return false;
      // -0.0f counts as false as well, since it compares equal to 0.0.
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
      // Prints in float form, so 0.1f shows as 0.1 here even though getDouble gives
      // 0.10000000149011612.
      return String.valueOf(m_data);
   }
   
   public Object getObject()
      throws SQLException
   {
      if (isNull())
         return null;
      return new Float(m_data);
   }
   
   public int getPrecision() 
   { 
		return 7; 
   }
   public int getDisplaySize()
   {
		return 13;
   } 
   public String getTypeName()
   {
		return "FLOAT";
   }
   public void readData(DynFile dynfile)
      throws SQLException    
   {
      m_data = dynfile.dynfGetFloat();
   }
   public void writeData(DynFile dynfile)
      throws SQLException    
   {
      dynfile.dynfPutFloat(m_data);
   }
	public String getClassName()
	{
		// Yields java.lang.Float.
		return (new Float(0.0)).getClass().getName();
	}		
}
