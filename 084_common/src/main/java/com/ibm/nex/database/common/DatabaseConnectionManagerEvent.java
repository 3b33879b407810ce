package com.ibm.nex.database.common;

import java.util.EventObject;

/**
 * {@link DatabaseConnectionManagerEvent} provides the contextual information available to {@link DatabaseConnectionManagerListener}
 */
public class DatabaseConnectionManagerEvent extends EventObject {
    
    /**
     * Copyright string
     */
    public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2011";
 
	/**
	 * SerialVersionUID for the class
	 */
	private static final long serialVersionUID = 6194942585513140986L;

	/**
	 * The name of the connection the event concerns; it is not checked, so it may be null.
	 */
	private String name;

    
    /**
     * Constructor
     * @param source {@link DatabaseConnectionManager}
     * @param name {@link DatabaseConnection} name
     */
    public DatabaseConnectionManagerEvent(DatabaseConnectionManager source, String name) {
        // EventObject rejects a null source, so a manager is required.
        super(source);
        this.name = name;
    }
    
    /**
     * Get the name of the {@link DatabaseConnection} that raised the event
     * @return the name of the {@link DatabaseConnection} that raised the event
     */
    public String getName() {
        return name;
    }
    
    /* (non-Javadoc)
     * @see java.util.EventObject#toString()
     */
    public String toString() {
        StringBuilder builder = new StringBuilder(this.getClass().getName());
        builder.append("[source=");
        builder.append(getSource());
        builder.append(", name=");
        builder.append(name);
        builder.append("]");
        
        return builder.toString();
    }

}
