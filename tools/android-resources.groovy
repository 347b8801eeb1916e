// Android build step for Maven, run by gmavenplus-plugin (goal execute, phase initialize).
//
//  1. Every resolved AAR (direct or transitive, any scope) is unpacked to target/aar/<g>__<a>/;
//     the Maven artifact is then pointed at its classes.jar and marked "added to classpath",
//     so kotlin-maven-plugin, maven-compiler-plugin and surefire all see it. Jars under libs/
//     inside an AAR are merged into that jar.
//  2. The app's and the AARs' res/ are copied to target/aar/<name>/res-aapt1/, rewritten or stripped
//     where Debian's aapt v1 (Android 10, linked against the API 29 framework-res.apk) rejects
//     what aapt2 accepts: android: attributes / <attr name="android:x"/> / <item name="android:x">
//     and @android:/?android: references that framework-res.apk 29 does not have publicly, aapt2
//     <macro>s (expanded), <id name/>, <dimen>N%</dimen>, <attr name="android:x" format=..> in a
//     styleable, forward @id/ references in XML files; folders -vNN above android.maxResVersion
//     (layout-vNN: above android.maxLayoutResVersion, 33, so v31-only Glance layouts get ids)
//     are dropped. Everything is listed in target/aar/stripped.txt.
//  3. aapt package: app res first, then the AARs' res (dependents before dependencies: the first -S
//     wins), --auto-add-overlay, resource apk target/aapt/resources.ap_, symbols target/aapt/R.txt.
//  4. R.java is written from R.txt (not by aapt -J/--extra-packages): the app package gets every
//     symbol (final ids, public.xml pins respected), each library package only the symbols of its
//     own R.txt (as AGP's non-transitive R classes). Styleable arrays are rebuilt so that children
//     stripped in 2 (android:lStar) come back with their real framework ids (from android-all).
//  5. target/generated-sources/r becomes a compile source root; Robolectric's
//     com/android/tools/test_config.properties is written into target/test-classes.
//
// Properties read from the pom (or -D): android.package, android.manifest, android.res,
// android.aapt, android.frameworkRes, android.maxResVersion.

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import java.security.MessageDigest
import java.util.jar.JarOutputStream
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.w3c.dom.Element
import org.w3c.dom.Node

def props = project.properties
def prop = { String k, String dflt -> (session.userProperties[k] ?: props[k] ?: dflt) as String }
File target = new File(project.build.directory)
String appPackage = prop('android.package', null)
File manifest = new File(prop('android.manifest', "${project.basedir}/src/main/AndroidManifest.xml"))
File appRes = new File(prop('android.res', "${project.basedir}/src/main/res"))
String aapt = prop('android.aapt', 'aapt')
File frameworkRes = new File(prop('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk'))
int maxRes = prop('android.maxResVersion', '29') as int
// layouts that exist only in layout-vNN folders (Glance's RemoteViews layouts, v31) are kept up to this version
int maxLayoutRes = prop('android.maxLayoutResVersion', '33') as int
File aarRoot = new File(target, 'aar')
File genDir = new File(target, 'generated-sources/r')
File aaptOut = new File(target, 'aapt')
File apk = new File(aaptOut, 'resources.ap_')
String ANDROID_NS = 'http://schemas.android.com/apk/res/android'
long t0 = System.currentTimeMillis()

if (!appPackage) throw new IllegalStateException('property android.package is not set')
if (!frameworkRes.isFile()) throw new IllegalStateException("no ${frameworkRes}: apt-get install android-framework-res")
try { new ProcessBuilder(aapt, 'version').redirectErrorStream(true).start().waitFor() }
catch (IOException e) { throw new IllegalStateException("cannot run '${aapt}': apt-get install aapt (Debian's aapt v1)", e) }

def run = { List<String> cmd, File out = null ->
    def pb = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true)
    def proc = pb.start()
    def text = proc.inputStream.getText('UTF-8')
    int rc = proc.waitFor()
    if (out != null) out.text = text
    if (rc != 0) {
        throw new IllegalStateException("command failed (${rc}): ${cmd.take(3).join(' ')} ...\n" + text.readLines().take(60).join('\n'))
    }
    text
}

// ------------------------------------------------------------------ 1. AARs -> classes.jar
def handler = new DefaultArtifactHandler('aar')
handler.extension = 'jar'
handler.language = 'java'
handler.addedToClasspath = true

def libs = []          // [name, dir, pkg]
for (a in project.artifacts) {
    if (a.type != 'aar' || a.file == null || !a.file.name.endsWith('.aar')) continue
    File aar = a.file
    String name = "${a.groupId}__${a.artifactId}"
    File dir = new File(aarRoot, name)
    File stamp = new File(dir, '.stamp')
    String stampText = "${aar.absolutePath}:${aar.length()}:${aar.lastModified()}"
    if (!stamp.isFile() || stamp.text != stampText) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(aar).withCloseable { zip ->
            zip.entries().each { e ->
                String n = e.name
                if (e.isDirectory()) return
                if (n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' || n.startsWith('res/')
                        || (n.startsWith('libs/') && n.endsWith('.jar'))) {
                    File f = new File(dir, n)
                    f.parentFile.mkdirs()
                    f.withOutputStream { os -> os << zip.getInputStream(e) }
                }
            }
        }
        File cj = new File(dir, 'classes.jar')
        if (!cj.exists()) new JarOutputStream(new FileOutputStream(cj)).close()   // stub AARs have none
        stamp.text = stampText
    }
    // jars under libs/ are merged into one jar with classes.jar (Maven may re-create its artifact
    // set between mojos, so artifacts added here would not survive; mutated ones do)
    File classes = new File(dir, 'classes.jar')
    def libJars = new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort() ?: []
    if (libJars) {
        File merged = new File(dir, 'classes-and-libs.jar')
        if (!merged.isFile() || merged.lastModified() < stamp.lastModified()) {
            def seen = new HashSet<String>()
            new JarOutputStream(new FileOutputStream(merged)).withCloseable { out ->
                ([classes] + libJars).each { File j ->
                    new ZipFile(j).withCloseable { z ->
                        z.entries().each { e ->
                            if (e.isDirectory() || !seen.add(e.name) || e.name ==~ /META-INF\/.*\.(SF|RSA|DSA|EC)/) return
                            out.putNextEntry(new java.util.zip.ZipEntry(e.name))
                            out << z.getInputStream(e)
                            out.closeEntry()
                        }
                    }
                }
            }
        }
        classes = merged
    }
    a.file = classes
    a.artifactHandler = handler
    String pkg = null
    File m = new File(dir, 'AndroidManifest.xml')
    if (m.isFile()) pkg = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(m).documentElement.getAttribute('package')
    libs << [name: name, dir: dir, pkg: pkg]
}

// ------------------------------------------------------------------ 2. filter res for aapt v1
// public resources of the framework, as "type/name"
File fwList = new File(aarRoot, 'framework-public.txt')
String fwKey = "${frameworkRes.absolutePath}:${frameworkRes.length()}:${frameworkRes.lastModified()}"
if (!fwList.isFile() || !fwList.readLines()[0]?.equals(fwKey)) {
    aarRoot.mkdirs()
    def names = new TreeSet<String>()
    run([aapt, 'dump', 'resources', frameworkRes.path]).eachLine { line ->
        def mm = line =~ /^\s*spec resource 0x[0-9a-f]+ android:([a-zA-Z0-9_]+\/[^:]+): flags=0x([0-9a-f]+)/
        if (mm.find() && (Long.parseLong(mm.group(2), 16) & 0x40000000L) != 0) names << mm.group(1)
    }
    fwList.text = fwKey + '\n' + names.join('\n') + '\n'
}
Set<String> fwPublic = new HashSet<>(fwList.readLines().drop(1))
Set<String> fwAttrs = fwPublic.findAll { it.startsWith('attr/') }.collect { it.substring(5) } as Set

def REF = ~/[@?]android:(?:([a-z]+)\/)?([A-Za-z0-9_.]+)/
def badRef = { String v ->
    if (v == null) return null
    def mm = REF.matcher(v)
    while (mm.find()) {
        String type = mm.group(1) ?: 'attr'
        String n = mm.group(2)
        if (!fwPublic.contains("${type}/${n}".toString())) return "${v.startsWith('?') ? '?' : '@'}android:${type}/${n}"
    }
    null
}
def dbf = DocumentBuilderFactory.newInstance()
dbf.namespaceAware = true
def stripped = new TreeMap<String, Set<String>>()   // what -> libraries
def note = { String what, String lib -> stripped.computeIfAbsent(what, { new TreeSet<String>() }) << lib }
def AAPT2_ONLY = ['macro', 'overlayable', 'staging-public-group', 'staging-public-group-final'] as Set

def macros = [:]                 // aapt2 <macro name="m">value</macro>, expanded in place for aapt v1
def MACRO = ~/@macro\/([A-Za-z0-9_.]+)/
def expandMacros = { String v ->
    if (v == null || !v.contains('@macro/')) return v
    for (int i = 0; i < 10 && v.contains('@macro/'); i++) {
        v = MACRO.matcher(v).replaceAll { mr -> java.util.regex.Matcher.quoteReplacement(macros[mr.group(1)] ?: mr.group(0)) }
    }
    v
}

// returns true if the document changed
def filterDoc
filterDoc = { Element el, boolean inValues, String lib, int depth ->
    boolean changed = false
    // text content: @macro/ references
    for (Node c = el.firstChild; c != null; c = c.nextSibling) {
        if (c.nodeType == Node.TEXT_NODE && c.nodeValue.contains('@macro/')) {
            c.nodeValue = expandMacros(c.nodeValue); changed = true
        }
    }
    // attributes
    def attrs = el.attributes
    for (int i = attrs.length - 1; i >= 0; i--) {
        Node at = attrs.item(i)
        if (at.value.contains('@macro/')) { at.value = expandMacros(at.value); changed = true }
        if (!inValues && at.value.startsWith('@id/')) {
            // aapt2 resolves forward @id/x references; aapt v1 needs the id declared first
            at.value = '@+id/' + at.value.substring(4)
            note('rewritten @id/x as @+id/x in XML files', lib); changed = true
        }
        if (at.namespaceURI == ANDROID_NS && !fwAttrs.contains(at.localName)) {
            note("attribute android:${at.localName}".toString(), lib); el.removeAttributeNode(at); changed = true; continue
        }
        String bad = badRef(at.value)
        if (bad != null && !(inValues && depth <= 1)) {
            note("reference ${bad}".toString(), lib); el.removeAttributeNode(at); changed = true
        }
    }
    def kids = []
    for (Node c = el.firstChild; c != null; c = c.nextSibling) kids << c
    for (Node c in kids) {
        if (c.nodeType != Node.ELEMENT_NODE) continue
        Element ce = (Element) c
        String tag = ce.localName ?: ce.tagName
        String nm = ce.getAttribute('name')
        String reason = null
        if (inValues && depth == 0 && AAPT2_ONLY.contains(tag)) reason = "element <${tag}>"
        else if (inValues && (tag == 'attr' || tag == 'item') && nm.startsWith('android:')
                && !fwAttrs.contains(nm.substring(8))) reason = "attribute ${nm}"
        else if (inValues) {
            String bad = badRef(ce.getAttribute('parent')) ?: (ce.childNodes.length == 1 ? badRef(ce.textContent?.trim()) : null)
            if (bad != null) reason = "reference ${bad}"
        }
        if (reason == null && inValues && depth == 0 && tag == 'id') {
            // aapt2 shorthand <id name="x"/>; aapt v1 only knows <item type="id" name="x"/>
            ce = (Element) ce.ownerDocument.renameNode(ce, null, 'item')
            ce.setAttribute('type', 'id')
            note('rewritten <id name=".."/> as <item type="id"/>', lib); changed = true
        }
        if (reason == null && inValues && depth == 0 && tag == 'dimen' && ce.textContent.trim() ==~ /.*%p?/) {
            // aapt2 accepts <dimen>30%</dimen>; aapt v1: "Fraction types not allowed"
            ce = (Element) ce.ownerDocument.renameNode(ce, null, 'item')
            ce.setAttribute('type', 'dimen'); ce.setAttribute('format', 'fraction')
            note('rewritten <dimen>N%</dimen> as <item type="dimen" format="fraction">', lib); changed = true
        }
        if (reason == null && inValues && depth == 1 && tag == 'attr' && nm.startsWith('android:')
                && (ce.hasAttribute('format') || ce.hasChildNodes())) {
            // aapt v1: "Attribute android:x has already been defined" for a framework attr with a format
            ce.removeAttribute('format')
            while (ce.firstChild != null) ce.removeChild(ce.firstChild)
            note("rewritten <attr name=\"android:..\" format=..> as a plain reference", lib); changed = true
        }
        if (reason != null) {
            note(reason, lib); el.removeChild(ce); changed = true
        } else if (filterDoc(ce, inValues, lib, depth + 1)) {
            changed = true
        }
    }
    changed
}

def versionOf = { String dirName ->
    def mm = dirName =~ /-v(\d+)(?:$|-)/
    mm.find() ? (mm.group(1) as int) : 0
}
def tf = TransformerFactory.newInstance()
def copyFiltered = { File src, File dst, String lib ->
    src.eachDir { File sub ->
        if (versionOf(sub.name) > (sub.name.startsWith('layout') ? maxLayoutRes : maxRes)) { note("folder res/${sub.name.replaceAll(/^[a-z]+/, '*')} (above v${maxRes})".toString(), lib); return }
        sub.eachFile { File f ->
            if (!f.isFile()) return
            File out = new File(dst, "${sub.name}/${f.name}")
            out.parentFile.mkdirs()
            if (f.name.endsWith('.xml')) {
                def doc
                try { doc = dbf.newDocumentBuilder().parse(f) } catch (Exception e) { out.bytes = f.bytes; return }
                if (filterDoc(doc.documentElement, sub.name.startsWith('values'), lib, 0)) {
                    def t = tf.newTransformer()
                    t.setOutputProperty(OutputKeys.ENCODING, 'UTF-8')
                    t.transform(new DOMSource(doc), new StreamResult(out))
                } else {
                    out.bytes = f.bytes
                }
            } else {
                out.bytes = f.bytes
            }
        }
    }
}

def resDirs = []
def libSymbols = [:].withDefault { [] }   // package -> [R.txt files of the AARs with that package]
// the app's own res/ goes through the same filter (first in the -S list)
def appLib = [name: 'app', dir: new File(aarRoot, '_app'), pkg: appPackage, appRes: appRes]
if (appRes.isDirectory()) {
    appLib.dir.mkdirs()
    def h = MessageDigest.getInstance('SHA-256')
    def fs = []; appRes.eachFileRecurse { if (it.isFile()) fs << it }
    fs.sort().each { File f -> h.update("${f.path}:${f.length()}:${f.lastModified()}\n".getBytes('UTF-8')) }
    new File(appLib.dir, '.stamp').text = h.digest().encodeHex().toString()
}
for (lib in ([appLib] + libs)) {
    File res = lib.appRes ?: new File(lib.dir, 'res')
    boolean hasRes = res.isDirectory() && res.listFiles().any { it.isDirectory() && it.list().length > 0 }
    File rtxt = new File(lib.dir, 'R.txt')
    if (lib.pkg && lib.pkg != appPackage && rtxt.isFile() && rtxt.length() > 0) libSymbols[lib.pkg] << rtxt
    if (!hasRes) continue
    File filtered = new File(lib.dir, 'res-aapt1')
    File fstamp = new File(lib.dir, '.stamp-res')
    String key = new File(lib.dir, '.stamp').text + ":${fwKey}:${maxRes}:v6"
    if (!fstamp.isFile() || fstamp.readLines()[0] != key) {
        filtered.deleteDir()
        filtered.mkdirs()
        macros.clear()
        res.eachDir { File sub ->
            if (!sub.name.startsWith('values')) return
            sub.eachFileMatch(~/.*\.xml/) { File f ->
                def ms = dbf.newDocumentBuilder().parse(f).getElementsByTagName('macro')
                for (int i = 0; i < ms.length; i++) macros[((Element) ms.item(i)).getAttribute('name')] = ms.item(i).textContent.trim()
            }
        }
        copyFiltered(res, filtered, lib.name)
        def mine = stripped.findAll { k, v -> v.contains(lib.name) }.keySet()
        fstamp.text = key + '\n' + mine.join('\n') + '\n'
    } else {
        fstamp.readLines().drop(1).findAll { it }.each { note(it, lib.name) }
    }
    resDirs << filtered
}
aarRoot.mkdirs()
new File(aarRoot, 'stripped.txt').text = stripped.collect { k, v -> "${k}\t${v.join(' ')}" }.join('\n') + '\n'

// ------------------------------------------------------------------ 3. aapt
// -J is only there because aapt v1 writes --output-text-symbols (R.txt) only together with it;
// the R.java files are generated below from R.txt.
File aaptJ = new File(aaptOut, 'java')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--max-res-version', "${Math.max(maxRes, maxLayoutRes)}",
           '-M', manifest.path, '-I', frameworkRes.path,
           '-J', aaptJ.path, '-F', apk.path, '--output-text-symbols', aaptOut.path]
resDirs.each { cmd += ['-S', it.path] }
// the app's assets (bundled data files) go into the same apk
File appAssets = new File(prop('android.assets', "${project.basedir}/src/main/assets"))
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]

// up-to-date check: hash of the command line and of every input file's path, size and time
def md = MessageDigest.getInstance('SHA-256')
md.update(cmd.join('\u0000').getBytes('UTF-8'))
libSymbols.each { k, v -> md.update("${k}=${v}".getBytes('UTF-8')) }
([manifest] + libSymbols.values().flatten() + (resDirs + [appAssets]).collectMany { d ->
    def fs = []; if (d.isDirectory()) d.eachFileRecurse { if (it.isFile()) fs << it }; fs.sort()
}).each { File f -> md.update("${f.path}:${f.length()}:${f.lastModified()}\n".getBytes('UTF-8')) }
md.update('generator-v3'.getBytes('UTF-8'))
String inputsHash = md.digest().encodeHex().toString()
File aaptStamp = new File(aaptOut, '.stamp')
if (!(aaptStamp.isFile() && aaptStamp.text == inputsHash && apk.isFile() && genDir.isDirectory())) {
    genDir.deleteDir(); aaptJ.deleteDir(); aaptJ.mkdirs(); apk.delete(); aaptStamp.delete()
    run(cmd, new File(aaptOut, 'aapt.log'))

    // ---------------------------------------------------------- R.java from R.txt
    // final ids: aapt's R.txt.  Styleables are rebuilt from the union of their children in aapt's
    // table and in every library's R.txt, so that children stripped for aapt v1 (android:lStar ...)
    // come back with their real framework ids, sorted by id as aapt would.
    def ints = new TreeMap<String, Map<String, String>>()          // type -> name -> 0x...
    def styleables = new TreeMap<String, Map<String, Integer>>()   // styleable -> child -> attr id
    def parseRtxt = { File f, Closure onInt, Closure onStyleable ->
        String current = null; List<String> currentIds = null
        f.eachLine { line ->
            def t = line.trim().split(/\s+/, 4)
            if (t.length < 4) return
            if (t[0] == 'int[]' && t[1] == 'styleable') {
                current = t[2]
                currentIds = t[3].replaceAll(/[{}\s]/, '').split(',').findAll { it }
                onStyleable(current, null, null, currentIds)
            } else if (t[0] == 'int' && t[1] == 'styleable') {
                if (current != null && t[2].startsWith(current + '_')) {
                    onStyleable(current, t[2].substring(current.length() + 1), t[3] as int, currentIds)
                }
            } else if (t[0] == 'int') {
                onInt(t[1], t[2], t[3])
            }
        }
    }
    parseRtxt(new File(aaptOut, 'R.txt'), { type, name, value ->
        ints.computeIfAbsent(type, { new TreeMap() })[name] = value
    }, { st, child, idx, ids ->
        def m = styleables.computeIfAbsent(st, { new LinkedHashMap() })
        if (child != null) m[child] = Integer.decode(ids[idx]) as Integer
    })
    // framework attribute ids up to the test SDK, from android-all (android.R$attr)
    def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
    def fwAttrIds = [:]
    if (androidAll) {
        def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
        cl.loadClass('android.R$attr').fields.each { fwAttrIds[it.name] = it.getInt(null) }
        cl.close()
    }
    def unresolved = new TreeSet<String>()
    def libSyms = [:]   // pkg -> type -> names
    libSymbols.each { pkg, files ->
        def byType = [:].withDefault { new TreeSet<String>() }
        files.each { File f ->
            parseRtxt(f, { type, name, value -> byType[type] << name }, { st, child, idx, ids ->
                byType['styleable'] << st
                if (child == null) return
                def m = styleables.computeIfAbsent(st, { new LinkedHashMap() })
                if (m.containsKey(child)) return
                Integer id = null
                if (child.startsWith('android_')) id = fwAttrIds[child.substring(8)] as Integer
                else if (ints['attr']?.containsKey(child)) id = Integer.decode(ints['attr'][child]) as Integer
                if (id != null) m[child] = id else unresolved << "styleable ${st}_${child}".toString()
            })
        }
        libSyms[pkg] = byType
    }
    def writeR = { String pkg, Map<String, Collection<String>> only ->
        def sb = new StringBuilder()
        sb << "/* Generated by tools/android-resources.groovy from aapt's R.txt. */\n"
        sb << "package ${pkg};\n\npublic final class R {\n    private R() {}\n"
        def types = new TreeSet<String>(ints.keySet())
        if (!styleables.isEmpty()) types << 'styleable'
        if (only != null) types.retainAll(only.keySet())
        for (String type in types) {
            def body = new StringBuilder()
            if (type == 'styleable') {
                def names = only == null ? styleables.keySet() : only['styleable']
                for (String st in names) {
                    def m = styleables[st]
                    if (m == null) { unresolved << "styleable ${st}".toString(); continue }
                    def sorted = m.entrySet().sort { it.value }
                    body << "        public static final int[] ${st} = { ${sorted.collect { String.format('0x%08x', it.value) }.join(', ')} };\n"
                    sorted.eachWithIndex { e, i -> body << "        public static final int ${st}_${e.key} = ${i};\n" }
                }
            } else {
                def all = ints[type] ?: [:]
                def names = only == null ? all.keySet() : only[type]
                for (String n in names) {
                    String v = all[n]
                    if (v == null) { unresolved << "${type} ${n}".toString(); v = '0' }
                    body << "        public static final int ${n} = ${v};\n"
                }
            }
            sb << "    public static final class ${type} {\n        private ${type}() {}\n" << body << "    }\n"
        }
        sb << "}\n"
        File out = new File(genDir, pkg.replace('.', '/') + '/R.java')
        out.parentFile.mkdirs()
        out.setText(sb.toString(), 'UTF-8')
    }
    writeR(appPackage, null)
    libSyms.each { pkg, byType -> writeR(pkg, byType) }
    new File(aaptOut, 'unresolved-symbols.txt').text = unresolved.join('\n') + '\n'
    aaptStamp.text = inputsHash
    log.info("aapt: ${resDirs.size()} library res dirs; R.java for ${appPackage} + ${libSyms.size()} library packages; " +
            "${unresolved.size()} library symbols not in the table (target/aapt/unresolved-symbols.txt)")
} else {
    log.info('aapt: up to date')
}

// ------------------------------------------------------------------ 0. sources: src/main/java less the
// files and folders that build-excluded.txt names, plus stubs/, linked into target/build-src
// (and src/test/java less the test files it names, into target/build-test-src)
File exclList = new File(project.basedir, 'build-excluded.txt')
def excluded = exclList.isFile() ? exclList.readLines()*.trim().findAll { it && !it.startsWith('#') } : []
def exFiles = excluded.findAll { !it.endsWith('/') } as Set
def exDirs = excluded.findAll { it.endsWith('/') }
File srcFarm = new File(target, 'build-src')
srcFarm.deleteDir()
int linked = 0
[new File(project.basedir, 'src/main/java'), new File(project.basedir, 'stubs')].each { File root ->
    if (!root.isDirectory()) return
    root.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        String rel = project.basedir.toPath().relativize(f.toPath()).toString()
        if (rel in exFiles || exDirs.any { rel.startsWith(it) }) return
        File link = new File(srcFarm, root.toPath().relativize(f.toPath()).toString())
        link.parentFile.mkdirs()
        java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath())
        linked++
    }
}
srcFarm.mkdirs()
project.compileSourceRoots.clear()
project.addCompileSourceRoot(srcFarm.path)
// tests of code that is left out wait with it: src/test/java less the listed files
File testFarm = new File(target, 'build-test-src')
testFarm.deleteDir()
File testRoot = new File(project.basedir, 'src/test/java')
if (testRoot.isDirectory()) testRoot.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
    if (project.basedir.toPath().relativize(f.toPath()).toString() in exFiles) return
    File link = new File(testFarm, testRoot.toPath().relativize(f.toPath()).toString())
    link.parentFile.mkdirs()
    java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath())
}
testFarm.mkdirs()
project.testCompileSourceRoots.clear()
project.addTestCompileSourceRoot(testFarm.path)
log.info("sources: ${linked} files in the build, ${excluded.size()} lines in build-excluded.txt")

// ------------------------------------------------------------------ 4. wire outputs into the build
project.addCompileSourceRoot(genDir.path)
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p.setProperty('android_merged_manifest', manifest.absolutePath)
p.setProperty('android_resource_apk', apk.absolutePath)
p.setProperty('android_custom_package', appPackage)
cfg.withWriter('UTF-8') { p.store(it, 'written by tools/android-resources.groovy') }

log.info("android-resources: ${libs.size()} AARs on the class path, ${stripped.size()} kinds of stripped items " +
        "(target/aar/stripped.txt), ${System.currentTimeMillis() - t0} ms")
