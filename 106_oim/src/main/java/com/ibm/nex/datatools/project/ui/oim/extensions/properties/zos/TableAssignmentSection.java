/*
 * Edits a table assignment entry whose name is kept in step with its left and right parts as the
 * text "left=right". The section builds six fields: text fields for left, right, column map name
 * and key limit, and combos for processing mode and delete-before-insert. The name is kept in sync
 * in three places. When input is set, the name is rebuilt from the stored parts. When the user
 * edits left or right, the name is rewritten from the widget text. When a change to the name is
 * notified, it is split back into parts through a compound command.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.DerivedSetCommand;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.TableMapEntryProcessingMode;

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

public class TableAssignmentSection extends AbstractDefinitionPropertySection
		implements TableAssignmentProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Kept so postModifyText can tell which widget raised the event; doCreateControls sets both,
	 * so it must run before any modify event arrives.
	 */
	private Text leftText;
	private Text rightText;

	@Override
	protected void doCreateControls(Composite parent) {
		leftText = createText(parent, "left", //$NON-NLS-1$
				Messages.TableAssignmentSection_LeftLabel);

		rightText = createText(parent, "right", //$NON-NLS-1$
				Messages.TableAssignmentSection_RightLabel);

		createText(parent, "columnMapName", //$NON-NLS-1$
				Messages.TableAssignmentSection_ColumnMapNameLabel);
		
		createCombo(parent, "processingMode", Messages.TableAssignmentSection_ProcessingModeLabel, TableMapEntryProcessingMode.class); //$NON-NLS-1$

		createCombo(parent, "deleteBeforeInsert", //$NON-NLS-1$
				Messages.TableAssignmentSection_DeleteBeforeInsertLabel, YesNoChoice.class);

		// Only the key limit field gets the base section's IntegerVerifyListener; the other text
		// fields carry no verify listener.
		Text keyLimitText = createText(parent, "keyLimit", //$NON-NLS-1$
				Messages.TableAssignmentSection_KeyLimitLabel);
		keyLimitText
				.addVerifyListener(new AbstractDefinitionPropertySection.IntegerVerifyListener());

	}

	@Override
	protected void postSetInput(IWorkbenchPart part, ISelection selection) {

		// Missing parts are treated as empty, so left "A" with no right yields the name "A=".
		String left = (String) getPropertySource().getPropertyValue("left"); //$NON-NLS-1$
		if (left == null) {
			left = ""; //$NON-NLS-1$
		}

		String right = (String) getPropertySource().getPropertyValue("right"); //$NON-NLS-1$
		if (right == null) {
			right = ""; //$NON-NLS-1$
		}

		String desiredName = String.format("%s=%s", left, right); //$NON-NLS-1$

		String actualName = (String) getPropertySource().getPropertyValue(
				"name"); //$NON-NLS-1$

		// Writing only on a mismatch leaves an already consistent name untouched, so setting the
		// input alone does not change the model.
		if (!desiredName.equals(actualName)) {
			getPropertySource().setPropertyValue("name", desiredName); //$NON-NLS-1$
		}

	}

	@Override
	protected void postModifyText(ModifyEvent event) {

		// Edits to the column map name or key limit fall through without touching the name.
		if (event.widget == leftText || event.widget == rightText) {
			String name = String.format("%s=%s", leftText.getText(), rightText //$NON-NLS-1$
					.getText());
			getPropertySource().setPropertyValue("name", name); //$NON-NLS-1$
		}

	}

	@Override
	protected Command handleNotification(Notification notification) {

		Object feature = notification.getFeature();

		// Returns null for anything but an attribute named "name", meaning there is nothing to
		// derive.
		if (!(feature instanceof EAttribute)) {
			return null;
		}

		EAttribute attribute = (EAttribute) feature;
		
		if (!attribute.getName().equals("name")) { //$NON-NLS-1$
			return null;
		}

		String name = notification.getNewStringValue();

		String left = null;
		String right = null;

		// The name has the form "left=right"; split it back into its parts
		if (name != null && !name.trim().isEmpty()) {

			// Splits at the first '=', so "T1=T2=X" gives left "T1" and right "T2=X", and "=B"
			// gives left "" and right "B"; a name with no '=' becomes left only with right null,
			// and a null or blank name leaves both null.
			int index = name.indexOf('=');

			if (index == -1) {
				left = name;
			} else {

				left = name.substring(0, index);
				right = name.substring(index + 1);

			}

		}

		// Both parts are always set together, even to null, so a value left over from the old name
		// is cleared.
		List<Command> commands = new ArrayList<Command>();

		commands.add(new DerivedSetCommand(getPropertySource(), "left", left)); //$NON-NLS-1$

		commands.add(new DerivedSetCommand(getPropertySource(), "right", right)); //$NON-NLS-1$

		return new CompoundCommand(commands);
	}

}
