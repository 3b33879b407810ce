package org.eclipse.gmf.runtime.emf.core.util;

public class CrossReferenceAdapter {
}
