/*
 * Converts job data in both directions between the client's Job, JobGroup and LogHandle objects
 * and their JAXB counterparts, using static methods that hold no state. Group conversion hands
 * each job to the per-job converter, which in turn hands each log handle to the log handle
 * converter. A job's ServiceResponse travels in the JAXB form as a UTF-8 string holding the model
 * serialized by EcoreUtils. Encoding and I/O failures during that step surface as
 * JobConverterException with code 3703.
 */
package com.ibm.nex.rest.client.job.convert;

import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.svc.ServiceResponse;
import com.ibm.nex.rest.client.job.Job;
import com.ibm.nex.rest.client.job.internal.DefaultLogHandle;
import com.ibm.nex.rest.client.job.jaxb.JobGroup;
import com.ibm.nex.rest.client.job.jaxb.LogHandle;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class JobConverterHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

    /**
     * Copies the service name and version, then converts each job in order through toJAXBJob.
     */
    public static com.ibm.nex.rest.client.job.jaxb.JobGroup toJAXBJobGroup(com.ibm.nex.rest.client.job.JobGroup jobGroup) throws JobConverterException {
    	com.ibm.nex.rest.client.job.jaxb.JobGroup jaxbJobGroup = new com.ibm.nex.rest.client.job.jaxb.JobGroup();
    	
    	jaxbJobGroup.setName(jobGroup.getServiceName());
    	jaxbJobGroup.setVersion(jobGroup.getServiceVersion());
    	
    	List<Job> jobs = jobGroup.getJobList();
    	// A null or empty job list leaves the JAXB jobs element unset rather than setting an empty
    	// one.
    	if(jobs != null && !jobs.isEmpty()){
    		JobGroup.Jobs jaxbJobs = new JobGroup.Jobs();
    		for(Job job : jobs){
    			jaxbJobs.getJob().add(toJAXBJob(job));
    		}
    		jaxbJobGroup.setJobs(jaxbJobs);
    	}
    	
        return jaxbJobGroup ;
    }
    
    /**
     * Unlike the reverse direction, this also copies the group id from the JAXB object.
     */
    public static com.ibm.nex.rest.client.job.JobGroup toJobGroup(com.ibm.nex.rest.client.job.jaxb.JobGroup jaxbJobGroup) throws JobConverterException {
    	com.ibm.nex.rest.client.job.JobGroup jobGroup = new com.ibm.nex.rest.client.job.JobGroup();
    	
    	jobGroup.setJobId(jaxbJobGroup.getId());
    	jobGroup.setServiceName(jaxbJobGroup.getName());
    	jobGroup.setServiceVersion(jaxbJobGroup.getVersion());
    	
    	JobGroup.Jobs jaxbClientJobs = jaxbJobGroup.getJobs();
    	// Either a missing jobs element or an empty job list leaves the group's job list unset.
    	if(jaxbClientJobs != null){
    		List<com.ibm.nex.rest.client.job.jaxb.Job> jaxJobs = jaxbClientJobs.getJob();
    		if(jaxJobs != null && !jaxJobs.isEmpty()){
    			List<Job> genericJobs = new ArrayList<Job>();
    			for(com.ibm.nex.rest.client.job.jaxb.Job job : jaxJobs){
    				genericJobs.add(toJob(job));
    			}
    			
    			jobGroup.setJobList(genericJobs);
    		}
    	}
    	
        return jobGroup ;
    }    

    /**
     * Copies the scalar fields first, then rebuilds the ServiceResponse from the statistics
     * string, then converts the log handles.
     */
    public static Job toJob(com.ibm.nex.rest.client.job.jaxb.Job jaxbJob) throws JobConverterException {
    	Job job = new Job();
    	
    	job.setCreateTime(jaxbJob.getCreateTime());
    	job.setEndTime(jaxbJob.getEndTime());
    	job.setJobId(jaxbJob.getId());
    	job.setManagementServerURL(jaxbJob.getManagementServerURL());
    	job.setProcessId(jaxbJob.getProcessId());
    	job.setProxyURL(jaxbJob.getProxyURL());
    	job.setServiceName(jaxbJob.getServiceName());
    	job.setServiceVersion(jaxbJob.getServiceVersion());
    	job.setServiceRequestType(jaxbJob.getServiceRequestType());
    	job.setServiceType(jaxbJob.getServiceType());
    	job.setStartTime(jaxbJob.getStartTime());
    	job.setState(jaxbJob.getState());
    	    	
    	try {
	    	String serviceStatistics = jaxbJob.getServiceStatistics();
	    	// The statistics string is encoded to UTF-8 and parsed by EcoreUtils.loadModel; an
	    	// empty string yields zero bytes, so parsing is skipped and no response is set.
	    	if(serviceStatistics != null){
		    	byte [] bytes = serviceStatistics.getBytes("UTF-8");
		    	if(bytes != null && bytes.length != 0){
		    		ServiceResponse serviceResponse = EcoreUtils.loadModel(bytes, ServiceResponse.class);
		    		job.setServiceResponse(serviceResponse);
		    	}
	    	}
    	} catch (UnsupportedEncodingException e) {
			// Both catch blocks use the same code 3703 and pass on the caught exception's own
			// cause, which can be null, rather than the exception itself.
			throw new JobConverterException("IOQRT", 3703, e.getCause());
		} catch (IOException e) {
			throw new JobConverterException("IOQRT", 3703, e.getCause());
		}
    	    	
    	
    	// Each JAXB log handle becomes a client LogHandle through toLogHandle; a null container or
    	// an empty list leaves the job's handles unset.
    	com.ibm.nex.rest.client.job.jaxb.Job.LogHandles jaxbLogHandles = jaxbJob.getLogHandles();
    	if(jaxbLogHandles != null){
    		List<com.ibm.nex.rest.client.job.jaxb.LogHandle> jaxbClientLogHandles = jaxbLogHandles.getLogHandle();
    		if(jaxbClientLogHandles != null && !jaxbClientLogHandles.isEmpty()){
    			List<com.ibm.nex.rest.client.job.LogHandle> logHandles = new ArrayList<com.ibm.nex.rest.client.job.LogHandle>();
    			for(com.ibm.nex.rest.client.job.jaxb.LogHandle logHandle : jaxbClientLogHandles){
    				logHandles.add(toLogHandle(logHandle));
    			}
    			
    			job.setLogHandles(logHandles);
    		}
    	}
    	
    	
        return job ;
    }   
    
    /**
     * Copies the same scalar fields that toJob reads, except the job id.
     */
    public static com.ibm.nex.rest.client.job.jaxb.Job toJAXBJob(Job job) throws JobConverterException {
    	com.ibm.nex.rest.client.job.jaxb.Job jaxbJob = new com.ibm.nex.rest.client.job.jaxb.Job();
    	
    	jaxbJob.setCreateTime(job.getCreateTime());
    	jaxbJob.setEndTime(job.getEndTime());
    	jaxbJob.setManagementServerURL(job.getManagementServerURL());
    	jaxbJob.setProcessId(job.getProcessId());
    	jaxbJob.setProxyURL(job.getProxyURL());
    	jaxbJob.setServiceName(job.getServiceName());
    	jaxbJob.setServiceVersion(job.getServiceVersion());
    	jaxbJob.setServiceRequestType(job.getServiceRequestType());
    	jaxbJob.setServiceType(job.getServiceType());
    	jaxbJob.setStartTime(job.getStartTime());
    	jaxbJob.setState(job.getState());
   	
    	try {
	    	ServiceResponse serviceResponse = job.getServiceResponse();
	    	if(serviceResponse != null){
	    		// This is the inverse of the parsing in toJob: the model is serialized to bytes
	    		// and then decoded as UTF-8 into the statistics string.
	    		byte [] bytes = EcoreUtils.saveModel(serviceResponse);
	    		jaxbJob.setServiceStatistics(new String(bytes, "UTF-8"));
	    	}
    	} catch (UnsupportedEncodingException e) {
			throw new JobConverterException("IOQRT", 3703, e.getCause());
		} catch (IOException e) {
			throw new JobConverterException("IOQRT", 3703, e.getCause());
		}
    	
    	List<com.ibm.nex.rest.client.job.LogHandle> logHandles = job.getLogHandles();
    	// The container is always created but is attached only when there is at least one handle,
    	// so a job without handles produces no logHandles element.
    	com.ibm.nex.rest.client.job.jaxb.Job.LogHandles jaxbLogHandles = new com.ibm.nex.rest.client.job.jaxb.Job.LogHandles();
    	if(logHandles != null && !logHandles.isEmpty()){
    		for(com.ibm.nex.rest.client.job.LogHandle logHandle : logHandles){
    			jaxbLogHandles.getLogHandle().add(toJAXBLogHandle(logHandle));
    		}
    		
    		jaxbJob.setLogHandles(jaxbLogHandles);
    	}
    	
    	
        return jaxbJob ;
    }

	/**
	 * Only the id and size are carried across.
	 */
	public static LogHandle toJAXBLogHandle(com.ibm.nex.rest.client.job.LogHandle logHandle) {
		LogHandle jaxbLogHandle = new LogHandle();
		jaxbLogHandle.setId(logHandle.getId());
		jaxbLogHandle.setSize(logHandle.getSize());
		return jaxbLogHandle;
	}
	
	public static com.ibm.nex.rest.client.job.LogHandle toLogHandle(LogHandle jaxbLogHandle) {
		// DefaultLogHandle is the concrete client type built here, with only its id and size set
		// from the JAXB handle.
		DefaultLogHandle logHandle = new DefaultLogHandle();
		logHandle.setId(jaxbLogHandle.getId());
		logHandle.setSize(jaxbLogHandle.getSize());
		return logHandle;
	}

}
