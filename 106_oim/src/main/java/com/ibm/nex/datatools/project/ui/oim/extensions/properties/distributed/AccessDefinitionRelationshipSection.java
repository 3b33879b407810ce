/*
 * Lays out the property-view editor for an access definition relationship. It binds each key of
 * AccessDefinitionRelationshipProperties to either a text field or a combo typed by a model choice
 * class, using the inherited helpers. Numeric fields get a character cap and an
 * IntegerVerifyListener. The parent and child sides are built as matching sets of name, access and
 * key-limit controls.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DefaultKeyScanChoice;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.Status;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This class provides the properties view for an {@link AccessDefinitionRelationship}.
 */
public class AccessDefinitionRelationshipSection extends AbstractDefinitionPropertySection implements AccessDefinitionRelationshipProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doCreateControls(Composite parent) {		
	
		createText(parent, NAME, Messages.AccessDefinitionRelationshipSection_NameLabel);
		// Choice classes used by the combos: Status here, DormantInitialSelectedChoice for usage,
		// and YesNoChoice for both questions. DefaultKeyScanChoice serves both table access
		// combos, and AndOrChoice the ignore criteria operator.
		createCombo(parent, STATUS, Messages.AccessDefinitionRelationshipSection_StatusLabel, Status.class);
	    createCombo(parent, USAGE, Messages.AccessDefinitionRelationshipSection_UsageLabel, DormantInitialSelectedChoice.class);
	    createCombo(parent, QUESTION_1, Messages.AccessDefinitionRelationshipSection_Question1Label, YesNoChoice.class);
	    createCombo(parent, QUESTION_2, Messages.AccessDefinitionRelationshipSection_Question2Label, YesNoChoice.class);
	    Text limitText = createText(parent, LIMIT, Messages.AccessDefinitionRelationshipSection_ChildLimitLabel);
	    // Allows at most four characters, against three for the key limits below. The cap is
	    // applied by the SWT Text itself, apart from the verify listener added next.
	    limitText.setTextLimit(4);
	    limitText.addVerifyListener(new IntegerVerifyListener());
	    createText(parent, TYPE, Messages.AccessDefinitionRelationshipSection_TypeLabel);
	    createText(parent, PARENT_TABLE_NAME, Messages.AccessDefinitionRelationshipSection_ParentTableNameLabel);
	    createCombo(parent, PARENT_TABLE_ACCESS, Messages.AccessDefinitionRelationshipSection_ParentTableAccessLabel, DefaultKeyScanChoice.class);
	    Text parentKeyLimitText = createText(parent, PARENT_KEY_LIMIT, Messages.AccessDefinitionRelationshipSection_ParentKeyLimitLabel);
	    // The same three-character cap and integer listener are repeated for the child key limit,
	    // so the two sides accept input of the same length.
	    parentKeyLimitText.setTextLimit(3);
	    parentKeyLimitText.addVerifyListener(new IntegerVerifyListener());
	    createText(parent, CHILD_TABLE_NAME, Messages.AccessDefinitionRelationshipSection_ChildTableNameLabel);
	    createCombo(parent, CHILD_TABLE_ACCESS, Messages.AccessDefinitionRelationshipSection_ChildTableAccessLabel, DefaultKeyScanChoice.class);
	    Text childKeyLimitText = createText(parent, CHILD_KEY_LIMIT, Messages.AccessDefinitionRelationshipSection_ChildKeyLimitLabel);
	    childKeyLimitText.setTextLimit(3);
	    childKeyLimitText.addVerifyListener(new IntegerVerifyListener());
	    // The ignore criteria operator combo is the last control created, after the whole child
	    // side.
	    createCombo(parent, IGNORE_CRITERIA_OPERATOR, Messages.AccessDefinitionRelationshipSection_IgnoreCriteriaOperatorLabel, AndOrChoice.class);
	}
	
	
}
