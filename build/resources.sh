#!/usr/bin/env bash
# Links the app's resources with those of its AARs through Debian's aapt into target/app.ap_, the
# binary resources Robolectric reads, and unpacks the AARs' classes into target/classes.
# Run by Maven in generate-sources; $1 is the local Maven repository.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
ALL=$1/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
# aapt warns at length about the include apks' differing attr counts; those lines are dropped.
quiet() { "$@" 2>&1 | { grep -v -e 'beyond type entryCount' -e 'ResTable_typeSpec' || true; }; }

rm -rf $T/aar-x $T/generated-sources/r $T/android-extra
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/android-extra/res/values

res=(-S src/main/res)
pkgs=()
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar)
  unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -x "META-INF/*" -d $T/classes 2>/dev/null; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
python3 build/fixres.py $T/aar-x/*/res

# The API 29 framework-res.apk lacks attr lStar and the system_accent/neutral colours that the
# libraries use: a small include apk of package "android" adds them with their real ids.
{
  echo '<resources>'
  echo '<attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/>'
  javap -classpath "$ALL" -constants 'android.R$color' \
    | sed -n 's/.* \(system_\(accent\|neutral\)[a-z0-9_]*\) = \([0-9]*\);/\1 \3/p' \
    | while read -r name id; do
        printf '<color name="%s">#ff000000</color><public type="color" name="%s" id="0x%08x"/>\n' "$name" "$name" "$id"
      done
  echo '</resources>'
} > $T/android-extra/res/values/public.xml
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $T/android-extra/AndroidManifest.xml
quiet aapt package -f -x -M $T/android-extra/AndroidManifest.xml -S $T/android-extra/res -I $FW -F $T/android-extra.apk

quiet aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
  -I $T/android-extra.apk -I $FW -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/app.ap_
# The app's own R.java is hand-written, with the ids that res/values/public.xml pins.
rm $T/generated-sources/r/com/melnelio/io/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.melnelio.io
PROPS
