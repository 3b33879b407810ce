/*
 * Builds the text of a lookup privacy function call from a policy's input properties. The parts
 * are the function label, a quoted column for hash and generic lookups, a DEST list of target
 * attributes, the qualified lookup table with its search column, a VALUES list, and then NOCACHE,
 * limit, value-preservation and, for hash lookups, SEED options. buildExpression first resolves
 * which lookup datastore the policy references, using the repository from getPreferenceService. It
 * records the kind of datastore in isDistributed. getFullTableName then reads that field and the
 * datastore binding to decide where the alias and schema qualifiers come from.
 */
package com.ibm.nex.ois.resources.ui.expression;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.model.policy.BaseJavaTypePropertyBinding;
import com.ibm.nex.model.policy.MapPropertyBinding;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBinding;
import com.ibm.nex.ois.runtime.PrivacyFunction;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * A non-specific, non-abstract implementation of lookup expression builder that appends attribute
 * and up to three parts of a table name (alias,schema,table).
 * 
 */
public class LookupExpressionBuilder extends AbstractExpressionBuilder {

    public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010";
    
	/**
	 * Set to true by buildExpression when the first datastore binding reference equals
	 * "Distributed Lookup Datastore", ignoring case. getFullTableName reads it to choose its
	 * branch, so the datastore must be resolved before the table name is requested.
	 */
	private boolean isDistributed = false;
    /**
     * {@inheritDoc}
     */
    @Override
    public String buildExpression(Policy policy, PrivacyFunction privacyFunction) {

        StringBuilder sb = new StringBuilder();
      
//      This is the place where the datastore field is extracted from the policy.
        OptimDataSourceRepository optimDataSourceRepository = getPreferenceService();
        // Stays null when the policy has no datastore reference, names neither known datastore, or
        // reading it throws. getFullTableName then takes its qualifiers from the policy's own
        // properties.
        PolicyBinding dataStoreBinding = null;
        try{
        	// Any exception here, including one from get(0) on an empty list, is caught by the
        	// empty handler below, so a failed lookup leaves dataStoreBinding null and building
        	// continues.
        	List<String> bindings = PolicyModelHelper.getListPropertyValues(policy, "com.ibm.nex.core.models.policy.dataStoreBindingReference");
    		if(bindings != null){
		        // Only the first reference is consulted, and both comparisons ignore case.
		        String dataStore = bindings.get(0);
		        if(dataStore.equalsIgnoreCase("Distributed Lookup Datastore")){
		        	isDistributed=true;
		        	dataStoreBinding = optimDataSourceRepository.getDistributedLookupDataSourcePolicy();
		        }else if(dataStore.equalsIgnoreCase("z/OS Lookup Datastore")){
		        	dataStoreBinding = optimDataSourceRepository.getZosLookupDataSourcePolicy();
		        }
    		}
        }catch(Exception e){
        	
        }
        // Opens the function call; the matching parenthesis is appended at the very end of the
        // method.
        sb.append(privacyFunction.getLabel() + "(");

        EList<PolicyProperty> inputProperties = policy.getInputProperties();
        Map<String, PolicyProperty> propertyMap = createPropertiesMap(inputProperties);
        // A random lookup places the qualified table name right after the opening parenthesis.
        // Other lookups append it later, after DEST, followed by their search column.
        if (policy.getId().equals("com.ibm.nex.ois.runtime.policy.randomLookup")) sb.append(getFullTableName(propertyMap, dataStoreBinding)).append(",");

        // the hash and the generic handle the index differently than all others
        // they expect a text string of the column name
        if (policy.getId().equals("com.ibm.nex.ois.runtime.policy.genericLookup")) {
            String sourceColumn = getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.datatools.policy.ui.distributed.sourceCol");
            // Only the last path segment is used, so "SCH/TAB/COL" becomes "COL". A value with no
            // slash is kept whole, because lastIndexOf returns -1 and substring(0) returns the
            // entire string. The result is quoted and followed by a comma.
            if (sourceColumn != null && !sourceColumn.isEmpty()) sb.append("\"").append(sourceColumn.substring(sourceColumn.lastIndexOf("/") + 1)).append("\"").append(",");
        }
        if (policy.getId().equals("com.ibm.nex.ois.runtime.policy.hashLookup")) {
            String hashColumn = getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.datatools.policy.ui.distributed.hashColumn");
            // Same last-segment rule as the generic source column; an empty or missing hash column
            // adds nothing.
            if (hashColumn != null && !hashColumn.isEmpty()) sb.append("\"").append(hashColumn.substring(hashColumn.lastIndexOf("/") + 1)).append("\"").append(",");

            // TRIM field for hash lookup is optional
            if (getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.datatools.policy.ui.distributed.trim") != null
                    && !getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.datatools.policy.ui.distributed.trim").isEmpty()) {
                // The trim value is inserted verbatim, unquoted, inside TRIM=( ).
                sb.append("TRIM=(").append(getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.datatools.policy.ui.distributed.trim")).append("),");
            }
        }
        // DEST
        PolicyProperty policyProperty = propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap");
        PropertyBinding propertyBinding = policyProperty.getBinding();
        sb.append("DEST=(");
        // Only a map binding contributes DEST entries and the closing "),".
        if (propertyBinding instanceof MapPropertyBinding) {
            EMap<String, String> valueMap = ((MapPropertyBinding) propertyBinding).getValueMap();
            // Sorting the keys into a TreeSet fixes their order, and the VALUES loop sorts the
            // same key set again. This keeps the n-th DEST attribute aligned with the n-th VALUES
            // entry: keys B and A mapped to 2 and 1 give DEST in the order A, B and VALUES in the
            // order 1, 2.
            SortedSet<String> set = new TreeSet<String>(valueMap.keySet());
            for (Iterator<String> iterator = set.iterator(); iterator.hasNext();) {
                String key = iterator.next();
                sb.append("\"").append(getAttributeFromRecordPath(key)).append("\"");
                if (iterator.hasNext()) {
                    sb.append(",");
                }
            }
            sb.append("),");
        }

        if (!policy.getId().equals("com.ibm.nex.ois.runtime.policy.randomLookup")) {
            // The table name is followed by an opening parenthesis that the second ")" of the
            // final ")),“ closes; the quoted search column is the first thing inside it.
            sb.append(getFullTableName(propertyMap, dataStoreBinding)).append("(");
            sb.append("\"").append(buildString(null, propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.searchColumn"), false)).append("\",");
        }

        // VALUES
        policyProperty = propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap");
        propertyBinding = policyProperty.getBinding();
        sb.append("VALUES=(");
        if (propertyBinding instanceof MapPropertyBinding) {
            EMap<String, String> valueMap = ((MapPropertyBinding) propertyBinding).getValueMap();
            SortedSet<String> set = new TreeSet<String>(valueMap.keySet());
            for (Iterator<String> iterator = set.iterator(); iterator.hasNext();) {
                String key = iterator.next();
                // Emits each mapped value quoted, in the same sorted key order as DEST, separated
                // by commas with none after the last.
                sb.append("\"").append(valueMap.get(key)).append("\"");
                if (iterator.hasNext()) {
                    sb.append(",");
                }
            }
        }
        // the random lookup expression builder does not have a closing paren
        if (policy.getId().equals("com.ibm.nex.ois.runtime.policy.randomLookup")) sb.append("),");
        else
            sb.append(")),"); // END VALUES, END DEST

        sb.append(buildBoolean("NOCACHE", propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.nocache"), true));
        sb.append(buildString(null, propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.limit"), true));
        // The preservation options are loaded from this policy's property immediately before
        // generatePreservationOptions is appended.
        setUpValuePreservationOptions(propertyMap.get("com.ibm.nex.core.models.policy.valuePreservationOptions"));
        sb.append(generatePreservationOptions());

        // SEED - only for hash lookup and is optional
        if (policy.getId().equals("com.ibm.nex.ois.runtime.policy.hashLookup")) {
            // SEED is added only for hash lookups whose seed value is present and non-empty, and
            // it is prefixed by a comma.
            if (getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.datatools.policy.ui.distributed.seed") != null
                    && !getBaseJavaTypePropertyBindingValue(propertyMap, "com.ibm.nex.datatools.policy.ui.distributed.seed").isEmpty())
                sb.append(",").append(buildString("SEED", propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.seed"), false));
        }

        // Closes the parenthesis opened after the function label.
        sb.append(")"); // END lookup expression

        return sb.toString();
    }

    /**
     * 
     * Generate a full table name, granted some default databases may not have one, so
     * only the populated attributes will show up in the expression
     * 
     * @param propertyMap
     * @param dsBinding
     * @return
     */
    private String getFullTableName(Map<String, PolicyProperty> propertyMap, PolicyBinding dsBinding) {
        StringBuilder sb = new StringBuilder();
        PropertyBinding theBinding;
        String schemaProperty = "";
        String aliasProperty = "";

        // Distributed uses alias and creator from the datastore; z/OS uses only the creator.
        if(isDistributed){
      	  // In the distributed case, the creator and alias come from the datastore policy's
      	  // property map. A null dsBinding or any failure here is swallowed, leaving both values
      	  // as empty strings.
      	  try{
      		EMap<String, String> mapPropertyValues = PolicyModelHelper.getMapPropertyValues(dsBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePropertyMap");
		  	  schemaProperty = mapPropertyValues.get("com.ibm.optim.distributed.lookup.creatorID" );
		  	  aliasProperty = mapPropertyValues.get("com.ibm.nex.datatools.policy.ui.distributed.dbAlias");
		  	  if (schemaProperty == null) schemaProperty = "";
		  	  if (aliasProperty == null) aliasProperty = "";
  		  }catch(Exception e){
  		  }
  		  // A missing key in the map leaves a value null, which is treated as ""; this check
  		  // catches values at "".
  		  if(schemaProperty.equals("") && aliasProperty.equals("")){
  			  // With no datastore qualifiers, the policy's own dbAlias and schema properties are
  			  // used. Each is appended as a quoted, dot-terminated prefix only when its binding is
  			  // a BaseJavaTypePropertyBinding with a non-empty value; for example, alias DB1 with
  			  // a blank schema gives "DB1". before the table.
  			  theBinding = propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.dbAlias").getBinding();
  	          if (theBinding instanceof BaseJavaTypePropertyBinding) {
  	              if (((BaseJavaTypePropertyBinding) theBinding).getValue() != null && !((BaseJavaTypePropertyBinding) theBinding).getValue().equals("")) sb.append("\"").append(((BaseJavaTypePropertyBinding) theBinding).getValue())
  	                      .append("\".");
  	          }
  	          // add the optional schema/creator
  	          theBinding = propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.schema").getBinding();
  	          if (theBinding instanceof BaseJavaTypePropertyBinding) {
  	              if (((BaseJavaTypePropertyBinding) theBinding).getValue() != null && !((BaseJavaTypePropertyBinding) theBinding).getValue().equals("")) sb.append("\"").append(((BaseJavaTypePropertyBinding) theBinding).getValue())
  	                      .append("\".");
  	          }
  		  } else{
  			// Otherwise both datastore values are written as quoted, dot-terminated prefixes, so
  			// alias DB1 and creator SCH give "DB1"."SCH". ahead of the table.
  			sb.append("\"").append(aliasProperty).append("\".");
  			sb.append("\"").append(schemaProperty).append("\".");
  		  }
          // The table part comes from the policy's table property and is quoted, whichever source
          // supplied the qualifiers.
          sb.append("\"").append(buildString(null, propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.table"), false)).append("\"");
          
        }else{
	        try{
	  		// The non-distributed branch reads only a creator ID, under its own key, from the
	  		// datastore property map.
	  		EMap<String, String> mapPropertyValues = PolicyModelHelper.getMapPropertyValues(dsBinding.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePropertyMap");
	  		  schemaProperty = mapPropertyValues.get("com.ibm.optim.zos.lookup.creatorID" );
	  		  if (schemaProperty == null) schemaProperty = "";
	  	  }catch(Exception e){
	  	  }
	  	  // Without a creator, this falls back to the policy's dbAlias and schema properties,
	  	  // exactly as the distributed branch does.
	  	  if(schemaProperty.equals("")){
	  		  theBinding = propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.dbAlias").getBinding();
		        if (theBinding instanceof BaseJavaTypePropertyBinding) {
		            if (((BaseJavaTypePropertyBinding) theBinding).getValue() != null && !((BaseJavaTypePropertyBinding) theBinding).getValue().equals("")) sb.append("\"").append(((BaseJavaTypePropertyBinding) theBinding).getValue())
		                    .append("\".");
		        }
		        // add the optional schema/creator
		        theBinding = propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.schema").getBinding();
		        if (theBinding instanceof BaseJavaTypePropertyBinding) {
		            if (((BaseJavaTypePropertyBinding) theBinding).getValue() != null && !((BaseJavaTypePropertyBinding) theBinding).getValue().equals("")) sb.append("\"").append(((BaseJavaTypePropertyBinding) theBinding).getValue())
		                    .append("\".");
		        }
	  	  } else{
	  		// A creator from the datastore replaces both policy qualifiers, so no alias is
	  		// written.
	  		sb.append("\"").append(schemaProperty).append("\".");
	  	  }
		   sb.append("\"").append(buildString(null, propertyMap.get("com.ibm.nex.datatools.policy.ui.distributed.table"), false)).append("\"");
        }
        return sb.toString();
    }

    	public OptimDataSourceRepository getPreferenceService(){
    		// Supplies the repository that buildExpression asks for the distributed or z/OS lookup
    		// datastore policy.
    		return DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
    	}
}
