package com.ibm.nex.executor.component;

/**
 * Keys used to exchange data between operations that are chained
 * in a pipeline.
 * 
 */
public interface OperationPipelineConstants
{
	/**
	 * Describes a "pipeline" record, which is a list of values ordered per the
	 * current context.
	 */
	public static final String PIPELINE_RECORD                = "pipeline.record";           //$NON-NLS-1$

	/**
	 * An object representing the "context" of the pipeline.
	 * 
	 */
	public static final String PIPELINE_IN_CONTEXT    		  =	"pipeline.in.context";		//$NON-NLS-1$

	/**
	 * A location to look in the operation context for an entity mapping that defines the mapping between data
	 * and attributes of an entity.
	 * 
	 */
	public static final String PIPELINE_IN_ENTITY_MAP         = "pipeline.in.entity.mapping"; //$NON-NLS-1$

	/**
	 * An object representing the "context" of the pipeline.
	 * 
	 */
	public static final String PIPELINE_OUT_CONTEXT   		  =	"pipeline.out.context";		//$NON-NLS-1$

	/**
	 * A location to look in the context for an entity mapping that defines the mapping between data
	 * and attributes.
	 * 
	 */
	public static final String PIPELINE_OUT_ENTITY_MAP        = "pipeline.out.entity.mapping"; 	//$NON-NLS-1$

	/**
	 * A location to look for a filter that filters what should and should not be 
	 * put into a record set.
	 * 
	 */
	public static final String PIPELINE_RECORD_FILTER         = "pipeline.filter"; //$NON-NLS-1$

	/**
	 * A location to look for the propagation manager that is 
	 * any object used to conform to pipeline contracts.
	 * 
	 */
	public static final String PIPELINE_PROPAGATION_MANAGER   = "pipeline.propagation.manager"; //$NON-NLS-1$
}
