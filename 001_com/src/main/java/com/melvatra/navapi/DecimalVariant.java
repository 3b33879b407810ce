/*
 * Holds a numeric column value as a BigDecimal and converts it to whatever Java type a JDBC getter
 * asks for, reporting a NULL as 0, false or null. Scale, width and size arrive through initilize,
 * and the width then drives the reported precision and display size. readData fills the value from
 * a DynFile stream and writeAll sends it back. setBigDecimal and setObject replace the value and
 * refuse a null argument.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.jdbc.NvSQLWarning;

import java.math.BigDecimal;
import java.sql.SQLException;

public class DecimalVariant extends Variant  
{
   /**
    * Declared as Object, but every getter casts it to BigDecimal; setBigDecimal and setObject only
    * ever store a BigDecimal here.
    */
   Object m_data;
   public DecimalVariant(int typeId)
   {
      super(typeId);
   }
   public void initilize(int scale, int width, int size)
      throws SQLException    
   {                
      m_scale = scale;
		m_width = width;
		m_size = size;
   }
   
  public byte getByte() throws SQLException
   {
      if (isNull())
         return (byte)0;
      return ((BigDecimal)m_data).byteValue();
   }
   public short getShort() throws SQLException
   {
      if (isNull())
         return (short)0;
      return ((BigDecimal)m_data).shortValue();
   }
   public int getInt() throws SQLException
   {
      if (isNull())
         return 0;
      return ((BigDecimal)m_data).intValue();
   }
   public long getLong() throws SQLException
   {
      if (isNull())
         return (long)0;
      return ((BigDecimal)m_data).longValue();
   }
   public float getFloat() throws SQLException
   {
      if (isNull())
         return (float)0;
      return ((BigDecimal)m_data).floatValue();
   }
   public double getDouble() throws SQLException
   {
      if (isNull())
         return 0.00;
      return ((BigDecimal)m_data).doubleValue();
   }
   public BigDecimal getBigDecimal() throws SQLException
   {
      if (isNull())
         return null;
      return (BigDecimal)m_data;
   }
   public BigDecimal getBigDecimal(int scale) throws SQLException
   {
      if (isNull())
         return null;
      // setScale without a rounding mode throws ArithmeticException when nonzero digits would be
      // dropped. Raising the scale only pads zeros, so 1.5 at scale 3 gives 1.500.
      return ((BigDecimal)m_data).setScale(scale);
   }
   public void setBigDecimal(BigDecimal i) throws SQLException
   {
      if (i == null)
         throw NvSQLWarning.createSQLException("VAR_NULL_ARG", null, null);      
      m_data = i;  
   }
   public boolean getBoolean() throws SQLException
   {
      if (isNull())
         return false;
      // The value is truncated to an int before the test, so 0.5 reads as false and 1.2 as true.
      return (((BigDecimal)m_data).intValue() != 0);
   }
   
   public String getString() throws SQLException
   {
      if (isNull())
         return null;
      return ((BigDecimal)m_data).toString();
   }   
   public Object getObject() throws SQLException
   {
      if (isNull())
         return null;
      return m_data;
   }
   public void setObject(Object v) throws SQLException
   {
      if (v == null)
         throw NvSQLWarning.createSQLException("VAR_NULL_ARG", null, null);
      // A String must parse as a BigDecimal, or NumberFormatException escapes. Long converts
      // exactly. Float and Double go through new BigDecimal(double), which keeps the exact binary
      // value, so 0.1f becomes 0.100000001490116119384765625.
      if (v instanceof String) 
         m_data= new BigDecimal((String)v);
      else if (v instanceof BigDecimal)
         m_data= v;
      else if (v instanceof Boolean) 
      {
         if ((Boolean)v == true)
            m_data = new BigDecimal(1);
         else
            m_data = new BigDecimal(0);
      }    
      else if (v instanceof Integer)
         m_data = new BigDecimal(((Integer)v).doubleValue());
      else if (v instanceof Long)
         m_data = new BigDecimal(((Long)v).longValue());
      else if (v instanceof Float)
         m_data = new BigDecimal(((Float)v).doubleValue());
      else if (v instanceof Double)
         m_data = new BigDecimal(((Double)v).doubleValue());
      else
         throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", getConvertArgs("setObject"), null);      
           
   }    
   public int getPrecision() 
   { 
      return m_width; 
   }
   public int getDisplaySize()
   {
      // Reported as two characters beyond the width, so a width of 10 gives 12.
      return m_width + 2;
   }   
   public String getTypeName()
   {
      return "NUMERIC";
   }
   public void readData(DynFile dynfile) throws SQLException
   {
      m_data = dynfile.dynfGetDecimal(this);
   }
   public void writeAll(DynFile dynfile) throws SQLException
   {
      dynfile.dynfPutDecimal((BigDecimal)m_data);
   }
	public String getClassName()
	{
      // Yields the fully qualified name java.math.BigDecimal.
      return (new BigDecimal(0.0)).getClass().getName();
	}		
}
