/*
 * Stand-in for the root shell library (not served under this name): runs commands through the su
 * program that the system property "rootshell.su" names. Unset, there is no su and so no root;
 * this machine's own su is never used.
 */
package rootshell.lib.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class SuShell {
    /** True when id, run through su, reports uid 0. */
    public static boolean isAvailable() {
        return System.getProperty("rootshell.su") != null && String.valueOf(run("id")).contains("uid=0");
    }

    /** Runs the command line through su and returns its output lines, standard error included. */
    public static List<String> run(String command) {
        List<String> lines = new ArrayList<>();
        try {
            Process process = new ProcessBuilder(System.getProperty("rootshell.su"), "-c", command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    lines.add(line);
                }
            }
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            lines.add(e.toString());
        }
        return lines;
    }
}
