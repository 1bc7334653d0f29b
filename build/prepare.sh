#!/usr/bin/env bash
# Runs at Maven's initialize phase (pom.xml): unpacks the AARs onto the class path, makes R and the
# resources.ap_ that Robolectric loads with Debian's aapt, and copies the sources that are in the build
# (src/main/java less the files listed in build/out-of-build.txt) to target/src-in.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/src-in

# 1. AARs: classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes),
#    res/ fixed up for aapt 10
for aar in $T/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || unzip -p "$aar" classes.jar > $T/test-aar.jar && unzip -qo $T/test-aar.jar -d $T/test-classes -x 'META-INF/*' || true
done
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'
    # kotlinc finds the top-level functions of a jar (asLiveData, viewModelScope …) through its module file
    [ -f "$jar" ] && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
    find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
  fi
  touch "$dir/.done"
done

# 2. R for the app and for every library package that has resources
res_args=(-S src/main/res)
pkgs=()
for dir in $T/aar/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# the assets (the web player's files) go into the resources.ap_ that Robolectric loads
[ -d src/main/assets ] && res_args+=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res_args[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=siva.app.music7pro
PROPS

# 3. the sources in the build
rm -rf $T/src-in; mkdir -p $T/src-in
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > $T/all-sources.txt
grep -v '^#' build/out-of-build.txt | sed '/^$/d' | sort > $T/out-sorted.txt || true
comm -23 $T/all-sources.txt $T/out-sorted.txt > $T/in-build.txt
(cd src/main/java && tar cf - -T ../../../$T/in-build.txt) | (cd $T/src-in && tar xf -)
if [ -d stubs ]; then (cd stubs && tar cf - .) | (cd $T/src-in && tar xf -); fi
echo "prepare: $(wc -l < $T/in-build.txt) source files in the build, $(wc -l < $T/out-sorted.txt) out"
