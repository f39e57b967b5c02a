package de.fraunhofer.ipsi.agilo.common.logging;

/**
 * Simple logging interface.
 *
 */
public interface ILogger {
    /**
     * Logs a message with <code>FATAL</code> log level.
     *
     * @param message the message to log
     */
    public void fatal(Object message);

    /**
     * Logs a message with <code>FATAL</code> log level.
     *
     * @param message the message to log
     * @param t the exception to log, including its stack trace.
     */
    public void fatal(Object message, Throwable t);

    /**
     * Logs a message with <code>ERROR</code> log level.
     *
     * @param message the message to log
     */
    public void error(Object message);

    /**
     * Logs a message with <code>ERROR</code> log level.
     *
     * @param message the message to log
     * @param t the exception to log, including its stack trace.
     */
    public void error(Object message, Throwable t);

    /**
     * Logs a message with <code>WARN</code> log level.
     *
     * @param message the message to log
     */
    public void warn(Object message);

    /**
     * Logs a message with <code>WARN</code> log level.
     *
     * @param message the message to log
     * @param t the exception to log, including its stack trace.
     */
    public void warn(Object message, Throwable t);

    /**
     * Returns whether the logger should log message with the <code>INFO</code>
     * level.
     *
     * @return <code>true</code> if info messages are enabled,
     * <code>false</code> otherwise
     */
    public boolean isInfoEnabled();

    /**
     * Logs a message with <code>INFO</code> log level.
     *
     * @param message the message to log
     */
    public void info(Object message);

    /**
     * Logs a message with <code>INFO</code> log level.
     *
     * @param message the message to log
     * @param t the exception to log, including its stack trace.
     */
    public void info(Object message, Throwable t);

    /**
     * Returns whether the logger should log message with the <code>DEBUG</code>
     * level.
     *
     * @return <code>true</code> if debug messages are enabled,
     * <code>false</code> otherwise
     */
    public boolean isDebugEnabled();

    /**
     * Logs a message with <code>DEBUG</code> log level.
     *
     * @param message the message to log
     */
    public void debug(Object message);

    /**
     * Logs a message with <code>DEBUG</code> log level.
     *
     * @param message the message to log
     * @param t the exception to log, including its stack trace.
     */
    public void debug(Object message, Throwable t);

    /**
     * Returns whether the logger should log message with the <code>TRACE</code>
     * level.
     *
     * @return <code>true</code> if trace messages are enabled,
     * <code>false</code> otherwise
     */
    public boolean isTraceEnabled();

    /**
     * Logs a message with <code>TRACE</code> log level.
     *
     * @param message the message to log
     */
    public void trace(Object message);

    /**
     * Logs a message with <code>TRACE</code> log level.
     *
     * @param message the message to log
     * @param t the exception to log, including its stack trace.
     */
    public void trace(Object message, Throwable t);
}
