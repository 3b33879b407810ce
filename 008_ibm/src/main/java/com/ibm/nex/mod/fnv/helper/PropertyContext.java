package com.ibm.nex.mod.fnv.helper;

import com.ibm.nex.mod.fnv.annotation.FNVAnyBranch;

import java.util.Stack;

/**
 * Defines the context for property map traversal.
 * 
 *
 */
public class PropertyContext {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	protected Stack<PropertyContextScope> scopes;
	protected FNVAnyBranch selectedBranch;

    /**
     * Constructor
     */
    public PropertyContext() {
        scopes = new Stack<PropertyContextScope>();
    }

    @Override
    public String toString() {
        // Each scope name is followed by a slash, so scopes "a" and "b[2]" give "a/b[2]/", and an
        // empty stack gives "".
        String ret = "";
        for(PropertyContextScope scope : scopes) {
            ret += scope.getName();
            ret += "/";
        }
        return ret;
    }

    /**
     * Get the scope currently applicable during traversal
     * @return
     */
    public PropertyContextScope getCurrentScope() {

        //return the peek of the stack
        if(scopes.isEmpty())
            return null;
        return scopes.peek();
    }
    
    /**
     * Get the object at the top of the stack
     * @return
     */
    public Object getCurrentObject() {

    	if(scopes.isEmpty())
    		return null;
    	
    	// The search runs from the top scope downward, so the nearest scope that holds an object
    	// supplies the current object.
    	for(int i = scopes.size() - 1; i >= 0; i--) {
    		PropertyContextScope scope = scopes.get(i);
    		
    		//skip scopes that hold no objects
    		if(!scope.isEmpty())
    			return scope.getCurrentObject();
    	}
    	
    	return null;
    }

    /**
     * Push a scope onto the stack
     * @param key 
     * @return
     */
    public PropertyContextScope pushScope(String key) {
        PropertyContextScope scope = new PropertyContextScope();
        scope.setName(key);
        scopes.add(scope);
        return scope;
    }
    
    /**
     * Pop a scope from the stack
     */
    public void popScope() { scopes.pop(); }
    
    /**
     * Push an object onto the current scope
     * @param object
     */
    public void pushObject(Object object) {
        // This throws a NullPointerException if no scope has been pushed, because getCurrentScope
        // returns null then.
        getCurrentScope().pushObject(object);
    }
    
    /**
     * Pop an object off the current scope
     * @return
     */
    public Object popObject() {

    	// Empty scopes on top are popped while searching, so calling this method can remove scopes
    	// as well as an object.
    	while(!scopes.isEmpty()) {
    		
    		PropertyContextScope scope = scopes.peek();
    		if(scope.size() > 0) {
    			Object ret = scope.popObject();
    			
    			scope = scopes.size() > 0 ? scopes.peek() : null;
    			
    			// After the pop, empty scopes left on top are discarded, so the top scope always
    			// holds an object unless the stack is empty.
    			while(scope != null && scope.size() == 0) {
    				
    				scopes.pop();
    				scope = scopes.size() > 0 ? scopes.peek() : null;
    			}
    			
    			return ret;
    		}
    		
    		// This scope held no objects, so it is removed and the search continues with the next
    		// one down.
    		scopes.pop();
    	}
    	
    	return null;
    }
    
    /**
     * Duplicates the context, duplicating all scopes. 
     * 
     * Objects on the stacks are not duplicated and shallow copies of these objects
     * will be present in both the original and the duplicate copy.
     * @return
     */
    public PropertyContext duplicate() {
    	
    	// Scopes are duplicated, while the selected branch and the objects are shared with the
    	// original.
    	PropertyContext ret = new PropertyContext();
    	
    	for(PropertyContextScope scope : this.scopes) {
    		ret.scopes.add(scope.duplicate());
    	}
    	
    	ret.selectedBranch = selectedBranch;
    	
    	return ret;
    }

    /**
     * Get the total size of all objects on all scopes.
     * @return
     */
    public int getObjectSize() {
    	
    	int ret = 0;
    	
    	for(PropertyContextScope scope : scopes) 
    		ret += scope.size();
    	
    	return ret;
    }

	public FNVAnyBranch getSelectedBranch() {
		return selectedBranch;
	}

	public void setSelectedBranch(FNVAnyBranch selectedBranch) {
		this.selectedBranch = selectedBranch;
	}

	/**
	 * The live stack is returned, so changes made by the caller affect this context.
	 */
	public Stack<PropertyContextScope> getScopes() {
		return scopes;
	}
	
}
