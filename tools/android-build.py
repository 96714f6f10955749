#!/usr/bin/env python3
"""Android build steps that Gradle's Android plugin would do and Maven can't (run by exec-maven-plugin).

  android-build.py BASEDIR BUILD_DIR FRAMEWORK_RES_APK

1. Unpacks the AARs that maven-dependency-plugin copied to BUILD_DIR/aars/{main,all}: classes.jar and
   libs/*.jar into BUILD_DIR/classes (test-only AARs into BUILD_DIR/test-classes), res/ into a copy
   rewritten for aapt1 (which reads API 29 framework-res and rejects some aapt2-era syntax).
2. Runs Debian's aapt1 over src/main/res with every library's res as an overlay: R for pl.velvirix,
   the resource package BUILD_DIR/resources.ap_ for Robolectric, and R.txt.
3. Writes, from that R.txt and so with the same ids, each library's R (from the library's own R.txt)
   and each other R package that the app's code imports (its own resources only).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, build, framework = sys.argv[1:4]
APP_PACKAGE = 'pl.velvirix'
aar_dir = os.path.join(build, 'aar')
gen = os.path.join(build, 'generated-sources', 'r')
src_java = os.path.join(base, 'src', 'main', 'java')


def unpack(aar, dest):
    stamp = os.path.join(dest, '.stamp')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    open(stamp, 'w').close()


def extract_classes(lib, out):
    stamp = os.path.join(out, '.aar-' + os.path.basename(lib))
    if os.path.exists(stamp):
        return
    for jar in [os.path.join(lib, 'classes.jar')] + glob.glob(os.path.join(lib, 'libs', '*.jar')):
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for n in z.namelist():
                if n.endswith('/') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', n) or n == 'module-info.class':
                    continue
                z.extract(n, out)
    os.makedirs(out, exist_ok=True)
    open(stamp, 'w').close()


# ---- resource rewrite for aapt1 -------------------------------------------------------------
def framework_attrs():
    cache = os.path.join(build, 'framework-attrs.txt')
    if not os.path.exists(cache):
        dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'android:attr/(\w+):', dump)))
        open(cache, 'w').write('\n'.join(names))
    return set(open(cache).read().split())


def too_new(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return m and int(m.group(1)) > 29


def rewrite_res(src, dst, fw):
    stamp = dst + '.stamp'
    if os.path.exists(stamp):
        return
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
    unknown_attr = lambda name: name not in fw
    for folder in os.listdir(src):
        if too_new(folder):
            continue
        for fn in os.listdir(os.path.join(src, folder)):
            s = os.path.join(src, folder, fn)
            d = os.path.join(dst, folder, fn)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not fn.endswith('.xml'):
                shutil.copy(s, d)
                continue
            t = open(s, encoding='utf-8').read()
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
            if folder.startswith('values'):
                t = re.sub(r'<!--.*?-->', '', t, flags=re.S)
                t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
                # styles: items for framework attributes that API 29 lacks
                t = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                           lambda m: '' if unknown_attr(m.group(1)) else m.group(0), t)
                t = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>',
                           lambda m: '' if unknown_attr(m.group(1)) else m.group(0), t)

                def styleable(m):
                    seen, out = set(), []
                    for a in re.finditer(r'<attr\b([^>]*?)(/>|>.*?</attr>)', m.group(2), re.S):
                        name = re.search(r'name="([^"]+)"', a.group(1)).group(1)
                        if name in seen or (name.startswith('android:') and unknown_attr(name[8:])):
                            continue
                        seen.add(name)
                        x = a.group(0)
                        if name.startswith('android:'):
                            x = re.sub(r'\s+format="[^"]*"', '', x)
                        out.append(x)
                    return m.group(1) + '\n        '.join([''] + out) + '\n    </declare-styleable>'
                t = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, t, flags=re.S)
            else:
                t = t.replace('"@id/', '"@+id/')
                t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown_attr(m.group(1)) else m.group(0), t)
            open(d, 'w', encoding='utf-8').write(t)
    os.makedirs(dst, exist_ok=True)
    open(stamp, 'w').close()


# ---- R classes -------------------------------------------------------------------------------
def read_rtxt(path):
    """-> {(type, name): value-string}"""
    out = {}
    for line in open(path):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_r(package, entries, ids):
    by_type = {}
    for (typ, name) in entries:
        if (typ, name) in ids:
            by_type.setdefault(typ, []).append((name, ids[(typ, name)]))
    lines = ['/* Written by tools/android-build.py from aapt\'s R.txt. */', 'package %s;' % package, '',
             'public final class R {']
    for typ in sorted(by_type):
        lines.append('    public static final class %s {' % typ)
        for name, (jtype, value) in sorted(by_type[typ]):
            if jtype == 'int[]':
                lines.append('        public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('        public static final int %s = %s;' % (name, value))
        lines.append('    }')
    lines.append('}')
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')


def add_new_framework_attrs(ids, lib_rtxts):
    """A styleable's android: attribute newer than API 29 (lStar) was dropped for aapt; put its id, taken from
    the library's R.txt, back into the array (kept sorted) so the library's compiled code finds the field."""
    for rtxt in lib_rtxts:
        lib = read_rtxt(rtxt)
        for (typ, name), (_, value) in lib.items():
            if typ != 'styleable' or ('styleable', name) in ids or '_android_' not in name:
                continue
            parent = name.split('_android_')[0]
            if ('styleable', parent) not in ids or ('styleable', parent) not in lib:
                continue
            parse = lambda v: [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', v)]
            attr = parse(lib[('styleable', parent)][1])[int(value)]
            old = parse(ids[('styleable', parent)][1])
            new = sorted(old + [attr])
            others = [a for (t, a), (jt, _) in ids.items() if t == 'styleable' and jt == 'int[]' and a.startswith(parent + '_')]
            for (t, n), (jt, v) in list(ids.items()):
                if t == 'styleable' and jt == 'int' and n.startswith(parent + '_') and \
                        not any(n.startswith(a + '_') for a in others):
                    ids[(t, n)] = (jt, str(new.index(old[int(v)])))
            ids[('styleable', name)] = ('int', str(new.index(attr)))
            ids[('styleable', parent)] = ('int[]', '{ %s }' % ', '.join('0x%08x' % x for x in new))


def app_r_packages(lib_packages):
    pkgs = set()
    for root, _, files in os.walk(src_java):
        for f in files:
            if f.endswith(('.kt', '.java')):
                t = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
                imported = re.findall(r'^import\s+([\w.]+)\.R\b', t, re.M)
                pkgs.update(imported)
                pkgs.update(re.findall(r'\b((?:[a-z_][\w]*\.)+[a-z_]\w*)\.R\.[a-z]+\.', t))
                own = re.search(r'^package\s+([\w.]+)', t, re.M)
                if own and not imported and re.search(r'(?<![\w.])R\.[a-z]+\.', t):
                    pkgs.add(own.group(1))
    return {p for p in pkgs if p not in lib_packages and not p.startswith('android') and p != APP_PACKAGE}


def main():
    fw = framework_attrs()
    main_aars = {os.path.basename(a) for a in glob.glob(os.path.join(build, 'aars', 'main', '*.aar'))}
    libs = []
    for aar in sorted(glob.glob(os.path.join(build, 'aars', 'all', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(aar_dir, name)
        unpack(aar, dest)
        is_main = os.path.basename(aar) in main_aars
        extract_classes(dest, os.path.join(build, 'classes' if is_main else 'test-classes'))
        manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(dest, 'res')
        fixed = None
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(build, 'aar-res', name)
            rewrite_res(res, fixed, fw)
        libs.append((name, package, fixed, os.path.join(dest, 'R.txt')))

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for _, _, fixed, _ in libs:
        if fixed:
            cmd += ['-S', fixed]
    cmd += ['-I', framework, '-J', gen, '-F', os.path.join(build, 'resources.ap_'),
            '--output-text-symbols', build]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    ids = read_rtxt(os.path.join(build, 'R.txt'))
    add_new_framework_attrs(ids, [rtxt for _, _, _, rtxt in libs if os.path.exists(rtxt)])
    lib_entries = {}
    for _, package, _, rtxt in libs:
        if os.path.exists(rtxt):
            lib_entries.setdefault(package, set()).update(read_rtxt(rtxt).keys())
    for package, entries in lib_entries.items():
        if package != APP_PACKAGE:
            write_r(package, entries, ids)
    all_lib = set().union(*lib_entries.values()) if lib_entries else set()
    app_res = os.path.join(base, 'src', 'main', 'res')
    declared = set()
    for root, _, files in os.walk(app_res):
        folder = os.path.basename(root)
        for f in files:
            t = open(os.path.join(root, f), encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
            if folder.startswith('values'):
                for typ, name in re.findall(r'<(\w+(?:-\w+)?)[^>]*\bname="([^"]+)"', t):
                    declared.add(name.replace('.', '_'))
            else:
                declared.add(f.split('.')[0])
            declared.update(re.findall(r'@\+id/(\w+)', t))
    own = [k for k in ids if k not in all_lib or k[1] in declared]
    for package in app_r_packages(set(lib_entries)):
        write_r(package, own, ids)


main()
