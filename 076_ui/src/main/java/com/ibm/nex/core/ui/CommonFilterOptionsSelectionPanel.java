/*
 * Composite that shows one check box per filter attribute inside a titled group, followed by
 * check-all and uncheck-all push buttons. Either constructor first copies the attributes into the
 * panel's own list, sorted by ascending index, and then builds the widgets from that list, so the
 * sort order sets the order of the boxes. Each box starts with its attribute's selected flag and
 * is recorded both in a button list and in a button-to-attribute map. The owning dialog adds
 * listeners to the buttons returned by the getters and reads the map to write selections back.
 */
package com.ibm.nex.core.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * 
 * <p>
 * Panel showing one check box per filter attribute, together with buttons to
 * check or uncheck all of them.
 * 
 * */
public class CommonFilterOptionsSelectionPanel extends Composite {

   public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$

	/**
	 * The panel keeps its own copy of the attributes, sorted by index; clear and sort act on this
	 * copy, not on the caller's list.
	 */
	private List<CommonFilterAttribute> commonFilterAttributes = new ArrayList<CommonFilterAttribute>();
	private Map<Button, CommonFilterAttribute> buttonToFilterAttriubteMap = new HashMap<Button, CommonFilterAttribute>();
	private List<Button> commonFilterButtons = new ArrayList<Button>();
	private Button checkAllButton;
	private Button uncheckAllButton;

	/**
	 * @param parent
	 * @param style
	 * @param columnDataArray
	 */
	public CommonFilterOptionsSelectionPanel(Composite parent, int style,
			TableColumnData[] columnDataArray) {
		super(parent, style);
		// The attribute list must be filled before initGUI runs, because initGUI creates one box
		// per attribute.
		setCommonFilterAttributes(columnDataArray);
		initGUI();
	}

	public CommonFilterOptionsSelectionPanel(Composite parent, int style,
			List<CommonFilterAttribute> filterAttributes) {
		super(parent, style);
		setCommonFilterAttributes(filterAttributes);
		initGUI();
	}

	/**
	 * @param columnDataArray
	 *            set an array of TableColumnData
	 */
	public void setCommonFilterAttributes(TableColumnData[] columnDataArray) {
		this.commonFilterAttributes.clear();
		for (TableColumnData tableColumnData : columnDataArray) {
			commonFilterAttributes.add(new CommonFilterAttribute(
					tableColumnData.getName(), tableColumnData.getColumnIndex()));
		}
		sortCommonFilterAttributes();
	}

	/**
	 * @param filterAttributes
	 *            set a list of CommonFilterAttribute attribute
	 */
	public void setCommonFilterAttributes(
			List<CommonFilterAttribute> filterAttributes) {
		this.commonFilterAttributes.clear();
		commonFilterAttributes.addAll(filterAttributes);
		sortCommonFilterAttributes();
	}

	private void sortCommonFilterAttributes() {
		// Sorts by ascending index: attributes with indexes 3, 0 and 2 are shown in the order 0,
		// 2, 3, and equal indexes keep their input order because Collections.sort is stable.
		Collections.sort(commonFilterAttributes,
				new Comparator<CommonFilterAttribute>() {
					@Override
					public int compare(CommonFilterAttribute o1,
							CommonFilterAttribute o2) {
						return (o1.getIndex() - o2.getIndex());
					}
				});
	}

	private void initGUI() {
		// The outer layout has two columns: the group spans both, and the two push buttons share
		// the row below it. The check-all cell takes the spare width and aligns right, which
		// pushes both buttons to the right edge.
		GridLayout infoLayout = new GridLayout(2, false);
		setLayout(infoLayout);
		Group filterGroup = new Group(this, SWT.NONE);
		filterGroup.setText(Messages.GeneralFilter_FilterOptionsDialogPanelTitle);
		filterGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				2, 1));
		createCommonFilterButtons(filterGroup);
		checkAllButton = new Button(this, SWT.PUSH);
		checkAllButton
				.setText(Messages.GeneralFilter_FilterOptionsDialogPanelCheckAll);
		checkAllButton
				.setLayoutData(new GridData(SWT.END, SWT.FILL, true, false));
		uncheckAllButton = new Button(this, SWT.PUSH);
		uncheckAllButton
				.setText(Messages.GeneralFilter_FilterOptionsDialogPanelUncheckAll);
		uncheckAllButton.setLayoutData(new GridData(SWT.END, SWT.FILL,
				false, false));
	}

	protected void createCommonFilterButtons(Composite filterGroup) {
		int numberOfColumns = getNumberOfColumns();
		buttonToFilterAttriubteMap.clear();
		// Uses equal-width columns, so the boxes line up in a grid filled row by row.
		filterGroup.setLayout(new GridLayout(numberOfColumns, true));
		for (CommonFilterAttribute filterAttriubte : commonFilterAttributes) {
			Button newButton = new Button(filterGroup, SWT.CHECK);
			newButton.setText(filterAttriubte.getName());
			newButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					false));
			newButton.setSelection(filterAttriubte.isSelected());
			buttonToFilterAttriubteMap.put(newButton, filterAttriubte);
			commonFilterButtons.add(newButton);
		}
	}

	/**
	 * The column count grows with the number of boxes: up to 8 gives 2, 9 to 12 gives 3, 13 to 16
	 * gives 4, and 17 or more gives 5. For example, 10 attributes give 3 columns and 4 rows, with
	 * one box in the last row.
	 */
	private int getNumberOfColumns() {
		int numberOfButtons = commonFilterAttributes.size();
		if (numberOfButtons < 9) {
			return 2;
		} else if (numberOfButtons < 13) {
			return 3;
		} else if (numberOfButtons < 17) {
			return 4;
		} else {
			return 5;
		}

	}

	public Button getCheckAllButton() {
		return checkAllButton;
	}

	public Button getUncheckAllButton() {
		return uncheckAllButton;
	}

	/**
	 * Returns the internal list itself, so changes made by the caller affect the panel's list.
	 */
	public List<CommonFilterAttribute> getCommonFilterAttributes() {
		return commonFilterAttributes;
	}

	/**
	 * Set the commonFilterButtons status to check. If check is true,check all
	 * filter Buttons,else uncheck all filter buttons.
	 */
	public void checkAll(boolean check) {
		// Only the box states change here; the attributes are updated later by the dialog's OK
		// handling.
		for (Button button : buttonToFilterAttriubteMap.keySet()) {
			button.setSelection(check);
		}
		// Only the button for the opposite action is enabled; neither button is disabled here.
		if (check) {
			this.uncheckAllButton.setEnabled(true);
		} else {
			this.checkAllButton.setEnabled(true);
		}
	}

	public List<Button> getCommonFilterButtons() {
		return commonFilterButtons;
	}

	public Map<Button, CommonFilterAttribute> getButtonToFilterAttriubteMap() {
		return buttonToFilterAttriubteMap;
	}
}
