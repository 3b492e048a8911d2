/*
 * Reads text lines from an input stream, standard input by default, and passes each trimmed line
 * to a ConsoleHandler. The reading runs on a separate daemon thread, started as soon as the object
 * is constructed. It stops at end of stream or on a read error, which is logged.
 */
package net.garvinia.console;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.garvinia.logger.Logger;

public class ConsoleInputReader extends Thread {

    private final Logger logger = Logger.getLogger();

    private final InputStream inputStream;
    private final ConsoleHandler consoleHandler;

    public ConsoleInputReader(ConsoleHandler consoleHandler) {
        this(System.in, consoleHandler);
    }

    public ConsoleInputReader(InputStream inputStream, ConsoleHandler consoleHandler) {
        this.inputStream    = inputStream;
        this.consoleHandler = consoleHandler;

        // The constructor wraps this object in a new daemon thread named "Console handler" and
        // starts it, so reading begins immediately and a blocked read does not keep the JVM alive.
        Thread thread = new Thread(this, "Console handler");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        BufferedReader reader = new BufferedReader(new InputStreamReader(this.inputStream));
        try {
            // readLine returns null at end of stream, which ends the loop and the thread; each
            // line is trimmed of surrounding whitespace before the handler sees it.
            String line = null;
            while ((line = reader.readLine()) != null) consoleHandler.handle(line.trim());
        }
        catch (IOException e) {
            // An IOException ends reading for good; only its message is logged.
            logger.error("Exception handling console input: %s", e.getLocalizedMessage());
        }
    }
}
