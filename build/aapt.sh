#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes into target/classes, their
# resources beside them), has aapt make R for the app and each library package, and writes the
# file by which Robolectric finds the manifest and the resources.
set -euo pipefail
fw=$1
t=${2:-target}
out=$t/aar-x
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$out"
# the bundled credit-data SDK reads the app's resources through its own R
res=(); pkgs=(cn.lorreren.octopus.aspirit)
for aar in "$t"/aar/*.aar; do
  d=$out/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/classes"; fi
  fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ] && [ -d "$d/res" ]; then pkgs+=("$pkg"); fi
done
# the app's assets (region list, work positions) go into the same package
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$fw" -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$t" && pwd)/resources.ap_
android_custom_package=com.privilio.yza.easytotravel
PROPS
