#!/bin/sh
# Unzips each aar of target/aar: classes.jar into target/classes, res/ and the manifest into target/aar-res/NAME
# for aapt (which reads the aapt2 form <id name=".."/> only as <item type="id" name=".."/>, and takes no format on
# the framework's android: attributes). The refresh-layout kernel is built on android.support: npm's jetifier turns it
# to androidx first.
set -e
mkdir -p classes aar-res
for a in aar/*.aar; do
    n=$(basename "$a" .aar)
    rm -rf "aar-res/$n" x && mkdir -p "aar-res/$n"
    case "$n" in refresh-layout-kernel-*)
        npx --yes -p jetifier@2.0.0 jetifier-standalone -i "$a" -o "$a.jetified.aar" && mv "$a.jetified.aar" "$a" ;;
    esac
    unzip -qo "$a" classes.jar -d x && unzip -qo x/classes.jar -d classes
    unzip -qo "$a" AndroidManifest.xml 'res/*' -d "aar-res/$n" 2>/dev/null || true
    [ -d "aar-res/$n/res" ] || rm -rf "aar-res/$n"
    rm -rf x
done
find aar-res -name '*.xml' -path '*/values*' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
