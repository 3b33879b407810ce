/*
 * Declares the console's user-facing message catalog as annotated fields. Each private String
 * field carries a MessageInfo annotation, and an annotation processor turns its elements into
 * lines of a messages.properties file. The fields hold no value at runtime. The processor takes
 * the property key from the field's declaration text with underscores turned into dots. It writes
 * the message under that key, adds a numeric id under key_Id when genMessageId is true, and writes
 * any solution under key_Solution. Tokens such as %productName% are substituted during generation,
 * while {0}-style arguments pass through untouched.
 */
package com.ibm.nex.console;

import com.ibm.nex.console.nls.message.annotation.MessageInfo;

/**
 * Renaming a field changes its generated property key, and every underscore in the name becomes a
 * dot. For example, license_trialLicenseMsg gives the key license.trialLicenseMsg.
 */
public class ConsoleMessages {

	/**
	 * This carries no MessageInfo annotation, so the processor skips it and it produces no
	 * property.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Examplecorp 2008, 2009, 2010";
	
	/**
	 * Neither genMessageId nor solution is written here, so this yields a single line:
	 * console.title followed by the two substituted tokens. It gets no _Id or _Solution entry.
	 */
	@MessageInfo (
	   message="%ibmAcronym% %productName%"
	)
	private String console_title; 

	/**
	 * The processor strips every double quote from message text, so the href value has to stay
	 * unquoted to reach the generated file as written.
	 */
	@MessageInfo(

			   message="The %productName% requires the Adobe Flash Player.  Click on the following link to go to the Adobe site and download version 10.0.0 of the flash player <a href=http://www.adobe.com/go/getflash/>Get Flash</a>."
	)
	private String console_flashPluginMissing; 
	
	/**
	 * With genMessageId true and a solution, this field produces three lines. They are
	 * common.remoteConnectionError, then common.remoteConnectionError_Id with the next counter
	 * value (1000 if it is the first id handed out), then common.remoteConnectionError_Solution.
	 * The {0} argument appears in both the message and the solution text.
	 */
	@MessageInfo(
			   genMessageId=true,
			   message="Unable to connect to the server at address {0}.",			   
			   solution="The Management Server {0} may be down or registered with an invalid URL.  Try starting or restarting the server"
	)
	private String common_remoteConnectionError;

	
 	/**
 	 * %productName% occurs in both elements; the message and the solution each go through their
 	 * own substitution pass.
 	 */
 	@MessageInfo(
			    genMessageId=true,
				message="An unknown exception occurred in the %productName%",
				solution = "The %productName% web application may be in an invalid state.  If you are the administrator check the server logs for a detailed error message or try restarting the web application." 
    )
    private String common_serverCriticalUnknown;
    
	@MessageInfo(
	        genMessageId=true,
				message="An error occurred while connecting to the %productName% database.",
				solution = "Ensure that the configured %productName% database is running and that the database port is available." 
    )
    private String common_dBConnectionError;
    
	@MessageInfo(
			genMessageId=true,
			message="An error occurred while executing an action on the management server at address {0}.",
			solution = "Ensure that the management server is up and running.  If you are the administrator, check the logs on the management server {0} for a detailed error description."
	)
	private String common_restClientConnection;
	
	@MessageInfo(
			genMessageId=true,
			message="Failed to create a secure connection using url {0}",
			solution = "If the connection between the %productName% server and another server is required to be secure (SSL), then the certificate of the target server should be imported by the %productName%"
	)
	private String common_secureConnectionFailed;
	
    /**
     * {0} stays a literal placeholder in the generated value; the size limit itself is not part of
     * this catalog.
     */
    @MessageInfo(
	        genMessageId=true,
            message="The file selected for upload is too large.  The maximum size for file uploads is {0}",
            solution = "Check the file to ensure it is the intended file." 
    )
    private String common_fileTooLargeForUpload;
	
	
	@MessageInfo(
			genMessageId=true,
			message="A valid license was not found on management server {0}.",
			solution = "This usually means that a license has not been installed"
	)
	private String license_missingLicenseMsg;
	
	/**
	 * This has an id but no solution, so only the message line and its _Id line are generated.
	 */
	@MessageInfo(
			genMessageId=true,
			message="30 day trial license. Install date was"
	)
	private String license_trialLicenseMsg;
	
	@MessageInfo(
			genMessageId=true,
			message="The trial license for the current module will expire in {0} days.",
			solution = "Update license to prevent expiration"
	)
	private String license_licenseTimerMsg;
	
	@MessageInfo(
			genMessageId=true,
			message="The license for one or more solutions will expire in the next 60 days.",
			solution = "Update license to prevent expiration"
	)
	private String license_regularLicenseExpiringMsg;
	
	
	/**
	 * This takes two positional arguments: {0} for the solution name and {1} for the day count.
	 */
	@MessageInfo(
			genMessageId=true,
			message="The trial license for solution {0} will expire in the next {1} days.",
			solution = "Update license to prevent expiration"
	)
	private String license_licenseSolutionTimerMsg;
	

	/**
	 * A field with no solution element gets no _Solution line at all rather than an empty one,
	 * because the processor only visits elements written in the annotation.
	 */
	@MessageInfo(
			genMessageId=true,
			message="The trial license has expired.  To run and manage service instances from the %productName%, please acquire a new license."
	)
	private String license_licenseExpiredMsg;

	@MessageInfo(
			genMessageId=true,
			message="The license has expired.  To run and manage service instances from the %productName%, please acquire a new license."
	)
	private String license_regularLicenseExpiredMsg;
	
	
	@MessageInfo(
			genMessageId=true,
			message="The file uploaded contains no data.License File is not uploaded.",
			solution = "Upload a valid license file"
			
	)
	private String license_emptyLicenseFileMsg;
	
	@MessageInfo(
			genMessageId=true,
			message="The Add License File failed. License File is not uploaded.",
			solution = "Check if license file and key are valid"
	)
	private String license_addLicenseFailMsg;
	
		
	@MessageInfo(
			genMessageId=true,
			message="The License File Validation failed.License File was not uploaded.",
			solution = "Check if license file and key are valid"
	)
	private String license_validationFailMsg;
	

    /**
     * The capital S in the prefix is kept, giving keys such as Services.serviceMntrStatusNew.
     * Property keys are case-sensitive, so a lower-case services prefix would be a different key.
     */
    @MessageInfo (
    		genMessageId = true,	
            message = "New"
    )
    private String Services_serviceMntrStatusNew;
    
    @MessageInfo (
    		genMessageId = true,	
            message = "Started"
    )
    private String Services_serviceMntrStatusStarted;
    
    @MessageInfo (
    		genMessageId = true,	
            message = "Start failed"
    )
    private String Services_serviceMntrStatusStartFailed;
    
    @MessageInfo (
    		genMessageId = true,	
            message = "Stopped"
    )
    private String Services_serviceMntrStatusServiceStopped;
    
    @MessageInfo (
    		genMessageId = true,	
            message = "Service Failed"
    )
    private String Services_serviceMntrStatusServiceFailed;
    
    @MessageInfo (
    		genMessageId = true,	
            message = "Ended"
    )
    private String Services_serviceMntrStatusServiceEnded;
    
    /**
     * Ids are handed out in the order the processor visits annotated declarations. Inserting or
     * removing an id-generating field can therefore shift the numbers of the fields visited after
     * it.
     */
    @MessageInfo(
    		genMessageId = true,
            message="Not all service instances were purged, refresh the service monitoring page to determine which services instances were not purged.",
            solution="Check the message center for a more detail list of the service instances the were or were not purged. If you are the administrator, check the logs on the proxy that the unpurged services were running on for a detailed error description."
    )
    private String Services_SvcPurgeError;
    
    @MessageInfo(
    		genMessageId = true,
            message="The %productName% was unable to get information about the status of the service plan for service {0}",
            solution = "This is caused by the fact that the %productName% or management server can not communicate with the proxy to get service information so check the status of the management server or proxy and the network connections"
    )
    private String Services_ServiceDataNoData;
    
    
    /**
     * In every ServiceManagement message the service is {0}; here {1} is the management server,
     * and the other two-argument messages likewise put the service first.
     */
    @MessageInfo(
    		genMessageId = true,
            message="Cannot assign service {0} to management server {1}.",
            solution="Try refreshing the service management screen.  If you are the administrator, ensure that the management server is running and check the server logs for a detailed error description."
    )
    private String ServiceManagement_DeployFailed;
    
    @MessageInfo(
    		genMessageId = true,
            message="Cannot remove the assignment of service {0} from management server {1}.",
            solution="Try refreshing the service management screen.  If you are the administrator, ensure that the management server is running and check the server logs for a detailed error description."
    )
    private String ServiceManagement_UndeployFailed;
    
    @MessageInfo(
    		genMessageId = true,
            message="Cannot save the schedule for service {0} on management server {1}",
            solution="Try refreshing the service list.  If you are the administrator ensure that the management server is running and check the server logs for a detailed error description."
    )
    private String ServiceManagement_ServiceScheduleError;
    
    @MessageInfo(
    		genMessageId = true,
            message="Cannot delete the schedule for service {0} on management server {1}",
            solution="Try refreshing the service list.  If you are the administrator ensure that the management server is running and check the server logs for a detailed error description."
    )
    private String ServiceManagement_ServiceDeleteSchedule;
    
    /**
     * The two solution literals are joined at compile time into one constant, so the processor
     * sees and writes a single _Solution value.
     */
    @MessageInfo(
    		genMessageId = true,
            message="Service {0} could not be assign because its repository entry could not be found",
            solution="Try refreshing the service" +
            		"This problem is usually caused by a service that was no published properly. Try republising this service from the Designer."
    )
    private String ServiceManagement_ServiceDeployRepoError;
    
    @MessageInfo(
    		genMessageId = true,
            message="Service {0} could not be assigned because it is already assigned the management server {1}",
            solution="This problem is usually caused by the %productName% and management server being out of sync. Try refreshing the assigned service or restarting the %productName%"
    )
    private String ServiceManagement_ServiceDeployDuplicateError;
    
    @MessageInfo(
    		genMessageId = true,
            message="Service {0} can not be run because management server {1} is not running",
            solution="This problem is usually caused by a management server that is not running. If you are the administrator, try starting the management server."
    )
    private String ServiceManagement_ServiceReadyMgmtServerDownError;
    
    @MessageInfo(
    		genMessageId = true,
            message="Service {0} can not be run because proxy server {1} is not running",
            solution="This problem is usually caused by a proxy server that is not running. If you are the administrator, try starting the proxy server."
    )
    private String ServiceManagement_ServiceReadyProxyDownError;
    
    /**
     * This message takes three arguments, {0} through {2}: service, OMDS instance and proxy.
     */
    @MessageInfo(
    		genMessageId = true,
            message="Service {0} can not be run because OMDS {1} does not yet exist on proxy {2}",
            solution="An OMDS Instance needs to be created on the specific proxy."
    )
    private String ServiceManagement_ServiceReadyMDSMissignError;
    
    @MessageInfo(
    		genMessageId = true,
            message="Service {0} can not be run because database driver {1} is not available",
            solution="A database driver needs to be uploaded.  If you are the administrator or DBA, try uploading the missing driver from the Driver Management panel."
    )
    private String ServiceManagement_ServiceReadyDriverMissingError;
    
    /**
     * A warning text without a solution produces only the message line and the _Id line.
     */
    @MessageInfo(
    		genMessageId = true,
            message="The selected OMDS instance {0} is still in use are you are want to delete it"
    )
    private String MDSManagement_DeleteWarning;
    
    @MessageInfo(
    		genMessageId = true,
            message="The selected OMDS instance {0} is still in use are you are want to truncate it"
    )
    private String MDSManagement_TruncateWarning;
    
    @MessageInfo(
            genMessageId = true,
            message="The selected OMDS instance {0} can not be deleted because it is in use.",
            solution="Try refreshing the OMDS Instance list or waiting for the service using the instance to complete.  If you are the administrator, check the server logs for a more detailed error."
    )
    private String MDSManagement_DeleteError;
    

    /**
     * This shares its solution text with the delete variant above, but each field writes its own
     * copy under its own _Solution key.
     */
    @MessageInfo(
    		genMessageId = true,
            message="The selected OMDS instance {0} can not be truncated because it is still in use",
            solution="Try refreshing the OMDS Instance list or waiting for the service using the instance to complete.  If you are the administrator, check the server logs for a more detailed error."
    )
    private String MDSManagement_TruncateError;
   
    
    @MessageInfo(
    		genMessageId = true,
            message="Failed to create an OMDS directory on proxy server {0}",
            solution="If you are the administrator, ensure that the proxy server is running and that there are no permission or space restrictions preventing the creation of OMDS directories."
    )
    private String MDSManagement_DirCreateFailed;
    
    @MessageInfo(
    		genMessageId = true,
            message="Failed to create an OMDS Instance on proxy {0}",
            solution="If you are the administrator check to ensure that an OMDS directory has been created on the proxy and that the proxy server is up and running."
    )
    private String MDSManagement_InstanceCreateFailed;
    
    /**
     * {0} is the instance and {1} the proxy; the solution has no placeholders and is written as
     * plain text.
     */
    @MessageInfo(
    		genMessageId = true,
            message="Failed to delete OMDS Instance {0} on proxy {1}",
            solution="Refresh the managed data store list.  Ask the system administrator to review the server logs for a more detailed error message."
    )
    private String MDSManagement_InstanceDeleteFailed;
    
    @MessageInfo(
    		genMessageId = true,
            message="Failed to truncate OMDS Instance {0} on proxy {1}",
            solution="Refresh the managed data store list.  Ask the system administrator to review the server logs for a more detailed error message."
    )
    private String MDSManagement_InstanceTruncateFailed;
    

}
