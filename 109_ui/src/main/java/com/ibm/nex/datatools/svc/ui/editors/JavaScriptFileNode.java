package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;

/**
 * The node of a JavaScript file used by the JavaScript policies of a service.
 */
public class JavaScriptFileNode extends PolicyBindingNode {

	private String filePath;

	public JavaScriptFileNode(String filePath) {
		// The path is shown as this node's label text.
		this.filePath = filePath;
	}

	public String getFilePath() {
		return filePath;
	}
}
