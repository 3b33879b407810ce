package com.ibm.nex.common.component;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.servlet.ServletContext;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.web.context.WebApplicationContext;

/**
 * 
 * Root directory strategy that asks the J2EE server's ServletContext.getRealPath method for 
 * the location of the root directory. If a Web application context or a Servlet context has not
 * been provided, or the real path cannot be determined, an exception is thrown. 
 * 
 *
 */
public class WebApplicationRootDirectoryStrategy extends AbstractRootDirectoryStrategy 
	implements ApplicationContextAware {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2007, 2008, 2009";
	
	/**
	 * The default "/" resolves to the Web application's root itself.
	 */
	private String relativePath = "/";
	
	private ApplicationContext applicationContext;
	

	/**
	 * Set the relative path within the Web application from which to begin "relative path resolution"
	 * 
	 * @param relativePath
	 */
	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}
	
	/**{@inheritDoc}
	 *
	 */
	public void setApplicationContext(
			ApplicationContext applicationContext) throws BeansException {
		
		this.applicationContext = applicationContext;		
	}


	/**{@inheritDoc}
	 *
	 */
	@Override
	protected File determineRootDirectory() {
		 
		
		// This check also rejects a null context, so calling this before setApplicationContext
		// fails here rather than with a NullPointerException.
		if (!(applicationContext instanceof WebApplicationContext)) {
			throw new IllegalStateException("Cannot determine root directory unless a Web application context has been provided");
		}
		
		ServletContext servletContext = ((WebApplicationContext) applicationContext).getServletContext();
		
		if (servletContext == null) {
			throw new IllegalStateException("Cannot determine root directory from a Web application context with no Servlet context");
		}
		
		// Returns null when the application runs from an unexpanded archive, since no real
		// file-system path exists.
		String decodedPath = servletContext.getRealPath(relativePath);
		
		if (decodedPath == null) {
			throw new RuntimeException("Cannot determine root directory because the J2EE Servlet context returned null");
		}
		
		/*
		 * Decode URL-escaped characters (such as spaces) in the path
		 */
		try {
			// URLDecoder also turns a literal '+' into a space, so a real path containing '+'
			// comes back altered.
			decodedPath = URLDecoder.decode(decodedPath, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Unable to decode URL with UTF-8 encoding", e);
		}
			
		try {
			File rootDirectory = new File(decodedPath);
			// Canonicalizing resolves "." and ".." segments and symbolic links, so equal
			// directories yield equal File objects.
			return rootDirectory.getCanonicalFile();
			
		} catch (IOException e) {
			// The IOException is not attached as the cause, so only the path survives in the
			// message.
			throw new RuntimeException(String.format("Could not canonicalize directory path for : %s ", decodedPath));			
		} 
	}
}
