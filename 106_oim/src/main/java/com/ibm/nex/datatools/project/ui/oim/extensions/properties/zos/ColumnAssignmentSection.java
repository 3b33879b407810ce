/*
 * Edits a column assignment whose NAME property is kept as "left=right". Changes flow both ways:
 * postSetInput and postModifyText rebuild NAME from the left and right values, and
 * handleNotification splits a changed NAME back into LEFT and RIGHT commands. preRefresh fills the
 * left combo once and then keeps its first item in step with RIGHT. Editing the left side also
 * recomputes the source expression code.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.DerivedSetCommand;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.ColumnMapExpressionHelper;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.zos.ColumnMap;
import com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.zos.SourceExpressionType;
import com.ibm.nex.model.oim.zos.ZosFactory;
import com.ibm.nex.ois.runtime.PrivacyFunction;
import com.ibm.nex.ois.runtime.ProductVersion;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The property section for {@link ColumnAssignment} objects.
 */
public class ColumnAssignmentSection extends
		AbstractDefinitionPropertySection implements ColumnAssignmentProperties {

	/** The copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Its first item holds the current RIGHT value, and any further items are privacy-function
	 * labels.
	 */
	private Combo leftCombo;

	private Text rightText;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		leftCombo = createCombo(parent, LEFT, true,
				Messages.ColumnAssignmentSection_LeftLabel);
		rightText = createText(parent, RIGHT,
				Messages.ColumnAssignmentSection_RightLabel);
		// Besides user edits, updateSourceExpressionCode sets this value from code whenever the
		// left combo changes.
		createCombo(parent, SOURCE_EXPRESSION_CODE,
				Messages.ColumnAssignmentSection_SourceType,
				SourceExpressionType.class);
	}

	/**
	 * Makes NAME agree with LEFT and RIGHT for the new input, treating a null side as empty. For
	 * example, left "COL1" and right null give "COL1=".
	 */
	@Override
	protected void postSetInput(IWorkbenchPart part, ISelection selection) {
		String left = (String) getPropertySource().getPropertyValue(LEFT);

		if (left == null) {
			left = ""; //$NON-NLS-1$
		}

		String right = (String) getPropertySource().getPropertyValue(RIGHT);

		if (right == null) {
			right = ""; //$NON-NLS-1$
		}

		String desiredName = String.format("%s=%s", left, right); //$NON-NLS-1$

		String actualName = (String) getPropertySource().getPropertyValue(
				NAME);

		// Writes only on a mismatch, so selecting an object whose name is already consistent
		// leaves the model untouched.
		if (!desiredName.equals(actualName)) {
			getPropertySource().setPropertyValue(NAME, desiredName);
		}
	}

	/**
	 * If the combo already has items, its first item is replaced with the current RIGHT value;
	 * otherwise the combo is filled for the first time.
	 */
	@Override
	protected void preRefresh() {
		if (leftCombo.getItemCount() > 0) {
			// The first item mirrors the right-hand column name
			String columnName = leftCombo.getItem(0);
			String right = (String) getPropertySource().getPropertyValue(RIGHT);

			if (right == null) {
				right = ""; //$NON-NLS-1$
			}

			if (columnName.equals(right)) {
				return;
			}

			// The section is the combo's own modify listener. Detaching it around setItem keeps
			// this change made from code from being handled like a user edit.
			leftCombo.removeModifyListener(this);
			leftCombo.setItem(0, right);
			leftCombo.addModifyListener(this);
		} else {
			ColumnAssignmentPropertySource propertySource = getPropertySource(ColumnAssignmentPropertySource.class);

			if (propertySource == null) {
				return;
			}

			ColumnAssignment columnAssignment = propertySource
					.getObject(ColumnAssignment.class);

			if (columnAssignment == null) {
				return;
			}

			String right = columnAssignment.getRight();

			if (right != null) {
				leftCombo.add(right);
			}

			// Privacy functions come from one fixed runtime product version id. If that version is
			// not found, the combo offers only the right-hand value.
			ProductVersion productVersion = RuntimePlugin.getDefault()
					.getRuntimeInfo()
					.getProductVersionById("com.ibm.nex.ois.runtime.productversion.zos.6.1.0"); //$NON-NLS-1$

			if (productVersion == null) {
				return;
			}

			List<PrivacyFunction> privacyFunctions = productVersion
					.getPrivacyFunctions();

			for (PrivacyFunction privacyFunction : privacyFunctions) {
				leftCombo.add(privacyFunction.getLabel());
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void postModifyText(ModifyEvent event) {
		// An edit in either widget rebuilds NAME from both widgets' text. For example, left
		// "UPPER" and right "LASTNAME" give "UPPER=LASTNAME".
		if (event.widget == leftCombo
				|| event.widget == rightText) {
			String name = String.format(
					"%s=%s", new Object[] { leftCombo.getText(), //$NON-NLS-1$
							rightText.getText() }); 
			getPropertySource().setPropertyValue(NAME, name);
		}
		// Only a left-side edit recomputes the source expression code, and this happens after NAME
		// has been set.
		if (event.widget == leftCombo){
			updateSourceExpressionCode();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Command handleNotification(Notification notification) {
		Object feature = notification.getFeature();

		if (!(feature instanceof EAttribute)) {
			return null;
		}

		EAttribute attribute = (EAttribute) feature;

		if (!attribute.getName().equals(NAME)) {
			return null;
		}

		String name = notification.getNewStringValue();

		String left = null;
		String right = null;

		// Splits at the last '=', so "A=B=C" gives left "A=B" and right "C". A name without '='
		// becomes the whole left with right null, and a null or blank name leaves both null.
		if (name != null && !name.trim().isEmpty()) {
			int index = name.lastIndexOf('=');

			if (index == -1) {
				left = name;
			} else {
				left = name.substring(0, index);
				right = name.substring(index + 1);
			}
		}

		List<Command> commands = new ArrayList<Command>();

		// Both sides are set together in one CompoundCommand, so a blank name clears LEFT and
		// RIGHT at once.
		commands.add(new DerivedSetCommand(getPropertySource(), LEFT, left));
		commands.add(new DerivedSetCommand(getPropertySource(), RIGHT, right));

		return new CompoundCommand(commands);
	}
	
	/**
	 * Stores on the ColumnMapEntryAssignment a source expression type derived from the left
	 * combo's text and the enclosing column map. It requires that object to exist and to sit
	 * inside a ColumnMap.
	 */
	private void updateSourceExpressionCode() {
		ColumnMapEntryAssignment columnAssignment = getPropertySource(
				ColumnAssignmentPropertySource.class).getObject(
				ColumnMapEntryAssignment.class);
		ColumnMap columnMap = (ColumnMap) columnAssignment.eContainer();
		ColumnMapExpressionHelper columnMapExpressionHelper = new ColumnMapExpressionHelper();
		SourceExpressionType sourceExpressionCode = columnMapExpressionHelper.getZOSSourceExpressionCode(leftCombo.getText(), columnMap);
		EStructuralFeature feature = ZosFactory.eINSTANCE.getZosPackage().getColumnMapEntryAssignment_SourceExpressionCode();
		SetCommand command = new SetCommand(feature.getName(), columnAssignment, feature, sourceExpressionCode);
		try {
			// A failed set is written to the plug-in log as an error and is not rethrown.
			command.execute(null, null);
		} catch (ExecutionException e) {
			OIMUIPlugin.getDefault().getLog()
			.log(new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.project.ui.oim.extensions", //$NON-NLS-1$
					"Error setting object", e)); //$NON-NLS-1$
		}
	}
}
