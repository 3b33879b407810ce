package com.ibm.nex.rest.resource.scheduler;

import com.ibm.nex.bridge.rest.resource.base.AbstractHttpOSIResource;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.rest.resource.scheduler.jaxb.LinkType;
import com.ibm.nex.rest.resource.scheduler.jaxb.Schedule;
import com.ibm.nex.rest.resource.scheduler.jaxb.Schedules;
import com.ibm.nex.scheduler.service.api.NoSuchScheduleException;
import com.ibm.nex.scheduler.service.api.SchedulerException;
import com.ibm.nex.scheduler.service.api.ServiceSchedulerTask;
import com.ibm.nex.scheduler.service.internal.DefaultSchedulerService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 *
 * This resource manages Schedule REST APIs.
 * 
 */

public class HttpSchedulerResource extends AbstractHttpOSIResource implements
		SchedulerResourceConstants {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009, 2011";
	
    /**
     * Replaced on every request by the directory entity service for the requested connection; the
     * handlers are synchronized so each request keeps its own service while it runs.
     */
    private DefaultSchedulerService schedulerService;
    
    public HttpSchedulerResource() {
        // Uses the scheduler prefix and namespace from SchedulerResourceConstants.
        super(PREFIX, NAMESPACE_URI);
    }

    public HttpSchedulerResource(String prefix, String namespaceURI) {
        super(prefix, namespaceURI);
    }
    
    public DefaultSchedulerService getSchedulerService() {
        return schedulerService;
    }
    
    public void setSchedulerService(DefaultSchedulerService schedulerService) {
        this.schedulerService = schedulerService;
    }
    
	/**
	 * Creates a schedule at "<connection>/<scheduleId>". Replies 201 on success, 409 if the
	 * schedule id or the payload's service id is already in use, 404 for an unknown connection and
	 * 400 for any other path shape.
	 */
	protected synchronized void doPost(HttpResourceRequest request, HttpResourceResponse response)
			throws IOException, HttpResourceException {
		
		debug("Scheduler Service handling 'POST'...");
		
        String[] pathElements = getPathElements(request.getResourcePath());
        // Exactly two path elements are required, the connection name and then the schedule id.
        if (pathElements.length == 2) {
            try {
                String connectionName = pathElements[0];
                DatabaseConnection dbConn = getDirectoryConnection(connectionName);

                if (dbConn == null) {
                    response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                    return;
                }
                
                // The lookup is by the SchedulerServiceManager name and the result is cast, so a
                // different service type makes the cast fail.
                schedulerService = (DefaultSchedulerService) entityServiceManager
                    .getDirectoryEntityService(dbConn, "com.ibm.nex.scheduler.service.SchedulerServiceManager");
                
                if (schedulerService == null) {
                    response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                    return;
                }
                
                // The connection must be set before any schedule query below, because the service
                // reads from it.
                schedulerService.setDBConnection(dbConn);
			
		        debug("Schedule Id is '%s'.", pathElements[1]);
		        
				Schedule jaxbSchedule = request
						.getPayload(Schedule.class);

				// Use the URI "Id" to check the database for existing scheduler
				// Id using the JAXB object schedule

				String scheduleId = pathElements[1];
				
				// First see if there is a scheduler with this ID already:
				try {
				  // A successful lookup means the id is taken; only NoSuchScheduleException lets
				  // creation go ahead.
				  schedulerService.getSchedule(scheduleId);
				  // There is already a schedule by this ID - send a 409 back:
                  response.setStatus(HttpServletResponse.SC_CONFLICT);
				} catch (NoSuchScheduleException e){
				  // no schedule by this ID exists - good!
					
				  // Now use the proposed service id on the scheduler resource and attempt to
				  // find a match:
				  try {
					  // One service id may be tied to only one schedule, so a match here also
					  // yields 409.
					  schedulerService.getScheduleUsingServiceId(jaxbSchedule.getServiceId());
		              // service id is already associated with a different schedule - send a 409 back:
		              response.setStatus(HttpServletResponse.SC_CONFLICT);
				 } catch (NoSuchScheduleException e1) {
					 // OK -no such Id - we can proceed to create this schedule:
					// Perform the conversion
					com.ibm.nex.scheduler.service.api.Schedule schedule = SchedulerConvertHelper
							.toSchedule(jaxbSchedule);

					// The schedule is built from the payload alone, so the id stored is the
					// payload's id and not the one in the URI.
					schedulerService.addSchedule(schedule);
					response.setStatus(HttpServletResponse.SC_CREATED);
				 }
				}
            } catch (RestException e) {
                // Assumes the RestException has a cause; a null message becomes an empty string.
                String errMsg = e.getCause().getMessage();
                if (errMsg == null) {
                    errMsg = ""; //$NON-NLS-1$
                }
                setErrorInformationOnResponse(
                    "IOQRT", 
                    ERROR_CODE_ERROR_CREATE_SCHEDULER, 
                    request, 
                    response, 
                    errMsg);
                throw new HttpResourceException(
                    "IOQRT", 
                    ERROR_CODE_ERROR_CREATE_SCHEDULER, 
                    errMsg,
                    e);
            } catch (SchedulerException e) {
                // Business errors are logged and sent back as 400 with the exception's message id
                // and arguments, and are not rethrown.
                error(e); // Log this error - but do not serialize the stack trace
                setErrorInformationOnResponse(e.getMessageIdPrefix(), e
                        .getMessageIdNumber(), request, response, e
                        .getArguments());
                response.setErrorMessage(e.getMessage());
                response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            }
        } else {
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        }
	}
	
	/**
	 * Replaces an existing schedule at "<connection>/<scheduleId>". Replies 404 if that schedule
	 * is absent and 409 if the new service id already belongs to another schedule.
	 */
	protected synchronized void doPut(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		debug("Scheduler Service handling 'PUT'...");
		
		// Update the schedule with a new scheduler task that uses a new schedule with a new
		// service Id.  the new serviceId cannot already be associated with a scheduler -
		// if it is, send a 409 back.
		
        String[] pathElements = getPathElements(request.getResourcePath());
        if (pathElements.length == 2) {
            try {
                String connectionName = pathElements[0];
                DatabaseConnection dbConn = getDirectoryConnection(connectionName);

                if (dbConn == null) {
                    response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                    return;
                }
                
                schedulerService = (DefaultSchedulerService) entityServiceManager
                    .getDirectoryEntityService(dbConn, "com.ibm.nex.scheduler.service.SchedulerServiceManager");
                
                if (schedulerService == null) {
                    response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                    return;
                }
                
                schedulerService.setDBConnection(dbConn);
			
			debug("Schedule Id is '%s'.", pathElements[1]);
			
			Schedule jaxbSchedule = request
					.getPayload(Schedule.class);

			// Use the URI "Id" to check the database for existing scheduler
			// Id using the JAXB object schedule

			String scheduleId = pathElements[1];
			
			String proposedServiceId = jaxbSchedule.getServiceId();

			// First get the schedule for the given ID. The schedule might not
			// exist - if that is the case, return a 404...
			com.ibm.nex.scheduler.service.api.Schedule currentSchedule;
			try {
				// The schedule must already exist; PUT never creates one.
				currentSchedule = schedulerService.getSchedule(scheduleId);
			} catch (NoSuchScheduleException e) {
                error(e); // Log this error - but do not serialize the stack trace
                response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                return;
			}
			
			// Assumes every stored schedule holds a ServiceSchedulerTask; any other task type
			// throws ClassCastException here.
			ServiceSchedulerTask currentServiceSchedulerTask = (ServiceSchedulerTask) currentSchedule
					.getSchedulerTask();
			String currentServiceId = currentServiceSchedulerTask
					.getServiceId();
			
			// Only check for a conflict if the current Service Id is different than the proposed
			// service id
			
			if (currentServiceId.equals(proposedServiceId) == false){

			// See if the Proposed service id corresponds with a different
			// schedule - if this is the case, return an error:
			try {
				schedulerService.getScheduleUsingServiceId(proposedServiceId);
				// it exists - the users has requested to update a schedule
				// but point to a proposed ServiceId that is already associated with
				// a different schedule - pass back a 409
                response.setStatus(HttpServletResponse.SC_CONFLICT);
				return;
			} catch (NoSuchScheduleException e) {
				// exception is OK - this means the Service Id is not currently
				// associated with a different schedule - OK to continue
			}
			}

			// Perform the conversion
			com.ibm.nex.scheduler.service.api.Schedule schedule = SchedulerConvertHelper
					.toSchedule(jaxbSchedule);

			// The update is keyed by the payload's schedule id, as on POST.
			schedulerService.updateSchedule(schedule);
			response.setStatus(HttpServletResponse.SC_OK); // Success!
            } catch (RestException e) {
                String errMsg = e.getCause().getMessage();
                if (errMsg == null) {
                    errMsg = ""; //$NON-NLS-1$
                }
                setErrorInformationOnResponse(
                    "IOQRT", 
                    ERROR_CODE_ERROR_CREATE_SCHEDULER, 
                    request, 
                    response, 
                    errMsg);
                throw new HttpResourceException(
                    "IOQRT", 
                    ERROR_CODE_ERROR_CREATE_SCHEDULER, 
                    errMsg,
                    e);
            } catch (SchedulerException e) {
                error(e); // Log this error - but do not serialize the stack trace
                setErrorInformationOnResponse(e.getMessageIdPrefix(), e
                        .getMessageIdNumber(), request, response, e
                        .getArguments());
                response.setErrorMessage(e.getMessage());
                response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            }
        } else {
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        }
	}
	
	/**
	 * Removes the schedule at "<connection>/<scheduleId>". Replies 204 on success, 404 if the
	 * schedule or connection is unknown and 500 on other scheduler failures.
	 */
	protected synchronized void doDelete(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

			debug("Scheduler Service handling 'DELETE'...");
			
		    String[] pathElements = getPathElements(request.getResourcePath());
		    if (pathElements.length == 2) {
                String connectionName = pathElements[0];
                DatabaseConnection dbConn = getDirectoryConnection(connectionName);

                if (dbConn != null) {
                    schedulerService = (DefaultSchedulerService) entityServiceManager
                        .getDirectoryEntityService(dbConn, "com.ibm.nex.scheduler.service.SchedulerServiceManager");
                    
                    if (schedulerService != null) {
                        schedulerService.setDBConnection(dbConn);
		    			
                        debug("Schedule Id is '%s'.", pathElements[1]);
		    	
		    	        String scheduleId = pathElements[1];

		    	        try {
                            schedulerService.removeSchedule(scheduleId);
                            response.setStatus(HttpServletResponse.SC_NO_CONTENT);
		    	        } catch (NoSuchScheduleException e){
		    	        	error(e); // Log this error - but do not serialize the stack trace
		                    setErrorInformationOnResponse(e.getMessageIdPrefix(), e
		                            .getMessageIdNumber(), request, response, scheduleId);
		                    response.setStatus(HttpServletResponse.SC_NOT_FOUND);
		    	        } catch (SchedulerException e){
		    	        	error(e); // Log this error - but do not serialize the stack trace
		    	        	 setErrorInformationOnResponse(
		                         "IOQRT", 
		                         ERROR_CODE_ERROR_DELETE_SCHEDULER, 
		                         request, 
		                         response, 
		                         scheduleId);
		            	 response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		    	        }
                    } else {
                        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                    }
                } else {
                    response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                }
		    } else {
                response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		    }
	}

	/**
	 * "<connection>/<id>" returns one schedule. "<connection>" returns links filtered by the
	 * serviceId or serviceName parameter, or all links if neither is given.
	 */
	protected synchronized void doGet(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		debug("Scheduler Service handling 'GET'...");

        String resourcePath = request.getResourcePath();
        if (resourcePath == null) {
            // A null path is treated as the root. That gives no elements and so a 400 reply.
            resourcePath = "/"; //$NON-NLS-1$
        }
		
        String[] pathElements = getPathElements(resourcePath);
        
        if (pathElements.length >= 1) {
                String connectionName = pathElements[0];
                DatabaseConnection dbConn = getDirectoryConnection(connectionName);

                if (dbConn != null) {
                    schedulerService = (DefaultSchedulerService) entityServiceManager
                        .getDirectoryEntityService(dbConn, "com.ibm.nex.scheduler.service.SchedulerServiceManager");
                    
                    if (schedulerService != null) {
                        schedulerService.setDBConnection(dbConn);

			        // Three or more path elements fall through both branches, so no status is set.
			        if (pathElements.length == 2) {
			            debug("Schedule Id is '%s'.", pathElements[1]);
		    	
			            String scheduleId = pathElements[1];
			        	doGetSchedule(request,response,scheduleId);
			        } else if (pathElements.length==1) {
	    	        		
	    	        		// handle query cases - parameters are serviceId or serviceName
	    	        		String serviceId = request.getParameter(PARAMETER_SERVICE_ID);
	    	        		String serviceName = request.getParameter(PARAMETER_SERVICE_NAME);
	    	        		
	    	                // serviceId takes priority when both query parameters are present.
	    	                if (serviceId != null) {
	    	                    debug("Service Id is '%s'.", serviceId);
	    	    	        	doGetScheduleUsingServiceId(request,response,serviceId);
	    	                } else if (serviceName != null) {
	    	                    debug("Service Name is '%s'.", serviceName);
	    	                    doGetSchedulesUsingServiceName(request,response,serviceName);
	    	                } else {
	    	                	doGetSchedules(request,response);
	    	                }
			        }
                   } else {
                       response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                   }
                } else {
                    response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                }
		    } else {
                response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
		    }
	}
	

	/**
	 * Returns one schedule as a JAXB payload. A missing schedule gives 404 whether the service
	 * returns null or throws.
	 */
	private void doGetSchedule(HttpResourceRequest request,
			HttpResourceResponse response, String scheduleId)
			throws HttpResourceException, IOException {
		com.ibm.nex.scheduler.service.api.Schedule schedule;
		try {
			schedule = schedulerService.getSchedule(scheduleId);
			if (schedule != null){
			  Schedule jaxbSchedule = SchedulerConvertHelper.toJAXBschedule(schedule);
			  response.setPayload(jaxbSchedule);
              response.setStatus(HttpServletResponse.SC_OK); // Success!
			} else {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			}
		} catch (NoSuchScheduleException e) {
        	error(e); // Log this error - but do not serialize the stack trace
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            setErrorInformationOnResponse(e.getMessageIdPrefix(), e
                    .getMessageIdNumber(), request, response, e
                    .getArguments());
			return;
		} catch (SchedulerException e) {
            error(e); // Log this error - but do not serialize the stack trace
            setErrorInformationOnResponse(
                "IOQRT", 
                ERROR_CODE_UNKNOWN_ERROR_FROM_SCHEDULER_RESOURCE, 
                request, 
                response);
            throw new HttpResourceException(
                "IOQRT", 
                ERROR_CODE_UNKNOWN_ERROR_FROM_SCHEDULER_RESOURCE, 
                e);
		} catch (RestException e) {
            setErrorInformationOnResponse(
                "IOQRT", 
                ERROR_CODE_ERROR_GET_SCHEDULER_ID, 
                request, 
                response, 
                scheduleId);
            throw new HttpResourceException(
                "IOQRT", 
                ERROR_CODE_ERROR_GET_SCHEDULER_ID, 
                scheduleId,
                e);
		}
	}

	/**
	 * Returns the schedule tied to one service id; the single-schedule lookup mirrors the
	 * uniqueness kept by POST and PUT.
	 */
	private void doGetScheduleUsingServiceId(HttpResourceRequest request,
			HttpResourceResponse response, String serviceId)
			throws HttpResourceException, IOException {
		com.ibm.nex.scheduler.service.api.Schedule schedule;
		try {
			schedule = schedulerService.getScheduleUsingServiceId(serviceId);
			if (schedule != null){
				  Schedule jaxbSchedule = SchedulerConvertHelper.toJAXBschedule(schedule);
				  response.setPayload(jaxbSchedule);
				  response.setStatus(HttpServletResponse.SC_OK); // Success!
				} else {
					response.setStatus(HttpServletResponse.SC_NOT_FOUND);
				}
		} catch (NoSuchScheduleException e) {
        	error(e); // Log this error - but do not serialize the stack trace
            setErrorInformationOnResponse(e.getMessageIdPrefix(), e
                    .getMessageIdNumber(), request, response, e
                    .getArguments());
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			return;
		} catch (SchedulerException e) {
            error(e); // Log this error - but do not serialize the stack trace
            setErrorInformationOnResponse(
                "IOQRT",
                ERROR_CODE_UNKNOWN_ERROR_FROM_SCHEDULER_RESOURCE, 
                request, 
                response);
            throw new HttpResourceException(
                "IOQRT",
                ERROR_CODE_UNKNOWN_ERROR_FROM_SCHEDULER_RESOURCE, 
                e);

		} catch (RestException e) {
            setErrorInformationOnResponse(
                "IOQRT",ERROR_CODE_ERROR_GET_SCHEDULER_WITH_SERVICE_ID, 
                request, 
                response, 
                serviceId);
            throw new HttpResourceException(
                "IOQRT",
                ERROR_CODE_ERROR_GET_SCHEDULER_WITH_SERVICE_ID, 
                serviceId,
                e);
		}
		
	}
	
	/**
	 * Returns a list of links to the schedules for a service name. An empty or null result gives
	 * 404, not an empty list.
	 */
	private void doGetSchedulesUsingServiceName(HttpResourceRequest request,
			HttpResourceResponse response, String serviceName)
			throws IOException, HttpResourceException {
		List<com.ibm.nex.scheduler.service.api.Schedule> schedules;
		try {
			schedules = schedulerService.getSchedulesUsingServiceName(serviceName);
			Schedules jaxbSchedules = new Schedules();
			List<LinkType> jaxbScheduleLinks = new ArrayList<LinkType>();
			
			// Add the linkTypes to the response
			
			String requestUrl = request.getRequestURL().toString();

			if (requestUrl.endsWith("/")) { //$NON-NLS-1$
				requestUrl = requestUrl.substring(0, requestUrl.lastIndexOf("/")); //$NON-NLS-1$
			}
	    		
	    		if (schedules != null && schedules.isEmpty() == false){
			        for (com.ibm.nex.scheduler.service.api.Schedule nextSchedule : schedules){
					      LinkType link = new LinkType();
		    			  link.setHref(String.format("%s/%s", requestUrl, nextSchedule.getId())); //$NON-NLS-1$
		    			  jaxbScheduleLinks.add(link);
			        }
	    			  jaxbSchedules.getLink().addAll(jaxbScheduleLinks);
					  response.setPayload(jaxbSchedules);
					  response.setStatus(HttpServletResponse.SC_OK); // Success!
					} else {
						response.setStatus(HttpServletResponse.SC_NOT_FOUND);
					}
		} catch (SchedulerException e) {
            error(e); // Log this error - but do not serialize the stack trace
            setErrorInformationOnResponse(
                "IOQRT", 
                ERROR_CODE_UNKNOWN_ERROR_FROM_SCHEDULER_RESOURCE, 
                request, 
                response);
            throw new HttpResourceException(
                "IOQRT", 
                ERROR_CODE_UNKNOWN_ERROR_FROM_SCHEDULER_RESOURCE, 
                e);
		} catch (RestException e) {
            setErrorInformationOnResponse(
                "IOQRT", 
                ERROR_CODE_ERROR_GET_SCHEDULER, 
                request, 
                response);
            throw new HttpResourceException(
                "IOQRT", 
                ERROR_CODE_ERROR_GET_SCHEDULER, 
                e);
		}	
			
	}
	
	/**
	 * Lists every schedule on the connection as links; no schedules gives 404.
	 */
	private void doGetSchedules(HttpResourceRequest request,
			HttpResourceResponse response)
			throws IOException, HttpResourceException {
		List<com.ibm.nex.scheduler.service.api.Schedule> schedules;
		try {
			schedules = schedulerService.getSchedules();
			Schedules jaxbSchedules = new Schedules();
			List<LinkType> jaxbScheduleLinks = new ArrayList<LinkType>();
			
			// Add the linkTypes to the response
			
			String requestUrl = request.getRequestURL().toString();

			if (requestUrl.endsWith("/")) { //$NON-NLS-1$
				requestUrl = requestUrl.substring(0, requestUrl.lastIndexOf("/")); //$NON-NLS-1$
			}
	    		
	    		if (schedules != null && schedules.isEmpty() == false){
			        for (com.ibm.nex.scheduler.service.api.Schedule nextSchedule : schedules){
					      LinkType link = new LinkType();
		    			  link.setHref(String.format("%s/%s", requestUrl, nextSchedule.getId())); //$NON-NLS-1$
		    			  jaxbScheduleLinks.add(link);
			        }
	    			  jaxbSchedules.getLink().addAll(jaxbScheduleLinks);
					  response.setPayload(jaxbSchedules);
					  response.setStatus(HttpServletResponse.SC_OK); // Success!
					} else {
						response.setStatus(HttpServletResponse.SC_NOT_FOUND);
					}
		} catch (SchedulerException e) {
            error(e); // Log this error - but do not serialize the stack trace
            setErrorInformationOnResponse(
                "IOQRT", 
                ERROR_CODE_UNKNOWN_ERROR_FROM_SCHEDULER_RESOURCE, 
                request, 
                response);
            throw new HttpResourceException(
                "IOQRT", 
                ERROR_CODE_UNKNOWN_ERROR_FROM_SCHEDULER_RESOURCE, 
                e);
		} catch (RestException e) {
            setErrorInformationOnResponse(
                "IOQRT", 
                ERROR_CODE_ERROR_GET_SCHEDULER, 
                request, 
                response);
            throw new HttpResourceException(
                "IOQRT", 
                ERROR_CODE_ERROR_GET_SCHEDULER, 
                e);
		}	
			
	}

}
