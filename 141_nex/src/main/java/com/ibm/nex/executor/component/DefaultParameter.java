package com.ibm.nex.executor.component;

import java.util.HashMap;

/**
 * The default implementation of a parameter.
 

 *
 */
public class DefaultParameter implements Parameter {

	/**
	 * Standard Header
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	/**
	 * The name of the parameter.
	 */
	private String name;
	/**
	 * The display name of the parameter. 
	 */
	private String displayName;
	/**
	 * The java type of the parameter.
	 */
	private Class<?> clazz;

        /**
         * Utility method to clear all parameter instances.
         */
        protected static void clearInstances() {
                // Empties the shared registry. Instances already handed out keep their fields, but
                // later getInstance calls create new objects for those names.
                instances.clear();
        }

	/**
	 * Return an instance of a DefaultParameter.  The idea is that by using getInstance,
	 * you can be assured that there will be one and only one (static) DefaultParameter for
	 * each named parameter.
	 * 
	 * @param name - The name of the parameter 
	 * @param clazz - The java type of the parameter
	 * @return the parameter with the given name
	 */
	public static DefaultParameter getInstance( String name, Class<?> clazz ) {
		if ( name == null) {
			throw new IllegalArgumentException(
				"NULL not allowed for parameter name");	 //$NON-NLS-1$
		}		
		if ( clazz == null) {
			throw new IllegalArgumentException(
				"NULL not allowed for parameter class"); // $NON-NLS-1$	 
		}		
		
		// One shared object per name. The class is compared by identity, so asking for a subclass
		// or a different class under an existing name throws.
		DefaultParameter param = instances.get(name);
		if ( param == null) {
			param = new DefaultParameter(name, clazz,null);
			instances.put(name, param);
		} else {							
			if ( clazz !=  param.getType()) {				
				throw new IllegalArgumentException("Parameter " + name + " already exists, but is of class " + param.getType().getCanonicalName() + " and not of " + clazz.getCanonicalName());		
			}
		}
		return param;
	}
	
	/**
	 * A hash map of instances keyed on the parameter name
	 */
	private static final HashMap<String, DefaultParameter> instances = new HashMap<String, DefaultParameter>();
	
	/**
	 * Same as {@link #getInstance(String, Class)}, except includes ability to set the display name.
	 * Keeps a cache of instances.
	 * 
	 * @param name - The name of the parameter
	 * @param clazz - The java type of the parameter
	 * @param displayName - The display name of the parameter (optional, can be null)
	 */
	public static DefaultParameter getInstance( String name , Class<?> clazz, String displayName ) {
		// Unlike the two-argument overload, this one has no null checks on name or class.
		DefaultParameter param = instances.get(name);
                if(param==null) {
                    param=new DefaultParameter(name,clazz,displayName);
                    instances.put(name, param);
                 } else {
                    if( clazz != param.getType()) {
                        throw new IllegalArgumentException("Parameter " + name + " already exists, but is of class " + param.getType().getCanonicalName() + " and not of " + clazz.getCanonicalName());
                    } else {
                        String existingDisplayName = param.displayName;
                        // A missing display name is filled in once. For an existing "Count":
                        // passing "Count" is accepted, while passing null or "Total" throws. If
                        // both are null, nothing changes.
                        if ( existingDisplayName == null && displayName != null ) {
                            param.displayName = displayName;
                        } else if ( ( displayName == null && existingDisplayName != null ) || (existingDisplayName!=null && ! existingDisplayName.equals(displayName) )) {
                            throw new IllegalArgumentException("Specified Display Name " + (displayName != null ? displayName : "<null>") + " is not the same as existing display name " + (existingDisplayName != null ? existingDisplayName : "<null>"));
                        }
                    }  
                }
		return param;
	}

	
	/**
	 * Create a new Instance of a DefaultParamter. It is expected that the name, type, etc.
	 * properties will be set after using this method 
	 */
	protected DefaultParameter() {

	}

	/**
	 * Create a new Instance of a DefaultParamter and set the name and type attributes
	 * @param name - The name of the parameter
	 * @param clazz - The java type of the parameter
	 * @param displayName - The display name of the parameter. This can be NULL, in which case the name 
	 * will be used for display
	 */
	private DefaultParameter(String name, Class<?> clazz, String displayName) {
		this.name = name;
		this.clazz = clazz;
		this.displayName=displayName;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.executor.component.Parameter#getDisplayName()
	 */
	public String getDisplayName() {
		// Falls back to the name when no display name was given.
		return  ( displayName != null ? displayName : name );		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.executor.component.Parameter#getName()
	 */
	public String getName() {
		return name;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.executor.component.Parameter#getType()
	 */
	public Class<?> getType() {
		return clazz;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.executor.component.Parameter#setDisplayName(java.lang.String)
	 */
	public void setDisplayName(String displayName) {
		this.displayName=displayName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.executor.component.Parameter#setName(java.lang.String)
	 */
       public void setName(String name) {
              if (name == null) {
                    throw new IllegalArgumentException(
                                "Parameter name cannot be null.");                  
            }
                String oldName = this.name;
               // Any name already in the registry is refused, including the parameter's own
               // current name.
               if ( instances.containsKey(name)) {
                      throw new IllegalArgumentException(
                                    "Parameter named " + name + " already exists.");
               }
               
               // The old key is removed and the parameter is re-registered under the new name. For
               // a parameter built with the no-argument constructor, the old name is null.
               instances.remove(oldName);
		this.name = name;
               instances.put(name, this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.executor.component.Parameter#setType(java.lang.Class)
	 */
	public void setType(Class<?> clazz) {

		if (clazz == null) {
			throw new IllegalArgumentException("Class cannot be null"); //$NON-NLS-1$
		}

		// The registry is not consulted. A later getInstance compares against this new class.
		this.clazz = clazz;
	}
}
