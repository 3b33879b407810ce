package com.ibm.nex.console.job.controller;

import com.ibm.nex.rest.client.job.PurgeResult;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Purge instance result object
 * 
 * 
 */
public class PurgeInstanceResult {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2007, 2008, 2009";

    /**
     * Job instance Id
     */
    private String instanceId = "";

    /**
     * Result status
     */
    private String resultStatus = "";
    
    /**
     * Result Message
     */
    private String resultMessage = "";
    
    /**
     * No arg constructor
     */
    public PurgeInstanceResult() {
        
    }
    
    /**
     * Constructor which calls setters
     * @param result
     */
    public PurgeInstanceResult(PurgeResult result) {
        setInstanceId(result.getJobId());
        setResultMessage(result.getMessage());
        // The status is filled from the message, so both attributes carry the same text.
        setResultStatus(result.getMessage());
    }

    /**
     * Getter method for instanceId
     * @return instanceId String
     */
    @XmlAttribute
    public String getInstanceId() {
        return instanceId;
    }

    /**
     * Setter method for instanceId
     * @param instanceId String instanceId
     */
    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    /**
     * Getter method for resultStatus
     * @return String resultStatus
     */
    @XmlAttribute
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * Setter method for resultStatus
     * @param resultStatus String resultStatus
     */
    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    /**
     * Getter method for resultMessage
     * @return String resultMessage
     */
    @XmlAttribute
    public String getResultMessage() {
        return resultMessage;
    }

    /**
     * Setter method for resultMessage
     * @param resultMessage String resultMessage
     */
    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

 
    
}
