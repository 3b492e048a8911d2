/*
 * Exercises the shared Logger: level routing to the output and error streams, debug gating, dated
 * log files in a directory, explicit output and error files, and stack traces. Because every test
 * uses the same logger, capture swaps both streams for in-memory buffers before each test and
 * restore puts the previous streams back and turns debug off afterwards. Expected lines take the
 * form "[thread/LEVEL]: message".
 */
package net.garvinia.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoggerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The same shared instance in every test, so any setting changed here outlives the test unless
     * restore resets it.
     */
    private final Logger logger = Logger.getLogger();
    /**
     * Expected lines embed the name of the thread that logs, which is this test's own thread.
     */
    private final String thread = Thread.currentThread().getName();

    private PrintStream previousOut;
    private PrintStream previousErr;
    private ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ByteArrayOutputStream err = new ByteArrayOutputStream();

    @Before
    public void capture() {
        previousOut = logger.getOutputStream();
        previousErr = logger.getErrorStream();
        logger.setOutputStream(new PrintStream(out));
        logger.setErrorStream(new PrintStream(err));
    }

    @After
    public void restore() {
        logger.setOutputStream(previousOut);
        logger.setErrorStream(previousErr);
        // Reset because the first test turns debug on, and later tests must start with it off.
        logger.setDebug(false);
    }

    private static String read(File file) throws IOException {
        // Decodes with the platform default charset.
        return new String(Files.readAllBytes(file.toPath()));
    }

    @Test
    public void printsEachLevelToItsStreamAndDebugOnlyWhenEnabled() {
        logger.info("one %d", 1);
        logger.success("two");
        logger.warn("three %s", "x");
        logger.error("four %s", "y");
        logger.debug("hidden");
        logger.setDebug(true);
        logger.debug("shown");

        // %1$s repeats the one thread argument in all four lines; "four y" is absent here because
        // error goes only to the error stream, and "hidden" is absent because debug was still off.
        assertEquals(String.format("[%1$s/INFO]: one 1%n[%1$s/SUCCESS]: two%n[%1$s/WARN]: three x%n[%1$s/DEBUG]: shown%n",
                thread), out.toString());
        assertEquals(String.format("[%s/ERROR]: four y%n", thread), err.toString());
    }

    @Test
    public void setDirectoryCreatesANewDatedLogFileEachCall() throws IOException {
        File dir = new File(folder.getRoot(), "logs");
        // Same yyyy-MM-dd pattern the logger is expected to use for its file names.
        String name = "log-" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        logger.setDirectory(dir);
        assertTrue(new File(dir, name + "-0.log").isFile());
        // A second call must pick the next free suffix, -1, and later lines must go into that
        // file.
        logger.setDirectory(dir);
        logger.info("to file");

        assertEquals(String.format("[%s/INFO]: to file%n", thread), read(new File(dir, name + "-1.log")));
    }

    @Test
    public void setDirectoryOnAPlainFileReportsAnError() throws IOException {
        // A plain file cannot serve as a log directory, so the logger is expected to report this
        // on the error stream rather than throw.
        logger.setDirectory(folder.newFile("plain"));

        assertTrue(err.toString().contains("Unable to create log file"));
    }

    @Test
    public void printsToOutputAndErrorFiles() throws IOException {
        File outFile = folder.newFile("out.txt");
        File errFile = folder.newFile("err.txt");
        logger.setOutputFile(outFile);
        logger.setErrorFile(errFile);

        logger.info("out");
        logger.error("err");

        assertEquals(String.format("[%s/INFO]: out%n", thread), read(outFile));
        assertEquals(String.format("[%s/ERROR]: err%n", thread), read(errFile));
    }

    @Test
    public void printStackTraceWritesTheThrowableAndItsFrames() {
        Exception exception = new IllegalStateException("boom");

        logger.printStackTrace(exception);

        // The first line should be the throwable's toString, followed by one line per frame
        // starting with a tab and "at"; only the start is checked, so only the first frame is
        // compared.
        assertTrue(err.toString().startsWith(String.format("[%s/ERROR]: java.lang.IllegalStateException: boom%n\tat %s%n",
                thread, exception.getStackTrace()[0])));
    }
}
