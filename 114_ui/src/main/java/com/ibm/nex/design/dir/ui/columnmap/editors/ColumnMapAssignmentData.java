package com.ibm.nex.design.dir.ui.columnmap.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.policy.AttributePolicyLabelProvider;
import com.ibm.nex.design.dir.ui.util.ColumnMapDataTypeValidator;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * The object that contains all the data representing a column map assignment
 */
public class ColumnMapAssignmentData {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	private ColumnMapEntryAssignment columnAssignment;

	private String sourceAttributeName = null;
	
	private String targetAttributeName = null;
	
	private String sourceAttributeDataType = null;
	
	private String targetAttributeDataType = null;
	
	/**
	 * A new assignment counts as unused until a source or policy is applied.
	 */
	private ColumnMapAssignmentStatusType status = ColumnMapAssignmentStatusType.NotUsed;
	
	private String expressionName = null;
	
	private PolicyBinding policy;
	
	private PolicyBindingNode policyBindingNode;

	/**
	 * Starts empty; updateColumnMapAssignmentStatus clears and refills it on each recompute.
	 */
	private List<String> errorMessages = new ArrayList<String>();
	
	private List<String> warningMessages = new ArrayList<String>();
	
	/**
	 * When true, an unmapped source adds a required column warning during the status update.
	 */
	private boolean isTargetMappingRequired = false;
	
	/**
	 * Constructor initializes with blank values
	 */
	public ColumnMapAssignmentData()
	{		
	}
	
	/**
	 * Constructor that takes the source attribute name, target attribute name, source data type, target data type,
	 * and the status type
	 * 
	 * @param sourceAttributeName
	 * @param targetAttributeName
	 * @param sourceColumnDataType
	 * @param targetColumnDataType
	 * @param status
	 */
	public ColumnMapAssignmentData( String sourceAttributeName,
											  String targetAttributeName,
											  String sourceColumnDataType,
											  String targetColumnDataType,
											  ColumnMapAssignmentStatusType status )
	{
		this.sourceAttributeName = sourceAttributeName;
		this.targetAttributeName = targetAttributeName;
		this.sourceAttributeDataType = sourceColumnDataType;
		this.targetAttributeDataType = targetColumnDataType;
		this.status = status;
	}

	/**
	 * Sets the column assignment data
	 */
	public void setColumnAssignment( ColumnMapEntryAssignment columnAssignment )
	{
		this.columnAssignment = columnAssignment;
	}
	
	/**
	 * @return gets the column assignment data
	 */
	public ColumnMapEntryAssignment getColumnAssignment()
	{
		return columnAssignment;
	}

	/**
	 * Gets the source attribute data type
	 * @return
	 */
	public String getSourceAttributeDataType() {

		// "None" is reported as no type, so callers see null for both a missing and a "None" type.
		if( sourceAttributeDataType != null && !sourceAttributeDataType.equals("None") ) //$NON-NLS-1$
		{
			return this.sourceAttributeDataType;			
		}
		
		return null;
	}

	/**
	 * Sets the target attribute data type
	 * @param targetAttributeDatatype
	 */
	public void setTargetAttributeDataType(String targetAttributeDatatype) {
		this.targetAttributeDataType = targetAttributeDatatype;
	}

	/**
	 * Gets the target attribute data type
	 * @return
	 */
	public String getTargetAttributeDataType() {
		return this.targetAttributeDataType;
	}

	/**
	 * Sets the column assignment status type
	 * @param status
	 */
	public void setStatus(ColumnMapAssignmentStatusType status) {
		this.status = status;
	}

	/**
	 * Gets the column assignment status type
	 * @return
	 */
	public ColumnMapAssignmentStatusType getStatus() {
		return this.status;
	}

	/**
	 * Sets the expression name 
	 * @param expressionName
	 */
	public void setExpressionName( String expressionName)
	{
		this.expressionName = expressionName;
	}

	/**
	 * Gets the expression name  
	 * @return
	 */
	public String getExpressionName()
	{
		return this.expressionName;
	}

	/**
	 * Sets the policy binding object
	 * @param policyBinding
	 */
	public void setPolicy( PolicyBinding policyBinding )
	{
		this.policy = policyBinding;
		
		if ( this.policy != null )
		{
			// The expression name is taken from the policy label before the status is recomputed,
			// so both reflect the new binding.
			this.expressionName = getPolicyName();
			updateColumnMapAssignmentStatus();
		}
		else
		{
			// Clearing the policy clears only the expression name; the status is left as it was
			// until the next update.
			this.expressionName = null;
		}
	}
	
	/**
	 * Gets the policy binding object
	 * @return
	 */
	public PolicyBinding getPolicy()
	{
		return this.policy;
	}

	/**
	 * Sets the policy binding node for this assignment
	 * @param policyBindingNode
	 */
	public void setPolicyBindingNode( PolicyBindingNode policyBindingNode )
	{
		this.policyBindingNode = policyBindingNode;
	}
	/**
	 * Gets the policy binding node for this assignment
	 * @return
	 */
	public PolicyBindingNode getPolicyBindingNode()
	{
		return this.policyBindingNode;
	}
	
	/**
	 * Checks if the source data type can be converted to the target data type
	 * 
	 * @param sourceDataType
	 * @param targetDataType
	 * @return
	 */
	public static ColumnMapAssignmentStatusType isCompatible( String sourceDataType,
											 	  			  String targetDataType )
	{
		// Starts as incompatible, so a target type that matches none of the families below, or an
		// interval type, returns IncompatibleColumns.
		ColumnMapAssignmentStatusType status = ColumnMapAssignmentStatusType.IncompatibleColumns;
		
		// Both types are required; null input throws rather than returning a status.
		if( sourceDataType == null || targetDataType == null )
		{
			throw new IllegalArgumentException( "sourceDatatype or targetDataType are null" ); //$NON-NLS-1$
		}
		
		// A source type of "None" counts as Mapped whatever the target is; the status update later
		// adds a warning for this case.
		if( sourceDataType.equals("None") ) //$NON-NLS-1$
		{
			return ColumnMapAssignmentStatusType.Mapped;
		}
		
		//Target Character Data Type
		if( ColumnMapDataTypeValidator.isCharacterDataType( targetDataType ))
		{
			if( ColumnMapDataTypeValidator.isCharacterDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isNumericDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isBinaryDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isDateTimeDataType( sourceDataType ) )
			{
				status = ColumnMapAssignmentStatusType.Mapped;
			}
		}
		//Target Numeric Data Type
		else if( ColumnMapDataTypeValidator.isNumericDataType( targetDataType ) )
		{
			if( ColumnMapDataTypeValidator.isCharacterDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isNumericDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isBinaryDataType( sourceDataType )  )
			{
				status = ColumnMapAssignmentStatusType.Mapped;
			}

		}
		//Target Date data type
		else if( ColumnMapDataTypeValidator.isDateDataType( targetDataType ) )
		{
			if( ColumnMapDataTypeValidator.isDateDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isDateTimeDataType( sourceDataType ) )
			{
				status = ColumnMapAssignmentStatusType.Mapped;
			}
			
		}
		//DateTime data type
		else if( ColumnMapDataTypeValidator.isDateTimeDataType( targetDataType ) )
		{
			if( ColumnMapDataTypeValidator.isDateDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isDateTimeDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isTimeDataType( sourceDataType ) )
			{
				status = ColumnMapAssignmentStatusType.Mapped;
			}
		}
		//Time data type
		else if( ColumnMapDataTypeValidator.isTimeDataType( targetDataType ) )
		{
			if( ColumnMapDataTypeValidator.isTimeDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isDateTimeDataType( sourceDataType ))
			{
				status = ColumnMapAssignmentStatusType.Mapped;
			}
		}
		//Binary Data Type
		else if( ColumnMapDataTypeValidator.isBinaryDataType( targetDataType ) )
		{
			if( ColumnMapDataTypeValidator.isCharacterDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isNumericDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isBinaryDataType( sourceDataType ) )
			{
				status = ColumnMapAssignmentStatusType.Mapped;
			}
		}
		//Boolean Data Type
		else if( ColumnMapDataTypeValidator.isBooleanDataType( targetDataType ) )
		{
			if( ColumnMapDataTypeValidator.isCharacterDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isNumericDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isBinaryDataType( sourceDataType ) ||
				ColumnMapDataTypeValidator.isBooleanDataType( sourceDataType ))
			{
				status = ColumnMapAssignmentStatusType.Mapped;
			}			
		}
		//Target Interval Data Type stays incompatible
		else if( ColumnMapDataTypeValidator.isIntervalDataType( targetDataType))
		{
			
		}
		
		
		return status;
	}

	/**
	 * Sets the error messages associated with the column assignment
	 * @param errorMessages
	 */
	public void setErrorMessages(List<String> errorMessages) {
		this.errorMessages = errorMessages;
	}

	/**
	 * Gets the error messages associated with the column assignment
	 * @return
	 */
	public List<String> getErrorMessages() {
		return errorMessages;
	}
	
	/**
	 * Updates the source attribute name and source attribute datatype
	 * 
	 * @param attributeName
	 * @param attributeDatatype
	 */
	public void updateSourceAttributeNameAndType( String attributeName,
												  String attributeDatatype )
	{
		this.sourceAttributeName = attributeName;
		this.sourceAttributeDataType = attributeDatatype;
		// Setting the source always rewrites the model's left side and recomputes the status.
		updateColumnMapAssignment();
	}
	/**
	 * Gets the source attribute name
	 * @return
	 */
	public String getSourceAttributeName() {
		
		// The NOT_SPECIFIED marker is reported as null, so callers never see the placeholder as a
		// column name.
		if( this.sourceAttributeName != null && this.sourceAttributeName.equals( ColumnMapEditorConstants.NOT_SPECIFIED ) )
		{
			return null;
		}
		else
		{
			return sourceAttributeName;
		}
	}

	/**
	 * Sets the target attribute name
	 * @param targetAttributeName
	 */
	public void setTargetAttributeName(String targetAttributeName) {
		this.targetAttributeName = targetAttributeName;		
	}

	/**
	 * Gets the target attribute name
	 * @return
	 */
	public String getTargetAttributeName() {
		return targetAttributeName;
	}

	/**
	 * Sets whether a mapping is required for the target attribute
	 * @param isTargetMappingRequired
	 */
	public void setTargetMappingRequired( boolean isTargetMappingRequired )
	{
		this.isTargetMappingRequired = isTargetMappingRequired;
	}

	/**
	 * Returns whether a mapping is required for the target attribute
	 * @return
	 */
	public boolean isTargetMappingRequired()
	{
		return this.isTargetMappingRequired;
	}
	
	/**
	 * Sets the warning messages for this column assignment 
	 * @param warningMessages
	 */
	public void setWarningMessages(List<String> warningMessages) {
		this.warningMessages = warningMessages;
	}

	/**
	 * Gets the warning messages for this column assignment
	 * @return
	 */
	public List<String> getWarningMessages() {
		return warningMessages;
	}
	
	/**
	 * Gets the policy name from the attached policy if it is not null
	 * @return
	 */
	private String getPolicyName()
	{
		PolicyBinding policyBinding = getPolicy();
		
		if( policyBinding == null )
		{
			return null;
		}
		
		// The expression name shown for a policy is its display label.
		return AttributePolicyLabelProvider.getPolicyLabel(policyBinding);
	}
	
	/**
	 * Updates the column map assignment object when the source column changes
	 */
	private void updateColumnMapAssignment()
	{
		// Called after the source name or type changes, so the assignment model and the status
		// stay in step.
		if ( ( this.sourceAttributeName != null ) && ( this.policy == null) )
		{
			// Requires setColumnAssignment to have been called first. The left side gets the
			// source name only while no policy is attached; otherwise it is written as
			// NOT_SPECIFIED.
			this.columnAssignment.setLeft( this.sourceAttributeName );			
		}
		else
		{
			this.columnAssignment.setLeft( ColumnMapEditorConstants.NOT_SPECIFIED );
		}
		
		// Recomputing here also clears and rebuilds the error and warning lists.
		updateColumnMapAssignmentStatus();
	}

	/**
	 * Updates the status type if a policy is attached to this column mapping entry assignment
	 * @param policy
	 */
	private void updatePolicyStatusType( PolicyBinding policy)
	{
		//Set the status type
		this.status = ColumnMapAssignmentStatusType.ExpressionORFunction;
		
		//if policy is a CM or LUA Procedure, then set the status and check for propagation
		String policyId = policy.getPolicy().getId();

		// Policy kinds are told apart by exact id; any other id ends as FunctionApplied. The
		// ExpressionORFunction value set just above is always overwritten.
		if( policyId.equals("com.ibm.nex.core.models.oim.cmProcedurePolicy" )) //$NON-NLS-1$
		{
			status = ColumnMapAssignmentStatusType.CMProcedureDefined;
			
			String propagate = null;
			try
			{
				// Only the exact string "true" upgrades to the propagation status. A missing
				// property, an empty value or a CoreException leaves the plain procedure status.
				propagate = PolicyModelHelper.getPropertyValue( policy.getPolicy(), "com.ibm.nex.core.models.policy.luaProcedurePropagatesButton"); //$NON-NLS-1$
			}
			catch (CoreException e)
			{
				//PropagationButtonPolicy does not exist for older records. Log this.
				DesignDirectoryUI.getDefault().log(policyId, 
						"PropagationButtonPolicy does not exist for older records.", e); //$NON-NLS-1$
			}
			
			
			if( propagate  != null && !propagate.isEmpty() )
			{
				if( propagate.equals("true")) //$NON-NLS-1$
				{
					this.status = ColumnMapAssignmentStatusType.CMProcedureDefinedWithPropagation;
				}
			}
		}
		else if( policyId.equals( "com.ibm.nex.core.models.oim.luaProcedurePolicy" )) //$NON-NLS-1$
		{
			status = ColumnMapAssignmentStatusType.LUAProcedureApplied;
			
			String propagate = null;
			try
			{
				// Same propagation rule as for CM procedures, using the same property id.
				propagate = PolicyModelHelper.getPropertyValue( policy.getPolicy(), "com.ibm.nex.core.models.policy.luaProcedurePropagatesButton"); //$NON-NLS-1$
			}
			catch (CoreException e)
			{
				//PropagationButtonPolicy does not exist for older records. Log this.
				DesignDirectoryUI.getDefault().log(policyId, 
						"PropagationButtonPolicy does not exist for older records.", e); //$NON-NLS-1$
			}
			
			if( propagate  != null && !propagate.isEmpty() )
			{
				if( propagate.equals("true")) //$NON-NLS-1$
				{
					this.status = ColumnMapAssignmentStatusType.LUAProcedureAppliedWithPropagation;
				}
			}
		}
		else
		{
			//Not a procedure 
			status = ColumnMapAssignmentStatusType.FunctionApplied;
		}
}
	/**
	 * Updates the ColumnMapAssignmentStatus object when the source attribute changes or
	 * policy changes - 
	 * 
	 * Status
	 * 
	 * 1. If a policy is attached
	 * 	    => If CM Procedure => Status: CM Procedure Defined (With Propagation if the propagation property is "true")
	 * 	    => If LUA Procedure => Status: LUA Procedure Applied (With Propagation if the propagation property is "true")
	 * 	    => If other function => Status: Function Applied
	 * 2. If Source Attribute Name is empty => Status: Not Used
	 * 	  => If target attribute mapping is required => a required column warning is added
	 * 3. If Source Attribute Name is set 
	 * 	  => If Source Attribute Data Type == Target Attribute Data Type => Status: Equal when the names match, otherwise Mapped
	 *    => Otherwise the status is taken from the data type compatibility check
	 *    => If the data types are not compatible => Error: Incompatible source and target column data types
	 *    
	 */
	public void updateColumnMapAssignmentStatus()
	{
		//Clear warning and error messages
		warningMessages.clear();
		// Both lists are cleared on every recompute, so they hold only messages for the current
		// state. If a caller set its own lists, those lists are emptied.
		errorMessages.clear();
		
		//If policy != null, then get the policy status
		if( this.policy != null )
		{
			updatePolicyStatusType(policy);
		}
		else
		{			
			if( this.sourceAttributeName == null || this.sourceAttributeName.isEmpty() ||
				sourceAttributeName.equals( ColumnMapEditorConstants.NOT_SPECIFIED ) )
			{
				// An empty name or the NOT_SPECIFIED marker is normalised to null, and the type is
				// dropped with it, so later reads see an unmapped column.
				this.sourceAttributeName = null;
				this.sourceAttributeDataType = null;
				
				if( this.isTargetMappingRequired )
				{
					// The target name is put into the message text, for example a required column
					// "ID" gives a warning naming ID.
					warningMessages.add( MessageFormat.format( Messages.ColumnMapEditor_RequiredColumnWarning, 
							new Object[] {this.targetAttributeName} ));
				}
				
				this.status = ColumnMapAssignmentStatusType.NotUsed;
			}
			else
			{
				// Equal needs both the same name and the same type. The same type under a
				// different name is only Mapped, and a differing type defers to isCompatible.
				// A missing source type counts as Mapped and gets a warning below.
				if( sourceAttributeDataType == null )
				{
					this.status = ColumnMapAssignmentStatusType.Mapped;
				}
				else if( sourceAttributeName.equals(targetAttributeName))
				{
					if( sourceAttributeDataType.equals(targetAttributeDataType))
					{
						this.status = ColumnMapAssignmentStatusType.Equal;
					}
					else
					{
						this.status = isCompatible(sourceAttributeDataType, targetAttributeDataType);
					}
				}
				else
				{
					if( sourceAttributeDataType.equals(targetAttributeDataType) )
					{
						this.status = ColumnMapAssignmentStatusType.Mapped;	
					}
					else
					{
						this.status = isCompatible(sourceAttributeDataType, targetAttributeDataType);
					}
				}	
			}
			
			
			if( this.status == ColumnMapAssignmentStatusType.IncompatibleColumns )
			{
				errorMessages.add( Messages.ColumnMapEditor_IncompatibleMapEror );
			}
			else if( this.status == ColumnMapAssignmentStatusType.Mapped && 
					( ( sourceAttributeName != null && sourceAttributeDataType == null ) || ( sourceAttributeDataType.equals("None") )))//$NON-NLS-1$
			{
				
				warningMessages.add( Messages.ColumnMapEditor_SourceColumnDatatypeWarning );
			}
			
		}
	}
}
