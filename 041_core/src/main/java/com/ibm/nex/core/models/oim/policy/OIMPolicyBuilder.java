package com.ibm.nex.core.models.oim.policy;

import com.ibm.nex.core.models.ModelListBuilder;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;
import java.util.Map;

/**
 * A builder that constructs PolicyBinding elements.
 * 
 * @param <O>
 *            The type of OIM object that triggers this builder
 */
public interface OIMPolicyBuilder<O extends OIMObject> extends
		ModelListBuilder<PolicyBinding> {

	/**
	 * Get the context for this OIMPolicyBuilder
	 * 
	 * @return An OIMPolicyBuilderContext for this OIMPolicyBuilder.
	 */
	public OIMPolicyBuilderContext getContext();

	/**
	 * Set the context for this OIMPolicyBuilder
	 * 
	 * @param context
	 *            The new context for this OIMPolicyBuilder
	 */
	public void setContext(OIMPolicyBuilderContext context);

	/**
	 * Get the type of the OIM Object that triggers this OIMPolicyBuilder.
	 * 
	 * @return The <O> type associated with this builder
	 */
	public Class<O> getOIMTriggerType();

	/**
	 * Get the input trigger for this OIMPolicyBuilder.
	 * 
	 * @return The input trigger for this OIMPolicyBuilder.
	 */
	public OIMObject getTriggerOIMObject();

	/**
	 * Set the input trigger for this OIMPolicyBuilder.
	 * 
	 * @param s
	 *            The input trigger for this OIMPolicyBuilder.
	 */
	public void setTriggerOIMObject(OIMObject s);

	/**
	 * Set the Data Set to schema map for this OIMPolicyBuilder.
	 * 
	 * @param dsAliasToSchemaMap
	 */
	public void setDsAliasToSchemaMap(Map<String, List<String>> dsAliasToSchemaMap);

	/**
	 * Get the Data Set to schema map for this OIMPolicyBuilder.
	 * 
	 * @return map (Data Set Name, Schema Names)
	 */
	public Map<String, List<String>> getDsAliasToSchemaMap();

	/**
	 * Set the model root path for this OIMPolicyBuilder.
	 * 
	 * @param modelPath
	 */
	public void setModelPath(String modelPath);

	/**
	 * Get the model root path for this OIMPolicyBuilder.
	 * 
	 * @return the model root path
	 */
	public String getModelPath();

	/**
	 * Get the file ODS name
	 * 
	 * @return file ODS name.
	 */
	public String getFileODSName();

	/**
	 * @param fileODSName
	 *            the fileODSName to set
	 */
	public void setFileODSName(String fileODSName);
}
