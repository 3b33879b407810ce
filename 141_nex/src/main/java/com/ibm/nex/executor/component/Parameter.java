/*
 * Describes a parameter by name, display name and Java class, each with its own getter and setter.
 */
package com.ibm.nex.executor.component;

public interface Parameter
{
    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Inc. 2007, 2008, 2009"; //$NON-NLS-1$
    
    String getDisplayName();

    String getName();

    Class< ? > getType();

    void setDisplayName(String displayName);

    void setName(String name);

    void setType(Class< ? > type);

}
