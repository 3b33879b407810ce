package com.ibm.nex.core.application;

import com.ibm.nex.core.util.CommandLine;
import com.ibm.nex.core.util.Option;
import com.ibm.nex.core.util.OptionException;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * <p>Base of the command line applications whose work is done by a bean of a Spring context.</p>
 * 
 * <p>{@link #execute()} parses the arguments against {@link #getOptions()}, loads the context
 * at {@link #getConfigLocation()}, takes its one bean of type <code>T</code>, hands it the
 * command line, then runs it: {@link #preRun}, {@link #doRun}, {@link #postRun}.</p>
 * 
 * @param <T> the type of the bean that does the work
 */
public abstract class AbstractApplication<T> 
	extends AbstractLoggable 
{
	/**
	 * The status returned when the arguments do not fit the options
	 */
	public static final int STATUS_INVALID_ARGUMENTS = -1;

	/**
	 * The status returned when the application fails
	 */
	public static final int STATUS_FAILED = -2;

	private String[] args;

	/**
	 * <p>Construct an instance of {@link AbstractApplication}</p>
	 * 
	 * @param args the command line arguments
	 */
	public AbstractApplication(
		String[] args) 
	{
		super();
		if (args == null)
		{
			throw new IllegalArgumentException("The argument 'args' is null"); //$NON-NLS-1$
		}
		this.args = args;
	}

	/**
	 * <p>Run the application</p>
	 * 
	 * @return the status returned by {@link #doRun}, or a negative status on error
	 */
	public int execute()
	{
		// The arguments are checked before the Spring context is loaded, so bad arguments return
		// STATUS_INVALID_ARGUMENTS without creating any bean.
		CommandLine commandLine = new CommandLine(getCommand(), getOptions(), getMinimumFileCount(), getMaximumFileCount());
		try
		{
			commandLine.processArguments(args);
		}
		catch (OptionException e)
		{
			error("%s", e.getMessage()); //$NON-NLS-1$
			info("%s", commandLine.getUsage()); //$NON-NLS-1$
			return STATUS_INVALID_ARGUMENTS;
		}

		// A failure to load the context is not caught here. It leaves execute as an exception, not
		// as STATUS_FAILED.
		ClassPathXmlApplicationContext applicationContext = new ClassPathXmlApplicationContext(getConfigLocation());
		try
		{
			T bean = getBean(applicationContext);
			handleCommandLine(bean, commandLine);
			preRun(bean);
			// An ApplicationException from any step skips the later steps, so postRun runs only
			// when doRun returns normally.
			int status = doRun(bean);
			postRun(bean);
			return status;
		}
		catch (ApplicationException e)
		{
			error("%s", e.getMessage()); //$NON-NLS-1$
			return STATUS_FAILED;
		}
		finally
		{
			// The context is closed on every path once it exists, including unchecked exceptions
			// from the bean.
			applicationContext.close();
		}
	}

	@SuppressWarnings("unchecked")
	private T getBean(ClassPathXmlApplicationContext applicationContext) 
		throws ApplicationException
	{
		Class<?> beanType = getBeanType();
		Map<?, ?> beans = applicationContext.getBeansOfType(beanType);
		// Both no bean and several beans of the type are refused, so the bean must be unique in
		// the context.
		if (beans.size() != 1)
		{
			throw new ApplicationException(String.format("Expected one bean of type %s in %s but found %d", //$NON-NLS-1$
				beanType.getName(), getConfigLocation(), beans.size()));
		}
		return (T) beans.values().iterator().next();
	}

	private Class<?> getBeanType()
	{
		// This walks up from the concrete class until it reaches AbstractApplication with its type
		// argument, so subclasses of subclasses still find T.
		Type type = getClass().getGenericSuperclass();
		while (!(type instanceof ParameterizedType) 
			|| ((ParameterizedType) type).getRawType() != AbstractApplication.class)
		{
			type = ((Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type)).getGenericSuperclass();
		}
		Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
		// A generic T such as List<String> is reduced to its raw class List.
		if (argument instanceof ParameterizedType)
		{
			argument = ((ParameterizedType) argument).getRawType();
		}
		return (Class<?>) argument;
	}

	/**
	 * @return the class path location of the Spring configuration
	 */
	protected abstract String getConfigLocation();

	/**
	 * @return the command name shown in the usage
	 */
	protected abstract String getCommand();

	protected abstract Option[] getOptions();

	protected abstract int getMinimumFileCount();

	protected abstract int getMaximumFileCount();

	/**
	 * Hands the parsed command line to the bean.
	 */
	protected abstract void handleCommandLine(T bean, CommandLine commandLine) 
		throws ApplicationException;

	protected void preRun(T bean) 
		throws ApplicationException
	{
	}

	/**
	 * @return the status of the application
	 */
	protected abstract int doRun(T bean) 
		throws ApplicationException;

	protected void postRun(T bean) 
		throws ApplicationException
	{
	}
}
