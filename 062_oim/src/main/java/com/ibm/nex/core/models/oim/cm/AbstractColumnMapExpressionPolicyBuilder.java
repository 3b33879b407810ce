/*
 * Shared base for builders that turn one column map assignment into a policy binding. Subclasses
 * decide in match whether they handle an expression, mostly from the space-separated tokens cached
 * in the shared context. doBuild then builds the binding through the inherited builder and stores
 * source columns, destination columns and expression text as policy properties. The column
 * assignment must be set before building, since validate rejects a null one. The context must be
 * set before getSpaceSeparatedParts is called.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.core.models.policy.AbstractPolicyBuilder;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

public abstract class AbstractColumnMapExpressionPolicyBuilder<C extends ColumnAssignment> extends
		AbstractPolicyBuilder implements ColumnMapExpressionPolicyBuilder  {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private C columnAssignment;

	protected ColumnMapExpressionPolicyBuilderContext context;
	
	private List<String> sourceColumns = new ArrayList<String>();
	private List<String> destinationColumns = new ArrayList<String>();
	
	private String columnExpression;
	
	@Override
	protected PolicyBinding doBuild(Resource outputResource) {
		
		// Call super to build the policy binding
		PolicyBinding policyBinding = super.doBuild(outputResource);
		
		// Replaces any value given through setColumnExpression with the assignment's left side, so
		// the setter's value does not survive a build.
		this.columnExpression = this.columnAssignment.getLeft();

		// Set the source and destination columns
		if ((this.sourceColumns != null) && (!this.sourceColumns.isEmpty())) {
			try {
				PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(),
						"com.ibm.nex.core.models.oim.sourceColumns",
						this.sourceColumns);

			} catch (CoreException e) {
				throw new IllegalStateException(e);
			}
		}
	
		if ((this.destinationColumns != null)
				&& (!this.destinationColumns.isEmpty())) {
			try {
				PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(),
						"com.ibm.nex.core.models.oim.destinationColumns",
						this.destinationColumns);

			} catch (CoreException e) {
				throw new IllegalStateException(e);
			}
		}

		if ((this.columnExpression != null)
				&& (!this.columnExpression.isEmpty())) {
			// Set the expression text
			try {
				PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), 
						"com.ibm.nex.core.models.oim.cmExpressionText",
						this.columnExpression);

			} catch (CoreException e) {
				throw new IllegalStateException(e);
			}
		}		
		
		// Return the policy binding
		return policyBinding;
	}

	@Override
	protected void validate() {
		super.validate();
		
		if (this.columnAssignment == null) {
			throw new IllegalStateException(
					"Column assignment cannot be null"); //$NON-NLS-1$
		}
	}
	
	public C getColumnAssignment() {
		return this.columnAssignment;
	}

	public void setColumnAssignment(C columnAssignment) {
		this.columnAssignment = columnAssignment;
	}

	public List<String> getSourceColumns() {
		return sourceColumns;
	}

	public void setSourceColumns(List<String> sourceColumnsList) {
		this.sourceColumns = sourceColumnsList;
	}

	public List<String> getDestinationColumns() {
		return destinationColumns;
	}

	public void setDestinationColumns(List<String> destinationColumnsList) {
		this.destinationColumns = destinationColumnsList;
	}
	
	/**
	 * Throws when no context was set. Otherwise it returns the parts the context last parsed,
	 * which are null if the last parsed assignment had no left side.
	 */
	public String[] getSpaceSeparatedParts() {
		if (this.context == null) {
			throw new IllegalStateException("Context must be set");
		}

		return this.context.getSpaceSeparatedParts();

	}

	public ColumnMapExpressionPolicyBuilderContext getContext() {
		return context;
	}

	public void setContext(ColumnMapExpressionPolicyBuilderContext context) {
		this.context = context;
	}

	public String getColumnExpression() {
		return columnExpression;
	}

	public void setColumnExpression(String columnExpression) {
		this.columnExpression = columnExpression;
	}	

}
