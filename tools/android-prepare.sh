#!/usr/bin/env bash
# Does what the Android Gradle plugin would: unpacks the AARs that Maven copied to target/aars (and
# target/test-aars), puts their classes on the class path, makes R and the resource APK with
# Debian's aapt, gives each library package an R of its own, and writes Robolectric's test config.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
pkg=com.raldator.voicechangerb1
x=$target/aar-x
gen=$target/generated-sources/r
rm -rf "$x" "$gen"
mkdir -p "$x" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

# Classes of each AAR (and its libs/*.jar) into a class folder; module-info and versioned classes stay out.
unpack() {
  local aar=$1 out=$2 d=$x/$(basename "$1" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'module-info.class' 'META-INF/versions/*' -d "$out"
  done
  true
}
for a in "$target"/aars/*.aar; do unpack "$a" "$target/classes"; done
for a in "$target"/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" "$target/test-classes"; done

# aapt 1 rejects some newer resource syntax in the AARs: rewrite it.
res_args=()
for d in "$x"/*/res; do
  [ -d "$d" ] || continue
  find "$d" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$d" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$d")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --custom-package "$pkg" -F "$target/resources.ap_"

# The app's R keeps its constants; its inner classes open up so that each library's R can extend them.
appr=$gen/${pkg//.//}/R.java
sed -i 's/public static final class/public static class/' "$appr"
inner=$(grep -oE 'public static class [a-z_]+' "$appr" | awk '{print $4}')
for m in "$x"/*/AndroidManifest.xml; do
  lib=$(grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2)
  out=$gen/${lib//.//}/R.java
  [ -n "$lib" ] && [ "$lib" != "$pkg" ] && [ ! -f "$out" ] || continue
  mkdir -p "$(dirname "$out")"
  {
    echo "package $lib;"
    echo "public final class R {"
    for c in $inner; do echo "  public static final class $c extends $pkg.R.$c {}"; done
    echo "}"
  } > "$out"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
EOF
