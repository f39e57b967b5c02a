package de.fraunhofer.ipsi.agilo.common.logging;

import org.apache.log4j.Logger;

/**
 * Logger handing every message on to a Log4J logger at the same level; the
 * caller configures Log4J.
 */
class Log4JLogger implements ILogger {
	
	private Logger logger;
	
	Log4JLogger(Class clazz) {
		logger = Logger.getLogger(clazz);
	}
	
	Log4JLogger(String name) {
		logger = Logger.getLogger(name);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#fatal(java.lang.Object)
	 */
	public void fatal(Object message) {
		logger.fatal(message);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#fatal(java.lang.Object, java.lang.Throwable)
	 */
	public void fatal(Object message, Throwable t) {
		logger.fatal(message, t);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#error(java.lang.Object)
	 */
	public void error(Object message) {
		logger.error(message);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#error(java.lang.Object, java.lang.Throwable)
	 */
	public void error(Object message, Throwable t) {
		logger.error(message, t);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#warn(java.lang.Object)
	 */
	public void warn(Object message) {
		logger.warn(message);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#warn(java.lang.Object, java.lang.Throwable)
	 */
	public void warn(Object message, Throwable t) {
		logger.warn(message, t);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#isInfoEnabled()
	 */
	public boolean isInfoEnabled() {
		return logger.isInfoEnabled();
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#info(java.lang.Object)
	 */
	public void info(Object message) {
		logger.info(message);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#info(java.lang.Object, java.lang.Throwable)
	 */
	public void info(Object message, Throwable t) {
		logger.info(message, t);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#isDebugEnabled()
	 */
	public boolean isDebugEnabled() {
		return logger.isDebugEnabled();
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#debug(java.lang.Object)
	 */
	public void debug(Object message) {
		logger.debug(message);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#debug(java.lang.Object, java.lang.Throwable)
	 */
	public void debug(Object message, Throwable t) {
		logger.debug(message, t);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#isTraceEnabled()
	 */
	public boolean isTraceEnabled() {
		return logger.isTraceEnabled();
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#trace(java.lang.Object)
	 */
	public void trace(Object message) {
		logger.trace(message);
	}
	
	/* (non-Javadoc)
	 * @see de.fraunhofer.ipsi.agilo.common.logging.ILogger#trace(java.lang.Object, java.lang.Throwable)
	 */
	public void trace(Object message, Throwable t) {
		logger.trace(message, t);
	}
}
