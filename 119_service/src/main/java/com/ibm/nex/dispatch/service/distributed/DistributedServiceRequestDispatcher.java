package com.ibm.nex.dispatch.service.distributed;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.decorator.DistributedRequestAnnotationHelper;
import com.ibm.nex.dispatch.service.AbstractServiceRequestDispatcher;
import com.ibm.nex.dispatch.service.Activator;
import com.ibm.nex.dispatch.service.LaunchProviderAware;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.launch.component.LaunchContext;
import com.ibm.nex.launch.component.LaunchProvider;
import com.ibm.nex.launch.component.pr0cmnd.Pr0cmndProcessMonitor;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.Variable;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceLogLevel;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.service.execution.ServiceExecutionStatus;
import com.ibm.nex.service.execution.ServiceExecutionStatusHelper;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The service request dispatcher to use the distributed request 
 *
 */
public class DistributedServiceRequestDispatcher extends AbstractServiceRequestDispatcher implements
        LaunchProviderAware {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$

    private LaunchProvider launchProvider;

    /**
     * Default constructor
     */
    public DistributedServiceRequestDispatcher() {
        super(true);
    }

    /**
     * The type of launch provider this dispatcher uses.
     *
     * @return java.lang.String
     */
    @Override
    public String getLaunchProviderType() {
        return "pr0cmnd";
    }

    /**
     * @return the launchProvider
     */
    @Override
    public LaunchProvider getLaunchProvider() {
        return launchProvider;
    }

    /**
     * @param launchProvider the launchProvider to set
     */
    @Override
    public void setLaunchProvider(LaunchProvider launchProvider) {
        this.launchProvider = launchProvider;
    }

    @Override
    protected void doDispatch(
            String executionId,
            ServiceRequest serviceRequest,
            List<OverrideValue> values) throws ErrorCodeException {
   		DistributedServiceRequest distributedServiceRequest = (DistributedServiceRequest) serviceRequest;
        // The server is captured before overrides are applied so the launch gets both the
        // pre-override value (original_server) and the possibly overridden one (server).
        String originalServer = null;
        if (distributedServiceRequest.getRequest() != null
        		&& distributedServiceRequest.getRequest().getServer() != null) {
        	originalServer = distributedServiceRequest.getRequest().getServer();
        }
        LaunchContext launchContext = new LaunchContext();
        try {
            String responseURL = serviceRequest.getResponseURL();

            if (responseURL != null) {
                launchContext.setProperty("responseURL", responseURL);
            }

            ServiceLogLevel logLevel = serviceRequest.getLogLevel();

            if (logLevel == null) {
                logLevel = ServiceLogLevel.WARNING;
            }

            launchContext.setProperty("jobId", executionId);
            launchContext.setProperty("serviceName", serviceRequest.getName());
            launchContext.setProperty("serviceRequestType", serviceRequest.getType());
            launchContext.setProperty("serviceType", serviceRequest.getProductPlatform());
            launchContext.setProperty("logLevel", logLevel.getLiteral());

            // pass the service request model to the process as a binary save of the model
            byte[] requestBytes = EcoreUtils.saveModel(serviceRequest);

            launchContext.setProperty("serviceRequestBytes", requestBytes);
            
            // With no override values, applyValues is not called and no "overrides" property is
            // set, so even free-form overrides and variables on the request are not sent as
            // override text.
            if (values != null && !values.isEmpty()) {
               
                // apply all requested overrides to the service model
                Activator.getDefault().getOverrideService().applyValues(serviceRequest, values);

                // build the variable and free form portion of the override text
                String runtimeOverrides = buildOverrideFileContents(
                    (DistributedServiceRequest) serviceRequest, values);

                launchContext.setProperty("overrides", runtimeOverrides);
            }

            // These properties are read after applyValues, so they reflect any overrides applied
            // above.
            launchContext.setProperty("directory", ((DistributedServiceRequest) serviceRequest).getDirectory());
            launchContext.setProperty("server", ((DistributedServiceRequest) serviceRequest).getServer());
            launchContext.setProperty("original_server", originalServer);
            launchContext.setProperty("quiet", ((DistributedServiceRequest) serviceRequest).isQuiet());
            launchContext.setProperty("monitor", ((DistributedServiceRequest) serviceRequest).isMonitor());
            launchContext.setProperty("overwrite", ((DistributedServiceRequest) serviceRequest).isOverwrite());

            Map<String, String>  annotationMap =  DistributedRequestAnnotationHelper.getRequestAnnotationValueMap(( (DistributedServiceRequest) serviceRequest).   getRequest());

            // The CFFILE annotation sets the control file first;
            // addRuntimeAnnotationsToLaunchContext replaces it only when a non-empty control file
            // annotation is present, so this call must stay before that one.
            launchContext.setProperty("controlFile",annotationMap.get("CFFILE"));

            addRuntimeAnnotationsToLaunchContext(serviceRequest, launchContext);

            // The process monitor is looked up by execution id, so it is fetched only after start
            // has registered the launch.
            launchProvider.start(launchContext);
            Pr0cmndProcessMonitor processMonitor = (Pr0cmndProcessMonitor) launchProvider.getProcessMonitor(executionId);

            ServiceExecutionStatus execution = ServiceExecutionStatusHelper.createServiceExecutionStatus(executionId, processMonitor);

            execution.setType(serviceRequest.getType());
            execution.setProductPlatform(serviceRequest.getProductPlatform());

            ServiceExecutionStatusHelper.storeServiceExecutionStatus(execution);
        } catch (IOException e) {
            // Both failures are logged through error() before being rethrown as
            // ErrorCodeException; 3112 covers serialization failure and 3114 covers launch
            // failure.
            ErrorCodeException newException = new ErrorCodeException("IOQRT", 3112, e);
            error(newException);
            throw newException;
        } catch (LauncherException e) {
            ErrorCodeException newException = new ErrorCodeException("IOQRT", 3114, e);
            error(newException);
            throw newException;
        }
    }

    /**
     * Copies the runtime annotations onto the launch context; absent annotations are stored as
     * null values rather than skipped, except the control file.
     */
    private void addRuntimeAnnotationsToLaunchContext(ServiceRequest serviceRequest,
    		LaunchContext launchContext) {
    	
        String userName = AnnotationHelper.getAnnotation(serviceRequest, "com.ibm.optim.user.name");

        String executionComponent = AnnotationHelper.getAnnotation(serviceRequest, "com.ibm.optim.execution.component");

        String folderPath = AnnotationHelper.getAnnotation(serviceRequest, "com.ibm.optim.folder.path");
        String serviceId = AnnotationHelper.getAnnotation(serviceRequest, "com.ibm.optim.service.id");
        String controlFile = AnnotationHelper.getAnnotation(serviceRequest, "com.ibm.optim.control.file");
        String overrideFilePath = AnnotationHelper.getAnnotation(serviceRequest, "com.ibm.optim.overrideFile.path");

        launchContext.setProperty("executedBy", userName);
        launchContext.setProperty("origin", executionComponent);
        launchContext.setProperty("folderPath", folderPath);
        launchContext.setProperty("serviceId", serviceId);
        launchContext.setProperty("overrideFilePath", overrideFilePath);

        // An empty or missing control file annotation leaves the CFFILE-derived value in place.
        if (controlFile != null && !controlFile.isEmpty()) {
        	launchContext.setProperty("controlFile", controlFile);
        }
    }
   
    @Override
    protected void doTerminate(String executionId) throws ErrorCodeException {
        try {
            launchProvider.kill(executionId);
        } catch (LauncherException e) {
            // Unlike the dispatch errors, the cause is not chained; the execution id is passed
            // instead.
            ErrorCodeException newException = new ErrorCodeException("IOQRT", 3111, executionId);
            error(newException);
            throw newException;
        }
    }
        
    /**
     * Build the complete contents of the override file
     * @param values 
     * @return the override text, or null if there is none
     */
    private String buildOverrideFileContents(
            DistributedServiceRequest serviceRequest, List<OverrideValue> values) {
        
        // The text is built in a fixed order: free-form overrides, then VAR lines, then
        // request-level keyword lines.
        StringBuilder overrideFileContentBuilder = new StringBuilder();
        
        //retrieve free form overrides
        String freeFormOverrides = serviceRequest.getOverrides();
        if(freeFormOverrides != null) {           
            overrideFileContentBuilder.append(freeFormOverrides);
            
            // Forces a line break so the first generated line does not run onto the last free-form
            // line; for example "A 1" becomes "A 1\n" before "VAR X 5\n" is added.
            if(!freeFormOverrides.endsWith("\n")) {
                overrideFileContentBuilder.append('\n');
            }
        }
        
        //process variables
        buildVariableOverrides(overrideFileContentBuilder, serviceRequest);

        //retrieve request level override group
        buildRequestOverrides(overrideFileContentBuilder, serviceRequest, values);

        // Returns null rather than an empty string, so "overrides" is then set to null.
        if(overrideFileContentBuilder.length() > 0) {           
            return overrideFileContentBuilder.toString();
        }
        
        return null;
    }

    /**
     * Iterate on the override groups that are in the service request and write an override line
     * for each attribute descriptor, taking the value from the request annotations.
     * 
     * @param overrideFileContentBuilder the content builder
     * @param serviceRequest the service request that holds the override descriptors
     * @param values the complete set of override values that has been applied
     */
    private void buildRequestOverrides(StringBuilder overrideFileContentBuilder,
            DistributedServiceRequest serviceRequest, List<OverrideValue> values) {
        
    	// The keyword values come from the request annotations, not from the OverrideValue list;
    	// values is not read in this method.
    	Map<String, String> annotationMap = 
    			DistributedRequestAnnotationHelper.getRequestAnnotationValueMap(serviceRequest.getRequest());
     	
        List<OverrideGroupDescriptor> groups = serviceRequest.getOverrideGroups();
        
        // Iterate on all the override groups
        for(OverrideGroupDescriptor group : groups) {
           // The variable group is skipped here because variables are written separately as VAR
           // lines.
           if (group.getId().equals("com.ibm.nex.ois.pr0cmnd.variableGroup")) {
              continue;
           }    
           
           // map the OverrideDescriptor objects to the overrides list
           List<OverrideDescriptor> descriptors = group.getOverrideDescriptors();
           for(OverrideDescriptor descriptor: descriptors) {
              // if this is an attribute descriptor, we can process it
              if(OverrideAttributeDescriptor.class.isAssignableFrom(descriptor.getClass())) {
                 OverrideAttributeDescriptor attributeDescriptor = (OverrideAttributeDescriptor) descriptor;
                 // the value source annotation value is a key annotation because these values tell use 
                 // the override keyword that must be used to override the value.
              
                 String valueSource = AnnotationHelper.getAnnotation(attributeDescriptor,
                       "VALUE_SOURCE_ANNOTATION");
              
                 // Without the value source annotation there is no keyword to write, so the
                 // descriptor is dropped with a warning.
                 if (valueSource == null) {
                    warn(
                          "Override attribute descriptor {0} does not contain the required value source annotation: {1}. This override is being ignored!",
                          new Object[] { attributeDescriptor.getLabel(),
                                "VALUE_SOURCE_ANNOTATION" });
                    continue;
                 }
              
                 // Look up the request annotation value for the override keyword
                 String value = annotationMap.get(valueSource);
              
                 // a mixed insert process type is not written as an override
                 if (attributeDescriptor.getId().equals("com.ibm.nex.core.models.svc.insertProcessType")
                       && "Mixed".equalsIgnoreCase(value)) {
                    continue;
                 } 
                 
                 // Numeric values are never quoted; a null or empty numeric value writes no
                 // keyword, but the newline below is still added, leaving a blank line.
                 if (isNumeric(attributeDescriptor.getType())) {
                    //for numeric attributes,we must not quote the value 
            	    if (value != null && !value.isEmpty()) {
            	    //for numeric attributes, do not append anything 
            	    //if the value is null or empty  
            	       overrideFileContentBuilder.append(valueSource)
            	          .append(' ')
            	          .append(value);
            	    }
                 } else {
                    // Non-numeric values are always written, so a missing annotation value appears
                    // as the text "null", for example "KEY null".
                    overrideFileContentBuilder.append(valueSource).append(' ');
                    boolean quotes = valueNeedsQuotes(valueSource);
                    if(quotes) {
                       overrideFileContentBuilder.append('"');
                    }
                    overrideFileContentBuilder.append(value);
                    if(quotes) {
                       overrideFileContentBuilder.append('"');
                    }
                 }
                 // Each processed attribute ends with a newline, giving one keyword per line.
                 overrideFileContentBuilder.append('\n');
              }
           }
        }
    }

    /**
     * Only keys containing "FILE" are quoted, and only when running on Windows; for example CFFILE
     * with value C:\a b.cf becomes CFFILE "C:\a b.cf".
     */
    private boolean valueNeedsQuotes(String key) {
        //values of FILE keys are quoted on Windows
        if (key.indexOf("FILE") != -1) {
            // Assumes the os.name system property is set; the check uses the JVM running this
            // dispatcher, not the target server.
            String os = System.getProperty("os.name").toUpperCase();
            if (os.contains("WINDOWS")) {
                return true;
            }
        }
        return false;
    }
        
    /**
     * See if the descriptor type is of the numeric type
     * either  primitive(int,long) or object(Integer,Long)
     * 
     * @param descriptorType descriptor type
     * @return true if numeric
     */
    private boolean isNumeric(String descriptorType) {
        // The substring checks also match any type name containing Integer or Long, such as
        // java.lang.Integer or java.lang.Long; other numeric types such as short or double are
        // treated as text and may be quoted.
        if (descriptorType.equals("int") || descriptorType.indexOf("Integer") != -1
            ||descriptorType.equals("long") || descriptorType.indexOf("Long") != -1) {
            return true;
        }
        
        return false;
    }
    
    /**
     * From the request variables add the variable overrides
     * @param overridesContentBuilder the content builder
     * @param serviceRequest the service request that holds the request
     */
    private void buildVariableOverrides(StringBuilder overridesContentBuilder, 
            DistributedServiceRequest serviceRequest) {
        
        AbstractDistributedRequest aDistributedRequest = serviceRequest.getRequest();
        // Only extract requests carry variables; any other request type adds no VAR lines.
        if (!(aDistributedRequest instanceof AbstractExtractRequest)) {
            return; 
        }
        
        Map<Integer, Variable> variableIndexMap = 
                DistributedRequestAnnotationHelper.getVariableIndexMap((AbstractExtractRequest) aDistributedRequest);
        
        // iterate on all the Variable objects in the request
        // and add each variable name and its default value to the override text
        Collection<Variable> variables = variableIndexMap.values();
        // Lines follow the map's iteration order; a null default value is written as the text
        // "null", for example "VAR X null".
        for (Variable variable : variables) {
            overridesContentBuilder.append("VAR").append(' ').
                append(variable.getName()).append(' ').
                append(variable.getDefaultValue()).append('\n');
        }
    }

    /**
     * Utility method to find an override group descriptor by id
     * 
     * @param serviceRequest the service request to look through the override groups
     * @param groupId the id of the group descriptor to find
     * @return the group descriptor that has the given id, or null if none
     */
    private OverrideGroupDescriptor findOverrideGroup(DistributedServiceRequest serviceRequest,
            String groupId) {
        OverrideGroupDescriptor targetGroup = null;

        for (OverrideGroupDescriptor groupDescriptor : serviceRequest.getOverrideGroups()) {
            if (groupDescriptor.getId().equals(groupId)) {
                targetGroup = groupDescriptor;
                break;
            }
        }

        return targetGroup;
    }

    /**
     * Mirrors doDispatch, but overrides are not applied to the model and no override text or
     * original_server is sent; only the discard and commit values are passed.
     */
    @Override
    protected void doRestart(String executionId, ServiceRequest serviceRequest, List<OverrideValue> values)
            throws ErrorCodeException {
         
        LaunchContext launchContext = new LaunchContext();
        try {
            String responseURL = serviceRequest.getResponseURL();

            if (responseURL != null) {
                launchContext.setProperty("responseURL", responseURL);
            }

            ServiceLogLevel logLevel = serviceRequest.getLogLevel();

            if (logLevel == null) {
                logLevel = ServiceLogLevel.WARNING;
            }

            launchContext.setProperty("jobId", executionId);
            launchContext.setProperty("serviceName", serviceRequest.getName());
            launchContext.setProperty("serviceRequestType", serviceRequest.getType());
            launchContext.setProperty("serviceType", serviceRequest.getProductPlatform());
            launchContext.setProperty("logLevel", logLevel.getLiteral());

            // pass the service request model to the process as a binary save of the model
            byte[] requestBytes = EcoreUtils.saveModel(serviceRequest);

            launchContext.setProperty("serviceRequestBytes", requestBytes);
            
            if (values != null && !values.isEmpty()) {
               // each restart override is added explicitly at the top level of the request
                for (OverrideValue currentValue : values) {
                    // The uuid field is used as a keyword here; any other uuid is ignored, and a
                    // later duplicate overwrites an earlier one. A null uuid would throw
                    // NullPointerException.
                    if (currentValue.getUuid().equals("discard")) {
                        launchContext.setProperty("discard", currentValue.getValue());
                    } else if (currentValue.getUuid().equals("commit")) {
                        launchContext.setProperty("commit", currentValue.getValue());
                    }
                }
            }

            launchContext.setProperty("directory", ((DistributedServiceRequest) serviceRequest).getDirectory());
            launchContext.setProperty("server", ((DistributedServiceRequest) serviceRequest).getServer());
            launchContext.setProperty("quiet", ((DistributedServiceRequest) serviceRequest).isQuiet());
            launchContext.setProperty("monitor", ((DistributedServiceRequest) serviceRequest).isMonitor());
            launchContext.setProperty("overwrite", ((DistributedServiceRequest) serviceRequest).isOverwrite());

            Map<String, String>  annotationMap =  DistributedRequestAnnotationHelper.getRequestAnnotationValueMap(( (DistributedServiceRequest) serviceRequest).   getRequest());

            launchContext.setProperty("controlFile",annotationMap.get("CFFILE"));

            addRuntimeAnnotationsToLaunchContext(serviceRequest, launchContext);

            launchProvider.restart(launchContext);

            Pr0cmndProcessMonitor processMonitor = (Pr0cmndProcessMonitor) launchProvider.getProcessMonitor(executionId);

            ServiceExecutionStatus execution = ServiceExecutionStatusHelper.createServiceExecutionStatus(executionId, processMonitor);

            execution.setType(serviceRequest.getType());
            execution.setProductPlatform(serviceRequest.getProductPlatform());

            ServiceExecutionStatusHelper.storeServiceExecutionStatus(execution);
        } catch (IOException e) {
            // A serialization failure on restart uses code 4006, while a launcher failure shares
            // 3114 with dispatch.
            ErrorCodeException newException = new ErrorCodeException("IOQRT", 4006, e);
            error(newException);
            throw newException;
        } catch (LauncherException e) {
            ErrorCodeException newException = new ErrorCodeException("IOQRT", 3114, e);
            error(newException);
            throw newException;
        }
    } 
}
