/*
 * Page with two radio buttons, hash first and selected by default, then random. Only the random
 * button has a listener, which updates the field and the shared context's random mask flag.
 * Because SWT sends a selection event to a radio button that is turned off as well as to one
 * turned on, choosing hash also runs that listener and sets random back to false.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Page of the lookup mask wizards that chooses how the lookup row is found:
 * at random or by a hash of source values (the default).
 */
public class LookupTypePage extends AbstractBindWizardPage {

	/**
	 * False by default, so hash starts selected and the context is left alone until the user
	 * clicks.
	 */
	private boolean random;

	private Button randomButton;

	private Button hashButton;

	public LookupTypePage() {
		super("Lookup type", Messages.LookupTypePage_pageTitle, null); //$NON-NLS-1$
		setDescription(Messages.LookupTypePage_pageMessage);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		hashButton = new Button(composite, SWT.RADIO);
		hashButton.setText(Messages.LookupPropertiesMapperPanel_lookupModeHash);
		hashButton.setSelection(!random);
		randomButton = new Button(composite, SWT.RADIO);
		randomButton.setText(Messages.CommonPropertiesMapperPanel_lookupModeRandom);
		randomButton.setSelection(random);
		randomButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				random = randomButton.getSelection();
				// Skipped when no context has been set.
				if (getPolicyBindWizardContext() != null) {
					getPolicyBindWizardContext().setRandomMaskPolicy(random);
				}
			}
		});
		setControl(composite);
		// Always complete, since either mode is a valid choice.
		setPageComplete(true);
	}

	public boolean isRandom() {
		return random;
	}
}
