/*
 * Lets a user pair items from a left table with a typed expression and collect those pairs as rows
 * in a map table. The add handler stores each pair in two places that must stay in step: `inputs`,
 * the list the map viewer displays, and `mappings`, keyed by left item and returned by
 * getMappings. The stored value is the expression with a one-letter case flag in front, and the
 * row labels strip that flag and show a localized case label instead. Providers, useCheckBox and
 * checkBoxText are read only in createControl, so they must be set first; setVisible(true) then
 * reloads the left table and rebuilds rows from `mappings` or clears them. Every widget change
 * ends in enableButtons, which recomputes button state and page completeness.
 */
package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * A wizard page that presents editors for left list and a right expression and
 * expose buttons for adding or removing entries from a "map" list.
 */
public class ExpressionMapperPage extends AbstractWizardPage implements
		ISelectionChangedListener {
public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Null until createControl runs; the setters that touch widgets check it and only store the
	 * value before then.
	 */
	private ExpressionMapperPanel panel;
	private String leftGroupText;
	private TableViewer leftListViewer;
	/**
	 * Source of the left table's rows. It is copied to an array whenever the left table is
	 * reloaded, in setVisible(true) and clearLeftListViewer, and the left viewer itself only ever
	 * removes or re-adds items without changing this list.
	 */
	private List<Object> leftList;
	private IContentProvider leftListContentProvider;
	private ILabelProvider leftListLabelProvider;
	private String rightGroupText;
	private Text rightTextField;
	private String rightExpr;
	private Button addMapButton;
	private Button removeMapButton;
	private Button removeAllMapButton;
	private Button checkBox;
	private String mapGroupText;
	private TableViewer mapListViewer;
	private ViewerSorter leftListSorter;
	private ViewerSorter mapListSorter;
	/**
	 * When false, the page is complete only while the map table has at least one row.
	 */
	private boolean pageAlwaysComplete = false;
	/**
	 * Holds at most one expression per left item, because the add handler skips keys already
	 * present. It survives setVisible(true) only when clearMappingsByDefault is false.
	 */
	private Map<Object,String> mappings = new HashMap<Object, String>();
	/**
	 * The live input of the map viewer, set once in createControl. Handlers change this list and
	 * then call refresh rather than setting a new input.
	 */
	private List<MapEntry> inputs = new ArrayList<MapEntry>();
	private boolean clearMappingsByDefault = true;
	/**
	 * When true, a mapped left item leaves the left table and is put back when its row is removed.
	 */
	private boolean leftListMapExclusive = false;
	private boolean clearLeftListByDefault = true;
	private boolean clearExpressionByDefault = true;
	private String checkBoxText;
	/**
	 * Passed to the panel in createControl, so changing it after the page is built has no effect
	 * on the widgets. boxChecked mirrors the check box's state.
	 */
	private boolean useCheckBox = false;
	private boolean boxChecked = false;

	/**
	 * Case labels shown after the expression by both MapEntry.toString and the map table's label
	 * provider.
	 */
	private static String CASE_INSENSITIVE = Messages.ExpressionMapperPage_caseInsensitive;
	private static String CASE_SENSITIVE = Messages.ExpressionMapperPage_caseSensitive;

	/**
	 * Constructs an expression mapper wizard page.
	 * 
	 * @param pageName
	 */
	public ExpressionMapperPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Constructs an expression mapper wizard page
	 * 
	 * @param pageName
	 */
	public ExpressionMapperPage(String pageName) {
		super(pageName);
	}

	/**
	 * Changes the 'enabled' state of the widgets based on selections in the
	 * left list and in the map list.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		enableButtons();
	}

	/**
	 * Creates the wizard page.
	 * 
	 * @param parent
	 *            the wizard page parent
	 */
	@Override
	public void createControl(Composite parent) {

		// Whether a case check box is created depends on useCheckBox; the check box lookup further
		// down is null-checked for that reason.
		panel = new ExpressionMapperPanel(parent, SWT.NONE,useCheckBox);

		if (leftGroupText != null) {
			panel.getLeftGroup().setText(leftGroupText);
		}
		if (rightGroupText != null) {
			panel.getRightGroup().setText(rightGroupText);
		}		
		if (mapGroupText != null) {
			panel.getMapGroup().setText(mapGroupText);
		}
		leftListViewer = panel.getLeftListViewer();
		// With no configured sorter, the viewer's own sorter is kept so getLeftListSorter reports
		// what is actually in use.
		if (leftListSorter == null) {
			leftListSorter = leftListViewer.getSorter();
		} else {
			leftListViewer.setSorter(leftListSorter);
		}

		if (leftListContentProvider != null) {
			leftListViewer.setContentProvider(leftListContentProvider);
		} else {
			// Default provider matches setVisible, which hands the viewer leftList.toArray() as
			// input.
			leftListViewer.setContentProvider(new ArrayContentProvider());
		}
		if (leftListLabelProvider != null) {
			leftListViewer.setLabelProvider(leftListLabelProvider);
		}
		leftListViewer.addSelectionChangedListener(this);

		rightTextField = panel.getRightTextField();
		mapListViewer = panel.getMapListViewer();
		if (mapListSorter == null) {
			mapListSorter = mapListViewer.getSorter();
		} else {
			mapListViewer.setSorter(mapListSorter);
		}
		mapListViewer.addSelectionChangedListener(this);
		mapListViewer.setContentProvider(new ArrayContentProvider());
		mapListViewer.setLabelProvider(new ExpressionMapperLabelProvider());
		// The viewer gets the live `inputs` list, so later changes to that list show up on
		// refresh.
		mapListViewer.setInput(inputs);
		addMapButton = panel.getAddButton();
		// Stays disabled until enableButtons sees a left selection plus an expression or a checked
		// box.
		addMapButton.setEnabled(false);

		addMapButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// Each selected left item is mapped to the same expression; widgetSelected routes
				// here too.
				IStructuredSelection selection = 
					(IStructuredSelection) leftListViewer.getSelection();
				for (Iterator<?> iterator = selection.iterator(); iterator
						.hasNext();) {
					Object left = (Object) iterator.next();
					
					rightExpr = rightTextField.getText();
					// Left items already mapped are skipped silently: selecting A (already mapped)
					// and B adds only a row for B, and A keeps its old expression.
					if (!mappings.containsKey(left)) {
					String mappedExpr;
					// The first character records the case flag, read back by the labels. Example:
					// text "x+1" with the box checked is stored as "Ix+1", and unchecked as
					// "Sx+1".
					if (boxChecked) {
						mappedExpr = new StringBuilder("I").append(rightExpr).toString(); //$NON-NLS-1$
					} else {
						mappedExpr = new StringBuilder("S").append(rightExpr).toString(); //$NON-NLS-1$
					}
					MapEntry entry = new MapEntry(left,mappedExpr);
					inputs.add(entry);
					mapListViewer.refresh();
					// `inputs` and `mappings` are updated together; the remove handlers rely on
					// both holding the same left item.
					mappings.put(left,mappedExpr);
					if (leftListMapExclusive) {
						// Only the viewer drops the item; leftList is untouched, so
						// clearLeftListViewer can later bring it back.
						leftListViewer.remove(left);
					}
				}
				}
				// Run after the loop so remove-all and page completeness see the new rows.
				enableButtons();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}

		});

		removeMapButton = panel.getRemoveButton();
		removeMapButton.setEnabled(false);
		removeMapButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// The map viewer's input is `inputs`, so every selected element is a MapEntry.
				IStructuredSelection selection = (IStructuredSelection) mapListViewer
						.getSelection();
				for (Iterator<MapEntry> iterator = selection.iterator(); iterator
						.hasNext();) {
					MapEntry map = iterator.next();
					inputs.remove(map);
					mapListViewer.refresh();
					// Removes by the same left key the add handler used, keeping `mappings`
					// matched to the remaining rows.
					mappings.remove(map.left);
					if (leftListMapExclusive) {
						// In exclusive mode the item returns to the left table and the viewer's
						// sorter decides where it lands.
						leftListViewer.add(map.left);
					}
				}
				enableButtons();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}

		});

		removeAllMapButton = panel.getRemoveAllButton();
		removeAllMapButton.setEnabled(false);
		removeAllMapButton.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// Clears both stores at once; in exclusive mode the whole left list is reloaded
				// from leftList instead of re-adding items one by one.
				inputs.clear();
				mapListViewer.refresh();
				mappings.clear();
				if (leftListMapExclusive) {
					clearLeftListViewer();
				}
				enableButtons();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}

		});

		rightTextField.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				// Editing the text can enable or disable add, since add needs a non-empty
				// expression unless the box is checked.
				enableButtons();
			}
		});

		checkBox = panel.getCaseInsensitivityCheckBox();
		if (checkBox != null) {
			checkBox.setEnabled(true);
			// The widget always starts unchecked.
			checkBox.setSelection(false);

			if (checkBoxText != null) {
				checkBox.setText(checkBoxText);
				checkBox.redraw();
			}

			checkBox.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}

				public void widgetSelected(SelectionEvent e) {
					// The add handler and enableButtons read only this field, so it has to mirror
					// the widget after each click.
					boxChecked = panel.getCaseInsensitivityCheckBox()
							.getSelection();
					enableButtons();
				}
			});
		}

		setControl(panel);
		// Hiding skips the rebuild branch of setVisible. With no rows yet, the page starts
		// complete only if pageAlwaysComplete is set.
		setVisible(false);
		setPageComplete(pageAlwaysComplete);
		setErrorMessage(null);
	}

	/**
	 * One row of the map table, where right is the flagged expression string.
	 */
	private class MapEntry  {
		private Object left;
		private Object right;
		
		public MapEntry(Object left, Object right){
			this.left = left;
			this.right = right;
		}
		
		@SuppressWarnings("unchecked")
		public MapEntry(Map.Entry<Object, String> entry){
			this.left = entry.getKey();
			this.right = entry.getValue();
		}

		/**
		 * @return Returns the left.
		 */
		public Object getLeft() {
			return left;
		}

		/**
		 * @param left The left to set.
		 */
		public void setLeft(Object left) {
			this.left = left;
		}

		/**
		 * @return Returns the right.
		 */
		public Object getRight() {
			return right;
		}

		/**
		 * @param right The right to set.
		 */
		public void setRight(Object right) {
			this.right = right;
		}
		
		public String toString() {
			// Uses the left label provider's text when one is configured, otherwise toString of
			// the left item.
			String leftString = left.toString();
			if (leftListLabelProvider != null) {
				leftString = leftListLabelProvider.getText(left);
			}
			String rightString = right.toString();
			// The first character of right selects the label: "Ix+1" yields "x+1" with the
			// case-insensitive label, and any other first character, such as "S", gives the
			// case-sensitive label. Right must be non-empty for substring to work.
			String caseInsensitiveFlagString = rightString // S or I
			.substring(0, 1).equalsIgnoreCase("I") ? CASE_INSENSITIVE //$NON-NLS-1$
					: CASE_SENSITIVE;

			return String.format("%s<-->%s , %s", leftString, rightString //$NON-NLS-1$
					.substring(1), caseInsensitiveFlagString);
		}
		
	}
	/**
	 * Fills three columns: the left item's toString (not the left label provider), a fixed
	 * separator, and the expression with its case label. Other elements and column indexes get
	 * null.
	 */
	private class ExpressionMapperLabelProvider implements
			ITableLabelProvider {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
		 *      int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
		 *      int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof MapEntry) {
				switch (columnIndex) {
				case 0:
					return ((MapEntry)element).getLeft().toString();
				case 1:
					return "<-->"; //$NON-NLS-1$
				case 2:
					String rightString = ((MapEntry)element).getRight().toString();
					String caseInsensitiveFlagString = rightString // S or I
						.substring(0, 1).equalsIgnoreCase("I") ? CASE_INSENSITIVE //$NON-NLS-1$
								: CASE_SENSITIVE;

						return String.format("%s , %s", rightString //$NON-NLS-1$
								.substring(1), caseInsensitiveFlagString);
				}
			}

			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		public void dispose() {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object,
		 *      java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			// No property change makes the viewer relabel an element.
			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {
		}
	}

	public String getLeftGroupText() {
		return leftGroupText;
	}

	/**
	 * Stored for createControl and, once the page exists, applied to the live group at once.
	 */
	public void setLeftGroupText(String leftGroupText) {
		this.leftGroupText = leftGroupText;
		if (panel != null && panel.getLeftGroup() != null) {
			panel.getLeftGroup().setText(leftGroupText);
		}
	}

	/**
	 * Not stored, so calling this before createControl has no effect; the same holds for the other
	 * label, tooltip and comment setters.
	 */
	public void setLeftGroupEntityText(String leftGroupEntityText) {
		if (panel != null && panel.getLeftGroupEntityLabel() != null) {
			panel.getLeftGroupEntityLabel().setText(leftGroupEntityText);
		}
	}

	public void setLeftGroupTooltip(String leftGroupEntityTooltip){
		if (panel != null && panel.getLeftGroupEntityLabel() != null) {
			panel.getLeftGroupEntityLabel().setToolTipText(leftGroupEntityTooltip);
		}
	}
	public String getMapGroupText() {
		return mapGroupText;
	}

	public void setMapGroupText(String mapGroupText) {
		this.mapGroupText = mapGroupText;
		if (panel != null && panel.getMapGroup() != null) {
			panel.getMapGroup().setText(mapGroupText);
		}
	}

	public String getRightGroupText() {
		return rightGroupText;
	}

	public void setRightGroupText(String rightGroupText) {
		this.rightGroupText = rightGroupText;
		if (panel != null && panel.getRightGroup() != null) {
			panel.getRightGroup().setText(rightGroupText);
		}
	}

	
	public void setRightGroupEntityText(String rightGroupEntityText) {
		if (panel != null && panel.getRightGroupEntityLabel() != null) {
			panel.getRightGroupEntityLabel().setText(rightGroupEntityText);
		}
	}

	public void setRightGroupCommentText1(String rightGroupCommentText) {
		if (panel != null && panel.getCommentLabel() != null) {
			panel.getCommentLabel().setText(rightGroupCommentText);
		}
	}

	public void setRightGroupTooltip(String rightGroupEntityTooltip){
		if (panel != null && panel.getRightGroupEntityLabel() != null) {
			panel.getRightGroupEntityLabel().setToolTipText(rightGroupEntityTooltip);
		}
	}
	public IContentProvider getLeftListContentProvider() {
		return leftListContentProvider;
	}

	/**
	 * Read only in createControl; setting it afterwards does not change the built viewer.
	 */
	public void setLeftListContentProvider(
			IContentProvider leftListContentProvider) {
		this.leftListContentProvider = leftListContentProvider;
	}

	public ILabelProvider getLeftListLabelProvider() {
		return leftListLabelProvider;
	}

	public void setLeftListLabelProvider(ILabelProvider leftListLabelProvider) {
		this.leftListLabelProvider = leftListLabelProvider;
	}

	@SuppressWarnings("unchecked")
	public List getLeftList() {
		return leftList;
	}

	public void setLeftList(List<Object> leftList) {
		this.leftList = leftList;
	}

	/**
	 * Returns the live map, so a caller's edits change what setVisible(true) rebuilds when
	 * clearMappingsByDefault is false.
	 */
	public Map<Object, String> getMappings() {
		return mappings;
	}

	/**
	 * The table items, inputs and mappings are cleared here, and in exclusive mode the left list
	 * is reloaded.
	 */
	public void clearMappings() {

		Table table;
		
		// Clears the table's items directly instead of refreshing, and `inputs` is emptied just
		// after so the viewer's model matches.
		if (mapListViewer != null && (table = mapListViewer.getTable()) != null) {
			table.removeAll();
		}
		
		inputs.clear();
		if (mappings != null) {
			mappings.clear();
		}
		// Every left item returns, including those hidden because they were mapped.
		if (leftListMapExclusive) {
			clearLeftListViewer();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setVisible(boolean visible) {
		// Showing dereferences leftListViewer and mapListViewer without checks, so createControl
		// must have run first.
		if (visible) {
			inputs.clear();
			if (leftList != null) {
				// Clears current table items before the fresh array input from leftList is
				// applied.
				if (clearLeftListByDefault) {
					leftListViewer.getTable().removeAll();
				}
				leftListViewer.setInput(leftList.toArray());
			}
			// Either drops earlier mappings, or replays each one as a row; in exclusive mode each
			// replayed key is removed from the left table just reloaded.
			if (clearMappingsByDefault) {
				mappings.clear();
			} else {
				if (mappings != null && !mappings.isEmpty()) {
					for (Iterator<Map.Entry<Object, String>> iterator = mappings
							.entrySet().iterator(); iterator.hasNext();) {
						Map.Entry<Object, String> entry = iterator
								.next();
						inputs.add(new MapEntry(entry));
						if (leftListMapExclusive) {
							leftListViewer.remove(entry.getKey());
						}
					}
				}
			}

			mapListViewer.refresh();

			// The expression is kept only when clearExpressionByDefault is false.
			if (rightTextField != null && clearExpressionByDefault) {
				rightTextField.clearSelection();
				rightTextField.setText(""); //$NON-NLS-1$
			}

		}
		// The superclass is called for both showing and hiding.
		super.setVisible(visible);
	}

	/**
	 * Dereferences every widget, so it works only after createControl. Each handler calls it last,
	 * after its data changes.
	 */
	protected void enableButtons() {
		ISelection leftSelection = leftListViewer.getSelection();
		String rightSelection = rightTextField.getText();
		ISelection mapSelection = mapListViewer.getSelection();
		
		removeMapButton.setEnabled(mapSelection != null
				&& !mapSelection.isEmpty());
		
		// Counts table items rather than `inputs`; after refresh both are the same size.
		removeAllMapButton.setEnabled(((Table) mapListViewer.getControl())
				.getItemCount() > 0);
		
		// Add needs a left selection plus either non-empty text or a checked box. With empty text
		// and the box checked, add stores just "I".
		addMapButton.setEnabled(leftSelection != null
				&& !leftSelection.isEmpty()
				&& ((rightSelection != null && !rightSelection.equals("")) || //$NON-NLS-1$
						boxChecked));

		// Example: with pageAlwaysComplete false and two rows, the page is complete; removing both
		// makes it incomplete.
		setPageComplete(pageAlwaysComplete || ((((Table) mapListViewer
				.getControl()).getItemCount() > 0)));
	}

	/**
	 * @return Returns the clearMappingsByDefault.
	 */
	final public boolean isClearMappingsByDefault() {
		return clearMappingsByDefault;
	}

	/**
	 * @param clearMappingsByDefault
	 *            The clearMappingsByDefault to set.
	 */
	final public void setClearMappingsByDefault(
			boolean clearMappingsByDefault) {
		this.clearMappingsByDefault = clearMappingsByDefault;
	}

	/**
	 * @return Returns the leftListMapExclusive.
	 */
	final public boolean isLeftListMapExclusive() {
		return leftListMapExclusive;
	}

	/**
	 * @param leftListMapExclusive
	 *            The leftListMapExclusive to set.
	 */
	final public void setLeftListMapExclusive(
			boolean leftListMapExclusive) {
		this.leftListMapExclusive = leftListMapExclusive;
	}

	/**
	 * @return the leftListSorter
	 */
	final public ViewerSorter getLeftListSorter() {
		return leftListSorter;
	}

	/**
	 * @return the mapListSorter
	 */
	final public ViewerSorter getMapListSorter() {
		return mapListSorter;
	}

	/**
	 * @param leftListSorter
	 *            the leftListSorter to set
	 */
	final public void setLeftListSorter(ViewerSorter leftListSorter) {
		// Applied at once if the viewer exists, otherwise stored for createControl to install.
		this.leftListSorter = leftListSorter;
		if (leftListViewer != null) {
			leftListViewer.setSorter(this.leftListSorter);
		}
	}

	/**
	 * @param mapListSorter
	 *            the mapListSorter to set
	 */
	final public void setMapListSorter(ViewerSorter mapListSorter) {
		this.mapListSorter = mapListSorter;
		if (mapListViewer != null) {
			mapListViewer.setSorter(this.mapListSorter);
		}
	}

	/**
	 * @return the clearExpressionByDefault
	 */
	public boolean isClearExpressionByDefault() {
		return clearExpressionByDefault;
	}

	/**
	 * @param clearExpressionByDefault the clearExpressionByDefault to set
	 */
	public void setClearExpressionByDefault(boolean clearExpressionByDefault) {
		this.clearExpressionByDefault = clearExpressionByDefault;
	}

	/**
	 * @return the clearLeftListByDefault
	 */
	public boolean isClearLeftListByDefault() {
		return clearLeftListByDefault;
	}

	/**
	 * @param clearLeftListByDefault the clearLeftListByDefault to set
	 */
	public void setClearLeftListByDefault(boolean clearLeftListByDefault) {
		this.clearLeftListByDefault = clearLeftListByDefault;
	}

	/**
	 * Does nothing before createControl. Otherwise it reloads the full left list, restoring items
	 * hidden in exclusive mode, and needs leftList to be set.
	 */
	final public void clearLeftListViewer() {
		if (leftListViewer == null) {
			return;
		}
		leftListViewer.getTable().removeAll();
		leftListViewer.setInput(leftList.toArray());
	}

	/**
	 * Does nothing before createControl.
	 */
	final public void clearExpressionField() {
		if (rightTextField == null)
			return;
		rightTextField.clearSelection();
		rightTextField.setText(""); //$NON-NLS-1$
	}

	/**
	 * @return the pageAlwaysComplete
	 */
	public boolean isPageAlwaysComplete() {
		return pageAlwaysComplete;
	}

	/**
	 * @param pageAlwaysComplete the pageAlwaysComplete to set
	 */
	public void setPageAlwaysComplete(boolean pageAlwaysComplete) {
		// Takes effect at the next enableButtons call or at createControl.
		this.pageAlwaysComplete = pageAlwaysComplete;
	}

	public String getCheckBoxText() {
		return checkBoxText;
	}

	/**
	 * Read only in createControl, and only when the check box was created.
	 */
	public void setCheckBoxText(String checkBoxText) {
		this.checkBoxText = checkBoxText;
	}

	public boolean isUseCheckBox() {
		return useCheckBox;
	}

	public void setUseCheckBox(boolean useCheckBox) {
		this.useCheckBox = useCheckBox;
	}

	public boolean isBoxChecked() {
		return boxChecked;
	}

	/**
	 * This needs the check box to exist, that is createControl must have run with useCheckBox set.
	 * The change is made on the widget and boxChecked is updated to match.
	 */
	public void setCheckBoxToChecked(boolean isChecked) {
		// Setting the widget by code does not fire its selection listener, so boxChecked is set
		// here directly.
		checkBox.setSelection(isChecked);
		boxChecked = isChecked;
	}

}
