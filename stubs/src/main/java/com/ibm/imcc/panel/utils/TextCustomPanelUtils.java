/*
 * Stand-in for the installation agent's console prompts for user data (com.ibm.imcc, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.imcc.panel.utils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.imcc.panel.utils.internal.ConUtilIO;
import com.ibm.imcc.panel.utils.internal.ConUtilOutputFormatter;
import com.ibm.imcc.panel.utils.internal.ConUtilViewError;

/**
 * Console prompts that read a value, have the agent validate it with the other data of the map,
 * and store it into the profile: as offering user data of the job's offering, or as common data.
 */
public final class TextCustomPanelUtils {

	private TextCustomPanelUtils() {
	}

	public static void promptForOfferingDataText(IAgent agent, IAgentJob job, String fieldId, String prompt,
			String defaultValue, String help, boolean validate, Map<String, String> dataMap) {
		IOffering offering = job.getOffering();
		String value = promptText(agent, offering, fieldId, prompt, defaultValue, validate, dataMap);
		job.getAssociatedProfile().setOfferingUserData(fieldId, value, offering.getIdentity().getId());
	}

	public static void promptForCommonDataText(IAgent agent, IProfile profile, String fieldId, String prompt,
			String defaultValue, String help, boolean validate, Map<String, String> dataMap) {
		String value = promptText(agent, null, fieldId, prompt, defaultValue, validate, dataMap);
		profile.setUserData(fieldId, value);
	}

	public static void promptForOfferingDataList(IAgent agent, IAgentJob job, String fieldId, String prompt,
			Map<String, String> commandToLabel, Map<String, String> commandToValue, String defaultValue,
			boolean validate, Map<String, String> dataMap) {
		IOffering offering = job.getOffering();
		String value = promptList(agent, offering, fieldId, prompt, commandToLabel, commandToValue, defaultValue, validate, dataMap);
		job.getAssociatedProfile().setOfferingUserData(fieldId, value, offering.getIdentity().getId());
	}

	public static void promptForCommonDataList(IAgent agent, IProfile profile, String fieldId, String prompt,
			Map<String, String> commandToLabel, Map<String, String> commandToValue, String defaultValue,
			boolean validate, Map<String, String> dataMap) {
		String value = promptList(agent, null, fieldId, prompt, commandToLabel, commandToValue, defaultValue, validate, dataMap);
		profile.setUserData(fieldId, value);
	}

	private static String promptText(IAgent agent, IOffering offering, String fieldId, String prompt,
			String defaultValue, boolean validate, Map<String, String> dataMap) {
		ConUtilIO io = new ConUtilIO();
		while (true) {
			String value = io.getUserInput(prompt + (defaultValue == null || defaultValue.length() == 0 ? "" : " [" + defaultValue + "]") + " ");
			if (value.length() == 0) {
				value = defaultValue;
			}
			if (!validate || isValid(agent, offering, fieldId, value, dataMap, io)) {
				return value;
			}
		}
	}

	private static String promptList(IAgent agent, IOffering offering, String fieldId, String prompt,
			Map<String, String> commandToLabel, Map<String, String> commandToValue, String defaultValue,
			boolean validate, Map<String, String> dataMap) {
		ConUtilIO io = new ConUtilIO();
		while (true) {
			ConUtilOutputFormatter output = new ConUtilOutputFormatter();
			output.addLine(prompt);
			for (Map.Entry<String, String> entry : commandToLabel.entrySet()) {
				output.addLine("  " + entry.getKey() + ". " + entry.getValue());
			}
			io.display(output);
			String command = io.getUserInput("-----> ").trim();
			String value = command.length() == 0 ? defaultValue : commandToValue.get(command);
			if (value != null && (!validate || isValid(agent, offering, fieldId, value, dataMap, io))) {
				return value;
			}
		}
	}

	private static boolean isValid(IAgent agent, IOffering offering, String fieldId, String value,
			Map<String, String> dataMap, ConUtilIO io) {
		Map<String, String> map = new HashMap<String, String>(dataMap);
		map.put(fieldId, value);
		IStatus status = offering != null ? agent.validateOfferingUserData(offering, map) : agent.validateCommonData(map);
		if (status == null || status.getSeverity() != IStatus.ERROR) {
			return true;
		}
		ConUtilOutputFormatter output = new ConUtilOutputFormatter();
		new ConUtilViewError(status).present(output);
		io.display(output);
		return false;
	}
}
