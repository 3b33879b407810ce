/*
 * A persistent audit entry, mapped by JPA to table CONSOLE2.AUDIT_ENTRY, recording a user name,
 * attempted action, timestamp, originating host, outcome, details and duration on top of the base
 * AuditEvent. Four named queries read entries back: all of them, those in a time window, those for
 * one user name, and those for one user name within a time window. The numeric key is assigned by
 * a table-based generator, and the timestamp defaults to the millisecond value the base event
 * holds once built.
 */
package com.ibm.nex.console.auditing.common;

import com.ibm.nex.audit.component.AuditEvent;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

/**
 * Entity Bean for AuditEvent
 * 
 * 
 */
@Entity
@Table(name = "CONSOLE2.AUDIT_ENTRY")
@NamedQueries({ 
	// Both time-window queries use strict comparisons, so entries stamped exactly at startTime or
	// endTime are left out; with startTime 10:00:00.000, an entry at that same instant is not
	// returned.
	@NamedQuery(name = "findAllAudits", query = "select x from ConsoleAuditEvent x"),
	@NamedQuery(name = "findAllAuditsBetween", query = "select x from ConsoleAuditEvent x where x.auditDateTime > :startTime AND x.auditDateTime < :endTime"),
    @NamedQuery(name = "findAuditsByUsername", query = "select x from ConsoleAuditEvent x where x.userName = :uname"),
    @NamedQuery(name = "findAuditsByUsernameBetween", query = "select x from ConsoleAuditEvent x where x.userName = :uname AND x.auditDateTime > :startTime AND x.auditDateTime < :endTime") })
public class ConsoleAuditEvent extends AuditEvent {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";
	
	public int getAuditId() {
		return auditId;
	}

	public void setAuditId(int auditId) {
		this.auditId = auditId;
	}

	// The persistence provider draws key values from rows kept in table CONSOLE2.AUDIT_ID,
	// starting at 1.
	@Id
	@GeneratedValue(strategy=GenerationType.TABLE, generator="AUDITID_GEN")
	@TableGenerator(name="AUDITID_GEN", table="CONSOLE2.AUDIT_ID", initialValue = 1)
	@Column(name="ID")
	private int auditId;
	
    private String userName;

    private String attemptedAction;

    // This initializer runs only after the base AuditEvent constructor has finished, so the date
    // reflects the millis the base event holds at creation.
    private Date auditDateTime = new Date(super.getMillis());

    private String originatingHost;

    private String outcome;

    private String details;
    
    // A primitive long, so it stays 0 unless setDuration is called.
    private long duration;

    /**
     * Default constructor
     */
    public ConsoleAuditEvent() {
        super();
    }

    /**
     * Set the userName
     * @param userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Get the userName
     */
    public String getUserName() {
        return this.userName;
    }

    /**
     * Set the attemptedAction
     * @param attemptedAction
     */
    public void setAttemptedAction(String attemptedAction) {
        this.attemptedAction = attemptedAction;
    }

    /**
     * Get the attemptedAction
     */
    public String getAttemptedAction() {
        return this.attemptedAction;
    }

    /**
     * Set the auditDateTime
     * @param auditDateTime
     */
    public void setAuditDateTime(Date auditDateTime) {
        // Replaces the creation-time default; the named queries filter on this value.
        this.auditDateTime = auditDateTime;
    }

    /**
     * Get the auditDateTime
     */
    public Date getAuditDateTime() {
        return this.auditDateTime;
    }

    /**
     * Set the originatingHost
     * @param originatingHost
     */
    public void setOriginatingHost(String originatingHost) {
        this.originatingHost = originatingHost;
    }

    /**
     * Get the originatingHost
     */
    public String getOriginatingHost() {
        return this.originatingHost;
    }

    /**
     * Set the details
     * @param details
     */
    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Get the details
     */
    public String getDetails() {
        return this.details;
    }

    /**
     * Set the outcome
     * @param outcome
     */
    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    /**
     * Get the outcome
     */
    public String getOutcome() {
        return this.outcome;
    }
    
    /**
     * Set the duration
     * @param duration
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Get the duration
     */
    public long getDuration() {
        return this.duration;
    }

}
