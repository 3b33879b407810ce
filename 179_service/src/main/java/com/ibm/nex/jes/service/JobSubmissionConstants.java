package com.ibm.nex.jes.service;

/**
 * Constants for job submission.
 * 
 * 
 */
public interface JobSubmissionConstants {
}
