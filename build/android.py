#!/usr/bin/env python3
"""What the Android Gradle plugin would do before compiling, for this Maven build:
puts the classes of each AAR on the class path, compiles the resources of the app and of
its AARs with Debian's aapt into target/resources.ap_, and writes the R classes
(the app's, those of the project's other packages that read an R, and one per AAR)."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
APP_PACKAGE = "com.talralio.map.kozalakug"
# packages of this project whose code reads an R of its own
PROJECT_PACKAGES = ["app", "com.jalvibex.radar", "easyad", "app.theme", "app.koza.main", "app.onboarding",
                    "app.koza.splashformat", "com.jalvibex.easyad", "com.jalvibex.designkoza"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                jar = os.path.join(TARGET, "tmp.jar")
                with open(jar, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.endswith(".class") and not entry.startswith("META-INF/"):
                            j.extract(entry, dest)
                        elif entry.startswith("META-INF/services/") or entry.endswith(".kotlin_module"):
                            j.extract(entry, dest)
                os.remove(jar)


def aar_resources(aar, dest):
    """Extracts res/, R.txt and the package of an AAR; returns (package, res dir or None, R.txt or None)."""
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        names = z.namelist()
        for name in names:
            if name.startswith("res/") and not name.endswith("/"):
                folder = name.split("/")[1]
                version = re.search(r"-v(\d+)", folder)
                if version and int(version.group(1)) >= 30:
                    continue
                z.extract(name, dest)
        if "R.txt" in names:
            z.extract("R.txt", dest)
    res = os.path.join(dest, "res")
    rtxt = os.path.join(dest, "R.txt")
    return package, res if os.path.isdir(res) else None, rtxt if os.path.exists(rtxt) else None


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith("android:"):
                    line = re.sub(r'\s+format="[^"]*"', "", line)
                if a.group(1) == "android:lStar":
                    line = line.replace("android:lStar", "lStar")
            out.append(line)
        return "\n".join(out)
    text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", styleable, text, flags=re.S)
    return text


def sanitize(res_dirs):
    macros = {}
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, "values*", "*.xml")):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[name] = value.strip()
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, "*", "*.xml")):
            text = open(f, encoding="utf-8").read()
            new = text
            if os.path.basename(os.path.dirname(f)).startswith("values"):
                new = rewrite_values(new, macros)
            for _ in range(3):
                new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
            new = new.replace('"@id/', '"@+id/').replace(">@id/", ">@+id/")
            new = new.replace("android:lStar", "lStar")
            if new != text:
                with open(f, "w", encoding="utf-8") as out:
                    out.write(new)


def read_rtxt(path):
    entries = []
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            entries.append(parts)
    return entries


def write_r(package, entries, values, dest):
    classes = {}
    for kind, typ, name, value in entries:
        key = (typ, name)
        if key not in values and "android_lStar" in name:
            key = (typ, name.replace("android_lStar", "lStar"))
        if key not in values:
            continue
        kind, value = values[key]
        decl = "int[]" if kind == "int[]" else "int"
        value = value.strip()
        if decl == "int[]":
            value = "{" + value.strip("{} ") + "}"
        classes.setdefault(typ, []).append(f"    public static final {decl} {name} = {value};")
    folder = os.path.join(dest, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for typ, lines in sorted(classes.items()):
            f.write(f"  public static final class {typ} {{\n" + "\n".join(lines) + "\n  }\n")
        f.write("}\n")


def app_resources():
    """src/main/res, with the ids of res/values/public.xml pinned as far as their resources are defined."""
    res = os.path.join(TARGET, "res")
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src", "main", "res"), res)
    defined = set()
    for f in glob.glob(os.path.join(res, "*", "*")):
        folder = os.path.basename(os.path.dirname(f)).split("-")[0]
        if folder != "values":
            defined.add((folder, os.path.basename(f).split(".")[0]))
        if f.endswith(".xml"):
            text = open(f, encoding="utf-8").read()
            defined.update(("id", n) for n in re.findall(r"@\+id/(\w+)", text))
            defined.update(("id", n) for n in re.findall(r'<item[^>]*type="id"[^>]*name="(\w+)"', text))
            defined.update(("id", n) for n in re.findall(r'<item[^>]*name="(\w+)"[^>]*type="id"', text))
    public = os.path.join(res, "values", "public.xml")
    lines = open(public, encoding="utf-8").read().split("\n")
    kept = [l for l in lines if "<public " not in l
            or tuple(re.search(r'type="(\w+)" name="(\w+)"', l).groups()) in defined]
    with open(public, "w", encoding="utf-8") as f:
        f.write("\n".join(kept))
    return res


def main():
    app_res = app_resources()
    main_aars = sorted(glob.glob(os.path.join(TARGET, "aar", "main", "*.aar")))
    all_aars = sorted(glob.glob(os.path.join(TARGET, "aar", "all", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    classes, test_classes = os.path.join(TARGET, "classes"), os.path.join(TARGET, "test-classes")
    stamp = os.path.join(TARGET, "aar", ".unpacked")
    unpacked = set(open(stamp).read().split()) if os.path.exists(stamp) else set()
    for aar in all_aars:
        if os.path.basename(aar) not in unpacked:
            unzip_classes(aar, classes if os.path.basename(aar) in main_names else test_classes)
    with open(stamp, "w") as f:
        f.write("\n".join(os.path.basename(a) for a in all_aars))

    work = os.path.join(TARGET, "aar-res")
    shutil.rmtree(work, ignore_errors=True)
    libraries = []
    for aar in main_aars:
        package, res, rtxt = aar_resources(aar, os.path.join(work, os.path.basename(aar)[:-4]))
        libraries.append((package, res, rtxt))
    res_dirs = [res for _, res, _ in libraries if res]
    sanitize(res_dirs)

    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(TARGET, "symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", app_res]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "--min-sdk-version", "24", "--target-sdk-version", "34",
            "-J", gen, "--output-text-symbols", symbols, "-F", os.path.join(TARGET, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(1)

    values = {(typ, name): (kind, value) for kind, typ, name, value in read_rtxt(os.path.join(symbols, "R.txt"))}
    app_entries = read_rtxt(os.path.join(symbols, "R.txt"))
    for package in PROJECT_PACKAGES:
        write_r(package, app_entries, values, gen)
    done = {APP_PACKAGE, *PROJECT_PACKAGES}
    for package, _, rtxt in libraries:
        if rtxt and package not in done:
            write_r(package, read_rtxt(rtxt), values, gen)
            done.add(package)
    # R classes compiled here, so that kotlinc reads them as classes, not as large sources
    sources = glob.glob(os.path.join(gen, "**", "*.java"), recursive=True)
    subprocess.run(["javac", "-nowarn", "-d", classes] + sources, check=True)


if __name__ == "__main__":
    main()
