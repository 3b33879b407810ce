package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Performs a lookup masking function. Takes as input a map of binding paths to
 * lookup keys and a lookup data map of keys to substitute values. For each
 * bound item present in the current record, finds the substitute value and
 * replaces the original with the substitute in the record.
 * 
 */
public class LookupMaskAction
extends AbstractMaskAction {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";
	public final static String LOOKUP_BINDINGS_PARAM_NAME = "com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty";

	public final static String LOOKUP_DATA_MAP_PARAM_NAME = "com.ibm.nex.core.models.policy.lookupDataMapProperty";

	protected Parameter lookupBindingsParameter = null;
	protected Map<String, String> lookupBindings = null;
	protected Parameter lookupRecordsetParameter = null;
	protected int processedRowCount = 0;

	public LookupMaskAction() {
		super();

		// A lookup masking jobs requires that the lookup bindings and lookup
		// record set be passed in as parameters ...
		lookupBindingsParameter = DefaultParameter.getInstance(LookupMaskAction.LOOKUP_BINDINGS_PARAM_NAME,
				Map.class, Messages.getString("LookupMaskAction.lookupBindings"));

		lookupRecordsetParameter = DefaultParameter.getInstance(LookupMaskAction.LOOKUP_DATA_MAP_PARAM_NAME,
				Map.class, Messages.getString("LookupMaskAction.lookupRecordset"));

		// For a lookup masking action, we need to remove the input and output
		// entity parameters that previously
		// were defined by the parent action class ...
		this.requiredInputParameters.remove(DefaultParameter.getInstance(
				"com.ibm.nex.core.models.policy.outputEntity", String.class));
		this.possibleInputParameters.remove(DefaultParameter.getInstance(
				"com.ibm.nex.core.models.policy.outputEntity", String.class));

		this.possibleInputParameters.remove(DefaultParameter.getInstance(
				"com.ibm.nex.core.models.policy.inputEntity", String.class));
		this.possibleInputParameters.remove(DefaultParameter.getInstance(
				"com.ibm.nex.core.models.policy.inputDataEntity", String.class));
		this.possibleInputParameters.remove(DefaultParameter.getInstance(
				"com.ibm.nex.core.models.policy.outputDataEntity", String.class));

		// Add in some parameter definitions specific to
		// this action instance.
		this.requiredInputParameters.add(lookupBindingsParameter);
		// Both lookup maps are required, yet doAction still guards against a null data map at run
		// time.
		this.requiredInputParameters.add(lookupRecordsetParameter);
		this.possibleInputParameters.add(lookupBindingsParameter);
		this.possibleInputParameters.add(lookupRecordsetParameter);

	}

	@Override
	public boolean doAction(OperationContext operationContext)
			throws ActionException {
		entering(this.getClass(), "doAction");

		List<String> attributeNames = new ArrayList<String>();
		// lookupBindings is set only by a successful setUpAction and cleared by tearDownAction, so
		// doAction must run between the two or this line throws a NullPointerException.
		attributeNames.addAll(lookupBindings.keySet());
		configureDataFieldSizes(operationContext, attributeNames);

		Record currentRecord = operationContext.getCurrentRecord();

		// The input record cannot be null ...
		if (currentRecord == null) {
			error(this.getClass().getCanonicalName()
					+ ".doAction(): Input record is null.");
			// This check comes after the field sizes are configured, so configureDataFieldSizes
			// runs even for a null record.
			throw new ActionException(4723, null,
					"Input record set is null.");
		}

		// Increment our count of rows of data processed.
		processedRowCount++;

		// Get a set of the item names from the input data record.
		Set<String> itemNameSet = new HashSet<String>();
		try {
			// Bindings are matched against this set, so a binding whose trimmed name is not an
			// item of the record is silently skipped.
			itemNameSet.addAll(Arrays.asList(currentRecord.getItemNames()));
		} catch (DatastoreException ex) {
			error(this.getClass().getCanonicalName()
					+ ".doAction(): Problem obtaining item names from input record set : "
					+ ex.getMessage());
			throw new ActionException(4728, null, "Problem obtaining item names from input record set : ",
					ex);
		}
		
        // Get the lookup data map input parameter.
        Map<String, Object> lookupDataMap = (Map<String, Object>) getInputParameterValue(lookupRecordsetParameter);
        
        // Null check lookupDataMap, nothing to do if it is ...
        if (lookupDataMap == null) {
        	error(this.getClass().getCanonicalName()
					+ ".doAction(): Lookup data map is null.");
			// A missing lookup data map is logged but is not fatal. The record passes through
			// unchanged and processing continues with the next row.
			exiting(getClass(), "doAction -- lookupDataMap was null");
			return true;
        }
		
        // This method works in two stages: first, find the values that map to
        // the columns indicated by the user. Then substitute the mapped values
        // for the original values in the current record.
		Map<String, String> inputValuesMap = new HashMap<String,String>();
        Map<String, Object> outputValuesMap = new HashMap<String, Object>();
        
		for (Map.Entry<String, String> entry : lookupBindings.entrySet()) {
        	String fullEntryPath = entry.getKey();
             // The binding key is a full path, but the record is probed by its trimmed item name.
             // The full path is still what keys the input and output maps below.
             String inputItemName = trimBindingPath(fullEntryPath);
             if (itemNameSet.contains(inputItemName)) {
                try {

                   // Get the original value from the input record set using the
                   // ItemName
                   String inputValue = currentRecord.getItem(
                         inputItemName, String.class);

                   // Items that fail the preservation check get no entry in either map, so they
                   // are never looked up and their original record value stays in place.
                   if (checkPreservationOptions(inputItemName, inputValue)) { 
                   
                      // Use the binding's lookup key to get the corresponding
                      // output value from the lookupDataMap.
                      Object lookupOutputValue = lookupDataMap.get(entry.getValue());

                      // We now will populate the input and output maps.
                      // Those two map instances will be passed on and worked with in
                      // support of whitespace and length preservation.
                      inputValuesMap.put(fullEntryPath, inputValue);
                      outputValuesMap.put(fullEntryPath, lookupOutputValue);
                   
                   } // End if (checkPreservationOptions(inputItemName,
                  // inputValue)).
                } catch (DatastoreException ex) {
                   error(this.getClass().getCanonicalName()
                         + ".doAction(): Problem manipulating input/lookup record set(s) : "
                         + ex.getMessage());
                   throw new ActionException(4729, null, 
                                             "Problem manipulating input/lookup record set(s) : ", ex);
                }
             } // End if (itemNameSet.contains(inputItemName)
          } // End for (Map.Entry<String, String> entry : lookupBindings.entrySet()).
          
          // processedRowCount is passed so the multi-value truncation step knows which row it is
          // handling. The count was raised before this point, so the first record is row 1.
          Map<String, Object> replacementValueMap = processMultiValuesTruncation(
                inputValuesMap, outputValuesMap, processedRowCount, currentRecord);
          
          // If we have an available replacement value for the item name,
          // write the new name/value to the working current record.
          if (replacementValueMap != null) {
             // Keys of this map are the binding paths already trimmed to item names by
             // processMultiValuesTruncation, so each one is written straight back with setItem.
             for (String itemName : replacementValueMap.keySet()) {
                Object replacementValue = replacementValueMap.get(itemName);
                
                // If the value is the skip value, we will not write it.
                if ((replacementValue != null) 
                   && (replacementValue.equals("__Truncation_Skip_Column__"))) {
                   // The skip marker means the truncation step chose to leave this column alone,
                   // so the record keeps its original value.
                   continue;
                }
                
                try {
                   currentRecord.setItem(itemName, replacementValue);
                } catch (DatastoreException ex) {
                   error(this.getClass().getCanonicalName()
                         + ".doAction(): Problem manipulating input/lookup record set(s) : "
                         + ex.getMessage());
                   throw new ActionException(4729, null, 
                                             "Problem manipulating input/lookup record set(s) : ", ex);
                }
             } // for (String itemName : replacementValueMap.keySet())
          } // End if (replacementValueMap != null)
          
        
		

		exiting(this.getClass(), "doAction");
		return true;
	}
	
	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor) 
	throws ActionException {
		entering(this.getClass(), "setUpAction");
		
		// Stash away our action descriptor.
		this.setActionDescriptor(actionDescriptor);

		try {
			// Extract the lookup binding map from ourselves ...
			Map<String, String> lookupBindingsMap = (Map<String, String>) getInputParameterValue(lookupBindingsParameter);
			
			// An empty bindings map fails setup just like a missing one, because doAction would
			// have nothing to mask.
			if (lookupBindingsMap == null || lookupBindingsMap.isEmpty()) {
				error(this.getClass().getCanonicalName()
						+ ".setUpAction(): Lookup bindings map is either NULL or empty.");
				return false;
			} else {
				// Looks good, stash it away ...
				lookupBindings = lookupBindingsMap;
			}

		} catch (Exception ex) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): While setting lookup bindings, caught exception: ."
					+ ex.getMessage());
			return false;
		}

		// If a class name for a data mask context instance is available, we
		// need to instantiate the instance and stash it as a member.
		String dataMaskContextClassName = (String) getInputParameterValue("com.ibm.nex.mask.datamaskcontext");
	   // The context class is optional. A null or empty name leaves dataMaskContext as it was.
	   if ((dataMaskContextClassName != null) && (dataMaskContextClassName.length() > 0)) {
	      // Instantiate the context instance and stash it away.
	      try {
	         @SuppressWarnings("unchecked")
	         Class<? extends DataMaskContext> clazz = (Class<? extends DataMaskContext>) Class.forName(dataMaskContextClassName);
	         // The named class must have an accessible no-argument constructor. Any reflection
	         // failure surfaces as ActionException 4730.
	         dataMaskContext = (DataMaskContext) clazz.newInstance();
	      } catch (Exception ex) {
	         throw new ActionException(4730,
	               new String[]{this.getClass().getCanonicalName()}, 
	               "Error occurred setting context on " + this.getClass().getCanonicalName(),
	               ex);
	      } // End inner try
	   } // End if ((dataMaskContextClassName != null) && ...)
		
		//Set up original value preservation options
		if (!setUpValuePreservationOptions(actionDescriptor)) {
			return false;
		}
		
		// Initialize our instance as to whether we will skip columns with multi-value errors or truncate the values.
		configureSkipOrTruncateBehavior();

		exiting(this.getClass(), "setUpAction");
		return true;
	}

	@Override
	public boolean tearDownAction(OperationContext operationContext)
			throws ActionException {
		entering(this.getClass(), "tearDownAction");
		
		// The row count and bindings are reset here so a later setUp and doAction cycle starts
		// from row zero with freshly read bindings.
		processedRowCount = 0;
		lookupBindings = null;

		if (!super.tearDownAction(operationContext)) {
			return false;
		}
		

		exiting(this.getClass(), "tearDownAction");
		return true;
	}

}
