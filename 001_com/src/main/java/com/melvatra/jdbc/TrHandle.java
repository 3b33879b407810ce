package com.melvatra.jdbc;

import com.melvatra.navapi.SysTdp;

/**
 * One XA transaction branch as NvXAResource drives it. The state runs 0 (none), 1 (starting),
 * 2 (active), 3 (preparing), 4 (prepared), 5 (committing) and 6 (rolling back); trSysTdp is the
 * session the branch was started on, set once the start succeeded.
 */
public class TrHandle {

	public SysTdp trSysTdp = null;
	/**
	 * The state changes only through setState; nothing here checks that a transition is allowed.
	 */
	private int m_state = 0;

	public int getState() {
		return m_state;
	}

	public void setState(int state) {
		m_state = state;
	}

	public SysTdp getSysTdpHandle() {
		return trSysTdp;
	}
}
