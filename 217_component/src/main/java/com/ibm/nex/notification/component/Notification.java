package com.ibm.nex.notification.component;

/**
 * A <code>Notification</code> class.
 * <p/>
 * This class is immutable.
 */
public class Notification
{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.notification.component/src/main/java/com/ibm/nex/notification/component/Notification.java,v 1.3 2008-07-23 19:09:31 devuser Exp $";
	
	/**
	 * The timestamp is taken when the object is built, not when it is published.
	 */
	private long millis = System.currentTimeMillis();
	private String origin;
	private Kind kind;
	private String message;
	
	/**
	 * Creates an instance of a notification with the specified elements.
	 * @param origin The origin.
	 * @param kind The kind.
	 * @param message The message.
	 * @throws IllegalArgumentException Thrown if any of the arguments is null.
	 */
	public Notification(String origin, Kind kind, String message)
	{
		if (origin == null) 
			throw new IllegalArgumentException("The argument 'origin' is null");
		if (kind == null) 
			throw new IllegalArgumentException("The argument 'kind' is null");
		if (message == null) 
			throw new IllegalArgumentException("The argument 'message' is null");		
		
		this.origin = origin;
		this.kind = kind;
		this.message = message;
	}
	
	/**
	 * Returns the notification time.
	 * @return The time of the notification in milliseconds.
	 */
	public long getMillis()
	{
		return this.millis;
	}
	
	/**
	 * Returns the notification origin.
	 * @return The origin.
	 */
	public String getOrigin()
	{
		return this.origin;
	}
	
	/**
	 * Returns the notification kind.
	 * @return The kind.
	 */
	public Kind getKind()
	{
		return this.kind;
	}
	
	/**
	 * Returns the notification message.
	 * @return The message.
	 */
	public String getMessage()
	{
		return this.message;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// The time is left out to match equals.
		int hashCode = 17;
		hashCode = (hashCode * 31) + this.origin.hashCode();
		hashCode = (hashCode * 31) + this.kind.hashCode();
		hashCode = (hashCode * 31) + this.message.hashCode();
		return hashCode;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object object)
	{
		if (object == this) 
			return true;
		if (!(object instanceof Notification))
			return false;
		
		Notification notification = (Notification)object;
		
		// Equality ignores the time, and so does hashCode, so two equal notifications made at
		// different milliseconds have the same hash code.
		if (!this.origin.equals(notification.origin))
			return false;
		// Comparing with != is enough because enum constants are singletons.
		if (this.kind != notification.kind)
			return false;
		if (!this.message.equals(notification.message))
			return false;

		return true;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		return new StringBuilder(this.getClass().getName()).append("[")
			.append("millis=").append(this.millis)
			.append(", ").append("origin=").append(this.origin)
			.append(", ").append("kind=").append(this.kind)
			.append(", ").append("message=").append(this.message)
			.append("]")
			.toString();
	}
}
