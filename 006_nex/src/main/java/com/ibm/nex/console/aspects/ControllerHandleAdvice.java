/*
 * Wraps controller methods whose first two arguments are the servlet request and response. Outside
 * embedded mode it first refuses any request whose crossSiteToken parameter does not equal the
 * session's token. It then stores a start time and runs the handler chain in three passes: before
 * the call, after a normal return, and on any throwable. On failure it builds a Fault from a
 * localized message looked up by error code and returns it under "model" for the "xml" view. The
 * handler chain must be set before the first call, since each pass iterates it.
 */
package com.ibm.nex.console.aspects;

import com.ibm.nex.common.util.CommonUtils;
import com.ibm.nex.console.aspects.handler.HandlerInfo;
import com.ibm.nex.console.framework.error.Fault;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.dita.DefaultMessageManager;
import com.ibm.nex.core.error.internal.ErrorCodesManager;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.ParserConfigurationException;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.eclipse.core.runtime.CoreException;
import org.springframework.web.servlet.ModelAndView;

/**
 * Advice for controllers in the admin console.
 */
public class ControllerHandleAdvice implements MethodInterceptor {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Each pass runs the handlers in list order and ignores the boolean each one returns.
	 */
	private List<MethodInvocationHandler> handlerChain;

	/**
	 * @return the handlerChain
	 */
	public List<MethodInvocationHandler> getHandlerChain() {
		return handlerChain;
	}

	/**
	 * @param handlerChain
	 *            the handlerChain to set
	 */
	public void setHandlerChain(List<MethodInvocationHandler> handlerChain) {
		this.handlerChain = handlerChain;
	}

	private void beforeInvocation(HandlerInfo handlerInfo) {
		for (MethodInvocationHandler invocationHandler : handlerChain) {
			invocationHandler.handleBeforeInvocation(handlerInfo);
		}
	}

	private void afterInvocation(HandlerInfo handlerInfo) {
		for (MethodInvocationHandler invocationHandler : handlerChain) {
			invocationHandler.handleAfterInvocation(handlerInfo);
		}
	}

	private void faultInvocation(HandlerInfo handlerInfo) {
		for (MethodInvocationHandler invocationHandler : handlerChain) {
			invocationHandler.handleInvocationFault(handlerInfo);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.aopalliance.intercept.MethodInterceptor#invoke(org.aopalliance.intercept
	 * .MethodInvocation)
	 */
	public Object invoke(MethodInvocation invocation) throws Throwable {
		
		HandlerInfo handlerInfo = new HandlerInfo();
		// Argument 0 must be the request and argument 1 the response; any other signature fails
		// with a cast or index exception.
		HttpServletRequest request = (HttpServletRequest) invocation.getArguments()[0];
		
		//Security: Cross Site Request Forgery
		String clientToken = request.getParameter("crossSiteToken");
		Object sessionToken = request.getSession().getAttribute("crossSiteToken");
		if (!CommonUtils.isEmbedded()) { //In embedded mode the token is not checked
			String action = request.getParameter("action");
			// Only the handleGetAuthenticationInfo action skips the check; any other action needs
			// both tokens present and equal as strings, or the call is refused before any handler
			// runs.
			if (!"handleGetAuthenticationInfo".equals(action) && (clientToken == null || sessionToken == null 
					|| clientToken.compareTo(sessionToken.toString()) != 0)) {
				throw new IllegalArgumentException("Unauthorized Access.");
			}
		}

		handlerInfo.setMethod(invocation.getMethod());
		Date eventStartDate = new Date();
		// The start time is stored in milliseconds on the request before the before-handlers run,
		// so handlers and the controller can read it.
		request.setAttribute("eventStartDate", eventStartDate.getTime());
		handlerInfo.setRequest(request);
		handlerInfo.setResponse((HttpServletResponse) invocation.getArguments()[1]);

		// This runs outside the try, so an exception from a before-handler propagates as is
		// instead of becoming a Fault.
		beforeInvocation(handlerInfo);

		try {
			Object returnValue = invocation.proceed();

			// Because this is inside the try, a throwing after-handler also triggers the fault
			// handlers, and a Fault replaces the controller's return value.
			afterInvocation(handlerInfo);

			return returnValue;

		} catch (Throwable e) {
			e.printStackTrace();
			faultInvocation(handlerInfo);
			Fault fault = new Fault();
			// Code 5019 is used for any throwable that is not an ErrorCodeException, with one
			// argument: the message, or toString() when the message is null.
			int errorCode = 5019;
			String[] args = (String[]) null;
			if (e instanceof ErrorCodeException) {
				errorCode = ((ErrorCodeException) e).getCode();
				args = ((ErrorCodeException) e).getArguments();
				
			} else {			
				args = new String[]{e.getMessage()==null? e.toString():e.getMessage()};						
			}
	
			// A failure while loading messages here escapes invoke, since it is thrown from inside
			// the catch block.
			String message = getMessage(request.getLocale(), errorCode, args);
			fault.setFaultCode(getFaultCode(message));				
			fault.setFaultDetail(message);	
			
			Map<String, Object> modelMap = new HashMap<String, Object>();
			modelMap.put("model", fault);
			ModelAndView modelAndView = new ModelAndView("xml", modelMap);
			return modelAndView;			
		}
	}

	/**
	 * Returns the faultCode as the prefix of errorCode if any in the message The
	 * errorCode as the prefix allows internationalization.
	 * 
	 * @param message
	 *            - The message containing error code as prefix in the format
	 *            "errorCode: message"
	 * @return null if the message does not contain a errorCode prefix.
	 */
	private String getFaultCode(String message) {
		// For example, "E42: Not found" has its colon at index 3, giving "E42"; a null message, no
		// colon, or a leading colon gives null.
		if (message != null) {
			int index = message.indexOf(":");
			if (index > 0) {
				String faultCode = message.substring(0, index);
				return faultCode;
			}
		}
		return null;
	}

	private String getMessage(Locale locale, int code, String[] args) throws CoreException, ParserConfigurationException {
		// New managers are built on every call, so nothing is cached between faults.
		ErrorCodesManager errorCodesManager = new ErrorCodesManager();	
		DefaultMessageManager messageManager = new DefaultMessageManager(errorCodesManager);
		String errorMessage = messageManager.getMessage(code, locale, args);		
		return errorMessage;
	}

}
