/*
 * Holds the settings of a load request as an EMF model object: eight enumeration attributes, four
 * single contained option objects and a contained list of load database aliases, added to what the
 * table-map-based request superclass keeps. Typed getters and setters store values in fields and,
 * when listeners are attached, send a SET notification tagged with a feature ID from 17 to 29. The
 * reflective eGet, eSet, eUnset and eIsSet methods route by those same IDs to the typed methods
 * and pass every other ID to the superclass. Contained objects are linked in both directions:
 * setters detach the old child and attach the new one before storing it, and eInverseRemove clears
 * the field when a child is taken away from its own side.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.ProcessFileAttachments;
import com.ibm.nex.model.oim.distributed.load.ProcessingMode;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Load Request</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl#getStopOnErrorInLoader <em>Stop On Error In Loader</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl#getStopOnFirstConvertError <em>Stop On First Convert Error</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl#getProcessingMode <em>Processing Mode</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl#getAlwaysShowCreateBeforeExecution <em>Always Show Create Before Execution</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl#getAlwaysEstimateResourcesBeforeExecution <em>Always Estimate Resources Before Execution</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl#getShowCurrencyPage <em>Show Currency Page</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl#getShowAgingPages <em>Show Aging Pages</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl#getProcessFileAttachments <em>Process File Attachments</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl#getFunctionAging <em>Function Aging</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl#getGlobalAging <em>Global Aging</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl#getReportOptions <em>Report Options</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl#getCurrencyOptions <em>Currency Options</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.LoadRequestImpl#getDbAliases <em>Db Aliases</em>}</li>
 * </ul>
 * </p>
 */
public class LoadRequestImpl extends AbstractTableMapBasedRequestImpl implements LoadRequest {
	/**
	 * The default value of the '{@link #getStopOnErrorInLoader() <em>Stop On Error In Loader</em>}' attribute.
	 * @see #getStopOnErrorInLoader()
	 */
	protected static final YesNoChoice STOP_ON_ERROR_IN_LOADER_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getStopOnErrorInLoader() <em>Stop On Error In Loader</em>}' attribute.
	 * @see #getStopOnErrorInLoader()
	 */
	protected YesNoChoice stopOnErrorInLoader = STOP_ON_ERROR_IN_LOADER_EDEFAULT;

	/**
	 * The default value of the '{@link #getStopOnFirstConvertError() <em>Stop On First Convert Error</em>}' attribute.
	 * @see #getStopOnFirstConvertError()
	 */
	protected static final YesNoChoice STOP_ON_FIRST_CONVERT_ERROR_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getStopOnFirstConvertError() <em>Stop On First Convert Error</em>}' attribute.
	 * @see #getStopOnFirstConvertError()
	 */
	protected YesNoChoice stopOnFirstConvertError = STOP_ON_FIRST_CONVERT_ERROR_EDEFAULT;

	/**
	 * The default value of the '{@link #getProcessingMode() <em>Processing Mode</em>}' attribute.
	 * @see #getProcessingMode()
	 */
	protected static final ProcessingMode PROCESSING_MODE_EDEFAULT = ProcessingMode.NULL;

	/**
	 * The cached value of the '{@link #getProcessingMode() <em>Processing Mode</em>}' attribute.
	 * @see #getProcessingMode()
	 */
	protected ProcessingMode processingMode = PROCESSING_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlwaysShowCreateBeforeExecution() <em>Always Show Create Before Execution</em>}' attribute.
	 * @see #getAlwaysShowCreateBeforeExecution()
	 */
	protected static final YesNoChoice ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getAlwaysShowCreateBeforeExecution() <em>Always Show Create Before Execution</em>}' attribute.
	 * @see #getAlwaysShowCreateBeforeExecution()
	 */
	protected YesNoChoice alwaysShowCreateBeforeExecution = ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlwaysEstimateResourcesBeforeExecution() <em>Always Estimate Resources Before Execution</em>}' attribute.
	 * @see #getAlwaysEstimateResourcesBeforeExecution()
	 */
	protected static final YesNoChoice ALWAYS_ESTIMATE_RESOURCES_BEFORE_EXECUTION_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getAlwaysEstimateResourcesBeforeExecution() <em>Always Estimate Resources Before Execution</em>}' attribute.
	 * @see #getAlwaysEstimateResourcesBeforeExecution()
	 */
	protected YesNoChoice alwaysEstimateResourcesBeforeExecution = ALWAYS_ESTIMATE_RESOURCES_BEFORE_EXECUTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getShowCurrencyPage() <em>Show Currency Page</em>}' attribute.
	 * @see #getShowCurrencyPage()
	 */
	protected static final YesNoChoice SHOW_CURRENCY_PAGE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getShowCurrencyPage() <em>Show Currency Page</em>}' attribute.
	 * @see #getShowCurrencyPage()
	 */
	protected YesNoChoice showCurrencyPage = SHOW_CURRENCY_PAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getShowAgingPages() <em>Show Aging Pages</em>}' attribute.
	 * @see #getShowAgingPages()
	 */
	protected static final YesNoChoice SHOW_AGING_PAGES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getShowAgingPages() <em>Show Aging Pages</em>}' attribute.
	 * @see #getShowAgingPages()
	 */
	protected YesNoChoice showAgingPages = SHOW_AGING_PAGES_EDEFAULT;

	/**
	 * The default value of the '{@link #getProcessFileAttachments() <em>Process File Attachments</em>}' attribute.
	 * @see #getProcessFileAttachments()
	 */
	protected static final ProcessFileAttachments PROCESS_FILE_ATTACHMENTS_EDEFAULT = ProcessFileAttachments.NULL;

	/**
	 * The cached value of the '{@link #getProcessFileAttachments() <em>Process File Attachments</em>}' attribute.
	 * @see #getProcessFileAttachments()
	 */
	protected ProcessFileAttachments processFileAttachments = PROCESS_FILE_ATTACHMENTS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFunctionAging() <em>Function Aging</em>}' containment reference.
	 * @see #getFunctionAging()
	 */
	protected Aging functionAging;

	/**
	 * The cached value of the '{@link #getGlobalAging() <em>Global Aging</em>}' containment reference.
	 * @see #getGlobalAging()
	 */
	protected Aging globalAging;

	/**
	 * The cached value of the '{@link #getReportOptions() <em>Report Options</em>}' containment reference.
	 * @see #getReportOptions()
	 */
	protected ReportOptions reportOptions;

	/**
	 * The cached value of the '{@link #getCurrencyOptions() <em>Currency Options</em>}' containment reference.
	 * @see #getCurrencyOptions()
	 */
	protected CurrencyOptions currencyOptions;

	/**
	 * The cached value of the '{@link #getDbAliases() <em>Db Aliases</em>}' containment reference list.
	 * @see #getDbAliases()
	 */
	protected EList<AbstractLoadDBAlias> dbAliases;

	/**
	 * Protected, so only subclasses and code in this package can construct it; every attribute
	 * starts at its NULL default, the four references start null and the alias list is not yet
	 * created.
	 */
	protected LoadRequestImpl() {
		super();
	}

	/**
	 * Returns the metaclass whose features the reflective methods are keyed by, so the numeric IDs
	 * 17 to 29 used throughout this class have to correspond to this metaclass's features.
	 */
	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getLoadRequest();
	}

	@Override
	public YesNoChoice getStopOnErrorInLoader() {
		return stopOnErrorInLoader;
	}

	@Override
	public void setStopOnErrorInLoader(YesNoChoice newStopOnErrorInLoader) {
		YesNoChoice oldStopOnErrorInLoader = stopOnErrorInLoader;
		// A null argument is stored as the NULL default literal instead of null, so this field is
		// never null and eIsSet reports it unset again; for example setStopOnErrorInLoader(null)
		// leaves the field equal to STOP_ON_ERROR_IN_LOADER_EDEFAULT.
		stopOnErrorInLoader = newStopOnErrorInLoader == null ? STOP_ON_ERROR_IN_LOADER_EDEFAULT : newStopOnErrorInLoader;
		// The notification is built only when some adapter listens, and it is sent even when old
		// and new values are equal, so listeners see every call; ID 17 is the one eGet, eSet,
		// eUnset and eIsSet use for this attribute.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldStopOnErrorInLoader, stopOnErrorInLoader));
	}

	@Override
	public YesNoChoice getStopOnFirstConvertError() {
		return stopOnFirstConvertError;
	}

	@Override
	public void setStopOnFirstConvertError(YesNoChoice newStopOnFirstConvertError) {
		YesNoChoice oldStopOnFirstConvertError = stopOnFirstConvertError;
		// Same null-to-default rule as the other attributes; the notification below carries ID 18.
		stopOnFirstConvertError = newStopOnFirstConvertError == null ? STOP_ON_FIRST_CONVERT_ERROR_EDEFAULT : newStopOnFirstConvertError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldStopOnFirstConvertError, stopOnFirstConvertError));
	}

	@Override
	public ProcessingMode getProcessingMode() {
		return processingMode;
	}

	@Override
	public void setProcessingMode(ProcessingMode newProcessingMode) {
		ProcessingMode oldProcessingMode = processingMode;
		// Null becomes ProcessingMode.NULL, keeping eIsSet's identity comparison with the default
		// valid; notifications use ID 19.
		processingMode = newProcessingMode == null ? PROCESSING_MODE_EDEFAULT : newProcessingMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldProcessingMode, processingMode));
	}

	@Override
	public YesNoChoice getAlwaysShowCreateBeforeExecution() {
		return alwaysShowCreateBeforeExecution;
	}

	@Override
	public void setAlwaysShowCreateBeforeExecution(YesNoChoice newAlwaysShowCreateBeforeExecution) {
		YesNoChoice oldAlwaysShowCreateBeforeExecution = alwaysShowCreateBeforeExecution;
		// Null is normalised to the default here too; ID 20 ties this setter to the reflective
		// switches below.
		alwaysShowCreateBeforeExecution = newAlwaysShowCreateBeforeExecution == null ? ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT : newAlwaysShowCreateBeforeExecution;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldAlwaysShowCreateBeforeExecution, alwaysShowCreateBeforeExecution));
	}

	@Override
	public YesNoChoice getAlwaysEstimateResourcesBeforeExecution() {
		return alwaysEstimateResourcesBeforeExecution;
	}

	@Override
	public void setAlwaysEstimateResourcesBeforeExecution(YesNoChoice newAlwaysEstimateResourcesBeforeExecution) {
		YesNoChoice oldAlwaysEstimateResourcesBeforeExecution = alwaysEstimateResourcesBeforeExecution;
		// Null input stores the NULL default; listeners are told under ID 21.
		alwaysEstimateResourcesBeforeExecution = newAlwaysEstimateResourcesBeforeExecution == null ? ALWAYS_ESTIMATE_RESOURCES_BEFORE_EXECUTION_EDEFAULT : newAlwaysEstimateResourcesBeforeExecution;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldAlwaysEstimateResourcesBeforeExecution, alwaysEstimateResourcesBeforeExecution));
	}

	@Override
	public YesNoChoice getShowCurrencyPage() {
		return showCurrencyPage;
	}

	@Override
	public void setShowCurrencyPage(YesNoChoice newShowCurrencyPage) {
		YesNoChoice oldShowCurrencyPage = showCurrencyPage;
		// Same rule as the other attributes, with ID 22.
		showCurrencyPage = newShowCurrencyPage == null ? SHOW_CURRENCY_PAGE_EDEFAULT : newShowCurrencyPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldShowCurrencyPage, showCurrencyPage));
	}

	@Override
	public YesNoChoice getShowAgingPages() {
		return showAgingPages;
	}

	@Override
	public void setShowAgingPages(YesNoChoice newShowAgingPages) {
		YesNoChoice oldShowAgingPages = showAgingPages;
		// Null is stored as the default literal; ID 23 is used in the notification.
		showAgingPages = newShowAgingPages == null ? SHOW_AGING_PAGES_EDEFAULT : newShowAgingPages;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldShowAgingPages, showAgingPages));
	}

	@Override
	public ProcessFileAttachments getProcessFileAttachments() {
		return processFileAttachments;
	}

	@Override
	public void setProcessFileAttachments(ProcessFileAttachments newProcessFileAttachments) {
		ProcessFileAttachments oldProcessFileAttachments = processFileAttachments;
		// Null falls back to ProcessFileAttachments.NULL; ID 24 marks the notification, the last
		// of the eight attribute IDs.
		processFileAttachments = newProcessFileAttachments == null ? PROCESS_FILE_ATTACHMENTS_EDEFAULT : newProcessFileAttachments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldProcessFileAttachments, processFileAttachments));
	}

	@Override
	public Aging getFunctionAging() {
		return functionAging;
	}

	/**
	 * Stores the reference without touching the child's container link. When listeners exist, it
	 * appends a SET notification with ID 25 to the chain passed in, or starts the chain with it
	 * when msgs is null, instead of sending it; the caller must dispatch the returned chain.
	 * setFunctionAging uses it after relinking, and eInverseRemove calls it with null when the
	 * child leaves.
	 */
	public NotificationChain basicSetFunctionAging(Aging newFunctionAging,
			NotificationChain msgs) {
		Aging oldFunctionAging = functionAging;
		functionAging = newFunctionAging;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 25, oldFunctionAging, newFunctionAging);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setFunctionAging(Aging newFunctionAging) {
		// The identity test decides whether containment links must move; passing the current child
		// again changes nothing and, in the else branch, only sends a notification whose old and
		// new values are the same object.
		if (newFunctionAging != functionAging) {
			NotificationChain msgs = null;
			// The old child is detached first; the value EOPPOSITE_FEATURE_BASE - 25 tells it
			// which of this object's features held it, and any notifications it raises join the
			// chain.
			if (functionAging != null)
				msgs = ((InternalEObject)functionAging).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			// The new child then takes this object as its container; if another container held it,
			// EMF removes it from there within this call, so one child never has two containers.
			if (newFunctionAging != null)
				msgs = ((InternalEObject)newFunctionAging).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			msgs = basicSetFunctionAging(newFunctionAging, msgs);
			// All notifications gathered from detaching, attaching and storing are sent together,
			// only after the field is updated, so listeners do not see a half-moved child.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, newFunctionAging, newFunctionAging));
	}

	@Override
	public Aging getGlobalAging() {
		return globalAging;
	}

	/**
	 * Works like basicSetFunctionAging but for feature 26: it only swaps the field and queues a
	 * notification, and it leaves dispatching to the caller.
	 */
	public NotificationChain basicSetGlobalAging(Aging newGlobalAging,
			NotificationChain msgs) {
		Aging oldGlobalAging = globalAging;
		globalAging = newGlobalAging;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 26, oldGlobalAging, newGlobalAging);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setGlobalAging(Aging newGlobalAging) {
		// Example: calling setGlobalAging(a) while a is this object's function aging. a differs
		// from the current global aging, so it is attached here, which first removes it from its
		// present container feature 25 through eInverseRemove; afterwards functionAging is null
		// and globalAging is a.
		if (newGlobalAging != globalAging) {
			NotificationChain msgs = null;
			if (globalAging != null)
				msgs = ((InternalEObject)globalAging).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 26, null, msgs);
			if (newGlobalAging != null)
				msgs = ((InternalEObject)newGlobalAging).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 26, null, msgs);
			msgs = basicSetGlobalAging(newGlobalAging, msgs);
			// A null chain means no listener and no inverse side produced anything, so there is
			// nothing to send.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, newGlobalAging, newGlobalAging));
	}

	@Override
	public ReportOptions getReportOptions() {
		return reportOptions;
	}

	/**
	 * Basic store for feature 27; the returned chain must be dispatched by the caller, as
	 * setReportOptions and eInverseRemove's callers do.
	 */
	public NotificationChain basicSetReportOptions(ReportOptions newReportOptions,
			NotificationChain msgs) {
		ReportOptions oldReportOptions = reportOptions;
		reportOptions = newReportOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 27, oldReportOptions, newReportOptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setReportOptions(ReportOptions newReportOptions) {
		// A different object triggers the detach, attach and store sequence; the same object only
		// produces a touch notification with ID 27.
		if (newReportOptions != reportOptions) {
			NotificationChain msgs = null;
			if (reportOptions != null)
				msgs = ((InternalEObject)reportOptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 27, null, msgs);
			if (newReportOptions != null)
				msgs = ((InternalEObject)newReportOptions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 27, null, msgs);
			msgs = basicSetReportOptions(newReportOptions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, newReportOptions, newReportOptions));
	}

	@Override
	public CurrencyOptions getCurrencyOptions() {
		return currencyOptions;
	}

	/**
	 * Basic store for feature 28, used both for relinking in setCurrencyOptions and for clearing
	 * when the child is removed from this container.
	 */
	public NotificationChain basicSetCurrencyOptions(
			CurrencyOptions newCurrencyOptions, NotificationChain msgs) {
		CurrencyOptions oldCurrencyOptions = currencyOptions;
		currencyOptions = newCurrencyOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 28, oldCurrencyOptions, newCurrencyOptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setCurrencyOptions(CurrencyOptions newCurrencyOptions) {
		// Same containment sequence as the other reference setters, using opposite ID
		// EOPPOSITE_FEATURE_BASE - 28.
		if (newCurrencyOptions != currencyOptions) {
			NotificationChain msgs = null;
			if (currencyOptions != null)
				msgs = ((InternalEObject)currencyOptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 28, null, msgs);
			if (newCurrencyOptions != null)
				msgs = ((InternalEObject)newCurrencyOptions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 28, null, msgs);
			msgs = basicSetCurrencyOptions(newCurrencyOptions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, newCurrencyOptions, newCurrencyOptions));
	}

	@Override
	public EList<AbstractLoadDBAlias> getDbAliases() {
		// The list is created on first access, so a request whose aliases were never read holds no
		// list, and eIsSet checks for null first. As a containment list with ID 29, adding an
		// alias makes this object its container, and adding it elsewhere later takes it out of
		// this list.
		if (dbAliases == null) {
			dbAliases = new EObjectContainmentEList<AbstractLoadDBAlias>(AbstractLoadDBAlias.class, this, 29);
		}
		return dbAliases;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		// Reached when a contained child is leaving this object, for example because it is being
		// added to another container. Each field is cleared with the basic setter only, because
		// the child is already handling its own side, and the queued notification goes back in the
		// chain for the caller to send.
		switch (featureID) {
			case 25:
				return basicSetFunctionAging(null, msgs);
			case 26:
				return basicSetGlobalAging(null, msgs);
			case 27:
				return basicSetReportOptions(null, msgs);
			case 28:
				return basicSetCurrencyOptions(null, msgs);
			case 29:
				// basicRemove takes the alias out of the list without calling back into the alias,
				// which would otherwise start the inverse removal again.
				return ((InternalEList<?>)getDbAliases()).basicRemove(otherEnd, msgs);
		}
		// Any ID not owned here, including features held by the superclass, is handled there.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each ID from 17 to 29 maps to its typed getter; ID 29 returns the live list, creating it
		// if absent, so a caller who changes the returned list changes this request.
		switch (featureID) {
			case 17:
				return getStopOnErrorInLoader();
			case 18:
				return getStopOnFirstConvertError();
			case 19:
				return getProcessingMode();
			case 20:
				return getAlwaysShowCreateBeforeExecution();
			case 21:
				return getAlwaysEstimateResourcesBeforeExecution();
			case 22:
				return getShowCurrencyPage();
			case 23:
				return getShowAgingPages();
			case 24:
				return getProcessFileAttachments();
			case 25:
				return getFunctionAging();
			case 26:
				return getGlobalAging();
			case 27:
				return getReportOptions();
			case 28:
				return getCurrencyOptions();
			case 29:
				return getDbAliases();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// A newValue of the wrong type fails the cast with ClassCastException; a null for an
		// attribute falls back to its default inside the setter, and a null for a reference clears
		// it with containment links undone.
		switch (featureID) {
			case 17:
				setStopOnErrorInLoader((YesNoChoice)newValue);
				return;
			case 18:
				setStopOnFirstConvertError((YesNoChoice)newValue);
				return;
			case 19:
				setProcessingMode((ProcessingMode)newValue);
				return;
			case 20:
				setAlwaysShowCreateBeforeExecution((YesNoChoice)newValue);
				return;
			case 21:
				setAlwaysEstimateResourcesBeforeExecution((YesNoChoice)newValue);
				return;
			case 22:
				setShowCurrencyPage((YesNoChoice)newValue);
				return;
			case 23:
				setShowAgingPages((YesNoChoice)newValue);
				return;
			case 24:
				setProcessFileAttachments((ProcessFileAttachments)newValue);
				return;
			case 25:
				setFunctionAging((Aging)newValue);
				return;
			case 26:
				setGlobalAging((Aging)newValue);
				return;
			case 27:
				setReportOptions((ReportOptions)newValue);
				return;
			case 28:
				setCurrencyOptions((CurrencyOptions)newValue);
				return;
			case 29:
				// The whole contents are replaced: clearing detaches every current alias, then
				// each element of newValue is added in its iteration order.
				getDbAliases().clear();
				getDbAliases().addAll((Collection<? extends AbstractLoadDBAlias>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Attributes go back to their NULL defaults and references to null through the public
		// setters, so containment links are undone and notifications go out as for any set.
		switch (featureID) {
			case 17:
				setStopOnErrorInLoader(STOP_ON_ERROR_IN_LOADER_EDEFAULT);
				return;
			case 18:
				setStopOnFirstConvertError(STOP_ON_FIRST_CONVERT_ERROR_EDEFAULT);
				return;
			case 19:
				setProcessingMode(PROCESSING_MODE_EDEFAULT);
				return;
			case 20:
				setAlwaysShowCreateBeforeExecution(ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT);
				return;
			case 21:
				setAlwaysEstimateResourcesBeforeExecution(ALWAYS_ESTIMATE_RESOURCES_BEFORE_EXECUTION_EDEFAULT);
				return;
			case 22:
				setShowCurrencyPage(SHOW_CURRENCY_PAGE_EDEFAULT);
				return;
			case 23:
				setShowAgingPages(SHOW_AGING_PAGES_EDEFAULT);
				return;
			case 24:
				setProcessFileAttachments(PROCESS_FILE_ATTACHMENTS_EDEFAULT);
				return;
			case 25:
				setFunctionAging((Aging)null);
				return;
			case 26:
				setGlobalAging((Aging)null);
				return;
			case 27:
				setReportOptions((ReportOptions)null);
				return;
			case 28:
				setCurrencyOptions((CurrencyOptions)null);
				return;
			case 29:
				// The alias list is emptied but stays allocated, which eIsSet still reports as
				// unset because it checks for emptiness.
				getDbAliases().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Attributes count as set only when they differ by identity from their default; since
		// setters store null as the default, eSet(17, null) makes case 17 return false.
		switch (featureID) {
			case 17:
				return stopOnErrorInLoader != STOP_ON_ERROR_IN_LOADER_EDEFAULT;
			case 18:
				return stopOnFirstConvertError != STOP_ON_FIRST_CONVERT_ERROR_EDEFAULT;
			case 19:
				return processingMode != PROCESSING_MODE_EDEFAULT;
			case 20:
				return alwaysShowCreateBeforeExecution != ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT;
			case 21:
				return alwaysEstimateResourcesBeforeExecution != ALWAYS_ESTIMATE_RESOURCES_BEFORE_EXECUTION_EDEFAULT;
			case 22:
				return showCurrencyPage != SHOW_CURRENCY_PAGE_EDEFAULT;
			case 23:
				return showAgingPages != SHOW_AGING_PAGES_EDEFAULT;
			case 24:
				return processFileAttachments != PROCESS_FILE_ATTACHMENTS_EDEFAULT;
			case 25:
				return functionAging != null;
			case 26:
				return globalAging != null;
			case 27:
				return reportOptions != null;
			case 28:
				return currencyOptions != null;
			case 29:
				// An alias list that getDbAliases created but nothing filled still counts as
				// unset, because it is empty.
				return dbAliases != null && !dbAliases.isEmpty();
		}
		// IDs outside 17 to 29 are answered by the superclass.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy is shown in the superclass form alone, without this class's attribute values.
		if (eIsProxy()) return super.toString();

		// Only the eight attributes are appended, as a parenthesised list after the superclass
		// text, such as " (stopOnErrorInLoader: X, stopOnFirstConvertError: Y, ...)"; the four
		// contained option objects and the alias list are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (stopOnErrorInLoader: ");
		result.append(stopOnErrorInLoader);
		result.append(", stopOnFirstConvertError: ");
		result.append(stopOnFirstConvertError);
		result.append(", processingMode: ");
		result.append(processingMode);
		result.append(", alwaysShowCreateBeforeExecution: ");
		result.append(alwaysShowCreateBeforeExecution);
		result.append(", alwaysEstimateResourcesBeforeExecution: ");
		result.append(alwaysEstimateResourcesBeforeExecution);
		result.append(", showCurrencyPage: ");
		result.append(showCurrencyPage);
		result.append(", showAgingPages: ");
		result.append(showAgingPages);
		result.append(", processFileAttachments: ");
		result.append(processFileAttachments);
		result.append(')');
		return result.toString();
	}

} //LoadRequestImpl
