/*
 * Runs a wizard page on which the user pairs elements of a left list with elements of a right
 * list, building a map from left element to right element that is shown in a third table. Callers
 * set texts, providers, sorters, lists and flags, then createControl builds the panel and wires
 * the three viewers and four buttons. The first setVisible(true) fills the viewers from leftList
 * and rightList and seeds the mapping state. Manual add, automatic name matching, remove and
 * remove-all all edit the shared mappings map and mappedRightListItems set, refresh the map viewer
 * and, in exclusive mode, move elements out of or back into the side lists. After each change,
 * enableButtons recomputes the button states and whether the page is complete.
 */
package com.ibm.nex.core.ui.wizard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * 
 * A wizard page that displays two lists and a mapping between elements within
 * the lists.
 * 
 * 
 */
public class ElementMapperPage extends AbstractWizardPage implements
		ISelectionChangedListener {

	// Constants
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2007, 2008, 2009";

	/**
	 * Created in createControl; until then it is null, so the live setters for group texts and
	 * entity labels only store their value or do nothing.
	 */
	private ElementMapperPanel panel;

	// Left List Fields
	private String leftGroupText;
	private TableViewer leftListViewer;

	/**
	 * Source list for the left viewer; clearLeftListViewer rebuilds the viewer input from it, so
	 * items removed in exclusive mode come back on a reset.
	 */
	private List<Object> leftList;
	private IContentProvider leftListContentProvider;
	private ILabelProvider leftListLabelProvider;

	// Right List Fields
	private String rightGroupText;
	private TableViewer rightListViewer;

	private List<Object> rightList;
	private IContentProvider rightListContentProvider;
	private ILabelProvider rightListLabelProvider;

	// Button Fields
	private Button autoMapButton;
	private Button addMapButton;
	private Button removeMapButton;
	private Button removeAllMapButton;

	// Map Fields
	private String mapGroupText;
	private TableViewer mapListViewer;

	private ViewerSorter leftListSorter;
	private ViewerSorter rightListSorter;
	private ViewerSorter mapListSorter;

	/**
	 * Maps each left element to its right element. Because it is keyed by left, each left element
	 * has at most one partner. The map viewer takes this very map as its input and rereads it on
	 * each refresh, and getMappings hands out the same instance, so callers can seed it before the
	 * page is shown.
	 */
	private Map<Object, Object> mappings = new HashMap<Object, Object>();

	/**
	 * Right elements currently taken by a mapping. getAvailableRightListItems filters them out in
	 * right-exclusive mode, because removing a row from the right viewer does not change that
	 * viewer's input array.
	 */
	private Set<Object> mappedRightListItems = new HashSet<Object>();

	/**
	 * When true, the first showing of the page discards any mappings placed in the map beforehand.
	 */
	private boolean clearMappingsByDefault = true;

	/**
	 * When true, the first showing loads the left viewer from leftList; when false, setVisible
	 * leaves the left viewer's input untouched.
	 */
	private boolean clearLeftListByDefault = true;

	private boolean clearRightListByDefault = true;

	/**
	 * When true, a mapped left element is taken out of the left viewer and put back when its
	 * mapping is removed; rightListMapExclusive does the same for the right side.
	 */
	private boolean leftListMapExclusive = false;

	private boolean rightListMapExclusive = false;

	private boolean useDefaultLeftSorter = true;

	private boolean useDefaultRightSorter = true;

	private boolean useDefaultMapSorter = true;

	/**
	 * Set by the first setVisible(true) so that the viewer initialization there runs only once.
	 */
	protected boolean initialized = false;

	public ElementMapperPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public ElementMapperPage(String pageName) {
		super(pageName);
	}

	/**
	 * @return the leftGroupText
	 */
	public String getLeftGroupText() {
		return leftGroupText;
	}

	/**
	 * @param leftGroupText
	 *            the leftGroupText to set
	 */
	public void setLeftGroupText(String leftGroupText) {
		// Stored so createControl can apply it later, and also pushed to the group at once if the
		// panel already exists.
		this.leftGroupText = leftGroupText;
		if (this.panel != null && this.panel.getLeftGroup() != null) {
			this.panel.getLeftGroup().setText(leftGroupText);
		}
	}

	/**
	 * Has an effect only once the panel exists; the text is not stored, so a call made before
	 * createControl is lost. The label keeps its current width and takes the height it needs for
	 * the wrapped text, after which the group is laid out again.
	 */
	public void setLeftGroupEntityText(String leftGroupEntityText) {
		if (this.panel != null && this.panel.getLeftGroupEntityLabel() != null) {
			this.panel.getLeftGroupEntityLabel().setText(leftGroupEntityText);
			Rectangle rec = this.panel.getLeftGroupEntityLabel().getBounds();
			this.panel
					.getLeftGroupEntityLabel()
					.setSize(
							this.panel.getLeftGroupEntityLabel()
									.computeSize(rec.width, -1, true));
			this.panel.getLeftGroupEntityLabel().redraw();
			this.panel.getLeftGroup().layout();
		}
	}

	/**
	 * Returns an empty string before the panel exists.
	 */
	public String getLeftGroupEntityText() {
		if (this.panel != null && this.panel.getLeftGroupEntityLabel() != null) {
			return this.panel.getLeftGroupEntityLabel().getText();
		}
		return "";
	}

	public void setLeftGroupTooltip(String leftGroupEntityTooltip) {
		if (this.panel != null && this.panel.getLeftGroupEntityLabel() != null) {
			this.panel.getLeftGroupEntityLabel().setToolTipText(
					leftGroupEntityTooltip);
		}
	}

	public String getLeftGroupTooltip() {
		if (this.panel != null && this.panel.getLeftGroupEntityLabel() != null) {
			return this.panel.getLeftGroupEntityLabel().getToolTipText();
		}
		return "";
	}

	public String getMapGroupText() {
		return mapGroupText;
	}

	/**
	 * Stored only; createControl copies it to the map group, so a call made after that does not
	 * change the shown title.
	 */
	public void setMapGroupText(String mapGroupText) {
		this.mapGroupText = mapGroupText;
	}

	public String getRightGroupText() {
		return rightGroupText;
	}

	public void setRightGroupText(String rightGroupText) {
		this.rightGroupText = rightGroupText;
		if (this.panel != null && this.panel.getRightGroup() != null) {
			this.panel.getRightGroup().setText(rightGroupText);
		}
	}

	public void setRightGroupEntityText(String rightGroupEntityText) {
		if (this.panel != null && this.panel.getRightGroupEntityLabel() != null) {
			this.panel.getRightGroupEntityLabel().setText(rightGroupEntityText);
			Rectangle rec = this.panel.getRightGroupEntityLabel().getBounds();
			this.panel
					.getRightGroupEntityLabel()
					.setSize(
							this.panel.getRightGroupEntityLabel()
									.computeSize(rec.width, -1, true));
			this.panel.getRightGroupEntityLabel().redraw();
			this.panel.getRightGroup().layout();
		}
	}

	public String getRightGroupEntityText() {
		return this.panel.getRightGroupEntityLabel().getText();
	}

	public void setRightGroupTooltip(String rightGroupEntityTooltip) {
		if (this.panel != null && this.panel.getRightGroupEntityLabel() != null) {
			this.panel.getRightGroupEntityLabel().setToolTipText(
					rightGroupEntityTooltip);
		}
	}

	public String getRightGroupTooltip() {
		if (this.panel != null && this.panel.getRightGroupEntityLabel() != null) {
			return this.panel.getRightGroupEntityLabel().getToolTipText();
		}
		return "";
	}

	public IContentProvider getLeftListContentProvider() {
		return leftListContentProvider;
	}

	/**
	 * Read once in createControl, so it must be set before then; otherwise the left viewer falls
	 * back to ArrayContentProvider.
	 */
	public void setLeftListContentProvider(
			IContentProvider leftListContentProvider) {
		this.leftListContentProvider = leftListContentProvider;
	}

	public ILabelProvider getLeftListLabelProvider() {
		return leftListLabelProvider;
	}

	/**
	 * Besides labelling the left viewer, this provider supplies the text that auto-map compares
	 * and the left column of the map table.
	 */
	public void setLeftListLabelProvider(ILabelProvider leftListLabelProvider) {
		this.leftListLabelProvider = leftListLabelProvider;
	}

	public IContentProvider getRightListContentProvider() {
		return rightListContentProvider;
	}

	public void setRightListContentProvider(
			IContentProvider rightListContentProvider) {
		this.rightListContentProvider = rightListContentProvider;
	}

	public ILabelProvider getRightListLabelProvider() {
		return rightListLabelProvider;
	}

	public void setRightListLabelProvider(
			ILabelProvider rightListLabelProvider) {
		this.rightListLabelProvider = rightListLabelProvider;
	}

	public List<Object> getLeftList() {
		return leftList;
	}

	/**
	 * The new list also orders the map table, because the default map sorter ranks entries by the
	 * position of their left element in this list. When both default sorters are off, the list is
	 * only stored.
	 */
	public void setLeftList(List<Object> leftList) {
		this.leftList = leftList;
		if (this.useDefaultLeftSorter) {
			updateDefaultLeftViewerSorter();
		}
		if (this.useDefaultMapSorter) {
			updateDefaultMapViewerSorter();
		}
	}

	public List<Object> getRightList() {
		return rightList;
	}

	/**
	 * Unlike setLeftList, this touches only the right sorter, since map rows are ordered by their
	 * left element.
	 */
	public void setRightList(List<Object> rightList) {
		this.rightList = rightList;
		if (this.useDefaultRightSorter) {
			updateDefaultRightViewerSorter();
		}
	}

	public Map<Object, Object> getMappings() {
		return mappings;
	}

	public boolean getUseDefaultLeftSorter() {
		return this.useDefaultLeftSorter;
	}

	/**
	 * The custom sorter setters clear this flag themselves; while it is false, setLeftList leaves
	 * the left sorter alone.
	 */
	public void setUseDefaultLeftSorter(boolean useDefaultLeftSorter) {
		this.useDefaultLeftSorter = useDefaultLeftSorter;
	}

	public boolean getUseDefaultRightSorter() {
		return this.useDefaultRightSorter;
	}

	public void setUseDefaultRightSorter(boolean useDefaultRightSorter) {
		this.useDefaultRightSorter = useDefaultRightSorter;
	}

	public boolean getUseDefaultMapSorter() {
		return this.useDefaultMapSorter;
	}

	public void setUseDefaultMapSorter(boolean useDefaultMapSorter) {
		this.useDefaultMapSorter = useDefaultMapSorter;
	}

	/**
	 * Requires createControl to have run, because it touches the viewers. In exclusive mode the
	 * side viewers are reset from leftList and rightList, which brings back every element removed
	 * by mapping.
	 */
	public void clearMappings() {
		if (this.leftListMapExclusive) {
			clearLeftListViewer();
		}
		if (this.rightListMapExclusive) {
			clearRightListViewer();
		}
		this.mapListViewer.getTable().removeAll();
		this.mappings.clear();
		this.mappedRightListItems.clear();
	}

	@Override
	public void createControl(Composite parent) {
		this.panel = new ElementMapperPanel(parent, SWT.NONE);

		if (this.leftGroupText != null) {
			this.panel.getLeftGroup().setText(this.leftGroupText);
		}
		if (this.rightGroupText != null) {
			this.panel.getRightGroup().setText(this.rightGroupText);
		}

		if (this.mapGroupText != null) {
			this.panel.getMapGroup().setText(this.mapGroupText);
		}

		// Set up left list viewer
		this.leftListViewer = this.panel.getLeftListViewer();
		// With no sorter configured yet, the viewer's own sorter is remembered. Otherwise a sorter
		// chosen earlier through setLeftList or setLeftListSorter, while the viewer did not yet
		// exist, is applied now.
		if (this.leftListSorter == null) {
			this.leftListSorter = this.leftListViewer.getSorter();
		} else {
			this.leftListViewer.setSorter(this.leftListSorter);
		}
		if (this.leftListContentProvider != null) {
			this.leftListViewer.setContentProvider(this.leftListContentProvider);
		} else {
			this.leftListViewer.setContentProvider(new ArrayContentProvider());
		}
		if (this.leftListLabelProvider != null) {
			this.leftListViewer.setLabelProvider(this.leftListLabelProvider);
		}

		// The page listens to all three viewers, so any selection change reruns enableButtons.
		this.leftListViewer.addSelectionChangedListener(this);

		// Set up right list viewer
		this.rightListViewer = this.panel.getRightListViewer();
		if (this.rightListSorter == null) {
			this.rightListSorter = this.rightListViewer.getSorter();
		} else {
			this.rightListViewer.setSorter(this.rightListSorter);
		}
		if (this.rightListContentProvider != null) {
			this.rightListViewer
					.setContentProvider(this.rightListContentProvider);
		} else {
			this.rightListViewer.setContentProvider(new ArrayContentProvider());
		}
		if (this.rightListLabelProvider != null) {
			this.rightListViewer.setLabelProvider(this.rightListLabelProvider);
		}

		this.rightListViewer.addSelectionChangedListener(this);

		// Set up map viewer
		this.mapListViewer = this.panel.getMapListViewer();
		if (this.mapListSorter == null) {
			this.mapListSorter = this.mapListViewer.getSorter();
		} else {
			this.mapListViewer.setSorter(this.mapListSorter);
		}
		// This content provider expects a Map input, which setVisible supplies.
		this.mapListViewer.setContentProvider(new MapViewerContentProvider());
		this.mapListViewer.setLabelProvider(new MapViewerLabelProvider());
		this.mapListViewer.addSelectionChangedListener(this);

		// Set up Map Button
		this.autoMapButton = this.panel.getAutoMapButton();
		this.autoMapButton.setEnabled(true);
		this.autoMapButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

				// Relies on the input being an Object array, as clearLeftListViewer sets it. The
				// input stays the full list even after rows are removed from the viewer, so
				// already-mapped elements are revisited and skipped by the containsKey check.
				Object[] leftListArray = (Object[]) leftListViewer.getInput();

				// Set cursor
				Cursor cursor = new Cursor(autoMapButton.getDisplay(),
						SWT.CURSOR_WAIT);
				autoMapButton.setCursor(cursor);

				ArrayList<Object> leftRemovalList = new ArrayList<Object>();

				for (Object left : leftListArray) {

					// Matching uses the shown label when a left label provider exists, and
					// toString otherwise.
					String leftString = left.toString();
					if (leftListLabelProvider != null) {
						leftString = leftListLabelProvider.getText(left);
					}

					Object right = findMatchingElement(leftString);

					if (right != null) {

						// Left elements that already have a mapping are skipped, so pressing the
						// button again adds only new pairs.
						if (!mappings.containsKey(left)) {

							mappings.put(left, right);
							mapListViewer.refresh();

							if (leftListMapExclusive) {
								// Remove left
								leftRemovalList.add(left);
							}
							// Recording the right element at once stops later iterations of this
							// loop from matching it again in right-exclusive mode.
							if (rightListMapExclusive) {
								// Remove right
								rightListViewer.remove(right);
								mappedRightListItems.add(right);
							}
							enableButtons();
						}
					}
				}

				// Left rows are removed in a single call after the loop rather than one at a time.
				if (leftListMapExclusive) {
					leftListViewer.remove(leftRemovalList.toArray());
				}
				leftRemovalList.clear();
				autoMapButton.setCursor(null);

			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});

		// Set up Add Button
		this.addMapButton = this.panel.getAddButton();
		// Stays disabled until enableButtons sees a selection in both side lists.
		this.addMapButton.setEnabled(false);
		this.addMapButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				IStructuredSelection selection = (IStructuredSelection) leftListViewer
						.getSelection();
				Object left = selection.getFirstElement();

				selection = (IStructuredSelection) rightListViewer
						.getSelection();
				Object right = selection.getFirstElement();

				// Only the first selected element of each list is used. A left element that
				// already has a mapping is left unchanged rather than re-pointed.
				if (!mappings.containsKey(left)) {
					addMapping(left, right);
					ElementMapperPage.this.enableButtons();
				}
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});

		// Set up Remove Button
		this.removeMapButton = this.panel.getRemoveButton();
		this.removeMapButton.setEnabled(false);
		this.removeMapButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

				IStructuredSelection selection = (IStructuredSelection) mapListViewer
						.getSelection();

				// Each selected row is a MapEntry built by MapViewerContentProvider, and several
				// rows can be removed in one press.
				Iterator<MapEntry> iterator = selection.iterator();
				while (iterator.hasNext()) {
					MapEntry map = iterator.next();
					removeMapping(map);
				}
				ElementMapperPage.this.enableButtons();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});

		// Set up Remove All Button
		this.removeAllMapButton = this.panel.getRemoveAllButton();
		this.removeAllMapButton.setEnabled(false);
		this.removeAllMapButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

				// Performs the same reset as clearMappings, then updates the buttons.
				mapListViewer.getTable().removeAll();
				mappings.clear();
				mappedRightListItems.clear();

				if (leftListMapExclusive) {
					clearLeftListViewer();
				}
				if (rightListMapExclusive) {
					clearRightListViewer();
				}

				ElementMapperPage.this.enableButtons();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});

		// Finish up
		setControl(this.panel);
		// The page starts hidden and incomplete. Completion is decided by enableButtons once the
		// map table has a row.
		setVisible(false);
		setPageComplete(false);
		setErrorMessage(null);
	}

	/**
	 * Returns the first available right element whose text equals objectString ignoring case, or
	 * whose text starts with objectString (case-sensitive), and null when none matches. For
	 * example, with right texts [ORDERS, CUSTOMER, cust] and left text CUST, it returns CUSTOMER
	 * because that comes first in array order, even though cust also matches. Null slots, which
	 * getAvailableRightListItems leaves at the end of its array, are skipped.
	 */
	protected Object findMatchingElement(String objectString) {
		Object[] rightListArray = getAvailableRightListItems();

		for (Object right : rightListArray) {

			if (right != null) {

				String rightString = right.toString();
				if (this.rightListLabelProvider != null) {
					rightString = this.rightListLabelProvider.getText(right);
				}

				if (rightString.equals(objectString)
						|| rightString.equalsIgnoreCase(objectString)) {
					return right;
				}
				if (rightString.startsWith(objectString)) {
					return right;
				}
			}
		}

		return null;
	}

	@Override
	public void setVisible(boolean visible) {
		// Only the first showing initializes. Later calls just pass through, so user edits survive
		// when the wizard moves back and forth between pages.
		if (visible) {
			if (!this.initialized) {
				// Initialize map list viewer
				this.mapListViewer.getTable().removeAll();

				// Initialize mappings, if necessary
				if (this.clearMappingsByDefault) {
					this.mappings.clear();
					this.mappedRightListItems.clear();
				} else {
					// Preset mappings are kept, and their right elements are recorded as taken so
					// auto-map will not reuse them in right-exclusive mode.
					if (this.mappings != null && !this.mappings.isEmpty()) {
						for (Entry<Object, Object> entry : this.mappings
								.entrySet()) {
							this.mappedRightListItems.add(entry.getValue());
						}
					}
				}

				// Set input for map list viewer
				this.mapListViewer.setInput(this.mappings);

				// Initialize left list viewer, if necessary
				if (this.leftList != null) {
					// If clearLeftListByDefault is false, the left viewer's input is not set here,
					// and auto-map then depends on whoever set it.
					if (this.clearLeftListByDefault) {
						clearLeftListViewer();
					}
				}

				// Initialize right list viewer, if necessary
				if (this.rightList != null) {
					if (this.clearRightListByDefault) {
						clearRightListViewer();
					}
				}
				this.initialized = true;
			}
		}
		super.setVisible(visible);
	}

	public void selectionChanged(SelectionChangedEvent event) {
		enableButtons();
	}

	/**
	 * Remove needs a map selection, Remove All needs at least one map row, and Add needs a
	 * selection in both side lists. The page counts as complete as long as at least one mapping is
	 * shown.
	 */
	protected void enableButtons() {
		ISelection leftSelection = this.leftListViewer.getSelection();
		ISelection rightSelection = this.rightListViewer.getSelection();
		ISelection mapSelection = this.mapListViewer.getSelection();

		this.removeMapButton.setEnabled(mapSelection != null
				&& !mapSelection.isEmpty());
		this.removeAllMapButton
				.setEnabled(this.mapListViewer.getTable().getItemCount() > 0);
		this.addMapButton.setEnabled(leftSelection != null
				&& !leftSelection.isEmpty() && rightSelection != null
				&& !rightSelection.isEmpty());

		setPageComplete(((Table) this.mapListViewer.getControl())
				.getItemCount() > 0);
	}

	/**
	 * Row object for the map table, pairing a left element with its right partner. It does not
	 * override equals, so two entries are equal only when they are the same object.
	 */
	private class MapEntry {

		private Object left;
		private Object right;

		public MapEntry(Object left, Object right) {
			this.left = left;
			this.right = right;
		}

		public MapEntry(Entry<Object, Object> entry) {
			this.left = entry.getKey();
			this.right = entry.getValue();
		}

		public Object getLeft() {
			return this.left;
		}

		public Object getRight() {
			return this.right;
		}

		/**
		 * Produces left<-->right from the side label providers or toString; the map label provider
		 * uses it for any column index beyond 2.
		 */
		@Override
		public String toString() {

			// Convert left
			String leftString = this.left.toString();
			if (leftListLabelProvider != null) {
				leftString = leftListLabelProvider.getText(this.left);
			}

			// Convert right
			String rightString = this.right.toString();
			if (rightListLabelProvider != null) {
				rightString = rightListLabelProvider.getText(this.right);
			}

			return String.format("%s<-->%s", leftString, rightString);
		}
	}

	public final boolean isClearMappingsByDefault() {
		return this.clearMappingsByDefault;
	}

	public final void setClearMappingsByDefault(boolean clearMappingsByDefault) {
		this.clearMappingsByDefault = clearMappingsByDefault;
	}

	public final boolean isLeftListMapExclusive() {
		return this.leftListMapExclusive;
	}

	public final boolean isRightListMapExclusive() {
		return this.rightListMapExclusive;
	}

	public final void setLeftListMapExclusive(boolean leftListMapExclusive) {
		this.leftListMapExclusive = leftListMapExclusive;
	}

	public final void setRightListMapExclusive(boolean rightListMapExclusive) {
		this.rightListMapExclusive = rightListMapExclusive;
	}

	/**
	 * @return the leftListSorter
	 */
	public final ViewerSorter getLeftListSorter() {
		return this.leftListSorter;
	}

	/**
	 * @return the mapListSorter
	 */
	public final ViewerSorter getMapListSorter() {
		return this.mapListSorter;
	}

	/**
	 * @return the rightListSorter
	 */
	public final ViewerSorter getRightListSorter() {
		return this.rightListSorter;
	}

	/**
	 * @param leftListSorter
	 *            the leftListSorter to set
	 */
	public final void setLeftListSorter(ViewerSorter leftListSorter) {
		// Turning off the default left sorter means later setLeftList calls no longer replace this
		// one. Before createControl the sorter is only stored, and it is applied there.
		this.leftListSorter = leftListSorter;
		if (this.leftListViewer != null) {
			this.leftListViewer.setSorter(this.leftListSorter);
		}
		this.useDefaultLeftSorter = false;
	}

	/**
	 * @param mapListSorter
	 *            the mapListSorter to set
	 */
	public final void setMapListSorter(ViewerSorter mapListSorter) {
		this.mapListSorter = mapListSorter;
		if (this.mapListViewer != null) {
			this.mapListViewer.setSorter(this.mapListSorter);
		}
		this.useDefaultMapSorter = false;
	}

	/**
	 * @param rightListSorter
	 *            the rightListSorter to set
	 */
	public final void setRightListSorter(ViewerSorter rightListSorter) {
		this.rightListSorter = rightListSorter;
		if (this.rightListViewer != null) {
			this.rightListViewer.setSorter(this.rightListSorter);
		}
		this.useDefaultRightSorter = false;
	}

	public final boolean isClearLeftListByDefault() {
		return this.clearLeftListByDefault;
	}

	public final boolean isClearRightListByDefault() {
		return this.clearRightListByDefault;
	}

	public final void setClearLeftListByDefault(boolean clearLeftListByDefault) {
		this.clearLeftListByDefault = clearLeftListByDefault;
	}

	public final void setClearRightListByDefault(
			boolean clearRightListByDefault) {
		this.clearRightListByDefault = clearRightListByDefault;
	}

	/**
	 * Reloads the left viewer from a fresh array copy of leftList, or from an empty array when no
	 * list is set, which undoes exclusive removals.
	 */
	public final void clearLeftListViewer() {
		this.leftListViewer.getTable().removeAll();
		this.leftListViewer
				.setInput(this.leftList != null ? this.leftList.toArray()
						: new Object[0]);
	}

	public final void clearRightListViewer() {
		this.rightListViewer.getTable().removeAll();
		this.rightListViewer
				.setInput(this.rightList != null ? this.rightList.toArray()
						: new Object[0]);
	}

	/**
	 * Overwrites any existing mapping for left, so the Add button checks containsKey first. In
	 * right-exclusive mode the right element is hidden and recorded as taken.
	 */
	public final void addMapping(Object left, Object right) {

		this.mappings.put(left, right);
		this.mapListViewer.refresh();
		if (this.leftListMapExclusive) {
			this.leftListViewer.remove(left);
		}
		if (this.rightListMapExclusive) {
			this.rightListViewer.remove(right);
			this.mappedRightListItems.add(right);
		}
	}

	/**
	 * Removes the mapping by its left key. In exclusive mode it then puts both elements back into
	 * the side viewers and frees the right element for auto-map.
	 */
	public final void removeMapping(MapEntry map) {
		this.mappings.remove(map.left);
		this.mapListViewer.refresh();

		if (this.leftListMapExclusive) {
			this.leftListViewer.add(map.left);
		}
		if (this.rightListMapExclusive) {
			this.rightListViewer.add(map.right);
			this.mappedRightListItems.remove(map.right);
		}
	}

	/**
	 * Without right exclusivity, returns the viewer input array itself. Otherwise it returns an
	 * array of the same length that holds the unmapped items first and nulls after them; for
	 * example, input [A, B, C] with B mapped gives [A, C, null].
	 */
	protected Object[] getAvailableRightListItems() {
		Object[] viewerInput = (Object[]) this.rightListViewer.getInput();

		if (!this.rightListMapExclusive) {
			return viewerInput;
		}

		Object[] availableItems = new Object[viewerInput.length];
		int index = 0;
		for (Object item : viewerInput) {
			if (!this.mappedRightListItems.contains(item)) {
				availableItems[index++] = item;
			}
		}
		return availableItems;
	}

	protected TableViewer getLeftListViewer() {
		return this.leftListViewer;
	}

	protected TableViewer getRightListViewer() {
		return this.rightListViewer;
	}

	protected TableViewer getMapListViewer() {
		return this.mapListViewer;
	}

	/**
	 * Keeps the left sorter in step with leftList and stores whichever sorter ends up installed.
	 */
	protected void updateDefaultLeftViewerSorter() {
		this.leftListSorter = updateDefaultViewerSorter(
				this.useDefaultLeftSorter, this.leftListViewer,
				this.leftListSorter, this.leftList);
	}

	protected void updateDefaultRightViewerSorter() {
		this.rightListSorter = updateDefaultViewerSorter(
				this.useDefaultRightSorter, this.rightListViewer,
				this.rightListSorter, this.rightList);
	}

	/**
	 * Throws unless the default map sorter is on; setLeftList checks the flag before calling. A
	 * missing sorter, or one of another type, is replaced by a DefaultMapViewerSorter, which then
	 * ranks entries by leftList.
	 */
	protected void updateDefaultMapViewerSorter() {
		if (!this.useDefaultMapSorter) {
			throw new IllegalStateException(
					"The default map viewer sorter is not in use.");
		}

		// Replace old sorter, if necessary
		if (this.mapListSorter == null
				|| !(this.mapListSorter instanceof DefaultMapViewerSorter)) {
			this.mapListSorter = new DefaultMapViewerSorter();
			if (this.mapListViewer != null) {
				this.mapListViewer.setSorter(this.mapListSorter);
			}
		}

		// Update sorter
		DefaultMapViewerSorter sorter = (DefaultMapViewerSorter) this.mapListSorter;
		sorter.setOrderedCollection(this.leftList);
	}

	/**
	 * Shared by the left and right sides. It replaces a sorter that is missing or not an
	 * OrderedListViewerSorter, installs the new one on the viewer if the viewer exists, points it
	 * at the given collection, and returns it so the caller can store it.
	 */
	private ViewerSorter updateDefaultViewerSorter(boolean useDefaultSorter,
			TableViewer viewer, ViewerSorter sorter,
			Collection<Object> orderedCollection) {
		if (!useDefaultSorter) {
			throw new IllegalStateException(
					"The default viewer sorter is not in use.");
		}

		// Replace old sorter, if necessary
		if (sorter == null || !(sorter instanceof OrderedListViewerSorter)) {
			sorter = new OrderedListViewerSorter();
			if (viewer != null) {
				viewer.setSorter(sorter);
			}
		}

		// Update sorter
		OrderedListViewerSorter viewerSorter = (OrderedListViewerSorter) sorter;
		viewerSorter.setOrderedCollection(orderedCollection);

		return sorter;
	}

	private class MapViewerContentProvider implements
			IStructuredContentProvider {

		public MapViewerContentProvider() {
			// Nothing to do
		}

		/**
		 * Wraps every map entry in a new MapEntry on each call, so each refresh yields fresh row
		 * objects. Any input other than a Map yields null.
		 */
		public Object[] getElements(Object inputElement) {

			if (inputElement instanceof Map<?, ?>) {
				ArrayList<Object> inputArray = new ArrayList<Object>();

				@SuppressWarnings(value = "unchecked")
				Map<Object, Object> inputs = (Map<Object, Object>) inputElement;

				if (!inputs.isEmpty()) {
					for (Entry<Object, Object> entry : inputs.entrySet()) {
						inputArray.add(new MapEntry(entry));
					}
				}
				return inputArray.toArray();
			}
			return null;
		}

		public void dispose() {
			// Nothing to do
		}

		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
			// Nothing to do
		}

	}

	private class MapViewerLabelProvider implements ITableLabelProvider {

		/**
		 * Column 0 shows the left element's image and column 2 the right one's. When a side has no
		 * label provider, control falls through to the next case and the result is null.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			if (element == null) {
				return null;
			}
			MapEntry entry = (MapEntry) element;
			switch (columnIndex) {
			case 0:
				if (leftListLabelProvider != null) {
					return leftListLabelProvider.getImage(entry.left);
				}
			case 1:
				return null;
			case 2:
				if (rightListLabelProvider != null) {
					return rightListLabelProvider.getImage(entry.right);
				}
			default:
				return null;
			}
		}

		/**
		 * Column 0 holds the left text, column 1 a fixed arrow and column 2 the right text; any
		 * other index uses MapEntry.toString.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element == null) {
				return "";
			}
			MapEntry entry = (MapEntry) element;

			switch (columnIndex) {
			case 0:

				// Convert left
				String leftString = entry.left.toString();
				if (leftListLabelProvider != null) {
					leftString = leftListLabelProvider.getText(entry.left);
				}

				return leftString;

			case 1:
				return "<-->";
			case 2:

				// Convert right
				String rightString = entry.right.toString();
				if (rightListLabelProvider != null) {
					rightString = rightListLabelProvider.getText(entry.right);
				}
				return rightString;
			default:
				return entry.toString();
			}
		}

		public void addListener(ILabelProviderListener listener) {
			// Nothing to do
		}

		public void dispose() {
			// Nothing to do
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
			// Nothing to do
		}

	}

	/**
	 * A viewer sorter that orders map entries by the position of their left
	 * element in the ordered collection.
	 * 
	 * 
	 */
	private class DefaultMapViewerSorter extends OrderedListViewerSorter {

		public DefaultMapViewerSorter() {
			super();
		}

		/**
		 * Walks orderedCollection from its start and ranks first whichever entry's left element
		 * appears earlier. With leftList [a, b, c] and entries a->x and c->y, compare(c entry, a
		 * entry) meets a first and returns 1, so the a entry sorts before. An entry compared with
		 * itself gives 0, and the call throws only when neither left element is in the collection.
		 * The collection must be set first, which updateDefaultMapViewerSorter does.
		 */
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			if (this.orderedCollection == null) {
				throw new IllegalStateException(
						"Field 'orderedCollection' is null");
			}
			if (!(e1 instanceof MapEntry)) {
				throw new IllegalArgumentException(
						"Argument 'e1' is not a MapEntry.");
			}
			if (!(e2 instanceof MapEntry)) {
				throw new IllegalArgumentException(
						"Argument 'e2' is not a MapEntry.");
			}

			if (e1.equals(e2)) {
				return 0;
			}

			Object left1 = ((MapEntry) e1).getLeft();
			Object left2 = ((MapEntry) e2).getLeft();

			for (Object element : this.orderedCollection) {
				if (left1.equals(element)) {
					return -1;
				}
				if (left2.equals(element)) {
					return 1;
				}
			}

			throw new IllegalStateException(
					"Mapped elements were not found in the ordered collection.");
		}

	}

}
