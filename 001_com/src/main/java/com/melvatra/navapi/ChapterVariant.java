/*
 * Variant for a chapter column. Its getObject hands back a row cursor for the nested rowset. The
 * bookmark value sits in m_data, and its Java type follows m_bookmarkId: String for CHAR/VARCHAR,
 * byte[] for BINARY/VARBINARY, Integer for INTEGER. readData, writeData and getString switch on
 * that id the same way. Any other id leaves the data unread, unwritten and shown as null.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.jdbc.Utils;

import java.sql.SQLException;
import java.sql.Types;

public class ChapterVariant extends Variant
{

/**
 * Chapter JDBC type name constant.
 */
public final static String CHAPTER_TYPE_NAME = "CHAPTER";

/*
 ****************************************
 **** Member Variables ******************
 ****************************************
 */

private RowCur m_ChapterRowCur;
/**
 * Holds whichever bookmark type m_bookmarkId selects, and stays null for other ids.
 */
Object m_data;


/*
 ****************************************
 **** Constructors **********************
 ****************************************
 */

/**
 * Constructor for chapter variant.
 * 
 * @param id
 *            the JDBC net type id
 * 
 */
public ChapterVariant(int id)
{
    super(id);
    m_ChapterRowCur = null;
    
}


/*
 ****************************************
 **** Methods ***************************
 ****************************************
 */

public void initilize(int scale,
        int width,
        int size)
throws SQLException
{
    m_scale = scale;
    m_width = width;
    m_size = size;
}

public Object getObject() throws SQLException
{
    if (isNull())
        return null;
    
    // Every call asks the inherited row cursor again for the rowset at this ordinal, replacing the
    // cursor held before. BufDef.readMetadata sets the ordinal and cursor for chapter fields.
    m_ChapterRowCur = m_rowCur.getChapterRowset(m_ordinal,0,true);
    
    // Tells the returned cursor which chapter variant it belongs to.
    m_ChapterRowCur.setActiveChapter(this);
    return m_ChapterRowCur;
}

public String getString() throws SQLException
{
    if (isNull())
        return null;

    String str = null;

    switch (m_bookmarkId)
    {
        case Types.BINARY:
        case Types.VARBINARY:
        	    // Binary bookmarks are shown as hexadecimal text.
        	    str = Utils.getHexadecimal((byte[])m_data);
        	    break;
        case Types.CHAR:
        case Types.VARCHAR:
            str = (String) m_data;
            break;
        case Types.INTEGER:
            str = ((Integer)m_data).toString();
            break;
        default:
            break;
    }

    return str;
}

public int getDisplaySize()
{
    return m_width;
}

public String getTypeName()
{
    return CHAPTER_TYPE_NAME;
}

public void close() throws SQLException
{
  
}

public void readData(DynFile dynf) throws SQLException
{
    switch (m_bookmarkId)
    {
        case Types.CHAR:
        case Types.VARCHAR:
            m_data = dynf.dynfGetLongString();
        break;
        case Types.BINARY:
        case Types.VARBINARY:
        	    // Reads exactly m_size bytes, so initilize or metadata must set m_size first.
        	    m_data = dynf.dynfGetBytes(m_size);
        	    break;   
        case Types.INTEGER:
            // Read big-endian, to match dynfPutInt4BE in writeData.
            int iv = dynf.dynfGetInt4BE();
            m_data = new Integer(iv);
            break;
        default:
            break;
    }
}

public void writeAll(DynFile dynf) throws SQLException
{
    // Header: packet -11, the net id mapped from the bookmark id, width, scale, size and indicator
    // byte. Data follows only when the value is not null.
    dynf.dynfPutPacket((short)-11);

    dynf.dynfPutInt4(Variant.jdbcToNetId(m_bookmarkId));
    dynf.dynfPutInt4(m_width);
    dynf.dynfPutInt4(m_scale);
    dynf.dynfPutInt4(m_size);

    dynf.dynfPutByte(m_indicator);

    // return if null
    if (isNull())
        return;
    writeData(dynf);

}

public void writeData(DynFile dynf) throws SQLException
{
	
	switch (m_bookmarkId)
    {
        case Types.CHAR:
        case Types.VARCHAR:
                dynf.dynfPutLongString((String)m_data);
            break;
        case Types.BINARY:
        case Types.VARBINARY:
        	    // Writes the array's own length, while readData reads m_size bytes, so both must
        	    // agree for the value to read back.
        	    dynf.dynfPutBytes((byte[])m_data,((byte[])m_data).length);
        	    break;   
        case Types.INTEGER:
                dynf.dynfPutInt4BE((Integer)m_data);
            break;
        default:
            break;
    }

    
}

@Override
public boolean isChapter()
{
    return true;
}

public String getClassName()
{
    // Reports RowCur's class name, matching the type getObject returns.
    return (new RowCur()).getClass().getName();
}

}
