/*
 * Registers a Spring MVC dispatcher servlet with the OSGi HttpService. The aliasURI,
 * contextLocation, dispatcherName and bundle context come in through setters, and the application
 * context through ApplicationContextAware. init then hands this object and the bundle context to
 * an HttpServiceTracker. registerServlets builds an OsgiDispatcherServlet from those fields and
 * registers it on the service it is given. Each field is read only at those calls, so the setters
 * must run first.
 */
package com.ibm.nex.console.framework.osgi.spring;

import com.ibm.nex.console.framework.osgi.AbstractHttpServiceRegistration;
import com.ibm.nex.console.framework.osgi.HttpServiceTracker;

import java.util.Dictionary;
import java.util.Hashtable;

import org.osgi.framework.BundleContext;
import org.osgi.service.http.HttpService;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class DispatcherServletRegistration extends
		AbstractHttpServiceRegistration implements ApplicationContextAware {
	private String aliasURI;
	private BundleContext bundleContext;
	private ApplicationContext applicationContext;
	private String contextLocation;
	private String dispatcherName;
	
	/**
	 * Stays null until init runs; init reads bundleContext at that moment, so the bundle context
	 * must already be set.
	 */
	private HttpServiceTracker httpServiceTracker;
	
	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009";

	public void init() {
		this.httpServiceTracker = new HttpServiceTracker(this.bundleContext, this);
		this.httpServiceTracker.open();
	}
	
	@Override
	public void registerServlets(HttpService service) throws Exception {
		Dictionary<String, String> initParams = new Hashtable<String, String>();

		initParams.put("contextClas",
				"org.springframework.osgi.web.context.support.OsgiBundleXmlWebApplicationContext");
		
		initParams.put("servlet-name", dispatcherName);

		initParams.put("load-on-startup", "1");

		// The servlet gets the configuration file location and both contexts.
		// OsgiDispatcherServlet uses the bundle context to build its class loader and the
		// application context as the parent of its web context.
		OsgiDispatcherServlet dispatcher = new OsgiDispatcherServlet();
		dispatcher.setContextConfigLocation(contextLocation);
		dispatcher.setBundleContext(bundleContext);
		dispatcher.setApplicationContext(applicationContext);

		// The HttpService calls the servlet's init before this returns, so dispatcher start-up
		// runs here. An alias that is already in use, or a failing init, reaches the caller as an
		// exception.
		service.registerServlet(aliasURI, dispatcher, initParams, service
				.createDefaultHttpContext());
	}

	/**
	 * @param bundleContext the bundleContext to set
	 */
	public void setBundleContext(BundleContext bundleContext) {
		this.bundleContext = bundleContext;
	}

	/**
	 * @return the bundleContext
	 */
	public BundleContext getBundleContext() {
		return bundleContext;
	}

	/**
	 * @param aliasURI the aliasURI to set
	 */
	public void setAliasURI(String aliasURI) {
		this.aliasURI = aliasURI;
	}

	/**
	 * @return the aliasURI
	 */
	public String getAliasURI() {
		return aliasURI;
	}

	/**
	 * @param contextLocation the contextLocation to set
	 */
	public void setContextLocation(String contextLocation) {
		this.contextLocation = contextLocation;
	}

	/**
	 * @return the contextLocation
	 */
	public String getContextLocation() {
		return contextLocation;
	}

	/**
	 * @param dispatcherName the dispatcherName to set
	 */
	public void setDispatcherName(String dispatcherName) {
		this.dispatcherName = dispatcherName;
	}

	/**
	 * @return the dispatcherName
	 */
	public String getDispatcherName() {
		return dispatcherName;
	}

	/* (non-Javadoc)
	 * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
	 */
	@Override
	public void setApplicationContext(ApplicationContext applicationContext)
			throws BeansException {
		this.applicationContext = applicationContext;
	}

}
