package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.core.ui.tree.AbstractTableNode;

/**
 * A row of a management server table: column 1 shows the host and column 2 the port.
 */
public class OCMDataItem extends AbstractTableNode<OCMData> {

	private OCMData ocmData;

	public OCMDataItem(OCMData ocmData) {
		this.ocmData = ocmData;
	}

	public OCMData getOcmData() {
		return ocmData;
	}

	@Override
	public String getName() {
		return ocmData.getHost();
	}

	/**
	 * Column 0, and any index other than 1 or 2, gets null and so shows no text.
	 */
	@Override
	public String getText(int columnIndex) {
		switch (columnIndex) {
		case 1:
			return ocmData.getHost();
		case 2:
			return ocmData.getPort();
		}
		return null;
	}
}
