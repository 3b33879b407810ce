package com.ibm.nex.design.dir.ui.explorer.actions;

import com.ibm.nex.core.ui.wizard.ContextIdHelper;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListDialog;

/**
 * Switch Design Directory Dialog. 
 * 
 */
public class SwitchDesignDirectoryDialog extends ListDialog implements SelectionListener
{
	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";
	
	private Button createNewButton;
	private boolean createNew;
	private Object inputObject;
	
	/**
	 * Constructor
	 * @param parent
	 */
	public SwitchDesignDirectoryDialog(Shell parent)
	{
		super(parent);
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createDialogArea(Composite container) 
	{
		Control control = super.createDialogArea(container);
		
		// When help is on but no context id exists, help is switched off and the check box is
		// still made below.
		if (isHelpAvailable())
		{
			String contextId = ContextIdHelper.getDefault().getContextId(this);
			if(contextId == null)
			{
				setHelpAvailable(false);
			}
			else
			{
				PlatformUI.getWorkbench().getHelpSystem().setHelp(container, contextId);
			}
		}
		
		createNewButton = new Button((Composite) control, SWT.CHECK);
		createNewButton.setText(Messages.NewRepositoryAction);
		
		GridData gridData = new GridData(SWT.LEFT, SWT.FILL, true, false);
		createNewButton.setLayoutData(gridData);
		createNewButton.addSelectionListener(this);
		
		// With an empty list there is nothing to pick, so creating a new one is preselected.
		// setSelection fires no selection event, so the table is not disabled here.
		if (getTableViewer().getTable().getItemCount() == 0) {
			createNew = true;
			createNewButton.setSelection(true);
		}
		return control;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.ListDialog#setInput(java.lang.Object)
	 */
	@Override
	public void setInput(Object input) 
	{
		super.setInput(input);
		// Kept so getInitialElementSelections can preselect the first entry.
		inputObject = input;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.ListSelectionDialog#getInitialElementSelections()
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected List getInitialElementSelections() 
	{
		// Only a non-empty List input gets its first element preselected; any other input gives no
		// extra initial selection.
		List initList = super.getInitialElementSelections();
		if (inputObject instanceof List)
		{
			if (!((List)inputObject).isEmpty()) {
				initList.add(((List)inputObject).get(0));
				
			}
		}
		return initList;
	}
	
	/**
	 * @return createNew
	 */
	public boolean isCreateNew()
	{
		return createNew;
	}
	
	/**
	 * Handle action for the CreateNew button; enable or disable the table viewer.
	 * @param e
	 */
	public void widgetSelected(SelectionEvent e) 
	{
		// While the box is checked, the table is disabled so a list choice is not made alongside
		// creating a new one.
		if (createNewButton.getSelection()){
			createNew = true;
			getTableViewer().getTable().setEnabled(false);
		} else {
			createNew = false;
			getTableViewer().getTable().setEnabled(true);
		}

	}
	
	/**
	 * Handle default selected function.
	 * @param e
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}
}
