#!/bin/bash
# Unpack every AAR that Maven resolved (copied to target/aar-files by dependency:copy-dependencies),
# put their classes (classes.jar + libs/*.jar) into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
# ---- sources: src/main/java and stubs/, less the files named in build/not-built.txt ----
SRC=$T/src-build
rm -rf $SRC; mkdir -p $SRC
cp -r src/main/java/. $SRC/
[ -d stubs ] && cp -r stubs/. $SRC/
grep -v '^#' build/not-built.txt | grep . | sed -e 's#^src/main/java/##' -e 's#^stubs/##' | while read -r f; do rm -f "$SRC/$f"; done
echo "android-prep: $(find $SRC -name '*.kt' -o -name '*.java' | wc -l) source files to build"
mkdir -p $T/aar $T/classes
STAMP=$(ls $T/aar-files)
if [ "$STAMP" != "$(cat $T/aar/.stamp 2>/dev/null)" ] || [ ! -f $T/classes/androidx/appcompat/app/AppCompatActivity.class ]; then
rm -rf $T/aar; mkdir -p $T/aar
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p $T/aar/$n
  unzip -q -o "$f" -d $T/aar/$n
  # old aapt (v1) does not know the <id name=".."/> shorthand of newer AARs
  [ -d $T/aar/$n/res ] && find $T/aar/$n/res -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  # old aapt: forward @id/ references in library layouts -> declare them (@+id/)
  [ -d $T/aar/$n/res ] && find $T/aar/$n/res -name '*.xml' -path '*/layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  for j in $T/aar/$n/classes.jar $T/aar/$n/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
  done
done
echo "$STAMP" > $T/aar/.stamp
fi
echo "android-prep: unpacked $(ls $T/aar | wc -l) AARs"

# ---- resources: aapt (Debian, API 29 framework) over app res + every AAR's res ----
FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
RES=(); PKGS=(com.dallanex.common com.dallanex.agent com.dallanex.merchant com.tech.android.ui.banner)
[ -d src/main/res ] && RES+=(-S src/main/res)
for d in $T/aar/*/; do
  # the support library is there for its classes (ARouter starts activities with them); its res
  # redefine androidx attrs
  case $(basename "$d") in support-compat-*) continue;; esac
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
done
GEN=$T/generated-sources/r
rm -rf $GEN; mkdir -p $GEN $T/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
# API 31+ framework attrs that newer AARs reference (core>=1.7: android:lStar) are missing from the
# API 29 framework-res.apk: build a stub "android" package holding them at their real ids, pass it as 2nd -I.
STUB=$T/fw-stub; rm -rf $STUB; mkdir -p $STUB/res/values
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $STUB/AndroidManifest.xml
cat > $STUB/res/values/attrs.xml <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M $STUB/AndroidManifest.xml -S $STUB/res -F $T/fw-stub.apk
EXTRA=$(IFS=:; echo "${PKGS[*]}" | tr ' ' '\n' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay 2> >(grep -v "is beyond type entryCount" >&2) --no-version-vectors \
  --extra-packages "$EXTRA" \
  -M src/main/AndroidManifest.xml "${RES[@]}" -A $T/assets \
  -I $FW -I $T/fw-stub.apk -J $GEN -F $T/resources.ap_
# Robolectric reads this from the class path
mkdir -p $T/classes/com/android/tools
B=$(pwd)
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$B/$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/$T/assets
android_custom_package=$APP_PKG
PROPS
echo "android-prep: aapt OK, R for $APP_PKG + $(echo $EXTRA | tr : '\n' | wc -l) library packages"
