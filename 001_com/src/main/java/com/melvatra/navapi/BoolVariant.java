/*
 * Holds a single boolean and moves it to and from the wire as a four-byte big-endian integer, 1
 * for true and 0 for false.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;

import java.sql.SQLException;

public class BoolVariant extends Variant {

    boolean m_bool;


    public BoolVariant(int union) {
        super(union);
    }

    public void initilize() throws SQLException
    {
        m_scale = 0;
        m_width = 0;
        // A size of 4 matches the four-byte integer that readData and writeData use.
        m_size = 4;
    }


    public boolean getBoolean() throws SQLException {
        return (m_bool);
    }

    public String getString() throws SQLException {
        if(m_bool) {
            return("true");
        }
        return("false");
    }

    public Object getObject() {
        return(new Boolean(m_bool));
    }

    public void setBoolean(boolean x) throws SQLException {
        m_bool = x;
    }

    public void readData(DynFile in) throws SQLException {

        // Any nonzero value reads as true, not only 1.
        if (in.dynfGetInt4BE() != 0) {       // we expect 4 bytes
            m_bool = true;
        } else {
            m_bool = false;
        }
    }

    public void writeData(DynFile out) throws SQLException {
        // io big-endian 4 bytes
        if(m_bool) {
            out.dynfPutInt4BE(1);
        } else {
            out.dynfPutInt4BE(0);
        }
    }

    public String getClassName() {
        // Returns "java.lang.Boolean".
        Boolean b = new Boolean(false);
        return(b.getClass().getName());
    }
}
