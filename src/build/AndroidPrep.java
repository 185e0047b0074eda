// Build helper run by exec-maven-plugin as a single-file Java program (JEP 330), before compilation.
// It unpacks the AARs that Maven resolved (their classes onto the class paths), rewrites their and the
// app's resources into what Debian's aapt v1 accepts, runs aapt (resources.ap_, R.txt, the app's R.java)
// and writes one R class per library package with the final ids of the merged resources.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * All state lives in static maps shared by main and the helpers: arg is filled first, macros must
 * be filled before any copyRes call, and counts grows as copyRes rewrites files.
 */
public class AndroidPrep {
    static Map<String, String> arg = new HashMap<>();
    /**
     * Macro name to trimmed body, taken from every main library's values folders; a name defined
     * twice keeps the value from the library walked last.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * Rule name to the number of files that rule changed; rule counts a file once however many
     * matches it holds. A TreeMap, so the summary prints in sorted order.
     */
    static Map<String, Integer> counts = new TreeMap<>();

    public static void main(String[] args) throws Exception {
        // Splits at the first '=', so a value may itself contain '='. An argument without '='
        // makes substring(0, -1) throw, and a repeated key keeps its last value.
        for (String a : args) { int i = a.indexOf('='); arg.put(a.substring(0, i), a.substring(i + 1)); }
        Path work = Paths.get(arg.get("work"));
        Files.createDirectories(work);
        // Each list is a file of AAR paths joined by the path separator; a missing or blank file
        // gives an empty list.
        List<String> mainAars = readList(arg.get("mainAars")), allAars = readList(arg.get("allAars"));
        Path aarDir = work.resolve("aar"), resDir = work.resolve("res");
        // Sanitized resources are rebuilt on every run so a resource deleted at its source does
        // not linger, while unpacked AARs are kept and reused.
        deleteTree(resDir);
        List<String[]> libs = new ArrayList<>(); // {package, unpacked dir}
        for (String aar : allAars) {
            boolean main = mainAars.contains(aar);
            Path file = Paths.get(aar); // group folder + file name: two AARs may share a file name
            // Takes the folder three levels above the file, which in a group/artifact/version
            // layout is the last group segment: .../g/a/v/a-v.aar gives the folder name g.a-v.
            Path dir = aarDir.resolve(file.getParent().getParent().getParent().getFileName() + "." + file.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(Paths.get(aar), dir);
            // Classes of AARs on the main list go to the main output; every other resolved AAR
            // goes to the test output.
            Path out = Paths.get(arg.get(main ? "classesOut" : "testClassesOut"));
            Path stamp = out.resolve("META-INF/aar-stamps/" + dir.getFileName());
            // The stamp lives inside the output folder, so deleting that folder also deletes the
            // stamp and the classes are extracted again; otherwise each AAR is extracted once.
            if (!Files.exists(stamp)) {
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    try (var s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
                for (Path jar : jars) extractClasses(jar, out);
                Files.createDirectories(stamp.getParent());
                Files.writeString(stamp, aar);
            }
            // Only main AARs whose manifest yields a package enter libs, and libs alone drives the
            // macro scan, the resource merge and the library R classes, so a test-only AAR
            // contributes classes but no resources.
            if (main && Files.exists(dir.resolve("AndroidManifest.xml"))) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) libs.add(new String[] {m.group(1), dir.toString()});
            }
        }
        // Must run before any copyRes call, because copyRes replaces @macro/ references from this
        // map, including in the app's own resources.
        for (String[] lib : libs) collectMacros(Paths.get(lib[1], "res"));
        // -m makes aapt write R.java under package folders inside the -J folder, which is why the
        // app's R.java is later read from a path built from the package.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", arg.get("maxApi")));
        Path manifest = work.resolve("AndroidManifest.xml");
        String pkg = arg.get("package"), man = Files.readString(Paths.get(arg.get("manifest")));
        man = man.replace("${applicationId}", pkg);
        // A manifest without a package attribute gets one on its first <manifest tag, since aapt
        // names the R class from it.
        if (!man.contains("package=")) man = man.replaceFirst("<manifest", "<manifest package=\"" + pkg + "\"");
        Files.writeString(manifest, man);
        Path scratch = work.resolve("r-scratch"), symbols = work.resolve("symbols");
        // Emptied so the R.java read after aapt is the one this run produced.
        deleteTree(scratch);
        Files.createDirectories(scratch);
        Files.createDirectories(symbols);
        cmd.addAll(List.of("-M", manifest.toString(), "-I", arg.get("framework"), "-J", scratch.toString(),
                "--output-text-symbols", symbols.toString(), "-F", arg.get("apk")));
        Set<String> navigation = new TreeSet<>();
        Path appRes = resDir.resolve("app");
        // Only the app's resources pass a navigation set, so only their navigation folders are
        // turned into xml folders and their graph names collected.
        if (Files.isDirectory(Paths.get(arg.get("res")))) copyRes(Paths.get(arg.get("res")), appRes, navigation);
        cmd.addAll(List.of("-S", appRes.toString()));
        // The -S order is app first, then libraries in AAR list order; aapt prefers the earlier
        // folder when a resource appears twice, so the app overrides its libraries.
        for (String[] lib : libs) {
            Path res = Paths.get(lib[1], "res");
            if (!Files.isDirectory(res)) continue;
            // Each library gets its own folder, named after its unpacked directory, so equal file
            // names in two libraries do not overwrite each other.
            Path to = resDir.resolve(Paths.get(lib[1]).getFileName().toString());
            copyRes(res, to, null);
            cmd.addAll(List.of("-S", to.toString()));
        }
        Path assets = Paths.get(arg.get("assets"));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // Saved before the run so a failure can be repeated by hand; the exception message points
        // here.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        System.out.println("[AndroidPrep] sanitize rules applied: " + counts);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed, command in " + work.resolve("aapt-command.txt"));

        // The app's R.java, with an R.navigation alias for the graphs compiled as xml.
        Path gen = Paths.get(arg.get("gen"));
        Path appR = scratch.resolve(pkg.replace('.', '/') + "/R.java");
        String r = Files.readString(appR);
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        for (String n : navigation) nav.append("        public static final int ").append(n).append("=R.xml.").append(n).append(";\n");
        // Cuts at the last closing brace, the one closing class R, and appends a navigation class
        // whose entries point at the xml ids, e.g. main_graph=R.xml.main_graph. With no graphs an
        // empty class is still added.
        r = r.substring(0, r.lastIndexOf('}')) + nav + "    }\n}\n";
        // Writing only changed content keeps the timestamp when nothing changed, so the compiler
        // sees no new source.
        writeIfChanged(gen.resolve(pkg.replace('.', '/') + "/R.java"), r);

        // One R class per library package, with the symbols of its R.txt and the final ids of the app.
        Map<String, String> ids = new HashMap<>();
        // Lines read type kind name value; the limit of 4 keeps an int[] value such as {
        // 0x7f010001, 0x7f010002 } whole in the fourth field. The key is kind plus name, e.g.
        // string app_name.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
        }
        // done starts with the app's package, so no library writes an R.java over the app's; after
        // that the first library with a given package wins.
        Set<String> missing = new TreeSet<>(), done = new HashSet<>(Set.of(pkg));
        for (String[] lib : libs) {
            Path rtxt = Paths.get(lib[1], "R.txt");
            // The package is marked done before the R.txt check, so a library without R.txt still
            // claims its package.
            if (!done.add(lib[0]) || !Files.exists(rtxt)) continue;
            // Sorted by kind so the output is identical between runs and writeIfChanged can skip
            // it.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String value = ids.get(f[1] + " " + f[2]);
                // A symbol with no id in the merged build is recorded and gets 0, or an empty
                // array for int[], so the class still compiles.
                if (value == null) { missing.add(lib[0] + " " + f[1] + " " + f[2]); value = f[0].equals("int[]") ? "{ }" : "0"; }
                types.computeIfAbsent(f[1], k -> new StringBuilder()).append("        public static ")
                        .append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + lib[0] + ";\n\npublic final class R {\n");
            types.forEach((t, body) -> src.append("    public static final class ").append(t).append(" {\n").append(body).append("    }\n"));
            writeIfChanged(gen.resolve(lib[0].replace('.', '/') + "/R.java"), src.append("}\n").toString());
        }
        // Written on every run, empty when nothing was missing.
        Files.write(work.resolve("missing-r-symbols.txt"), missing);
    }

    static List<String> readList(String file) throws IOException {
        String s = Files.exists(Paths.get(file)) ? Files.readString(Paths.get(file)).trim() : "";
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(File.pathSeparator)));
    }

    static void unzip(Path zip, Path dir) throws IOException {
        // The marker is written only after the last entry, so an interrupted unpack has no marker
        // and is cleared and redone on the next run.
        if (Files.exists(dir.resolve(".unpacked"))) return;
        deleteTree(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path to = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path lands outside dir are skipped, as are directory
                // entries; folders come from the file paths instead.
                if (!to.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(to.getParent());
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Files.writeString(dir.resolve(".unpacked"), zip.toString());
    }

    static void extractClasses(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Module descriptors, the jar manifest and signature files are not copied into the
                // merged folder.
                if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                Path to = out.resolve(n).normalize();
                if (!to.startsWith(out)) continue;
                Files.createDirectories(to.getParent());
                // Service registration files from several jars are appended with a newline between
                // them so every listed provider survives; any other repeated path is replaced by
                // the later jar's copy.
                if (n.startsWith("META-INF/services/") && Files.exists(to))
                    Files.write(to, ("\n" + new String(in.readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
                else Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void collectMacros(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (var s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.getParent().getFileName().toString().startsWith("values"))::iterator) {
                // The body must contain no tags; a macro whose body has markup is not matched and
                // stays unknown.
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** Copies a res folder, applying the rewrites that aapt v1 needs (build-recipe.md section 5). */
    static void copyRes(Path from, Path to, Set<String> navigation) throws IOException {
        try (var s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String folder = f.getParent().getFileName().toString(), name = f.getFileName().toString();
                // navigation-v21 becomes xml-v21, and main_graph.xml is recorded as main_graph,
                // cut at the first dot.
                if (navigation != null && folder.startsWith("navigation")) {
                    folder = folder.replaceFirst("navigation", "xml");
                    navigation.add(name.replaceAll("\\..*", ""));
                }
                Path out = to.resolve(folder).resolve(name);
                Files.createDirectories(out.getParent());
                // Non-xml files and everything under raw folders are copied byte for byte; only
                // xml read as text is rewritten.
                if (!name.endsWith(".xml") || folder.startsWith("raw")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = Files.readString(f);
                if (folder.startsWith("values")) {
                    // Values rewrites: id tags become id items, macro definitions are dropped,
                    // format is removed from attrs redeclaring an android: attribute, percentage
                    // dimens become typed items, and a bare android:lStar declaration becomes a
                    // local float attr android_lStar.
                    x = rule(x, "id tag", "<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    x = rule(x, "id tag", "<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    x = rule(x, "macro", "<macro name=\"[^\"]+\">[^<]*</macro>", "");
                    // Two patterns cover both attribute orders, name before format and format
                    // before name.
                    x = rule(x, "android attr format", "(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    x = rule(x, "android attr format", "<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                    x = rule(x, "percent dimen", "<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                    x = rule(x, "lStar", "<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                } else {
                    // In layouts and other xml, an id reference right after a quote becomes a
                    // declaring one, so an id used without its own declaration still gets created.
                    x = rule(x, "@+id", "\"@id/", "\"@+id/");
                }
                if (x.contains("@macro/")) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
                    // An unknown macro name is left as its original @macro/ text; the count is
                    // taken once per file, known names or not.
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    m.appendTail(sb);
                    x = sb.toString();
                    counts.merge("macro use", 1, Integer::sum);
                }
                // Graph references follow the graphs into the xml type; applied only to the app's
                // files.
                if (navigation != null) x = x.replace("@navigation/", "@xml/");
                Files.writeString(out, x);
            }
        }
    }

    static String rule(String x, String name, String regex, String replacement) {
        Matcher m = Pattern.compile(regex).matcher(x);
        // A file with no match comes back untouched and uncounted; replaceAll restarts from the
        // beginning, so the match found here is replaced too.
        if (!m.find()) return x;
        counts.merge(name, 1, Integer::sum);
        return m.replaceAll(replacement);
    }

    static void writeIfChanged(Path file, String content) throws IOException {
        if (Files.exists(file) && Files.readString(file).equals(content)) return;
        Files.createDirectories(file.getParent());
        Files.writeString(file, content);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        // Reverse order puts children before their parent, so folders are empty by the time they
        // are deleted; a failed delete is ignored.
        try (var s = Files.walk(dir)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    }
}
