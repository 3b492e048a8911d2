/*
 * Process-wide singleton that prefixes messages with a "[thread/LEVEL]: " header and prints them
 * to a console stream. Once setDirectory has opened a file, it also mirrors each line into a dated
 * log file. Success, info, warn and debug go to the output stream, while error and stack traces go
 * to the error stream. Debug messages are dropped unless debug mode is on. If a file write fails,
 * the file writer is discarded and logging continues on the streams alone.
 */
package net.garvinia.logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {

    /**
     * Created eagerly, and the constructor is private, so getLogger is the only way to reach an
     * instance.
     */
    private static final Logger LOGGER = new Logger();

    private static final String LINE_SEPARATOR = System.lineSeparator();

    private File logsFile = null;

    /**
     * Stays null until setDirectory succeeds; while it is null, nothing is written to a file.
     */
    private FileWriter fileWriter = null;
    private PrintStream outputStream = System.out;
    private PrintStream errorStream = System.err;

    private boolean debug = false;

    private Logger() {

    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * Picks the first name of the form log-<yyyy-MM-dd>-<n>.log in logsDir that does not exist
     * yet, counting n from 0, and opens it for writing. For example, if -0.log and -1.log already
     * exist, it creates -2.log.
     */
    public void setDirectory(File logsDir) {

        logsDir.mkdirs();

        int logFileIndex = 0;

        String logFileName = new StringBuilder("log-").append(
                new SimpleDateFormat("yyyy-MM-dd").format(new Date())
        ).toString();

        do {
            this.logsFile = new File(logsDir, new StringBuilder(logFileName)
                    .append("-").append(String.valueOf(logFileIndex)).append(".log").toString());
            logFileIndex++;
        }
        while (this.logsFile.exists());

        try {
            this.logsFile.createNewFile();
            this.fileWriter = new FileWriter(this.logsFile);
        }
        catch (IOException e) {
            this.fileWriter = null;
            // The writer is reset to null first, so this error and later messages go only to the
            // streams.
            this.error("Unable to create log file", e, 1);
        }
    }

    public PrintStream getOutputStream() {
        return this.outputStream;
    }

    public void setOutputStream(PrintStream printStream) {
        this.outputStream = printStream;
    }

    public void setOutputFile(File file) throws FileNotFoundException {
        this.outputStream = new PrintStream(file);
    }

    public PrintStream getErrorStream() {
        return this.errorStream;
    }

    public void setErrorStream(PrintStream printStream) {
        this.errorStream = printStream;
    }

    public void setErrorFile(File file) throws FileNotFoundException {
        this.errorStream = new PrintStream(file);
    }

    /**
     * The message is a String.format pattern, so a literal percent sign must be written as %%.
     * When debug mode is off, formatting is skipped as well.
     */
    public void debug(String message, Object... args) {
        if(this.debug) this.print(new StringBuilder(getHeader(LogType.DEBUG)).append(String.format(message, args)).toString());
    }

    public void success(String message, Object... args) {
        this.print(new StringBuilder(getHeader(LogType.SUCCESS)).append(String.format(message, args)).toString());
    }

    public void info(String message, Object... args) {
        this.print(new StringBuilder(getHeader(LogType.INFO)).append(String.format(message, args)).toString());
    }

    public void warn(String message, Object... args) {
        this.print(new StringBuilder(getHeader(LogType.WARN)).append(String.format(message, args)).toString());
    }

    public void error(String message, Object... args) {
        this.printError(new StringBuilder(getHeader(LogType.ERROR)).append(String.format(message, args)).toString());
    }

    /**
     * Sends the whole trace to the error stream as one call: the header, then "ClassName:
     * message", then one "\tat frame" line per stack element. Only this throwable's own frames are
     * printed, not its causes. The text already ends with a separator, so printing adds a blank
     * line after it.
     */
    public void printStackTrace(Throwable throwable) {

        String error = getHeader(LogType.ERROR);

        error = new StringBuilder(error)
                .append(throwable.getClass().getName()).append(": ").append(throwable.getLocalizedMessage())
                .append(LINE_SEPARATOR).toString();
        for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
            error = new StringBuilder(error).append("\tat ").append(stackTraceElement.toString()).append(LINE_SEPARATOR).toString();
        }

        this.printError(error);
    }

    public void setDebug(boolean debugMode) {
        this.debug = debugMode;
    }

    public boolean isDebug() {
        return this.debug;
    }

    /**
     * Returns false only when mirroring to the log file failed.
     */
    public boolean print(String message) {
        return this.print(message, this.outputStream);
    }

    public boolean printError(String message) {
        return this.print(message, this.errorStream);
    }

    /**
     * Writes to the console stream first, then to the file, flushing after each message.
     * String.valueOf turns a null message into "null". On failure the writer is set to null before
     * the error is logged, so that error call skips the file and cannot fail the same way again.
     */
    private boolean print(String message, PrintStream printStream) {
        printStream.println(message);
        try {
            if (this.fileWriter != null) {
                this.fileWriter.write(new StringBuilder(String.valueOf(message)).append(LINE_SEPARATOR).toString());
                this.fileWriter.flush();
            }
            return true;
        }
        catch (IOException e) {
            this.fileWriter = null;
            this.error("Unable to write in log file: %s", e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * For example, a warning logged on the thread "main" gets the header "[main/WARN]: ".
     */
    private String getHeader(LogType logType) {
        return new StringBuilder("[")
                .append(Thread.currentThread().getName())
                .append("/")
                .append(logType.toString())
                .append("]: ")
                .toString();
    }
}
