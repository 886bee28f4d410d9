#!/bin/bash
# Maven generate-sources step: explode the AARs' classes onto the class path, copy their res with the
# rewrites Debian's aapt 1 needs, run aapt over src/main/res and them, write the app and library R
# classes and Robolectric's test_config.properties.   usage: aars-and-resources.sh BASEDIR TARGETDIR M2REPO
set -euo pipefail
BASE=$1; T=$2; M2=$3
# nothing to redo while the resource package is newer than the res, the manifest, the pom and this script
if [ -f "$T/resources.ap_" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/pom.xml" "$0" -newer "$T/resources.ap_" -print -quit)" ]; then
  echo "aars and resources: up to date"; exit 0
fi
X=$T/aar-x; rm -rf "$X" "$T/libres" "$T/generated-sources/r"; mkdir -p "$X" "$T/classes" "$T/test-classes"
# AARs whose POM Maven can't read (it imports an unserved BOM): fetched by dependency:2.8:get, taken from the local repository
EXTRA="intercom-sdk-base intercom-sdk-ui"
aar_of() { echo "$M2/io/intercom/android/$1/17.4.7/$1-17.4.7.aar"; }
# unzip exits 11 when an -x pattern matches nothing
uz() { unzip -qo "$@" 2>/dev/null || [ $? -eq 11 ]; }
for e in $EXTRA; do
  [ -f "$(aar_of $e)" ] || mvn -q -B -Dmaven.repo.local="$M2" org.apache.maven.plugins:maven-dependency-plugin:2.8:get -Dtransitive=false -Dartifact=io.intercom.android:$e:17.4.7:aar
done
main_aars() { ls "$T"/aar-main/*.aar; for e in $EXTRA; do aar_of $e; done; }
# 1. classes.jar and libs/*.jar of the app's AARs -> target/classes
for a in $(main_aars); do
  n=$(basename "$a" .aar); mkdir -p "$X/$n"; uz "$a" -d "$X/$n" -x 'lint.jar' 'jni/*'
  for j in "$X/$n"/classes.jar "$X/$n"/libs/*.jar; do [ ! -f "$j" ] || uz "$j" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*'; done
done
# 2. test-only AARs (Robolectric's androidx.test ones) -> target/test-classes
for a in "$T"/aar-all/*.aar; do
  [ -f "$T/aar-main/$(basename "$a")" ] && continue
  unzip -p "$a" classes.jar > "$T/tmp-classes.jar"; uz "$T/tmp-classes.jar" -d "$T/test-classes" -x 'META-INF/*'; rm "$T/tmp-classes.jar"
done
# 3. library res -> rewritten copies
LIBS=$(for d in "$X"/*/; do if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then echo "${d%/}"; fi; done)
python3 "$BASE/scripts/filter_res.py" "$T/libres" $LIBS
python3 "$BASE/scripts/drop_dangling.py" "$BASE/src/main/res" $(for d in $LIBS; do echo "$T/libres/$(basename $d)/res"; done)
S=""; for d in $LIBS; do S="$S -S $T/libres/$(basename $d)/res"; done
mkdir -p "$T/generated-sources/r"
# merged assets: the app's src/main/assets first, then each AAR's assets/ (the first copy of a path wins)
rm -rf "$T/merged-assets"; mkdir -p "$T/merged-assets"
for a in "$BASE/src/main/assets" $(for d in "$X"/*; do echo "$d/assets"; done); do
  if [ -d "$a" ]; then cp -rn "$a/." "$T/merged-assets/"; fi
done
# 4. aapt 1: the app's R, with copies under the older package names the code still imports
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" $S \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages ai.evtalix.aircontrol:dji.v5.ux --output-text-symbols "$T" \
  -A "$T/merged-assets" -F "$T/resources.ap_" 2> "$T/aapt.log" || { grep -v 'warning' "$T/aapt.log" >&2; exit 1; }
python3 "$BASE/scripts/gen_lib_r.py" "$T/R.txt" "$T/generated-sources/r" ai.evtalix.aircontrol2 $LIBS
# 5. Robolectric's build-system configuration
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$T/merged-assets
android_custom_package=ai.evtalix.aircontrol2
EOP
echo "aars and resources: ${SECONDS}s"
