/*
 * Checks ConsoleInputReader through its stream constructor: input lines should reach the handler
 * trimmed, in order, on a daemon thread named "Console handler", and a failing stream should
 * produce one error line on the shared logger. Both tests wait on latches because the reader works
 * on its own thread.
 */
package net.garvinia.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import net.garvinia.logger.Logger;

public class ConsoleInputReaderTest {

    @Test
    public void handsEachTrimmedLineToTheHandlerInOrderOnItsDaemonThread() throws InterruptedException {
        final List<String> lines = new ArrayList<String>();
        // One count per input line, so the await below returns true only once both lines were
        // handled within five seconds.
        final CountDownLatch handled = new CountDownLatch(2);

        new ConsoleInputReader(new ByteArrayInputStream("  one \ntwo\n".getBytes()), new ConsoleHandler() {
            @Override
            public void handle(String line) {
                // Recording the thread name, daemon flag and line together lets one equality check
                // cover all three.
                lines.add(new StringBuilder(Thread.currentThread().getName()).append(":")
                        .append(Thread.currentThread().isDaemon()).append(":").append(line).toString());
                handled.countDown();
            }
        });

        assertTrue(handled.await(5, TimeUnit.SECONDS));
        // The input "  one " must arrive as "one", so surrounding whitespace is expected to be
        // trimmed.
        assertEquals(Arrays.asList("Console handler:true:one", "Console handler:true:two"), lines);
    }

    @Test
    public void logsAnErrorWhenReadingFails() throws InterruptedException {
        Logger logger = Logger.getLogger();
        // Logger.getLogger returns a shared logger, so the old error stream is saved here and put
        // back in the finally block for later tests.
        PrintStream previousErr = logger.getErrorStream();
        final CountDownLatch logged = new CountDownLatch(1);
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        logger.setErrorStream(new PrintStream(err) {
            @Override
            public void println(String line) {
                // Counting down only after the line is written lets the test wait for the reader
                // thread's log instead of sleeping.
                super.println(line);
                logged.countDown();
            }
        });
        try {
            new ConsoleInputReader(new InputStream() {
                @Override
                public int read() throws IOException {
                    // Every read throws, so the very first read fails; the handler is null because
                    // no line can reach it.
                    throw new IOException("stream closed");
                }
            }, null);

            assertTrue(logged.await(5, TimeUnit.SECONDS));
            // The %n gives the platform line separator that println appends.
            assertEquals(String.format("[Console handler/ERROR]: Exception handling console input: stream closed%n"),
                    err.toString());
        }
        finally {
            logger.setErrorStream(previousErr);
        }
    }
}
