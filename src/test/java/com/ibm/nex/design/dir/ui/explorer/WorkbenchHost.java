package com.ibm.nex.design.dir.ui.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.workbench.UIEvents;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.junit.Assume;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Runs a piece of test code inside a real Eclipse workbench, as the project's plug-ins join it:
 * Equinox is launched with the workbench's jars of the class path as bundles, everything else on
 * the class path (the project's classes, the tests, the other libraries) is given to it as one more
 * bundle, and the workbench is created and run in that bundle's class space; the test code runs
 * once the workbench has started, then the workbench closes.
 */
public class WorkbenchHost {

	/** The bundles of the e4 workbench and what it needs; everything else joins the project bundle. */
	private static final Pattern WORKBENCH = Pattern.compile("org\\.eclipse\\.(e4\\..*|ui|ui\\.workbench|jface|jface\\.databinding"
			+ "|core\\.databinding.*|swt|swt\\.gtk\\.linux\\..*|core\\.runtime|core\\.jobs|core\\.contenttype|core\\.expressions"
			+ "|core\\.commands|equinox\\.(common|registry|preferences|app|event)|help|urischeme|emf\\.(common|ecore|ecore\\.xmi|ecore\\.change))"
			+ "|org\\.apache\\.felix\\.scr|com\\.ibm\\.icu|com\\.sun\\.jna(\\.platform)?|jakarta\\.(annotation-api|inject\\..*)"
			+ "|org\\.osgi\\.(service\\.(event|prefs|component)|util\\.(promise|function))");

	/**
	 * Plain jars the CSS engine and the model's XPath need, given to them as the bundles the Eclipse
	 * platform ships them in (the Maven jar of JXPath imports the servlet and JSP API it only uses optionally).
	 */
	private static final Pattern BATIK = Pattern.compile("(batik-.*|xml-apis-ext-.*|xmlgraphics-commons-.*)\\.jar");
	private static final Pattern JXPATH = Pattern.compile("commons-jxpath-.*\\.jar");

	/** Started as a product's configuration starts them; the others when first used. */
	private static final Pattern EAGER = Pattern.compile("org\\.eclipse\\.(equinox\\.(common|app|event)|core\\.runtime)|org\\.apache\\.felix\\.scr");

	/**
	 * The system property a test may set to a pattern of more symbolic names of the class path to
	 * install as bundles of their own (for instance the workspace's), before the workbench starts.
	 */
	public static final String BUNDLES = "com.ibm.nex.test.workbench.bundles";

	/** The system property naming the test code for the application, which runs in another class space. */
	private static final String TEST = "com.ibm.nex.test.workbench.runnable";

	/**
	 * Runs the no-argument constructor and {@link Runnable#run()} of the class named, loaded in the
	 * project bundle, on the UI thread of a running workbench. Each plug-in given as
	 * <code>id=path of its plugin.xml</code> is installed as a bundle of that name holding the
	 * plugin.xml, its classes coming from the project bundle. Once a JVM; without a display, in a
	 * JVM of its own on an Xvfb display.
	 */
	public static synchronized void runInWorkbench(String runnable, String... plugins) throws Throwable {
		if (System.getenv("DISPLAY") == null) {
			File xvfb = new File("/usr/bin/Xvfb");
			Assume.assumeTrue("no display and no Xvfb", xvfb.canExecute());
			Process server = new ProcessBuilder(xvfb.getPath(), "-displayfd", "1", "-screen", "0", "1280x1024x24")
					.redirectError(ProcessBuilder.Redirect.DISCARD).start();
			try {
				String display = ":" + new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().trim();
				List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
						"-D" + BUNDLES + "=" + System.getProperty(BUNDLES, ""), "-cp", System.getProperty("java.class.path"), WorkbenchHost.class.getName(), runnable));
				command.addAll(Arrays.asList(plugins));
				ProcessBuilder child = new ProcessBuilder(command).inheritIO();
				child.environment().put("DISPLAY", display);
				Process process = child.start();
				assertTrue("the workbench did not close", process.waitFor(300, TimeUnit.SECONDS));
				assertEquals("the test in the workbench failed", 0, process.exitValue());
			} finally {
				server.destroy();
			}
			return;
		}
		if (System.getProperty(TEST) != null) {
			// SWT's native library loads in one class loader of a JVM only
			throw new IllegalStateException("A workbench has run in this JVM already");
		}
		System.setProperty(TEST, runnable);
		launch(plugins);
		try {
			Object result = EclipseStarter.run(null);
			if (result instanceof Throwable) {
				throw (Throwable) result;
			}
		} finally {
			EclipseStarter.shutdown();
		}
	}

	/** Runs a test in the workbench, in a JVM started for it: the class of the test, then the plug-ins. */
	public static void main(String[] args) {
		try {
			runInWorkbench(args[0], Arrays.copyOfRange(args, 1, args.length));
		} catch (Throwable e) {
			e.printStackTrace();
			System.exit(1);
		}
		System.exit(0);
	}

	private static void launch(String... plugins) throws Exception {
		File area = Files.createTempDirectory("workbench").toFile();
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("osgi.configuration.area", new File(area, "configuration").toURI().toString());
		properties.put("osgi.instance.area", new File(area, "workspace").toURI().toString());
		properties.put("osgi.install.area", area.toURI().toString());
		properties.put("osgi.clean", "true");
		properties.put("eclipse.application", "com.ibm.nex.test.project.workbench");
		properties.put("osgi.noShutdown", "true");
		properties.put("osgi.bundles", "");
		EclipseStarter.setInitialProperties(properties);
		BundleContext context = EclipseStarter.startup(new String[] { "-clearPersistedState", "-consoleLog" }, null);

		List<Bundle> bundles = new ArrayList<Bundle>();
		List<String> batik = new ArrayList<String>();
		List<String> jxpath = new ArrayList<String>();
		StringBuilder classPath = new StringBuilder(".");
		TreeSet<String> packages = new TreeSet<String>();
		StringBuilder required = new StringBuilder();
		TreeSet<String> installed = new TreeSet<String>();
		String more = System.getProperty(BUNDLES, "");
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			File file = new File(entry).getAbsoluteFile();
			String name = symbolicName(file);
			if ("org.eclipse.osgi".equals(name) || name != null && installed.contains(name)) {
				continue;
			} else if (name != null && (WORKBENCH.matcher(name).matches() || !more.isEmpty() && Pattern.matches(more, name))) {
				installed.add(name);
				Bundle bundle = context.installBundle("reference:" + file.toURI());
				bundles.add(bundle);
				if (!name.startsWith("org.eclipse.swt.gtk")) {
					required.append(required.length() == 0 ? "" : ",").append(name);
				}
			} else if (BATIK.matcher(file.getName()).matches()) {
				batik.add(file.getPath());
			} else if (JXPATH.matcher(file.getName()).matches()) {
				jxpath.add(file.getPath());
			} else {
				classPath.append(",external:").append(file.getPath());
				if (file.isDirectory()) {
					packages(file, file, packages);
				}
			}
		}
		bundles.add(context.installBundle("reference:" + wrap(area, "org.apache.batik.css", "1.17.0", batik).toURI()));
		bundles.add(context.installBundle("reference:" + wrap(area, "org.apache.commons.jxpath", "1.3.0", jxpath).toURI()));

		File projectDirectory = new File(area, "project");
		Manifest manifest = manifest("com.ibm.nex.test.project;singleton:=true", "1.0.0");
		manifest.getMainAttributes().putValue("Bundle-ClassPath", classPath.toString());
		manifest.getMainAttributes().putValue("Require-Bundle", required.toString());
		manifest.getMainAttributes().putValue("Import-Package", "org.osgi.framework,org.osgi.util.tracker");
		manifest.getMainAttributes().putValue("DynamicImport-Package", "*");
		// the project's own packages, for the plug-ins' bundles
		manifest.getMainAttributes().putValue("Export-Package", String.join(",", packages));
		write(projectDirectory, manifest);
		Files.write(new File(projectDirectory, "plugin.xml").toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?eclipse version=\"3.4\"?>\n"
				+ "<plugin>\n<extension id=\"workbench\" point=\"org.eclipse.core.runtime.applications\">\n"
				+ "<application><run class=\"" + Application.class.getName() + "\"/></application>\n</extension>\n</plugin>\n").getBytes("UTF-8"));
		bundles.add(context.installBundle("reference:" + projectDirectory.toURI()));
		for (String plugin : plugins) {
			String[] idAndPath = plugin.split("=", 2);
			File directory = new File(area, idAndPath[0]);
			manifest = manifest(idAndPath[0] + ";singleton:=true", "1.0.0");
			manifest.getMainAttributes().putValue("Require-Bundle", "com.ibm.nex.test.project");
			write(directory, manifest);
			Files.copy(new File(idAndPath[1]).toPath(), new File(directory, "plugin.xml").toPath());
			bundles.add(context.installBundle("reference:" + directory.toURI()));
		}
		for (Bundle bundle : bundles) {
			if (bundle.getHeaders().get("Fragment-Host") == null) {
				bundle.start(EAGER.matcher(bundle.getSymbolicName()).matches() ? 0 : Bundle.START_ACTIVATION_POLICY);
			}
		}
	}

	private static String symbolicName(File file) throws IOException {
		if (!file.isFile() || !file.getName().endsWith(".jar")) {
			return null;
		}
		try (JarFile jar = new JarFile(file)) {
			Manifest manifest = jar.getManifest();
			String name = manifest == null ? null : manifest.getMainAttributes().getValue("Bundle-SymbolicName");
			return name == null ? null : name.split(";")[0].trim();
		}
	}

	/** Adds the packages of the classes under a class folder. */
	private static void packages(File root, File directory, Set<String> packages) {
		File[] files = directory.listFiles();
		for (File file : files == null ? new File[0] : files) {
			if (file.isDirectory()) {
				packages(root, file, packages);
			} else if (file.getName().endsWith(".class") && !directory.equals(root)) {
				packages.add(root.toPath().relativize(directory.toPath()).toString().replace(File.separatorChar, '.'));
			}
		}
	}

	/** Plain jars as one bundle exporting all their packages. */
	private static File wrap(File area, String name, String version, List<String> jars) throws IOException {
		TreeSet<String> packages = new TreeSet<String>();
		StringBuilder classPath = new StringBuilder();
		for (String path : jars) {
			classPath.append(classPath.length() == 0 ? "" : ",").append("external:").append(path);
			try (JarFile jar = new JarFile(path)) {
				for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
					String entry = entries.nextElement().getName();
					if (entry.endsWith(".class") && entry.indexOf('/') > 0 && !entry.startsWith("META-INF")) {
						packages.add(entry.substring(0, entry.lastIndexOf('/')).replace('/', '.'));
					}
				}
			}
		}
		StringBuilder exports = new StringBuilder();
		for (String exported : packages) {
			exports.append(exports.length() == 0 ? "" : ",").append(exported).append(exported.startsWith("org.w3c.css.sac") ? ";version=1.3.0" : "");
		}
		Manifest manifest = manifest(name, version);
		manifest.getMainAttributes().putValue("Bundle-ClassPath", classPath.toString());
		manifest.getMainAttributes().putValue("Export-Package", exports.toString());
		manifest.getMainAttributes().putValue("DynamicImport-Package", "*");
		File directory = new File(area, name);
		write(directory, manifest);
		return directory;
	}

	private static Manifest manifest(String name, String version) {
		Manifest manifest = new Manifest();
		Attributes attributes = manifest.getMainAttributes();
		attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		attributes.putValue("Bundle-ManifestVersion", "2");
		attributes.putValue("Bundle-SymbolicName", name);
		attributes.putValue("Bundle-Version", version);
		return manifest;
	}

	private static void write(File directory, Manifest manifest) throws IOException {
		new File(directory, "META-INF").mkdirs();
		try (OutputStream out = new FileOutputStream(new File(directory, "META-INF/MANIFEST.MF"))) {
			manifest.write(out);
		}
	}

	/** The application the framework runs in the project bundle; its result is the test code's failure, if any. */
	public static class Application implements IApplication {

		@Override
		public Object start(IApplicationContext context) throws Exception {
			try {
				inside(System.getProperty(TEST));
				return EXIT_OK;
			} catch (Throwable e) {
				return e;
			}
		}

		@Override
		public void stop() {
		}
	}

	/** Creates and runs the workbench, running the test code once it has started. */
	private static void inside(String runnable) throws Throwable {
		final Runnable test = (Runnable) Class.forName(runnable).getConstructor().newInstance();
		final Throwable[] failure = new Throwable[1];
		Display display = PlatformUI.createDisplay();
		try {
			PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {

				@Override
				public String getInitialWindowPerspectiveId() {
					return null;
				}

				@Override
				public void preStartup() {
					// the test runs once the workbench has reported its start complete to all who listen
					IEventBroker broker = getWorkbenchConfigurer().getWorkbench().getService(IEventBroker.class);
					broker.subscribe(UIEvents.UILifeCycle.APP_STARTUP_COMPLETE, new EventHandler() {

						@Override
						public void handleEvent(Event event) {
							broker.unsubscribe(this);
							broker.subscribe(TEST.replace('.', '/'), new EventHandler() {

								@Override
								public void handleEvent(Event event) {
									broker.unsubscribe(this);
									try {
										test.run();
									} catch (Throwable e) {
										failure[0] = e;
									} finally {
										PlatformUI.getWorkbench().close();
									}
								}
							});
							broker.post(TEST.replace('.', '/'), null);
						}
					});
				}
			});
		} finally {
			display.dispose();
		}
		if (failure[0] != null) {
			throw failure[0];
		}
	}
}
