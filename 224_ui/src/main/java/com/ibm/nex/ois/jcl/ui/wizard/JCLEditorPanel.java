package com.ibm.nex.ois.jcl.ui.wizard;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The controls of the jcl editor page; the page reads and fills them.
 */
public class JCLEditorPanel extends Composite {

	private Text jclText;

	public JCLEditorPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		// Without SWT.WRAP, long lines scroll sideways instead of wrapping, which keeps the JCL
		// columns as written.
		jclText = new Text(this, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		jclText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	}

	public Text getJclText() {
		return jclText;
	}
}
