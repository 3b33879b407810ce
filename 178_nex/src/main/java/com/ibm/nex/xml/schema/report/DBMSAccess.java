package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.DBMSAccessType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for DBMSAccess complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DBMSAccess")
public class DBMSAccess
{

    /**
     * A null accessType omits the attribute. Otherwise the attribute holds the enum's XML value.
     */
    @XmlAttribute(name = "accessType")
    protected DBMSAccessType accessType;
    /**
     * The counts and rates here are primitive ints, so an absent attribute reads as 0 and every
     * one is always written. An unset value cannot be told apart from a real zero.
     */
    @XmlAttribute(name = "dataPerSecond")
    protected int dataPerSecond;
    @XmlAttribute(name = "keysPer")
    protected int keysPer;
    @XmlAttribute(name = "openCursor")
    protected int openCursor;
    /**
     * The getter returns the held calendar itself, so changing the returned object changes this
     * record. Nothing here checks it against the time fields.
     */
    @XmlAttribute(name = "processTime")
    protected XMLGregorianCalendar processTime;
    @XmlAttribute(name = "rowsFetched")
    protected int rowsFetched;
    /**
     * The rates are stored as given, never derived. Setting rowsFetched to 1000 leaves
     * rowsPerSecond unchanged, so callers must set both.
     */
    @XmlAttribute(name = "rowsPerSecond")
    protected int rowsPerSecond;
    @XmlAttribute(name = "rowsWritten")
    protected int rowsWritten;
    /**
     * The two time fields are long while the counts are int. A count above 2,147,483,647 cannot be
     * stored in an int field, and narrowing a long to fit it would wrap.
     */
    @XmlAttribute(name = "timeInActions")
    protected long timeInActions;
    @XmlAttribute(name = "timeInDatabase")
    protected long timeInDatabase;

    /**
     * Gets the value of the accessType property.
     */
    public DBMSAccessType getAccessType() {
        return accessType;
    }

    /**
     * Sets the value of the accessType property.
     */
    public void setAccessType(DBMSAccessType value) {
        this.accessType = value;
    }

    /**
     * Gets the value of the dataPerSecond property.
     */
    public int getDataPerSecond() {
        return dataPerSecond;
    }

    /**
     * Sets the value of the dataPerSecond property.
     */
    public void setDataPerSecond(int value) {
        this.dataPerSecond = value;
    }

    /**
     * Gets the value of the keysPer property.
     */
    public int getKeysPer() {
        return keysPer;
    }

    /**
     * Sets the value of the keysPer property.
     */
    public void setKeysPer(int value) {
        this.keysPer = value;
    }

    /**
     * Gets the value of the openCursor property.
     */
    public int getOpenCursor() {
        return openCursor;
    }

    /**
     * Sets the value of the openCursor property.
     */
    public void setOpenCursor(int value) {
        this.openCursor = value;
    }

    /**
     * Gets the value of the processTime property.
     */
    public XMLGregorianCalendar getProcessTime() {
        return processTime;
    }

    /**
     * Sets the value of the processTime property.
     */
    public void setProcessTime(XMLGregorianCalendar value) {
        this.processTime = value;
    }

    /**
     * Gets the value of the rowsFetched property.
     */
    public int getRowsFetched() {
        return rowsFetched;
    }

    /**
     * Sets the value of the rowsFetched property.
     */
    public void setRowsFetched(int value) {
        this.rowsFetched = value;
    }

    /**
     * Gets the value of the rowsPerSecond property.
     */
    public int getRowsPerSecond() {
        return rowsPerSecond;
    }

    /**
     * Sets the value of the rowsPerSecond property.
     */
    public void setRowsPerSecond(int value) {
        this.rowsPerSecond = value;
    }

    /**
     * Gets the value of the rowsWritten property.
     */
    public int getRowsWritten() {
        return rowsWritten;
    }

    /**
     * Sets the value of the rowsWritten property.
     */
    public void setRowsWritten(int value) {
        this.rowsWritten = value;
    }

    /**
     * Gets the value of the timeInActions property.
     */
    public long getTimeInActions() {
        return timeInActions;
    }

    /**
     * Sets the value of the timeInActions property.
     */
    public void setTimeInActions(long value) {
        this.timeInActions = value;
    }

    /**
     * Gets the value of the timeInDatabase property.
     */
    public long getTimeInDatabase() {
        return timeInDatabase;
    }

    /**
     * Sets the value of the timeInDatabase property.
     */
    public void setTimeInDatabase(long value) {
        this.timeInDatabase = value;
    }

}
