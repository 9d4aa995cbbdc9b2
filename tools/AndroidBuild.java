/*
 * Build glue for compiling an Android app with Maven + Debian's aapt (v1) and testing it on Robolectric.
 * Run with the JDK's single-file source launcher (Java 11+), no compilation step:
 *
 *   java tools/AndroidBuild.java prepare-aars <aar-list> <classes-out> <android-out>
 *   java tools/AndroidBuild.java framework-stub <android-all.jar> <framework-res.apk> <android-out> [aapt]
 *   java tools/AndroidBuild.java link <gen-dir> <ap_-out> <app-manifest> <app-res-dir> <framework-res.apk> <aapt> <android-out>...
 *   java tools/AndroidBuild.java merge-manifest <out> <app-manifest> <android-out>...
 *
 * prepare-aars: for every *.aar in <aar-list> (a classpath-style list, order = resource priority, dependents first)
 *   - unpacks classes.jar and libs/*.jar into <classes-out> (first one wins, META-INF/services merged),
 *   - copies res/ into <android-out>/aars/NNN-name/res, rewriting what only aapt2 accepts:
 *     <macro> definitions removed and every @macro/x reference inlined; <id name="x"/> -> <item type="id" .../>;
 *     format="..." dropped from framework attrs (<attr name="android:x" format=.../>) in declare-styleables;
 *     <dimen>30%</dimen> -> <item type="dimen" format="fraction">; every @+id/x of the res dir declared up front
 *     in values/zz_aapt1_ids.xml (aapt2 allows @id/x before the @+id/x that creates it, aapt v1 does not),
 *   - copies R.txt, AndroidManifest.xml and assets/, and writes <android-out>/libraries.txt
 *     (dir, package, has-res, has-R.txt).
 * framework-stub: aapt v1 only knows the API 29 framework (framework-res.apk). This builds a tiny
 *   "android" package (<android-out>/framework-stub.apk, built with aapt -x) holding every public framework
 *   resource of the android-all jar (android.R$*) whose id is not public in framework-res.apk, with the same
 *   ids (e.g. attr/lStar as float, color/system_accent1_100). Given to aapt as the FIRST -I (before
 *   framework-res.apk; each stub type is padded past the framework's entry count, see below), aapt resolves
 *   android:lStar etc. to the real ids, which the API 35 framework used by Robolectric at run time understands.
 * merge-manifest: a minimal manifest merger: copies the <application> components (activity, activity-alias,
 *   service, receiver, provider; <meta-data> of duplicates merged) and <uses-permission>/<permission> of every
 *   library manifest into the app manifest, expanding relative class names and ${applicationId}, dropping tools:*.
 *   Elements the app already declares (same android:name) are kept as the app has them. Robolectric's package
 *   manager reads the manifest compiled into the .ap_, so this merged manifest is what aapt compiles.
 * link: merges the manifests (as merge-manifest, into <ap_-out dir>/merged-manifest/AndroidManifest.xml), runs aapt package
 *   (app res first, then the library res dirs of every <android-out>, in order) producing <ap_-out>, the app's R.java
 *   (-J <gen-dir>) and R.txt, then writes one R.java per library package holding only the symbols of that
 *   library's R.txt, with the final ids of the app's R.txt (what AGP does for non-namespaced builds).
 */

import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidBuild {

    public static void main(String[] args) throws Exception {
        if (args.length == 0) usage();
        switch (args[0]) {
            case "prepare-aars": prepareAars(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3])); break;
            case "framework-stub": frameworkStub(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), args.length > 4 ? args[4] : "aapt"); break;
            case "merge-manifest": mergeManifest(Paths.get(args[1]), Paths.get(args[2]), Arrays.stream(args, 3, args.length).map(Paths::get).toArray(Path[]::new)); break;
            case "link": link(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), Paths.get(args[4]), Paths.get(args[5]), args[6],
                Arrays.stream(args, 7, args.length).map(Paths::get).toArray(Path[]::new)); break;
            default: usage();
        }
    }

    static void usage() {
        System.err.println("usage: AndroidBuild prepare-aars|framework-stub|merge-manifest|link ... (see the comment at the top)");
        System.exit(2);
    }

    // ------------------------------------------------------------------------------------------ prepare-aars

    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*(?:/>|>(.*?)</macro>)", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);

    static void prepareAars(Path list, Path classesOut, Path androidOut) throws IOException {
        List<Path> aars = new ArrayList<>();
        for (String s : new String(Files.readAllBytes(list), StandardCharsets.UTF_8).split("[" + File.pathSeparator + "\\n\\r]+")) {
            s = s.trim();
            if (s.endsWith(".aar")) aars.add(Paths.get(s));
        }
        deleteTree(androidOut.resolve("aars"));
        Files.createDirectories(classesOut);
        Files.createDirectories(androidOut.resolve("aars"));

        // pass 1: macros of all libraries (aapt2-only feature: compile-time substitution)
        Map<String, String> macros = new HashMap<>();
        for (Path aar : aars) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (n.startsWith("res/values") && n.endsWith(".xml")) {
                        String text = read(z, e);
                        Matcher m = MACRO_DEF.matcher(text);
                        while (m.find()) macros.putIfAbsent(m.group(1), m.group(2) == null ? "" : m.group(2).trim());
                    }
                }
            }
        }

        Map<String, StringBuilder> services = new TreeMap<>();
        Set<String> written = new HashSet<>();
        StringBuilder libs = new StringBuilder();
        int idx = 0, classCount = 0, macroRefs = 0;
        for (Path aar : aars) {
            idx++;
            String base = aar.getFileName().toString().replaceAll("\\.aar$", "");
            String dirName = String.format("%03d-%s", idx, base);
            Path libDir = androidOut.resolve("aars").resolve(dirName);
            String pkg = null;
            boolean hasRes = false, hasRtxt = false;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jin = new ZipInputStream(z.getInputStream(e))) {
                            classCount += unpackJar(jin, classesOut, written, services);
                        }
                    } else if (n.startsWith("res/")) {
                        byte[] data = readBytes(z, e);
                        if (n.endsWith(".xml")) {
                            String text = new String(data, StandardCharsets.UTF_8), orig = text;
                            if (text.contains("<macro") || text.contains("@macro/")) {
                                text = MACRO_DEF.matcher(text).replaceAll("");
                                int[] count = {0};
                                text = inlineMacros(text, macros, count, n);
                                macroRefs += count[0];
                            }
                            if (n.startsWith("res/values")) text = fixValuesForAapt1(text);
                            if (!text.equals(orig)) data = text.getBytes(StandardCharsets.UTF_8);
                        }
                        write(libDir.resolve(n), data);
                        hasRes = true;
                    } else if (n.startsWith("assets/")) {
                        write(libDir.resolve(n), readBytes(z, e));
                    } else if (n.equals("R.txt")) {
                        byte[] data = readBytes(z, e);
                        write(libDir.resolve(n), data);
                        hasRtxt = new String(data, StandardCharsets.UTF_8).trim().length() > 0;
                    } else if (n.equals("AndroidManifest.xml")) {
                        byte[] data = readBytes(z, e);
                        write(libDir.resolve(n), data);
                        Matcher m = PACKAGE.matcher(new String(data, StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    }
                }
            }
            if (hasRes) declareIds(libDir.resolve("res"));
            libs.append(dirName).append('\t').append(pkg == null ? "-" : pkg).append('\t')
                .append(hasRes).append('\t').append(hasRtxt).append('\n');
        }
        for (Map.Entry<String, StringBuilder> s : services.entrySet()) {
            write(classesOut.resolve(s.getKey()), s.getValue().toString().getBytes(StandardCharsets.UTF_8));
        }
        write(androidOut.resolve("libraries.txt"), libs.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("[AndroidBuild] " + aars.size() + " AARs: " + classCount + " class-path entries unpacked, "
            + macros.size() + " macros / " + macroRefs + " @macro references inlined");
    }

    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    static final Pattern ANDROID_ATTR_FORMAT_1 = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    static final Pattern ANDROID_ATTR_FORMAT_2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");

    /** aapt2 accepts these in values files, aapt v1 does not. */
    static String fixValuesForAapt1(String text) {
        // <id name="x"/>  ->  <item type="id" name="x"/>
        text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // a framework attr re-declared with a format inside <declare-styleable>: drop the format
        text = ANDROID_ATTR_FORMAT_1.matcher(text).replaceAll("<attr name=\"$1\"");
        text = ANDROID_ATTR_FORMAT_2.matcher(text).replaceAll("<attr name=\"$1\"");
        // <dimen name="x">30%</dimen> (a fraction in a dimen)  ->  <item type="dimen" format="fraction" ...>
        text = DIMEN_FRACTION.matcher(text).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        return text;
    }

    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    static final Pattern ID_ITEM = Pattern.compile("<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");

    /**
     * aapt2 lets a layout reference @id/x before the @+id/x that creates it (in the same or a later file);
     * aapt v1 does not. Declare every @+id of a res dir up front in values/zz_aapt1_ids.xml (ids are just names).
     */
    static void declareIds(Path resDir) throws IOException {
        Set<String> created = new TreeSet<>(), declared = new HashSet<>();
        try (var files = Files.walk(resDir)) {
            for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                Matcher m = PLUS_ID.matcher(text);
                while (m.find()) created.add(m.group(1));
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    Matcher d = ID_ITEM.matcher(text);
                    while (d.find()) declared.add(d.group(1) != null ? d.group(1) : d.group(2));
                }
            }
        }
        created.removeAll(declared);
        if (created.isEmpty()) return;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : created) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        write(resDir.resolve("values/zz_aapt1_ids.xml"), sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    static String inlineMacros(String text, Map<String, String> macros, int[] count, String where) {
        for (int depth = 0; depth < 10 && text.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(text);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("undefined macro @macro/" + m.group(1) + " in " + where);
                count[0]++;
                m.appendReplacement(sb, Matcher.quoteReplacement(v.replace("\"", "&quot;")));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    static int unpackJar(ZipInputStream jin, Path out, Set<String> written, Map<String, StringBuilder> services) throws IOException {
        int n = 0;
        for (ZipEntry je; (je = jin.getNextEntry()) != null; ) {
            String name = je.getName();
            if (je.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
                || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            byte[] data = jin.readAllBytes();
            if (name.startsWith("META-INF/services/")) {
                services.computeIfAbsent(name, k -> new StringBuilder()).append(new String(data, StandardCharsets.UTF_8)).append('\n');
                continue;
            }
            if (!written.add(name)) continue; // first AAR in priority order wins
            write(out.resolve(name), data);
            n++;
        }
        return n;
    }

    // ------------------------------------------------------------------------------------------ framework-stub

    static final String[] STUB_TYPES = {"attr", "id", "style", "string", "dimen", "color", "array", "drawable",
        "integer", "bool", "fraction", "plurals"};
    /** Formats of post-API-29 attrs, where known; others get a permissive format. */
    static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");

    static void frameworkStub(Path androidAll, Path frameworkRes, Path androidOut, String aapt) throws Exception {
        // ids that framework-res.apk (API 29) already has
        Set<Integer> present = new HashSet<>();
        Process p = new ProcessBuilder(aapt, "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
        // only public entries count: API 29 has private resources at ids that later became public ones
        Pattern spec = Pattern.compile("^\\s+spec resource 0x([0-9a-f]{8}) \\S+: flags=0x([0-9a-f]{8})");
        Pattern typeLine = Pattern.compile("^\\s+type (\\d+) configCount=\\d+ entryCount=(\\d+)");
        Map<Integer, Integer> fwEntryCount = new HashMap<>(); // type id -> entryCount in framework-res.apk
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) present.add((int) Long.parseLong(m.group(1), 16));
                Matcher t = typeLine.matcher(line);
                if (t.find()) fwEntryCount.merge(Integer.parseInt(t.group(1)) + 1, Integer.parseInt(t.group(2)), Math::max);
            }
        }
        if (p.waitFor() != 0 || present.isEmpty()) throw new IllegalStateException("aapt dump resources failed for " + frameworkRes);

        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int added = 0;
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : STUB_TYPES) {
                Class<?> c;
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                // the type byte used by this class (staged/flagged resources have ids in another block: skipped)
                Map<Integer, Integer> typeBytes = new HashMap<>();
                for (Field f : c.getFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                }
                if (typeBytes.isEmpty()) continue;
                int typeByte = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
                int maxEntry = -1;
                for (Field f : c.getFields()) {
                    int mod = f.getModifiers();
                    if (!Modifier.isStatic(mod) || f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    if (present.contains(id) || ((id >> 16) & 0xff) != typeByte || (id >>> 24) != 0x01) continue;
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    values.append("  ").append(definition(type, name)).append('\n');
                    values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    maxEntry = Math.max(maxEntry, id & 0xffff);
                    added++;
                }
                // The stub is the FIRST -I: libandroidfw's ResTable checks an id against the entry count of the
                // first package of the group that has the type (getBagLocked). Pad each stub type past the
                // framework's entry count with one unused entry so that every framework id stays in range.
                int fwCount = fwEntryCount.getOrDefault(typeByte, 0);
                if (maxEntry >= 0 && maxEntry + 1 < fwCount) {
                    String name = "zz_aapt1_stub_padding_" + type;
                    values.append("  ").append(definition(type, name)).append('\n');
                    values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, 0x01000000 | (typeByte << 16) | fwCount));
                }
            }
        }
        values.append("</resources>\n");
        Path dir = androidOut.resolve("framework-stub");
        deleteTree(dir);
        write(dir.resolve("res/values/public.xml"), values.toString().getBytes(StandardCharsets.UTF_8));
        write(dir.resolve("AndroidManifest.xml"),
            "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n".getBytes(StandardCharsets.UTF_8));
        Path apk = androidOut.resolve("framework-stub.apk");
        Files.deleteIfExists(apk);
        run(Arrays.asList(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
            "-S", dir.resolve("res").toString(), "-F", apk.toString()), false);
        System.out.println("[AndroidBuild] framework stub: " + added + " public resources newer than " + frameworkRes.getFileName() + " -> " + apk);
    }

    static String definition(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\" format=\"" + ATTR_FORMATS.getOrDefault(name,
                "reference|string|integer|boolean|color|float|dimension|fraction") + "\"/>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            case "style": return "<style name=\"" + name + "\" parent=\"\"/>";
            case "string": return "<string name=\"" + name + "\">" + name + "</string>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "color": return "<color name=\"" + name + "\">#00000000</color>";
            case "array": return "<array name=\"" + name + "\"/>";
            case "drawable": return "<item type=\"drawable\" name=\"" + name + "\">#00000000</item>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            case "fraction": return "<item type=\"fraction\" name=\"" + name + "\">0%</item>";
            case "plurals": return "<plurals name=\"" + name + "\"><item quantity=\"other\">x</item></plurals>";
            default: throw new IllegalArgumentException(type);
        }
    }

    // ------------------------------------------------------------------------------------------ link

    static void link(Path genDir, Path apOut, Path appManifest, Path appRes, Path frameworkRes, String aapt, Path... androidOuts) throws Exception {
        Path work = apOut.getParent();
        // libraries of all <android-out> dirs (main first, then test), in priority order: {dir, package, hasRes, hasRtxt}
        List<String[]> libs = new ArrayList<>();
        for (Path androidOut : androidOuts) {
            for (String line : Files.readAllLines(androidOut.resolve("libraries.txt"), StandardCharsets.UTF_8)) {
                if (line.isBlank()) continue;
                String[] f = line.split("\t");
                f[0] = androidOut.resolve("aars").resolve(f[0]).toString();
                libs.add(f);
            }
        }
        Path rtxtDir = work.resolve("r-txt");
        deleteTree(genDir);
        deleteTree(rtxtDir);
        Files.createDirectories(genDir);
        Files.createDirectories(rtxtDir);
        Files.deleteIfExists(apOut);

        // the manifest aapt compiles into the .ap_ is the one Robolectric's package manager sees: merge the libraries'
        Path manifest = work.resolve("merged-manifest/AndroidManifest.xml"); // aapt v1 wants this file name
        mergeManifest(manifest, appManifest, androidOuts);

        List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
            "--no-version-vectors", "-M", manifest.toString()));
        // packages that share the app's R table (-Daapt.extraPackages=a.b:c.d)
        String extra = System.getProperty("aapt.extraPackages", "");
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(extra); }
        if (Files.isDirectory(appRes)) {
            cmd.add("-S"); cmd.add(appRes.toString());
            // same forward-@id treatment as for the libraries, without touching src/main/res
            Path appIds = work.resolve("aapt1-app-ids/res");
            deleteTree(appIds.getParent());
            Path tmp = Files.createTempDirectory("ids");
            try {
                copyTree(appRes, tmp.resolve("res"));
                declareIds(tmp.resolve("res"));
                Path ids = tmp.resolve("res/values/zz_aapt1_ids.xml");
                if (Files.exists(ids) && !Files.exists(appRes.resolve("values/zz_aapt1_ids.xml"))) {
                    write(appIds.resolve("values/zz_aapt1_ids.xml"), Files.readAllBytes(ids));
                    cmd.add("-S"); cmd.add(appIds.toString());
                }
            } finally { deleteTree(tmp); }
        }
        List<Path> assets = new ArrayList<>();
        // the app's own assets (src/main/assets, beside the manifest) first
        Path appAssets = appManifest.toAbsolutePath().getParent().resolve("assets");
        if (Files.isDirectory(appAssets)) assets.add(appAssets);
        for (String[] lib : libs) {
            Path dir = Paths.get(lib[0]);
            if (Files.isDirectory(dir.resolve("res"))) { cmd.add("-S"); cmd.add(dir.resolve("res").toString()); }
            if (Files.isDirectory(dir.resolve("assets"))) assets.add(dir.resolve("assets"));
        }
        for (Path a : assets) { cmd.add("-A"); cmd.add(a.toString()); }
        // stub first (see framework-stub), then the real API 29 framework
        cmd.addAll(Arrays.asList("-I", androidOuts[0].resolve("framework-stub.apk").toString(), "-I", frameworkRes.toString(),
            "-J", genDir.toString(), "--output-text-symbols", rtxtDir.toString(), "-F", apOut.toString()));
        write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        long t0 = System.nanoTime();
        run(cmd, true);
        long t1 = System.nanoTime();

        // final ids of everything, from the app's R.txt
        Map<String, String> finalIds = new HashMap<>();
        for (String line : Files.readAllLines(rtxtDir.resolve("R.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) finalIds.put(f[1] + " " + f[2], f[3]);
        }
        String appPackage = null;
        Matcher pm = PACKAGE.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        if (pm.find()) appPackage = pm.group(1);

        // one R per library package, holding only that library's symbols (R.txt), with the final ids
        Map<String, Map<String, TreeMap<String, String[]>>> byPackage = new TreeMap<>();
        int missing = 0;
        StringBuilder missingNames = new StringBuilder();
        for (String[] lib : libs) {
            String pkg = lib[1];
            if (!"true".equals(lib[3]) || pkg.equals("-") || pkg.equals(appPackage)) continue;
            Map<String, TreeMap<String, String[]>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(Paths.get(lib[0]).resolve("R.txt"), StandardCharsets.UTF_8)) {
                String[] f = line.split(" ", 4);
                if (f.length != 4) continue;
                String value = finalIds.get(f[1] + " " + f[2]);
                if (value == null) {
                    // e.g. R.txt of old AARs listing resources of older dependency versions: the code cannot use them
                    missing++;
                    if (missingNames.length() < 300) missingNames.append(missing > 1 ? ", " : "").append(Paths.get(lib[0]).getFileName()).append(':').append(f[1]).append('/').append(f[2]);
                    value = f[3];
                }
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], new String[]{f[0], value});
            }
        }
        int fields = 0;
        for (Map.Entry<String, Map<String, TreeMap<String, String[]>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder();
            sb.append("/* Generated by tools/AndroidBuild.java from the library's R.txt and the app's final ids. */\n");
            sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
            for (Map.Entry<String, TreeMap<String, String[]>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
                for (Map.Entry<String, String[]> s : t.getValue().entrySet()) {
                    String jtype = s.getValue()[0], v = s.getValue()[1];
                    if (jtype.equals("int[]")) v = v.trim().isEmpty() ? "{}" : v;
                    sb.append("    public static final ").append(jtype).append(' ').append(s.getKey()).append(" = ").append(v).append(";\n");
                    fields++;
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            write(genDir.resolve(e.getKey().replace('.', '/')).resolve("R.java"), sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.out.printf("[AndroidBuild] aapt package: %.1f s, %d res dirs -> %s; %d library R classes (%d fields)%s%n",
            (t1 - t0) / 1e9, cmd.stream().filter("-S"::equals).count(), apOut, byPackage.size(), fields,
            missing > 0 ? "; " + missing + " R.txt symbols not in the linked resources, kept as is: " + missingNames : "");
    }

    // ------------------------------------------------------------------------------------------ merge-manifest

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final Set<String> COMPONENTS = Set.of("activity", "activity-alias", "service", "receiver", "provider");

    static void mergeManifest(Path out, Path appManifest, Path... androidOuts) throws Exception {
        var dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        org.w3c.dom.Document app = dbf.newDocumentBuilder().parse(appManifest.toFile());
        org.w3c.dom.Element root = app.getDocumentElement();
        String appPackage = root.getAttribute("package");
        org.w3c.dom.Element application = firstChild(root, "application");
        if (application == null) { application = app.createElement("application"); root.appendChild(application); }
        Set<String> present = new HashSet<>();
        Map<String, org.w3c.dom.Element> byName = new HashMap<>();
        for (org.w3c.dom.Element e : children(application)) {
            String key = e.getTagName() + " " + className(appPackage, e.getAttributeNS(ANDROID_NS, "name"));
            present.add(key);
            byName.put(key, e);
        }
        for (org.w3c.dom.Element e : children(root)) present.add(e.getTagName() + " " + e.getAttributeNS(ANDROID_NS, "name"));
        int added = 0;
        for (Path androidOut : androidOuts) {
            for (String line : Files.readAllLines(androidOut.resolve("libraries.txt"), StandardCharsets.UTF_8)) {
                if (line.isBlank()) continue;
                Path m = androidOut.resolve("aars").resolve(line.split("\t")[0]).resolve("AndroidManifest.xml");
                if (!Files.exists(m)) continue;
                org.w3c.dom.Document lib = dbf.newDocumentBuilder().parse(m.toFile());
                String libPackage = lib.getDocumentElement().getAttribute("package");
                List<org.w3c.dom.Element> candidates = new ArrayList<>();
                for (org.w3c.dom.Element e : children(lib.getDocumentElement())) {
                    if (e.getTagName().equals("uses-permission") || e.getTagName().equals("permission")) candidates.add(e);
                    if (e.getTagName().equals("application")) for (org.w3c.dom.Element c : children(e)) if (COMPONENTS.contains(c.getTagName())) candidates.add(c);
                }
                for (org.w3c.dom.Element e : candidates) {
                    boolean perm = e.getTagName().equals("uses-permission") || e.getTagName().equals("permission");
                    String name = perm ? e.getAttributeNS(ANDROID_NS, "name") : className(libPackage, e.getAttributeNS(ANDROID_NS, "name"));
                    String key = e.getTagName() + " " + name;
                    if (!present.add(key)) {
                        // declared before (e.g. androidx.startup.InitializationProvider by several libraries):
                        // merge the <meta-data> children, keep the rest as first declared
                        org.w3c.dom.Element existing = byName.get(key);
                        if (existing != null) {
                            Set<String> metas = new HashSet<>();
                            for (org.w3c.dom.Element c : children(existing)) if (c.getTagName().equals("meta-data")) metas.add(c.getAttributeNS(ANDROID_NS, "name"));
                            for (org.w3c.dom.Element c : children(e)) {
                                if (c.getTagName().equals("meta-data") && metas.add(c.getAttributeNS(ANDROID_NS, "name"))) {
                                    org.w3c.dom.Element mc = (org.w3c.dom.Element) app.importNode(c, true);
                                    replacePlaceholders(mc, appPackage);
                                    existing.appendChild(mc);
                                    added++;
                                }
                            }
                        }
                        continue;
                    }
                    org.w3c.dom.Element copy = (org.w3c.dom.Element) app.importNode(e, true);
                    byName.put(key, copy);
                    if (!perm) copy.setAttributeNS(ANDROID_NS, "android:name", name);
                    replacePlaceholders(copy, appPackage);
                    if (perm) root.insertBefore(copy, application); else application.appendChild(copy);
                    added++;
                }
            }
        }
        removeBlankText(root);
        removeToolsAttributes(root);
        var t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
        Files.createDirectories(out.getParent());
        t.transform(new javax.xml.transform.dom.DOMSource(app), new javax.xml.transform.stream.StreamResult(out.toFile()));
        System.out.println("[AndroidBuild] merged manifest: " + added + " library elements added -> " + out);
    }

    static void removeToolsAttributes(org.w3c.dom.Element e) {
        var attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            var a = attrs.item(i);
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI()) || "xmlns:tools".equals(a.getNodeName())) attrs.removeNamedItem(a.getNodeName());
        }
        for (org.w3c.dom.Element c : children(e)) removeToolsAttributes(c);
    }

    static void removeBlankText(org.w3c.dom.Node n) {
        for (var c = n.getFirstChild(); c != null; ) {
            var next = c.getNextSibling();
            if (c.getNodeType() == org.w3c.dom.Node.TEXT_NODE && c.getNodeValue().isBlank()) n.removeChild(c);
            else removeBlankText(c);
            c = next;
        }
    }

    static String className(String pkg, String name) {
        if (name.startsWith(".")) return pkg + name;
        return name.contains(".") ? name : pkg + "." + name;
    }

    static void replacePlaceholders(org.w3c.dom.Element e, String appPackage) {
        var attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            var a = attrs.item(i);
            if (a.getNodeValue().contains("${applicationId}")) a.setNodeValue(a.getNodeValue().replace("${applicationId}", appPackage));
        }
        for (org.w3c.dom.Element c : children(e)) replacePlaceholders(c, appPackage);
    }

    static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
        List<org.w3c.dom.Element> out = new ArrayList<>();
        for (var n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof org.w3c.dom.Element) out.add((org.w3c.dom.Element) n);
        return out;
    }

    static org.w3c.dom.Element firstChild(org.w3c.dom.Element e, String tag) {
        for (org.w3c.dom.Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    // ------------------------------------------------------------------------------------------ helpers

    static void run(List<String> cmd, boolean quietWarnings) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> out = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) out.add(line);
        }
        int rc = p.waitFor();
        for (String line : out) {
            // harmless: the framework stub shares package id 0x01 with framework-res.apk
            if (quietWarnings && (line.contains("ResTable_typeSpec entry count inconsistent") || line.contains("is beyond type entryCount"))) continue;
            System.out.println("[aapt] " + line);
        }
        if (rc != 0) throw new IllegalStateException("command failed (" + rc + "): " + String.join(" ", cmd));
    }

    static String read(ZipFile z, ZipEntry e) throws IOException { return new String(readBytes(z, e), StandardCharsets.UTF_8); }

    static byte[] readBytes(ZipFile z, ZipEntry e) throws IOException {
        try (InputStream in = z.getInputStream(e)) { return in.readAllBytes(); }
    }

    static void write(Path p, byte[] data) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (var s = Files.walk(from)) {
            for (Path x : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(x).toString());
                if (Files.isDirectory(x)) Files.createDirectories(t); else Files.copy(x, t);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }
}
