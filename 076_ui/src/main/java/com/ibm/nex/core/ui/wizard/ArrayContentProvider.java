package com.ibm.nex.core.ui.wizard;

/**
 * Content provider for viewers whose input is an array or a collection; each element of the input
 * is one row.
 */
public class ArrayContentProvider extends org.eclipse.jface.viewers.ArrayContentProvider {
}
