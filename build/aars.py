#!/usr/bin/env python3
"""Does the Android build's part that Maven can't: unpacks the AARs that Maven fetched (their classes into
target/classes, or target/aar-test-classes for test-only AARs), renames SmartRefreshLayout's android.support
names to their androidx/material names, links src/main/res with every AAR's res/ through Debian's aapt and
writes R for the app, its two libraries and each AAR package whose classes use their own R.
Usage: aars.py AAR_DIR TEST_AAR_DIR TARGET_DIR FRAMEWORK_RES_APK"""
import os, re, shutil, struct, subprocess, sys, zipfile

AAR_DIR, TEST_AAR_DIR, TARGET, FRAMEWORK = sys.argv[1:5]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP_PACKAGES = ['com.telvaren.btbyyu', 'com.dalbetra.klinechart', 'com.qh.scrblibrary']

# android.support names in SmartRefreshLayout 2.0.x and the names that androidx and material give them
SUPPORT = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CollapsingToolbarLayout', 'com/google/android/material/appbar/CollapsingToolbarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/NestedScrollingChild', 'androidx/core/view/NestedScrollingChild'),
    ('android/support/v4/view/NestedScrollingParent', 'androidx/core/view/NestedScrollingParent'),
    ('android/support/v4/view/NestedScrollingChildHelper', 'androidx/core/view/NestedScrollingChildHelper'),
    ('android/support/v4/view/NestedScrollingParentHelper', 'androidx/core/view/NestedScrollingParentHelper'),
    ('android/support/v4/view/ScrollingView', 'androidx/core/view/ScrollingView'),
    ('android/support/v4/view/ViewCompat', 'androidx/core/view/ViewCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/animation/FastOutSlowInInterpolator', 'androidx/interpolator/view/animation/FastOutSlowInInterpolator'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]
SUPPORT_RE = re.compile('|'.join(re.escape(old) + ('' if old.endswith('/') else r'(?=[$;<]|$)') for old, _ in SUPPORT))


def rename_support(data):
    """Rewrites the class file's constant pool strings that name android.support classes."""
    if b'android/support/' not in data:
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length].decode('utf-8', 'surrogatepass')
            text = SUPPORT_RE.sub(lambda m: dict(SUPPORT)[m.group(0)], text).encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            i += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    out.append(data[i:])
    return b''.join(out)


def unpack_jar(jar, dest, rename):
    with zipfile.ZipFile(jar) as z:
        for entry in z.infolist():
            name = entry.filename
            if entry.is_dir() or name.upper().startswith('META-INF/MANIFEST') or name.startswith('META-INF/') and name.endswith(('.SF', '.RSA', '.DSA')):
                continue
            data = z.read(entry)
            if rename and name.endswith('.class'):
                data = rename_support(data)
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)


def fix_values(text):
    """The three things aapt v1 rejects in these AARs' values files."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    def styleable(m):
        return re.sub(r'<attr(?=[^>]*name="android:)([^>]*?)\s+format="[^"]*"', r'<attr\1', m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def newest(*paths):
    return max([os.path.getmtime(path) for path in paths if os.path.isfile(path)]
               + [os.path.getmtime(os.path.join(folder, f)) for path in paths
                  for folder, _, files in os.walk(path) for f in files + ['.']])


def main():
    # nothing to do while no AAR, resource, manifest or this script changed since the last run
    stamp = os.path.join(TARGET, 'app.ap_')
    if os.path.exists(stamp) and os.path.getmtime(stamp) > newest(AAR_DIR, TEST_AAR_DIR, os.path.join(ROOT, 'src', 'main', 'res'), os.path.join(ROOT, 'build'),
                                                        os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')) \
            and os.path.exists(os.path.join(TARGET, 'classes', 'androidx')):
        return
    work = os.path.join(TARGET, 'aar')
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'aar-test-classes')
    main_aars = sorted(f for f in os.listdir(AAR_DIR) if f.endswith('.aar'))
    test_aars = sorted(f for f in os.listdir(TEST_AAR_DIR) if f.endswith('.aar') and f not in main_aars)
    res_dirs, packages, ids = [], set(), set()
    for name in main_aars + test_aars:
        out = os.path.join(work, name[:-4])
        shutil.rmtree(out, ignore_errors=True)
        src = os.path.join(AAR_DIR if name in main_aars else TEST_AAR_DIR, name)
        with zipfile.ZipFile(src) as z:
            z.extractall(out)
        dest = classes if name in main_aars else test_classes
        jars = [os.path.join(out, 'classes.jar')] if os.path.exists(os.path.join(out, 'classes.jar')) else []
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
        marker = (package.replace('.', '/') + '/R$').encode()
        uses_r = False
        for jar in jars:
            unpack_jar(jar, dest, name.startswith('refresh-'))
            with zipfile.ZipFile(jar) as z:
                uses_r = uses_r or any(marker in z.read(e) for e in z.namelist() if e.endswith('.class'))
        if uses_r:
            packages.add(package)
        r_txt = os.path.join(out, 'R.txt')
        if os.path.exists(r_txt):
            ids.update(line.split()[2] for line in open(r_txt, encoding='utf-8') if line.startswith('int id '))
        res = os.path.join(out, 'res')
        if name in main_aars and os.path.isdir(res):
            for folder, _, files in os.walk(res):
                for f in files:
                    if os.path.basename(folder).startswith('values') and f.endswith('.xml'):
                        path = os.path.join(folder, f)
                        text = open(path, encoding='utf-8').read()
                        fixed = fix_values(text)
                        if fixed != text:
                            open(path, 'w', encoding='utf-8').write(fixed)
            res_dirs.append(res)
    # ids that the AARs' layouts name before they define them
    id_res = os.path.join(work, 'ids', 'res', 'values')
    os.makedirs(id_res, exist_ok=True)
    with open(os.path.join(id_res, 'aar_ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines('    <item type="id" name="%s"/>\n' % i for i in sorted(ids))
        f.write('</resources>\n')
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(TARGET, 'assets'), exist_ok=True)
    extra = sorted((packages | set(APP_PACKAGES[1:])) - {APP_PACKAGES[0]})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(TARGET, 'app.ap_'),
           '-A', os.path.join(TARGET, 'assets'),
           '--extra-packages', ':'.join(extra),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res in res_dirs + [os.path.dirname(id_res)]:
        cmd += ['-S', res]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)


if __name__ == '__main__':
    main()
