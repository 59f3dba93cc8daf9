#!/usr/bin/env python3
"""The build's resource step (Maven runs it at generate-sources, from the project's root).

Puts each AAR's classes on the class path (target/classes), rewrites a copy of its res/ into a
form that Debian's aapt 1 reads, links everything into target/resources.ap_ with the R classes of
every library package, and fails when an id of the app's own R.java differs from aapt's.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

T = 'target'
OWN_R = 'src/main/java/com/qualevan/advance/money/loan/R.java'
shutil.rmtree(f'{T}/aar-res', ignore_errors=True)
os.makedirs(f'{T}/aapt', exist_ok=True)
shutil.rmtree(f'{T}/generated-sources/r', ignore_errors=True)
os.makedirs(f'{T}/generated-sources/r')
r_classes, res_dirs = {}, []


def rewrite(text, macros, layout):
    for name, value in macros.items():
        text = text.replace(f'@macro/{name}', value)
    text = re.sub(r'<macro [^>]*>[^<]*</macro>', '', text)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<dimen (name="[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" \1>\2</item>', text)
    text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r'<attr \1', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text.replace('"@id/', '"@+id/') if layout else text


for aar in sorted(glob.glob(f'{T}/aar/*.aar')):
    z = zipfile.ZipFile(aar)
    names = z.namelist()
    for jar in [n for n in names if n == 'classes.jar' or re.match(r'libs/.*\.jar$', n)]:
        zipfile.ZipFile(io.BytesIO(z.read(jar))).extractall(f'{T}/classes')
    if 'R.txt' in names and z.read('R.txt').strip():
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        r_classes.setdefault(package, [tuple(line.split()[1:3]) for line in z.read('R.txt').decode().splitlines()])
    files = [n for n in names if n.startswith('res/') and not n.endswith('/')
             and not any(int(v) >= 30 for v in re.findall(r'-v(\d+)/', n))]
    if not files:
        continue
    macros = {}
    for n in files:
        if n.startswith('res/values'):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode()))
    out = f'{T}/aar-res/{os.path.basename(aar)[:-4]}'
    for n in files:
        data = z.read(n)
        if n.endswith('.xml'):
            data = rewrite(data.decode(), macros, n.startswith('res/layout')).encode()
        os.makedirs(os.path.dirname(f'{out}/{n}'), exist_ok=True)
        open(f'{out}/{n}', 'wb').write(data)
    res_dirs += ['-S', f'{out}/res']

subprocess.run(['aapt', 'package', '-f', '-m', '-J', f'{T}/aapt', '--auto-add-overlay', '--no-version-vectors',
                '-M', 'src/main/AndroidManifest.xml', '-I', '/usr/share/android-framework-res/framework-res.apk',
                '-S', 'src/main/res', *res_dirs, '--output-text-symbols', T, '-F', f'{T}/resources.ap_'], check=True)

# target/R.txt holds every linked id; each library's R class gets the symbols of its own R.txt.
symbols = {}
for line in open(f'{T}/R.txt'):
    kind, type_, name, value = line.rstrip('\n').split(' ', 3)
    symbols[type_, name] = kind, value
for package, keys in r_classes.items():
    classes = {}
    for type_, name in keys:
        if (type_, name) in symbols:
            classes.setdefault(type_, []).append(name)
    path = f'{T}/generated-sources/r/{package.replace(".", "/")}/R.java'
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write(f'package {package};\n\npublic final class R {{\n' + ''.join(
        f'    public static final class {type_} {{\n' + ''.join(
            f'        public static final {symbols[type_, n][0]} {n} = {symbols[type_, n][1]};\n' for n in names)
        + '    }\n' for type_, names in classes.items()) + '}\n')

wrong, m = [], None
for line in open(OWN_R):
    m = re.search(r'class (\w+) \{', line) or m
    f = re.search(r'static final int (\w+) = (\d+);', line)
    if f and (m.group(1), f.group(1)) in symbols and int(symbols[m.group(1), f.group(1)][1], 16) != int(f.group(2)):
        wrong.append(f'R.{m.group(1)}.{f.group(1)}: R.java {int(f.group(2)):#x}, aapt {symbols[m.group(1), f.group(1)][1]}')
if wrong:
    sys.exit('ids that differ from R.java (pin them in res/values/public.xml):\n' + '\n'.join(wrong))

config = f'{T}/test-classes/com/android/tools/test_config.properties'
os.makedirs(os.path.dirname(config), exist_ok=True)
root = os.getcwd()
open(config, 'w').write(f'android_merged_manifest={root}/src/main/AndroidManifest.xml\n'
                        f'android_resource_apk={root}/{T}/resources.ap_\n'
                        'android_custom_package=com.qualevan.advance.money.loan\n')
