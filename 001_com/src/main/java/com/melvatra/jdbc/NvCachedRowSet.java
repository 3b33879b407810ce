package com.melvatra.jdbc;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.sql.RowSet;
import javax.sql.RowSetEvent;
import javax.sql.RowSetInternal;
import javax.sql.RowSetListener;
import javax.sql.RowSetMetaData;
import javax.sql.RowSetReader;
import javax.sql.RowSetWriter;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetWarning;
import javax.sql.rowset.spi.SyncProvider;
import javax.sql.rowset.spi.SyncProviderException;

public class NvCachedRowSet implements RowSet, RowSetInternal, Serializable,Cloneable, CachedRowSet 
{		
	private String m_dataSource = null;
	private String m_dataSourceName = null;
	private String m_url = null;
	private String m_username = null;
	private String m_password = null;
	/**
	 * Type map handed to the driver's getObject(int, Map) for every column in populate; the
	 * constructor installs an empty HashMap.
	 */
	private Map m_typeMap = null;
	/**
	 * These statement limits start at -1 but the constructor sets them to 0, and populateInit
	 * later overwrites them with the live Statement's values.
	 */
	private int m_maxFieldSize=-1;
	private int m_maxRows=-1;
	private int m_queryTimeout=-1;
	private int m_fetchSize=-1;
	private int m_transactionIsolation=-1;
	private boolean m_escapeProcessing=false;
	private String m_command = null;
	private String m_tableName=null;
	private int m_concurrency=-1;
	private boolean m_readOnly=false;
	private int m_fetchDirection=-1;
	private int m_type=-1;
	private SQLWarning m_sqlWarning=null;
    /**
     * One-based cursor into m_rows: 0 means before the first row, m_rowCount+1 after the last, and
     * 1..m_rowCount a real row that getCurrentRow can return.
     */
    private int m_presentRow=-1;
	private int[] keyCols;
	/**
	 * Set by every getObject call, and so by every typed getter, and read back by wasNull; it
	 * reflects the most recent read on any column.
	 */
	private boolean m_previousColumnWasNull = false;
    
	/**
	 * RowSetListener objects in registration order; addRowSetListener rejects a listener already
	 * present by equals, so each one is notified once per event.
	 */
	private Vector m_listener;
    
	/**
	 * Staging row that moveToInsertRow builds fresh each time, sized by m_colCount; updateObject
	 * writes into it while m_insertRowFlag is set.
	 */
	private NvRow m_insertRow = null;
	/**
	 * One-based position the staged row takes when insertRow runs; it becomes Vector index
	 * m_insertRowPosition-1.
	 */
	private int m_insertRowPosition=-1;
	/**
	 * True between moveToInsertRow and insertRow; a cursor move or moveToCurrentRow clears it and
	 * so abandons the staged row.
	 */
	private boolean m_insertRowFlag=false;
	/**
	 * Row that the last updateObject touched, kept so notifyCursorMovement can clear that row's
	 * updated flag after the cursor has already moved elsewhere.
	 */
	private int m_updateRowPosition=-1;
	/**
	 * Set by updateObject on a current row and required by updateRow; a cursor move clears it and
	 * adds an UPDATE_CANCEL warning.
	 */
	private boolean m_updateRowFlag=false;
    
	/**
	 * Column metadata from populate (wrapped in NvRowSetMetaData) or from setMetaData;
	 * setKeyColumns validates against it and getOriginal sizes copied rows by it.
	 */
	private ResultSetMetaData m_rowsetMetaData = null;
	
	private RowSetEvent m_rowsetEvent = null;
	/**
	 * Transient, so after deserialization the live ResultSet and Connection are null and
	 * getStatement fails until populate or execute(Connection) runs again.
	 */
	private transient ResultSet m_resultSet = null;
	private transient Connection m_connection = null;
	/**
	 * Cached rows in cursor order: element i is row i+1. populate replaces the Vector, insertRow
	 * and cancelRowInsert shift it, and setOriginal drops deleted rows from it.
	 */
	private Vector m_rows;
    /**
     * Command parameters kept in order, entry i being parameter i+1; stream, calendar and typed
     * setters store Object[] composites instead of plain values.
     */
    private Vector m_param;
    /**
     * Column names cached by populate, entry i naming column i+1; getColumnIndex searches it, so
     * name lookups fail before the first populate.
     */
    private String[] m_metaData;
	private int m_colCount = -1;
	/**
	 * Stays -1 until populate, which next and previous treat as having no rows at all; release and
	 * populate set it to a real count of 0 or more.
	 */
	private int m_rowCount=-1;
    private RowSetReader m_reader = null;
    private RowSetWriter m_writer = null;
    private boolean m_showDeleted=false;
	/**
	 * Tells absolute whether it was called directly (true), when position 0 is an error, or
	 * through first, last, relative or moveToCurrentRow, which clear it so a computed 0 is
	 * allowed.
	 */
	private boolean m_bIsAbsolute=false;
    
	/**
	 * The defaults make a fresh set scroll-insensitive, updatable and read-committed, with the Nv
	 * reader and writer installed, while m_rowCount stays -1 so cursor moves report no rows until
	 * populate runs.
	 */
	public NvCachedRowSet() {
		m_presentRow=0;
		m_previousColumnWasNull=false;
		m_listener = new Vector();
		m_param=new Vector();
		m_rowsetEvent=new RowSetEvent(this);
		setReader(new NvCachedRowSetReader());
		setWriter(new NvCachedRowSetWriter());
		m_sqlWarning=new SQLWarning();
		m_escapeProcessing=false;
		m_insertRowFlag=false;
		m_updateRowFlag=false;
		m_bIsAbsolute=true;
		m_type=ResultSet.TYPE_SCROLL_INSENSITIVE;
		m_fetchDirection=ResultSet.FETCH_UNKNOWN;
		m_readOnly=false;
		m_showDeleted=false;
		m_maxFieldSize=0;
		m_maxRows=0;
		m_fetchSize=0;
		m_queryTimeout=0;
		m_url="";
		m_username="";
		m_password="";
		m_command="";
		m_typeMap=new HashMap();
		m_concurrency=ResultSet.CONCUR_UPDATABLE;
		m_transactionIsolation=Connection.TRANSACTION_READ_COMMITTED;
	}
	////////////////////////////////////////////////////////////////////////
	// Cursor Movement Method
	/////////////////////////////////////////////////////////////////////////
    
	public boolean absolute(int position) throws SQLException
	{
	    // First, last and relative all route through here, so a forward-only set rejects every one
	    // of them, not just direct absolute calls.
	    if (m_type == ResultSet.TYPE_FORWARD_ONLY)
	        throw new SQLException(ErrorMessage.getErrorMessage("ROWSET_TYPE_FORWARD_ONLY"));

	    // Zero is rejected only for direct callers; internal callers clear the flag first, because
	    // relative(-1) on row 1 or moveToCurrentRow before the first row legitimately reaches
	    // position 0.
	    if(m_bIsAbsolute && position == 0)
		  throw new SQLException(ErrorMessage.getErrorMessage("ROW_VALUE_0"));
        
	    // Reset here so the next direct absolute call is checked for zero again.
	    m_bIsAbsolute=true;
		// A position beyond the end parks the cursor after last; with 5 rows, absolute(9) leaves
		// m_presentRow at 6 and returns false without firing cursorMoved.
		if(position>0 && position>m_rowCount){
			m_presentRow=m_rowCount+1;
			return false;
        }
		else if((position==0 && m_presentRow==1) || (position<0 && Math.abs(position)>m_rowCount)){
			m_presentRow=0;
			return false;
        }
		else{
          // Negative positions count from the end, so with 5 rows -1 gives row 5 and -2 gives row
          // 4. A zero that the branch above did not catch also lands here, leaving the cursor at
          // 0. Unlike next and previous, this lands on rows marked deleted whatever m_showDeleted
          // says.
          m_presentRow=position<0?m_rowCount+position+1:position;
			notifyCursorMovement();
			// Reached with 0 when an internal caller passes zero from a row other than 1;
			// cursorMoved has already fired, but the caller is told no row is current.
			if (m_presentRow == 0 || m_presentRow == -1)
				return false;
			return true;
        }
	}

	/**
	 * Goes through absolute(1) as an internal call; on a set with m_rowCount 0, absolute takes its
	 * past-the-end branch, so the cursor sits at 1, now after last, and false is returned.
	 */
	public boolean first() throws SQLException{
		m_bIsAbsolute=false;
		return absolute(1);
	}
	
	/**
	 * afterLast and beforeFirst only reposition the cursor; they skip notifyCursorMovement, so no
	 * cursorMoved event fires and a pending insert or update is not cancelled.
	 */
	public void afterLast() throws SQLException{
		m_presentRow=m_rowCount+1;
	}

	public void beforeFirst() throws SQLException{
		m_presentRow = 0;
	}	 
	
	/**
	 * Before populate m_rowCount is -1, so next reports no row without touching the cursor.
	 */
	public boolean next() throws SQLException{
		if (m_rowCount < 0)
			return false;
		
		// Forward and unknown directions step toward higher rows; after
		// setFetchDirection(FETCH_REVERSE) the same call steps toward row 1 instead.
		if ((m_fetchDirection == ResultSet.FETCH_FORWARD) ||(m_fetchDirection == ResultSet.FETCH_UNKNOWN)){
			if((m_presentRow+1)<=m_rowCount){
				m_presentRow++;
				// Rows marked deleted are skipped by recursing, unless setShowDeleted(true). With
				// rows 1 to 4, row 2 deleted and the cursor on 1, next moves to 2, recurses to 3
				// and fires cursorMoved once for row 3.
				if(!m_showDeleted && getCurrentRow().isRowDeleted())
					return next();
				notifyCursorMovement();
				return true;
            }
			else {
				// Running off the end parks the cursor at m_rowCount+1 so isAfterLast and
				// moveToInsertRow see an after-last cursor.
				m_presentRow=m_rowCount+1;
				return false;
            }		
        }
		else if (m_fetchDirection == ResultSet.FETCH_REVERSE) {
			// The test is on m_presentRow-1, so stepping from row 2 reaches row 1, while stepping
			// from row 1 leaves the cursor before first and returns false.
			if ((m_presentRow-1)>0){
				m_presentRow--;
				if(!m_showDeleted && getCurrentRow().isRowDeleted())
					return next();
				notifyCursorMovement();
				return true;
            }
			else{
				m_presentRow=0;
				return false;
            }
        }
		else
			return false;
	}
	
	/**
	 * Mirror of next: in reverse direction previous steps toward higher rows, otherwise toward row
	 * 1, and deleted rows are skipped the same way unless m_showDeleted is set.
	 */
	public boolean previous() throws SQLException{
		if (m_rowCount < 0)
			return false;
		
		else if (m_fetchDirection == ResultSet.FETCH_REVERSE) {
			// With 3 rows in reverse direction and the cursor on 3, this test fails, so previous
			// parks after last at 4 and returns false.
			if ((m_presentRow+1)<=m_rowCount){
				m_presentRow++;
				if(!m_showDeleted && getCurrentRow().isRowDeleted())
					return previous();
				notifyCursorMovement();
				return true;
            }
			else{
				m_presentRow=m_rowCount+1;
				return false;
            }
        }
		else if ((m_fetchDirection == ResultSet.FETCH_FORWARD) || (m_fetchDirection == ResultSet.FETCH_UNKNOWN)) {
			// From row 1 this branch is not taken; the cursor goes before first at 0 and false is
			// returned.
			if((m_presentRow-1)>0){
				m_presentRow--;
				if(!m_showDeleted && getCurrentRow().isRowDeleted())
					return previous();
				notifyCursorMovement();
				return true;
            }
			else{
				m_presentRow=0;
				return false;
            }        
        }
		else
			return false;
	}

	/**
	 * absolute(-1) resolves to m_rowCount+(-1)+1, the last row; on an empty set it fails the
	 * from-the-end check and leaves the cursor before first.
	 */
	public boolean last() throws SQLException {
		m_bIsAbsolute=false;
		return absolute(-1);
	}

	/**
	 * Moves by an offset from the current row through absolute with the zero check off, so
	 * relative(0) re-lands on the same row, fires cursorMoved and cancels a pending update. With 4
	 * rows on row 3, relative(2) asks for 5 and ends after last.
	 */
	public boolean relative(int position) throws SQLException{
		m_bIsAbsolute=false;
		// Without this guard a negative sum would reach absolute as a from-the-end position: on
		// row 2, relative(-5) would become absolute(-3) and jump to row m_rowCount-2 instead of
		// going before first.
		if(position<0 && (m_presentRow+position)<0){
			m_presentRow=0;
			return false;
        }
		else
			return absolute(m_presentRow+position);	
	}
	
	//////////////////////////////////////////////////////////////////////////
	//Status Checking Methods
	//////////////////////////////////////////////////////////////////////////
	
	public boolean isAfterLast() throws SQLException{
		// Both position checks need at least one row, so on an empty set isAfterLast and
		// isBeforeFirst return false wherever the cursor sits; updateObject depends on this pair.
		if ((m_rowCount > 0) && (m_presentRow == (m_rowCount+1) ))
			return true;
		else
			return false;
	}
	
	public boolean isBeforeFirst() throws SQLException{
		if ((m_rowCount > 0) && (m_presentRow == 0) )
			return true;
		else
			return false;
	}
	
	/**
	 * isFirst and isLast compare the cursor with fixed positions only and do not skip rows marked
	 * deleted.
	 */
	public boolean isFirst() throws SQLException{
		return (m_presentRow==1)?true:false;
	}
	
	public boolean isLast() throws SQLException{
		return (m_presentRow==m_rowCount?true:false);
	}
	
	///////////////////////////////////////////////////
	//Move To insert Methods
	//////////////////////////////////////////////////
	
	public void moveToCurrentRow() throws SQLException {
		// The flags are cleared before absolute runs, so its notifyCursorMovement drops the staged
		// insert or update silently instead of adding INSERT_CANCEL or UPDATE_CANCEL warnings.
		m_insertRowFlag=false;
		m_updateRowFlag=false;
		m_bIsAbsolute=false;
		// Re-enters the row the cursor already held, which moveToInsertRow never changed; an
		// after-last cursor stays after last through absolute's past-the-end branch.
		absolute(m_presentRow);
	}
	
	public void moveToInsertRow() throws SQLException {
		
		// Each call builds a fresh staging row, so a row handed over to m_rows by an earlier
		// insertRow is never written into again.
		m_insertRow=new NvRow(m_colCount,true);
		m_insertRowFlag=true;
		// The new row goes right after the current one, or at the end when after last. With 5
		// rows: cursor on 2 gives position 3, cursor before first gives 1, cursor after last (6)
		// gives 6, which appends.
		if(isAfterLast()) m_insertRowPosition=m_presentRow;
		   else m_insertRowPosition=m_presentRow+1;
	}
	
	/////////////////////////////////////////////////////////////////////
	//Row Insertion Update and Deletion Methods
	//////////////////////////////////////////////////////////////////
	
	public void cancelRowUpdates() throws SQLException {
		// Only a row that updateRow has flagged can be cancelled; the per-column modified values
		// are left to NvRow, and refreshRow is the path that asks the row to drop them.
		if(!getCurrentRow().isRowUpdated()) throw new SQLException(ErrorMessage.getErrorMessage("ROW_NOT_UPDATED"));
		m_updateRowFlag=false;
        getCurrentRow().setRowUpdated(false);
	}
	
	public void cancelRowDelete() throws SQLException {
		// Only undoes the deleted mark; a deleted row never leaves m_rows until setOriginal runs.
		if(!getCurrentRow().isRowDeleted()) throw new SQLException(ErrorMessage.getErrorMessage("ROW_NOT_DELETED"));
		getCurrentRow().setRowDeleted(false);
	}
	
	public void cancelRowInsert() throws SQLException {
		if(!getCurrentRow().isRowInserted()) throw new SQLException(ErrorMessage.getErrorMessage("ROW_NOT_INSERTED"));
		// Removes the current row from the cache; the cursor is not moved, so it now points at the
		// row that followed, or past the end if the removed row was last.
		m_rows.remove(m_presentRow-1);
		m_rowCount=m_rowCount-1;
	}
	
	public void deleteRow() throws SQLException {
		// Marks the row without removing it, so it still counts in m_rowCount and toCollection
		// until setOriginal runs after acceptChanges; next and previous skip it unless
		// m_showDeleted is set.
		getCurrentRow().setRowDeleted(true);
		notifyRowChanged();
		notifyRowSetModified();
	}
	
	public void insertRow() throws SQLException {
		// insertRow is legal only after moveToInsertRow, and the staged row must report every
		// column set.
		if (!m_insertRowFlag) throw new SQLException(ErrorMessage.getErrorMessage("ROW_NOT_INSERT_UPDATE"));
        if(!m_insertRow.isRowFullyPopulated()) throw new SQLException(ErrorMessage.getErrorMessage("COLS_NOT_SET"));
		
		m_insertRow.insertRow();
		// Inserting at m_insertRowPosition-1 shifts later rows down by one; the cursor keeps its
		// number, so when the insert went after the current row that row is still current.
		m_rows.insertElementAt(m_insertRow,m_insertRowPosition-1);
		// Cleared after the insert so later updateObject calls go to the current row, not the
		// staged one.
		m_insertRowFlag=false;
		m_rowCount=m_rowCount+1;
		notifyRowChanged();
		notifyRowSetModified();
	}
	
	public void updateRow() throws SQLException {

		// updateRow must follow at least one updateObject on the current row; a cursor move in
		// between clears the flag and makes this throw.
		if(!m_updateRowFlag) throw new SQLException(ErrorMessage.getErrorMessage("CUR_ROW_NOT_UPDATED"));
		m_updateRowFlag=false;
        
        // Listeners receive rowChanged twice for one updateRow, once from notifyUpdateListeners
        // and once from notifyRowChanged, followed by a single rowSetChanged.
        getCurrentRow().setRowUpdated(true);
		notifyUpdateListeners();
		notifyRowChanged();
		notifyRowSetModified();
	}
	
	public void refreshRow() throws SQLException {
        // Only rows flagged by updateRow are reverted through NvRow.cancelRowUpdates; values set
        // by updateObject but not yet committed are left in place.
        NvRow row=getCurrentRow();      
        if(row.isRowUpdated())
            row.cancelRowUpdates();
	}

	////////////////////////////////////////////////////////////////////////
	//Status Checking
	//////////////////////////////////////////////////////////////////////////
    
	public boolean rowDeleted() throws SQLException {
		return getCurrentRow().isRowDeleted();
	}
	
	public boolean rowInserted() throws SQLException {
		return getCurrentRow().isRowInserted();
	}
	
	public boolean rowUpdated() throws SQLException {
		return getCurrentRow().isRowUpdated();
	}
	
	private final boolean isUpdated(int colIndex) throws SQLException  {
		// Decides for getObject whether to read the modified or the original value; it also
		// enforces the 1..m_colCount range for every read, so a bad index fails here before any
		// row access.
		if(colIndex>=1 && colIndex<=m_colCount)
          return getCurrentRow().isColumnChanged(colIndex);
		else
          throw new SQLException("Invalid index : "+colIndex);
	}
	
	private final void checkColumnIndex(int colIndex) throws SQLException {
		
		// The read-only test runs before the range test, so a read-only set rejects even valid
		// column indexes; every updateObject variant passes through here.
		if(m_readOnly)
            throw new SQLException(ErrorMessage.getErrorMessage("ROW_WRITE_DISABLED"));
		if(colIndex<1 || colIndex>m_colCount)
          throw new SQLException("invalid index : "+colIndex);
	}
	
	private final void checkParamIndex(int paramIndex) throws SQLException  {
		
		// Only the lower bound is checked. Setters then call Vector.add(index, value), which
		// inserts and shifts rather than replaces, so parameters must be set in ascending order 1,
		// 2, 3; setting 3 on an empty list throws ArrayIndexOutOfBoundsException, and setting 1
		// twice pushes the first value to position 2.
		if (paramIndex<1)
          throw new SQLException("Invalid parameter index : "+paramIndex);
	}
	
	public synchronized void clearParameters() throws SQLException  {
		// Replacing the Vector rather than clearing it leaves any array returned earlier by
		// getParams untouched.
		m_param=null;
		m_param=new Vector();
		System.gc();
	}
	
	public void clearWarnings() throws SQLException {
		SQLWarning sqlWarning=new SQLWarning();
	}
	
	/**
	 * Object.clone is shallow, so a clone shares m_rows, m_listener, m_param and the metadata
	 * objects with this set and copies only primitives such as the cursor.
	 */
	public Object clone() throws CloneNotSupportedException{
		return super.clone();
	}
	
	public void close() throws SQLException{
		release();
	}
	
	public CachedRowSet createCopy() throws SQLException {
        // Starts from the shallow clone and then gives the copy its own Vector of per-row NvRow
        // copies, so row edits in the copy leave this cache alone; listeners and parameters stay
        // shared.
        NvCachedRowSet rs = (NvCachedRowSet)createShared();
        int rows = m_rows.size();
        // Sized from m_rows.size(), not m_rowCount, so every cached row is copied, including rows
        // marked deleted.
        rs.m_rows = new Vector(rows);
        for ( int i=0; i<rows; i++ ) {
            rs.m_rows.add(((NvRow)(m_rows.elementAt(i))).createCopy());
        }
        return rs;
	}
	
	/**
	 * A shared set works on the same row Vector, so inserts, deletes and updates through either
	 * object are seen by both, while each keeps its own cursor.
	 */
	public RowSet createShared() throws SQLException{
		try {
			return (RowSet)this.clone();
		}
		catch( CloneNotSupportedException e ) {
			throw new SQLException(e.getMessage());
		}
	}
	
	public CachedRowSet createCopyNoConstraints() throws java.sql.SQLException
	{
		
		return null;
	}
	
	public int size() {

		return this.m_rowCount;
	}
	
	public void setOriginalRow() throws SQLException {
		
	}
	
	public int[] getKeyColumns() throws SQLException {
		return this.keyCols;
	}
	
	public CachedRowSet createCopySchema() throws SQLException {
		// m_rowCount is 0 while the clone is taken, so the copy's cursor methods see no rows; the
		// count is put back on this set afterwards.
		int bkupRowCount = m_rowCount;
		m_rowCount = 0;
		CachedRowSet rs = createCopy();
		m_rowCount=bkupRowCount;
		return rs;
	}
	
	public void setKeyColumns(int[] keyCols) throws SQLException {
        int colCount = 0;
        // Checks run only once metadata exists; before populate or setMetaData any indexes are
        // accepted as given.
        if ( m_rowsetMetaData != null ) {
            colCount = m_rowsetMetaData.getColumnCount();
            if ( keyCols.length > colCount )
                throw new SQLException(ErrorMessage.getErrorMessage("INVALID_KEY_COL"));
        }
		 // The caller's array is copied so later changes to it do not alter the stored keys. With
		 // 3 columns, {1, 4} passes the length check but fails on 4.
		 this.keyCols =new int[keyCols.length];		
		for(int i=0; i<keyCols.length;i++) {
            if ( m_rowsetMetaData != null && (keyCols[i]<=0 || keyCols[i]>colCount))
                throw new SQLException("Invalid column index: " + keyCols[i]);
			this.keyCols[i]=keyCols[i]; 
            
		}
	}
	
	public String getTableName() throws SQLException {
		return m_tableName;
	}
	
	public void setTableName(String tableName) throws SQLException {
        if ( tableName == null ) m_tableName = null;
        else m_tableName = new String(tableName);
	}
	
	synchronized public void execute() throws SQLException{
		// execute and execute(Connection) are synchronized with populate, so a reader that calls
		// back into populate on this set does so under the same lock.
		getReader().readData(this);
	}
	
	synchronized public void execute(Connection conn) throws SQLException{
        // Stored before the reader runs, so getConnection returns it during readData; release
        // later closes this connection.
        m_connection=conn;
		getReader().readData(this);
	}

	public int  findColumn(String columnName) throws SQLException{
		return getColumnIndex(columnName);		
    }
	public Array getArray(int i) throws SQLException {
		Object value = getObject(i);
		return value == null ? (Array) null : (Array) value;
	}
	public Array getArray(String colName) throws SQLException{
		return getArray(getColumnIndex(colName));
	}
	
	public InputStream getAsciiStream(int columnIndex) throws SQLException{
		Object obj=getStream(columnIndex);
		return obj==null?(InputStream)null:(InputStream)obj;
	}
	public InputStream getAsciiStream(String columnName) throws SQLException{
		return getAsciiStream(getColumnIndex(columnName));
	}
	
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		  Object value=getObject(columnIndex);
		  return value==null?(BigDecimal)null:(BigDecimal)value;
	}
	/**
	 * The scale argument is ignored; the value comes back exactly as cached, which must already be
	 * a BigDecimal or the cast fails.
	 */
	public BigDecimal getBigDecimal(int columnIndex,int scale) throws SQLException
	{
		Object value=getObject(columnIndex);
		return value==null?(BigDecimal)null:(BigDecimal)value;
	}
	public BigDecimal getBigDecimal(String columnName) throws SQLException {
		return getBigDecimal(getColumnIndex(columnName));
	}
	public BigDecimal getBigDecimal(String columnName,int scale) throws SQLException{
		return getBigDecimal(getColumnIndex(columnName),scale);
	}
	public InputStream getBinaryStream(int columnIndex) throws SQLException{
		Object obj=getStream(columnIndex);
		return obj==null?(InputStream)null:(InputStream)obj;
	}
	public InputStream getBinaryStream(String columnName) throws SQLException{
		return getBinaryStream(getColumnIndex(columnName));
	}
	
	public Blob getBlob(int columnIndex) throws SQLException{
  Object value=getObject(columnIndex);
  return value==null?(Blob)null:(Blob)value;
	}
	public Blob getBlob(String columnName) throws SQLException{
		return getBlob(getColumnIndex(columnName));
	}
	/**
	 * A SQL NULL reads as false with wasNull true; any non-Boolean value throws ClassCastException
	 * rather than being converted.
	 */
	public boolean getBoolean(int columnIndex) throws SQLException{
		Object value=getObject(columnIndex);
		return value==null?false:((Boolean)value).booleanValue();
	}
	public boolean getBoolean(String columnName) throws SQLException{
		return getBoolean(getColumnIndex(columnName));		
	}
	/**
	 * Unlike getShort, getInt and getLong, which accept any Number, this cast needs a stored Byte;
	 * a column cached as Integer throws ClassCastException here.
	 */
	public byte getByte(int columnIndex) throws SQLException{
		Object value=getObject(columnIndex);
		return value==null?(byte)0:((Byte)value).byteValue();
	}
	public byte getByte(String columnName) throws SQLException{
		return getByte(getColumnIndex(columnName));
	}
	public byte[] getBytes(int columnIndex) throws SQLException{
		Object value=getObject(columnIndex);
		return value==null?null:(byte[])value;
	}
	public byte[] getBytes(String columnName) throws SQLException{
		return getBytes(getColumnIndex(columnName));
	}
	
	synchronized public Reader getCharacterStream(int columnIndex) throws SQLException{
		try
		{
			// The ASCII stream comes from getStream: a String as its default-charset bytes, a
			// byte[] wrapped, or a cached InputStream returned as is.
			InputStream in =getAsciiStream(columnIndex);
			if(in==null)return null;
			StringBuffer sb=new StringBuffer();
			char[] inBuff;
			int tmp=0;
			while(true)
			{
				// Each byte read becomes one char from 0 to 255, and the whole stream is buffered
				// before the Reader is returned. A cached InputStream is consumed by this, so a
				// second read of the same column gets only what is left.
				tmp = in.read();
				if(tmp!=-1)sb.append((char)tmp);
				else break;
			}
			inBuff=new char[sb.length()];
			sb.getChars(0,sb.length(),inBuff,0);
			CharArrayReader charRead= new CharArrayReader(inBuff);
			sb=null;
			inBuff=null;
			return charRead;
		}
		catch (IOException e)
		{
			throw new SQLException(ErrorMessage.getErrorMessage("CANNOT_READ_STREAM"));
		}
	}
	
	
	public Reader getCharacterStream(String columnName) throws SQLException{
		return getCharacterStream(getColumnIndex(columnName));
	}
	
	
	public Clob getClob(int columnIndex) throws SQLException{
		Object value=getObject(columnIndex);
		return value==null?(Clob)null:(Clob)value;
	}
	public Clob getClob(String columnName) throws SQLException{
		return getClob(getColumnIndex(columnName));
	}
	
	/**
	 * The name is matched without regard to case against the names cached in m_metaData by
	 * populate(). The returned index is 1-based.
	 */
	private final int getColumnIndex(String columnName) throws SQLException{
		// Matching uses equalsIgnoreCase, so uppercasing here changes only the name shown in the
		// error message; a null name throws NullPointerException.
		columnName=columnName.toUpperCase();
		int i=0; 
		// The scan stops at the first match, so when two columns share a name the lower index
		// always wins.
		for(;i<m_metaData.length;i++)
          if(columnName.equalsIgnoreCase(m_metaData[i])) break;
		if(i>=m_metaData.length)
          throw new SQLException("Invalid column name: "+columnName);
		return i+1;
	}
	
	public String getCommand(){
		return m_command;
	}
	public int getConcurrency() throws SQLException{
		return m_concurrency;
	}
	public Connection getConnection() throws SQLException{
		return m_connection;
	}

	/**
	 * Single gate for every row read and write: outside 1..m_rowCount (before first, after last,
	 * empty or unpopulated) it throws OPERATION_ERROR.
	 */
	NvRow getCurrentRow() throws SQLException{
		if(m_presentRow>=1 && m_presentRow<=m_rowCount){
           return (NvRow)m_rows.elementAt(m_presentRow-1);
        }
           else throw new SQLException(ErrorMessage.getErrorMessage("OPERATION_ERROR"));	
	}
	public String getCursorName() throws SQLException{
		throw new SQLException(ErrorMessage.getErrorMessage("CURSOR_NAME_NOT_SUPPORTRED"));
	}
	public String getDataSource(){
		return m_dataSource;
	}
	public String getDataSourceName(){
		return m_dataSourceName;
	}
	public Date getDate(int columnIndex) throws SQLException{
		Object value=getObject(columnIndex);
		if(value==null)
		return null;
		else{
	      java.util.Date tmp=(java.util.Date)value;
          // Date columns are cached as Timestamp or as the driver's Date; only the date part is kept here. The
          // Calendar overload ignores its Calendar.
          Date myDate=new Date(tmp.getYear(),tmp.getMonth(),tmp.getDate());
          tmp=null;
          return myDate;
        }
	}
	public Date getDate(int columnIndex,Calendar cal) throws SQLException{
		Object value=getObject(columnIndex);
		if(value==null)
		return null;
		else{
	      java.util.Date tmp=(java.util.Date)value;
          Date myDate=new Date(tmp.getYear(),tmp.getMonth(),tmp.getDate());
          tmp=null;
          return myDate;
        }
	}
	public Date getDate(String columnName) throws SQLException{
		return getDate(getColumnIndex(columnName));
	}
	public Date getDate(String columnName,Calendar cal) throws SQLException{
		return getDate(getColumnIndex(columnName),cal);
	}
	public double getDouble(int columnIndex) throws SQLException{
		Object value=getObject(columnIndex);
		return value==null?(double)0:((Number)value).doubleValue();
	}
	public double getDouble(String columnName) throws SQLException{
		return getDouble(getColumnIndex(columnName));
	}
	public boolean getEscapeProcessing() throws SQLException{
		return m_escapeProcessing;
	}
	public int getFetchDirection() throws SQLException{
		return m_fetchDirection;
	}
	public int getFetchSize() throws SQLException{
		return m_fetchSize;
	}
	public float getFloat(int columnIndex) throws SQLException{
        Object value=getObject(columnIndex);
        return value==null?(float)0:((Number)value).floatValue();
	}
	public float getFloat(String columnName) throws SQLException{
		return getFloat(getColumnIndex(columnName));
	}
	/**
	 * Any Number is narrowed by intValue, so a cached Long of 4294967297 reads as 1; a null reads
	 * as 0 with wasNull true.
	 */
	public int getInt(int columnIndex) throws SQLException{
		Object value=getObject(columnIndex);
		return value==null?0:((Number)value).intValue();
	}
	public int getInt(String columnName) throws SQLException{
		return getInt(getColumnIndex(columnName));
	}
	public long getLong(int columnIndex) throws SQLException{
		Object value=getObject(columnIndex);
		return value==null?0:((Number)value).longValue();
	}
	public long getLong(String columnName) throws SQLException{
		return getLong(getColumnIndex(columnName));
	}
	public int getMaxFieldSize() throws SQLException{
		return m_maxFieldSize;
	}
	public int getMaxRows() throws SQLException{
		return m_maxRows;
	}
	public ResultSetMetaData getMetaData() throws SQLException{
		return m_rowsetMetaData;
	}
	synchronized  public Object getObject(int i) throws SQLException{
		Object value = null;
		// This reads the current row even while the insert row is active, so values staged on the
		// insert row cannot be read back before insertRow.
		if(!isUpdated(i)){
          value=getCurrentRow().getColumn(i);
		}
		else
		  value=getCurrentRow().getModifiedColumn(i);
		// Every typed getter goes through here, so wasNull always reports the last value read by
		// any of them.
		m_previousColumnWasNull = (value == null);
		return value;
	}
	/**
	 * The map is ignored; the type map applies only once, while populate caches the values.
	 */
	public Object getObject(int i,Map map) throws SQLException{
		return getObject(i);
	}
	synchronized public Object getObject(String columnName) throws SQLException{
		return getObject(getColumnIndex(columnName));
	}
	public Object getObject(String columnName,Map map) throws SQLException{
		return getObject(getColumnIndex(columnName),map);
	}
	/**
	 * Builds a detached row set holding the original values of every row. Reader and writer are
	 * cleared so it cannot be executed or written back. Row count, column count and column names
	 * are copied so every row can be navigated and read.
	 */
	public ResultSet getOriginal() throws SQLException {
        NvCachedRowSet copy = new NvCachedRowSet();
        copy.m_rowsetMetaData=m_rowsetMetaData;
        // Counts m_rows.size(), so rows marked deleted are copied too, and the copy's m_rowCount
        // matches its Vector.
        copy.m_rowCount=m_rows.size();
        copy.m_colCount=m_colCount;
        copy.m_metaData=m_metaData;
        // The copy shares this set's column-name array and metadata object and opens before its
        // first row, so a caller reads it with next().
        copy.m_presentRow=0;
        copy.setReader(null);
        copy.setWriter(null);
        copy.m_rows=new Vector();
       
        NvRow curr=null;
        
        int colcount = m_rowsetMetaData.getColumnCount();
        
        NvRow row=null;
        Iterator iter = m_rows.iterator();
        while ( iter.hasNext() ) {
            curr = (NvRow)iter.next();
            row=new NvRow(colcount,curr.getOriginalRow());
            copy.m_rows.add(row);
        }
        
        return (ResultSet)copy;
	}
	public ResultSet getOriginalRow() throws SQLException {
        // Same detached shape as getOriginal but holding only the current row's original values;
        // it throws when no row is current because getCurrentRow does.
        NvCachedRowSet copy = new NvCachedRowSet();
        copy.m_rowsetMetaData=m_rowsetMetaData;
        copy.m_rowCount=1;
        copy.m_colCount=m_colCount;
        copy.m_metaData=m_metaData;
        copy.m_presentRow=0;
        copy.setReader(null);
        copy.setWriter(null);
        copy.m_rows=new Vector();
     
        NvRow row=new NvRow(m_rowsetMetaData.getColumnCount(),getCurrentRow().getOriginalRow());
        copy.m_rows.add(row);
        
        return (ResultSet)copy;
	}
    
	/**
	 * Returns a snapshot array in parameter order: plain values, null from setNull(int,int), or
	 * Object[] composites from the stream, calendar and typed setters.
	 */
	public Object[] getParams() throws SQLException {
        return m_param.toArray();
	}
	public String getPassword(){
		return m_password;
	}
	public int getQueryTimeout() throws SQLException{
		return m_queryTimeout;
	}
	public RowSetReader getReader(){
		return m_reader;
	}
	public Ref getRef(int columnIndex) throws SQLException {
	 	Object value=getObject(columnIndex);
		return value==null?(Ref)null:(Ref)value;
	}
	public Ref getRef(String columnName) throws SQLException {
		return getRef(getColumnIndex(columnName));
	}
	public int getRow() throws SQLException{
		// After last reports m_rowCount, so with 5 rows both the last row and the after-last
		// position return 5; before first returns 0.
		if(m_presentRow >m_rowCount) return m_rowCount;
		else return m_presentRow;
	}
	public short getShort(int columnIndex) throws SQLException{
		Object value=getObject(columnIndex);
		return value==null?(short)0:((Number)value).shortValue();
	}
	public short getShort(String columnName) throws SQLException{
		return getShort(getColumnIndex(columnName));
	}
	
	public boolean getShowDeleted(){
		return m_showDeleted; 
	}
	
	public Statement getStatement() throws SQLException{
		// Works only while the connection from populate or execute(Connection) is open and the
		// source ResultSet is held; both are transient, so a deserialized set fails here.
		if(m_connection==null || m_connection.isClosed())
		throw new SQLException(ErrorMessage.getErrorMessage("CONNECTION_NOT_OPEN"));
		if(m_resultSet==null)
		throw new SQLException(ErrorMessage.getErrorMessage("RESAULTSET_NOT_OPEN"));
		return m_resultSet.getStatement();
	}
	
	synchronized private InputStream getStream(int columnIndex) throws SQLException {
		// The ASCII, binary and Unicode getters share this conversion; any cached type other than
		// InputStream, String or byte[] raises STREAM_CONVERTION_ERROR.
		Object value=getObject(columnIndex);
		if(value==null)
		return null;
		else if (value instanceof InputStream) return (InputStream)value;
		else if (value instanceof String)return (InputStream)new ByteArrayInputStream(((String)value).getBytes());
		else if (value instanceof byte[])return (InputStream)new ByteArrayInputStream((byte[])value);
		else throw new SQLException(ErrorMessage.getErrorMessage("STREAM_CONVERTION_ERROR") );
	}
	
	public String getString(int columnIndex) throws SQLException{
		Object value=getObject(columnIndex);
		return value==null?(String)null:(String)value;
	}
	public String getString(String columnName) throws SQLException{
		return getString(getColumnIndex(columnName));
	}
	public Time getTime(int columnIndex) throws SQLException{
		Object value=getObject(columnIndex);
		if(value==null)
		return null;
		else{
	      java.util.Date tmp=(java.util.Date)value;
          // Only hour, minute and second are carried over from the cached java.util.Date; the
          // Calendar overload below ignores its Calendar in the same way.
          Time myTime=new Time(tmp.getHours(),tmp.getMinutes(),tmp.getSeconds());
          tmp=null;
          return myTime;
        }
	}
	public Time getTime(int columnIndex,Calendar cal) throws SQLException{
		Object value=getObject(columnIndex);
		if(value==null)
		return null;
		else{
	      java.util.Date tmp=(java.util.Date)value;
          Time myTime=new Time(tmp.getHours(),tmp.getMinutes(),tmp.getSeconds());
          tmp=null;
          return myTime;
        }
	}
	public Time getTime(String columnName) throws SQLException{
		return getTime(getColumnIndex(columnName));
	}
	public Time getTime(String columnName,Calendar cal) throws SQLException{
		return getTime(getColumnIndex(columnName),cal);
	}
	public Timestamp getTimestamp(int columnIndex) throws SQLException{
		Object value=getObject(columnIndex);
		// Casts only; updateDate and updateTime store Timestamp values, so those columns read back
		// here without conversion.
		return value==null?(Timestamp)null:(Timestamp)value;
	}
	public Timestamp getTimestamp(int columnIndex,Calendar cal) throws SQLException{		
		Object value=getObject(columnIndex);
		return value==null?(Timestamp)null:(Timestamp)value;
	}
	public Timestamp getTimestamp(String columnName) throws SQLException{
		return getTimestamp(getColumnIndex(columnName));
	}
	public Timestamp getTimestamp(String columnName,Calendar cal) throws SQLException{
		return getTimestamp(getColumnIndex(columnName),cal);
	}
	public int getTransactionIsolation(){
		return m_transactionIsolation;
	}
	public int getType() throws SQLException{
		return m_type;
	}
	public Map getTypeMap() throws SQLException{
		return m_typeMap;
	}
	public InputStream getUnicodeStream(int columnIndex) throws SQLException{
		Object obj=getStream(columnIndex);
		return obj==null?(InputStream)null:(InputStream)obj;
	}
	public InputStream getUnicodeStream(String columnName) throws SQLException{
		return getUnicodeStream(getColumnIndex(columnName));
	}
	public String getUrl(){
		return m_url;
	}
	public URL getURL(int columnIndex){
		return null;
	}
	public URL getURL(String columnName){
		return null;
	}
	public String getUsername(){
		return m_username;
	}
	public SQLWarning getWarnings() throws SQLException{
		return m_sqlWarning;
	}
	public RowSetWriter getWriter(){
		return m_writer;
	}

    ///////////////////////////////////////////////////////////////
    // Checking Status
    
    public boolean isReadOnly(){
		return m_readOnly;
	}
    
    /**
     * Used by setOriginal after a successful write: inserted rows lose their inserted flag and
     * updated rows call moveCurrentToOrig. Deleted rows are left to setOriginal, which removes
     * them.
     */
    private void makeRowOriginal(NvRow row) {
        if ( row.isRowInserted() ) row.setInsertedFlag(false);
        if ( row.isRowUpdated() ) row.moveCurrentToOrig();
    }
    
    /**
     * absolute, next and previous call this after each move. A pending insert or update is dropped
     * before listeners hear cursorMoved, so changes not committed by insertRow or updateRow never
     * survive a cursor move.
     */
    private final synchronized void notifyCursorMovement(){
       if(m_insertRowFlag)
          { 
            m_insertRowFlag=false;
             m_insertRow.setRowUpdated(false);
            // The warning is chained onto the SQLWarning made in the constructor, which
            // getWarnings returns; repeated cancels keep lengthening the chain.
            m_sqlWarning.setNextWarning(new SQLWarning(ErrorMessage.getErrorMessage("INSERT_CANCEL")));
          }
       else if(m_updateRowFlag)
          {   
         try{
              m_updateRowFlag=false;
              // getCurrentRow reads only m_presentRow, so the cursor is pointed briefly at the
              // updated row to clear its flag and then restored to the row it moved to.
              int currQr=m_presentRow;
             m_presentRow=m_updateRowPosition;
              getCurrentRow().setRowUpdated(false);
             m_presentRow=currQr;
              m_sqlWarning.setNextWarning(new SQLWarning(ErrorMessage.getErrorMessage("UPDATE_CANCEL")));
             }
             catch(SQLException e){}
          }

           // Listeners run in registration order on the calling thread; an exception from one
           // stops the rest and propagates to the cursor method.
           int sz=m_listener.size();
        if(sz > 0)
        {
            for(int i=0; i<sz;i++)
                 ((RowSetListener)m_listener.elementAt(i)).cursorMoved(m_rowsetEvent);
        }
	}
	
	/**
	 * Fired by deleteRow, insertRow and updateRow after the row's state has changed.
	 */
	private final void notifyRowChanged() {
		int sz = m_listener.size();
        if(sz > 0)
        {
            for(int i=0; i<sz;i++)
                 ((RowSetListener)m_listener.elementAt(i)).rowChanged(m_rowsetEvent);
        }
	}
	
    /**
     * Fired after deleteRow, insertRow, updateRow and setOriginal, and once at the end of populate
     * rather than once per row.
     */
    private final void notifyRowSetModified() {
		int sz = m_listener.size();
        if(sz > 0)
        {
            for(int i=0; i<sz;i++)
                 ((RowSetListener)m_listener.elementAt(i)).rowSetChanged(m_rowsetEvent);
        }
	}
	//////////////////////////////////////////////////////////////////////
	
	private final void notifyUpdateListeners() {
        int sz = m_listener.size();
        if(sz > 0)
        {
            for(int i=0; i<sz;i++)
                ((RowSetListener)m_listener.elementAt(i)).rowChanged(m_rowsetEvent);
        }
	}
	
	synchronized public void populate(ResultSet result) throws SQLException {
        // Each populate discards the previous cache entirely; the Vector starts with room for 50
        // rows and grows by 10.
        m_rows=new Vector(50,10);
       
       // The driver's metadata is wrapped once here; column count and names are read from the
       // wrapper and cached for getColumnIndex.
       m_rowsetMetaData = new NvRowSetMetaData(result.getMetaData());        
    	m_colCount=m_rowsetMetaData.getColumnCount();
		m_metaData=new String[m_colCount];
		for(int i=0;i<m_colCount;i++)
            m_metaData[i]=m_rowsetMetaData.getColumnName(i+1);
       
       populateInit(result);
         // The count is rebuilt from 0 and the cursor placed before first, so the caller starts
         // reading with next().
         m_rowCount=0;
         m_presentRow=0;
         while(result.next()){
           NvRow row=new NvRow(m_colCount);
           Object value=null;
           for(int i=1;i<=m_colCount;i++) {
               value = null;
                 try{
                 // The type-mapped read is tried first; if the driver throws any Exception, or
                 // lacks the method and raises AbstractMethodError, the plain getObject(i) is used
                 // instead.
                 value=result.getObject(i,m_typeMap);
                 }
                 catch(Exception e){
                     value=result.getObject(i);
                 } catch (AbstractMethodError ee) {
                     value=result.getObject(i);
                 }
             // Clob and Blob values are wrapped in NvSerialClob and NvSerialBlob before caching,
             // so the cached row holds these wrappers instead of the driver's objects.
             if(value instanceof Clob){
               row.setColumnValue(i,new NvSerialClob((Clob)value));                 
             }
             else if(value instanceof Blob){
               row.setColumnValue(i,new NvSerialBlob((Blob)value));  
             }
             else if (value instanceof ResultSet){
                 // A nested ResultSet is cached recursively into its own NvCachedRowSet and then
                 // closed; the child's populateInit also requires that nested set to have a
                 // Statement.
                 NvCachedRowSet crs=new NvCachedRowSet();
                 crs.populate((ResultSet)value);
                 row.setColumnValue(i,crs);
                 ((ResultSet)value).close();
		     }
			 else
                 row.setColumnValue(i,value);
           }
           // Rows are appended in the driver's order, and m_rowCount tracks the Vector size as
           // each row is added.
           m_rows.add(row);
           m_rowCount++;
         }           
        notifyRowSetModified();     
      }
	
	private final void populateInit(ResultSet rs) throws SQLException{
		// Needs a ResultSet that came from a Statement with an open Connection; the statement
		// limits, isolation level, URL and user name are copied so the getters report the source's
		// settings. The password is not read.
		this.m_resultSet=rs;
		Statement statement=rs.getStatement();
		m_maxFieldSize=statement.getMaxFieldSize();
		m_maxRows=statement.getMaxRows();
		m_fetchSize=statement.getFetchSize();
		m_queryTimeout=statement.getQueryTimeout();
		m_connection=statement.getConnection();
		// Read from the live connection, replacing the READ_COMMITTED default set by the
		// constructor.
		m_transactionIsolation=m_connection.getTransactionIsolation();
		
		DatabaseMetaData dbmd=m_connection.getMetaData();
		m_url=dbmd.getURL();
		m_username=dbmd.getUserName();				
	}
	
	public void release() throws SQLException {
		// A new empty Vector rather than null keeps later cursor and row calls from hitting a null
		// cache.
		m_rows=null;
        m_rows=new Vector();  
        // The connection closed here may be one the caller supplied to execute(Connection) or
        // acceptChanges(Connection).
        if(m_connection!=null && !m_connection.isClosed())
            m_connection.close();  
		// Count 0 rather than -1, so after release next takes its normal path and fails because
		// row 1 does not exist.
		m_rowCount=0;
		m_presentRow=0;
	}
	
	public void addRowSetListener(RowSetListener listener) {
		// Duplicates are detected by equals, so re-adding an equal listener has no effect.
		for (int i=0; i<m_listener.size(); i++) 
			if (m_listener.elementAt(i).equals(listener)) 
				return;
		m_listener.add(listener);
	}
	
	public void removeRowSetListener(RowSetListener listener) {
		for (int i=0; i<m_listener.size(); i++) 
			if (m_listener.elementAt(i).equals(listener)) 
				m_listener.remove(i);
	}
	
	public void restoreOriginal() throws SQLException  {
		boolean found = false;
		// Undoes every pending change across all rows. With rows A, B (inserted) and C (updated):
		// at i=1 B is removed, the count drops to 2 and i goes back to 0, so the next pass sees C
		// at index 1 and clears its flag.
		for ( int i=0; i<m_rowCount; i++ ) {
			NvRow row = (NvRow)m_rows.elementAt(i);
			if ( row.isRowInserted() ) {
				m_rows.remove(i);
				m_rowCount--;
				// Stepping back is needed because remove shifts the following row into index i,
				// which the loop would otherwise skip.
				i--;
				found = true;
			}
			else if ( row.isRowUpdated() ) {
				row.setRowUpdated(false);
				found = true;
            }
			// Checked separately from the inserted and updated cases, so a row that is both
			// updated and deleted has both marks cleared in one pass.
			if ( row.isRowDeleted() ) {
                row.setRowDeleted(false);
				found = true;
            }
		}
		// Throws ROWS_NOT_CHANGED when no row had anything to undo; otherwise the cursor goes
		// before first, since rows it pointed at may be gone.
		if ( !found ) throw new SQLException(ErrorMessage.getErrorMessage("ROWS_NOT_CHANGED"));
		m_presentRow = 0;
		System.gc();
	}
	
	public void setArray(int parameterIndex,Array array) throws SQLException {
		checkParamIndex(parameterIndex);
		// Stored at parameterIndex-1 by insertion, so the ascending-order rule from
		// checkParamIndex applies to this and every indexed setter below.
		m_param.add(parameterIndex-1,array); 
	}
	
    public void setAsciiStream(int parameterIndex,InputStream x,int length) throws SQLException{
		checkParamIndex(parameterIndex);
		// Stream setters store a three-element array: the stream, its length, and a fixed integer
		// whose value differs among the ASCII, binary and Unicode stream setters.
		Object[] y=new Object[3];
        y[0]=x;
        y[1]=new Integer(length);
        y[2]=new Integer(819);
		m_param.add(parameterIndex-1,y); 
	}
	
	public void setBigDecimal(int parameterIndex,BigDecimal v) throws SQLException {
		checkParamIndex(parameterIndex);
		m_param.add(parameterIndex-1,v); 
	}
	
	public void setBinaryStream(int parameterIndex,InputStream x,int length) throws SQLException{
		checkParamIndex(parameterIndex);
		Object[] y=new Object[3];
        y[0]=x;
        y[1]=new Integer(length);
        y[2]=new Integer(546);
		m_param.add(parameterIndex-1,y); 
	}
	public void setBlob(int i,Blob x) throws SQLException{
		checkParamIndex(i);
		m_param.add(i-1,x); 
	}
	public void setBoolean(int parameterIndex,boolean x) throws SQLException{
		checkParamIndex(parameterIndex);
		m_param.add(parameterIndex-1,new Boolean(x));
	}
	public void setByte(int parameterIndex,byte x) throws SQLException{
		checkParamIndex(parameterIndex);
		m_param.add(parameterIndex-1,new Byte(x));
	}
	public void setBytes(int parameterIndex,byte[] x) throws SQLException{
		checkParamIndex(parameterIndex);
		m_param.add(parameterIndex-1,x);
	}
	
	 public void setCharacterStream(int parameterIndex,Reader reader , int length) throws SQLException {
		checkParamIndex(parameterIndex);
		// Character streams are stored as a two-element array of reader and length, with no third
		// element.
		Object[] y=new Object[2];
        y[0]=reader;
        y[1]=new Integer(length);
		m_param.add(parameterIndex-1,y); 
	}
	
	public void setClob(int i,Clob x) throws SQLException {
		checkParamIndex(i);
		m_param.add(i-1,x); 
	}
	public void setCommand(String cmd) throws SQLException{
		this.m_command=cmd;
	}
	public void setConcurrency(int concurrency) throws SQLException{
		// Only read-only and updatable are accepted; the value is stored but updateObject consults
		// m_readOnly, not this mode.
		if(concurrency!=ResultSet.CONCUR_READ_ONLY && concurrency!=ResultSet.CONCUR_UPDATABLE)
			throw new SQLException(ErrorMessage.getErrorMessage("INVALID_CONCURRANCY_MODE"));
        this.m_concurrency=concurrency;
	}
	public void setDataSource(String name){
		this.m_dataSource=name;
		
	}
	public void setDataSourceName(String name) throws SQLException{
		this.m_dataSourceName=name;
	}
	public void setDate(int parameterIndex,Date x) throws SQLException{
		checkParamIndex(parameterIndex);
		m_param.add(parameterIndex-1,x);
	}
	public void setDate(int parameterIndex,Date x,Calendar cal) throws SQLException{
		checkParamIndex(parameterIndex);
		Object[] y=new Object[2];
        y[0]=x;
        y[1]=cal;
		m_param.add(parameterIndex-1,y);
	}
    
	public void setDouble(int parameterIndex,double x) throws SQLException {
		checkParamIndex(parameterIndex);
		m_param.add(parameterIndex-1,new Double(x));
	}
    
	public void setEscapeProcessing(boolean enable) throws SQLException
	{
		this.m_escapeProcessing=enable ;
	}

	public void setFetchDirection(int direction) throws SQLException{
		// Scroll-sensitive sets reject any direction change, and forward-only sets reject only the
		// reverse direction.
		if (m_type == ResultSet.TYPE_SCROLL_SENSITIVE)
			throw new SQLException (ErrorMessage.getErrorMessage("CANNOT_APPLY_FETCH") );
		
		switch(direction){
           case ResultSet.FETCH_REVERSE:	
              if (m_type == ResultSet.TYPE_FORWARD_ONLY)
                  throw new SQLException(ErrorMessage.getErrorMessage("CANNOT_APPLY_FETCH_REVERSE"));
              // Reverse direction starts after last so the next call to next() steps down onto
              // m_rowCount; with 4 rows the cursor goes to 5 and next() then lands on 4.
              m_presentRow=m_rowCount+1;break;
           case ResultSet.FETCH_FORWARD:	
           case ResultSet.FETCH_UNKNOWN:
              // Forward and unknown both restart before first, so the next call to next() lands on
              // row 1.
              m_presentRow=0;break;
           default:throw new SQLException(ErrorMessage.getErrorMessage("ILLEGAL_FETCH_DIRECTION"));
        }		
        // Stored only after validation, so a rejected call leaves both the direction and the
        // cursor unchanged.
        this.m_fetchDirection=direction;
	}
    
	public void setFetchSize(int fetchSize) throws SQLException{
		this.m_fetchSize=fetchSize;
	}
	public void setFloat(int parameterIndex,float x) throws SQLException{
		checkParamIndex(parameterIndex);
		m_param.add(parameterIndex-1,new Float(x));
	}
	public void setInt(int parameterIndex,int x) throws SQLException{
		checkParamIndex(parameterIndex);
		m_param.add(parameterIndex-1,new Integer(x));
	}
	public void setLong(int parameterIndex,long x) throws SQLException{
		checkParamIndex(parameterIndex);
		m_param.add(parameterIndex-1,new Long(x));
	}
	public void setMaxFieldSize(int max) throws SQLException{
		this.m_maxFieldSize=max;
	}
	public void setMaxRows(int max) throws SQLException{
		this.m_maxRows=max;
	}
	public void setMetaData(RowSetMetaData md){
		// Replaces only the metadata object; the cached column names and m_colCount come from
		// populate alone, so name lookups and column-range checks do not follow this call.
		this.m_rowsetMetaData=md;
	}
	public void setNull(int parameterIndex,int sqlType) throws SQLException{
		checkParamIndex(parameterIndex);
		// The SQL type is dropped; only a null entry marks the parameter.
		m_param.add(parameterIndex-1,null);
	}
	
	
	public void setNull(int paramIndex, int sqlType, String typeName) throws SQLException{
		checkParamIndex(paramIndex);
        // Stored as a two-element array whose first element is the SQL type as an Integer and
        // whose second is the type name.
        Object[] x=new Object[2];
        x[0]=new Integer(sqlType);
        x[1]=typeName;
		m_param.add(paramIndex-1,x);
	}
	
	public void setObject(int parameterIndex,Object x) throws SQLException{
		checkParamIndex(parameterIndex);
		m_param.add(parameterIndex-1,x);
	}
	public void setObject(int parameterIndex,Object x,int targetSqlType) throws SQLException{
		checkParamIndex(parameterIndex);
		// Typed objects are stored as a two-element array of value and target type; the scaled
		// form below adds the scale as a third element.
		Object[] y=new Object[2];
		y[0]=x;
		y[1]=new Integer(targetSqlType);
		m_param.add(parameterIndex-1,y);
	}
	public void setObject(int parameterIndex,Object x,int targetSqlType,int scale) throws SQLException{
		checkParamIndex(parameterIndex);
        Object[] y=new Object[3];
        y[0]=x;
        y[1]=new Integer(targetSqlType);
        y[2]=new Integer(scale);
        m_param.add(parameterIndex-1,y);
	}
	
	public void acceptChanges() throws SyncProviderException {
		// Without a writer nothing is sent anywhere, yet written stays true, so setOriginal still
		// folds local changes in as if they had been accepted.
		RowSetWriter writer=getWriter();
		boolean written=true;
		try {
			if(writer!=null)
				written=writer.writeData(this);
			// A writer that returns false stops the call before setOriginal, so inserted, updated
			// and deleted marks remain for another attempt.
			if(!written)
				throw new SyncProviderException(ErrorMessage.getErrorMessage("ACCEPT_CHANGES_FAIL"));
			// Runs only after a successful write, so the marks writeData relies on are still
			// present while it runs.
			setOriginal();
		}
		catch(Exception e) {
			// Any failure, including the ACCEPT_CHANGES_FAIL exception just thrown, is rethrown as
			// a new SyncProviderException carrying only the message text.
			throw new SyncProviderException(e.getMessage());
		}
	}
	
	public void acceptChanges(Connection conn) throws SyncProviderException {
		// The connection is kept for the writer and for getConnection, and release will close it
		// later.
		this.m_connection=conn;
		acceptChanges();
	}
	
	public void setOriginal() throws SQLException {
        NvRow row=null;
        // The Iterator's remove keeps m_rows and m_rowCount in step while walking; with 5 rows of
        // which 2 are deleted, 3 rows and a count of 3 remain. The cursor is not moved.
        Iterator iter = m_rows.iterator();
        while ( iter.hasNext() ) {
            row = (NvRow)iter.next();
            makeRowOriginal(row);
            // makeRowOriginal runs first, so a row inserted and then deleted loses its inserted
            // flag and is still removed.
            if ( row.isRowDeleted() ) {
                iter.remove();
                m_rowCount--;
            }
        } 
		notifyRowSetModified();
	}    
	public void setPassword(String password) throws SQLException{
		this.m_password=password;
	}
    
	public void setQueryTimeout(int seconds) throws SQLException{
		this.m_queryTimeout=seconds;
	}
    
	public void setReadOnly(boolean value) throws SQLException{
		// Read by checkColumnIndex, so every updateObject path fails while this is true; getters
		// are unaffected.
		this.m_readOnly=value;
	}
    
	public void setReader(RowSetReader reader){
		this.m_reader=reader;
	}
    
	public void setRef(int i,Ref x) throws SQLException{
		checkParamIndex(i);
		m_param.add(i-1,x);
	}
	
	public void setShort(int parameterIndex,short x) throws SQLException{
		checkParamIndex(parameterIndex);
	    m_param.add(parameterIndex-1,new Short(x));	
	}
	
	public void setShowDeleted(boolean show){
		this.m_showDeleted=show;
	}
	
	public void setString(int parameterIndex,String x) throws SQLException{
		checkParamIndex(parameterIndex);
		m_param.add(parameterIndex-1, x);
	}
	
	public void setTime(int parameterIndex,Time x) throws SQLException{
		checkParamIndex(parameterIndex);
		m_param.add(parameterIndex-1, x);
	}
	public void setTime(int parameterIndex,Time x,Calendar cal) throws SQLException{
		checkParamIndex(parameterIndex);
		Object[] y=new Object[2];
		y[0]=x;
		y[1]=cal;
		m_param.add(parameterIndex-1,y);
	}
	public void setTimestamp(int parameterIndex,Timestamp x) throws SQLException{
		checkParamIndex(parameterIndex);
		m_param.add(parameterIndex-1, x);
	}
	public void setTimestamp(int parameterIndex,Timestamp x,Calendar cal) throws SQLException{
		checkParamIndex(parameterIndex);
		Object[] y=new Object[2];
		y[0]=x;
		y[1]=cal;
		m_param.add(parameterIndex-1,y);
	}
	public void setTransactionIsolation(int level) throws SQLException {
		this.m_transactionIsolation=level;
	}
	public void setType(int type) throws SQLException{
		if(type!=ResultSet.TYPE_FORWARD_ONLY && type!=ResultSet.TYPE_SCROLL_INSENSITIVE && type!=ResultSet.TYPE_SCROLL_SENSITIVE)
		throw new SQLException(ErrorMessage.getErrorMessage("UNKOWN_ROWSET_TYPE") );
    this.m_type=type;
	}
	public void setTypeMap(Map map) throws SQLException
	{
		this.m_typeMap=map;
	}
	public void setUnicodeStream(int parameterIndex,InputStream x,int length) throws SQLException {
		checkParamIndex(parameterIndex);
		Object[] y=new Object[3];
		y[0]=x;
		y[1]=new Integer(length);
		y[2]=new Integer(273);
		m_param.add(parameterIndex-1,y);
	}
	public void setUrl(String url) {
		this.m_url=url;
	}
	public void setUsername(String name) throws SQLException{
		this.m_username=name;
	}
	public void setWriter(RowSetWriter reader) {
		this.m_writer=reader;
	}
	
	public Collection toCollection() throws SQLException {
		// One entry per row up to m_rowCount, including rows marked deleted, each built by
		// NvRow.toCollection.
		Vector v = new Vector(m_rowCount);
		for ( int i=0; i<m_rowCount; i++ ) {
			v.add(((NvRow)m_rows.elementAt(i)).toCollection());
		}
    
		return v;
	}
	
	public Collection toCollection(int column) throws SQLException {
		Vector v = new Vector(1);
        NvRow row = getCurrentRow();
		// Returns the current row's modified value when the column changed, otherwise the
		// original, matching getObject's rule.
		v.add(row.isColumnChanged(column)?row.getModifiedColumn(column):row.getColumn(column));
        return v;
	}

	
	
    synchronized public void updateAsciiStream(int columnIndex,InputStream x,int length) throws SQLException{
		try
		{
          // Decodes with the platform default charset and stores a CharArrayReader over the
          // decoded characters as the column value.
          InputStreamReader isw=new InputStreamReader(x);
          // The buffer is always exactly length characters; a negative length throws
          // NegativeArraySizeException before anything is read.
          char[] b=new char[length];
          int pos=0;
          int count;
		    do
          {
			// Reads until the buffer is full or the stream ends; with length 5 and a stream
			// holding abc, the last two buffer slots keep the char value 0.
			count=isw.read(b,pos,length-pos);
			if(count>0) pos+=count;
          }while(count!=-1 && pos<length);
    		updateObject(columnIndex,new CharArrayReader(b));
        }
        catch (IOException ex)
		{
			throw new SQLException("Error while reading the Stream\n"+ex.getMessage());
		}
	}
	
	public void updateAsciiStream(String columnName,InputStream x,int length) throws SQLException{
		updateAsciiStream(getColumnIndex(columnName),x,length);
	}
	public void updateBigDecimal(int columnIndex,BigDecimal x) throws SQLException{
		updateObject(columnIndex,x);
	}
	public void updateBigDecimal(String columnName,BigDecimal x) throws SQLException{
		updateBigDecimal(getColumnIndex(columnName),x);
	}
	synchronized public void updateBinaryStream(int columnIndex,InputStream x,int length) throws SQLException{
	}
	public void updateBinaryStream(String columnName,InputStream x,int length) throws SQLException{
		updateBinaryStream(getColumnIndex(columnName),x,length);
	}
	public void updateBoolean(int columnIndex,boolean x) throws SQLException{
		updateObject(columnIndex,new Boolean(x));
	}
	public void updateBoolean(String columnName,boolean x) throws SQLException{
		updateBoolean(getColumnIndex(columnName),x);
	}
	public void updateByte(int columnIndex,byte x) throws SQLException{
		updateObject(columnIndex,new Byte(x));
	}
	public void updateByte(String columnName,byte x) throws SQLException{
		updateByte(getColumnIndex(columnName),x);
	}
	public void updateBytes(int columnIndex,byte[] x) throws SQLException
	{
		updateObject(columnIndex,x);
	}
    
	public void updateBytes(String columnName,byte[] x) throws SQLException
	{
        updateBytes(getColumnIndex(columnName),x);
	}
    
	synchronized public void updateCharacterStream(int columnIndex,Reader x,int length) throws SQLException{
		
	}
	
	public void updateCharacterStream(String columnName,Reader x,int length) throws SQLException{
		updateCharacterStream(getColumnIndex(columnName),x,length);
	}
	
	public void updateDate(int columnIndex,Date x) throws SQLException{
		// Stored as a Timestamp at midnight of the same local day; getDate later keeps just the
		// day, month and year.
		updateObject(columnIndex,new Timestamp(x.getYear(),x.getMonth(),x.getDate(),0,0,0,0));
	}
	
	public void updateDate(String columnName,Date x) throws SQLException{
		updateDate(getColumnIndex(columnName),x);
	}
	
	public void updateDouble(int columnIndex,double x) throws SQLException{
		updateObject(columnIndex,new Double(x));	
	}
	public void updateDouble(String columnName,double x) throws SQLException{
		updateDouble(getColumnIndex(columnName),x);
	}
	public void updateFloat(int columnIndex,float x) throws SQLException{
		updateObject(columnIndex,new Float(x));
	}
	public void updateFloat(String columnName,float x) throws SQLException{
		updateFloat(getColumnIndex(columnName),x);
	}
	public void updateInt(int columnIndex,int x) throws SQLException{
		updateObject(columnIndex,new Integer(x));
	}
	public void updateInt(String columnName,int x) throws SQLException{
		updateInt(getColumnIndex(columnName),x);
	}
	public void updateLong(int columnIndex,long x) throws SQLException{
		updateObject(columnIndex,new Long(x));
	}
	public void updateLong(String columnName,long x) throws SQLException{
		updateLong(getColumnIndex(columnName),x);
	}
	public void updateNull(int columnIndex) throws SQLException{
		updateObject(columnIndex,null);
	}
	public void updateNull(String columnName) throws SQLException{
		updateNull(getColumnIndex(columnName));
	}
    
	synchronized public void updateObject(int columnIndex,Object x) throws SQLException{
		checkColumnIndex(columnIndex);
		// While the insert row is active every update goes to it, even if the cursor still sits on
		// a real row.
		if(m_insertRowFlag)
		{
          m_insertRow.updateObject(columnIndex,x);
        }
		else if(!isBeforeFirst() && !isAfterLast())
		{
         // Remembering the position lets a later cursor move find and clear this row's updated
         // state. On an empty set isBeforeFirst and isAfterLast are both false, so the call
         // reaches getCurrentRow and throws OPERATION_ERROR rather than UPDATE_NOT_ALLOWED.
         m_updateRowFlag=true;
			m_updateRowPosition=m_presentRow;
          getCurrentRow().updateObject(columnIndex,x);
        }
		else throw new SQLException(ErrorMessage.getErrorMessage("UPDATE_NOT_ALLOWED") );
	}
    
	public void updateObject(int columnIndex,Object x,int scale) throws SQLException{
		if(!(x instanceof Number))
		throw new SQLException(ErrorMessage.getErrorMessage("NOT_NUM_OBJ"));
		// The number's text becomes the unscaled value, so Integer 12345 with scale 2 stores
		// 123.45; a value whose text is not an integer, such as Double 1.5, fails in the
		// BigInteger constructor.
		BigDecimal bd=new BigDecimal(new BigInteger(((Number)x).toString()),scale);
		updateObject(columnIndex,bd);
	}
    
	public void updateObject(String columnName,Object x) throws SQLException
	{
		updateObject(getColumnIndex(columnName),x);
	}
    
	public void updateObject(String columnName,Object x,int scale) throws SQLException
	{
      updateObject(getColumnIndex(columnName),x,scale);
	}
    
	public void updateShort(int columnIndex,short x) throws SQLException{
		updateObject(columnIndex,new Short(x));
	}
	public void updateShort(String columnName,short x) throws SQLException{
		updateShort(getColumnIndex(columnName),x);
	}
	public void updateString(int columnIndex,String x) throws SQLException{
		updateObject(columnIndex,x);
	}
	public void updateString(String columnName,String x) throws SQLException{
		updateString(getColumnIndex(columnName),x);
	}
	public void updateTime(int columnIndex,Time x) throws SQLException{
          // Only hour, minute and second of the Time are carried into the Timestamp; the zero date
          // fields are never read back, because getTime keeps only those three parts.
          updateObject(columnIndex,new Timestamp(0,0,0,x.getHours(),x.getMinutes(),x.getSeconds(),0));
	}
	public void updateTime(String columnName,Time x) throws SQLException{
		updateTime(getColumnIndex(columnName),x);
	}
	
	public void updateTimestamp(int columnIndex,Timestamp x) throws SQLException{
     updateObject(columnIndex,x);
	}
    
	public void updateTimestamp(String columnName,Timestamp x) throws SQLException{
     updateTimestamp(getColumnIndex(columnName),x);
	}
    
	
	public boolean wasNull() throws SQLException{
		// Reflects the last value read through getObject on any column, not a particular column.
		return m_previousColumnWasNull;
	}

	public void setSyncProvider(String providerName) throws SQLException
	{
	}

	public Collection toCollection(String columnName) throws SQLException
	{
		return null;
	}

	public boolean columnUpdated(int columnIndex) throws SQLException
	{
	return false;
	}

	public boolean columnUpdated(String columnName) throws SQLException
	{
		return false;
	}

	public void undoDelete() throws SQLException
	{	
		
	}

	public void undoInsert() throws SQLException
	{		
		
	}

	public void undoUpdate() throws SQLException
	{		
		
	}

	public void unsetMatchColumn(int columnIndex) throws SQLException
	{
		
	}

	public void unsetMatchColumn(String columnName) throws SQLException
	{
		
	}

	public void setMatchColumn(int columnIndex) throws SQLException
	{
				
	}

	public void setMatchColumn(String columnName) throws SQLException
	{
		
	}

	public int getMatchColumnIndex() throws SQLException
	{
		return 0;
	}

	public String getMatchColumnName() throws SQLException
	{
		return null;
	}

	public SyncProvider getSyncProvider() throws SQLException
	{
		return null;
	}

	public RowSetWarning getRowSetWarnings() throws SQLException
	{
		return null;
	}

	public void updateRef(int columnIndex, Ref x) throws SQLException
	{
				
	}

	public void updateRef(String columnName, Ref x) throws SQLException
	{
				
	}

	public void updateBlob(int columnIndex, Blob x) throws SQLException
	{
				
	}

	public void updateBlob(String columnName, Blob x) throws SQLException
	{
				
	}

	public void updateClob(int columnIndex, Clob x) throws SQLException
	{
				
	}

	public void updateClob(String columnName, Clob x) throws SQLException
	{
				
	}

	public void updateArray(int columnIndex, Array x) throws SQLException
	{
				
	}

	public void updateArray(String columnName, Array x) throws SQLException
	{
				
	}

	public void commit() throws SQLException
	{
				
	}

	public void rollback() throws SQLException
	{
				
	}

	public void rollback(Savepoint savepoint) throws SQLException
	{
				
	}

	public void rowSetPopulated(RowSetEvent event, int numRows) throws SQLException
	{
		
		
	}

	public void populate(ResultSet data, int start) throws SQLException
	{
				
	}

	public void setPageSize(int size) throws SQLException
	{
				
	}

	public int getPageSize()
	{
		return 0;
	}

	public boolean nextPage() throws SQLException
	{
		return false;
	}

	public boolean previousPage() throws SQLException
	{
		return false;
	}

	public void setMatchColumn(int[] columnIndexes) throws SQLException
	{
		
		
	}

	public void setMatchColumn(String[] columnNames) throws SQLException
	{
		
		
	}

	public int[] getMatchColumnIndexes() throws SQLException
	{
		return null;
	}

	public String[] getMatchColumnNames() throws SQLException
	{
		return null;
	}

	public void unsetMatchColumn(int[] columnIndexes) throws SQLException
	{
		
		
	}

	public void unsetMatchColumn(String[] columnNames) throws SQLException
	{
		
		
	}

    public void setNull(java.lang.String a0, int a1) throws java.sql.SQLException {
        // Each of these name-based parameter setters and newer JDBC methods throws an SQLException
        // from NvSQLWarning.createSQLException naming the method; indexed parameters are the only
        // way to set command parameters.
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNull()"}, "S1C00");
    }

    public void setNull(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNull()"}, "S1C00");
    }

    public void setBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBoolean()"}, "S1C00");
    }

    public void setByte(java.lang.String a0, byte a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setByte()"}, "S1C00");
    }

    public void setShort(java.lang.String a0, short a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setShort()"}, "S1C00");
    }

    public void setInt(java.lang.String a0, int a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setInt()"}, "S1C00");
    }

    public void setLong(java.lang.String a0, long a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setLong()"}, "S1C00");
    }

    public void setFloat(java.lang.String a0, float a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setFloat()"}, "S1C00");
    }

    public void setDouble(java.lang.String a0, double a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setDouble()"}, "S1C00");
    }

    public void setBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBigDecimal()"}, "S1C00");
    }

    public void setString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setString()"}, "S1C00");
    }

    public void setBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBytes()"}, "S1C00");
    }

    public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setTimestamp()"}, "S1C00");
    }

    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setAsciiStream()"}, "S1C00");
    }

    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBinaryStream()"}, "S1C00");
    }

    public void setCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setCharacterStream()"}, "S1C00");
    }

    public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setAsciiStream()"}, "S1C00");
    }

    public void setAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setAsciiStream()"}, "S1C00");
    }

    public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBinaryStream()"}, "S1C00");
    }

    public void setBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBinaryStream()"}, "S1C00");
    }

    public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setCharacterStream()"}, "S1C00");
    }

    public void setCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setCharacterStream()"}, "S1C00");
    }

    public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNCharacterStream()"}, "S1C00");
    }

    public void setObject(java.lang.String a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setObject()"}, "S1C00");
    }

    public void setObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setObject()"}, "S1C00");
    }

    public void setObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setObject()"}, "S1C00");
    }

    public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setBlob()"}, "S1C00");
    }

    public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setClob()"}, "S1C00");
    }

    public void setDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setDate()"}, "S1C00");
    }

    public void setDate(java.lang.String a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setDate()"}, "S1C00");
    }

    public void setTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setTime()"}, "S1C00");
    }

    public void setTime(java.lang.String a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setTime()"}, "S1C00");
    }

    public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setTimestamp()"}, "S1C00");
    }

    public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setSQLXML()"}, "S1C00");
    }

    public void setSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setSQLXML()"}, "S1C00");
    }

    public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setRowId()"}, "S1C00");
    }

    public void setRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setRowId()"}, "S1C00");
    }

    public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNString()"}, "S1C00");
    }

    public void setNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNString()"}, "S1C00");
    }

    public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNCharacterStream()"}, "S1C00");
    }

    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNCharacterStream()"}, "S1C00");
    }

    public void setNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNCharacterStream()"}, "S1C00");
    }

    public void setNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setNClob()"}, "S1C00");
    }

    public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"setURL()"}, "S1C00");
    }

    public java.sql.RowId getRowId(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getRowId()"}, "S1C00");
    }

    public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getRowId()"}, "S1C00");
    }

    public void updateRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateRowId()"}, "S1C00");
    }

    public void updateRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateRowId()"}, "S1C00");
    }

    public int getHoldability() throws java.sql.SQLException {
        // getHoldability and isClosed also throw, so callers probing this set's state must catch
        // the exception rather than rely on a return value.
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getHoldability()"}, "S1C00");
    }

    public boolean isClosed() throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"isClosed()"}, "S1C00");
    }

    public void updateNString(int a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNString()"}, "S1C00");
    }

    public void updateNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNString()"}, "S1C00");
    }

    public void updateNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public void updateNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public java.sql.NClob getNClob(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNClob()"}, "S1C00");
    }

    public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNClob()"}, "S1C00");
    }

    public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getSQLXML()"}, "S1C00");
    }

    public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getSQLXML()"}, "S1C00");
    }

    public void updateSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateSQLXML()"}, "S1C00");
    }

    public void updateSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateSQLXML()"}, "S1C00");
    }

    public java.lang.String getNString(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNString()"}, "S1C00");
    }

    public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNString()"}, "S1C00");
    }

    public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNCharacterStream()"}, "S1C00");
    }

    public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"getNCharacterStream()"}, "S1C00");
    }

    public void updateNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNCharacterStream()"}, "S1C00");
    }

    public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNCharacterStream()"}, "S1C00");
    }

    public void updateAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
    }

    public void updateBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
    }

    public void updateCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
    }

    public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
    }

    public void updateCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    public void updateBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public void updateNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public void updateNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNCharacterStream()"}, "S1C00");
    }

    public void updateNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNCharacterStream()"}, "S1C00");
    }

    public void updateAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
    }

    public void updateBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
    }

    public void updateCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    public void updateAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateAsciiStream()"}, "S1C00");
    }

    public void updateBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBinaryStream()"}, "S1C00");
    }

    public void updateCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    public void updateBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateBlob()"}, "S1C00");
    }

    public void updateClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateClob()"}, "S1C00");
    }

    public void updateNClob(int a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public void updateNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateNClob()"}, "S1C00");
    }

    public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException {
        // Reads through getObject, so wasNull and the modified-value rule apply; Class.cast throws
        // ClassCastException when the cached value is of another type.
        Object o = getObject(a0);
        return (o == null) ? null : a1.cast(o);
    }

    public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException {
        Object o = getObject(a0);
        return (o == null) ? null : a1.cast(o);
    }

    public <T> T unwrap(java.lang.Class<T> a0) throws java.sql.SQLException {
        // Only this object itself can be unwrapped; there is no wrapped delegate to return.
        if (a0.isInstance(this))
            return a0.cast(this);
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"unwrap(" + a0.getName() + ")"}, "S1C00");
    }

    public boolean isWrapperFor(java.lang.Class<?> a0) throws java.sql.SQLException {
        return a0.isInstance(this);
    }
}
