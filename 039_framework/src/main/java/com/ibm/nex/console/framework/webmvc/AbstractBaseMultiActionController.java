package com.ibm.nex.console.framework.webmvc;

import com.ibm.nex.console.framework.logging.AbstractLoggableDelegate;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.mvc.multiaction.MultiActionController;

/**
 * Base for multi-action controllers, with level-named logging helpers that delegate to a logger
 * for the concrete subclass.
 */
public abstract class AbstractBaseMultiActionController extends
		MultiActionController {
	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009";

	AbstractLoggableDelegate loggingDelegate;

	public AbstractBaseMultiActionController() {
		// getClass() is the runtime subclass, so log output names the actual controller.
		loggingDelegate = new AbstractLoggableDelegate(this.getClass());
	}

	protected void trace(String message, Object... arguments) {
		loggingDelegate.trace(message, arguments);
	}

	protected void debug(String message, Object... arguments) {
		loggingDelegate.debug(message, arguments);
	}

	protected void info(String message, Object... arguments) {
		loggingDelegate.info(message, arguments);
	}

	protected void warn(String message, Object... arguments) {
		loggingDelegate.warn(message, arguments);
	}

	protected void error(String message, Object... arguments) {
		loggingDelegate.error(message, arguments);
	}
	
	/**
	 * Please note that if the response.setHeader(name, value)
	 * method is called to set a response header then the header
	 * value is overwritten if the header already has a set value.
	 * 
	 * However, if the response.addHeader(name, value) method is 
	 * called to set a response header then the header value is added
	 * as a new value and will cause the browser to display the 
	 * header values in a comma separated list - this can cause
	 * issues when using AJAX to set the "Pragma" header.
	 * 
	 * @param response
	 */
	protected void formatResponseHeader(HttpServletResponse response) {
		response.setContentType("text/xml;charset=UTF-8");
		// Only headers already present are rewritten. setHeader replaces the value, so no
		// comma-joined duplicate appears. A header that is absent is not added.
		if (response.containsHeader("Pragma")) {
			response.setHeader("Pragma", "no-store");
		}
		if (response.containsHeader("Cache-Control")) {
			response.setHeader("Cache-Control", "no-store");
		}

	}
}
