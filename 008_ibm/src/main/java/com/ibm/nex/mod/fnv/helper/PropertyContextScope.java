package com.ibm.nex.mod.fnv.helper;

import java.util.Stack;

/**
 * Defines a single scope for property map traversal.
 * 
 *
 */
public class PropertyContextScope {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	
	protected String name;
	protected String explicitContainerName;
	protected Stack<Object> objects;
	protected Integer index;
	
	public PropertyContextScope() {
	    objects = new Stack<Object>();
	    name = null;
	    index = null;
	    explicitContainerName = null;
	}
	
    /**
     * Get the current object at the top of this scope's stack
     * @return
     */
    public Object getCurrentObject() {
    	if(objects.isEmpty())
    		return null;
        return objects.peek();
    }
    
    /**
     * Get whether or not this scope has any objects in the stack.
     * @return
     */
    public boolean isEmpty() {
    	return objects.isEmpty();
    }

    /**
     * Get name of the scope
     * @return
     */
    public String getName() {
        return name;
    }
    
    /**
     * Set name of the scope.
     * 
     * If an index is set, it is appended to the name.
     * @param name
     */
    public void setName(String name) {
        this.name = name;
        // updateName appends any existing index to the new name.
        updateName();
    }

    /**
     * Push an object onto the stack for this scope
     * @param object
     */
    public void pushObject(Object object) { objects.add(object); }
    
    /**
     * Pop the object currently at the top of the stack for this scope.
     * @return
     */
    public Object popObject() { return objects.pop(); }

    /**
     * Create a copy of this scope, with the same objects in its stack.
     * 
     * Note these objects are only shallow-copied. The objects will still be identical objects in both
     * the original and the duplicate instances.
     * @return
     */
    public PropertyContextScope duplicate() {
        
        PropertyContextScope ret = new PropertyContextScope();
        
        // The objects are pushed in bottom-to-top order, so the copy keeps the same order on its
        // stack.
        for(Object object : this.objects)
            ret.pushObject(object);

        ret.name = this.name;
        
        if(this.index != null) {
        	ret.index = new Integer(this.index.intValue());
        } else {
        	// This line clears the index on the original, and the copy's index is already null
        	// from its constructor.
        	this.index = null;
        } 
        
        ret.explicitContainerName = this.explicitContainerName;
        
        return ret;
    }

    /**
     * Get the total size of all objects on this scope's stack.
     * @return
     */
	public int size() {
		return objects.size();
	}

	/**
	 * Get the index of this scope, if any.
	 * @return
	 */
	public Integer getIndex() {
		return this.index;
	}

	/**
	 * Set the index for the scope.
	 * 
	 * Assignment of an index to a scope will result in the automatic update of this scope's name:
	 * the index is appended to the current name in brackets.
	 * @param i
	 */
	public void setIndex(Integer i) {
		if(this.index != null && name != null && name.endsWith("[" + this.index + "]"))
			name = name.substring(0, name.length() - ("[" + this.index + "]").length());
		this.index = i;
		updateName();
	}
	
	/**
	 * The index is appended to the stored name, after any existing suffix for the same index is
	 * removed, so setting index 2 twice on "a" gives "a[2]".
	 */
	protected void updateName() {
		
		// This throws a NullPointerException if name is null.
		StringBuffer tmp = new StringBuffer(name);
		
		if(index != null) {
			if(name.endsWith("[" + index + "]"))
				tmp.setLength(name.length() - ("[" + index + "]").length());
			tmp.append("[");
			tmp.append(index);
			tmp.append("]");
		}
		
		name = tmp.toString();
	}

	public Stack<Object> getObjects() {
		return objects;
	}

	public String getExplicitContainerName() {
		return explicitContainerName;
	}
	
	public void setExplicitContainerName(String val) {
		explicitContainerName = val;
	}
	
	public boolean isExplicitContainer() {
		// Any non-null name makes this scope an explicit container, including an empty string.
		if (explicitContainerName != null) return true;
		else return false;
	}

}
