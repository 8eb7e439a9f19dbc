#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources).
#   $1 = ${project.basedir}   $2 = ${project.build.directory}   $3 = framework-res.apk
# Inputs: target/aar/main.txt and target/aar/test.txt, written just before by
# maven-dependency-plugin:build-classpath (includeTypes=aar): the .aar files in class-path order.
# 1. explodes every AAR; its classes.jar goes into target/classes (main) or target/test-classes
#    (test-only AARs), so javac, kotlinc and surefire all see it;
# 2. runs Debian's aapt over the app's res/ plus every AAR's res/ (first -S wins), producing
#    R.java for the app package and for each AAR package, and target/aapt/resources.ap_
#    (the binary resource APK that Robolectric loads, see test_config.properties).
set -euo pipefail
BASE=$1; T=$2; FW=$3
AAR=$T/aar; GEN=$T/generated-sources/aapt; OUT=$T/aapt
rm -rf "$AAR/x" "$AAR/res" "$GEN" "$OUT"
mkdir -p "$AAR/x" "$AAR/res" "$GEN" "$OUT" "$T/classes" "$T/test-classes"

RES_ARGS=()
PKGS=()
declare -A DONE=()

explode() {   # $1 = list file, $2 = classes destination
  local aar name d pkg
  for aar in $(tr ':' ' ' < "$1"); do
    name=$(basename "$aar" .aar)
    [ -n "${DONE[$name]:-}" ] && continue
    DONE[$name]=1
    d=$AAR/x/$name
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
      unzip -qo "$d/classes.jar" -d "$2"
    fi
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      cp -r "$d/res" "$AAR/res/$name"
      RES_ARGS+=(-S "$AAR/res/$name")
      if [ -s "$d/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && PKGS+=("$pkg")
      fi
    fi
  done
}
explode "$AAR/main.txt" "$T/classes"
explode "$AAR/test.txt" "$T/test-classes"
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/classes/module-info.class" "$T/classes/META-INF/versions" \
       "$T/test-classes/META-INF/MANIFEST.MF" "$T/test-classes/module-info.class"

# The app's own res/: aapt v1 has no 'navigation' resource type, so nav graphs are
# compiled as res/xml (NavInflater only needs an XML resource) and R.navigation is
# added afterwards as an alias of the same ids.
APPRES=$AAR/app-res
rm -rf "$APPRES"; cp -r "$BASE/src/main/res" "$APPRES"
NAVS=()
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"
  for f in "$APPRES"/navigation/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$APPRES/xml/"; done
  rmdir "$APPRES/navigation"
  grep -rl '@navigation/' "$APPRES" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

# AAPT2-era constructs -> aapt v1 (see the script's docstring)
python3 "$BASE/build-tools/aapt1-compat.py" "$APPRES" "$AAR"/res/*

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$APPRES" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  -I "$FW" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"
if [ ${#NAVS[@]} -gt 0 ]; then
  for r in $(find "$GEN" -name R.java); do
    { echo "    public static final class navigation {"
      for n in "${NAVS[@]}"; do echo "        public static final int $n = xml.$n;"; done
      echo "    }"; echo "}"; } > "$r.tail"
    sed -i '$ d' "$r"; cat "$r.tail" >> "$r"; rm "$r.tail"
  done
fi
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $((${#RES_ARGS[@]} / 2)) AAR res folders -> $OUT/resources.ap_"
