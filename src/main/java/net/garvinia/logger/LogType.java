/*
 * Severity levels whose names appear in each log line's header.
 */
package net.garvinia.logger;

public enum LogType {
    DEBUG, SUCCESS, INFO, WARN, ERROR
}
