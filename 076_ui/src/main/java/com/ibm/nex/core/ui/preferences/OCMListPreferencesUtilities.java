/*
 * Reads and writes the OCM list stored under the "OCMList" key of the com.ibm.nex.design.dir.ui
 * preferences, as "host%port" pairs joined by ";". The panel loads entries through getOCMList and
 * on save passes its list and deleted-key map here. The map's values carry the removed per-entry
 * preference values, so restoreOCMEntriesInPreferences can write them back.
 */
package com.ibm.nex.core.ui.preferences;

import com.ibm.nex.core.ui.UIUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OCMListPreferencesUtilities {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2021 " + //$NON-NLS-1$
            " \ufffd Copyright UNICOM\ufffd Systems, Inc. 2021"; //$NON-NLS-1$
	public static final String DESIGN_DIR_UI_PLUGIN_ID = "com.ibm.nex.design.dir.ui";
	public static final String OCMLIST = "OCMList";
	
	public static List<OCMData> getOCMList() {
		List<OCMData> ocmList = new ArrayList<>();
		String ocmListString = UIUtilities.getPreferenceValue(DESIGN_DIR_UI_PLUGIN_ID, OCMLIST);
		// An empty stored string yields an empty list.
		if(!ocmListString.isEmpty()) {
			// For example "a%12000;b%12443" splits into "a%12000" and "b%12443", giving hosts a
			// and b with those ports.
			String[] ocmValues = ocmListString.split(";");
			for(String ocmValue: ocmValues) {
				String[] ocmStrings = ocmValue.split("%");
				// Pieces without a "%" are skipped, and anything after a second "%" is ignored.
				if(ocmStrings.length <= 1) {
					continue;
				}
				String ocmHost = ocmStrings[0];
				String ocmPort = ocmStrings[1];
				OCMData ocmData = new OCMData(ocmHost, ocmPort);
				ocmList.add(ocmData);
			}
		} else {
			return ocmList;
		}
		
		return ocmList;
	}
	
	public static void updateDesignerPreferences(List<OCMData> currentOCMList, Map<String, String> deletedOCMEntryMap) {
		// The list is written first, then each deleted entry's own key is removed.
		updateOCMListInPreferences(currentOCMList);
		deleteOCMEntriesFromPreferences(deletedOCMEntryMap);
	}
	
	private static void deleteOCMEntriesFromPreferences(Map<String, String> deletedOCMEntryMap) {
		
		for(String ocm: deletedOCMEntryMap.keySet()) {
			// Saves the current value in the map before removing it, so a later restore can write
			// it back.
			String value = UIUtilities.getPreferenceValue(DESIGN_DIR_UI_PLUGIN_ID, ocm);
			deletedOCMEntryMap.put(ocm, value);
			UIUtilities.removePreferenceValue(DESIGN_DIR_UI_PLUGIN_ID, ocm); 
		}
	}
	
	
	private static void updateOCMListInPreferences(List<OCMData> currentOCMList) {
		
		String updatedOCMList = "";
		// Joins without a trailing separator, so an empty list stores "".
		for (int i = 0; i < currentOCMList.size(); i++) {
			OCMData data = currentOCMList.get(i);
			String ocmValue = data.getHost() +"%"+ data.getPort();
			updatedOCMList += ocmValue;
			if (i != currentOCMList.size() - 1) {
				updatedOCMList += ";";
			}

		}

		UIUtilities.setPreferenceValue(DESIGN_DIR_UI_PLUGIN_ID, OCMLIST, updatedOCMList);
	}
	
	public static void restoreOCMEntriesInPreferences(List<OCMData> currentOCMList, Map<String, String> deletedOCMEntryMap) {
		for (String ocm: deletedOCMEntryMap.keySet()) {
			UIUtilities.setPreferenceValue(DESIGN_DIR_UI_PLUGIN_ID, ocm, deletedOCMEntryMap.get(ocm));	
		}
		// Cleared so that restored keys are not removed again on the next save.
		deletedOCMEntryMap.clear();
		updateOCMListInPreferences(currentOCMList);
	}
	
}
