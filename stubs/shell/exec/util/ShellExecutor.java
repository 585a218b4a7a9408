/*
 * Stand-in for the shell library (not served under this name): runs a command line with sh on
 * this machine.
 */
package shell.exec.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class ShellExecutor {
    /** Runs the command line with sh -c and returns its standard output, lines joined by "\n". */
    public static String run(String command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("sh", "-c", command).start();
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                output.append(output.length() > 0 ? "\n" : "").append(line);
            }
        }
        process.waitFor();
        return output.toString();
    }
}
