/*
 * Adapts the ILogger levels onto a java.util.logging Logger and prints each record to the console
 * as one line: date and time, thread, level, the last part of the logger name, and the message,
 * followed by any stack trace. Loggers with the same name are shared through the LogManager, so
 * each constructor call configures that shared logger again. Every handler on it gets a new
 * OneLineFormatter, but a ConsoleHandler is added only if none is attached yet.
 */
package de.fraunhofer.ipsi.agilo.common.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.MessageFormat;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Simple logger based on the <code>java.util.logging</code>
 * package, writing one line per message to the console.
 * 
 * 
 */
class SimpleLogger implements ILogger {
	
	/**
	 * Custom level 950, which sits between WARNING (900) and SEVERE (1000), so error ranks above
	 * warn and below fatal, which maps to SEVERE.
	 */
	private static final Level ERROR = Level.parse("950");
	
	private Logger logger;
	
	SimpleLogger(Class clazz) {
		// A null class becomes a null name, which selects an anonymous logger below.
		this(null == clazz ? null : clazz.getName());
	}
	
	SimpleLogger(String name) {
		if (null == name) {
			// Anonymous loggers are not registered by name, so each one is separate and its
			// records carry no logger name.
			logger = Logger.getAnonymousLogger();
		} else {
			logger = Logger.getLogger(name);
		}
		initialize();
	}
	
	private void initialize() {
		// Without this, records would also reach the root logger's handlers and could print twice
		// on the console.
		logger.setUseParentHandlers(false);
		// A logger of the same name is shared, so it gets a console handler only once.
		Handler[] attached = logger.getHandlers();
		boolean hasConsole = false;
		for (int i = 0; i < attached.length; i++) {
			hasConsole |= attached[i] instanceof ConsoleHandler;
		}
		if (!hasConsole) {
			logger.addHandler(new ConsoleHandler());
		}
		// Handlers are read again so the one just added is included; handlers attached elsewhere
		// also have their formatter replaced.
		Handler[] handlers = logger.getHandlers();
		for (int i = 0; i < handlers.length; i++) {
			handlers[i].setFormatter(new OneLineFormatter());
		}
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#fatal(java.lang.Object)
	 */
	public void fatal(Object message) {
		logger.log(Level.SEVERE, String.valueOf(message));
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#fatal(java.lang.Object, java.lang.Throwable)
	 */
	public void fatal(Object message, Throwable t) {
		logger.log(Level.SEVERE, String.valueOf(message), t);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#error(java.lang.Object)
	 */
	public void error(Object message) {
		// String.valueOf turns a null message into the text "null" instead of failing.
		logger.log(ERROR, String.valueOf(message));
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#error(java.lang.Object, java.lang.Throwable)
	 */
	public void error(Object message, Throwable t) {
		logger.log(ERROR, String.valueOf(message), t);	
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#warn(java.lang.Object)
	 */
	public void warn(Object message) {
		logger.log(Level.WARNING, String.valueOf(message));
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#warn(java.lang.Object, java.lang.Throwable)
	 */	
	public void warn(Object message, Throwable t) {
		logger.log(Level.WARNING, String.valueOf(message), t);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#isInfoEnabled()
	 */
	public boolean isInfoEnabled() {
		return logger.isLoggable(Level.INFO);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#info(java.lang.Object)
	 */
	public void info(Object message) {
		logger.log(Level.INFO, String.valueOf(message));
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#info(java.lang.Object, java.lang.Throwable)
	 */
	public void info(Object message, Throwable t) {
		logger.log(Level.INFO, String.valueOf(message), t);
	}

	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#isDebugEnabled()
	 */
	public boolean isDebugEnabled() {
		// Debug maps to FINER; this check uses the same level that debug() logs at, so the two
		// agree. It only consults the logger's level; the console handler still filters by its own
		// level.
		return logger.isLoggable(Level.FINER);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#debug(java.lang.Object)
	 */
	public void debug(Object message) {
		logger.log(Level.FINER, String.valueOf(message));
	}

	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#debug(java.lang.Object, java.lang.Throwable)
	 */
	public void debug(Object message, Throwable t) {
		logger.log(Level.FINER, String.valueOf(message), t);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#isTraceEnabled()
	 */
	public boolean isTraceEnabled() {
		// Trace maps to FINEST, the lowest of the levels used here.
		return logger.isLoggable(Level.FINEST);
	}

	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#trace(java.lang.Object)
	 */
	public void trace(Object message) {
		logger.log(Level.FINEST, String.valueOf(message));	
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#trace(java.lang.Object, java.lang.Throwable)
	 */
	public void trace(Object message, Throwable t) {
		logger.log(Level.FINEST, String.valueOf(message), t);		
	}
	
	private static final class OneLineFormatter extends Formatter {
		/**
		 * The line separator is read once, inside a privileged block, so the read succeeds under a
		 * security manager that grants this code the permission.
		 */
		private static final String LF = (String)AccessController.doPrivileged(new PrivilegedAction() {
			public Object run() {
				return System.getProperty("line.separator");
			}
		});
		
		/**
		 * Both placeholders format the same argument, once as a date and once as a time, in the
		 * default locale's style.
		 */
		private final MessageFormat dateFormatter = new MessageFormat("{0, date} {0,time}");
		private final Date date = new Date();
		private final Object[] dateArg = {date};
		
		/**
		 * Synchronized because date, dateArg and the MessageFormat are mutable and are reused for
		 * every record.
		 */
		public synchronized String format(LogRecord record) {
			// date is this formatter's own mutable instance, guarded by its lock; it is reset to
			// each record's timestamp before formatting.
			date.setTime(record.getMillis());
			StringBuffer sb = new StringBuffer();
			dateFormatter.format(dateArg, sb, null);
			sb.append(" [").append(Thread.currentThread().getName()).append("] ");
			sb.append(record.getLevel()).append(" ");
			String className = record.getLoggerName();
			// anonymous loggers have no name
			final String plainClassName = className == null ? "" : className.substring(className.lastIndexOf(".") + 1);
			sb.append(plainClassName).append(" - ");
			sb.append(formatMessage(record)).append(LF);
			if (record.getThrown() != null) {
				try {
					StringWriter sw = new StringWriter();
					PrintWriter pw = new PrintWriter(sw);
					// The stack trace goes on the lines after the message; any failure while
					// printing it drops only the trace, not the message line.
					record.getThrown().printStackTrace(pw);
					pw.close();
					sb.append(sw.toString()).append(LF);
				} catch (Exception ex) {
					// do nothing 
				}
			}
			return sb.toString();
		}
	}
}
