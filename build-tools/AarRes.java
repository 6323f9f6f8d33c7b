/*
 * Turns downloaded Android library archives into inputs for a JVM test build: class files and
 * Kotlin module metadata, rewritten resource folders, a merged manifest, a linked resource apk
 * with the app's R.java, and per-library R classes. main parses key=value options into the static
 * opt map and runs the steps in a fixed order. frameworkAttrs must be filled before fixRes,
 * because fixValues and fixXmlFile keep only attributes listed there. fixValues records aliases
 * that addAliases writes into the app R, and libraryRs then rewrites that R so library R classes
 * can extend it. Every step appends notes to warnings, which are printed at the end.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) with the JDK's single-file source
 * launcher: java build-tools/AarRes.java key=value ...   It only needs the JDK and Debian's aapt.
 *
 * 1. unzips every AAR that maven-dependency-plugin copied to aarFiles/ into aarDir/NAME/ and its
 *    classes.jar + libs/*.jar into classesDir (target/classes: compile and test class path), keeping
 *    META-INF/*.kotlin_module (kotlinc needs them to see top-level/extension functions);
 * 2. copies each AAR's res/ to outRes/NAME/res, rewriting what aapt v1 with framework API 29 rejects:
 *    aapt2-only syntax (<id>, <macro>, format on android: attrs in styleables, 30% dimens, forward @id/x),
 *    folders qualified -v30 and up, and framework attributes newer than API 29 (android:lStar);
 * 3. merges the AAR manifests' components into the app manifest (Robolectric reads the one in the apk);
 * 4. aapt2 (also Debian's aapt package; aapt1 wants attr as type 0x01, the app's ids have anim there):
 *    compile each AAR res and then the app res, link them as overlays in that order with the merged
 *    manifest, -A assets, -I framework-res.apk, --java R.java of the app package, -o the resource apk;
 * 5. R for each library package whose classes read pkg.R$...: nested classes that extend the app's
 *    (instead of aapt --extra-packages, which copies the whole 2.6 MB R.java per package), plus
 *    aliases for dropped styleable fields (ColorStateListItem_android_lStar = ColorStateListItem_lStar);
 * 6. writes testConfig (com/android/tools/test_config.properties) for Robolectric.
 */
public class AarRes {
  /**
   * Filled once in main from the arguments; later steps read keys such as outRes, res, assets and
   * verbose from it, and a missing required path key gives a null that Paths.get rejects with an
   * exception.
   */
  static Map<String, String> opt = new HashMap<>();
  /**
   * Attribute names without the android: prefix, as parsed from the aapt dump; while the set is
   * empty, fixValues and fixXmlFile would drop every android: attribute they meet.
   */
  static Set<String> frameworkAttrs = new HashSet<>();
  /**
   * Highest -vNN folder qualifier that fixRes keeps; it also appears in warning text, where maxApi
   * + 1 names the first skipped level.
   */
  static int maxApi;
  /**
   * Notes from all steps, printed with an [aar-res] prefix after a successful link; adding one
   * never fails the build.
   */
  static List<String> warnings = new ArrayList<>();
  // styleable field aliases to add to every generated R: "Styleable_android_x" -> "Styleable_x"
  static Map<String, String> aliases = new TreeMap<>();

  public static void main(String[] args) throws Exception {
    // Splits each argument at its first '=', so a value may itself contain '=': "key=a=b" stores
    // key -> "a=b"; an argument without '=' makes indexOf return -1 and substring throws.
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path aarDir = Paths.get(opt.get("aarDir"));
    Path outRes = Paths.get(opt.get("outRes"));
    Path gen = Paths.get(opt.get("gen"));
    Path apk = Paths.get(opt.get("apk"));
    Path manifest = Paths.get(opt.get("manifest"));
    String aapt = opt.getOrDefault("aapt", "aapt");
    String framework = opt.get("framework");
    // Defaults to 29 when no maxApi option is given.
    maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));
    long t0 = System.currentTimeMillis();

    unpackAars(Paths.get(opt.get("aarFiles")), aarDir, Paths.get(opt.get("classesDir")));
    long t1 = System.currentTimeMillis();
    // Runs after unpacking and before any fixRes call, since fixRes reads the set.
    frameworkAttrs = readFrameworkAttrs(aapt, framework);
    // Outputs of an earlier run are removed so resources of a dropped library or renamed file
    // cannot linger in outRes or gen.
    deleteTree(outRes); deleteTree(gen); Files.createDirectories(gen);

    List<Path> aars;
    // Sorted by directory name so library overlays are compiled and linked in the same order on
    // every run.
    try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    List<String> resDirs = new ArrayList<>();
    LinkedHashSet<String> extraPackages = new LinkedHashSet<>();
    String appPackage = manifestPackage(manifest);
    for (Path aar : aars) {
      Path res = aar.resolve("res");
      // A res folder with no regular file anywhere below it is skipped; the fixed copy is linked
      // only if some file survived fixRes, since whole -vNN folders can be dropped.
      if (Files.isDirectory(res) && hasFiles(res)) {
        Path dst = outRes.resolve(aar.getFileName()).resolve("res");
        fixRes(res, dst, aar.getFileName().toString());
        if (hasFiles(dst)) resDirs.add(dst.toString());
      }
      Path mf = aar.resolve("AndroidManifest.xml");
      if (Files.exists(mf)) {
        String pkg = manifestPackage(mf);
        // A library gets its own R only if its package differs from the app's and its bytecode
        // mentions that package's nested R classes; the LinkedHashSet keeps first-seen order and
        // ignores repeats.
        if (pkg != null && !pkg.equals(appPackage) && readsOwnR(aar, pkg)) extraPackages.add(pkg);
      }
    }
    // Extra packages may be separated by ':' or ',' and are trimmed; blanks are ignored, e.g.
    // "a.b:,c.d" adds a.b and c.d.
    for (String extra : opt.getOrDefault("extraPackages", "").split("[:,]")) if (!extra.isBlank()) extraPackages.add(extra.trim());

    // Robolectric's PackageManager reads the manifest compiled into the resource apk: link the merged one
    Path merged = Paths.get(opt.get("mergedManifest"));
    mergeManifests(manifest, aars, merged, appPackage);
    // aapt2 (Debian's aapt package): the app's numeric ids put anim at type 0x01 and attr at 0x04, which aapt1
    // refuses ("First type is not attr!"). Each res dir is compiled to flat files, then linked: the libraries
    // as overlays in order, the app's res last, so that the app wins and declare-styleables merge.
    String aapt2 = opt.getOrDefault("aapt2", "aapt2");
    Path flat = Paths.get(opt.get("outRes")).resolve("flat");
    Files.createDirectories(flat);
    List<String> overlays = new ArrayList<>(resDirs);
    // App res dirs are appended after the libraries so they are the last overlays; a listed path
    // that is not a directory is skipped without a message.
    for (String appRes : opt.getOrDefault("res", "").split(",")) if (!appRes.isBlank() && Files.isDirectory(Paths.get(appRes))) overlays.add(appRes);
    // --warn-manifest-validation: this aapt2 (Android 10) predates <queries> (API 30) and would reject it.
    List<String> cmd = new ArrayList<>(List.of(aapt2, "link", "--auto-add-overlay", "--warn-manifest-validation", "--manifest", merged.toString(), "-I", framework));
    List<String> lines = new ArrayList<>();
    int rc = 0;
    // The loop stops after the first failed compile; rc then stays nonzero, so the link below is
    // skipped and the failing compile command is printed with aapt2's output.
    for (int i = 0; i < overlays.size() && rc == 0; i++) {
      // Zips are named by overlay index, 0.zip, 1.zip and so on, so the -R arguments keep the
      // overlay order.
      Path zip = flat.resolve(i + ".zip");
      List<String> compile = List.of(aapt2, "compile", "--dir", overlays.get(i), "-o", zip.toString());
      rc = run(compile, lines);
      if (rc != 0) lines.add(String.join(" ", compile));
      cmd.addAll(List.of("-R", zip.toString()));
    }
    String assets = opt.get("assets");
    if (assets != null && Files.isDirectory(Paths.get(assets))) cmd.addAll(List.of("-A", assets));
    // one R.java for the app package; libraryRs() below writes each library R as subclasses of it
    cmd.addAll(List.of("--java", gen.toString(), "-o", apk.toString()));
    Files.createDirectories(apk.toAbsolutePath().getParent());
    // The full link command is saved even when the link is not run, so a failure can be repeated
    // by hand.
    Files.writeString(Paths.get(opt.get("outRes")).resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    if (rc == 0) rc = run(cmd, lines);
    // Notes about generated android:id entries and blank lines are removed before any output is
    // printed, on failure or with verbose.
    lines.removeIf(l -> l.contains("generated id 'android:id/") || l.isBlank());
    if (rc != 0) {
      lines.forEach(System.err::println);
      System.err.println("aapt2 failed (" + rc + "); link command in " + outRes.resolve("aapt-command.txt"));
      // Exiting with status 1 makes the calling build step fail instead of going on without a
      // resource apk.
      System.exit(1);
    }
    if (opt.containsKey("verbose")) lines.forEach(System.out::println);

    // aapt2 writes R.java under the app package's path, e.g. package a.b gives gen/a/b/R.java.
    Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
    // Aliases go into the app R first, so every library R class inherits them through extends.
    addAliases(appR);
    libraryRs(appR, appPackage, extraPackages, gen);
    Path testConfig = Paths.get(opt.get("testConfig"));
    Files.createDirectories(testConfig.getParent());
    // Paths are stored absolute so the test run can read them from any working directory.
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", merged.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPackage);
    try (Writer w = Files.newBufferedWriter(testConfig)) { props.store(w, "written by build-tools/AarRes.java"); }
    for (String w : warnings) System.out.println("[aar-res] " + w);
    System.out.println("[aar-res] " + resDirs.size() + " AAR res dirs, " + extraPackages.size()
        + " R packages; unpack " + (t1 - t0) + " ms, resources " + (System.currentTimeMillis() - t1) + " ms");
  }

  // ---------------------------------------------------------------- AAR unpacking
  /** unzip each *.aar to aarDir/NAME/ (when new or changed) and its classes.jar + libs/*.jar into classesDir */
  static void unpackAars(Path aarFiles, Path aarDir, Path classesDir) throws IOException {
    Files.createDirectories(aarDir);
    Files.createDirectories(classesDir);
    List<Path> files;
    // Only files ending in .aar are taken, sorted so the unpacking order, and so which copy of a
    // clashing class file is written last, stays the same between runs.
    try (Stream<Path> s = Files.list(aarFiles)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    Set<String> names = new HashSet<>();
    for (Path aar : files) {
      // e.g. foo-1.0.aar gives the name foo-1.0, used for its folder, its marker and renamed
      // module files.
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      names.add(name);
      Path dir = aarDir.resolve(name);
      Path stamp = dir.resolve(".unpacked");
      // An archive is skipped when its stamp is not older than the archive and its marker in
      // classesDir still exists; the marker check catches a cleaned classes dir while aarDir
      // survived.
      if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0
          && Files.exists(classesDir.resolve(".aar-" + name))) continue;
      // Deleting first removes files that a newer archive no longer contains.
      deleteTree(dir);
      unzip(aar, dir, n -> true);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
      for (Path jar : jars) {
        // Only class files go to classesDir, excluding anything under META-INF and
        // module-info.class; metaInf then copies the META-INF entries that are wanted.
        unzip(jar, classesDir, n -> n.endsWith(".class") && !n.startsWith("META-INF/") && !n.equals("module-info.class"));
        metaInf(jar, classesDir, name);
      }
      // Stamps are written only after every copy succeeded, so an interrupted unpack is redone on
      // the next run.
      Files.writeString(stamp, "");
      Files.writeString(classesDir.resolve(".aar-" + name), "");
    }
    // an AAR dropped from the pom leaves target/aar/NAME behind: remove it so its res is not linked
    try (Stream<Path> s = Files.list(aarDir)) {
      // names holds every current archive, including those skipped as up to date, so only entries
      // with no matching .aar are removed.
      for (Path d : s.collect(Collectors.toList())) if (!names.contains(d.getFileName().toString())) {
        warnings.add("removed stale " + d + " (run mvn clean to drop its classes too)");
        deleteTree(d);
      }
    }
  }

  /**
   * META-INF/*.kotlin_module files are how kotlinc finds top-level functions (extension functions such as
   * androidx.sqlite.execSQL or core-ktx's View.isVisible): keep them, renamed on a clash. META-INF/services/* are
   * appended, since several AARs may register the same service.
   */
  static void metaInf(Path jar, Path classesDir, String aarName) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      ZipEntry e;
      while ((e = z.getNextEntry()) != null) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        // "META-INF/" is 9 characters, so indexOf('/', 9) < 0 keeps only files directly in
        // META-INF: META-INF/a.kotlin_module matches, META-INF/x/a.kotlin_module does not.
        if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module") && n.indexOf('/', 9) < 0) {
          Path out = classesDir.resolve(n);
          // On a clash the AAR name goes before the extension, e.g. core.kotlin_module from
          // lib-1.0 becomes core-lib-1.0.kotlin_module.
          if (Files.exists(out)) out = classesDir.resolve(n.replace(".kotlin_module", "-" + aarName + ".kotlin_module"));
          Files.createDirectories(out.getParent());
          Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        } else if (n.startsWith("META-INF/services/") && n.length() > 18) {
          Path out = classesDir.resolve(n);
          Files.createDirectories(out.getParent());
          byte[] b = z.readAllBytes();
          // A newline is added after each file's content so the last entry of one jar and the
          // first of the next do not join on one line.
          Files.write(out, (new String(b, StandardCharsets.UTF_8) + "\n").getBytes(StandardCharsets.UTF_8),
              StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
      }
    }
  }

  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> want) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = z.getNextEntry()) != null) {
        if (e.isDirectory() || !want.test(e.getName())) continue;
        // normalize plus startsWith rejects entry names such as ../x that would resolve outside
        // dest.
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(out.getParent());
        Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---------------------------------------------------------------- resource fixes
  static final Pattern V_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");

  static void fixRes(Path src, Path dst, String lib) throws IOException {
    // macros (aapt2, API 31+): collect per library, expand usages, drop definitions
    Map<String, String> macros = new HashMap<>();
    // DOTALL lets a macro body span lines, and the lazy body ends each definition at its own
    // closing tag.
    Pattern macroDef = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    // Macros are gathered from all values folders of the library before any file is rewritten, so
    // a layout can use a macro defined in another file.
    for (Path f : files) if (isValues(src, f)) {
      Matcher m = macroDef.matcher(read(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    int dropped = 0;
    Set<String> droppedNames = new TreeSet<>(), keptNames = new HashSet<>();
    for (Path f : files) {
      Path rel = src.relativize(f);
      // The first path element is the resource folder, e.g. values-night-v31 or drawable.
      String dir = rel.getName(0).toString();
      Matcher vq = V_QUALIFIER.matcher(dir);
      // The number must be followed by '-' or the end: with maxApi 29, layout-v31 and
      // values-v30-land are dropped while values-v29 is kept.
      boolean tooNew = vq.find() && Integer.parseInt(vq.group(1)) > maxApi;
      // type is the part before the first '-', e.g. drawable-hdpi-v21 gives drawable.
      String type = dir.split("-")[0];
      // Everything from the first dot is cut, so a.9.png gives a.
      String name = rel.getFileName().toString().replaceFirst("\\..*$", "");
      // values files are not tracked by name, since their file name is not a resource name.
      if (tooNew) { dropped++; if (!type.equals("values")) droppedNames.add(type + "/" + name); continue; }
      if (!type.equals("values")) keptNames.add(type + "/" + name);
      Path out = dst.resolve(rel);
      Files.createDirectories(out.getParent());
      // Non-XML files such as images are copied untouched.
      if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
      String t = read(f);
      String orig = t;
      if (!macros.isEmpty()) t = expandMacros(t, macros);
      if (type.equals("values")) t = fixValues(t, lib);
      else t = fixXmlFile(t);
      // Unchanged files are copied byte for byte instead of being written back from the decoded
      // string.
      if (t.equals(orig)) Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
      else Files.writeString(out, t);
    }
    // Resources that also exist in a kept folder are not reported; only those found solely in
    // dropped folders remain in the warning.
    droppedNames.removeAll(keptNames);
    if (dropped > 0) warnings.add(lib + ": skipped " + dropped + " files in -v" + (maxApi + 1) + "+ folders"
        + (droppedNames.isEmpty() ? "" : "; " + droppedNames.size() + " resources exist only there, e.g. " + droppedNames.iterator().next()));
  }

  static boolean isValues(Path root, Path f) { return root.relativize(f).getName(0).toString().startsWith("values"); }

  static String expandMacros(String t, Map<String, String> macros) {
    // Definitions are removed, with the whitespace before them, from every XML file of the
    // library, not only from values files.
    t = t.replaceAll("(?s)\\s*<macro name=\"[^\"]+\">.*?</macro>", "");
    // Up to four rounds, so a macro whose value uses another macro is expanded through up to four
    // levels; an unknown name is put back unchanged, which keeps the loop going until the fourth
    // round.
    for (int round = 0; round < 4 && t.contains("@macro/"); round++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
      StringBuilder sb = new StringBuilder();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
      m.appendTail(sb);
      t = sb.toString();
    }
    return t;
  }

  static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable name=\"([^\"]+)\"\\s*>(.*?)</declare-styleable>");
  /**
   * Accepts format before or after name and only self-closing entries; an android: attr with child
   * elements is left as it is.
   */
  static final Pattern ANDROID_ATTR_IN_STYLEABLE = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:([A-Za-z0-9_]+)\"(?:\\s+format=\"[^\"]*\")?\\s*/>");

  static String fixValues(String t, String lib) {
    // <id name="x"/> is aapt2-only shorthand
    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
    // <dimen>30%</dimen>: aapt1 needs an explicit fraction format
    t = t.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%p?)</dimen>", "<item format=\"fraction\" name=\"$1\" type=\"dimen\">$2</item>");
    // <overlayable> blocks are aapt2-only
    t = t.replaceAll("(?s)\\s*<overlayable\\b.*?</overlayable>", "");
    // declare-styleable: android:attr entries must not carry a format (aapt1 reads that as a redefinition),
    // and framework attributes newer than -I framework-res.apk (e.g. android:lStar, API 31) are dropped
    Matcher sm = STYLEABLE.matcher(t);
    StringBuilder sb = new StringBuilder();
    while (sm.find()) {
      String styleable = sm.group(1), body = sm.group(2);
      Matcher am = ANDROID_ATTR_IN_STYLEABLE.matcher(body);
      StringBuilder b2 = new StringBuilder();
      while (am.find()) {
        String attr = am.group(1);
        String repl;
        // A known attribute is rewritten with no format, whatever format it carried before.
        if (frameworkAttrs.contains(attr)) repl = "<attr name=\"android:" + attr + "\"/>";
        else {
          repl = "";
          // Dots in the styleable name become underscores, matching how R field names are formed.
          String field = styleable.replace('.', '_') + "_android_" + attr;
          // An alias is made only if the same styleable also declares a plain attr of that name:
          // styleable S with android:x dropped and its own attr x gives S_android_x = S_x.
          if (Pattern.compile("<attr[^>]*name=\"" + attr + "\"").matcher(body).find()) {
            aliases.put(field, styleable.replace('.', '_') + "_" + attr);
          }
          warnings.add(lib + ": dropped android:" + attr + " (not in framework API " + maxApi + ") from styleable "
              + styleable + (aliases.containsKey(field) ? "; R alias " + field + " = " + aliases.get(field) : "; no alias"));
        }
        am.appendReplacement(b2, Matcher.quoteReplacement(repl));
      }
      am.appendTail(b2);
      sm.appendReplacement(sb, Matcher.quoteReplacement("<declare-styleable name=\"" + styleable + "\">" + b2 + "</declare-styleable>"));
    }
    sm.appendTail(sb);
    t = sb.toString();
    // style items that set framework attributes newer than API maxApi
    Matcher im = Pattern.compile("(?s)\\s*<item name=\"android:([A-Za-z0-9_]+)\"\\s*>.*?</item>").matcher(t);
    sb = new StringBuilder();
    while (im.find()) {
      boolean keep = frameworkAttrs.contains(im.group(1));
      if (!keep) warnings.add(lib + ": dropped style item android:" + im.group(1));
      // A dropped item takes its leading whitespace with it, since the pattern starts with \s*.
      im.appendReplacement(sb, keep ? Matcher.quoteReplacement(im.group(0)) : "");
    }
    im.appendTail(sb);
    return sb.toString();
  }

  static String fixXmlFile(String t) {
    // aapt1 cannot resolve a forward @id/x reference to an id created later by @+id/x
    t = t.replace("\"@id/", "\"@+id/");
    // XML attributes android:x that framework API maxApi does not know (e.g. android:lStar in color selectors)
    Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(t);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group(0)) : "");
    m.appendTail(sb);
    return sb.toString();
  }

  // ---------------------------------------------------------------- R handling
  /** true when some class of this AAR references pkg.R or pkg.R$xxx (so it needs a generated R for pkg) */
  static boolean readsOwnR(Path aar, String pkg) throws IOException {
    // Searches raw class bytes for the internal name of the nested R classes, e.g. package a.b
    // gives a/b/R$, which appears in the constant pool of any class using them.
    byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
    if (Files.isDirectory(aar.resolve("libs"))) try (Stream<Path> s = Files.list(aar.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
    for (Path jar : jars) {
      try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
        ZipEntry e;
        while ((e = z.getNextEntry()) != null) {
          if (!e.getName().endsWith(".class")) continue;
          // Returns at the first hit, so later entries and jars are not read.
          if (indexOf(z.readAllBytes(), needle) >= 0) return true;
        }
      }
    }
    return false;
  }

  static int indexOf(byte[] hay, byte[] needle) {
    outer:
    for (int i = 0; i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }

  /**
   * For each library package whose classes read pkg.R$type.field, write pkg/R.java whose nested classes extend
   * the app's (same ids, one resource table): the JVM resolves getstatic pkg/R$attr.x to the inherited field.
   */
  static int run(List<String> cmd, List<String> out) throws Exception {
    // Merges stderr into stdout and reads it all before waitFor, so a process that fills its
    // output pipe cannot stall; every line is appended to out.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    out.addAll(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().collect(Collectors.toList()));
    return p.waitFor();
  }

  static void libraryRs(Path appR, String appPackage, Collection<String> packages, Path gen) throws IOException {
    // Dropping final from the app R's nested classes lets the library R classes extend them; the
    // file is written back so the compiled app R matches.
    String t = read(appR).replaceAll("public static final class (\\w+) \\{", "public static class $1 {");
    Files.writeString(appR, t);
    List<String> types = new ArrayList<>();
    // Type names are taken from the rewritten text, one per nested class, e.g. attr, id and
    // styleable.
    Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(t);
    while (m.find()) types.add(m.group(1));
    // With no packages, no files are written, but the app R has already been made non-final.
    for (String pkg : packages) {
      StringBuilder sb = new StringBuilder("/* generated by build-tools/AarRes.java: ids inherited from " + appPackage + ".R */\n");
      sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
      // Each nested class has only a private constructor and declares no fields, so pkg.R.id.x
      // resolves to the inherited app field and has the same value.
      for (String type : types) sb.append("  public static final class ").append(type).append(" extends ").append(appPackage).append(".R.").append(type).append(" { private ").append(type).append("() {} }\n");
      sb.append("}\n");
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
  }

  static void addAliases(Path r) throws IOException {
    if (aliases.isEmpty()) return;
    {
      String t = read(r);
      boolean changed = false;
      for (Map.Entry<String, String> a : aliases.entrySet()) {
        // Skips an alias whose name already appears as a field, followed by a space or '='.
        if (t.contains(" " + a.getKey() + " ") || t.contains(" " + a.getKey() + "=")) continue;
        // Only a decimal value matches; the alias is inserted on the next line with the same
        // indentation and value, e.g. S_x = 3 gains S_android_x = 3 below it.
        Matcher m = Pattern.compile("(\\n(\\s*)public static (?:final )?int " + Pattern.quote(a.getValue()) + "\\s*=\\s*(\\d+);)").matcher(t);
        if (m.find()) {
          t = t.substring(0, m.end()) + "\n" + m.group(2) + "public static final int " + a.getKey() + " = " + m.group(3) + ";" + t.substring(m.end());
          changed = true;
        }
      }
      // The file is rewritten only when at least one alias was inserted.
      if (changed) Files.writeString(r, t);
    }
  }

  static Set<String> readFrameworkAttrs(String aapt, String framework) throws Exception {
    // Dumps the framework apk's resource table with aapt and collects every name between
    // android:attr/ and the following ':'.
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Set<String> s = new HashSet<>();
    Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+):").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    while (m.find()) s.add(m.group(1));
    p.waitFor();
    // Fewer than 1000 names is taken as a failed dump or wrong file, and stops the build before
    // fixRes could drop attributes for lack of a list.
    if (s.size() < 1000) throw new IllegalStateException("could not read framework attributes from " + framework);
    return s;
  }

  // ---------------------------------------------------------------- manifests
  static String manifestPackage(Path mf) throws IOException {
    // Takes the first package="..." in the raw text without parsing XML; returns null when there
    // is none.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(mf));
    return m.find() ? m.group(1) : null;
  }

  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

  /** app manifest + the <application> components and permissions of every AAR manifest (a small subset of AGP's merger) */
  static void mergeManifests(Path appManifest, List<Path> aars, Path out, String appPackage) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    DocumentBuilder b = f.newDocumentBuilder();
    Document app = b.parse(appManifest.toFile());
    Element root = app.getDocumentElement();
    Element application = firstChild(root, "application");
    // App components are indexed by tag and android:name, so a library entry with the same key is
    // merged into the existing one instead of added twice.
    Map<String, Element> byKey = new HashMap<>();
    for (Element e : children(application)) byKey.put(key(e), e);
    Set<String> perms = new HashSet<>();
    // Permission names seen so far; perms.add returning false skips a permission that the app or
    // an earlier library already declared.
    for (Element e : children(root)) if (e.getTagName().equals("uses-permission")) perms.add(e.getAttributeNS(ANDROID_NS, "name"));
    for (Path aar : aars) {
      Path mf = aar.resolve("AndroidManifest.xml");
      if (!Files.exists(mf)) continue;
      // The placeholder is replaced textually before parsing; any other placeholder is left as it
      // is.
      String text = read(mf).replace("${applicationId}", appPackage);
      Document lib = b.parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
      for (Element e : children(lib.getDocumentElement())) {
        if (e.getTagName().equals("uses-permission") && perms.add(e.getAttributeNS(ANDROID_NS, "name"))) {
          // Library permissions are inserted before the application element, next to the app's
          // own.
          root.insertBefore(app.importNode(e, true), application);
        }
      }
      Element libApp = firstChild(lib.getDocumentElement(), "application");
      if (libApp == null) continue;
      for (Element e : children(libApp)) {
        // Entries a library marks with tools:node="remove" are skipped; the same marker in the app
        // manifest is not consulted here.
        if ("remove".equals(e.getAttributeNS("http://schemas.android.com/tools", "node"))) continue;
        String k = key(e);
        Element existing = byKey.get(k);
        if (existing == null) {
          Element imported = (Element) app.importNode(e, true);
          application.appendChild(imported);
          byKey.put(k, imported);
        } else {
          Set<String> have = children(existing).stream().map(AarRes::key).collect(Collectors.toSet());
          // Only children with a new tag|name key are copied; children without android:name, such
          // as intent-filter, all share the key intent-filter|, so only the first of that tag is
          // kept.
          for (Element c : children(e)) if (have.add(key(c))) existing.appendChild(app.importNode(c, true));
        }
      }
    }
    Files.createDirectories(out.toAbsolutePath().getParent());
    Transformer t = TransformerFactory.newInstance().newTransformer();
    // Indented output keeps the merged manifest readable when a link fails.
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.transform(new DOMSource(app), new StreamResult(out.toFile()));
  }

  /**
   * e.g. a service with android:name="a.S" gives service|a.S; a missing attribute reads as an
   * empty string after the bar.
   */
  static String key(Element e) { return e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name"); }

  static List<Element> children(Element parent) {
    List<Element> l = new ArrayList<>();
    if (parent == null) return l;
    // Only element nodes are kept, skipping text, comments and whitespace.
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static Element firstChild(Element parent, String tag) {
    for (Element e : children(parent)) if (e.getTagName().equals(tag)) return e;
    return null;
  }

  // ---------------------------------------------------------------- util
  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order visits children before their parents, so each directory is empty when it is
    // deleted; failed deletions are ignored.
    try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
}
