/*
 * One class serves TINYINT, SMALLINT and INTEGER columns. It keeps the value in an int and lets
 * the JDBC type id given at construction choose size, precision, display size, type name and wire
 * format. setShort, setInt and setObject check or narrow by that type id, while setByte stores
 * without a check. readData and writeData use one byte, a big-endian short or a big-endian
 * four-byte int, depending on the type.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.jdbc.NvSQLWarning;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

public class IntVariant extends Variant
{
   /**
    * Holds the value widened to int for all three types. setObject narrows on the way in, and
    * getByte and getShort narrow on the way out.
    */
   int m_data;
   public IntVariant(int typeId)
   {
      super(typeId);
   }
   public void initilize()
      throws SQLException    
   {                
		m_scale = 0;
		m_width = 0;
		// Any other type id leaves m_size as it was.
		switch (getTypeId()) {
			case Types.TINYINT :
				m_size = 1;
				break;
			case Types.SMALLINT :
				m_size = 2;
			 	break;
			case Types.INTEGER : 
				m_size = 4;
				break;
		}
   }
   public byte getByte() throws SQLException
   {
      // Keeps the low eight bits, so 200 reads as -56.
      return (byte)m_data;
   }

   public void setByte(byte v) throws SQLException    
	{
		m_data = v;	
	}

   public short getShort() throws SQLException
   {
      return (short)m_data;
   }
   
   public void setShort(short v) throws SQLException
   {
   	int typeId = getTypeId();
	 // Any type other than SMALLINT or INTEGER, TINYINT included, throws VARCONVERT_ERROR.
	 if ((typeId != Types.SMALLINT) && (typeId != Types.INTEGER)) 
	 	throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", getConvertArgs("setShort"), null);
      m_data = v;
   }
      
   public int getInt() throws SQLException    
   {
      return m_data;
   }
   
   public void setInt(int v) throws SQLException    
   {
	 // An int is accepted only for INTEGER; TINYINT and SMALLINT reject it instead of narrowing
	 // it.
	 if (getTypeId() != Types.INTEGER)
	 	throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", getConvertArgs("setInt"), null);
      m_data = v;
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
      return (double)m_data;
   }
   public BigDecimal getBigDecimal() throws SQLException
   {
      if (isNull())
         return null;
      // new BigDecimal(42.0) has scale 0, so the result is plain 42.
      return new BigDecimal((double)m_data);              
   }
   public BigDecimal getBigDecimal(int scale) throws SQLException
   {
      if (isNull())
         return null;
      // A scale of 2 pads 42 to 42.00. A negative scale that would drop nonzero digits, such as -1
      // on 42, throws ArithmeticException because no rounding mode is given.
      return (new BigDecimal((double)m_data)).setScale(scale);              
   }

   public boolean getBoolean() throws SQLException    
   {
      if (isNull())
         return false;
      if (m_data != 0)
         return true;
      else
         return false;
   }   
   public String getString()
      throws SQLException
   {
      if (isNull())
         return null;
      return String.valueOf(m_data);
   }   
   public int getPrecision() 
   { 
   	// Each count is the digits in the type's largest value: 127 has 3, 32767 has 5 and 2147483647
   	// has 10. Other ids give 0.
   	switch (getTypeId()) {
			case Types.TINYINT : 
				return 3;
			case Types.SMALLINT :
				return 5; 
			case Types.INTEGER : 
				return 10;
 			default :
 				return 0;
		}
   }
   public int getDisplaySize()
   {
   	// One more than the precision, enough for a minus sign, so -128 needs 4.
   	switch (getTypeId()) {
			case Types.TINYINT : 
				return 4;
			case Types.SMALLINT : 
				return 6;
			case Types.INTEGER : 
				return 11;
			default :
 				return 0;
		}
   } 
   public String getTypeName()
   {
   	switch (getTypeId()) {
			case Types.TINYINT : 
				return "TINYINT";
			case Types.SMALLINT : 
				return "SMALLINT";
			case Types.INTEGER : 
				return "INT";
 			default :
 				// Type ids outside the three give null here.
 				return null;
		}
   }
   public Object getObject()
   {
      if (isNull())
         return null;     
   	return new Integer(m_data);
   }
   public void setObject(Object v) throws SQLException
   {
      if (v == null)
         throw NvSQLWarning.createSQLException("VAR_NULL_ARG", null, null);
   	// Dispatches on the column type after the null check; any other type id throws
   	// INTVAR_INVALID_TYPE.
   	switch (getTypeId()) {
			case Types.TINYINT : 
				setTinyIntObject(v);
				break;
			case Types.SMALLINT : 
				setSmallIntObject(v);
				return;
			case Types.INTEGER : 
				setIntObject(v);
				return;
			default :
   			 throw NvSQLWarning.createSQLException("INTVAR_INVALID_TYPE", null, null);
		}
   }
   /**
    * A String must parse as an int, or NumberFormatException escapes. Float and Double truncate
    * toward zero, so 2.9 gives 2, while Long and BigDecimal keep only the low 32 bits of their
    * integer part.
    */
   private void setIntObject(Object v) throws SQLException
   {
      if (v instanceof Integer)
         m_data = ((Integer)v).intValue();
      else if (v instanceof String)
         m_data = (new Integer((String)v)).intValue();
      else if (v instanceof BigDecimal)
         m_data = ((BigDecimal)v).intValue();   
      else if (v instanceof Boolean)
      {
         if (((Boolean)v).booleanValue() == true)
            m_data = 1;
           else
            m_data = 0;            
      }
      else if (v instanceof Long)
         m_data = ((Long)v).intValue();
      else if (v instanceof Float)
         m_data = ((Float)v).intValue();
      else if (v instanceof Double)
         m_data = ((Double)v).intValue();
      else
         throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", getConvertArgs("setObject"), null);                    
      
   }
 /**
  * Narrows through shortValue, so Integer 70000 is stored as 4464. A String is parsed as an int
  * before it is narrowed.
  */
 private void setSmallIntObject(Object v) throws SQLException
   {
      if (v instanceof Integer)
         m_data = ((Integer)v).shortValue();
      else if (v instanceof String)
         m_data = (new Integer((String)v)).shortValue();
      else if (v instanceof BigDecimal)
         m_data = ((BigDecimal)v).shortValue();   
      else if (v instanceof Boolean)
      {
         if (((Boolean)v).booleanValue() == true)
            m_data = 1;           
         else
            m_data = 0;            
      }
      else if (v instanceof Long)
         m_data = ((Long)v).shortValue();
	 	else if (v instanceof Float)
         m_data = ((Float)v).shortValue();
      else if (v instanceof Double)
         m_data = ((Double)v).shortValue();
      else
         throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", getConvertArgs("setObject"), null);                    
   }
 /**
  * Narrows through byteValue, so Integer 300 is stored as 44 and Double 130.9 as -126.
  */
 private void setTinyIntObject(Object v) throws SQLException
   {
      if (v instanceof Integer)
         m_data = ((Integer)v).byteValue();
      else if (v instanceof String)
         m_data = (new Integer((String)v)).byteValue();
      else if (v instanceof BigDecimal)
         m_data = ((BigDecimal)v).byteValue();           
      else if (v instanceof Boolean)
      {
         if (((Boolean)v).booleanValue() == true)
            m_data = 1;
           else
            m_data = 0;            
      }
      else if (v instanceof Long)
         m_data = ((Long)v).byteValue();
      else if (v instanceof Float)
         m_data = ((Float)v).byteValue();
      else if (v instanceof Double)
         m_data = ((Double)v).byteValue();
      else
         throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", getConvertArgs("setObject"), null);                    
      
   }
   public void readData(DynFile dynfile)
      throws SQLException    
   {
      // A TINYINT reads one byte, a SMALLINT a big-endian short and an INTEGER a big-endian
      // four-byte int. Other type ids read nothing and leave the value as it was.
      switch (getTypeId()) {
			case Types.TINYINT : 
			 	m_data = dynfile.dynfGetByte();
				break;
			case Types.SMALLINT : 
			 	m_data = dynfile.dynfGetShortBE();
				break;
			case Types.INTEGER : 
				m_data =  dynfile.dynfGetInt4BE();
				break;
 			default :
		}
   }
   public void writeData(DynFile dynfile)
      throws SQLException    
   {
      // Writes the same layouts readData expects, first casting the int to byte or short so only
      // its low bits go out.
      switch (getTypeId()) {
			case Types.TINYINT : 
			 	dynfile.dynfPutByte((byte)m_data);
				break;
			case Types.SMALLINT : 
			 	dynfile.dynfPutShortBE((short)m_data);
				break;
			case Types.INTEGER : 
				dynfile.dynfPutInt4BE(m_data);
				break;
 			default :
		}
   }
	public String getClassName()
	{
		// Yields java.lang.Integer for all three types.
		return (new Integer(0)).getClass().getName();
	}		
}
