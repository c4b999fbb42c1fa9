#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources): puts the classes of every
# AAR on the class paths, compiles the app's and the AARs' resources with Debian's aapt into R sources and
# a resource package, and writes the config Robolectric reads to find them.
set -euo pipefail
T=target; A=$T/aars; PKG=uz.pdp.ussdnewkoduzbekistan
rm -rf "$A/x" "$A/res" "$T/generated-sources/r"
mkdir -p "$A/x" "$A/res" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(); pkgs=()
for aar in "$A"/test/*.aar; do
  n=$(basename "$aar" .aar); d=$A/x/$n
  unzip -qo "$aar" -d "$d"
  if [ -e "$A/main/$n.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$out"; done
  if [ -e "$A/main/$n.aar" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$A/res/$n"; res+=(-S "$A/res/$n")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# aapt v1 rejects a few aapt2-era forms: rewrite them in the copies only.
python3 - "$A/res" <<'PY'
import os, re, sys, shutil
for lib in os.listdir(sys.argv[1]):
    base = os.path.join(sys.argv[1], lib)
    for folder in os.listdir(base):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(base, folder)); continue
        for f in os.listdir(os.path.join(base, folder)):
            p = os.path.join(base, folder, f)
            if not p.endswith('.xml'):
                continue
            s = t = open(p, encoding='utf-8').read()
            if folder.startswith('values'):
                s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
                def styleable(m):
                    seen, out = set(), []
                    for line in m.group(0).split('\n'):
                        a = re.search(r'<attr\b[^>]*\bname="([^"]*)"', line)
                        if a and a.group(1) in seen and line.strip().endswith('/>'):
                            continue
                        if a:
                            seen.add(a.group(1))
                            if a.group(1).startswith('android:'):
                                line = re.sub(r'\s+format="[^"]*"', '', line)
                        out.append(line)
                    return '\n'.join(out)
                s = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, s, flags=re.S)
            else:
                s = s.replace('"@id/', '"@+id/')
            if s != t:
                open(p, 'w', encoding='utf-8').write(s)
PY
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
P
