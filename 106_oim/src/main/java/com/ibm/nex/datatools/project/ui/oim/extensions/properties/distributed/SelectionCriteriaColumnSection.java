package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * <code>SelectionCriteriaColumnSection</code> provides the property section for 
 * the <code>SelectionCriteriaColumnProperites</code> definition.
 *
 */
public class SelectionCriteriaColumnSection extends AbstractDefinitionPropertySection implements SelectionCriteriaColumnProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Create the controls for the section.
	 * 
	 * @param parent a composite control
	 */
	protected void doCreateControls(Composite parent) {
		// All three fields are plain text, so the operator is not limited to an enum here.
		createText(parent,
				NAME,
				Messages.SelectionCriteriaColumnSection_NameLabel);
		createText(parent,
				OPERATOR,
				Messages.SelectionCriteriaColumnSection_OperatorLabel);
		createText(parent,
				PREDICATE,
				Messages.SelectionCriteriaColumnSection_PredicateLabel);
	}

}
