/*
 * Callback that receives each trimmed console line from ConsoleInputReader.
 */
package net.garvinia.console;

public interface ConsoleHandler {
    public void handle(String line);
}
