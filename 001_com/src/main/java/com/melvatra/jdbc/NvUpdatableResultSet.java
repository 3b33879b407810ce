/*
 * Adds row changes to the scrollable result set. Each update call wraps its value in a Variant
 * typed by the matching java.sql.Types code and stages it in a per-row buffer. insertRow,
 * updateRow and deleteRow then pass data to the row cursor's modifyRows with modes 3, 1 and 2. A
 * row mode field records whether staged values belong to the current row (update), to a new row
 * (insert) or to neither; next, previous, first, last, absolute and relative set it back to
 * neither. Every typed update runs getOrdinal before setData, since getOrdinal may switch modes
 * and copy the displayed row. moveToInsertRow saves the cursor position and bookmark so that
 * moveToCurrentRow can return there.
 */
package com.melvatra.jdbc;

import com.melvatra.navapi.BufDef;
import com.melvatra.navapi.RecDef;
import com.melvatra.navapi.RowCur;
import com.melvatra.navapi.Variant;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

public class NvUpdatableResultSet extends NvScrollableResultSet implements ResultSet
{
    /**
     * Staging buffer with one slot per user field. Update calls add their values here, and
     * insertRow and updateRow replace it with an empty buffer after sending it.
     */
    private BufDef m_rowUpdateBufDef = null;
    /**
     * Copy of the displayed row, taken by getOrdinal on the first update call made while in no
     * mode; cancelRowUpdates puts it back as the displayed row.
     */
    private BufDef m_OriginBufdef = null;
    /**
     * Bookmark of the row that was current when moveToInsertRow ran. It is read only when the
     * cursor was on a row, not before the first or after the last, and moveToCurrentRow moves back
     * to it in that case.
     */
    private byte [] bCurrentBookMark;
    private final static  int UPDATE_MODE_ = 0;
    private final static  int INSERT_MODE_ = 1;
    private final static  int NO_MODE_ = 2;
    /**
     * Holds one of the three mode constants above. It starts at no mode, so the first update call
     * on a row switches to update mode and takes the copy of the displayed row.
     */
    private int m_iRowMode = NO_MODE_;
    // row currency: 0 is before the first row, -1 is after the last row
    private int m_iRowCurrency = -7;


    protected NvUpdatableResultSet()
    {
        super();
    }


    /**
     * Builds the metadata from the cursor when the parent constructor left it null, and turns off
     * the cursor's cache. The staging buffer is sized from the statement's record definition, with
     * one slot per user field.
     */
    public NvUpdatableResultSet(NvStatementBase statement, RowCur rowCurs) throws SQLException
    {
        super(statement, rowCurs);
        if (m_MetaData == null)
        {
            m_MetaData = new NvResultSetMetaData(rowCurs);
        }
        rowCurs.disableCache();
        m_rowUpdateBufDef = new BufDef(statement.getRecDef().getUserFieldCount(), true);
    }

    /**
     * Clearing the row mode means the next update call starts a fresh staging buffer, so values
     * staged on the old row are not carried over. The result comes from m_bValidRecord rather than
     * from the parent's return value.
     */
    public synchronized boolean next() throws SQLException
    {
        m_iRowMode = NO_MODE_;
        super.next();
        return m_bValidRecord;
    }

    public synchronized boolean previous() throws SQLException
    {
        m_iRowMode = NO_MODE_;
        return super.previous();
    }

    public synchronized boolean first() throws SQLException
    {
        m_iRowMode = NO_MODE_;
        return super.first();
    }

    public synchronized boolean last() throws SQLException
    {
        m_iRowMode = NO_MODE_;
        return super.last();
    }

    public synchronized boolean absolute(int row) throws SQLException
    {
        m_iRowMode = NO_MODE_;
        return super.absolute(row);
    }

    public synchronized boolean relative(int rows) throws SQLException
    {
        m_iRowMode = NO_MODE_;
        return super.relative(rows);
    }

    /**
     * Returns false whatever was updated, inserted or deleted through this result set; rowInserted
     * and rowDeleted below behave the same way.
     */
    public synchronized boolean rowUpdated() throws SQLException
    {
        return false;
    }

    public synchronized boolean rowInserted() throws SQLException
    {
        return false;
    }

    public synchronized boolean rowDeleted() throws SQLException
    {
        return false;
    }

    /**
     * A null is staged as an INTEGER-typed Variant with its null flag set, whatever the column's
     * own type is.
     */
    public synchronized void updateNull(int columnIndex) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.INTEGER);
        aVariant.setNull();
        setData(iOrdinal, aVariant);
    }

    /**
     * The typed updates share one pattern: getOrdinal checks state and maps the column index to a
     * field ordinal, a Variant of the matching java.sql.Types code holds the value, and setData
     * stages it at that ordinal.
     */
    public synchronized void updateBoolean(int columnIndex, boolean x) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.BIT);
        aVariant.setBoolean(x);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateByte(int columnIndex, byte x) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.TINYINT);
        aVariant.setByte(x);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateShort(int columnIndex, short x) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.SMALLINT);
        aVariant.setShort(x);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateInt(int columnIndex, int x) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.INTEGER);
        aVariant.setInt(x);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateLong(int columnIndex, long x) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.BIGINT);
        aVariant.setLong(x);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateFloat(int columnIndex, float x) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.REAL);
        aVariant.setFloat(x);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateDouble(int columnIndex, double x) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.DOUBLE);
        aVariant.setDouble(x);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.DECIMAL);
        aVariant.setBigDecimal(x);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateString(int columnIndex, String x) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.VARCHAR);
        aVariant.setString(x);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateBytes(int columnIndex, byte[] x) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.VARBINARY);
        aVariant.setBytes(x);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateDate(int columnIndex, Date x) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.DATE);
        aVariant.setDate(x);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateTime(int columnIndex, Time x) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.TIME);
        aVariant.setTime(x);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateTimestamp(int columnIndex, Timestamp x) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.TIMESTAMP);
        aVariant.setTimestamp(x);
        setData(iOrdinal, aVariant);
    }

    /**
     * An ASCII stream is staged as a CHAR Variant together with the length the caller declared.
     */
    public synchronized void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.CHAR);
        aVariant.setAsciiStream(x, length);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        Variant aVariant = Variant.createVariant(Types.VARBINARY);
        aVariant.setBinaryStream(x, length);
        setData(iOrdinal, aVariant);
    }

    /**
     * Character streams are rejected with SQLState S1C00, both here and in the column-name form.
     */
    public synchronized void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException
    {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    /**
     * The Variant type comes from Variant.determineObjectType applied to x, and the scale is set
     * after the value. The two-argument form passes a scale of 0.
     */
    public synchronized void updateObject(int columnIndex, Object x, int scale) throws SQLException
    {
        int iOrdinal = getOrdinal(columnIndex);
        int iDataType = Variant.determineObjectType(x);
        Variant aVariant = Variant.createVariant(iDataType);
        aVariant.setObject(x);
        aVariant.setScale(scale);
        setData(iOrdinal, aVariant);
    }

    public synchronized void updateObject(int columnIndex, Object x) throws SQLException
    {
        updateObject(columnIndex, x, 0);
    }

    /**
     * Each column-name form resolves the column with findColumn and delegates to the index form,
     * so it goes through the same state checks and mode switching.
     */
    public synchronized void updateNull(String columnName) throws SQLException
    {
        updateNull(findColumn(columnName));
    }

    public synchronized void updateBoolean(String columnName, boolean x) throws SQLException
    {
        updateBoolean(findColumn(columnName), x);
    }

    public synchronized void updateByte(String columnName, byte x) throws SQLException
    {
        updateByte(findColumn(columnName), x);
    }

    public synchronized void updateShort(String columnName, short x) throws SQLException
    {
        updateShort(findColumn(columnName), x);
    }

    public synchronized void updateInt(String columnName, int x) throws SQLException
    {
        updateInt(findColumn(columnName), x);
    }

    public synchronized void updateLong(String columnName, long x) throws SQLException
    {
        updateLong(findColumn(columnName), x);
    }

    public synchronized void updateFloat(String columnName, float x) throws SQLException
    {
        updateFloat(findColumn(columnName), x);
    }

    public synchronized void updateDouble(String columnName, double x) throws SQLException
    {
        updateDouble(findColumn(columnName), x);
    }

    public synchronized void updateBigDecimal(String columnName, BigDecimal x) throws SQLException
    {
        updateBigDecimal(findColumn(columnName), x);
    }

    public synchronized void updateString(String columnName, String x) throws SQLException
    {
        updateString(findColumn(columnName), x);
    }

    public synchronized void updateBytes(String columnName, byte[] x) throws SQLException
    {
        updateBytes(findColumn(columnName), x);
    }

    public synchronized void updateDate(String columnName, Date x) throws SQLException
    {
        updateDate(findColumn(columnName), x);
    }

    public synchronized void updateTime(String columnName, Time x) throws SQLException
    {
        updateTime(findColumn(columnName), x);
    }

    public synchronized void updateTimestamp(String columnName, Timestamp x) throws SQLException
    {
        updateTimestamp(findColumn(columnName), x);
    }

    public synchronized void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException
    {
        updateAsciiStream(findColumn(columnName), x, length);
    }

    public synchronized void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException
    {
        updateBinaryStream(findColumn(columnName), x, length);
    }

    public synchronized void updateCharacterStream(String columnName, Reader reader, int length) throws SQLException
    {
        throw NvSQLWarning.createSQLException("NOT_SUPPORTED", new Object[]{"updateCharacterStream()"}, "S1C00");
    }

    public synchronized void updateObject(String columnName, Object x, int scale) throws SQLException
    {
        updateObject(findColumn(columnName), x, scale);
    }

    public synchronized void updateObject(String columnName, Object x) throws SQLException
    {
        updateObject(findColumn(columnName), x);
    }

    /**
     * getInputParamBufDef derives the buffer to send from the staged one; when it returns null,
     * nothing is sent. Mode 3 passes no bookmark because the row is new. The staging buffer is
     * replaced with an empty one in either case, and the row mode is left unchanged.
     */
    public synchronized void insertRow() throws SQLException
    {

        BufDef tempBufDef = BufDef.getInputParamBufDef(m_rowUpdateBufDef);
        byte [] modifyId = new byte[4];
        byte [] modifyValue = null;
        if(tempBufDef != null)
        {
            // modify mode 3 inserts the row
            m_rowCurs.modifyRows(tempBufDef,3,4,modifyValue,null,0);
        }
        m_rowUpdateBufDef = new BufDef(m_MetaData.getRecDef().getUserFieldCount(), true);

    }

    /**
     * The current row's bookmark is read from the cursor's buffer at the record definition's
     * bookmark ordinal and sent with mode 1 to identify the row to change. It is read before the
     * null check on the derived buffer. A fresh staging buffer is created afterwards in either
     * case.
     */
    public synchronized void updateRow() throws SQLException
    {
        BufDef tempBufDef = BufDef.getInputParamBufDef(m_rowUpdateBufDef);
        RecDef tempRecDef = m_MetaData.getRecDef(); // get the rec def.
        int modifyOrdinal = tempRecDef.getBookmarkOrdinal();
        byte [] modifyValue = m_rowCurs.getBufDef().getVariantByIndex(modifyOrdinal).getBytes();
        if(tempBufDef != null)
        {
            // modify mode 1 updates the bookmarked row
            m_rowCurs.modifyRows(tempBufDef,1,4,modifyValue,null,0);
        }
        m_rowUpdateBufDef = new BufDef(tempRecDef.getUserFieldCount(), true);


    }

    /**
     * Sends the displayed-row buffer m_bufDef with mode 2 and the current row's bookmark. The
     * staging buffer and the row mode are left as they are.
     */
    public synchronized void deleteRow() throws SQLException
    {

        RecDef tempRecDef = m_MetaData.getRecDef(); // get the rec def.
        int modifyOrdinal = tempRecDef.getBookmarkOrdinal();
        byte [] modifyValue = m_rowCurs.getBufDef().getVariantByIndex(modifyOrdinal).getBytes();
        // modify mode 2 deletes the bookmarked row
        m_rowCurs.modifyRows(m_bufDef, 2, 4, modifyValue, null, 0);
    }

    /**
     * Empty body: the displayed row is not reloaded.
     */
    public synchronized void refreshRow() throws SQLException
    {

    }

    /**
     * Only in update mode is the displayed row swapped back to the copy taken by getOrdinal. The
     * staging buffer and the row mode are left as they are.
     */
    public synchronized void cancelRowUpdates() throws SQLException
    {
        if(m_iRowMode == UPDATE_MODE_)
        {
            m_bufDef = m_OriginBufdef;
        }

    }

    /**
     * A currency of 0 means before the first row, and -1 with no valid record means after the
     * last. In those two cases there is no row to bookmark, so the bookmark is read only
     * otherwise. The staging buffer is reset before insert mode is set; because the mode is then
     * not "no mode", getOrdinal does not take a copy of the displayed row.
     */
    public synchronized void moveToInsertRow() throws SQLException
    {
        m_iRowCurrency = m_rowCurs.getCurrency();
        if((m_iRowCurrency != 0) &&
                !(m_iRowCurrency == -1 && !m_bValidRecord))
        {
            RecDef tempRecDef = m_MetaData.getRecDef(); // get the rec def.
            int bookMarkOrdinal = tempRecDef.getBookmarkOrdinal();
            bCurrentBookMark = m_rowCurs.getBufDef().getVariantByIndex(bookMarkOrdinal).getBytes();
        }
        m_rowUpdateBufDef = new BufDef(m_MetaData.getRecDef().getUserFieldCount(), true);
        m_iRowMode = INSERT_MODE_;
    }

    /**
     * Does nothing unless the result set is in insert mode. It clears the current value and the
     * displayed row, then restores the position saved by moveToInsertRow: after the last row it
     * moves to the last row, before the first row it moves to the first row but keeps
     * m_bValidRecord false, and otherwise it moves by the saved bookmark. The mode returns to none
     * at the end.
     */
    public synchronized void moveToCurrentRow() throws SQLException
    {
        if(m_iRowMode != INSERT_MODE_)
        {
            return;
        }
        m_curVariant  = null;
        m_bufDef = null;
        if(m_iRowCurrency == -1 && !m_bValidRecord)
        {
            try
            {
                m_rowCurs.moveLast(0);
            }
            catch(SQLException  sqlE){} //ignore Sql warnings
        }
        else if(m_iRowCurrency == 0)
        {
             m_bValidRecord = false;
             try
             {
                 m_rowCurs.moveFirst(1);
             }
             catch(SQLException  sqlE){}  //ignore Sql warnings
        }
        else
        {
            // move receives the bookmark's length and bytes. Only if it succeeds is the row
            // fetched and the displayed buffer replaced; otherwise m_bufDef stays null.
            m_bValidRecord = m_rowCurs.move(bCurrentBookMark.length, bCurrentBookMark, 0);
            if(m_bValidRecord)
            {
                m_bValidRecord = m_rowCurs.getRows();
                m_bufDef = m_rowCurs.getBufDef();
            }
        }
        m_iRowMode = NO_MODE_;

    }

    /**
     * Set the data on current in cache result set
     *
     * @throws java.sql.SQLException
     */
    protected void setData(int columnOrdinal, Variant aVariant )throws SQLException
    {
        // The value always goes into the staging buffer at the field ordinal. It is also written
        // into the displayed row unless the saved currency is 0 or -1, where no row is displayed.
        // m_iRowCurrency is set only by moveToInsertRow, so before any insert its initial value -7
        // passes this test.
        m_rowUpdateBufDef.addVariantAt(aVariant, columnOrdinal,columnOrdinal);

        if(m_iRowCurrency != 0 && m_iRowCurrency != -1)
        {
            m_bufDef.addVariantAt(aVariant, columnOrdinal,columnOrdinal);
        }

    }



    /**
     * Checks that the result set is open, and that a valid record exists unless the saved currency
     * is 0 or -1. It then maps the column index through the record definition and rejects ordinals
     * outside 0 to the user field count minus one with SQLState S1002, reporting the index and the
     * column count. Example: with 5 user fields, an index that maps to ordinal 5 throws.
     */
    private  int getOrdinal(int columnIndex) throws SQLException
    {
        verifyOpenState();
        if(m_iRowCurrency != 0 && m_iRowCurrency != -1)
        {
            verifyValidRecord();
        }
        if(m_iRowMode == NO_MODE_)
        {
            // The first update call on a row switches to update mode, drops values staged on
            // another row and copies the displayed row for cancelRowUpdates. Insert mode set by
            // moveToInsertRow skips this copy.
            m_iRowMode = UPDATE_MODE_;
            m_rowUpdateBufDef = new BufDef(m_MetaData.getRecDef().getUserFieldCount(), true);
            m_OriginBufdef = new BufDef(m_bufDef);
        }
        RecDef tempRecDef = m_MetaData.getRecDef(); // get the rec def.
        // validate the column index is in the field range
        int columnCount = tempRecDef.getUserFieldCount();
        int fieldOrdinal = tempRecDef.mapUserOrdToFldOrd(columnIndex);
        if( fieldOrdinal < 0 || fieldOrdinal >= columnCount)
        {
            throw NvSQLWarning.createSQLException("WRONG_COL_INDEX",
                    new Object[]{new Integer(columnIndex), new Integer(m_MetaData.getColumnCount())}, "S1002");
        }
        return fieldOrdinal;
    }



}
