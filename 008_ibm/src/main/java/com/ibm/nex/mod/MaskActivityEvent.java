package com.ibm.nex.mod;

import java.io.File;
import java.util.EventObject;

/**
 * The MaskActivityEvent is used to signal processing actions taken against
 * the input files.  Keeps track of data processed, file processed, started,
 * or ended.
 *
 */
@SuppressWarnings("restriction")
public class MaskActivityEvent extends EventObject {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * The type codes are 1, 10 and 5; doRun in MaskingContext dispatches on them, and any other
	 * value reaches no listener.
	 */
	public static final int TYPE_FILE_PROCESSING_STARTED = 1;
	public static final int TYPE_FILE_PROCESSING_ENDED = 10;
	public static final int TYPE_BYTES_PROCESSED = 5;
	
    private static final long serialVersionUID = 6094180519378480585L;
	
    /**
     * The timestamp is taken when the event object is built, not when a listener handles it.
     */
    private long millis = System.currentTimeMillis();
	private int type;
	private File file;
	
	public MaskActivityEvent(Object source, int type, File file) {
		super(source);
		this.type = type;
		this.file = file;
	}

	public long getMillis() {
		return millis;
	}

	public int getType() {
		return type;
	}

	public File getFile() {
		return file;
	}

}
