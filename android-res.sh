#!/usr/bin/env bash
# Run by `mvn generate-sources` (exec-maven-plugin) after maven-dependency-plugin copied every
# AAR of the dependency tree to target/aar/. Needs bash, aapt, and unzip (or else the JDK's `jar`).
#  - unpacks each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes
#  - compiles the app's and the AARs' resources with aapt into target/resources.ap_ and writes
#    R.java for com.layabox.game, both library packages and every AAR package
#  - writes com/android/tools/test_config.properties so Robolectric uses that resource APK
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD
MANIFEST=src/main/AndroidManifest.xml
R_PACKAGE=com.layabox.game                                # the app's R (namespace)
OWN_PACKAGES=com.sylatec.lib_common_ui:com.sylatec.lib_oppo_ad
ASSETS=src/main/assets
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unzip_to() { # archive dir
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi
}
compgen -G "target/aar/*.aar" >/dev/null || { echo "no target/aar/*.aar: run via mvn" >&2; exit 1; }
res=(-S src/main/res)
pkgs=$OWN_PACKAGES
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
for aar in "$B"/target/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip_to "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip_to "$j" "$B/target/classes"; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && pkgs="$pkgs:$p"
done

aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" "${res[@]}" -A "$ASSETS" \
  --custom-package "$R_PACKAGE" --extra-packages "$pkgs" -J target/generated-sources/r -F target/resources.ap_

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$B/$MANIFEST
android_resource_apk=$B/target/resources.ap_
android_custom_package=$R_PACKAGE
PROPS
