// Stand-in for ToolsFinal 1.1.5, written for this project: whole-file text reading and writing (UTF-8).
package cn.finalteam.toolsfinal.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtils {
    private FileUtils() {
    }

    public static String readFileToString(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Writes data as the whole content of file, creating its folder when missing. */
    public static void write(File file, CharSequence data) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        Files.write(file.toPath(), String.valueOf(data).getBytes(StandardCharsets.UTF_8));
    }
}
