/*
 * Turns PreserveFlags into text: column 0 is the path, and every other column lists the names of
 * the flags that are set. getText joins the two as "path: names". getFlagsText checks the flags in
 * a fixed order (null, space, zero, zero length, regex), and append puts ", " only between names.
 * For example, with the null and zero flags set, the text is the path, a colon, then the null
 * label, ", " and the zero label.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the applied value preservation options: the attribute path and
 * the names of the values it preserves.
 */
public class SourceOptionMapLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof PreserveFlags)) {
			// Any element that is not a PreserveFlags gets null text in every column.
			return null;
		}
		PreserveFlags flags = (PreserveFlags) element;
		return columnIndex == 0 ? flags.getPath() : getFlagsText(flags);
	}

	@Override
	public String getText(Object element) {
		if (element instanceof PreserveFlags) {
			return String.format("%s: %s", ((PreserveFlags) element).getPath(), getFlagsText((PreserveFlags) element)); //$NON-NLS-1$
		}
		return super.getText(element);
	}

	private String getFlagsText(PreserveFlags flags) {
		StringBuilder text = new StringBuilder();
		append(text, flags.isIgnoreNull(), Messages.SourceValueOptionsPanel_preserveNull);
		append(text, flags.isIgnoreSpace(), Messages.SourceValueOptionsPanel_preserveSpace);
		append(text, flags.isIgnoreZero(), Messages.SourceValueOptionsPanel_preserveZero);
		append(text, flags.isIgnoreZerolen(), Messages.SourceValueOptionsPanel_preserveZeroLength);
		// A set regex flag shows the expression itself, and falls back to the regex label only
		// when the expression is null.
		if (flags.isIgnoreRegex()) {
			append(text, true, flags.getRegularExpression() == null ? Messages.SourceValueOptionsPanel_preserveRegex
					: flags.getRegularExpression());
		}
		return text.toString();
	}

	private static void append(StringBuilder text, boolean set, String name) {
		if (set) {
			// A separator is added only once a name is already present, so the text never starts
			// or ends with ", ".
			if (text.length() > 0) {
				text.append(", "); //$NON-NLS-1$
			}
			text.append(name);
		}
	}
}
