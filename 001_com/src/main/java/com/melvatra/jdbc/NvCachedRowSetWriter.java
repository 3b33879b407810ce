/*
 * Writes the pending inserts, updates and deletes of a cached row set back to the single table
 * named in its command. writeData gets a connection from the row set's reader and turns
 * auto-commit off. initSQLStatement then builds one INSERT, one UPDATE and one DELETE prepared
 * statement from the table name and the column metadata. writeData walks every row, deleted ones
 * included, and hands each to insertRow, updateRow or deleteRow, which rely on the statements,
 * metadata and column count that initSQLStatement stored. The transaction commits only if every
 * write touched exactly one row; otherwise it is rolled back, and the statements and connection
 * are closed in either case.
 */
package com.melvatra.jdbc;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.StringTokenizer;

import javax.sql.RowSet;
import javax.sql.RowSetInternal;
import javax.sql.RowSetWriter;

/**
 * <P>Implementation of the <code>RowSetWriter</code> interface that writes
 * the changes of an <code>NvCachedRowSet</code> back to the table named in
 * its command.
 */
public class NvCachedRowSetWriter implements RowSetWriter, Serializable
{

    private StringBuffer m_updateClause = new StringBuffer("");
    private StringBuffer m_deleteClause = new StringBuffer("");
    private StringBuffer m_insertClause = new StringBuffer("");
    /**
     * Transient, so the statements, metadata and connection are not serialized with the writer;
     * writeData sets them again on each call.
     */
    private transient PreparedStatement m_insertStmt;
    private transient PreparedStatement m_updateStmt;
    private transient PreparedStatement m_deleteStmt;
    private transient ResultSetMetaData m_rsmd;

    private transient Connection m_connection;
    /**
     * Column count of the row set; also used to offset parameter indexes in the UPDATE WHERE part.
     */
    private int m_columnCount;

    //-------------------------------------------------------------------------
    private boolean deleteRow(NvRow row) throws SQLException
    {
       int rows;
       m_deleteStmt.clearParameters();
       // Each column binds two parameters: the value at 2i-1 and a null flag at 2i, matching "(col
       // = ? OR (? = 1 AND col IS NULL))". For example, column 3 uses parameters 5 and 6.
       for (int i = 1; i <= m_columnCount; i++)
       {
           if (row.getColumn(i) == null)
               m_deleteStmt.setNull(2 * i - 1, m_rsmd.getColumnType(i));
           else
               m_deleteStmt.setObject(2 * i - 1, row.getColumn(i));
           m_deleteStmt.setInt(2 * i, (row.getColumn(i) == null) ? 1 : 0);
       }
       rows = m_deleteStmt.executeUpdate();
       // Succeeds only if exactly one row was deleted; no match or several matches both count as
       // failure.
       return (rows == 1);
    }
    //-------------------------------------------------------------------------

    private String getTableName(RowSet rs) throws SQLException
    {
        String table;

        // The command is upper-cased, so the returned table name is upper case too.
        String command = rs.getCommand().toUpperCase();
        int idx = command.indexOf(" FROM "); 
        if (idx != -1)
        {
            // Skips the six characters of " FROM " and keeps the first token. For example, "SELECT
            // A FROM emp WHERE x=1" yields "EMP".
            table = command.substring(idx + 6).trim();
            StringTokenizer st = new StringTokenizer(table);
            if (st.hasMoreTokens())
                table = st.nextToken();
        }
        else
        {
            // A non-empty command without " FROM " reports the command in the message; an empty
            // command gets a generic message.
            if (command.length() != 0)
            {
                MessageFormat formatter = new MessageFormat(ErrorMessage.getErrorMessage("CANT_RETRIEVE_TABLE_NAME1"));
                Object[] args = new Object[1];
                args[0] = command;
                throw new SQLException(formatter.format(args));
            }
            throw new SQLException(ErrorMessage.getErrorMessage("CANT_RETRIEVE_TABLE_NAME2"));
        }
        return table;
    }

    /**
     * Initializes the SQL Statements according to given <code>RowSet</code>.
     * @param rs RowSet (<code>NvCachedRowSet</code>) for which the Statements should be initialized.
     * @throws SQLException 
     */
    private void initSQLStatement(RowSet rs) throws SQLException
    {
        // start each clause with the table name
        m_insertClause = new StringBuffer("INSERT INTO " + getTableName(rs) + "(");
        m_updateClause = new StringBuffer("UPDATE " + getTableName(rs) + " SET ");
        m_deleteClause = new StringBuffer("DELETE FROM " + getTableName(rs) + " WHERE ");
        // The metadata and column count are kept in fields for the row helpers that run after this
        // method.
        m_rsmd = rs.getMetaData();
        m_columnCount = m_rsmd.getColumnCount();

        // column lists of INSERT, SET part of UPDATE and WHERE part of DELETE
        for (int i = 0; i < m_columnCount; i++)
        {
            if (i != 0)
                m_insertClause.append(", ");
            m_insertClause.append(m_rsmd.getColumnName(i + 1));
            if (i != 0)
                m_updateClause.append(", ");
            m_updateClause.append(m_rsmd.getColumnName(i + 1) + " = ?");
            if (i != 0)
                m_deleteClause.append(" AND ");
            // The null flag lets the WHERE match stored NULLs, since "col = NULL" is never true in
            // SQL.
            m_deleteClause.append("(" + m_rsmd.getColumnName(i + 1) + " = ? OR (? = 1 AND " + m_rsmd.getColumnName(i + 1) + " IS NULL))");
        }

        m_insertClause.append(") VALUES (");
        // The WHERE part locates the row by all its columns. For two columns A and B it becomes "A
        // = ?, B = ? WHERE (A = ? OR (? = 1 AND A IS NULL)) AND (B = ? OR (? = 1 AND B IS NULL))",
        // which has six parameters.
        m_updateClause.append(" WHERE ");

        for (int i = 0; i < m_columnCount; i++)
        {
            if (i != 0)
                m_insertClause.append(", ");
            m_insertClause.append("?");
            if (i != 0)
                m_updateClause.append(" AND ");
            m_updateClause.append("(" + m_rsmd.getColumnName(i + 1) + " = ? OR (? = 1 AND " + m_rsmd.getColumnName(i + 1) + " IS NULL))");
        }
        m_insertClause.append(")");
        // Prepared on m_connection, which writeData must set before calling this method.
        m_insertStmt = m_connection.prepareStatement(m_insertClause.toString());
        m_updateStmt = m_connection.prepareStatement(m_updateClause.toString());
        m_deleteStmt = m_connection.prepareStatement(m_deleteClause.toString());
    }
    //-------------------------------------------------------------------------
    private boolean insertRow(NvRow row) throws SQLException
    {
       int rows;
       Object obj;

       m_insertStmt.clearParameters();
       for (int i = 1; i <= m_columnCount; i++)
       {
           // A changed column takes its new value and an unchanged one keeps its original value.
           obj = (row.isColumnChanged(i))? row.getModifiedColumn(i) : row.getColumn(i);
		   if (obj==null)
		   {
			// NULL is bound with the column's SQL type from the metadata.
			m_insertStmt.setNull(i, m_rsmd.getColumnType(i));
		   }
		   else
		   {
           m_insertStmt.setObject(i, obj);
		   }

       }
       rows = m_insertStmt.executeUpdate();
       return (rows == 1);
    }
    //-------------------------------------------------------------------------
    private boolean updateRow(NvRow row) throws SQLException
    {
       int rows;
       Object obj;

       m_updateStmt.clearParameters();
       for (int i = 1; i <= m_columnCount; i++)
       {
           obj = (row.isColumnChanged(i))? row.getModifiedColumn(i) : row.getColumn(i);
		   if (obj==null)
		   {
			m_updateStmt.setNull(i, m_rsmd.getColumnType(i));
		   }
		   else
		   {
           m_updateStmt.setObject(i, obj);
		   }
       }

       // WHERE parameters follow the m_columnCount SET parameters: with 3 columns, column 2 binds
       // its value at 3+3=6 and its flag at 7.
       for (int i = 1; i <= m_columnCount; i++)
       {
           // The original value is used so that the WHERE finds the row as it was loaded.
           obj = row.getColumn(i);
           if (obj == null)
               m_updateStmt.setNull(m_columnCount + 2 * i - 1, m_rsmd.getColumnType(i));
           else
               m_updateStmt.setObject(m_columnCount + 2 * i - 1, obj);
           m_updateStmt.setInt(m_columnCount + 2 * i, (obj == null) ? 1 : 0);
       }

       rows = m_updateStmt.executeUpdate();
       return (rows == 1);
    }
    //-------------------------------------------------------------------------

    /** Writes the inserted, updated and deleted rows of the given
     * RowSetInternal object into the underlying database table in one
     * transaction, which is committed only if every row was written and
     * rolled back otherwise.
     */

    public synchronized boolean writeData(RowSetInternal originalRow)
                         throws SQLException
    {
        boolean updateReturn = true;
        boolean insertReturn = true;
        boolean deleteReturn = true;
        boolean showDeleted;

        NvCachedRowSet rs = (NvCachedRowSet) originalRow;
        // The row set's reader must be an NvCachedRowSetReader, or the cast throws.
        m_connection = ((NvCachedRowSetReader) rs.getReader()).getConnection(originalRow);

        if (m_connection == null)
            throw new SQLException(ErrorMessage.getErrorMessage("CANT_GET_CONNECTION"));

        // With auto-commit off, all writes form one transaction that is committed or rolled back
        // below.
        if (m_connection.getAutoCommit())
    	    m_connection.setAutoCommit(false);

        m_connection.setTransactionIsolation(rs.getTransactionIsolation());

        showDeleted = rs.getShowDeleted();
        boolean finished = false;
        try
        {
            initSQLStatement(rs);

            // A result with no columns writes nothing and reports success.
            if (m_columnCount < 1) 
            {
                finished = true;
                m_connection.close();
                return true;
            }                            

            // Deleted rows are hidden unless showDeleted is on, so it is forced on here and
            // restored in the finally block.
            rs.setShowDeleted(true);
            rs.beforeFirst();

            while (rs.next())
            {
                // A row inserted and then deleted is never sent to the database and counts as
                // success. A row updated and then deleted goes to the delete branch.
                if (rs.rowInserted())
                    insertReturn = rs.rowDeleted() || insertRow(rs.getCurrentRow()) ? insertReturn : false;
                else if (rs.rowUpdated() && !rs.rowDeleted())
                    updateReturn = updateRow(rs.getCurrentRow())? updateReturn : false;
                else if (rs.rowDeleted())
                    deleteReturn = deleteRow(rs.getCurrentRow())? deleteReturn : false;
            }

            // A failed row does not stop the loop, but one failure anywhere rolls back the whole
            // transaction.
            if (updateReturn && insertReturn && deleteReturn)
                m_connection.commit();
            else
                m_connection.rollback();
            finished = true;
        }
        finally
        {
            try
            {
                // Reached without finished only when an exception was thrown, so the partial work
                // is rolled back.
                if (!finished)
                    m_connection.rollback();
            }
            finally
            {
                // The inner finally closes the statements and connection and restores showDeleted
                // even if the rollback throws.
                if (m_insertStmt != null)
                    m_insertStmt.close();
                if (m_updateStmt != null)
                    m_updateStmt.close();
                if (m_deleteStmt != null)
                    m_deleteStmt.close();
                m_connection.close();
                rs.setShowDeleted(showDeleted);
            }
        }
        return updateReturn && insertReturn && deleteReturn;
    }
    //-------------------------------------------------------------------------
}
