/*
 * Extends Spring's DispatcherServlet so that its web application context starts inside an OSGi
 * bundle. Before the normal start-up it swaps the thread's context class loader for one backed by
 * the bundle. It also publishes an empty root context whose parent is the injected application
 * context, so beans from that context become visible to the servlet's own context.
 */
package com.ibm.nex.console.framework.osgi.spring;

import java.io.IOException;

import org.osgi.framework.BundleContext;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.osgi.util.BundleDelegatingClassLoader;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.AbstractRefreshableWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

public class OsgiDispatcherServlet extends DispatcherServlet {
	private static final long serialVersionUID = 1L;
	
	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009";
	
	private ApplicationContext applicationContext;
	private BundleContext bundleContext;
	
	@Override
	protected WebApplicationContext initWebApplicationContext()
			throws BeansException {
		
		// The loader is backed by the bundle, with this class's own loader as the fallback;
		// bundleContext must already be set or this line fails.
		final ClassLoader bundleClassLoader = BundleDelegatingClassLoader
		.createBundleClassLoaderFor(bundleContext.getBundle(),
				getClass().getClassLoader());

		final ClassLoader backupClassLoader = Thread.currentThread()
				.getContextClassLoader();

		Thread.currentThread().setContextClassLoader(bundleClassLoader);

		try {
			// This context defines no beans of its own, so after refresh every lookup falls
			// through to the parent.
			AbstractRefreshableWebApplicationContext abstractContextWrapper = 
				new AbstractRefreshableWebApplicationContext() {

					@Override
					protected void loadBeanDefinitions(
							DefaultListableBeanFactory defaultListableBeanFactory)
							throws IOException, BeansException {
					}
			};			
			abstractContextWrapper.setParent(getApplicationContext());
			abstractContextWrapper.refresh();
			
			// This must come before the super call, which reads this attribute to find the parent
			// of the servlet's context.
			getServletContext().setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, abstractContextWrapper);
			
			return super.initWebApplicationContext();
		} finally {
			// Restores the caller's loader even when start-up throws.
			Thread.currentThread().setContextClassLoader(backupClassLoader);
		}
	}
	
	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}
	
	public ApplicationContext getApplicationContext() {
		return this.applicationContext;
	}
	
	public void setBundleContext(BundleContext bundleContext) {
		this.bundleContext = bundleContext;
	}
}
