import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.garvinia.console.ConsoleHandler;
import net.garvinia.console.ConsoleInputReader;
import net.garvinia.logger.Logger;

public class ConsoleExample {

    public static void main(String[] args) throws InterruptedException {
        final Logger logger = Logger.getLogger();
        logger.setDirectory(new File("logs"));
        final CountDownLatch stopped = new CountDownLatch(1);

        // No reference to the reader is kept; constructing it is enough for typed lines to reach
        // this handler.
        new ConsoleInputReader(new ConsoleHandler() {
            @Override
            public void handle(String line) {
                // Lines arrive trimmed, so " stop " also counts; the countdown only releases main
                // and leaves the reader running.
                if (line.equals("stop")) stopped.countDown();
                else if (line.isEmpty()) logger.warn("Empty line");
                else logger.info("You typed: %s", line);
            }
        });

        // The program's own work: here, waiting for "stop" for up to a minute. The reader is a daemon thread,
        // so the program then ends even while it still waits for input.
        stopped.await(1, TimeUnit.MINUTES);
        // Reached both after "stop" and after the minute runs out, because the await result is
        // ignored.
        logger.info("Stopped");
    }
}
