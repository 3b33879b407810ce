package com.ibm.nex.console.framework.webmvc;

import com.ibm.nex.console.framework.error.Fault;
import com.ibm.nex.console.framework.logging.AbstractLoggableDelegate;
import com.ibm.nex.core.entity.persistence.UserHelper;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.dita.DefaultMessageManager;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.manager.common.ManagerRequestContext;
import com.ibm.nex.manager.common.ManagerUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.namespace.QName;

import org.eclipse.core.runtime.Platform;

/**
 * Base class for the console controllers. The request parameter "action" names a public
 * method of the subclass taking a HttpServletRequest and a HttpServletResponse; that method 
 * is invoked and its result is written to the response as XML or JSON.
 * 
 * Errors are reported to the client as a fault.
 * 
 */
public class AbstractMultiActionController extends HttpServlet {

	// ----------------------------------------------------
	// Constants
	// ----------------------------------------------------
	
	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012" +
			" \ufffd Copyright UNICOM\ufffd Systems, Inc. 2017";//$NON-NLS-1$
	
	/** The id for serialization */
	private static final long serialVersionUID = 6248133756604986725L;
	
	/** Details separator in message formatting */
	private static final String DETAILS_SEPARATOR = "@separator@";
	
	/**
	 * Shared by all controllers and threads; every access is synchronized on the map, keyed by the
	 * canonical class name of the object or model.
	 */
	private static HashMap<String, JAXBContext> cachedContexts = new HashMap<String, JAXBContext>();

	// ----------------------------------------------------
	// Member Variables
	// ----------------------------------------------------
	
	private AbstractLoggableDelegate logger = new AbstractLoggableDelegate(getClass());;
	
	public final String XML_FORMAT = "xml";
	public final String JSON_FORMAT = "json";
	
	// ----------------------------------------------------
	// Instance Methods
	// ----------------------------------------------------
	
	
	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) {
		// POST is handled exactly like GET.
		doGet(request,response);
	}
	
	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response) {
		
		// A missing action, or one naming no matching method, ends in an exception that is
		// reported to the client as a fault.
		String action = request.getParameter("action");
		
		// Any format other than "json", ignoring case, is written as XML.
		String output_format = XML_FORMAT;
		
		if (request.getParameter("format") != null) 
			output_format = request.getParameter("format");
		
		try{
			if (!isCrossSiteTokenValid(request)){
				throw new IllegalArgumentException("Unauthorized Access: invalid cross-site token.");
			}

			if(request.getUserPrincipal()!=null){
				String userName = request.getUserPrincipal().getName();
				if(userName != null){
					UserHelper.setPerThreadUserName(userName);
				}
			}

			// Outside embedded mode the session's directory connection is put into the request
			// context before the action runs.
			if(!ManagerUtils.isEmbedded())
				ManagerRequestContext.getInstance().setCurrentDirectoryConnection((DatabaseConnection)request.getSession().getAttribute("connectionInformation"));
			//Disallow page caching
			response.setHeader("Cache-Control", "no-store");
			response.setHeader("Pragma", "no-store");
			
			// Headers and the cookie are set before the action runs, because they cannot be
			// changed once the action has committed output.
			updateSessionCookieOnResponseHeaders(action, request.getSession().getId(), response);
			
			// getMethod finds only public methods, including inherited ones, with exactly these
			// two parameter types.
			Method method = this.getClass().getMethod(action, new Class[] {HttpServletRequest.class , HttpServletResponse.class});
			Object result = method.invoke(this, new Object[] {request,response});
			
			// A null result means nothing is marshalled; the action wrote its own response or has
			// none.
			if (result != null){
				marshallObject(result, response.getOutputStream(), output_format);
			}
		}catch(Throwable e){
			e.printStackTrace();
			
			// Defaults used when the failure carries no message id.
			String messagePrefix = "IOQMA";
			int errorCode = 5019;
			String[] args = null;
			String message = null;
			ErrorCodeException errorCodeException = null;
			
			// Exceptions thrown by the action arrive wrapped in InvocationTargetException, so the
			// target is unwrapped.
			if (e instanceof ErrorCodeException) {
				errorCodeException = (ErrorCodeException) e;
			} else if (e instanceof InvocationTargetException && 
					((InvocationTargetException) e).getTargetException() instanceof ErrorCodeException) {
				errorCodeException = (ErrorCodeException) ((InvocationTargetException) e).getTargetException();
			}
			
			String msg = null;
			// an error a server answered without a message prefix (its code alone) is reported as any other
			if (errorCodeException != null && errorCodeException.getMessageIdPrefix() != null) {
				messagePrefix = errorCodeException.getMessageIdPrefix();
				errorCode = errorCodeException.getMessageIdNumber();
				args = errorCodeException.getArguments();
				message = errorCodeException.getMessage();
			} else {
				// The cause's message is preferred because a reflectively invoked action's error
				// is the cause; the exception's own message and then toString are fallbacks.
				msg = e.getCause() != null ? e.getCause().getMessage() : null;
				if (msg == null) {
					msg = e.getMessage();
				}
				args = (new String[] { (msg == null) ? e.toString() : msg });
			}
			Locale locale = request.getLocale();
			// An ErrorCodeException's own message is used as is; only otherwise is the message
			// looked up by prefix and code.
			if ( message == null){
				message = DefaultMessageManager.getDefault().getMessage(
						messagePrefix, errorCode, locale, args);
			}
			
			if (message != null) {
				String explanation = DefaultMessageManager.getDefault()
						.getExplanation(messagePrefix, errorCode, locale);
				
				String userResponse = DefaultMessageManager.getDefault()
						.getUserResponse(messagePrefix, errorCode, locale);

				String systemAction = DefaultMessageManager.getDefault()
						.getSystemAction(messagePrefix, errorCode, locale);
				
				// The detail joins message, explanation, system action and user response with
				// DETAILS_SEPARATOR and skips empty parts, e.g. "M@separator@E@separator@U"
				// without a system action; a null explanation leaves the detail empty.
				StringBuffer moreDetailMessage = new StringBuffer();
				if (explanation != null) {
					moreDetailMessage.append(message);
					if (explanation != null && !explanation.isEmpty()) {
						moreDetailMessage.append(DETAILS_SEPARATOR).append(explanation);
					}
					if (systemAction != null && !systemAction.isEmpty()) {
						moreDetailMessage.append(DETAILS_SEPARATOR).append(systemAction);
					}
					if (userResponse != null && !userResponse.isEmpty()) {
						moreDetailMessage.append(DETAILS_SEPARATOR)
								.append(userResponse);
					}
				}
				addFaultInResponse(response, message,  moreDetailMessage.toString(), output_format);
			} else {
				// Used when the message catalog returns no message.
				message = "IOQMA5019E: An unexpected error has occurred. ";
				if (msg != null && !msg.isEmpty()) {
					message += msg + ". ";
				}
				message += "Please check the web server log.";
				addFaultInResponse(response, message,  message, output_format);
			}
		}
	}
	
	public void addFaultInResponse(HttpServletResponse response, String faultMessage, String faultDetailedMessage, String output_format){
		Fault fault = new Fault();
		fault.setFaultString(faultMessage);
		// The code is the text before the first colon, e.g. "IOQMA5019E: An unexpected..." gives
		// "IOQMA5019E"; with no colon, or one at the start, the default code is used.
		String faultCode = getFaultCode(faultMessage);
		if (faultCode == null || faultCode.isEmpty()) {
			faultCode = "IOQMA5019E";
		}
		fault.setFaultCode(faultCode);
		fault.setFaultDetail(faultDetailedMessage);
		
		try {
			if (output_format.equalsIgnoreCase(JSON_FORMAT)){
				JSONHelper.toJson(fault, response.getOutputStream(), true);
			}else{
				marshallObject(fault, response.getOutputStream(), output_format);
			}
		} catch (IOException e1) {
			logger.error("Unable to marshall message: %s.",
					e1.getMessage());
		}
	}
	
	private void updateSessionCookieOnResponseHeaders(String action, String sessionID, HttpServletResponse response){
		// Cookie headers are set only under WASCE; logging out overwrites the session cookie with
		// an expired value, and other actions resend the current id as HttpOnly and Secure.
		if (ManagerUtils.isWasce()){
		    if (action.equalsIgnoreCase("handleLogOut")){
			    response.setHeader("SET-COOKIE", "JSESSIONID=noauth; expires=Sat, 01-Jan-2000 00:00:00 GMT;");
			}else{
				//JSESSIONID is hardcoded. Need to do a retrieve of the Session ID name.
				response.setHeader("SET-COOKIE", new StringBuilder("JSESSIONID=").append(sessionID).append("; HttpOnly; Secure").toString());
		    }		
	    }	
				
	}
	
	private void marshallObject(Object object, OutputStream output, String output_format){
		JAXBContext jaxbC;

		try{
			Object objectToMarshall = object;
			
			// A JSONModelAndView is always written as JSON, whatever format was requested; an
			// IOException is only printed.
			if (output_format.equalsIgnoreCase(JSON_FORMAT) || object instanceof JSONModelAndView){
				try{
					JSONHelper.toJson(objectToMarshall, output, true);
					return;
				} catch (IOException e) {
					e.printStackTrace();
				}
				return;
			}
				
			// For a ModelAndView only the model is marshalled, and the context is cached under the
			// model's class name.
			if (!(object instanceof ModelAndView)){
				objectToMarshall = annotateObjectForJAXB(object);
				// JAXB contexts are cached per class name and reused.
				synchronized (cachedContexts) {
					jaxbC = cachedContexts.get(object.getClass().getCanonicalName());
				}
			}
			else {
				objectToMarshall = annotateObjectForJAXB(((ModelAndView) object).getModel());
				synchronized (cachedContexts) {
					jaxbC = cachedContexts.get(((ModelAndView) object).getModel().getClass().getCanonicalName());
				}

			}
			
			// Two threads may both miss the cache and build a context; the later put wins, so only
			// a duplicate build is lost.
			if (jaxbC == null){
				ArrayList<Class<?>> classes;
				if (object instanceof ModelAndView){
					// This is the ModelAndView's own list, so the model class is appended to it in
					// place.
					classes = ((ModelAndView) object).getExtraClasses();
					classes.add(((ModelAndView) object).getModel().getClass());
				}else{
					classes = new ArrayList<Class<?>>();
				}
				// A wrapped object needs its own class in the context, not JAXBElement.
				if (objectToMarshall instanceof JAXBElement){
					classes.add(object.getClass());
				}else{
					classes.add(objectToMarshall.getClass());
				}
				
			jaxbC = JAXBContext.newInstance(classes.toArray(new Class<?>[0]));
			synchronized (cachedContexts) {
				if (object instanceof ModelAndView){
					cachedContexts.put(((ModelAndView) object).getModel().getClass().getCanonicalName(), jaxbC);
				}else{
					cachedContexts.put(object.getClass().getCanonicalName(), jaxbC);
				}
			}
		}

		// A new Marshaller is made per call because Marshaller instances are not thread-safe,
		// while the cached JAXBContext is.
		Marshaller marshaller = jaxbC.createMarshaller();
		marshaller.marshal(objectToMarshall, output);
		}catch (JAXBException e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * Wrap an object in a JAXBElement if its class is not annotated with XmlRootElement
	 * @param object the object to marshall
	 * @return the wrapped object, or the object itself if it is already a root element
	 */
	private Object annotateObjectForJAXB(Object object) {
		// A class without @XmlRootElement is wrapped under its simple name with a lowercased first
		// letter, e.g. FooBar becomes the element fooBar.
		if (object.getClass().getAnnotation(XmlRootElement.class) == null) {
			String simpleClassName = object.getClass().getSimpleName();
			simpleClassName = simpleClassName.substring(0, 1).toLowerCase() + simpleClassName.substring(1);

			QName rootElementName = new QName(simpleClassName);
			@SuppressWarnings({ "rawtypes", "unchecked" })
			JAXBElement jaxbElement = new JAXBElement(rootElementName, object.getClass(), object);
			return jaxbElement;
		} else {
			return object;
		}
	}
	
	/**
	 * Validate that the token obtained from the HTTP request matches the token obtained from the HTTP session. 
	 * If the 2 tokens match this method returns true.
	 * 
	 * @param request Incoming HTTP request
	 * @return True if the tokens from HTTP session and request are a match
	 */
	private boolean isCrossSiteTokenValid(HttpServletRequest request) {

		String clientToken = request.getParameter("crossSiteToken");
		Object sessionToken = request.getSession().getAttribute("crossSiteToken");
		
		//No cross site token verification when running inside the designer
		if (Platform.getBundle("com.ibm.nex.designer.ui") == null) {
			String action = request.getParameter("action");
			
			// These actions are exempt from the token check.
			if (action.compareTo("handleGetOptimCustomReport") == 0
					|| action.compareTo("handleLogInformation")==0 || action.compareTo("handleLogOpen")==0){
				return true;
			}				

			if (action.compareTo("handleGetAuthenticationInfo") == 0){
				return true;
			}
			
			// The token must be present in both the request and the session and match exactly.
			if (clientToken == null || sessionToken == null || clientToken.compareTo(sessionToken.toString()) != 0){
				return false;
			}
		} 
		return true;
	}
	
	private String getFaultCode(String message) {
		if (message != null) {
			int index = message.indexOf(":");
			if (index > 0) {
				return message.substring(0, index);
			}
		}
		return null;
	}
	
	/**
	 * Return the abstract loggable delegate
	 * 
	 * @return AbstractLoggableDelegate
	 */
	protected AbstractLoggableDelegate getLogger() {
		return logger;
	}
	
	/**
	 * Write informational message to the delegate logger.
	 * 
	 * @param message
	 *            the message
	 * @param args
	 *            the arguments
	 */
	protected void info(String message, Object... args) {
		logger.info(message, args);
	}

	/**
	 * Write warning message to the delegate logger.
	 * 
	 * @param message
	 *            the message
	 * @param args
	 *            the arguments
	 */
	protected void warn(String message, Object... args) {
		logger.warn(message, args);
	}

	/**
	 * Write error message to the delegate logger.
	 * 
	 * @param message
	 *            the message
	 * @param args
	 *            the arguments
	 */
	protected void error(String message, Object... args) {
		logger.error(message, args);
	}
	
	/**
	 * Format the response header. Sets the XML content type and replaces
	 * existing caching headers with no-store.
	 * 
	 * @param response
	 *            the response
	 */
	protected void formatResponseHeader(HttpServletResponse response) {
		// The caching headers are replaced only if already present; they are not added here.
		response.setContentType("text/xml;charset=UTF-8");
		if (response.containsHeader("Pragma")) 
			response.setHeader("Pragma", "no-store");
		if (response.containsHeader("Cache-Control")) 
        	response.setHeader("Cache-Control", "no-store");
        
	}


}
