/*
 * Holds a policy's id, name, description and four maps of property values keyed by property id:
 * plain strings, string lists, string-to-string maps, and lists of OptimJsonObject. Whole maps are
 * swapped in through the map setters, which keep the caller's map rather than copying it. The
 * per-id setters only replace a value whose key is already present, so the key sets installed up
 * front decide which properties can be written. Description is transient, so Gson leaves it out of
 * JSON while id, name and the maps are included.
 */
package com.ibm.nex.core.models.policy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base JSON Object for a policy, holding its id, name and property values
 * 
 * 
 */
public class PolicyJSONBase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	protected String id;
	/**
	 * Being transient, the description is neither written nor read by Gson and must be filled some
	 * other way.
	 */
	protected transient String description;
	protected String name;
	
	/**
	 * Each map starts empty, so a per-id getter returns null for any id until a map holding that
	 * key is installed.
	 */
	protected Map<String, String> singleValueProperties = new HashMap<String, String>();
	protected Map<String, List<String>> listValueProperties = new HashMap<String, List<String>>();
	protected Map<String,Map<String,String>> mapValueProperties = new HashMap<String,Map<String,String>>();
	protected Map<String, List<OptimJsonObject>> optimJsonValueProperties = new HashMap<String, List<OptimJsonObject>>();
	
	
	/**
	 * Get the name of this policy
	 * @return
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * Get the id of this policy
	 * @return
	 */
	public String getId() {
		return this.id;
	}
	
	/**
	 * Get the description for this policy
	 * @return
	 */
	public String getDescription() {
		return this.description;
	}
	
	/**
	 * Map of String single policy properties.
	 * 
	 * @return Map<String, String>
	 */
	public Map<String, String> getSingleValueProperties() {
		return this.singleValueProperties;
	}
	
	/**
	 * Stores the given map itself, so later changes through either reference are seen by both.
	 */
	public void setSingleValueProperties(Map<String, String> singleValueProperties){
		this.singleValueProperties = singleValueProperties ;
	}

	/**
	 * Map of String multi policy properties
	 * 
	 * @return Map<String, List<String>> 
	 */
	public Map<String, List<String>> getListValueProperties(){
		return this.listValueProperties;
	}
	
	public void setListValueProperties(Map<String, List<String>> listValueProperties){
		this.listValueProperties = listValueProperties ;
	}
	
	public void setMapValueProperties(Map<String,Map<String,String>>  mapValueProperties){
		this.mapValueProperties = mapValueProperties ;
	}
	
	public Map<String,Map<String,String>> getMapValueProperties(){
		return this.mapValueProperties;
	}
	
	/**
	 * Returns null both when the id is absent and when its stored value is null.
	 */
	public String getSinglePropertyValue( String propertyId ){
		return singleValueProperties.get( propertyId );
	}

	public void setSinglePropertyValue(String propertyId, String propertyValue) {
    	
		// An id that is not already a key is ignored without error; setting "x" on a map keyed
		// only by "y" leaves it unchanged.
		if ( singleValueProperties.containsKey(propertyId)){
			singleValueProperties.put(propertyId, propertyValue);
		}
	}

	public List<String> getListPropertyValue( String propertyId ){
		return listValueProperties.get( propertyId );
	}

	public void setListPropertyValue(String propertyId, List<String> propertyValue) {
    	
		if ( listValueProperties.containsKey(propertyId)){
			listValueProperties.put(propertyId, propertyValue);
		}
	}

	public Map<String,String> getMapPropertyValue( String propertyId ){
		return mapValueProperties.get( propertyId );
	}

	public void setMapPropertyValue(String propertyId, Map<String,String> propertyValue) {
    	
		if ( mapValueProperties.containsKey(propertyId)){
			mapValueProperties.put(propertyId, propertyValue);
		}
	}
	
	public void setOptimJsonValueProperties(Map<String, List<OptimJsonObject>> optimJsonValueProperties){
		this.optimJsonValueProperties = optimJsonValueProperties ;
	}

	public Map<String, List<OptimJsonObject>> getOptimJsonValueProperties() {
		return this.optimJsonValueProperties;
	}
	
	public List<OptimJsonObject> getOptimJsonPropertyValue( String propertyId ){
		return optimJsonValueProperties.get( propertyId );
	}
	
	public void setOptimJsonPropertyValue(String propertyId, List<OptimJsonObject> propertyValue) {
    	
		if ( optimJsonValueProperties.containsKey(propertyId)){
			optimJsonValueProperties.put(propertyId, propertyValue);
		}
	}
	
	
	/**
	 * Wraps the single object in a new one-element list, replacing any list already stored for
	 * that id.
	 */
	public void setOptimJsonPropertyValue(String propertyId, OptimJsonObject propertyValue) {
    	
		if ( optimJsonValueProperties.containsKey(propertyId)){
			List<OptimJsonObject> listValue = new ArrayList<OptimJsonObject>();
			listValue.add(propertyValue);	
			optimJsonValueProperties.put(propertyId, listValue);
		}
	}
}
