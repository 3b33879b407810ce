package com.ibm.nex.datastore.component;

/**
 * Base of the record sets: the record it extends is the current row; {@link #next()} moves on
 * through {@link #doNext()} until the set is closed.
 */
public abstract class AbstractRecordSet<S extends Session, M extends Metadata> extends AbstractRecord<S, M> implements RecordSet {

	private boolean closed;

	@SuppressWarnings("rawtypes")
	protected AbstractRecordSet(AbstractSession session, M metadata) {
		super(session, metadata);
	}

	/**
	 * Moves to the next record; a closed set has none.
	 */
	public boolean next() throws DatastoreException {
		// A closed set never calls doNext again.
		if (closed) {
			return false;
		}
		return doNext();
	}

	/**
	 * Closes the set; closing a closed set does nothing.
	 */
	public void close() throws DatastoreException {
		if (closed) {
			return;
		}
		// Marked closed before doClose, so even if doClose throws, next returns false and close
		// does not call doClose a second time.
		closed = true;
		doClose();
	}

	public String[] getKeyNames() {
		return getMetadata().getKeyNames();
	}

	protected abstract boolean doNext() throws DatastoreException;

	protected abstract void doClose() throws DatastoreException;
}
