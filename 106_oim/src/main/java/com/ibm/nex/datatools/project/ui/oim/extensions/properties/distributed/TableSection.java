/*
 * Builds the table editing controls and fills the variable delimiter combo the first time it is
 * needed. doCreateControls creates the widgets and keeps the delimiter combo in a field.
 * preRefresh then adds a fixed list of delimiter characters the first time it finds that combo
 * empty, so it depends on doCreateControls having run first.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This <code>TableSection</code> implements an AbstractDefinitionPropertySection for a 
 * Table model object.
 * 
 * 
 */
public class TableSection extends AbstractDefinitionPropertySection implements
		TableProperties {


	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Unlike the other combos, this one is created without a choice class; its items are added in
	 * preRefresh.
	 */
	private Combo variableDelimiterCombo;

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		createText(parent, NAME, Messages.TableSection_NameLabel);
		createCombo(parent, REFERENCE, Messages.TableSection_ReferenceLabel, YesNoChoice.class);
		// The extract frequency and extract limit fields both get an integer verify listener,
		// attached right after each field is created.
		Text extractFrequencyText = createText(parent, EXTRACT_FREQUENCY, Messages.TableSection_ExtractFrequencyLabel);
		extractFrequencyText.addVerifyListener(new IntegerVerifyListener());
		Text extractLimitText = createText(parent, EXTRACT_LIMIT, Messages.TableSection_ExtractLimitLabel);
		extractLimitText.addVerifyListener(new IntegerVerifyListener());
		createCombo(parent, DELETE_AFTER_ARCHIVE, Messages.TableSection_DeleteAfterArchiveLabel, YesNoChoice.class);
		createCombo(parent, EXTRACT_UNCOMMITTED_ROWS, Messages.TableSection_ExtractUncommittedRowsLabel, YesNoChoice.class);
		createCombo(parent, PREDICATE_OPERATOR, Messages.TableSection_PredicateOperatorLabel, AndOrChoice.class);
		variableDelimiterCombo = createCombo(parent, VARIABLE_DELIMITER, Messages.TableSection_VariableDelimiterLabel);
		createText(parent, CORRELATION_NAME, Messages.TableSection_CorrelationNameLabel);
		createText(parent, WHERE_CLAUSE, Messages.TableSection_WhereClauseLabel);
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#preRefresh()
	 */
	@Override
	protected void preRefresh() {
		// find out if there are items in the combo box
		int count = variableDelimiterCombo.getItemCount();
		// Any existing item means the list was already filled, so repeated refreshes do not add
		// duplicates; for example, a second call sees a count of 8 and returns.
		if (count > 0) {
			return;
		}
		
		// add the following variable delimiter choices
		for (char variableDelimiter : new char[] { '~', '!', '@', '$', ':', '%', '+', '?' }) {
			// Each char becomes a one-character item, added in array order.
			variableDelimiterCombo.add(Character.toString(variableDelimiter));
		}
	}
}
