/*
 * A form section panel that, after the base class builds its GUI, creates a
 * PrivacyPoliciesMasterDetailsBlock and renders it into the section's client composite. It shows a
 * hand cursor over the section. The block is created on the first initGUI call, and
 * getPoliciesTableViewer returns null until then.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.Section;

public class PrivacyPoliciesSectionPanel extends AbstractEditorSectionPanel {
		
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";
	private PrivacyPoliciesMasterDetailsBlock policiesMasterDetailBlock;

	public PrivacyPoliciesSectionPanel(IManagedForm managedForm, Section section) {
		super(managedForm, section);
		section.setCursor(new Cursor(Display.getCurrent(),  SWT.CURSOR_HAND));
	}
	
	@Override
	protected void initGUI() {
		super.initGUI();

		createPoliciesMasterDetailBlock(getManagedForm(), getClient());
	}
	
	private void createPoliciesMasterDetailBlock(IManagedForm managedForm, Composite client) {
		// An existing block is reused, so a repeated initGUI renders the same block into the
		// client again instead of creating another.
		if (policiesMasterDetailBlock == null) {
			policiesMasterDetailBlock = new PrivacyPoliciesMasterDetailsBlock();
		}
		policiesMasterDetailBlock.createContent(managedForm, client);
	}
	
	// Getters
	public PrivacyPoliciesMasterDetailsBlock getPoliciesMasterDetailBlock() {
		return policiesMasterDetailBlock;
	}
	
	public TableViewer getPoliciesTableViewer() {
		if (policiesMasterDetailBlock == null) {
			return null;
		}
		return policiesMasterDetailBlock.getPoliciesTableViewer();
	}
}
