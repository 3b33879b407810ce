/*
 * Exposes process slots over HTTP. POST to 'processes' reserves a slot under a fresh UUID and
 * returns its url; POST to 'process/<id>' with action start launches a process through the
 * LaunchProvider into that slot, while action end kills a process found by its process id; GET
 * reports one slot's status or lists every slot url; DELETE frees a slot once its process can be
 * reaped. The doGet, doPost and doDelete overrides route on the first path element and hand
 * anything else to the superclass. The handlers share processSlotMap, where a null value marks a
 * reserved but unstarted slot, and they read and write it under the instance lock. A slot must be
 * created before it can be started, and started before its process can be ended.
 */
package com.ibm.nex.rest.resource.launch;

import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.rest.MimeInputHelper;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.runservice.tool.io.MultiPartInputStream;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.launch.component.LaunchContext;
import com.ibm.nex.launch.component.LaunchProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An HTTP resource for creating process slots and for starting, querying,
 * ending and deleting the processes launched in them.
 */
public class HttpLaunchResource
extends AbstractHttpResource
implements LaunchResourceConstants {
	
	public static final String COPYRIGHT = "\ufffd Copyright Vendor Corp. 2008, 2009";
	
	/**
	 * Start and end actions call this provider, so it must be set through setLaunchProvider before
	 * those requests arrive.
	 */
	private LaunchProvider launchProvider;
	/**
	 * Slot id (a UUID string) to the process launched in it; a null value means the slot was
	 * reserved but nothing has started yet. Insertion order makes the GET listing come out in
	 * creation order.
	 */
	private Map<String, ProcessInstance> processSlotMap = new LinkedHashMap<String, ProcessInstance>();
	
	/**
	 * @return the launchProvider
	 */
	public LaunchProvider getLaunchProvider() {
		return launchProvider;
	}

	/**
	 * @param launchProvider the launchProvider to set
	 */
	public void setLaunchProvider(LaunchProvider launchProvider) {
		this.launchProvider = launchProvider;
	}

	/**
	 * Passes the same prefix and namespace values that LaunchResourceConstants declares.
	 */
	public HttpLaunchResource() {
		super("launch", "http://www.vendor.example/nex/ws/launch");
	}
	
	@Override
	protected void doDelete(HttpResourceRequest request, HttpResourceResponse response)
	throws IOException, HttpResourceException {
		// The first path element picks the handler: 'process' goes to slot deletion, and any other
		// value, 'processes' included, falls back to the superclass.
		String [] pathElements = 
			getPathElements(request.getResourcePath());
		
		if (pathElements[0].equals(ELEMENT_PROCESS)) {
			doDeleteProcess(pathElements, request, response);
		}
		else {
			super.doDelete(request, response);
		}
	}

	@Override
	protected void doGet(HttpResourceRequest request, HttpResourceResponse response)
	throws IOException, HttpResourceException {
		// 'processes' lists every slot and 'process' reports one slot, whose id is the second path
		// element.
		String [] pathElements = 
			getPathElements(request.getResourcePath());
		
		if (pathElements[0].equals(ELEMENT_PROCESSES)) {
			doGetProcesses(pathElements, request, response);
		}
		else if (pathElements[0].equals(ELEMENT_PROCESS)) {
			doGetProcess(pathElements, request, response);
		}
		else {
			super.doGet(request, response);
		}
	}

	@Override
	protected void doPost(HttpResourceRequest request, HttpResourceResponse response)
	throws IOException, HttpResourceException {
		// 'processes' reserves a new slot, while 'process' acts on an existing one according to
		// the action attribute of the request document.
		String [] pathElements = 
			getPathElements(request.getResourcePath());
		
		if (pathElements[0].equals(ELEMENT_PROCESSES)) {
			doPostProcesses(pathElements, request, response);
		}
		else if (pathElements[0].equals(ELEMENT_PROCESS)) {
			doPostProcess(pathElements, request, response);
		}
		else {
			super.doPost(request, response);
		}
	}
	
	/**
	 * Draws random UUIDs until one is not yet a key of processSlotMap. loopCount starts at 1 and
	 * is checked before each draw, so at most nine UUIDs are drawn before the RuntimeException.
	 * The id is not added to the map here; doPostProcesses adds it later.
	 */
	protected synchronized String getUUID() {
		UUID uuid = null;
		String uuidString = null;
		boolean weHaveThisId = true;
		int loopCount = 1;
		int LOOP_MAX = 10;
		
		while (weHaveThisId) {
			if ( loopCount >= LOOP_MAX) {
				throw new RuntimeException("Failed to find unique UUID after " + LOOP_MAX + " tries.");
			}
			
			uuid = UUID.randomUUID();
			uuidString = uuid.toString();
			weHaveThisId = (processSlotMap.containsKey(uuidString)) ? true : false;
			loopCount++;
		}
		
		return uuidString;
	}

	/**
	 * @return the processSlotMap
	 */
	protected Map<String, ProcessInstance> getProcessSlotMap() {
		return processSlotMap;
	}

	/**
	 * @param newProcessSlotMap the processSlotMap to set
	 */
	protected void setProcessSlotMap(Map<String, ProcessInstance> newProcessSlotMap) {
		// Replacing the map drops every slot held in the old one.
		this.processSlotMap = newProcessSlotMap;
	}

	/**
	 * Frees the slot named by the second path element. The status starts at 200 and stays there
	 * when the slot is unknown, and in that case no document is sent. A slot that is empty, or
	 * whose process canReap, is removed; otherwise the reply is 409 with the id and a description.
	 * Without an id the reply is 400.
	 */
	private synchronized void doDeleteProcess (String[] pathElements, 
										  HttpResourceRequest request, 
										  HttpResourceResponse response) throws HttpResourceException {
		
		debug("Handling 'DELETE' for process...");
		try {
			Document document = createDocumentNS(ELEMENT_PROCESS);
			Element documentElement = document.getDocumentElement();
			if (pathElements.length > 1) {
				String id = pathElements[1];
				
				response.setStatus(HttpServletResponse.SC_OK);
				if (processSlotMap.containsKey(id)) {
					ProcessInstance processInstance = processSlotMap.get(id);

					// A null value means nothing was ever started, so the slot can go at once.
					if (processInstance == null || processInstance.canReap()) {
						processSlotMap.remove(id);
					}
					else {
						try {
							response.setStatus(HttpServletResponse.SC_CONFLICT);
							documentElement.setAttribute(ATTRIBUTE_ID, id);
							documentElement.setAttribute(ATTRIBUTE_DESCRIPTION, 
									"Attempt to delete slot for process that has not yet ended. " + id);
							response.setDocument(document);
						}
						catch (RestException e) {
							setErrorInformationOnResponse(
									3107, request, response, id);
							throw new HttpResourceException(3107, new String [] {id}, e.getMessage(), e);
						} catch (IOException e) {
							setErrorInformationOnResponse(
									3107, request, response, id);
							throw new HttpResourceException(3107, new String [] {id}, e.getMessage(), e);
						}
					}					
				}
			}
			else {
				response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
				documentElement.setAttribute(ATTRIBUTE_DESCRIPTION, "Required registration id not supplied");
				response.setDocument(document);
			}
		}
		catch (Exception e) {
			// This catch also takes the 3107 HttpResourceException thrown above, so any failure in
			// this method surfaces as 3002.
			setErrorInformationOnResponse(
					3002, request, response);
			throw new HttpResourceException(3002, e);
		}
	}
	
	/**
	 * Kills the process through the launcher by its process id and returns 200. The slot keeps its
	 * ProcessInstance until a DELETE removes it. A LauncherException maps to 3106 with the id, and
	 * an IllegalArgumentException maps to 3101.
	 */
	private int doEndProcess(String id,
									 HttpResourceRequest request, 
									 HttpResourceResponse response,
									 ProcessInstance processInstance,
									 Element documentElement) throws HttpResourceException {
		
		int status = HttpServletResponse.SC_OK;
		try {
			launchProvider.kill(processInstance.getId());
		} catch (LauncherException e) {
			setErrorInformationOnResponse(
					3106, request, response, id);
			throw new HttpResourceException(3106, new String[] {id}, "Launcher error", e);
		} catch (IllegalArgumentException e) {
			setErrorInformationOnResponse(
					3101, request, response);
			throw new HttpResourceException(3101, e);
		}
		
		return status;
	}
	
	/**
	 * Reports one slot as a 'process' document carrying the id, a status and, when a process
	 * exists, its name and processId. An unknown slot gets 404 with a description.
	 */
	private synchronized void doGetProcess(String[] pathElements, 
										  HttpResourceRequest request, 
										  HttpResourceResponse response) throws HttpResourceException {

		try {
			if (pathElements.length > 1) {
				String id = pathElements[1];

				Document document = createDocumentNS(ELEMENT_PROCESS);
				Element documentElement = document.getDocumentElement();
				documentElement.setAttribute(ATTRIBUTE_ID, id);

				if (processSlotMap.containsKey(id)) {
					ProcessInstance processInstance = processSlotMap.get(id);
					if (processInstance != null) {
						try {
							// Process.exitValue throws IllegalThreadStateException while the
							// process is still alive, and the catch below turns that into the
							// running status. Exit code 0 gives 'terminated with no errors'; any
							// other code, such as 2, gives 'terminated with errors'.
							int exitCode = processInstance.getProcess().exitValue();
							if (exitCode == 0) {
								documentElement.setAttribute(ATTRIBUTE_STATUS, STATUS_TERMINATED_NO_ERROR);
							}
							else {
								documentElement.setAttribute(ATTRIBUTE_STATUS, STATUS_TERMINATED_WITH_ERROR);
							}
						}
						catch (IllegalThreadStateException e) {
							// The process has not terminated yet.
							documentElement.setAttribute(ATTRIBUTE_STATUS, STATUS_RUNNING);
						}
						documentElement.setAttribute(ATTRIBUTE_NAME, processInstance.getName());
						documentElement.setAttribute(ATTRIBUTE_PROCESS_ID, processInstance.getId());
					}
					else {
						// The slot was reserved, but no start has stored a process in it.
						documentElement.setAttribute(ATTRIBUTE_STATUS, STATUS_NOT_STARTED);
					}
					response.setDocument(document);
					response.setStatus(HttpServletResponse.SC_OK);
				}
				else {
					response.setStatus(HttpServletResponse.SC_NOT_FOUND);
					documentElement.setAttribute(ATTRIBUTE_DESCRIPTION, "Unrecognized Slot Id: " + id);
					response.setDocument(document);
				}
			}
			else {
				// No slot id was given: the reply is 400 with no document.
				response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			}
		}
		catch (RestException e) {
			// A RestException from building or setting the document maps to 3105; anything else
			// maps to 3001.
			setErrorInformationOnResponse(
					3105, request, response);
			throw new HttpResourceException(3105, e);
		}
		catch (Exception e) {
			setErrorInformationOnResponse(
					3001, request, response);
			throw new HttpResourceException(3001, e);
		}
	}
	
	/**
	 * Lists one url per slot, started or not. A path with anything after 'processes' gets 404.
	 */
	private synchronized void doGetProcesses(String[] pathElements, 
										    HttpResourceRequest request, 
										 	HttpResourceResponse response) throws HttpResourceException {

		try {
			if (pathElements.length > 1) {
				response.setStatus(HttpServletResponse.SC_NOT_FOUND);
			}
			else {

				Document document = createDocumentNS(ELEMENT_PROCESSES);
				Element documentElement = document.getDocumentElement();
				String scheme = request.getScheme();
				String serverName = request.getServerName();
				String contextPath = request.getContextPath();
				int serverPort = request.getServerPort();

				Set<String> slotIds = processSlotMap.keySet();

				for (String slotId : slotIds) {
					String url = String.format("%s://%s:%d%s/%s/%s", scheme, serverName, serverPort, contextPath, 
							ELEMENT_PROCESS, slotId);
					// Each entry is a child element also named 'processes', placed under the
					// 'processes' root.
					Element registrationElement = appendElementNS(documentElement, ELEMENT_PROCESSES);
					registrationElement.setAttribute(ATTRIBUTE_URL, url);
				}
				response.setDocument(document);
				response.setStatus(HttpServletResponse.SC_OK);
			}
		}
		catch (RestException e) {
			setErrorInformationOnResponse(
					3105, request, response);
			throw new HttpResourceException(3105, e);
		}
		catch (Exception e) {
			setErrorInformationOnResponse(
					3001, request, response);
			throw new HttpResourceException(3001, e);
		}
	}

	/**
	 * Handles the start and end actions for the id in the second path element. The request
	 * document is either the first part of a multipart body or the whole body. Start treats the id
	 * as a slot key, end treats it as a process id, and any other action gets 405.
	 */
	private void doPostProcess(String[] pathElements, 
										   HttpResourceRequest request, 
										   HttpResourceResponse response) throws HttpResourceException {

		debug("Handling 'POST' for process...");
		try {
			Document responseDocument = createDocumentNS(ELEMENT_PROCESS);
			Element responseDocumentElement = responseDocument.getDocumentElement();

			if (pathElements.length > 1) {
				String id = pathElements[1];
				Document requestDocument = null;
				MultiPartInputStream inputStream = null;
				String requestContentType = request.getContentType();
				if (requestContentType != null) {
					MimeInputHelper helper = new MimeInputHelper(requestContentType);
					if (helper.isMultiPart()) {
						inputStream = new MultiPartInputStream(
								request.getInputStream(), 
								helper.getBoundary());

						// Move to the first part and parse it as the request document, then call
						// nextBoundary again before the stream goes to doStartProcess, which reads
						// what remains as the service request bytes.
						inputStream.nextBoundary();
						requestDocument = parseDocument(inputStream);
						inputStream.nextBoundary();
					}
					else {
						// Without a multipart body, inputStream stays null when it is passed to
						// doStartProcess.
						requestDocument = request.getDocument();
					}
				}
				else {
					requestDocument = request.getDocument();
				}
				Element requestDocumentElement = requestDocument.getDocumentElement();

				String action = requestDocumentElement.getAttribute(ATTRIBUTE_ACTION);

				debug("Action is '%s'.", action);

				int status = HttpServletResponse.SC_OK;
				if (action.equals(ACTION_START_PROCESS)) {
					// The lock covers the check and the start together, so concurrent start
					// requests for one slot launch at most one process. A later request finds the
					// stored instance and only gets its processId back.
					synchronized (this) {
					if (processSlotMap.containsKey(id)) {
						ProcessInstance processInstance = processSlotMap.get(id);
						if (processInstance != null) {
							responseDocumentElement.setAttribute(ATTRIBUTE_PROCESS_ID, processInstance.getId());
						}
						else {
							status = doStartProcess(id, inputStream, request, response, requestDocumentElement, responseDocumentElement);
							processInstance = processSlotMap.get(id);
							if (processInstance != null) {
								responseDocumentElement.setAttribute(ATTRIBUTE_PROCESS_ID, processInstance.getId());
							}
						}
					}
					else {
						responseDocumentElement.setAttribute(ATTRIBUTE_DESCRIPTION, "No resource found with identifier " + id);
						status = HttpServletResponse.SC_NOT_FOUND;							
					}
					}
				}
				else if (action.equals(ACTION_END_PROCESS)) {
					// For end, the id is matched against ProcessInstance.getId() and not against
					// the slot key, so the caller sends the processId that start returned. The
					// lock covers only the search; the kill runs outside it.
					ProcessInstance processInstance = null;
					synchronized (this) {
					Collection<ProcessInstance> processInstances = processSlotMap.values();
					if (processInstances != null) {
						Iterator<ProcessInstance> iterator = processInstances.iterator();
						while (iterator.hasNext()) {
							ProcessInstance procInstance = iterator.next();
							if (procInstance != null && procInstance.getId().equals(id)) {
								processInstance = procInstance;
								break;
							}
						}
					}
					}
					if (processInstance != null) {			
						status = doEndProcess(id, request, response, processInstance, responseDocumentElement);
					}
					else {
						status = HttpServletResponse.SC_NOT_FOUND;
						responseDocumentElement.setAttribute(ATTRIBUTE_DESCRIPTION, "Attempt to end process that has not been started.");
					}				
				}
				else {
					// Any other action, newProcessSlot included, is answered with 405.
					status = HttpServletResponse.SC_METHOD_NOT_ALLOWED;
					responseDocumentElement.setAttribute(ATTRIBUTE_DESCRIPTION, "Unrecognized action: " + action);							
				}
				response.setDocument(responseDocument);
				response.setStatus(status);					
			}
			else {
				responseDocumentElement.setAttribute(ATTRIBUTE_DESCRIPTION, "No resource identifier specified");
				response.setDocument(responseDocument);
				response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			}
		}
		
		catch (RestException e) {
			setErrorInformationOnResponse(
					3104, request, response);
			throw new HttpResourceException(3104, e);
		}
		catch (Exception e) {
			setErrorInformationOnResponse(
					3001, request, response);
			throw new HttpResourceException(3001, e);
		}
	}

	/**
	 * Reserves a new slot by drawing a UUID, storing it with a null process and returning the
	 * slot's url. The action attribute is only logged, so any action value creates a slot. getUUID
	 * runs outside the try, so its RuntimeException propagates without the 3102 wrapping.
	 */
	private void doPostProcesses(String[] pathElements, 
			HttpResourceRequest request, 
			HttpResourceResponse response) throws HttpResourceException, IOException {

		debug("Handling 'POST' for processes...");

		String uuid = getUUID();
		try {
			Document document = request.getDocument();
			Element documentElement = document.getDocumentElement();

			String action = documentElement.getAttribute(ATTRIBUTE_ACTION);

			debug("Action is '%s'.", action);

			synchronized (this) {
				// The slot exists from here on, even if building the response below fails.
				processSlotMap.put(uuid, null);
			}

			debug("Process slot added with uuid '%s'.", uuid);

			response.setStatus(HttpServletResponse.SC_OK);

			Document responseDocument = createDocumentNS(ELEMENT_PROCESS);
			Element processElement = responseDocument.getDocumentElement();
			String scheme = request.getScheme();
			String serverName = request.getServerName();
			String contextPath = request.getContextPath();
			int serverPort = request.getServerPort();

			StringBuilder responseURL = new StringBuilder(scheme);
			responseURL.append("://");
			responseURL.append(serverName);
			responseURL.append(":");
			responseURL.append(serverPort);
			responseURL.append("/");
			responseURL.append(contextPath);
			responseURL.append("/");
			responseURL.append(ELEMENT_PROCESS);
			responseURL.append("/");
			responseURL.append(uuid);		        
			processElement.setAttribute(ATTRIBUTE_URL, responseURL.toString());

			response.setDocument(responseDocument);					
		}
		catch (RuntimeException e) {
			// A RuntimeException maps to 3102 and a RestException maps to 3103; both carry the
			// uuid.
			setErrorInformationOnResponse(
					3102, request, response, uuid);
			throw new HttpResourceException(3102, new String[] {uuid}, "Launcher error", e);
		}
		catch (RestException e) {
			setErrorInformationOnResponse(
					3103, request, response, uuid);
			throw new HttpResourceException(3103, new String[] {uuid}, "REST infrastructure error", e);
		}
	}
	
	/**
	 * Builds a LaunchContext from the request and starts a process, storing it in the slot only
	 * after start returns. Callers must hold the instance lock, as doPostProcess does, because the
	 * map write here has no lock of its own. On a LauncherException the slot keeps its null value
	 * and the reply is 3100.
	 */
	private int doStartProcess(String id, 
									  InputStream requestInputStream,
									  HttpResourceRequest request,
									  HttpResourceResponse response,
									  Element requestDocumentElement,
									  Element responseDocumentElement) throws HttpResourceException, IOException {
		
		int status = HttpServletResponse.SC_OK;

		/*
		 * Launch the process.
		 */

		try {
			String serverName = request.getServerName();
			int serverPort = request.getServerPort();
			String loggingLevel = requestDocumentElement.getAttribute(ATTRIBUTE_LOG_LEVEL);
			String responseURL = requestDocumentElement.getAttribute("responseURL");
			
			LaunchContext launchContext = new LaunchContext();
			// DOM getAttribute returns an empty string for a missing attribute, so an absent
			// loggingLevel falls back to WARNING.
			launchContext.setProperty("logLevel", (loggingLevel != null && !loggingLevel.equals("")) ? loggingLevel : "WARNING");
			launchContext.setProperty("responseURL", responseURL);
			launchContext.setProperty("hostName", serverName);
			launchContext.setProperty("port", serverPort);
			// The job id comes from the request document's name attribute.
			launchContext.setProperty("jobId", requestDocumentElement.getAttribute(ATTRIBUTE_NAME));
			// Reads the rest of the request stream, which is the second multipart part when there
			// is one, as the service request payload.
			launchContext.setProperty("serviceRequestBytes", getRawBytes(requestInputStream));

			ProcessInstance processInstance = launchProvider.start(launchContext);

			processSlotMap.put(id, processInstance);		        
		}
		catch (LauncherException e) {
			setErrorInformationOnResponse(
					3100, request, response, id);
			throw new HttpResourceException(3100, new String[] {id}, "Launcher error", e);
		}
		catch (IllegalArgumentException e) {
			setErrorInformationOnResponse(
					3101, request, response);
			throw new HttpResourceException(3101, e);
		}
		return status;
	}
	
}
