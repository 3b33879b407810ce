/*
 * Translates item and entity names between a relational source and target using the pairs in an
 * MSL mapping root. The constructor stores both metadata objects and the root, then initialize
 * walks each nested mapping, pairing each input path with the output path at the same index. It
 * fills four lookup tables in both directions: /schema/table/column items and their /schema/table
 * entities. The name lookups consult those tables first and otherwise rebuild a name from its last
 * parts with a schema put in front, so the tables must be filled before any lookup.
 */
package com.ibm.nex.datastore.rdbms.mapping;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.nex.datastore.component.DatastoreErrorCodes;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.datastore.rdbms.RelationalMetadata;

import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.mapping.Mapping;

public class RelationalMapping implements DatastoreMapping, DatastoreErrorCodes {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2010, 2011";

	private RelationalMetadata sourceMetadata;
	private RelationalMetadata targetMetadata;
	private MSLMappingRoot mapping;
	
	private String sourceSchemaName;
	private String targetSchemaName;

	
	/**
	 * Keyed by reduced item paths as built by getPath; the reverse map holds the same pairs
	 * swapped, so a duplicate key keeps only the last pair put.
	 */
	private HashMap<String, String> sourceToTargetItems = new HashMap<String, String>();
	private HashMap<String, String> targetToSourceItems = new HashMap<String, String>();
	
	/**
	 * Entity keys come from getEntity; every column pair in one table writes the same entity pair
	 * again.
	 */
	private HashMap<String, String> sourceToTargetEntities = new HashMap<String, String>();
	private HashMap<String, String> targetToSourceEntities = new HashMap<String, String>();
	
	private HashMap<String, String> expressions = new HashMap<String, String>();

	/**
	 * @param sourceMetadata
	 * @param targetMetadata
	 * @param mapping
	 */
	@SuppressWarnings("unchecked")
	public RelationalMapping(RelationalMetadata sourceMetadata, 
			RelationalMetadata targetMetadata, 
			MSLMappingRoot mapping) {
		super();

		this.sourceMetadata = sourceMetadata;
		this.targetMetadata = targetMetadata;
		this.mapping = mapping;
		
		// Must follow the field assignments, because initialize reads the mapping root from the
		// field.
		initialize();
	}

	/**
	 * Returns null for an entity never seen in initialize, since the map is read directly.
	 */
	public String getSourceEntity(String entityName) throws DatastoreException {
		return targetToSourceEntities.get(entityName);
	}

	public String getTargetEntity(String entityName) throws DatastoreException {
		return sourceToTargetEntities.get(entityName);
	}

	public String getSourceItemName(String itemName) throws DatastoreException {
		//This is a hack. The root path of the source must be the schema name. Assumes that the source is a model
		int index = itemName.indexOf('/');
		// Names without a slash are rejected before any lookup.
		if (index < 0) throw new DatastoreException(4546, new String[]{itemName}, "Not a valid Relational item name : {0}.");
		
		if (targetToSourceItems.containsKey(itemName)) {
			return targetToSourceItems.get(itemName);
		}
		
		// Not in the table: take the second and third returned parts and put the source schema
		// before them; sourceSchemaName is whatever initialize set last, and append writes the
		// text "null" if it was never set.
		String[] nameParts = DatastoreHelper.splitQualifiedName(itemName);
		StringBuilder sourceItemName = new StringBuilder("/");
		sourceItemName.append(sourceSchemaName);
		sourceItemName.append('/');
		sourceItemName.append(nameParts[1]);
		sourceItemName.append('/');
		sourceItemName.append(nameParts[2]);
		
		return sourceItemName.toString();
	}
	
	public Metadata getSourceMetadata() {
		return sourceMetadata;
	}

	public String getTargetItemName(String itemName) throws DatastoreException {
		int index = itemName.indexOf('/');
		if (index < 0) throw new DatastoreException(4546, new String[]{itemName}, "Not a valid Relational item name : {0}.");

		/*
		 * Actual mapping paths look like this: /mapping/item.
		 * We need to reduce them to look like: /schema/table/column
		 */
		String[] itemNameParts = itemName.split("/");
		// For example "/mapping/S/T/C" splits into five parts, the first empty, so the name
		// becomes "/S/T/C"; with fewer than three parts the name is kept as given.
		if (itemNameParts.length >= 3) {
			int len = itemNameParts.length;
			itemName = new StringBuilder("/").append(itemNameParts[len-3]).append("/").append(itemNameParts[len-2]).append("/").
				append(itemNameParts[len-1]).toString();
		}
		if (sourceToTargetItems.containsKey(itemName)) {
			return sourceToTargetItems.get(itemName);
		}
		
		String[] nameParts = DatastoreHelper.splitQualifiedName(itemName);
		StringBuilder targetItemName = new StringBuilder("/");
		int namePartsLen = nameParts.length;
		// With no target schema set, the name's own third-from-last part is reused as the schema.
		if (targetSchemaName == null && namePartsLen >= 3) {
			targetItemName.append(nameParts[namePartsLen-3]);
		} else {
			targetItemName.append(targetSchemaName);
		}
		targetItemName.append('/');
		targetItemName.append(nameParts[namePartsLen-2]);
		targetItemName.append('/');
		targetItemName.append(nameParts[namePartsLen-1]);
		
		return targetItemName.toString();
	}

	public Metadata getTargetMetadata() {
		return targetMetadata;
	}
	
	/**
	 * Returns the expression for a target item name
	 * 
	 * @param itemName
	 * @return
	 */
	public String getExpression(String itemName) throws DatastoreException {
		// Returns null when no expression is stored for the name.
		return expressions.get(itemName);
	}
	
	@SuppressWarnings("unchecked")
	private void initialize() {
		EList<EObject> inputs = null;
		EList<EObject> outputs = null;
		MSLPath inputMSLPath;
		MSLPath outputMSLPath;
		String leftPath;
		String rightPath;
		String leftEntity;
		String rightEntity;
		
		//List of nested mappings
		List<Mapping> mappings = mapping.getNested();
		
		// The loop variable shadows the mapping field. Outputs are read at the same index as
		// inputs, so each nested mapping needs at least as many outputs as inputs.
		for (Mapping mapping : mappings) {
			 inputs = mapping.getInputs();
			 outputs = mapping.getOutputs();
			 
			 int size = inputs.size();
			 for (int i=0; i<size; i++) {
				 inputMSLPath = (MSLPath)inputs.get(i);
				 outputMSLPath = (MSLPath)outputs.get(i);
				 
				 leftPath = getPath(inputMSLPath);
				 rightPath = getPath(outputMSLPath);
				 
				 sourceToTargetItems.put(leftPath, rightPath);
				 targetToSourceItems.put(rightPath, leftPath);
				 
				 leftEntity = getEntity(leftPath);
				 rightEntity = getEntity(rightPath);
				 
				 sourceToTargetEntities.put(leftEntity, rightEntity);
				 targetToSourceEntities.put(rightEntity, leftEntity);
				 
				 // Overwritten on every pair, so the schema of the last input path wins; it is
				 // null when that path has fewer than three parts.
				 sourceSchemaName = getSchema(leftPath);
			 }
		}
	}
	
	private String getPath(MSLPath mslPath) {
		//Reduces the mapping path to its last three parts: /schema/table/column
		String[] parts = DatastoreHelper.splitQualifiedName(mslPath.getValue());
		// Indexing back two parts needs at least three parts; fewer would throw
		// ArrayIndexOutOfBoundsException.
		if (parts == null) return null;
		int lastIdx = parts.length-1;
		return DatastoreHelper.createQualifiedName(DatastoreHelper.createQualifiedName(parts[lastIdx-2], parts[lastIdx-1]), parts[lastIdx]);
	}
	
	private String getEntity(String itemName) {
		//Path is of the form /schema/table/column. We want: /schema/table
		String[] parts = DatastoreHelper.splitQualifiedName(itemName);
		if (parts == null) return null;
		int lastIdx = parts.length-1;
		return DatastoreHelper.createQualifiedName(parts[lastIdx-2], parts[lastIdx-1]);
	}

	private String getSchema(String itemName) {
		String[] parts = DatastoreHelper.splitQualifiedName(itemName);
		if (parts == null) return null;
		// Third part from the end, the schema of /schema/table/column; shorter names give null
		// rather than an index error.
		int lastIdx = parts.length - 3;
		if (lastIdx < 0) return null;
		return parts[lastIdx];
	}
}
