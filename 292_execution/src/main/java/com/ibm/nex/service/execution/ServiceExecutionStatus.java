/*
 * Holds the state of one service execution: identity, timing, request and response text, job
 * outcome and log data. It is a mutable bean that ServiceExecutionStatusHelper builds from a
 * process monitor, loads and stores. Natural ordering uses start time alone. equals and hashCode
 * cover the same eighteen fields, so equal objects hash alike, while orphan, workingDirectory,
 * logFileNameList and folderPath take part in neither. toString prints a subset of the fields,
 * leaving out request, response and both log collections.
 */
package com.ibm.nex.service.execution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Sorting a list of these puts the smallest startTime first.
 */
public class ServiceExecutionStatus  implements Comparable<ServiceExecutionStatus>{
    
    public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2011";

    private String id;

    private String serviceName;

    private String productPlatform;

    private String type;

    /**
     * startTime and endTime are compared and hashed as raw longs; no unit is fixed by this class.
     */
    private long startTime;

    private String request;

    private String workingDirectory;

    /**
     * Starts false; ServiceExecutionMonitorJob stores the status and drops its monitor only once
     * this reads true.
     */
    private boolean hasEnded = false;

    /**
     * Ignored by equals and hashCode, so two statuses that differ only here are equal.
     */
    private boolean orphan = false;

    private String jobName;

    private boolean jclError = false;

    private String abendCode;

    /**
     * Starts at -1 until setReturnCode is called, and enters equals and hashCode as a plain int.
     */
    private int returnCode = -1;

    private String response;

    /**
     * Maps string keys, which equals treats as file names, to string values; hashCode mixes in
     * only the values.
     */
    private HashMap<String, String> logFileData;

    private long endTime;

    /**
     * Unlike logFileData, this list is left out of equals, hashCode and toString.
     */
    private ArrayList<String> logFileNameList;
    
    private String controlFilePath;
    
    private String serviceId;
    
    private String executedBy;
    
    private String origin;
    
    private String folderPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getProductPlatform() {
        return productPlatform;
    }

    public void setProductPlatform(String productPlatform) {
        this.productPlatform = productPlatform;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getRequest() {
        return request;
    }
    
    public void setRequest(String request) {
        this.request  = request;
    }
    
    /**
     * Read by ServiceExecutionMonitorJob to decide whether the status is final and can be
     * persisted.
     */
    public boolean isHasEnded() {
        return hasEnded;
    }

    public void setHasEnded(boolean hasEnded) {
        this.hasEnded = hasEnded;
    }

    public boolean isOrphan() {
        return orphan;
    }

    public void setOrphan(boolean orphan) {
        this.orphan = orphan;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public boolean isJclError() {
        return jclError;
    }

    public void setJclError(boolean jclError) {
        this.jclError = jclError;
    }

    public String getAbendCode() {
        return abendCode;
    }

    public void setAbendCode(String abendCode) {
        this.abendCode = abendCode;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Returns the held map itself, so entries changed through it change this object's equality and
     * hash.
     */
    public HashMap<String, String> getLogFileData() {
        return logFileData;
    }

    public void setLogFileData(HashMap<String, String> logFileData) {
        this.logFileData = logFileData;
    }
    
    public ArrayList<String> getLogFileNameList() {
        return logFileNameList;
    }
    
    public void setLogFileNameList(ArrayList<String> logFileNameList) {
        this.logFileNameList = logFileNameList;
    }

    public long getEndTime() {
        return endTime;
    }
    
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Orders by startTime only: a start of 1000 against 2000 gives -1, and equal starts give 0
     * whatever the other fields hold. Using < and > rather than subtracting avoids the overflow a
     * long difference cast to int could cause.
     */
    @Override
    public int compareTo(ServiceExecutionStatus execution) {
        if (startTime < execution.startTime) {
            return -1;
        } else if (startTime > execution.startTime) {
            return 1;
        }
        return 0;
    }
    
    @Override
    public int hashCode() {
        
        // Uses the 17/37 accumulation: each field multiplies the running value by 37 and adds its
        // own hash, with 0 for a null reference and 1 or 0 for a boolean.
        int hashCode = 17;
        
        hashCode = hashCode * 37 + (this.id != null ? this.id.hashCode() : 0);
        hashCode = hashCode * 37 + (this.serviceName !=  null ? this.serviceName.hashCode() : 0);
        hashCode = hashCode * 37 + (this.productPlatform  != null ? this.productPlatform.hashCode() : 0);
        hashCode = hashCode * 37 + (this.type  != null ? this.type.hashCode() : 0);
        // Folds the 64-bit value into 32 bits by XORing its high half onto its low half; for 2^32
        // + 5, the high half 1 XOR the low half 5 gives 4.
        hashCode = hashCode * 37 + (int) (this.startTime ^ (this.startTime >>> 32));
        hashCode = hashCode * 37 + (this.request  != null ? this.request.hashCode() : 0);
        hashCode = hashCode * 37 + (this.hasEnded ? 1 : 0);
        hashCode = hashCode * 37 + (this.jobName  != null ? this.jobName.hashCode() : 0);
        hashCode = hashCode * 37 + (this.jclError ? 1 : 0);
        hashCode = hashCode * 37 + (this.abendCode  != null ? this.abendCode.hashCode() : 0);
        hashCode = hashCode * 37 + this.returnCode;
        hashCode = hashCode * 37 + (this.response  != null ? this.response.hashCode() : 0);
        hashCode = hashCode * 37 + (this.serviceId != null ? this.serviceId.hashCode() : 0);
        hashCode = hashCode * 37 + (this.executedBy  != null ? this.executedBy.hashCode() : 0);
        hashCode = hashCode * 37 + (this.origin != null ? this.origin.hashCode() : 0);
        
        // Each value adds its own multiply-by-37 step, taken in the map's iteration order.
        if (this.logFileData !=  null) {
            Iterator<String> i  = this.logFileData.keySet().iterator();
            while(i.hasNext()) {
                String key = i.next();
                hashCode  = hashCode * 37 + this.logFileData.get(key).hashCode();
            }
        } else {
            // A null map contributes one multiply with nothing added, the same as adding 0.
            hashCode *= 37;
        }
        
        hashCode = hashCode * 37 + (int) (this.endTime ^ (this.endTime >>> 32));
        hashCode = hashCode * 37 + (this.controlFilePath != null ? this.controlFilePath.hashCode(): 0);
        
        return hashCode;
    }
    
    @Override
    public boolean equals(Object object) {
        
        // The identity shortcut comes first; instanceof also rejects null, so equals(null) returns
        // false.
        if (this == object)                              return true;
        if (!(object instanceof ServiceExecutionStatus))         return false;
        
        ServiceExecutionStatus execution = (ServiceExecutionStatus) object;
        
        // Each reference field is matched in the same null-safe way: both null counts as a match,
        // otherwise equals of this side's value decides, and the first mismatch returns false.
        if (this.id == null) {
            if (execution.id != null) {
                return false;
            } 
        } else {
            if (!this.id.equals(execution.id)) {
                return false;
            }
        } 
        
        if (this.serviceName == null) {
            if (execution.serviceName != null) {
                return false;
            } 
        } else {
            if (!this.serviceName.equals(execution.serviceName)) {
                return false;
            }
        }
        
        if (this.productPlatform == null) {
            if (execution.productPlatform != null) {
                return false;
            } 
        } else {
            if (!this.productPlatform.equals(execution.productPlatform)) {
                return false;
            }
        }
    
        if (this.type == null) {
            if (execution.type != null) {
                return false;
            } 
        } else {
            if (!this.type.equals(execution.type)) {
                return false;
            }
        }
        
        // Primitive fields such as times, flags and returnCode are compared directly with !=.
        if (this.startTime != execution.startTime) {
            return false;
        }
        
        if (this.request == null) {
            if (execution.request != null) {
                return false;
            } 
        } else {
            if (!this.request.equals(execution.request)) {
                return false;
            }
        }
        
        if (this.hasEnded != execution.hasEnded) {
            return false;
        }
    
        if (this.jobName == null) {
            if (execution.jobName != null) {
                return false;
            } 
        } else {
            if (!this.jobName.equals(execution.jobName)) {
                return false;
            }
        }
        
        if (this.jclError != execution.jclError) {
            return false;
        }
            
        if (this.abendCode == null) {
            if (execution.abendCode != null) {
                return false;
            } 
        } else {
            if (!this.abendCode.equals(execution.abendCode)) {
                return false;
            }
        }
        
        if (this.returnCode != execution.returnCode) {
            return false;
        }
        
        if (this.response == null) {
            if (execution.response != null) {
                return false;
            } 
        } else {
            if (!this.response.equals(execution.response)) {
                return false;
            }
        }

        if (this.serviceId == null) {
            // The other object's serviceId, executedBy and origin are read through their getters,
            // which return the fields directly.
            if (execution.getServiceId() != null) {
                return false;
            } 
        } else {
            if (!this.serviceId.equals(execution.getServiceId())) {
                return false;
            }
        }
        
        if (this.executedBy == null) {
            if (execution.getExecutedBy() != null) {
                return false;
            } 
        } else {
            if (!this.executedBy.equals(execution.getExecutedBy())) {
                return false;
            }
        }
        
        if (this.origin == null) {
            if (execution.getOrigin() != null) {
                return false;
            } 
        } else {
            if (!this.origin.equals(execution.getOrigin())) {
                return false;
            }
        }
           
        // The maps must either both be null, or both be non-null and the same size, before their
        // entries are compared.
        if (this.logFileData != null) {
            if (execution.logFileData == null) {
                return false;
            }
                
            if (this.logFileData.size() != execution.logFileData.size()) {
                return false;
            }
                
            Iterator<String> iterator  = this.logFileData.keySet().iterator();
            for (int i  = 0; i < this.logFileData.size(); i++) {
                String fileName = iterator.next();
                if (this.logFileData.containsKey(fileName) && execution.logFileData.containsKey(fileName)) {
                    if (!(this.logFileData.get(fileName).equals(execution.logFileData.get(fileName)))) {
                        return false;
                    }
                } 
            }
        } else {
            if (execution.logFileData != null) {
                return false;
            }  
        }
        
        if (this.endTime != execution.endTime) {
            return false;
        }
        // Applies the same null-safe rule as the fields above, written as one conditional
        // expression.
        if (this.controlFilePath == null ? execution.getControlFilePath() != null
                : !this.controlFilePath.equals(execution.getControlFilePath())) {
        	return false;
        }
    
        return true;
    }
    
    /**
     * Produces ServiceExecutionStatus [id=..., serviceName=..., ...] using the simple class name;
     * null fields print as the text null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append(getClass().getSimpleName());
        builder.append(" ["); 
        builder.append("id=");
        builder.append(id);
        builder.append(", ");
        builder.append("serviceName=");
        builder.append(serviceName);
        builder.append(", ");
        builder.append("productPlatform=");
        builder.append(productPlatform);
        builder.append(", ");
        builder.append("type=");
        builder.append(type);
        builder.append(", ");
        builder.append("startTime=");
        builder.append(startTime);
        builder.append(", ");
        builder.append("hasEnded=");
        builder.append(hasEnded);
        builder.append(", ");
        builder.append("orphan=");
        builder.append(orphan);
        builder.append(", ");
        builder.append("jobName=");
        builder.append(jobName);
        builder.append(", ");
        builder.append("jclError=");
        builder.append(jclError);
        builder.append(", ");
        builder.append("abendCode=");
        builder.append(abendCode);
        builder.append(", ");
        builder.append("returnCode=");
        builder.append(returnCode);
        builder.append(", ");
        builder.append("endTime=");
        builder.append(endTime);
        builder.append(", ");
        builder.append("controlFilePath=");
        builder.append(controlFilePath);
        builder.append(", ");
        builder.append("serviceId=");
        builder.append(serviceId);
        builder.append(", ");
        builder.append("executedBy=");
        builder.append(executedBy);
        builder.append(", ");
        builder.append("origin=");
        builder.append(origin);
        builder.append("]");
        return builder.toString();
    }

    /**
     * sets the working directory 
     * @param workingDirectory
     */
    public void setWorkingDirectory(String workingDirectory) {
       this.workingDirectory = workingDirectory;
    }
    
    /**
     * returns the working directory
     * @return
     */
    public String getWorkingDirectory() {
        return workingDirectory;
    }

	/**
	 * controlFilePath is part of equals and hashCode and is printed by toString.
	 */
	public void setControlFilePath(String controlFilePath) {
		this.controlFilePath = controlFilePath;
	}

	public String getControlFilePath() {
		return controlFilePath;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getExecutedBy() {
		return executedBy;
	}

	public void setExecutedBy(String executedBy) {
		this.executedBy = executedBy;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	/**
	 * folderPath is only held for its accessors; no other method in this class reads it.
	 */
	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}
	
	public String getFolderPath() {
		return folderPath;
	}

}
