package de.fraunhofer.ipsi.agilo.common.logging;

public class LogFactory {
	/**
	 * Checked once, when the class is loaded; changing the classpath later does not switch the
	 * backend. NoClassDefFoundError is caught as well as ClassNotFoundException.
	 */
	final static boolean LOG4J_FOUND = isLog4JFound();
	private static final boolean USE_THROWING_LOGGER = isThrowingLoggerEnabled();

	private LogFactory () {
		// do nothing
	}

    /** Returns a logger instance bound to the specified <code>class</code> name.
     *
     * @param clazz
     * @return logging facility
     */
    public static ILogger getLogger(Class clazz) {
    	ILogger logger;

    	if (LOG4J_FOUND)
        	logger = new Log4JLogger(clazz);
        else
			logger = new SimpleLogger(clazz);

		// Only this Class-based overload applies the throwing proxy; getLogger(String) always
		// returns the plain backend logger.
		if (USE_THROWING_LOGGER) {
			logger = new ThrowingLoggerProxy(logger);
		}

    	return logger;
    }

    /**
	 * Returns a logger instance bound to the specified <code>name</code>.
	 *
	 * @param name
	 * @return logging facility
	 */
    public static ILogger getLogger(String name) {
        if (LOG4J_FOUND)
        	return new Log4JLogger(name);
        else
        	return new SimpleLogger(name);
    }

	private static boolean isLog4JFound() {
		try {
			Class.forName("org.apache.log4j.Logger");
			return true;
		} catch (ClassNotFoundException e) {
			System.out.println("Log4J not found in classpath - Using fallback logger");
			return false;
		} catch (NoClassDefFoundError e) {
			System.out.println("Log4J not found in classpath - Using fallback logger");
			return false;
		}
	}

	private static boolean isThrowingLoggerEnabled() {
		// True only when the system property is set to "true", in any case; unset or any other
		// value gives false.
		return Boolean.getBoolean("agilo.logging.useThrowingLogger");
	}
}
