package com.ibm.nex.designer.console.ui;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/**
 * Read-only IStorage that serves an in-memory string under a given name, with no workspace path or
 * adapters.
 */
public class StringStorage implements IStorage {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private String input;
	private String fileName;
	/**
	 * @param input the input
	 * @param fileName the name of the storage
	 */
	public StringStorage(String input, String fileName) {
		this.input = input;
		this.fileName = fileName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.resources.IStorage#getContents()
	 */
	@Override
	public InputStream getContents() throws CoreException {
		
		// Encodes with the platform default charset, so non-ASCII content depends on the JVM's
		// default. A null input throws NullPointerException.
		return new ByteArrayInputStream(input.getBytes());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.resources.IStorage#getFullPath()
	 */
	@Override
	public IPath getFullPath() {
		// not required
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.resources.IStorage#getName()
	 */
	@Override
	public String getName() {
		return this.fileName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.resources.IStorage#isReadOnly()
	 */
	@Override
	public boolean isReadOnly() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	@Override
	public Object getAdapter(Class adapter) {
		// not required
		return null;
	}

}
