package com.ibm.nex.fsm;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;

/**
 * The <code>AbstractAction</code> class is an abstract base class for
 * actions.
 * 
 * 
 * @see Action
 */
public abstract class AbstractAction extends AbstractLifecycle implements Action {
	
	/**
	 * The leading character is U+FFFD, the Unicode replacement character, and is kept as written.
	 */
	public static final String COPYRIGHT = 
		"\ufffd Copyright Example Software 2007, 2008, 2009";
	
}
