package com.ibm.nex.xca.client.agent;

/**
 * The chosen datastore categories, as a subset from what the agent supports.
 *
 */
public enum Category {

	/**
	 * Each flag is a distinct single bit, so flags from a set can be ORed into one mask; for
	 * example MDS|XML gives 0x0005.
	 */
	MDS(0x0001),
	REL(0x0002),
	XML(0x0004),
	HDS(0x0008),
	OFS(0x0010),
	DOC(0x0020),
	MSG(0x0040),
	IMG(0x0080),
	AUD(0x0100),
	VID(0x0200),
	MDL(0x0400),
	R11(0x0800),
	R12(0x1000),
	R13(0x2000),
	R14(0x4000),
	/**
	 * R15 uses bit 15, so all sixteen flags together fit in 16 bits as 0xFFFF.
	 */
	R15(0x8000);
	
	private int flag;
	
	private Category(int flag) {
		this.flag = flag;
	}
	
	public int getFlag() {
		return flag;
	}
}
