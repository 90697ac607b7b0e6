/*
 * Prepares Android build inputs without Gradle, in one of two modes chosen by the first argument.
 * The classes mode reads each AAR as a zip and unpacks its jars into one class directory. The res
 * mode copies the app's res, adds a public.xml from publicXml, unpacks each AAR's res into its own
 * numbered directory, and patches it with forAapt1. It then passes every tree as an -S directory
 * of one aapt package command, which writes OUT/app.ap_ and R classes under OUT/gen.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper, run by maven-antrun-plugin as a single-file Java program.
 *   classes OUT AARS                  explode classes.jar and libs/*.jar of every AAR into OUT
 *   res FRAMEWORK MAIN OUT AARS       Debian's aapt (v1): MAIN/res first, then each AAR's res, into OUT/app.ap_;
 *                                     the libraries' R classes under OUT/gen (the app keeps its own R.java)
 * AARS is a path-separator separated list of .aar files. The app's resources are pinned to the ids of
 * MAIN/java/.../R.java through a generated values/public.xml.
 */
public class AaptBuild {
    /**
     * Finds the first package="..." anywhere in a manifest's text, not only on the manifest
     * element.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    /**
     * Any first argument other than classes runs the res mode with a[1] to a[4].
     */
    public static void main(String[] a) throws Exception {
        if (a[0].equals("classes")) {
            Path out = Path.of(a[1]).toAbsolutePath().normalize();
            for (Path aar : aars(a[2])) {
                eachEntry(aar, (n, in) -> {
                    // explode reads the AAR's zip stream while it is positioned at this entry;
                    // every other entry is ignored in this mode.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) explode(in, out);
                });
            }
        } else {
            res(a[1], Path.of(a[2]), Path.of(a[3]), aars(a[4]));
        }
    }

    static void res(String framework, Path main, Path out, List<Path> aars) throws Exception {
        // Emptying OUT first keeps resources and R classes of an earlier run out of this one.
        deleteTree(out);
        Path manifest = main.resolve("AndroidManifest.xml");
        Matcher pm = PACKAGE.matcher(Files.readString(manifest));
        if (!pm.find()) throw new IllegalStateException("no package in " + manifest);
        String appPackage = pm.group(1);

        Path appRes = out.resolve("res/app");
        copyTree(main.resolve("res"), appRes);
        Path rJava = main.resolve("java").resolve(appPackage.replace('.', '/')).resolve("R.java");
        // publicXml scans the copy, so it runs after copyTree; MAIN/res needs a values directory,
        // as writeString makes no parent directories.
        Files.writeString(appRes.resolve("values/public.xml"), publicXml(rJava, appRes));

        // --auto-add-overlay lets later -S directories add resources that the earlier ones don't
        // have.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-S", appRes.toString()));
        // A sorted set drops duplicate package names, e.g. two AARs with one package, and keeps
        // their order stable.
        TreeSet<String> packages = new TreeSet<>();
        int i = 0;
        for (Path aar : aars) {
            // Each AAR's entries go under a numbered directory, e.g. the third AAR's res/ ends up
            // in OUT/res/2/res.
            Path dir = out.resolve("res").resolve(String.valueOf(i++));
            String[] aarPackage = {null};
            boolean[] hasSymbols = {false};
            eachEntry(aar, (n, in) -> {
                if (n.equals("AndroidManifest.xml")) {
                    Matcher m = PACKAGE.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) aarPackage[0] = m.group(1);
                } else if (n.equals("R.txt")) {
                    // An empty R.txt means no symbols, so no R class is asked for.
                    hasSymbols[0] = in.readAllBytes().length > 0;
                } else if (n.startsWith("res/") && !n.endsWith("/")) {
                    Path p = dir.resolve(n);
                    Files.createDirectories(p.getParent());
                    Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                }
            });
            // A library needs both symbols and a manifest package to get an R class.
            if (hasSymbols[0] && aarPackage[0] != null) packages.add(aarPackage[0]);
            if (Files.isDirectory(dir.resolve("res"))) {
                forAapt1(dir.resolve("res"));
                cmd.addAll(List.of("-S", dir.resolve("res").toString()));
            }
        }
        // The app's package gets its R class through -J already, so it isn't repeated.
        packages.remove(appPackage);
        Path gen = Files.createDirectories(out.resolve("gen"));
        cmd.addAll(List.of("-F", out.resolve("app.ap_").toString(), "-m", "-J", gen.toString(),
                "--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
        // the app compiles its own R.java, with the same ids
        Files.delete(gen.resolve(appPackage.replace('.', '/')).resolve("R.java"));
    }

    /**
     * What aapt 1 can't read in library values: the &lt;id&gt; tag, and androidx.core's android:lStar (API 31;
     * framework-res is API 29), which becomes a library attribute.
     */
    static void forAapt1(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only files directly inside values or values-* directories are rewritten.
            for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values")).toList()) {
                String t = Files.readString(f);
                // The id pattern matches only self-closing tags whose one attribute is name; other
                // forms stay unchanged.
                String u = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                if (!u.equals(t)) Files.writeString(f, u);
            }
        }
    }

    /** A &lt;public&gt; entry, with the value of R.java, for each resource that res/ defines. */
    static String publicXml(Path rJava, Path res) throws IOException {
        // Maps each resource type, named as R's nested classes are, to the names res defines.
        Map<String, Set<String>> defined = new HashMap<>();
        Pattern value = Pattern.compile("<(string|color|dimen|style|bool|integer|string-array|array|item)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
        Pattern itemType = Pattern.compile("type=\"(\\w+)\"");
        Pattern newId = Pattern.compile("@\\+id/([\\w.]+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                // The type is the directory name up to its first dash, e.g. drawable-hdpi gives
                // drawable.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                String text = f.toString().endsWith(".xml") ? Files.readString(f) : "";
                if (dir.equals("values")) {
                    Matcher m = value.matcher(text);
                    while (m.find()) {
                        String type = m.group(1);
                        if (type.equals("item")) {
                            // An item counts only with a type attribute, before or after name;
                            // otherwise it is skipped.
                            Matcher t = itemType.matcher(m.group(2) + m.group(4));
                            if (!t.find()) continue;
                            type = t.group(1);
                        } else if (type.endsWith("array")) type = "array";
                        defined.computeIfAbsent(type, k -> new HashSet<>()).add(m.group(3));
                    }
                } else {
                    // The name drops everything from the first dot, e.g. icon.9.png gives icon.
                    defined.computeIfAbsent(dir, k -> new HashSet<>()).add(f.getFileName().toString().replaceAll("\\..*$", ""));
                }
                Matcher m = newId.matcher(text);
                while (m.find()) defined.computeIfAbsent("id", k -> new HashSet<>()).add(m.group(1));
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- written by AaptBuild from R.java -->\n<resources>\n");
        // Walks R.java as a flat run of class names and int fields, each field belonging to the
        // last class seen; only decimal values match, and int[] fields never do.
        Matcher m = Pattern.compile("class\\s+(\\w+)|static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(\\d+)\\s*;").matcher(Files.readString(rJava));
        String type = null;
        while (m.find()) {
            if (m.group(1) != null) { type = m.group(1); continue; }
            String field = m.group(2);
            for (String name : defined.getOrDefault(type, Set.of())) {
                // R field names use underscores for dots, so style Theme.App matches field
                // Theme_App.
                if (!name.replace('.', '_').equals(field)) continue;
                if (type.equals("id")) sb.append("    <item type=\"id\" name=\"").append(name).append("\"/>\n");
                // The value becomes eight hex digits, e.g. 2131034112 gives 0x7f050000.
                sb.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, Long.parseLong(m.group(3))));
            }
        }
        return sb.append("</resources>\n").toString();
    }

    interface EntryHandler { void accept(String name, InputStream in) throws IOException; }

    /**
     * The handler gets the zip stream itself, which yields only the current entry's bytes until
     * the next getNextEntry, so it must not close it.
     */
    static void eachEntry(Path zipFile, EntryHandler h) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(zipFile))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) h.accept(e.getName(), zip);
        }
    }

    static void explode(InputStream jarBytes, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(jarBytes); // not closed: that would close the enclosing AAR stream
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            Path p = out.resolve(e.getName()).normalize();
            // Names that normalize to a path outside out, such as ../x, are skipped, and so is any
            // module-info.class.
            if (!p.startsWith(out) || e.getName().endsWith("module-info.class")) continue;
            if (e.isDirectory()) { Files.createDirectories(p); continue; }
            Files.createDirectories(p.getParent());
            Files.copy(jar, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                Path d = to.resolve(from.relativize(f).toString());
                Files.createDirectories(d.getParent());
                Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order deletes each directory's contents before the directory, since a
            // child's path sorts after its parent's.
            for (Path p : s.sorted((x, y) -> y.compareTo(x)).toList()) Files.delete(p);
        }
    }

    static List<Path> aars(String list) {
        List<Path> r = new ArrayList<>();
        for (String s : list.split(File.pathSeparator)) if (!s.isBlank()) r.add(Path.of(s));
        return r;
    }
}
