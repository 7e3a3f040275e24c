// Android part of the Maven build (gmavenplus, generate-sources): Maven puts no AAR on a class
// path, so each AAR is unpacked and its artifact pointed at its classes; Debian's aapt then makes
// the R classes of the app and of every library package, and Robolectric gets its test config.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def base = project.basedir
def target = new File(project.build.directory)
def unpacked = new File(target, 'aar')
def resDirs = []
def packages = new TreeSet()

def unzip = { File zip, File into ->
    def zf = new ZipFile(zip)
    zf.entries().each { ZipEntry e ->
        def out = new File(into, e.name)
        if (e.directory) { out.mkdirs(); return }
        out.parentFile.mkdirs()
        out.withOutputStream { it << zf.getInputStream(e) }
    }
    zf.close()
}

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(unpacked, "${a.groupId}-${a.artifactId}")
    if (!dir.exists()) unzip(a.file, dir)
    // classes.jar plus any libs/*.jar, in one jar that the compilers and surefire read
    def jar = new File(dir, 'all-classes.jar')
    if (!jar.exists()) {
        def parts = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        def names = new HashSet()
        jar.withOutputStream { os ->
            def zos = new ZipOutputStream(os)
            parts.findAll { it.exists() }.each { part ->
                def zf = new ZipFile(part)
                zf.entries().each { ZipEntry e ->
                    if (!e.directory && names.add(e.name)) {
                        zos.putNextEntry(new ZipEntry(e.name))
                        zos << zf.getInputStream(e)
                        zos.closeEntry()
                    }
                }
                zf.close()
            }
            zos.close()
        }
    }
    a.file = jar
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = (manifest.text =~ /package="([^"]+)"/)
    if (pkg.find()) packages << pkg.group(1)
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) {
        res.eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                def text = f.text
                // aapt 1 reads no <id name=.../> inside values, and Debian's framework-res lacks android:lStar
                def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        .replaceAll(/<attr [^>]*name="android:lStar"[^>]*\/>/, '')
                if (fixed != text) f.text = fixed
            }
        }
        resDirs << res
    }
}

def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-J', gen.path, '-F', apk.path, '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
packages.remove('com.pi.rahul')
if (packages) cmd += ['--extra-packages', packages.join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + err)
// androidx.core reads ColorStateListItem_android_lStar: give it the index of ColorStateListItem_lStar
gen.eachFileRecurse { f ->
    if (f.name == 'R.java') {
        def text = f.text
        def fixed = text.replaceAll(/(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)/,
                '$1 public static final int ColorStateListItem_android_lStar = $2;')
        if (fixed != text) f.text = fixed
    }
}
project.addCompileSourceRoot(gen.path)

// Robolectric finds the app's manifest and resources through this file on the test class path
def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
def assets = new File(base, 'src/main/assets')
config.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_merged_assets=${assets.path}
android_resource_apk=${apk.path}
android_custom_package=com.pi.rahul
"""
