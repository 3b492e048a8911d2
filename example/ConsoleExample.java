import java.io.File;

import net.garvinia.console.ConsoleHandler;
import net.garvinia.console.ConsoleInputReader;
import net.garvinia.logger.Logger;

public class ConsoleExample {

    public static void main(String[] args) {
        final Logger logger = Logger.getLogger();
        logger.setDirectory(new File("logs"));

        new ConsoleInputReader(new ConsoleHandler() {
            @Override
            public void handle(String line) {
                if (line.isEmpty()) logger.warn("Empty line");
                else logger.info("You typed: %s", line);
            }
        });
    }
}
