#!/bin/bash
# Run by Maven in generate-sources, after maven-dependency-plugin put the AARs in target/aar:
#  - the classes of every AAR (classes.jar, libs/*.jar) go into target/classes, so javac and
#    the tests see them (Maven puts no AAR on a class path);
#  - Debian's aapt (v1, API 29) links src/main/res with every AAR's res into target/resources.ap_
#    (the binary resources Robolectric loads) and writes R.java for com.app.wkzx and for every
#    AAR package that has resources into target/generated-sources/aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf $T/aar-x $T/generated-sources/aapt $T/resources.ap_
mkdir -p $T/aar-x $T/generated-sources/aapt $T/classes
res=() pkgs=()
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
  done
  rm -f $T/classes/module-info.class
  [ -d "$d/res" ] || continue
  # AAR res is written for aapt2; rewrite the three constructs aapt 1 rejects
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# swipelayout 1.2.0 is built against the support library: point it at AndroidX, as Gradle's jetifier does
java -cp "$T/tools/*" jetify.java $T/classes/com/daimajia/swipe
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# the first -S wins on duplicates: the app's res, then the AARs'
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I $FW --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/aapt -F $T/resources.ap_ > $T/aapt.log 2>&1 || { cat $T/aapt.log >&2; exit 1; }
grep -v 'libpng warning' $T/aapt.log >&2 || true
