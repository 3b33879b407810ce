/*
 * Two radio buttons share one listener that calls validatePage. validatePage writes the chosen
 * platform into the shared context and sets the error message and the page's completion. onVisible
 * first restores the buttons from the context, so a user coming back sees the earlier choice.
 * createControl must run before onVisible, because both work on the buttons.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.ois.resources.ui.util.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The page on which the user picks the platform a request runs on: z/OS or the distributed
 * platforms. The page is complete once one is picked.
 */
public class OSPlatformSelectionPage extends AbstractRequestWizardPage<NewRequestWizardContext> {

	private Button zosButton;

	private Button distributedButton;

	public OSPlatformSelectionPage(String pageName) {
		super(pageName);
	}

	public OSPlatformSelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		SelectionAdapter listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				validatePage();
			}
		};
		distributedButton = new Button(composite, SWT.RADIO);
		distributedButton.setText(Messages.OSPlatformSelectionPage_DistributedName);
		distributedButton.addSelectionListener(listener);
		zosButton = new Button(composite, SWT.RADIO);
		zosButton.setText(Messages.OSPlatformSelectionPage_ZOSName);
		zosButton.addSelectionListener(listener);
		setControl(composite);
		// Starts incomplete, so the wizard cannot move on before onVisible or a click has
		// validated a choice.
		setPageComplete(false);
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		OSPlatformType platformType = getContext().getPlatformType();
		// A null platform clears both buttons, and validatePage then shows the required message.
		distributedButton.setSelection(platformType == OSPlatformType.DISTRIBUTED);
		zosButton.setSelection(platformType == OSPlatformType.ZOS);
		validatePage();
	}

	/**
	 * Stores the chosen platform in the context; without a choice the page is incomplete.
	 */
	private void validatePage() {
		OSPlatformType platformType = null;
		if (distributedButton.getSelection()) {
			platformType = OSPlatformType.DISTRIBUTED;
		} else if (zosButton.getSelection()) {
			platformType = OSPlatformType.ZOS;
		}
		// With no choice the context keeps whatever value it held; only the error message and the
		// completion state change.
		if (platformType != null) {
			getContext().setPlatformType(platformType);
			setErrorMessage(null);
		} else {
			setErrorMessage(Messages.OSPlatformSelectionPage_OSRequired);
		}
		setPageComplete(platformType != null);
	}
}
