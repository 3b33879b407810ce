package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datastore.ui.OptimDataSourcePropertiesPanel;
import com.ibm.nex.datatools.dap.ui.editors.AbstractEditorSectionPanel;
import com.ibm.nex.datatools.svc.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Holds the "use native" check box and one or two data source panels, depending on whether source
 * and target are the same.
 */
public class NativeDataSourcePanel extends AbstractEditorSectionPanel {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private Button useNativeButton;
	
	private OptimDataSourcePropertiesPanel sourcePanel;
	
	private OptimDataSourcePropertiesPanel targetPanel;
	
	private boolean sameSourceTarget;
	
	public NativeDataSourcePanel(IManagedForm managedForm, Section section) {
		super(managedForm, section);
			
			// A new cursor is created here on the current display thread, so this constructor must
			// run on the UI thread.
			section.setCursor(new Cursor(Display.getCurrent(), SWT.CURSOR_HAND));
		
			GridData sectionGridData = new GridData(SWT.FILL, SWT.FILL, true, false);
			
			section.setLayoutData(sectionGridData);
			
	}
	
	/**
	 * This constructor skips the superclass constructor, sets the inherited fields itself, then
	 * calls initGUI. sameSourceTarget has to be assigned before initGUI, because initGUI reads it
	 * to decide how many panels to build.
	 */
	public NativeDataSourcePanel(IManagedForm managedForm, Section section, boolean sameSourceTarget) {

		this.managedForm = managedForm;
		
		this.toolkit = this.managedForm.getToolkit();
		
		this.section = section;
		
		this.cursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		
		this.sameSourceTarget = sameSourceTarget;
		
		GridData sectionGridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		
		section.setLayoutData(sectionGridData);
		
		initGUI();
		
	}
	
	@Override
	protected void initGUI() {
		super.initGUI();
		
		// create the check box for using the native data source
		useNativeButton = getToolkit().createButton(
				getClient(), Messages.UseNativeDataSource, SWT.CHECK);
		
		// create the parent composite for the source and target section
		Composite parent = getToolkit().createComposite(getClient(), SWT.NONE);
		
		// The composite spans two columns of the client area, and its width hint of 450 leaves
		// about 225 per panel in its own two equal-width columns.
		GridData parentLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		
		parentLayoutData.widthHint = 450;
		
		parent.setLayoutData(parentLayoutData);
		
		parent.setLayout(new GridLayout(2, true));
		
		// create the source data source selection panel
		this.sourcePanel = new OptimDataSourcePropertiesPanel(parent, SWT.NONE);
		
		this.sourcePanel.setGroupText(Messages.SourceGroup);
		
		// the source panel should span both columns of the parent when the 
		// source and target are the same
		if (sameSourceTarget) {
			
			// With a shared data source, one panel fills both columns and the target panel is
			// never created, so getTargetPanel returns null.
			this.sourcePanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
			
			this.sourcePanel.setGroupText(Messages.SourceAndTargetGroup);
			
		} else {
		
			// the source panel should span only one column of the parent
			this.sourcePanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			
			// create the target data source selection panel
			this.targetPanel = new OptimDataSourcePropertiesPanel(parent, SWT.NONE);
			
			this.targetPanel.setGroupText(Messages.TargetGroup);
			
			this.targetPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false)); 
			
		}

	}

	/**
	 * @return the useNativeButton
	 */
	public Button getUseNativeButton() {
		return useNativeButton;
	}

	/**
	 * @param useNativeButton the useNativeButton to set
	 */
	public void setUseNativeButton(Button useNativeButton) {
		this.useNativeButton = useNativeButton;
	}


	/**
	 * @return the sourcePanel
	 */
	public OptimDataSourcePropertiesPanel getSourcePanel() {
		return sourcePanel;
	}


	/**
	 * @return the targetPanel
	 */
	public OptimDataSourcePropertiesPanel getTargetPanel() {
		// This is null when the panel was built with sameSourceTarget set to true.
		return targetPanel;
	}

}
