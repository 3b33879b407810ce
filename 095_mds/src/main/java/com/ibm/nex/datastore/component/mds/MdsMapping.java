/*
 * Builds two-way source/target lookup tables from an MSL mapping root and answers name
 * translations from them. The constructor walks the nested mappings once, pairing each input path
 * with the output at the same position. Item, entity and schema names come from the last three
 * parts of each path. Item lookups fall back to swapping in the other side's schema when no
 * explicit pair exists. Per-entity target actions are stored here and read back through the
 * source-to-target entity map.
 */
package com.ibm.nex.datastore.component.mds;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.datastore.mapping.DatastoreMapping;

import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.mapping.Mapping;

@SuppressWarnings("nls")
public class MdsMapping implements DatastoreMapping {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";  //$NON-NLS-1$

	private Metadata sourceMetadata;
	private Metadata targetMetadata;
	/**
	 * Its nested mappings are read only once, by initialize, during construction.
	 */
	private MSLMappingRoot mapping;

	/**
	 * Taken from the first input/output pair only; both stay null when the root has no pairs.
	 */
	private String sourceSchemaName;
	private String targetSchemaName;
	/**
	 * Item maps are keyed by three-part paths (schema, entity, item), and entity maps by two-part
	 * names (schema, entity).
	 */
	private HashMap<String, String> sourceToTargetItems = new HashMap<String, String>();
	private HashMap<String, String> targetToSourceItems = new HashMap<String, String>();
	private HashMap<String, String> sourceToTargetEntities = new HashMap<String, String>();
	private HashMap<String, String> targetToSourceEntities = new HashMap<String, String>();
	/**
	 * Keyed by target entity name and filled only through addTargetAction.
	 */
	private HashMap<String, String> targetActionType = new HashMap<String, String>();
	private HashMap<String, String> expressions = new HashMap<String, String>();

	/**
	 * Constructor.
	 * 
	 * @param sourceMetadata the source metadata;
	 * @param targetMetadata the target metadata
	 * @param mapping the MappingRoot
	 */
	public MdsMapping(Metadata sourceMetadata, Metadata targetMetadata,
			MSLMappingRoot mapping) {
		super();
		this.sourceMetadata = sourceMetadata;
		this.targetMetadata = targetMetadata;
		this.mapping = mapping;
		// Runs here so that every lookup method sees filled maps; a null mapping root fails at
		// getNested.
		initialize();
	}

	@Override
	public String getSourceSchemaName() {
		return sourceSchemaName;
	}

	@Override
	public String getTargetSchemaName() {
		return targetSchemaName;
	}

	@Override
	public String getSourceEntity(String targetEntityName) throws DatastoreException {
		// Returns null for an unmapped name rather than throwing.
		return targetToSourceEntities.get(targetEntityName);
	}

	@Override
	public String getTargetEntity(String sourceEntityName) throws DatastoreException {
		return sourceToTargetEntities.get(sourceEntityName);
	}

	@Override
	public String getSourceItemName(String targetItemName) throws DatastoreException {
		// A name with no slash is rejected before any map lookup.
		int index = targetItemName.indexOf('/');
		if (index < 0) { // Better be a Mapping qualified DDM item name
	    	throw new DatastoreException("Not a valid MDS or Relational item name :" + targetItemName);
		} 
		// An explicit mapped pair wins; otherwise the name is rebuilt under the source schema.
		if (targetToSourceItems.containsKey(targetItemName)) {
			return targetToSourceItems.get(targetItemName);
		}
		// The rebuilt name is "/" + sourceSchemaName + "/" + part 1 + "/" + part 2. For example,
		// if the split gives [TSCH, TBL, COL], the result is "/SSCH/TBL/COL". A null schema name
		// appends "null".
		String[] nameParts = DatastoreHelper.splitQualifiedName(targetItemName);
		StringBuilder sourceItemName = new StringBuilder();
		sourceItemName.append('/');
		sourceItemName.append(sourceSchemaName);
		sourceItemName.append('/');
		sourceItemName.append(nameParts[1]);
		sourceItemName.append('/');
		sourceItemName.append(nameParts[2]);
		return sourceItemName.toString();  
   }

	@Override
	public Metadata getSourceMetadata() {
		return sourceMetadata;
	}

	@Override
	public String getTargetItemName(String sourceItemName) throws DatastoreException {
		int index = sourceItemName.indexOf('/');
		if (index < 0) { // Better be a Mapping qualified MDS or Relational item name
	    	throw new DatastoreException("Not a valid MDS or Relational item name :" + sourceItemName);
		} 
		// An explicit pair wins; otherwise the same rebuild runs with targetSchemaName in place of
		// the source schema.
		if (sourceToTargetItems.containsKey(sourceItemName)) {
			return sourceToTargetItems.get(sourceItemName);
		}
		String[] nameParts = DatastoreHelper.splitQualifiedName(sourceItemName);
		StringBuilder targetItemName = new StringBuilder();
		targetItemName.append('/');
		targetItemName.append(targetSchemaName);
		targetItemName.append('/');
		targetItemName.append(nameParts[1]);
		targetItemName.append('/');
		targetItemName.append(nameParts[2]);
		return targetItemName.toString();  
  }

	@Override
	public Metadata getTargetMetadata() {
		return targetMetadata;
	}

	@Override
	public String getExpression(String targetItemName) throws DatastoreException {
		return expressions.get(targetItemName);
	}

	/**
	 * Add a Target action for an MDS table.
	 *  
	 * @param targetEntity the MDS entity For a Target table.
	 * @param perform the target action
	 */
	protected void addTargetAction(String targetEntity, String perform) {
		targetActionType.put(targetEntity, perform); 
	}

	/**
	 * Get the Target action for a given Source entity.
	 *  
	 * @param sourceEntity the entity name for an MDS Source table.
	 * @return the target action, or NONE if the source entity is not mapped
	 */
	protected String getTargetActionForSource(String sourceEntity) {
		String targetEntity = sourceToTargetEntities.get(sourceEntity);
		// An unmapped source gives "NONE". A mapped source with no recorded action gives null.
		return (targetEntity == null ? "NONE" : targetActionType.get(targetEntity));
	}

	/**
	 * Initialize the items, entities, and schema names.
	 */
	private void initialize() {
		List<Mapping> mappings = mapping.getNested();
		for (Mapping map : mappings) {
			EList<EObject> inputs = map.getInputs();
			EList<EObject> outputs = map.getOutputs();
			// Inputs and outputs are paired by index, so outputs must hold at least as many
			// elements as inputs, and each element must be an MSLPath or the cast throws.
			int size = inputs.size();
			for (int i = 0; i < size; i++) {
				MSLPath inputMSLPath = (MSLPath) inputs.get(i);
				MSLPath outputMSLPath = (MSLPath) outputs.get(i);
				String leftPath = getPath(inputMSLPath);
				String rightPath = getPath(outputMSLPath);
				// Repeated paths or entities overwrite earlier entries, so each map keeps the last
				// pairing it saw.
				sourceToTargetItems.put(leftPath, rightPath);
				targetToSourceItems.put(rightPath, leftPath);
				String leftEntity = getEntity(leftPath);
				String rightEntity = getEntity(rightPath);
				sourceToTargetEntities.put(leftEntity, rightEntity);
				targetToSourceEntities.put(rightEntity, leftEntity);
				if (sourceSchemaName == null) { // note the first schema
					sourceSchemaName = getSchema(leftPath);
                }
				if (targetSchemaName == null) { // note the first schema
					targetSchemaName = getSchema(rightPath);
                }
			}
		}
	}

	private String getPath(MSLPath mslPath) {
		String[] parts = DatastoreHelper.splitQualifiedName(mslPath.getValue());
		if (parts == null) {
			return null;
		}
		// Needs at least three parts, or the negative index throws. Example: [X, S, T, C] gives
		// lastIdx 3, so S, T and C are joined into the path.
		int lastIdx = parts.length - 1;
		return DatastoreHelper.createQualifiedName(DatastoreHelper.createQualifiedName(parts[lastIdx-2], parts[lastIdx-1]), parts[lastIdx]);
	}

	private String getEntity(String path) {
		String[] parts = DatastoreHelper.splitQualifiedName(path);
		if (parts == null) {
			return null;
		}
		int lastIdx = parts.length - 1;
		// Example: a path splitting to [S, T, C] gives lastIdx 2, so the entity is S qualified
		// with T.
		return DatastoreHelper.createQualifiedName(parts[lastIdx-2], parts[lastIdx-1]);
	}

	private String getSchema(String path) {
		String[] parts = DatastoreHelper.splitQualifiedName(path);
		if (parts == null) {
			return null;
		}
		int lastIdx = parts.length - 1;
		// For the same [S, T, C] path, parts[0] (S) is returned as the schema.
		return parts[lastIdx - 2];
	}

}
