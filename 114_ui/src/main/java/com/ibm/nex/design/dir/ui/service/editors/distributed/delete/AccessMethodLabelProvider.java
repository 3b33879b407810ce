package com.ibm.nex.design.dir.ui.service.editors.distributed.delete;

import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.AccessStrategyType;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.LegacyActionTools;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels an access method (an {@link AccessStrategyType}) with the text of its choice in the set
 * access method dialog, without the mnemonic. Any other element gets the default text.
 */
public class AccessMethodLabelProvider extends LabelProvider {

	/**
	 * Mnemonic markers are stripped so the dialog texts can be shown as plain labels.
	 */
	public static Map<AccessStrategyType, String> TRANSLATED_STRINGS = new HashMap<AccessStrategyType, String>();

	static {
		TRANSLATED_STRINGS.put(AccessStrategyType.DEFAULT,
				LegacyActionTools.removeMnemonics(Messages.AccessStrategyType_OptimDeterminedWithHotKey));
		TRANSLATED_STRINGS.put(AccessStrategyType.FORCEKEYLOOKUP,
				LegacyActionTools.removeMnemonics(Messages.AccessStrategyType_ForceKeyLookupWithHotKey));
		TRANSLATED_STRINGS.put(AccessStrategyType.FORCESCAN,
				LegacyActionTools.removeMnemonics(Messages.AccessStrategyType_ForceScanMenu));
	}

	@Override
	public String getText(Object element) {
		if (element instanceof AccessStrategyType) {
			return TRANSLATED_STRINGS.get((AccessStrategyType) element);
		}
		// Elements other than access strategy types get the base provider's text, their toString.
		return super.getText(element);
	}
}
