#!/usr/bin/env python3
"""Writes the pinned <dependency> block of pom.xml (between the BEGIN/END pinned-deps markers).

Android libraries are published for Gradle: their POMs lack <type>aar</type>, pin hard ranges and
point multiplatform roots at platform artifacts through Gradle module metadata. Maven can't resolve
that graph, so this script walks it once (Gradle .module files where present, POMs otherwise),
picks the Android/JVM variant, takes the highest version of each artifact (whole groups pinned to
one version) and lists every artifact explicitly with its real type and an `*:*` exclusion.
Re-run it only when a root or a version below changes: python3 tools/pin-deps.py
"""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = 'https://repo.maven.apache.org/maven2'
CACHE = os.path.expanduser('~/.cache/pin-deps')
KOTLIN = '2.2.21'

MAIN = """
org.jetbrains.kotlin:kotlin-stdlib:{k}
org.jetbrains.kotlin:kotlin-reflect:{k}
org.jetbrains.kotlin:kotlin-parcelize-runtime:{k}
org.jetbrains.kotlinx:kotlinx-coroutines-android:1.9.0
org.jetbrains.kotlinx:kotlinx-coroutines-rx2:1.9.0
org.jetbrains.kotlinx:kotlinx-serialization-json:1.7.3
org.jetbrains.kotlinx:kotlinx-collections-immutable-jvm:0.3.8
androidx.compose.ui:ui:1.7.6
androidx.compose.ui:ui-tooling-preview:1.7.6
androidx.compose.foundation:foundation:1.7.6
androidx.compose.animation:animation:1.7.6
androidx.compose.material:material:1.7.6
androidx.compose.material:material-icons-core:1.7.6
androidx.compose.material3:material3:1.3.1
androidx.activity:activity-compose:1.9.3
androidx.activity:activity-ktx:1.9.3
androidx.appcompat:appcompat:1.7.0
com.google.android.material:material:1.12.0
androidx.core:core-ktx:1.13.1
androidx.core:core-splashscreen:1.0.1
androidx.fragment:fragment-ktx:1.8.5
androidx.navigation:navigation-fragment:2.8.5
androidx.navigation:navigation-compose:2.8.5
androidx.navigation:navigation-runtime-ktx:2.8.5
androidx.lifecycle:lifecycle-runtime-ktx:2.8.7
androidx.lifecycle:lifecycle-runtime-compose:2.8.7
androidx.lifecycle:lifecycle-viewmodel-ktx:2.8.7
androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7
androidx.lifecycle:lifecycle-livedata-ktx:2.8.7
androidx.lifecycle:lifecycle-process:2.8.7
androidx.lifecycle:lifecycle-common-java8:2.8.7
androidx.biometric:biometric:1.1.0
androidx.browser:browser:1.8.0
androidx.cardview:cardview:1.0.0
androidx.constraintlayout:constraintlayout:2.1.4
androidx.credentials:credentials:1.3.0
androidx.datastore:datastore-preferences:1.1.1
androidx.dynamicanimation:dynamicanimation:1.0.0
androidx.recyclerview:recyclerview:1.3.2
androidx.room:room-runtime:2.6.1
androidx.room:room-ktx:2.6.1
androidx.sqlite:sqlite-framework:2.4.0
androidx.security:security-crypto:1.1.0-alpha06
androidx.transition:transition:1.5.0
androidx.databinding:viewbinding:8.7.2
androidx.work:work-runtime-ktx:2.9.1
androidx.paging:paging-runtime-ktx:3.3.6
com.squareup.moshi:moshi:1.15.1
com.squareup.moshi:moshi-kotlin:1.15.1
com.squareup.moshi:moshi-adapters:1.15.1
com.squareup.retrofit2:retrofit:2.11.0
com.squareup.retrofit2:converter-moshi:2.11.0
com.squareup.retrofit2:converter-gson:2.11.0
com.squareup.okhttp3:okhttp:4.12.0
com.squareup.okhttp3:logging-interceptor:4.12.0
com.google.code.gson:gson:2.11.0
io.insert-koin:koin-android:4.0.2
io.insert-koin:koin-androidx-compose:4.0.2
io.insert-koin:koin-androidx-workmanager:4.0.2
io.coil-kt.coil3:coil-compose:3.0.4
io.coil-kt.coil3:coil-svg:3.0.4
io.coil-kt.coil3:coil-network-okhttp:3.0.4
com.github.bumptech.glide:glide:4.16.0
com.jakewharton.timber:timber:5.0.1
com.airbnb.android:lottie-compose:6.6.2
com.google.accompanist:accompanist-permissions:0.36.0
com.google.accompanist:accompanist-placeholder-material:0.30.0
com.google.accompanist:accompanist-systemuicontroller:0.36.0
com.google.accompanist:accompanist-navigation-material:0.34.0
io.reactivex.rxjava2:rxjava:2.2.21
io.reactivex.rxjava2:rxkotlin:2.4.0
io.reactivex.rxjava2:rxandroid:2.1.1
com.jakewharton.rxrelay2:rxrelay:2.1.1
io.arrow-kt:arrow-core:1.2.4
dev.chrisbanes.insetter:insetter:0.6.1
dev.chrisbanes.snapper:snapper:0.3.0
com.caverock:androidsvg-aar:1.4
net.engawapg.lib:zoomable:1.6.1
com.j256.ormlite:ormlite-android:6.1
org.jsoup:jsoup:1.17.2
me.zhanghai.android.materialprogressbar:library:1.6.1
com.squareup.picasso:picasso:2.71828
javax.inject:javax.inject:1
com.google.zxing:core:3.5.3
com.journeyapps:zxing-android-embedded:4.3.0
com.google.android.gms:play-services-base:18.5.0
com.google.android.gms:play-services-tasks:18.2.0
com.google.android.play:review:2.0.2
com.facebook.android:facebook-core:17.0.0
org.greenrobot:eventbus:3.3.1
com.github.skydoves:landscapist-glide:2.1.0
com.github.skydoves:landscapist-placeholder:2.3.4
""".format(k=KOTLIN)

TEST = """
junit:junit:4.13.2
org.robolectric:robolectric:4.18.1
com.squareup.okhttp3:mockwebserver:4.12.0
org.jetbrains.kotlinx:kotlinx-coroutines-test:1.9.0
androidx.compose.ui:ui-test-junit4-android:1.7.6
androidx.compose.ui:ui-test-manifest:1.7.6
androidx.test:core:1.6.1
androidx.test.ext:junit:1.2.1
androidx.test:runner:1.6.2
androidx.test.espresso:espresso-core:3.5.1
io.insert-koin:koin-test:4.0.2
"""

# Groups published in lock-step: every artifact of a group gets the group's highest version.
PINNED = ['androidx.compose.ui', 'androidx.compose.foundation', 'androidx.compose.animation',
          'androidx.compose.runtime', 'androidx.compose.material', 'androidx.lifecycle',
          'androidx.navigation', 'androidx.activity', 'androidx.fragment', 'androidx.room',
          'androidx.work', 'androidx.datastore', 'androidx.paging', 'androidx.test.espresso',
          'io.insert-koin', 'io.coil-kt.coil3', 'com.squareup.retrofit2', 'com.squareup.okhttp3',
          'com.squareup.moshi', 'androidx.camera']
PINNED_PREFIX = {'org.jetbrains.kotlinx:kotlinx-coroutines': '1.9.0',
                 'org.jetbrains.kotlinx:kotlinx-serialization': '1.7.3',
                 'org.jetbrains.kotlin:kotlin-': KOTLIN}
FIXED = {'org.robolectric:nativeruntime-dist-compat': '1.0.19'}
# JetBrains' desktop re-publications of androidx/compose classes: the androidx artifacts hold them.
SKIP = re.compile(r'^(org\.jetbrains\.compose\.|org\.jetbrains\.androidx\.)|'
                  r'^org\.robolectric:android-all|^org\.jetbrains\.kotlin:kotlin-(stdlib-common|stdlib-jdk7|stdlib-jdk8)$')


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, 'rb').read() or None
    try:
        data = urllib.request.urlopen(REPO + '/' + path, timeout=60).read()
    except urllib.error.HTTPError as e:
        if e.code != 404:
            raise
        data = b''
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, 'wb').write(data)
    return data or None


def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            rank = {'alpha': 0, 'beta': 0, 'rc': 1}.get(re.sub(r'\d+', '', p).lower(), -1)
            out.append((rank, 0, p))
    out.append((1.5, 0, ''))
    return out


def ga_path(g, a, v, ext):
    return '%s/%s/%s/%s-%s.%s' % (g.replace('.', '/'), a, v, a, v, ext)


NS = '{http://maven.apache.org/POM/4.0.0}'


def pom_info(g, a, v, depth=0):
    data = fetch(ga_path(g, a, v, 'pom'))
    if not data:
        return None
    root = ET.fromstring(data)
    t = lambda e, n: (e.find(NS + n).text.strip() if e is not None and e.find(NS + n) is not None and e.find(NS + n).text else None)
    props, mgmt = {}, {}
    parent = root.find(NS + 'parent')
    if parent is not None and depth < 6:
        pi = pom_info(t(parent, 'groupId'), t(parent, 'artifactId'), t(parent, 'version'), depth + 1)
        if pi:
            props.update(pi['props']); mgmt.update(pi['mgmt'])
    props['project.version'] = v
    props['project.groupId'] = g
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    dm = root.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            mgmt[(sub(t(d, 'groupId')), t(d, 'artifactId'))] = sub(t(d, 'version'))
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de.findall(NS + 'dependency'):
            if t(d, 'scope') in ('test', 'provided', 'system') or t(d, 'optional') == 'true':
                continue
            dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
            dv = sub(t(d, 'version')) or mgmt.get((dg, da))
            if dv:
                dv = dv.strip('[]() ').split(',')[0]
            deps.append((dg, da, dv))
    return {'props': props, 'mgmt': mgmt, 'deps': deps, 'packaging': t(root, 'packaging') or 'jar'}


def node(g, a, v):
    """-> ('redirect', (g,a,v)) or ('lib', type or None, [deps])"""
    data = fetch(ga_path(g, a, v, 'module'))
    if data:
        m = json.loads(data)
        best = None
        for var in m.get('variants', []):
            at = var.get('attributes', {})
            if at.get('org.gradle.category', 'library') != 'library' or at.get('org.gradle.usage') != 'java-runtime':
                continue
            if at.get('org.gradle.docstype'):
                continue
            plat = at.get('org.jetbrains.kotlin.platform.type')
            score = {'androidJvm': 3, 'jvm': 2, None: 1}.get(plat, -1)
            if score < 0:
                continue
            bt = at.get('com.android.build.api.attributes.BuildTypeAttr')
            if bt and bt != 'release':
                continue
            if at.get('org.gradle.jvm.environment') == 'android':
                score += 1
            if 'stubs' in var.get('name', '').lower():
                score -= 2
            if best is None or score > best[0]:
                best = (score, var)
        if best:
            var = best[1]
            if 'available-at' in var:
                r = var['available-at']
                return ('redirect', (r['group'], r['module'], r['version']))
            deps, boms = [], {}
            for d in var.get('dependencies', []):
                ver = d.get('version', {})
                dv = ver.get('strictly') or ver.get('requires') or ver.get('prefers')
                if d.get('attributes', {}).get('org.gradle.category') in ('platform', 'enforced-platform'):
                    bom = pom_info(d['group'], d['module'], dv) if dv else None
                    boms.update(bom['mgmt'] if bom else {})
                    continue
                deps.append((d['group'], d['module'], dv))
            deps = [(g2, a2, v2 or boms.get((g2, a2))) for g2, a2, v2 in deps]
            typ = None
            for f in var.get('files', []):
                if f['name'].endswith('.aar'):
                    typ = 'aar'
                elif f['name'].endswith('.jar') and typ is None:
                    typ = 'jar'
            return ('lib', typ, deps)
    p = pom_info(g, a, v)
    if p is None:
        return None
    typ = {'aar': 'aar', 'pom': None}.get(p['packaging'], 'jar')
    if typ is None and fetch(ga_path(g, a, v, 'jar')):
        typ = 'jar'
    return ('lib', typ, p['deps'])


def pin_version(g, a, v, chosen):
    ga = g + ':' + a
    if ga in FIXED:
        return FIXED[ga]
    for pre, pv in PINNED_PREFIX.items():
        if ga.startswith(pre):
            return pv
    return v


def resolve(roots):
    chosen, info, missing = {}, {}, set()
    changed = True
    while changed:
        changed = False
        seen, stack, order = set(), list(roots), []
        while stack:
            g, a, v = stack.pop()
            if SKIP.search(g + ':' + a):
                continue
            key = (g, a)
            v = pin_version(g, a, v, chosen)
            if v and (key not in chosen or vkey(v) > vkey(chosen[key])):
                if key in chosen:
                    changed = True
                chosen[key] = v
            v = chosen.get(key)
            if not v or (key, v) in seen:
                continue
            seen.add((key, v))
            if (g, a, v) not in info:
                info[(g, a, v)] = node(g, a, v)
            n = info[(g, a, v)]
            if n is None:
                missing.add('%s:%s:%s' % (g, a, v))
                continue
            if n[0] == 'redirect':
                stack.append(n[1])
                continue
            order.append(key)
            stack.extend(n[2])
        # lock-step groups
        for grp in PINNED:
            vs = [v for (g, a), v in chosen.items() if g == grp]
            if vs:
                top = max(vs, key=vkey)
                for k in list(chosen):
                    if k[0] == grp and chosen[k] != top:
                        chosen[k] = top
                        changed = True
    result = {}
    for key in order:
        v = chosen[key]
        n = info.get((key[0], key[1], v))
        if n and n[0] == 'lib' and n[1]:
            result[key] = (v, n[1])
    return result, missing


def parse(text):
    return [tuple(l.strip().split(':')) for l in text.strip().splitlines() if l.strip()]


def main():
    main_deps, miss1 = resolve(parse(MAIN))
    test_deps, miss2 = resolve(parse(MAIN) + parse(TEST))
    for m in sorted(miss1 | miss2):
        print('not served:', m, file=sys.stderr)
    lines = []
    for (g, a), (v, typ) in sorted(test_deps.items()):
        scope = '' if (g, a) in main_deps else '\n      <scope>test</scope>'
        if (g, a) in main_deps:
            v, typ = main_deps[(g, a)]
        lines.append('    <dependency>\n      <groupId>%s</groupId>\n      <artifactId>%s</artifactId>\n'
                     '      <version>%s</version>\n      <type>%s</type>%s\n      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>\n'
                     '    </dependency>' % (g, a, v, typ, scope))
    pom = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'pom.xml')
    text = open(pom).read()
    begin, end = '<!-- BEGIN pinned-deps (tools/pin-deps.py) -->', '<!-- END pinned-deps -->'
    i, j = text.index(begin) + len(begin), text.index(end)
    text = text[:i] + '\n' + '\n'.join(lines) + '\n    ' + text[j:]
    open(pom, 'w').write(text)
    print('%d main, %d test-only' % (len(main_deps), len(test_deps) - len(main_deps)))


if __name__ == '__main__':
    main()
