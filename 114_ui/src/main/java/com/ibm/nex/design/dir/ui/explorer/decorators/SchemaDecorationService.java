package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.ui.explorer.nodes.RawSchemaNode;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class SchemaDecorationService extends  AbstractDecorationService {
	
	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2011";
	
	/**
	 * Format for a schema with a filter; a filter of ABC% renders as " (Filter (ABC%))".
	 */
	private static final String SUFFIX_DSF_NUM = " (Filter (%s))"; //$NON-NLS-1$
	

	/**
	 * Describes the decoration to be applied to the given element.
	 * 
	 * @param element
	 *            the element for which to provide the label decoration
	 * @param decoration
	 *            a decoration object to accumulate the result
	 * @see org.eclipse.jface.viewers.ILabelDecorator#decorate(java.lang.Object,
	 *      org.eclipse.jface.viewers.IDecoration)
	 */
	public void decorate(Object element, IDecoration decoration) {
		
		if (element instanceof RawSchemaNode) {
			
			decoration.addSuffix(getSuffixDecoration((RawSchemaNode) element));
			
	    }
		
	}
	
	private String getSuffixDecoration(RawSchemaNode schemaNode) {
		
		// Lookups on one schema node are serialized by locking the node itself.
		synchronized (schemaNode) {				
			
			String schemaName = WizardCreationHelper.getSchemaFullName(schemaNode);	
			
			// A schema with no resolvable full name gets no suffix.
			if (schemaName == null) {
				return "";
			}
				
			String filterValue = WizardCreationHelper.getSchemaFilterValue(schemaName);
			
			// The single wildcard "%" is treated as no filter and shows nothing; the filter value
			// must not be null here.
			if (!filterValue.equals("%")) {
				return String.format(SUFFIX_DSF_NUM, filterValue);
			}															

		}
		
	       return "";
	}

}
