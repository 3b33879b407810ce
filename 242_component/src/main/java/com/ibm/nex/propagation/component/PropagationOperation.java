package com.ibm.nex.propagation.component;

import com.ibm.nex.datastore.component.Record;

import java.util.Hashtable;

/**
 * 
 * This is PropagationOperation.<br>
 * <br>Interface implemented by the managers in charge of propagating a privacy activity.
 * Methods: 
 * <ul> <li>void initialize(String id) :<br> Initializes the session-based storage of the Propagation significant items</li>
 *      <li>void preparePropagation(String[] itemNames, Record theRecord) :<br> Store the corresponding items from theRecord for the propagation process </li>
 *      <li>void doStore(String, Record) :<br> Store a single item of the record in the cache</li>   
 *      <li>void doExecutePropagation(String, Record, Record) :<br> Propagate the stored items</li>   
 *      <li>void destroy(): <br> Destroy this instance, liberating the resources manipulated by it.</li>
 * </ul>
 *      
 * Usage:
 * Initialize the session by calling initialize();
 * Invoke preparePropagation to store the corresponding items
 * Invoke doExecutePropagation to propagate the stored items
 * Terminate the cache by calling destroy();
 */
public interface PropagationOperation {

	/**
	 * Must be called before the store and propagation methods, since it creates the item-name
	 * table and opens the cache.
	 */
	public void initialize(String id) throws PropagationException;
	
	public void setPropagationPlan(PropagationPlan propagationPlan);
	
	/**
	 * Stores a single item of the record in the cache.
	 */
	public void doStore(String itemName,Record theRecord) throws  PropagationException;
	
	public Hashtable<String, String> getPropagatedItemNames();

	/**
	 * prepare the cache by saving the corresponding key information 
	 * 
	 */
	public void preparePropagation(String[] itemName, Record source) throws PropagationException;
	
	/**
	 * Propagate the production in the cache to the target rowset(dam).
	 */
	public void doExecutePropagation(String targetRowSet, Record source, Record target) throws PropagationException;
	/**
	 * Releases the cache used by this instance.
	 */
	public void destroy() throws PropagationException; 
}
