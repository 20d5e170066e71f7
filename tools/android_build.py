#!/usr/bin/env python3
"""The Android part of the Maven build, without the Android Gradle plugin.

Run by Maven at generate-sources, from the project's root. It
- takes classes.jar and libs/*.jar out of each AAR that Maven copied to target/android/aar (and aar-test),
  into target/classes (target/test-classes for the test AARs);
- copies each AAR's res/ and rewrites it so that Debian's aapt (API 29) accepts it;
- runs aapt over src/main/res and those res folders: R.java for the app and for every AAR package, and the
  resource apk that Robolectric loads;
- adds to each library's R the fields that its R.txt lists and aapt did not make;
- makes the data-binding classes of the layouts that have none in src/main/java (tools/binding_gen.py);
- writes com/android/tools/test_config.properties for Robolectric.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
TARGET = os.path.join(ROOT, "target")
WORK = os.path.join(TARGET, "android")
GEN = os.path.join(TARGET, "generated-sources", "android")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
API = 29

sys.path.insert(0, os.path.dirname(__file__))


def newer(src, stamp):
    return not os.path.exists(stamp) or os.path.getmtime(src) > os.path.getmtime(stamp)


def unpack_classes(aar, out_dir, z):
    """Extracts the classes of an AAR (classes.jar and libs/*.jar) into out_dir."""
    for name in z.namelist():
        if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
            tmp = os.path.join(WORK, "tmp.jar")
            with open(tmp, "wb") as fh:
                fh.write(z.read(name))
            with zipfile.ZipFile(tmp) as jar:
                for entry in jar.namelist():
                    if entry.endswith(".class") and not entry.startswith("META-INF/"):
                        jar.extract(entry, out_dir)
            os.remove(tmp)


# ---------------------------------------------------------------------------------------------
# Rewriting AAR resources for aapt 29

ANDROID_ATTRS_TOO_NEW = {"lStar"}


def api_of(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, macros):
    text = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>.*?</macro>", "", text, flags=re.S)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    # percentage dimens
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*(-?[\d.]+%)\s*</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    # android: attributes that API 29 does not have
    for attr in ANDROID_ATTRS_TOO_NEW:
        text = re.sub(r"<item\s+name=\"android:%s\"\s*>[^<]*</item>" % attr, "", text)
        text = re.sub(r"<attr\s+name=\"android:%s\"\s*/>" % attr, "", text)
        text = re.sub(r"<attr\s+name=\"android:%s\"\s*>\s*</attr>" % attr, "", text)

    def fix_styleable(m):
        body = m.group(2)
        seen = set()
        out = []
        for part in re.split(r"(<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>)", body, flags=re.S):
            a = re.match(r"<attr\b[^>]*?\sname=\"([^\"]+)\"", part)
            if a:
                name = a.group(1)
                if name in seen:
                    continue
                seen.add(name)
                if name.startswith("android:"):
                    part = re.sub(r"\s+format=\"[^\"]*\"", "", part)
            out.append(part)
        return m.group(1) + "".join(out) + m.group(3)

    text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", fix_styleable, text, flags=re.S)
    return text


def rewrite_xml(text, macros):
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    for attr in ANDROID_ATTRS_TOO_NEW:
        text = re.sub(r"\s+android:%s=\"[^\"]*\"" % attr, "", text)
    return text


def collect_macros(res_dir):
    macros = {}
    for f in glob.glob(os.path.join(res_dir, "values*", "*.xml")):
        with open(f, encoding="utf-8") as fh:
            for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", fh.read(), re.S):
                macros[m.group(1)] = m.group(2).strip()
    return macros


def copy_res(z, dest):
    """Copies res/ of an AAR to dest, rewritten for aapt 29."""
    names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
    raw = os.path.join(dest, "raw-res")
    for n in names:
        z.extract(n, raw)
    src_res = os.path.join(raw, "res")
    out_res = os.path.join(dest, "res")
    if not os.path.isdir(src_res):
        return None
    macros = collect_macros(src_res)
    for folder in sorted(os.listdir(src_res)):
        if api_of(folder) > API:
            continue
        for f in os.listdir(os.path.join(src_res, folder)):
            src = os.path.join(src_res, folder, f)
            dst = os.path.join(out_res, folder, f)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if f.endswith(".xml"):
                with open(src, encoding="utf-8") as fh:
                    text = fh.read()
                text = rewrite_values(text, macros) if folder.startswith("values") else rewrite_xml(text, macros)
                with open(dst, "w", encoding="utf-8") as fh:
                    fh.write(text)
            else:
                shutil.copyfile(src, dst)
    shutil.rmtree(raw)
    return out_res


def manifest_package(z):
    text = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r"package=\"([^\"]+)\"", text).group(1)


# ---------------------------------------------------------------------------------------------

def prepare_aars():
    """Returns [(package, res dir or None, R.txt path or None)] of the main AARs."""
    libs = []
    for kind, out_dir in (("aar", os.path.join(TARGET, "classes")), ("aar-test", os.path.join(TARGET, "test-classes"))):
        for aar in sorted(glob.glob(os.path.join(WORK, kind, "*.aar"))):
            name = os.path.basename(aar)[:-4]
            dest = os.path.join(WORK, "unpacked", name)
            stamp = os.path.join(dest, ".done")
            if newer(aar, stamp) or not os.path.isdir(out_dir) or not os.path.exists(os.path.join(out_dir, ".aar-" + name)):
                shutil.rmtree(dest, ignore_errors=True)
                os.makedirs(dest)
                with zipfile.ZipFile(aar) as z:
                    os.makedirs(out_dir, exist_ok=True)
                    unpack_classes(aar, out_dir, z)
                    with open(os.path.join(out_dir, ".aar-" + name), "w"):
                        pass
                    if kind == "aar":
                        copy_res(z, dest)
                        with open(os.path.join(dest, "package"), "w") as fh:
                            fh.write(manifest_package(z))
                        if "R.txt" in z.namelist():
                            with open(os.path.join(dest, "R.txt"), "wb") as fh:
                                fh.write(z.read("R.txt"))
                with open(stamp, "w"):
                    pass
            if kind == "aar":
                with open(os.path.join(dest, "package")) as fh:
                    pkg = fh.read().strip()
                res = os.path.join(dest, "res")
                rtxt = os.path.join(dest, "R.txt")
                libs.append((pkg, res if os.path.isdir(res) else None, rtxt if os.path.exists(rtxt) else None))
    return libs


EXTRA_RES = {
    "values/extra_ids.xml": "",
}


def extra_res(libs):
    """Declares ids that some AARs use as @id/x without declaring them, and attrs they use but never define."""
    declared = set()
    used = set()
    attrs_defined = set()
    for _, res, _ in libs:
        if not res:
            continue
        for f in glob.glob(os.path.join(res, "*", "*.xml")):
            with open(f, encoding="utf-8") as fh:
                text = fh.read()
            used.update(re.findall(r"\"@id/([\w.]+)\"", text))
            declared.update(re.findall(r"@\+id/([\w.]+)", text))
            declared.update(re.findall(r"<item\s+type=\"id\"\s+name=\"([\w.]+)\"", text))
            declared.update(re.findall(r"<item\s+name=\"([\w.]+)\"\s+type=\"id\"", text))
            attrs_defined.update(re.findall(r"<attr\s+name=\"([\w.]+)\"\s+format", text))
    out = os.path.join(WORK, "extra-res", "res", "values")
    os.makedirs(out, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for i in sorted(used):
        lines.append('    <item type="id" name="%s"/>' % i)
    for a in ("flow_horizontalSeparator", "flow_verticalSeparator"):
        if a not in attrs_defined:
            lines.append('    <attr name="%s" format="reference"/>' % a)
    lines.append("</resources>")
    with open(os.path.join(out, "extra.xml"), "w", encoding="utf-8") as fh:
        fh.write("\n".join(lines) + "\n")
    return os.path.join(WORK, "extra-res", "res")


def inputs_stamp(res_dirs):
    """A fingerprint of the app's resource inputs (the AARs' are fixed by their stamps)."""
    h = hashlib.sha1()
    for path in [MANIFEST] + sorted(glob.glob(os.path.join(APP_RES, "**", "*"), recursive=True)) + \
            sorted(glob.glob(os.path.join(ASSETS, "**", "*"), recursive=True)):
        if os.path.isfile(path):
            h.update(path.encode())
            h.update(str(os.path.getmtime(path)).encode())
    h.update(" ".join(res_dirs).encode())
    return h.hexdigest()


def run_aapt(libs):
    os.makedirs(GEN, exist_ok=True)
    res_dirs = []
    if os.path.isdir(APP_RES):
        res_dirs.append(APP_RES)
    res_dirs += [r for _, r, _ in libs if r]
    res_dirs.append(extra_res(libs))
    packages = sorted({p for p, _, _ in libs if p != "com.zalvitro.vivi"})
    apk = os.path.join(WORK, "resources.ap_")
    stamp_file = os.path.join(WORK, "aapt.stamp")
    stamp = inputs_stamp(res_dirs)
    r_copy = os.path.join(WORK, "r-sources")
    if os.path.exists(apk) and os.path.isdir(r_copy) and os.path.exists(stamp_file) \
            and open(stamp_file).read() == stamp:
        shutil.rmtree(GEN, ignore_errors=True)
        shutil.copytree(r_copy, GEN)
        return apk, False
    symbols = os.path.join(WORK, "symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", GEN, "-F", apk, "--output-text-symbols", symbols,
           "--extra-packages", ":".join(packages)]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    for r in res_dirs:
        cmd += ["-S", r]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    with open(stamp_file, "w") as fh:
        fh.write(stamp)
    return apk, True


def complete_r(libs):
    """Adds to each library R the fields that its R.txt lists and aapt left out."""
    by_pkg = {}
    for pkg, _, rtxt in libs:
        if rtxt:
            by_pkg.setdefault(pkg, []).append(rtxt)
    for pkg, files in by_pkg.items():
        path = os.path.join(GEN, *pkg.split("."), "R.java")
        if not os.path.exists(path):
            continue
        with open(path, encoding="utf-8") as fh:
            text = fh.read()
        present = {}
        for cls in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
            present[cls.group(1)] = set(re.findall(r"\b(\w+)\s*=", cls.group(2)))
        missing = {}
        for f in files:
            with open(f, encoding="utf-8") as fh:
                for line in fh:
                    parts = line.split()
                    if len(parts) < 3:
                        continue
                    kind, typ, name = parts[0], parts[1], parts[2]
                    if name in present.get(typ, ()):
                        continue
                    missing.setdefault(typ, {})[name] = "new int[0]" if kind == "int[]" else "0"
        for typ, fields in missing.items():
            decl = "".join("        public static %s %s = %s;\n" % ("int[]" if v.startswith("new") else "int", n, v)
                           for n, v in sorted(fields.items()))
            head = "    public static final class %s {\n" % typ
            if head in text:
                text = text.replace(head, head + decl, 1)
            else:
                text = text.rstrip()[:-1] + head + decl + "    }\n}\n"
        with open(path, "w", encoding="utf-8") as fh:
            fh.write(text)


def test_config(apk):
    out = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as fh:
        fh.write("android_merged_manifest=%s\n" % MANIFEST)
        fh.write("android_resource_apk=%s\n" % apk)
        fh.write("android_custom_package=com.zalvitro.vivi\n")


def main():
    os.makedirs(WORK, exist_ok=True)
    libs = prepare_aars()
    shutil.rmtree(GEN, ignore_errors=True)
    apk, fresh = run_aapt(libs)
    if fresh:
        complete_r(libs)
        # src/main/java holds the app's own Manifest class; aapt writes one into every package
        for manifest_class in glob.glob(os.path.join(GEN, "**", "Manifest.java"), recursive=True):
            os.remove(manifest_class)
        r_copy = os.path.join(WORK, "r-sources")
        shutil.rmtree(r_copy, ignore_errors=True)
        shutil.copytree(GEN, r_copy)
    if os.path.exists(os.path.join(os.path.dirname(__file__), "binding_gen.py")):
        import binding_gen
        binding_gen.main(ROOT, GEN)
    test_config(apk)


if __name__ == "__main__":
    main()
