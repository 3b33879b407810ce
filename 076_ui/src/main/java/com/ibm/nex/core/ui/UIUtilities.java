package com.ibm.nex.core.ui;

import com.ibm.nex.core.ui.wizard.ArrayContentProvider;

import java.util.List;

import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * Provide utilities for handling historically entered values.
 * 
 */
public class UIUtilities {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$	

	/**
	 * Add a history entry to the given history list.
	 * @param pluginID The plugin id containing the history.
	 * @param historyFieldID The history list name.
	 * @param value The non null value to be added.
	 */
	public static void addHistoryEntry(String pluginID,String historyFieldID, String value) {
		OptimUIPlugin.getDefault().setHistoryEntries(pluginID, historyFieldID, value);		
	}
	
	/**
	 * Initialize a combo viewer input with the values from the hostory list.
	 * @param comboViewer The specified combo viewer to initialize.
	 * @param pluginID The plugin that is launching this dialog.
	 * @param historyFieldID The history list name.
	 * @param inputs The current inputs to the combo viewer.
	 * @param defaultValue The current default value.
	 */
	public static void initializeHistoryComboViewer(ComboViewer comboViewer, String pluginID, String historyFieldID, List<String> inputs, String defaultValue) {
		initializeHistoryComboViewer(comboViewer, pluginID, historyFieldID, inputs, defaultValue, null);
	}
	
	
	/**
	 * Initialize a combo viewer input with the values from the history list.
	 * @param comboViewer The specified combo viewer to initialize.
	 * @param pluginID The plugin that is launching this dialog.
	 * @param historyName The history list name.
	 * @param inputs The list of values values to associate with the fieldID.
	 * @param defaultValue The current default value.
	 * @param defaultSelection The default selection for the control.
	 */
	public static void initializeHistoryComboViewer(ComboViewer comboViewer, String pluginID, String historyName, List<String> inputs, String defaultValue, String defaultSelection) {
		if (inputs == null || comboViewer == null) {
			return;
		}
		
		// The default value and a different default selection are written to the stored history
		// first, so they are part of the list read back just below.
		addToHistoryList(defaultValue, historyName, pluginID);
		if (defaultSelection != null && !defaultSelection.equals(defaultValue)) {
			addToHistoryList(defaultSelection, historyName, pluginID);	
		}
		List<String> valueList = getHistoryEntries(pluginID, historyName);
		// The caller's list is cleared and refilled, so the combo always shows the stored history
		// and not earlier contents.
		inputs.clear();
		inputs.addAll(valueList);
		int size = inputs.size();
		// An empty history leaves the content provider and input unset; the viewer is only
		// refreshed.
		if (size > 0) {
			// The clear history entry is added once, at the end, after the real values.
			if (!inputs.contains(Messages.CommonMessage_ClearHistory)) {
				inputs.add(Messages.CommonMessage_ClearHistory);
			}
			comboViewer.setContentProvider(new ArrayContentProvider());
			comboViewer.setInput(inputs);
		
			// With no default selection or value the selection is set to the empty string, which
			// selects nothing that is not in the list.
			StructuredSelection ss = new StructuredSelection("");  //$NON-NLS-1$
			
			// A non-empty default selection takes priority over the default value.
			if (defaultSelection != null && !defaultSelection.isEmpty()) {
				ss = new StructuredSelection(defaultSelection);
			} else if (defaultValue != null && !defaultValue.isEmpty()) {
				ss = new StructuredSelection(defaultValue);
			}
			comboViewer.setSelection(ss);
		}
		comboViewer.refresh();
	}

	/*
	 * Get the history list from the plugin.
	 */
	private static List<String> getHistoryEntries(String pluginID,String historyFieldID) {
		return OptimUIPlugin.getDefault().getHistoryEntries(pluginID, historyFieldID);
	}
	
	/*
	 * add the new element to the history list if it is not empty and not already in the list.
	 */
	private static void addToHistoryList(String newElement, String historyFieldID,String pluginID) {
		List<String> valueList = getHistoryEntries(pluginID, historyFieldID);
		// Null, empty or already stored values are skipped, so the history holds no duplicates.
		if (newElement != null && !newElement.isEmpty() && !valueList.contains(newElement)) {
			addHistoryEntry(pluginID, historyFieldID, newElement);
			// Updating the local list too keeps it matching the stored entries in case the plugin
			// returned the same list.
			valueList.add(newElement);
		}
	}

	/**
	 * Clear the entries in the history list and refresh the combo viewer.
	 * @param comboViewer The combo viewer associated with the history list.
	 * @param pluginID The plugin id for the plugin being used.
	 * @param fieldID The history list name.
	 * @param inputs The current inputs to the combo viewer.
	 */
	public static void clearHistoryComboViewer(ComboViewer comboViewer, String pluginID, String fieldID, List<String> inputs) {
		// The caller's list is cleared before the stored history so the refresh shows an empty
		// combo.
		inputs.clear();
		OptimUIPlugin.getDefault().clearHistoryEntries(pluginID, fieldID);
		comboViewer.refresh();
	}
	
	/**
	 * Get the first history preference associated with the fieldID when no more than one definition exists.
	 * @param pluginID The  plugin id for the plugin being used. 
	 * @param fieldID The history list name. 
	 * @param defaultValue The default value.
	 * @return The field's value or null.
	 */
	public static String getHistoryEntry(String pluginID,String fieldID, String defaultValue) {
		List<String> inputs = OptimUIPlugin.getDefault().getHistoryEntries(pluginID, fieldID);
		// When nothing is stored and a default is given, the default is stored and returned so
		// later calls find it.
		if (inputs.size() == 0 && defaultValue != null) {
			addHistoryEntry(pluginID, fieldID, defaultValue);
			return defaultValue;
		} else if (inputs.size() == 1) {
			return inputs.get(0);
		} else {
			// Two or more entries, or none without a default, give null because no single value
			// applies.
			return null;
		}
	}
	
	/**
	 * get the preference node value name from the preferences subnode for the given plugin.
	 * @param pluginID The plugin id for the plugin being used. 
	 * @param nodeName The preference node name
	 * @return The first element with that name or an empty string.
	 */
	public static String getPreferenceValue(String pluginID,String nodeName) {		
		if (nodeName != null) {
			Preferences pref = getNode(pluginID);
			if (pref != null) {
				// A missing key gives the empty string, the same as a null name or plugin id.
				return pref.get(nodeName, ""); //$NON-NLS-1$
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Set the preference node value for the preference node name for the given plugin.
	 * @param pluginID The plugin id for the plugin being used.
	 * @param nodeName The preference node name parent.
	 * @param nodeValue The preference node value to set the node to.
	 */
	public static void setPreferenceValue(String pluginID, String nodeName, String nodeValue) {
		if (nodeName != null) {
			Preferences pref = getNode(pluginID);
			// A null value is ignored instead of being stored, so the old value stays.
			if (pref != null && nodeValue != null) {
				pref.put(nodeName, nodeValue);
				try {
					// Flushing after each change writes it to the backing store at once; a failure
					// is only logged and the in-memory value stays set.
					pref.flush();
				} catch (BackingStoreException e) {
					OptimUIPlugin.getDefault().logException(e);
				}
			}
		}
	}

	
	/**
	 * remove the value for the given nodeName for the given plugin.
	 * @param pluginID The plugin id for the plugin being used.
	 * @param nodeName The preference node name parent.
	 */
	public static void removePreferenceValue(String pluginID, String nodeName) {
		if (nodeName != null) {
			Preferences pref = getNode(pluginID);
			if (pref != null) {
				pref.remove(nodeName);
				try {
					pref.flush();
				} catch (BackingStoreException e) {
					OptimUIPlugin.getDefault().logException(e);
				}
			}
		}
	}

	/**
	 * get the boolean preference node value for the given plugin.
	 * @param pluginID The plugin id for the plugin being used.
	 * @param nodeName The preference node name parent.
	 */
	public static boolean getBooleanPreferenceValue(String pluginID, String nodeName) {
		return getBooleanPreferenceValue(pluginID,nodeName,false);
	}

	/**
	 * get the boolean preference node value for the given plugin.
	 * @param pluginID The plugin id for the plugin being used.
	 * @param nodeName The preference node name parent.
	 * @param defaultValue The preference node default value.
	 */
	public static boolean getBooleanPreferenceValue(String pluginID, String nodeName, boolean defaultValue) {
		if (nodeName != null) {
			Preferences pref = getNode(pluginID);
			if (pref != null) {
				return pref.getBoolean(nodeName, defaultValue);
			}
		}
		return defaultValue;
	}

	/**
	 * Set the boolean preference node value for the given plugin.
	 * @param pluginID The plugin id for the plugin being used.
	 * @param nodeName The preference node name parent.
	 * @param newValue The preference node value to set.
	 */
	public static void setBooleanPreferenceValue(String pluginID, String nodeName, boolean newValue) {
		if (nodeName != null) {
			Preferences pref = getNode(pluginID);
			if (pref != null) {
				pref.putBoolean(nodeName, newValue);
				try {
					pref.flush();
				} catch (BackingStoreException e) {
					OptimUIPlugin.getDefault().logException(e);
				}
			}
		}
	}

	/*
	 * Get the instance scope preference node for the given plugin id.
	 */
	private static Preferences getNode(String pluginID) {
		Preferences node = null;
		if (pluginID != null) {
			// Instance scope keeps the values per workspace; a null plugin id gives no node, and
			// every caller then falls back to its default.
			IScopeContext context =  new InstanceScope();
			node = context.getNode(pluginID);
		}
		return node;
	}
}
