package com.ibm.nex.model.oim.zos.load.impl;

import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.impl.ConvertPackageImpl;
import com.ibm.nex.model.oim.distributed.impl.DistributedPackageImpl;
import com.ibm.nex.model.oim.impl.OIMPackageImpl;
import com.ibm.nex.model.oim.zos.ZosPackage;
import com.ibm.nex.model.oim.zos.impl.ZosPackageImpl;
import com.ibm.nex.model.oim.zos.load.JCLReviewOption;
import com.ibm.nex.model.oim.zos.load.LoadFactory;
import com.ibm.nex.model.oim.zos.load.LoadPackage;
import com.ibm.nex.model.oim.zos.load.LoadUtilityType;
import com.ibm.nex.model.oim.zos.load.RestartOption;
import com.ibm.nex.model.oim.zos.load.RunstatsMethod;

import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class LoadPackageImpl extends EPackageImpl implements LoadPackage {

	/** The jcl review option eenum. */
	private EEnum jclReviewOptionEEnum = null;

	/** The load utility type eenum. */
	private EEnum loadUtilityTypeEEnum = null;

	/** The restart option eenum. */
	private EEnum restartOptionEEnum = null;

	/** The runstats method eenum. */
	private EEnum runstatsMethodEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private LoadPackageImpl() {
		// Passing the namespace URI to the superclass registers the package under it; the factory
		// comes from LoadFactory.eINSTANCE.
		super("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load", LoadFactory.eINSTANCE);
	}

	/**
	 * Whether {@link #init init()} has already run.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else.  This method drives
	 * initialization for interdependent packages directly, in parallel
	 * with this package, itself.
	 * <p>Of this package and its interdependencies, all packages which
	 * have not yet been registered by their URI values are first created
	 * and registered.  The packages are then initialized in two steps:
	 * meta-model objects for all of the packages are created before any
	 * are initialized, since one package's meta-model objects may refer to
	 * those of another.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static LoadPackage init() {
		// A repeat call returns the registered package and skips creation, so the package contents
		// are built only once.
		if (isInited) return (LoadPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load");

		// Obtain or create and register package
		LoadPackageImpl theLoadPackage = (LoadPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") instanceof LoadPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") : new LoadPackageImpl());

		// Set before the dependent packages load, so a call back into init from one of them
		// returns at once instead of recursing without end.
		isInited = true;

		// Obtain or create and register interdependencies
		SQLSchemaPackage.eINSTANCE.eClass();
		// Touching eINSTANCE loads and registers each SQL model package; the enums here have no
		// references to them.
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();
		SQLStatementsPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLAccessControlPackage.eINSTANCE.eClass();

		// Each related package is reused if its registered entry is already the implementation
		// type; otherwise the fallback is its eINSTANCE, which must be that implementation type or
		// the cast fails.
		OIMPackageImpl theOIMPackage = (OIMPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim") instanceof OIMPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim") : OIMPackage.eINSTANCE);
		DistributedPackageImpl theDistributedPackage = (DistributedPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") instanceof DistributedPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") : DistributedPackage.eINSTANCE);
		com.ibm.nex.model.oim.distributed.load.impl.LoadPackageImpl theDistributedLoadPackage = (com.ibm.nex.model.oim.distributed.load.impl.LoadPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") instanceof com.ibm.nex.model.oim.distributed.load.impl.LoadPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") : com.ibm.nex.model.oim.distributed.load.LoadPackage.eINSTANCE);
		ConvertPackageImpl theConvertPackage = (ConvertPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") instanceof ConvertPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") : ConvertPackage.eINSTANCE);
		ZosPackageImpl theZosPackage = (ZosPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") instanceof ZosPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") : ZosPackage.eINSTANCE);

		// Create package meta-data objects
		theLoadPackage.createPackageContents();
		// Every package creates its contents before any initializes, because initializing one
		// package may refer to objects another has only just created.
		theOIMPackage.createPackageContents();
		theDistributedPackage.createPackageContents();
		theDistributedLoadPackage.createPackageContents();
		theConvertPackage.createPackageContents();
		theZosPackage.createPackageContents();

		// Initialize created meta-data
		theLoadPackage.initializePackageContents();
		// Each of these is guarded by isInitialized, so calling it again for a package already set
		// up does nothing.
		theOIMPackage.initializePackageContents();
		theDistributedPackage.initializePackageContents();
		theDistributedLoadPackage.initializePackageContents();
		theConvertPackage.initializePackageContents();
		theZosPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theLoadPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load", theLoadPackage);
		// The package is registered only after it is frozen, so a lookup by URI never returns a
		// half-built package.
		return theLoadPackage;
	}

	/**
	 * {@inheritDoc}.
	 */
	public EEnum getJCLReviewOption() {
		return jclReviewOptionEEnum;
	}

	/**
	 * {@inheritDoc}.
	 */
	public EEnum getLoadUtilityType() {
		return loadUtilityTypeEEnum;
	}

	/**
	 * {@inheritDoc}.
	 */
	public EEnum getRestartOption() {
		return restartOptionEEnum;
	}

	/**
	 * {@inheritDoc}.
	 */
	public EEnum getRunstatsMethod() {
		return runstatsMethodEEnum;
	}

	/**
	 * {@inheritDoc}.
	 */
	public LoadFactory getLoadFactory() {
		return (LoadFactory)getEFactoryInstance();
	}

	/**
	 * The flag indicating if the package has been created.
	 * @see #createPackageContents()
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The flag is set before the work, so a reentrant call during creation returns at once.
		if (isCreated) return;
		isCreated = true;

		// Create enums
		jclReviewOptionEEnum = createEEnum(0);
		// The IDs passed to createEEnum are the classifier IDs that LoadFactoryImpl switches on.
		loadUtilityTypeEEnum = createEEnum(1);
		restartOptionEEnum = createEEnum(2);
		runstatsMethodEEnum = createEEnum(3);
	}

	/**
	 * The flag indicating if the package has been initialized.
	 * @see #initializePackageContents()
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		// The isCreated and isInitialized flags are not synchronized, so concurrent first calls on
		// one instance are not guarded.
		isInitialized = true;

		// Initialize package
		setName("load");
		setNsPrefix("load");
		setNsURI("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load");

		// Initialize enums and add enum literals
		initEEnum(jclReviewOptionEEnum, JCLReviewOption.class, "JCLReviewOption");
		// Literals are added in declaration order, and NULL is listed first in every enum.
		addEEnumLiteral(jclReviewOptionEEnum, JCLReviewOption.NULL);
		addEEnumLiteral(jclReviewOptionEEnum, JCLReviewOption.NONE);
		addEEnumLiteral(jclReviewOptionEEnum, JCLReviewOption.REVIEW);
		addEEnumLiteral(jclReviewOptionEEnum, JCLReviewOption.SAVE);
		initEEnum(loadUtilityTypeEEnum, LoadUtilityType.class, "LoadUtilityType");
		addEEnumLiteral(loadUtilityTypeEEnum, LoadUtilityType.NULL);
		addEEnumLiteral(loadUtilityTypeEEnum, LoadUtilityType.IBM_DB2_LOAD);
		addEEnumLiteral(loadUtilityTypeEEnum, LoadUtilityType.BMC_LOADPLUS);
		initEEnum(restartOptionEEnum, RestartOption.class, "RestartOption");
		addEEnumLiteral(restartOptionEEnum, RestartOption.NULL);
		addEEnumLiteral(restartOptionEEnum, RestartOption.WARNINGS);
		addEEnumLiteral(restartOptionEEnum, RestartOption.ERRORS);
		addEEnumLiteral(restartOptionEEnum, RestartOption.NEVER);
		initEEnum(runstatsMethodEEnum, RunstatsMethod.class, "RunstatsMethod");
		addEEnumLiteral(runstatsMethodEEnum, RunstatsMethod.NULL);
		addEEnumLiteral(runstatsMethodEEnum, RunstatsMethod.INLINE);
		addEEnumLiteral(runstatsMethodEEnum, RunstatsMethod.SEPARATE_STEP);
	}

} //LoadPackageImpl
