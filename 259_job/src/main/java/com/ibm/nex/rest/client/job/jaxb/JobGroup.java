package com.ibm.nex.rest.client.job.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type: a job group with its jobs.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "id", "name", "version", "jobs"
})
@XmlRootElement(name = "jobGroup")
public class JobGroup {

    // The propOrder fixes the output order as id, name, version, then jobs, whatever the field
    // order here.
    protected String id;
    protected String name;
    protected String version;
    // This is a wrapper element around the job list. It is null when the XML had no jobs element,
    // so check it before calling getJob().
    protected JobGroup.Jobs jobs;

    public String getId() {
    	return id;
    }

    public void setId(String id) {
    	this.id = id;
    }

    public String getName() {
    	return name;
    }

    public void setName(String name) {
    	this.name = name;
    }

    public String getVersion() {
    	return version;
    }

    public void setVersion(String version) {
    	this.version = version;
    }

    public JobGroup.Jobs getJobs() {
    	return jobs;
    }

    public void setJobs(JobGroup.Jobs jobs) {
    	this.jobs = jobs;
    }

    /**
     * <p>
     * Java class for anonymous complex type: the jobs of the group.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "job"
    })
    public static class Jobs {

        protected List<Job> job;

        /**
         * Gets the value of the job property: the live list.
         */
        public List<Job> getJob() {
            // Created on first access so callers never get null. There is no setter, so jobs are
            // added through the returned list.
            if (job == null) {
                job = new ArrayList<Job>();
            }
            return this.job;
        }

    }

}
