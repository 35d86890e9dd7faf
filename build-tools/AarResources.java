import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build helper for linking unpacked AARs with aapt v1 (Debian's aapt, framework API 29).
 * Run with the JDK's source launcher: java AarResources.java MODE ARGS...
 *
 * unpack AAR_FILES AAR_DIR [AAR_FILES2 AAR_DIR2 ...] [--reset-on-change DIR...]
 *   Extracts every AAR_FILES/NAME.aar into AAR_DIR/NAME/ (maven-dependency-plugin's unpack goal has no
 *   unarchiver for the .aar extension). An AAR is extracted again only when the .aar file changed, and
 *   AAR_DIR/NAME/ is deleted when NAME.aar is gone. After any such change the DIRs given after
 *   --reset-on-change are deleted: they are the class output directories into which the AAR classes
 *   are unzipped, so no class of a replaced AAR version stays behind.
 *
 * fix AAR_DIR APP_RES IDS_RES_OUT [MORE_RES...]
 *   Rewrites, in place, the XML resources of every unpacked AAR (AAR_DIR/NAME/res) so that
 *   aapt v1 accepts them. Only these five rewrites are made; each keeps the compiled meaning:
 *   1. {@code <id name="x"/>} becomes {@code <item type="id" name="x"/>} (aapt v1 lacks the short tag).
 *   2. {@code format="..."} is dropped from {@code <attr name="android:...">}: a framework attribute
 *      cannot be redefined, aapt2 ignores the format there, aapt v1 rejects it.
 *   3. Framework attributes newer than API 29 that are listed in NEWER_FRAMEWORK_ATTRS
 *      ({@code <attr name="android:lStar"/>} in androidx.core's ColorStateListItem styleable) become a
 *      local attribute {@code android_lStar}. The styleable index field keeps its name
 *      (ColorStateListItem_android_lStar), so library code still links; the value is simply never
 *      set, as aapt v1 could not compile an android:lStar value anyway.
 *   4. {@code <macro>} (aapt2 only) is expanded: every {@code @macro/name} is replaced by the macro's
 *      text and the macro definitions are removed.
 *   5. {@code <dimen name="x">30%</dimen>} becomes {@code <item name="x" type="dimen">30%</item>}
 *      (aapt v1 accepts a fraction only in the long form; same compiled value).
 *   6. An attribute that two AARs declare with different formats (material's and pinview's cursorColor)
 *      keeps the first AAR's declaration; the later one loses its format and so refers to it
 *      (aapt v1 rejects the second format).
 *   It also writes IDS_RES_OUT/values/ids.xml declaring every {@code @+id/} found in AAR and app
 *   resources: aapt v1 cannot resolve an {@code @id/x} that precedes the {@code @+id/x} creating it.
 *
 * rjava APP_R_TXT AAR_DIR JAVA_OUT
 *   For every AAR with a non-empty R.txt, writes JAVA_OUT/PKG/R.java (PKG from the AAR's
 *   AndroidManifest.xml) holding only that AAR's symbols, with the final ids taken from the app's
 *   R.txt (aapt --output-text-symbols), as the Android Gradle plugin does for library R classes.
 *   Symbols of an AAR R.txt that the linked table lacks (resources only in res/*-v30+ folders,
 *   which --max-res-version drops, or ones a newer dependency removed) are left out and listed in
 *   not-linked.txt beside APP_R_TXT.
 */
public class AarResources {

  /** Framework attributes (name -> format) that AARs declare but API 29's framework-res lacks. */
  static final Map<String, String> NEWER_FRAMEWORK_ATTRS = Map.of("lStar", "float");

  public static void main(String[] args) throws IOException {
    switch (args.length > 0 ? args[0] : "") {
      case "unpack" -> {
        List<String> a = List.of(args).subList(1, args.length);
        int reset = a.indexOf("--reset-on-change");
        List<String> pairs = reset < 0 ? a : a.subList(0, reset);
        int changed = 0;
        for (int i = 0; i + 1 < pairs.size(); i += 2) changed += unpack(Path.of(pairs.get(i)), Path.of(pairs.get(i + 1)));
        if (changed > 0 && reset >= 0) {
          for (String dir : a.subList(reset + 1, a.size())) {
            deleteTree(Path.of(dir));
            System.out.println("AarResources unpack: AARs changed, deleted " + dir);
          }
        }
      }
      case "fix" -> fix(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]),
          List.of(args).subList(4, args.length).stream().map(Path::of).collect(Collectors.toList()));
      case "rjava" -> rjava(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
      default -> throw new IllegalArgumentException("usage: unpack (AAR_FILES AAR_DIR)... | fix AAR_DIR APP_RES IDS_OUT | rjava APP_R_TXT AAR_DIR JAVA_OUT");
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : s.sorted(java.util.Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static int unpack(Path files, Path aarDir) throws IOException {
    if (!Files.isDirectory(files)) return 0;
    List<Path> aarFiles;
    try (Stream<Path> s = Files.list(files)) {
      aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    int done = 0;
    if (Files.isDirectory(aarDir)) {
      try (Stream<Path> s = Files.list(aarDir)) {
        for (Path old : s.filter(Files::isDirectory).sorted().collect(Collectors.toList())) {
          if (!Files.exists(files.resolve(old.getFileName() + ".aar"))) { deleteTree(old); done++; } // AAR dropped from the list
        }
      }
    }
    for (Path aar : aarFiles) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dest = aarDir.resolve(name);
      Path marker = dest.resolve(".unpacked");
      String stamp = Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
      if (Files.isRegularFile(marker) && read(marker).equals(stamp)) continue;
      deleteTree(dest);
      try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(aar.toFile())) {
        for (var e : java.util.Collections.list(zip.entries())) {
          Path out = dest.resolve(e.getName()).normalize();
          if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName() + " in " + aar);
          if (e.isDirectory()) { Files.createDirectories(out); continue; }
          Files.createDirectories(out.getParent());
          try (var in = zip.getInputStream(e)) { Files.copy(in, out); }
        }
      }
      Files.createDirectories(dest);
      Files.write(marker, stamp.getBytes(StandardCharsets.UTF_8));
      done++;
    }
    System.out.printf("AarResources unpack: %d changes for the %d AARs in %s, extracted to %s%n", done, aarFiles.size(), files, aarDir);
    return done;
  }

  static List<Path> aars(Path aarDir) throws IOException {
    try (Stream<Path> s = Files.list(aarDir)) {
      return s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
    }
  }

  static List<Path> xmlFiles(Path res) throws IOException {
    if (!Files.isDirectory(res)) return List.of();
    try (Stream<Path> s = Files.walk(res)) {
      return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().collect(Collectors.toList());
    }
  }

  static String read(Path p) throws IOException {
    return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
  }

  static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
  static final Pattern ATTR_NAME = Pattern.compile("name=\"([^\"]+)\"");
  static final Pattern FORMAT_VALUE = Pattern.compile("format=\"([^\"]*)\"");
  static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format=\"[^\"]*\"");
  static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)\\s*</dimen>");
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  static void fix(Path aarDir, Path appRes, Path idsOut, List<Path> moreRes) throws IOException {
    // Macros are global to the resource table: collect them from every AAR first. Definitions already
    // expanded and removed by an earlier run are kept in AAR_DIR/.macros (an AAR extracted again may use them).
    Map<String, String> macros = new TreeMap<>();
    Path saved = aarDir.resolve(".macros");
    if (Files.isRegularFile(saved)) {
      for (String line : Files.readAllLines(saved)) {
        int tab = line.indexOf('\t');
        if (tab > 0) macros.put(line.substring(0, tab), line.substring(tab + 1));
      }
    }
    for (Path aar : aars(aarDir)) {
      for (Path f : xmlFiles(aar.resolve("res"))) {
        if (!f.getParent().getFileName().toString().startsWith("values")) continue;
        Matcher m = MACRO_DEF.matcher(read(f));
        while (m.find()) {
          String value = m.group(2).trim();
          if (value.matches(".*[<>\"&].*")) throw new IllegalStateException("macro " + m.group(1) + " in " + f + " needs XML-aware expansion: " + value);
          macros.put(m.group(1), value);
        }
      }
    }
    Files.write(saved, macros.entrySet().stream().map(e -> e.getKey() + "\t" + e.getValue()).collect(Collectors.toList()));
    int[] counts = new int[7];
    TreeSet<String> ids = new TreeSet<>();
    // 6. first declaration (AAR and format) of each attribute that carries a format
    Map<String, String[]> attrFormats = new TreeMap<>();
    for (Path aar : aars(aarDir)) {
      for (Path f : xmlFiles(aar.resolve("res"))) {
        if (!f.getParent().getFileName().toString().startsWith("values")) continue;
        Matcher m = ATTR_TAG.matcher(read(f));
        while (m.find()) {
          Matcher n = ATTR_NAME.matcher(m.group());
          Matcher fm = FORMAT_VALUE.matcher(m.group());
          if (n.find() && fm.find() && !n.group(1).startsWith("android:")) attrFormats.putIfAbsent(n.group(1), new String[] {aar.toString(), fm.group(1)});
        }
      }
    }
    for (Path aar : aars(aarDir)) {
      for (Path f : xmlFiles(aar.resolve("res"))) {
        String s = read(f);
        String o = s;
        // 1. <id name="x"/>
        Matcher m = ID_TAG.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) { counts[0]++; m.appendReplacement(sb, Matcher.quoteReplacement("<item type=\"id\" name=\"" + m.group(1) + "\"/>")); }
        m.appendTail(sb); s = sb.toString();
        // 2. + 3. <attr name="android:..." ...>
        m = ATTR_TAG.matcher(s); sb = new StringBuilder();
        while (m.find()) {
          String tag = m.group();
          Matcher n = Pattern.compile("name=\"android:([^\"]+)\"").matcher(tag);
          Matcher an = ATTR_NAME.matcher(tag);
          Matcher fm = FORMAT_VALUE.matcher(tag);
          if (an.find() && fm.find() && attrFormats.containsKey(an.group(1))) {
            String[] first = attrFormats.get(an.group(1));
            if (!first[0].equals(aar.toString()) && !first[1].equals(fm.group(1))) { tag = FORMAT_ATTR.matcher(tag).replaceAll(""); counts[6]++; }
          }
          if (n.find()) {
            String name = n.group(1);
            if (FORMAT_ATTR.matcher(tag).find()) { tag = FORMAT_ATTR.matcher(tag).replaceAll(""); counts[1]++; }
            if (NEWER_FRAMEWORK_ATTRS.containsKey(name)) {
              tag = tag.replace("name=\"android:" + name + "\"", "name=\"android_" + name + "\" format=\"" + NEWER_FRAMEWORK_ATTRS.get(name) + "\"");
              counts[2]++;
            }
          }
          m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb); s = sb.toString();
        // 4. macros
        if (MACRO_DEF.matcher(s).find()) { counts[3]++; s = MACRO_DEF.matcher(s).replaceAll(""); }
        for (int pass = 0; pass < 10 && MACRO_REF.matcher(s).find(); pass++) {
          m = MACRO_REF.matcher(s); sb = new StringBuilder();
          while (m.find()) {
            String v = macros.get(m.group(1));
            if (v == null) throw new IllegalStateException("undefined macro @macro/" + m.group(1) + " in " + f);
            counts[4]++;
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
          }
          m.appendTail(sb); s = sb.toString();
        }
        // 5. <dimen name="x">30%</dimen>
        m = PERCENT_DIMEN.matcher(s); sb = new StringBuilder();
        while (m.find()) { counts[5]++; m.appendReplacement(sb, Matcher.quoteReplacement("<item name=\"" + m.group(1) + "\" type=\"dimen\">" + m.group(2) + "</item>")); }
        m.appendTail(sb); s = sb.toString();

        if (!s.equals(o)) Files.write(f, s.getBytes(StandardCharsets.UTF_8));
        collectIds(s, ids);
      }
    }
    for (Path f : xmlFiles(appRes)) collectIds(read(f), ids);
    for (Path more : moreRes) for (Path f : xmlFiles(more)) collectIds(read(f), ids);
    StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by AarResources.java: every @+id in app and AAR resources -->\n<resources>\n");
    for (String id : ids) x.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    x.append("</resources>\n");
    Path out = idsOut.resolve("values").resolve("ids.xml");
    Files.createDirectories(out.getParent());
    if (!Files.exists(out) || !read(out).equals(x.toString())) Files.write(out, x.toString().getBytes(StandardCharsets.UTF_8));
    System.out.printf("AarResources fix: %d <id> tags, %d android:attr formats dropped, %d newer framework attrs made local, "
        + "%d files with <macro> definitions (%d macros, %d references expanded), %d percent <dimen>, %d repeated attr formats dropped; %d ids declared%n",
        counts[0], counts[1], counts[2], counts[3], macros.size(), counts[4], counts[5], counts[6], ids.size());
  }

  static void collectIds(String s, TreeSet<String> ids) {
    Matcher m = NEW_ID.matcher(s);
    while (m.find()) ids.add(m.group(1));
  }

  static final Pattern MANIFEST_PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);
  static final Pattern R_LINE = Pattern.compile("^(int(?:\\[\\])?) (\\w+) (\\w+) (.*)$");

  static void rjava(Path appRTxt, Path aarDir, Path javaOut) throws IOException {
    Map<String, String> values = new LinkedHashMap<>(); // "type name" -> value
    for (String line : Files.readAllLines(appRTxt)) {
      Matcher m = R_LINE.matcher(line);
      if (m.matches()) values.put(m.group(2) + " " + m.group(3), m.group(1) + "|" + m.group(4));
    }
    // package -> type -> name -> "javaType|value"
    Map<String, Map<String, Map<String, String>>> byPackage = new TreeMap<>();
    List<String> missing = new ArrayList<>();
    for (Path aar : aars(aarDir)) {
      Path rtxt = aar.resolve("R.txt"), manifest = aar.resolve("AndroidManifest.xml");
      if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0 || !Files.isRegularFile(manifest)) continue;
      Matcher pm = MANIFEST_PACKAGE.matcher(read(manifest));
      if (!pm.find()) throw new IllegalStateException("no package in " + manifest);
      Map<String, Map<String, String>> types = byPackage.computeIfAbsent(pm.group(1), k -> new TreeMap<>());
      for (String line : Files.readAllLines(rtxt)) {
        Matcher m = R_LINE.matcher(line);
        if (!m.matches()) continue;
        String key = m.group(2) + " " + m.group(3);
        String v = values.get(key);
        if (v == null) { missing.add(aar.getFileName() + ": " + key); continue; }
        types.computeIfAbsent(m.group(2), k -> new TreeMap<>()).put(m.group(3), v);
      }
    }
    int files = 0;
    for (var e : byPackage.entrySet()) {
      StringBuilder j = new StringBuilder("/* generated by AarResources.java from the AAR's R.txt and the app's R.txt */\npackage ")
          .append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (var t : e.getValue().entrySet()) {
        j.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (var f : t.getValue().entrySet()) {
          String[] tv = f.getValue().split("\\|", 2);
          j.append("    public static final ").append(tv[0]).append(' ').append(f.getKey()).append(" = ").append(tv[1]).append(";\n");
        }
        j.append("  }\n");
      }
      j.append("}\n");
      Path out = javaOut.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      if (!Files.exists(out) || !read(out).equals(j.toString())) Files.write(out, j.toString().getBytes(StandardCharsets.UTF_8));
      files++;
    }
    Path report = appRTxt.toAbsolutePath().getParent().resolve("not-linked.txt");
    Files.createDirectories(report.getParent());
    Files.write(report, missing);
    Map<String, Integer> summary = new TreeMap<>();
    for (String s : missing) summary.merge(s.substring(0, s.indexOf(' ', s.indexOf(": ") + 2)), 1, Integer::sum);
    System.out.printf("AarResources rjava: %d library R classes; %d AAR R.txt symbols are not in the linked table %s, listed in %s%n",
        files, missing.size(), summary, report);
  }
}
