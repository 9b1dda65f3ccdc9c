#!/bin/sh
# Makes R.java for the program and for every package whose files import their own R (the libraries' too) with
# Debian's aapt, and the resource apk that Robolectric reads (named in test_config.properties).
set -e
cd "$(dirname "$0")"
gen=target/generated-sources/r
libs=../android-libs/target/aar-res
rm -rf "$gen" && mkdir -p "$gen" target
own=$(grep -rhoE '^import [a-z0-9_.]+\.R;?$' src/main/java ../stubs 2>/dev/null | sed -E 's/^import //; s/\.R;?$//' | sort -u |
    while read -r p; do
        d=$(echo "$p" | tr . /)
        [ "$p" = com.peltelin.driver ] || [ "$p" = com.android.internal ] || [ -e "src/main/java/$d/R.java" ] || echo "$p"
    done)
aars=$(for m in "$libs"/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done)
extra=$(echo $own $aars | tr ' ' ':')
res=$(for d in "$libs"/*/res; do printf ' -S %s' "$d"; done)
assets=$([ -d src/main/assets ] && echo "-A src/main/assets" || true)
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
    ${extra:+--extra-packages "$extra"} -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/target/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.peltelin.driver
PROPS
