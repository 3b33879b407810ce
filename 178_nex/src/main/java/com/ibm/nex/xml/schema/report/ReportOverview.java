package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ReportOverview complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportOverview")
public class ReportOverview
{

    @XmlAttribute(name = "clientUserId")
    protected String clientUserId;
    @XmlAttribute(name = "serverName")
    protected String serverName;
    @XmlAttribute(name = "serverUserId")
    protected String serverUserId;
    /**
     * This is a primitive long, so an absent attribute reads as 0 and it is always written.
     * Nothing ties it to the start and finish times.
     */
    @XmlAttribute(name = "timeElapse")
    protected long timeElapse;
    /**
     * Neither timestamp is checked against the other, so timeFinished may be earlier than
     * timeStarted or missing.
     */
    @XmlAttribute(name = "timeStarted")
    protected XMLGregorianCalendar timeStarted;
    /**
     * A null value leaves this attribute out of the XML, unlike timeElapse, which is always
     * emitted.
     */
    @XmlAttribute(name = "timeFinished")
    protected XMLGregorianCalendar timeFinished;

    /**
     * Gets the value of the clientUserId property.
     */
    public String getClientUserId() {
        return clientUserId;
    }

    /**
     * Sets the value of the clientUserId property.
     */
    public void setClientUserId(String value) {
        this.clientUserId = value;
    }

    /**
     * Gets the value of the serverName property.
     */
    public String getServerName() {
        return serverName;
    }

    /**
     * Sets the value of the serverName property.
     */
    public void setServerName(String value) {
        this.serverName = value;
    }

    /**
     * Gets the value of the serverUserId property.
     */
    public String getServerUserId() {
        return serverUserId;
    }

    /**
     * Sets the value of the serverUserId property.
     */
    public void setServerUserId(String value) {
        this.serverUserId = value;
    }

    /**
     * Gets the value of the timeElapse property.
     */
    public long getTimeElapse() {
        return timeElapse;
    }

    /**
     * Sets the value of the timeElapse property.
     */
    public void setTimeElapse(long value) {
        this.timeElapse = value;
    }

    /**
     * Gets the value of the timeStarted property.
     */
    public XMLGregorianCalendar getTimeStarted() {
        return timeStarted;
    }

    /**
     * Sets the value of the timeStarted property.
     */
    public void setTimeStarted(XMLGregorianCalendar value) {
        // XMLGregorianCalendar is mutable and stored by reference. Changing the passed object
        // afterwards changes this report's start time.
        this.timeStarted = value;
    }

    /**
     * Gets the value of the timeFinished property.
     */
    public XMLGregorianCalendar getTimeFinished() {
        return timeFinished;
    }

    /**
     * Sets the value of the timeFinished property.
     */
    public void setTimeFinished(XMLGregorianCalendar value) {
        // This stores the reference, the same as setTimeStarted.
        this.timeFinished = value;
    }

}
