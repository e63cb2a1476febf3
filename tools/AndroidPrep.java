// Build step run by exec-maven-plugin at generate-sources (JDK only, single-file program).
// Maven puts no AAR on a class path, so this unpacks each AAR's classes into the class output,
// links the app's res/ with every AAR's res/ through Debian's aapt (which writes R for the app
// and for each library package), and writes Robolectric's test_config.properties.
// Args: <basedir> <build dir>. Reads <build dir>/aars-runtime.txt and aars-test.txt.

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Prepares an Android build so that plain Maven can compile and test it. main reads two lists of
 * AAR paths and unpacks each AAR. Runtime AARs supply classes, a numbered res folder and a package
 * name, while test-only AARs supply classes alone. After all unpacking, main runs aapt once,
 * passing every collected res folder and the sorted package set, which yields the R sources and
 * resources.ap_. Last, it writes the properties file that points tests at that resource package,
 * the manifest and the assets. The order matters because aapt needs the folders and packages
 * gathered by the unpack loop.
 */
public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path build = Paths.get(args[1]).toAbsolutePath();
        List<Path> runtime = readList(build.resolve("aars-runtime.txt"));
        List<Path> test = readList(build.resolve("aars-test.txt"));
        // An AAR in both lists is dropped from the test list, so it is unpacked only once, into
        // the main classes output.
        test.removeAll(runtime);

        Path resRoot = build.resolve("aar-res");
        // unpack never clears its target, so an index reused by a different AAR would otherwise
        // keep a previous run's res files.
        deleteTree(resRoot);
        List<String> resDirs = new ArrayList<>();
        // The TreeSet collapses duplicate package names from several AARs and keeps the joined
        // --extra-packages argument in a stable order.
        Set<String> packages = new TreeSet<>();
        packages.add("cardtek.masterpass"); // the payment SDK stand-in reads its own R.string.app_name
        int n = 0;
        for (Path aar : runtime) {
            // n runs on through both loops, so folder names never collide: three runtime AARs take
            // 0, 1 and 2, and the first test AAR takes 3.
            Path res = resRoot.resolve(String.valueOf(n++));
            if (unpack(aar, build.resolve("classes"), res)) {
                resDirs.add(res.resolve("res").toString());
                String pkg = manifestPackage(res.resolve("AndroidManifest.xml"));
                // unpack always leaves an R.txt, at first empty, so its size is above zero only
                // when the AAR shipped one with content; only such packages get an R class.
                if (pkg != null && Files.size(res.resolve("R.txt")) > 0) packages.add(pkg);
            }
        }
        // Test AARs give classes to test-classes; their res is extracted but never linked.
        for (Path aar : test) unpack(aar, build.resolve("test-classes"), resRoot.resolve(String.valueOf(n++)));

        Path gen = build.resolve("generated-sources/r");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", build.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) { cmd.add("-S"); cmd.add(dir); }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // Any nonzero exit from aapt stops the build, and its output appears in the build log
        // through inheritIO.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Path assets = base.resolve("src/main/assets");
        Files.writeString(config, "android_resource_apk=" + build.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=com.evsaro.izmirimkart\n");
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> list = new ArrayList<>();
        if (!Files.exists(file)) return list;
        // trim drops a trailing newline, and empty fields are skipped, so a blank file gives an
        // empty list.
        for (String p : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!p.isEmpty()) list.add(Paths.get(p));
        }
        return list;
    }

    /** Unpacks classes.jar and libs/*.jar into classes, and res/, R.txt and the manifest into res; true if it has res/. */
    static boolean unpack(Path aar, Path classes, Path res) throws IOException {
        boolean hasRes = false;
        Files.createDirectories(res);
        // Writing an empty R.txt first lets the size check in main run without failing when the
        // AAR has none.
        Files.write(res.resolve("R.txt"), new byte[0]);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // All jars unpack into one directory, and a class met again overwrites the earlier
                // copy.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
                } else if (name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, res.resolve(name), StandardCopyOption.REPLACE_EXISTING);
                    }
                } else if (name.startsWith("res/") && !tooNew(name)) {
                    Path out = res.resolve(name);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        byte[] data = in.readAllBytes();
                        // Only XML is rewritten; images and other binary resources are copied byte
                        // for byte.
                        if (name.endsWith(".xml")) data = rewrite(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, data);
                    }
                    // The result stays false when every res file sat in a folder that tooNew
                    // rejects.
                    hasRes = true;
                }
            }
        }
        return hasRes;
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // ZipInputStream reports end of input at the end of each entry, so this copies exactly
            // one entry's bytes.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** aapt 1 knows resource folders up to API 29. */
    static boolean tooNew(String name) {
        // "res/values-v31/values.xml" gives 31 and is dropped, and "res/layout-v30/a.xml" also
        // matches through its slash; "res/values-night-v21/x.xml" is kept.
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)[-/]").matcher(name);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    /** Rewrites of newer library res that aapt 1 rejects. */
    static String rewrite(String xml) {
        // The steps, in order, turn <id name="x"/> into an item, strip format from android: attr
        // entries in either attribute order, and turn "@id/" into "@+id/". A percentage dimen such
        // as 50% becomes a fraction item.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        xml = xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
        xml = xml.replace("\"@id/", "\"@+id/");
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        return xml;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // Sorting in reverse puts each child before its parent, so directories are empty by
            // the time they are deleted.
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
