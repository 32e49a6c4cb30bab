/*
 * Turns an Android app and its AAR dependencies into inputs a plain JVM build can compile and
 * test. main first links the app's sources and compiles its protos, then unpacks the main and test
 * AARs, rewrites their values resources for the older aapt, and copies their jars into the class
 * output directories through one owners map shared by both calls, so a class shipped by a main and
 * a test AAR is reported too. The app manifest is merged with the library components before aapt
 * runs, because aapt bakes that manifest into the apk. The R.txt that aapt writes then gives the
 * final ids for every library R class and for the Robolectric properties. These steps must keep
 * this order.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The Android part of the Maven build, run by exec-maven-plugin (phase generate-sources) as a
 * single-file Java program (JDK 11+ runs a .java file directly, nothing to compile first):
 *
 *   java tools/PrepareAndroid.java BASEDIR BUILDDIR AAPT FRAMEWORK_RES_APK [ANDROID_ALL_JAR [EXTRA_R_PACKAGES]]
 *
 * It expects maven-dependency-plugin (copy-dependencies) to have copied every AAR to BUILDDIR/aar-files/main/
 * (compile and runtime scope) and BUILDDIR/aar-files/test/ (test scope). It unzips each to BUILDDIR/aar/{main,test}/NAME/,
 * then
 *  1. unzips each AAR's classes.jar and libs/*.jar into BUILDDIR/classes (main) or BUILDDIR/test-classes (test),
 *     so that both compilers and Surefire see them (Maven puts no AAR on a class path). META-INF/*.kotlin_module
 *     files are renamed per AAR (two AARs may ship the same file name; losing one hides that library's top-level
 *     Kotlin functions from kotlinc). Classes present in two AARs are reported.
 *  2. runs aapt (v1, Debian) over src/main/res and every AAR's res/: BUILDDIR/android/resources.ap_ (compiled
 *     resources + binary manifest, what Robolectric loads), the app's R.java and R.txt (all final ids).
 *  3. writes an R class for every AAR package, holding the symbols listed in that AAR's R.txt with the final ids
 *     (library code reads e.g. androidx.core.R$id at run time; AARs do not ship R classes).
 *  4. merges the components (activity, service, receiver, provider) of the AAR manifests into the app manifest:
 *     BUILDDIR/android/AndroidManifest.xml.
 *  5. writes BUILDDIR/test-classes/com/android/tools/test_config.properties, the file through which Robolectric
 *     finds the merged manifest and the resource apk (what the Android Gradle plugin writes).
 *  6. links every file of src/main/java that tools/excluded-sources.txt does not name into BUILDDIR/included-sources,
 *     the source directory that both compilers read.
 *  7. compiles src/main/proto/*.proto with protoc (copied to BUILDDIR/kotlin-plugins/protoc.exe) for protobuf-lite.
 */
public class PrepareAndroid {
  /**
   * Attributes are looked up through getAttributeNS with this URI, so they match whatever prefix a
   * manifest binds to it.
   */
  static final String ANDROID = "http://schemas.android.com/apk/res/android";
  static final String TOOLS = "http://schemas.android.com/tools";
  /**
   * Only these children of a library's application element are copied; any other child, such as a
   * top-level meta-data, stays behind.
   */
  static final Set<String> COMPONENTS = Set.of("activity", "activity-alias", "service", "receiver", "provider");

  /**
   * Arguments are positional with no count check: fewer than four raise
   * ArrayIndexOutOfBoundsException; the android-all jar and the extra packages are optional.
   */
  public static void main(String[] args) throws Exception {
    long t0 = System.nanoTime();
    Path base = Paths.get(args[0]).toAbsolutePath();
    Path build = Paths.get(args[1]).toAbsolutePath();
    String aapt = args[2];
    Path framework = Paths.get(args[3]);
    Path androidAll = args.length > 4 ? Paths.get(args[4]) : null;
    String extraPackages = args.length > 5 ? args[5] : "";
    // Linking sources and compiling protos depend on nothing from the AARs, so they run first.
    int included = linkSources(base, build);
    compileProtos(base, build);
    List<Path> mainAars = unpack(build.resolve("aar-files/main"), build.resolve("aar/main"));
    List<Path> testAars = unpack(build.resolve("aar-files/test"), build.resolve("aar/test"));

    // aapt v1 (Android 10) and its framework-res.apk (API 29) do not understand all of today's AAR resources
    Set<String> fwAttrs = frameworkAttrs(aapt, framework);
    int sanitized = 0;
    // Sanitizing rewrites the unpacked values files in place, so it has to happen before aapt
    // reads those res directories.
    for (Path aar : mainAars) sanitized += sanitize(aar.resolve("res"), fwAttrs);
    for (Path aar : testAars) sanitized += sanitize(aar.resolve("res"), fwAttrs);
    // Without the android-all jar this map is empty, writeR rebuilds no styleable, and unlinked
    // android_ indexes are counted as missing.
    Map<String, Integer> newerAttrs = androidAll == null ? Map.of() : publicAttrs(androidAll);

    Map<String, String> owners = new HashMap<>();
    // With both calls, a class found again in a later AAR keeps its first owner in the report, but
    // the later copy overwrites the file in the same output directory, so on disk the last AAR in
    // sorted order wins.
    int dup = extract(mainAars, build.resolve("classes"), owners) + extract(testAars, build.resolve("test-classes"), owners);

    Path android = build.resolve("android");
    Path gen = build.resolve("generated-sources/aapt");
    // Wiping the directory drops R.java files of packages that are no longer among the AARs.
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(android);
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Document app = parse(manifest);
    // The package qualifies relative component names, replaces ${applicationId}, and marks which
    // AAR package needs no extra R class.
    String appPackage = app.getDocumentElement().getAttribute("package");

    // 4. merged manifest (also handed to aapt, so that the apk's binary manifest lists the library components)
    List<Path> allAars = new ArrayList<>(mainAars);
    allAars.addAll(testAars);
    // Merging changes the app document in place; write then serializes that merged tree.
    int merged = mergeManifests(app, appPackage, allAars);
    Path mergedManifest = android.resolve("AndroidManifest.xml");
    write(app, mergedManifest);

    // 2. aapt
    Path apk = android.resolve("resources.ap_");
    // -m with -J puts R.java under package directories in gen, --auto-add-overlay lets later -S
    // directories add resources that earlier ones lack, -I links android: references against the
    // framework apk, and --output-text-symbols writes the R.txt that step 3 reads.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", mergedManifest.toString(), "-I", framework.toString(), "-J", gen.toString(),
        "-F", apk.toString(), "--output-text-symbols", android.toString()));
    // aapt writes another R.java with the same ids for each package in this colon-separated list.
    if (!extraPackages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(extraPackages);
    }
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) {
      cmd.add("-S");
      cmd.add(appRes.toString());
    }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) {
      cmd.add("-A");
      cmd.add(assets.toString());
    }
    int resDirs = 0;
    for (Path aar : allAars) {
      Path res = aar.resolve("res");
      // A res directory that holds only empty subdirectories is not passed; resDirs counts only
      // the ones handed to aapt, for the summary.
      if (Files.isDirectory(res) && !isEmptyTree(res)) {
        cmd.add("-S");
        cmd.add(res.toString());
        resDirs++;
      }
    }
    // run throws when aapt exits non-zero, so no R class or properties are written from a failed
    // link.
    run(cmd);

    // 3. R classes for the AAR packages
    Map<String, String> ids = readSymbols(android.resolve("R.txt"));
    // TreeMap writes packages in name order; the LinkedHashSet unites the symbols of several AARs
    // that share one package without repeating any.
    Map<String, Set<String>> perPackage = new TreeMap<>();
    for (Path aar : allAars) {
      Path rtxt = aar.resolve("R.txt");
      Path man = aar.resolve("AndroidManifest.xml");
      // An AAR with no R.txt, no manifest, or an empty R.txt gets no R class.
      if (!Files.isRegularFile(rtxt) || !Files.isRegularFile(man) || Files.size(rtxt) == 0) continue;
      String pkg = parse(man).getDocumentElement().getAttribute("package");
      // The app's own R.java already comes from aapt in gen, so a second one there would overwrite
      // it.
      if (pkg.isEmpty() || pkg.equals(appPackage)) continue;
      perPackage.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).addAll(readSymbols(rtxt).keySet());
    }
    int missing = 0;
    for (Map.Entry<String, Set<String>> e : perPackage.entrySet()) {
      // missing adds up, over all packages, the symbols that had no final id.
      missing += writeR(gen, e.getKey(), e.getValue(), ids, newerAttrs);
    }

    // 5. Robolectric
    Path cfg = build.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    StringBuilder p = new StringBuilder();
    p.append("android_merged_manifest=").append(mergedManifest).append('\n');
    p.append("android_resource_apk=").append(apk).append('\n');
    p.append("android_custom_package=").append(appPackage).append('\n');
    // The assets line points at the app's own assets directory and is written only when that
    // directory exists.
    if (Files.isDirectory(assets)) p.append("android_merged_assets=").append(assets).append('\n');
    Files.writeString(cfg, p.toString());

    System.out.printf("[android] %d source files included%n", included);
    System.out.printf("[android] %d main + %d test AARs unzipped (%d duplicate classes), %d res dirs (%d values"
            + " elements rewritten for aapt v1), %d components merged, R for %s + %d library packages"
            + " (%d R.txt symbols without a resource, skipped), %.1fs%n",
        mainAars.size(), testAars.size(), dup, resDirs, sanitized, merged, appPackage, perPackage.size(), missing,
        (System.nanoTime() - t0) / 1e9);
  }

  // 6. ------------------------------------------------------------------------------------------
  /** links src/main/java, less the files that tools/excluded-sources.txt names, into BUILDDIR/included-sources */
  static int linkSources(Path base, Path build) throws IOException {
    Path src = base.resolve("src/main/java");
    Path out = build.resolve("included-sources");
    // Rebuilding the tree each run drops links to files that were removed or newly excluded.
    deleteTree(out);
    // Each list line is one path relative to src/main/java with forward slashes; matching is
    // exact, so naming a directory excludes none of its files. Blank lines and lines starting with
    // # are ignored.
    Set<String> excluded = new java.util.HashSet<>();
    Path list = base.resolve("tools/excluded-sources.txt");
    if (Files.isRegularFile(list)) {
      for (String l : Files.readAllLines(list)) {
        l = l.trim();
        if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
      }
    }
    int n = 0;
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(Files::isRegularFile).collect(Collectors.toList());
    }
    for (Path f : files) {
      // Backslashes become slashes so the same list entries also match on Windows paths.
      String rel = src.relativize(f).toString().replace('\\', '/');
      if (excluded.contains(rel)) continue;
      Path t = out.resolve(rel);
      Files.createDirectories(t.getParent());
      // A link, not a copy: edits to an existing source are seen without rerunning, while an added
      // file needs a rerun to appear.
      Files.createSymbolicLink(t, f);
      n++;
    }
    return n;
  }

  // 7. ------------------------------------------------------------------------------------------
  static void compileProtos(Path base, Path build) throws Exception {
    Path protoDir = base.resolve("src/main/proto");
    Path out = build.resolve("generated-sources/protobuf");
    // The output directory is wiped and recreated before the proto check, so a project with no
    // protos still ends with an empty one.
    deleteTree(out);
    Files.createDirectories(out);
    if (!Files.isDirectory(protoDir)) return;
    List<String> cmd = new ArrayList<>();
    Path protoc = build.resolve("kotlin-plugins/protoc.exe");
    // The copied binary may lack the execute bit; the result of setExecutable is not checked.
    protoc.toFile().setExecutable(true);
    cmd.add(protoc.toString());
    cmd.add("--proto_path=" + protoDir);
    // The lite: option makes protoc emit protobuf-lite Java classes.
    cmd.add("--java_out=lite:" + out);
    try (Stream<Path> s = Files.walk(protoDir)) {
      // Sorting keeps protoc's argument order stable; the walk is recursive, so protos in
      // subdirectories are compiled against the same proto path.
      s.filter(f -> f.toString().endsWith(".proto")).sorted().forEach(f -> cmd.add(f.toString()));
    }
    run(cmd);
  }

  /** unzips every FROM/NAME.aar into TO/NAME/ (without jni/ and lint.jar); returns the directories */
  static List<Path> unpack(Path from, Path to) throws IOException {
    // Wiping the target drops directories of AARs that are no longer dependencies.
    deleteTree(to);
    List<Path> out = new ArrayList<>();
    if (!Files.isDirectory(from)) return out;
    List<Path> files;
    try (Stream<Path> s = Files.list(from)) {
      // Sorting by file name fixes the order of the returned list, which in turn fixes jar
      // overwrite order, aapt's -S order and manifest merge order.
      files = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : files) {
      // The directory takes the file name without the suffix: foo.aar unpacks to TO/foo.
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = to.resolve(name);
      Files.createDirectories(dir);
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : java.util.Collections.list(zip.entries())) {
          String n = e.getName();
          // Entries whose names contain ".." are skipped so none is written outside dir; native
          // libraries and lint.jar are not needed on a JVM.
          if (e.isDirectory() || n.startsWith("jni/") || n.equals("lint.jar") || n.contains("..")) continue;
          Path t = dir.resolve(n);
          Files.createDirectories(t.getParent());
          try (InputStream in = zip.getInputStream(e)) {
            Files.copy(in, t, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
      out.add(dir);
    }
    return out;
  }

  // 1. ------------------------------------------------------------------------------------------
  static int extract(List<Path> aars, Path out, Map<String, String> owners) throws IOException {
    int dup = 0;
    for (Path aar : aars) {
      // The AAR directory name prefixes renamed Kotlin module files and names the AAR in duplicate
      // reports.
      String name = aar.getFileName().toString();
      List<Path> jars = new ArrayList<>();
      // classes.jar is read before the sorted libs jars, so a libs entry with the same path
      // overwrites it.
      if (Files.isRegularFile(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
      if (Files.isDirectory(aar.resolve("libs"))) {
        try (Stream<Path> s = Files.list(aar.resolve("libs"))) {
          s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
          for (ZipEntry e : java.util.Collections.list(zip.entries())) {
            String n = e.getName();
            // Each jar's own manifest, module descriptor and signature files would only overwrite
            // one another in a shared directory, so they are skipped.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) continue;
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
              // Example: AAR foo shipping META-INF/bar.kotlin_module writes
              // META-INF/foo__bar.kotlin_module; slashes in a nested path become underscores so
              // the file stays directly in META-INF.
              n = "META-INF/" + name + "__" + n.substring("META-INF/".length()).replace('/', '_');
            }
            if (n.endsWith(".class")) {
              // The same class in two jars of one AAR is not a duplicate; only a different AAR
              // name counts.
              String prev = owners.putIfAbsent(n, name);
              if (prev != null && !prev.equals(name)) {
                // Only the first 20 duplicates are printed, while dup keeps counting for the
                // summary.
                if (dup++ < 20) System.out.println("[android] duplicate class " + n + " in " + prev + " and " + name);
              }
            }
            Path target = out.resolve(n);
            Files.createDirectories(target.getParent());
            try (InputStream in = zip.getInputStream(e)) {
              Files.copy(in, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
      }
    }
    return dup;
  }

  // 2. ------------------------------------------------------------------------------------------
  static void run(List<String> cmd) throws IOException, InterruptedException {
    // Error output is merged into standard output and read to the end before waitFor, so the child
    // cannot stall on a full pipe; the output is shown only on failure.
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    StringBuilder log = new StringBuilder();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) log.append(l).append('\n');
    }
    int rc = pr.waitFor();
    if (rc != 0) {
      System.out.println(log);
      throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
    }
  }

  /** R.txt: "int TYPE NAME VALUE" and "int[] styleable NAME { V, ... }" -> "int TYPE NAME" -> VALUE */
  static Map<String, String> readSymbols(Path rtxt) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      // At most four fields, so the value of a styleable array keeps its spaces: "int[] styleable
      // Foo { 0x7f010001, 0x7f010002 }" maps key "int[] styleable Foo" to "{ 0x7f010001,
      // 0x7f010002 }". Shorter lines are skipped.
      String[] f = line.trim().split(" ", 4);
      if (f.length < 4) continue;
      m.put(f[0] + " " + f[1] + " " + f[2], f[3]);
    }
    return m;
  }

  // 3. ------------------------------------------------------------------------------------------
  static int writeR(Path gen, String pkg, Set<String> symbols, Map<String, String> ids, Map<String, Integer> newer)
      throws IOException {
    // TreeMap orders the nested R classes by type name.
    Map<String, List<String>> byType = new TreeMap<>();
    int missing = 0;
    // styleables of this library whose android:X attributes aapt could not link (newer than API 29): rebuild the
    // array with the attribute's public id (from android-all's android.R$attr) and renumber the indexes
    Map<String, List<String>> fixedArrays = new HashMap<>();
    Map<String, Integer> fixedIndex = new HashMap<>();
    // First pass: only styleables whose array has a final id can be rebuilt; the results go to
    // fixedArrays and fixedIndex.
    for (String s : symbols) {
      String[] f = s.split(" ");
      if (!f[0].equals("int[]") || !f[1].equals("styleable")) continue;
      String arr = ids.get(s);
      if (arr == null) continue;
      List<String> extra = new ArrayList<>();
      for (String t : symbols) {
        String[] g = t.split(" ");
        // An index entry like Foo_android_bar without a final id is an attribute that aapt did not
        // link; it is added back only when android-all defines it.
        if (g[0].equals("int") && g[1].equals("styleable") && g[2].startsWith(f[2] + "_android_") && !ids.containsKey(t)) {
          String attr = g[2].substring(f[2].length() + "_android_".length());
          if (newer.containsKey(attr)) extra.add(attr);
        }
      }
      if (extra.isEmpty()) continue;
      List<Long> old = parseArray(arr);
      List<Long> all = new ArrayList<>(old);
      for (String a : extra) all.add((long) newer.get(a));
      // Sorted ascending as aapt orders styleable arrays by attribute id, so indexes must be
      // recomputed: old [0x01010000, 0x7f040001] plus 0x01010500 gives [0x01010000, 0x01010500,
      // 0x7f040001], and an entry that read index 1 (0x7f040001) now reads 2.
      all.sort(null);
      fixedArrays.put(f[2], List.of(toArray(all)));
      for (String t : symbols) {
        String[] g = t.split(" ");
        if (!g[0].equals("int") || !g[1].equals("styleable") || !g[2].startsWith(f[2] + "_")) continue;
        String attrName = g[2].substring(f[2].length() + 1);
        String v = ids.get(t);
        long attrId;
        if (v != null) {
          int i = Integer.decode(v);
          // An index outside the old array gets no new value and keeps its id from R.txt.
          if (i < 0 || i >= old.size()) continue;
          attrId = old.get(i);
        } else if (attrName.startsWith("android_") && newer.containsKey(attrName.substring(8))) {
          attrId = newer.get(attrName.substring(8));
        } else {
          continue;
        }
        // indexOf gives the position in the sorted array, the first one if an id occurs twice.
        fixedIndex.put(g[2], all.indexOf(attrId));
      }
    }
    for (String s : symbols) {
      String[] f = s.split(" ");
      String v = ids.get(s);
      // Second pass: rebuilt arrays and indexes take the place of the values from R.txt.
      if (f[1].equals("styleable") && f[0].equals("int[]") && fixedArrays.containsKey(f[2])) {
        v = fixedArrays.get(f[2]).get(0);
      } else if (f[1].equals("styleable") && f[0].equals("int") && fixedIndex.containsKey(f[2])) {
        v = String.valueOf(fixedIndex.get(f[2]));
      }
      if (v == null) { // e.g. an old AAR's R.txt naming a resource its dependency no longer has
        missing++;
        if (Boolean.getBoolean("android.verbose")) System.out.println("[android] " + pkg + ": no id for " + s);
        continue;
      }
      // Fields are static but not final, so code compiled against them reads the value at run time
      // instead of inlining it.
      byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add("    public static " + f[0] + " " + f[2] + " = " + v + ";");
    }
    StringBuilder b = new StringBuilder("/* generated by tools/PrepareAndroid.java */\npackage ").append(pkg)
        .append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, List<String>> e : byType.entrySet()) {
      b.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey())
          .append("() {}\n");
      for (String l : e.getValue()) b.append(l).append('\n');
      b.append("  }\n");
    }
    b.append("}\n");
    // The package becomes a path: androidx.core gives androidx/core/R.java under gen.
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, b.toString());
    return missing;
  }

  static List<Long> parseArray(String v) {
    List<Long> out = new ArrayList<>();
    // Braces and whitespace are stripped before splitting, so "{ }" yields an empty list;
    // Long.decode reads the 0x hex form.
    for (String x : v.replaceAll("[{}\\s]", "").split(",")) if (!x.isEmpty()) out.add(Long.decode(x));
    return out;
  }

  static String toArray(List<Long> ids) {
    // Each id is padded to eight hex digits: [0x1010000] becomes "{ 0x01010000 }", the same form
    // R.txt uses.
    return ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ", "{ ", " }"));
  }

  /** public attribute ids of the newer framework (android.R$attr in org.robolectric:android-all) */
  static Map<String, Integer> publicAttrs(Path androidAll) throws Exception {
    Map<String, Integer> m = new HashMap<>();
    // With a null parent only the android-all jar is searched, and forName with initialize false
    // reads the fields without running the class's static initializer.
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
      for (java.lang.reflect.Field f : Class.forName("android.R$attr", false, cl).getFields()) {
        if (f.getType() == int.class) m.put(f.getName(), f.getInt(null));
      }
    }
    return m;
  }

  /** names of the android:attr resources that the framework apk given to aapt -I defines */
  static Set<String> frameworkAttrs(String aapt, Path framework) throws Exception {
    // Each output line adds at most its first android:attr match.
    Process pr = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Set<String> attrs = new java.util.HashSet<>();
    java.util.regex.Pattern p = java.util.regex.Pattern.compile("android:attr/([A-Za-z0-9_]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) {
        java.util.regex.Matcher m = p.matcher(l);
        if (m.find()) attrs.add(m.group(1));
      }
    }
    // An empty set would make sanitize drop every android: attribute and item, so a failed or
    // empty dump stops the build.
    if (pr.waitFor() != 0 || attrs.isEmpty()) throw new IllegalStateException("aapt dump resources " + framework);
    return attrs;
  }

  /**
   * Rewrites res/values*&#47;*.xml of an AAR for aapt v1: {@code <id name=x/>} (aapt2 shorthand) becomes
   * {@code <item type="id" name="x"/>}; aapt2-only elements (macro, overlayable, staging-public-group) go;
   * android:X attributes and style items that the API 29 framework lacks (android:lStar, ...) go.
   */
  static int sanitize(Path res, Set<String> fwAttrs) throws Exception {
    if (!Files.isDirectory(res)) return 0;
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      // Only XML files whose parent directory starts with "values" are read, e.g. values,
      // values-v21, values-night.
      files = s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml"))
          .collect(Collectors.toList());
    }
    int changed = 0;
    for (Path f : files) {
      Document d = parse(f);
      int c = sanitize(d, d.getDocumentElement(), fwAttrs);
      // A file is rewritten only when something changed, so untouched files keep their formatting.
      if (c > 0) {
        write(d, f);
        changed += c;
      }
    }
    return changed;
  }

  static int sanitize(Document d, Element parent, Set<String> fwAttrs) {
    int c = 0;
    // Children are collected first because replacing or removing a node while walking its siblings
    // would break the walk.
    List<Element> kids = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) kids.add((Element) n);
    for (Element e : kids) {
      String tag = e.getTagName(), name = e.getAttribute("name");
      // Only an id directly under the root resources element is turned into an item.
      if (tag.equals("id") && parent == d.getDocumentElement()) {
        Element item = d.createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", name);
        parent.replaceChild(item, e);
        c++;
      } else if (Set.of("macro", "overlayable", "staging-public-group", "staging-public-group-final").contains(tag)) {
        parent.removeChild(e);
        c++;
      } else if ((tag.equals("attr") || tag.equals("item")) && name.startsWith("android:")
          && !fwAttrs.contains(name.substring(8))) {
        parent.removeChild(e);
        c++;
      } else {
        // Any element kept unchanged is searched recursively, and its count is added.
        c += sanitize(d, e, fwAttrs);
      }
    }
    return c;
  }

  // 4. ------------------------------------------------------------------------------------------
  static int mergeManifests(Document app, String appPackage, List<Path> aars) throws Exception {
    // first searches all descendants, so it takes the first application element in document order.
    Element application = first(app.getDocumentElement(), "application");
    if (application == null) {
      application = app.createElement("application");
      app.getDocumentElement().appendChild(application);
    }
    int merged = 0;
    for (Path aar : aars) {
      Path man = aar.resolve("AndroidManifest.xml");
      if (!Files.isRegularFile(man)) continue;
      Document lib = parse(man);
      String libPackage = lib.getDocumentElement().getAttribute("package");
      Element libApp = first(lib.getDocumentElement(), "application");
      if (libApp == null) continue;
      for (Node n = libApp.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (!(n instanceof Element) || !COMPONENTS.contains(((Element) n).getTagName())) continue;
        // The node is imported into the app document before any change, so the library document
        // stays untouched.
        Element c = (Element) app.importNode(n, true);
        // A library component marked tools:node="remove" is not copied at all.
        if ("remove".equals(c.getAttributeNS(TOOLS, "node"))) continue;
        String cls = qualify(c.getAttributeNS(ANDROID, "name"), libPackage);
        // The name is written back fully qualified against the library package, since it now lives
        // under the app's package.
        c.setAttributeNS(ANDROID, "android:name", cls);
        replacePlaceholders(c, appPackage);
        Element existing = null;
        // Existing components match on tag and qualified name; the app's relative names are
        // qualified with the app package first.
        for (Node m = application.getFirstChild(); m != null; m = m.getNextSibling()) {
          if (m instanceof Element && ((Element) m).getTagName().equals(c.getTagName())
              && qualify(((Element) m).getAttributeNS(ANDROID, "name"), appPackage).equals(cls)) {
            existing = (Element) m;
          }
        }
        if (existing == null) {
          application.appendChild(c);
          merged++;
        } else { // same component from two libraries (androidx.startup's provider): merge its <meta-data>
          // Children of the incoming component are compared by android:name only; one is appended
          // when no child of the existing element has that name, so of several nameless children
          // only the first is kept.
          for (Node m = c.getFirstChild(); m != null; m = m.getNextSibling()) {
            if (!(m instanceof Element)) continue;
            String mn = ((Element) m).getAttributeNS(ANDROID, "name");
            boolean have = false;
            for (Node o = existing.getFirstChild(); o != null; o = o.getNextSibling()) {
              have |= o instanceof Element && ((Element) o).getAttributeNS(ANDROID, "name").equals(mn);
            }
            if (!have) existing.appendChild(m.cloneNode(true));
          }
        }
      }
    }
    // tools:node="remove" in the app manifest (e.g. on androidx.startup meta-data): drop the element itself too
    List<Element> removed = new ArrayList<>();
    // The NodeList is live, so matches are collected first and removed afterwards; removing while
    // iterating would shift its indexes.
    NodeList all = app.getElementsByTagName("*");
    for (int i = 0; i < all.getLength(); i++) {
      Element e = (Element) all.item(i);
      if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) removed.add(e);
    }
    // Removing an element also removes everything beneath it.
    for (Element e : removed) e.getParentNode().removeChild(e);
    return merged;
  }

  /**
   * With pkg a.b: ".Foo" gives a.b.Foo, "Foo" gives a.b.Foo, and "x.Foo" stays as it is.
   */
  static String qualify(String name, String pkg) {
    if (name.startsWith(".")) return pkg + name;
    if (!name.contains(".")) return pkg + "." + name;
    return name;
  }

  static void replacePlaceholders(Element e, String appPackage) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Node a = attrs.item(i);
      // Only attribute values are rewritten; text content keeps any placeholder.
      if (a.getNodeValue().contains("${applicationId}")) {
        a.setNodeValue(a.getNodeValue().replace("${applicationId}", appPackage));
      }
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) replacePlaceholders((Element) n, appPackage);
    }
  }

  // helpers -------------------------------------------------------------------------------------
  static Element first(Element parent, String tag) {
    NodeList l = parent.getElementsByTagName(tag);
    return l.getLength() == 0 ? null : (Element) l.item(0);
  }

  static Document parse(Path f) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for getAttributeNS with the ANDROID and TOOLS URIs to find
    // anything.
    dbf.setNamespaceAware(true);
    return dbf.newDocumentBuilder().parse(f.toFile());
  }

  static void write(Document d, Path f) throws Exception {
    // Blank text is removed first so the indenting transformer does not stack new indentation on
    // the old whitespace.
    stripBlank(d.getDocumentElement());
    var t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    try (OutputStream out = Files.newOutputStream(f)) {
      t.transform(new DOMSource(d), new StreamResult(out));
    }
  }

  static void stripBlank(Node n) {
    for (Node c = n.getFirstChild(); c != null; ) {
      // The next sibling is saved before a possible removal, since a removed node no longer links
      // to its siblings.
      Node next = c.getNextSibling();
      if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().trim().isEmpty()) n.removeChild(c);
      else stripBlank(c);
      c = next;
    }
  }

  static boolean isEmptyTree(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      // A tree holding only directories counts as empty.
      return s.noneMatch(Files::isRegularFile);
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      // Reverse order lists children before their parent, so each directory is empty when deleted;
      // walk does not follow links, so deleting the linked sources removes the links, not the
      // files they point to.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
