package com.ibm.nex.datastore.component;

import com.ibm.nex.core.util.logging.AbstractLoggable;

/**
 * Base of the sessions: ties a session to its provider and closes it once.
 */
public abstract class AbstractSession<P extends DatastoreProvider> extends AbstractLoggable implements Session {

	private P provider;

	/**
	 * Volatile so that isOpen in another thread sees a close.
	 */
	private volatile boolean open = true;

	protected AbstractSession(P provider) {
		if (provider == null) {
			throw new IllegalArgumentException("The argument 'provider' is null");
		}
		this.provider = provider;
	}

	public DatastoreProvider getProvider() {
		return provider;
	}

	public P getTypedProvider() {
		return provider;
	}

	public boolean isOpen() {
		return open;
	}

	/**
	 * Closes the session; closing a closed session does nothing.
	 */
	public void close() throws DatastoreException {
		if (!open) {
			return;
		}
		// The finally block marks the session closed even when doClose throws, so a failed close
		// is not tried again.
		try {
			doClose();
		} finally {
			open = false;
		}
	}

	protected abstract void doClose() throws DatastoreException;

	/**
	 * Inserts each remaining record of the record set.
	 */
	public void insert(RecordSet recordSet) throws DatastoreException {
		// Starts from the set's current position and leaves the set open. The set is its own
		// current record, hence the cast.
		while (recordSet.next()) {
			insert((Record) recordSet);
		}
	}

	/**
	 * Updates each remaining record of the record set.
	 */
	public void update(RecordSet recordSet) throws DatastoreException {
		while (recordSet.next()) {
			update((Record) recordSet);
		}
	}

	/**
	 * Deletes each remaining record of the record set.
	 */
	public void delete(RecordSet recordSet) throws DatastoreException {
		while (recordSet.next()) {
			delete((Record) recordSet);
		}
	}
}
