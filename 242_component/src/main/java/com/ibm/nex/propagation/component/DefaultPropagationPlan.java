package com.ibm.nex.propagation.component;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 
 * This is DefaultPropagationPlan
 */
public class DefaultPropagationPlan implements PropagationPlan{
	
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private String id;
	
	private Hashtable<String, String> propagatedColumns = new Hashtable<String, String>();
	private List<String> referencedEntities = new ArrayList<String>();
	private List<String> entityPrivacy = new ArrayList<String>();
	private Hashtable<String, PropagationOperation> propagationManagers = new Hashtable<String, PropagationOperation>();

	/**
	 * Add a PropagationManager.
	 * @param id Propagation manager identification
	 * @param propagationManager Propagation that will be in charge of propagating data.
	 */
	public void addPropagationManager(String id, PropagationOperation propagationManager){
		propagationManagers.put(id, propagationManager );
	}

	/**
	 * Add an entity to the privacy entitles list
	 * @param entity
	 * @throws IllegalArgumentException if entity is null
	 */
	public void addEntityPrivacy(String entity) throws IllegalArgumentException{
	    // Only the part before the first "/" is kept, so "T/C" is stored as "T"; duplicates are
	    // ignored.
	    if(entity==null)
	        throw new IllegalArgumentException("entity can't be null.");
	    
		//clean the entity
	    int  pos = entity.indexOf("/");
		if(pos>-1)entity = entity.substring(0, pos);
		if(!entityPrivacy.contains(entity))
			entityPrivacy.add(entity);
	}
	
	public void addPropagatedColumns(String referencedColumn, String referencingColumn)throws IllegalArgumentException{
	    if(referencedColumn==null)
	        throw new IllegalArgumentException("referencedColumn can't be null.");
	    if(referencingColumn==null)
	        throw new IllegalArgumentException("referencingColumn can't be null.");
	    // A referenced column maps to a single referencing column; adding the same referenced
	    // column again replaces the earlier entry.
	    propagatedColumns.put(referencedColumn, referencingColumn);
		//step-2: update the list of entities that have their columns 
	    //referenced by other entities 
		String referencedEntity = PropagationUtils.getEntityName(referencedColumn);
		if(!referencedEntities.contains(referencedEntity))
			referencedEntities.add(referencedEntity);
	}

	public List<String> getEntityPrivacy() {
		return entityPrivacy;
	}

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
    
    /**
     * The live tables are returned, not copies, so callers' changes affect the plan.
     */
    public Hashtable<String, PropagationOperation> getPropagationManagers() {
        return propagationManagers;
    }
    public Hashtable<String, String> getPropagatedColumns() {
        return propagatedColumns;
    }
    public List<String> getReferencedEntities() {
        return referencedEntities;
    }
}
