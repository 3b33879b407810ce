/*
 * Edits a column assignment whose stored name joins a left and a right value as "left=right". A
 * combo bound to "left" and a text bound to "right" are created first. An edit in either control
 * rebuilds the name. When the model reports a new name, handleNotification splits it back into
 * commands that set left and right. When a selection arrives, postSetInput rebuilds the name from
 * the current left and right. preRefresh fills the combo once with the assignment's right value
 * and privacy function labels, and afterwards only keeps its first item current.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.properties.DerivedSetCommand;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.ois.runtime.PrivacyFunction;
import com.ibm.nex.ois.runtime.ProductVersion;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;

public class ColumnAssignmentSection extends AbstractDefinitionPropertySection
		implements ColumnAssignmentProperties {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Bound to the "left" property; its items are filled and later kept current by preRefresh.
	 */
	private Combo leftCombo;
	
	private Text rightText;
	
	@Override
	protected void doCreateControls(Composite parent) {
		leftCombo = createCombo(parent, "left", true, Messages.ColumnAssignmentSection_LeftLabel);
		rightText = createText(parent, "right", Messages.ColumnAssignmentSection_RightLabel);
	}
	
	@Override
	protected void postSetInput(IWorkbenchPart part, ISelection selection) {
		
		String left = (String) getPropertySource().getPropertyValue("left");
		
		if (left == null) {
			left = "";
		}
		
		String right = (String) getPropertySource().getPropertyValue("right");
		
		
		if (right == null) {
			right = "";
		}
				
		// A null side becomes empty, so left "A" with no right gives "A=". The name is written
		// only when it differs, which spares an unneeded property change.
		String desiredName = String.format("%s=%s", left, right);
		
		String actualName = (String) getPropertySource().getPropertyValue("name");
	
		if (!desiredName.equals(actualName)) {
			getPropertySource().setPropertyValue("name", desiredName);
		}
	}
	
	@Override
	protected void preRefresh() {
		// Once filled, only the first item (the current right-hand value) needs to be kept in sync
		if (leftCombo.getItemCount() > 0) {
			String columnName = leftCombo.getItem(0);
			String right = (String) getPropertySource().getPropertyValue("right");
		if (right == null) {
				right = "";
			}
			if (columnName.equals(right)) {
				return;
			}

			// The section is detached while the first item is replaced, so the programmatic change
			// is not handled as a user edit that rewrites the name.
			leftCombo.removeModifyListener(this);

			leftCombo.setItem(0, right);

			leftCombo.addModifyListener(this);
			return;
		}
		ColumnAssignmentPropertySource propertySource = getPropertySource(ColumnAssignmentPropertySource.class);
		
		if (propertySource == null) {
			return;
		}
		
		ColumnAssignment columnAssignment = propertySource.getObject(ColumnAssignment.class);
		
		if (columnAssignment == null) {
			return;
		}
		
		String right = columnAssignment.getRight();
		
		// With no right value nothing is added here, so the first item then becomes the first
		// privacy function label.
		if (right != null) {
			leftCombo.add(right);
		}
		
		ProductVersion productVersion = RuntimePlugin.getDefault().getRuntimeInfo().getProductVersionById("com.ibm.nex.ois.runtime.productversion.distributed.7.1.0");
		
		// When this product version is not registered, the combo holds only the right value.
		if (productVersion == null) {
			return;
		}
		
		List<PrivacyFunction> privacyFunctions = productVersion.getPrivacyFunctions();
		
		for (PrivacyFunction privacyFunction : privacyFunctions) {
			leftCombo.add(privacyFunction.getLabel());
		}
	}
	
	@Override
	protected void postModifyText(ModifyEvent event) {
		
		if (event.widget != leftCombo && event.widget != rightText) {
			return;
		}
		
		// For example, combo text "CUST" and text "X" give the name "CUST=X".
		String name = String.format("%s=%s", leftCombo.getText(), rightText.getText());

		getPropertySource().setPropertyValue("name", name);
	}
	
	@Override
	protected Command handleNotification(Notification notification) {
		Object feature = notification.getFeature();
	
		if (!(feature instanceof EAttribute)) {
			return null;
		}
	
		EAttribute attribute = (EAttribute) feature;
	
		if (!attribute.getName().equals("name")) {
			return null;
		}
	
		String name = notification.getNewStringValue();
	
		String left;
		
		String right;
		
		if (name == null) {
			left = null;
			right = null;
		} else if (name.trim().isEmpty()) {
			left = null;
			right = null;
		} else {
					
			// The split uses the last '=', so "A=B=C" gives left "A=B" and right "C", and "A="
			// gives right "". A blank or null name clears both sides.
			int index = name.lastIndexOf('=');
			
			if (index == -1) {
				left = name;
				right = null;
			} else {
				left = name.substring(0, index);
		
				right = name.substring(index + 1);
			}
		}
		
		List<Command> commands = new ArrayList<Command>();
		
		commands.add(new DerivedSetCommand(getPropertySource(), "left", left));
		commands.add(new DerivedSetCommand(getPropertySource(), "right", right));
		
		// Both derived sets are returned as one compound command; changes to any other feature
		// yield null.
		return new CompoundCommand(commands);
	}
}
