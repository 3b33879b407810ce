/*
 * Builds the properties-view widgets for an access definition relationship and converts the child
 * limit between its stored numeric form and the keywords a user sees. In the model, 0 means no
 * children and any negative number means unlimited. translatePropertyValue turns these into
 * NOCHILDREN and UNLIMITED for display, and translateWidgetText turns them back.
 * ChildLimitVerifyListener keeps typed child-limit text to a blank, a keyword or a positive
 * integer, and switches typed 0 or negative numbers to the matching keyword. preRefresh adds the
 * two keywords to the combo's item list once.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.KeyScanChoice;
import com.ibm.nex.model.oim.zos.RelationshipStatus;
import com.ibm.nex.model.oim.zos.RelationshipType;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**
 * This implementation renders the access definition relationships in a properties view section.
 * 
 *
 */
public class AccessDefinitionRelationshipSection extends AbstractDefinitionPropertySection implements AccessDefinitionRelationshipProperties {

	/**
	 * The copyright declaration
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Kept so that preRefresh and the inner verify listener can reach the child-limit combo after
	 * doCreateControls has built it.
	 */
	private Combo childLimitCombo;
	
	
	@Override
	@SuppressWarnings("unchecked")
	protected void doCreateControls(Composite parent) {
	    
	    createText(parent, NAME, Messages.AccessDefinitionRelationshipSection_NameLabel);
        createCombo(parent, STATUS, Messages.AccessDefinitionRelationshipSection_StatusLabel, RelationshipStatus.class);
        createCombo(parent, QUESTION_1, Messages.AccessDefinitionRelationshipSection_Question1Label, YesNoChoice.class);
        createCombo(parent, QUESTION_2, Messages.AccessDefinitionRelationshipSection_Question2Label, YesNoChoice.class);
        createCombo(parent, HAS_DUPLICATE_RELATIONSHIPS, Messages.AccessDefinitionRelationshipSection_HasDuplicateRelationshipsLabel, YesNoChoice.class);
        // Unlike the other combos, this one is given no enum class, and its only items are the two
        // keywords added in preRefresh.
        childLimitCombo = createCombo(parent, CHILD_LIMIT, true, Messages.AccessDefinitionRelationshipSection_ChildLimitLabel);
        childLimitCombo.addVerifyListener(new ChildLimitVerifyListener());
        createCombo(parent, TYPE, Messages.AccessDefinitionRelationshipSection_TypeLabel, RelationshipType.class);
        createText(parent, PARENT_TABLE_NAME, Messages.AccessDefinitionRelationshipSection_ParentTableNameLabel);
        createCombo(parent, PARENT_TABLE_ACCESS, Messages.AccessDefinitionRelationshipSection_ParentTableAccessLabel, KeyScanChoice.class);
        Text parentKeyLimitText = createText(parent, PARENT_KEY_LIMIT, Messages.AccessDefinitionRelationshipSection_ParentKeyLimitLabel);
        // Together with the integer listener, this caps the parent key limit at three characters.
        parentKeyLimitText.setTextLimit(3);
        parentKeyLimitText.addVerifyListener(new IntegerVerifyListener());
        createText(parent, CHILD_TABLE_NAME, Messages.AccessDefinitionRelationshipSection_ChildTableNameLabel);
        createCombo(parent, CHILD_TABLE_ACCESS, Messages.AccessDefinitionRelationshipSection_ChildTableAccessLabel, KeyScanChoice.class);
        Text childKeyLimitText = createText(parent, CHILD_KEY_LIMIT, Messages.AccessDefinitionRelationshipSection_ChildKeyLimitLabel);
        // Same three-character cap and integer listener as the parent key limit.
        childKeyLimitText.setTextLimit(3);
        childKeyLimitText.addVerifyListener(new IntegerVerifyListener());
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#preRefresh()
	 */
	@Override
	protected void preRefresh() {
		
		// Without this guard, each refresh would add the two keywords again and the list would
		// fill with duplicates.
		if (childLimitCombo.getItemCount() > 0) return; // already populated
		
		childLimitCombo.add("NOCHILDREN");
		childLimitCombo.add("UNLIMITED");
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#translatePropertyValue(java.lang.Object, java.lang.String)
	 */
	@Override
	protected String translatePropertyValue(Object id, String propertyValue) {
		// Only the child limit is translated; every other property's text passes through
		// unchanged.
		if (id != CHILD_LIMIT) return propertyValue;
		// For the child limit the value must not be null, because equals is called on it. For
		// example, "0" becomes NOCHILDREN, "-1" or "-5" becomes UNLIMITED, and "12" stays "12".
		if (propertyValue.equals("0")) {
			return "NOCHILDREN";
		} else if (propertyValue.startsWith("-")) {
			return "UNLIMITED";
		} else {
			return propertyValue;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#translateWidgetText(java.lang.Object, java.lang.String)
	 */
	@Override
	protected String translateWidgetText(Object id, String widgetText) {
		// This reverses translatePropertyValue, so a stored "-5" reads back as "-1" after a round
		// trip through the widget.
		if (id != CHILD_LIMIT) return widgetText;
		if (widgetText.equals("NOCHILDREN")) {
			return "0";
		} else if (widgetText.equals("UNLIMITED")) {
			return "-1";
		} else {
			return widgetText;
		}
	}

	/**
	 * Verifies each edit to the child-limit combo against the whole text it would produce, not
	 * just the typed characters.
	 */
	private class ChildLimitVerifyListener implements VerifyListener {

		public ChildLimitVerifyListener() {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.VerifyListener#verifyText(org.eclipse.swt.events.VerifyEvent)
		 */
		public void verifyText(VerifyEvent event) {
			
			String oldValue = AccessDefinitionRelationshipSection.this.childLimitCombo.getText();
			// Builds the combo text as it would be after the edit. For example, old "12" with
			// start and end 1 and typed "3" gives "132".
			String newValue = oldValue.substring(0, event.start) + event.text + oldValue.substring(event.end);
			
			// An empty or blank result is let through so the field can be cleared.
			if (newValue.trim().isEmpty()) return;
			// Whole keywords are accepted as they are. A keyword cannot be typed letter by letter,
			// because a partial word such as "NOCH" fails to parse below.
			if (newValue.equals("NOCHILDREN") || newValue.equals("UNLIMITED")) return;
			
			try {
				int value = Integer.parseInt(newValue);
				if (value < 0) {
					// The whole text is replaced, so e.g. typing "-" into "5" leaves just
					// "UNLIMITED" rather than a mix of the keyword and the old digits.
					event.doit = false;
					AccessDefinitionRelationshipSection.this.childLimitCombo.setText("UNLIMITED");
				} else if (value == 0) {
					// Typing "0" into an empty field cancels the edit and shows NOCHILDREN
					// instead.
					event.doit = false;
					AccessDefinitionRelationshipSection.this.childLimitCombo.setText("NOCHILDREN");
				}
			} catch (NumberFormatException e) {
				// Letters, partial keywords and values outside the int range are refused, with a
				// beep.
				event.doit = false;
				Display.getDefault().beep();
			}
		}		
	}
	
	
}
