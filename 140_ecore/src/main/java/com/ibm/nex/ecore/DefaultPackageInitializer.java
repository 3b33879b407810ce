package com.ibm.nex.ecore;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EPackage;

/**
 * Initializes Ecore packages named by the class names of their implementations, so that they
 * register themselves in the package registry. The names are set once, then {@link #init()}
 * calls each class's static <code>init()</code>; it is meant to be configured as a bean with
 * <code>init</code> and <code>destroy</code> as its life-cycle methods.
 */
public class DefaultPackageInitializer {

	private List<String> packageNames;

	private List<EPackage> packages = new ArrayList<EPackage>();

	public List<String> getPackageNames() {
		return packageNames;
	}

	public void setPackageNames(List<String> packageNames) {
		if (packageNames == null || packageNames.isEmpty()) {
			throw new IllegalArgumentException("The argument 'packageNames' is null or empty"); //$NON-NLS-1$
		}
		// The names can be set only once, so init() always works from one fixed list.
		if (this.packageNames != null) {
			throw new IllegalStateException("The package names have already been set"); //$NON-NLS-1$
		}
		// Copies the list, so later changes by the caller do not reach init().
		this.packageNames = new ArrayList<String>(packageNames);
	}

	/**
	 * Returns the packages initialized by {@link #init()}.
	 */
	public List<EPackage> getPackages() {
		return packages;
	}

	/**
	 * Stops at the first name that fails; packages before it stay in the list. Calling it twice
	 * adds every package again.
	 */
	public void init() {
		if (packageNames == null) {
			throw new IllegalStateException("The package names have not been set"); //$NON-NLS-1$
		}
		for (String packageName : packageNames) {
			Object ePackage;
			try {
				Class<?> packageClass = Class.forName(packageName);
				// Checked before looking up init(), so a class that is not an Ecore package fails
				// with this message rather than with a missing method.
				if (!EPackage.class.isAssignableFrom(packageClass)) {
					throw new RuntimeException("The class '" + packageName + "' is not an Ecore package"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				Method initMethod = packageClass.getMethod("init"); //$NON-NLS-1$
				// Invoked on null because init() is static.
				ePackage = initMethod.invoke(null);
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException("Unable to initialize the Ecore package '" + packageName + "'", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Also catches an init() that returns null.
			if (!(ePackage instanceof EPackage)) {
				throw new RuntimeException("The class '" + packageName + "' did not initialize an Ecore package"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			packages.add((EPackage) ePackage);
		}
	}

	/**
	 * Forgets the initialized packages; they stay registered.
	 */
	public void destroy() {
		packages.clear();
	}
}
