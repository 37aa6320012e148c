#!/usr/bin/env bash
# Puts the classes of every AAR dependency on the class path, then makes R with aapt: the app's
# res/ over the AARs' res/, with an R class for each AAR's package too.
# Arg 1 (optional): the output folder (default target).
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() pkgs=()
for f in target/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  unzip -q -o "$f" classes.jar 'res/*' AndroidManifest.xml -d "$t/aar/$n" 2>/dev/null || true
  [ -f "$t/aar/$n/classes.jar" ] && { unzip -q -o "$t/aar/$n/classes.jar" -x "META-INF/*" -d "$t/classes" || [ $? = 11 ]; }
  [ -d "$t/aar/$n/res" ] && res+=(-S "$t/aar/$n/res") && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$n/AndroidManifest.xml" | head -1)")
done
# The AARs that only the tests use (androidx.test) go to the test classes.
for f in target/aar-test-files/*.aar; do
  unzip -q -o -p "$f" classes.jar > "$t/aar/test.jar" && { unzip -q -o "$t/aar/test.jar" -x 'META-INF/*' -d "$t/test-classes" || [ $? = 11 ]; }
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
