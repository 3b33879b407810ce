/*
 * Holds one typed column or parameter value together with its wire description (type ids, width,
 * scale, size, flags and a one-byte indicator), and moves it through a DynFile stream. The static
 * factories read a packet code and a network type id, map the id to a JDBC type with netIdToJdbc,
 * and build the matching subclass in createEmptyVariant. They then let readMetadata or readAll
 * fill the fields, and writeMetadata and writeAll emit the same layouts in the same order. Every
 * value accessor from getByte through setObject throws a conversion error naming the method and
 * the current JDBC type, so only subclasses that override them accept values. The indicator byte
 * carries null, truncation and related bits, read and set through the is/set methods.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.jdbc.NvSQLWarning;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

public class Variant
{
	/**
	 * Packet codes that open a metadata-only description and a full description with data; the
	 * create methods return null when the stream holds any other code.
	 */
	private static final int VALDESC_METADATA_PACKET_ = -9;
	private static final int VALDESC_ALL_PACKET_ = -11;
	
	/**
	 * Bits of m_indicator; each is tested and set by its own is/set pair below.
	 */
	public static final int CIF_IS_NULL_FLAG_ = 0x01;
	public static final int CIF_IS_TRUNCATED_FLAG_ = 0x02;
	public static final int CIF_IS_UNAVAILABLE_FLAG_ = 0x04;
	public static final int CIF_IS_DEFAULT_VALUE_FLAG_ = 0x08;
	public static final int CIF_IS_CS_DATA_FLAG_ = 0x10;
	public static final int CIF_IS_REPEAT_FLAG_ = 0x20;
	
	/**
	 * Bits of the field-info word read in readMetadata; a TIMESTAMP column with one of them set is
	 * narrowed to TIME or DATE.
	 */
	public static final int DT_M_TIME_ONLY_ = 0x00080000;
	public static final int DT_M_DATE_ONLY_ = 0x00040000;

    /**
     * Tested against m_flags, not the field-info word, so sharing a value with DT_M_TIME_ONLY_
     * causes no clash.
     */
    public static final int DSC_M_CHAR_TYPE_ = 0x00080000;

	/*  Network/OTS Data Type Definitions */
    private static final int NET_DT_B_                   =   6;
    private static final int NET_DT_W_                   =   7;
    private static final int NET_DT_L_                   =   8;
    private static final int NET_DT_T_                   =  14;
    private static final int NET_DT_CSTRING_             = 108;
    private static final int NET_DT_IEEE_FLOAT_          = 122; /* for float */
    private static final int NET_DT_IEEE_DOUBLE_         = 121; /* for double */
    private static final int NET_DT_APT_TIME_            =  46;
    /**
     * Read as DECIMAL by netIdToJdbc, but jdbcToNetId has no DECIMAL case, so this id is only ever
     * read, never written.
     */
    public static final int NET_DT_TYPE_P_              =  21;
    private static final int NET_DT_TYPE_Q_              =  9; 
    private static final int NET_DT_TYPE_LOGICAL_        = 58;
    private static final int NET_DT_TYPE_OPAQUE_         = 0;
    /**
     * The NLS and Unicode string ids are read as CHAR, and VAR_UNICODE_4 as VARCHAR; on write,
     * CHAR and VARCHAR go out as NET_DT_T_ and NET_DT_CSTRING_ instead.
     */
    private static final int NET_DT_NLS_STRING_TYPE_     = 187;
    protected static final int NET_DT_TYPE_ODBC_TIMESTAMP_                   = 125;
    protected static final int NET_DT_TYPE_VAR_BINARY_4_                   = 199;
    protected static final int NET_DT_TYPE_UNICODE_STRING_                   = 28;
    protected static final int NET_DT_TYPE_VAR_UNICODE_4_                   = 32;
    
	protected int m_id;
    /**
     * -1 until a factory or setNetId supplies the network id the value was described with.
     */
    protected int m_netId = -1;
	/**
	 * Stored as sent on the wire; getScale returns it negated.
	 */
	protected int m_scale;
	protected int m_width;
	protected int m_size;
	/**
	 * Filled from the stream by readMetadata, and after that only OR-ed into by setFlags.
	 */
	protected int m_flags;
	/**
	 * Only set and returned through setCompType and getCompType; nothing else in this class reads
	 * it.
	 */
	private int m_comparisonType;
    /**
     * Bit set of CIF_*_FLAG_ values, written and read as a single byte by writeAll and readAll.
     */
    protected byte m_indicator;
	protected RowCur m_rowCur;
	protected int m_ordinal;
    protected String m_serverEncoding = null;
    /**
     * -1000 means unset; createAndReadMetadata stores here the JDBC type that a blob or chapter
     * column had before it was replaced by a stream or chapter type.
     */
    protected int m_bookmarkId = -1000;
    
	public Variant()
	{ }
	
	public Variant(int id)
	{
		m_id = id;
	}
	/**
	 * Hook run by createVariant after the net id is set; does nothing here.
	 */
	public void initilize() throws SQLException
	{}

    /**
     * Does nothing here, and no factory in this class calls it.
     */
    public void initilize(int clientDataType, int clientCharSet, int conversionParam) throws SQLException
    { }
	
    public void setServerEncoding(String encoding)
    {
        m_serverEncoding = encoding;
    }
    
	public void setOrdinal(int ordinal)
	{
		m_ordinal = ordinal;
	}
	
	public int getOrdinal()
	{
		return m_ordinal;
	}
    
    public void setNetId(int id) {
    	m_netId = id;
    }
    
    public int getNetId(){
        return m_netId;
    }
	
	public void setRowCur(RowCur rowCur)
	{
		m_rowCur = rowCur;
	}
	
	public RowCur getRowCur()
	{
		return m_rowCur;
	}
	
	public int getTypeId()
	{
		return m_id;
	}
    
    public void setTypeId(int id)
    {
        m_id = id;
    }
	
	/**
	 * Example: a stored scale of -2 is reported as 2, and a stored 3 as -3.
	 */
	public int getScale()
	{
		return -m_scale;
	}

    public void setScale(int scale)
    {
        m_scale = scale;
    }

	public int getWidth()
	{
		return m_width;
	}
    public void setWidth(int width)
    {
        m_width = width;
    }
	
	public int getSize()
	{
		return m_size;
	}
	
    public void setSize(int size)
    {
        m_size = size;
    }
    
	public byte getIndicator()
	{
		return m_indicator;
	}
    
    public void setIndicator(byte indicator)
    {
        m_indicator = indicator;
    }
	
	public int getCompType()
	{
		return m_comparisonType;
	}
    
	public void setCompType(int compType)
	{
		m_comparisonType = compType;
	}
	
	public int getFlags()
	{
		return m_flags;
	}
    
    /**
     * Adds bits without clearing any, so the caller's flags in createAndReadMetadata are merged
     * with those read from the stream; nothing here clears m_flags bits.
     */
    public void setFlags(int flags)
    {
        m_flags |= flags;
    }
    
	/**
	 * Defaults used when a subclass does not override them: zero display size and precision,
	 * signed, and an empty type name.
	 */
	public int getDisplaySize()
	{
		return 0;
	}
	
	public int getPrecision()
	{
		return 0;
	}
	
	public boolean isSigned()
	{
		return true;
	}
	
	public String getTypeName()
	{
		return "";
	}

	/**
	 * Each value accessor down to setObject fails here with VARCONVERT_ERROR, passing the method
	 * name and the current JDBC type from getConvertArgs; a subclass overrides only the
	 * conversions it supports.
	 */
	public byte getByte() throws SQLException
	{
	    Object args[] = getConvertArgs("getByte");
		throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);
	}

    public void setByte(byte b) throws SQLException
    {
        Object args[] = getConvertArgs("setByte");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);
    }
    
	public short getShort() throws SQLException
	{
        Object args[] = getConvertArgs("getShort");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);	
	}

    public void setShort(short s) throws SQLException
    {
        Object args[] = getConvertArgs("setShort");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);   
    }

	public int getInt() throws SQLException
	{
        Object args[] = getConvertArgs("getInt");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
	}

    public void setInt(int i) throws SQLException
    {
        Object args[] = getConvertArgs("setInt");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
    }
    
	public long getLong() throws SQLException
	{
        Object args[] = getConvertArgs("getLong");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
	}

    public void setLong(long l) throws SQLException
    {
        Object args[] = getConvertArgs("setLong");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
    }
    
	public float getFloat() throws SQLException
	{
        Object args[] = getConvertArgs("getFloat");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
	}

    public void setFloat(float f) throws SQLException
    {
        Object args[] = getConvertArgs("setFloat");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);
    }
    
	public double getDouble() throws SQLException
	{
        Object args[] = getConvertArgs("getDouble");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
	}

    public void setDouble(double d) throws SQLException
    {
        Object args[] = getConvertArgs("setDouble");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
    }

	public BigDecimal getBigDecimal() throws SQLException
	{
        Object args[] = getConvertArgs("getBigDecimal");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
	}

	/**
	 * The requested scale is unused here, and the error names plain getBigDecimal, the same as the
	 * no-argument form.
	 */
	public BigDecimal getBigDecimal(int scale) throws SQLException
	{
        Object args[] = getConvertArgs("getBigDecimal");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
	}

    public void setBigDecimal(BigDecimal bigDecimal) throws SQLException
    {
        Object args[] = getConvertArgs("setBigDecimal");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
    }

	public boolean getBoolean() throws SQLException
	{
        Object args[] = getConvertArgs("getBoolean");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
	}
	
	public void setBoolean(boolean b) throws SQLException
    {
        Object args[] = getConvertArgs("setBoolean");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
    }
    
	public String getString() throws SQLException
	{
        Object args[] = getConvertArgs("getString");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
	}
	public Reader getCharacterStream() throws SQLException
    {
        Object args[] = getConvertArgs("getCharacterStream");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
    }
	
    public void setString(String str) throws SQLException
    {
        Object args[] = getConvertArgs("setString");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
    }
    
	public byte[] getBytes() throws SQLException
	{
        Object args[] = getConvertArgs("getBytes");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null);  
	}

    public void setBytes(byte[] x) throws SQLException
    {
        Object args[] = getConvertArgs("setBytes");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
    }

	public Date getDate() throws SQLException
	{
        Object args[] = getConvertArgs("getDate");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
	}
	/**
	 * Accepts any java.util.Date, while getDate returns java.sql.Date.
	 */
	public void setDate(java.util.Date value) throws SQLException
    {
        Object args[] = getConvertArgs("setDate");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
    }

	public Time getTime() throws SQLException
	{
        Object args[] = getConvertArgs("getTime");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
	}
	public void setTime(Time value) throws SQLException
    {
        Object args[] = getConvertArgs("setTime");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
    }

	public Timestamp getTimestamp() throws SQLException
	{
        Object args[] = getConvertArgs("getTimestamp");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
	}
	public void setTimestamp(Timestamp value) throws SQLException
    {
        Object args[] = getConvertArgs("setTimestamp");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
    }
	public void setAsciiStream(InputStream x, int length) throws SQLException
    {
        Object args[] = getConvertArgs("setAsciiStream");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
    }
	
	public InputStream getAsciiStream() throws SQLException
    {
        Object args[] = getConvertArgs("getAsciiStream");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
    }
	
	public void setBinaryStream(InputStream x, int length) throws SQLException
    {
        Object args[] = getConvertArgs("setBinaryStream");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
    }
	
	public InputStream getBinaryStream() throws SQLException
	{
	    Object args[] = getConvertArgs("getBinaryStream");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
	}
    public void setUnicodeStream(InputStream x, int length) throws SQLException
    {
        Object args[] = getConvertArgs("setUnicodeStream");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
    }
	public InputStream getUnicodeStream() throws SQLException
	{
	    Object args[] = getConvertArgs("getUnicodeStream");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
	}
    public void setCharacterStream(Reader reader, int length) throws SQLException
    {
        Object args[] = getConvertArgs("setCharacterStream");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
    }
    
	public Object getObject() throws SQLException
	{
	    Object args[] = getConvertArgs("getObject");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 
	}
    public void setObject(Object x) throws SQLException
    {
        Object args[] = getConvertArgs("setObject");
        throw NvSQLWarning.createSQLException("VARCONVERT_ERROR", args, null); 

    }

	/**
	 * Plain base instance with no subclass behaviour and a type id of 0.
	 */
	public static Variant createMetaData()
    {
		return new Variant();
	}

	/**
	 * Reads one metadata description: the packet code, the network type id, then the fields
	 * readMetadata consumes. The caller's flags are merged in afterwards, so they survive
	 * readMetadata overwriting m_flags.
	 */
	public static Variant createAndReadMetadata(DynFile dynFile, int flags, int childType) throws SQLException
	{
	    // Returns null when the packet code is not the metadata code, before any type word is
	    // read.
	    if (dynFile.dynfGetPacket()!=VALDESC_METADATA_PACKET_) 
            return null;
		int netId;
        int id;
		int fldBookmark;
        
		netId = dynFile.dynfGetInt4();
		id = netIdToJdbc(netId);
		Variant var;
        
        // 0 means no replacement type; no result of the branches below is 0, so the check that
        // follows tells the cases apart.
        fldBookmark = 0;
        if (FldDef.isBlob(flags))
        {
            // binary blobs are read as LONGVARBINARY streams, all others as LONGVARCHAR
            fldBookmark = (childType != 0) ? childType : id;
            // Example: a blob with childType 0 whose net id is 199 has id VARBINARY, so
            // fldBookmark becomes LONGVARBINARY and a StreamVariant is built; a net id of 14 gives
            // CHAR and hence LONGVARCHAR. A nonzero childType is used in place of id.
            fldBookmark = (fldBookmark == Types.BINARY || fldBookmark == Types.VARBINARY ||
                    fldBookmark == Types.LONGVARBINARY) ? Types.LONGVARBINARY : Types.LONGVARCHAR;
        }
        
        else if (FldDef.isChapter(flags))
        {
            // Chapter columns become OTHER, which createEmptyVariant turns into a ChapterVariant.
            fldBookmark = java.sql.Types.OTHER;
        }
		if (fldBookmark != 0)
		{
			var = createEmptyVariant(fldBookmark, netId);
	        // Keeps the type mapped from the net id, since the variant's own id is now the stream
	        // or chapter type.
	        var.m_bookmarkId = id; 
		}
		else
			var = createEmptyVariant(id, netId);
		
		// readMetadata may still change m_id (timestamp narrowing, CHAR override) after the
		// subclass was chosen, so the class follows the net id while getTypeId follows the
		// metadata.
		var.readMetadata(dynFile);
		// Must follow readMetadata, which assigns m_flags outright and would drop these bits if
		// run second.
		var.setFlags(flags);
		
		return var;
	}

    /**
     * Reads a full description: the packet code and net id here, then width, scale, size,
     * indicator and data through readAll. Unlike createAndReadMetadata, it reads no flags or
     * field-info word, and no timestamp narrowing happens.
     */
    public static Variant createAndReadAll(DynFile dynFile) throws SQLException
    {
        if (dynFile.dynfGetPacket()!=VALDESC_ALL_PACKET_) 
            return null;
        int netId;
        int id;

        netId = dynFile.dynfGetInt4();
        id = netIdToJdbc(netId);
        Variant var;

        var = createEmptyVariant(id, netId);
        var.readAll(dynFile);
        return var;
    }
    
	/**
	 * Like createEmptyVariant, but also runs initilize once the net id has been set.
	 */
	public static Variant createVariant(int id) throws SQLException
	{
		return createVariant(id, -1);
	}

    public static Variant createVariant(int id, int netId) throws SQLException
    {
        Variant variant = createEmptyVariant(id, netId);
        variant.initilize();
        
        return variant;
    }

	public static Variant createEmptyVariant(int id) throws SQLException
	{
		return createEmptyVariant(id, -1);
	}
	
	/**
	 * Picks the subclass from the JDBC type, so callers pass one of the listed types. The passed
	 * id is kept on the instance, so shared classes such as IntVariant (TINYINT to INTEGER) and
	 * DoubleVariant (FLOAT, DOUBLE) still report the exact type.
	 */
	public static Variant createEmptyVariant(int id, int netId) throws SQLException
	{
		Variant variant = null;
					
		switch (id)
		{
		case Types.VARCHAR:
		case Types.CHAR:
			
            variant = new CharVariant(id);
			break;
		
		case Types.VARBINARY:
		case Types.BINARY:
            variant = new BinaryVariant(id);
			break;

		case Types.BIT:
			variant = new BoolVariant(id);
			break;
			
		case Types.TINYINT:
		case Types.SMALLINT:
		case Types.INTEGER:
            variant = new IntVariant(id);
			break;

		case Types.BIGINT:
            variant = new LongVariant(id);
			break;
		case Types.OTHER:
            variant = new ChapterVariant(id);
            break;
		case Types.REAL:
            variant = new FloatVariant(id);
            break;
		case Types.FLOAT:
		case Types.DOUBLE:
            variant = new DoubleVariant(id);
            break;
		case Types.NUMERIC:
		case Types.DECIMAL:
            variant = new DecimalVariant(id);
            break;
        case Types.LONGVARBINARY:
		case Types.LONGVARCHAR:
            variant = new StreamVariant(id);
            break;
		case Types.DATE:
		case Types.TIME:
		case Types.TIMESTAMP:
            variant = new TSVariant(id);
        }
        variant.setNetId(netId);
		return variant;
	}

	/**
	 * Reads five four-byte words in fixed order: width, scale, size, flags and field info. The
	 * field-info word is consumed even when unused, to keep later reads in step.
	 */
	public void readMetadata(DynFile dynFile) throws SQLException
	{
		m_width = dynFile.dynfGetInt4();
		m_scale = dynFile.dynfGetInt4();
		m_size = dynFile.dynfGetInt4();
		m_flags = dynFile.dynfGetInt4();
		int fldInfo = dynFile.dynfGetInt4(); /* regardless of flags */
            
        // narrow timestamps that carry only a time or only a date part
        if (m_id == Types.TIMESTAMP) 
        {
            // Time-only is tested first, so a word with both bits set gives TIME.
            if ((fldInfo & DT_M_TIME_ONLY_) != 0) {
                m_id = Types.TIME;
            } else if ((fldInfo & DT_M_DATE_ONLY_) != 0) {
                m_id = Types.DATE;
            }
        }
        // Applies to any type, including a narrowed timestamp; the object keeps its subclass, and
        // only the reported type id becomes CHAR.
        if ((m_flags & DSC_M_CHAR_TYPE_) != 0)
            m_id = Types.CHAR;
    }

    /**
     * Reads nothing here; readAll calls it right after the indicator byte, whatever that byte
     * holds.
     */
    public void readData(DynFile dynFile) throws SQLException
	{
	}

    /**
     * The layout mirrors writeAll after its packet code and net id. readAll calls readData even
     * when the indicator marks null, whereas writeAll then writes no data, so a readData override
     * stays in step only if it reads nothing for a null value.
     */
    public void readAll(DynFile dynFile) throws SQLException
    {
        m_width = dynFile.dynfGetInt4();
        m_scale = dynFile.dynfGetInt4();
        m_size = dynFile.dynfGetInt4();
        m_indicator = dynFile.dynfGetByte();
        readData(dynFile);
    }

    /**
     * Written in the layout readMetadata reads, flags and an (empty) field-info word included, so
     * that what a caller writes next in the same packet is read where it was written.
     */
    public void writeMetadata (DynFile dynFile) throws SQLException
	{
        dynFile.dynfPutPacket((short)VALDESC_METADATA_PACKET_);
        // jdbcToNetId throws TYPE_NOT_SUPPORTED for DECIMAL, NUMERIC, LONGVARCHAR, LONGVARBINARY
        // and OTHER, so such a variant fails here before its fields are written. A DATE or TIME
        // goes out as net id 46, which netIdToJdbc reads back as TIMESTAMP, and the zero
        // field-info word below gives the reader nothing to narrow it by.
        dynFile.dynfPutInt4(jdbcToNetId(m_id));
        dynFile.dynfPutInt4(m_width);
        dynFile.dynfPutInt4(m_scale);
        dynFile.dynfPutInt4(m_size);
        dynFile.dynfPutInt4(m_flags);
        dynFile.dynfPutInt4(0);
    }

    /**
     * Writes nothing here; writeAll calls it only for non-null values.
     */
    public void writeData(DynFile dynfile) throws SQLException
    {
        
    }

    public void writeAll (DynFile dynFile) throws SQLException 
    {
        dynFile.dynfPutPacket((short)VALDESC_ALL_PACKET_);
        dynFile.dynfPutInt4(jdbcToNetId(m_id));
        dynFile.dynfPutInt4(m_width);
        dynFile.dynfPutInt4(m_scale);
        dynFile.dynfPutInt4(m_size);
        dynFile.dynfPutByte(m_indicator);
        
        // A null value ends the description at the indicator byte.
        if (isNull())
            return;
        
        writeData(dynFile);
    }

	/**
	 * Drops only the row cursor reference; every other field stays set.
	 */
	public void close() throws SQLException
	{
		m_rowCur = null;
	}

    /**
     * Maps a JDBC type to the net id written on the wire; DATE and TIME share one id, as do FLOAT
     * and DOUBLE. Unlisted types throw TYPE_NOT_SUPPORTED with the type code as the argument.
     */
    public static int jdbcToNetId(int dtCode) throws SQLException
    {
        int netId = -1;
        switch (dtCode)
        {
        case Types.DATE:
        case Types.TIME:
            netId = NET_DT_APT_TIME_;
            break;
        case Types.TIMESTAMP:
            netId = NET_DT_TYPE_ODBC_TIMESTAMP_;
            break;
        case Types.BINARY:
            netId = NET_DT_TYPE_OPAQUE_;
            break;
        case Types.VARBINARY:
            netId = NET_DT_TYPE_VAR_BINARY_4_;
            break;
        case Types.CHAR:
            netId = NET_DT_T_;
            break;
        case Types.BIT:
            netId = NET_DT_TYPE_LOGICAL_;
            break;
        case Types.TINYINT:
            netId = NET_DT_B_;
            break;
        case Types.SMALLINT:
            netId = NET_DT_W_;
            break;
        case Types.INTEGER:
            netId = NET_DT_L_;
            break;
        case Types.BIGINT:
            netId = NET_DT_TYPE_Q_;
            break;
        case Types.REAL:
            netId = NET_DT_IEEE_FLOAT_;
            break;
        case Types.FLOAT:
        case Types.DOUBLE:
            netId = NET_DT_IEEE_DOUBLE_;
            break;
        case Types.VARCHAR:
            netId = NET_DT_CSTRING_;
            break;
        default:
            Object[] args = new Object[1];
            args[0] = new Integer(dtCode); 
            throw NvSQLWarning.createSQLException("TYPE_NOT_SUPPORTED", args, "");
        }
        
        return netId;
    }

    /**
     * Maps a received net id to a JDBC type, and unlisted ids throw TYPE_NOT_SUPPORTED. Both the
     * APT time and the ODBC timestamp ids read as TIMESTAMP, leaving readMetadata to narrow them.
     */
    public static int netIdToJdbc(int netId) throws SQLException
    {
        int jdbcType = -1;
        switch (netId)
        {
        case NET_DT_T_:
        case NET_DT_NLS_STRING_TYPE_:
        case NET_DT_TYPE_UNICODE_STRING_:
            jdbcType = Types.CHAR;
            break;
        case NET_DT_CSTRING_:
        case NET_DT_TYPE_VAR_UNICODE_4_:
            jdbcType = Types.VARCHAR;
            break;
        case NET_DT_TYPE_LOGICAL_:
            jdbcType = Types.BIT;
            break;
        case NET_DT_B_:
            jdbcType = Types.TINYINT;
            break;
        case NET_DT_W_:
            jdbcType = Types.SMALLINT;
            break;
        case NET_DT_L_:
            jdbcType = Types.INTEGER;
            break;
        case NET_DT_TYPE_Q_:
            jdbcType = Types.BIGINT;
            break;
        case NET_DT_IEEE_DOUBLE_:    
            jdbcType = Types.DOUBLE;
            break;
        case NET_DT_IEEE_FLOAT_:
            jdbcType = Types.REAL;
            break;
        case NET_DT_TYPE_OPAQUE_:
            jdbcType = Types.BINARY;
            break;
        case NET_DT_TYPE_VAR_BINARY_4_:
           jdbcType = Types.VARBINARY;
            break;
        case NET_DT_TYPE_P_:
            jdbcType = Types.DECIMAL;
            break;
        case NET_DT_APT_TIME_:
        case NET_DT_TYPE_ODBC_TIMESTAMP_:
            jdbcType = Types.TIMESTAMP;
            break;
        default:
            Object[] args = new Object[1];
            args[0] = new Integer(netId); 
            throw NvSQLWarning.createSQLException("TYPE_NOT_SUPPORTED", args, "");
        }
        
        return jdbcType;
    }
    
    /**
     * Time and Timestamp are tested before java.util.Date because both are Date subclasses and
     * would otherwise report DATE; java.sql.Date falls through to DATE. null, Short, Byte and any
     * other unlisted class give OTHER.
     */
    public static final int determineObjectType(Object obj) throws SQLException
    {
        if (obj instanceof String)
            return Types.VARCHAR;
        else if (obj instanceof BigDecimal)
            return Types.DECIMAL;
        else if (obj instanceof Boolean)
            return Types.BIT;
        else if (obj instanceof Integer)
            return Types.INTEGER;
        else if (obj instanceof Long)
            return Types.BIGINT;
        else if (obj instanceof Float)
            return Types.REAL;
        else if (obj instanceof Double)
            return Types.DOUBLE;
        else if (obj instanceof byte[])
            return Types.VARBINARY;
        else if (obj instanceof Time)
            return Types.TIME;
        else if (obj instanceof Timestamp)
            return Types.TIMESTAMP;
        else if (obj instanceof java.util.Date)
            return Types.DATE;
        else
            return Types.OTHER;
    }
    
	public boolean isNull()
	{
	    return ((m_indicator & CIF_IS_NULL_FLAG_) != 0);
	}
    
    /**
     * Sets the null bit without touching the others; resetNull clears just that bit.
     */
    public void setNull()
    {
        m_indicator |= (CIF_IS_NULL_FLAG_);
    }
    
    public void resetNull()
    {
        m_indicator &= ~CIF_IS_NULL_FLAG_;
    }
    
    public boolean isTruncated()
    {
        return ((m_indicator & CIF_IS_TRUNCATED_FLAG_) != 0);
    }
    
    public void setTruncated()
    {
        m_indicator |= (CIF_IS_TRUNCATED_FLAG_);
    }
    
    public boolean isUnavailable()
    {
        return ((m_indicator & CIF_IS_UNAVAILABLE_FLAG_) != 0);
    }
    
    public void setUnavailable()
    {
        m_indicator |= (CIF_IS_UNAVAILABLE_FLAG_);
    }
    
    public boolean isDefaultValue()
    {
        return ((m_indicator & CIF_IS_DEFAULT_VALUE_FLAG_) != 0);
    }
    
    public void setDefaultValue()
    {
        m_indicator |= (CIF_IS_DEFAULT_VALUE_FLAG_);
    }
    
    public boolean isRepeat()
    {
        return ((m_indicator & CIF_IS_REPEAT_FLAG_) != 0);
    }
    
    public void setRepeat()
    {
        m_indicator |= (CIF_IS_REPEAT_FLAG_);
    }
    
    public boolean isData()
    {
        return ((m_indicator & CIF_IS_CS_DATA_FLAG_) != 0);
    }
    
    public void setData()
    {
        m_indicator |= (CIF_IS_CS_DATA_FLAG_);
    }
    
    /**
     * Clears every bit set in the argument; for example, resetIndicator(CIF_IS_NULL_FLAG_ |
     * CIF_IS_TRUNCATED_FLAG_) clears both and leaves the rest.
     */
    public void resetIndicator(int indicator)
    {
        m_indicator &= ~indicator;
    }
    public String getClassName()
    {
        return "";
    }

    /**
     * Decided from m_id, so a column forced to CHAR by readMetadata counts as case sensitive
     * whatever its class.
     */
    public boolean isCaseSensitive()
    {
        switch (m_id)
        {
        case java.sql.Types.CHAR:
        case java.sql.Types.VARCHAR:
        case java.sql.Types.LONGVARCHAR:
            return true;
        default:
            return false;
        }
    }
    
    public boolean isChapter()
    {
    	return false;
    }
    
    /**
     * Argument pair for VARCONVERT_ERROR: the method name, then the current type id, boxed.
     */
    protected Object[] getConvertArgs(String funcName)
    {
        Object[] args = new Object[2];
        args[0] = funcName;
        args[1] = new Integer(getTypeId());
        return args;
    }
}
