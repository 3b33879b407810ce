/*
 * Runs a modeless find and replace over target column 1 of a table that it reaches only through
 * FindAndReplaceListener. Each listener supplies a FindAndReplaceContext holding the selected row
 * and the row count, and returns cell texts; the dialog calls the listener back with findText,
 * replaceText or resetFindCursor. matchRow, matchIndex and nextFrom carry the last match between
 * presses, so repeated Find presses move on through the table. Typing in either find field clears
 * that match. The static indexOf and getRange hold all matching rules and need no widgets.
 */
package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Finds and replaces text in the targets of a table map, the one column its table edits. The
 * search goes up or down from the row selected, wrapping round when asked to, matches whole words
 * or any part, with or without case, in the whole target or only in its data store alias, schema
 * or table (the first, second and third of its names counted from the end). The dialog is
 * modeless and works through its {@link FindAndReplaceListener}.
 */
public class FindAndReplaceForTableMapDialog extends AbstractTitleAreaDialog {

	/**
	 * The column of the targets, the only one searched.
	 */
	static final int TARGET_COLUMN = 1;

	/**
	 * These values are both the indexes of the apply-to radio buttons and the cases getRange
	 * handles, so the label array built in createDialogArea must keep this order.
	 */
	static final int ALL_ITEMS = 0;

	static final int DATASTORE_ALIASES_ONLY = 1;

	static final int SCHEMAS_ONLY = 2;

	static final int TABLES_ONLY = 3;

	/**
	 * Button ids above CLIENT_ID, handled in buttonPressed.
	 */
	private static final int FIND_ID = IDialogConstants.CLIENT_ID + 1;

	private static final int REPLACE_ID = IDialogConstants.CLIENT_ID + 2;

	private static final int REPLACE_ALL_ID = IDialogConstants.CLIENT_ID + 3;

	/**
	 * Every action goes through all listeners; find stops at the first listener with a match.
	 */
	private List<FindAndReplaceListener> listeners = new ArrayList<FindAndReplaceListener>();

	private TabFolder tabFolder;

	private TabItem replaceTab;

	private Text findText;

	private Text replaceFindText;

	private Text replaceWithText;

	private Button downButton;

	private Button loopButton;

	private Button wholeWordButton;

	private Button matchCaseButton;

	private Button[] applyToButtons;

	/**
	 * The row and index of the text last found, -1 for none, and where the next find starts in
	 * that row.
	 */
	private int matchRow = -1;

	private int matchIndex = -1;

	/**
	 * For example, a forward match at index 4 sets this to 5, and a backward one sets it to 3.
	 */
	private int nextFrom;

	public FindAndReplaceForTableMapDialog(Shell parentShell) {
		super(parentShell, Messages.TableMapEditor_FindAndReplace_Dialog_Title, Messages.TableMapEditor_FindAndReplace_Title,
				Messages.TableMapEditor_FindAndReplace_Intro);
		setShellStyle(SWT.DIALOG_TRIM | SWT.MODELESS | SWT.RESIZE);
		// open returns at once, so the user can keep working in the editor while the dialog stays
		// up.
		setBlockOnOpen(false);
	}

	public void addFindAndReplaceListener(FindAndReplaceListener listener) {
		listeners.add(listener);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setDialogElements();
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(2, true));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		tabFolder = new TabFolder(composite, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		TabItem findTab = new TabItem(tabFolder, SWT.NONE);
		findTab.setText(Messages.TableMapEditor_FindAndReplace_FindTab);
		Composite findComposite = createTabComposite(tabFolder);
		findText = createLabelAndText(findComposite, Messages.TableMapEditor_FindAndReplace_FindWhat);
		findTab.setControl(findComposite);
		replaceTab = new TabItem(tabFolder, SWT.NONE);
		replaceTab.setText(Messages.TableMapEditor_FindAndReplace_ReplaceTab);
		Composite replaceComposite = createTabComposite(tabFolder);
		replaceFindText = createLabelAndText(replaceComposite, Messages.TableMapEditor_FindAndReplace_FindWhat);
		replaceWithText = createLabelAndText(replaceComposite, Messages.TableMapEditor_FindAndReplace_ReplaceWith);
		replaceTab.setControl(replaceComposite);
		// the text to find is the same on both tabs
		findText.addModifyListener(new CopyText(replaceFindText));
		// CopyText writes the other field only when the texts differ, which stops the two
		// listeners from copying back and forth without end.
		replaceFindText.addModifyListener(new CopyText(findText));
		tabFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Switching tabs changes whether Replace and Replace All are enabled.
				updateButtons();
			}
		});

		Group directionGroup = createGroup(composite, Messages.TableMapEditor_FindAndReplace_Direction);
		Button upButton = new Button(directionGroup, SWT.RADIO);
		upButton.setText(Messages.TableMapEditor_FindAndReplace_Up);
		downButton = new Button(directionGroup, SWT.RADIO);
		downButton.setText(Messages.TableMapEditor_FindAndReplace_Down);
		// The up button is not stored because the direction is read from downButton alone.
		downButton.setSelection(true);

		Group optionsGroup = createGroup(composite, Messages.TableMapEditor_FindAndReplace_Options);
		loopButton = createCheck(optionsGroup, Messages.TableMapEditor_FindAndReplace_Loop);
		wholeWordButton = createCheck(optionsGroup, Messages.TableMapEditor_FindAndReplace_MatchWholeWordOnly);
		matchCaseButton = createCheck(optionsGroup, Messages.TableMapEditor_FindAndReplace_MatchCase);

		Group applyToGroup = createGroup(composite, Messages.TableMapEditor_FindAndReplace_ApplyTo);
		((GridData) applyToGroup.getLayoutData()).horizontalSpan = 2;
		String[] applyTo = new String[] { Messages.TableMapEditor_FindAndReplace_AllItems,
				Messages.TableMapEditor_FindAndReplace_DatastoreAliasesOnly, Messages.TableMapEditor_FindAndReplace_SchemasOnly,
				Messages.TableMapEditor_FindAndReplace_TablesOnly };
		applyToButtons = new Button[applyTo.length];
		for (int i = 0; i < applyTo.length; i++) {
			applyToButtons[i] = new Button(applyToGroup, SWT.RADIO);
			applyToButtons[i].setText(applyTo[i]);
		}
		applyToButtons[ALL_ITEMS].setSelection(true);
		return area;
	}

	private static Composite createTabComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		return composite;
	}

	private static Text createLabelAndText(Composite parent, String label) {
		new Label(parent, SWT.NONE).setText(label);
		Text text = new Text(parent, SWT.BORDER);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return text;
	}

	private static Group createGroup(Composite parent, String title) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(title);
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		return group;
	}

	private static Button createCheck(Composite parent, String text) {
		Button button = new Button(parent, SWT.CHECK);
		button.setText(text);
		return button;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, FIND_ID, Messages.TableMapEditor_FindAndReplace_FindButton, true);
		createButton(parent, REPLACE_ID, Messages.TableMapEditor_FindAndReplace_ReplaceButton, false);
		createButton(parent, REPLACE_ALL_ID, Messages.TableMapEditor_FindAndReplace_ReplaceAllButton, false);
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, false);
		// CopyText calls updateButtons only once the find button exists, because modify events can
		// arrive before the button bar is created.
		updateButtons();
	}

	private void updateButtons() {
		boolean canFind = !findText.getText().isEmpty();
		// Replacing needs find text and the replace tab selected; an empty replacement is allowed
		// and deletes the text found.
		boolean replacing = tabFolder.getSelection().length > 0 && tabFolder.getSelection()[0] == replaceTab;
		getButton(FIND_ID).setEnabled(canFind);
		getButton(REPLACE_ID).setEnabled(canFind && replacing);
		getButton(REPLACE_ALL_ID).setEnabled(canFind && replacing);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == FIND_ID) {
			find();
		} else if (buttonId == REPLACE_ID) {
			replace();
		} else if (buttonId == REPLACE_ALL_ID) {
			replaceAll();
		} else if (buttonId == IDialogConstants.CLOSE_ID) {
			close();
		} else {
			super.buttonPressed(buttonId);
		}
	}

	/**
	 * Returns the first selected radio; if none is selected, the search applies to the whole name.
	 */
	private int getApplyTo() {
		for (int i = 0; i < applyToButtons.length; i++) {
			if (applyToButtons[i].getSelection()) {
				return i;
			}
		}
		return ALL_ITEMS;
	}

	private int indexOf(String text, int from, boolean forward) {
		return indexOf(text, findText.getText(), from, forward, matchCaseButton.getSelection(), wholeWordButton.getSelection(),
				getApplyTo());
	}

	/**
	 * Finds the next text from the row selected, or goes on from the text last found; tells the
	 * listeners where it is. Nothing found beeps and starts the next find from the top.
	 */
	boolean find() {
		for (FindAndReplaceListener listener : listeners) {
			FindAndReplaceContext context = listener.getContext();
			boolean forward = downButton.getSelection();
			int rowCount = context.rowCount;
			int row;
			int from;
			// The last match is continued only while the listener still reports its row as
			// selected; if the user moved to another row, the search starts over there.
			if (matchRow >= 0 && matchRow == context.row) {
				row = matchRow;
				from = nextFrom;
			} else {
				// With no row selected, a forward search starts at the top and a backward one at
				// the bottom; Integer.MAX_VALUE is clamped in indexOf to the end of the text.
				row = context.row >= 0 ? context.row : forward ? 0 : rowCount - 1;
				from = forward ? 0 : Integer.MAX_VALUE;
			}
			// each row once, the row started from twice
			for (int count = 0; rowCount > 0 && count <= rowCount; count++) {
				String text = listener.getTargetCellText(row, TARGET_COLUMN);
				int index = indexOf(text, from, forward);
				if (index >= 0) {
					matchRow = row;
					matchIndex = index;
					// Moving one character past the match lets overlapping matches be found.
					nextFrom = forward ? index + 1 : index - 1;
					context.row = row;
					context.column = TARGET_COLUMN;
					context.index = index;
					// The found string is taken from the cell, so it keeps the cell's case when
					// case is ignored.
					context.findString = text.substring(index, index + findText.getText().length());
					listener.findText(context);
					return true;
				}
				row += forward ? 1 : -1;
				from = forward ? 0 : Integer.MAX_VALUE;
				if (row < 0 || row >= rowCount) {
					if (!loopButton.getSelection()) {
						break;
					}
					row = forward ? 0 : rowCount - 1;
				}
			}
			// Clearing the match makes the next find start from the selected row again.
			matchRow = -1;
			getShell().getDisplay().beep();
			listener.resetFindCursor();
		}
		// Also reached when there are no listeners.
		return false;
	}

	/**
	 * Replaces the text last found and finds the next; without a text found, finds one first.
	 */
	void replace() {
		for (FindAndReplaceListener listener : listeners) {
			String find = findText.getText();
			String text = matchRow < 0 ? null : listener.getTargetCellText(matchRow, TARGET_COLUMN);
			// The last match is checked again under the current options; if the cell, the find
			// text or the options changed so that it no longer starts at matchIndex, nothing is
			// replaced and a new find runs instead.
			if (text == null || indexOf(text, matchIndex, true) != matchIndex) {
				find();
				return;
			}
			String replacement = replaceWithText.getText();
			FindAndReplaceContext context = listener.getContext();
			context.row = matchRow;
			context.column = TARGET_COLUMN;
			context.index = matchIndex;
			context.findString = find;
			context.replaceString = replacement;
			context.oldText = text;
			// For example, text SRC.DBO.T1 with DBO found at 4 and the replacement PROD gives
			// SRC.PROD.T1.
			context.newText = text.substring(0, matchIndex) + replacement + text.substring(matchIndex + find.length());
			context.doRefresh = true;
			listener.replaceText(context);
			// Going down, the next find starts after the inserted text, so replacing A with AA
			// does not match the new A again; this works only while the listener's context still
			// reports matchRow as the selected row.
			nextFrom = downButton.getSelection() ? matchIndex + replacement.length() : matchIndex - 1;
		}
		find();
	}

	/**
	 * Replaces every text found in every row; the table is refreshed after the last one.
	 */
	void replaceAll() {
		String find = findText.getText();
		String replacement = replaceWithText.getText();
		for (FindAndReplaceListener listener : listeners) {
			// The row count is read once, before any replacement is made.
			int rowCount = listener.getContext().rowCount;
			List<FindAndReplaceContext> replacements = new ArrayList<FindAndReplaceContext>();
			for (int row = 0; row < rowCount; row++) {
				String text = listener.getTargetCellText(row, TARGET_COLUMN);
				int index = indexOf(text, 0, true);
				if (index < 0) {
					continue;
				}
				FindAndReplaceContext context = new FindAndReplaceContext();
				context.row = row;
				context.column = TARGET_COLUMN;
				context.rowCount = rowCount;
				context.index = index;
				context.findString = find;
				context.replaceString = replacement;
				context.oldText = text;
				context.doRefresh = false;
				String newText = text;
				// Each search continues after the text just inserted, and getRange is worked out
				// again on the new text; for example, replacing A with AA in AXA gives AAXA, then
				// AAXAA, and then no more matches.
				for (int from = 0; index >= 0; index = indexOf(newText, from, true)) {
					newText = newText.substring(0, index) + replacement + newText.substring(index + find.length());
					from = index + replacement.length();
				}
				context.newText = newText;
				replacements.add(context);
			}
			if (!replacements.isEmpty()) {
				// Only the last replacement of each listener asks for a refresh, so the table is
				// redrawn once per listener.
				replacements.get(replacements.size() - 1).doRefresh = true;
			}
			for (FindAndReplaceContext context : replacements) {
				listener.replaceText(context);
			}
		}
		// With no last match, the next Replace does a find first.
		matchRow = -1;
	}

	/**
	 * The index of the text found in the cell text, searching forward from or backward from the
	 * index given; -1 when it is not there. The text found must lie within the part of the cell
	 * text the search applies to, and be a whole word when asked.
	 */
	static int indexOf(String text, String find, int from, boolean forward, boolean matchCase, boolean wholeWord, int applyTo) {
		int[] range = getRange(text, applyTo);
		// A null range means the chosen part does not exist in this name; an empty find string
		// never matches.
		if (range == null || find.isEmpty()) {
			return -1;
		}
		String searched = matchCase ? text : text.toUpperCase(Locale.ROOT);
		String searchedFor = matchCase ? find : find.toUpperCase(Locale.ROOT);
		// The start point is kept inside the range: forward from max(from, start), backward from
		// min(from, end minus find length); a negative start makes lastIndexOf return -1.
		int index = forward ? searched.indexOf(searchedFor, Math.max(from, range[0]))
				: searched.lastIndexOf(searchedFor, Math.min(from, range[1] - find.length()));
		while (index >= 0) {
			boolean inRange = index >= range[0] && index + find.length() <= range[1];
			if (inRange && (!wholeWord || isWord(text, index, index + find.length()))) {
				return index;
			}
			// Once a forward match ends past the range, or a backward one starts before it, no
			// later match can fit, so the search stops.
			if (forward ? index + find.length() > range[1] : index < range[0]) {
				return -1;
			}
			// Moving by one character lets a match rejected as part of a longer word be followed
			// by an overlapping one.
			index = forward ? searched.indexOf(searchedFor, index + 1) : searched.lastIndexOf(searchedFor, index - 1);
		}
		return -1;
	}

	/**
	 * The start and end of the part of "alias.schema.table" the search applies to; the parts
	 * missing from a shorter name are not there (<code>null</code>).
	 */
	static int[] getRange(String text, int applyTo) {
		// For SRC.DBO.T1, lastDot is 7 and schemaDot is 3, so tables give 8 to 10 (T1), schemas 4
		// to 7 (DBO) and aliases 0 to 3 (SRC); DBO.T1 has no alias part, and T1 alone has only the
		// table part.
		int lastDot = text.lastIndexOf('.');
		// A name that starts with a dot has lastDot 0 and gets no schema dot.
		int schemaDot = lastDot > 0 ? text.lastIndexOf('.', lastDot - 1) : -1;
		switch (applyTo) {
		case TABLES_ONLY:
			return new int[] { lastDot + 1, text.length() };
		case SCHEMAS_ONLY:
			return lastDot < 0 ? null : new int[] { schemaDot + 1, lastDot };
		case DATASTORE_ALIASES_ONLY:
			// Only the part just before the schema counts as the alias, so A.B.C.D gives B.
			return schemaDot < 0 ? null : new int[] { text.lastIndexOf('.', schemaDot - 1) + 1, schemaDot };
		default:
			return new int[] { 0, text.length() };
		}
	}

	private static boolean isWord(String text, int start, int end) {
		// Dots count as word boundaries, so DBO is a whole word in SRC.DBO.T1 but DB is not.
		return (start == 0 || !isWordPart(text.charAt(start - 1))) && (end == text.length() || !isWordPart(text.charAt(end)));
	}

	private static boolean isWordPart(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}

	private class CopyText implements ModifyListener {

		private Text copy;

		CopyText(Text copy) {
			this.copy = copy;
		}

		public void modifyText(ModifyEvent e) {
			String text = ((Text) e.getSource()).getText();
			if (!text.equals(copy.getText())) {
				copy.setText(text);
			}
			// Any edit to the find text drops the last match, so Replace never acts on a match of
			// the old text.
			matchRow = -1;
			if (getButton(FIND_ID) != null) {
				updateButtons();
			}
		}
	}
}
