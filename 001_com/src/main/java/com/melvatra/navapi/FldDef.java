/*
 * Describes one field of a record: its name, a Variant that carries its type and value, a bit set
 * of flags, and an optional nested RecDef for a chapter. read fills these from a DynFile in a
 * fixed order. It first takes a header packet whose extra strings and ints are read only to step
 * past them, then a metadata packet that builds the Variant, and then either a nested record
 * definition or a skipped object. Type queries forward to the Variant, while flag queries each
 * test one bit of m_flags.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.comm.DynfCtx;
import com.melvatra.jdbc.NvDatabaseMetaDataBase;

import java.sql.SQLException;
import java.sql.Types;

public class FldDef
{
   public FldDef() {}
   /**
    * Copies references only, so the copy shares the same Variant and chapter RecDef as the source,
    * and a value set through one is seen through the other.
    */
   public FldDef(FldDef  fldDef) 
   {
      m_name = fldDef.m_name;
      m_Variant = fldDef.m_Variant;
      m_flags = fldDef.m_flags;
      m_chapter = fldDef.m_chapter;
   }
   
   public String getName()
   {
      return m_name;
   }

   public String getStripName()
   {
		return getStripName(m_name);
   }	

   /**
    * Strips by the qualifier separator first and then by ".", each pass dropping text up to the
    * separator's first occurrence. For example, sch.tab comes out as tab when the qualifier
    * separator does not occur in it.
    */
   public static String getStripName(String name)
   {
		String temp = stripTokenBySeparator(name, NvDatabaseMetaDataBase.getQualifierSeparator());
		return stripTokenBySeparator(temp, ".");
  }	
   
   public Variant getVariant()
   {
      return m_Variant;
   }

   public boolean isVirtual()
   {
      return ((m_flags & FLDDEF_VIRTUAL_) != 0);
   }

   public boolean isNullSuppression()
   {
      return ((m_flags & FLDDEF_NULL_SUPPRESSION_) != 0);
   }
   
   public boolean isNullable()
   {
      return ((m_flags & FLDDEF_NULLABLE_) != 0);
   }
   
   public boolean isNonUpdateable()
   {
      return ((m_flags & FLDDEF_NONUPDATEABLE_) != 0);
   }
   
   //
   //  bookmark
   //
   public boolean isPartOfBookmark() 
   {
      return ((m_flags & FLDDEF_PARTOFBOOKMARK_) != 0);
   }
   
   public boolean isPseudoBookmark()
   {
      return ((m_flags & FLDDEF_PSEUDOBOOKMARK_) != 0);
   }

   //
   // blob
   //
   static public boolean isBlob(int flags)
   {
      return ((flags & FLDDEF_BLOB_) != 0);
   }
   
   public boolean isBlob()
   {
      return ((m_flags & FLDDEF_BLOB_) != 0);
   }

  	//
	//  chapter
	//
   static public boolean isChapter(int flags) 
   {
      return ((flags & FLDDEF_CHAPTER_) != 0);
   }  
   public boolean isChapter() 
   {
      return ((m_flags & FLDDEF_CHAPTER_) != 0);
   }
   public boolean isQPChapter()
   {
      return ((m_flags & FLDDEF_QP_CHAPTER_) != 0);
   }
   public boolean isExcludeSelectStar()
   {
      return ((m_flags & FLDDEF_EXCLUDE_SELECTSTAR_) != 0);
   }
   public boolean isAutoIncrement()
   {
       return ((m_flags & FLDDEF_AUTOINCREMENT_) != 0);
   }
	public boolean isRowID()
	{
		return ((m_flags & FLDDEF_ROWID_) != 0);
	}
   public boolean isCaseSensitive()
   {
		// Fails with NullPointerException if no Variant has been set yet, as on a fresh FldDef
		// before read; the other forwarding queries below behave the same.
		return m_Variant.isCaseSensitive();
   }	
   public boolean isSearchable()
	{
		// Blob and chapter fields are reported as not searchable, and every other field as
		// searchable.
		return (!isBlob() && !isChapter());
	}	
	public boolean isCurrency()
	{
		return false;
	}								
   public boolean isSigned()
   {
		return m_Variant.isSigned();
   }
   public int getPrecision()
   {
		return m_Variant.getPrecision();
   }
   public int getScale() 
   {
		return m_Variant.getScale();
   }
   public int getTypeId()
   {
		return m_Variant.getTypeId();
   }
	public int getDisplaySize()
	{
		return m_Variant.getDisplaySize();
	}
	public String getTypeName()
	{
		return m_Variant.getTypeName();
	}	
	public int getFlags()
	{
		return m_flags;
	}
   public static FldDef createAndReadFld(DynFile dynfile)
      throws SQLException    
   {
      FldDef fldDef = new FldDef();
      fldDef.read(dynfile);
      return fldDef;
   }
   public void  read(DynFile dynfile)
      throws SQLException
   {
      boolean hasChapter = false;
      DynfCtx method;
           
      // The reads follow the stream's item order one for one. Each unused string or int is still
      // consumed, so the next read lands on the right item.
      dynfile.dynfGetPacket();
      m_name = dynfile.dynfGetString(); //name
      dynfile.dynfGetString(); //tag
      m_flags = dynfile.dynfGetInt4();
      dynfile.dynfGetString(); //m_baseCollName
      dynfile.dynfGetString(); //m_baseTableName
      dynfile.dynfGetInt4(); //m_basePos
      dynfile.dynfGetInt4(); //m_custFlags
      dynfile.dynfGetString(); //m_defaultValue
      dynfile.dynfGetString(); //m_check
      // A nonzero count means a nested record definition follows the metadata packet.
      hasChapter =  dynfile.dynfGetInt4() != 0; //0 or number of record 
      dynfile.dynfGetInt4(); //m_attr
      dynfile.dynfGetString(); //m_manager
      dynfile.dynfGetString(); //m_description
      dynfile.dynfGetString(); //m_typeName
      dynfile.dynfGetString(); //m_sdtcName
      dynfile.dynfGetString(); //m_realIndexName
       
      dynfile.dynfGetPacket();
      m_Variant = Variant.createAndReadMetadata(dynfile, m_flags, 0);
		// The CHAR flag overrides whatever type id the metadata gave, so it has to run after the
		// Variant is built.
		if ((m_flags & FLDDEF_CHAR_TYPE_) != 0)
			m_Variant.setTypeId(Types.CHAR);
      // Without a chapter, the object slot is still consumed by skipping it. With one, the nested
      // RecDef is read between begin and end, and the context from begin is handed back to end.
      if (!hasChapter)
         dynfile.dynfSkipObject();
      else {
         method = dynfile.dynfGetObjectBegin();
         m_chapter = RecDef.createAndRead(dynfile);
         dynfile.dynfGetObjectEnd(method);
      }
   }

   /**
    * Drops everything up to and including the first sep. If a double quote appears anywhere in
    * name, one quote is put back in front. With ".", sch.tab gives tab and "sch.tab" gives "tab".
    * A name without sep comes back unchanged, and null gives null.
    */
   static String stripTokenBySeparator(String name, String sep) 
 	{
		boolean fQuote = false;
		if (name == null)
			return null;
		String value;
		if (name.indexOf("\"") != -1)
			fQuote = true;
		int indexOf = name.indexOf(sep);
		if(indexOf == -1) {
			value = name;
		}
		else {
			if (fQuote)
	 			value = "\""+name.substring(indexOf+1);
			else	
				value = name.substring(indexOf+1);
		}
		return value;					
	}

	public String getClassName()
	{
		return m_Variant.getClassName();
	}
      
   /**
    * Single-bit masks tested against m_flags. Only FLDDEF_BLOB_ and FLDDEF_CHAPTER_ are public,
    * for the static tests on a raw flags value.
    */
   private final static int FLDDEF_VIRTUAL_ 			= 0x0001; 
   private final static int FLDDEF_NULL_SUPPRESSION_ 	= 0x0002; 
   private final static int FLDDEF_NULLABLE_ 			= 0x0004; 
   private final static int FLDDEF_NONUPDATEABLE_ 		= 0x0008; 
   //
   //  bookmark
   //
   private final static int FLDDEF_PARTOFBOOKMARK_  = 0x0010; 
   private final static int FLDDEF_PSEUDOBOOKMARK_  = 0x0020; 
   //
   //  blob
   //
   public final static int FLDDEF_BLOB_  = 0x0040; 
	//
	//  chapter
	//
   public final static int FLDDEF_CHAPTER_  = 0x0080; 
   private final static int FLDDEF_QP_CHAPTER_  = 0x0100; 

   private final static int FLDDEF_EXCLUDE_SELECTSTAR_    = 0x0200; 

   private final static int FLDDEF_AUTOINCREMENT_ = 0x0400;  

	private final static int FLDDEF_ROWID_ = 0x1000;

	/**
	 * Read only inside read, where it forces the type id to CHAR; no query exposes it.
	 */
	private final static int FLDDEF_CHAR_TYPE_ = 0x2000;

   protected String m_name;
   protected Variant  m_Variant; 
   protected int m_flags;
   /**
    * Stays null after read unless the chapter count was nonzero.
    */
   protected RecDef m_chapter;
}
