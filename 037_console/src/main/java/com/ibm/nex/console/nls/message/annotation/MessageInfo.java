package com.ibm.nex.console.nls.message.annotation;

/**
 * Not marked with a retention, so it defaults to CLASS and is not visible by reflection at run
 * time; it is read only at build time by the annotation processor.
 */
public @interface MessageInfo {


	/**
	 * This property delimits a message id for the associated message.  The message id is
	 * a unique number that can be used to reference the message in the user interface.
	 * 
	 * @return the message id
	 */
	public int messageId() default 0;
	
	/**
	 * If this property is set to true, it instructs the tooling to generate the message id
	 * according to its in house scheme
	 */
    public boolean genMessageId() default false;
	
	/**
	 * This property that contains the user readable version of the message
	 */
	public String message();
	
	/**
	 * This property contains any solution instructions for the message.  This is an optional
	 * property
	 */
	
	public String solution() default "";
	
}
