/*
 * Describes one statement parameter as a FldDef whose m_flags carry direction bits: 0x100000 out,
 * 0x200000 in, 0x400000 return value and 0x800000 default value. createAndReadParam builds a new
 * instance from a DynFile through the inherited read.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;

import java.sql.SQLException;

public class ParamDef extends FldDef
{
    /* params flags */
    private final static int PARAMDEF_OUT_ = (0x100000);
    private final static int PARAMDEF_IN_ = (0x200000);
    private final static int PARAMDEF_RETURNVALUE_ = (0x400000);
    private final static int PARAMDEF_DEFAULT_VALUE_ = (0x800000);

    
    public ParamDef ()
    {
        super() ;
    }
    
    public ParamDef (ParamDef pParamDef)
    {
        super(pParamDef) ;
    }


    
    public boolean		isField()
    { 
        // The default-value bit is ignored here, so flags of 0x800000 alone still count as a plain
        // field.
        return (m_flags & (PARAMDEF_OUT_|PARAMDEF_IN_|PARAMDEF_RETURNVALUE_)) == 0
        ? true : false; 
    }
  
    public boolean		isIn()
    {
        return (m_flags & PARAMDEF_IN_) != 0 ? true : false;
    }

    public boolean		isInOut()
    {
        // Needs both bits, that is, flags containing 0x300000.
        return isIn() && isOut()
        ? true 
        : false;
    }
    
    public boolean		isOut()
    {
        return (m_flags & PARAMDEF_OUT_) != 0 ? true : false;
    }


    public  boolean		isReturnVal()
    { 
        return (m_flags & PARAMDEF_RETURNVALUE_) != 0
        ? true : false; 
    }
    
    public boolean		isDefaultValue()	{ return (m_flags & PARAMDEF_DEFAULT_VALUE_) != 0 ;}    

   public static ParamDef	createAndReadParam(DynFile dfile) throws SQLException		
   {
     ParamDef pParamDef = new ParamDef() ;
     pParamDef.read(dfile) ;
     return (pParamDef);
   } 
}
