/*
 * Edits a table assignment and keeps its name derived from the two sides in the form "left=right".
 * The name follows the sides in two places: postSetInput repairs a stale name when an object is
 * shown, and postModifyText rebuilds the name on each change to the left or right field. The
 * reverse path runs in handleNotification: when the model's name attribute changes, the new name
 * is split at the first '=' and a compound command setting LEFT and RIGHT is returned. The column
 * map name field takes no part in this coupling.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.DerivedSetCommand;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;

/**
 * This <code>TableAssignmentSection</code> implements an AbstractDefinitionPropertySection for a 
 * TableAssignment model object.
 *
 */
public class TableAssignmentSection extends AbstractDefinitionPropertySection implements
		TableAssignmentProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * These two fields are kept so that postModifyText can tell which field fired and read both
	 * sides; they are assigned only in doCreateControls.
	 */
	private Text leftText;
	private Text rightText;
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		leftText = createText(parent, LEFT, Messages.TableAssignmentSection_LeftLabel);
		rightText = createText(parent, RIGHT, Messages.TableAssignmentSection_RightLabel);
		createText(parent, COLUMN_MAP_NAME, Messages.TableAssignmentSection_ColumnMapNameLabel);
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#postSetInput(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	protected void postSetInput(IWorkbenchPart part, ISelection selection) {
		// A null side becomes an empty string so that the format below produces an empty piece
		// instead of the text "null"; for example, left "T1" with no right gives "T1=".
		String left = (String) getPropertySource().getPropertyValue(LEFT);
		if (left == null) {
			left = "";
		}
		
		String right = (String) getPropertySource().getPropertyValue(RIGHT);
		if (right == null) {
			right = "";
		}
		
		String desiredName = String.format("%s=%s", left, right);
		
		String actualName = (String) getPropertySource().getPropertyValue(NAME);
		// The name is written only when it differs, so showing an assignment whose name is already
		// consistent leaves the model untouched.
		if (!desiredName.equals(actualName)) {
			getPropertySource().setPropertyValue(NAME, desiredName);
		}
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#postModifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	protected void postModifyText(ModifyEvent event) {
		// This is an identity check on the widget, so edits to the column map name field fall
		// through and leave the name alone.
		if ((event.widget == leftText) || (event.widget == rightText)) {
			String name = String.format("%s=%s", leftText.getText(), rightText.getText());
			getPropertySource().setPropertyValue(NAME, name);
		}
	}

	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#handleNotification(org.eclipse.emf.common.notify.Notification)
	 */
	@Override
	protected Command handleNotification(Notification notification) {
		Object feature = notification.getFeature();
		// Returning null means no derived change is made for notifications on features that are
		// not attributes.
		if (!(feature instanceof EAttribute)) {
			return null;
		}
		
		EAttribute attribute = (EAttribute) feature;
		
		if (!attribute.getName().equals(NAME)) {
			return null;
		}
		
		String left;
		String right;
		
		String name = notification.getNewStringValue();
		// A null or blank name clears both sides. Otherwise the split is at the first '=': "A=B"
		// gives A and B, "A" gives A and null, and "A=B=C" gives A and "B=C".
		if ((name == null) || name.trim().isEmpty()) {
			left = null;
			right = null;
		} else {
			int index = name.indexOf('=');
			
			if (index == -1) {
				left = name;
				right = null;
			} else {
				left = name.substring(0, index);
				right = name.substring(index + 1);
			}
		}
		
		// Both derived sets are wrapped in one CompoundCommand so the caller gets them back as a
		// single command.
		List<Command> commands = new ArrayList<Command>();
		commands.add(new DerivedSetCommand(getPropertySource(), LEFT, left));
		commands.add(new DerivedSetCommand(getPropertySource(), RIGHT, right));
		return new CompoundCommand(commands);
	}
}
