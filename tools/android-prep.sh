#!/usr/bin/env bash
# Maven generate-sources step (pom.xml). Needs Debian packages aapt, android-framework-res, unzip.
# usage: android-prep.sh <basedir> <build dir> <app package> <framework-res.apk>
set -euo pipefail
base=$1; out=$2; pkg=$3; fw=$4
for t in unzip aapt perl; do command -v $t >/dev/null || { echo "$t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }
unpack() { # <dir of .aar> <classes dir>: each AAR to target/aar/<name>, its classes.jar + libs/*.jar into <classes dir>
  local f d j; mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$out/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi; done
  done
}
rm -rf "$out/aar" "$out/generated-sources/r" "$out/resources.ap_"
unpack "$out/aars" "$out/classes"; unpack "$out/aars-test" "$out/test-classes"
mkdir -p "$out/generated-sources/r"
resdirs=(-S "$base/src/main/res"); pkgs=()   # aapt v1: the first -S wins, so the app's res come first
for d in "$out"/aar/*/; do
  d=${d%/}; [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # aapt v1 knows no <id name=".."/> tag in values: write it as <item type="id">
  find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e 's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g' {} +
  resdirs+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
if grep -qz '<manifest[^>]*package=' "$base/src/main/AndroidManifest.xml"; then cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
else perl -0pe "s/<manifest\\b/<manifest package=\"$pkg\"/" "$base/src/main/AndroidManifest.xml" > "$out/AndroidManifest.xml"; fi
set -x
aapt package -f -m -M "$out/AndroidManifest.xml" "${resdirs[@]}" --auto-add-overlay \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -I "$fw" -J "$out/generated-sources/r" -F "$out/resources.ap_"
