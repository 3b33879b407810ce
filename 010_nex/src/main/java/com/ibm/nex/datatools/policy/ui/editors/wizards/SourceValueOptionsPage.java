/*
 * Lets the user attach preserve-value options, held as PreserveFlags, to source paths in a
 * policy-binding wizard. When the page is shown, setVisible loads paths from the wizard context
 * into the map list and drops options for paths no longer listed. The Set All, Apply and Remove
 * buttons then edit sourceOptionMap, which is the live input of the applied-options viewer, so
 * each edit ends with a refresh. Button enablement follows the selections in both lists.
 * createControl must run before clearMappings, setVisible or the button logic, because they use
 * the panel and the viewer it creates.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;

public class SourceValueOptionsPage extends AbstractBindWizardPage {

	/**
	 * Registered on both the map list and the applied-options viewer, so a selection change in
	 * either one re-evaluates which buttons are enabled.
	 */
	private class ListSelectionListener implements ISelectionChangedListener {

		public void selectionChanged(SelectionChangedEvent event) {

			enableButtons();
		}
	}

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.plugins/com.ibm.nex.core.models.prv.ui/src/main/java/com/ibm/nex/core/models/prv/ui/wizard/SourceValueOptionsPage.java,v 1.9 2008/07/30 21:29:45 devuser Exp $"; //$NON-NLS-1$
	public static final String TEMPLATE_BEGIN_ELEMENT = "<xsl:template match=\"//%s\">";
	public static final String TEMPLATE_BEGIN_ELEMENT_AND_ATTRIBUTE = "<xsl:template match=\"//%s[@%s]\">";

	/**
	 * Set in createControl, and null until then.
	 */
	SourceValueOptionsPanel panel;
	private Button setAllButton;
	private Button applyButton;
	private Button removeButton;
	private Button regexButton;
	private Text regexTextControl;
	private TableViewer optionsListViewer;
	/**
	 * Refilled each time the page becomes visible, and used as the map list's input, so the list
	 * shows the current paths after setInput.
	 */
	private List<String> mappedSourcePaths = new ArrayList<String>();
	/**
	 * Keyed by path. The LinkedHashMap keeps insertion order, so putting an existing path replaces
	 * its flags but keeps its place in the applied list.
	 */
	private Map<String, PreserveFlags> sourceOptionMap = new LinkedHashMap<String, PreserveFlags>();

	private String title = Messages.SourceValueOptionsPage_title;
	private String message = Messages.SourceValueOptionsPage_message;

	/**
	 * The page starts complete because no option has to be set before moving on.
	 */
	public SourceValueOptionsPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setPageComplete(true);
	}

	public SourceValueOptionsPage(String pageName) {
		super(pageName);
		setPageComplete(true);
	}

	/**
	 * Needs createControl to have run first, since optionsListViewer is created there.
	 */
	public void clearMappings() {
		sourceOptionMap.clear();
		optionsListViewer.refresh();
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		container.setLayout(gridLayout);
		setControl(container);

		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new FillLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		panel = new SourceValueOptionsPanel(composite, SWT.NONE);

		setTitle(title);
		setDescription(message);

		// ArrayContentProvider shows each path string in the input list as its own row.
		panel.getMapList().setContentProvider(new ArrayContentProvider());

		optionsListViewer = panel.getAppliedOptionsListViewer();
		optionsListViewer.addSelectionChangedListener(new ListSelectionListener());
		optionsListViewer.setContentProvider(new SourceOptionMapContentProvider());
		optionsListViewer.setLabelProvider(new SourceOptionMapLabelProvider());
		// The viewer holds the live map rather than a copy, so later changes to the map show only
		// after refresh.
		optionsListViewer.setInput(sourceOptionMap);

		regexButton = panel.getPreserveRegexButton();
		regexTextControl = panel.getRegularExpressionText();

		// The regex checkbox only switches whether the text can be edited. Any text already typed
		// stays in the field.
		regexButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				regexTextControl.setEditable(regexButton.getSelection());

			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);

			}

		});

		// Set All is always enabled. Apply and Remove start disabled until something is selected.
		setAllButton = panel.getSetAllButton();
		setAllButton.setEnabled(true);
		setAllButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				Cursor cursor = new Cursor(setAllButton.getDisplay(), SWT.CURSOR_WAIT);
				setAllButton.setCursor(cursor);
				Map<String, PreserveFlags> newOptionMap = new LinkedHashMap<String, PreserveFlags>();
				// The map is replaced after this loop, so every mapped path carries the same
				// flags built from the current checkbox and regex state.
				for (String path : mappedSourcePaths) {
					PreserveFlags preserveFlags = new PreserveFlags(path, getOptionValue(), getRegex());
					// Only a set regex option has its expression compiled; an invalid pattern
					// stops the loop early, leaving the map as it was.
					if (preserveFlags.isIgnoreRegex() ) {
						try {
							Pattern.compile(preserveFlags.getRegularExpression());
						} catch (PatternSyntaxException pse ) {
							setErrorMessage(Messages.SourceValueOptionsPage_invalidRegex);
							setAllButton.setCursor(null);
							return;						
						}
					}
					newOptionMap.put(path, preserveFlags);				
				}
				// Paths that are not in mappedSourcePaths lose their entries here, because the map
				// is rebuilt from that list alone.
				sourceOptionMap.clear();
				sourceOptionMap.putAll(newOptionMap);
				setErrorMessage(null);
				optionsListViewer.refresh();
				setAllButton.setCursor(null);
				enableButtons();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}

		});

		applyButton = panel.getApplyButton();
		applyButton.setEnabled(false);
		applyButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				Cursor cursor = new Cursor(applyButton.getDisplay(), SWT.CURSOR_WAIT);
				applyButton.setCursor(cursor);
				// The map list's selection holds path strings, since its input is
				// mappedSourcePaths.
				IStructuredSelection selection = (IStructuredSelection) panel.getMapList().getSelection();
				List<String> paths = (List<String>) selection.toList();
				for (String path : paths) {
					PreserveFlags preserveFlags = new PreserveFlags(path, getOptionValue(), getRegex());
					// Every path gets the same regex text, so an invalid pattern fails on the
					// first path, before anything is put into the map.
					if (preserveFlags.isIgnoreRegex() ) {
						try {
							Pattern.compile(preserveFlags.getRegularExpression());
						} catch (PatternSyntaxException pse ) {
							setErrorMessage(Messages.SourceValueOptionsPage_invalidRegex);
							applyButton.setCursor(null);
							return;						
						}
					}
					// Clears an earlier invalid-regex message once a path passes the check.
					setErrorMessage(null);
					sourceOptionMap.put(path, preserveFlags);	
				}
				optionsListViewer.refresh();
				applyButton.setCursor(null);
				enableButtons();
				
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}

		});

		removeButton = panel.getRemoveButton();
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				Cursor cursor = new Cursor(applyButton.getDisplay(), SWT.CURSOR_WAIT);
				removeButton.setCursor(cursor);
				// The cast assumes the applied list's content provider yields PreserveFlags
				// elements. Each element is removed from the map by its path key.
				IStructuredSelection selection = (IStructuredSelection) optionsListViewer.getSelection();
				List<PreserveFlags> flags = (List<PreserveFlags>) selection.toList();
				for (PreserveFlags flag : flags) {
					sourceOptionMap.remove(flag.getPath());
				}
				optionsListViewer.refresh();
				removeButton.setCursor(null);
				enableButtons();				
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);

			}

		});

		// Lets the Apply button follow the path selection.
		panel.getMapList().addSelectionChangedListener(new ListSelectionListener());

		setPageComplete(true);
	}

	@Override
	public void setVisible(boolean visible) {

		// Work runs only when the page is shown. Hiding the page passes straight to super.
		if( visible ) {
			PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
			mappedSourcePaths.clear();
			String selectedItem = policyBindWizardContext.getSelectedItem();
			// A null selected item means the paths come from the context's lookup list and are
			// expanded with the entity path prefix. Otherwise the selected item is the only path.
			if (selectedItem == null) {
				List<String> pathList = (List<String>) policyBindWizardContext.getValueMap().get("com.ibm.nex.datatools.policy.ui.editors.wizards.lookupMaskedPaths");
				mappedSourcePaths.addAll(getFullPaths(pathList));
			} else {
				mappedSourcePaths.add(selectedItem);
			}
			panel.getMapList().setInput(mappedSourcePaths);
			// With a single path, it is selected for the user, and a synthetic SWT.Selection event
			// is sent to the listeners the panel has registered, as if the user had clicked.
			if( mappedSourcePaths.size() == 1 ) {
				panel.getMapList().setSelection(new StructuredSelection(mappedSourcePaths.get(0)));
				Event e = new Event();
				e.item = panel;
				e.widget = panel;
				e.type = SWT.Selection;
				panel.notifyListeners(SWT.Selection, e);
			}

			// Stale entries are pruned first. Then populateOptions(null) clears every checkbox and
			// locks the regex field, and the buttons are re-evaluated.
			pruneOptionsList();
			populateOptions(null);
			enableButtons();
		}
		super.setVisible(visible);
	}

	@SuppressWarnings("unchecked")
	private List<String> getFullPaths(List<String> pathList) {
		PolicyBindWizardContext policyBindWizardContext = getPolicyBindWizardContext();
		String pathPrefix = (String) policyBindWizardContext.getValueMap().get("com.ibm.nex.datatools.policy.ui.editors.wizards.lookupMaskEntityPathPrefix");
		List<String> fullPathList = new ArrayList<String>(pathList.size());
		for (String item : pathList) {
			fullPathList.add(pathPrefix + "/" + item);
		}
					
		return fullPathList;
	}
	
	/**
	 * Set All is not touched here. Remove needs a selection in the applied list, and Apply needs a
	 * selection in the path list.
	 */
	private void enableButtons() {
		ISelection pathSelection = panel.getMapList().getSelection();
		ISelection appliedSelection = optionsListViewer.getSelection();
		removeButton.setEnabled(appliedSelection != null && !appliedSelection.isEmpty());
		applyButton.setEnabled(pathSelection != null && !pathSelection.isEmpty());
	}

	/**
	 * For a path, shows its stored flags, or flags built from the current checkboxes if none are
	 * stored. A null path resets every checkbox to off.
	 */
	protected void populateOptions(String entityPath) {

		if (entityPath != null) {
			PreserveFlags ignoreFlags = sourceOptionMap.get(entityPath);
			if (ignoreFlags == null) {
				int optionValue = getOptionValue();
				// 0x10 is the regular expression option bit
				if ((optionValue & 0x10) != 0) {
					// The current regex text is carried only when the regex bit is set in the
					// mask.
					ignoreFlags = new PreserveFlags(entityPath, optionValue, getRegex());
				} else {
					ignoreFlags = new PreserveFlags(entityPath, optionValue);
				}
			}
			panel.getPreserveNullButton().setSelection(ignoreFlags.isIgnoreNull());
			panel.getPreserveSpaceButton().setSelection(ignoreFlags.isIgnoreSpace());
			panel.getPreserveZeroButton().setSelection(ignoreFlags.isIgnoreZero());
			panel.getPreserveZeroLengthButton().setSelection(ignoreFlags.isIgnoreZerolen());
			panel.getPreserveRegexButton().setSelection(ignoreFlags.isIgnoreRegex());
			// A null or empty expression leaves the text field's content and editable state as
			// they were.
			if (ignoreFlags.getRegularExpression() != null && ignoreFlags.getRegularExpression().length() > 0) {
				regexTextControl.setText(ignoreFlags.getRegularExpression());
				regexTextControl.setEditable(true);
			}
		} else {
			panel.getPreserveNullButton().setSelection(false);
			panel.getPreserveSpaceButton().setSelection(false);
			panel.getPreserveZeroButton().setSelection(false);
			panel.getPreserveZeroLengthButton().setSelection(false);
			panel.getPreserveRegexButton().setSelection(false);
			panel.getRegularExpressionText().setEditable(false);
		}
	}

	/**
	 * Returns the live map, so a caller's changes also alter the viewer's input.
	 */
	public Map<String, PreserveFlags> getSourceOptionMap() {
		return sourceOptionMap;
	}

	// Builds the option bit mask from the checkbox states
	private int getOptionValue() {
		// Null adds 1, space adds 2, zero-length adds 4, zero adds 8 and regex adds 0x10. For
		// example, null and zero checked give 1 | 8 = 9.
		int option = 0;
		if (panel.getPreserveNullButton().getSelection()) {
			option = 1;
		}
		if (panel.getPreserveSpaceButton().getSelection()) {
			option |= 2;
		}
		if (panel.getPreserveZeroButton().getSelection()) {
			option |= 8;
		}
		if (panel.getPreserveZeroLengthButton().getSelection()) {
			option |= 4;
		}
		if (panel.getPreserveRegexButton().getSelection()) {
			option |= 0x10;
		}
		return option;
	}

	private String getRegex() {
		return panel.getRegularExpressionText().getText();
	}

	/**
	 * Stale keys are gathered first and removed afterwards, because removing from the map while
	 * iterating its key set would throw ConcurrentModificationException.
	 */
	private void pruneOptionsList() {
		Set<String> keys = sourceOptionMap.keySet();
		List<String> staleEntries = new ArrayList<String>();
		for (String key : keys) {
			if (!mappedSourcePaths.contains(key)) {
				staleEntries.add(key);
			}
		}
		for( String staleEntry : staleEntries) {
			sourceOptionMap.remove(staleEntry);
		}
		optionsListViewer.refresh();
	}

	/**
	 * Returns a single row that pairs the summary label with the number of paths holding options.
	 * For example, three entries give "3".
	 */
	public List<String[]> getSummaryData() {

		ArrayList<String[]> summaryData = new ArrayList<String[]>();

		String[] prop1 = { Messages.SourceValueOptionsPage_summaryString, Integer.toString(sourceOptionMap.size()) };
		summaryData.add(prop1);

		return summaryData;
	}

}
