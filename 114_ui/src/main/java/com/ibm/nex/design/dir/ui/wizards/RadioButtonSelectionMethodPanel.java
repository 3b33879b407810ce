package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Base class to provide a common radio button selector method with different panels based on the radio button selection
 *
 */
public abstract class RadioButtonSelectionMethodPanel extends BasePanel implements SelectionListener {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	protected Group selectionMethodGroup;
	protected Composite selectedOptionPanel;
	protected StackLayout selectedOptionLayout;
	private String[] buttonNames;
	private Map<String, Button> buttonsMap = new HashMap<String, Button>();
	private Map<String, Composite> buttonToCompositeMap = new HashMap<String, Composite>();
	
	/**
	 * Constructor for the RadioButtonSelectionMethodPanel
	 * 
	 * @param parent The parent composite for construction of this panel
	 * @param style The UI style for the panel
	 * @param buttonNames The names for the radio buttons to be displayed in the group box
	 */
	public RadioButtonSelectionMethodPanel(Composite parent, int style, String[] buttonNames) {
		super(parent, style);
		
		this.buttonNames = buttonNames;
		
		initGui();
	}
	
	public String[] getButtonNames() {
		return buttonNames;
	}
	
	public Button getButtonByName(String buttonName) {
		if(buttonName != null && !buttonName.isEmpty()) {
			return buttonsMap.get(buttonName);
		}
		else
			return null;
	}
	
	/**
	 * An unknown name leaves the current top control unchanged, but the layout is still refreshed.
	 */
	public void setSelectedOptionSection(String selectMethod) {
		Composite panel = buttonToCompositeMap.get(selectMethod);
		if (panel != null) {
			selectedOptionLayout.topControl = panel;
		}
		
		selectedOptionPanel.layout();
		this.layout();
	}
	
	@Override
	public void widgetSelected(SelectionEvent e) {
		
		if (e.getSource() instanceof Button) {
			Button button = (Button)e.getSource();
			// Buttons are matched to panels by their label text, so the labels must be unique and
			// equal to the keys in buttonToCompositeMap.
			setSelectedOptionSection(button.getText());
		}	
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}
	
	protected void initGui(){
		GridLayout gridLayout = new GridLayout(1, false);
		this.setLayout(gridLayout);
		
		// Without button names there is no radio group or stack; the whole panel is filled once
		// with a null button name.
		if(this.buttonNames != null) {
			createSelectionMethodGroup();
			
			selectedOptionPanel = new Composite(this, SWT.NONE);
			GridData selectedOptionPanelGD = new GridData(SWT.FILL, SWT.FILL, true, true);
			selectedOptionPanel.setLayoutData(selectedOptionPanelGD);
			
			selectedOptionLayout = new StackLayout();
			selectedOptionPanel.setLayout(selectedOptionLayout);
			
			for (String buttonName : buttonNames) {
				// Each option gets its own child of the stack panel; only the one set as
				// topControl is visible.
				Composite panelGroup = isGroupComposite(buttonName) ? new Group(selectedOptionPanel, SWT.NONE) : new Composite(selectedOptionPanel, SWT.NONE);
				
				if(panelGroup instanceof Group) {
					// Group titles use label variants without the shortcut marker for these two
					// options.
					if(buttonName.equals(Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistry)) {
						((Group) panelGroup).setText(Messages.TableMapCreationSelectionMethodPage_locateOptimFileInRegistryWithoutShortcut);
					}
					if(buttonName.equals(Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFile)) {
						((Group) panelGroup).setText(Messages.TableMapCreationSelectionMethodPage_browseLocalOptimFileWithoutShortcut);
					}
				}
				panelGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
				
				GridLayout directoryOptionLayout = new GridLayout(1, true);
				directoryOptionLayout.marginWidth = 0;
				panelGroup.setLayout(directoryOptionLayout);
				
				fillPanelForButton(buttonName, panelGroup);
				
				// Map keys are the button names, so duplicate names would keep only the last
				// panel.
				buttonToCompositeMap.put(buttonName, panelGroup);
			}
		} else
			fillPanelForButton(null, this);
		
		this.layout();
	}
	
	/**
	 * This method should return true if the button name corresponds to the creation of a group-box context in the selection area of the panel
	 */
	protected abstract boolean isGroupComposite(String buttonName);
	
	/**
	 * If the widget has buttons, then this method will be called for each button. If there are no buttons, then this method will be called once for the panel itself.
	 * 
	 * @param buttonName
	 * @param panel
	 */
	protected abstract void fillPanelForButton(String buttonName, Composite panel);
	
	protected void createSelectionMethodGroup() {
		// Cleared first so a repeated call does not keep buttons from an earlier group.
		buttonsMap.clear();
		
		selectionMethodGroup = new Group(this, SWT.NONE);
		selectionMethodGroup.setText(Messages.FileSelectionMethodPage_selectionMethodGroupLabel);
		selectionMethodGroup.setLayout(new GridLayout(1, false));
		selectionMethodGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		if(this.buttonNames != null) {
			for (String buttonName : buttonNames) {
				Button button = new Button(selectionMethodGroup, SWT.RADIO);
				button.setText(buttonName);
				GridData buttonGridData = new GridData(SWT.FILL, SWT.FILL, false, false);
				button.setLayoutData(buttonGridData);
				button.addSelectionListener(this);
				
				buttonsMap.put(buttonName, button);
			}
		}
	}
}
