package com.ibm.nex.console.common.views;

/**
 * Exception to handle errors thrown when trying to render a view.
 * 
 */
public class ViewException extends Exception {

	private static final long serialVersionUID = 1L;
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Bean name of the view that failed, kept alongside the message so callers can tell which view
	 * raised the error.
	 */
	private String viewName;
		
	
	   
	/**
	 * Constuctor
	 * @param viewName - The bean name of the view throwing exception.
	 * @param message
	 * @param throwable
	 */
	public ViewException(String viewName, String message, Throwable throwable){
		// The cause is kept, so the underlying JAXB, DOM or IO error stays reachable from
		// getCause.
		super(message, throwable);
		setViewName(viewName);
	}
   
	/**
	 * Constuctor
	 * @param viewName - The bean name of the view throwing exception.
	 * @param message
	 */
	public ViewException(String viewName, String message){
		super(message);
		setViewName(viewName);
	}

	/**
	 * @param viewName the viewName to set
	 */
	public void setViewName(String viewName) {
		this.viewName = viewName;
	}



	/**
	 * @return the viewName
	 */
	public String getViewName() {
		return viewName;
	}
	   

}
