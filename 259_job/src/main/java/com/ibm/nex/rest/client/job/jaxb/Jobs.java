package com.ibm.nex.rest.client.job.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type: the jobs and job groups a search or a start returns.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "job", "jobGroup"
})
@XmlRootElement(name = "jobs")
public class Jobs {

    protected List<Job> job;
    // In the output, all job groups follow all single jobs, as propOrder lists job first.
    protected List<JobGroup> jobGroup;

    /**
     * Gets the value of the job property: the live list.
     */
    public List<Job> getJob() {
        // Created on first access so callers never get null. The returned list is the field
        // itself, and callers fill it directly because there is no setter.
        if (job == null) {
            job = new ArrayList<Job>();
        }
        return this.job;
    }

    /**
     * Gets the value of the jobGroup property: the live list.
     */
    public List<JobGroup> getJobGroup() {
        // Same rule as getJob(): created lazily and returned live.
        if (jobGroup == null) {
            jobGroup = new ArrayList<JobGroup>();
        }
        return this.jobGroup;
    }

}
