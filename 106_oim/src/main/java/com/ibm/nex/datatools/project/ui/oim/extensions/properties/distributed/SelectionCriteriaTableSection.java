package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.AndOrChoice;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * <code>SelectionCriteriaTableSection</code> provides the property section for 
 * the <code>SelectionCriteriaTableProperites</code> definition.
 *
 */
public class SelectionCriteriaTableSection extends AbstractDefinitionPropertySection implements SelectionCriteriaTableProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Create the controls for the section.
	 * 
	 * @param parent a composite control
	 */
	protected void doCreateControls(Composite parent) {
		// The predicate operator is limited to AndOrChoice values, and the where clause is left as
		// unchecked text.
		createCombo(parent,
				PREDICATE_OPERATOR,
				Messages.SelectionCriteriaTableSection_PredicateOperatorLabel,
				AndOrChoice.class);
		createText(parent,
				WHERE_CLAUSE,
				Messages.SelectionCriteriaTableSection_WhereClauseLabel);
	}

}
