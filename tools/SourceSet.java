/*
 * Build glue: the part of src/main/java that is brought into the build.
 *
 *   java tools/SourceSet.java <src-root> <excluded.txt> <out-dir>
 *
 * <excluded.txt> holds one ant-style pattern a line (relative to <src-root>, '#' starts a comment): the files not
 * brought in yet; a line starting with '!' brings back in a file that a broader pattern (of a later part) leaves out.
 * Every other .kt/.java file under <src-root> is linked (symlink) into <out-dir> under its own path, which kotlinc
 * and javac then compile. Links already there are kept, so incremental compilation sees unchanged paths.
 */

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class SourceSet {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]).toAbsolutePath().normalize(), out = Paths.get(args[2]).toAbsolutePath().normalize();
        List<PathMatcher> excluded = new ArrayList<>(), included = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(args[1]))) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            if (line.endsWith("/")) line += "**";
            if (line.startsWith("!")) { included.add(FileSystems.getDefault().getPathMatcher("glob:" + line.substring(1))); continue; }
            excluded.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
        }
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                String name = p.getFileName().toString();
                if (!Files.isRegularFile(p) || !(name.endsWith(".kt") || name.endsWith(".java"))) continue;
                Path rel = src.relativize(p);
                if (included.stream().anyMatch(m -> m.matches(rel)) || excluded.stream().noneMatch(m -> m.matches(rel))) wanted.add(rel);
            }
        }
        Map<Path, Path> target = new HashMap<>();
        for (Path rel : wanted) target.put(rel, src.resolve(rel));
        Files.createDirectories(out);
        int removed = 0, added = 0;
        try (Stream<Path> s = Files.walk(out)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                if (p.equals(out)) continue;
                if (Files.isSymbolicLink(p) ? !Objects.equals(target.get(out.relativize(p)), Files.readSymbolicLink(p))
                        : !Files.isDirectory(p)) { Files.delete(p); removed++; }
                else if (Files.isDirectory(p, LinkOption.NOFOLLOW_LINKS) && isEmpty(p)) Files.delete(p);
            }
        }
        for (Path rel : wanted) {
            Path link = out.resolve(rel);
            if (Files.isSymbolicLink(link)) continue;
            Files.createDirectories(link.getParent());
            Files.createSymbolicLink(link, target.get(rel));
            added++;
        }
        System.out.println("[SourceSet] " + wanted.size() + " files in the build (" + added + " linked, " + removed + " unlinked), "
            + excluded.size() + " patterns in " + args[1]);
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) { return s.findAny().isEmpty(); }
    }
}
