package com.melvatra.jdbc;

import java.sql.SQLException;

/** 
 * The NvTransactionXid class holds a transaction id for use during distributed transactions.
 * <p>
 * It is also the programmer's responsibility to choose globaly = unique values for the components of the TransactionId.
 */
public class NvTransactionXid  
{

// maximum number of bytes each field can take
public static final int MAXGTRIDSIZE  = 64;
public static final int MAXBQUALSIZE  = 64;
  
// class constants
public static final int NV_XA_RBBASE 		=	100;
/**
 * The rollback codes run from 100 to 107. NV_XA_RBBASE and NV_XA_RBEND mark the ends of that
 * range.
 */
public static final int NV_XA_RBROLLBACK	=	100;
public static final int NV_XA_RBCOMMFAIL	=	101;
public static final int NV_XA_RBDEADLOCK	=	102;
public static final int NV_XA_RBINTEGRITY	=	103;
public static final int NV_XA_RBOTHER		=	104;
public static final int NV_XA_RBPROTO		=	105;
public static final int NV_XA_RBTIMEOUT		=	106;
public static final int NV_XA_RBTRANSIENT	=	107;
public static final int NV_XA_RBEND			=	107;

public static final int NV_XA_NOMIGRATE		=	9	;
public static final int NV_XA_HEURHAZ		=	8	;
public static final int NV_XA_HEURCOM		=	7	;
public static final int NV_XA_HEURRB		=	6	;
public static final int NV_XA_HEURMIX		=	5	;
public static final int NV_XA_RETRY			=	4	;
public static final int NV_XA_RDONLY		=	3	;

public static final int NV_XAER_ASYNC		=	-2	;
public static final int NV_XAER_RMERR		=	-3	;	
public static final int NV_XAER_NOTA		=	-4	;
public static final int NV_XAER_INVAL		=	-5	;
public static final int NV_XAER_PROTO		=	-6	;
public static final int NV_XAER_RMFAIL		=	-7	;
public static final int NV_XAER_DUPID		=	-8	;
public static final int NV_XAER_OUTSIDE 	=	-9	;


private int     	m_formatId	  ; // format of the id
private byte[]  	m_gtrid       ; // global xaction id (components)
private byte[]  	m_bqual       ; // branch ID
private byte[]  	m_data        ; // Global xaction id (concatenated)
private int			m_gtrid_length;
private int			m_bqual_length;

/**
 * Constructor - allocate an Xid with the given components
 *
 * @param formatId    Format of the id
 * @param gtransid    Global transaction id (binary array) up to 64 bytes long
 * @param bqual       Branch id (binary array) up to 64 bytes long
 */
public NvTransactionXid(int formatId, byte[] gtransid, byte[] bqual) throws SQLException 
{
    init(formatId, gtransid, bqual);
}

/**
 * Allocate an Xid from concatenated data
 * @param formatId    Format of the id
 * @param gtid_len    Length of the global transaction id at the start of data
 * @param bqual_len   Length of the branch id following it in data
 * @param data        Global transaction id followed by the branch id
 */
public NvTransactionXid(int formatId, int gtid_len, int bqual_len, byte[] data) throws SQLException 
{
	// A missing buffer is reported with the NOTA code as the SQLException vendor code.
	if ( data == null ) {
		throw new SQLException(null, null, NV_XAER_NOTA);
	}

	try {
		// A length of 0 or less leaves that component null, while the stored length keeps the
		// given value.
		if(gtid_len > 0)
		{
			m_gtrid = new byte[gtid_len];
			System.arraycopy(data, 0, m_gtrid, 0, gtid_len);    
		}
		if(bqual_len > 0)
		{
			m_bqual = new byte[bqual_len];
			// The branch id starts right after the global id. For example, lengths 3 and 2 read
			// data[0..2] and data[3..4].
			System.arraycopy(data, gtid_len, m_bqual, 0, bqual_len);    
		}
	}
	catch(ArrayIndexOutOfBoundsException ex) 
	{
		// A buffer shorter than gtid_len plus bqual_len is reported as NOTA instead of as an index
		// error.
		throw new SQLException(null, null, NV_XAER_NOTA);

	}
	m_formatId = formatId;
	m_gtrid_length = gtid_len;
	m_bqual_length = bqual_len;
	// The caller's array is kept as given, so later changes to it show through getData.
	m_data         = data;
}

/**
 * Returns the branch qualifier for the branch of distributed transaction
 * represented by this Xid.
 */
public byte[] getBranchQualifier()
{
    return m_bqual;
}

/**
 * Returns the format identifier for the global transaction represented by
 * this Xid.
 */
public int getFormatId()
{
    return m_formatId;
}

public int getGTIdLen()
{
	return m_gtrid_length;
}

public int getBranchIdLen()
{
	return m_bqual_length;
}

/** 
 * Return the NV Specific Global Transaction Id
 */
public byte[] getGlobalTransactionId()
{
    return m_gtrid;
}

/**
 * Return the data for this Xid (concatenated values of gtId and branch qualifier)
 */
public byte[] getData()
{
    return m_data;
}

//
// private methods section
//

/**
 * allocate an Xid with the given components
 * 
 * Argument description see constructor (above)
 */
private void init(int formatId, byte[] gtrid, byte[] bqual) throws SQLException 
{	
    m_formatId   = formatId;
    if (gtrid != null) {
    	// Each component may be at most 64 bytes. A longer one fails with the NOTA code.
    	if(gtrid.length > MAXGTRIDSIZE) {
	    throw new SQLException(null, null, NV_XAER_NOTA);
    	}
    }
    m_gtrid = gtrid;

    if(bqual != null) {
	    if(bqual.length > MAXBQUALSIZE) {
		   throw new SQLException(null, null, NV_XAER_NOTA);
		}
	}  	
	m_bqual = bqual;

    // A null gtrid or bqual passes the size checks above but fails here when its length is read.
    m_gtrid_length = m_gtrid.length;
    m_bqual_length = m_bqual.length;
    // m_data is the global id followed by the branch id. For example, a 4-byte gtrid and 2-byte
    // bqual give 6 bytes, with the branch starting at index 4.
    int data_length = m_gtrid_length + m_bqual_length;
    m_data = new byte[data_length];

	// concatenate the gtrid and bqual components
	System.arraycopy(m_gtrid, 0, m_data, 0, m_gtrid_length);    
	System.arraycopy(m_bqual, 0, m_data, m_gtrid_length, m_bqual_length);    
}


}
