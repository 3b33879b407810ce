/*
 * Caches masked key values and later copies them into columns that refer to those keys. Call
 * setPropagationPlan, then initialize, which opens the cache under an id and takes over the plan's
 * column table. preparePropagation or doStore then saves each masked value under a hash of its
 * item name and original value. doExecutePropagation rebuilds the same hash from each referencing
 * column to fetch the masked value, and destroy releases the cache and empties the tables.
 */
package com.ibm.nex.propagation.component;

import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.jdbc.JdbcRecordSet;
import com.ibm.nex.propagation.component.store.CacheStorageFactory;
import com.ibm.nex.propagation.component.store.DatabaseFilterStore;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 
 * This is DefaultPropagationOperation, which can do
 *    <ul><li>save/cache system 
 *        <li>propagation
 *    </ul>
 *  
 */
public class DefaultPropagationOperation implements PropagationOperation{

    public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	//dataStore = database cache
	private DatabaseFilterStore dataStore;
	
	private Hashtable<String,String> propagatedColumns;
	private Hashtable<String,PropagationItem> mapKeyEvent;
	private List<String> privacyAttributes = new ArrayList<String>();
	private PropagationPlan propagationPlan;
	
	/**
	 * The factory's filter storage is cast to DatabaseFilterStore, so a storage of any other type
	 * fails here with ClassCastException.
	 */
	public DefaultPropagationOperation(){
	    dataStore = (DatabaseFilterStore)new CacheStorageFactory().getFilterStorage() ;
	}

	public  void destroy() throws PropagationException {
		if(dataStore != null)
			dataStore.destroyStore();
		// After initialize, propagatedColumns is the plan's own table, so clearing it also empties
		// the plan; initialize must have run first, or these fields are still null.
		propagatedColumns.clear();
		privacyAttributes.clear();
		mapKeyEvent.clear();
		propagationPlan = null;
	}
	
	public void addPropagatedItemNames(String referencedColumn, String referencingColumn) {
	    if(referencedColumn==null)
	        throw new IllegalArgumentException("referencedColumn can't be null");
	    if(referencingColumn==null)
	        throw new IllegalArgumentException("referencingColumn can't be null");
		propagatedColumns.put(referencedColumn, referencingColumn );
	}
	
	public void addAttribute(String attribute){
	    if(attribute==null)
	        throw new IllegalArgumentException("attribute can't be null");	
		if(!privacyAttributes.contains(attribute))
			privacyAttributes.add(attribute);
	}

	/**
	 * Expects "/package/entity/attribute": "/SRC/EMP/ID" splits into "", "SRC", "EMP", "ID", so
	 * with "TGT" the result is "/TGT/EMP/ID"; fewer than four pieces throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getTargetItemName(String targetPackage, String sourceItemName){
		String[] pieces = sourceItemName.split("/");
		return "/"+targetPackage+"/"+pieces[2]+"/"+pieces[3];
	}

	/**
	 * Each entry maps a column holding copied key values to the privacy item whose masked values
	 * doStore saved. The item name plus the source's current value of that column hashes to the
	 * entry stored for the same original value.
	 */
	public void doExecutePropagation(String targetPackage,  Record source, Record sink) throws PropagationException {
	    Set<String> set = propagatedColumns.keySet();
		Iterator<String> iterator = set.iterator();
		try{
			while(iterator.hasNext()){
			    String referencedItemName= iterator.next();
				String referencingItemName = propagatedColumns.get(referencedItemName);
				Object originalItem = source.getItem(referencedItemName);
				String keyString = referencingItemName+"/"+originalItem;
			    long key = getRSHashVal(keyString);
				Object item = dataStore.getValue(Long.valueOf(key),String.class);
				// The fetched value is written into source, overwriting the value that formed the
				// key.
				source.setItem(referencedItemName, item);	
			}
		}catch(DatastoreException e){
			throw new PropagationException("failed in key propagation.");
		}
	}

	public void initialize(String id) throws PropagationException {
	    propagatedColumns = new Hashtable<String, String>();    //(table, key)
	    mapKeyEvent = new Hashtable<String, PropagationItem>(); //(key, obj)
	    if(dataStore==null)
	        throw new PropagationException("dataStore can't be null.");
		dataStore.initializeStore(id);
		// setPropagationPlan must come first with a DefaultPropagationPlan, because the plan is
		// cast and read here.
		DefaultPropagationPlan leipzigPropagationPlan = (DefaultPropagationPlan)propagationPlan;
		// The table created above is replaced by the plan's own table, not a copy.
		propagatedColumns = leipzigPropagationPlan.getPropagatedColumns();
		Set<String> set = propagatedColumns.keySet();
		Iterator<String> iterator = set.iterator();
		while(iterator.hasNext()){
		    String referencingColumn = iterator.next();
			String attribute = propagatedColumns.get(referencingColumn);
			// Values are added without the duplicate check that addAttribute makes.
			privacyAttributes.add(attribute);
		}
	}

	/**
	 * Each character is folded in as hash = hash * a + char, and then a is multiplied by 378551. a
	 * overflows as an int and hash wraps as a long. "A" gives 65, and an empty key gives 0.
	 */
	private long getRSHashVal(String key){
    	  int b    = 378551;     
    	  int a    = 63689;     
    	  long hash = 0;;     
    	  for(int i = 0; i < key.length(); i++){     
    	      hash = hash * a + key.charAt(i);     
    	      a    = a * b;     
    	   }     
    	  return hash;     
     }    
    
	public void doStore(String itemName, Record source)throws PropagationException {
	    try{
    		Object item = source.getItem(itemName);
    		// source must be a JdbcRecordSet, or this cast throws ClassCastException.
    		Object originalItem = ((JdbcRecordSet)source).getOriginalItem(itemName, String.class);
    		PropagationItem keyEvent = new PropagationItem();
    		keyEvent.setKey(itemName);
    		keyEvent.setOriginalItem(originalItem);
    		keyEvent.setMaskedItem(item);
    		// A null original value becomes the text null in this key string.
    		String keyString = itemName+"/"+originalItem;
    		long key = getRSHashVal(keyString);
    		dataStore.store(Long.valueOf(key), item,String.class);
	    }catch(DatastoreException e){
			throw new PropagationException("failed in key propagation.");
		}
	}

	public void preparePropagation(String[] itemName, Record source) throws PropagationException {
	    for(int i=0;i<itemName.length;i++)
	        doStore(itemName[i],source);
	}

    public Hashtable<String, String> getPropagatedItemNames() {
        return propagatedColumns;
    }
    
    public void setPropagationPlan(PropagationPlan propagationPlan) {
        this.propagationPlan = propagationPlan;
    }
    public PropagationPlan getPropagationPlan() {
        return propagationPlan;
    }
    
}
