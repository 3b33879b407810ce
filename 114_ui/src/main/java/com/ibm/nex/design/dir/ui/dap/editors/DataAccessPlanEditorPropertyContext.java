/*
 * Property context behind the data access plan editor's selection sections: it wraps a
 * DataAccessPlanModelEntity and writes table items from the UI back into policy bindings. Variable
 * policy bindings are read from the entity once and cached as the "VARIABLE_POLICIES" list
 * property. getAvailableVariableNames, replaceOldDelimeter and getFormattedVariable build on that
 * cache. Each of updateSelectionPolicy, updateDataSampling and updateAccessDefinitonRelationships
 * rebuilds the bindings of one policy from the given items and replaces the earlier values.
 * setModelEntity has to be called before the variable lookups can read anything from the entity.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper2;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.design.dir.model.entity.DataAccessPlanModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.PolicyBindingListProperty;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.Status;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;

public class DataAccessPlanEditorPropertyContext extends PropertyContext implements SelectionSectionContext {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Source of the plan and of the variable bindings; null until setModelEntity is called.
	 */
	private DataAccessPlanModelEntity modelEntity;	
	
	/**
	 * Gets the variable Names available
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<String> getAvailableVariableNames(){
		// Each name is added twice, once as stored and once upper-cased, so "region" yields
		// "region" and "REGION".
		List<String> names = new ArrayList<String>();
		List<PolicyBinding> variables = getVariablePolicyBindings();
		for(PolicyBinding variable : variables){
			// A binding whose name cannot be read raises CoreException and is skipped without
			// logging.
			try {
				String name = PolicyModelHelper.getPropertyValue(variable.getPolicy(),
						"com.ibm.nex.core.models.policy.variableName"); //$NON-NLS-1$
				if(name != null && !name.isEmpty()){
					names.add(name);
					names.add(name.toUpperCase());
				}
				
			} catch (CoreException e) {
				
			}
		}
		return names;
	}
	
	/**
	 * Gets the DataAccessPlan wrapped by this property context
	 * @return the dataAccessPlan
	 */
	public DataAccessPlan getDataAccessPlan() {
		if (modelEntity != null) {
			return modelEntity.getModelEntity();
		}
		return null;
	}

	public String getDefaultVariableDelimeter(){
		// The first entry of VARIABLE_DELIMETERS is the default delimiter.
		return VARIABLE_DELIMETERS[0];
	}
	
	@SuppressWarnings("unchecked")
	public List<PolicyBinding> getVariablePolicyBindings() {
		// On the first call that finds an entity, its bindings are stored as a property, so later
		// calls return the same list without asking the entity again. A null result is not stored,
		// so the next call asks again.
		List<PolicyBinding> variablePolicies  = getListProperty("VARIABLE_POLICIES"); //$NON-NLS-1$
		if(variablePolicies==null && modelEntity!=null){
			variablePolicies=modelEntity.getVariablePolicyBindings();
			if(variablePolicies!=null){
				addProperty(new PolicyBindingListProperty("VARIABLE_POLICIES",variablePolicies)); //$NON-NLS-1$
			}
		}
		return variablePolicies;
	}
	
	/**
	 * Replace the old delimiter with variable format in the give selection criteria and return the new criteria
	 * @param selectionCriteria
	 * @return
	 */
	public String replaceOldDelimeter(String selectionCriteria, String delimeter){
		// Builds a character class from every known delimiter. For each variable name found in the
		// criteria, any single delimiter directly before that name is replaced with the given
		// delimiter. For example, with ":" and "$" as known delimiters, "ID = :REGION" and
		// delimiter "$" gives "ID = $REGION". Returns null for null or empty criteria, or when no
		// variable name occurs in them.
		if(selectionCriteria!=null && !selectionCriteria.isEmpty()){
			StringBuffer regexBuffer=new StringBuffer("[");
			for(String varDelimeter : VARIABLE_DELIMETERS){
				// The backslash makes "$" a literal character inside the regex class.
				if(varDelimeter.equals("$")){
					regexBuffer.append('\\');
				}
				regexBuffer.append(varDelimeter);
			}
			String result=selectionCriteria;
			boolean replaced=false;
			regexBuffer.append(']');
			List<String> availableVariableNames=getAvailableVariableNames();
			for(String variableName : availableVariableNames){
				// Presence is checked as a plain substring, so a name that appears without a
				// delimiter still sets replaced, and the text may come back unchanged.
				if(selectionCriteria.indexOf(variableName) < 0){
					continue;
				}
				replaced=true;
				StringBuffer variableRegex=new StringBuffer(regexBuffer);
				variableRegex.append(variableName);
				String regex = variableRegex.toString();
				String pattern="%s%s";
				// In a replaceAll replacement, "$" starts a group reference, so a "$" delimiter is
				// escaped to come out literally.
				if(delimeter.equals("$")){
					pattern="\\%s%s";
				}
				String target=String.format(pattern, delimeter,variableName);
				// Replacements are applied one after another on result, in the order the names
				// were collected.
				result = result.replaceAll(regex, target);
			}
			if(replaced){
				return result;	
			}
			else{
				return null;
			}
		}
		return null;
	}
	
	

	/**
	 * @return the modelEntity
	 */
	public DataAccessPlanModelEntity getModelEntity() {
		return modelEntity;
	}

	/**
	 * @param modelEntity
	 *            the modelEntity to set
	 */
	public void setModelEntity(DataAccessPlanModelEntity modelEntity) {
		this.modelEntity = modelEntity;
	}
	
	/**
	 * @param selectionPolicy the selection policy to update
	 * @param itemsList the list of items representing the policy
	 */
	public void updateSelectionPolicy(PolicyBinding selectionPolicy,
			List<StartRelatedTableItem> itemsList) {
		// Nothing is written for a null policy or a null or empty item list.
		if ((selectionPolicy == null) || (itemsList == null) || (itemsList.size() <= 0)) {
			return;
		}
		
		StartRelatedTableItem startEntity = null;
		List<StartRelatedTableItem> relatedItems = new ArrayList<StartRelatedTableItem>();
	    List<StartRelatedTableItem> referenceItems = new ArrayList<StartRelatedTableItem>();
	    List<Map.Entry<String, String>> entitiesFilterMap = new ArrayList<Map.Entry<String, String>>();
	    List<Map.Entry<String, String>> variableDelimiterMap = new ArrayList<Map.Entry<String, String>>();
	    
		// Type 0 marks the start entity, 1 a related entity and 2 a reference entity; if several
		// items have type 0, the last one wins. Items of any type still add their filter and
		// delimiter entries.
		for(StartRelatedTableItem item : itemsList){
			int itemType = item.getType();
			switch(itemType){
			case 0:
				startEntity = item;
				break;
			case 1:
				relatedItems.add(item);
				break;
			case 2:
				referenceItems.add(item);
				break;
			default:
			}
			String entityCriteria = item.getEntityCriteria();
			// Only non-empty criteria are kept, while any non-null delimiter is kept, even an
			// empty one.
			if (null != entityCriteria && !entityCriteria.isEmpty()) {
				entitiesFilterMap.add(ServiceModelHelper2.createStringToStringMapEntry(item.getThreePartName(), entityCriteria));
			}
			if(item.getVariableDelimiter()!=null){
				variableDelimiterMap.add(ServiceModelHelper2.createStringToStringMapEntry(item.getThreePartName(), item.getVariableDelimiter()));
			}
		}
		// Order the list by sequence
		if (relatedItems.size() > 1) {
			// Related entities are sorted by ascending sequence, so sequences 3, 1, 2 end up as 1,
			// 2, 3 in the related-entities binding.
			Collections.sort(relatedItems, new Comparator<Object>() {
				@Override
				public int compare(Object o1, Object o2) {
					if (o1 instanceof StartRelatedTableItem && o2 instanceof StartRelatedTableItem) {
						return ((StartRelatedTableItem)o1).getSequence() - ((StartRelatedTableItem)o2).getSequence();
					}
					return 0;
				}
			});		
		}
		if (selectionPolicy != null) {
			Policy policy;
			try {
				policy = selectionPolicy.getPolicy();
				PolicyProperty startEntityProperty = PolicyModelHelper.getInputProperty(policy,
						"com.ibm.nex.core.models.policy.startEntity"); //$NON-NLS-1$
				// With no start item, the start entity is bound to an empty path.
				if (startEntity != null) {
					startEntityProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.MODEL_PATH, startEntity.getThreePartName()));
				} else {
					startEntityProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.MODEL_PATH, ""));//$NON-NLS-1$
				}
				PolicyProperty relateEntities =  PolicyModelHelper.getInputProperty(policy,
						"com.ibm.nex.core.models.policy.relatedEntities"); //$NON-NLS-1$
				// The related and reference properties are written only if the policy defines
				// them. The filter and delimiter properties below are used without that check.
				if (relateEntities != null) {
					List<String> relatedPaths = new ArrayList<String>();
					for(StartRelatedTableItem relatedItem : relatedItems) {
						relatedPaths.add(relatedItem.getThreePartName());
					}
					relateEntities.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.MODEL_PATH,  relatedPaths));
				}
				PolicyProperty referencedEntities =  PolicyModelHelper.getInputProperty(policy,
						"com.ibm.nex.core.models.policy.referenceEntities"); //$NON-NLS-1$
				if (referencedEntities != null) {
					List<String> referencePaths = new ArrayList<String>();
					for(StartRelatedTableItem referenceItem : referenceItems) {
						referencePaths.add(referenceItem.getThreePartName());
					}
					referencedEntities.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.MODEL_PATH,  referencePaths));
				}
				PolicyProperty customerFilterMap = PolicyModelHelper.getInputProperty(policy,
						"com.ibm.nex.core.models.policy.entityCustomFilters"); //$NON-NLS-1$
				customerFilterMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.MODEL_PATH, entitiesFilterMap));
				PolicyProperty variableDelimiterMapProperty = PolicyModelHelper.getInputProperty(policy,
						"com.ibm.nex.core.models.policy.variableDelimeter");
				variableDelimiterMapProperty.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.MODEL_PATH, variableDelimiterMap));
				
			} catch (Exception e) {
				// Any failure is logged, and bindings already set before the failure stay in
				// place.
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
			}			
		}
	}
	
	/**
	 * Update the data sampling policy
	 * @param dataSampling the data sampling policyBinding to update
	 * @param itemsList the items used to build the updated data sampling policy
	 */
	public void updateDataSampling(PolicyBinding dataSampling,	List<StartRelatedTableItem> itemsList) {

		// An empty list is accepted here, but because the properties are set inside the loop, it
		// leaves the policy untouched.
		if ((dataSampling == null) || (itemsList == null)) {
			return;
		}
		List<Map.Entry<String, String>> samplingMap = new ArrayList<Map.Entry<String, String>>();
		List<Map.Entry<String, String>> rowLimitMap = new ArrayList<Map.Entry<String, String>>();
		PolicyProperty samplingMapProp;
		PolicyProperty rowLimitMapProp;

	    // Every item adds an entry to both maps, using an empty string when it has no value. For
	    // example, an item with every-Nth 10 and no row limit adds (name, "10") and (name, "").
	    for(StartRelatedTableItem item : itemsList) {
	    	if (null != item.getEveryNth()) {
	    		samplingMap.add(ServiceModelHelper2.createStringToStringMapEntry(item.getThreePartName(), item.getEveryNth().toString()));
	    	} else {
	    		samplingMap.add(ServiceModelHelper2.createStringToStringMapEntry(item.getThreePartName(), "")); //$NON-NLS-1$
	    	}
	    	if (null != item.getRowLimit()) {
				rowLimitMap.add(ServiceModelHelper2.createStringToStringMapEntry(item.getThreePartName(), item.getRowLimit().toString()));
			} else {
				rowLimitMap.add(ServiceModelHelper2.createStringToStringMapEntry(item.getThreePartName(), "")); //$NON-NLS-1$
			}
	    	// Both properties are rebound on each pass with the growing maps, so after the last
	    	// item they hold entries for all items.
	    	samplingMapProp = PolicyModelHelper.getProperty(dataSampling.getPolicy(),
		    		 "com.ibm.nex.core.models.policy.entitySamplingRateProperty"); //$NON-NLS-1$
				samplingMapProp.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.MODEL_PATH, samplingMap));
				rowLimitMapProp = PolicyModelHelper.getProperty(dataSampling.getPolicy(),
		    		 "com.ibm.nex.core.models.policy.entityRowLimitProperty"); //$NON-NLS-1$
				rowLimitMapProp.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.MODEL_PATH, rowLimitMap));
	    }
	}
	
	public void updateAccessDefinitonRelationships(PolicyBinding selectionPolicy, List<RelationshipTableItem> relationships){
		if (selectionPolicy == null || relationships == null) {
			return;
		}
		List<String> relationshipNames = new ArrayList<>();
		PolicyProperty optimRelationships = PolicyModelHelper.getProperty(selectionPolicy.getPolicy(),
				"com.ibm.nex.core.models.policy.optimRelationships"); //$NON-NLS-1$
		if (optimRelationships != null) {
			// Existing AccessDefinitionRelationship extensions are removed first, so the property
			// ends up holding only the relationships passed in. If the policy has no such
			// property, nothing changes.
			List<AccessDefinitionRelationship> objectExtensions = AnnotationHelper.getObjectExtensionsByType(optimRelationships, AccessDefinitionRelationship.class);
			optimRelationships.getExtensions().removeAll(objectExtensions);
			for(RelationshipTableItem relationship : relationships){
				// An item without a relationship value has nothing to store and is skipped.
				if (relationship.getRelationship() == null) {
					continue;
				}
				// Names are collected in item order and become the property's list binding.
				relationshipNames.add(relationship.getName());
				
				if(relationship.getParentItem()!=null){
					relationship.getRelationship().setParentTableName(relationship.getParentItem().getThreePartName());
				}
				if(relationship.getChildItem()!=null){
					relationship.getRelationship().setChildTableName(relationship.getChildItem().getThreePartName());
				}
				if (null != relationship.getRelationship()) {
					// Saving turns NEW_KNOWN into KNOWN and NEW_UNKNOWN into UNKNOWN; any other
					// status is kept.
					if (relationship.getRelationship().getStatus() == Status.NEW_KNOWN) {
						relationship.getRelationship().setStatus(Status.KNOWN);
					} else if (relationship.getRelationship().getStatus() == Status.NEW_UNKNOWN) {
						relationship.getRelationship().setStatus(Status.UNKNOWN);
					}
				}
				AnnotationHelper.addObjectExtension(optimRelationships, relationship.getRelationship());
			}
			optimRelationships.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.MODEL_PATH, relationshipNames));
		}
	}
	
	/**
	 * Get the formatted variables string.
	 * @param variablePolicy
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public String getFormattedVariable(PolicyBinding variablePolicy){
		// If a name exists and no "VARIABLE_DELIMETER" property is set, returns a space, the
		// default delimiter and the name. If that property is set, returns the bare name. A null
		// or empty name still gets the space and default delimiter, and a null name is formatted
		// as the text "null". A CoreException gives "".
		try {
			String name = PolicyModelHelper.getPropertyValue(variablePolicy.getPolicy(),
					"com.ibm.nex.core.models.policy.variableName"); //$NON-NLS-1$
			if(name != null && !name.isEmpty()){
				String delimeter =getStringProperty("VARIABLE_DELIMETER"); //$NON-NLS-1$
				if(delimeter==null){
					delimeter=getDefaultVariableDelimeter();
					return String.format(" %s%s", delimeter,name);
				}
				else{
					return name;
				}
			}
			else{
				String delimeter =getDefaultVariableDelimeter();
				return String.format(" %s%s", delimeter,name); //$NON-NLS-1$;
			}
		} catch (CoreException e) {
			return "";
		}
	}
}
