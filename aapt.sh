#!/bin/bash
# Compile app + AAR resources with Debian's aapt (v10, framework API 29) and generate R.java
# for the app package and for every library package.
# usage: aapt.sh <project.basedir> <project.build.directory>
# Also extracts the AARs that maven-dependency-plugin copied to target/aar-files/.
set -euo pipefail
BASE=$1; OUT=$2
AARS=$OUT/aars
JAR=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")}/bin/jar
# Extract each AAR that maven-dependency-plugin copied to target/aar-files/ into target/aars/<name>/
rm -rf "$AARS"; mkdir -p "$AARS"
for f in "$OUT"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$AARS/$n"
  (cd "$AARS/$n" && "$JAR" xf "$f")
done
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# A fresh machine has neither: take them from Debian's packages.
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
RES_ARGS=(); PKGS=()
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 does not know the <id name="..."/> shorthand newer AARs use in values files.
    { grep -rlZ '<id ' "$d/res" --include='*.xml' || true; } | xargs -0 -r \
      sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    RES_ARGS+=(-S "$d/res")
  fi
  # A library whose R.txt is not empty references its own R class: generate one for it.
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$OUT/resources.ap_"
